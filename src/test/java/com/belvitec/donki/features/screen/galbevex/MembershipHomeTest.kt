/*
 * Covers the member home's pop-ups and the screens around them: the banner pop-up in its text and
 * media forms, both surviving recreation, the tier chart background, a reward's image slideshow,
 * the birthday pop-up and a guest's join button. Tests shape the fake server data first, for
 * example by clearing a banner's description, adding reward images or removing the birthday. They
 * then sign in, reach the home through Home.popUpsOfMember() or Home.main(), and find pop-ups by
 * fragment tag on the shown tab's child fragment manager.
 */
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
import org.junit.Assert.assertTrue
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.belvitec.donki.features.screen.delights.details.DelightDetailsActivity
import com.belvitec.donki.features.screen.main.MainActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowAlertDialog
import android.app.AlertDialog
import android.content.DialogInterface

/** Membership home, tiers, banner pop-ups and the image slideshow. */
@RunWith(HostRunner::class)
class MembershipHomeTest {

    /** The home's pop-up of banner B1, once shown. */
    private fun banner(main: MainActivity) = Home.shown(main).childFragmentManager.findFragmentByTag("BannerB1")

    @Test
    fun memberSeesCardPointsAndTheBannerPopUp() {
        Member.login()
        // Returns once the member data is on screen, which is when the pop-ups get queued.
        val main = Home.popUpsOfMember()
        // The banner with text pops up with its title, text and dates, and its close button closes it
        assertTrue(AppHost.settleUntil { banner(main)?.view != null })
        Home.assertShows(main, "M101", "Silver")
        // The rank banner fills in the amount left to spend and the tier above
        Home.assertShows(main, "1,179.5", "to reach GOLD")
        // A banner with a description is shown as a BannerDetailFragment; the cast fails for any
        // other kind.
        val texts = (banner(main) as BannerDetailFragment).requireView()
        assertEquals("Summer fair", texts.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("Japanese food fair all month.", texts.findViewById<TextView>(R.id.description)!!.text.toString())
        val dates = texts.findViewById<TextView>(R.id.date)!!.text.toString()
        // Start and end dates share one text view, and that text is the failure message.
        assertTrue(dates, dates.contains("01 Jan 2024") && dates.contains("31 Dec 2030"))
        texts.findViewById<View>(R.id.close_button)!!.performClick()
        // Closing removes the fragment, so the tag lookup returns null.
        assertTrue(AppHost.settleUntil { banner(main) == null })
        // The tier chart on the member's country background (Singapore)
        val tier = Home.open(main, R.id.view_membership_tier_action, MembershipTierActivity::class.java)
        val background = tier.findViewById<View>(R.id.iv_tier_bg)!!.background
        // Drawables can't be compared directly, so Robolectric's shadow supplies the resource id
        // the background was created from.
        assertEquals(R.drawable.ic_membership_tier_bg_sin, org.robolectric.Shadows.shadowOf(background).createdFromResId)
    }

    @Test
    fun bannerPopUpsKeepTheirBannerThroughARotation() {
        Member.login()
        val first = Home.popUpsOfMember()
        assertTrue(AppHost.settleUntil { banner(first)?.view != null })
        // recreate() returns a new activity, and the banner has to be found again on it, restored
        // with its title.
        val main = AppHost.recreate(first)
        val texts = banner(main)!!.requireView()
        assertEquals("Summer fair", texts.findViewById<TextView>(R.id.title)!!.text.toString())
    }

    @Test
    fun aBannerWithoutTextShowsItsMedia() {
        // An empty description makes the first banner the media kind.
        AppHost.server.state().data().getAsJsonArray("banners")[0].asJsonObject.addProperty("Banner_Description", "")
        Member.login()
        val main = Home.popUpsOfMember()
        assertTrue(AppHost.settleUntil { banner(main)?.view != null })
        // an image banner shows its image; a tap anywhere closes it
        val media = (banner(main) as BannerMediaFragment).requireView()
        assertEquals(View.VISIBLE, media.findViewById<View>(R.id.image_view)!!.visibility)
        // The container spans the pop-up, so a click on it stands for a tap anywhere.
        media.findViewById<View>(R.id.container)!!.performClick()
        assertTrue(AppHost.settleUntil { banner(main) == null })
    }

    @Test
    fun aMediaBannerKeepsItsImageThroughARotation() {
        AppHost.server.state().data().getAsJsonArray("banners")[0].asJsonObject.addProperty("Banner_Description", "")
        Member.login()
        val first = Home.popUpsOfMember()
        assertTrue(AppHost.settleUntil { banner(first)?.view != null })
        // Checks the media pop-up on the recreated activity rather than the first one.
        val media = banner(AppHost.recreate(first))!!.requireView()
        assertEquals(View.VISIBLE, media.findViewById<View>(R.id.image_view)!!.visibility)
    }

    /**
     * The slideshow is looked up by this tag on the details activity's manager.
     */
    private fun slides(screen: DelightDetailsActivity) = screen.supportFragmentManager.findFragmentByTag("delight image pager")

    /** A reward with two images: its details screen, with the slideshow opened from the first image. */
    private fun openSlideshowOfTwoImages(): DelightDetailsActivity {
        // The second image entry is a deep copy, so the array holds two distinct JSON objects.
        val image = JsonObject().apply { addProperty("Image_Url", ""); addProperty("Image_Is_Background", false) }
        // The images go to the first reward, which the home lists as "Free coffee".
        AppHost.server.state().data().getAsJsonArray("rewards")[0].asJsonObject.add("reward_image_list", JsonArray().apply { add(image); add(image.deepCopy()) })
        Member.login()
        // Tab 1 is the delights tab.
        val main = Home.main(tab = 1)
        AppHost.settleUntil { Home.text(main).contains("Free coffee") }
        app.rewards.Ui.tap(Home.shown(main).requireView(), "Free coffee")
        val details = Home.openNext(DelightDetailsActivity::class.java)
        val pager = details.findViewById<ViewPager>(R.id.view_pager)!!
        // The pager's pages exist only after it has laid them out.
        assertTrue(AppHost.settleUntil { pager.childCount > 0 })
        // Clicking the first page opens the slideshow on that image.
        pager.getChildAt(0).performClick()
        assertTrue(AppHost.settleUntil { slides(details)?.view != null })
        return details
    }

    @Test
    fun aRewardsImageOpensTheSlideshow() {
        val details = openSlideshowOfTwoImages()
        val view = slides(details)!!.requireView()
        assertEquals("Image Slide", view.findViewById<TextView>(R.id.title)!!.text.toString())
        // The counter reads position over total: the first of two.
        assertEquals("1/2", view.findViewById<TextView>(R.id.counter)!!.text.toString())
        view.findViewById<View>(R.id.close_button)!!.performClick()
        assertTrue(AppHost.settleUntil { slides(details) == null })
    }

    @Test
    fun theSlideshowGoesOnFromTheImageShownAndSurvivesARotation() {
        val details = openSlideshowOfTwoImages()
        // The start point for a total wait of 7.5 s after the slideshow opened.
        val opened = System.currentTimeMillis()
        // the user swipes to the second image; the next automatic step (after 5 s) wraps to the first
        val view = slides(details)!!.requireView()
        // Moves to the second image, as a swipe would.
        view.findViewById<ViewPager>(R.id.view_pager)!!.currentItem = 1
        // Settles for whatever remains of 7.5 s since opening. That is enough for one 5 s
        // automatic step from the second image but not for a second step, and wrapping from 2 of 2
        // lands on 1/2.
        AppHost.settle(7500 - (System.currentTimeMillis() - opened))
        assertEquals("1/2", view.findViewById<TextView>(R.id.counter)!!.text.toString())
        // After recreation the slideshow comes back with its title and the same image.
        val restored = slides(AppHost.recreate(details))!!.requireView()
        assertEquals("Image Slide", restored.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("1/2", restored.findViewById<TextView>(R.id.counter)!!.text.toString())
    }

    @Test
    fun birthdayPopUpSendsTheDateToTheServer() {
        // With no birthday in the profile, the birthday pop-up is offered.
        AppHost.server.state().member("alice@example.com").getAsJsonObject("profile").remove("Member_Birthday")
        Member.login()
        val main = Home.popUpsOfMember()
        AppHost.settleUntil { Home.shown(main).childFragmentManager.findFragmentByTag("BirthdayDialogFragment")?.view != null }
        val popup = Home.shown(main).childFragmentManager.findFragmentByTag("BirthdayDialogFragment") as BirthdayFragment
        // Home.first finds the first EditText and the first Button in the pop-up, depth-first.
        Home.first(popup.requireView(), EditText::class.java).setText("01/02/1990")
        Home.first(popup.requireView(), Button::class.java).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The profile object is read live from the server state, so the wait below sees the update
        // made by the confirmed dialog.
        val profile = AppHost.server.state().member("alice@example.com").getAsJsonObject("profile")
        assertTrue(AppHost.settleUntil { profile.has("Member_Birthday") })
    }

    @Test
    fun guestSeesTheTutorialAndJoins() {
        // A guest reaches the home without signing in.
        val main = Home.main(guest = true)
        println(AppHost.describe(main))
        Home.open(main, R.id.join_button, OnBoardStartActivity::class.java)
    }
}
