/*
 * Teaches Glide to show SVG images: an InputStream is decoded into an SVG, and the SVG is then
 * transcoded into a PictureDrawable that views can draw.
 */
package com.belvitec.donki

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import com.caverock.androidsvg.SVG
import svg.SvgDecoder
import svg.SvgDrawableTranscoder
import java.io.InputStream

@GlideModule
class DonkiGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
            .append(InputStream::class.java, SVG::class.java, SvgDecoder())
    }

    /**
     * Glide then skips searching the manifest for older-style module declarations, so only this
     * annotated module configures it.
     */
    override fun isManifestParsingEnabled(): Boolean = false
}
