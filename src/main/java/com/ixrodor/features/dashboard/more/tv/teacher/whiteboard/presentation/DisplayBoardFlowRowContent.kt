/*
 * Shows three tool buttons tied to the indices 0, 1 and 2 in selectedState. A tap writes its
 * button's index into the state and then passes that index to onSelected. On recomposition, only
 * the tapped button reads as selected.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.res.painterResource
import com.ixrodor.R

@Composable
fun FlowRowScope.DisplayBoardFlowRowContent(
    selectedState: MutableIntState,
    onSelected: (Int) -> Unit
) {
    // Each button derives its selected look by comparing against the shared index. Any stored
    // value outside 0..2 leaves all three buttons unselected.
    WhiteBoardToolsView(
        isSelected = selectedState.intValue == 0,
        icon = painterResource(R.drawable.resize_all),
        onClick = {
            selectedState.intValue = 0
            onSelected(selectedState.intValue)
        }
    )
    WhiteBoardToolsView(
        isSelected = selectedState.intValue == 1,
        icon = painterResource(R.drawable.resize),
        onClick = {
            selectedState.intValue = 1
            onSelected(selectedState.intValue)
        }
    )
    WhiteBoardToolsView(
        isSelected = selectedState.intValue == 2,
        icon = painterResource(R.drawable.screenshot_monitor),
        onClick = {
            selectedState.intValue = 2
            onSelected(selectedState.intValue)
        }
    )
}
