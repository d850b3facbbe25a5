/*
 * Shows a bottom-sheet filter with three spinners (course level, subject, asset) and acts as the
 * view half of a presenter pair. onCreateView inflates the binding, then creates and starts a
 * SubjectFilterPresenter, which calls back into this class to show or hide loaders, fill the
 * spinners and read the stored "ROLE" preference. Each spinner gets an "all" entry at position 0,
 * so resetting to index 0 clears that filter. populateFilters writes the chosen lists into the
 * parent fragment's view-model saved state, and the role decides which parent type is assumed.
 */
package com.ixrodor.features.dashboard.subject.helper.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSpinner
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrodor.components.createMstSpinnerAdapter
import com.ixrodor.databinding.DialogBottomsheetLibraryFilterBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.subject.helper.FilterAssetPojo
import com.ixrodor.features.dashboard.subject.helper.FilterSubjectLevelPojo
import com.ixrodor.features.dashboard.subject.helper.FilterSubjectPojo
import com.ixrodor.features.dashboard.subject.library.LibraryFragment
import com.ixrodor.features.teacherDashboard.resources.ResourcesFragment
import com.ixrodor.ivy.utils.isNotNullOrEmpty
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class SubjectFilterFragment : BottomSheetDialogFragment(),
    SubjectFilterContract.View {

    /**
     * Assigned in onCreateView and again whenever setPresenter is called, so the most recent call
     * wins.
     */
    @JvmField
    var presenter: SubjectFilterContract.Presenter? = null

    /**
     * Null until onCreateView runs, which is why nearly every access goes through safe calls.
     */
    @JvmField
    var binding: DialogBottomsheetLibraryFilterBinding? = null

    companion object {
        /**
         * Compared with the stored "ROLE" preference to decide whether the parent is a
         * LibraryFragment or a ResourcesFragment.
         */
        private const val TYPE_STUDENT = "Student"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it must be in place before the dialog is built.
        setStyle(
            STYLE_NORMAL,
            R.style.AppBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned before the presenter is created and started, so view callbacks
        // made during start find the views already present.
        binding = DialogBottomsheetLibraryFilterBinding.inflate(inflater, container, false)
        val presenter = SubjectFilterPresenter(this)
        this.presenter = presenter
        presenter.start()
        return binding!!.root
    }

    override fun initialize() {
        // Labels are set from code through getStringForLocale rather than from the layout, and
        // each passes null as its second argument.
        binding?.tvFilters?.text = requireContext().getStringForLocale(R.string.filters, null)
        binding?.tvCourseLevel?.text = requireContext().getStringForLocale(R.string.courseLevel, null)
        binding?.tvSubject?.text = requireContext().getStringForLocale(R.string.subject, null)
        binding?.tvAssets?.text = requireContext().getStringForLocale(R.string.assets, null)
        binding?.btnResetFilters?.text = requireContext().getStringForLocale(R.string.resetFilters, null)
        binding?.btnApply?.text = requireContext().getStringForLocale(R.string.apply, null)
    }

    override fun onRetry() {
        // The !! throws if this runs before onCreateView has set the binding; the snackbar anchors
        // to the clMain coordinator inside the sheet.
        UserInterfaceUtil.showNetworkErrorSnackbar(
            requireContext(),
            binding?.root!!.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(requireContext())
    }

    override fun setPresenter(presenter: SubjectFilterContract.Presenter) {
        this.presenter = presenter
    }

    override fun getSearchQuery(): String? {
        // Returns the stored role, not typed text; populateFilters compares it with TYPE_STUDENT.
        return PreferenceUtil.getString(requireContext(), "ROLE")
    }

    override fun close() {
        // Moves all three spinners back to position 0, the "all" entry that the observe methods
        // insert; the sheet stays open.
        arrayOf(binding?.spinnerAssets, binding?.spinnerLevels, binding?.spinnerSubjects).forEach { it?.setSelection(0) }
    }

    override fun setApplyEnabled(applyEnabled: Boolean) {
        // When true, shows the levels loader, hides the subject and asset sections and disables
        // both buttons. When false, it only swaps the loader back to the levels card.
        ViewUtil.toggleView(binding?.loaderLevels, applyEnabled)
        ViewUtil.toggleView(binding?.cardLevels, !applyEnabled)
        if (applyEnabled) {
            ViewUtil.setViewVisible(binding?.cardSubjects, false)
            ViewUtil.setViewVisible(binding?.tvSubject, false)
            ViewUtil.setViewVisible(binding?.cardAssets, false)
            ViewUtil.setViewVisible(binding?.tvAssets, false)
            setButtonsEnabled(false)
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        // Clearing this progress is the only path that re-enables the reset and apply buttons, so
        // they stay disabled until the asset stage finishes.
        ViewUtil.toggleView(binding?.loaderAssets, visible)
        ViewUtil.setViewVisible(binding?.cardAssets, !visible)
        ViewUtil.setViewVisible(binding?.tvAssets, !visible)
        if (!visible) setButtonsEnabled(true)
    }

    override fun setLoading(loading: Boolean) {
        // Subject-stage loader; starting it also hides the asset section below and disables the
        // buttons until setProgressVisible(false) runs.
        ViewUtil.toggleView(binding?.loaderSubjects, loading)
        ViewUtil.toggleView(binding?.tvSubject, !loading)
        ViewUtil.setViewVisible(binding?.cardSubjects, !loading)
        if (loading) {
            ViewUtil.setViewVisible(binding?.cardAssets, false)
            ViewUtil.setViewVisible(binding?.tvAssets, false)
            setButtonsEnabled(false)
        }
    }

    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        // The keys "resetFilter", "applyFilter" and "back" must match the names the consumer looks
        // up; each value is a click signal for one button.
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("resetFilter", ViewUtil.createClickSignal(binding?.btnResetFilters))
                put("applyFilter", ViewUtil.createClickSignal(binding?.btnApply))
                put("back", ViewUtil.createClickSignal(binding?.btnBack))
            }
        }
    }

    override fun showError(title: String?, desc: String?) {
        // Closes the sheet first, then shows an error dialog only when no secondary dialog is
        // showing, so dialogs do not stack.
        dismiss()
        if (!UserInterfaceUtil.isSecondaryDialogShowing()) {
            UserInterfaceUtil.showErrorDialog(
                requireContext(),
                title,
                desc
            )
        }
    }

    override fun observeSubjects(subjectList: ArrayList<String>?): Signal<Int> {
        // Inserts "all subjects" at index 0 of the caller's own list, shifting real entries by
        // one, so ["Math","Science"] becomes three items with Science at 2. A null list gives an
        // empty spinner.
        return setupSpinner(
            binding?.spinnerSubjects,
            subjectList?.apply {
                add(
                    0,
                    requireContext().getStringForLocale(R.string.allSubjects, null)
                )
            } ?: listOf())
    }

    override fun observeFilterItems(items: ArrayList<String>?): Signal<Int> {
        // Same pattern as observeSubjects, applied to the levels spinner with an "all levels"
        // first entry.
        return setupSpinner(
            binding?.spinnerLevels,
            items?.apply {
                add(
                    0,
                    requireContext().getStringForLocale(R.string.allLevels, null)
                )
            } ?: listOf())
    }

    override fun observeSearchResults(searchResults: ArrayList<String>?): Signal<Int> {
        // Same pattern again for the assets spinner, with an "all assets" first entry.
        return setupSpinner(
            binding?.spinnerAssets,
            searchResults?.apply {
                add(
                    0,
                    requireContext().getStringForLocale(R.string.allAssets, null)
                )
            } ?: listOf())
    }

    override fun getSelectedFilters(): Triple<Int?, Int?, Int?> {
        return Triple(null, null, null)
    }

    override fun showSummary(summary: Triple<String, String, String>?) {
        throw NullPointerException()
    }

    override fun showCount(total: Int) {
        // Despite its name, this only moves the assets spinner to position total, where 0 is the
        // "all assets" entry.
        binding?.spinnerAssets?.setSelection(total)
    }

    override fun setSelectedTab(range: Int) {
        // Selects position range in the subjects spinner, which is offset by one because of the
        // leading "all" entry.
        binding?.spinnerSubjects?.setSelection(range)
    }

    override fun setMaxSelection(maxSelection: Int) {
        // Selects position maxSelection in the levels spinner, with the same leading "all" offset.
        binding?.spinnerLevels?.setSelection(maxSelection)
    }

    override fun clearSearch() {
    }

    override fun populateFilters(
        assets: List<Any>?,
        subjects: List<Any>?,
        courses: List<Any>?
    ) {
        // A Student role assumes a LibraryFragment parent, and any other role assumes a
        // ResourcesFragment. If the actual parent is the other type, the cast throws
        // ClassCastException.
        if (getSearchQuery() == TYPE_STUDENT) {
            with(parentFragment as LibraryFragment) {
                // Only non-empty lists are stored, so a null or empty argument leaves the earlier
                // saved value under that key unchanged.
                if (isNotNullOrEmpty(courses)) {
                    viewModel.savedState["KEY_FILTER_LEVELS"] = courses
                }
                if (isNotNullOrEmpty(subjects)) {
                    viewModel.savedState["KEY_FILTER_SUBJECTS"] = subjects
                }
                if (isNotNullOrEmpty(assets)) {
                    viewModel.savedState["KEY_FILTER_ASSETS"] = assets
                }
            }
        } else {
            with(parentFragment as ResourcesFragment) {
                // Same three saved-state keys as the Student branch, written on the resources
                // parent's view model instead.
                if (isNotNullOrEmpty(courses)) {
                    viewModel.savedState["KEY_FILTER_LEVELS"] = courses
                }
                if (isNotNullOrEmpty(subjects)) {
                    viewModel.savedState["KEY_FILTER_SUBJECTS"] = subjects
                }
                if (isNotNullOrEmpty(assets)) {
                    viewModel.savedState["KEY_FILTER_ASSETS"] = assets
                }
            }
        }
    }

    override fun getInitialSelection(): Pair<Triple<MutableList<FilterSubjectLevelPojo>?, MutableList<FilterSubjectPojo>?,
            MutableList<FilterAssetPojo>?>?, Triple<String?, String?, String?>> {
        return Pair(null, Triple(null, null, null))
    }

    private fun setButtonsEnabled(boolean: Boolean) {
        // Both buttons always change together, so neither can be used while the other is disabled.
        binding?.btnResetFilters?.isEnabled = boolean
        binding?.btnApply?.isEnabled = boolean
    }

    private fun setupSpinner(spinner: AppCompatSpinner?, itemsArray: List<String>): Signal<Int> {
        // The Signal returned here is the one the observe methods hand back to the presenter for
        // that spinner.
        return createMstSpinnerAdapter(
            spinner,
            requireContext(),
            itemsArray
        )
    }
}
