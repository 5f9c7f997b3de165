package app.host

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.belvitec.domain.utils.Constants
import com.belvitec.domain.utils.FirebaseMasterData
import com.hwangjr.rxbus.RxBus
import android.widget.TextView
import java.time.Duration
import javax.net.ssl.HttpsURLConnection
import me.pushy.sdk.Pushy
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.PushRegistration
import server.Server

/**
 * What the test host adds around the app: the server replacement on loopback with the app's
 * base-URL setting pointed at it, the push service's device registration (its stand-in, whose
 * certificate the device trusts), the in-memory AndroidKeyStore, and helpers that start screens
 * as Android would and wait for the app's background work.
 */
object AppHost {
    /** One server per sandbox: the app reads its base URL once. */
    val server: Server by lazy {
        Server(0).also { System.setProperty("donki.baseUrl", it.baseUrl()) }
    }

    val push: PushRegistration by lazy {
        PushRegistration().also { HttpsURLConnection.setDefaultSSLSocketFactory(it.trust().socketFactory) }
    }

    @JvmStatic
    fun beforeAppStarts() {
        // a fresh process: the app's static state at its start values
        Constants.SHOW_GALBEVEX_ANIMATION = false
        Constants.IS_NOT_SHOW_BIRTHDAY_DIALOG = true
        Constants.IS_NOT_SHOW_BANNER_POPUP = true
        Constants.FIREBASE_DATABASE = FirebaseMasterData()
        // and a fresh event bus: screens of an earlier test, never stopped, stay registered on the old one
        RxBus::class.java.getDeclaredField("sBus").apply { isAccessible = true }.set(null, null)
        stopKoin()
        FakeAndroidKeyStore.install()
        server.reset()
    }

    /** Pushy's enterprise endpoint setting points at the device registration's stand-in. */
    @JvmStatic
    fun afterAppStarts() {
        val app = RuntimeEnvironment.getApplication()
        Pushy.setEnterpriseConfig(push.endpoint(), null, app)
        // A device grants the manifest's install-time permissions (the push SDK checks them); Robolectric grants none.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.WAKE_LOCK, Manifest.permission.RECEIVE_BOOT_COMPLETED)
        // A device has an ANDROID_ID (registration and profile updates send it); Robolectric has none.
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "host-device-1")
    }

    @JvmStatic
    fun afterTest() {
        stopKoin()
    }

    /** The controllers of the screens started here: a screen is closed through its own one. */
    private val controllers = java.util.WeakHashMap<Activity, ActivityController<out Activity>>()

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T {
        val launch = intent ?: Intent(RuntimeEnvironment.getApplication(), type)
        val controller = Robolectric.buildActivity(type, launch).setup()
        controllers[controller.get()] = controller
        return controller.get().also { settle() }
    }

    /** Sends a started screen to the background and back, as Android would; [away] runs while it is stopped. */
    fun restart(activity: Activity, away: () -> Unit = {}) {
        controllers[activity]!!.pause().stop().also { away() }.restart().start().resume()
        settle()
    }

    /** Rebuilds a started screen from its saved state, as Android does on a rotation. */
    fun <T : Activity> recreate(activity: T): T {
        @Suppress("UNCHECKED_CAST")
        val controller = (controllers.remove(activity) as ActivityController<T>).recreate()
        controllers[controller.get()] = controller
        return controller.get().also { settle() }
    }

    /** Closes a started screen as Android would: paused, stopped, destroyed. */
    fun close(activity: Activity) {
        controllers.remove(activity)?.pause()?.stop()?.destroy()
    }

    /**
     * Runs the main looper until the app's background work has answered (or the time is up). The
     * looper's clock moves on with the real one, so the app's delayed posts run as on a device.
     */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        val looper = shadowOf(Looper.getMainLooper())
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        looper.idle()
    }

    /** Runs the main looper until [done] holds (true), or false when the time is up; for waits a busy machine stretches. */
    fun settleUntil(millis: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        val looper = shadowOf(Looper.getMainLooper())
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Waits for the next screen the app starts; null when none opens in time. */
    fun nextStarted(millis: Long = 15000): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + millis
        val looper = shadowOf(Looper.getMainLooper())
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(20))
            app.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** Starts the screen an intent of the app names, as Android would. */
    fun follow(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return start(type, intent)
    }

    fun visibleTexts(activity: Activity): List<String> = visibleTexts(activity.window.decorView)

    /** The non-blank texts shown under a view (a screen, a fragment's view, a dialog's window). */
    fun visibleTexts(root: View): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return texts
    }

    fun describe(activity: Activity): String =
        "[${activity.javaClass.simpleName}] " + visibleTexts(activity).joinToString(" | ")
}
