/*
 * Declares the View and Presenter interfaces for a chapter report screen. The View shows chapter
 * and video details, plays or rates a video and exposes filters and video Signals. Its last three
 * default members only forward to other View members.
 */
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

interface ChapterReportContract {
    interface View : Listener.Click, Dialog.Status.Error, InitialString {
        fun getBundle(): Bundle?

        fun setPresenter(presenter: Presenter)
        fun showLoader()
        fun setProgressVisible(hasData: Boolean)
        fun showTitle(title: String?)
        fun showSubtitle(subtitle: String?)
        fun showChapterInfo(title: String?, subtitle: String?, profilePic: String?, chapterProgress: Boolean)
        fun showVideoForStudent(video: VideoPojo, student: StudentDetailPojo?)
        fun playVideo(video: VideoPojo)
        fun showVideoRating(video: VideoPojo, classId: Int?)
        /**
         * Map values may be null, so each filter entry needs a null check before use.
         */
        fun getFilters(): HashMap<String, Signal<Any>?>
        /**
         * Both the input list and the returned Signal may be null.
         */
        fun observeVideos(videos: List<VideoPojo>?): Signal<VideoPojo>?
        fun onRetry()
        fun getReportType(): Int
        fun getRole(): String

        // The presenter reaches the members above under these names.
        val chapterId: String get() = getRole()
        fun getStudentId() = getReportType()
        /**
         * Calls initialize(), which comes from an extended interface, and returns its result.
         */
        fun showContent() = initialize()
    }

    /**
     * Declares nothing beyond the LifeCycle callbacks.
     */
    interface Presenter : LifeCycle
}
