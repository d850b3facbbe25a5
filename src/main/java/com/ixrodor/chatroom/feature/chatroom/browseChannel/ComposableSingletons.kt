/*
 * Provides one shared composable for lazy lists: a full-width column whose only child is a
 * spinning progress indicator, centered horizontally both by the column's alignment and by the
 * indicator's own modifier.
 */
package com.ixrodor.chatroom.feature.chatroom.browseChannel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * As a Kotlin object property, the lambda is created once when the object first loads and the same
 * instance is reused by every caller.
 */
internal object ComposableSingletons {
    // List item that shows a centered loading indicator
    val loadingItem: @Composable LazyItemScope.() -> Unit = {

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The column's vertical Arrangement.Center only shows when the item is given more
            // height than the indicator needs.
            CircularProgressIndicator(
                modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally)
            )
        }

    }

}
