/*
 * Lists subjects as selectable rows, reusing the test paper row layout, and reports the tapped
 * SubjectPojo through onItemClick. selectedPosition is the one piece of shared state: bind reads
 * it to decide the check mark, and a tap stores the row's position, rebinds all rows so the old
 * check goes away, then calls onItemClick.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.selectTestpaper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl

class SelectIvySubjectRecyclerAdapter(
    val subjects: List<SubjectPojo>,
    val onItemClick: (SubjectPojo) -> Unit
) : RecyclerView.Adapter<SelectIvySubjectRecyclerAdapter.IvySubjectViewHolder>() {

    /**
     * -1 equals no row position, so nothing is checked at first.
     */
    var selectedPosition: Int = -1

    inner class IvySubjectViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = itemView.findViewById(R.id.ivTestpaper)
        val checkIcon: ImageView = itemView.findViewById(R.id.ivChecked)
        val nameText: TextView = itemView.findViewById(R.id.tvTestpaperName)
        val subjectText: TextView = itemView.findViewById(R.id.tvSubject)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IvySubjectViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.select_testpaper_item_layout, parent, false)
        return IvySubjectViewHolder(view)
    }

    override fun onBindViewHolder(holder: IvySubjectViewHolder, position: Int) {
        val subject = subjects[position]

        holder.apply {
            nameText.text = subject.subjectName
            // Both text views show subjectName, so the second line of the row repeats the title.
            subjectText.text = subject.subjectName

            val isSelected = selectedPosition == position
            ViewUtil.toggleView(checkIcon, isSelected)

            // The URL is made non-null with orEmpty before it goes through resolveNepalAssetUrl.
            loadUrlIntoView(
                thumbnail.context,
                subject.photoUrl.orEmpty().resolveNepalAssetUrl(),
                thumbnail,
                isCircular = true
            )

            itemView.setOnClickListener {
                // Mark this item as the selected one and report it
                selectedPosition = position
                notifyDataSetChanged()
                onItemClick(subjects[position])
            }
        }
    }

    override fun getItemCount(): Int = subjects.size
}
