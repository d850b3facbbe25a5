/*
 * Lists graded submissions of a test paper, one row per TestpaperSubmissionHistoryPojo showing
 * when it was submitted and the marks secured out of the total. Every row inflates the same
 * layout, and only the date text reacts to taps, handing the row's item to onItemClick.
 */
package com.ixrodor.features.dashboard.more.testpaper.helper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperSubmissionHistoryPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.formatNumber

class TestpaperSubmissionHistoryAdapter(
    private val submissions: List<*>,
    private val onItemClick: (Any?) -> (Unit)
) :
    RecyclerView.Adapter<TestpaperSubmissionHistoryAdapter.SubmissionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubmissionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.testpaper_grading_history_item_layout, parent, false)
        return SubmissionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return submissions.size
    }

    override fun onBindViewHolder(holder: SubmissionViewHolder, position: Int) {
        // Elements must be TestpaperSubmissionHistoryPojo and submittedOn must be non-null; a null
        // date throws a NullPointerException from the !! below.
        val item = submissions[position] as TestpaperSubmissionHistoryPojo

        with(holder) {
            dateTimeText.text =
                InteractionDateTimeUtil.formatDate(item.submittedOn!!, "fullDateTime")
            // Null marks are passed as null format arguments, not replaced by a default.
            scoreText.text = holder.itemView.context.getStringWithArgs(
                R.string.markedOutOf,
                item.totalSecuredMarks?.formatNumber(), item.totalMarks?.formatNumber()
            )

            dateTimeText.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    inner class SubmissionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateTimeText: TextView = itemView.findViewById(R.id.tvDateTime)
        val scoreText: TextView = itemView.findViewById(R.id.tvScore)
    }

}
