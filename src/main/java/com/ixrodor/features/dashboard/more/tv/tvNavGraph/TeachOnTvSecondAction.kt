/*
 * Function object that opens an ebook: it passes the book id and current position, with the stored
 * context and nav controller, to TvNavigationUtils.navigateToEbook.
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import android.content.Context
import androidx.navigation.NavController
import com.ixrodor.features.dashboard.more.tv.utlis.TvNavigationUtils

internal class TeachOnTvSecondAction(
    private val context: Context,
    private val navController: NavController
) : (String, Int) -> Unit {
    override operator fun invoke(
        bookId: String,
        currentPosition: Int
    ) {
        TvNavigationUtils.navigateToEbook(
            context,
            bookId,
            currentPosition,
            navController
        )
    }
}
