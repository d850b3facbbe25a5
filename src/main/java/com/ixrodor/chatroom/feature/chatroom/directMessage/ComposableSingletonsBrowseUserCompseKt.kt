/*
 * Defines a single top-level composable lambda, stored as a value so the same instance can be
 * reused as content for lazy list items. It fills the row width and centers its content in both
 * directions.
 */
package com.ixrodor.chatroom.feature.chatroom.directMessage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Centered progress indicator used as a lazy list item
internal val loadingItemLambda: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // wrapContentWidth keeps the indicator at its own measured width, centered in the row,
        // rather than stretched across the full-width column.
        CircularProgressIndicator(
            modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally)
        )
    }
}
