/*
 * Shows one attendance-status tab of a report as a child fragment, listing the students with that
 * status and letting the teacher pick one to re-mark. onCreateView inflates the binding, builds a
 * PresentReportPresenter with this view and calls its onResume. setView, hideLoading, showMarked
 * and showError are the hooks the contract gives the presenter for rendering. Clicking a row
 * copies that student into fields of the parent AttendanceReportFragment and opens the parent's
 * dialog, so this fragment only works nested inside that parent.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.presentReport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.databinding.FragmentPresentReportBinding
import com.ixrodor.extensions.getStringArrayForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos.ClassroomSessionPojo
import com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.AttendanceReportFragment
import com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.AttendanceStatus
import com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.helper.Data
import com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.helper.User
import com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.presentReport.helper.AttendanceReportRecyclerAdapter
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

/**
 * State arrives through constructor arguments, not a Bundle; a null session or title falls back to
 * the defaults in the getters below.
 */
class PresentReportFragment(private val attendanceStatus: AttendanceStatus, private val classroomSession: ClassroomSessionPojo?, private val title: String?) : Fragment(),
    PresentReportContract.View {
    /**
     * Example: status value 3 selects the third wereAttendance entry and hides optionThree in
     * setView.
     */
    override fun getStatusCode() = attendanceStatus.value

    /**
     * Null until onCreateView; every use goes through ?., so calls made before then do nothing.
     */
    private var binding: FragmentPresentReportBinding? = null
    /**
     * Assigned only in onCreateView, so onDestroy depends on the view having been created first.
     */
    private lateinit var presenter: PresentReportContract.Presenter

    override fun setPresenter(presenter: PresentReportContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * The cast requires the parent to be an AttendanceReportFragment and throws otherwise.
     */
    override fun getParentSignal(): Signal<*> = (parentFragment as AttendanceReportFragment).signal

    /**
     * Each call creates a new Signal tied to the swipe layout; if binding is still null, the
     * signal is returned unbound and never fires.
     */
    override fun getRefreshSignal(): Signal<*> {
        val signal = Signal<Any>()
        binding?.swipeRefresh?.let { ChatComponentHelpers.bindRefreshListener(signal, 18, it) }
        return signal
    }

    /**
     * Returns false both for another session type and for a missing session.
     */
    override fun isInClass(): Boolean = classroomSession?.sessionType == "INCLASS"

    override fun getSessionId(): String = classroomSession?.id ?: ""

    override fun getTitle(): String = title ?: ""

    override fun setView(data: Data) {
        hideLoading()
        ViewUtil.toggleView(binding?.svMain, true)

        // The status picks its word from wereAttendance at index value - 1, so status 2 reads the
        // second entry; a null total prints as "null".
        binding?.tvPresentAbsent?.text = requireContext().getStringWithArgs(
            R.string.whoWerePresentAbsent, data.total.toString(), getStringArrayForLocale(R.array.wereAttendance, requireContext())[attendanceStatus.value - 1]
        )
        // A missing list renders as an empty list instead of failing.
        val dataTemp: List<User> = data.attendanceList ?: emptyList<User>()

        binding?.rvAttendanceReport?.layoutManager = LinearLayoutManager(requireContext())

        val adapter = AttendanceReportRecyclerAdapter(dataTemp, attendanceStatus)
        binding?.rvAttendanceReport?.adapter = adapter

        // The click position indexes dataTemp, the same list the adapter was given, so each row
        // maps to its user.
        adapter.clickSignal.subscribe { position -> val user = dataTemp[position]
            (parentFragment as AttendanceReportFragment).apply {
                sessionNumber = attendanceStatus.value
                sessionId = user.id.toString()
                scheduleId = user.name ?: ""
                sessionDate = classroomSession?.id.toString()
                remarks = user.userId.toString()

                //handle bottom sheet
                bottomSheetBinding?.optionGroup?.clearCheck()
                // Clearing the group and disabling save makes each student's sheet open with
                // nothing selected.
                bottomSheetBinding?.saveButton?.isEnabled = false

                // All four options are shown, then only the one matching the current status is
                // hidden; for example, status 3 hides optionThree, and any value outside 1 to 4
                // leaves all four visible.
                ViewUtil.toggleView(bottomSheetBinding?.optionOne, true)
                ViewUtil.toggleView(bottomSheetBinding?.optionTwo, true)
                ViewUtil.toggleView(bottomSheetBinding?.optionThree, true)
                ViewUtil.toggleView(bottomSheetBinding?.optionFour, true)

                when (attendanceStatus.value) {
                    1 -> ViewUtil.toggleView(bottomSheetBinding?.optionOne, false)
                    2 -> ViewUtil.toggleView(bottomSheetBinding?.optionTwo, false)
                    3 -> ViewUtil.toggleView(bottomSheetBinding?.optionThree, false)
                    4 -> ViewUtil.toggleView(bottomSheetBinding?.optionFour, false)
                }
                toggleAttendanceDialog.show()
            }
        }
    }

    /**
     * Stops both the progress bar and the pull-to-refresh spinner, so it serves the first load as
     * well as later refreshes.
     */
    override fun hideLoading() {
        ViewUtil.toggleView(binding?.progressBar, false)
        binding?.swipeRefresh?.isRefreshing = false
    }

    override fun onDestroy() {
        // Notifies the presenter before the framework's own teardown runs.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showAttendanceTab(tab: Int) {
        (parentFragment as AttendanceReportFragment).refreshItem(tab)
    }

    /**
     * The tab is 1-based: tab 1 reads the first attendance_tabs entry, which is combined with the
     * student's name in the toast.
     */
    override fun showMarked(tab: Int, studentName: String) {
        Toast.makeText(
            requireContext(), requireContext().getStringWithArgs(
                R.string.wasMarked, studentName, getStringArrayForLocale(R.array.attendance_tabs, requireContext())[tab - 1],
            ), Toast.LENGTH_SHORT
        ).show()
    }

    override fun isConnected(): Boolean = NetworkUtil.isNetworkAvailable(requireContext())

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(requireContext(), title, message)
    }

    /**
     * binding is stored before the presenter is built and resumed, because any view method the
     * presenter calls during onResume reads binding.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? =
        FragmentPresentReportBinding.inflate(inflater, group, false).also {
            binding = it

            setPresenter(PresentReportPresenter(this))
            presenter.onResume()
        }.root
}
