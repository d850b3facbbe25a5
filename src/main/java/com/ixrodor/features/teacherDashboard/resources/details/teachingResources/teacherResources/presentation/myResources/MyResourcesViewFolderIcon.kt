/*
 * Draws the resources folder icon with the shared MstIcon component. It is tinted with the light
 * secondary grey color resource and sized by Modifier.size to a square s wide and s high.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.ixrodor.R
import com.ixrodor.mstcompose.components.MstIcon

@Composable
fun MyResourcesViewFolderIcon(
    s: Dp
) {
    MstIcon(
        painter = painterResource(R.drawable.ic_mst_can_resources_folder),
        color = colorResource(id = R.color.grey_light_secondary),
        modifier = Modifier.size(s),
    )
}
