/*
 * Draws a small tinted cancel icon that, when tapped, resets the search query to empty and then
 * reports the clear. Both callbacks are fixed at construction, and the icon is rendered by calling
 * the instance as a composable.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.ixrodor.R
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.utils.clickableView

class ClearIconContent(
    private val onQueryChange: (query: String) -> Unit,
    private val onClear: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        val icon = painterResource(R.drawable.cancel_gray)
        val color = colorResource(com.ixrodor.mstcompose.R.color.BrandWhite10)
        // Empties the query before notifying that it was cleared
        val onClick = {
            onQueryChange("")
            onClear()
        }
        // The click modifier comes before size, so the tap target is the 16-dimension box the icon
        // is drawn in.
        MstIcon(
            color = color,
            modifier = Modifier
                .clickableView(onClick, true)
                .size(dimensionResource(R.dimen.dimen_16)),
            resId = icon
        )
    }
}
