/*
 * Defines the view-presenter contract for the teacher's chapter screen. The view mixes in click,
 * error-dialog, network and label interfaces and adds the calls that fill the spinners, toggle
 * progress and content, list chapters and navigate. Methods returning Signal hand back the event
 * stream of the widget they just bound.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.utils.signal.Signal
import io.realm.kotlin.internal.UnmanagedRealmList

interface ChapterContract {
    interface View : Listener.Click, Dialog.NetworkError, Dialog.Status.Error,
        NetworkConnection, InitialString {

        fun showSubjectName(subjectName: String?)
        fun setContentVisible(visible: Boolean)
        fun setProgressVisible(visible: Boolean)
        fun setSubjectSpinner(list: ArrayList<*>?): Signal
        fun setClassSpinner(list: ArrayList<*>?): Signal
        fun setClassSpinnerPlaceholder(): Signal
        fun loadImage(url: String)
        fun showMessage()
        fun showChapters(list: List<*>?, buttonVisible: Boolean) : Signal
        fun getBundle(): Bundle?
        fun setPresenter(presenter: Presenter)
        fun setSubjectSelection(position: Int)
        fun setClassSelection(position: Int)
        fun navigateBack()
        fun openInteractiveVideos(chapterPojo: ChapterPojo, slidesList: UnmanagedRealmList<*>?)
    }

    /**
     * Beyond its lifecycle hooks, the presenter only exposes the class id.
     */
    interface Presenter : LifeCycle {
        /**
         * Read by the view when opening interactive videos, to pass the chosen class along.
         */
        fun getClassId(): Int
    }
}
