/*
 * Holds one banner's action, country, date, media and title fields, each defaulting to an empty
 * string, zero or an empty image, and supports Java serialization.
 */
package com.belvitec.domain.model.galbevex

data class Banner(
    val bannerActionType: String = "",
    val bannerActionTypeValue: Int = 0,
    val bannerActionUrl: String = "",
    val bannerCountry: String = "",
    val bannerCountryId: Int = 0,
    val bannerDescription: String = "",
    val bannerStartDate: String = "",
    val bannerEndDate: String = "",
    val bannerId: String = "",
    val bannerInApp: String = "",
    val bannerInAppValue: Int = 0,
    val bannerMediaImage: BannerMediaImage? = BannerMediaImage(),
    val bannerMediaType: String = "",
    val bannerMediaTypeValue: Int = 0,
    val bannerMediaUrl: String = "",
    val bannerTittle: String = "",
) : java.io.Serializable {
    /**
     * Must be Serializable too, since serializing a Banner would throw if a present, non-null
     * image could not be serialized.
     */
    data class BannerMediaImage(
        val imageType: String = "",
        val imageTypeValue: Int = 0,
        val imageUrl: String = "",
    ) : java.io.Serializable
}
