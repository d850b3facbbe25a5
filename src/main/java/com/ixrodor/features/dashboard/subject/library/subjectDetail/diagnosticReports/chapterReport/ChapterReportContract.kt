package com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.chapterReport

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.parentDashboard.activity.teacherHelper.pojos.StudentDetailPojo
import com.ixrodor.utils.signal.Signal
import java.util.HashMap

/**
 * Unlike DiagnosticReportContract, this contract declares no Model interface.
 */
interface ChapterReportContract {
    interface View : Listener.Click, Dialog.Status.Error, InitialString {
        val arguments: Bundle?

        fun setPresenter(presenter: Presenter)
        fun showLoader()
        fun setProgressVisible(hasData: Boolean)
        fun showTitle(title: String)
        fun showSubtitle(subtitle: String)
        fun showChapterInfo(subTitle: String, suggestedStudy: String?, videoCount: String, showInfoIcon: Boolean)
        fun showVideoForStudent(video: VideoPojo?, studentDetail: StudentDetailPojo?)
        fun playVideo(video: VideoPojo?)
        fun showVideoRating(video: VideoPojo?, rating: Int?)
        /**
         * Keys and values are untyped. On the JVM, Kotlin's HashMap aliases this same java.util
         * type.
         */
        val filters: HashMap<*, *>
        fun observeVideos(list: List<*>?): Signal<Any>
        fun onRetry()
        /**
         * reportType and chapterId are view properties, so the presenter reads them from the view.
         */
        val reportType: Int
        val chapterId: String
    }

    /**
     * Adds nothing to LifeCycle, so lifecycle callbacks are the presenter's only entry points
     * here.
     */
    interface Presenter : LifeCycle
}
