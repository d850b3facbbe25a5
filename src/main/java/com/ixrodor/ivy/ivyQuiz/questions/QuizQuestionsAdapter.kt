/*
 * RecyclerView adapter drawing one button per question, labelled with its questionNumber. It
 * colours each button by state: the current question first, then answered ones, then the rest.
 * Taps report the adapter position, which is an index into the answers list given here; a caller
 * passing a filtered list must map it back itself.
 */
package com.ixrodor.ivy.ivyQuiz.questions

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.ivy.helper.IvyPlayerInterfaces
import com.ixrodor.ivy.ivyQuiz.helper.QuizQuestionPojo
import com.ixrodor.nepal.R

class QuizQuestionsAdapter(
    val context: Context,
    val answers: List<QuizQuestionPojo>,
    val currentQuestionIndex: Int,
    val clickListener: IvyPlayerInterfaces.QuizQuestionClickListener
) : RecyclerView.Adapter<QuizQuestionsAdapter.QuizQuestionViewHolder>() {

    override fun getItemCount(): Int {
        return answers.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizQuestionViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself.
        LayoutInflater.from(parent.context).inflate(R.layout.quiz_question_item, parent, false).let {
            return QuizQuestionViewHolder(it)
        }
    }

    override fun onBindViewHolder(holder: QuizQuestionViewHolder, position: Int) {
        val answer = answers[position]
        val questionText = holder.itemView.context.getString(
            R.string.questionX,
            answer.questionNumber,
        )

        // currentQuestionIndex is zero-based and questionNumber one-based, so index 2 highlights
        // question 3. This check wins even when that question is answered.
        val (textColor, backgroundColor) = if (currentQuestionIndex + 1 == answer.questionNumber) {
            context.resources.getColor(R.color.white, null) to context.resources.getColor(
                R.color.secondary, null
            )
        } else if (answer.answered == true) {
            context.resources.getColor(R.color.secondary66, null) to context.resources.getColor(
                R.color.grayB2, null
            )
        } else {
            context.resources.getColor(R.color.secondary, null) to context.resources.getColor(
                R.color.darkGray, null
            )
        }

        holder.btnQuestion.text = questionText
        // The position is captured at bind time; rebinding after list changes refreshes it.
        holder.btnQuestion.setOnClickListener {
            clickListener.onOptionClicked(position)
        }
        holder.btnQuestion.setTextColor(textColor)
        // Tinting keeps the button's background shape while replacing its colour.
        holder.btnQuestion.backgroundTintList = ColorStateList.valueOf(backgroundColor)
    }

    /**
     * Marker interface with no members.
     */
    interface QuizQuestionItemView

    inner class QuizQuestionViewHolder(view: View) : RecyclerView.ViewHolder(view),
        QuizQuestionItemView {
        /**
         * Looked up once per holder and reused on every bind.
         */
        val btnQuestion: Button = view.findViewById(R.id.btnQuestion)
    }

}
