package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.ixrodor.nepal.R
import kotlinx.coroutines.launch

/**
 * A button that scrolls the list back to its first row. It shows only once the list has been
 * scrolled past its first row.
 */
@Composable
fun ScrollToTopFAB(lazyListState: LazyListState, modifier: Modifier = Modifier) {
    val scope = rememberCoroutineScope()
    if (lazyListState.firstVisibleItemIndex > 0) {
        FloatingActionButton(
            modifier = modifier,
            onClick = { scope.launch { lazyListState.animateScrollToItem(0) } }
        ) {
            Icon(painter = painterResource(R.drawable.ic_baseline_keyboard_arrow_up_24), contentDescription = null)
        }
    }
}
