/*
 * Holds one alert parsed from JSON. Each field is bound to a capitalised key through
 * SerializedName, and every field is nullable.
 */
package com.belvitec.data.delegate.model.response.alerts

import com.google.gson.annotations.SerializedName

/**
 * Alert_Status_Value is the only numeric field, while the id and both timestamps stay as unparsed
 * strings.
 */
data class AlertsData(@SerializedName("Alert_Id") val alert_Id:String?,@SerializedName("Alert_Title") val alert_Title:String?,
                      @SerializedName("Alert_Content") val alert_Content:String?,@SerializedName("Alert_Img_Url") val alert_Img_Url:String?,
                      @SerializedName("Alert_Date_Time") val alert_Date_Time:String?,@SerializedName("Alert_Created") val alert_Created:String?,
                      @SerializedName("Alert_Status") val alert_Status:String?,@SerializedName("Alert_Status_Value") val alert_Status_Value:Int?) {
}
