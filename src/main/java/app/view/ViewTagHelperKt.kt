/*
 * Attaches a lazily created ViewCleanupTag to views and calls its cleanup across a view tree or
 * only direct children; a separate key stores a Boolean flag.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.children

/**
 * Helper functions that run the cleanup tag attached to views.
 */

private val cleanupTagKey = R.id.cleanup_tag_key

fun View.disposeAll() {
    // allViews covers this view and every descendant, unlike disposeChildren.
    allViews.forEach { view ->
        view.getOrCreateTag().cleanup()
    }
}

fun ViewGroup.disposeChildren() {
    children.forEach { view ->
        view.getOrCreateTag().cleanup()
    }
}

private fun View.getOrCreateTag(): ViewCleanupTag {
    val key = cleanupTagKey
    // Throws ClassCastException if another type already occupies this key.
    var tag = getTag(key) as ViewCleanupTag?
    if (tag == null) {
        tag = ViewCleanupTag()
        setTag(key, tag)
    }
    return tag
}

///////////////////////////////////////////////////////////////////////////

private val flagTagKey = R.id.flag_tag_key

/* Helper to use boolean tag */
fun View.setTagFlag(flag: Boolean) {
    setTag(flagTagKey, flag)
}
