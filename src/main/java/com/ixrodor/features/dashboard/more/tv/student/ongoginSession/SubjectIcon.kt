/*
 * Draws a white expand-more icon with 4dp top padding that, when tapped, sets the shared expanded
 * flag to true.
 */
package com.ixrodor.features.dashboard.more.tv.student.ongoginSession

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixrodor.R
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.utils.clickableWithAction

class SubjectIcon(
    private val expandedState: MutableState<Boolean>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // A tap only sets the flag and never clears it, so collapsing needs another writer of the
        // same state. The icon has no content description.
        MstIcon(
            painter = painterResource(id = R.drawable.ic_baseline_expand_more_24),
            tint = colorResource(id = R.color.whiteColor),
            modifier = Modifier.padding(top = 4.dp).clickableWithAction({ expandedState.value = true }, true),
            contentDescription = null
        )
    }
}
