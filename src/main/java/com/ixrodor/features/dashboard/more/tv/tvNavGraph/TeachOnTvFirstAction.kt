/*
 * Hands a chosen subject, class and class list back to the screen below by storing them in the
 * previous back stack entry's saved state, then popping the current screen.
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.navigation.NavHostController
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvSpinnerPojo

internal class TeachOnTvFirstAction(
    private val navController: NavHostController
) : (TvSpinnerPojo?, TvSpinnerPojo?, List<TvSpinnerPojo>?) -> Unit {
    override operator fun invoke(
        tvSpinnerPojoSubject: TvSpinnerPojo?,
        tvSpinnerPojoClass: TvSpinnerPojo?,
        allClasses: List<TvSpinnerPojo>?
    ) {
        val previousBackStackEntry = navController.previousBackStackEntry
        // With no previous entry the values are dropped, but the pop below still runs.
        previousBackStackEntry?.savedStateHandle?.apply {
            set("SUBJECT", tvSpinnerPojoSubject)
            set("CLASS", tvSpinnerPojoClass)
            set("CLASSES", allClasses)
        }
        navController.popBackStack()
    }
}
