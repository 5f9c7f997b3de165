/*
 * Screen that asks for contents and categories on every resume and shows, for each, a loading
 * message, a failure message or the number of items held in the view model's state.
 */
package com.belvitec.donki.features.screen.test

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityTestBinding
import com.belvitec.domain.viewstate.TestViewState
import com.belvitec.donki.mvi.MviActivity

class TestActivity : MviActivity<TestViewModel, TestViewState>() {

    private lateinit var binding: ActivityTestBinding
    private var screenTitle: String = "Test"

    override fun createContentView(): View = binding.root

    override fun initViews() {
        // createContentView reads this lateinit binding, so it must run after initViews or Kotlin
        // throws.
        binding = ActivityTestBinding.inflate(layoutInflater)
    }

    override fun render(state: TestViewState) {
        renderViewState(state)
    }

    override fun createViewModel(): TestViewModel = ViewModelProvider(this).get(TestViewModel::class.java)

    fun renderViewState(state: TestViewState) {
        // Loading wins over error, and error wins over size: with contentsLoading true and an
        // error also set, the text is still "Loading Contents...".
        val contentsText = when {
            state.contentsLoading -> "Loading Contents..."
            state.contentsError != null -> "Failed!"
            else -> "Size -> ${state.contents.size}"
        }
        val categoriesText = when {
            state.categoriesLoading -> "Loading Categories..."
            state.categoriesError != null -> "Failed"
            else -> "Size -> ${state.categories.size}"
        }

        binding.contentsText.text = contentsText
        binding.categoriesText.text = categoriesText
    }

    override fun onResume() {
        super.onResume()
        // Refresh and type selection are sent before the category and content requests, and the
        // view model merges all their results into one state.
        viewModel.refreshContents()
        viewModel.selectType(screenTitle)
        viewModel.requestCategories()
        viewModel.requestContents()
    }

}
