/*
 * Declares the roles for choosing a testpaper or related content to assign. The view covers
 * content visibility, the empty, loading and no-results states, search, lists of subjects,
 * testpapers and ebooks, titles and navigation, plus network and error dialogs through its parent
 * interfaces. The presenter is started with the screen's arguments.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.selectTestpaper

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.utils.signal.Signal
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo

interface SelectTestpaperContract {
    interface View : Listener.Click, Dialog.NetworkError, Dialog.Status.Error, NetworkConnection {
        fun setPresenter(presenter: Presenter)
        fun setContentVisible(show: Boolean)
        fun showEmptyState()

        /**
         * Returns the search bar's signals keyed by name, or null when there are none to listen
         * to.
         */
        fun setupSearchBar(): HashMap<String, Signal<Any>>?

        fun showSubjects(ivy: List<SubjectPojo>)

        fun setTestPapers(testpapers: List<SubjectHistory>)

        fun navigateToGiveAssignment()

        fun navigateToIvyFragment()

        fun showEbooks(ebooks: List<EBookPojo>)

        fun navigateToEbookChapter()

        fun setTitles()

        fun setSelectSubjectTitles()

        fun setEbookSelectTitles()

        fun getCompetencyTestpaper(): Boolean

        fun hideProgressBar()

        fun showLoading()

        fun showNoResults()

        fun close()
    }
    interface Model {

    }
    interface Presenter : LifeCycle {
        fun initialize(arguments: Bundle?)
    }

}
