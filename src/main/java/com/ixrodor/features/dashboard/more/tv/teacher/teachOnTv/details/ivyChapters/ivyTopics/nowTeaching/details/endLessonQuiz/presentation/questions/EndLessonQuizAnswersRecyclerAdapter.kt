/*
 * Shows a quiz question's answer options as card rows and keeps track of one selected option. Each
 * row renders the option's HTML in one of two web views. onBindViewHolder registers each holder's
 * views and maps the row position to its radio group. selectOption handles selections made in code
 * and onOptionClicked handles taps. Both clear the previously selected bound row, store the new
 * option, restyle its row through markSelected and notify the listener. Rows are found with
 * indexOf, so Option equality decides which row a selection belongs to.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation.questions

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
import com.ixrodor.R
import com.ixrodor.ivy.components.IvyWebView
import com.ixrodor.ivy.components.RadioGroupPlus
import com.ixrodor.ivy.helper.Option
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * preselectedIndex, when not null, is the row that is selected in code the first time it is bound,
 * provided nothing has been selected yet.
 */
class EndLessonQuizAnswersRecyclerAdapter(
    val options: List<Option>,
    val baseUrl: String,
    private val listener: EndLessonQuizAnswerListener,
    private val preselectedIndex: Int?,
    manager: FragmentManager,
    private val onWebViewError: () -> Unit
) :
    RecyclerView.Adapter<EndLessonQuizAnswersRecyclerAdapter.AnswersViewHolder>() {

    /**
     * Stays null until the first selection. Once it is set, binding the preselected row no longer
     * selects it again.
     */
    var selectedOption: Option? = null
    /**
     * Passed unchanged to every onOptionSelected call; it stays null unless the caller sets it.
     */
    var questionId: String? = null
    private val selectable: Boolean = true
    /**
     * These four lists are parallel: every new holder adds one entry to each, so the same index
     * always refers to one holder's views.
     */
    private val radioGroups = ArrayList<RadioGroupPlus>()
    val cardViews = ArrayList<View>()
    private val dividers = ArrayList<View>()
    private val radioIcons = ArrayList<View>()
    /**
     * Maps an adapter position to the radio group currently showing it. A holder is removed from
     * its old position before it is stored under the new one, so each group appears under at most
     * one position.
     */
    private val boundGroups = HashMap<Int, RadioGroupPlus>()

    /**
     * Looks up each row's views once, when the holder is created, so binding only changes their
     * content and state.
     */
    inner class AnswersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        OptionsBind {
        val radioGroup: RadioGroupPlus = itemView.findViewById(R.id.rbAnswer)
        val answerWebView: IvyWebView = itemView.findViewById(R.id.llAnswer)
        val imageWebView: IvyWebView = itemView.findViewById(R.id.llImage)
        val asciiLabel: TextView = itemView.findViewById(R.id.tvAscii)
        val radioIcon: ImageView = itemView.findViewById(R.id.ivRadioButton)
        val divider: MaterialDivider = itemView.findViewById(R.id.dividerRadio)
        val cardView: MaterialCardView = itemView.findViewById(R.id.cvAnswerItem)
    }

    /**
     * onOptionSelected gets isUserClick = true from taps and false from selectOption. onImageClick
     * receives the string from the web view's full-screen callback.
     */
    interface EndLessonQuizAnswerListener {
        fun onOptionSelected(questionId: String?, option: Option, isUserClick: Boolean)
        fun onImageClick(imageHTML: String)
    }

    interface OptionsBind

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AnswersViewHolder {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        val view = LayoutInflater.from(parent.context).inflate(
            2131558461, parent,
            false
        )
        return AnswersViewHolder(view)
    }

    /**
     * One row per option, in list order.
     */
    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(
        viewHolder: AnswersViewHolder,
        position: Int
    ) {
        val option = options[position]
        // Same element as option. answer feeds the web view content and its click callback, while
        // option feeds selection and the row click listeners.
        val answer = options[position]


        // Labels follow the row position, so the first option shows "a)", the second "b)", and
        // so on.
        viewHolder.asciiLabel.text =
            "${('A'.code + position).toChar().toString().lowercase()})"

        viewHolder.radioGroup.id?.let { radioId ->
            if (!radioGroups.contains(viewHolder.radioGroup)) {
                // Registered only once per holder, so rebinding a recycled holder adds no
                // duplicates and the parallel lists keep matching indices.
                radioGroups.add(viewHolder.radioGroup)
                cardViews.add(viewHolder.cardView)
                dividers.add(viewHolder.divider)
                radioIcons.add(viewHolder.radioIcon)
            }
            // Example: a holder bound at position 0 and then recycled to position 5 drops key 0
            // and is stored under 5. A later selectOption for option 0 then finds no group and
            // only updates selectedOption.
            boundGroups.values.remove(viewHolder.radioGroup)
            boundGroups[position] = viewHolder.radioGroup
            // Options whose HTML contains "img" render in the image web view with the divider
            // shown. Other options show only the answer web view.
            if (answer.contentAsString?.contains("img") == true) {
                viewHolder.divider.visibility = View.VISIBLE
               viewHolder.imageWebView.visibility = View.VISIBLE
                viewHolder.answerWebView.visibility = View.GONE
                // A tap on the web content goes to onOptionClicked, the same as a tap on the card.
                // onHeightReceived sizes the web view to the reported content height, applying the
                // layout change on the main dispatcher, where view changes must run.
                IvyWebView.setupView(
                    webView = viewHolder.imageWebView,
                    text = answer.contentAsString,
                    folderName = baseUrl,
                    formulasOrNot = true,
                    onOpenFullScreenDialog = {
                        listener.onImageClick(it)
                    },
                    onClick = {
                        onOptionClicked(answer, viewHolder.radioGroup)
                    },
                    onContentLoaded = {
                        onWebViewError()
                    },
                    isDpHeight = false,
                    shouldShowLoadingIcon = false,
                    textAlign = null,
                    onHeightReceived = { contentHeight ->
                        CoroutineScope(Dispatchers.Main).launch {
                            viewHolder.imageWebView.layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, contentHeight
                            )
                        }
                    }
                )

            } else {
                viewHolder.imageWebView.visibility = View.GONE
                viewHolder.answerWebView.visibility = View.VISIBLE
                // Text-only options use the same callbacks, but the height is applied to the
                // answer web view instead.
                IvyWebView.setupView(
                    webView = viewHolder.answerWebView,
                    text = answer.contentAsString,
                    folderName = baseUrl,
                    formulasOrNot = true,
                    onOpenFullScreenDialog = {
                        listener.onImageClick(it)
                    },
                    onClick = {
                        onOptionClicked(answer, viewHolder.radioGroup)
                    },
                    onContentLoaded = {
                        onWebViewError()
                    },
                    isDpHeight = false,
                    shouldShowLoadingIcon = false,
                    textAlign = null,
                    onHeightReceived = { contentHeight ->
                        CoroutineScope(Dispatchers.Main).launch {
                            viewHolder.answerWebView.layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, contentHeight
                            )
                        }
                    }
                )
            }
            // Binding the preselected row selects it once as a programmatic selection, so the
            // listener is told isUserClick = false.
            if ((preselectedIndex != null) && (position == preselectedIndex) && (selectedOption == null)) {
                // The selectedOption == null check makes this fire only once. Rebinding the
                // preselected row after any selection leaves the user's choice in place.
                selectOption(option)
            }

            // The listeners are reset on every bind so they capture this position's option rather
            // than one from an earlier use of a recycled holder.
            viewHolder.radioGroup.setOnClickListener {
                onOptionClicked(
                    option,
                    viewHolder.radioGroup
                )
            }
            viewHolder.cardView.setOnClickListener { onOptionClicked(option, viewHolder.radioGroup) }
        }
    }

    /**
     * Does nothing for an option that is not in the list. Example: with option 0 selected and rows
     * 0 and 2 bound, selectOption(options[2]) unselects row 0, marks row 2 and reports isUserClick
     * = false.
     */
    fun selectOption(option: Option) {
        val positionInOptions = options.indexOf(option)
        if (positionInOptions != -1) {
            selectedOption?.let { oldOption ->
                val oldPositionInOptions = options.indexOf(oldOption)
                // Only rows that are currently bound are updated. Before a row is bound only
                // selectedOption changes.
                if (oldPositionInOptions != -1) {
                    boundGroups[oldPositionInOptions]?.let { markUnselected(it) }
                }
            }
            selectedOption = option
            boundGroups[positionInOptions]?.let { markSelected(it) }
            listener.onOptionSelected(questionId, option, false)
        }
    }

    /**
     * Marks the tapped group directly instead of looking it up in boundGroups. Tapping the already
     * selected option unselects and reselects the same row, and the listener is notified again.
     */
    private fun onOptionClicked(option: Option, radioGroup: RadioGroupPlus) {
        if (selectable) {
            // This is null when nothing is selected yet and -1 when the old option is no longer in
            // the list. In both cases no row is unselected.
            val oldPositionInOptions = selectedOption?.let { options.indexOf(it) }
            if (oldPositionInOptions != -1) {
                if (oldPositionInOptions != null) {
                    boundGroups[oldPositionInOptions]?.let { markUnselected(it) }
                }
            }
            selectedOption = option
            markSelected(radioGroup)
            listener.onOptionSelected(questionId, option, true)
        }
    }

    /**
     * The group's index in radioGroups leads to its card, divider and icon. The group must already
     * be registered by onBindViewHolder, because an index of -1 makes the list lookups throw.
     */
    private fun markSelected(radioGroup: RadioGroupPlus) {
        val indexForGroup = radioGroups.indexOf(radioGroup)
        val radioIcon = radioIcons[indexForGroup] as ImageView
        val cardView = cardViews[indexForGroup] as MaterialCardView
        val divider = dividers[indexForGroup] as MaterialDivider

        //MaterialCardview StrokeColor
        cardView.setStrokeColor(Color.parseColor("#39C9A7"))
        //MaterialDivider DividerColor
        divider.dividerColor = Color.parseColor("#39C9A7")
        //RadioIcon drawable
        radioIcon.setImageDrawable(
            ContextCompat.getDrawable(
                radioGroup.context,
                2131231106
            )
        )
        //RadioGroupPlus checkChild
        radioGroup.check(radioGroup.id)
    }

    /**
     * Reverses markSelected on the same parallel-list entry. It restores the card stroke, divider
     * colour and icon, and passes -1 to check instead of the group's own id.
     */
    private fun markUnselected(radioGroup: RadioGroupPlus) {
        val indexForGroup = radioGroups.indexOf(radioGroup)
        val radioIcon = radioIcons[indexForGroup] as ImageView
        val cardView = cardViews[indexForGroup] as MaterialCardView
        val divider = dividers[indexForGroup] as MaterialDivider

        //MaterialCardview StrokeColor
        cardView.setStrokeColor(Color.parseColor("#ebebeb"))
        //MaterialDivider DividerColor
        divider.dividerColor = Color.parseColor("#ebebeb")
        //RadioIcon drawable
        radioIcon.setImageDrawable(ContextCompat.getDrawable(radioGroup.context, 2131231107))
        //RadioGroupPlus checkChild
        radioGroup.check(-1)
    }
}
