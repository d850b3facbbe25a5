/*
 * Holds shared state for saving interactions: one model, a main-thread coroutine scope with its
 * own Job, and a nullable timer slot.
 */
package com.ixrodor.ivy.interactions

import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class IvyInteraction {
    companion object {
        val interactionModel = IvyInteractionModel()
        val scope = CoroutineScope(Dispatchers.Main + Job())
        var interactionTimer: Timer? = null
    }
}
