/*
 * Supplies a composable slot that draws the white folder icon at a size fixed when the object is
 * built.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.ixrodor.mstcompose.components.MstPainterIconView
import com.ixrodor.nepal.R

class FolderIconLambda(
    private val iconSize: Dp,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The color and the drawable are both resolved from resources during composition, so this
        // can only be invoked from a composable context.
        MstPainterIconView(
            tint = colorResource(R.color.white),
            modifier = Modifier.size(iconSize),
            painter = painterResource(R.drawable.ic_folder),
        )
    }
}
