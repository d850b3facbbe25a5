/*
 * Declares the contract for a library screen, split into a presenter, a view and a model. The
 * presenter adds nothing beyond PageLifeCycle, and the model is an empty marker that LibraryModel
 * implements. The view carries almost all the surface. It has getters for the subject, e-book and
 * card lists it holds, plus visibility switches for the shimmer, error, retry, empty and
 * refreshing states. It also has filter and e-book actions, and observe methods that take lists of
 * Signal and return a single Signal.
 */
package com.ixrodor.features.dashboard.subject.library

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.PageLifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.features.dashboard.subject.helper.filter.FilterType
import com.ixrodor.utils.signal.Signal

interface LibraryContract {

    interface Presenter: PageLifeCycle {

    }

    /**
     * Besides its own members, the view must also implement the click, network-error dialog,
     * status-error dialog, network-connection and initial-string interfaces it extends.
     */
    interface View: Listener.Click, Dialog.NetworkError, Dialog.Status.Error, NetworkConnection, InitialString {
        fun setPresenter(presenter: Presenter)
        fun getStudentSubjects(): List<SubjectPojo>
        fun getTeacherSubjects(): List<SubjectPojo>
        fun getGeneralSubjects(): List<SubjectPojo>
        fun getTeacherGeneralSubjects(): List<SubjectPojo>
        fun getStudentEBooks(): List<EBookPojo>
        fun getSubjectCards(): List<SubjectCardPojo>
        /**
         * Both the selected subject and the selection flag are nullable, so a caller has to handle
         * null as well as true and false.
         */
        fun getSelectedSubject(): SubjectPojo?
        fun setOnSubjectClick(apply: (SubjectPojo) -> Unit)
        fun isSubjectSelected(): Boolean?
        fun updateSubjectCard(subjectCardPojo: SubjectCardPojo, toList: List<SubjectCardPojo>, boolean: Boolean)
        fun setFilterEnabled(boolean: Boolean)
        fun setShimmerVisible(boolean: Boolean)
        fun hideShimmer()
        fun setErrorVisible(boolean: Boolean)
        fun setRetryVisible(boolean: Boolean)
        fun showErrorMessage(title: String, message: String)
        fun setEmptyState(boolean: Boolean)
        fun setRefreshing(boolean: Boolean)
        /**
         * Filter values are declared as Any, so whoever reads them has to cast each one according
         * to its FilterEnum key.
         */
        fun applyFilters(filters: HashMap<FilterEnum, Any>, selectedSubject: Pair<SubjectPojo?, Boolean>, onSubjectClick: (SubjectPojo) -> Unit)
        fun showSubjects(toList: List<SubjectPojo>)
        fun showEmptyState()
        fun showLoader()
        fun hideLoader()
        fun isLoading(): Boolean
        fun showTeacherBooks(toList: List<EBookPojo>)
        fun showGeneralSubjects(toList: List<SubjectPojo>)
        fun showEBooks(toList: List<EBookPojo>)
        fun openEBook(eBook: EBookPojo)
        /**
         * Student and teacher signals come in as separate lists, and the view returns one combined
         * Signal.
         */
        fun observeSubjects(student: List<Signal<Any?>>, teacher: List<Signal<Any?>>): Signal<Any>
        fun showFilterAssets(filterAsset: List<FilterPojo>)
        fun showFilterLevels(levels: List<FilterPojo>)
        fun observeFilters(list: List<Signal<Any?>>): Signal<Any>
        /**
         * Filter types and current filters are passed as functions, so they are read whenever the
         * dialog calls them rather than fixed when it opens.
         */
        fun showFilterDialog(filterTypes: () -> List<FilterType>, filterEnums: () -> HashMap<FilterEnum, Any>, onFilter: (HashMap<FilterEnum, Any>) -> Unit)
        fun clearFilters()
        fun observeEBooks(list: List<Signal<Any?>>): Signal<Any>
        fun observeSubjectSync(): Signal<Boolean>
        /**
         * A null status is allowed; otherwise the status holds two subject lists and one e-book
         * list.
         */
        fun showSyncStatus(status: Triple<List<SubjectPojo>, List<SubjectPojo>, List<EBookPojo>>?)
    }

    /**
     * Code that holds only a Model reference cannot see any of LibraryModel's suspend methods.
     */
    interface Model {

    }
}
