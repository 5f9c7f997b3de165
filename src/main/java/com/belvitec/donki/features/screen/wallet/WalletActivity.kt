/*
 * Shows a two-page wallet screen, coupons and stamps, in a ViewPager2 linked to a TabLayout, with
 * a header title and a view that opens the wallet history. start packs the first page and the two
 * "new" flags into the Intent, and onCreate reads them back into fields before setupViewPager
 * builds the custom tab views from them. After that, a page-change callback and an app-bar offset
 * listener keep the tab views current. Both read and write the shared selectedTab, hasNewCoupon,
 * hasNewStamp and isCollapsed fields. The update methods look tabs up at positions 0 and 1, so
 * setupViewPager must attach the mediator before they run.
 */
package com.belvitec.donki.features.screen.wallet

import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.discover.DiscoverPagerAdapter
import com.belvitec.donki.features.screen.wallet.coupons.CouponsFragment
import com.belvitec.donki.features.screen.wallet.history.WalletHistoryActivity
import com.belvitec.donki.features.screen.wallet.stamps.StampsFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.ActivityWalletBinding
import org.koin.android.ext.android.inject
import app.api.ConfigApi as ConfigRepository
import app.api.OrderApi as StampRepository

class WalletActivity : FragmentActivity() {

    companion object {
        /**
         * These positions must match the order of the addFragment calls in setupViewPager, where
         * coupons are added first and stamps second, and the positions handled by the
         * TabLayoutMediator.
         */
        val COUPONS_TAB_INDEX: Int = 0
        val STAMPS_TAB_INDEX: Int = 1
        val PAGER_INDEX_KEY: String = "PAGER_INDEX"
        val HAS_NEW_COUPON_KEY: String = "HAS_NEW_COUPON"
        val HAS_NEW_STAMP_KEY: String = "HAS_NEW_STAMP"

        /**
         * pageIndex defaults to 0, the coupons page. onCreate reads these extras back with the
         * same keys and the same defaults, so callers may leave out any argument.
         */
        fun start(
            context: Context,
            pageIndex: Int = 0,
            hasNewCoupon: Boolean = false,
            hasNewStamp: Boolean = false
        ) {
            val intent = Intent(context, WalletActivity::class.java)
            intent.putExtra(PAGER_INDEX_KEY, pageIndex)
            intent.putExtra(HAS_NEW_STAMP_KEY, hasNewStamp)
            intent.putExtra(HAS_NEW_COUPON_KEY, hasNewCoupon)
            context.startActivity(intent)
        }
    }

    /**
     * Set in onCreate before anything reads it. Later code reaches views through safe calls.
     */
    private var binding: ActivityWalletBinding? = null
    private lateinit var adapter: DiscoverPagerAdapter
    /**
     * Holds the page being shown. It starts from the Intent extra and onPageSelected overwrites
     * it.
     */
    private var selectedTab: Int = 0
    private var hasNewCoupon: Boolean = false
    private var hasNewStamp: Boolean = false
    private var boldTypeface: Typeface? = null
    private var regularTypeface: Typeface? = null
    /**
     * Becomes true when the app bar reaches its full scroll range. The tab update methods read it
     * so that restyling a tab does not bring back labels or new tags while the bar is collapsed.
     */
    private var isCollapsed = false

