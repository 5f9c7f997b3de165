/*
 * Shows one promotion's details. onCreate reads the id and guest flag from the launching intent.
 * onStart localizes the fixed labels and asks PromotionDetailsViewModel for the details. render
 * reacts to each state by toggling the loading dialog, showing errors as a toast and binding the
 * promotion. With more than one image, a Timer posts to a Handler every 3 seconds to advance the
 * pager, and onPause stops both.
 */
package com.belvitec.donki.features.screen.discover.promotion.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.databinding.ProductDetailBinding
import app.presentation.state.PromotionDetailsViewState
import com.belvitec.domain.model.discover.EventPrmotion
import com.belvitec.domain.model.discover.Image
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.features.screen.discover.happenings.details.ImagePagerAdapter
import com.belvitec.donki.features.screen.main.MainActivity
import com.belvitec.donki.mvi.MviActivity
import dialog.LoadingDialog
import org.koin.android.ext.android.getKoin
import java.util.Timer
import java.util.TimerTask

class PromotionDetailsActivity : MviActivity<PromotionDetailsViewModel, Any>() {
    companion object {
        /**
         * Only the id extra is set, so a screen opened this way reads isGuest as its default,
         * true.
         */
        fun start(context: Context, id: String) {
            val intent = Intent(context, PromotionDetailsActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ProductDetailBinding
    private val loader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<LoadingDialog>() }
    private val languageUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<LanguageUtils>() }

    private var currentPage = 0
    /**
     * Created while the activity is being built, so runnables that the Timer thread posts here run
     * on that thread, where views may be touched.
     */
    private var handler = Handler()
    private var timer = Timer()
    // Replaced when the image slider starts
    private var slideRunnable = Runnable {
    }

    private var promotionId = ""
    private var isGuest = true

    private fun setupBackButton() {
        binding.imageView2.setOnClickListener { onBackPressed() }
    }

    private fun bindLanguageText() {
        binding.textView9.text = languageUtils.getCurrentLanguageContent().date
        binding.textView12.text = languageUtils.getCurrentLanguageContent().time
        binding.textView10.text = languageUtils.getCurrentLanguageContent().participatingOutlet
        binding.textView11.text = languageUtils.getCurrentLanguageContent().termsAndConditions
    }

    private fun bindPromotion(prmotion: EventPrmotion) {
        binding.textView8.text = prmotion.promotionTittle
        binding.textView1.text = prmotion.promotionDate
        binding.textView7.text = prmotion.promotionTime
        @Suppress("DEPRECATION")
        val descSpanned = Html.fromHtml(prmotion.promotionDesc)
        binding.textView2.text = descSpanned
        binding.textView2.movementMethod = LinkMovementMethod.getInstance()
        binding.textView2.isClickable = true

        @Suppress("DEPRECATION")
        val termsSpanned = Html.fromHtml(prmotion.promotionTerms)
        binding.textView6.text = termsSpanned
        binding.textView6.movementMethod = LinkMovementMethod.getInstance()
        binding.textView6.isClickable = true

        val bannerImageList = ArrayList<Image>()
        bannerImageList.addAll(prmotion.promotionImageList)
        // A single image shows with no indicator or sliding. An empty list leaves the pager
        // without an adapter, which startImageSlider checks.
        if (bannerImageList.isNotEmpty()) {
            binding.pager.offscreenPageLimit = bannerImageList.size
            val adapter = ImagePagerAdapter(this, supportFragmentManager, bannerImageList)
            binding.pager.adapter = adapter
            if (bannerImageList.size > 1) {
                binding.pageIndicator.visibility = View.VISIBLE
                binding.pageIndicator.setViewPager(binding.pager)
                startImageSlider()
            }
        }

        binding.textView4.text = prmotion.promotionOutletNameList
        binding.textView5.text = prmotion.promotionPrice
        binding.textView3.text = prmotion.promotionOriginalPrice
    }

    private fun startImageSlider() {
        if (binding.pager.adapter == null) return
        // Clears the old runnable and timer first, because each bind can call this again and a
        // cancelled Timer cannot be scheduled again.
        handler.removeCallbacks(slideRunnable)
        timer.cancel()
        handler = Handler()
        slideRunnable = Runnable {
            advanceSlider()
        }
        timer = Timer()
        // First post after 3000 ms, then one every 3000 ms. The task runs on the Timer thread and
        // only posts to the handler.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                handler.post(slideRunnable)
            }
        }, 3000L, 3000L) // Adjust the delay and period (in milliseconds) as needed.
    }

    private fun advanceSlider() {
        val adapter = binding.pager.adapter as ImagePagerAdapter
        // Wraps to the first page: with 3 images, page 2 becomes (2 + 1) % 3 = 0.
        currentPage = (currentPage + 1) % adapter.count
        binding.pager.currentItem = currentPage
    }

    override fun createContentView(): View = binding.root

    override fun initViews() {
        // binding is lateinit, so this inflation must happen before createContentView or any other
        // use of binding.
        binding = ProductDetailBinding.inflate(layoutInflater)
    }

    override fun render(state: Any) {
        // Any state that is not a PromotionDetailsViewState fails this cast with a
        // ClassCastException.
        render(state as PromotionDetailsViewState)
    }

    override fun createViewModel(): PromotionDetailsViewModel {
        return ViewModelProvider(this).get(PromotionDetailsViewModel::class.java)
    }

    fun render(viewState: PromotionDetailsViewState) {
        if (viewState.showLoading) {
            loader.show(this)
        } else loader.hide()

        viewState.showError?.let {
            it.printStackTrace()
            showToast(it.message.toString())
        }

        viewState.showPromotionDetails?.let {
            bindPromotion(it)
        }
    }

    override fun onBackPressed() {
        // When this activity is the only one in its task, back opens MainActivity with the guest
        // flag and the value 3, then finishes this screen.
        if (isTaskRoot) {
            MainActivity.start(this, isGuest, 3)
            finish()
        } else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing id becomes empty, which onStart treats as nothing to load.
        promotionId = intent.getStringExtra("id") ?: ""
        isGuest = intent.getBooleanExtra("isGuest", true)

        setupBackButton()
    }

    override fun onPause() {
        // Sliding resumes only when bindPromotion runs again.
        handler.removeCallbacks(slideRunnable)
        timer.cancel()

        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        bindLanguageText()
        if (promotionId.isNotBlank()) {
            viewModel.loadDetails(promotionId)
        }
    }
}
