package app.state

import app.slots.NullSurrogate
import app.slots.Slot
import app.slots.SlotHolder
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Holds a single value. Updates are counted with a sequence number and the
 * slots are visited after each change.
 */
internal class StateHolderImpl(initial: Any?) : SlotHolder(), MutableValue {

    /**
     * Returns false only when a non-null expect differs from the current value, so a null expect
     * always writes. Sequence is odd while a thread is visiting slots and even when idle.
     */
    private fun compareAndSet(expect: Any?, update: Any?): Boolean {
        var curSequence: Int
        var curSlots: Array<Slot?>?
        synchronized(this) {
            val oldState = stateUpdater.get(this)
            if (expect != null && oldState != expect) return false // CAS support
            // An equal value returns before the sequence changes, so no slot visit follows.
            if (oldState == update) return true // Don't do anything if value is the same

            stateUpdater.set(this, update)
            curSequence = sequence
            if (curSequence and 1 == 0) { // even sequence: no update in progress
                sequence = curSequence + 1
                curSlots = currentSlots()
                curSequence++
            } else { // odd sequence: an update is already in progress
                // Adding 2 keeps it odd but changes it (3 becomes 5), so the visiting thread sees
                // a new number on its recheck and loops, and this thread returns without visiting
                // slots itself.
                sequence = curSequence + 2
                return true
            }
        }
        while (true) {
            val slots = curSlots as Array<StateSlot?>?
            if (slots != null) {
                for (slot in slots) {
                }
            }
            // check if the value was updated again while we were updating the old one
            synchronized(this) {
                val curSequenceThreadSafe = sequence
                if (curSequenceThreadSafe == curSequence) { // nothing changed, we are done
                    // Example: 1 becomes 2, marking no visit in progress.
                    sequence = curSequence + 1 // make it an even sequence
                    return true // done, updated
                }
                // reread everything for next loop under the lock
                curSlots = currentSlots()
                curSequence = curSequenceThreadSafe
            }
        }
    }

    override fun setValue(value: Any?) {
        // Null is stored as NullSurrogate.NULL, so a stored value is never confused with the null
        // "no expectation" argument.
        compareAndSet(null, value ?: NullSurrogate.NULL)
    }

    companion object {
        private val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            StateHolderImpl::class.java,
            Any::class.java,
            "_state"
        )
    }

    @Volatile
    private var _state: Any? = initial

    private var sequence = 0
}
