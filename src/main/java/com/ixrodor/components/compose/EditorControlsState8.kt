/*
 * Copies the given flag into the wrapped boolean state, replacing whatever it held before.
 */
package com.ixrodor.components.compose

import androidx.compose.runtime.MutableState

class EditorControlsState8(val state: MutableState<Boolean>) : Function1<Boolean, Unit> {
    override fun invoke(selected: Boolean) {
        state.value = selected
    }
}
