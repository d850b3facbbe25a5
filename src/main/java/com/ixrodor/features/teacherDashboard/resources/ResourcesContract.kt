/*
 * Defines the contract for a resources screen split into a view and a presenter. The presenter
 * also follows the PageLifeCycle callbacks; it loads filter options and resources, then drives the
 * view through its methods for progress, empty, error and list visibility, filter menus and
 * dialogs, tabs and swipe-to-refresh, and opening subjects, e-books or full-screen images. The
 * view receives its presenter through setPresenter. Model declares nothing and is implemented by
 * ResourcesModel.
 */
package com.ixrodor.features.teacherDashboard.resources

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.PageLifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.utils.signal.Signal

interface ResourcesContract {
    interface View : Listener.Click, Dialog.NetworkError, Dialog.Status.Error,
        NetworkConnection, InitialString {

        fun setPresenter(presenter: Presenter)
        fun hideKeyboard()
        fun getFragmentArguments(): Bundle?

        // filter functions
        fun setupMenu(): HashMap<String, Signal<*>>
        /**
         * Takes a nullable list, so an implementation has to cope with null as well as empty
         * input.
         */
        fun bindFilterSignal(result: List<Any?>?): Signal<*>
        fun setFilterVisible(b: Boolean)
        fun getSubjectSignal(subjectCards: List<Any>): Signal<*>?
        fun getAssetSignal(assets: List<Any?>?): Signal<*>?
        fun showAssets(assets: List<Any?>)
        fun showLevels(assets: List<Any?>)
        fun setFilterEnabled(b: Boolean)
        fun getSubjects(): List<Any?>
        fun getSelectedItems(): List<Any?>
        fun getLevels(): List<Any?>
        /**
         * The triple is (subject, asset, level); any of them may be null.
         */
        fun applyFilter(label: Triple<String?, String?, String?>)
        /**
         * level may be null; onApply receives the chosen selection.
         */
        fun showFilterDialog(
            subject: Map<String, Any>,
            level: Pair<Any?, Any?>?,
            onApply: (Pair<String, String?>) -> Unit
        )
        fun getSubjectMap(): HashMap<String, Signal<*>>
        fun clearFilters()
        fun showFilters()
        fun hideProgress()
        fun showProgress()
        fun clearMenu()
        fun hasSelection(): Boolean
        fun resetList()

        fun setSelectedTab(index: Int)

        fun setSwipeEnabled(isSwipeEnabled: Boolean)
        fun setTabPosition(index: Int)

        fun setEmptyVisible(b: Boolean)
        fun setErrorVisible(b: Boolean)
        fun setLoadingVisible(b: Boolean)
        fun setBookListVisible(b: Boolean)
        fun setRefreshing(b: Boolean)
        fun setFilterLabels(subjectName: String, classId: String)

        fun getGeneralSubjects(): List<Any?>
        fun showGeneralSubjects(generalSubjects: List<Any?>?)
        fun showFilterOptions(generalSubjectCards: List<Any?>?)
        fun openSubject(subjectPojo: SubjectPojo)
        fun showFullScreenImage(url: String)

        fun getRefreshSignal(): Signal<*>
        fun getDataSignal(): Signal<*>
        /**
         * Returns a nullable Boolean, so callers must treat null as a third answer besides true
         * and false.
         */
        fun isEmptyState(): Boolean?
        fun showEBooks(eBooks: List<Any?>?)
        fun showAllEBooks(eBooks: List<Any?>?)
        fun showMessage(s: String)
        fun openEBook(eBooksPojo: EBookPojo)

    }

    interface Presenter : PageLifeCycle {
        fun loadFilters()

        /**
         * Every parameter has a default, so a plain loadResources() call passes null for the
         * subject, level and asset names and false for refresh; named arguments let a caller set
         * only some of them.
         */
        fun loadResources(
            providedSubJName: String? = null,
            providedLevelName: String? = null,
            providedAssetName: String? = null,
            refresh: Boolean = false,
        )

        fun refresh()
    }

    /**
     * Has no members, so the request functions are reachable only through the concrete
     * ResourcesModel type.
     */
    interface Model
}
