package app.rewards

import android.content.Intent
import android.os.Bundle
import app.api.AuthApi
import app.host.AppHost
import com.belvitec.donki.features.screen.main.MainActivity
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

/** Logs alice in and stores the metadata through the app's own repository; opens a tab of the main screen. */
object Member {
    fun alice() {
        val auth = GlobalContext.get().get<AuthApi>()
        auth.updateContact("alice@example.com", "Passw0rd!", "", 1).blockingLast()
        auth.refreshToken().blockingLast()
    }

    fun tab(index: Int, isGuest: Boolean = false): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val bundle = Bundle().apply { putInt("index", index); putBoolean("isGuest", isGuest) }
        return AppHost.start(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("bundle", bundle))
    }
}
