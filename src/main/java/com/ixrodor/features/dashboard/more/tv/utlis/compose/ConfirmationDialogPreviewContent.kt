/*
 * Renders TvConfirmationDialogView with fixed sample title, message, an illustration drawable and
 * a primary label. Both button actions are empty lambdas, so clicks do nothing, and calling the
 * object as a function emits the composable.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.ixrodor.R

internal object ConfirmationDialogPreviewContent {

    @Composable
    operator fun invoke() {
        TvConfirmationDialogView(
            title = "Delete shared resource",
            message = "you are about to delete a resource from your resource collection...",
            icon = painterResource(id = R.drawable.ic_png_illustration_download_notragdoll),
            primaryText = "Yes, Download",
            firstButtonAction = { },
            secondButtonAction = { }
        )
    }
}
