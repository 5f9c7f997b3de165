package com.belvitec.donki.features.screen.galbevex

import android.provider.Settings
import app.api.AuthApi
import app.datasource.PreferenceManager
import com.belvitec.domain.model.profile.editprofile.LanguageType
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

/** Signs a member in through the app's own calls (language texts, metadata, login), as the launch and login screens do. */
object Member {
    fun login(email: String = "alice@example.com") {
        val koin = GlobalContext.get()
        koin.get<PreferenceManager>().setLanguageId(LanguageType.ENGLISH.value)
        val auth = koin.get<AuthApi>()
        auth.updateNotifications(true).blockingFirst()
        auth.refreshToken().blockingFirst()
        auth.updateContact(email, "Passw0rd!", "", 2).blockingFirst()
    }
}
