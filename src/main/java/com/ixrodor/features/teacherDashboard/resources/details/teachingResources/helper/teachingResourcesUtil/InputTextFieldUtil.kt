/*
 * Holds two composable lambdas that draw the same solid alert icon in the high-emphasis color and
 * differ only in size.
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

/**
 * Reads its painter, size and color from resources during composition, so it can only be invoked
 * from a composable scope.
 */
val iconLambda1: @Composable () -> Unit = {
    MstIcon(
        painter = painterResource(id = R.drawable.ic_icon_solid_alert),
        modifier = Modifier.size(dimensionResource(id = R.dimen.size_16)),
        tint = colorResource(id = R.color.high_emphasis),
    )
}

/**
 * Uses the same icon and tint as iconLambda1, at the size_24 dimension instead of size_16.
 */
val iconLambda2: @Composable () -> Unit = {
    MstIcon(
    painter = painterResource(id = R.drawable.ic_icon_solid_alert),
    modifier = Modifier.size(dimensionResource(id = R.dimen.size_24)),
    tint = colorResource(id = R.color.high_emphasis),
    )
}
