package com.belvitec.donki.features.screen.galbevex

import android.widget.Button
import android.widget.EditText
import app.host.AppHost
import app.host.HostRunner
import banner.BannerDetailFragment
import banner.BannerMediaFragment
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.galbevex.membership.tier.MembershipTierActivity
import com.belvitec.donki.features.screen.checkaccount.OnBoardStartActivity
import com.belvitec.donki.features.screen.popup.birthday.BirthdayFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowAlertDialog
import android.app.AlertDialog
import android.content.DialogInterface

/** J13 membership home, J15 tiers, J18 banner pop-ups. */
@RunWith(HostRunner::class)
class MembershipHomeTest {

    @Test
    fun memberSeesCardPointsAndTheBannerPopUp() {
        Member.login()
        val main = Home.main()
        AppHost.settle(4500)
        println(AppHost.describe(main))
        Home.assertShows(main, "M101", "Silver")
        val banner = Home.shown(main).childFragmentManager.findFragmentByTag("BannerB1") as BannerDetailFragment
        assertNotNull(Home.first(banner.requireView(), android.widget.TextView::class.java))
        Home.open(main, R.id.view_membership_tier_action, MembershipTierActivity::class.java).also { println(AppHost.describe(it)) }
    }

    @Test
    fun aBannerWithoutTextShowsItsMedia() {
        (server.State::class.java.getDeclaredField("data").apply { isAccessible = true }.get(AppHost.server.state()) as com.google.gson.JsonObject).getAsJsonArray("banners")[0].asJsonObject.addProperty("Banner_Description", "")
        Member.login()
        val main = Home.main()
        AppHost.settle(4500)
        assertNotNull(Home.shown(main).childFragmentManager.findFragmentByTag("BannerB1") as? BannerMediaFragment)
    }

    @Test
    fun birthdayPopUpSendsTheDateToTheServer() {
        AppHost.server.state().member("alice@example.com").getAsJsonObject("profile").remove("Member_Birthday")
        Member.login()
        val main = Home.main()
        AppHost.settle(5000)
        val popup = Home.shown(main).childFragmentManager.findFragmentByTag("BirthdayDialogFragment") as BirthdayFragment
        Home.first(popup.requireView(), EditText::class.java).setText("01/02/1990")
        Home.first(popup.requireView(), Button::class.java).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.settle(1500)
        println(AppHost.server.state().member("alice@example.com").getAsJsonObject("profile").get("Member_Birthday"))
        assertEquals(true, AppHost.server.state().member("alice@example.com").getAsJsonObject("profile").has("Member_Birthday"))
    }

    @Test
    fun guestSeesTheTutorialAndJoins() {
        val main = Home.main(guest = true)
        println(AppHost.describe(main))
        Home.open(main, R.id.join_button, OnBoardStartActivity::class.java)
    }
}
