package com.belvitec.donki.util

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.content.ContextCompat
import com.belvitec.donki.R

object CustomTabLauncher {
    /**
     * Uri.parse does not reject malformed text, so an empty or bad url still reaches the launch
     * call unchecked.
     */
    fun openUrl(context: Context, url: String) {
        //define default color for custom tabs
        val builder = o.a_2.a_3()
        builder.c(ContextCompat.getColor(context, R.color.cer_blue))
        val options = BitmapFactory.Options()
        options.outWidth = 24
        options.outHeight = 24
        options.inScaled = true

        //build the intent
        builder.b(true)
        builder.run {
            this.a().a(context, Uri.parse(url))
        }

    }
}
