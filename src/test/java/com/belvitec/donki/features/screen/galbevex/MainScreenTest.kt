/*
 * Checks that MainActivity opens on the tab its start() call asks for, that each bottom-navigation
 * item shows its fragment, and that a second start delivered through onNewIntent switches tabs.
 * Fragments are identified by their simple class name.
 */
package com.belvitec.donki.features.screen.galbevex

import app.host.AppHost
import app.host.HostRunner
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The main screen opens on the tab its caller asks for, switches tabs and reopens from onNewIntent. */
@RunWith(HostRunner::class)
class MainScreenTest {

    @Test
    fun opensTheCallersTabAndEachTabShowsItsFragment() {
        Member.login()
        // Tab 2 is the wallet, and walletTab picks its inner page.
        val main = Home.main(tab = 2, walletTab = 1)
        assertEquals("WalletFragment", Home.shown(main).javaClass.simpleName)
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        // The expected fragment for each menu position, 0 to 4.
        val names = listOf("GalbevexLandingFragment", "DelightsFragment", "WalletFragment", "DiscoverFragment", "StoresFragment")
        for (i in names.indices) {
            nav.selectedItemId = nav.menu.getItem(i).itemId
            assertTrue(AppHost.settleUntil { Home.shown(main).javaClass.simpleName == names[i] })
        }
    }

    @Test
    fun aNewIntentSelectsItsTab() {
        Member.login()
        Home.main()
        // A separate controller lets the intent be delivered with newIntent() to an existing
        // activity.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        MainActivity.start(controller.get(), false, 1)
        controller.newIntent(AppHost.nextStarted()!!)
        // A fixed settle time gives the fragment switch room to finish.
        AppHost.settle(500)
        assertEquals("DelightsFragment", Home.shown(controller.get()).javaClass.simpleName)
    }
}
