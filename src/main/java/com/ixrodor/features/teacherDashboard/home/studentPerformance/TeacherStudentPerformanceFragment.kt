/*
 * Shows a bottom sheet where a teacher picks a class to review student performance. onCreateView
 * binds the layout, then builds a presenter that registers itself through setPresenter and starts
 * loading through onResume. The presenter then calls back into setLoading, showNoClasses and
 * showSubjects to fill the title and list. The binding is nullable, so most updates do nothing
 * while it is null, but showSubjects requires it.
 */
package com.ixrodor.features.teacherDashboard.home.studentPerformance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrodor.databinding.FragmentTeacherReviewPerformanceBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.home.studentPerformance.helper.TeacherStudentPerformanceAdapter
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class TeacherStudentPerformanceFragment: BottomSheetDialogFragment(), TeacherStudentPerformanceContract.View {

    private lateinit var presenter: TeacherStudentPerformanceContract.Presenter
    private var binding: FragmentTeacherReviewPerformanceBinding? = null

    private val loadedSignal = Signal<Boolean>()

    /**
     * Created with an empty list and kept for the fragment's lifetime; each showSubjects call
     * replaces its items.
     */
    private val adapter = TeacherStudentPerformanceAdapter(arrayListOf())

    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(requireContext())
    }

    override fun initialize() {
        binding?.apply {
            tvBottomTitle.text = getStringForLocale(requireContext(), R.string.reviewStudentPerformance)
            tvTestTitle.text = getStringForLocale(requireContext(), R.string.selectClassToReviewPerformance)
            btnClose.text = getStringForLocale(requireContext(), R.string.close)
        }
    }

    /**
     * Called by the presenter when there is no connection. It only shows a snackbar anchored to
     * the host activity's clMain coordinator, if one is found.
     */
    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            requireContext(),
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the app's bottom sheet theme before the dialog is created.
        setStyle(
            STYLE_NORMAL,
            R.style.AppBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =  inflater.inflate(R.layout.fragment_teacher_review_performance, container, false)
        binding = FragmentTeacherReviewPerformanceBinding.bind(view)

        // The presenter's init block already stores itself through setPresenter, so both
        // assignments hold the same instance. onResume then sets the strings and starts the fetch.
        presenter = TeacherStudentPerformancePresenter(this)
        presenter.onResume()
        loadedSignal.emit(true)

        return binding!!.root
    }

    override fun onDestroyView() {
        // Cancels the presenter's coroutines so pending fetch results stop reaching this view
        // after teardown.
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun setPresenter(presenter: TeacherStudentPerformanceContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * The progress bar and the prompt text are shown alternately: passing true shows the bar and
     * hides the title.
     */
    override fun setLoading(loading: Boolean) {
        ViewUtil.toggleView(binding?.layoutLinearLoading?.linearProgressIndicator, loading)
        ViewUtil.toggleView(binding?.tvTestTitle, !loading)
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(
            requireContext(),
            message = title,
            title = message
        )
    }

    override fun showNoClasses(noClasses: Boolean) {
        binding?.apply {
            tvTestTitle.text = getStringForLocale(requireContext(),
                if (noClasses) R.string.noAvailableClasses
                else R.string.selectClassToReviewPerformance
            )
        }
    }

    override fun showSubjects(subjects: List<Any>) {
        // The non-null assertion throws if this runs before onCreateView has bound the layout.
        val rvTestYourself = binding?.rvTestYourself!!
        rvTestYourself.layoutManager = LinearLayoutManager(requireContext())
        adapter.items = subjects
        rvTestYourself.adapter = adapter
    }
}
