/*
 * A RecyclerView adapter that shows one row per student quiz report, with the student's name, a
 * correct-out-of-total score and the quiz time as minutes and seconds. The view holder looks up
 * its row views once, and onBindViewHolder fills them from the student at that position. The view
 * icon, score and time are only set visible when teacherMode is true and the stored "ROLE"
 * preference equals "Teacher". Taps on either the download or the view icon send that row's
 * student through clickSignal, which is the adapter's only output.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.ivyReportDetail.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.R
import com.ixrodor.extensions.getFormattedString
import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.helper.IvyReportStudentPojo
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

internal class IvyReportDetailAdapter(private val students: MutableList<IvyReportStudentPojo>, private val teacherMode: Boolean) : RecyclerView.Adapter<IvyReportDetailAdapter.IvyReportDetailViewHolder>() {

    /**
     * Emits the bound student for both the download and the view icon, so subscribers cannot tell
     * which icon was tapped.
     */
    val clickSignal = Signal<IvyReportStudentPojo?>()

    override fun getItemCount(): Int {
        return students.size
    }

    inner class IvyReportDetailViewHolder(view: View): RecyclerView.ViewHolder(view), IvyReportItemView {

        val studentName: TextView = view.findViewById(R.id.tvStudentName)
        val score: TextView = view.findViewById(R.id.tvScore)
        val time: TextView = view.findViewById(R.id.tvTime)
        val downloadIcon: ImageView = view.findViewById(R.id.ivReportDownload)
        val viewIcon: ImageView = view.findViewById(R.id.ivReportView)
    }

    override fun onBindViewHolder(holder: IvyReportDetailViewHolder, position: Int) {
        val student = students[position]
        with(holder) {
            with(student) {
                holder.studentName.text = this.studentName
                holder.score.text = holder.itemView.context.getFormattedString(
                    R.string.ivyRatioResult,
                    totalCorrect,
                    totalQuestions
                )
                // A missing quiz time is shown as "00:00 min" rather than left blank.
                val time: Double = quizTime ?: 0.00
                holder.time.text = getQuizTime(time)
            }
            if (teacherMode) {
                if (PreferenceUtil.getPreference(holder.itemView.context, "ROLE") == "Teacher") {
                    ViewUtil.setVisible(viewIcon, true)
                    ViewUtil.setVisible(score, true)
                    ViewUtil.setVisible(time, true)
                }
            }
        }
        // The listeners are set again on every bind, so a recycled holder reports the student it
        // shows now, not the one it was first bound to.
        holder.downloadIcon.setOnClickListener { clickSignal.notify(student) }
        holder.viewIcon.setOnClickListener { clickSignal.notify(student) }
    }

    // Formats a duration in seconds as "mm:ss min"
    private fun getQuizTime(time: Double): String {
        // The time is rounded to whole seconds first, so 125.6 becomes 126, which gives 2 minutes
        // and 6 seconds and "02:06 min". Minutes are not capped, so 3700 seconds gives "61:40
        // min".
        val timeInSeconds = Math.round(time).toInt()
        val min = timeInSeconds / 60
        val sec = timeInSeconds % 60
        return String.format("%02d:%02d min", min, sec)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IvyReportDetailViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_ivy_report_detail_item, parent, false)
        return IvyReportDetailViewHolder(itemView)
    }

    /**
     * A marker interface with no members, implemented by the view holder.
     */
    interface IvyReportItemView
}
