/*
 * Shows the full details of one stamp card: data is fetched through an MVI view model and rendered
 * into status, reward, terms, outlets and a grid of stamp slots, with actions to read reward
 * details or exchange the prize. The card id and member stamp id arrive as intent extras set by
 * start. onCreate stores them and onStart submits a GetStampDetailsIntent, so details are
 * requested again each time the screen starts. Each view state passes through renderState, which
 * toggles the loading dialog, toasts errors and, when data arrives, caches the Stamp in the stamp
 * field before bindStamp draws it. The click listeners read that cached field, so they act on
 * whatever was last rendered.
 */
package com.belvitec.donki.features.screen.wallet.stamps.details

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.databinding.ActivityStampDetailsBinding
import app.wallet.state.StampDetailsViewState
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.belvitec.domain.model.wallet.GetStampDetailsIntent
import com.belvitec.domain.model.wallet.Stamp
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.exchange.StampExchangeFragment
import com.belvitec.donki.features.screen.main.MainActivity
import com.belvitec.donki.features.screen.wallet.details.WalletDetailsActivity
import com.belvitec.donki.features.screen.wallet.stamps.stampreward.StampRewardDetailsActivity
import com.belvitec.donki.mvi.MviActivity
import com.belvitec.donki.util.TextTrimmer
import com.bumptech.glide.Glide
import loading.LoadingDialog
import org.koin.android.ext.android.inject
import java.util.Timer

class StampDetailsActivity : MviActivity<StampDetailsViewModel, StampDetailsViewState>() {


    /**
     * Last Stamp received from the view model. It stays null until the first details state, and
     * the click handlers check for that.
     */
    private var stamp: Stamp? = null;
    private var memberStampId: String? = null;
    private lateinit var binding: ActivityStampDetailsBinding
    private val loadingHelper: LoadingDialog by inject()
    private val tracker: AnalyticsTracker by inject()
    private val languageUtils: LanguageUtils by inject()

    private var timer = Timer()

    /**
     * Stays empty when the launching intent carried no card id, and then onStart skips the details
     * request.
     */
    private var stampCardId = "";

    override fun getContentView(): View {
        return binding.root
    }

    override fun initViews() {
        // getContentView returns this binding's root, and binding is lateinit, so initViews must
        // run before getContentView or any other view access.
        binding = ActivityStampDetailsBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): StampDetailsViewModel {
        return ViewModelProvider(this).get(StampDetailsViewModel::class.java)
    }

    override fun render(viewState: StampDetailsViewState) {
        renderState(viewState)
    }

