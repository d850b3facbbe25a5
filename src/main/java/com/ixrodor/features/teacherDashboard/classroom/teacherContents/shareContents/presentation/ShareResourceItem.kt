package com.ixrodor.features.teacherDashboard.classroom.teacherContents.shareContents.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * One resource row of the share list, under the names the share screen calls it by: the resource's
 * icon and title, its check box, and tintColor (a colour resource, null for the default) for a row
 * that is already shared and cannot be changed.
 */
@Composable
fun ShareResourceItem(
    modifier: Modifier = Modifier,
    icon: Painter,
    title: String?,
    isChecked: Boolean,
    isEnabled: Boolean,
    tintColor: Int?,
    onCheckedChange: (Boolean) -> Unit
) {
    ShareContentLazyItemView(
        modifier = modifier,
        painter = icon,
        text = title,
        colorRes = tintColor,
        enabled = isEnabled,
        checked = isChecked,
        onCheckedChange = onCheckedChange
    )
}
