/*
 * Implements the question page's listener by reading and writing quiz state held on the activity:
 * the current index, items, pending answers, selected answers, score and the per-question score
 * and result logs. Selecting an option records it under the current item's key and counts the
 * question as answered only the first time, while score updates add up per question. Navigation
 * keeps the index between 0 and the last question and returns the item found there. Submission
 * needs an answer for every question; it then sends the collected answers in the activity's scope,
 * or shows a waiting dialog when there is no network.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation

import com.ixrodor.R
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.domain.EndLessonInterfaces
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation.questionFilter.EndLessonQuestionFilterFragment
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation.questionFilter.QuestionFilterCallback
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation.questionFilter.QuestionSubmitStatusListener
import com.ixrodor.ivy.helper.Item
import com.ixrodor.ivy.helper.Option
import com.ixrodor.ivy.ivyQuiz.helper.IvyAnswerPojo
import com.ixrodor.ivy.ivyQuiz.helper.WaitingToSubmitDialog
import com.ixrodor.ivy.utils.NetworkUtil
import kotlinx.coroutines.launch

/**
 * Provides question navigation and answer management
 */
class QuizQuestionBridge(
    private val activity: EndLessonQuizActivity,
) : EndLessonInterfaces.QuizQuestionListener {
    override val currentIndex: Int
        get() = activity.currentIndex
    override val questionCount: Int
        get() = activity.totalQuestions

    override fun onOptionSelected(option: Option?) {
        // A missing item or id turns into the string "null" through toString, so such questions
        // share that one key.
        val itemId = activity.items[activity.currentIndex]?.id.toString()

        // Only a question with no pending answer yet raises answeredCount, so changing an answer
        // does not count it twice.
        if (!activity.pendingAnswers.containsKey(itemId)) {
            activity.answeredCount += 1
            activity.updateQuestionCount()
        }
        // Stored after the check above; a null option still occupies the key, so it counts as
        // answered.
        activity.pendingAnswers[itemId] = option

        // Each selection replaces the item's answer payload with the current annotation id, the
        // option id, the item key and the activity's score at that moment.
        activity.selectedAnswers[itemId] =
            IvyAnswerPojo().apply {
                annotation = activity.currentAnnotation?.id
                this.option = option?.id
                item = itemId
                duration = activity.score
            }
    }

    /**
     * Keeps the latest score on the activity and folds it into the logs for the current question.
     */
    override fun updateScore(
        score: Double,
        success: Boolean,
    ) {
        activity.score = score
        val questionId =
            activity.items[activity.currentIndex]
                ?.id
                .toString()

        // Scores add up across calls: a first score of 2.0 stores 2.0, and a second of 1.5 for the
        // same question makes 3.5.
        if (activity.answerLog.containsKey(questionId)) {
            activity.answerLog[questionId] = (activity.answerLog[questionId] ?: 0.0) + score
        } else {
            activity.answerLog[questionId] = score
        }

        // A false result is raised to true by a later success, but a true result is never lowered.
        if (!activity.resultLog.containsKey(questionId)) {
            activity.resultLog[questionId] = success
        } else if (activity.resultLog[questionId] == false && success) {
            activity.resultLog[questionId] = true
        }
    }

    override fun getSelectedOption(): Option? = activity.pendingAnswers[activity.items[activity.currentIndex]?.id]

    /**
     * Reports the view of the question being left before moving, then returns the item at the
     * resulting index.
     */
    override fun gotoNextQuestion(questionId: String?): Item? {
        activity.trackQuestionView(true, false, questionId)
        val newIndex = activity.currentIndex + 1
        // With 5 questions at index 4, newIndex 5 equals the count, so the index stays at 4 and
        // the last item is returned again.
        if (newIndex != activity.totalQuestions) activity.currentIndex = newIndex
        return activity.items[activity.currentIndex]
    }

    override fun gotoPrevQuestion(questionId: String?): Item? {
        activity.trackQuestionView(false, false, questionId)
        // At index 0 the index stays put and the first item is returned again.
        if (activity.currentIndex != 0) activity.currentIndex--
        return activity.items[activity.currentIndex]
    }

    override fun submitAnswers(
        questionId: String?,
        callback: QuestionFilterCallback,
    ) {
        // Needs one pending answer per question; with 3 of 5 answered, the not-answered message
        // goes to the callback instead.
        if (activity.pendingAnswers.size == activity.totalQuestions) {
            // Copies the selected answers' values into a list in the map's iteration order.
            val answers = arrayListOf<IvyAnswerPojo?>().apply { activity.selectedAnswers.forEach { this.add(it.value) } }
            activity.trackQuestionView(false, true, questionId)
            // With the report hidden, the quiz ends through confirmEndQuiz with no report and no
            // dialog, and the submission below is skipped.
            if (activity.hideReport) {
                activity.confirmEndQuiz(false, false)
                return
            }
            // The submission runs as a coroutine in the activity's scope; without a network, a
            // WaitingToSubmitDialog with a listener bound to the activity is shown instead.
            if (NetworkUtil.isNetworkAvailable(activity)) {
                activity.scope.launch { subscribeToSubmitAllAnswersState(activity, answers) }
            } else {
                WaitingToSubmitDialog(
                    SubmitAllAnswersDialogListener(activity),
                ).show(activity.supportFragmentManager, "DIALOG")
            }
        } else {
            val message = activity.getString(R.string.youHaveNotAnswered)
            callback.showMessage(message)
        }
    }

    /**
     * The question page's Next button, as the ivy quiz's: the time spent is reported, then the last
     * question submits the answers (a refusal comes back through QuestionSubmitStatusListener) and
     * any other shows the next question.
     */
    override fun onButtonClicked() {
        // Does nothing unless the container currently holds the question filter fragment.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.flContainer) as? EndLessonQuestionFilterFragment
            ?: return
        val questionId = fragment.questionItem?.id
        fragment.reportTimeSpent()
        // With 5 questions, index 4 gives 4 + 1 == 5, so the submit branch runs; indices 0 to 3
        // advance instead.
        if (currentIndex + 1 == questionCount) {
            fragment.setActionsVisible(true)
            submitAnswers(questionId, object : QuestionFilterCallback {
                override fun showMessage(message: String) = QuestionSubmitStatusListener(fragment).onSubmitStatus(message)
            })
        } else {
            fragment.questionItem = gotoNextQuestion(questionId)
            fragment.setData(fragment.context, fragment.resourceKey, false)
        }
    }

    /** The question page's Back button: the time spent is reported and the previous question shown. */
    override fun onButtonBackClicked() {
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.flContainer) as? EndLessonQuestionFilterFragment
            ?: return
        fragment.reportTimeSpent()
        fragment.questionItem = gotoPrevQuestion(fragment.questionItem?.id)
        fragment.setData(fragment.context, fragment.resourceKey, true)
    }
}
