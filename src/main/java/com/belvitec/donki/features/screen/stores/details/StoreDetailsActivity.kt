/*
 * Shows one outlet's details, loaded by the id passed through start(). onStart reapplies the
 * language-dependent labels and hands the id to the view model. Each state it emits goes through
 * renderViewState, which toggles the loading dialog, reports errors and fills the image pager,
 * tags, address, operation list and store list. showOutletDetails also stores the phone number and
 * coordinates that the call and address click listeners read, so those taps do nothing until
 * details arrive. The auto-advancing slideshow is driven by a Timer that posts to a Handler, and
 * it is stopped in onPause.
 */
package com.belvitec.donki.features.screen.stores.details

import app.analytics.AnalyticsTracker
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.donki.R
import com.belvitec.domain.model.profile.editprofile.LanguageType
import com.belvitec.domain.model.stores.OutletDetails
import com.belvitec.domain.model.stores.OutletImage
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.features.screen.profile.feedback.FeedbackActivity
import com.belvitec.donki.mvi.MviActivity
import com.belvitec.donki.util.DimensionUtils
import com.belvitec.donki.util.SpacingItemDecoration
import com.belvitec.donki.util.SpacingItemDecoration2
import com.google.android.flexbox.FlexboxLayoutManager
import app.databinding.ActivityStoreDetailsBinding
import dialog.LoadingDialog
import java.util.Timer
import java.util.TimerTask
import org.koin.android.ext.android.inject
import app.outlet.OutletTagAdapter
import app.store.state.StoreDetailsViewState

class StoreDetailsActivity : MviActivity<StoreDetailsViewModel, StoreDetailsViewState>() {
    companion object {
        /**
         * The store id travels as the "id" extra, which onCreate reads back into storeId.
         */
        fun start(context: Context, id: String) {
            val intent = Intent(context, StoreDetailsActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    /**
     * Set in initViews. createContentView and every view access read it, so initViews has to run
     * before them or the lateinit read throws.
     */
    private lateinit var binding: ActivityStoreDetailsBinding
    /**
     * Index of the page the slideshow last moved to. It is advanced modulo the page count.
     */
    private var currentPage = 0
    /**
     * Koin injections are resolved lazily on first use, with synchronized initialization.
     */
    private val progressDialog by inject<LoadingDialog>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val analytics by inject<AnalyticsTracker>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val languageUtils by inject<LanguageUtils>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private var storeId: String = ""
    /**
     * Filled by showOutletDetails. These stay empty until then, and the blank checks in
     * bindClickListeners use that to keep the call and map dialogs from opening.
     */
    private var phoneNumber: String = ""
    private var latitude: String = ""
    private var longitude: String = ""

    private val tagAdapter = OutletTagAdapter()
    private val operationAdapter = OutletOperationAdapter()
    private val storeAdapter = OutletStoreAdapter()

    /**
     * These start as placeholders so that onPause can cancel them even if no slideshow was ever
     * started. startImageSlideshow replaces all three.
     */
    private var handler: Handler = Handler()
    private var timer: Timer = Timer()
    private var slideRunnable: Runnable = Runnable {}

    override fun createContentView(): View = binding.root
    override fun createViewModel(): StoreDetailsViewModel =
        ViewModelProvider(this).get(StoreDetailsViewModel::class.java)

    override fun initViews() {
        binding = ActivityStoreDetailsBinding.inflate(layoutInflater)
    }

    override fun render(state: StoreDetailsViewState) = renderViewState(state)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty id when the extra is missing.
        storeId = intent.getStringExtra("id").orEmpty()

        setupRecyclerViews()
        bindClickListeners()
    }

    // ------------------------------------------------------------------------
    // Slideshow
    // ------------------------------------------------------------------------

    override fun onPause() {
        // Drops any queued page change and stops the timer, so no tick fires while paused. A
        // cancelled Timer cannot schedule again, which is why startImageSlideshow creates a new
        // one.
        handler.removeCallbacks(slideRunnable)
        timer.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen reports this screen again.
        analytics.setCurrentScreen(
            this,
            "storesDetails",
            StoreDetailsActivity::class.java.simpleName
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the labels and flag pick up a language changed elsewhere. The id
        // is then sent to the view model, whose states arrive through render.
        applyLanguageContent()
        viewModel.setOutletId(storeId)
    }

    private fun startImageSlideshow() {
        // No adapter exists until showOutletDetails has set one.
        if (binding.viewPager.adapter == null) return
        // Clears the previous runnable and timer first, so repeated calls never leave two timers
        // advancing the pager.
        handler.removeCallbacks(slideRunnable)
        timer.cancel()
        handler = Handler()
        slideRunnable = Runnable {
            val adapter = binding.viewPager.adapter as ImagePagerAdapter
            val numberOfPages = adapter.count
            // With 3 pages the index goes 0→1→2→0.
            currentPage = (currentPage + 1) % numberOfPages
            binding.viewPager.setCurrentItem(currentPage)
        }
        timer = Timer()
        // The first tick comes after 3000 ms, then one every 3000 ms. The TimerTask runs on the
        // Timer's own thread, so it only posts slideRunnable to handler, which runs it on the
        // thread that created the handler.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                handler.post(slideRunnable)
            }
        }, 3000, 3000)
    }

