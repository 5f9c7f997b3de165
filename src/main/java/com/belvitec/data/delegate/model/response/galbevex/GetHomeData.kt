package com.belvitec.data.delegate.model.response.galbevex

import com.belvitec.data.delegate.model.response.auth.GetMetaData

/**
 * HomeData is nullable, so callers must check it; MetaData and Banners are not.
 */
data class GetHomeData(
    val HomeData: HomeMemberData?,
    val MetaData: GetMetaData,
    val Banners: List<BannerData>
)
