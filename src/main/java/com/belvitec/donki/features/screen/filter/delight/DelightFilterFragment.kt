/*
 * Shows a bottom sheet where the user picks a sort order and toggles outlet, reward type and
 * category tags, then publishes the result on the shared EventBus. The selection starts from the
 * DelightFilterEvent passed to newInstance and lives in the selected* fields, which tag clicks and
 * sort events update. onStart calls viewModel.refresh, and render hands the resulting MetaData to
 * bindMetaData, which rebuilds all three tag groups and re-marks ids still in the selection. Apply
 * posts a DelightFilterClearEvent when every choice equals the default, otherwise a new
 * DelightFilterEvent, and then dismisses; Clear resets the state and reloads without dismissing.
 */
package com.belvitec.donki.features.screen.filter.delight

import adapter.FilterSortAdapter
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvitec.data.delegate.model.FilterItem
import com.belvitec.domain.model.auth.MetaData
import com.belvitec.domain.model.event.DelightFilterClearEvent
import com.belvitec.domain.model.event.DelightFilterEvent
import com.belvitec.domain.model.event.SortItemClickEvent
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.mvi.MviBottomSheetFragment
import com.belvitec.donki.util.DimensionUtils
import com.belvitec.donki.util.EventBus
import com.belvitec.donki.util.SpacingItemDecoration2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hwangjr.rxbus.annotation.Subscribe
import app.databinding.TagListBinding
import loading.LoadingDialog
import me.kaede.tagview.Tag
import org.koin.android.ext.android.inject
import app.state.filter.DelightFilterViewState

class DelightFilterFragment : MviBottomSheetFragment<TagListBinding, DelightFilterViewModel, DelightFilterViewState>() {

    /**
     * Created in setupRecyclerView, so it is null until the view exists; calls through ?. do
     * nothing before that.
     */
    private var adapter: FilterSortAdapter? = null
    private val loadingDialog by inject<LoadingDialog>()
    private val languageUtils by inject<LanguageUtils>()

    /**
     * Each list mirrors, by index, the tags of one tag group, so a tag click position indexes
     * straight into its list; sortItems mirrors the recycler rows the same way.
     */
    private val sortItems = arrayListOf<FilterItem>()
    private val outletItems = arrayListOf<FilterItem>()
    private val rewardTypeItems = arrayListOf<FilterItem>()
    private val categoryItems = arrayListOf<FilterItem>()


    /**
     * "1" is the id of the first sort option built in populateSortItems and counts as the default
     * when Apply decides whether anything was chosen.
     */
    private var selectedSortId: String? = "1"
    private var selectedOutletIds = arrayListOf<String>()
    /**
     * Reward type ids are kept as Int, while their FilterItem ids are Strings, so every lookup and
     * update converts between the two.
     */
    private var selectedRewardTypeIds = arrayListOf<Int>()
    private var selectedCategoryIds = arrayListOf<String>()

    private var delightFilterEvent: DelightFilterEvent = DelightFilterEvent()

    companion object {
        // Takes the event's lists directly as the working selection, with null becoming an empty
        // list; the casts require the event to hold ArrayList instances. The sort type is kept as
        // text to match the String ids of the sort items.
        fun newInstance(delightFilterEvent: DelightFilterEvent) = DelightFilterFragment().apply {
            this.delightFilterEvent = delightFilterEvent
            this.selectedOutletIds = (delightFilterEvent.selectedOutletIdList ?: arrayListOf<String>()) as ArrayList<String>
            this.selectedRewardTypeIds = (delightFilterEvent.selectedRewardTypeList ?: arrayListOf<Int>()) as ArrayList<Int>
            this.selectedCategoryIds = (delightFilterEvent.selectedCategoryIdList ?: arrayListOf<String>()) as ArrayList<String>
            this.selectedSortId = delightFilterEvent.selectedSortType.toString()
        }
    }

    override fun createViewModel(): DelightFilterViewModel =
        ViewModelProvider(this).get(DelightFilterViewModel::class.java)

