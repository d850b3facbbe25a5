/*
 * Adds one trailing spacer item whose bottom padding is chosen from the resource type.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ixrodor.nepal.R

fun LazyListScope.SubResourcesSpacerItem(
    resourceType: String
) {
    item {
        // Only the exact string "GlobalResource" gets the standard padding dimension; every other
        // type, including "SchoolResource", gets padding5075.
        Spacer(
            modifier = Modifier.padding(
                bottom = dimensionResource(id = if(resourceType != "GlobalResource") R.dimen.padding5075 else R.dimen.padding)
            )
        )
    }
}
