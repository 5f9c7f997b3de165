package com.belvitec.donki.features.screen.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.databinding.ActivityMainBinding
import com.belvitec.donki.features.screen.delights.DelightsFragment
import com.belvitec.donki.features.screen.discover.DiscoverFragment
import com.belvitec.donki.features.screen.galbevex.landing.GalbevexLandingFragment
import com.belvitec.donki.features.screen.stores.landing.StoresFragment
import com.belvitec.donki.features.screen.wallet.WalletFragment

/**
 * The main screen: one container and a tab bar. Tab 0 is the membership home, 1 the rewards, 2 the
 * wallet, 3 discover and 4 the stores. A tab's fragment is made only when that tab is selected.
 */
class MainActivity : AppCompatActivity() {

    private var binding: ActivityMainBinding? = null

    private var isGuest: Boolean = false
    private var walletTab: Int = WalletFragment.COUPONS_TAB
    private var hasNewReward: Boolean = false
    private var hasNewStamp: Boolean = false

    companion object {
        /**
         * The values travel in a nested "bundle" extra, the same one NotificationHelper builds.
         */
        fun start(
            context: Context,
            isGuest: Boolean,
            selectedTab: Int,
            walletTab: Int = WalletFragment.COUPONS_TAB,
            hasNewReward: Boolean = false,
            hasNewStamp: Boolean = false
        ) {
            val bundle = Bundle().apply {
                putBoolean("isGuest", isGuest)
                putInt("index", selectedTab)
                putInt("PAGER_INDEX", walletTab)
                putBoolean("HAS_NEW_COUPON", hasNewReward)
                putBoolean("HAS_NEW_STAMP", hasNewStamp)
            }
            context.startActivity(Intent(context, MainActivity::class.java).putExtra("bundle", bundle))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        val index = readBundle(intent.getBundleExtra("bundle"))
        binding?.bottomNavigation?.setOnItemSelectedListener { item -> showTab(item) }
        // Selecting the shown tab again keeps its fragment.
        binding?.bottomNavigation?.setOnItemReselectedListener { }
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) selectTab(index)
    }

    /**
     * RateProductActivity comes back here with CLEAR_TOP and SINGLE_TOP and no bundle; then the
     * shown tab stays.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        val bundle = intent?.getBundleExtra("bundle") ?: return
        val index = readBundle(bundle)
        val item = binding?.bottomNavigation?.menu?.getItem(index) ?: return
        if (binding?.bottomNavigation?.selectedItemId == item.itemId) showTab(item) else selectTab(index)
    }

    /** Without a bundle the home tab opens for a member. */
    private fun readBundle(bundle: Bundle?): Int {
        isGuest = bundle?.getBoolean("isGuest", false) ?: false
        walletTab = bundle?.getInt("PAGER_INDEX", WalletFragment.COUPONS_TAB) ?: WalletFragment.COUPONS_TAB
        hasNewReward = bundle?.getBoolean("HAS_NEW_COUPON", false) ?: false
        hasNewStamp = bundle?.getBoolean("HAS_NEW_STAMP", false) ?: false
        val index = bundle?.getInt("index", 0) ?: 0
        val count = binding?.bottomNavigation?.menu?.size() ?: 0
        return if (index in 0 until count) index else 0
    }

    private fun selectTab(index: Int) {
        val item = binding?.bottomNavigation?.menu?.getItem(index) ?: return
        // The first tab starts out selected, and selecting it again only reaches the reselect listener.
        if (binding?.bottomNavigation?.selectedItemId == item.itemId) showTab(item)
        else binding?.bottomNavigation?.selectedItemId = item.itemId
    }

    private fun showTab(item: MenuItem): Boolean {
        val menu = binding?.bottomNavigation?.menu ?: return false
        val index = (0 until menu.size()).firstOrNull { menu.getItem(it).itemId == item.itemId } ?: return false
        val fragment: Fragment = when (index) {
            1 -> DelightsFragment.newInstance(isGuest)
            2 -> WalletFragment.newInstance(walletTab, hasNewReward, hasNewStamp)
            3 -> DiscoverFragment.newInstance(isGuest)
            4 -> StoresFragment.newInstance(true)
            else -> GalbevexLandingFragment.newInstance()
        }
        val container = binding?.mainContainer ?: return false
        supportFragmentManager.beginTransaction()
            .replace(container.id, fragment)
            .commit()
        return true
    }
}
