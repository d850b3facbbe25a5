/*
 * Draws the trailing arrow icon for the dropdown field. The arrow drawable turns 180 degrees while
 * expandedState is true and sits unrotated while it is false, so it shows whether the menu is
 * open.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.ixrodor.R
import com.ixrodor.mstcompose.components.MstIcon

class DropdownIconContent(
    private val expandedState: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MstIcon(
            modifier = Modifier.rotate(
                degrees = if (expandedState.value) {
                    180f
                } else {
                    0f
                }
            ),
            icon = painterResource(id = R.drawable.ic_keyboard_arrow_down_black_24dp),
            tint = colorResource(id = R.color.colorNeutral)
        )
    }
}
