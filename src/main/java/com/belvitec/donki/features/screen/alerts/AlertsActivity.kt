/*
 * Shows a member's alerts as a paged list and lets the user select and delete some of them. Each
 * state passed to render is cast to AlertsState and handled in renderViewState. That method
 * reloads the list from item 1, ten at a time, when member details arrive or a delete succeeds,
 * and it appends further pages as they come in. Selection is tracked in two places at once:
 * selectedAlerts here, filled from AlertDeleteItemClickEvent bus events, and each item's
 * isSelected flag in AlertsAdapter. deleteMode switches between the edit and cancel buttons, sets
 * the adapter's select mode and slides the delete bar in or out.
 */
package com.belvitec.donki.features.screen.alerts

import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.belvitec.domain.model.alerts.Alerts
import com.belvitec.domain.model.alerts.AlertsIntent
import com.belvitec.domain.model.event.AlertDeleteClickEvent
import com.belvitec.domain.model.event.AlertDeleteEnableEvent
import com.belvitec.domain.model.event.AlertDeleteItemClickEvent
import com.belvitec.domain.model.event.AlertDeleteViewClickEvent
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.features.screen.main.MainActivity
import com.belvitec.donki.mvi.MviActivity
import com.belvitec.donki.util.DimensionUtils
import com.belvitec.donki.util.EndlessScrollListener
import com.belvitec.donki.util.EventBus
import com.belvitec.donki.util.SpacingItemDecoration2
import com.belvitec.donki.util.getErrorMessage
import com.hwangjr.rxbus.annotation.Subscribe
import app.databinding.ActivityAlertsBinding
import org.koin.android.ext.android.inject
import alertstate.AlertsState

class AlertsActivity : MviActivity<AlertsViewModel, Any>() {
    private lateinit var binding: ActivityAlertsBinding

    private val analytics: AnalyticsTracker by inject()

    private var alertsAdapter: AlertsAdapter? = null
    /**
     * Set from the latest member detail and sent with every page request. It stays 0 until a
     * member detail arrives, and it is also 0 when the detail carries no rank.
     */
    private var memberRankValue = 0
    private var deleteMode = false

    /**
     * Alerts ticked for deletion. It is cleared whenever the list is replaced or a delete
     * completes, so it never refers to rows that are no longer shown.
     */
    private var selectedAlerts = ArrayList<Alerts>()
    private var scrollListener: EndlessScrollListener? = null

    /**
     * Reads the lateinit binding, so initViews must already have run or this access throws.
     */
    override fun createContentView(): View {
        return binding.root
    }

    override fun initViews() {
        binding = ActivityAlertsBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): AlertsViewModel {
        return ViewModelProvider(this).get(AlertsViewModel::class.java)
    }

    override fun render(viewState: Any) {
        // Any state that is not an AlertsState throws ClassCastException here.
        renderViewState(viewState as AlertsState)
    }

