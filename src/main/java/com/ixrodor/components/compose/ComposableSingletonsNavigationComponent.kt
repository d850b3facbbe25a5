package com.ixrodor.components.compose

import androidx.compose.runtime.Composer

// Empty composable content; only skips its group when nothing changed
@Suppress("unused")
val emptyNavigationContent =
    androidx.compose.runtime.internal.composableLambdaInstance(
        key = 1223288290,
        tracked = false
    ) { composer: Composer,
        changed: Int ->

        if ((changed and 11) == 2 && composer.skipping) {
            // Skips only when the composer is skipping and the changed bits match; otherwise the
            // empty body runs.
            composer.skipToGroupEnd()
        }
    }
