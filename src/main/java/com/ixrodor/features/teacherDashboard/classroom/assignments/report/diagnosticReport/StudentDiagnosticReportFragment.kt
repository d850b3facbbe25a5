/*
 * Shows one assignment's report as submitted and pending tabs in a view pager. Creating the view
 * builds a fresh presenter, which at once reads this fragment's arguments, stores the cookies,
 * connects the back button and, when online, fetches the report. It then calls showReport to
 * install the pager adapter and showContent to swap the progress bar for the tabs, while back
 * returns to the assignment report screen.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.diagnosticReport

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrodor.databinding.FragmentStudentDiagnosticReportBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.diagnosticReport.helper.StudentDiagnosticReportAdapter
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.TeacherAssignmentReportItem
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class StudentDiagnosticReportFragment : Fragment(), StudentDiagnosticReportContract.View {

    /**
     * Assigned in onCreateView; views are reached through safe calls, so calls made without a
     * binding do nothing.
     */
    private var binding: FragmentStudentDiagnosticReportBinding? = null

    private var presenter: StudentDiagnosticReportContract.Presenter? = null

    private var adapter: StudentDiagnosticReportAdapter? = null

    /**
     * Both cookies are set by the presenter through setCookies from the SIGNED_COOKIE and
     * SUBMISSION_SIGNED_COOKIE arguments.
     */
    var cookie: SignedCookie? = null

    var submissionCookie: SignedCookie? = null

    private var context: Context? = null

    override fun setPresenter(presenter: StudentDiagnosticReportContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * A new map is built on every call; the presenter connects its back handler to the "back"
     * entry.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("back", ViewUtil.createClickSignal(binding?.ivBack))
            }
        }
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(context)
    }

    override fun initialize() {
        // EBOOK true gives the submissions title; false or missing gives the diagnostic report
        // title.
        binding?.tvDiagnosticReportTitle?.text =
            context.getStringForLocale(
                if (arguments?.getBoolean("EBOOK") == true) R.string.studentSubmissions else R.string.studentsDiagnosticReport,
                null
            )
    }

    override fun setCookies(cookie: SignedCookie?, submissionCookie: SignedCookie?) {
        this.cookie = cookie
        this.submissionCookie = submissionCookie
    }

    override fun showReport(assignmentReport: TeacherAssignmentReportItem) {
        // Indexed by pager position in the mediator below, so position 0 is titled submitted and 1
        // pending; the adapter must not offer more than two pages.
        val pagerTabs = listOf(
            context.getStringForLocale(R.string.sSubmitted, null),
            context.getStringForLocale(R.string.sPending, null)
        )
        adapter = StudentDiagnosticReportAdapter(
            childFragmentManager,
            lifecycle,
            assignmentReport
        )
        adapter?.notifyItemChanged(0)
        adapter?.notifyItemChanged(1)
        binding?.vpStudentReports?.adapter = adapter
        binding?.let {
            TabLayoutMediator(it.tlDiagnosticReport, it.vpStudentReports) { tab, position ->
                tab.text = pagerTabs[position]
            }.attach()
        }

        // Nothing submitted yet: move to the pending tab
        if ((assignmentReport.studentSubmissions?.filter { it.isSubmitted == true }?.size
                ?: 0) <= 0
        ) {
            // Posted 10 ms later rather than set at once so it runs after the adapter and mediator
            // above are in place; with studentSubmissions null or none submitted the count is 0
            // and the pager lands on pending.
            binding?.vpStudentReports?.postDelayed(
                {
                    binding?.vpStudentReports?.currentItem = 1
                }, 10
            )
        }
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(context, title, message)
    }

    override fun navigateBack() {
        // Pops back to the assignment report destination and keeps it on the stack, since
        // inclusive is false.
        findNavController().popBackStack(R.id.teacherAssignmentReportFragment, false)
    }

    override fun getScreenArguments(): Bundle? {
        return arguments
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // Tied to this fragment's lifecycle, so system back behaves like the back icon while the
        // fragment is active.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStudentDiagnosticReportBinding.inflate(
            inflater, container, false
        )
        // Any earlier presenter is destroyed first so its job and signals end; the new one
        // registers itself through setPresenter in its init and loads here rather than in the
        // fragment's onResume.
        presenter?.onDestroy()
        presenter = StudentDiagnosticReportPresenter(this)
        presenter?.onResume()
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
    }

    override fun showContent() {
        ViewUtil.toggleView(binding?.progressBar, false)
        ViewUtil.toggleView(binding?.tlDiagnosticReport, true)
        ViewUtil.toggleView(binding?.vpStudentReports, true)
    }
}
