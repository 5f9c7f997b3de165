package com.belvitec.data.delegate.model.response.discover

/**
 * Every field may be null, including the image list and the single image, which are set
 * independently of each other.
 */
data class HappeningData(
    val Event_Id: String?,
    val Event_Country: String?,
    val Event_Country_Id: Int?,
    val Event_Tittle: String?,
    val Event_Description: String?,
    val Event_Date: String?,
    val Event_Time: String?,
    val Event_Image_list: List<ImageData>?,
    val Event_Image: ImageData?,
    val Evnet_Promotional_Item: Int?,
    val Event_Prmotion_list: List<EventPrmotionData>?,
    val Event_Video: String?
)
