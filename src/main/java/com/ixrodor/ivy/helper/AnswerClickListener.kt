/*
 * Forwards a click on an answer row to the adapter, which selects the row's option inside that
 * holder's radio group.
 */
package com.ixrodor.ivy.helper

import android.view.View

/**
 * Every value is fixed at construction, so a listener always selects the same option.
 */
class AnswerClickListener(
    val adapter: AnswersRecyclerAdapter,
    val option: Option,
    val holder: AnswersRecyclerAdapter.AnswersViewHolder,
    val position: Int,
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Both variants select the clicked option in the holder's group
        when (position) {
            0 -> {
                adapter.selectAnswer(option, holder.radioGroup)
            }
            else -> {
                adapter.selectAnswer(option, holder.radioGroup)
            }
        }
    }
}
