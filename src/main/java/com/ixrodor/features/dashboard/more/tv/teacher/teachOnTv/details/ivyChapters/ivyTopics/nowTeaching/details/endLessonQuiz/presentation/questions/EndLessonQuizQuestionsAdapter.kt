/*
 * Binds each quiz question to a button labelled with its question number, colouring it by state.
 * The current question gets the dark highlight, answered questions get the success colours, and
 * all others get the default quiz button colours. A click reports the cell's position in this
 * adapter's list to the listener, which has to map it to a question itself.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation.questions

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.ixrodor.R
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.data.QuizQuestionPojo
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.domain.EndLessonInterfaces

class EndLessonQuizQuestionsAdapter(
    private val context: Context,
    private val answers: List<QuizQuestionPojo>,
    private val currentQuestion: Int,
    private val listener: EndLessonInterfaces.QuizQuestionClickListener
) :
    RecyclerView.Adapter<EndLessonQuizQuestionsAdapter.QuizQuestionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizQuestionViewHolder {
        return QuizQuestionViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_end_lesson_quiz_question, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: QuizQuestionViewHolder, position: Int) {
        val quizQuestionModel = answers[position]

        // set text
        val quizButtonText = holder.itemView.context.getString(
            R.string.question_number,
            quizQuestionModel.questionNumber
        )

        val quizQuestionButton = holder.button
        quizQuestionButton.text = quizButtonText

        // set onClick
        quizQuestionButton.setOnClickListener { listener.onQuestionClicked(position) }

        // set color for quiz
        if (currentQuestion + 1 == quizQuestionModel.questionNumber) {
            // Each branch sets both text colour and background tint, so a recycled holder never
            // keeps colours from its previous item.
            val colorBtnQuestionText = context.resources.getColor(R.color.textWhite, null)
            val colorTextContentDark = context.resources.getColor(R.color.textContentDark, null)

            quizQuestionButton.setTextColor(colorBtnQuestionText)
            quizQuestionButton.backgroundTintList = ColorStateList.valueOf(colorTextContentDark)
        } else {
            // Only an explicit true counts as answered; any other value falls through to the
            // default colours.
            if (quizQuestionModel.answered == true) {
                val colorBtnQuestionText = context.resources.getColor(R.color.textSuccess, null)
                val colorBtnP1G2 = context.resources.getColor(R.color.btnP1G2, null)

                quizQuestionButton.setTextColor(colorBtnQuestionText)
                quizQuestionButton.backgroundTintList = ColorStateList.valueOf(colorBtnP1G2)
            } else {
                val colorBtnQuestionText = context.resources.getColor(R.color.textContentDark, null)
                val colorQuizQuestionButton = context.resources.getColor(R.color.quizQuestionButton, null)

                quizQuestionButton.setTextColor(colorBtnQuestionText)
                quizQuestionButton.backgroundTintList = ColorStateList.valueOf(colorQuizQuestionButton)
            }
        }
    }

    override fun getItemCount(): Int = answers.size

    interface QuizQuestionItemView

    inner class QuizQuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        QuizQuestionItemView {
        /**
         * Looked up once per holder and reused on each bind.
         */
        val button: Button = itemView.findViewById(R.id.btnQuestion)
    }

}
