/*
 * Shows each student of an ivy report as a row inflated from complete_mastery_item, with the name,
 * a correct-over-total score and the quiz time. A tap on a row's download or view icon goes out
 * through clickSignal as the student paired with a flag, so whichever listener subscribes to the
 * signal picks the action. The view icon, score and time are passed to toggleView with true only
 * in teacher mode when the stored ROLE is Teacher.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.ivyReportDetail.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.helper.IvyReportStudentPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class IvyReportDetailAdapter(val students: List<IvyReportStudentPojo>, val teacherMode: Boolean) :
    RecyclerView.Adapter<IvyReportDetailAdapter.IvyReportDetailViewHolder>() {
    /**
     * Emits (student, true) for a download tap and (student, false) for a view tap.
     */
    val clickSignal: Signal<Pair<IvyReportStudentPojo, Boolean>> = Signal()
    /**
     * Returns the same Signal instance as clickSignal.
     */
    val clickData get() = clickSignal

    inner class IvyReportDetailViewHolder(view: View) : RecyclerView.ViewHolder(view), IvyReportItemView {
        val nameText: TextView = itemView.findViewById(R.id.tvStudentName)
        val scoreText: TextView = itemView.findViewById(R.id.tvScore)
        val timeText: TextView = itemView.findViewById(R.id.tvTime)
        val downloadIcon: ImageView = itemView.findViewById(R.id.ivReportDownload)
        val viewIcon: ImageView = itemView.findViewById(R.id.ivReportView)
    }

    override fun onBindViewHolder(holder: IvyReportDetailViewHolder, position: Int) {
        val viewHolder = holder
        val student = students[position]
        viewHolder.nameText.text = student.studentName
        viewHolder.scoreText.text = viewHolder.itemView.context.getStringWithArgs(R.string.xSlashY, student.totalCorrect, student.totalQuestions)
        // A null quiz time counts as 0. For example, 125.6 rounds to 126 seconds and is shown as
        // 02:06 min.
        viewHolder.timeText.text = formatTime(Math.round(student.quizTime?.toDouble() ?: 0.0).toInt())

        // The constructor flag and the stored ROLE preference must both match before these views
        // are toggled.
        if (teacherMode && PreferenceUtil.getString(viewHolder.itemView.context, "ROLE") == "Teacher") {
            ViewUtil.toggleView(viewHolder.viewIcon, true)
            ViewUtil.toggleView(viewHolder.scoreText, true)
            ViewUtil.toggleView(viewHolder.timeText, true)
        }

        // The listeners are set again on each bind, so a recycled holder dispatches the student at
        // its current position.
        viewHolder.downloadIcon.setOnClickListener { clickSignal.dispatch(Pair(student, true)) }
        viewHolder.viewIcon.setOnClickListener { clickSignal.dispatch(Pair(student, false)) }
    }

    override fun getItemCount(): Int = students.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IvyReportDetailViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(R.layout.complete_mastery_item, parent, false)
        return IvyReportDetailViewHolder(inflater)
    }

    /**
     * Splits whole seconds into minutes and the remainder, and pads each to two digits.
     */
    private fun formatTime(seconds: Int): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d min", minutes, remainingSeconds)
    }

    interface IvyReportItemView
}
