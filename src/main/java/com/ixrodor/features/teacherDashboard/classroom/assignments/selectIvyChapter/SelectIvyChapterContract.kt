/*
 * Defines the contract for the IVY chapter picker. The view renders subject, chapter and video
 * data and reports clicks and network state through the listener interfaces it inherits. It hands
 * the user's choices back through callbacks and a signal. The presenter exposes only lifecycle
 * hooks and retry.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.selectIvyChapter

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.utils.signal.Signal
import io.realm.kotlin.types.RealmList

interface SelectIvyChapterContract {

    interface View : Listener.Click, Dialog.Status.Error, NetworkConnection, Dialog.NetworkError {

        fun setPresenter(presenter: Presenter)

        fun getScreenArgs(): Bundle?

        fun setSubjectInfo(subject: SubjectPojo)

        fun navigateBack()

        fun setContentVisible(shown: Boolean)

        fun setProgressVisible(shown: Boolean)

        fun setChapterName(name: String?)

        /**
         * Returns a signal that emits each chosen video, so the caller subscribes to the return
         * value instead of watching the list.
         */
        fun setTopics(topics: List<VideoPojo>): Signal<VideoPojo>

        /**
         * Both callbacks go straight to the chapter sheet: setSelected takes a chapter, and
         * onChapterClicked returns a chapter or null.
         */
        fun setChapters(chapters: RealmList<ChapterPojo>, setSelected: (ChapterPojo) -> Unit, onChapterClicked: () -> ChapterPojo?)

        fun setChapterDialogVisible(shown: Boolean)

        fun setContinueEnabled(shown: Boolean)

        fun updateVideos(videos: List<VideoPojo>)

        fun navigateToGiveAssignment(subject: SubjectPojo?, gradeName: String?, video: VideoPojo?)

        override fun showError(title: String?, message: String?)
    }

    interface Presenter : LifeCycle {

        fun retry()

    }

}
