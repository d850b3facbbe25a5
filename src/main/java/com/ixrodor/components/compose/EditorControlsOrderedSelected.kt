/*
 * Builds a new boolean state set to false on every call, so callers never share it.
 */
package com.ixrodor.components.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object EditorControlsOrderedSelected : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
