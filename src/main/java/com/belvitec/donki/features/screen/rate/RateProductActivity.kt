/*
 * Collects a product rating on three 1-to-5 scales (price, quality, buy again) plus an optional
 * written review, and sends them to RateProductViewModel as a RateProductIntent. Launcher.launch
 * puts the product id, name, SKU and country id into the intent, and onCreate reads them back into
 * fields. onStart fills every label from LanguageUtils and asks the view model to refresh. Each
 * render then updates the loading dialog, errors, the reward alert with navigation to
 * MainActivity, and the review limits taken from the RatingConfig for this country. Each option
 * click records a score, restyles its row and re-checks whether the submit button may be enabled.
 */
package com.belvitec.donki.features.screen.rate

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.belvitec.domain.model.galbevex.RateProductIntent
import com.belvitec.domain.model.auth.RatingConfig
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.main.MainActivity
import com.belvitec.donki.features.screen.profile.support.termsandconditions.TermsAndConditionsActivity
import com.belvitec.donki.mvi.MviActivity
import com.belvitec.donki.util.DimensionUtils
import com.google.android.flexbox.FlexboxLayout
import app.databinding.RateProductBinding
import dialog.AlertDialogHelper
import dialog.LoadingDialog
import org.koin.android.ext.android.inject
import app.galbevex.viewstate.GalbevexState as DmilesState

/**
 * The view state arrives untyped as Any, and render casts it to the state class imported as
 * DmilesState, so the view model must only ever emit that type.
 */
class RateProductActivity : MviActivity<RateProductViewModel, Any>() {
    /**
     * The three helpers are resolved from Koin lazily through by inject, on first access rather
     * than at construction.
     */
    private val languageUtils: LanguageUtils by inject()
    private val loadingDialog: LoadingDialog by inject()
    private val alertDialog: AlertDialogHelper by inject()

    /**
     * Stays null until a render carries metaData, and stays null afterwards when no entry matches
     * countryId; while it is null the counter shows a total of 0 and the submit handler skips the
     * minimum-length check.
     */
    private var ratingConfig: RatingConfig? = null
    /**
     * lateinit, so any access before inflateBinding has run throws
     * UninitializedPropertyAccessException; createContentView and every view helper here depend on
     * that order.
     */
    private lateinit var binding: RateProductBinding

    /**
     * Each score is -1 until its row is tapped and then 1 to 5 by position in the row, leftmost 1;
     * updateSubmitButton treats -1 as not yet chosen.
     */
    private var priceRating: Int = -1
    private var qualityRating: Int = -1
    private var buyAgainRating: Int = -1

    /**
     * Filled from the launch intent in onCreate and sent unchanged in the submitted intent; a
     * missing string extra becomes an empty string through orEmpty.
     */
    private var productId: String = ""
    private var productName: String = ""
    private var productSku: String = ""
    /**
     * The -1 start value is always replaced in onCreate, where a missing extra reads as 0; the
     * value also selects which RatingConfig applies in render.
     */
    private var countryId: Int = -1

    /**
     * Inflated here so that createContentView can return binding.root.
     */
    override fun inflateBinding() {
        binding = RateProductBinding.inflate(layoutInflater)
    }

    /**
     * Reads the launch extras before wiring the views, so productName is already set when
     * setupCommentField shows it and the click handlers capture the ids they will submit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.productId = intent.getStringExtra(Launcher.EXTRA_ID).orEmpty()
        this.productName = intent.getStringExtra(Launcher.EXTRA_NAME).orEmpty()
        this.productSku = intent.getStringExtra(Launcher.EXTRA_PRODUCT_SKU).orEmpty()
        // getIntExtra falls back to 0, not to the field's -1, when the extra is absent.
        this.countryId = intent.getIntExtra(Launcher.EXTRA_COUNTRY_ID, 0)

        // Listeners are attached once per creation; the strings and data are bound later in
        // onStart, so they are refreshed each time the screen becomes visible again.
        setupCommentField()
        bindClickListeners()
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * Runs on every return to the foreground, so labels follow a language change made elsewhere
     * and the view model is asked for fresh state each time.
     */
    override fun onStart() {
        super.onStart()
        bindStrings()
        // The refreshed state comes back through render, which is where ratingConfig, the review
        // limits and the terms link are set up.
        viewModel.refresh()
    }

