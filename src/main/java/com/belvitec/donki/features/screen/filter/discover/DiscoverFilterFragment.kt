/*
 * Presents a bottom-sheet filter where the user picks a sort order and toggles outlet,
 * promotion-type and category chips, then posts the outcome on the app EventBus. newInstance seeds
 * the selection lists from an incoming DiscoverFilterEvent. Each onStart sets texts, stretches the
 * sheet and asks the view model to refresh. render hands metadata to bindMetaData, which rebuilds
 * the three chip groups and re-marks ids found in filterEvent. Chip taps toggle items and id lists
 * in place, sort taps arrive through an RxBus subscription, and Apply or Clear turn the current
 * selections into a filter or clear event.
 */
package com.belvitec.donki.features.screen.filter.discover

import adapter.FilterSortAdapter
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvitec.data.delegate.model.FilterItem
import com.belvitec.domain.model.auth.MetaData
import com.belvitec.domain.model.event.DiscoverFilterClearEvent
import com.belvitec.domain.model.event.DiscoverFilterEvent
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
import dialog.LoadingDialog
import me.kaede.tagview.Tag
import org.koin.android.ext.android.inject
import app.state.filter.DiscoverFilterViewState

/**
 * The view model is scoped to this fragment, and its view state drives render; all selection state
 * lives in the fields below and is kept only for the fragment instance's lifetime.
 */
class DiscoverFilterFragment : MviBottomSheetFragment<TagListBinding, DiscoverFilterViewModel, DiscoverFilterViewState>() {

    private var sortAdapter: FilterSortAdapter? = null

    private val settings: LoadingDialog by inject()
    private val languageUtils: LanguageUtils by inject()

    /**
     * Parallel to the chips in each tag group: a chip's click position is used directly as an
     * index into the matching list, so order must match the order bindMetaData added the tags.
     */
    private val sortItems = ArrayList<FilterItem>()
    private val outletItems = ArrayList<FilterItem>()
    private val promotionItems = ArrayList<FilterItem>()
    private val categoryItems = ArrayList<FilterItem>()

    /**
     * Sort ids are the strings "1", "2" and "3" built in updateSortList; "1" is the default that,
     * with no ids selected, makes Apply post a clear event instead of a filter.
     */
    private var selectedSortType: String? = "1"
    private var selectedOutletIds = ArrayList<String>()
    private var selectedPromotionIds = ArrayList<String>()
    private var selectedCategoryIds = ArrayList<String>()
    /**
     * Source for re-marking chips each time metadata arrives; it is read only in bindMetaData.
     */
    private var filterEvent: DiscoverFilterEvent? = DiscoverFilterEvent()

    companion object {
        // The three id lists are the event's own list objects, not copies, so later chip toggles
        // also change what filterEvent reports on the next metadata bind.
        fun newInstance(discoverFilterEvent: DiscoverFilterEvent): DiscoverFilterFragment {
            val fragment = DiscoverFilterFragment()
            fragment.filterEvent = discoverFilterEvent
            fragment.selectedOutletIds = discoverFilterEvent.selectedOutletIdList as ArrayList<String>? ?: ArrayList()
            fragment.selectedPromotionIds = discoverFilterEvent.selectedPromotionTypeList as ArrayList<String>? ?: ArrayList()
            fragment.selectedCategoryIds = discoverFilterEvent.selectedCategoryIdList as ArrayList<String>? ?: ArrayList()
            fragment.selectedSortType = discoverFilterEvent.selectedSortType.toString()
            return fragment
        }
    }

