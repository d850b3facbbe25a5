/*
 * Binds a list of page reports to RecyclerView rows, each showing the page name and when it was
 * accessed. The list is held as passed in, and its size is the row count. A row whose date is
 * exactly "Not Accessed" shows a localized string, and any other date text goes through
 * getStringDate.
 */
package com.ixrodor.features.parentDashboard.activity.activityEbook.activityEbookChapters.activityEbookChapterReport.helper

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import java.text.SimpleDateFormat
import java.util.Locale

class EbookChapterReportAdapter(
    private val reports: ArrayList<PageWiseReportPojo>
) : RecyclerView.Adapter<EbookChapterReportAdapter.EbookChapterReportVIewHolder>() {

    interface EbookChapterReportItemView

    inner class EbookChapterReportVIewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view), EbookChapterReportItemView {
        /**
         * Looked up once per holder and reused each time the row is rebound.
         */
        val pageNumber: TextView = itemView.findViewById(R.id.tvPageNumber)
        val pageAccess: TextView = itemView.findViewById(R.id.tvPageAccess)
    }

    override fun getItemCount() = reports.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EbookChapterReportVIewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.activity_ebook_report_item, parent, false)
        return EbookChapterReportVIewHolder(itemView)
    }

    /**
     * Parses text in MM/dd/yyyy HH:mm:ss form and returns it as MMM d, yyyy, dropping the time.
     * The output uses the device's default locale, and text in any other form makes parse throw
     * ParseException.
     */
    @SuppressLint("SimpleDateFormat")
    fun getStringDate(date: String): String {
        val pattern = "MM/dd/yyyy HH:mm:ss"
        SimpleDateFormat(pattern, Locale.ENGLISH).parse(date)
        val format = SimpleDateFormat("MMM d, yyyy")
        val newLocalDate = SimpleDateFormat(pattern, Locale.ENGLISH).parse(date)

        return format.format(newLocalDate!!)
    }

    override fun onBindViewHolder(holder: EbookChapterReportVIewHolder, position: Int) {
        val report = reports[position]

        holder.pageNumber.text = report.name

        holder.pageAccess.text =
            if (report.accessedDate == "Not Accessed") holder.pageNumber.context.getStringForLocale(
                R.string.notAccessed
            ) else getStringDate(
                report.accessedDate.toString()
            )
    }
}
