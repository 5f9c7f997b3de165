package app.pool

/**
 * Implementation of the [Pool] contract that keeps
 * a limited amount of objects in a simple array.
 */
open class SimplePool<T : Any>

    /**
     * Creates a new instance.
     *
     * @param maxSize The max pool size.
     * @throws IllegalArgumentException If the max pool size is less than or equal to zero.
     */
    (maxSize: Int) : Pool<T> {

    /**
     * Rejects zero and negatives up front; arrayOfNulls would otherwise accept zero.
     */
    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
    }

    /** Storage for the pooled objects */
    private val elements: Array<Any?> = arrayOfNulls(maxSize)

    /** The number of the currently pooled objects */
    private var size: Int = 0

    /**
     * Compares by identity (===), not equals, scanning only the filled prefix.
     */
    private fun containsInstance(instance: T): Boolean {
        for (i in 0 until size) {
            if (elements[i] === instance) {
                return true
            }
        }
        return false
    }

    /**
     * Returns false when full, and the instance is not kept; re-releasing a pooled object throws.
     */
    override fun release(instance: T): Boolean {
        if (containsInstance(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < elements.size) {
            elements[this.size] = instance
            size++
            return true
        }
        return false
    }

    override fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            // Unchecked cast holds because only release writes slots below size.
            val instance = elements[lastPooledIndex] as T
            // Clearing the slot drops the pool's reference; acquire hands back the most recently
            // released object.
            elements[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }
}
