/*
 * Walks the delete-account flow from the profile menu: tick the agreement, press delete, type the
 * confirmation word into the confirmation fragment, then press its delete button. Success is
 * checked in three places: the next started activity is the onboarding start screen, the server no
 * longer holds the member, and the AuthApi from Koin has no current user. The second test
 * recreates the activity after the fragment is shown, so the confirmation must come back from the
 * fragment manager rather than be rebuilt by the test.
 */
package com.belvitec.donki.features.screen.profile

import android.widget.EditText
import app.api.AuthApi
import app.databinding.ActivityDeleteAccountBinding
import app.host.AppHost
import app.host.HostRunner
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.checkaccount.OnBoardStartActivity
import com.belvitec.donki.features.screen.delete.ConfirmDeleteFragment
import com.belvitec.donki.features.screen.delete.DeleteAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/** Delete account from the profile menu: terms, agreement, typed confirmation. */
@RunWith(HostRunner::class)
class DeleteAccountTest {
    @Test
    fun deletesTheMemberAndClearsTheSession() {
        Member.signIn()
        val screen = Member.open(Member.profile()) { it.layoutMember.tvDeleteAccount } as DeleteAccountActivity
        val page = Member.binding<ActivityDeleteAccountBinding>(screen)
        assertEquals("Deleting your account", page.tvHelpTitle.text.toString())
        // Ticks the agreement before pressing delete, the order a user follows.
        page.ivAgree.performClick()
        page.btnDelete.performClick()
        assertTrue(AppHost.settleUntil { screen.supportFragmentManager.fragments.any { it is ConfirmDeleteFragment } })
        val confirm = screen.supportFragmentManager.fragments.first { it is ConfirmDeleteFragment }.requireView()
        // The typed word is "Delete", and the delete-now button is pressed only after it is set.
        confirm.findViewById<EditText>(R.id.et_confirm)!!.setText("Delete")
        confirm.findViewById<android.view.View>(R.id.btn_delete_now)!!.performClick()

        assertEquals(OnBoardStartActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
        assertNull(AppHost.server.state().member("alice@example.com"))
        assertNull(GlobalContext.get().get<AuthApi>().getUser())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theConfirmationSurvivesARotation() {
        Member.signIn()
        val first = Member.open(Member.profile()) { it.layoutMember.tvDeleteAccount } as DeleteAccountActivity
        Member.binding<ActivityDeleteAccountBinding>(first).ivAgree.performClick()
        Member.binding<ActivityDeleteAccountBinding>(first).btnDelete.performClick()
        AppHost.settle()
        // The fragment is looked up on the recreated activity. If it was not restored, first()
        // throws and the test fails.
        val screen = AppHost.recreate(first)
        val confirm = screen.supportFragmentManager.fragments.first { it is ConfirmDeleteFragment }.requireView()
        confirm.findViewById<EditText>(R.id.et_confirm)!!.setText("Delete")
        confirm.findViewById<android.view.View>(R.id.btn_delete_now)!!.performClick()
        assertEquals(OnBoardStartActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
        assertNull(AppHost.server.state().member("alice@example.com"))
    }
}
