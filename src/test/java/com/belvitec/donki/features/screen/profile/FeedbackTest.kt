/*
 * Fills the feedback form as a signed-in member and checks the single record the server receives.
 * A second test checks that a guest cannot send while the selectors are untouched. The member's
 * email is prefilled, the country list loads later, and the outlet selector is enabled only after
 * a country is chosen, so the test waits on each before selecting. Country index 1 must give
 * country id 2, outlet index 0 must give O1, and subject index 1 must give F2.
 */
package com.belvitec.donki.features.screen.profile

import app.databinding.ActivityFeedbackBinding
import app.host.AppHost
import app.host.HostRunner
import com.belvitec.donki.features.screen.profile.feedback.FeedbackActivity
import com.belvitec.donki.features.screen.profile.feedback.FeedbackSuccessFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Feedback from the profile menu: subject, country and outlet, then the success prompt. */
@RunWith(HostRunner::class)
class FeedbackTest {
    @Test
    fun memberSendsFeedback() {
        Member.signIn()
        val screen = Member.open(Member.profile()) { it.layoutMember.tvFeedback } as FeedbackActivity
        val form = Member.binding<ActivityFeedbackBinding>(screen)
        assertEquals("alice@example.com", form.emailInput.getText())
        // Waits until the spinner holds more than one entry, so index 1 exists before it is
        // selected.
        assertTrue(AppHost.settleUntil { form.countrySpinner.count > 1 })
        form.countrySpinner.setSelection(1)
        assertTrue(AppHost.settleUntil { form.outletSpinner.isEnabled })
        // one field at a time, as a user would: each debounced field checks the form on its own thread
        form.outletSpinner.setSelection(0)
        AppHost.settle(500)
        form.subjectSpinner.setSelection(1)
        AppHost.settle(500)
        form.commentsInput.setText("Friendly staff")
        assertTrue(AppHost.settleUntil { form.submitButton.isEnabled })
        form.submitButton.performClick()
        assertTrue(AppHost.settleUntil { screen.supportFragmentManager.fragments.any { it is FeedbackSuccessFragment } })

        // Exactly one record is expected, so a double submit would fail here.
        val sent = AppHost.server.state().feedback()
        assertEquals(1, sent.size())
        val record = sent[0].asJsonObject
        assertEquals(2, record.get("country_id").asInt)
        assertEquals("O1", record.get("outlet_id").asString)
        assertEquals("F2", record.get("feedback_subject_id").asString)
        assertEquals("Friendly staff", record.get("comment").asString)
    }

    @Test
    fun guestWithEmptyFieldsCannotSend() {
        // Only launch data is loaded, with no sign-in, so the profile shows the guest layout and
        // the email has to be typed.
        Member.launchData()
        val screen = Member.open(Member.profile()) { it.layoutGuest.tvFeedback }
        val form = Member.binding<ActivityFeedbackBinding>(screen)
        form.emailInput.setText("guest@example.com")
        form.commentsInput.setText("Hello")
        AppHost.settle(800)
        // Email and comment alone are not enough: with country, outlet and subject unset, the
        // button stays off and no record reaches the server.
        assertFalse(form.submitButton.isEnabled)
        assertEquals(0, AppHost.server.state().feedback().size())
    }
}