    /**
     * Assigns every static label from the current language content. The five labels in each row
     * are set in the same left-to-right order that the option handlers use when they switch
     * typefaces, so the label texts and the handlers' typeface lists have to be changed together.
     */
    private fun bindStrings() {
        with(binding) {
            submitCta.text = languageUtils.currentLanguageContent.submit_rating_submit_cta
            ratingTitle.text = languageUtils.currentLanguageContent.submit_rating_title
            productTitle.text = languageUtils.currentLanguageContent.submit_rating_product
            productDescription.text = languageUtils.currentLanguageContent.submit_rating_tell_us
            priceTitle.text = languageUtils.currentLanguageContent.submit_rating_price
            qualityTitle.text = languageUtils.currentLanguageContent.submit_rating_quality
            buyAgainTitle.text = languageUtils.currentLanguageContent.submit_rating_buy_again
            priceCostly.text = languageUtils.currentLanguageContent.submit_rating_costly
            priceNotBad.text = languageUtils.currentLanguageContent.submit_rating_not_bad
            qualityBad.text = languageUtils.currentLanguageContent.submit_rating_bad
            qualityNotBad.text = languageUtils.currentLanguageContent.submit_rating_not_bad
            buyAgainNever.text = languageUtils.currentLanguageContent.submit_rating_never
            buyAgainLikely.text = languageUtils.currentLanguageContent.submit_rating_likely
            priceModerate.text = languageUtils.currentLanguageContent.submit_rating_soso
            priceFair.text = languageUtils.currentLanguageContent.submit_rating_price_moderate
            priceCheap.text = languageUtils.currentLanguageContent.submit_rating_fair
            qualitySoso.text = languageUtils.currentLanguageContent.submit_rating_soso
            qualityAverage.text = languageUtils.currentLanguageContent.submit_rating_neutral
            qualityGood.text = languageUtils.currentLanguageContent.submit_rating_great
            buyAgainUnlikely.text = languageUtils.currentLanguageContent.submit_rating_unlikely
            buyAgainMaybe.text = languageUtils.currentLanguageContent.submit_rating_maybe
            buyAgainYes.text = languageUtils.currentLanguageContent.submit_rating_yes
            reviewLabel.text = languageUtils.currentLanguageContent.submit_rating_leave_review_title
            // The review field is a custom view that takes its hint through setLabel instead of a
            // text property.
            reviewPlaceholder.setLabel(languageUtils.currentLanguageContent.submit_rating_leave_review_placeholder)
            reviewTnc.text = languageUtils.currentLanguageContent.submit_rating_make_it_count
        }
    }

