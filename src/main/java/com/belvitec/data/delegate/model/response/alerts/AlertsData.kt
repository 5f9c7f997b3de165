package com.belvitec.data.delegate.model.response.alerts

/**
 * Every field is nullable, so callers must null-check each value, including Alert_Status_Value.
 */
data class AlertsData(val Alert_Id:String?,val Alert_Title:String?,
                      val Alert_Content:String?,val Alert_Img_Url:String?,
                      val Alert_Date_Time:String?,val Alert_Created:String?,
                      val Alert_Status:String?,val Alert_Status_Value:Int?) {
}
