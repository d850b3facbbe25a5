package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ixrodor.mstcompose.components.CircularProgressBarView
import com.ixrodor.nepal.R

// List item showing a loading indicator
val progressBarItemLambda: @Composable LazyItemScope.() -> Unit = {
    CircularProgressBarView()
}

// List item adding bottom spacing
val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.padding(bottom = dimensionResource(R.dimen.padding6)))
}
