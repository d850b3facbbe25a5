package com.ixrodor.features.parentDashboard.activity.activityIvy

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.features.parentDashboard.activity.teacherHelper.pojos.StudentDetailPojo
import com.ixrodor.utils.signal.Signal

/**
 * Ties together the screen's View, Presenter and Model; ActivityIvyModel implements Model.
 */
interface ActivityIvyContract {
    /**
     * The View also takes network-error and status-error dialogs, connectivity checks, click
     * events and initial strings from the shared listener interfaces.
     */
    interface View : Dialog.NetworkError, Dialog.Status.Error,
        NetworkConnection, Listener.Click,InitialString {
        fun attachPresenter(presenter: Presenter)
        fun showProgress()
        fun getPosition():Int
        fun setLoadingVisible(state: Boolean)
        fun showContent()
        fun showNoData()
        fun setupTabs(tabs: List<String>, show: (pos: Int) -> Unit)

        fun showMessage(title:String,message:String)

        fun showStudentHeader(
            studentName: String,
            nickName: String,
            photoUrl: String,
            isShow: Boolean,
        )
        fun getUserRole(): String
        fun getArguments(): Bundle?
        fun showAverage(
            ivyScore: Int?,
            classAverage: Int?,
            trend: String,
            averageMarkLabel: String,
            averageMarkValue: String,
            classAverageLabel: String,
        )
        fun showSubjectMarks(
            templateLabel: String,
            subjectsCompleted: Int,
            totalSubjects: Int,
            marksLabel: String,
        )
        fun setTabPosition(i: Int)
        fun showBottomSheet()
        fun clearFilters()
        fun closeFilter()
        fun setUserInfo(
            name: String,
            title: String,
            channelId: String,
            courseId: String,
        )

        fun hideEmpty()
        fun getClassSignal(classList: List<ClassPojoContent>): Signal<Any>
        fun onChapterSelected(chapter: ChapterPojo, position: Int?)
        fun refreshList()
        fun getBackSignal(): Signal<Any>
        fun showFilters()
        fun getChapterSignal(position: Int, data: List<ChapterPojo>): Signal<Any>
        fun showChapterDetail(
            chapter: ChapterPojo,
            student: StudentDetailPojo,
        )
        fun dismissLoader()
        fun setRefreshing(isRefreshing: Boolean)
    }

    interface Presenter: LifeCycle {
        /**
         * Called alongside the LifeCycle callbacks; it is the only member Presenter adds.
         */
        fun onDestroy2()
    }

    /**
     * Marker with no members; ActivityIvyModel implements it and declares its own calls.
     */
    interface Model
}
