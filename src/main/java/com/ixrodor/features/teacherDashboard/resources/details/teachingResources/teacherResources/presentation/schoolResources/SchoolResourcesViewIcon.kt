package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

import com.ixrodor.mstcompose.components.MstIcon

/**
 * Icon content of the upload button
 */
fun uploadIcon(size: Dp): @Composable () -> Unit = {
    MstIcon(
        painter = painterResource(2131231227),
        modifier = Modifier.size(size),
        tint = colorResource(2131100726)
    )
}
