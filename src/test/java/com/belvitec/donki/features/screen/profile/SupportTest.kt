/*
 * Opens each help page from the guest support menu in turn and checks that a known line of its
 * content is visible.
 */
package com.belvitec.donki.features.screen.profile

import app.databinding.ActivitySupportBinding
import app.host.AppHost
import app.host.HostRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Help and support from the profile menu: about us, FAQ, privacy policy, terms. */
@RunWith(HostRunner::class)
class SupportTest {
    @Test
    fun opensEachHelpPage() {
        Member.launchData()
        val support = Member.open(Member.profile()) { it.layoutGuest.tvSupport }
        val menu = Member.binding<ActivitySupportBinding>(support)
        val pages = mapOf(
            menu.aboutUsText to "A Japanese discount store with a members' programme.",
            menu.faqText to "How do I earn points?",
            menu.privacyText to "We keep your data to run the programme.",
            menu.termsText to "Points expire at the end of their validity."
        )
        // Each entry is tapped on the same support screen, and the page it starts is followed
        // before its texts are read.
        for ((item, expected) in pages) {
            item.performClick()
            val page = AppHost.follow(AppHost.nextStarted()!!)
            val texts = AppHost.visibleTexts(page)
            // The page description is the failure message, so a miss shows what was on screen.
            assertTrue(AppHost.describe(page), texts.contains(expected))
        }
    }
}
