package unnamed

import kotlin.coroutines.resume

/**
 * A simple allocation-fair pool for slots.
 * Based on a cyclic array with a next pointer for fairness.
 */
@Suppress("UNCHECKED_CAST")
internal abstract class SharedFlowSlotPool<S : AbstractSharedFlowSlot<*>>() {
    private var slots: Array<S?>? = null // slot array, created lazily
    private var nSlots = 0 // number of allocated (!free) slots
    private var nextIndex = 0 // oracle for the next free slot index

    fun allocateSlot(): S {
        val slot = synchronized(this) {
            // Pull current array of slots and check if we have enough space
            val curSlots = slots
            val curSize = if (curSlots == null) {
                val newSlots = createSlotArray()
                slots = newSlots
                newSlots
            } else if (nSlots >= curSlots.size) {
                // Full: double the array; its new null entries become fresh slots in the search
                // below, so a free one is found.
                curSlots.copyOf(2 * curSlots.size).also { slots = it }
            } else {
                curSlots
            }
            var index = nextIndex
            var slot: S
            while (true) {
                slot = curSize[index] ?: createSlot().also { curSize[index] = it }
                // Wrapping to 0 makes the search cyclic, and storing the position afterward starts
                // the next search past this slot, spreading allocations fairly.
                if (++index >= curSize.size) index = 0
                if ((slot as AbstractSharedFlowSlot<Any>).allocateLocked(this)) break // break when found and allocated free slot
            }
            nextIndex = index
            nSlots++
            slot
        }
        return slot
    }

    fun freeSlot(slot: S) {
        // Release slot
        val cs = synchronized(this) {
            nSlots--
            if (nSlots == 0) nextIndex = 0
            (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }
        // Resume all freed collectors outside of sync section
        for (c in cs) {
            c?.resume(Unit)
        }
    }

    protected abstract fun createSlot(): S
    protected abstract fun createSlotArray(): Array<S?>
}
