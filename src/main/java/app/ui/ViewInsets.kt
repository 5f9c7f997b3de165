/*
 * View helpers for window insets, margins, padding and a fade-in. The first two install inset
 * listeners that run whenever insets are dispatched; the rest set layout values directly, once.
 */
package app.ui

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.WindowInsetsCompat

fun View.applyBottomInsetPadding() {
    // On API 35 and higher the bottom padding tracks the system bars' bottom inset; below that no
    // listener is set and the padding stays as it is.
    if (Build.VERSION.SDK_INT >= 35) {
        ViewCompat.setOnApplyWindowInsetsListener(this) { v: View, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                v.paddingLeft, v.paddingTop,
                v.paddingRight, systemBars.bottom
            )
            insets
        }
    }
}

fun View.setInsetListener() {
    this.setOnApplyWindowInsetsListener { view, insets ->
        // Every child gets the insets; they are consumed only if a child consumed them
        var consumed = false
        (view as ViewGroup).children
            .forEach {
                if (it.dispatchApplyWindowInsets(insets).isConsumed) {
                    consumed = true
                }
            }
        if (consumed) insets.consumeSystemWindowInsets() else insets
    }
}

fun View.setBottomMargin(it: Int) {
    // The cast throws ClassCastException if the params carry no margins; assigning them back makes
    // the view request a new layout.
    val params = this.layoutParams as MarginLayoutParams
    params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, it)
    this.layoutParams = params
}

fun View.applyTopInset(top: Int) {
    setPadding(paddingLeft, top, paddingRight, paddingBottom)
}

fun View.fadeIn(duration: Long) {
    // Alpha is reset first so the fade always starts from transparent, even if the view was
    // already visible.
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).start()
}
