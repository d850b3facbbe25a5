/*
 * Implements the view half of a grade-selection screen in the dashboard. onCreateView creates a
 * GradeSelectionPresenter bound to this fragment and calls its onResume at once. The presenter
 * then drives the screen through the contract methods. It gets a click signal for Continue, a
 * spinner signal built from the grade items, and a submit signal that the validator feeds.
 * clearSelection rebuilds the dashboard bottom bar and navigates home, and onDestroyView calls
 * presenter.onDestroy.
 */
package com.ixrodor.features.dashboard.socialGrade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.lanlelio.validator.ValidationConfig
import com.lanlelio.validator.Validator
import com.lanlelio.validator.contract.Listener
import com.lanlelio.validator.rules.NepalPhoneNumberCheck
import com.lanlelio.validator.rules.NotEmpty
import com.ixrodor.components.createMstSpinnerAdapter
import com.ixrodor.components.getAppLanguage
import com.ixrodor.databinding.ActivityGradeSelectionBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.dashboard.socialGrade.helper.GradeItemPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isNepalBuild
import com.ixrodor.utils.signal.Signal

class GradeSelectionFragment : Fragment(), GradeSelectionContract.View {
    private lateinit var presenter: GradeSelectionContract.Presenter
    private lateinit var binding: ActivityGradeSelectionBinding
    /**
     * Stays null until getSubmitSignal builds it, so hideLoading does nothing before that call
     * because of the safe call.
     */
    private var validator: Validator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ActivityGradeSelectionBinding.inflate(inflater, container, false).apply {
            // The presenter is assigned inside apply, so it exists before onResume runs on the
            // next statement.
            this@GradeSelectionFragment.presenter = GradeSelectionPresenter(this@GradeSelectionFragment)
        }
        // This runs before onViewCreated, after binding is assigned, so presenter callbacks that
        // touch binding can already use it.
        presenter.onResume()
        return binding.root
    }

    override fun onDestroyView() {
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The phone field is shown only in Nepal builds, the same condition under which
        // getSubmitSignal adds its validation rules.
        if (isNepalBuild()) {
            ViewUtil.toggleView(binding.tilPhoneNumber, true)
        }
    }

    override fun setPresenter(presenter: GradeSelectionContract.Presenter) {
        this@GradeSelectionFragment.presenter = presenter
    }

    override fun showLoading() {
        val phoneNumber=getStringForLocale(context,R.string.phoneNumber,null)
        binding.etPhoneNumber.hint = phoneNumber
    }

    override fun hideLoading() {
        validator?.validate(context?.getAppLanguage())
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(context)
    }

    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(context, activity?.findViewById<CoordinatorLayout>(R.id.clMain))
    }

    override fun showError(title: String?, message: String?) {
        if (!UserInterfaceUtil.isSecondaryDialogShowing()) UserInterfaceUtil.showErrorDialog(context, title, message)
    }

    override fun setEnabled(isEnabled: Boolean) {
        ViewUtil.toggleView(binding.progressBar, false)
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        // true shows the progress bar and hides Continue, and false does the reverse, so the two
        // never show together.
        ViewUtil.toggleView(binding.progressBarGradeSelection, isEnabled)
        ViewUtil.toggleView(binding.btnContinue, !isEnabled)
    }

    override fun getClickData(): HashMap<String, Signal<*>> {
        // A new map and a new click signal are built on every call, keyed "continue".
        return object : HashMap<String, Signal<*>>() {
            init {
                put(
                    "continue",
                    ViewUtil.createClickSignal(binding.btnContinue)
                )
            }
        }
    }

    override fun getGradeItemSignal(gradeItems: List<GradeItemPojo>): Signal<*> {
        ViewUtil.toggleView(binding.clBody, true)
        ViewUtil.toggleView(binding.btnContinue, true)
        ViewUtil.toggleView(binding.tvAssignmentHead, true)
        ViewUtil.toggleView(binding.vTopDivider, true)
        // Null names become empty strings rather than being dropped, so spinner positions keep
        // matching gradeItems indices; for example, [A, null, C] becomes ["A", "", "C"].
        return binding.spinnerGradeSelection.createMstSpinnerAdapter(
            context, gradeItems.map { it.name ?: "" }, false,
        )
    }

    override fun getSubmitSignal(): Signal<Boolean> {
        /**
        Return Signal containing true value whenever all the edit texts on screen are valid
         */
        val signal = Signal<Boolean>()
        // Replaces any earlier validator, so later hideLoading calls validate against this one.
        validator = Validator(
            context,
            object : ArrayList<ValidationConfig>() {
                init {
                    // Outside Nepal builds the config list stays empty.
                    if(isNepalBuild()) add(
                        ValidationConfig(
                            binding.tilPhoneNumber,
                            "phoneNumber",
                            NotEmpty(),
                            NepalPhoneNumberCheck()
                        )
                    )
                }
            },
            object : Listener.OnValidationListener {
                override fun onValidationSucceeded() {
                    signal.emit(true)
                }

                // Failure emits nothing, so the returned signal only ever carries true.
                override fun onValidationFailed() {

                }
            }
        )
        return signal
    }

    override fun clearSelection() {
        // The fragment must be attached to a DashboardActivity, because this cast throws for a
        // null or different activity.
        val activity = activity as DashboardActivity

        val menu = activity.binding?.bottomNavBar?.menu
        menu?.removeItem(R.id.gradeSelectionFragment)
        // With B2C and 5 items left after the removal, size is 4 and 0..4 covers all five. An
        // empty menu gives -1, so the range is empty. Otherwise the first four items (0..3) are
        // shown.
        val size = if (UserUtil.isB2C == true) (menu?.size() ?: 0) - 1 else 3
        (0..size).forEach {
            menu?.getItem(it)?.isVisible = true
        }
        // The bar's own Home (shown again above) is selected before navigating, so the bottom bar
        // matches the destination; More takes the grade item's place, as once a grade is set.
        DashboardActivity.addMoreMenuItem(activity)
        activity.binding?.bottomNavBar?.selectedItemId = R.id.homeFragment

        val navController = activity.navController

        // Navigates with no arguments, options or extras.
        navController.navigate(R.id.action_grade_selection_to_home, null, null, null)
    }

    override fun getGradeName(): String {
        // Returns the trimmed text of the phone-number field, not a spinner value.
        return ViewUtil.getTrimmedText(binding.tilPhoneNumber)
    }

}
