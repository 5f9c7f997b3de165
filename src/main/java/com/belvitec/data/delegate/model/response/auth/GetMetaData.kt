package com.belvitec.data.delegate.model.response.auth

/**
 * Every field is nullable and defaults to null, so an unset list is null rather than empty; check
 * before iterating.
 */
data class GetMetaData(
    val Country: List<CountryData>? = null,
    val Activities_Type: List<ActivitiesTypeData>? = null,
    val Categories_Type: List<RewardCategoriesTypeData>? = null,
    val Outlet: List<OutletData>? = null,
    val Outlet_Tag: List<OutletTagData>? = null,
    val Promotion_Type: List<PromotionTypeData>? = null,
    val FeedBack_Subject: List<FeedBackSubjectData>? = null,
    val Reward_Type: List<RewardTypeData>? = null,
    val Nationalites: List<NationalityData>? = null,

    val Facebook: String? = null,
    val Instagram: String? = null,
    val Website: String? = null,
    val JoinUs: String? = null,
    val WeChat: String? = null,
    val RatingConfiguration: List<RatingConfigData>? = null
)
