/*
 * Shows each popup guide as a row with its title and an on/off switch. Toggling a switch writes
 * the opposite of the new switch state into that guide's disabled flag and then emits the changed
 * guide on clickSignal.
 */
package com.ixrodor.features.dashboard.more.popupGuide.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.nepal.R
import com.ixrodor.utils.signal.Signal

class PopupGuideAdapter(
    guides: ArrayList<PopupGuidePojo>
) : RecyclerView.Adapter<PopupGuideAdapter.PopupGuideViewHolder>() {
    val clickSignal = Signal<PopupGuidePojo>()
    private val guides: ArrayList<PopupGuidePojo> = guides

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PopupGuideViewHolder {
        return PopupGuideViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.popup_guide_item,
                    parent,
                    false
                ),
        )
    }

    override fun onBindViewHolder(holder: PopupGuideViewHolder, position: Int) {
        val guide = guides[position]

        with(holder) {
            titleView.text = guide.title
            popupSwitch.apply {
                // The switch is on when the guide is not disabled. For example, disabled=false
                // gives a checked switch.
                isChecked = !guide.disabled
                // The listener is set again on every bind because holders are recycled, so each
                // new listener captures the guide at this position and replaces the one left from
                // an earlier row.
                setOnClickListener {
                    // When the listener runs, the switch has already toggled, so isChecked is the
                    // new state. The guide object in the list is changed in place.
                    guide.disabled = !isChecked
                    // The guide is emitted after its flag changes, so subscribers see the new
                    // disabled value.
                    clickSignal.emit(guide)
                }
            }
        }
    }

    override fun getItemCount(): Int =
        guides.size

    inner class PopupGuideViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), PopupGuideItemView {
        val titleView: TextView = itemView.findViewById(R.id.tvPopupTitle)
        val popupSwitch: SwitchCompat = itemView.findViewById(R.id.switchPopup)

    }

    interface PopupGuideItemView
}
