/*
 * Composable function object that renders StudentOngoingSessionViewScreen using the
 * NavHostController and back stack entry it holds.
 */
package com.ixrodor.features.dashboard.more.tv.student.ongoginSession

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

private class StudentOngoingSessionViewScreenUpdate(
    private val navController: NavHostController,
    private val backStackEntry: NavBackStackEntry,
    private val changedFlags: Int
): @Composable () -> Unit {
    /**
     * Every invocation passes the same two arguments, both captured at construction.
     */
    @Composable override fun invoke() {
        StudentOngoingSessionViewScreen(navController,
            backStackEntry)
    }
}
