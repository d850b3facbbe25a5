/*
 * Preview that shows InformationDialogView with a sample title, supporting text and button label.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun InformationDialogPreview() {
    InformationDialogView(
        title = "Info",
        supportingText = "Hello blank fragment",
        buttonLabel = "Okay!",
    )
}
