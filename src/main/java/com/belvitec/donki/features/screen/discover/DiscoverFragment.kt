/*
 * Hosts a three-page pager (happenings, promotions, recipes) under an app bar, with hand-built tab
 * views whose icon, font weight and title visibility it keeps in sync. setupTabs, run from
 * onViewCreated, builds the pager adapter and the three custom tab views, hands the views to a
 * TabLayoutMediator by position, and registers two listeners. Page changes go through selectTab to
 * the per-tab state setters, and app-bar offset changes go through updateTabsOnScroll. Both paths
 * share isAppBarCollapsed, which decides whether tab titles are shown, so a selection change keeps
 * titles hidden while the bar is collapsed.
 */
package com.belvitec.donki.features.screen.discover

import app.analytics.AnalyticsTracker
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.discover.happenings.HappeningsFragment
import com.belvitec.donki.features.screen.discover.promotion.PromotionFragment
import com.belvitec.donki.features.screen.discover.recipes.RecipesFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.TabPagerBinding
import kotlin.math.abs
import org.koin.android.ext.android.inject

class DiscoverFragment : Fragment() {
    /**
     * Resolved from Koin on first access and used only in onResume to report the screen name.
     */
    private val analytics: AnalyticsTracker by inject()
    private val languageUtils: LanguageUtils by inject()
    /**
     * Set through newInstance and forwarded to each child page's newInstance.
     */
    private var isFirstVisit: Boolean = true
    /**
     * Written by updateTabsOnScroll and read by setupTabs and each tab state setter; true hides
     * every tab title. It lives on the fragment rather than the view, so it outlasts onDestroyView
     * and the next setupTabs starts the titles in the last recorded state.
     */
    private var isAppBarCollapsed = false
    private var isTabSelectPending = false
    private var selectedPosition = 0
    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared so the fragment holds no
     * views after they are destroyed.
     */
    private var binding: TabPagerBinding? = null
    private lateinit var adapter: DiscoverPagerAdapter
    /**
     * Loaded in setupTabs; bold marks the selected tab's title and regular marks the others.
     */
    private var boldTypeface: Typeface? = null
    private var regularTypeface: Typeface? = null

