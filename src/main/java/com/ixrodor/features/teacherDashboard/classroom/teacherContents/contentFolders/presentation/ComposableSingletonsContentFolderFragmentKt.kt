package com.ixrodor.features.teacherDashboard.classroom.teacherContents.contentFolders.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ixrodor.mstcompose.components.CircularProgressBarView

// List item showing a progress indicator with default settings
internal val progressItemLambda: @Composable LazyItemScope.() -> Unit = {
    CircularProgressBarView()
}

// Empty card content
internal val cardContentLambda: @Composable ColumnScope.() -> Unit = {
}
