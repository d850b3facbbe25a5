package com.ixrodor.features.teacherDashboard.resources.teachingResources.share.presentation

import androidx.compose.ui.tooling.preview.Preview

/**
 * Shows a preview on a phone-sized screen, in light and dark.
 */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
annotation class ScreenPreviews
