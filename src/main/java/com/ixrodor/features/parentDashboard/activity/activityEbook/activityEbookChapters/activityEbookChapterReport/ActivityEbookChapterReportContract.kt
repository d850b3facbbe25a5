/*
 * Declares the view, presenter and model roles of the chapter report screen. The presenter binds
 * the view's click signals and then drives the view through its loading, title, report list, error
 * and student-detail calls.
 */
package com.ixrodor.features.parentDashboard.activity.activityEbook.activityEbookChapters.activityEbookChapterReport

import android.os.Bundle
import com.ixrodor.features.parentDashboard.activity.activityEbook.activityEbookChapters.activityEbookChapterReport.helper.PageWiseReportPojo
import com.ixrodor.utils.signal.Signal

/**
 * One ebook chapter's page-wise access report for a child or a teacher's student.
 */
interface ActivityEbookChapterReportContract {
    interface View {
        /**
         * Where the chapter and the child or student for the report come from.
         */
        fun getArguments(): Bundle?
        fun setClickListeners(): HashMap<String, Signal<Any>>
        fun goBack()
        fun isConnected(): Boolean
        fun setLoading(loading: Boolean)
        fun setChapterTitle(title: String)
        fun showReports(reports: ArrayList<PageWiseReportPojo>)
        fun showError(message: String?)
        fun showNoInternet()
        /**
         * isLite shows or hides the Lite chip in the student header.
         */
        fun setStudentDetails(name: String?, nickName: String?, photoUrl: String?, isLite: Boolean)
    }

    interface Presenter {
        /**
         * Reads the view's click signals, so call it only after the view's binding exists.
         */
        fun setClickListeners()
    }

    interface Model
}
