/*
 * Turns a click on a mastery report row into a dispatch on the adapter's clickSignal, pairing the
 * row's ReportPojo with a Boolean flag chosen from mode.
 */
package app.masterydetail.click

import android.view.View
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ReportPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.chapterReport.reportDetail.helper.MasteryDetailAdapter

class MasteryDetailClickListener(val adapter: MasteryDetailAdapter, val item: ReportPojo, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Only mode 0 sends false; every other value, negatives included, sends true.
        when(mode) {
            0 -> adapter.clickSignal.dispatch(Pair(item, false))
            else -> adapter.clickSignal.dispatch(Pair(item, true))
        }
    }
}
