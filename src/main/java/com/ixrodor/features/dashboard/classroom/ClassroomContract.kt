/*
 * Defines the view, presenter and model roles for the classroom dashboard screen as three nested
 * interfaces, so a presenter can drive the screen only through View calls. View gathers display
 * calls, state queries and many Signal-typed properties and return values that the other side can
 * subscribe to or post on. Presenter adds classroom loading and opening to its lifecycle and menu
 * parents, and Model is an empty marker. The contract keeps no state, and getSavedState is its
 * only method with a body.
 */
package com.ixrodor.features.dashboard.classroom

import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomSubjectPojo
import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.PageLifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.MenuSetup
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomSettingPojo
import com.ixrodor.features.dashboard.home.assignments.AssignmentsClickListeners
import com.ixrodor.features.login.helper.ClassDetailPojo
import com.ixrodor.features.teacherDashboard.home.assignment.TeacherAssignmentFragmentOnClickListeners
import com.ixrodor.features.userNotification.helper.UserNotificationDetailPojo
import com.ixrodor.services.PushNotificationService
import com.ixrodor.utils.signal.Signal
import com.ixrodor.features.login.helper.Classroom

interface ClassroomContract {
    /**
     * An implementation must supply every member below plus those of the seven parent interfaces
     * listed here.
     */
    interface View : Dialog.NetworkError, Dialog.Status.Error, NetworkConnection, Listener.Click,
        InitialString, MenuSetup.View, PushNotificationService.RemoveNotification {
        fun setTitle(title: String)
        /**
         * Reads the fragmentArguments property, so an implementation that keeps this default
         * returns whatever that property holds, including null.
         */
        fun getSavedState(): Bundle? = fragmentArguments
        fun refreshScreen()
        fun hideKeyboard()
        fun setUnreadCount(count: Int)
        /**
         * Positions here and in selectGrade, setSelectedTabIndex and setViewPagerItem are plain
         * indexes with no range set by the contract, so bounds checks belong to the
         * implementation.
         */
        fun selectClassroom(position: Int)

        /** Called back each time a toolbar menu item is picked. */
        fun setOnMenuSelected(onSelected: () -> Unit)

        /**
         * Nullable, unlike getSavedData, so callers must handle a missing map.
         */
        fun getSettingsMap(): HashMap<String, Any>?
        fun showStudentCount(count: Int)
        fun scrollToTop()
        fun resetScroll()
        fun clearList()
        fun selectGrade(position: Int)

        fun removeItemAt(position: Int)

        fun removeClassroomAt(position: Int)


        fun setRefreshing(refreshing: Boolean)
        fun setProgress(progress: Int)
        fun isDataLoaded(): Boolean
        fun showEmptyView()
        fun hideEmptyView()
        fun isEmptyState(): Boolean
        fun setEditable(editable: Boolean)
        fun setPresenter(presenter: Presenter)
        fun setSelectedTabIndex(index: Int)
        fun hasPendingChanges(): Boolean
        fun reload()

        fun isTeacherRole(): Boolean
        fun isStudentRole(): Boolean
        fun showLoader()
        fun hideLoader()
        fun getChildClassesSignal(): Signal<Any>
        fun showSubjects(subjects: List<*>)
        fun showTeachers(teachers: List<*>)
        fun showSettings(settings: ClassroomSettingPojo)

        fun setLoadingState(loading: Boolean)
        fun isSearchActive(): Boolean
        fun getNavigationSignal(): Signal<Any>
        fun setSwipeEnabled(enabled: Boolean)
        fun confirmClassJoin(classInfo: ClassDetailPojo, onConfirm: () -> Unit)
        fun showErrorMessage(message: String)
        fun dismissDialog()
        fun openSettings()
        val retrySignal: Signal<Any>
        fun cancelNotification(notification: Int)
        /**
         * Redeclared with override from a parent interface, as are subscribeToNetworkChange and
         * setupMenu; each signature must keep matching its parent's or this interface stops
         * compiling.
         */
        override fun setMenuVisible(isEnable: Boolean)
        val screenArguments: Bundle?
        val fragmentArguments: Bundle?
        val currentSearchQuery: String?
        val notificationDetail: UserNotificationDetailPojo?
        fun getSavedData(): HashMap<String, Any>
        override fun subscribeToNetworkChange(callback: (isNetworkAvailable: Boolean) -> Unit)
        val settingsVersion: Int
        val classroomCount: Int
        val pageIndex: Int
        val count: Int
        val refreshSignal: Signal<Any>
        /**
         * This map, teacherAssignmentListener and assignmentsListener are nullable, unlike
         * filterMap, so callers must null-check before looking up a key.
         */
        val studentPerformanceTutorialListener: HashMap<String, Signal<Any>>?
        fun setOnItemClickListener(onSelect: (String) -> Unit)
        fun showClassJoinedDialog(pojo: ClassDetailPojo?, onDismiss: () -> Unit)
        val errorSignal: Signal<Any>?
        val settingsSignal: Signal<Any>?
        fun setChildClassesSignal(classList: List<String?>): Signal<Any>
        fun setClassSpinnerPlaceholder(): Signal<Any>
        val filterMap: HashMap<String, Signal<Any>>
        override fun setupMenu(): HashMap<String, Signal<Any>>
        val syncSignal: Signal<Any>?
        val teacherAssignmentListener: HashMap<String, Signal<Any>>?
        fun showClassrooms(classroomSubjects: List<ClassroomSubjectPojo>)
        fun bindAssignmentSignal(subjectsList: List<String?>): Signal<Any>
        val classroomId: Int
        fun setStudentPagerAdapter(isStudent: Boolean)
        fun saveSubjectPosition(position: Int)
        val selectionSignal: Signal<Any>
        val assignmentsListener: HashMap<String, Signal<Any>>?
        fun setViewPagerItem(gradeIndex: Int)
        fun showNotice(notice: String?)
        fun clearSelection()
        val dismissSignal: Signal<Any>?
        fun setSelectedItem(classId: Int)
        fun setTeacherPagerAdapter()
    }

    /**
     * Adds lifecycle callbacks from PageLifeCycle and menu handling from MenuSetup.Presenter to the
     * calls below.
     */
    interface Presenter : PageLifeCycle, MenuSetup.Presenter {
        fun loadClassroomDetails()
        fun openClassroom(classroomId: Int)
        /**
         * Nullable, so callers must cope with a classroom that has no code.
         */
        fun getClassroomCode(): String?
        val classroomName: String
        /**
         * loadMenu, refreshMenu and onMenuClicked only redeclare members from MenuSetup.Presenter
         * and add no behavior here.
         */
        override fun loadMenu()
        override fun refreshMenu()
        override fun onMenuClicked()
    }

    /**
     * Has no members; ClassroomModel implements it and holds all the fetch calls itself.
     */
    interface Model
}
