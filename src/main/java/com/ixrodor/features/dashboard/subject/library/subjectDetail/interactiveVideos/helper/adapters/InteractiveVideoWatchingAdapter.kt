/*
 * Shows continue-watching cards, each with chapter name, video title, thumbnail, a localized label
 * and an optional duration, and emits the tapped item through clickSignal. Two contexts are in
 * play. The constructor's context supplies only the label text, while image loading uses each item
 * view's own context. Duration visibility is set on both branches, so recycled cards never keep
 * another item's time.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.helper.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.helper.pojos.ContinueWatchingPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal

/**
 * The items are read by position at bind time. This context is used only for the continue-watching
 * label lookup.
 */
class InteractiveVideoWatchingAdapter(
    private val context: Context,
    private val continueWatchingItems: List<ContinueWatchingPojo>
) : RecyclerView.Adapter<InteractiveVideoWatchingAdapter.InteractiveVideoWatchingViewHolder>() {

    val clickSignal = Signal<Any>()

    interface InteractiveVideoWatchingItemView

    inner class InteractiveVideoWatchingViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), InteractiveVideoWatchingItemView {
        val cardView: CardView = itemView.findViewById(R.id.cvContinueWatching)
        val chapterName: TextView = itemView.findViewById(R.id.tvChapterName)
        val videoTitle: TextView = itemView.findViewById(R.id.tvVideoTitle)
        val videoTime: TextView = itemView.findViewById(R.id.tvVideoTime)
        val continueWatchingLabel: TextView = itemView.findViewById(R.id.continueWatching)
        val thumbnailImage: ImageView = itemView.findViewById(R.id.ivCard)
    }

    override fun getItemCount(): Int {
        return continueWatchingItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InteractiveVideoWatchingViewHolder {
        val itemView = ChatComponentHelpers.inflateChild(parent, "parent", R.layout.continue_watching_item, parent, false)
        return InteractiveVideoWatchingViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: InteractiveVideoWatchingViewHolder, position: Int) {
        val viewHolder = holder
        val item = continueWatchingItems[position]

        viewHolder.chapterName.text = item.chapterName
        viewHolder.videoTitle.text = item.videoTitle

        // Unlike the chapter and subject adapters, no error drawable is passed here, only the
        // gradient placeholder.
        loadUrlIntoView(
            viewHolder.itemView.context,
            item.thumbnailUrl.toString().resolveNepalAssetUrl(),
            viewHolder.thumbnailImage,
            placeholderGradient = true
        )

        // The label is reassigned on every bind from the constructor's context, with null as the
        // second argument to getStringForLocale.
        viewHolder.continueWatchingLabel.text = context.getStringForLocale(R.string.continueWatching, null)

        // A null result from formatDuration hides the time view. Any other result is shown and
        // made visible again, which covers a recycled card that had been hidden.
        val formattedDuration = InteractionDateTimeUtil.formatDuration(item.videoDuration, false)

        if (formattedDuration == null) {
            ViewUtil.setVisible(viewHolder.videoTime, false)
        } else {
            viewHolder.videoTime.text = formattedDuration
            ViewUtil.setVisible(viewHolder.videoTime, true)
        }

        // The listener is replaced on each bind and captures the item bound at this position,
        // which is emitted as is.
        viewHolder.cardView.setOnClickListener {
            clickSignal.emit(item)
        }
    }
}
