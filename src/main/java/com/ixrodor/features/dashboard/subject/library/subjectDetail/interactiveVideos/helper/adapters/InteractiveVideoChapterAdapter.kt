/*
 * Binds a fixed list of chapters into rows and reports row clicks through clickSignal. Each bind
 * fills in the name, icon, completion and mastery labels, topic and video counts, and a freemium
 * label. The constructor's freemium flag decides whether active videos are counted for that label.
 * The stats card is shown only while UserUtil.isInitialized is true. Every view whose visibility
 * or text depends on the data is set on every bind, so recycled rows do not keep another chapter's
 * state.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.helper.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDivider
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.getMasteryLabelDefault
import com.ixrodor.utils.getPercentText
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal

class InteractiveVideoChapterAdapter(
    private val chapters: List<ChapterPojo>,
    private val freemium: Boolean
) : RecyclerView.Adapter<InteractiveVideoChapterAdapter.InteractiveVideoChapterViewHolder>() {

    /**
     * Emits the bound ChapterPojo when a row's container is tapped; the signal is typed Any, so
     * listeners must cast what they receive.
     */
    val clickSignal = Signal<Any>()

    interface InteractiveVideoChapterItemView

    inner class InteractiveVideoChapterViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), InteractiveVideoChapterItemView {

        val chapterContainer = itemView.findViewById<ConstraintLayout>(R.id.clChapterItem)
        val divider = itemView.findViewById<MaterialDivider>(R.id.dividerChapterItem)
        val chapterName = itemView.findViewById<TextView>(R.id.tvChapterName)
        val chapterDetail = itemView.findViewById<TextView>(R.id.tvChapterDetail)
        val completedText = itemView.findViewById<TextView>(R.id.tvCompleted)
        val masteryText = itemView.findViewById<TextView>(R.id.tvMastery)
        val freemiumText = itemView.findViewById<TextView>(R.id.tvChapterFreemium)
        /**
         * Read once, when the holder is built and before any bind overwrites the label. This lets
         * a recycled row get back the layout's own wording when a later chapter has exactly one
         * freemium video.
         */
        val freemiumDefaultText: CharSequence = freemiumText.text
        val chapterIcon = itemView.findViewById<ImageView>(R.id.ivChapterIcon)
        val statsCard = itemView.findViewById<ConstraintLayout>(R.id.cvChapterStats)
    }

    override fun getItemCount() = chapters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InteractiveVideoChapterViewHolder {
        val itemView = ChatComponentHelpers.inflateChild(parent, "parent", R.layout.chapter_item, parent, false)
        return InteractiveVideoChapterViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: InteractiveVideoChapterViewHolder, position: Int) {
        val viewHolder = holder
        val chapter = chapters[position]

        viewHolder.chapterName.text = chapter.chapterName

        chapter.isChapterActive

        loadUrlIntoView(
            viewHolder.itemView.context,
            chapter.photoUrl.toString().resolveNepalAssetUrl(),
            viewHolder.chapterIcon,
            placeholderGradient = true,
            errorResId = R.drawable.ic_fallbook
        )

        // A null topics list gives null here and is treated as zero topics further down.
        val topicsCount = chapter.topics?.size

        val completedText =
            getPercentText(viewHolder.itemView.context,
                chapter.completion
            )
        viewHolder.completedText.text = completedText

        val masteryText =
            viewHolder.itemView.context.getMasteryLabelDefault(chapter.mastery)
        viewHolder.masteryText.text = masteryText

        // Checked on every bind, so a row shows the card only if the user state was initialized at
        // the time it was last bound.
        ViewUtil.setVisible(viewHolder.statsCard, UserUtil.isInitialized)

        // Total number of videos, and the number of active videos when freemium is enabled
        val (totalVideos, freemiumCount) = chapter.topics?.let {
            // Each topic adds its video count and, in freemium mode, its count of videos whose
            // isActive is true. Example: topics with videos [active, inactive] and [active] give
            // (3, 2) in freemium mode and (3, 0) otherwise. A topic with a null videos list adds 0
            // to both.
            it.fold(0 to 0) { acc, topic ->
                val videoCount = topic.videos?.size ?: 0
                val freemiumVideos =
                    if (!freemium) 0 else topic.videos?.count { it.isActive == true } ?: 0

                (acc.first + videoCount) to (acc.second + freemiumVideos)
            }
        } ?: (0 to 0)

        // freemiumCount is always 0 when freemium is false, so the label only appears in freemium
        // mode. A count of exactly one restores the label's text from the layout.
        if (freemiumCount > 0) {
            if (freemiumCount > 1) {
                // With 2 or more, the count is written into the containsXFreemiumVideos string,
                // for example with the value 2.
                viewHolder.freemiumText.text = viewHolder.itemView.context.getStringWithArgs(
                    R.string.containsXFreemiumVideos,
                    freemiumCount
                )
            } else {
                viewHolder.freemiumText.text = viewHolder.freemiumDefaultText
            }
            ViewUtil.setVisible(viewHolder.freemiumText, true)
        } else {
            ViewUtil.setVisible(viewHolder.freemiumText, false)
        }

        // The plural resource is used only above one. Both 0 and 1 take the singular xVideo
        // string, with the count passed in unchanged.
        val videoText = viewHolder.itemView.context.run {
            getStringWithArgs(
                if (totalVideos > 1) R.string.xVideos else R.string.xVideo,
                totalVideos
            )
        }

        // Null topics count as 0, both when choosing the singular form and in the displayed count.
        val topicsText = viewHolder.itemView.context.run {
            getStringWithArgs(
                if ((topicsCount ?: 0) > 1) R.string.xTopics else R.string.xTopic,
                topicsCount ?: 0
            )
        }

        // The topic and video phrases built above are joined into one detail line through
        // chapterDetailBullets.
        viewHolder.chapterDetail.text = viewHolder.itemView.context.run {
            getStringWithArgs(R.string.chapterDetailBullets, topicsText, videoText)
        }

        // The listener is replaced on every bind and captures this position's chapter. A recycled
        // container therefore emits the chapter it currently shows.
        viewHolder.chapterContainer.setOnClickListener {
            clickSignal.emit(chapter)
        }
    }
}