    private val configRepository: ConfigRepository by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val stampRepository: StampRepository by inject()
    private val languageUtils: LanguageUtils by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // A missing extra gives 0, so the screen opens on coupons.
        selectedTab = intent.getIntExtra(PAGER_INDEX_KEY, 0)
        hasNewCoupon = intent.getBooleanExtra(HAS_NEW_COUPON_KEY, false)
        hasNewStamp = intent.getBooleanExtra(HAS_NEW_STAMP_KEY, false)
        setupViewPager()
        setupHistoryClickListener()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen logs the screen view again.
        analyticsTracker.trackScreen(this, "rewardsDwallet", null)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the title reloads the current language content each time the
        // screen becomes visible again.
        updateTitle()
    }

    private fun setupViewPager() {
        // Both typefaces are kept in fields so the update methods can switch a label between bold
        // and regular without loading the fonts again.
        boldTypeface = ResourcesCompat.getFont(this, R.font.inter_bold)
        regularTypeface = ResourcesCompat.getFont(this, R.font.inter_regular)

        // Adapter positions follow insertion order: 0 is coupons and 1 is stamps.
        adapter = DiscoverPagerAdapter(supportFragmentManager, lifecycle)
        adapter.addFragment(CouponsFragment.newInstance(), "MyCoupons")
        adapter.addFragment(StampsFragment.create(), "MyStamps")

        binding?.viewPager?.setAdapter(adapter)

        binding?.title?.typeface = boldTypeface

        // Inflated with no parent because the mediator later hands it to the tab as its custom
        // view.
        val couponView = LayoutInflater.from(this).inflate(R.layout.view_discover_tab_new, null)
        val newCouponIcon = couponView.findViewById<ImageView>(R.id.newTag)!!
        val couponLabel = couponView.findViewById<TextView>(R.id.label)!!

        // The selected tab gets the white icon and a bold label, the other tab the red icon and a
        // regular label. For example, start(context, pageIndex = 1) builds a red, regular coupon
        // tab and a white, bold stamp tab.
        if (selectedTab == COUPONS_TAB_INDEX) {
            couponView.findViewById<ImageView>(R.id.icon)!!
                .setImageResource(R.drawable.ic_coupon_white)
            couponLabel.typeface = boldTypeface
        } else {
            couponView.findViewById<ImageView>(R.id.icon)!!
                .setImageResource(R.drawable.ic_coupon_red)
            couponLabel.typeface = regularTypeface
        }

        if (hasNewCoupon) {
            newCouponIcon.visibility = View.VISIBLE
        } else {
            newCouponIcon.visibility = View.GONE
        }

        couponLabel.text = languageUtils.currentLanguageContent.myCouponsTitle

        // isCollapsed is still false on this first build, so labels start visible and the new tag
        // follows hasNewCoupon. This block sets the final visibility.
        if (isCollapsed) {
            newCouponIcon.visibility = View.GONE
            couponLabel.visibility = View.GONE
        } else {
            couponLabel.visibility = View.VISIBLE
            if (hasNewCoupon) {
                newCouponIcon.visibility = View.VISIBLE
            } else {
                newCouponIcon.visibility = View.GONE
            }
        }

        val stampView = LayoutInflater.from(this).inflate(R.layout.view_discover_tab_new, null)
        val stampLabel = stampView.findViewById<TextView>(R.id.label)!!
        val newStampIcon = stampView.findViewById<ImageView>(R.id.newTag)!!

        if (selectedTab == STAMPS_TAB_INDEX) {
            stampView.findViewById<ImageView>(R.id.icon)!!
                .setImageResource(R.drawable.ic_stamp_white)
            stampLabel.typeface = boldTypeface
        } else {
            stampView.findViewById<ImageView>(R.id.icon)!!
                .setImageResource(R.drawable.ic_stamp_red)
            stampLabel.typeface = regularTypeface
        }

        if (hasNewStamp) {
            newStampIcon.visibility = View.VISIBLE
        } else {
            newStampIcon.visibility = View.GONE
        }

        stampLabel.text = languageUtils.currentLanguageContent.myStampsTitle

        if (isCollapsed) {
            stampLabel.visibility = View.GONE
            newStampIcon.visibility = View.GONE
        } else {
            stampLabel.visibility = View.VISIBLE
            if (hasNewStamp) {
                newStampIcon.visibility = View.VISIBLE
            } else {
                newStampIcon.visibility = View.GONE
            }
        }

        binding?.let {
            // The mediator calls this lambda once for each adapter position. A position other than
            // 0 or 1 would keep the default tab view.
            TabLayoutMediator(it.tabLayout, it.viewPager) { tab, position ->
                when (position) {
                    COUPONS_TAB_INDEX -> {
                        tab.setCustomView(couponView)
                    }
                    STAMPS_TAB_INDEX -> {
                        tab.setCustomView(stampView)
                    }
                }
            }.attach()
        }

        // Registered before setCurrentItem below, so a jump to page 1 goes through this callback
        // and clears hasNewStamp at once.
        binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectedTab = position
                when (position) {
                    // Choosing a page clears its "new" flag before restyling, so its tag hides and
                    // stays hidden after switching away. For example, with hasNewCoupon true,
                    // selecting page 0 sets it false and updateCouponsTabView hides the tag.
                    COUPONS_TAB_INDEX -> {
                        if (hasNewCoupon) {
                            hasNewCoupon = false
                        }
                        updateCouponsTabView(true)
                        updateStampsTabView(false)
                    }
                    STAMPS_TAB_INDEX -> {
                        if (hasNewStamp) {
                            hasNewStamp = false
                        }
                        updateCouponsTabView(false)
                        updateStampsTabView(true)
                    }
                }
            }
        })

        // Hide the tab labels while the app bar is fully collapsed
        binding?.appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val coupon = (binding?.tabLayout?.getTabAt(0)?.customView as RelativeLayout).findViewById<TextView>(R.id.label)!!
            val stamp = (binding?.tabLayout?.getTabAt(1)?.customView as RelativeLayout).findViewById<TextView>(R.id.label)!!
            // verticalOffset runs from 0 down to minus the total scroll range. With a range of
            // 200, an offset of -200 gives 200 - 200 = 0, which is collapsed, while -150 leaves
            // the labels visible. This listener changes only the labels. The new tags are hidden
            // only when a tab is next restyled.
            if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
                isCollapsed = true
                coupon.visibility = View.GONE
                stamp.visibility = View.GONE
            } else {
                isCollapsed = false
                coupon.visibility = View.VISIBLE
                stamp.visibility = View.VISIBLE
            }
        })

        // Called last, after the adapter, mediator and callback are all in place.
        binding?.viewPager?.setCurrentItem(selectedTab)
    }

    private fun setupHistoryClickListener() {
        // Each click opens the history screen through WalletHistoryActivity.launch.
        binding?.historyView?.setOnClickListener { openWalletHistory() }
    }

    private fun openWalletHistory() {
        WalletHistoryActivity.launch(this)
    }

    private fun updateTitle() {
        binding?.title?.text = languageUtils.currentLanguageContent.mydWallet
    }

    /**
     * Finds the child views again from tab 0's custom view on each call. The cast to
     * RelativeLayout depends on the root type of view_discover_tab_new.
     */
    private fun updateCouponsTabView(isSelected: Boolean) {
        val tab = binding?.tabLayout?.getTabAt(0)?.customView as RelativeLayout
        val couponIconImageView = tab.findViewById<ImageView>(R.id.icon)!!
        val couponLabel = tab.findViewById<TextView>(R.id.label)!!
        val newStampIcon = tab.findViewById<ImageView>(R.id.newTag)!!

        if (isSelected) {
            couponLabel.typeface = boldTypeface

            couponIconImageView.setImageResource(R.drawable.ic_coupon_white)
        } else {
            couponLabel.typeface = regularTypeface

            couponIconImageView.setImageResource(R.drawable.ic_coupon_red)

        }

        // When the bar is expanded, the isCollapsed block below repeats this result. When it is
        // collapsed, that block overrides it and hides the tag.
        if (hasNewCoupon) {
            newStampIcon.visibility = View.VISIBLE
        } else {
            newStampIcon.visibility = View.GONE
        }

        if (isCollapsed) {
            couponLabel.visibility = View.GONE
            newStampIcon.visibility = View.GONE
        } else {
            couponLabel.visibility = View.VISIBLE
            if (hasNewCoupon) {
                newStampIcon.visibility = View.VISIBLE
            } else {
                newStampIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Mirrors updateCouponsTabView for tab 1, using the stamp drawables and hasNewStamp.
     */
    private fun updateStampsTabView(isSelected: Boolean) {
        val tab = binding?.tabLayout?.getTabAt(1)?.customView as RelativeLayout
        val stampIconImageView = tab.findViewById<ImageView>(R.id.icon)!!
        val stampLabel = tab.findViewById<TextView>(R.id.label)!!
        val newStampIcon = tab.findViewById<ImageView>(R.id.newTag)!!

        if (isSelected) {
            stampLabel.typeface = boldTypeface

            stampIconImageView.setImageResource(R.drawable.ic_stamp_white)
        } else {
            stampLabel.typeface = regularTypeface

            stampIconImageView.setImageResource(R.drawable.ic_stamp_red)

        }

        if (hasNewStamp) {
            newStampIcon.visibility = View.VISIBLE
        } else {
            newStampIcon.visibility = View.GONE
        }

        // The final visibility comes from this block, so a collapsed bar hides both the label and
        // the tag whatever hasNewStamp holds.
        if (isCollapsed) {
            stampLabel.visibility = View.GONE
            newStampIcon.visibility = View.GONE
        } else {
            stampLabel.visibility = View.VISIBLE
            if (hasNewStamp) {
                newStampIcon.visibility = View.VISIBLE
            } else {
                newStampIcon.visibility = View.GONE
            }
        }
    }
}
