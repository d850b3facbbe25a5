/*
 * Supplies two row composables for the search screen's lazy list: a loading spinner row and a
 * bottom-padding spacer row.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ixrodor.mstcompose.components.CircularProgressBarView
import com.ixrodor.nepal.R

@Composable
internal fun LazyItemScope.SearchFragmentProgressItem() {
    CircularProgressBarView()
}

@Composable
internal fun LazyItemScope.SearchFragmentSpacerItem() {
    // The spacer has no size of its own; its height comes only from the bottom padding dimension
    // resource.
    Spacer(
        modifier = Modifier.padding(
            bottom = dimensionResource(id = R.dimen.padding)
        )
    )
}
