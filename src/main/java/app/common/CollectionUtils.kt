/*
 * Thin wrappers: toList copies an array into a List, and emptyList returns Kotlin's empty list.
 */
package app.common

object CollectionUtils {
    fun <T> toList(array: Array<T>): List<T> = array.toList()

    fun <T> emptyList(): List<T> = kotlin.collections.emptyList()
}