    /**
     * Prepares the review box: five visible lines, the product name in the second title, and a
     * watcher that keeps the counter current.
     */
    private fun setupCommentField() {
        with(binding) {
            reviewPlaceholder.setLineCounts(5)
            productTitle02.text = productName

            // Only afterTextChanged does any work; the other two callbacks are empty because the
            // TextWatcher interface requires them.
            reviewPlaceholder.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Fires after every edit, including edits the length filter from render has
                // trimmed, so the counter always reflects the text actually in the field.
                override fun afterTextChanged(s: Editable?) {
                    updateCharCount()
                }
            })
        }
    }

    /**
     * Shows a modal error with a localized title and a single button; it is used only when the
     * review is shorter than the configured minimum.
     */
    private fun showErrorDialog(str: String) {
        val dialogBuilder = AlertDialog.Builder(this)

        dialogBuilder.setTitle(languageUtils.currentLanguageContent.submit_rating_error_title)
        dialogBuilder.setMessage(str)

        // Non-cancelable, so back presses and taps outside do not close it; only the positive
        // button does.
        dialogBuilder.setCancelable(false)

        // The lambda forwards to dismissDialog, which ignores the button index and just dismisses.
        dialogBuilder.setPositiveButton(languageUtils.currentLanguageContent.submit_rating_error_cta) { di, i ->
            dismissDialog(
                di,
                i
            )
        }
        val alert = dialogBuilder.create()
        alert.show()
    }

    /**
     * Closes the dialog it was called for; the which-button value i is not used.
     */
    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    /**
     * Obtained through ViewModelProvider bound to this activity, so the same instance survives
     * configuration changes and keeps its state across recreation.
     */
    override fun createViewModel(): RateProductViewModel {
        return ViewModelProvider(this).get(RateProductViewModel::class.java)
    }

    /**
     * Valid only after inflateBinding has set binding.
     */
    override fun createContentView(): View {
        return binding.root
    }

    /**
     * Handles one state snapshot in a fixed sequence: loading dialog, error toast, reward outcome
     * and navigation, then metadata-driven review setup. Each part acts only when its field is
     * non-null, so a state can trigger several of them at once.
     */
    override fun render(viewState: Any) {
        (viewState as DmilesState).let { state ->
            if (state.isLoading) loadingDialog.show(this) else loadingDialog.dismiss()

            // A null error message becomes an empty toast text rather than skipping the toast.
            state.error?.let { showToast(it.message ?: "") }
            // When true, the alert text has its %@ replaced by rewardCount, or 0 when that is
            // null; for example a count of 25 turns "You earned %@" into "You earned 25".
            state.isDmileReward?.let {
                if (it) alertDialog.show(
                    this,
                    languageUtils.currentLanguageContent.rating_submitted_alert_text.replace("%@", (state.rewardCount ?: 0).toString()),
                    R.drawable.alert_rating
                )
                // CLEAR_TOP together with SINGLE_TOP brings an existing MainActivity to the front
                // through onNewIntent and finishes the activities above it, this one included. The
                // navigation runs whenever isDmileReward is non-null, while the alert shows only for
                // true.
                val mainIntent = Intent(this, MainActivity::class.java)
                mainIntent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(mainIntent)
            }
            // Picks the first RatingConfig whose countryId equals the launch country id; when
            // several match, later entries are ignored.
            state.metaData?.let { metadata ->
                ratingConfig = metadata.ratingConfig?.firstOrNull { it.countryId == countryId }

                // The span opens the terms screen when tapped and draws as an underlined link in
                // R.color.link_text, instead of the default link styling.
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(textView: View) {
                        TermsAndConditionsActivity.start(this@RateProductActivity)
                    }

                    // super is called first so the default link paint is applied, then underline
                    // and colour are set on top of it.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                        ds.color = ContextCompat.getColor(this@RateProductActivity, R.color.link_text)
                    }
                }

                // %@ is replaced by the country's reward amount, or 0 without a config; for
                // example a reward of 50 gives "Earn 50 …".
                val desc = languageUtils.currentLanguageContent.submit_rating_make_it_count_desc
                    .replace("%@", (ratingConfig?.dmileReward ?: 0).toString())
                // The link is placed wherever this localized text occurs inside desc, so each
                // language's description must contain its terms phrase exactly.
                val tnc = languageUtils.currentLanguageContent.submit_rating_make_it_count_tnc
                val span = SpannableString(desc)

                // When tnc is not found, indexOf returns -1 and setSpan throws on the negative
                // start; the catch leaves the description shown as plain text with no link.
                try {
                    span.setSpan(
                        clickableSpan,
                        desc.indexOf(tnc),
                        desc.indexOf(tnc) + tnc.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Exception) {
                    // no-op
                }


                // LinkMovementMethod is required for the ClickableSpan to receive taps; without it
                // the text only looks like a link.
                with(binding) {
                    reviewTncDescription.text = span
                    reviewTncDescription.movementMethod = LinkMovementMethod.getInstance()

                    // The new array replaces any filters already on the field. A LengthFilter
                    // limits later edits only, so text already longer than the maximum stays as it
                    // is.
                    ratingConfig?.maximumCharacterCount?.let { maxCharCount ->
                        reviewPlaceholder.editText.filters =
                            arrayOf<InputFilter>(InputFilter.LengthFilter(maxCharCount))
                    }
                    // Called here because the total part of the counter changes once the config
                    // has arrived, even if the text has not.
                    updateCharCount()

                    // %@ becomes the minimum length, or 0 when the config or value is missing.
                    minLength.text = languageUtils.currentLanguageContent.submit_rating_min_char_count
                        .replace("%@", (ratingConfig?.minimumCharacterCount ?: 0).toString())
                }
            }


        }
    }

    /**
     * Formats the counter as typed length over configured maximum; for example 12 characters with
     * a maximum of 300 show "12/300", and before any config has arrived the same text shows
     * "12/0".
     */
    private fun updateCharCount() {
        with(binding) {
            val length = reviewPlaceholder.editText.text?.toString()?.length ?: 0
            val total = ratingConfig?.maximumCharacterCount ?: 0
            charCount.text = "${length}/${total}"
        }
    }

    /**
     * Enabled only when all three rows have a score; since no handler resets a score to -1, the
     * button never turns off again once it has been enabled.
     */
    private fun updateSubmitButton() {
        with(binding) {
            submitCta.isEnabled =
                priceRating != -1 && qualityRating != -1 && buyAgainRating != -1
        }
    }

    /**
     * Wires the back button, the fifteen rating options (five per row) and submit. Every option
     * handler follows one pattern: all five icons in its row are reset, the tapped one gets its
     * white variant, applyRatingIconLayout enlarges it, the label at the same position gets the
     * regular font and the other four bold, then the score is stored and the submit state
     * re-checked.
     */
    private fun bindClickListeners() {
        with(binding) {
            actionBack.setOnClickListener {
                onBackPressed()
            }
            // Leftmost price option, score 1.
            priceCostlyOption.setOnClickListener {
                ivPriceCostly.setImageResource(R.drawable.icon_rate_emoji_angry_white)
                ivPriceLow.setImageResource(R.drawable.icon_rate_emoji_unhappy)
                ivPriceNeural.setImageResource(R.drawable.icon_rate_emoji_bored)
                ivPriceNotBad.setImageResource(R.drawable.icon_rate_emoji_smile)
                ivPriceGreat.setImageResource(R.drawable.icon_rate_emoji_heart)
                // The first ImageView passed is the one enlarged; the order of the four unselected
                // ones does not matter because they all get the same size.
                applyRatingIconLayout(ivPriceCostly, ivPriceLow, ivPriceNeural, ivPriceNotBad, ivPriceGreat, llPriceContainer)
                // The selected position's label is set to regular while the rest go bold, so in
                // this layout the chosen answer stands out by being lighter.
                priceCostly.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_regular)
                priceModerate.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                priceFair.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                priceNotBad.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                priceCheap.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)

                priceRating = 1
                updateSubmitButton()
            }
            // Price score 2; same pattern, with the second icon and the second label
            // (priceModerate) marked.
            priceLowOption.setOnClickListener {
                ivPriceCostly.setImageResource(R.drawable.icon_rate_emoji_angry)
                ivPriceLow.setImageResource(R.drawable.icon_rate_emoji_unhappy_white)
                ivPriceNeural.setImageResource(R.drawable.icon_rate_emoji_bored)
                ivPriceNotBad.setImageResource(R.drawable.icon_rate_emoji_smile)
                ivPriceGreat.setImageResource(R.drawable.icon_rate_emoji_heart)
                applyRatingIconLayout(ivPriceLow, ivPriceCostly, ivPriceNeural, ivPriceNotBad, ivPriceGreat, llPriceContainer)
                priceCostly.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                priceModerate.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_regular)
                priceFair.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                priceNotBad.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                priceCheap.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)

                priceRating = 2
                updateSubmitButton()
            }
            // Price score 3; priceFair is the label in the third position.
            priceNeutralOption.setOnClickListener {
                ivPriceCostly.setImageResource(R.drawable.icon_rate_emoji_angry)
                ivPriceLow.setImageResource(R.drawable.icon_rate_emoji_unhappy)
                ivPriceNeural.setImageResource(R.drawable.icon_rate_emoji_bored_white)
                ivPriceNotBad.setImageResource(R.drawable.icon_rate_emoji_smile)
                ivPriceGreat.setImageResource(R.drawable.icon_rate_emoji_heart)
                applyRatingIconLayout(ivPriceNeural, ivPriceCostly, ivPriceLow, ivPriceNotBad, ivPriceGreat, llPriceContainer)
                priceCostly.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                priceModerate.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                priceFair.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_regular)
                priceNotBad.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                priceCheap.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)

                priceRating = 3
                updateSubmitButton()
            }
            // Price score 4.
            priceNotBadOption.setOnClickListener {
                ivPriceCostly.setImageResource(R.drawable.icon_rate_emoji_angry)
                ivPriceLow.setImageResource(R.drawable.icon_rate_emoji_unhappy)
                ivPriceNeural.setImageResource(R.drawable.icon_rate_emoji_bored)
                ivPriceNotBad.setImageResource(R.drawable.icon_rate_emoji_smile_white)
                ivPriceGreat.setImageResource(R.drawable.icon_rate_emoji_heart)
                applyRatingIconLayout(ivPriceNotBad, ivPriceCostly, ivPriceLow, ivPriceNeural, ivPriceGreat, llPriceContainer)
                priceCostly.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                priceModerate.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                priceFair.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                priceNotBad.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_regular)
                priceCheap.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)

                priceRating = 4
                updateSubmitButton()
            }
            // Price score 5, the rightmost option.
            priceGreatOption.setOnClickListener {
                ivPriceCostly.setImageResource(R.drawable.icon_rate_emoji_angry)
                ivPriceLow.setImageResource(R.drawable.icon_rate_emoji_unhappy)
                ivPriceNeural.setImageResource(R.drawable.icon_rate_emoji_bored)
                ivPriceNotBad.setImageResource(R.drawable.icon_rate_emoji_smile)
                ivPriceGreat.setImageResource(R.drawable.icon_rate_emoji_heart_white)
                applyRatingIconLayout(ivPriceGreat, ivPriceCostly, ivPriceLow, ivPriceNeural, ivPriceNotBad, llPriceContainer)
                priceCostly.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                priceModerate.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                priceFair.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                priceNotBad.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                priceCheap.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_regular)

                priceRating = 5
                updateSubmitButton()
            }

            // Quality row, score 1; it follows the price pattern with the quality icons, labels
            // and container.
            qualityBadOption.setOnClickListener {
                ivQualityBad.setImageResource(R.drawable.icon_rate_emoji_angry_white)
                ivQualityLow.setImageResource(R.drawable.icon_rate_emoji_unhappy)
                ivQualityNeutral.setImageResource(R.drawable.icon_rate_emoji_bored)
                ivQualityNotBad.setImageResource(R.drawable.icon_rate_emoji_smile)
                ivQualityGreat.setImageResource(R.drawable.icon_rate_emoji_heart)
                applyRatingIconLayout(ivQualityBad, ivQualityLow, ivQualityNeutral, ivQualityNotBad, ivQualityGreat, llQualityContainer)
                qualityBad.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_regular)
                qualitySoso.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                qualityAverage.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                qualityNotBad.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                qualityGood.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)

                qualityRating = 1
                updateSubmitButton()
            }
            // Quality score 2; qualitySoso sits in the second label position.
            qualityLowOption.setOnClickListener {
                ivQualityBad.setImageResource(R.drawable.icon_rate_emoji_angry)
                ivQualityLow.setImageResource(R.drawable.icon_rate_emoji_unhappy_white)
                ivQualityNeutral.setImageResource(R.drawable.icon_rate_emoji_bored)
                ivQualityNotBad.setImageResource(R.drawable.icon_rate_emoji_smile)
                ivQualityGreat.setImageResource(R.drawable.icon_rate_emoji_heart)
                applyRatingIconLayout(ivQualityLow, ivQualityBad, ivQualityNeutral, ivQualityNotBad, ivQualityGreat, llQualityContainer)
                qualityBad.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                qualitySoso.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_regular)
                qualityAverage.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                qualityNotBad.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                qualityGood.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)

                qualityRating = 2
                updateSubmitButton()
            }
            // Quality score 3.
            qualityNeutralOption.setOnClickListener {
                ivQualityBad.setImageResource(R.drawable.icon_rate_emoji_angry)
                ivQualityLow.setImageResource(R.drawable.icon_rate_emoji_unhappy)
                ivQualityNeutral.setImageResource(R.drawable.icon_rate_emoji_bored_white)
                ivQualityNotBad.setImageResource(R.drawable.icon_rate_emoji_smile)
                ivQualityGreat.setImageResource(R.drawable.icon_rate_emoji_heart)
                applyRatingIconLayout(ivQualityNeutral, ivQualityBad, ivQualityLow, ivQualityNotBad, ivQualityGreat, llQualityContainer)
                qualityBad.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                qualitySoso.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                qualityAverage.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_regular)
                qualityNotBad.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                qualityGood.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)

                qualityRating = 3
                updateSubmitButton()
            }
            // Quality score 4.
            qualityNotBadOption.setOnClickListener {
                ivQualityBad.setImageResource(R.drawable.icon_rate_emoji_angry)
                ivQualityLow.setImageResource(R.drawable.icon_rate_emoji_unhappy)
                ivQualityNeutral.setImageResource(R.drawable.icon_rate_emoji_bored)
                ivQualityNotBad.setImageResource(R.drawable.icon_rate_emoji_smile_white)
                ivQualityGreat.setImageResource(R.drawable.icon_rate_emoji_heart)
                applyRatingIconLayout(ivQualityNotBad, ivQualityBad, ivQualityLow, ivQualityNeutral, ivQualityGreat, llQualityContainer)
                qualityBad.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                qualitySoso.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                qualityAverage.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                qualityNotBad.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_regular)
                qualityGood.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)

                qualityRating = 4
                updateSubmitButton()
            }
            // Quality score 5.
            qualityGreatOption.setOnClickListener {
                ivQualityBad.setImageResource(R.drawable.icon_rate_emoji_angry)
                ivQualityLow.setImageResource(R.drawable.icon_rate_emoji_unhappy)
                ivQualityNeutral.setImageResource(R.drawable.icon_rate_emoji_bored)
                ivQualityNotBad.setImageResource(R.drawable.icon_rate_emoji_smile)
                ivQualityGreat.setImageResource(R.drawable.icon_rate_emoji_heart_white)
                applyRatingIconLayout(ivQualityGreat, ivQualityBad, ivQualityLow, ivQualityNeutral, ivQualityNotBad, llQualityContainer)
                qualityBad.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                qualitySoso.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                qualityAverage.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                qualityNotBad.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                qualityGood.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_regular)

                qualityRating = 5
                updateSubmitButton()
            }

            // Buy-again row, score 1, with the same pattern on the buy icons and labels.
            buyNeverOption.setOnClickListener {
                ivBuyNever.setImageResource(R.drawable.icon_rate_emoji_angry_white)
                ivBuyLow.setImageResource(R.drawable.icon_rate_emoji_unhappy)
                ivBuyNeutral.setImageResource(R.drawable.icon_rate_emoji_bored)
                ivBuyNotBad.setImageResource(R.drawable.icon_rate_emoji_smile)
                ivBuyGreat.setImageResource(R.drawable.icon_rate_emoji_heart)
                applyRatingIconLayout(ivBuyNever, ivBuyLow, ivBuyNeutral, ivBuyNotBad, ivBuyGreat, llBuyContainer)
                buyAgainNever.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_regular)
                buyAgainUnlikely.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                buyAgainMaybe.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                buyAgainLikely.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                buyAgainYes.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)

                buyAgainRating = 1
                updateSubmitButton()
            }
            // Buy-again score 2.
            buyLowOption.setOnClickListener {
                ivBuyNever.setImageResource(R.drawable.icon_rate_emoji_angry)
                ivBuyLow.setImageResource(R.drawable.icon_rate_emoji_unhappy_white)
                ivBuyNeutral.setImageResource(R.drawable.icon_rate_emoji_bored)
                ivBuyNotBad.setImageResource(R.drawable.icon_rate_emoji_smile)
                ivBuyGreat.setImageResource(R.drawable.icon_rate_emoji_heart)
                applyRatingIconLayout(ivBuyLow, ivBuyNever, ivBuyNeutral, ivBuyNotBad, ivBuyGreat, llBuyContainer)
                buyAgainNever.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                buyAgainUnlikely.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_regular)
                buyAgainMaybe.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                buyAgainLikely.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                buyAgainYes.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)

                buyAgainRating = 2
                updateSubmitButton()
            }
            // Buy-again score 3.
            buyNeutralOption.setOnClickListener {
                ivBuyNever.setImageResource(R.drawable.icon_rate_emoji_angry)
                ivBuyLow.setImageResource(R.drawable.icon_rate_emoji_unhappy)
                ivBuyNeutral.setImageResource(R.drawable.icon_rate_emoji_bored_white)
                ivBuyNotBad.setImageResource(R.drawable.icon_rate_emoji_smile)
                ivBuyGreat.setImageResource(R.drawable.icon_rate_emoji_heart)
                applyRatingIconLayout(ivBuyNeutral, ivBuyNever, ivBuyLow, ivBuyNotBad, ivBuyGreat, llBuyContainer)
                buyAgainNever.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                buyAgainUnlikely.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                buyAgainMaybe.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_regular)
                buyAgainLikely.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                buyAgainYes.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)

                buyAgainRating = 3
                updateSubmitButton()
            }
            // Buy-again score 4.
            buyNotBadOption.setOnClickListener {
                ivBuyNever.setImageResource(R.drawable.icon_rate_emoji_angry)
                ivBuyLow.setImageResource(R.drawable.icon_rate_emoji_unhappy)
                ivBuyNeutral.setImageResource(R.drawable.icon_rate_emoji_bored)
                ivBuyNotBad.setImageResource(R.drawable.icon_rate_emoji_smile_white)
                ivBuyGreat.setImageResource(R.drawable.icon_rate_emoji_heart)
                applyRatingIconLayout(ivBuyNotBad, ivBuyNever, ivBuyLow, ivBuyNeutral, ivBuyGreat, llBuyContainer)
                buyAgainNever.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                buyAgainUnlikely.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                buyAgainMaybe.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                buyAgainLikely.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_regular)
                buyAgainYes.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)

                buyAgainRating = 4
                updateSubmitButton()
            }
            // Buy-again score 5; here ivBuyNotBad is passed before ivBuyNeutral, which has no
            // effect because every unselected icon gets the same size.
            buyGreatOption.setOnClickListener {
                ivBuyNever.setImageResource(R.drawable.icon_rate_emoji_angry)
                ivBuyLow.setImageResource(R.drawable.icon_rate_emoji_unhappy)
                ivBuyNeutral.setImageResource(R.drawable.icon_rate_emoji_bored)
                ivBuyNotBad.setImageResource(R.drawable.icon_rate_emoji_smile)
                ivBuyGreat.setImageResource(R.drawable.icon_rate_emoji_heart_white)
                applyRatingIconLayout(ivBuyGreat, ivBuyNever, ivBuyLow, ivBuyNotBad, ivBuyNeutral, llBuyContainer)
                buyAgainNever.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                buyAgainUnlikely.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                buyAgainMaybe.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                buyAgainLikely.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_bold)
                buyAgainYes.typeface = ResourcesCompat.getFont(this@RateProductActivity, R.font.product_sans_regular)

                buyAgainRating = 5
                updateSubmitButton()
            }

            // A null text is treated as an empty comment. The minimum-length check runs only for a
            // non-blank comment when a config is loaded, so an empty or whitespace-only review is
            // submitted without a check. For example, with a minimum of 20, a 12-character review
            // shows the error dialog and returns before anything is sent.
            submitCta.setOnClickListener {
                val comment = reviewPlaceholder.editText.text?.toString().orEmpty()
                if (!comment.isBlank()) ratingConfig?.let { config ->
                    if (comment.length < config.minimumCharacterCount) {
                        showErrorDialog(languageUtils.currentLanguageContent.submit_rating_error_text_limit)
                        return@setOnClickListener
                    }
                }
                // The constructor arguments are positional; their order (SKU, name, country, id,
                // three scores, comment) must match RateProductIntent's parameters, because the
                // three Int scores would not be caught by the compiler if swapped.
                viewModel.submitIntent(
                    RateProductIntent(
                        productSku,
                        productName,
                        countryId,
                        productId,
                        priceRating,
                        qualityRating,
                        buyAgainRating,
                        comment
                    )
                )
            }
        }
    }

    /**
     * Enlarges the chosen emoji to 80dp square, shrinks the other four to 66dp, and gives the row
     * container a 4dp top margin. It changes the existing layout params objects in place rather
     * than assigning new ones.
     */
    private fun applyRatingIconLayout(
        selected: ImageView,
        unselected1: ImageView,
        unselected2: ImageView,
        unselected3: ImageView,
        unselected4: ImageView,
        container: FlexboxLayout
    ) {
        // Sizes are converted to pixels on every call so they follow the current display density.
        val selectedSizePx = DimensionUtils.dpToPx(80f, this)
        val unselectedSizePx = DimensionUtils.dpToPx(66f, this)
        val topMargin = DimensionUtils.dpToPx(4f, this)
        // Width and height are kept equal so each icon stays square.
        selected.layoutParams.width = selectedSizePx
        selected.layoutParams.height = selectedSizePx
        unselected1.layoutParams.width = unselectedSizePx
        unselected1.layoutParams.height = unselectedSizePx
        unselected2.layoutParams.width = unselectedSizePx
        unselected2.layoutParams.height = unselectedSizePx
        unselected3.layoutParams.width = unselectedSizePx
        unselected3.layoutParams.height = unselectedSizePx
        unselected4.layoutParams.width = unselectedSizePx
        unselected4.layoutParams.height = unselectedSizePx

        (container.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = topMargin
    }

    /**
     * The extra keys are private, so launch is the only way shown here to build an intent that
     * onCreate can read fully.
     */
    companion object Launcher {
        private const val EXTRA_ID = "extra-id"
        private const val EXTRA_NAME = "extra-name"
        private const val EXTRA_PRODUCT_SKU = "extra-product-sku"
        private const val EXTRA_COUNTRY_ID = "extra-country_id"

        /**
         * Packs the four values under the keys that onCreate reads and starts the activity from
         * the given context.
         */
        fun launch(context: Context, id: String, name: String, productSKU: String, countryId: Int) {
            val myIntent = Intent(context, RateProductActivity::class.java)
            myIntent.putExtra(EXTRA_ID, id)
            myIntent.putExtra(EXTRA_NAME, name)
            myIntent.putExtra(EXTRA_PRODUCT_SKU, productSKU)
            myIntent.putExtra(EXTRA_COUNTRY_ID, countryId)
            context.startActivity(myIntent)
        }
    }
}
