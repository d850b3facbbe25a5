package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation

suspend fun subscribeToSubmitAllAnswersState(activity: EndLessonQuizActivity, answers: List<com.ixrodor.ivy.ivyQuiz.helper.IvyAnswerPojo?>) {
    val viewModel = activity.viewModel
    val workspaceId = activity.videoEmbedToken

    // Null answers are dropped first, so fewer answers may be submitted than were passed in.
    viewModel.submitEndLessonQuizAnswers(workspaceId.orEmpty(), answers.filterNotNull())

    // The state flow never completes, so this suspends until the scope is cancelled
    val activityStateCollector = SubmitAllAnswersStateCollector(activity)
    viewModel.answerSubmissionStateFlow.collect(activityStateCollector)
}
