/*
 * Holds one event read from JSON by Gson: its text, date, time, video and country, with images
 * both as a list and as a single entry, plus promotion data.
 */
package com.belvitec.data.delegate.model.response.discover

import com.google.gson.annotations.SerializedName

/**
 * Gson matches each key exactly as spelled in its annotation, so editing a key string changes
 * which JSON field fills the property.
 */
data class HappeningData(
    @SerializedName("Event_Id") val event_Id: String?,
    @SerializedName("Event_Country") val event_Country: String?,
    @SerializedName("Event_Country_Id") val event_Country_Id: Int?,
    @SerializedName("Event_Tittle") val event_Tittle: String?,
    @SerializedName("Event_Description") val event_Description: String?,
    @SerializedName("Event_Date") val event_Date: String?,
    @SerializedName("Event_Time") val event_Time: String?,
    @SerializedName("Event_Image_list") val event_Image_list: List<ImageData>?,
    @SerializedName("Event_Image") val event_Image: ImageData?,
    @SerializedName("Evnet_Promotional_Item") val evnet_Promotional_Item: Int?,
    @SerializedName("Event_Prmotion_list") val event_Prmotion_list: List<EventPrmotionData>?,
    @SerializedName("Event_Video") val event_Video: String?
)
