/*
 * Shows TvInformationDialogView with a sample title and message, an illustration drawable as
 * leading icon, and an "Okay" button whose click lambda is empty; painterResource needs
 * composition, which the @Composable invoke gives.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ixrodor.R

internal object InformationDialogPreviewContent {

    @Composable
    operator fun invoke() {
        TvInformationDialogView(
            title = "Info",
            message = "Hello blank fragment",
            leadingIcon = painterResource(id = R.drawable.ic_png_illustration_download_notragdoll),
            buttonText = "Okay",
            buttonClick = { }
        )
    }
}
