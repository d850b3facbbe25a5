package com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.ixrodor.mstcompose.components.MstPainterIconView
import com.ixrodor.nepal.R

/**
 * Held as a composable lambda so it can be passed as an icon slot, drawing a gray search icon
 * sized by padding2.
 */
val searchIconLambda: @Composable () -> Unit = {
    MstPainterIconView(
        color = colorResource(id = R.color.grayLightest),
        modifier = Modifier.size(
            dimensionResource(id = R.dimen.padding2)
        ),
        painterResource = painterResource(id = R.drawable.ic_search)
    )
}

/**
 * Draws the same icon, tint and size as searchIconLambda, but changing one leaves the other
 * untouched.
 */
val secondarySearchIconLambda: @Composable () -> Unit = {
    MstPainterIconView(
        color = colorResource(id = R.color.grayLightest),
        modifier = Modifier.size(
            dimensionResource(id = R.dimen.padding2)
        ),
        painterResource = painterResource(id = R.drawable.ic_search)
    )
}
