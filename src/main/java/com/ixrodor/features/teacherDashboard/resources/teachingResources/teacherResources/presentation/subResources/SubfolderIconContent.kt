/*
 * Composable lambda that draws the folder drawable, tinted white, as a square icon whose side is
 * the given size in dp.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixrodor.mstcompose.components.MstPainterIconView
import com.ixrodor.nepal.R

/**
 * Icon content drawn inside the add-subfolder FAB.
 *
 */

internal class SubfolderIconContent(
    private val size: Float
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val painter = painterResource(R.drawable.ic_folder)
        // The Float size is turned into dp, so 24f gives a 24.dp by 24.dp icon; the painter and
        // the colour are both resolved during composition.
        MstPainterIconView(
            modifier = Modifier.size(size.dp),
            painter = painter,
            contentDescription = "create resources folder icon",
            tint = colorResource(R.color.white)
        )
    }
}
