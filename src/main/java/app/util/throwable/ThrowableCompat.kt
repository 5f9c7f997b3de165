/*
 * Gives subclasses an overridable RandomSource factory and attaches suppressed exceptions to a
 * Throwable through reflection.
 */
package app.util.throwable

import random.DefaultRandom
import random.RandomSource

abstract class ThrowableCompat {

    // Reflective handles to Throwable's suppressed-exception methods, null when not present.
    private object SuppressedMethods {
        /**
         * Looked up once, when the nested object is first accessed. If no matching public method
         * exists, addSuppressed does nothing.
         */
        val addSuppressedMethod = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }

        val getSuppressedMethod = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }

    open fun createStrategy(): RandomSource {
        return DefaultRandom()
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }
}
