/*
 * Shows the wallet history screen as two swipeable pages, coupons then stamps, under a tab bar
 * whose tabs use custom icon-and-title views. onCreate inflates the binding and calls setupPager,
 * which builds the pages, tabs, a page-change callback and an app bar offset listener. Those
 * callbacks restyle the tabs as the user swipes or scrolls. mAppBarCollapsed is shared state: the
 * offset listener writes it, and every tab update reads it to decide whether titles are hidden.
 * The title is bound in onStart, and the screen is reported to analytics in onResume.
 */
package com.belvitec.donki.features.screen.wallet.history

import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.discover.DiscoverPagerAdapter
import com.belvitec.donki.features.screen.wallet.history.stamp.StampHistoryFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.ActivityWalletHistoryBinding
import org.koin.android.ext.android.inject
import kotlin.math.abs

internal class WalletHistoryActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWalletHistoryBinding
    private val analytics: AnalyticsTracker by inject()
    private val languageUtils: LanguageUtils by inject()
    private lateinit var pagerAdapter: DiscoverPagerAdapter
    /**
     * The page-change callback writes the last selected page index here.
     */
    private var currentPage = 0
    private var mSelectedTypeface: Typeface? = null
    private var mUnselectedTypeface: Typeface? = null
    /**
     * True while the app bar is fully scrolled away; tab titles stay hidden while it holds.
     */
    private var mAppBarCollapsed = false

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, WalletHistoryActivity::class.java)

            context.startActivity(intent)

        }
    }



    private fun bindTitle() {
        binding.title.text = languageUtils.currentLanguageContent.historyTitle
    }

    private fun setupPager() {
        mSelectedTypeface = ResourcesCompat.getFont(this, R.font.nunito_sans_bold)
        mUnselectedTypeface = ResourcesCompat.getFont(this, R.font.nunito_sans_regular)
        pagerAdapter = DiscoverPagerAdapter(supportFragmentManager, lifecycle)
        // Insertion order fixes the page indexes: coupons are page 0 and stamps page 1. The tab
        // mediator, updateCouponsTab and updateStampsTab all rely on this.
        pagerAdapter.addFragment(WalletHistoryFragment.create(), "MyCouponsHistory")
        pagerAdapter.addFragment(StampHistoryFragment.newInstance(), "MyStampsHistory")

        binding.viewPager.adapter = pagerAdapter
        // using tab view
        val mtlTab1 = LayoutInflater.from(this@WalletHistoryActivity).inflate(R.layout.item_tab_icon, null)
        // Both tab views start with the active icon and the bold typeface. They change only when
        // onPageSelected runs updateTabIcons.
        val ivTab1 = mtlTab1.findViewById<ImageView>(R.id.image)!!
        // tab icon
        ivTab1.setImageResource(R.drawable.ic_my_rewards_active)
        val tabTitle1 = mtlTab1.findViewById<TextView>(R.id.title)!!
        tabTitle1.setTypeface(mSelectedTypeface)
        tabTitle1.text = languageUtils.currentLanguageContent.myCouponsTitle
        // hide/show tab title
        if (mAppBarCollapsed) {
            tabTitle1.setVisibility(View.GONE)
        } else {
            tabTitle1.setVisibility(View.VISIBLE)
        }

        val mtlTab2 = LayoutInflater.from(this@WalletHistoryActivity).inflate(R.layout.item_tab_icon, null)
        val ivTab2 = mtlTab2.findViewById<ImageView>(R.id.image)!!
        // tab icon
        ivTab2.setImageResource(R.drawable.ic_my_stamps_active)
        val tabTitle2 = mtlTab2.findViewById<TextView>(R.id.title)!!
        tabTitle2.setTypeface(mSelectedTypeface)
        tabTitle2.text = languageUtils.currentLanguageContent.myStampsTitle
        // hide/show tab title
        if (mAppBarCollapsed) {
            tabTitle2.setVisibility(View.GONE)
        } else {
            tabTitle2.setVisibility(View.VISIBLE)
        }

        // The mediator asks for each tab by position. Only positions 0 and 1 get a custom view,
        // matching the two fragments added above.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
            when (position) {
                0 -> tab.customView = mtlTab1
                    1 -> tab.customView = mtlTab2
            }

        }.attach()

        // Each page selection records the index and restyles both tabs. For example, swiping to
        // page 1 gives coupons the normal icon and regular font, and gives stamps the active icon
        // and bold font.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setCurrentPage(position)
                refreshTabs(position)
            }
        })

        // The RelativeLayout casts and !! require both tabs to already carry the custom views set
        // by the mediator. A missing tab or a different root view would throw.
        binding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->

            val tabCustomView1: RelativeLayout = binding.tabLayout.getTabAt(0)?.customView as RelativeLayout
            val tabSelectedTitle1 = tabCustomView1.findViewById<TextView>(R.id.title)!!
            val tabCustomView2: RelativeLayout = binding.tabLayout.getTabAt(1)?.customView as RelativeLayout
            val tabSelectedTitle2 = tabCustomView2.findViewById<TextView>(R.id.title)!!

            // verticalOffset is zero or negative as the bar scrolls up. The bar counts as
            // collapsed only when the offset's magnitude equals totalScrollRange. For example,
            // offset -200 with range 200 gives 0 and hides both titles, while -150 gives -50 and
            // shows them.
            if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                mAppBarCollapsed = true
                // hide title
                tabSelectedTitle1.visibility = View.GONE
                tabSelectedTitle2.visibility = View.GONE
            } else {
                mAppBarCollapsed = false
                // show title
                tabSelectedTitle1.visibility = View.VISIBLE
                tabSelectedTitle2.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Sets tab 0's typeface and icon from isSelected. It then reapplies the collapsed-state
     * visibility, so a restyle never shows a title that the app bar listener hid.
     */
    private fun updateCouponsTab(isSelected: Boolean) {
        val tabCustomView: RelativeLayout = binding.tabLayout.getTabAt(0)?.customView as RelativeLayout
        val tabSelectedTitle = tabCustomView.findViewById<TextView>(R.id.title)!!
        val tabSelectedImage = tabCustomView.findViewById<ImageView>(R.id.image)!!
        if (isSelected) {
            tabSelectedTitle.setTypeface(mSelectedTypeface)
            tabSelectedImage.setImageResource(R.drawable.ic_my_rewards_active)
        } else {
            tabSelectedTitle.setTypeface(mUnselectedTypeface)
            tabSelectedImage.setImageResource(R.drawable.ic_my_rewards_normal)
        }
        // hide/show tab title if appbar is collapsed
        if (mAppBarCollapsed) {
            tabSelectedTitle.visibility = View.GONE
        } else {
            tabSelectedTitle.visibility = View.VISIBLE
        }
    }

    /**
     * Mirrors updateCouponsTab for tab 1, using the stamp icons.
     */
    private fun updateStampsTab(isSelected: Boolean) {
        val tabCustomView: RelativeLayout = binding.tabLayout.getTabAt(1)?.customView as RelativeLayout
        val tabSelectedTitle = tabCustomView.findViewById<TextView>(R.id.title)!!
        val tabSelectedImage = tabCustomView.findViewById<ImageView>(R.id.image)!!
        if (isSelected) {
            tabSelectedTitle.setTypeface(mSelectedTypeface)
            tabSelectedImage.setImageResource(R.drawable.ic_my_stamps_active)
        } else {
            tabSelectedTitle.setTypeface(mUnselectedTypeface)
            tabSelectedImage.setImageResource(R.drawable.ic_my_stamps_normal)
        }
        // hide/show tab title if appbar is collapsed
        if (mAppBarCollapsed) {
            tabSelectedTitle.visibility = View.GONE
        } else {
            tabSelectedTitle.visibility = View.VISIBLE
        }
    }

    /**
     * Any index other than 0 or 1 leaves both tabs unchanged.
     */
    private fun updateTabIcons(selectedPageIndex: Int) {
        when (selectedPageIndex) {
            0 -> {
                updateCouponsTab(true)
                updateStampsTab(false)
            }
            1 -> {
                updateCouponsTab(false)
                updateStampsTab(true)
            }
        }
    }

    private fun setCurrentPage(position: Int) {
        currentPage = position
    }

    private fun refreshTabs(position: Int) {
        updateTabIcons(position)

    }

    private fun setupBackButton() {


    with(binding){
        // The back button finishes this activity.
        backButton.setOnClickListener(::closeScreen)
    }

    }

    private fun closeScreen(view: View) {
        finish()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupPager()
        setupBackButton()

    }

    override fun onResume() {
        super.onResume()

        // The screen is logged on every resume, so returning to this activity reports it again.
        analytics.setCurrentScreen(this, "rewardsDwalletHistory", javaClass.simpleName)

    }

    override fun onStart() {
        super.onStart()
        // Binding in onStart reapplies the title from the current language content each time the
        // activity becomes visible.
        bindTitle()
    }
}
