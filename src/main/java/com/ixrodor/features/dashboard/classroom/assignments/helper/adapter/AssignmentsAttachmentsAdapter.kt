/*
 * Lists assignment attachments in a RecyclerView, using a full or compact row layout depending on
 * fullLayout. Each bound row shows the link, or the title when the link is empty, plus an
 * external-link icon for LINK items. A tap opens a LINK item in a custom tab on the held activity.
 * Any other type is downloaded from a streaming URL built from the cookie's stream URL and DNS
 * type and the attachment's type and id.
 */
package com.ixrodor.features.dashboard.classroom.assignments.helper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentsLinksPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.nepal.R
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.openCustomTabs
import com.ixrodor.utils.download
import com.ixrodor.utils.allNotNullOrZero
import com.ixrodor.utils.getAssignmentsMediaStreamingUrls
import java.util.Locale

class AssignmentsAttachmentsAdapter(
    val attachments: List<AssignmentsLinksPojo?>,
    signedCookie: SignedCookie?,
    activity: FragmentActivity?,
    val fullLayout: Boolean? = false
) : RecyclerView.Adapter<AssignmentsAttachmentsAdapter.ViewHolder>() {

    // Screens pass their nullable cookie and activity; a missing cookie signs nothing.
    val signedCookie: SignedCookie = signedCookie ?: SignedCookie()
    /**
     * Forced non-null, so building the adapter with a null activity throws at construction rather
     * than at click time.
     */
    val activity: FragmentActivity = activity!!

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Only an explicit true picks the full layout; false and null both use the compact one.
        return if (fullLayout == true) {
            ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.announcement_attachment_full_item_layout,
                    parent,
                    false
                )
            )
        } else {
            ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.announcement_attachment_item_layout,
                    parent,
                    false
                )
            )
        }

    }

    override fun getItemCount(): Int {
        return attachments.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null entry still gets a row and a click listener, but its label and drawable keep
        // whatever the recycled view last showed.
        attachments[position]?.let {
            val text = if (isNotNullOrEmpty(it.link))
                it.link
            else
                it.title

            holder.attachmentLabel.text = text

            // Uppercasing with Locale.ROOT keeps the LINK match independent of the device locale;
            // a null type takes the else branch and clears any recycled icon.
            when (it.type?.uppercase(Locale.ROOT)) {
                "LINK" -> {
                    holder.attachmentLabel.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_external_link, 0
                    )
                }
                else -> {
                    holder.attachmentLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        }

        holder.itemView.setOnClickListener {
            // Links open in a custom tab, other attachments are downloaded with the signed cookie
            attachments[position]?.let {
                // A null type makes this false, so such attachments go to the download branch.
                if (it.type.equals("LINK", ignoreCase = true)) {
                    if (isNotNullOrEmpty(it.link?.trim())) {
                        activity.openCustomTabs(it.link.toString())
                    }
                } else {
                    // Non-link taps do nothing unless allNotNullOrZero accepts the cookie together
                    // with its stream URL and DNS type.
                    if (allNotNullOrZero(
                            signedCookie,
                            signedCookie.streamUrl,
                            signedCookie.dnsType
                        )
                    ) {
                        // it.type and it.id go through toString, so a null one becomes the text
                        // null inside the URL; the cookie is passed along with the URL and the
                        // file value.
                        activity.download(
                            getAssignmentsMediaStreamingUrls(
                                signedCookie.streamUrl.toString(),
                                it.type.toString(),
                                it.id.toString(),
                                signedCookie.dnsType.toString()
                            ),
                            it.file, signedCookie,
                            activity
                        )
                    }
                }
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view), AttachmentItemBind {
        val attachmentLabel: TextView = itemView.findViewById(R.id.tvAttachment)
        val cardView: MaterialCardView = itemView.findViewById(R.id.cvAttachment)
    }

    interface AttachmentItemBind
}