    override fun createBinding(parent: ViewGroup?) = TagListBinding.inflate(layoutInflater, parent, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // On show, the bottom sheet is forced to the expanded state; the !! fails if the dialog
        // has no design_bottom_sheet view.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            val bottomSheet = (it as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val sheetBehavior = BottomSheetBehavior.from<View>(bottomSheet!!)
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler view and listeners are set up here, but the tag groups stay empty until
        // render receives MetaData after the refresh in onStart.
        setupRecyclerView()
        setupTagListeners()
    }

    private fun setupTagListeners() {
        binding?.apply {

            image.setOnClickListener {
                dismiss()
            }

            // Clear empties the selection, rebuilds the sort rows, and reloads metadata so the tag
            // groups are redrawn with nothing selected; listeners are told through
            // DelightFilterClearEvent, and the sheet stays open.
            textTwo.setOnClickListener {
                resetFilters()
                populateSortItems()
                viewModel.refresh()
                EventBus.getDefault().post(DelightFilterClearEvent(true))
            }

            button.setOnClickListener {
                // An untouched selection is posted as a clear event instead of a filter event. A
                // null sort id does not equal "1", so it reaches the else branch, where ?: 1 sends
                // sort 1.
                if (selectedOutletIds.isEmpty() && selectedCategoryIds.isEmpty()
                    && selectedRewardTypeIds.isEmpty() && selectedSortId == "1"
                ) {
                    EventBus.getDefault()
                        .post(DelightFilterClearEvent(true))
                } else {
                    EventBus.getDefault()
                        .post(
                            DelightFilterEvent(
                                selectedSortId?.toInt() ?: 1,
                                selectedOutletIds,
                                selectedCategoryIds,
                                selectedRewardTypeIds
                            )
                        )
                }
                dismiss()
            }

            // The tag position indexes outletItems, whose order matches the tags added in
            // bindMetaData. The flag is toggled first, and the branch then redraws that one tag
            // with ic_close when selected or ic_filter_add when not, and adds or removes the id to
            // keep the list in step with the flags.
            tagTwo.setOnTagClickListener { tag, _ ->
                val clickedTag = outletItems[tag]
                clickedTag.isSelected = !clickedTag.isSelected
                if (clickedTag.isSelected) {
                    val selectedTag = Tag(clickedTag.name)
                    selectedTag.d = 16f
                    selectedTag.c = ContextCompat.getColor(activity as Context, R.color.blue)
                    selectedTag.n =
                        ContextCompat.getDrawable(activity as Context, R.drawable.ic_close)
                    selectedTag.o = true
                    tagTwo.i(tag, selectedTag)
                    selectedOutletIds.add(clickedTag.id)
                } else {
                    val deselectedTag = Tag(clickedTag.name)
                    deselectedTag.d = 16f
                    deselectedTag.c =
                        ContextCompat.getColor(activity as Context, R.color.blue)
                    deselectedTag.n =
                        ContextCompat.getDrawable(activity as Context, R.drawable.ic_filter_add)
                    tagTwo.i(tag, deselectedTag)
                    selectedOutletIds.remove(clickedTag.id)
                }
            }

            // Same toggle as the outlet group; the String id is turned into an Int, and remove is
            // called with that Int value, so it removes by value and not by index.
            tagThree.setOnTagClickListener { tag, _ ->
                val clickedTag = rewardTypeItems[tag]
                clickedTag.isSelected = !clickedTag.isSelected
                if (clickedTag.isSelected) {
                    val selectedTag = Tag(clickedTag.name)
                    selectedTag.d = 16f
                    selectedTag.c = ContextCompat.getColor(activity as Context, R.color.blue)
                    selectedTag.n =
                        ContextCompat.getDrawable(activity as Context, R.drawable.ic_close)
                    selectedTag.o = true
                    tagThree.i(tag, selectedTag)
                    selectedRewardTypeIds.add(clickedTag.id.toInt())
                } else {
                    val deselectedTag = Tag(clickedTag.name)
                    deselectedTag.d = 16f
                    deselectedTag.c =
                        ContextCompat.getColor(activity as Context, R.color.blue)
                    deselectedTag.n =
                        ContextCompat.getDrawable(activity as Context, R.drawable.ic_filter_add)
                    tagThree.i(tag, deselectedTag)
                    selectedRewardTypeIds.remove(clickedTag.id.toInt())
                }
            }

            // Same toggle as the outlet group, applied to categoryItems and selectedCategoryIds.
            tagOne.setOnTagClickListener { tag, _ ->
                val clickedTag = categoryItems[tag]
                clickedTag.isSelected = !clickedTag.isSelected
                if (clickedTag.isSelected) {
                    val selectedTag = Tag(clickedTag.name)
                    selectedTag.d = 16f
                    selectedTag.c = ContextCompat.getColor(activity as Context, R.color.blue)
                    selectedTag.n =
                        ContextCompat.getDrawable(activity as Context, R.drawable.ic_close)
                    selectedTag.o = true
                    tagOne.i(tag, selectedTag)
                    selectedCategoryIds.add(clickedTag.id)
                } else {
                    val deselectedTag = Tag(clickedTag.name)
                    deselectedTag.d = 16f
                    deselectedTag.c =
                        ContextCompat.getColor(activity as Context, R.color.blue)
                    deselectedTag.n =
                        ContextCompat.getDrawable(activity as Context, R.drawable.ic_filter_add)
                    tagOne.i(tag, deselectedTag)
                    selectedCategoryIds.remove(clickedTag.id)
                }
            }

        }
    }

