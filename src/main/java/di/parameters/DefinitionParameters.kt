/*
 * Resolves a parameter value by its type from a fixed list, taking the value under a moving
 * cursor, the first value of that type, or the cursor with a first-match fallback, as matchFirst
 * picks.
 */
package di.parameters

import kotlin.reflect.KClass

// Holds parameter values and resolves them by type, either at the current index or by first match
open class DefinitionParameters(
    private val _values: List<Any?> = ArrayList(),
    private val matchFirst: Boolean? = null
) {

    private fun findFirstMatch(clazz: KClass<*>): Any? {
        return _values.find { clazz.isInstance(it) ?: false }
    }

    /**
     * Looks only at the value under the cursor, and on a type hit moves the cursor so the next
     * call checks the next value.
     */
    private fun findAtIndex(clazz: KClass<*>): Any? {
        return _values[index]?.takeIf { clazz.isInstance(it) ?: false }?.also {
            advanceIndex()
        }
    }

    open fun <T : Any> resolve(clazz: KClass<T>): Any? {
        // An empty list returns null here, which also keeps findAtIndex from indexing an empty
        // list.
        if (_values.isEmpty()) return null
        // null tries the cursor and then any value of the type; true uses only the cursor; false
        // uses only the first match.
        return when (matchFirst) {
            null -> {
                findAtIndex(clazz) ?: findFirstMatch(clazz)
            }
            true -> {
                findAtIndex(clazz)
            }
            else -> {
                findFirstMatch(clazz)
            }
        }
    }

    private var index = 0

    fun advanceIndex() {
        // The cursor stops at the last index: with two values it goes 0 to 1 and stays, so the
        // last value is offered again.
        if (index < _values.lastIndex) index++
    }

    override fun toString() = "DefinitionParameters" + _values.toString()
}
