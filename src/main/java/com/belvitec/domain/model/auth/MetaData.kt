/*
 * Bundles the app's reference lists (countries, outlets, tags, promotion, reward, feedback and
 * nationality types) with social and web link strings, all with defaults so MetaData() needs no
 * arguments.
 */
package com.belvitec.domain.model.auth

import app.common.CollectionUtils

/**
 * Lists default to CollectionUtils.emptyList() and URLs to "", but ratingConfig defaults to null,
 * so readers must handle null separately from empty; country alone is var and can be replaced
 * after construction.
 */
data class MetaData(
    var country: List<Country> = CollectionUtils.emptyList(),
    val activitiesType: List<ActivitiesType> = CollectionUtils.emptyList(),
    val rewardCategoriesType: List<RewardCategoriesType> = CollectionUtils.emptyList(),
    val outletByCurrentCountry: List<Outlet> = CollectionUtils.emptyList(),
    val outletAll: List<Outlet> = CollectionUtils.emptyList(),
    val outletTag: List<OutletTag> = CollectionUtils.emptyList(),
    val promotionType: List<PromotionType> = CollectionUtils.emptyList(),
    val feedBackSubject: List<FeedBackSubject> = CollectionUtils.emptyList(),
    val rewardType: List<RewardType> = CollectionUtils.emptyList(),
    val nationality: List<Nationality> = CollectionUtils.emptyList(),
    val facebookUrl: String = "",
    val instagramUrl: String = "",
    val webUrl: String = "",
    val joinUsUrl: String = "",
    val weChatUrl: String = "",
    val ratingConfig: List<RatingConfig>? = null,
)
