/*
 * Holds a list of callbacks and calls each one with every non-null value emitted while the signal
 * is enabled. Callers register with addSlot or any of its subscribe-style aliases, push values
 * with emit or any of its aliases, and drop callbacks singly or all at once. The enabled flag
 * gates emission without losing the registered slots.
 */
package com.ixrodor.chatroom.signal

class Signal<T> {
    // add slots/callbacks
    private val slots = ArrayList<(T) -> Unit>()
    var enabled = true

    fun addSlot(slot: (T) -> Unit) {
        slots.add(slot)
    }

    fun emit(value: T?) {
        if (!enabled) return
        // The slots are copied first, so a slot that adds or removes slots while running does not
        // change the list being walked. A null value reaches no slot at all.
        val slots = ArrayList<(T) -> Unit>()
        for (slot in this.slots) {
            if (enabled) slots.add(slot)
        }
        for (slot in slots) {
            value?.let { slot(it) }
        }
    }

    // The app's screens reach the same two operations under these names.

    fun observe(slot: (T) -> Unit) = subscribe(slot)

    // These return the signal itself, so a caller can keep it after subscribing.
    fun subscribe(slot: (T) -> Unit): Signal<T> {
        addSlot(slot)
        return this
    }

    fun connect(slot: (T) -> Unit) = subscribe(slot)

    fun addListener(slot: (T) -> Unit) = subscribe(slot)

    fun listen(slot: (T) -> Unit) = subscribe(slot)

    fun fire(value: T?) = emit(value)

    fun dispatch(value: T?) = emit(value)

    fun send(value: T?) = emit(value)

    fun trigger(value: T?) = emit(value)

    fun post(value: T?) = emit(value)

    fun tryEmit(value: T?) = emit(value)

    fun observeForever(slot: (T) -> Unit) = subscribe(slot)

    fun notify(value: T?) = emit(value)

    fun publish(value: T?) = emit(value)

    fun postValue(value: T?) = emit(value)

    fun setValue(value: T?) = emit(value)

    fun set(value: T?) = emit(value)

    fun removeSlot(slot: (T) -> Unit) {
        // Removal goes by equality, so it only works with the same lambda instance that was
        // registered.
        slots.remove(slot)
    }

    fun clear() {
        slots.clear()
    }

    fun dispose() = clear()

    fun disable() {
        enabled = false
    }

    fun enable() {
        enabled = true
    }
}
