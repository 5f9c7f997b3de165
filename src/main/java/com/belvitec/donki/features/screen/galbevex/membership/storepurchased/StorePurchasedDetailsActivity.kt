/*
 * Shows the details of one store purchase, identified by a sales id that launch passes in and
 * onCreate reads back. onCreate also sets up the item list and back button, and onStart binds the
 * localized labels and hands the id to the view model. Each state from the view model arrives
 * through render. renderViewState then toggles the loading dialog, shows any error as a toast and
 * fills in the detail. renderDetail sets the header texts, picks the tax row by country, splits
 * refunds from purchases and campaign from plain earnings, then passes country, rating flag and
 * items to the adapter. createContentView reads binding, so initViews must have run before it.
 */
package com.belvitec.donki.features.screen.galbevex.membership.storepurchased

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvitec.domain.model.galbevex.StorePurchaseDetail
import com.belvitec.domain.model.profile.editprofile.MembershipCountryType
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import galbevex.state.StorePurchaseDetailState
import com.belvitec.donki.mvi.MviActivity
import com.belvitec.donki.util.DimensionUtils
import com.belvitec.donki.util.SpacingItemDecoration2
import app.analytics.AnalyticsTracker
import app.databinding.ActivityStorePurchasedDetailsBinding
import dialog.LoadingDialog
import org.koin.android.ext.android.inject
import java.text.NumberFormat
import java.util.Locale

class StorePurchasedDetailsActivity : MviActivity<StorePurchasedViewModel, Any>() {

    private lateinit var binding: ActivityStorePurchasedDetailsBinding
    private val loadingDialog: LoadingDialog by inject()
    private val screenTracker: AnalyticsTracker by inject()
    private val languageUtils: LanguageUtils by inject()
    /**
     * Created in setupRecyclerView; renderDetail reaches it through safe calls, so item updates
     * are skipped while it is null.
     */
    private var adapter: StorePurchasedItemAdapter? = null

    /**
     * Stays empty when the intent has no extra, and onStart then never calls setSalesId.
     */
    private var salesId: String = ""

    companion object {
        fun launch(context: Context, salesId: String) {
            Intent(context, StorePurchasedDetailsActivity::class.java).apply {
                // The "salesId" key must match the one read in onCreate.
                putExtra("salesId", salesId)
            }.also { context.startActivity(it) }
        }
    }

    private fun bindClickListeners() {
        // The unused View parameter of finishActivity lets it be passed as an OnClickListener
        // method reference.
        binding.backButton.setOnClickListener(::finishActivity)
    }

    private fun bindTexts() {
        binding.transactionNoLabel.text = languageUtils.currentLanguageContent.transactionsNo
        binding.outletLabel.text = languageUtils.currentLanguageContent.outlet
        binding.thaiOutletWarning.text = languageUtils.currentLanguageContent.warningThaiOutlet
    }

    private fun setupRecyclerView() {
        binding.itemsRecyclerView.addItemDecoration(SpacingItemDecoration2(1, DimensionUtils.dpToPx(0, this), false))
        binding.itemsRecyclerView.setHasFixedSize(true)
        binding.itemsRecyclerView.isNestedScrollingEnabled = false
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.itemsRecyclerView.layoutManager = layoutManager
        // The adapter keeps the language content current at setup time, so later language changes
        // do not reach it.
        adapter = StorePurchasedItemAdapter(languageUtils.currentLanguageContent)
        binding.itemsRecyclerView.adapter = adapter
    }

    private fun finishActivity(view: View) { finish() }

