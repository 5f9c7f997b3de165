/*
 * Gson model for one promotion. It is shared by the list envelope (GetPromotionResponse) and the
 * single-item envelope (GetPromotionDetailsResponse).
 */
package com.belvitec.data.delegate.model.response.discover

import com.google.gson.annotations.SerializedName

data class EventPrmotionData(
    @SerializedName("Promotion_Id") val promotion_Id: String?,
    @SerializedName("Promotion_Country") val promotion_Country: String?,
    @SerializedName("Promotion_Country_Id") val promotion_Country_Id: Int?,
    @SerializedName("Promotion_Tittle") val promotion_Tittle: String?,
    @SerializedName("Promotion_Price") val promotion_Price: String?,
    @SerializedName("Promotion_Original_Price") val promotion_Original_Price: String?,
    val Promotion_Image_Url: String?,
    @SerializedName("Promotion_Desc") val promotion_Desc: String?,
    @SerializedName("Promotion_Terms") val promotion_Terms: String?,
    @SerializedName("Promotion_Date") val promotion_Date: String?,
    @SerializedName("Promotion_Time") val promotion_Time: String?,
    @SerializedName("Promotion_Image_list") val promotion_Image_list: List<ImageData>?,
    @SerializedName("Promotion_Image") val promotion_Image: ImageData?,
    @SerializedName("Promotion_Outlets") val promotion_Outlets: List<PromotionOutletData>?,
    @SerializedName("Promotion_Categories") val promotion_Categories: List<PromotionCategoriesData>?,
    @SerializedName("Promotion_Types") val promotion_Types: List<PromotionTypeData>?
)