    /**
     * New list instances are assigned instead of clearing the old ones, so a list already handed
     * to a posted DelightFilterEvent, or taken from the starting event, keeps its contents.
     */
    private fun resetFilters() {
        delightFilterEvent = DelightFilterEvent()
        selectedSortId = "1"
        selectedOutletIds = arrayListOf()
        selectedRewardTypeIds = arrayListOf()
        selectedCategoryIds = arrayListOf()
    }


    /**
     * Called from onStart, so labels follow the current language whenever the sheet starts again.
     */
    private fun bindTexts() {
        binding?.apply {
            textTwo.text = languageUtils.getCurrentLanguageContent().filterClearAction
            textSix.text = languageUtils.getCurrentLanguageContent().filterScreenTitle
            textFive.text = languageUtils.getCurrentLanguageContent().filterSortTitle
            textThree.text = languageUtils.getCurrentLanguageContent().filterTitle
            textFour.text = languageUtils.getCurrentLanguageContent().filterOutlets
            textSeven.text = languageUtils.getCurrentLanguageContent().filterType
            textOne.text = languageUtils.getCurrentLanguageContent().filterCategory
            button.text = languageUtils.getCurrentLanguageContent().filterApplyAction
        }
    }

    private fun setupRecyclerView() {
        // The spacing is 8 dp converted to pixels for the activity's density.
        binding?.recyclerList?.addItemDecoration(
            SpacingItemDecoration2(
                1,
                DimensionUtils.dpToPx(8, activity as Context),
                false
            )
        )
        binding?.recyclerList?.setHasFixedSize(true)
        // Nested scrolling is disabled for the list inside the scrolling sheet.
        binding?.recyclerList?.isNestedScrollingEnabled = false
        binding?.recyclerList?.layoutManager =
            LinearLayoutManager(activity as Context, LinearLayoutManager.VERTICAL, false)
        adapter = FilterSortAdapter()
        binding?.recyclerList?.adapter = adapter
        // Runs after the adapter is assigned, since populateSortItems pushes its rows through
        // adapter?.
        populateSortItems()
    }