    fun renderViewState(viewState: AlertsState) {
        // Nothing changes while loading. The branches below are independent, so one state can
        // trigger several of them.
        if (!viewState.isLoading) {
            if (viewState.errorMessage != null) {
                viewState.errorMessage?.printStackTrace()

                // A null message becomes an empty toast.
                val message = getErrorMessage(viewState.errorMessage, languageUtils)
                showToast(message ?: "")
            }

            if (viewState.memberDetail != null) {
                memberRankValue = viewState.memberDetail?.memberRankValue ?: 0

                // Resetting the scroll listener and then requesting items 1 to 10 restarts the
                // list from the top.
                scrollListener?.reset()
                viewModel.emitDelete(AlertsIntent(memberRankValue, 1, 10))
            }

            // The empty view needs all three conditions. If member details came in this state, a
            // fetch was just started, so the screen is not treated as empty. A null adapter makes
            // the size check false, so the empty view is not shown.
            if (viewState.alerts.isEmpty() && alertsAdapter?.items?.size == 0 && viewState.memberDetail == null) {
                binding.btnEdit.visibility = View.GONE
                binding.rvAlerts.visibility = View.GONE
                binding.layoutEmpty.visibility = View.VISIBLE
            } else
                if (viewState.alerts.isNotEmpty()) {
                    if (deleteMode) {
                        binding.btnEdit.visibility = View.GONE
                        binding.tvCancel.visibility = View.VISIBLE
                    } else {
                        binding.btnEdit.visibility = View.VISIBLE
                        binding.tvCancel.visibility = View.GONE
                    }
                    binding.layoutEmpty.visibility = View.GONE

                    // Replacing the items drops the old selection flags, so the selected list is
                    // cleared along with them.
                    selectedAlerts.clear()
                    alertsAdapter?.setItems(viewState.alerts)
                    val populatedSize: Int = alertsAdapter?.items?.size ?: 0

                    // The size includes the footer row. For example, 5 alerts plus the footer
                    // gives 6, which is under 10, so the footer shows as the loading card instead
                    // of the banner.
                    if (populatedSize < 10) {
                        alertsAdapter?.showLoadMoreItem()
                    }

                    binding.rvAlerts.visibility = View.VISIBLE
                }

            if (viewState.moreAlerts.isNotEmpty()) {
                alertsAdapter?.appendItems(viewState.moreAlerts)
            }

            // If the current page is 1 and rows exist, the whole list is wiped and the empty view
            // is shown. On any other page the edit button is shown and the footer becomes the
            // loading card.
            if (viewState.hasMorePages && alertsAdapter?.items?.size != 0) {
                val populatedSize: Int = alertsAdapter?.items?.size ?: 0

                if (viewState.currentPage == 1 && populatedSize > 0) {
                    selectedAlerts.clear()
                    alertsAdapter?.clearAll()
                    EventBus.get().post(AlertDeleteViewClickEvent(false))

                    binding.btnEdit.visibility = View.GONE
                    binding.tvCancel.visibility = View.GONE
                    binding.layoutEmpty.visibility = View.VISIBLE
                } else {
                    binding.btnEdit.visibility = View.VISIBLE

                    alertsAdapter?.showLoadMoreItem()
                }
            }

            // A successful delete leaves delete mode and reloads from item 1 in the same way as
            // the member-detail path.
            if (viewState.deleteAlertSuccess) {
                deleteMode = false
                updateSelectionUi()

                selectedAlerts.clear()

                scrollListener?.reset()

                viewModel.emitDelete(AlertsIntent(memberRankValue, 1, 10))
            }
        }
    }

