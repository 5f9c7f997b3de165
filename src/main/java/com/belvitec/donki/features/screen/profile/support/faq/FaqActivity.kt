/*
 * Lists FAQ entries. onCreate sets up the vertical list and the back button. onStart sets the
 * header from the current language content and asks the view model to reload. render shows a
 * loading dialog while isLoading is true, and otherwise passes the received entries to FaqAdapter.
 * The binding is created in initViews and returned by createContentView, and setupRecyclerView
 * must run before render for the adapter to exist.
 */
package com.belvitec.donki.features.screen.profile.support.faq

import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.mvi.MviActivity
import com.belvitec.donki.util.DimensionUtils
import com.belvitec.donki.util.SpacingItemDecoration2
import app.databinding.ActivityFaqBinding
import dialog.LoadingDialog
import org.koin.android.ext.android.inject
import app.profile.viewstate.FaqState

class FaqActivity : MviActivity<FaqViewModel, FaqState>() {

    private lateinit var binding : ActivityFaqBinding

    /**
     * This is null until setupRecyclerView runs, and until then the ?. call in render skips the
     * update.
     */
    private var adapter: FaqAdapter? = null

    private val languageUtils: LanguageUtils by inject()
    private val analytics: AnalyticsTracker by inject()
    private val loadingView: LoadingDialog by inject()

    override fun createContentView(): View = binding.root

    override fun initViews() {
        binding = ActivityFaqBinding.inflate(layoutInflater)
    }

    override fun render(viewState: FaqState) {
        if (viewState.isLoading) {
            loadingView.show(this)
        } else {
            loadingView.dismiss()
            // An empty list leaves the rows already shown unchanged instead of clearing them.
            if (viewState.faqs.isNotEmpty()) {
                adapter?.replaceItems(viewState.faqs)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupRecyclerView()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        analytics.setCurrentScreen(this, "profileHelpFAQ", FaqActivity::class.java.simpleName)
    }

    override fun onStart() {
        super.onStart()
        // The header is set again on each start, so it follows whichever language is current at
        // that moment.
        showFaqHeader()
        viewModel.refresh()
    }

    override fun createViewModel(): FaqViewModel {
        return ViewModelProvider(this)[FaqViewModel::class.java]
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // A fixed size lets RecyclerView skip measuring itself again when the adapter contents
        // change.
        binding.recyclerView.setHasFixedSize(true)
        adapter = FaqAdapter()
        binding.recyclerView.addItemDecoration(SpacingItemDecoration2(1, DimensionUtils.dpToPx(0f, this), false))
        binding.recyclerView.adapter = adapter
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener {
            finish()
        }
    }

    private fun showFaqHeader() {
        binding.titleText.text = languageUtils.getCurrentLanguageContent().faqHeaderTitle
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, FaqActivity::class.java)
            context.startActivity(intent)
        }
    }
}
