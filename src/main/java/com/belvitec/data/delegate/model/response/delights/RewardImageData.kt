package com.belvitec.data.delegate.model.response.delights

/**
 * All five fields are nullable without defaults, so readers must handle a null flag or display
 * order.
 */
data class RewardImageData(
  val Image_Is_Background:Boolean?,
  val Image_Is_Default:Boolean?,
  val Image_Url: String?,
  val Image_Thumbnail_Url: String?,
  val Image_Display_Order: Int?
)
