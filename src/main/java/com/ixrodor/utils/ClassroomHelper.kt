package com.ixrodor.utils

/**
 * Set when the classroom data changed elsewhere (a child linked, a class updated); the classroom
 * screen then reloads fully once and clears it.
 */
object ClassroomHelper {
    var reloadPending = false

    var isDirty: Boolean
        get() = reloadPending
        set(value) {
            reloadPending = value
        }

    var isUpdated: Boolean
        get() = reloadPending
        set(value) {
            reloadPending = value
        }
}
