/*
 * Holds one banner entry as Gson reads it from a JSON object. Each property takes the value stored
 * under the key named in its SerializedName, and the media image arrives as a nested object.
 */
package com.belvitec.data.delegate.model.response.galbevex

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing key leaves null. Dates stay raw strings, and each type
 * label has a separate Int value. Kotlin names may change, but SerializedName keys must match the
 * JSON exactly.
 */
data class BannerData(
    @SerializedName("Banner_Action_Type") val banner_Action_Type: String?,
    @SerializedName("Banner_Action_Type_Value") val banner_Action_Type_Value: Int?,
    @SerializedName("Banner_Action_Url") val banner_Action_Url: String?,
    @SerializedName("Banner_Country") val banner_Country: String?,
    @SerializedName("Banner_Country_Id") val banner_Country_Id: Int?,
    @SerializedName("Banner_Description") val banner_Description: String?,
    @SerializedName("Banner_Start_Date") val banner_Start_Date: String?,
    @SerializedName("Banner_End_Date") val banner_End_Date: String?,
    @SerializedName("Banner_Id") val banner_Id: String?,
    @SerializedName("Banner_Inn_App") val banner_Inn_App: String?,
    @SerializedName("Banner_Inn_App_Value") val banner_Inn_App_Value: Int?,
    @SerializedName("Banner_Media_Image") val banner_Media_Image: BannerMediaImageData?,
    @SerializedName("Banner_Media_Type") val banner_Media_Type: String?,
    @SerializedName("Banner_Media_Type_Value") val banner_Media_Type_Value: Int?,
    @SerializedName("Banner_Media_Url") val banner_Media_Url: String?,
    @SerializedName("Banner_Tittle") val banner_Tittle: String?
) {
    /**
     * Filled from the object under Banner_Media_Image; stays null when that key is absent.
     */
    data class BannerMediaImageData(
        @SerializedName("Image_Type") val image_Type: String?,
        @SerializedName("Image_Type_Value") val image_Type_Value: Int?,
        @SerializedName("Image_Url") val image_Url: String?
    )
}
