/*
 * Supplies reusable composable lambdas: an empty card body and a list item that shows a circular
 * progress indicator.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ixrodor.mstcompose.components.CircularProgressBarView

// Card content that renders nothing
val cardContentLambda: @Composable ColumnScope.() -> Unit = {}

/**
 * Its LazyItemScope receiver means it can only be passed where lazy-list item content is expected.
 */
val progressIndicatorLambda: @Composable LazyItemScope.() -> Unit = {
    CircularProgressBarView()
}
