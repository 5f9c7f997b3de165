package app.naming

import J6.b_2
import j6.c_2

// Names already computed, keyed by class
private val nameCache = b_2.a.f()

/**
 * On a miss the name is computed and stored, so later calls read the cache.
 */
fun c_2.getCachedName(): String =
    nameCache[this] ?: computeName()

/**
 * Always writes the result, replacing any earlier entry for this class.
 */
fun c_2.computeName(): String =
    b_2.a.d(this).also { name ->
        nameCache[this] = name
    }
