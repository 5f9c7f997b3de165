package app.rewards

import android.content.Intent
import android.os.Bundle
import app.api.AuthApi
import app.host.AppHost
import com.google.gson.JsonObject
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

    /** A member's record in the server replacement's state. */
    fun record(email: String): JsonObject {
        val field = AppHost.server.state().javaClass.getDeclaredField("data").apply { isAccessible = true }
        val data = field.get(AppHost.server.state()) as JsonObject
        return data.getAsJsonArray("members").map { it.asJsonObject }
            .first { it.getAsJsonObject("profile").get("Member_Email").asString == email }
    }

    fun tab(index: Int, isGuest: Boolean = false): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val bundle = Bundle().apply { putInt("index", index); putBoolean("isGuest", isGuest) }
        return AppHost.start(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("bundle", bundle))
    }
}
