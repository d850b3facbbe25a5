/*
 * Defines two composable lambdas for lazy-list items: one shows a circular progress indicator, the
 * other adds bottom space.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ixrodor.mstcompose.components.CircularProgressBarView
import com.ixrodor.nepal.R

/**
 * Being top-level values, each use passes the same lambda instance as item content.
 */
val progressBarItemLambda: @Composable LazyItemScope.() -> Unit =  {
    CircularProgressBarView()
}

/**
 * Spacer has no size of its own, so its height comes only from the padding6 bottom padding.
 */
val spacerItemLambda: @Composable LazyItemScope.() -> Unit =  {
    Spacer(Modifier.padding(bottom = dimensionResource(id = R.dimen.padding6)))
}