    // ------------------------------------------------------------------------
    // UI update
    // ------------------------------------------------------------------------
    private fun bindClickListeners() {
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.feedbackButton.setOnClickListener {
            FeedbackActivity.start(this)
        }
        binding.callUsButton.setOnClickListener {
            // A blank number means details have not arrived or the outlet has none. Either way the
            // tap is ignored.
            if (phoneNumber.isNotBlank()) {
                showCallDialog()
            }
        }
        binding.addressText.setOnClickListener {
            // Both coordinates are needed to build the map query, so a missing one ignores the
            // tap.
            if (latitude.isNotBlank() && longitude.isNotBlank()) {
                showOpenMapDialog()
            }
        }
    }

    private fun applyLanguageContent() {
        binding.callUsButton.text = languageUtils.currentLanguageContent.storesDetailCallUsAction
        binding.feedbackButton.text =
            languageUtils.currentLanguageContent.storesDetailFeedbackAction
        // Chinese, Taiwan and Macau share the cn flag and Thailand gets the th flag. Every other
        // language falls through to the sg flag.
        if (languageUtils.currentLanguage == LanguageType.CHINESE) {
            binding.flagImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_flag_cn))
        } else if (languageUtils.currentLanguage == LanguageType.TAIWAN) {
            binding.flagImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_flag_cn))
        } else if (languageUtils.currentLanguage == LanguageType.THAILAND) {
            binding.flagImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_flag_th))
        } else if (languageUtils.currentLanguage == LanguageType.MACAU) {
            binding.flagImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_flag_cn))
        } else {
            binding.flagImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_flag_sg))
        }
    }

    private fun setupRecyclerViews() {
        binding.tagRecyclerView.addItemDecoration(
            SpacingItemDecoration(
                spaceEnd = DimensionUtils.dpToPx(0F, this)
            )
        )
        // Fixed size lets adapter updates skip re-measuring the list itself. Nested scrolling is
        // turned off for all three lists.
        binding.tagRecyclerView.setHasFixedSize(true)
        binding.tagRecyclerView.isNestedScrollingEnabled = false
        val flexboxLayoutManager = FlexboxLayoutManager(applicationContext)
        binding.tagRecyclerView.layoutManager = flexboxLayoutManager
        flexboxLayoutManager.setFlexDirection(0)
        flexboxLayoutManager.setJustifyContent(0)
        flexboxLayoutManager.setAlignItems(2)

        binding.tagRecyclerView.adapter = tagAdapter

        val operationLayoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        // Adds 8 dp of vertical spacing between operation rows. The store list below uses the same
        // spacing.
        binding.operationRecyclerView.addItemDecoration(
            SpacingItemDecoration2(
                RecyclerView.VERTICAL,
                DimensionUtils.dpToPx(8F, this),
                false
            )
        )
        binding.operationRecyclerView.setHasFixedSize(true)
        binding.operationRecyclerView.isNestedScrollingEnabled = false
        binding.operationRecyclerView.layoutManager = operationLayoutManager
        binding.operationRecyclerView.adapter = operationAdapter

        val storeLayoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        binding.storeRecyclerView.addItemDecoration(
            SpacingItemDecoration2(
                RecyclerView.VERTICAL,
                DimensionUtils.dpToPx(8F, this),
                false
            )
        )
        binding.storeRecyclerView.setHasFixedSize(true)
        binding.storeRecyclerView.isNestedScrollingEnabled = false
        binding.storeRecyclerView.layoutManager = storeLayoutManager
        binding.storeRecyclerView.adapter = storeAdapter
    }

    // ------------------------------------------------------------------------
    // State render
    // ------------------------------------------------------------------------
    /**
     * Accept ViewState and update UI
     */
    fun renderViewState(viewState: StoreDetailsViewState) {
        // Evaluated on every render, so any state with showLoading false closes the dialog.
        when (viewState.showLoading) {
            true -> progressDialog.show(this)
            else -> progressDialog.dismiss()
        }

        // The error is logged and its message toasted. A null message is shown as the text "null".
        viewState.showError?.let {
            it.printStackTrace()
            showToast(it.message.toString())
        }

        // The details are re-applied in full on every state that carries them.
        viewState.showStoreDetails?.let {
            showOutletDetails(it)
        }
    }

    private fun showOutletDetails(details: OutletDetails) {
        // These values back the call and map click listeners.
        this.phoneNumber = details.outlet.outletMobile
        this.latitude = details.outlet.outletLat
        this.longitude = details.outlet.outletLong

        // --------------------------------------------------------------------
        // Slideshow
        // --------------------------------------------------------------------
        val images = arrayListOf<OutletImage>()
        // The pager list is built from details.outlet.outletImage.
        images.add(details.outlet.outletImage)
        if (images.isNotEmpty()) {
            // Keeping as many offscreen pages as there are images means no page is destroyed and
            // reloaded by Glide while sliding.
            binding.viewPager.offscreenPageLimit = images.size
            binding.viewPager.adapter = ImagePagerAdapter(this, supportFragmentManager, images)
            // The indicator and the auto-slide are set up only for more than one image. Otherwise
            // the indicator's visibility is left as it was.
            if (images.size > 1) {
                binding.pageIndicator.visibility = View.VISIBLE
                binding.pageIndicator.setViewPager(binding.viewPager)
                startImageSlideshow()
            }
        }

        // --------------------------------------------------------------------
        // General Info
        // --------------------------------------------------------------------
        binding.nameText.text = details.outlet.outletName
        tagAdapter.submitList(details.outlet.outletTag)

        // The address and postcode are joined by one space, so "A" and "123" become "A 123".
        binding.addressText.text =
            details.outlet.outletAddress + " " + details.outlet.outletPostalcode

        // --------------------------------------------------------------------
        // Operation
        // --------------------------------------------------------------------
        if (details.outletOperation?.isNotEmpty() == true) {
            operationAdapter.setItems(details.outletOperation)
            binding.operationSection.visibility = View.VISIBLE
        } else {
            binding.operationSection.visibility = View.GONE
        }

        // --------------------------------------------------------------------
        // Store
        // --------------------------------------------------------------------
        if (details.outletStore.isEmpty()) {
            binding.storeSection.visibility = View.GONE
        } else {
            binding.storeSection.visibility = View.VISIBLE
            storeAdapter.setItems(details.outletStore)
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside, so the user must pick a button.
     */
    private fun showOpenMapDialog() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle(languageUtils.currentLanguageContent.openMapPromptTitle)
        alertDialog.setMessage(languageUtils.currentLanguageContent.openMapPromptDesc)
        alertDialog.setCancelable(false)
        alertDialog.setPositiveButton(languageUtils.currentLanguageContent.openMapYesAction) { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
            val mapIntent = Intent(Intent.ACTION_VIEW)
            // Builds a maps search for "lat,long", for example "1.3,103.8".
            mapIntent.data =
                Uri.parse("https://www.google.com/maps/search/?api=1&query=${latitude},${longitude}")
            // If no installed app can handle the view intent, the tap just closes the dialog.
            if (mapIntent.resolveActivity(packageManager) != null) {
                startActivity(mapIntent)
            }
        }
        alertDialog.setNegativeButton(languageUtils.currentLanguageContent.openMapCancelAction) { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
        }
        alertDialog.create().show()
    }

    /**
     * The dialog shows the stored number as its message and cannot be cancelled by tapping
     * outside.
     */
    private fun showCallDialog() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setMessage(this.phoneNumber)
        alertDialog.setCancelable(false)
        alertDialog.setPositiveButton(languageUtils.currentLanguageContent.callAction) { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$phoneNumber")
            // A device without a dialer throws ActivityNotFoundException, which is only logged
            // here.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        alertDialog.setNegativeButton(languageUtils.currentLanguageContent.openMapCancelAction) { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
        }
        alertDialog.create().show()
    }
}
