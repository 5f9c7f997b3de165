/*
 * Gson fills this home payload from the HomeData, MetaData and Banners JSON keys; only homeData is
 * typed nullable.
 */
package com.belvitec.data.delegate.model.response.galbevex

import com.google.gson.annotations.SerializedName

import com.belvitec.data.delegate.model.response.auth.GetMetaData

data class GetHomeData(
    @SerializedName("HomeData") val homeData: HomeMemberData?,
    @SerializedName("MetaData") val metaData: GetMetaData,
    @SerializedName("Banners") val banners: List<BannerData>
)
