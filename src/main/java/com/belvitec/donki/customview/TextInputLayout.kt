/*
 * Builds a labelled text field from an inflated layout holding a container, a label TextView, an
 * EditText and an image icon. The constructor inflates the layout and reads the XML attributes
 * into fields. onFinishInflate then applies those fields to the child views, treating -1, 0 or an
 * empty string as "not set" so that absent attributes keep the EditText's own defaults. Setters
 * such as setText, setHint and setDrawable also store their value in a field, which
 * onFinishInflate reads if it runs afterwards. An internal text watcher restores the label on each
 * edit and forwards every callback to an optional external watcher.
 */
package com.belvitec.donki.customview

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belvitec.donki.R
import app.databinding.TextInputLayoutBinding
import app.ui.styles.StyleableAttrs

class TextInputLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private var backgroundRes = R.drawable.bg_edittext
    private var hintColor = 0
    private var borderColor = 0
    private var textAppearance: Int = 0
    var label: String? = ""
        /**
         * The renamed JVM setter stops this accessor from clashing with the explicit
         * setLabel(String) below, which has the same JVM signature; the renamed accessors of text,
         * textWatcher, hint and transformationMethod avoid clashes in the same way. This setter
         * writes straight into the label view, so binding must already be inflated when label is
         * assigned.
         */
        @JvmName("setLabelValue") set(value) {
            field = value
            binding.tvLabel.text = value
        }
    private var textColor = 0
    private var initialText: String? = ""
    val text: String
        /**
         * Reads the EditText's current content, not initialText, so it reflects what the user has
         * typed.
         */
        @JvmName("currentText") get() = getText()
    private var errorColor = 0
    private var error: String? = ""
    val editText: EditText
        get() = binding!!.edt!!
    private var drawableRes = 0
    var textWatcher: TextWatcher? = null
        @JvmName("setTextWatcherValue") set
    /**
     * Set only from android:maxLength, as a single length filter; null leaves the EditText's own
     * filters in place.
     */
    private var filters: Array<InputFilter?>? = null
    /**
     * -1 here, and for inputType, imeOptions and an empty digits, marks an attribute that was
     * absent in XML, and onFinishInflate skips it.
     */
    private var maxLines = -1
    private var cursorVisible = true
    private var inputType = -1
    private var digits: String = ""
    private var imeOptions = -1
    var hint: String? = ""
        @JvmName("hintValue") get
        @JvmName("setHintValue") set(value) {
            field = value
            binding.edt.hint = value
        }
    private lateinit var binding: TextInputLayoutBinding

    var transformationMethod: TransformationMethod?
        @JvmName("transformationMethodValue") get() = binding!!.edt!!.transformationMethod
        @JvmName("setTransformationMethodValue") set(method) {
            binding!!.edt!!.transformationMethod = method
            // Puts the cursor after the last character once the transformation changes; with "abc"
            // in the field it is placed at index 3.
            binding!!.edt!!.setSelection(binding!!.edt!!.text.toString().length)
        }

    fun getTransformationMethod(): TransformationMethod? = transformationMethod

    fun setTransformationMethod(method: TransformationMethod?) {
        // This assigns the property above, so it goes through that setter and also moves the
        // cursor.
        transformationMethod = method
    }

    fun setTextWatcher(textWatcher: TextWatcher) {
        this.textWatcher = textWatcher
    }

    fun setFocusableState(focused: Boolean) {
        // setEnabled later reads this layout's isFocusable to decide whether the EditText can take
        // focus.
        this.isFocusable = focused
        binding!!.edt!!.isFocusable = focused
        binding!!.edt!!.isFocusableInTouchMode = focused
    }

    fun refreshViews() {
        // Runs after every text change and resets the label's colour and text. Example: after
        // setError("Required") the label reads "Required", and the first character typed brings
        // the label back.
        binding!!.tvLabel!!.setTextColor(textColor)
        binding!!.tvLabel!!.text = label
        binding!!.edt!!.setHintTextColor(hintColor)
        binding!!.edt!!.hint = hint
    }

    init {
        // Kotlin runs property initializers and init blocks in declaration order, so the defaults
        // above are set first and then overwritten by XML values. The zeros mean no default style
        // attribute and no default style resource.
        initAttributes(context, attrs, 0, 0)
    }

    fun getText(): String {
        // Falls back to an empty string when the EditText has no text object.
        return binding!!.edt!!.text?.toString() ?: ""
    }

    fun getInputType(): Int {
        return binding!!.edt!!.inputType
    }

    fun setInputType(inputType: Int) {
        this.inputType = inputType
        binding!!.edt!!.inputType = inputType
    }

    fun setText(inputText: String) {
        // Also saved as initialText, which onFinishInflate writes into the EditText, so text set
        // before inflation finishes is kept.
        this.initialText = inputText
        binding!!.tvLabel!!.setTextColor(textColor)
        binding!!.edt!!.setText(inputText)
        // Puts the cursor after the last character, for example at index 5 for "12345".
        binding!!.edt!!.setSelection(binding!!.edt!!.text.length)
    }

    fun getError(): String? {
        return error
    }

    fun setError(error: String) {
        // The error text takes the label's place without changing its colour, and it stays only
        // until the next edit calls refreshViews.
        this.error = error
        binding!!.tvLabel!!.setText(error)
    }

    fun getHint(): String? {
        return hint
    }

    fun setHint(hint: String) {
        this.hint = hint
        binding!!.edt!!.hint = hint
    }

    fun setLabel(label: String) {
        this.label = label
        binding!!.tvLabel!!.text = label
    }

    fun setLineCounts(lineCounts: Int) {
        val view: TextView? = binding!!.edt
        view?.let {
            // minLines gives the field a minimum height of that many lines, and Gravity.START
            // aligns the text to the start edge.
            it.minLines = lineCounts
            it.gravity = Gravity.START
        }
    }

    fun setDrawable(drawableRes: Int) {
        this.drawableRes = drawableRes
        // Only the image changes here; the icon's visibility is set in onFinishInflate, based on
        // whether drawableRes is non-zero.
        binding!!.imgDrawable!!.setImageResource(drawableRes)
    }

    fun setDrawableOnClickListener(onClickListener: View.OnClickListener) {
        binding!!.imgDrawable!!.setOnClickListener(onClickListener)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (binding!!.edt != null) {
            binding!!.edt!!.isEnabled = enabled
            // The EditText can take focus only when it is enabled and this layout is focusable.
            binding!!.edt!!.isFocusable = enabled && this.isFocusable
            binding!!.edt!!.isFocusableInTouchMode = enabled && this.isFocusable
            if (enabled) {
                binding!!.edt!!.setTextColor(textColor)
                binding!!.imgDrawable!!.setColorFilter(null)
                return
            }
            // The disabled state draws both the text and the icon in hintColor; the early return
            // above keeps this code from running when enabled.
            binding!!.edt!!.setTextColor(hintColor)
            binding!!.imgDrawable!!.setColorFilter(hintColor)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs after the XML children are added, and the background goes on the inner container
        // rather than on this layout.
        binding!!.container!!.background = ContextCompat.getDrawable(this.context, backgroundRes)
        binding!!.tvLabel!!.text = label
        binding!!.edt!!.setTextAppearance(textAppearance)

        // A resource id of 0 means no drawable was given, so the icon is removed from the layout
        // with GONE.
        if (drawableRes != 0) {
            binding!!.imgDrawable!!.visibility = View.VISIBLE
            binding!!.imgDrawable!!.setImageResource(drawableRes)
        } else {
            binding!!.imgDrawable!!.visibility = View.GONE
        }
        // The wrapper reads textWatcher on every callback, so a watcher assigned at any time after
        // inflation still receives later events.
        binding!!.edt!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                refreshViews()
                if (textWatcher != null) {
                    textWatcher!!.afterTextChanged(editable)
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                if (textWatcher != null) {
                    textWatcher!!.beforeTextChanged(charSequence, start, count, after)
                }
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                if (textWatcher != null) {
                    textWatcher!!.onTextChanged(charSequence, start, count, after)
                }
            }
        })
        // Copies this layout's enabled and focusable state to the EditText; focusability is set
        // again here because android:focusable was read after android:enabled.
        binding!!.edt!!.isEnabled = isEnabled
        binding!!.edt!!.isFocusable = this.isFocusable
        binding!!.edt!!.isFocusableInTouchMode = this.isFocusable
        binding!!.edt!!.isCursorVisible = cursorVisible
        // Each sentinel check leaves the EditText's own value in place when the attribute was
        // absent.
        if (inputType != -1) {
            binding!!.edt!!.inputType = inputType
        }
        if (digits != "") {
            // Restricts input to the characters in digits; assigning a key listener replaces the
            // one that the inputType set just above.
            binding!!.edt!!.keyListener = DigitsKeyListener.getInstance(digits)
        }
        if (imeOptions != -1) {
            binding!!.edt!!.imeOptions = imeOptions
        }
        if (maxLines != -1) {
            binding!!.edt!!.maxLines = maxLines
        }
        if (filters != null) {
            binding!!.edt!!.filters = filters
        }
        binding!!.edt!!.hint = hint
        // initialText comes from XML or an earlier setText; a null value from a missing attribute
        // leaves the field empty.
        binding!!.edt!!.setText(initialText)
        binding!!.edt!!.setSelection(binding!!.edt!!.text.length)
    }

    override fun setBackgroundResource(resId: Int) {
        // Overrides the View method so the background lands on the inner container; the id is kept
        // so onFinishInflate applies the same resource.
        backgroundRes = resId
        binding!!.container!!.background = ContextCompat.getDrawable(this.context, backgroundRes)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) {
        // Inflated and attached before any attribute is read, because the hint and label setters
        // and setEnabled below write into binding's views.
        binding = TextInputLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        val attributes: TypedArray = context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.TextInputLayout, defStyleAttr, defStyleRes
        )
        // Indices are the named positions in StyleableAttrs.TextInputLayout. getString returns null when a
        // value is absent, so hint, label, text and error may be null.
        backgroundRes = attributes.getResourceId(R.styleable.StyleableAttrs_TextInputLayout_android_background, R.drawable.bg_edittext)
        // Each colour falls back to an app colour resource when its attribute is absent.
        hintColor = attributes.getColor(
            R.styleable.StyleableAttrs_TextInputLayout_hintColor,
            ContextCompat.getColor(context, R.color.input_hint)
        )
        borderColor = attributes.getColor(
            R.styleable.StyleableAttrs_TextInputLayout_border,
            ContextCompat.getColor(context, R.color.input_text)
        )
        // Assigning through the property setters also pushes the hint and label into the views at
        // once.
        hint = attributes.getString(R.styleable.StyleableAttrs_TextInputLayout_hint)
        label = attributes.getString(R.styleable.StyleableAttrs_TextInputLayout_android_label)
        textAppearance = attributes.getResourceId(R.styleable.StyleableAttrs_TextInputLayout_android_textAppearance, -1)
        textColor = attributes.getColor(
            R.styleable.StyleableAttrs_TextInputLayout_textColor,
            ContextCompat.getColor(context, R.color.input_text)
        )
        initialText = attributes.getString(R.styleable.StyleableAttrs_TextInputLayout_text)
        errorColor = attributes.getColor(
            R.styleable.StyleableAttrs_TextInputLayout_errorColor,
            ContextCompat.getColor(context, R.color.input_error)
        )
        error = attributes.getString(R.styleable.StyleableAttrs_TextInputLayout_error)
        // Goes through the overridden setEnabled, which also updates the EditText, using the
        // focusable state from before the next line runs.
        this.isEnabled = attributes.getBoolean(R.styleable.StyleableAttrs_TextInputLayout_android_enabled, true)
        this.isFocusable = attributes.getBoolean(R.styleable.StyleableAttrs_TextInputLayout_android_focusable, true)
        cursorVisible = attributes.getBoolean(R.styleable.StyleableAttrs_TextInputLayout_android_cursorVisible, true)
        drawableRes = attributes.getResourceId(R.styleable.StyleableAttrs_TextInputLayout_drawable, 0)
        // The hasValue guards keep the -1 and "" sentinels when an attribute is missing; for
        // example, without android:maxLines, maxLines stays -1.
        if (attributes.hasValue(R.styleable.StyleableAttrs_TextInputLayout_android_inputType)) {
            inputType = attributes.getInt(R.styleable.StyleableAttrs_TextInputLayout_android_inputType, -1)
        }
        if (attributes.hasValue(R.styleable.StyleableAttrs_TextInputLayout_android_digits)) {
            digits = attributes.getString(R.styleable.StyleableAttrs_TextInputLayout_android_digits) ?: ""
        }
        if (attributes.hasValue(R.styleable.StyleableAttrs_TextInputLayout_android_imeOptions)) {
            imeOptions = attributes.getInt(R.styleable.StyleableAttrs_TextInputLayout_android_imeOptions, -1)
        }
        if (attributes.hasValue(R.styleable.StyleableAttrs_TextInputLayout_android_maxLength)) {
            // A maxLength of 10 becomes one LengthFilter(10), which onFinishInflate installs in
            // place of the EditText's existing filters.
            filters = arrayOf(
                InputFilter.LengthFilter(
                    attributes.getInt(R.styleable.StyleableAttrs_TextInputLayout_android_maxLength, 0)
                )
            )
        }
        if (attributes.hasValue(R.styleable.StyleableAttrs_TextInputLayout_android_maxLines)) {
            maxLines = attributes.getInt(R.styleable.StyleableAttrs_TextInputLayout_android_maxLines, 1)
        }
        // Returns the TypedArray to the framework's pool, so no attribute may be read after this.
        attributes.recycle()
    }
}
