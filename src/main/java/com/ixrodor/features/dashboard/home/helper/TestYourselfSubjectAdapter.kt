/*
 * Binds SubjectCardPojo entries to test_yourself_item views, showing each subject's image, name,
 * and completion and mastery percentages. A tap emits the tapped entry on clickSignal.
 * onCreateViewHolder inflates the layout, the holder finds its child views once, and
 * onBindViewHolder fills them for each position. The photo URL goes through resolveNepalAssetUrl
 * before it is handed to loadUrlIntoView along with ic_fallbook.
 */
package com.ixrodor.features.dashboard.home.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal
import kotlin.math.roundToInt

class TestYourselfSubjectAdapter(
    var items: ArrayList<SubjectCardPojo>,
) :
    RecyclerView.Adapter<TestYourselfSubjectAdapter.TestYourselfSubjectViewHolder>() {

    interface TestYourselfSubjectItemView

    inner class TestYourselfSubjectViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView),
        TestYourselfSubjectItemView {
        val cardView: MaterialCardView = itemView.findViewById(R.id.cvTestYourselfItem)
        val imageView: ImageView = itemView.findViewById(R.id.ivTestSubject)
        val nameView: TextView = itemView.findViewById(R.id.tvTestSubject)
        val completedView: TextView = itemView.findViewById(R.id.tvCompleted)
        val masteryView: TextView = itemView.findViewById(R.id.tvMastery)
    }

    val clickSignal = Signal<Any>()
    var cardView: MaterialCardView? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TestYourselfSubjectViewHolder, position: Int) {
        val subject = items[position]
        loadUrlIntoView(
            holder.itemView.context,
            resolveNepalAssetUrl(subject.subject.photoUrl.toString()),
            holder.imageView,
            true,
            R.drawable.ic_fallbook,
            16
        )
        holder.nameView.text = subject.subject.name
        holder.completedView.text =
            holder.itemView.context.getStringWithArgs(
                R.string.xPercent,
                subject.completion?.roundToInt()
            )
        // Mastery follows the same rounding and null rule as completion above, so 40.5 shows as
        // 41.
        holder.masteryView.text =
            holder.itemView.context.getStringWithArgs(R.string.xPercent, subject.mastery?.roundToInt())
        // Each bind replaces the previous listener, so a recycled holder always emits the subject
        // last bound to it.
        holder.cardView.setOnClickListener {
            clickSignal.emit(subject)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestYourselfSubjectViewHolder {
        return TestYourselfSubjectViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.test_yourself_item, parent, false)
        )
    }

}
