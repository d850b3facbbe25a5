/*
 * Declares the callback contracts between the player and quiz screens: player state and annotation
 * events, button and annotation taps, a quiz list that tracks the current index and submit state,
 * and single questions that report option choices and score updates. Three nested interfaces
 * declare no methods and serve only as types.
 */
package com.ixrodor.ivy.helper

import com.ixrodor.ivy.ivyQuiz.question.QuestionStatusListener
import java.util.ArrayList

interface IvyPlayerInterfaces {
    interface IvyAnnotationListener {
        fun onAnnotationClicked();
    }

    interface IvyButtonListener {
        fun onButtonClicked();
    }

    interface IvyFullScreenListener {
    }

    interface FragmentManagerListener {
    }

    interface PlayerStateChangeListener {
        fun onPlaying()
        fun onTimeChanged(current: Long)
        fun onTitleChanged(url: String?)
        fun onPaused()
        fun onAnnotationChanged(type: com.ixrodor.ivy.helper.Annotation, value: String?)
        fun onEnded()
        fun onBuffering()
        fun onSeeked();
        fun onIdle()
        fun onError(message: String?)
    }

    interface VideoClickListener {
    }

    interface QuizQuestionsListener {
        fun getCurrentIndex(): Int
        fun onQuestionSelected(index: Int)
        /**
         * Submit state is a nullable Boolean, so callers of isSubmitted must also handle null, not
         * just true and false.
         */
        fun setSubmitted(status: Boolean?)
        /**
         * The list is star-projected, so callers must cast its elements to use them.
         */
        fun getQuestions(): ArrayList<*>
        fun onSubmit()
        fun isSubmitted(): Boolean?
    }

    interface QuizQuestionListener {
        fun onOptionSelected(option: Option?)
        fun onClickListenersSet(listener: QuestionStatusListener)
        fun onScoreUpdated(score: Double?, calculate: Boolean)
        fun getSelectedIndex(): Int
        fun getOption(): Option?
        fun getItem(): Item
        fun getCorrectItem(): Item
        fun getCount(): Int
    }

    interface QuizQuestionSubmitStatus {
        fun onStatusSubmitted(error: String)
    }

    interface QuizQuestionClickListener {
        fun onOptionClicked(index: Int)
    }
}
