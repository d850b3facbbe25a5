/*
 * Defines the contract between the interactive video screen and its presenter. View combines
 * several listener interfaces with operations that show lists, toggle sections and navigate. Its
 * list operations return a Signal that the presenter can watch for item clicks. The default
 * methods at the end of View map the names the presenter calls onto those operations. Presenter
 * adds onViewResumed to LifeCycle, and Model declares no members.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos

import android.os.Bundle
import com.ixrodor.base.listener.BottomDialog
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.VideoOverviewPojo
import com.ixrodor.utils.signal.Signal

interface InteractiveVideoContract{

    interface View:
        Listener.Click, Dialog.NetworkError, Dialog.Status.Error, NetworkConnection, InitialString, BottomDialog {
        /**
         * Returns a Signal for clicks on items of the list just shown.
         */
        fun showContinueWatching(list:List<*>): Signal<Any>

        fun setSubjectSummaryVisible(visible:Boolean)

        fun setChaptersVisible(visible: Boolean)

        fun setWatchingVisible(visible: Boolean)

        /**
         * includeAhead is passed through unchanged to whatever renders the chapter list.
         */
        fun showChapters(list: List<*>, includeAhead:Boolean): Signal<Any>

        fun setPresenter(presenter:Presenter)

        fun setSubjectCard(subject: SubjectCardPojo)

        fun getSubjectCard(): SubjectCardPojo

        fun selectSubject(position:Int)

        fun getArgs(): Bundle?

        fun setTitle(title:String)

        fun showSummary(subjectTitle:String, chapterCount:Int, videoCount:Int, grade:String)

        fun openVideo(video: VideoOverviewPojo)

        fun setNoDataVisible(visible: Boolean)

        fun showSubjects(pos:Int, list: ArrayList<*>):Signal<Any>

        fun openChapter(
            chapter: ChapterPojo,
            allVideos: ArrayList<*>
        )

        fun initializeStrings()

        fun onDialogCreate()

        /**
         * Redeclared here so that the default isConnected below can forward to it.
         */
        override fun isNetworkConnected(): Boolean

        // The presenter reaches the members above under these names.
        override fun initialize() = initializeStrings()
        fun onDismiss() = onDialogCreate()
        override fun isConnected() = isNetworkConnected()
        fun getBundle() = getArgs()
        /**
         * setClickListeners is inherited from a parent interface, and this default exposes its map
         * of named signals under the presenter's name.
         */
        fun getSignals() = setClickListeners()
        fun setSubjectDetails(subjectTitle: String, chapterCount: Int, videoCount: Int, grade: String) =
            showSummary(subjectTitle, chapterCount, videoCount, grade)
        fun showEmptyView(visible: Boolean) = setNoDataVisible(visible)
        /**
         * Overloads showChapters(List, Boolean); the Boolean-only call toggles visibility instead
         * of filling the list.
         */
        fun showChapters(visible: Boolean) = setChaptersVisible(visible)
        fun setChapters(list: List<*>, includeAhead: Boolean) = showChapters(list, includeAhead)
        /**
         * showLoading(true) shows the loading state through setSubjectSummaryVisible(true), not a
         * summary.
         */
        fun showLoading(visible: Boolean) = setSubjectSummaryVisible(visible)
        /**
         * Overloads showContinueWatching(List), which fills the list; a Boolean argument picks
         * this visibility toggle.
         */
        fun showContinueWatching(visible: Boolean) = setWatchingVisible(visible)
        fun setContinueWatching(list: List<*>) = showContinueWatching(list)
        fun setSubjectPosition(position: Int) = selectSubject(position)
        fun setSubjects(pos: Int, list: ArrayList<*>) = showSubjects(pos, list)
        fun setSubjectName(title: String) = setTitle(title)
        fun onSubjectChanged(subject: SubjectCardPojo) = setSubjectCard(subject)
    }

    interface Model

    /**
     * onResume runs once, when the view is first built; onViewResumed runs on every resume of the
     * view.
     */
    interface Presenter: LifeCycle{
        /**
         * The view calls this on every resume, after onResume has already run once during view
         * creation.
         */
        fun onViewResumed()
    }
}