    fun renderState(viewState: StampDetailsViewState) {
        // showLoading is force-unwrapped, so every state must carry a loading flag. That flag
        // decides whether the shared loading dialog is shown or hidden.
        if (viewState.showLoading!!) {
            loadingHelper.show(this)
        } else {
            loadingHelper.hide()
        }

        // Errors are printed and shown as a toast of their message. They leave any stamp already
        // on screen in place.
        if (viewState.showError != null) {
            viewState.showError?.printStackTrace()
            showToast(viewState.showError?.message.toString())
        }

        // The stamp is cached before binding so the click listeners and the grid's animation check
        // see the same object that was drawn.
        if (viewState.showStampDetails != null) {
            this.stamp = viewState.showStampDetails
            bindStamp(viewState.showStampDetails!!)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing card id becomes an empty string rather than null. memberStampId stays nullable
        // and is passed on as is.
        this.stampCardId = intent.getStringExtra("stampCardId") ?: "";

        this.memberStampId = intent.getStringExtra("memberStampId")
        initListeners()
    }

    private fun initListeners() {
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        binding.tvReadMore.setOnClickListener {
            // Reward details open only after a stamp has loaded and only if that stamp is not
            // expired. Before that, a tap does nothing.
            if (stamp != null && !stamp?.isStampExpired!!) {
                StampRewardDetailsActivity.start(this@StampDetailsActivity,
                    stamp!!.stampCardId, stamp!!.stampRewardId, stamp!!.memberStampId, true)
            }
        }

        // The dialog also opens before details load, in which case it gets an empty id and name
        // and a total of 0.
        binding.btnExchange.setOnClickListener {
            StampExchangeFragment.newInstance(
                stamp?.memberStampId ?: "",
                stamp?.stampRewardName ?: "",
                stamp?.stampTotal ?: 0
            ).show(supportFragmentManager, "StampExchangeDialogFragment")
        }
    }

    /**
     * Labels are read from the current language content on each onStart, so a language change
     * shows up when the screen starts again.
     */
    private fun bindLabels() {
        binding?.tvPrizeLabel?.setText(languageUtils.currentLanguageContent?.prize)
        binding?.tvParticipatingOutletLabel?.setText(languageUtils.currentLanguageContent?.participatingOutlet)
        binding?.tvTermsLabel?.setText(languageUtils.currentLanguageContent?.termsAndConditions)
        binding?.tvReadMore?.setText(languageUtils.currentLanguageContent?.lblReadMore)
    }

    override fun onResume() {
        super.onResume()
        tracker.setCurrentScreen(this, "stampDetail", StampDetailsActivity::class.java.simpleName)
    }

    override fun onPause() {
        timer.cancel()
        super.onPause()
    }


    override fun onStart() {
        super.onStart()
        bindLabels()

        // This runs on every start, including a return from another activity such as reward
        // details, so the card data is fetched again each time.
        if (!stampCardId.isBlank()) {
            viewModel.submit(GetStampDetailsIntent(stampCardId, memberStampId))
        }
    }

    override fun onBackPressed() {
        // When this screen is the only one in its task, back opens MainActivity before finishing,
        // so the user stays in the app instead of leaving it.
        if (isTaskRoot) {
            MainActivity.start(this, false, 0)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    private fun bindStamp(stamp: Stamp) {
        Glide.with(this)
            .load(stamp?.stampImage)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade(400))
            .placeholder(R.drawable.default_placeholder_4_3)
            .into(binding.ivStamp)



        Glide.with(this)
            .load(stamp?.stampRewardImage)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade(400))
            .placeholder(R.drawable.default_placeholder_4_3)
            .into(binding.ivReward)



        // Clips the reward image to the view's outline so the drawn picture follows the shape of
        // its background.
        binding.ivReward.clipToOutline = true

        binding.tvRewardName.text = stamp?.stampRewardName
        // Description and terms arrive as HTML. The description also passes through TextTrimmer,
        // and the terms get LinkMovementMethod and clickable so embedded links respond to taps.
        binding.tvDescription.text = TextTrimmer.trimTrailingNewlines(Html.fromHtml(stamp?.stampDescription))

        binding.tvTermsAndConditions.text = Html.fromHtml(stamp?.stampTermsAndCondition)
        binding.tvTermsAndConditions.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTermsAndConditions.isClickable = true

        // Status is checked in a fixed order: expired first, then completed, then in progress, so
        // an expired card never shows as completed. All three branches print stampAvaliableEnd
        // into a localized template after its "%@" markers become "%s". For example, the template
        // "Expired on %@" becomes "Expired on " followed by that end value.
        if (stamp?.isStampExpired!!) {
            binding.tvStatus.background = ContextCompat.getDrawable(this, R.drawable.bg_stamp_details_expired)

            binding.tvStatus.text = String.format(languageUtils.currentLanguageContent?.expiredOn!!.replace("%@", "%s"), stamp.stampAvaliableEnd)
            binding.ivStatus.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_expiring))
        } else if (stamp?.isStampCompleted!!) {
            binding.tvStatus.background = ContextCompat.getDrawable(this, R.drawable.bg_stamp_details_completed)

            binding.tvStatus.text = String.format(languageUtils.currentLanguageContent?.completedOn!!.replace("%@", "%s"), stamp.stampAvaliableEnd)
            binding.ivStatus.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_catelogue_timer_pink))
        } else {
            binding.tvStatus.background = ContextCompat.getDrawable(this, R.drawable.bg_stamp_details_in_progess)

            binding.tvStatus.text = String.format(languageUtils.currentLanguageContent?.expiringOn!!.replace("%@", "%s"), stamp!!.stampAvaliableEnd)

            binding.ivStatus.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_catelogue_timer_pink))
        }

        // The button is enabled when awarded is at least total. With a total of 8, awarding 8 or 9
        // enables it and awarding 7 disables it. isStampRewardExchangeable does not affect
        // enabling; it only picks the label.
        binding.btnExchange.isEnabled = stamp?.stampTotal!! < stamp?.stampAwarded!! || stamp?.stampTotal == stamp?.stampAwarded

        if (stamp!!.isStampRewardExchangeable) {
            binding.btnExchange.text = languageUtils.currentLanguageContent?.btnExchangePrize;
        } else {
            binding.btnExchange.text = languageUtils.currentLanguageContent?.btnfullyRedeemed;
        }

        binding.tvOutlets.text = stamp?.stampOutletListName

        renderStampGrid(stamp!!)
    }

    // Lays the stamps out in rows of four; collected stamps cycle through ten drawables.
    private fun renderStampGrid(stamp: Stamp) {
        val stampCount = stamp?.stampTotal
        val collectedStampCount = stamp?.stampAwarded

        var k = 1
        var rowStart = 1
        var rowEnd = 4
        val inflater = layoutInflater
        // The container is cleared first because bindStamp runs on every details state, and
        // without this each refresh would append another grid.
        binding.llStampContainer.removeAllViews()

        // rowStart is the next position in the current row, counting from 1. Once it passes
        // rowEnd, the row is added to the container and a new row begins with rowStart set to 2,
        // because the new row already holds one image.
        var llCurrentRow = inflater.inflate(R.layout.grid_layout_common, binding.llStampContainer, false) as LinearLayout



        // A total of 0 draws no slots and leaves the container empty.
        for (i in 0 until stampCount!!) {
            val iv: ImageView
            // Slots below collectedStampCount show collected drawables, and the rest show
            // placeholders. With 12 collected, k gives drawables 1 through 10, then 1, then 2,
            // because the overflow branch uses 1 and resets k to 2.
            if (i < collectedStampCount!!) {
                if (k <= 10) {


                    val resId = resources.getIdentifier("ic_stamp_collected_$k", "drawable", packageName)
                    iv = layoutInflater.inflate(R.layout.ticket_image, llCurrentRow, false) as ImageView

                    iv.setImageDrawable(ContextCompat.getDrawable(this, resId))
                    // Only the card's last slot bounces, and only when that slot counts as
                    // collected, which requires awarded to reach total.
                    if (this.stamp?.isShowAnimation == true && i == stampCount - 1) {
                        YoYo.with(Techniques.Bounce)
                                .duration(2000)
                                .playOn(iv)
                    }

                    k++
                } else {
                    val resId = resources.getIdentifier("ic_stamp_collected_" + 1, "drawable", packageName)
                    iv = layoutInflater.inflate(R.layout.ticket_image, llCurrentRow, false) as ImageView
                    iv.setImageDrawable(ContextCompat.getDrawable(this, resId))
                    if (this.stamp?.isShowAnimation == true && i == stampCount - 1) {
                        YoYo.with(Techniques.Bounce)
                                .duration(2000)
                                .playOn(iv)
                    }

                    k = 2
                }
            } else {
                // The final empty slot uses the jackpot placeholder, and every other empty slot
                // uses the plain one.
                if (i + 1 == stampCount) {
                    iv = layoutInflater.inflate(R.layout.ticket_image, llCurrentRow, false) as ImageView
                    iv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_stamp_place_holder_jackpot))
                } else {
                    iv = layoutInflater.inflate(R.layout.ticket_image, llCurrentRow, false) as ImageView
                    iv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_stamp_place_holder))
                }
            }
            // Trace for 6 stamps: slots 0 to 3 fill the first row while rowStart goes from 1 to 5.
            // Slot 4 adds that row to the container and starts a second row at rowStart 2. Slot 5
            // joins the second row and, being last, adds it to the container.
            if (rowStart <= rowEnd) {
                if (rowStart % 4 == 0) {
                    val llParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    llParam.setMargins(0, 0, 0, 0)
                }
                llCurrentRow.addView(iv)
                rowStart++

                if (i + 1 == stampCount) {
                    binding.llStampContainer.addView(llCurrentRow)
                }
            } else {
                binding.llStampContainer.addView(llCurrentRow)
                llCurrentRow = layoutInflater.inflate(R.layout.grid_layout_common, binding.llStampContainer, false) as LinearLayout
                llCurrentRow.removeAllViews()
                llCurrentRow.addView(iv)
                rowStart = 2

                // This handles a card whose last stamp starts a new row; for example, 5 stamps
                // give rows of 4 and 1.
                if (i + 1 == stampCount) {
                    binding.llStampContainer.addView(llCurrentRow)
                }
            }
        }
    }

    companion object {

        /**
         * Both ids are stored as string extras and read back in onCreate. A null card id becomes
         * blank there, so no details are requested.
         */
        fun start(context: Context, stampCardId: String?, memberStampId: String?) {
            val starter = Intent(context, StampDetailsActivity::class.java)
            starter.putExtra("stampCardId", stampCardId)
            starter.putExtra("memberStampId", memberStampId)
            context.startActivity(starter)
        }
    }
}