    private fun bindMetaData(metaData: MetaData) {

        // The three tag groups are emptied first, since each call appends a tag for every item and
        // repeated refreshes would otherwise grow them.
        binding?.tagTwo?.h()
        binding?.tagThree?.h()
        binding?.tagOne?.h()

        // A null or empty outlet list hides the whole second row; the same holds for the third row
        // (reward types) and the first row (categories).
        if (!metaData.outletByCurrentCountry.isNullOrEmpty()) {
            binding?.secondRow?.visibility = android.view.View.VISIBLE
            metaData.outletByCurrentCountry!!.let { outlets ->
                outletItems.clear()
                outlets.forEach { outlet ->
                    outletItems.add(FilterItem(outlet.outletId, outlet.outletName, false))
                }

                // Ids are gathered into a parallel list so indexOf gives the item index; for
                // example, with outlets ["a","b","c"] and selection ["c"], index 2 becomes
                // selected.
                val outletIds = ArrayList(outletItems.map { it.id })
                // Initial selection is read from the live selectedOutletIds. A preselected id
                // that is missing from the new metadata gets index -1 and is skipped.
                if (selectedOutletIds.isNotEmpty()) {
                    selectedOutletIds.forEach { eventId ->
                        val index = outletIds.indexOf(eventId)
                        if (index >= 0) outletItems[index].isSelected = true
                    }
                }

                // Each item becomes one tag in list order, which keeps tag positions aligned with
                // outletItems for the click listener.
                outletItems.forEach { item ->
                    val tag = Tag(item.name)
                    tag.d = 16f
                    tag.c = ContextCompat.getColor(activity as Context, R.color.blue)
                    if (item.isSelected) {
                        tag.o = true
                        tag.n =
                            ContextCompat.getDrawable(activity as Context, R.drawable.ic_close)
                    } else {
                        tag.n =
                            ContextCompat.getDrawable(activity as Context, R.drawable.ic_filter_add)
                    }
                    binding?.tagTwo?.c(tag)
                }
            }
        } else {
            binding?.secondRow?.visibility = android.view.View.GONE
        }

        if (!metaData.rewardType.isNullOrEmpty()) {
            binding?.thirdRow?.visibility = android.view.View.VISIBLE
            metaData.rewardType.let { types ->
                rewardTypeItems.clear()
                // Descriptions matching these four strings, ignoring case, are left out, so
                // "BIRTHDAY" is dropped while "Voucher" stays.
                types.forEach { type ->
                    val delight = type.description
                    // Special deal, birthday and treat rewards are not offered as filters
                    if (!delight.equals("Specail Deal", ignoreCase = true)
                        && !delight.equals("Birthday", ignoreCase = true)
                        && !delight.equals("Treat", ignoreCase = true)
                        && !delight.equals("Treats", ignoreCase = true)
                    ) {
                        rewardTypeItems.add(FilterItem(type.id.toString(), type.description, false))
                    }
                }

                // Selected Int ids are compared as text, so a selected 3 matches an item whose id
                // is "3"; an id filtered out above is never marked.
                val rewardTypeIds = ArrayList(rewardTypeItems.map { it.id })
                if (selectedRewardTypeIds.isNotEmpty()) {
                    selectedRewardTypeIds.forEach { typeId ->
                        val index = rewardTypeIds.indexOf(typeId.toString())
                        if (index >= 0) rewardTypeItems[index].isSelected = true
                    }
                }

                rewardTypeItems.forEach { item ->
                    val tag = Tag(item.name)
                    tag.d = 16f
                    tag.c = ContextCompat.getColor(activity as Context, R.color.blue)
                    if (item.isSelected) {
                        tag.o = true
                        tag.n =
                            ContextCompat.getDrawable(activity as Context, R.drawable.ic_close)
                    } else {
                        tag.n =
                            ContextCompat.getDrawable(activity as Context, R.drawable.ic_filter_add)
                    }
                    binding?.tagThree?.c(tag)
                }
            }
        } else {
            binding?.thirdRow?.visibility = android.view.View.GONE
        }

        if (!metaData.rewardCategoriesType.isNullOrEmpty()) {
            binding?.firstRow?.visibility = android.view.View.VISIBLE
            // Same rebuild as outlets: items start unselected, ids from selectedCategoryIds are
            // marked, and one tag per item is appended.
            metaData.rewardCategoriesType.let { categories ->
                categoryItems.clear()
                categories.forEach { category ->
                    categoryItems.add(FilterItem(category.categoriesId, category.categoriesName, false))
                }

                val categoryIds = ArrayList(categoryItems.map { it.id })
                if (selectedCategoryIds.isNotEmpty()) {
                    selectedCategoryIds.forEach { categoryId ->
                        val index = categoryIds.indexOf(categoryId)
                        if (index >= 0) categoryItems[index].isSelected = true
                    }
                }

                categoryItems.forEach { item ->
                    val tag = Tag(item.name)
                    tag.d = 16f
                    tag.c = ContextCompat.getColor(activity as Context, R.color.blue)
                    if (item.isSelected) {
                        tag.o = true
                        tag.n =
                            ContextCompat.getDrawable(activity as Context, R.drawable.ic_close)
                    } else {
                        tag.n =
                            ContextCompat.getDrawable(activity as Context, R.drawable.ic_filter_add)
                    }
                    binding?.tagOne?.c(tag)
                }
            }
        } else {
            binding?.firstRow?.visibility = android.view.View.GONE
        }
    }

