package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.domain

import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.data.QuizQuestionPojo
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation.questionFilter.QuestionFilterCallback
import com.ixrodor.ivy.helper.Item
import com.ixrodor.ivy.helper.Option
import org.json.JSONException

interface EndLessonInterfaces {

    /**
     * Has no members; it only marks implementing types.
     */
    interface QuizQuestionSubmitStatus {
        fun onSubmitStatus(message: String)
    }

    interface InlessonQuizListener {
        /**
         * Kotlin lacks checked exceptions; this declares JSONException for Java callers and
         * implementers, who must then catch or declare it.
         */
        @Throws(JSONException::class)
        fun submitQuizJson(optionId: String, socketRequired: Boolean)
        fun getQuizId(): String?
        fun onQuizAnswered(annotationId: String, optionId: String, socketRequired: Boolean)

        /** An option was picked on the question page (socketRequired: tell the TV). */
        fun onOptionSelected(optionId: String?, socketRequired: Boolean)

        /** Part of the question page has loaded: the question (isQuestion true) or all its answers. */
        fun hideLoading(isQuestion: Boolean)
    }

    interface QuizQuestionClickListener {
        fun onQuestionClicked(questionIndex: Int)
    }

    interface QuizQuestionsListener {

        /**
         * This flag and the result of isQuizSubmitted are nullable, so code reading them must
         * treat null apart from true and false.
         */
        fun onSubmitStatusChanged(isSubmitted: Boolean?)
        fun isQuizSubmitted(): Boolean?
        fun getQuestions(): ArrayList<QuizQuestionPojo>
        fun getQuestionPosition(): Int

        fun recordAnswer(score: Double, isCorrect: Boolean, questionPosition: Int)

        fun goToQuestion(position: Int)
        fun showResults()

    }

    interface QuizQuestionListener {
        val questionCount: Int

        fun getSelectedOption(): Option?
        val currentIndex: Int

        fun gotoNextQuestion(questionId: String?): Item?
        fun gotoPrevQuestion(questionId: String?): Item?
        fun submitAnswers(questionId: String?, callback: QuestionFilterCallback)

        fun onOptionSelected(option: Option?)/*callback when a quiz option is selected*/
        fun updateScore(score: Double, success: Boolean)

        /** The question page's Next button (submits on the last question). */
        fun onButtonClicked()

        /** The question page's Back button. */
        fun onButtonBackClicked()
    }
}