    /**
     * Each tag group's click position is forwarded with the binding so the handler can replace the
     * chip at that same position.
     */
    private fun bindClickListeners() {
        binding?.let { b ->
            b.image.setOnClickListener { onCloseClick(it) }
            b.textTwo.setOnClickListener { onClearClick(it) }
            b.button.setOnClickListener { onApplyClick(it) }
            b.tagTwo.setOnTagClickListener { position, tag -> onOutletTagClick(b, position, tag) }
            b.tagThree.setOnTagClickListener { position, tag -> onPromotionTagClick(b, position, tag) }
            b.tagOne.setOnTagClickListener { position, tag -> onCategoryTagClick(b, position, tag) }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Unlike Apply, Clear does not dismiss; the sheet stays open with defaults, and the refresh
     * re-runs bindMetaData against the reset filterEvent so every chip comes back unselected.
     */
    private fun onClearClick(view: View) {
        resetFilterState()
        updateSortList()
        viewModel.refresh()
        // Posted immediately, so listeners drop the filter even if the user then closes the sheet
        // without applying.
        EventBus.getInstance().post(DiscoverFilterClearEvent(true))
    }

    /**
     * Example: sort "2" with no chips selected posts DiscoverFilterEvent(2, [], [], []); sort "1"
     * with no chips posts DiscoverFilterClearEvent instead.
     */
    private fun onApplyClick(view: View) {
        if (selectedOutletIds.isEmpty() && selectedCategoryIds.isEmpty() && selectedPromotionIds.isEmpty() && selectedSortType == "1") {
            EventBus.getInstance().post(DiscoverFilterClearEvent(true))
        } else {
            // A null sort type, left by onSortItemClick when the tapped item is not selected,
            // falls back to 1 here.
            EventBus.getInstance().post(DiscoverFilterEvent(selectedSortType?.toInt() ?: 1, selectedOutletIds, selectedCategoryIds, selectedPromotionIds))
        }
        dismiss()
    }

    /**
     * The item's isSelected flag is flipped first and then decides which branch runs, so the id is
     * added only on the tap that selects and removed only on the tap that deselects.
     */
    private fun onOutletTagClick(binding: TagListBinding, position: Int, tag: Tag?) {
        outletItems[position].isSelected = !outletItems[position].isSelected

        if (outletItems[position].isSelected) {
            val tagNew = Tag(outletItems[position].name)
            tagNew.d = 16f
            tagNew.c = ContextCompat.getColor(activity as Context, R.color.chip_text_color)
            tagNew.n = ContextCompat.getDrawable(activity as Context, R.drawable.chip_pressed)
            tagNew.o = true
            // A freshly built Tag with the pressed drawable is passed to tagTwo at the tapped
            // position; the tag argument of the callback is not used.
            binding.tagTwo.i(position, tagNew)

            selectedOutletIds.add(outletItems[position].id)
        } else {
            val tagNew = Tag(outletItems[position].name)
            tagNew.d = 16f
            tagNew.c = ContextCompat.getColor(activity as Context, R.color.chip_text_color)
            tagNew.n = ContextCompat.getDrawable(activity as Context, R.drawable.chip_normal)
            binding.tagTwo.i(position, tagNew)

            // remove drops only the first matching id; the add/remove pairing above keeps at most
            // one copy per tap cycle.
            selectedOutletIds.remove(outletItems[position].id)
        }
    }

    /**
     * Same toggle-and-replace flow as onOutletTagClick, applied to promotionItems, tagThree and
     * selectedPromotionIds.
     */
    private fun onPromotionTagClick(binding: TagListBinding, position: Int, tag: Tag?) {
        promotionItems[position].isSelected = !promotionItems[position].isSelected

        if (promotionItems[position].isSelected) {
            val tagNew = Tag(promotionItems[position].name)
            tagNew.d = 16f
            tagNew.c = ContextCompat.getColor(activity as Context, R.color.chip_text_color)
            tagNew.n = ContextCompat.getDrawable(activity as Context, R.drawable.chip_pressed)
            tagNew.o = true
            binding.tagThree.i(position, tagNew)

            selectedPromotionIds.add(promotionItems[position].id)
        } else {
            val tagNew = Tag(promotionItems[position].name)
            tagNew.d = 16f
            tagNew.c = ContextCompat.getColor(activity as Context, R.color.chip_text_color)
            tagNew.n = ContextCompat.getDrawable(activity as Context, R.drawable.chip_normal)
            binding.tagThree.i(position, tagNew)

            selectedPromotionIds.remove(promotionItems[position].id)
        }
    }

    /**
     * Same toggle-and-replace flow as onOutletTagClick, applied to categoryItems, tagOne and
     * selectedCategoryIds.
     */
    private fun onCategoryTagClick(binding: TagListBinding, position: Int, tag: Tag?) {
        categoryItems[position].isSelected = !categoryItems[position].isSelected

        if (categoryItems[position].isSelected) {
            val tagNew = Tag(categoryItems[position].name)
            tagNew.d = 16f
            tagNew.c = ContextCompat.getColor(activity as Context, R.color.chip_text_color)
            tagNew.n = ContextCompat.getDrawable(activity as Context, R.drawable.chip_pressed)
            tagNew.o = true
            binding.tagOne.i(position, tagNew)

            selectedCategoryIds.add(categoryItems[position].id)
        } else {
            val tagNew = Tag(categoryItems[position].name)
            tagNew.d = 16f
            tagNew.c = ContextCompat.getColor(activity as Context, R.color.chip_text_color)
            tagNew.n = ContextCompat.getDrawable(activity as Context, R.drawable.chip_normal)
            binding.tagOne.i(position, tagNew)

            selectedCategoryIds.remove(categoryItems[position].id)
        }
    }

    private fun resetFilterState() {
        // Replacing filterEvent stops the refresh that follows from re-marking the old selections.
        // The new lists stop sharing objects with the event passed to newInstance and are shared
        // with the new event instead.
        selectedSortType = "1"
        selectedOutletIds = ArrayList()
        selectedPromotionIds = ArrayList()
        selectedCategoryIds = ArrayList()
        // Sort type 1 with three empty lists matches the state onApplyClick treats as no filter.
        filterEvent = DiscoverFilterEvent(1, selectedOutletIds, selectedCategoryIds, selectedPromotionIds)
    }

    /**
     * Runs when the dialog is shown; the sheet is forced expanded so the full list is visible
     * without dragging, and the !! throws if the design_bottom_sheet view is absent.
     */
    private fun onDialogShow(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Builds the vertical sort list once per view, with 8dp converted to pixels for item spacing,
     * then fills it from the current selectedSortType.
     */
    private fun setupRecyclerView() {
        binding?.let {
            it.recyclerList?.addItemDecoration(SpacingItemDecoration2(1, DimensionUtils.dpToPx(8, activity as Context), false))
            it.recyclerList?.setHasFixedSize(true)
            it.recyclerList?.isNestedScrollingEnabled = false

            it.recyclerList?.layoutManager = LinearLayoutManager(activity as Context, LinearLayoutManager.VERTICAL, false)
        }

        sortAdapter = FilterSortAdapter()
        binding?.recyclerList?.adapter = sortAdapter

        updateSortList()
    }

    /**
     * Called for every view state carrying metadata, so it can run several times; each call starts
     * by calling h() on all three tag groups before adding tags again.
     */
    private fun bindMetaData(data: MetaData) {
        binding?.let {
            it.tagTwo?.h()
            it.tagThree?.h()
            it.tagOne?.h()
        }

        // A null or empty outlet list hides the whole outlet row; otherwise the row is shown and
        // the items are rebuilt from the metadata order.
        data.outletByCurrentCountry.let {
            if (!it.isNullOrEmpty()) {
                binding?.let { b -> b.secondRow?.visibility = View.VISIBLE }

                // Items are recreated unselected, so only ids still present in filterEvent end up
                // marked, not earlier in-memory flags.
                outletItems.clear()
                it.forEach { outlet -> outletItems.add(FilterItem(outlet.outletId, outlet.outletName, false)) }

                // set selected
                val selectedIds = outletItems.map { filterItem -> filterItem.id }
                // Example: metadata ids [a, b, c] and filterEvent outlet ids [c, x] mark index 2
                // only; x has index -1 and is skipped, though it stays in the selected list and is
                // still posted on Apply.
                filterEvent?.selectedOutletIdList?.let { fea ->
                    if (fea.isNotEmpty()) {
                        fea.forEach { s ->
                            val index = selectedIds.indexOf(s)
                            if (index >= 0) outletItems[index].isSelected = true
                        }
                    }
                }

                // Selected items get the pressed drawable and o set to true, others the normal
                // drawable, matching what the tap handlers build.
                outletItems.forEach { filteredItem ->
                    val tag = Tag(filteredItem.name)
                    tag.d = 16f
                    tag.c = ContextCompat.getColor(activity as Context, R.color.chip_text_color)

                    if (filteredItem.isSelected) {
                        tag.o = true
                        tag.n = ContextCompat.getDrawable(activity as Context, R.drawable.chip_pressed)
                    } else {
                        tag.n = ContextCompat.getDrawable(activity as Context, R.drawable.chip_normal)
                    }

                    binding?.tagTwo?.c(tag)
                }
            } else {
                binding?.let { b -> b.secondRow?.visibility = View.GONE }
            }
        }

        // Same rebuild-and-mark steps as the outlet block, driven by promotionType, filterEvent's
        // promotion ids and thirdRow.
        data.promotionType.let {
            if (!it.isNullOrEmpty()) {
                binding?.let { b -> b.thirdRow?.visibility = View.VISIBLE }

                promotionItems.clear()
                it.forEach { promotionType -> promotionItems.add(FilterItem(promotionType.promotionId, promotionType.promotionName, false)) }

                // set selected
                val selectedIds = promotionItems.map { filterItem -> filterItem.id }
                filterEvent?.selectedPromotionTypeList?.let { fea ->
                    if (fea.isNotEmpty()) {
                        fea.forEach { s ->
                            val index = selectedIds.indexOf(s)
                            if (index >= 0) promotionItems[index].isSelected = true
                        }
                    }
                }

                promotionItems.forEach { filteredItem ->
                    val tag = Tag(filteredItem.name)
                    tag.d = 16f
                    tag.c = ContextCompat.getColor(activity as Context, R.color.chip_text_color)

                    if (filteredItem.isSelected) {
                        tag.o = true
                        tag.n = ContextCompat.getDrawable(activity as Context, R.drawable.chip_pressed)
                    } else {
                        tag.n = ContextCompat.getDrawable(activity as Context, R.drawable.chip_normal)
                    }

                    binding?.tagThree?.c(tag)
                }
            } else {
                binding?.let { b -> b.thirdRow?.visibility = View.GONE }
            }
        }

        // Same rebuild-and-mark steps as the outlet block, driven by rewardCategoriesType,
        // filterEvent's category ids and firstRow.
        data.rewardCategoriesType.let {
            if (!it.isNullOrEmpty()) {
                binding?.let { b -> b.firstRow?.visibility = View.VISIBLE }

                categoryItems.clear()
                it.forEach { rewardCategory -> categoryItems.add(FilterItem(rewardCategory.categoriesId, rewardCategory.categoriesName, false)) }

                // set selected
                val selectedIds = categoryItems.map { filterItem -> filterItem.id }
                filterEvent?.selectedCategoryIdList?.let { fea ->
                    if (fea.isNotEmpty()) {
                        fea.forEach { s ->
                            val index = selectedIds.indexOf(s)
                            if (index >= 0) categoryItems[index].isSelected = true
                        }
                    }
                }

                categoryItems.forEach { filteredItem ->
                    val tag = Tag(filteredItem.name)
                    tag.d = 16f
                    tag.c = ContextCompat.getColor(activity as Context, R.color.chip_text_color)

                    if (filteredItem.isSelected) {
                        tag.o = true
                        tag.n = ContextCompat.getDrawable(activity as Context, R.drawable.chip_pressed)
                    } else {
                        tag.n = ContextCompat.getDrawable(activity as Context, R.drawable.chip_normal)
                    }

                    binding?.tagOne?.c(tag)
                }
            } else {
                binding?.let { b -> b.firstRow?.visibility = View.GONE }
            }
        }
    }

    /**
     * Rebuilds the three fixed sort options in the current language each call, so Clear and view
     * setup both show localized labels and the current choice.
     */
    private fun updateSortList() {
        sortItems.clear()
        sortItems.add(FilterItem("1", languageUtils.getCurrentLanguageContent().filterSortLatest, true))
        sortItems.add(FilterItem("2", languageUtils.getCurrentLanguageContent().filterSortPriceHighToLow, false))
        sortItems.add(FilterItem("3", languageUtils.getCurrentLanguageContent().filterSortPriceLowToHight, false))

        // The id comparison ignores case; a null or empty sort type leaves only the default marks
        // from the constructors above.
        this.selectedSortType?.let {
            if (it.isNotEmpty()) {
                sortItems.forEach { filteredItem ->
                    if (filteredItem.id.equals(it, ignoreCase = true)) {
                        sortItems[sortItems.indexOf(filteredItem)].isSelected = true
                    }
                }
            }
        }

        // The adapter receives both the list and the chosen id; updateSelected is called
        // separately, as onSortItemClick does.
        sortAdapter?.setItems(sortItems, selectedSortType)
        sortAdapter?.updateSelected(selectedSortType)
    }

    override fun createViewModel() =
        ViewModelProvider(this).get(DiscoverFilterViewModel::class.java)

    override fun createBinding(parent: ViewGroup?) =
        TagListBinding.inflate(layoutInflater, parent, false)

    /**
     * One state may carry both an error and metadata; the error is logged and toasted, then the
     * metadata is still bound.
     */
    override fun render(viewState: DiscoverFilterViewState) {
        viewState.showError?.let {
            it.printStackTrace()
            showToast(it.message.toString())
        }
        viewState.getMetaData?.let {
            bindMetaData(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        bindClickListeners()
    }

    /**
     * The show listener is set here rather than in onViewCreated because the dialog must exist
     * before it is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { di ->
            onDialogShow(di)
        }

        return dialog
    }

    /**
     * Invoked through the RxBus annotation rather than a direct listener, so it runs only while
     * this fragment is subscribed to the bus.
     */
    @Subscribe
    fun onSortItemClick(sortItemClickEvent: SortItemClickEvent) {
        // The id is set first so the adapter can be told which item was tapped before
        // selectedSortType is recomputed below.
        selectedSortType = sortItemClickEvent.id
        sortAdapter?.updateSelected(selectedSortType)
        // keep the sort id only while the tapped item is still selected
        selectedSortType = if (sortItems[sortItemClickEvent.position].isSelected) sortItems[sortItemClickEvent.position].id else null
    }

    /**
     * The refresh runs on every start, so returning to the sheet reloads metadata and rebuilds the
     * chips via render and bindMetaData.
     */
    override fun onStart() {
        super.onStart()
        bindTexts()
        if (dialog != null) {
            // The sheet container is stretched to full height in addition to the expanded state
            // set when the dialog is shown.
            dialog!!.findViewById<View>(R.id.design_bottom_sheet)?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        viewModel.refresh()
    }

    /**
     * Every visible label comes from the current language content and is re-applied on each start,
     * so a language change shows on the next opening.
     */
    private fun bindTexts() {
        binding?.let {
            it.textTwo.text = languageUtils.getCurrentLanguageContent().filterClearAction
            it.textSix.text = languageUtils.getCurrentLanguageContent().filterScreenTitle
            it.textFive.text = languageUtils.getCurrentLanguageContent().filterSortTitle
            it.textThree.text = languageUtils.getCurrentLanguageContent().filterTitle
            it.textFour.text = languageUtils.getCurrentLanguageContent().filterOutlets
            it.textSeven.text = languageUtils.getCurrentLanguageContent().filterType
            it.textOne.text = languageUtils.getCurrentLanguageContent().filterCategory
            it.button.text = languageUtils.getCurrentLanguageContent().filterApplyAction
        }
    }
}
