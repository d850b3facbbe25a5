/*
 * Draws the folder drawable, tinted white, through MstPainterIconView at the size given when the
 * object is built.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.ixrodor.mstcompose.components.MstPainterIconView
import com.ixrodor.nepal.R

class MyResourcesViewFolderIcon(private val iconSize: Dp) {
    @Composable
    operator fun invoke() = with(this) {
        // Modifier.size with a single Dp sets both width and height, so the icon is always square.
        MstPainterIconView(
            painter = painterResource(id = R.drawable.ic_folder),
            tint = colorResource(id = R.color.white),
            modifier = Modifier.size(iconSize)
        )
    }
}
