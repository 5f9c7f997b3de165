@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package di

import android.app.Application
import app.host.FakeAndroidKeyStore
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Starts Koin with the app's five modules, as App does, and resolves every definition they hold.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KoinModulesTest {

    @Before
    fun startApp() {
        FakeAndroidKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        startKoin {
            androidContext(app)
            modules(listOf(getAppModule(), getNetworkModule(), getViewModelModule(), getUtilsModule(), getDataModule()))
        }
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    @Test
    fun everyDefinitionResolves() {
        val koin = org.koin.core.context.GlobalContext.get()
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        assertTrue(definitions.size > 60)
        for (definition in definitions) {
            val instance: Any? = koin.get(definition.primaryType, definition.qualifier, null)
            assertNotNull(definition.primaryType.toString(), instance)
        }
    }
}
