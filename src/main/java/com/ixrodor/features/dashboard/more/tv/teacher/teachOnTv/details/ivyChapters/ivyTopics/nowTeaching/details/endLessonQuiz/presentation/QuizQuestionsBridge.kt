/*
 * Serves the question overview panel using the same activity state as the question page: the
 * submitted flag, current index, items, pending answers, score and logs. Jumping to a question
 * sends an option-confirmation trigger for the question being left, moves the index, emits the new
 * question and its chosen option over the TV socket when connected, and toggles the panel. The
 * question list is rebuilt from the items with 1-based numbers and an answered flag. Recorded
 * answers fold into the per-question score and result logs the same way as on the question page.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation

import android.os.Handler
import android.os.Looper
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.data.QuizQuestionPojo
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.domain.EndLessonInterfaces
import com.ixrodor.features.dashboard.more.tv.tvSocket.TvSocketManager
import com.ixrodor.ivy.helper.Item
import org.json.JSONObject

class QuizQuestionsBridge(
    private val activity: EndLessonQuizActivity,
) : EndLessonInterfaces.QuizQuestionsListener {
    override fun onSubmitStatusChanged(isSubmitted: Boolean?) {
        activity.quizSubmitted = isSubmitted
    }

    override fun showResults() {
        activity.toggleQuestionPanel()
    }

    override fun isQuizSubmitted() = activity.quizSubmitted

    override fun goToQuestion(newIndex: Int) {
        // The item and answer being left are read before the index changes, since afterwards
        // currentIndex points at the new question.
        val oldItem: Item? = activity.items[activity.currentIndex]
        val oldAnswer = activity.pendingAnswers[oldItem?.id]

        val item: Item? = activity.items[newIndex]
        // Sent only when the target item has an id, yet it describes the question being left: its
        // id twice, its pending option id, the score (0.0 when null) and the current annotation
        // id.
        item?.id?.let {
            EndLessonQuizViewModel.sendOptionConfirmationTrigger(
                oldItem?.id,
                oldItem?.id,
                oldAnswer?.id,
                activity.score ?: 0.0,
                activity.currentAnnotation?.id,
                false,
                isSubmitted = false,
            )
        }

        activity.currentIndex = newIndex

        val newItem: Item? = activity.items[newIndex]
        val newAnswer = activity.pendingAnswers[newItem?.id]

        Handler(Looper.getMainLooper()).postDelayed({
        }, 500)

        val questionId = newItem?.id
        val obtainedMark = newAnswer?.id
        // Sends the target question's id and the id of its pending option, if any, only while the
        // socket reports a connection.
        if (TvSocketManager.isConnected()) {
            TvSocketManager.emit(
                "quizQuestionSelectionTrigger",
                JSONObject().apply {
                    put("questionId", questionId)
                    put("option", obtainedMark)
                },
            )
        }

        activity.toggleQuestionPanel()
    }

    /**
     * Numbers questions from 1 in item order; for three items with only the second answered, the
     * list is (1,false), (2,true), (3,false).
     */
    override fun getQuestions(): ArrayList<QuizQuestionPojo> =
        arrayListOf<QuizQuestionPojo>().apply {
            activity.items.mapIndexed { index, item ->
                add(QuizQuestionPojo(index + 1, activity.pendingAnswers.containsKey(item?.id)))
            }
        }

    override fun recordAnswer(
        answerScore: Double,
        answerState: Boolean,
        currentQuestion: Int,
    ) {
        var calculatedScore = answerScore
        try {
            val scoreStr = answerScore.toString()
            // A score whose string form uses an exponent is divided by one billion and cut to two
            // decimals: 1.0E10 becomes 10.0, 1.23456789E9 becomes 1.23, and a tiny value such as
            // 1.0E-4 becomes 0.0.
            if (scoreStr.lowercase().contains("e")) {
                calculatedScore = (answerScore / 1_000_000_000 * 100).toInt() / 100.0
            }
        } catch (e: Exception) { }
        activity.score = calculatedScore
        // currentQuestion indexes items directly rather than the activity's current index.
        val questionId =
            activity.items[currentQuestion]
                ?.id
                .toString()
        // Scores for the same question add up, and a result once true stays true, as on the
        // question page.
        if (activity.answerLog.containsKey(questionId)) {
            activity.answerLog[questionId] = ((activity.answerLog[questionId]) ?: 0.0) + calculatedScore
        } else {
            activity.answerLog[questionId] = calculatedScore
        }

        if (!activity.resultLog.containsKey(questionId)) {
            activity.resultLog[questionId] = answerState
        } else if (activity.resultLog[questionId] == false && answerState) {
            activity.resultLog[questionId] = true
        }
    }

    override fun getQuestionPosition(): Int =
        activity.currentIndex
}
