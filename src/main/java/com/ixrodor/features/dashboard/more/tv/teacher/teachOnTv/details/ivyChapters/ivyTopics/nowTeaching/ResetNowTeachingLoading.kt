/*
 * Clears only the pending in-lesson quiz in the view model's state; copy keeps every other field
 * as it was.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

class ResetNowTeachingLoading(
    private val viewModel: NowTeachingViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.setNowTeachingState(
            viewModel.getNowTeachingState().copy(
                currentInLessonQuiz = null
            )
        )
    }

}
