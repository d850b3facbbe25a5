/*
 * Builds a new int state starting at 0 on each call; nothing is shared.
 */
package com.ixrodor.components.compose

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

object EditorControlsAlignmentSelected : Function0<MutableIntState> {
    override fun invoke(): MutableIntState {
        return mutableIntStateOf(0)
    }
}
