/*
 * Shows one row per student in an attendance report, with avatar, name, localized labels, a
 * manual-attendance marker and a change button. The items list is untyped, and each element is
 * cast to User only when its row is bound. onCreateViewHolder inflates the row layout and the
 * holder looks up its views once. onBindViewHolder then fills those views for each position, and
 * taps on a row's change button are sent out through clickSignal as that row's position.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.presentReport.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.ixrodor.components.MstChip
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.AttendanceStatus
import com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.helper.User
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal

class AttendanceReportRecyclerAdapter(
    val items: List<*>,
    attendanceStatus: AttendanceStatus
) : RecyclerView.Adapter<AttendanceReportRecyclerAdapter.AttendanceReportViewHolder>() {

    // Emits the position of the item whose attendance should be changed.
    val clickSignal = Signal<Int>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: AttendanceReportViewHolder, position: Int) {
        // Unchecked cast: a non-User element fails here, at bind time, not when the adapter is
        // built.
        val item = items[position] as User
        holder.liteChip.text = getStringForLocale(holder.liteChip.context, R.string.lite, null)
        holder.changeAttendanceButton.text = getStringForLocale(holder.manualAttendanceText.context, R.string.change, null)
        holder.manualAttendanceText.text = getStringForLocale(holder.manualAttendanceText.context, R.string.manualAttendance, null)
        // The avatar is turned into text before being resolved as an asset URL; if the image
        // cannot be loaded, R.drawable.student is shown instead.
        loadUrlIntoView(
            holder.itemView.context,
            "${item.avatar}".resolveNepalAssetUrl(),
            holder.studentImage,
            centercrop = true,
            errorRes = R.drawable.student
        )
        holder.studentName.text = item.name
        // A null isManual is treated as false, so the flag given to toggleView is true only when
        // the user is explicitly marked manual.
        ViewUtil.toggleView(holder.manualAttendanceText, item.isManual ?: false)
        // The position is captured when the row is bound; each bind replaces the listener, so a
        // recycled holder reports the row it currently shows.
        holder.changeAttendanceButton.setOnClickListener { clickSignal.emit(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendanceReportViewHolder {
        val root = AttendanceReportViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.attendance_report_item_layout, parent, false)
        )

        return root
    }

    /**
     * Declared inner, so it belongs to an adapter instance; each view is found once per holder and
     * reused on every bind.
     */
    inner class AttendanceReportViewHolder(view: View) :
        RecyclerView.ViewHolder(view),
        BindAttendanceReport {


        val studentImage: ImageFilterView = view.findViewById(R.id.ivStudent)
        val liteChip: MstChip = view.findViewById(R.id.chipStudentLite)
        val studentName: TextView = view.findViewById(R.id.tvStudentName)
        val manualAttendanceText: TextView = view.findViewById(R.id.tvManualAttendance)
        val changeAttendanceButton: MaterialButton =
            view.findViewById(R.id.btnChangeAttendance)
    }

    /**
     * A marker interface with no members, implemented only by the view holder.
     */
    interface BindAttendanceReport
}
