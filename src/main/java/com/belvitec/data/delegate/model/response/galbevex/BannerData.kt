package com.belvitec.data.delegate.model.response.galbevex

/**
 * Every field is nullable, so any may be missing. Start and end dates stay raw strings with no
 * parsing here.
 */
data class BannerData(
    val Banner_Action_Type: String?,
    val Banner_Action_Type_Value: Int?,
    val Banner_Action_Url: String?,
    val Banner_Country: String?,
    val Banner_Country_Id: Int?,
    val Banner_Description: String?,
    val Banner_Start_Date: String?,
    val Banner_End_Date: String?,
    val Banner_Id: String?,
    val Banner_Inn_App: String?,
    val Banner_Inn_App_Value: Int?,
    val Banner_Media_Image: BannerMediaImageData?,
    val Banner_Media_Type: String?,
    val Banner_Media_Type_Value: Int?,
    val Banner_Media_Url: String?,
    val Banner_Tittle: String?
) {
    /**
     * Image details are nested, and the whole object may itself be null.
     */
    data class BannerMediaImageData(
        val Image_Type: String?,
        val Image_Type_Value: Int?,
        val Image_Url: String?
    )
}
