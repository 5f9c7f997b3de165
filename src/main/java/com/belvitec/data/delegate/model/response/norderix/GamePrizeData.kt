package com.belvitec.data.delegate.model.response.norderix

/**
 * All three fields are nullable, including Game_Prize_Id, so check before using them.
 */
data class GamePrizeData(
    val Game_Prize_Id: String?,
    val Prize_Title: String?,
    val Prize_Image: String?
)
