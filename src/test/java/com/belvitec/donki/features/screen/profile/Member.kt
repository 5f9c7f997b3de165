package com.belvitec.donki.features.screen.profile

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import app.api.AuthApi
import app.databinding.SimpleLayoutBinding
import app.host.AppHost
import com.belvitec.donki.util.pushToken.PushTokenFactory
import me.pushy.sdk.Pushy
import org.junit.Assert.assertNotNull
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

/** The profile screens as a member reaches them: signed in through the app's own calls, from the profile button. */
object Member {
    /** The launch data (metadata) as the splash screen fetches it. */
    fun launchData() {
        GlobalContext.get().get<AuthApi>().refreshToken().blockingFirst()
    }

    /** Launch data and login as the splash and login screens fetch them, with the device's push token. */
    fun signIn(email: String = "alice@example.com") {
        launchData()
        val push = Pushy.register(RuntimeEnvironment.getApplication())
        GlobalContext.get().get<AuthApi>().updateContact(email, "Passw0rd!", push, PushTokenFactory.DEVICE_TYPE_PUSHY).blockingFirst()
    }

    fun profile(): ProfileActivity = AppHost.start(ProfileActivity::class.java)

    /** The view binding a screen holds (a private field of each activity). */
    @Suppress("UNCHECKED_CAST")
    fun <T> binding(screen: Any): T =
        screen.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(screen) as T

    /** Taps a menu entry of the profile screen and starts the screen it opens. */
    fun open(profile: ProfileActivity, tap: (SimpleLayoutBinding) -> android.view.View): Activity {
        tap(binding(profile)).performClick()
        val next: Intent? = AppHost.nextStarted()
        assertNotNull(next)
        return AppHost.follow(next!!)
    }
}
