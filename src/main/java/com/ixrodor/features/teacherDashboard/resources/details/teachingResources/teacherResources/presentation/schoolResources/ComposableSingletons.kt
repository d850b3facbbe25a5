package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ixrodor.R
import com.ixrodor.mstcompose.components.CircularProgressBar

// Loading indicator shown as a list item
val progressBarItem: @Composable LazyItemScope.() -> Unit = {
    CircularProgressBar()
}

// Bottom spacing at the end of the list
val spacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        Modifier.padding(
            bottom = dimensionResource(R.dimen.dp_16)))
}
