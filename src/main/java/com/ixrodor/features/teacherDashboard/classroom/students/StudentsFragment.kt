/*
 * Shows a classroom's students with a count, search bar, pull-to-refresh, and progress, empty and
 * not-found states, acting as the view half of the students screen. onCreateView stores the
 * binding, builds a StudentsPresenter around this fragment and calls its onResume at once.
 * onDestroyView calls the presenter's onDestroy before dropping the binding. Every view access
 * goes through the nullable binding, so calls after teardown leave the UI untouched, but methods
 * using requireContext still need the fragment attached.
 */
package com.ixrodor.features.teacherDashboard.classroom.students

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.databinding.FragmentStudentsBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.classroom.ClassroomFragment
import com.ixrodor.features.teacherDashboard.classroom.students.helper.StudentIvyListItem
import com.ixrodor.features.teacherDashboard.classroom.students.helper.StudentsRecyclerAdapter
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil.Companion.isNetworkAvailable
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil.Companion.toggleView
import com.ixrodor.utils.signal.Signal

class StudentsFragment : Fragment(), StudentsContract.View {
    private var presenter: StudentsContract.Presenter? = null

    private var binding: FragmentStudentsBinding? = null

    companion object {
        private const val DEFAULT_COUNT: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is stored before the presenter starts, so callbacks made from onResume can
        // already reach the views.
        val binding = FragmentStudentsBinding.inflate(inflater, container, false)
        this.binding = binding
        val presenter = StudentsPresenter(this)
        this.presenter = presenter

        // The presenter is started here rather than in the fragment's onResume, so it runs once
        // per view creation.
        presenter.onResume()
        return this.binding?.root

    }

    /**
     * Each call builds a new adapter that replaces any previous one. The count comes from the list
     * size, so 12 items format noOfStudents with 12.
     */
    override fun showStudents(students: List<StudentIvyListItem>): Signal<Any?> {
        hideProgress()
        val studentsAdapter = StudentsRecyclerAdapter(students)

        val layoutManager =
            LinearLayoutManager(requireContext())

        binding?.tvTotalStudents?.text = requireContext().getStringWithArgs(
            R.string.noOfStudents,
            students.size
        )

        toggleView(binding?.rvStudents, true)
        toggleView(binding?.svMain, true)
        binding?.rvStudents?.adapter = studentsAdapter
        binding?.rvStudents?.layoutManager = layoutManager
        return studentsAdapter.signal
    }

    /**
     * The main content is hidden while the spinner shows. hideProgress does not show it again,
     * because showStudents and showNoStudents do that.
     */
    override fun showProgress() {
        toggleView(binding?.progressBar, true)
        toggleView(binding?.svMain, false)
    }

    override fun hideProgress() {
        // This also stops a pull-to-refresh spinner that the swipe gesture started.
        binding?.swipeRefresh?.isRefreshing = false
        toggleView(binding?.progressBar, false)
    }

    override fun initialize() {
        binding?.tvResultNotFound?.text =
            getStringForLocale(
                requireContext(),
                R.string.resultNotFound
            )
        binding?.tvNoActivity?.text =
            getStringForLocale(requireContext(), R.string.noActivity)
    }

    /**
     * The error dialog is skipped while a secondary dialog is already showing, so the two dialogs
     * never stack.
     */
    override fun showError(title: String?, message: String?) {
        if (!UserInterfaceUtil.isSecondaryDialogShowing()) {
            UserInterfaceUtil.showErrorDialog(requireContext(), title, message)
        }
    }

    override fun onDestroyView() {
        // Presenter teardown runs while the binding still exists.
        presenter?.onDestroy()
        binding = null
        super.onDestroyView()
    }

    /**
     * This replaces the presenter that onCreateView created.
     */
    override fun setPresenter(presenter: StudentsContract.Presenter) {
        this.presenter = presenter
    }

    override fun navigateToStudentProfile(student: StudentIvyListItem) {
        val bundle = Bundle().apply {
            // The destination reads the student under this key, and StudentIvyListItem must be
            // Serializable for this call.
            putSerializable("STUDENT_PROFILE", student)
        }
        findNavController().navigate(R.id.action_classroomFragment_to_parentActivityFragment, bundle)
    }

    override fun clearSearch() {
        binding?.searchStudents?.setSearchText("", false)
    }

    /**
     * The count is set to zero and the main content is shown, but the previous list's visibility
     * is left as it was.
     */
    override fun showNoStudents() {
        toggleView(binding?.svMain, true)
        binding?.tvTotalStudents?.text = requireContext().getStringWithArgs(
            R.string.noOfStudents,
            DEFAULT_COUNT
        )
    }

    override fun setRefreshEnabled(shouldEnable: Boolean) {
        binding?.swipeRefresh?.isEnabled = shouldEnable
    }

    /**
     * Each call installs a new listener and replaces the old one, so only the most recently
     * returned signal emits. If there is no binding, the signal never fires.
     */
    override fun getRefreshSignal(): Signal<Any?> {
        val refreshSignal = Signal<Any?>()
        binding?.swipeRefresh?.setOnRefreshListener { refreshSignal.emit(Unit) }

        return refreshSignal
    }

    /**
     * The not-found text and the list are always shown opposite to each other.
     */
    override fun setResultNotFoundVisible(shouldShow: Boolean) {
        toggleView(binding?.tvResultNotFound, shouldShow)
        toggleView(binding?.rvStudents, !shouldShow)
    }

    override fun isConnected(): Boolean = isNetworkAvailable(requireContext())

    override fun getSearchClickListeners(): HashMap<String, String>? {
        val searchBar = binding?.searchStudents
        searchBar?.setHint(getStringForLocale(requireContext(), R.string.searchStudents))
        // The cast is unchecked, and the result is null when the binding is gone.
        return searchBar?.getClickListeners() as HashMap<String, String>?
    }

    override fun getClassroomSignal(): Signal<Any> =
        (this.parentFragment as ClassroomFragment).classroomSignal
}
