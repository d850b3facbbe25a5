/*
 * Shows each package subject as a list row with its title and logo. The list is untyped, so every
 * item must be a StudentSubjectsPackagePojo. Any other item type fails the cast in
 * onBindViewHolder with a ClassCastException.
 */
package com.ixrodor.features.dashboard.subject.store.packageDetail.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.features.dashboard.subject.store.helper.pojos.StudentSubjectsPackagePojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.fromHtmlString
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl

class PackageDetailAdapter constructor(
    private val subjects: ArrayList<*>
) : RecyclerView.Adapter<PackageDetailAdapter.PackageDetailViewHolder>() {
    /**
     * Empty marker interface; the view holder implements it but adds nothing through it.
     */
    interface PackageDetailView

    inner class PackageDetailViewHolder(item: View) :
        RecyclerView.ViewHolder(item), PackageDetailView {
        val titleView: TextView = item.findViewById(R.id.tvPackageTitle)
        val logoView: ImageView = item.findViewById(R.id.ivPackageLogo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageDetailViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.package_content_item, parent, false)
        return PackageDetailViewHolder(view)
    }

    /**
     * An empty list gives zero rows, so onBindViewHolder is never called.
     */
    override fun getItemCount(): Int = subjects.size

    override fun onBindViewHolder(holder: PackageDetailViewHolder, position: Int) {
        // The cast runs on every bind, not at construction, so a wrong item type fails only when
        // its row scrolls into view.
        subjects[position].run {
            val pojo = this as StudentSubjectsPackagePojo
            holder.titleView.text = pojo.subjectName.fromHtmlString()
            // The photo URL is turned into a string and passed through resolveNepalAssetUrl before
            // loading into the logo view.
            loadUrlIntoView(
                context = holder.itemView.context,
                url = pojo.photoUrl.toString().resolveNepalAssetUrl(),
                view = holder.logoView
            )
        }
    }
}
