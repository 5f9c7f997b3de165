package app.account

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import app.api.AuthApi
import app.host.AppHost
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowAlertDialog
import java.net.URL

/** The screen's own view binding (every account screen keeps it in `binding`). */
@Suppress("UNCHECKED_CAST")
fun <B> Activity.binding(): B {
    var type: Class<*>? = javaClass
    while (type != null) {
        runCatching { return type!!.getDeclaredField("binding").apply { isAccessible = true }.get(this) as B }
        type = type.superclass
    }
    error("no binding in $javaClass")
}

/** Logs in through the app's login path (AuthRepositoryImpl stores the user and the email). */
fun logIn(email: String, password: String = "Passw0rd!") {
    GlobalContext.get().get<AuthApi>().updateContact(email, password, "", 2).blockingFirst()
}

/** The screen class the intent opens. */
val Intent?.screen: String? get() = this?.component?.shortClassName?.substringAfterLast('.')

/** The message of the alert the app showed last. */
fun lastAlert(): String? = (ShadowAlertDialog.getLatestDialog() as? AlertDialog)?.let {
    org.robolectric.Shadows.shadowOf(it).message?.toString()
}

/** The mails the server replacement "sent" to an address, oldest first. */
fun mailsTo(email: String) = AppHost.server.state().data().getAsJsonArray("mails")
    ?.map { it.asJsonObject }?.filter { it["to"].asString == email } ?: emptyList()

/** Opens a mailed link as the user's browser would. */
fun open(link: String, query: String = "") = URL(AppHost.server.baseUrl() + link + query).readText()

/** A screen to start others from, as the app's callers do (the onboarding start). */
fun caller(): Activity = AppHost.start(com.belvitec.donki.features.screen.checkaccount.OnBoardStartActivity::class.java)
