/*
 * Feedback subject entry. The two feedsubject fields bind by property name, while the country
 * fields use SerializedName keys.
 */
package com.belvitec.data.delegate.model.response.auth

import com.google.gson.annotations.SerializedName

data class FeedBackSubjectData(val feedsubject_id:String?,val feedsubject_name:String?,
                               @SerializedName("Country_Id") val country_Id:Int=0,@SerializedName("Country_Name") val country_Name:String?){
}