    override fun onBackPressed() {
        // When this is the only activity in its task, back opens MainActivity instead of closing
        // the task.
        if (isTaskRoot) {
            MainActivity.start(this, false, 0)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupRecyclerView()
        bindListeners()
    }

    override fun onResume() {
        super.onResume()
        analytics.setCurrentScreen(this, "alertLanding", null)
    }

    override fun onStart() {
        super.onStart()

        bindLanguageTexts()
        // Runs on every start, so coming back to the screen reloads its data.
        viewModel.requestRefresh()
    }

    private fun bindListeners() {
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.btnEdit.setOnClickListener {
            deleteMode = true
            updateSelectionUi()
        }
        binding.tvCancel.setOnClickListener {
            deleteMode = false
            updateSelectionUi()

            selectedAlerts.clear()
            alertsAdapter?.deselectAll()

            EventBus.get().post(AlertDeleteEnableEvent(false))
        }
        // The same alert-id list is built by the bus handler below. Both paths submit whatever is
        // in selectedAlerts at that moment.
        binding.btnDelete.setOnClickListener {
            val alertIds = ArrayList<String>()
            for (selectedItem in selectedAlerts) {
                alertIds.add(selectedItem.alertId)
            }

            viewModel.submitSelection(alertIds)
        }
    }

    /**
     * The edit and cancel buttons cross-fade over 500 ms. animateBottomBar then sets the adapter's
     * select mode a second time and moves the delete bar.
     */
    private fun updateSelectionUi() {
        alertsAdapter?.setSelectMode(deleteMode)

        if (deleteMode) {
            binding.btnEdit.visibility = View.GONE
            binding.tvCancel.visibility = View.VISIBLE

            YoYo.with(Techniques.FadeIn)
                .duration(500)
                .playOn(binding.tvCancel)

            YoYo.with(Techniques.FadeOut)
                .duration(500)
                .playOn(binding.btnEdit)
        } else {
            binding.btnEdit.visibility = View.VISIBLE
            binding.tvCancel.visibility = View.GONE

            YoYo.with(Techniques.FadeIn)
                .duration(500)
                .playOn(binding.btnEdit)

            YoYo.with(Techniques.FadeOut)
                .duration(500)
                .playOn(binding.tvCancel)
        }

        animateBottomBar()
    }

    private fun bindLanguageTexts() {
        binding.tvCancel.text = languageUtils.currentLanguageContent.titleDeleteCancel
        binding.btnDelete.text = languageUtils.currentLanguageContent.titleDelete
        binding.tvEmpty.text = languageUtils.currentLanguageContent.emptyHere
        binding.tvTitle.text = languageUtils.currentLanguageContent.alertTitle
    }

    private fun setupRecyclerView() {
        analytics.setUserMode()
        binding.rvAlerts.addItemDecoration(SpacingItemDecoration2(1, DimensionUtils.dpToPx(0, this), false))
        binding.rvAlerts.setHasFixedSize(true)
        binding.rvAlerts.isNestedScrollingEnabled = false

        val linearlayoutmanager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.rvAlerts.layoutManager = linearlayoutmanager
        alertsAdapter = AlertsAdapter()
        binding.rvAlerts.adapter = alertsAdapter
        // The listener is attached to the RecyclerView as soon as it is created, so paging works
        // before any data arrives.
        scrollListener = object : EndlessScrollListener(linearlayoutmanager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // Pages hold 10 alerts; turn the page number into the position of its first alert
                val from = page * 10 - 9
                // Page 1 gives item 1 and page 2 gives item 11, so page 2 requests alerts 11 to
                // 20.
                viewModel.emitMarkRead(AlertsIntent(memberRankValue, from, 10))
            }
        }.also { binding.rvAlerts.addOnScrollListener(it) }
    }

    @Subscribe
    fun onAlertDeleteClickEvent(alertDeleteClickEvent: AlertDeleteClickEvent) {
        val alertIds = java.util.ArrayList<String>()
        for (selectedItem in selectedAlerts) {
            alertIds.add(selectedItem.alertId)
        }

        viewModel.submitSelection(alertIds)
    }

    /**
     * event.position indexes adapter rows. The adapter's flag is flipped and the choice is
     * mirrored in selectedAlerts, whose remove drops only the first equal element. Delete stays
     * enabled only while at least one alert is selected.
     */
    @Subscribe
    fun onAlertItemClick(event: AlertDeleteItemClickEvent) {
        alertsAdapter?.toggleSelection(event.position)

        if (event.isSelected) {
            selectedAlerts.add(event.selectedAlertItem)
        } else {
            selectedAlerts.remove(event.selectedAlertItem)
        }

        binding.btnDelete.isEnabled = selectedAlerts.isNotEmpty()
    }

    private fun animateBottomBar() {
        alertsAdapter?.setSelectMode(deleteMode)

        if (deleteMode) {
            binding.btnDelete.visibility = View.VISIBLE
            YoYo.with(Techniques.SlideInUp)
                .duration(500)
                .playOn(binding.btnDelete)
        } else {
            // The bar is set to GONE only when the slide-out ends, so the animation stays visible.
            YoYo.with(Techniques.SlideOutDown)
                .duration(500)
                .onEnd {
                    binding.btnDelete.visibility = View.GONE
                }
                .playOn(binding.btnDelete)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AlertsActivity::class.java))
        }
    }

    private val languageUtils: LanguageUtils by inject()
}
