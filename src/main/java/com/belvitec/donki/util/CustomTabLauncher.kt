/*
 * Opens a URL in a Custom Tab whose toolbar uses the cer_blue color resource and which shows the
 * page title; launchUrl only calls openUrl.
 */
package com.belvitec.donki.util

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.belvitec.donki.R

object CustomTabLauncher {
    fun openUrl(context: Context, url: String) {
        //define default color for custom tabs
        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(ContextCompat.getColor(context, R.color.cer_blue))
        val options = BitmapFactory.Options()
        options.outWidth = 24
        options.outHeight = 24
        options.inScaled = true

        //build the intent
        builder.setShowTitle(true)
        builder.run {
            // A fresh CustomTabsIntent is built and launched from the given context on every call,
            // so no state is kept between calls.
            this.build().launchUrl(context, Uri.parse(url))
        }

    }

    fun launchUrl(context: Context, url: String) = openUrl(context, url)
}
