/*
 * Shows one product's reviews as a paged list. The product id arrives in the "product-id" extra,
 * and onCreate asks the view model for the first ten reviews. It also attaches a scroll listener
 * whose onLoadMore asks for later pages. The states that come back are drawn by renderState as a
 * loading dialog, an error dialog or ReviewsAdapter changes. A fresh page replaces the list, and a
 * later page is appended.
 */
package com.belvitec.donki.features.screen.reviews_ratings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityReviewAndRatingsBinding
import com.belvitec.domain.model.product.GetReviewsRatingsIntent
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.mvi.MviActivity
import com.belvitec.donki.util.EndlessScrollListener
import dialog.ErrorDialog
import dialog.LoadingDialog
import product.ReviewsRatingsState as ReviewsViewState
import app.analytics.AnalyticsTracker
import org.koin.android.ext.android.inject

class ReviewAndRatingsActivity : MviActivity<ReviewAndRatingsViewModel, Any>() {
    companion object {
        /**
         * Every request this screen sends reads the id back from the "product-id" extra, so
         * callers must pass it here.
         */
        fun start(context: Context,productId:String) {
            Intent(context, ReviewAndRatingsActivity::class.java).apply {
                putExtra("product-id",productId)
                context.startActivity(this)
            }
        }
    }

    private lateinit var binding: ActivityReviewAndRatingsBinding

    override fun createViewModel(): ReviewAndRatingsViewModel = ViewModelProvider(this).get(
        ReviewAndRatingsViewModel::class.java
    )
    /**
     * Created on first use and kept, so the same adapter survives repeated initReviewList calls.
     */
    private val adapter: ReviewsAdapter by lazy {
        ReviewsAdapter()
    }

    private val loadingIndicator: LoadingDialog by inject()
    private val errorDialog: ErrorDialog by inject()
    private val extraService: AnalyticsTracker by inject()
    private val languageUtils: LanguageUtils by inject()

    private var endlessScrollListener: EndlessScrollListener? = null

   /**
    * A nested class, not an inner one, so it holds the activity explicitly to read the intent and
    * reach the view model on each load.
    */
   private class ReviewScrollListener(layoutManager: LinearLayoutManager, private val activity: ReviewAndRatingsActivity) : EndlessScrollListener(layoutManager) {
        override fun onLoadMore(page: Int, totalItemCount: Int, view: RecyclerView) {
            // A missing extra becomes an empty id through orEmpty. Page 1 maps to start 1, page 2
            // to 11 and page 3 to 21.
            val productId = activity.intent.getStringExtra("product-id")
            // Pages hold 10 reviews; page n starts at item 10n - 9.
            getViewModel(activity).requestNextPage(GetReviewsRatingsIntent(productId.orEmpty(),(10*page)-9,10,1))
        }

        companion object {
            fun getViewModel(activity: ReviewAndRatingsActivity): ReviewAndRatingsViewModel {
                return activity.viewModel as ReviewAndRatingsViewModel
            }
        }
    }

    private fun initReviewList() {
        // Null on the first call from onCreate, so reset only acts when the list is set up again.
        endlessScrollListener?.reset()
        binding.tvTitle.text =  languageUtils.getCurrentLanguageContent().reviewsAndRatings
        // Start 1 with 10 items, the same request the listener's formula gives for page 1.
        viewModel.requestInitialLoad(GetReviewsRatingsIntent(intent.getStringExtra("product-id").orEmpty(),1,10, 1))
        adapter.apply {

            val layoutManager = LinearLayoutManager(this@ReviewAndRatingsActivity, RecyclerView.VERTICAL, false)
            binding.rvReviews.adapter = adapter
            binding.rvReviews.layoutManager = layoutManager

            endlessScrollListener = ReviewScrollListener(layoutManager, this@ReviewAndRatingsActivity)
            binding.rvReviews.addOnScrollListener(endlessScrollListener!!)
        }
    }

    private fun setupBackButton() {
        binding.btnBack.setOnClickListener { onBackClicked() }
    }
    
    private fun onBackClicked() {
        onBackPressed()
    }

    override fun createContentView(): View {
        return binding.root
    }

    /**
     * binding is lateinit, and both createContentView and initReviewList read it, so either one
     * throws if this has not run first.
     */
    override fun initViews() {
        binding = ActivityReviewAndRatingsBinding.inflate(layoutInflater)

    }



    override fun render(state: Any) {
        renderState(state as ReviewsViewState)
    }


    private fun renderReviews(viewState: ReviewsViewState) {
        viewState.ratingsPageResult?.also { reviews ->
            if (reviews.isNotEmpty()) {
                adapter.setReviews(reviews)
                // items.size counts the footer row that setReviews just added. A first page of 8
                // reviews gives 9 and marks the end, while 9 reviews give 10 and leave it open.
                if(adapter.items.size < 10){
                    adapter.markEndReached()
                }
            }

        }

        viewState.ratingsResult?.also { reviews ->
            if (reviews.isNotEmpty()) {
                adapter.appendReviews(reviews)
            }
        }

        // Checked after both results are applied, so its branches act on the list those results
        // just built. Page 1 clears it, and any other page with items marks the end.
        if (viewState.isSuccess) {
            if (adapter.items.size == 0) {
                // Empty list: nothing to do.


            } else if (viewState.page == 1 && adapter.items.size > 0) {
                adapter.clearReviews()
            }else{
                adapter.markEndReached()
            }
        }
    }

    fun renderState(viewState: ReviewsViewState) {
        // The early return means errors and results carried by a loading state are not drawn.
        if (viewState.isLoadingRatings) {
            loadingIndicator.show(this)
            return
        }
        loadingIndicator.hide()
        viewState.error?.also {
            it.printStackTrace()
            // A missing message is shown as the text "null".
            errorDialog.show(this, it.message.toString())

        }
        // renderReviews shows the first page and any appended page.
        renderReviews(viewState)
    }
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Comes after super.onCreate because it reads binding and viewModel, which must already be
        // set.
        initReviewList()
        setupBackButton()
    }




}
