/*
 * Shows e-books as selectable rows with a name, a subject line, a circular thumbnail and a check
 * mark. One stored selectedPosition is the shared state: each bind compares its row against it,
 * and a tap stores that row's position, rebinds every row and then passes the tapped EBookPojo to
 * onItemClick.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.selectTestpaper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.loadUrlIntoView

class SelectEbookRecyclerAdapter(
    val ebooks: List<EBookPojo>,
    val onItemClick: (EBookPojo) -> Unit
) : RecyclerView.Adapter<SelectEbookRecyclerAdapter.EbookViewHolder>() {

    /**
     * Index of the checked row; -1 equals no adapter position, so no row is checked until the
     * first tap.
     */
    var selectedPosition: Int = -1

    inner class EbookViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = itemView.findViewById(R.id.ivTestpaper)
        val checkIcon: ImageView = itemView.findViewById(R.id.ivChecked)
        val nameText: TextView = itemView.findViewById(R.id.tvTestpaperName)
        val subjectText: TextView = itemView.findViewById(R.id.tvSubject)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EbookViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.select_ebook_item_layout, parent, false)
        return EbookViewHolder(view)
    }

    override fun onBindViewHolder(holder: EbookViewHolder, position: Int) {
        val ebook = ebooks[position]
        holder.apply {
            nameText.text = ebook.bookName
            // The subject line is built from a string resource with two arguments; when
            // teacherSubDto is null the second argument is passed as null.
            subjectText.text = holder.itemView.context.getStringWithArgs(
                R.string.testpaperNameTitle,
                ebook.eBookSubjectName,
                ebook.teacherSubDto?.subjectName
            )

            val isSelected = selectedPosition == position
            ViewUtil.toggleView(checkIcon, isSelected)

            // A null photoUrl becomes an empty string here, so the loader is never handed null.
            loadUrlIntoView(
                thumbnail.context,
                ebook.photoUrl.orEmpty(),
                thumbnail,
                isCircular = true
            )

            itemView.setOnClickListener {
                // Mark this item as the selected one and report it
                selectedPosition = position
                // Rebinding every row is what clears the check from the row chosen before;
                // notifying only the tapped row would leave two rows checked.
                notifyDataSetChanged()
                onItemClick(ebooks[position])
            }
        }
    }

    override fun getItemCount(): Int = ebooks.size
}
