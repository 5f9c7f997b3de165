package app.pool

/**
 * [SimplePool] whose access is guarded by a lock.
 */
open class SynchronizedPool<T : Any>
    /**
     * Creates a new instance.
     *
     * @param maxSize The max pool size.
     * @throws IllegalArgumentException If the max pool size is less than or equal to zero.
     */
    (maxSize: Int) : SimplePool<T>(maxSize) {

    /** Lock guarding the access to the pool */
    private val lock = Any()

    override fun release(instance: T): Boolean {
        // Holds the lock across the duplicate check and the store, so two threads cannot both fill
        // one slot.
        synchronized(lock) {
            return super.release(instance)
        }
    }

    override fun acquire(): T? {
        // Shares the lock with release, so the slot clearing and size decrement never interleave
        // with a store.
        synchronized(lock) {
            return super.acquire()
        }
    }
}
