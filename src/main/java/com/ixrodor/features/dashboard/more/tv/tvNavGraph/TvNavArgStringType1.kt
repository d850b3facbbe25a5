/*
 * When invoked with a navigation argument's builder, sets that argument's type to
 * NavType.StringType.
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object TvNavArgStringType1 : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
