/*
 * Adds one list item that is an empty spacer with bottom padding taken from the ui_spacing_xl
 * dimension, leaving blank space at that point in a lazy list.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.globalResources

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ixrodor.R

fun LazyListScope.GlobalResourcesViewSpacer() {
    item {
        Spacer(
            modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.ui_spacing_xl))
        )
    }
}
