/*
 * Renders BottomSheetItemView in the IDE preview with only a label and an icon, so the defaults
 * for modifier, tint, ripple and click apply.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ixrodor.nepal.R

@Preview(showBackground = false)
@Composable
private fun BottomSheetItemPreview() {
    BottomSheetItemView(
        label = "View Resource",
        icon = painterResource(id = R.drawable.ic_view)
    )
}
