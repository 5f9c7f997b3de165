/*
 * Shows coupons and stamps as two pages of a ViewPager2 linked to a TabLayout whose tabs use
 * custom views, and keeps each tab's icon, title font, title visibility and indicator arrow in
 * step with the selected page and the app bar's collapse state. newInstance stores the start tab
 * and the two arrow flags before any view exists. onViewCreated runs setupTabs, which builds both
 * tab views from that state, attaches the mediator, registers the page and offset listeners and
 * then moves to the start page. The page callback and the offset listener share selectedTab, the
 * flags and collapsed with updateCouponsTab and updateStampsTab. binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.belvitec.donki.features.screen.wallet

import analytics.AnalyticsTracker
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
import com.belvitec.donki.features.screen.discover.DiscoverPagerAdapter
import com.belvitec.donki.features.screen.wallet.coupons.CouponsFragment
import com.belvitec.donki.features.screen.wallet.history.WalletHistoryActivity
import com.belvitec.donki.features.screen.wallet.stamps.StampsFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.FragmentWalletBinding
import kotlin.math.abs
import org.koin.android.ext.android.inject
import app.network.ApiServices as AppService
import app.session.HomeMemberStatusStore as SessionManager

class WalletFragment : Fragment() {
    private val appService: AppService by inject()
    private val analytics: AnalyticsTracker by inject()
    private val session: SessionManager by inject()
    private val languageUtils: LanguageUtils by inject()

    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through a safe
     * call.
     */
    private var binding: FragmentWalletBinding? = null

    /**
     * Pager position to open first; the page callback overwrites it with each newly selected page.
     */
    private var selectedTab: Int = 0
    /**
     * These two flags decide whether each tab shows its indicator arrow; updateTabSelection clears
     * a flag when its own page is selected.
     */
    private var couponsSelected: Boolean = false
    private var stampsSelected: Boolean = false

    private lateinit var adapter: DiscoverPagerAdapter

    /**
     * Both fonts are loaded in setupTabs and stay null until then.
     */
    private var selectedTypeface: Typeface? = null
    private var unselectedTypeface: Typeface? = null

    // True while the app bar is fully collapsed; tab titles and indicators are hidden then
    private var collapsed: Boolean = false

    companion object {
        /**
         * These values match the pager positions that follow from the order of addFragment calls
         * in setupTabs.
         */
        val COUPONS_TAB = 0

        val STAMPS_TAB = 1

        fun couponsTab() = COUPONS_TAB

        fun stampsTab() = STAMPS_TAB

        /**
         * The values go straight into fields, not into fragment arguments, and setupTabs reads
         * them when the view is built.
         */
        fun newInstance(selectedTab: Int, couponsSelected: Boolean, stampsSelected: Boolean): WalletFragment {
            val fragment = WalletFragment()
            fragment.selectedTab = selectedTab
            fragment.couponsSelected = couponsSelected
            fragment.stampsSelected = stampsSelected
            return fragment
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWalletBinding.inflate(layoutInflater,container,false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen name to analytics on every resume.
        analytics.setCurrentScreen(requireActivity(), "rewardsDwallet", null)
    }

    override fun onStart() {
        super.onStart()
        // The title is read from the current language content on every start.
        setMyWalletTitle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
        bindHistoryClick()
    }

    private fun bindHistoryClick() {
        binding?.btnHistory?.setOnClickListener {
            WalletHistoryActivity.launch(activity as Context)
        }
    }

    private fun setMyWalletTitle() {
        binding?.tvMyWallet?.text = languageUtils.getCurrentLanguageContent().mydWallet
    }

    private fun setupTabs() {
        selectedTypeface = ResourcesCompat.getFont(activity as Context, R.font.nunito_sans_bold)
        unselectedTypeface = ResourcesCompat.getFont(activity as Context, R.font.nunito_sans_regular)

        // Page order fixes the tab positions: coupons at 0 and stamps at 1, which the mediator and
        // updateTabSelection rely on.
        adapter = DiscoverPagerAdapter(childFragmentManager, lifecycle)
        adapter.addFragment(CouponsFragment.FACTORY.newInstance(), "MyCoupons")
        adapter.addFragment(StampsFragment.create(), "MyStamps")

        binding?.viewPager?.adapter = adapter

        // Inflated with no parent, so the tab view is added to the TabLayout later through
        // tab.customView.
        val couponsTab = LayoutInflater.from(context).inflate(
            R.layout.layout_tab_item,
            null
        )
        val couponsArrow = couponsTab.findViewById<ImageView>(R.id.ivIndicator)!!
        val couponsTitle = couponsTab.findViewById<TextView>(R.id.tvTitle)!!
        if(selectedTab == COUPONS_TAB) {
            couponsTab.findViewById<ImageView>(R.id.rlImageContainer)!!.setImageResource(R.drawable.ic_myvouchers_yellow)
            couponsTitle.typeface = selectedTypeface
        }
        else {
            couponsTab.findViewById<ImageView>(R.id.rlImageContainer)!!.setImageResource(R.drawable.ic_myvouchers_black)
            couponsTitle.typeface = unselectedTypeface
        }
        // The collapsed block below can override this: while collapsed, the title and arrow are
        // hidden whatever the flag says.
        if(couponsSelected)
            couponsArrow.visibility = View.VISIBLE
        else
            couponsArrow.visibility = View.GONE
        couponsTitle.text = languageUtils.getCurrentLanguageContent().myCouponsTitle

        if(collapsed) {
            couponsArrow.visibility = View.GONE
            couponsTitle.visibility = View.GONE
        }
        else {
            couponsTitle.visibility = View.VISIBLE
            if(couponsSelected) couponsArrow.visibility = View.VISIBLE else couponsArrow.visibility = View.GONE
        }

        val stampsTab = LayoutInflater.from(context).inflate(
            R.layout.layout_tab_item,
            null
        )
        val stampsTitle = stampsTab.findViewById<TextView>(R.id.tvTitle)!!
        val stampsArrow = stampsTab.findViewById<ImageView>(R.id.ivIndicator)!!
        if(selectedTab == STAMPS_TAB) {
            stampsTab.findViewById<ImageView>(R.id.rlImageContainer)!!.setImageResource(R.drawable.ic_stamps_yellow)
            stampsTitle.typeface = selectedTypeface
        }
        else {
            stampsTab.findViewById<ImageView>(R.id.rlImageContainer)!!.setImageResource(R.drawable.ic_stamps_black)
            stampsTitle.typeface = unselectedTypeface
        }
        if(stampsSelected)
            stampsArrow.visibility = View.VISIBLE
        else
            stampsArrow.visibility = View.GONE
        stampsTitle.text = languageUtils.getCurrentLanguageContent().myStampsTitle

        if(collapsed) {
            stampsTitle.visibility = View.GONE
            stampsArrow.visibility = View.GONE
        }
        else {
            stampsTitle.visibility = View.VISIBLE
            if(stampsSelected) stampsArrow.visibility = View.VISIBLE else stampsArrow.visibility = View.GONE
        }

        // attach calls this lambda once per page; any position other than 0 or 1 would keep the
        // default tab view.
        binding?.let {
            TabLayoutMediator(
                it.tabLayout, it.viewPager
            ) { tab, position ->
                when (position) {
                    0 -> {
                        tab.customView = couponsTab
                    }
                    1 -> {
                        tab.customView = stampsTab
                    }
                }
            }.attach()
        }

        // Each page change records the position and redraws both tabs, with the chosen one in the
        // bold font and yellow icon.
        binding?.viewPager?.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                selectedTab = position
                updateTabSelection(position)
            }
        })

        // verticalOffset runs from 0 when expanded to minus totalScrollRange when fully collapsed.
        // With a range of 200, an offset of -200 gives 200 - 200 = 0, so the tab is collapsed;
        // -150 gives 50, so it is expanded. Only the titles change here, and arrows keep their
        // state until the next tab update. The casts need both tabs to have custom views with a
        // RelativeLayout root.
        binding?.appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val couponsTab = binding?.tabLayout?.getTabAt(0)
            val customView = couponsTab?.customView as RelativeLayout
            val title = customView.findViewById<TextView>(R.id.tvTitle)!!

            var stampsTab = binding?.tabLayout?.getTabAt(1)
            val stampsTabView = stampsTab?.customView as RelativeLayout
            val title2 = stampsTabView.findViewById<TextView>(R.id.tvTitle)!!

            if(abs(verticalOffset)-appBarLayout.totalScrollRange==0) {
                collapsed = true
                title.visibility = View.GONE
                title2.visibility = View.GONE
            }
            else {
                collapsed = false
                title.visibility = View.VISIBLE
                title2.visibility = View.VISIBLE
            }
        })

        // This runs after the callback is registered, so a move to another page goes through
        // onPageSelected and updateTabSelection.
        binding?.viewPager?.setCurrentItem(selectedTab)
    }

    /**
     * selected chooses the font and icon; the arrow follows couponsSelected unless collapsed hides
     * it with the title.
     */
    private fun updateCouponsTab(selected: Boolean) {
        val couponsTab = binding?.tabLayout?.getTabAt(0)
        val customView = couponsTab?.customView as RelativeLayout
        val title = customView.findViewById<TextView>(R.id.tvTitle)!!
        val icon = customView.findViewById<ImageView>(R.id.rlImageContainer)!!
        val arrow = customView.findViewById<ImageView>(R.id.ivIndicator)!!

        if(selected) {
            title.typeface = selectedTypeface
            icon.setImageResource(R.drawable.ic_myvouchers_yellow)
        } else {
            title.typeface = unselectedTypeface
            icon.setImageResource(R.drawable.ic_myvouchers_black)
        }

        if(couponsSelected) arrow.visibility = View.VISIBLE else arrow.visibility = View.GONE
        if(collapsed) {
            title.visibility = View.GONE
            arrow.visibility = View.GONE
        } else {
            title.visibility = View.VISIBLE
            if(couponsSelected) arrow.visibility = View.VISIBLE else arrow.visibility = View.GONE
        }
    }

    /**
     * Same pattern as updateCouponsTab for tab 1: selected sets the font and icon, stampsSelected
     * sets the arrow, and collapsed hides both the title and the arrow.
     */
    private fun updateStampsTab(selected: Boolean) {
        val stampsTab = binding?.tabLayout?.getTabAt(1)
        val customView = stampsTab?.customView as RelativeLayout
        val title = customView.findViewById<TextView>(R.id.tvTitle)!!
        val icon = customView.findViewById<ImageView>(R.id.rlImageContainer)!!
        val arrow = customView.findViewById<ImageView>(R.id.ivIndicator)!!

        if(selected) {
            title.typeface = selectedTypeface
            icon.setImageResource(R.drawable.ic_stamps_yellow)
        } else {
            title.typeface = unselectedTypeface
            icon.setImageResource(R.drawable.ic_stamps_black)
        }

        if(stampsSelected) arrow.visibility = View.VISIBLE else arrow.visibility = View.GONE
        if(collapsed) {
            title.visibility = View.GONE
            arrow.visibility = View.GONE
        } else {
            title.visibility = View.VISIBLE
            if(stampsSelected) arrow.visibility = View.VISIBLE else arrow.visibility = View.GONE
        }
    }

    /**
     * The selected page's flag is cleared before the redraw, so its arrow goes away, while the
     * other tab keeps its flag. For example, newInstance(1, true, true) opening on stamps clears
     * stampsSelected and hides the stamps arrow, and the coupons arrow stays until coupons is
     * selected.
     */
    private fun updateTabSelection(position: Int) {
        when (position) {
            0 -> {
                if(couponsSelected) couponsSelected = false
                updateCouponsTab(true)
                updateStampsTab(false)
            }
            1 -> {
                if(stampsSelected) stampsSelected = false
                updateCouponsTab(false)
                updateStampsTab(true)
            }
        }
    }
}