    override fun render(viewState: DelightFilterViewState) {
        when {
            // Every render either shows or dismisses the loading dialog, so a state without
            // showLoading always closes it.
            viewState.showLoading -> loadingDialog.show(activity as Context)
            else -> loadingDialog.dismiss()
        }

        // An error is logged and shown as a toast with its message; metadata, if present in the
        // same state, is still bound.
        viewState.showError?.let { error ->
            error.printStackTrace()
            showToast(error.message.toString())
        }

        // Each state that carries MetaData rebuilds all tag groups from scratch.
        viewState.getMetaData?.let { metaData ->
            bindMetaData(metaData)
        }

    }

    /**
     * Three fixed options are built with ids "1" to "3", and the first is always created selected.
     * The item whose id equals selectedSortId, ignoring case, is then marked too, so with "3" both
     * the first and third flags are true. A null or empty id marks no extra item.
     */
    private fun populateSortItems() {
        sortItems.clear()
        sortItems.add(FilterItem("1", languageUtils.getCurrentLanguageContent().filterSortLatest, true))
        sortItems.add(FilterItem("2", languageUtils.getCurrentLanguageContent().filterSortdMilesHighToLow, false))
        sortItems.add(FilterItem("3", languageUtils.getCurrentLanguageContent().filterSortdMilesLowToHigh, false))

        if (!selectedSortId.isNullOrEmpty()) {
            sortItems.forEach { item ->
                if (item.id.equals(selectedSortId, true)) {
                    item.isSelected = true
                }
            }
        }
        adapter?.updateItems(sortItems, selectedSortId)
        adapter?.setSelectedId(selectedSortId)
    }


    /**
     * Handler for SortItemClickEvent on the event bus; the event's position must be a valid index
     * into sortItems.
     */
    @Subscribe
    fun onSortItemClick(sortItemClickEvent: SortItemClickEvent) {
        // The adapter is told the clicked id first. The final value then depends on whether that
        // row's flag is set: clicking the row at position 1 gives "2" if it is selected, otherwise
        // null, which Apply later treats as sort 1.
        selectedSortId = sortItemClickEvent.id
        adapter?.setSelectedId(selectedSortId)
        val selectedSort = sortItems[sortItemClickEvent.position]
        selectedSortId = if (selectedSort.isSelected) selectedSort.id else null
    }


    override fun onStart() {
        super.onStart()
        bindTexts()
        if (dialog != null) {
            // The sheet is stretched to the full parent height; the !! fails if the dialog lacks
            // design_bottom_sheet.
            dialog!!.findViewById<View>(R.id.design_bottom_sheet)!!.layoutParams.height =
                ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Reloads metadata on every start, which re-enters render and rebuilds the tags from the
        // current selection.
        viewModel.refresh()
    }

}
