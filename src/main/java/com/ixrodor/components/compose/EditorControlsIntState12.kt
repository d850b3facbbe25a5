/*
 * Ignores the flag it receives and always writes 0 to the shared int state.
 */
package com.ixrodor.components.compose

import androidx.compose.runtime.MutableIntState

class EditorControlsIntState12(val state: MutableIntState) : Function1<Boolean, Unit> {
    override fun invoke(selected: Boolean) {
        state.intValue = 0
    }
}