    override fun createViewModel(): StorePurchasedViewModel {
        return ViewModelProvider(this).get(StorePurchasedViewModel::class.java)
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun initViews() {
        binding = ActivityStorePurchasedDetailsBinding.inflate(layoutInflater)
    }

    override fun render(state: Any) {
        // Any state that is not a StorePurchaseDetailState makes this cast throw
        // ClassCastException.
        renderViewState(state as StorePurchaseDetailState)
    }

    override fun onStart() {
        super.onStart()
        bindTexts()
        // Runs on every onStart, so returning to the screen calls setSalesId again with the same
        // id.
        if (salesId.isNotBlank()) {
            viewModel.setSalesId(salesId)
        }
    }

    /**
     * The three checks are independent: one state can show the loader, a toast and a detail
     * together.
     */
    fun renderViewState(viewState: StorePurchaseDetailState) {
        if (viewState.isLoading) {
            loadingDialog.show(this)
        } else {
            loadingDialog.dismiss()
        }

        if (viewState.error != null) {
            viewState.error?.printStackTrace()
            // A null message becomes the text "null", because toString is called on the nullable
            // message.
            showToast(viewState.error!!.message.toString())
        }

        if (viewState.storePurchaseDetail != null) {
            renderDetail(viewState.storePurchaseDetail!!)
        }
    }

    private fun renderDetail(
        detail: StorePurchaseDetail?
    ) {
        // With a null detail this shows "null, null", since string concatenation prints null
        // references as text.
        binding.transactionDateTime.text = detail?.memberSalesTranDate + ", " + detail?.memberSalesTranTime
        // The US number format adds grouping separators, so 12345 miles shows as "12,345" before
        // the earned label.
        binding.galbeVexEarnedText.text = NumberFormat.getNumberInstance(Locale.US).format(detail?.memberSalesdMiles) + " " + languageUtils.currentLanguageContent.galbeVexEarned + "."
        binding.transactionNo.text = detail?.memberSalesTranNo
        binding.outletName.text = detail?.memberSalesOutletName
        detail?.memberSalesItem?.size
        // Hong Kong and Macau hide the tax row. Thailand and Taiwan label it VAT, Malaysia SST and
        // Guam its own label. Any other country shows the row with whatever label text it already
        // had.
        when (detail?.countryId) {
            MembershipCountryType.HONGKONG.value -> {
                binding.taxLabel.visibility = View.GONE
                binding.taxValue.visibility = View.GONE
            }
            MembershipCountryType.THAILAND.value -> {
                binding.taxLabel.text = getString(R.string.tax_label_vat)
                binding.taxLabel.visibility = View.VISIBLE
                binding.taxValue.visibility = View.VISIBLE
                binding.taxValue.text = detail.memberSalesGST.toString()
            }
            MembershipCountryType.TAIWAN.value -> {
                binding.taxLabel.text = getString(R.string.tax_label_vat)
                binding.taxLabel.visibility = View.VISIBLE
                binding.taxValue.visibility = View.VISIBLE
                binding.taxValue.text = detail.memberSalesGST.toString()
            }
            MembershipCountryType.MALAYSIA.value -> {
                binding.taxLabel.text = getString(R.string.tax_label_sst)
                binding.taxLabel.visibility = View.VISIBLE
                binding.taxValue.visibility = View.VISIBLE
                binding.taxValue.text = detail.memberSalesGST.toString()
            }
            MembershipCountryType.MACAU.value -> {
                binding.taxLabel.visibility = View.GONE
                binding.taxValue.visibility = View.GONE
            }
            MembershipCountryType.GUAM.value -> {
                binding.taxLabel.visibility = View.VISIBLE
                binding.taxLabel.text = getString(R.string.tax_label_guam)
                binding.taxValue.visibility = View.VISIBLE
                binding.taxValue.text = detail.memberSalesGST.toString()
            }
            else -> {
                binding.taxLabel.visibility = View.VISIBLE
                binding.taxValue.visibility = View.VISIBLE
                binding.taxValue.text = detail?.memberSalesGST.toString()
            }
        }

        // The outlet warning appears only for Thailand and is hidden for every other country or a
        // null detail.
        if (detail != null && detail.countryId == MembershipCountryType.THAILAND.value) {
            binding.thaiOutletWarningContainer.visibility = View.VISIBLE
        } else {
            binding.thaiOutletWarningContainer.visibility = View.GONE
        }

        binding.subtotalValue.text = detail?.memberSalesSubtotal.toString()
        binding.roundingValue.text = detail?.memberSalesRounding.toString()
        binding.totalValue.text = detail?.memberSalesTotal.toString()
        // A total containing "-", such as "-12.50", is treated as a refund. Items are then counted
        // as refunded and the galbeVex section is hidden.
        val isRefunded = detail?.memberSalesTotal?.contains("-")
        // isRefunded is null when detail or its total is null, and the !! then throws
        // NullPointerException.
        if (isRefunded!!) {
            binding.itemsCountText.text = languageUtils.currentLanguageContent.itemsRefunded + ": " + detail.memberSalesItem.size
            binding.galbeVexSection.visibility = View.GONE
        } else {
            binding.itemsCountText.text = languageUtils.currentLanguageContent.itemsPurchased + ": " + detail.memberSalesItem.size
            binding.galbeVexSection.visibility = View.VISIBLE
            // With an active campaign, the plain earned line is replaced by the campaign block.
            if (detail.isCampaignActive) {
                binding.galbeVexEarnedText.visibility = View.GONE
                binding.campaignContainer.visibility = View.VISIBLE
                binding.campaignName.text = detail.memberSaleCampaign?.campaignName
                // Example: 300 earned miles, 100 original and multiplier 3 give "300 (100x3) "
                // followed by the earned label and a period.
                binding.campaignGalbeVexText.text = NumberFormat.getNumberInstance(Locale.US).format(detail.memberSalesdMiles) + " (" + NumberFormat.getNumberInstance(Locale.US).format(detail.memberSaleCampaign?.originalMemberSalesGalbeVex) + "x" + detail.memberSaleCampaign?.dMileMultiplier + ") " + languageUtils.currentLanguageContent.galbeVexEarned + "."
            } else {
                binding.galbeVexEarnedText.visibility = View.VISIBLE
                binding.campaignContainer.visibility = View.GONE
            }
        }

        // Country and rating flag are set before replaceItems, because only replaceItems calls
        // notifyDataSetChanged, and that rebind is what applies them to the rows.
        adapter?.setCountryId(detail!!.countryId)
        adapter?.setCanRate(detail.canRate)
        adapter?.replaceItems(detail.memberSalesItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to an empty string rather than null.
        salesId = intent.getStringExtra("salesId") ?: ""

        setupRecyclerView()

        bindClickListeners()

    }

    override fun onResume() {
        super.onResume()
        // Logs a screen event on every resume, including returns from other screens.
        screenTracker.logEvent(this, "galbeVexActivityPurchaseDetails", StorePurchasedDetailsActivity::class.java.simpleName)
    }

}
