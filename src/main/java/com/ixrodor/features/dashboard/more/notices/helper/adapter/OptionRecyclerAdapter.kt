/*
 * Shows an announcement's consent options as a checkbox list with at most one checked row, tracked
 * by selectedPosition. The first option flagged defaultSelected that gets bound seeds the
 * selection, and only once. Each row's click goes to a ConsentOptionClickListener with this
 * adapter, the position and whether that row was checked at bind time. The options getter, role
 * and signal are public for use outside the adapter.
 */
package com.ixrodor.features.dashboard.more.notices.helper.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.more.notices.helper.pojo.AnnouncementConsentOptionsPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.signal.Signal
import app.announcement.listeners.ConsentOptionClickListener

class OptionRecyclerAdapter(
    val context: FragmentActivity?,
    val announcementConsent: List<AnnouncementConsentOptionsPojo>,
    val role: String,
    val signal: Signal<Any>
) : RecyclerView.Adapter<OptionRecyclerAdapter.ViewHolder>() {
    /**
     * No adapter position equals -999, so no row is checked until a default or other code sets it.
     */
    var selectedPosition = -999
    /**
     * Cleared once a default is found, so later binds from scrolling never move selectedPosition
     * back to a default. A default row that is never bound never seeds the selection.
     */
    private var initialSelection = true

    /** The consent options, as the click listener reads them. */
    val options: List<AnnouncementConsentOptionsPojo> get() = announcementConsent

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), AttachmentItemBind {
        val optionText: TextView = itemView.findViewById(R.id.tvOption)
    }

    override fun getItemCount(): Int {
        return announcementConsent.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.itemView) {
            // These views are looked up on every bind rather than cached in the holder.
            val topDivider: View = findViewById(R.id.vTopDivider)
            val mainLayout: ConstraintLayout = findViewById(R.id.mainlayout)
            val button: CheckBox = findViewById(R.id.checkBox)
            with(holder) {
                val option: AnnouncementConsentOptionsPojo = announcementConsent[position]
                optionText.text = option.text

                // Only the last row hides vTopDivider. It is reset on each bind because rows are
                // recycled.
                if (position == announcementConsent.size - 1) {
                    topDivider.visibility = View.GONE
                } else {
                    topDivider.visibility = View.VISIBLE
                }
            }

            // The first option marked as default becomes the initial selection
            if (true == initialSelection && true == announcementConsent[position].defaultSelected) {
                selectedPosition = position
                initialSelection = false
            }

            // The checked state is recomputed on each bind. For example, with selectedPosition 2,
            // only row 2 is checked.
            val isChecked = selectedPosition == position
            button.isChecked = isChecked
            // selectable is a snapshot taken at bind time. It stays as captured until the row is
            // bound again.
            mainLayout.setOnClickListener(
                ConsentOptionClickListener(
                    adapter = this@OptionRecyclerAdapter,
                    position = position,
                    selectable = isChecked
                )
            )
        }
    }

    /**
     * Every row inflates option_recycler_item_layout, and viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ChatComponentHelpers.inflateLayout(
                parent,
                "parent",
                R.layout.option_recycler_item_layout,
                parent,
                false
            )
        )
    }

    /**
     * Empty marker interface implemented by this adapter's ViewHolder. It is separate from the
     * same-named interface in AnnouncementsAttachmentsAdapter.
     */
    interface AttachmentItemBind
}
