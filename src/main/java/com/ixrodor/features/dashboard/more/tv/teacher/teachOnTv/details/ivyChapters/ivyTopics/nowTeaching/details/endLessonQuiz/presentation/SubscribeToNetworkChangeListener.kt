/*
 * When called with false, closes every registered quiz screen and then its own activity, in a
 * coroutine on the activity's scope; true does nothing. The list is copied before it is cleared.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation

import kotlinx.coroutines.launch

class SubscribeToNetworkChangeListener(
    private val activity: EndLessonQuizActivity
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if(!it) {
            activity.scope.launch {
                EndLessonQuizActivity.activities.toMutableList().let {
                    EndLessonQuizActivity.activities.clear()
                    it.forEach {
                        it.finish()
                    }
                }
                activity.finish()
            }
        }
    }
}
