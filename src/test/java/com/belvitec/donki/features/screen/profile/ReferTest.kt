/*
 * Opens refer-a-friend as a signed-in member, checks that the referral code held by the server is
 * shown, and checks that sharing sends it as plain text.
 */
package com.belvitec.donki.features.screen.profile

import android.content.Intent
import app.databinding.NoticeItemBinding
import app.host.AppHost
import app.host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Refer a friend: the member's referral code from the server, shared. */
@RunWith(HostRunner::class)
class ReferTest {
    @Test
    fun showsAndSharesTheReferralCode() {
        Member.signIn()
        val screen = Member.open(Member.profile()) { it.layoutMember.layoutRefer }
        val refer = Member.binding<NoticeItemBinding>(screen)
        assertEquals("R101", refer.subtitleText.text.toString())
        refer.actionButton.performClick()
        val share = AppHost.nextStarted()!!
        // The share may arrive wrapped in a chooser. The inner intent is unwrapped so the same
        // checks hold either way.
        val sent = if (share.action == Intent.ACTION_CHOOSER) share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!! else share
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("text/plain", sent.type)
        // The referral code must be the last word of the shared text.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(" R101"))
    }
}
