/*
 * Navigation options that pop the back stack to the NowTeachingScreen entry and make the target
 * single-top; every use of instance shares one lazily created object.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

import androidx.navigation.NavOptionsBuilder

class NowTeachingNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(
            route = "NowTeachingScreen",
            popUpToBuilder = NowTeachingPopUpToInclusive
        )
        builder.launchSingleTop = true
    }

    companion object {
        val instance: (NavOptionsBuilder) -> Unit by lazy {
            NowTeachingNavOptions()
        }
    }
}
