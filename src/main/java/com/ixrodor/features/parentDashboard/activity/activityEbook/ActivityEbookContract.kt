/*
 * Declares the model-view-presenter contract for the activity e-book screen. View lists everything
 * a presenter can ask the screen to do: read its arguments, role and child id, show loading,
 * subjects, e-books and the summary card, and navigate. Presenter adds nothing beyond LifeCycle,
 * and Model is an empty marker type.
 */
package com.ixrodor.features.parentDashboard.activity.activityEbook

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.parentDashboard.activity.activityEbook.helper.ActivityEbookPojo
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassPojo
import com.ixrodor.features.parentDashboard.activity.teacherHelper.pojos.StudentDetailPojo
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.utils.signal.Signal

interface ActivityEbookContract {

    interface View : Dialog.NetworkError, Dialog.Status.Error, NetworkConnection, Listener.Click, InitialString {

        fun getInitialArguments(): Bundle?
        fun getRole(): String
        fun getChildId(): Int
        fun setPresenter(presenter: Presenter)
        fun setLoadingVisibility(show: Boolean)
        fun navigateBack()
        /**
         * Builds the subject picker around classesList with selectedPosition preselected and
         * returns the click signal of its list; the sheet itself is shown separately through
         * showBottomSheet.
         */
        fun showSubjectSelector(selectedPosition: Int, classesList: List<ChildClassPojo>): Signal<Any>
        fun dismissBottomSheet()
        fun showEbooks(ebooks: List<ActivityEbookPojo>, onItemClickListener: (ActivityEbookPojo) -> Unit)
        /**
         * The parent and teacher variants differ only in the student type they forward,
         * ChildDetailPojo or StudentDetailPojo.
         */
        fun navigateToParentEbookChapters(ebook: ActivityEbookPojo, student: ChildDetailPojo?, childClassPojo: ChildClassPojo?)
        fun navigateToTeacherEbookChapters(ebook: ActivityEbookPojo, student: StudentDetailPojo?, childClassPojo: ChildClassPojo?)
        fun showBottomSheet()
        fun showEbookInfo(ebookName:String?,ebooksCount:String?,imageUrl:String?,isLite: Boolean)
        fun setSubjectInfo(subjectName:String?,classInfo:String?)
    }

    interface Presenter : LifeCycle

    interface Model

}
