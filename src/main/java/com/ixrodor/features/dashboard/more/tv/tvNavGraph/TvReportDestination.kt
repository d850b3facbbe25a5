/*
 * Composable route content that draws ReportViewScreen with the NavHostController stored at
 * construction; each invoke makes the same single call, whatever animation scope or back stack
 * entry is passed in.
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixrodor.features.dashboard.more.tv.student.report.ReportViewScreen

internal class TvReportDestination(
    private val navHostController: NavHostController
) {
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        ReportViewScreen(
            navHostController,
        )
    }
}
