/*
 * Shows the quiz questions as a two-column grid with All, Answered and Unanswered chips. Questions
 * and the last chosen filter come from the listener. Each chip change stores the filter back
 * through setSubmitted and rebuilds the adapter over a filtered copy of the list. Taps map the
 * filtered position back to the full list before calling onQuestionSelected.
 */
package com.ixrodor.ivy.ivyQuiz.questions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.ixrodor.ivy.databinding.FragmentQuizQuestionsBinding
import com.ixrodor.ivy.helper.IvyPlayerInterfaces
import com.ixrodor.ivy.ivyQuiz.helper.QuizQuestionPojo
import com.ixrodor.nepal.R

class QuestionsFragment(val listener: IvyPlayerInterfaces.QuizQuestionsListener) : Fragment() {
    /**
     * Assigned in onCreateView; applyFilter before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var answers: List<QuizQuestionPojo>
    var binding: FragmentQuizQuestionsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuizQuestionsBinding.inflate(inflater, container, false)

        // The back button reports through onSubmit rather than navigating itself.
        binding?.btnBackToQuestion?.setOnClickListener {
            listener.onSubmit()
        }

        // Generic element types are unchecked here because of erasure; a wrong element type only
        // fails when an item is read.
        answers = listener.getQuestions() as List<QuizQuestionPojo>
        // Counts only answered == false, so questions with a null answered value appear in neither
        // count.
        binding?.tvUnansweredQuestions?.text = getString(
            R.string.youHaveXAnswersRemaining,
            answers.filter { it.answered == false }.size
        )
        setQuestionsList(answers, listener.isSubmitted())
        // null checks All, true checks Answered, false checks Unanswered. This runs before the
        // chip listeners below are attached, so restoring the chip does not call applyFilter
        // again.
        when (listener.isSubmitted()) {
            null -> binding?.chipAll?.isChecked = true
            true -> binding?.chipAnswered?.isChecked = true
            else -> binding?.chipUnanswered?.isChecked = true
        }

        binding?.chipAnswered?.text = getString(
            R.string.answeredX,
            answers.filter { it.answered == true }.size
        )

        binding?.chipUnanswered?.text = getString(
            R.string.unAnsweredX,
            answers.filter { it.answered == false }.size
        )

        binding?.chipAll?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) applyFilter(null)
        }
        binding?.chipAnswered?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) applyFilter(true)
        }
        binding?.chipUnanswered?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) applyFilter(false)
        }

        // Non-null because binding was assigned at the start of this method.
        return binding!!.root
    }

    /**
     * Saves the filter in the listener so a recreated fragment restores the same chip, then
     * rebuilds the grid.
     */
    fun applyFilter(filter: Boolean?) {
        listener.setSubmitted(filter)
        setQuestionsList(answers, filter)
    }

    fun setQuestionsList(list: List<QuizQuestionPojo>, filter: Boolean?) {
        // Throws if called after the binding is gone; a new GridLayoutManager and adapter are
        // built on every call.
        binding?.rvQuestions!!
            .apply {
                layoutManager = GridLayoutManager(this@QuestionsFragment.context, 2)
                val filtered = if (filter != null) {
                    list.filter { it.answered == filter }
                } else {
                    list
                }

                // The adapter becomes null when the fragment has no context.
                adapter = this@QuestionsFragment.context?.let {
                    QuizQuestionsAdapter(
                        context = it,
                        answers = filtered,
                        currentQuestionIndex = listener.getCurrentIndex(),
                        object : IvyPlayerInterfaces.QuizQuestionClickListener {
                            override fun onOptionClicked(position: Int) {
                                // Example: list [Q1 answered, Q2 unanswered, Q3 unanswered] with
                                // filter false gives filtered [Q2, Q3]; tapping position 1
                                // resolves indexOf(Q3) = 2.
                                val index = list.indexOf(filtered[position])
                                listener.onQuestionSelected(index)
                            }
                        }
                    )
                }
            }
    }

}
