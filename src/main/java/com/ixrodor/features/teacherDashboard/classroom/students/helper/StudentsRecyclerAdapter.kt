/*
 * Shows a fixed list of StudentIvyListItem entries as rows. Each row is inflated from a layout,
 * and its holder looks up the child views once. onBindViewHolder then fills those views with the
 * student's name, photo, last-login text and login count. Tapping a row emits that student through
 * the adapter's single signal.
 */
package com.ixrodor.features.teacherDashboard.classroom.students.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.nepal.R
import com.ixrodor.utils.fromHtmlString
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal

class StudentsRecyclerAdapter(val students: List<StudentIvyListItem>) :
    RecyclerView.Adapter<StudentsRecyclerAdapter.StudentsViewHolder>() {

    interface StudentsItemBind

    /**
     * Caching the findViewById results here lets each rebind reuse the same views instead of
     * searching the row's view tree again.
     */
    inner class StudentsViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView),
        StudentsItemBind {

        val nameText: TextView = itemView.findViewById(R.id.tvStudentName)
        val lastLoginText: TextView = itemView.findViewById(R.id.tvLastLogin)
        val loginsText: TextView = itemView.findViewById(R.id.tvLogins)
        val photoImage: ImageView = itemView.findViewById(R.id.ivStudent)
    }

    /**
     * All rows share this one signal, so a single observer receives whichever student was tapped.
     */
    val signal = Signal<Any?>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentsViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        val layoutInflater = LayoutInflater.from(parent.context).inflate(
            R.layout.teacher_students_item_layout,
            parent, false
        )
        return StudentsViewHolder(layoutInflater)
    }

    override fun getItemCount(): Int {
        return students.size
    }

    override fun onBindViewHolder(holder: StudentsViewHolder, position: Int) {
        val viewHolder = holder
        val item = students[position]
        viewHolder.nameText.text = item.name
        viewHolder.itemView.context.loadUrlIntoView(item.photoUrl.toString().resolveNepalAssetUrl(), viewHolder.photoImage, true, R.drawable.student, 16)
        // When the student has no last-login date, the text shows "-" in its place; the formatted
        // string is then parsed as HTML.
        viewHolder.lastLoginText.text = viewHolder.itemView.context.getStringWithArgs(R.string.lastLogin, item.lastLoginDate ?: "-").fromHtmlString()
        viewHolder.loginsText.text =
            viewHolder.itemView.context.getStringWithArgs(R.string.loginsX, item.loginCount)
        // Publish the clicked student to observers of the signal
        viewHolder.containerView.setOnClickListener { signal.emit(students[position]) }

    }

}