    companion object {
        /**
         * Sets the fields directly on the new instance; they are not stored in the fragment's
         * arguments Bundle.
         */
        fun newInstance(isFirstVisit: Boolean): DiscoverFragment {
            val fragment = DiscoverFragment()
            fragment.isFirstVisit = isFirstVisit
            fragment.isTabSelectPending = true
            return fragment
        }
        /**
         * Maps a pager position to its prebuilt tab view. Positions outside 0 to 2 leave the tab
         * with no custom view, while the casts in updateTabsOnScroll and the state setters need a
         * custom view at tabs 0, 1 and 2.
         */
        private fun bindTabView(
            happeningsTab: View,
            promotionsTab: View,
            recipesTab: View,
            tab: TabLayout.Tab,
            position: Int,
        ) {
            when (position) {
                0 -> tab.customView = happeningsTab
                1 -> tab.customView = promotionsTab
                2 -> tab.customView = recipesTab
            }
        }

        /**
         * Lives in the companion, so it takes the fragment explicitly to record the collapse flag.
         * It expects tabs 0, 1 and 2 to carry RelativeLayout custom views that hold a tv_title
         * TextView.
         */
        private fun updateTabsOnScroll(
            binding: TabPagerBinding,
            fragment: DiscoverFragment,
            appBarLayout: AppBarLayout,
            verticalOffset: Int,
        ) {
            val tabHappenings =
                (binding.tabLayout.getTabAt(0)?.customView as RelativeLayout).findViewById<View>(
                    R.id.tv_title,
                ) as TextView

            val tabPromotions =
                (binding.tabLayout.getTabAt(1)?.customView as RelativeLayout).findViewById<View>(
                    R.id.tv_title,
                ) as TextView

            val tabRecipes =
                (binding.tabLayout.getTabAt(2)?.customView as RelativeLayout).findViewById<View>(
                    R.id.tv_title,
                ) as TextView

            // The bar counts as collapsed only when scrolled its full range: with totalScrollRange
            // 300, offset -300 gives 0 and hides the titles, while -299 gives 1 and shows them.
            // The icons stay visible either way.
            if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                // Collapsed
                fragment.isAppBarCollapsed = true
                tabHappenings.visibility = View.GONE
                tabPromotions.visibility = View.GONE
                tabRecipes.visibility = View.GONE
            } else {
                // Not collapsed
                fragment.isAppBarCollapsed = false
                tabHappenings.visibility = View.VISIBLE
                tabPromotions.visibility = View.VISIBLE
                tabRecipes.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflates with the fragment's own layoutInflater rather than the passed inflater, without
        // attaching to container.
        binding = TabPagerBinding.inflate(layoutInflater, container, false)
        return binding?.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    /**
     * Reports the screen on every resume, including returns from other screens, not only when the
     * fragment is first created.
     */
    override fun onResume() {
        super.onResume()

        // Analytics :: Screen
        analytics.setCurrentScreen(requireActivity(), "discoverListing", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        setupTabs()
    }

    private fun setupListeners() {}

    /**
     * Every binding access here is null-safe, so with a null binding the title, pager adapter and
     * listeners are skipped while the tab views are still inflated.
     */
    private fun setupTabs() {
        binding?.titleText?.text = languageUtils.getCurrentLanguageContent().discoverTitle

        // The cast of activity to Context throws if the fragment is detached, so this must run
        // while it is attached.
        boldTypeface = ResourcesCompat.getFont(activity as Context, R.font.manrope_bold)
        regularTypeface = ResourcesCompat.getFont(activity as Context, R.font.manrope_regular)

        // Pages are created once per view creation, and their add order fixes positions 0, 1 and
        // 2, which must match bindTabView and the getTabAt indexes used by the tab code.
        adapter = DiscoverPagerAdapter(childFragmentManager, lifecycle).apply {
            addFragment(HappeningsFragment.newInstance(isFirstVisit), "Happenings")
            addFragment(PromotionFragment.newInstance(isFirstVisit), "Promotions")
            addFragment(RecipesFragment.newInstance(isFirstVisit), "Recipes")
        }

        // The adapter must be set before TabLayoutMediator.attach, which throws if the pager has
        // no adapter.
        binding?.viewPager?.adapter = adapter

        /* Happenings Tabs */
        val happeningsTab = LayoutInflater.from(context).inflate(R.layout.tab_icon_view, null)
        (happeningsTab.findViewById<View>(R.id.tv_icon) as ImageView).setImageResource(R.drawable.ic_tab_happenings_selected)
        // Happenings starts with the selected icon and bold title to match the pager opening on
        // position 0; the other two tabs start unselected with regular titles.
        val title = happeningsTab.findViewById<View>(R.id.tv_title) as TextView
        title.text = languageUtils.getCurrentLanguageContent().happeningsTitle
        title.typeface = boldTypeface
        // Applies the stored collapse state so a recreated view matches the app bar's last
        // recorded position.
        if (isAppBarCollapsed) {
            title.visibility = View.GONE
        } else {
            title.visibility = View.VISIBLE
        }

        /* Promotions Tabs */
        val promotionsTab = LayoutInflater.from(context).inflate(R.layout.tab_icon_view, null)
        (promotionsTab.findViewById<View>(R.id.tv_icon) as ImageView).setImageResource(R.drawable.ic_tab_promotions)
        val promotionsTitle = promotionsTab.findViewById<View>(R.id.tv_title) as TextView
        promotionsTitle.text = languageUtils.getCurrentLanguageContent().promotionsTitle
        promotionsTitle.typeface = regularTypeface
        if (isAppBarCollapsed) {
            promotionsTitle.visibility = View.GONE
        } else {
            promotionsTitle.visibility = View.VISIBLE
        }

        /* Recipes Tabs */
        val recipesTab = LayoutInflater.from(context).inflate(R.layout.tab_icon_view, null)
        (recipesTab.findViewById<View>(R.id.tv_icon) as ImageView).setImageResource(R.drawable.ic_tab_recipes)
        val recipesTitle = recipesTab.findViewById<View>(R.id.tv_title) as TextView
        recipesTitle.text = languageUtils.getCurrentLanguageContent().recipes
        recipesTitle.typeface = regularTypeface
        if (isAppBarCollapsed) {
            recipesTitle.visibility = View.GONE
        } else {
            recipesTitle.visibility = View.VISIBLE
        }

        binding?.let {
            // The mediator creates one tab per page, and bindTabView attaches the matching
            // prebuilt view to each by position.
            TabLayoutMediator(
                it.tabLayout,
                it.viewPager,
            ) { tab, position ->
                bindTabView(happeningsTab, promotionsTab, recipesTab, tab, position)
            }.attach()

            // Each page change restyles all three tabs through selectTab.
            it.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    selectedPosition = position
                    selectTab(position)
                }
            })

            // Inside let, this is still the fragment because let's lambda has no receiver, and it
            // is the binding whose tabs get updated.
            it.appBarLayout.addOnOffsetChangedListener(
                AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                    updateTabsOnScroll(it, this, appBarLayout, verticalOffset)
                },
            )
        }
    }

    /**
     * Exactly one tab is made active for positions 0 to 2; any other position changes nothing.
     */
    private fun selectTab(position: Int) {
        when (position) {
            0 -> {
                setHappeningsTabState(true)
                setPromotionsTabState(false)
                setRecipesTabState(false)
            }
            1 -> {
                setHappeningsTabState(false)
                setPromotionsTabState(true)
                setRecipesTabState(false)
            }
            2 -> {
                setHappeningsTabState(false)
                setPromotionsTabState(false)
                setRecipesTabState(true)
            }
        }
    }

    /**
     * Reapplies title visibility on every call because selection changes run apart from the scroll
     * listener and must not re-show titles hidden by a collapse. Throws if the binding is null or
     * tab 0 has no RelativeLayout custom view.
     */
    private fun setHappeningsTabState(isActive: Boolean) {
        val tabHappeningsView = binding?.tabLayout?.getTabAt(0)?.customView as RelativeLayout
        val tabHappenings = tabHappeningsView.findViewById<View>(R.id.tv_title) as TextView
        val tabHappeningsIcon = tabHappeningsView.findViewById<View>(R.id.tv_icon) as ImageView
        if (isActive) {
            tabHappenings.typeface = boldTypeface
            tabHappeningsIcon.setImageResource(R.drawable.ic_tab_happenings_selected)
        } else {
            tabHappenings.typeface = regularTypeface
            tabHappeningsIcon.setImageResource(R.drawable.ic_tab_happenings)
        }
        if (isAppBarCollapsed) {
            tabHappenings.visibility = View.GONE
        } else {
            tabHappenings.visibility = View.VISIBLE
        }
    }

    /**
     * Same pattern as the happenings setter, applied to tab 1 with the promotions icons.
     */
    private fun setPromotionsTabState(isActive: Boolean) {
        val tabPromotionsView = binding?.tabLayout?.getTabAt(1)?.customView as RelativeLayout
        val tabPromotions = tabPromotionsView.findViewById<View>(R.id.tv_title) as TextView
        val tabPromotionsIcon = tabPromotionsView.findViewById<View>(R.id.tv_icon) as ImageView
        if (isActive) {
            tabPromotions.typeface = boldTypeface
            tabPromotionsIcon.setImageResource(R.drawable.ic_tab_promotions_selected)
        } else {
            tabPromotions.typeface = regularTypeface
            tabPromotionsIcon.setImageResource(R.drawable.ic_tab_promotions)
        }
        if (isAppBarCollapsed) {
            tabPromotions.visibility = View.GONE
        } else {
            tabPromotions.visibility = View.VISIBLE
        }
    }

    /**
     * Same pattern applied to tab 2 with the recipes icons.
     */
    private fun setRecipesTabState(isActive: Boolean) {
        val tabRecipesView = binding?.tabLayout?.getTabAt(2)?.customView as RelativeLayout
        val tabRecipes = tabRecipesView.findViewById<View>(R.id.tv_title) as TextView
        val tabRecipesIcon = tabRecipesView.findViewById<View>(R.id.tv_icon) as ImageView
        if (isActive) {
            tabRecipes.typeface = boldTypeface
            tabRecipesIcon.setImageResource(R.drawable.ic_tab_recipes_selected)
        } else {
            tabRecipes.typeface = regularTypeface
            tabRecipesIcon.setImageResource(R.drawable.ic_tab_recipes)
        }
        if (isAppBarCollapsed) {
            tabRecipes.visibility = View.GONE
        } else {
            tabRecipes.visibility = View.VISIBLE
        }
    }
}
