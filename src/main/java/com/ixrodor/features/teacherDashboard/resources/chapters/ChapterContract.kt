/*
 * Defines the contract between the chapter screen's view and its presenter. The presenter pushes
 * spinner data, the chapter list, loading states and navigation into the view. Choices and clicks
 * come back to the presenter through the Signal objects those view methods return. The presenter
 * itself adds only getClassId to its LifeCycle members.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.helper.pojos.VideoPojo
import com.ixrodor.utils.signal.Signal
import io.realm.kotlin.types.RealmList as UnmanagedRealmList

interface ChapterContract {
    interface View : Listener.Click, Dialog.NetworkError, Dialog.Status.Error, NetworkConnection,
            InitialString {
        fun loadImage(url: String)
        /**
         * The returned Int signal is the caller's only link to the spinner built over subjectList;
         * the class spinner works the same way below.
         */
        fun populateSubjectSpinner(subjectList: ArrayList<String>): Signal<Int>
        fun populateClassSpinner(classList: ArrayList<String>): Signal<Int>
        fun selectClassPosition(position: Int)
        fun selectSubjectPosition(position: Int)
        /**
         * Returns the signal the caller observes for chapter picks; in ChapterFragment this is the
         * list adapter's clickSignal.
         */
        fun showChapterList(
            subjectList: List<ChapterPojo>,
            shouldShowStatesAndPercentage: Boolean
        ): Signal<ChapterPojo>

        fun observeClassSpinnerTouch(): Signal<Any>
        fun navigateBack()
        fun setLoadingState(loadingState: Boolean)
        fun setClassSpinnerLoading(loadingState: Boolean)
        fun navigateToInteractiveVideos(
            chapterPojo: ChapterPojo,
            videos: UnmanagedRealmList<VideoPojo>?
        )

        fun showNoClassesMessage()
        fun setPresenter(presenter: Presenter)
        fun getLaunchArguments(): Bundle?
        fun showChapterTitle(chapterTitle: String?)
        /** The view's click signals by key ("back"); the presenter's name for setClickListeners. */
        fun getSignals(): Map<String, Signal<*>?> = setClickListeners()
        /**
         * Reuses showNetworkError from Dialog.NetworkError, so both names lead to the same dialog.
         */
        fun showNoInternet() = showNetworkError()
    }

    interface Presenter : LifeCycle {
        /**
         * ChapterFragment reads this when building the navigation bundle, so it must answer once a
         * class has been chosen.
         */
        fun getClassId(): Int
    }
}
