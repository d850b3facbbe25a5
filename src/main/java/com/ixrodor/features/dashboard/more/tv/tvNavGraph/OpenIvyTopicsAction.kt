/*
 * Opens "IvyTopicsScreen" for a chosen chapter, passing the chapter, class and subject through
 * TvNavigationUtils.navigateRoute under the same keys that IvyTopicsRoute reads back.
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.navigation.NavHostController
import com.ixrodor.features.dashboard.more.tv.utlis.TvNavigationUtils
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvSpinnerPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo

internal class OpenIvyTopicsAction(
    private val navController: NavHostController
) : (ChapterPojo, TvSpinnerPojo?, TvSpinnerPojo) -> Unit {
    override fun invoke(
        chapter: ChapterPojo,
        subject: TvSpinnerPojo?,
        currentClass: TvSpinnerPojo
    ) {
        // Subject may be null and is passed on as null, while the class is always non-null here.
        TvNavigationUtils.navigateRoute(
            navController = navController,
            route = "IvyTopicsScreen",
            Pair("TOPICS", chapter),
            Pair("TV_CLASS", currentClass),
            Pair("SUBJECT", subject)
        )
    }
}
