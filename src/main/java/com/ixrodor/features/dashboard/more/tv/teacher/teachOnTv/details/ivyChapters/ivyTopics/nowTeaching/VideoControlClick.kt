/*
 * A click handler that forwards each call to the wrapped function unchanged.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

class VideoControlClick(
    private val function: () -> Unit
) : () -> Unit {
    override fun invoke() {
        function.invoke()
    }

}
