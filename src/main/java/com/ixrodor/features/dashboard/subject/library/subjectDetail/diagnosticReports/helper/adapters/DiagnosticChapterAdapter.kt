/*
 * Lists chapters, one row per ChapterPojo with its name, cover image, completion percentage and
 * mastery label. Binding reads only the chapter at the bound position. Tapping a row emits that
 * chapter on clickSignal, which clicks also returns.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.helper.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.getMasteryLabelDefault
import com.ixrodor.utils.getPercentText
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal

class DiagnosticChapterAdapter(private val chapters: List<ChapterPojo>) :
    RecyclerView.Adapter<DiagnosticChapterAdapter.DiagnosticChapterViewHolder>() {
    /**
     * Emits the ChapterPojo of the tapped row; the payload is typed Any, so subscribers must cast
     * it.
     */
    val clickSignal = Signal<Any>()
    /**
     * Getter over the same Signal instance, so subscribing through either name reaches the same
     * emitter.
     */
    val clicks get() = clickSignal

    override fun getItemCount(): Int =
        chapters.size

    interface InteractiveVideoChapterItemView {

    }

    inner class DiagnosticChapterViewHolder(view: View) :
        RecyclerView.ViewHolder(view), InteractiveVideoChapterItemView {
        val diagnosticItem: ConstraintLayout = view.findViewById(R.id.clDiagnosticItem)
        val subjectName: TextView = view.findViewById(R.id.tvTestSubject)
        val completedText: TextView = view.findViewById(R.id.tvCompleted)
        val masteryText: TextView = view.findViewById(R.id.tvMastery)
        val subjectIcon: ImageView = view.findViewById(R.id.ivTestSubject)
    }

    /**
     * No view type override here, so all rows share one type and holders are recycled across
     * positions.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiagnosticChapterViewHolder {
        return DiagnosticChapterViewHolder(
            ChatComponentHelpers.inflateLayout(parent, "parent", R.layout.chapter_diagnostic_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: DiagnosticChapterViewHolder, pos: Int) {
        holder.apply {
            val chapterPojo = chapters[pos]
            subjectName.text = chapterPojo.chapterName
            // The photo URL is converted to text and passed through resolveNepalAssetUrl before
            // loading, with ic_fallbook and 16 passed on as they are.
            loadUrlIntoView(
                itemView.context,
                resolveNepalAssetUrl(chapterPojo.photoUrl.toString()), subjectIcon, true,
                R.drawable.ic_fallbook, 16
            )
            completedText.text = getPercentText(
                itemView.context,
                chapterPojo.completion
            )
            masteryText.text = getMasteryLabelDefault(itemView.context,
                chapterPojo.mastery)
            // Each bind replaces the previous listener, so a recycled row always emits the chapter
            // it currently shows.
            diagnosticItem.setOnClickListener {
                clickSignal.emit(chapterPojo)
            }
        }
    }


}
