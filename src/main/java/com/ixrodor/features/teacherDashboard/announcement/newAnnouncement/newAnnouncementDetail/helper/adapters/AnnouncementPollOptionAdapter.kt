/*
 * Binds a list of poll option strings to rows labelled a), b), and so on, each with a text field
 * capped at 50 characters and an icon. In read-only mode the icon is hidden and the field is
 * disabled. Otherwise the icon appears only when there are more than two options. Tapping the icon
 * passes that row's list value to onOptionAction, and changing the list and refreshing the adapter
 * is left to the caller.
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.newAnnouncementDetail.helper.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.R
import com.ixrodor.components.setCharacterLimit
import com.ixrodor.databinding.ItemOptionPollBinding
import com.ixrodor.extensions.getStringCompat
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isNotEmpty

class AnnouncementPollOptionAdapter(
    val pollOptionList: List<String?>,
    val readOnly: Boolean?,
    val onOptionAction: ((String?) -> Unit)?
) : RecyclerView.Adapter<AnnouncementPollOptionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnouncementPollOptionAdapter.ViewHolder {
        val binding: ItemOptionPollBinding = ItemOptionPollBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return pollOptionList.size
    }

    override fun onBindViewHolder(holder: AnnouncementPollOptionAdapter.ViewHolder, position: Int) {

        holder.apply {
            // The label is worked out from bindingAdapterPosition. For index 2, 'a' + 2 gives 'c'.
            // Beyond 26 options the labels run into the characters after 'z'.
            val optionIndex = bindingAdapterPosition
            // Options are labelled a), b), c), ...
            val alphabet = 'a' + optionIndex
            binding.run {

                ilOption.prefixText = "$alphabet) "

                when {
                    // Holders are recycled, so a row whose entry fails isNotEmpty is cleared
                    // explicitly. Without the clear it could keep another option's text, and the
                    // hint would not show.
                    pollOptionList[optionIndex].isNotEmpty() -> textInputEditText.setText(pollOptionList[optionIndex])
                    else -> {
                        textInputEditText.text?.clear()
                        textInputEditText.hint = getStringCompat(
                            root.context,
                            R.string.create_consent_choice_hint,
                            null
                        )
                    }
                }

                // A null readOnly counts as editable.
                if (readOnly == true) {
                    ViewUtil.makeVisibility(imageView, false)
                    textInputEditText.run {
                        isEnabled = false
                        isClickable = false
                    }
                } else {
                    when {
                        // With two or fewer options the icon stays hidden, so it cannot be used
                        // while only two options remain.
                        pollOptionList.size <= 2 -> ViewUtil.makeVisibility(imageView, false)
                        else -> ViewUtil.makeVisibility(imageView, true)
                    }
                }

                // The list is read at click time using the index captured at bind.
                imageView.setOnClickListener {
                    onOptionAction?.invoke(pollOptionList[optionIndex])
                }

                // The 50-character limit is applied again on every bind.
                ilOption.setCharacterLimit(50, null)
            }
        }
    }

    inner class ViewHolder(val binding: ItemOptionPollBinding) : RecyclerView.ViewHolder(binding.root)
}
