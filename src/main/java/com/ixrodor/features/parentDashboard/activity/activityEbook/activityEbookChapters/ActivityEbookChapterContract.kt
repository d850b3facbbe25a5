/*
 * Defines the two sides of the ebook chapter list screen. The view shows the student header, the
 * title and either the chapter list or an empty state, and it performs navigation; the presenter
 * needs only the lifecycle hook. The presenter pulls its inputs from the view through
 * getChapterArguments and getSearchClickListeners, then pushes results back through the setters,
 * so the view holds the data and the presenter makes the decisions.
 */
package com.ixrodor.features.parentDashboard.activity.activityEbook.activityEbookChapters

import android.os.Bundle
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.features.parentDashboard.activity.activityEbook.helper.ActivityEbookChapterPojo
import com.ixrodor.features.parentDashboard.activity.teacherHelper.pojos.StudentDetailPojo
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.utils.signal.Signal

interface ActivityEbookChapterContract {
    interface View: Listener.Click, InitialString {
        fun setTitle(title: String)
        fun setEmptyState(isEmpty: Boolean)
        fun setStudentInfo(name: String?, nickName: String?, photoUrl: String?, isLite: Boolean)
        fun setChapters(chapters: List<ActivityEbookChapterPojo>, onItemClick: (ActivityEbookChapterPojo) -> Unit)
        fun navigateToChildReports(chapter: ActivityEbookChapterPojo, pojo: ChildDetailPojo)
        fun navigateToStudentReports(chapter: ActivityEbookChapterPojo, pojo: StudentDetailPojo)
        fun navigateBack()
        fun getSearchClickListeners(): HashMap<String, Signal<Any>>?
        fun getChapterArguments(): Bundle?
        fun setPresenter(presenter: Presenter)
    }

    interface Presenter: LifeCycle
}
