/*
 * Shows EmptyMessageView in the IDE preview on a light gray background with 20 dp side padding, a
 * folder icon and a message long enough to span several lines.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ixrodor.nepal.R

@Preview(showBackground = false)
@Composable
private fun EmptyMessagePreview() {
    EmptyMessageView(
        modifier = Modifier.background(Color.LightGray).padding(horizontal = 20.dp),
        painter = painterResource(id = R.drawable.ic_folder),
        text = "Maximum limitation of subfolders is 5 and has been crossed. Please select another destination."
    )
}
