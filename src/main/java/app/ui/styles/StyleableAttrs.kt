package app.ui.styles

import com.belvitec.donki.R

/**
 * Attribute sets of the app's custom views (res/values/attrs_text_input_layout.xml).
 */
object StyleableAttrs {
    @JvmField
    val TextInputLayout: IntArray = R.styleable.StyleableAttrs_TextInputLayout
}
