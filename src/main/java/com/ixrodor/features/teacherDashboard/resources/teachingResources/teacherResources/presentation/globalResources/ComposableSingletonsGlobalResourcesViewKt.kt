/*
 * Defines two composable lambdas for lazy-list items as top-level values, so every caller shares
 * the same instance instead of creating a new lambda.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.globalResources

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ixrodor.mstcompose.components.CircularProgressBarView
import com.ixrodor.nepal.R

/**
 * Leaves a vertical gap in the list: an empty spacer whose only size comes from its
 * R.dimen.padding2 bottom padding.
 */
val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.padding(bottom = dimensionResource(R.dimen.padding2)))
}

val circularProgressItemLambda: @Composable LazyItemScope.() -> Unit = {
    CircularProgressBarView()
}
