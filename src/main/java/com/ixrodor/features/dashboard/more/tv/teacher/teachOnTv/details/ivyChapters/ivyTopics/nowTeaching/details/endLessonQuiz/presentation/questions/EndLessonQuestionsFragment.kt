/*
 * Shows the end-of-lesson quiz questions as a two-column grid that can be filtered to all,
 * answered or unanswered questions. The question list, the saved filter and the current question
 * index all come from the listener, and each filter change is reported back through it. Clicking a
 * grid cell reports the seconds spent since the last click (or since the view was created) and
 * then asks the listener to open that question. The `answers` list must be loaded in onCreateView
 * before any filter change or click, since both read it.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation.questions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.ixrodor.R
import com.ixrodor.databinding.FragmentEndLessonQuizQuestionsBinding
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.data.QuizQuestionPojo
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.domain.EndLessonInterfaces

class EndLessonQuestionsFragment(private val listener: EndLessonInterfaces.QuizQuestionsListener) : Fragment() {

    private var binding: FragmentEndLessonQuizQuestionsBinding? = null
    /**
     * Becomes true once the fragment is detached and is passed to recordAnswer with every click.
     */
    private var finished = false

    // spent time on question when click other question
    private var questionStartMillis: Long = 0

    private lateinit var answers: List<QuizQuestionPojo>

    override fun onDetach() {
        super.onDetach()
        // Only set here and never reset, so a re-attached instance keeps reporting true.
        finished = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEndLessonQuizQuestionsBinding.inflate(inflater, container, false)
        // Starts the timer for the first click, so that click measures time from view creation.
        questionStartMillis = System.currentTimeMillis()

        binding?.buttonKeyboard?.setOnClickListener {
            KeyboardUtil(requireContext(), (binding?.root as ViewGroup?)!!, true)
        }

        // Kept as the full, unfiltered list; filtered views are derived from it and clicks are
        // mapped back into it.
        answers = listener.getQuestions()
        binding?.tvQuestionsLeft?.text = getString(
            R.string.questions_remaining,
            answers.count { it.answered == false })

        // isQuizSubmitted() is used here as the saved filter: null for all, true for answered,
        // false for unanswered.
        setQuestionsList(answers, listener.isQuizSubmitted())

        // The chips are set up only when all three exist in the binding; otherwise filtering stays
        // at the initial state.
        binding?.chipPerAll?.let { chipAll ->
            binding?.chipPerAnswered?.let { chipAnswered ->
                binding?.chipPerUnanswer?.let { chipUnanswered ->

                    // checked the current status of the check box
                    when (listener.isQuizSubmitted()) {
                        // no filter: all questions
                        null -> chipAll.isChecked = true
                        // answered questions only
                        true -> chipAnswered.isChecked = true
                        // unanswered questions only
                        false -> chipUnanswered.isChecked = true
                    }

                    // set text of answered chip
                    chipAnswered.text =
                        getString(
                            R.string.can_answered,
                            answers.count { it.answered == true })
                    // set text of unanswered chip
                    chipUnanswered.text =
                        getString(
                            R.string.unanswered,
                            answers.count { it.answered == false })

                    // listener for all check box
                    chipAll.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            // Only reacts to a chip becoming checked; the chip losing its check
                            // fires too and is ignored.
                            onFilterChanged(null)
                        }
                    }
                    // listener for answered check box
                    chipAnswered.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            onFilterChanged(true)
                        }
                    }
                    // listener for unanswered check box
                    chipUnanswered.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            onFilterChanged(false)
                        }
                    }
                }
            }
        }

        // Non-null here because binding was assigned at the top of this method.
        return binding!!.root
    }

    // create fun to set filter
    private fun onFilterChanged(isAnswered: Boolean?) {
        // notify the listener of the new filter
        listener.onSubmitStatusChanged(isAnswered)

        // overwrite the list
        setQuestionsList(answers, isAnswered)
    }

    // shows the questions, only those with the given answered state when it is not null
    private fun setQuestionsList(answers: List<QuizQuestionPojo>, isAnswered: Boolean?) {
        // Each call builds a new layout manager and a new adapter, so the grid is fully rebuilt on
        // every filter change.
        binding?.recyclerViewQuestions?.let { recyclerViewQuestions ->
            recyclerViewQuestions.layoutManager = GridLayoutManager(context, 2)

            var answersList = answers
            // A null filter leaves the full list unchanged.
            isAnswered?.let {
                answersList = answersList.filter { qn ->
                    qn.answered == isAnswered
                }
            }

            // When the fragment has no context, the adapter is set to null and the grid shows
            // nothing.
            recyclerViewQuestions.adapter = context?.let { context ->

                // set function in adapter
                EndLessonQuizQuestionsAdapter(
                    context, answersList, listener.getQuestionPosition(),
                    object : EndLessonInterfaces.QuizQuestionClickListener {
                        // questionNumber is the cell's position in the filtered list, not the
                        // question's own number.
                        override fun onQuestionClicked(questionNumber: Int) {
                            // calculate spent time
                            val diff = System.currentTimeMillis() - questionStartMillis
                            // Milliseconds to seconds, e.g. 2500 ms gives 2.5.
                            val diffInSeconds: Double = diff.toDouble() / 1000

                            // report the time spent on the question
                            listener.recordAnswer(diffInSeconds, finished, questionNumber)
                            // Resetting here makes the next click measure only the time since this
                            // one.
                            questionStartMillis = System.currentTimeMillis()

                            // go to the clicked question's position in the full list
                            listener.goToQuestion(answers.indexOf(answersList[questionNumber]))
                        }
                    }
                )
            }
        }

    }

}
