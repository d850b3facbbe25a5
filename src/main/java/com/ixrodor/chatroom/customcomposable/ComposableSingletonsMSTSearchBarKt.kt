/*
 * Keeps one composable lambda that draws the search drawable as a 19 dp icon, labeled for
 * accessibility by the searchForMembers string.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import com.ixrodor.nepal.R

object ComposableSingletonsMSTSearchBarKt {
    /**
     * As a property of an object, the lambda is created once and every caller shares the same
     * instance.
     */
    val lambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_search),
            stringResource(R.string.searchForMembers),
            Modifier.size(19.dp)
        )
    }
}
