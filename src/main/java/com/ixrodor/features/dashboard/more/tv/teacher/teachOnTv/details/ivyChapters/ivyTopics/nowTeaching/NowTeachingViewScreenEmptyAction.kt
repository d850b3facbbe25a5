/*
 * A callback that does nothing, for places that need a () -> Unit.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

class NowTeachingViewScreenEmptyAction : () -> Unit {
    override fun invoke() {
        //ignore
    }
}
