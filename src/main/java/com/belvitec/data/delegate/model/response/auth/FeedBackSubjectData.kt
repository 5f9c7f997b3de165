package com.belvitec.data.delegate.model.response.auth

/**
 * Country_Id defaults to 0; the subject id and name remain nullable strings.
 */
data class FeedBackSubjectData(val feedsubject_id:String?,val feedsubject_name:String?,
                               val Country_Id:Int=0,val Country_Name:String?){
}
