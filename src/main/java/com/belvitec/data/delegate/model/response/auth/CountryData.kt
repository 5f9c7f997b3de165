package com.belvitec.data.delegate.model.response.auth

/**
 * Country_Id falls back to 0 when omitted, while code and name may be null.
 */
data class CountryData (val Country_Id:Int=0,val Country_Code:String?,val Country_Name:String?){
}
