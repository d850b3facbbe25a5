/*
 * Composable lambda that draws the add-folder icon, tinted with the sub-resources grey color and
 * sized from the float given at construction.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.subResources

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.ixrodor.R
import com.ixrodor.mstcompose.components.MstIcon

internal class CreateFolderIconContent(
    private val iconSizeDp: Float,
) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // iconSizeDp becomes a Dp value, so 24f gives a 24.dp square icon. The painter and color
        // are read from Android resources on each composition.
        MstIcon(
            modifier = Modifier.size(iconSizeDp.dp),
            painter = painterResource(R.drawable.ic_resources_add_folder),
            color = colorResource(R.color.sub_resources_grey),
            contentDescription = "create resources folder icon",
        )
    }
}
