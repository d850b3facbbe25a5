/*
 * Defines the contract between the closed-assignments screen and its presenter. Besides its
 * inherited dialog, click and network roles, the View exposes its bundles, a refresh signal and
 * filter signals, and accepts loading, empty, count, retry and list updates. The Presenter, tied
 * to a lifecycle, loads the first page, loads more and applies or resets a filter.
 */
package com.ixrodor.features.dashboard.classroom.assignments.closedAssignment

import android.os.Bundle
import com.ixrodor.base.listener.BottomDialog
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.base.listener.Resource
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.utils.signal.Signal
import java.util.HashMap
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsDataPojo

interface ClosedAssignmentsContract {
    interface View : Listener.Click, Dialog.NetworkError, Dialog.Status.Error,
        BottomDialog, Dialog.Status.Success, NetworkConnection,
        Resource.StringResource, InitialString {
        fun setPresenter(presenter: ClosedAssignmentsContract.Presenter)
        fun showRetry()

        fun showTotalCount(count: Int)
        fun getSignal(): Signal<Any>
        fun setLoading(state: Boolean)
        fun setEmptyState(state: Boolean)
        fun hideEmptyState()
        fun getArguments(): Bundle?
        fun getFilters(): HashMap<String, Signal<Any>>?
        fun hideLoader()
        fun getBundle(): Bundle?
        fun showClosedAssignments( closedAssignments: List<StudentAssignmentsDataPojo>, signedCookie: SignedCookie, submissionSignedCookie: SignedCookie, isSearching: Boolean ): HashMap<String, Signal<*>>
        fun showAssignments(newClosedAssignments: List<StudentAssignmentsDataPojo>)
        fun onDismiss()
    }

    interface Presenter : LifeCycle {
        fun loadMore()
        fun loadAssignments()
        /**
         * subject may be null, which is what resetFilter passes.
         */
        fun applyFilter( filter: Int, subject: String?, )

        /** Back to every type, sorted by deadline, as the sheet's reset shows. */
        fun resetFilter() = applyFilter(2, null)
    }
}
