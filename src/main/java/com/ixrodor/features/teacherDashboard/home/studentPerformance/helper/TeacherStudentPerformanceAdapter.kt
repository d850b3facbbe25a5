/*
 * Shows a list of classroom subjects as clickable cards, each with an image loaded from a resolved
 * asset URL and the subject name. When a card is tapped, the adapter stores that card in cardView
 * and emits the bound item through clickSignal, so a listener can read both the item and the
 * tapped view.
 */
package com.ixrodor.features.teacherDashboard.home.studentPerformance.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomSubjectPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.logItem
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal

class TeacherStudentPerformanceAdapter(items: ArrayList<Any>) :
    RecyclerView.Adapter<TeacherStudentPerformanceAdapter.TeacherStudentPerformanceViewHolder>() {

    /**
     * Every entry must be a ClassroomSubjectPojo, because onBindViewHolder casts each item to that
     * type.
     */
    var items: List<Any> = items
    /**
     * Holds the card most recently tapped. It stays null until the first click.
     */
    var cardView: MaterialCardView? = null

    /**
     * Emits the ClassroomSubjectPojo of a tapped card, once per tap.
     */
    val clickSignal = Signal<Any>()


    interface TestYourselfSubjectItemView

    inner class TeacherStudentPerformanceViewHolder(view: View) :
        RecyclerView.ViewHolder(view),
        TestYourselfSubjectItemView {
        val card: MaterialCardView = itemView.findViewById(R.id.cvTestYourselfItem)
        val subjectImage: ImageView = itemView.findViewById(R.id.ivTestSubject)
        val subjectTitle: TextView = itemView.findViewById(R.id.tvTestSubject)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): TeacherStudentPerformanceViewHolder = TeacherStudentPerformanceViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.student_performance_item, parent, false
        )
    )

    override fun onBindViewHolder(holder: TeacherStudentPerformanceViewHolder, position: Int) {
        val item = items[position] as ClassroomSubjectPojo
        logItem(item, null)

        loadUrlIntoView(
                holder.itemView.context,
                item.imagePath.toString().resolveNepalAssetUrl(),
                holder.subjectImage,
                true,
                R.drawable.ic_fallbook,
                16
            )
        holder.subjectTitle.text = item.name

        holder.card.setOnClickListener {
            // This is set before the signal fires, so a listener reading cardView inside its
            // handler gets the card that was just tapped.
            cardView = holder.card
            clickSignal.emit(item)
        }
    }
}
