package com.belvitec.donki.features.screen

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import app.host.FakeAndroidKeyStore
import com.belvitec.donki.features.screen.alerts.AlertsActivity
import com.belvitec.donki.features.screen.alerts.details.AlertsDetailsActivity
import com.belvitec.donki.features.screen.delights.details.DelightDetailsActivity
import com.belvitec.donki.features.screen.galbevex.membership.GalbevexMembershipActivity
import com.belvitec.donki.features.screen.galbevex.membership.storepurchased.StorePurchasedDetailsActivity
import com.belvitec.donki.features.screen.galbevex.membership.tier.MembershipTierActivity
import com.belvitec.donki.features.screen.image.ImageSlideShowActivity
import com.belvitec.donki.features.screen.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server

/**
 * Starts each activity of the home and rewards area the way its callers do (their start/launch
 * helpers and extras), with the App from the manifest and the server replacement, and sees its
 * layout inflate.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreensLaunchTest {

    companion object {
        private lateinit var server: Server

        @BeforeClass
        @JvmStatic
        fun startServer() {
            FakeAndroidKeyStore.install()
            server = Server(0)
            System.setProperty("donki.baseUrl", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun clearStarted() {
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    @org.junit.After
    fun stopApp() {
        stopKoin()
    }

    private fun launched(start: () -> Unit): Activity {
        start()
        val intent: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        assertTrue(activity.javaClass.simpleName, content.childCount > 0)
        return activity
    }

    @Test
    fun mainOpensOnTheAskedTab() {
        val main = launched { MainActivity.start(app, true, 1) }
        assertEquals(1, main.intent.getBundleExtra("bundle")!!.getInt("index"))
    }

    @Test
    fun membershipScreensInflate() {
        launched { GalbevexMembershipActivity.start(app, "100", "250", "Silver", 2, "2024-01-01T00:00:00", "10", "", "") }
        launched { StorePurchasedDetailsActivity.launch(app, "1") }
        launched { MembershipTierActivity.start(app) }
    }

    @Test
    fun alertsAndRewardScreensInflate() {
        launched { AlertsActivity.start(app) }
        launched { AlertsDetailsActivity.start(app, "1") }
        launched { DelightDetailsActivity.start(app, "1", 1, true) }
    }

    @Test
    fun imageSlideShowInflates() {
        val intent = Intent(app, ImageSlideShowActivity::class.java)
            .putExtra("title", "Gallery")
            .putExtra("imageUrlList", "[]")
        val activity = Robolectric.buildActivity(ImageSlideShowActivity::class.java, intent).setup().get()
        assertTrue(activity.findViewById<ViewGroup>(android.R.id.content).childCount > 0)
    }
}
