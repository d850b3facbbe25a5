/*
 * Builds the trailing clear icon for a search field: a close-circle drawable tinted grey and sized
 * to the small-margin dimension. Tapping it sends an empty string to onTextChange and then calls
 * onClear, the same order SearchClearAction uses.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.ixrodor.R
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.utils.clickable

internal fun SearchTextFieldIcons(
    onClear: () -> Unit,
    onTextChange: (String) -> Unit,
): @Composable () -> Unit = {
    MstIcon(
        icon = painterResource(id = R.drawable.ic_close_circle),
        tint = colorResource(id = R.color.app_grey_one),
        modifier = Modifier
            .clickable({
                // The text is emptied before onClear runs, so onClear is called only after the
                // empty string has been sent.
                onTextChange("")
                onClear()
            }, true)
            .size(dimensionResource(R.dimen.small_margin))
    )
}
