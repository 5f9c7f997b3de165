/*
 * With no SerializedName, default Gson naming matches JSON keys to these property names.
 */
package com.belvitec.data.delegate.model.response.auth

data class ActivitiesTypeData(val activities_id:String?,val activities_type:String?,
                              val activities_description:String?) {
}
