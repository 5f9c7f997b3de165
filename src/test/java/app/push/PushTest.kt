/*
 * Checks how push messages become notifications and which screen each notification opens when
 * tapped. Messages arrive either as an FCM RemoteMessage handed to a freshly created
 * MyFirebaseMessagingService, or as a broadcast given to a receiver's onReceive. The tap is read
 * from the saved intent of the latest notification's PendingIntent. Each test writes a signed-in
 * UserStatus into Koin's UserStatusStore first. The last two tests cover the settings switch that
 * drops messages and the new token that reaches the server replacement's member record.
 */
package app.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.CompoundButton
import app.host.AppHost
import app.host.HostRunner
import app.datasource.PreferenceManager
import app.session.UserStatusStore
import com.belvitec.domain.model.auth.User
import com.belvitec.domain.model.auth.UserStatus
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.alerts.details.AlertsDetailsActivity
import com.belvitec.donki.features.screen.delights.details.DelightDetailsActivity
import com.belvitec.donki.features.screen.discover.happenings.details.HappeningDetailsActivity
import com.belvitec.donki.features.screen.discover.promotion.details.PromotionDetailsActivity
import com.belvitec.donki.features.screen.firebase.MyFirebaseMessagingService
import com.belvitec.donki.features.screen.galbevex.membership.GalbevexMembershipActivity
import com.belvitec.donki.features.screen.main.MainActivity
import com.belvitec.donki.features.screen.profile.settings.SettingsActivity
import com.belvitec.donki.features.screen.splash.SplashActivity
import com.belvitec.donki.features.screen.wallet.details.WalletDetailsActivity
import com.belvitec.donki.features.screen.wallet.stamps.details.StampDetailsActivity
import com.belvitec.donki.util.DonkiPushyBroadcastReceiver
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message becomes a notification; tapping it opens the screen for its type. */
@RunWith(HostRunner::class)
class PushTest {
    /**
     * A getter, so each use reads the application of the current test's sandbox.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Writes the seeded member's session, with the seeded token, into the store Koin provides; no
     * login call is made.
     */
    private fun signIn() = GlobalContext.get().get<UserStatusStore>().update(UserStatus(User(accessToken = "seed-token-alice",
        memberId = "101", countryIdValue = 2, memberFirstName = "Alice", memberEmail = "alice@example.com")))

    /** FCM hands the message to the service, as the platform does. */
    private fun fcm(vararg data: Pair<String, String>) {
        // Every pair becomes a data entry, and the message has no notification part, so the
        // notification is built from the data alone.
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com").apply { data.forEach { addData(it.first, it.second) } }.build()
        // A new service instance is built and created for every message, then given the message
        // directly.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(message)
    }

    /**
     * All notifications the shadow has recorded so far; callers take the last as the newest.
     */
    private fun notifications() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** The screen the latest notification opens when tapped. */
    private fun tapped(): Intent = shadowOf(notifications().last().contentIntent).savedIntent

    /**
     * Sends a message with the given notification_type, item X1 and any extra pairs, then asserts
     * that the tapped notification starts that screen. It returns the intent for extra checks; for
     * example, type 3 must open HappeningDetailsActivity with id X1.
     */
    private fun opens(type: Int, screen: Class<*>, vararg data: Pair<String, String>): Intent {
        signIn()
        fcm("title" to "Hello", "body" to "News", "notification_type" to "$type", "item_id" to "X1", *data)
        return tapped().also { assertEquals(screen.name, it.component!!.className) }
    }

    @Test
    fun fcmMessageNotifiesAndOpensHappening() {
        val intent = opens(3, HappeningDetailsActivity::class.java)
        assertEquals("Hello", shadowOf(notifications().last()).contentTitle)
        assertEquals("X1", intent.getStringExtra("id"))
        // The default is true, so this passes only when isGuest is present and false.
        assertFalse(intent.getBooleanExtra("isGuest", true))
    }

    @Test
    fun pushyBroadcastNotifies() {
        signIn()
        // Here notification_type is an Int extra, while the FCM path sends it as a string; type 6
        // with item A1 must open the alert details with alertId A1.
        DonkiPushyBroadcastReceiver().onReceive(app, Intent("pushy.me").putExtra("title", "Hi").putExtra("body", "B")
            .putExtra("notification_type", 6).putExtra("item_id", "A1"))
        val intent = tapped()
        assertEquals(AlertsDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals("A1", intent.getStringExtra("alertId"))
    }

    @Test
    fun typeGeneralOpensSplash() { opens(0, SplashActivity::class.java) }

    @Test
    fun typeRewardOpensDelight() { assertEquals("X1", opens(1, DelightDetailsActivity::class.java).getStringExtra("rewardId")) }

    @Test
    fun typeWalletOpensWalletDetails() {
        val intent = opens(2, WalletDetailsActivity::class.java)
        assertEquals("X1", intent.getStringExtra("id"))
        // The default is false, so the flag must be set to true.
        assertTrue(intent.getBooleanExtra("isSpecialWallet", false))
    }

    @Test
    fun typePromotionOpensPromotion() { assertEquals("X1", opens(4, PromotionDetailsActivity::class.java).getStringExtra("id")) }

    @Test
    fun typeStampOpensStampDetails() {
        // The stamp type takes its member stamp id from second_item_id, not from item_id.
        val intent = opens(7, StampDetailsActivity::class.java, "second_item_id" to "MS1")
        assertEquals("MS1", intent.getStringExtra("memberStampId"))
    }

    @Test
    fun typeRankUpOpensMembership() {
        // member_rank_value arrives as the string 3 and must come out as the Int extra 3.
        val intent = opens(8, GalbevexMembershipActivity::class.java, "member_rank" to "Gold", "member_rank_value" to "3")
        assertEquals("Gold", intent.getStringExtra("memberRank"))
        assertEquals(3, intent.getIntExtra("memberRankValue", 0))
    }

    @Test
    fun typeNewsOpensRewardsTab() {
        // Type 9 opens MainActivity with a nested bundle whose index is 1.
        assertEquals(1, opens(9, MainActivity::class.java).getBundleExtra("bundle")!!.getInt("index"))
    }

    @Test
    fun toggleOffDropsMessage() {
        signIn()
        val settings = AppHost.start(SettingsActivity::class.java)
        // The switch change must be saved before the message is sent, so the wait polls the
        // preference until it reads as off.
        settings.findViewById<CompoundButton>(R.id.switch_push_notification)!!.isChecked = false
        assertTrue(AppHost.settleUntil { !GlobalContext.get().get<PreferenceManager>().isNotificationEnabled() })
        fcm("title" to "Hello", "body" to "News", "notification_type" to "3")
        // With notifications off, the message posts nothing.
        assertTrue(notifications().isEmpty())
    }

    @Test
    fun newTokenIsRegistered() {
        signIn()
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("fcm-token-1")
        // The token reaches the server asynchronously, so the wait polls the member record; the
        // safe call covers a record that has no pushToken yet.
        assertTrue(AppHost.settleUntil { AppHost.server.state().member("alice@example.com").get("pushToken")?.asString == "fcm-token-1" })
        assertEquals("fcm-token-1", AppHost.server.state().member("alice@example.com").get("pushToken").asString)
    }
}
