/*
 * Holds a Koin container and an initially empty map keyed by any object.
 */
package app.di

import org.koin.core.Koin

class InstanceStore(private val koin: Koin) {
    private val instances = HashMap<Any, Any>()

}
