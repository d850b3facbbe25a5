package com.ixrodor.components.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Holds fixed ControlWrapper arguments so they can be composed later on whichever composer invokes
 * this.
 */
class ControlWrapperContent(
    private val enabled: Boolean,
    private val backgroundColor: Long,
    private val contentColor: Long,
    private val onValueChange: (Boolean) -> Unit,
    private val onClick: () -> Unit,
    private val iconRes: Int,
    private val label: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Captures the constructor values, so every call composes ControlWrapper with identical
        // arguments.
        val content: @Composable () -> Unit = {
            ControlWrapper(
                enabled, backgroundColor, contentColor, onValueChange, onClick, iconRes, label
            )
        }
        // A composable lambda is compiled to (Composer, Int) -> Unit, so it can run on the given composer
        @Suppress("UNCHECKED_CAST")
        val restart = content as (Composer, Int) -> Unit
        restart(composer, 1)
    }
}
