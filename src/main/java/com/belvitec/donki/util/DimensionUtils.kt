package com.belvitec.donki.util

import android.content.Context
import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Converts dp values to pixels with the display density of the given context (the system's when
 * the context is null).
 */
object DimensionUtils {

    fun dpToPx(dp: Float, context: Context?): Int =
        (dp * (context?.resources ?: Resources.getSystem()).displayMetrics.density).roundToInt()

    fun dpToPx(dp: Int, context: Context?): Int = dpToPx(dp.toFloat(), context)

    fun toPx(dp: Int, context: Context?): Int = dpToPx(dp, context)

    /**
     * The pixel size of a dimension given in dp.
     */
    fun getDimensionPixelSize(dp: Int, context: Context?): Int = dpToPx(dp, context)
}

fun toPx(dp: Int, context: Context?): Int = DimensionUtils.toPx(dp, context)

fun dpToPx(dp: Int, context: Context?): Int = DimensionUtils.dpToPx(dp, context)
