/*
 * Shows a list of answer options as cards, each with a lowercase letter label, web-rendered
 * content and a radio icon, and keeps one option selected at a time. onBindViewHolder renders each
 * option into one of two IvyWebViews, chosen by whether its content contains "img". It also
 * records the row's radio group, card, divider and icon in four lists and routes clicks to
 * selectAnswer. selectAnswer finds a row by its radio group's index in those lists, turns the
 * previous row grey, turns the new row green, then notifies the listener.
 */
package com.ixrodor.ivy.helper

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import com.ixrodor.ivy.components.IvyWebView
import com.ixrodor.ivy.components.RadioGroupPlus
import com.ixrodor.nepal.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnswersRecyclerAdapter(
    private val options: List<Option>,
    private val baseUrl: String,
    private val listener: IvyAnswerListener,
    private val preselectedIndex: Int?,
    manager: FragmentManager,
    private val onContentChanged: () -> Unit
) : RecyclerView.Adapter<AnswersRecyclerAdapter.AnswersViewHolder>() {
    /**
     * Null means nothing is selected yet; comparisons use Option's equals, so an equal option
     * counts as already selected.
     */
    private var selectedAnswer: Option? = null
    /**
     * Only read when selectedAnswer is non-null, and set whenever selectedAnswer is set, so it is
     * initialized before any read.
     */
    private lateinit var previousSelectedAnswer: RadioGroupPlus
    private val selectable: Boolean = true
    /**
     * These four lists are appended together in onBindViewHolder, so one index refers to the same
     * row in each; selectAnswer depends on that alignment.
     */
    private val radioGroups: ArrayList<RadioGroupPlus> = ArrayList()
    private val cardViews = ArrayList<MaterialCardView>()
    private val dividers = ArrayList<MaterialDivider>()
    private val radioIcons = ArrayList<ImageView>()
    /**
     * Code 65 is 'A'. Each row adds its position to this code, so position 0 shows "a)", position
     * 1 "b)".
     */
    private var labelCharCode = 65

    /**
     * Restyles the rows only when the choice changes, but reports the option to the listener on
     * every call, including a repeat click on the current answer.
     */
    fun selectAnswer(question: Option, rbGroup: RadioGroupPlus) {
        if (selectable) { //if it is editable mode
            if (selectedAnswer != question) { //if previous question is not clicked again
                if (selectedAnswer != null) { //if an answer was selected before
                    // The old row is located through its radio group, and that index picks the
                    // matching icon, card and divider from the other lists.
                    val oldSelectedIndex = radioGroups.indexOf(previousSelectedAnswer) //get old position
                    val oldSelectedView = radioIcons[oldSelectedIndex] //get old icon
                    val oldSelectedCard = cardViews[oldSelectedIndex] //get old card view
                    val oldSelectedDivider = dividers[oldSelectedIndex] //get old divider
                    oldSelectedCard.setStrokeColor(Color.parseColor("#ebebeb")) //reset selected card stroke color
                    oldSelectedDivider.setDividerColor(Color.parseColor("#ebebeb")) //reset selected divider color
                    oldSelectedView.setImageDrawable(
                        ContextCompat.getDrawable(
                            previousSelectedAnswer.context,
                            R.drawable.ic_baseline_radio_button_unchecked_24
                        )
                    ) //reset icon
                }
                //marking currently clicked
                selectedAnswer = question
                // rbGroup must already be registered by onBindViewHolder; otherwise indexOf gives
                // -1 and the list lookups below throw.
                val selectedCurrentIndex = radioGroups.indexOf(rbGroup)
                val selectedCurrentView = radioIcons[selectedCurrentIndex]
                // Stored before restyling so the next call can find this row and reset it to grey.
                previousSelectedAnswer = rbGroup
                val selectedCurrentCard = cardViews[selectedCurrentIndex]
                val selectedCurrentDivider = dividers[selectedCurrentIndex]
                selectedCurrentCard.setStrokeColor(Color.parseColor("#39C9A7"))
                selectedCurrentDivider.setDividerColor(Color.parseColor("#39C9A7"))
                selectedCurrentView.setImageDrawable(
                    ContextCompat.getDrawable(
                        rbGroup.context,
                        R.drawable.ic_baseline_radio_button_checked_24
                    )
                )
                //clear old and mark new view
                rbGroup.check(rbGroup.id)
            }
            listener.onAnswerSelected(question)
        }
    }

    /**
     * Affects only cards registered so far: true makes them fully transparent (alpha 0), false
     * fully opaque (alpha 1).
     */
    fun setCardsAlpha(flag: Boolean) {
        cardViews.map {
            it.alpha = if (flag) 0f else 1f
        }
    }

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: AnswersViewHolder, position: Int) {
        val question = options[position]
        // For example, position 25 gives 65 + 25 = 90, which is 'Z', so the label is "z)"; the
        // letters stop at position 25.
        val labelValue = (labelCharCode + position).toChar().toString().lowercase() + ")"
        // Null content compares as false against true, so it is handled as text.
        val isImage = question.contentAsString?.contains("img") == true
        val divider = holder.divider
        // Only the image branch forces the divider visible; the text branch leaves its visibility
        // as the layout or an earlier bind set it.
        if (isImage) {
            divider.visibility = View.VISIBLE
            holder.imageWebView.visibility = View.VISIBLE
            holder.answerWebView.visibility = View.GONE
            IvyWebView.setupView(
                holder.imageWebView,
                question.contentAsString,
                baseUrl,
                true,
                onOpenFullScreenDialog = { link ->
                    listener.onLinkClicked(link)
                },
                onClick = {
                    selectAnswer(question, holder.radioGroup)
                },
                onContentLoaded = {
                    onContentChanged()
                },
                isDpHeight = false,
                shouldShowLoadingIcon = false,
                textAlign = null,
                onHeightReceived = { height ->
                    CoroutineScope(Dispatchers.Main).launch {
                        holder.imageWebView.layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            height
                        )
                    }
                }
            )
        } else {
            holder.answerWebView.visibility = View.VISIBLE
            holder.imageWebView.visibility = View.GONE
            IvyWebView.setupView(
                holder.answerWebView,
                question.contentAsString,
                baseUrl,
                true,
                onOpenFullScreenDialog = { link ->
                    listener.onLinkClicked(link)
                },
                onClick = {
                    selectAnswer(question, holder.radioGroup)
                },
                onContentLoaded = {
                    onContentChanged()
                },
                isDpHeight = false,
                shouldShowLoadingIcon = false,
                textAlign = null,
                onHeightReceived = { height ->
                    CoroutineScope(Dispatchers.Main).launch {
                        holder.answerWebView.layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            height
                        )
                    }
                }
            )
        }
        holder.labelText.text = labelValue
        radioGroups.add(holder.radioGroup) //add to list
        cardViews.add(holder.cardView) //add to list
        dividers.add(divider)
        radioIcons.add(holder.radioIcon)
        // A row bound again takes its colours and icon from selectedAnswer, so a selected row
        // scrolled back into view stays green, and previousSelectedAnswer moves to this holder's
        // radio group.
        val isSelected = selectedAnswer == question
        if (isSelected) previousSelectedAnswer = holder.radioGroup
        val stateColor = Color.parseColor(if (isSelected) "#39C9A7" else "#ebebeb")
        holder.cardView.setStrokeColor(stateColor)
        divider.setDividerColor(stateColor)
        holder.radioIcon.setImageDrawable(
            ContextCompat.getDrawable(
                holder.itemView.context,
                if (isSelected) R.drawable.ic_baseline_radio_button_checked_24
                else R.drawable.ic_baseline_radio_button_unchecked_24
            )
        )
        // Runs after the row is added to the lists, so selectAnswer can find its index. The null
        // check stops the preset from replacing a choice already made.
        if (preselectedIndex == position && selectedAnswer == null) {
            selectAnswer(question, holder.radioGroup)
        }
        // The radio group and the whole card both select this option.
        holder.radioGroup.setOnClickListener {
            selectAnswer(question, holder.radioGroup)
        }
        holder.cardView.setOnClickListener {
            selectAnswer(question, holder.radioGroup)
        }
    }

    /**
     * Receives the chosen option after each selectAnswer call, and links that the web content asks
     * to open full screen.
     */
    interface IvyAnswerListener {
        fun onAnswerSelected(selected: Option)
        fun onLinkClicked(link: String)
    }

    interface OptionsBind

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswersViewHolder {
        return AnswersViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.answers_item_layout, parent, false)
        )
    }

    /**
     * Looks up the row's views once per holder; onBindViewHolder reuses them for each option bound
     * to it.
     */
    inner class AnswersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), OptionsBind {
        val radioGroup: RadioGroupPlus = itemView.findViewById(R.id.rbAnswer)
        val answerWebView: IvyWebView = itemView.findViewById(R.id.llAnswer)
        val imageWebView: IvyWebView = itemView.findViewById(R.id.llImage)
        val labelText: TextView = itemView.findViewById(R.id.tvAscii)
        val radioIcon: ImageView = itemView.findViewById(R.id.ivRadioButton)
        val divider: MaterialDivider = itemView.findViewById(R.id.dividerRadio)
        val cardView: MaterialCardView = itemView.findViewById(R.id.cvAnswerItem)
    }
}
