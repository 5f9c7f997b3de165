/*
 * Holds the lookup lists and social or web link strings that Gson fills from a metadata JSON
 * reply, each bound to its exact JSON key by SerializedName. Every parameter has a default, so
 * Kotlin also emits a no-argument constructor, and any key missing from the payload leaves its
 * field null. Callers must null-check each list and string before use.
 */
package com.belvitec.data.delegate.model.response.auth

import com.google.gson.annotations.SerializedName

data class GetMetaData(
    @SerializedName("Country") val country: List<CountryData>? = null,
    @SerializedName("Activities_Type") val activities_Type: List<ActivitiesTypeData>? = null,
    @SerializedName("Categories_Type") val categories_Type: List<RewardCategoriesTypeData>? = null,
    @SerializedName("Outlet") val outlet: List<OutletData>? = null,
    @SerializedName("Outlet_Tag") val outlet_Tag: List<OutletTagData>? = null,
    @SerializedName("Promotion_Type") val promotion_Type: List<PromotionTypeData>? = null,
    @SerializedName("FeedBack_Subject") val feedBack_Subject: List<FeedBackSubjectData>? = null,
    @SerializedName("Reward_Type") val reward_Type: List<RewardTypeData>? = null,
    @SerializedName("Nationalites") val nationalites: List<NationalityData>? = null,

    @SerializedName("Facebook") val facebook: String? = null,
    @SerializedName("Instagram") val instagram: String? = null,
    @SerializedName("Website") val website: String? = null,
    @SerializedName("JoinUs") val joinUs: String? = null,
    @SerializedName("WeChat") val weChat: String? = null,
    @SerializedName("RatingConfiguration") val ratingConfiguration: List<RatingConfigData>? = null
)
