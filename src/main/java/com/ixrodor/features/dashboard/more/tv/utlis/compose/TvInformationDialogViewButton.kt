/*
 * Shows a full-rounded, content-sized button whose text falls back to the no_description string
 * when label is null.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.compose

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.ixrodor.R
import com.ixrodor.mstcompose.components.MstButton

@Composable
internal fun TvInformationDialogViewButton(
    label: String?,
    onClick: () -> Unit
) {
    // Each tap runs the wrapping lambda, which calls the caller's onClick.
    MstButton(
        modifier = Modifier.wrapContentSize(),
        text = label ?: stringResource(R.string.no_description),
        onClick = {
            onClick()
        },
        isFullRounded = true
    )
}
