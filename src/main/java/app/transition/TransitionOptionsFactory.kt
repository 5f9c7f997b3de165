package app.transition

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * Transition options for images loaded into lists: a cross-fade.
 */
object TransitionOptionsFactory {
    fun defaultOptions(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
}
