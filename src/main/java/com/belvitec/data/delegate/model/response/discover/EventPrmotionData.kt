package com.belvitec.data.delegate.model.response.discover

/**
 * Every field may be null, including the image, outlet, category and type lists, so callers must
 * check for null rather than expect empty lists.
 */
data class EventPrmotionData(
    val Promotion_Id: String?,
    val Promotion_Country: String?,
    val Promotion_Country_Id: Int?,
    val Promotion_Tittle: String?,
    val Promotion_Price: String?,
    val Promotion_Original_Price: String?,
    val Promotion_Image_Url: String?,
    val Promotion_Desc: String?,
    val Promotion_Terms: String?,
    val Promotion_Date: String?,
    val Promotion_Time: String?,
    val Promotion_Image_list: List<ImageData>?,
    val Promotion_Image: ImageData?,
    val Promotion_Outlets: List<PromotionOutletData>?,
    val Promotion_Categories: List<PromotionCategoriesData>?,
    val Promotion_Types: List<PromotionTypeData>?
)
