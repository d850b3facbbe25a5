/*
 * Shows an attachment preview for one navigation entry. The title and URL are read from that
 * entry's arguments, under "TITLE" and "TV_PREVIEW_RUL".
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.ixrodor.features.dashboard.more.tv.commonScreen.AttachmentPreViewScreen

class TvAttachmentPreViewDestination (private val navController: NavHostController) : TvScreenFlowDestination<String>(){
    @Composable
    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        // A missing argument or a null bundle becomes an empty string, so the screen never
        // receives null.
        val title = it.arguments?.getString("TITLE") ?: ""
        val url = it.arguments?.getString("TV_PREVIEW_RUL") ?: ""
        AttachmentPreViewScreen(navController, title, url )
    }
}
