@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package di

import app.host.HostRunner
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/**
 * The app (App from the manifest) starts Koin with its five modules; every definition they hold
 * resolves.
 */
@RunWith(HostRunner::class)
class KoinModulesTest {

    @Test
    fun everyDefinitionResolves() {
        val koin = GlobalContext.get()
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        assertTrue(definitions.size > 60)
        for (definition in definitions) {
            val instance: Any? = koin.get(definition.primaryType, definition.qualifier, null)
            assertNotNull(definition.primaryType.toString(), instance)
        }
    }
}
