/*
 * Shows one outline button and two filled buttons, one enabled and one disabled, stacked so their
 * looks can be compared.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.uploadFolder.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun MstButtonPreview() {
    Column {
        MstOutlineButtonView(
            modifier = Modifier.fillMaxWidth(1f),
            text = "Outline",
            onClick = {}
        )
        MstComposeButtonView(
            modifier = Modifier.fillMaxWidth(1f),
            text = "Enable",
            onClick = {}
        )
        // Differs from the button above only in enabled = false, which changes both its container
        // colour and its text colour.
        MstComposeButtonView(
            modifier = Modifier.fillMaxWidth(1f),
            text = "Disable",
            onClick = {},
            enabled = false
        )
    }
}
