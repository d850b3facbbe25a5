package com.ixrodor.chatroom.signal

class Signal<T> {
    // add slots/callbacks
    private val slots = ArrayList<(T) -> Unit>()
    private var enabled = true

    fun addSlot(slot: (T) -> Unit) {
        slots.add(slot)
    }

    fun emit(value: T?) {
        if (!enabled) return
        // Slots are called from a copy, so a slot that adds slots does not disturb this pass. A
        // null value calls no slot.
        val slots = ArrayList<(T) -> Unit>()
        for (slot in this.slots) {
            if (enabled) slots.add(slot)
        }
        for (slot in slots) {
            value?.let { slot(it) }
        }
    }
}
