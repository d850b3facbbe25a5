/*
 * Shows a list of detailed activities with a bottom-sheet filter for start date, end date and
 * activity type, implementing RecentActivitiesContract.View for a RecentActivitiesPresenter built
 * with this fragment. onCreateView creates the bindings, the bottom sheet and the presenter, then
 * starts the presenter; after that the presenter drives the screen through the overridden contract
 * methods and the click signals returned by setClickListeners. The date picker writes
 * startDateMillis and endDateMillis, which applyFilters and resetFilters turn into dash-formatted
 * strings for presenter.loadActivityDetail. The shared signal and detailsExpanded let
 * toggleDetails expand or collapse every row in the adapter at once.
 */
package com.ixrodor.features.parentDashboard.activity.recentActivities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixrodor.components.applyLanguage
import com.ixrodor.databinding.FragmentRecentActivitiesBinding
import com.ixrodor.databinding.RecentAcitivityBottomsheetFilterLayoutBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.parentDashboard.activity.helper.pojos.DetailActivityResultPojo
import com.ixrodor.features.parentDashboard.activity.recentActivities.adapter.ActivityTypesPojo
import com.ixrodor.features.parentDashboard.activity.recentActivities.adapter.DetailedActivityRecyclerAdapter
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.signal.Signal
import java.util.Calendar
import java.util.Date

class RecentActivitiesFragment : Fragment(), RecentActivitiesContract.View {
    lateinit var binding: FragmentRecentActivitiesBinding
    lateinit var bottomBinding: RecentAcitivityBottomsheetFilterLayoutBinding
    /**
     * The lateinit property would otherwise generate a JVM setter
     * setPresenter(RecentActivitiesPresenter), which clashes with the contract's setPresenter
     * override below; renaming the generated setter avoids that clash.
     */
    @set:JvmName("setPresenterValue")
    lateinit var presenter: RecentActivitiesPresenter
    lateinit var bottomSheetDialog: BottomSheetDialog
    var adapter: DetailedActivityRecyclerAdapter? = null
    /**
     * Passed to each DetailedActivityRecyclerAdapter, so a single trigger in toggleDetails reaches
     * all rows.
     */
    val signal = Signal<Boolean>()
    /**
     * The value sent on the next toggle: starting at true, the first tap sends true, flips to
     * false and shows the hide label.
     */
    var detailsExpanded: Boolean = true
    /**
     * Zero means no end date has been picked; applyFilters then falls back to the start date or to
     * now.
     */
    var endDateMillis: Long = 0
    /**
     * Zero means no start date has been picked, and applyFilters then sends a null start.
     */
    var startDateMillis: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if(arguments != null){
            val args = arguments
            val passedObject =
                args?.getSerializableCompat("DETAILED_ACTIVITIES", DetailActivityResultPojo::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflated by hand and then bound, so binding.root is the same view that is returned.
        val itemView = inflater.inflate(R.layout.fragment_recent_activities, container, false)
        binding = FragmentRecentActivitiesBinding.bind(itemView)
        presenter = RecentActivitiesPresenter(this)

        if(context != null) {
            // The dialog and bottomBinding are created before presenter.start(), so they are
            // already set up when setClickListeners or updateTexts read bottomBinding.
            bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
            val bottomInflaterView = LayoutInflater.from(context)
                .inflate(R.layout.recent_acitivity_bottomsheet_filter_layout, null, false)
            bottomBinding =
                RecentAcitivityBottomsheetFilterLayoutBinding.bind(bottomInflaterView)
            // The sheet's layout is inflated without a parent; setContentView attaches it to the
            // dialog.
            bottomSheetDialog.setContentView(bottomInflaterView)
        }

        presenter.start()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
        // Switched off after the presenter is torn down, so the adapter's listeners stop acting on
        // this signal.
        signal.enabled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvRecentActivities.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // Positive dy means the list content moved up. The isShown checks mean each change
                // of direction starts only one slide and not one per scroll event.
                if (dy > 0 && binding.btnShowDetails.isShown) {
                    // Scrolling down
                    animateDetailsButton(false)
                } else if (dy < 0 && !binding.btnShowDetails.isShown) {
                    // Scrolling up
                    animateDetailsButton(true)
                }
            }
        })
    }

    /**
     * Clears the old result and shows progress before loading, so list, details button and empty
     * state stay hidden until showDetailedActivities runs.
     */
    override fun applyFilters() {
        if(context != null)
        applyLanguage(requireContext())
        dismissBottomSheet()
        updateViewVisibility(false)
        setProgressVisible(true)
        ViewUtil.toggleView(binding.rvRecentActivities, false)
        ViewUtil.toggleView(binding.btnShowDetails, false)

        // The end date is the picked end, else the picked start (a one-day range), else now.
        // Example: start set, end 0 gives the same dash string for both the end and start
        // arguments.
        val endDate =
            if (endDateMillis != 0L) Date(endDateMillis)
            else if (startDateMillis != 0L) Date(startDateMillis)
            else Date(InteractionDateTimeUtil.getCurrentMillis())

        val endDateStrApi = InteractionDateTimeUtil.formatDashDate(endDate)

        val startDateStrApi =
            if (startDateMillis != 0L) {
                InteractionDateTimeUtil.formatDashDate(Date(startDateMillis))
            } else null

        // A type is sent only when the field shows text and the presenter holds a selected value,
        // so after resetFilters clears the text an older presenter selection is ignored.
        var activityType: String? = null
        if (!bottomBinding.tvActivityType.text.isNullOrEmpty()) {
            val selectedActivityType = presenter.selectedActivityType
            selectedActivityType?.value?.let {
                activityType = it
            }
        }

        presenter.loadActivityDetail(endDateStrApi, startDateStrApi, activityType)
    }

    override fun showActivityTypes(activityTypes: List<ActivityTypesPojo>) {
        // Null labels become empty strings; map keeps the order, so each dropdown position is the
        // same index in activityTypes.
        val types: List<String> = activityTypes.map { it.label.orEmpty() }
        if (context != null) {
            val adapter = ArrayAdapter(
                requireContext(),
                R.layout.spinner_item,
                types
            )
            bottomBinding.tvActivityType.setAdapter(adapter)
            // The type field becomes usable only once the types have arrived.
            bottomBinding.tvActivityType.isEnabled = true
        }
    }

    override fun updateTexts() {
        // Every label is fetched through getStringForLocale, so calling this again after a
        // language change updates both the screen and the bottom sheet.
        binding.btnShowDetails.text = getStringForLocale(context, R.string.showDetails)
        binding.tvNoActivity.text = getStringForLocale(context, R.string.noActivity)
        binding.tvTitle.text = getStringForLocale(context, R.string.recentActivity)
        bottomBinding.tvFilterActivity.text = getStringForLocale(context, R.string.filterActivity)
        bottomBinding.tvStartDate.text = getStringForLocale(context, R.string.startDate)
        bottomBinding.etStartDate.hint = getStringForLocale(context, R.string.startDate)
        bottomBinding.tvEndDate.text = getStringForLocale(context, R.string.endDate)
        bottomBinding.etEndDate.hint = getStringForLocale(context, R.string.endDate)
        bottomBinding.tvFilterAssets.text = getStringForLocale(context, R.string.assets)
        bottomBinding.tvActivityType.hint = getStringForLocale(context, R.string.activityType)
        bottomBinding.btnFilterApply.text = getStringForLocale(context, R.string.apply)
        bottomBinding.btnResetFilter.text = getStringForLocale(context, R.string.reset)
    }

    override fun openDatePicker(title: String?) {

        // An empty field defaults to the current time. Otherwise the field text is parsed with the
        // "MMM d, yyyy" pattern, so that text has to stay in that form.
        val startDateSelected: Long =
            if (bottomBinding.etStartDate.text.isNullOrEmpty())
                Calendar.getInstance().timeInMillis
            else {
                InteractionDateTimeUtil.parseToMillis(
                    bottomBinding.etStartDate.text.toString(),
                    "MMM d, yyyy"
                )
            }
        val endDateSelected: Long =
            if (bottomBinding.etEndDate.text.isNullOrEmpty())
                Calendar.getInstance().timeInMillis
            else {
                InteractionDateTimeUtil.parseToMillis(
                    bottomBinding.etEndDate.text.toString(),
                    "MMM d, yyyy"
                )
            }
        val constraintBuilder = CalendarConstraints.Builder()


        // The title decides which field is edited: exactly "Start Date" means the start field, and
        // any other title means the end field.
        val dateValidator: com.google.android.material.datepicker.CalendarConstraints.DateValidator =
            if (title == "Start Date") {
                // A start date must be on or before today and, once an end date is set, on or
                // before that end date.
                val validatorPointStartBackward = DateValidatorPointBackward.now()
                val validatorPointEndBackward =
                    if (bottomBinding.etEndDate.text.isNullOrEmpty())
                        DateValidatorPointBackward.now()
                    else
                        DateValidatorPointBackward.before(endDateSelected)

                CompositeDateValidator.allOf(
                    listOf(
                        validatorPointStartBackward,
                        validatorPointEndBackward
                    )
                )
            } else {
                // An end date must be on or after the picked start date (when one exists) and on
                // or before today.
                val validatorPointEndForward =
                    if (bottomBinding.etStartDate.text.isNullOrEmpty())
                        DateValidatorPointBackward.now()
                    else
                        DateValidatorPointForward.from(startDateSelected)

                val validatorPointStartBackward = DateValidatorPointBackward.now()

                CompositeDateValidator.allOf(
                    listOf(
                        validatorPointEndForward,
                        validatorPointStartBackward
                    )
                )
            }
        constraintBuilder.setValidator(dateValidator)

        val builder = MaterialDatePicker.Builder.datePicker()
        builder.apply {
            setTitleText("Select $title")
            setTheme(0)
            // The picker opens on the field's current date, or on today when the field is empty.
            setSelection(
                if (title == "Start Date")
                    startDateSelected
                else
                    endDateSelected
            )
            setPositiveButtonText(
                getStringForLocale(context, R.string.okay_)
            )
            setNegativeButtonText(
                getStringForLocale(context, R.string.cancel)
            )
            setCalendarConstraints(constraintBuilder.build())
        }
        val picker = builder.build()
        picker.show(childFragmentManager, title)

        // On confirm, the chosen millis and the display text are stored together, and applyFilters
        // later reads only the millis.
        picker.addOnPositiveButtonClickListener { milliSeconds ->
            val selectedDate: String = InteractionDateTimeUtil.formatMonthDay(Date(milliSeconds))

            if (title == "Start Date") {
                bottomBinding.etStartDate.setText(selectedDate)
                startDateMillis = milliSeconds
            } else {
                bottomBinding.etEndDate.setText(selectedDate)
                endDateMillis = milliSeconds
            }
        }
    }

    override fun getChildId(): String {
        // The child id and the role are read from preferences under fixed keys and are not held by
        // the fragment.
        return PreferenceUtil.getString(context, "CHILD")
    }

    override fun getRole(): String? {
        return PreferenceUtil.getString(context, "ROLE")
    }

    override fun showBottomSheet() {
        bottomSheetDialog.show()
    }

    override fun dismissBottomSheet() {
        bottomSheetDialog.dismiss()
    }

    override fun showDetailedActivities(detailActivityResult: DetailActivityResultPojo) {
        setProgressVisible(false)

        // A null or empty list shows the no-activity view and leaves the previous adapter in
        // place.
        if (detailActivityResult.detailActivities.isNullOrEmpty()) {
            updateViewVisibility(true)
        } else {
            updateViewVisibility(false)
            ViewUtil.toggleView(binding.rvRecentActivities, true)
            ViewUtil.toggleView(binding.btnShowDetails, true)
            binding.rvRecentActivities.let {
                it.layoutManager = LinearLayoutManager(context)
                // A new adapter and layout manager are built for every result. The field keeps the
                // newest adapter so toggleDetails can refresh it. The cast to Signal<Any> is
                // unchecked.
                adapter = DetailedActivityRecyclerAdapter(
                    detailActivityResult.detailActivities,
                    signal as Signal<Any>
                )
                it.adapter = adapter
            }
        }

    }

    override fun setPresenter(presenter: RecentActivitiesPresenter) {
        this.presenter = presenter
    }

    /**
     * The string keys are the only link between these views and whatever reads the map, so
     * renaming a key means renaming the matching lookup as well.
     */
    override fun setClickListeners(): HashMap<String, Signal<*>> {
        val map = HashMap<String, Signal<*>>()
        map["filter"] = ViewUtil.createClickSignal(binding.ivBtnFilter)
        map["back"] = ViewUtil.createClickSignal(binding.ivBackButton)
        map["showHide"] = ViewUtil.createClickSignal(binding.btnShowDetails)

        //bottom sheet signals
        map["resetFilter"] = ViewUtil.createClickSignal(bottomBinding.btnResetFilter)
        map["goBackFromFilter"] = ViewUtil.createClickSignal(bottomBinding.ivFilterBack)
        map["startDate"] = ViewUtil.createClickSignal(bottomBinding.etStartDate)
        map["endDate"] = ViewUtil.createClickSignal(bottomBinding.etEndDate)
        map["applyFilter"] = ViewUtil.createClickSignal(bottomBinding.btnFilterApply)
        // The activity-type dropdown reports item selections, not plain clicks.
        map["creditSelection"] = ViewUtil.createItemClickSignal(bottomBinding.tvActivityType)

        return map
    }

    override fun showMessageDialog(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(
            context, title, message
        )
    }

    override fun isNetworkConnected(): Boolean {
        return NetworkUtil.isConnected(context)
    }

    override fun showNoNetworkMessage() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun getPassedArguments(): Bundle? {
        return arguments
    }

    override fun setProgressVisible(isVisible: Boolean) {
        ViewUtil.toggleView(binding.progressBar, isVisible)
    }

    override fun toggleDetails() {
        // The rows are refreshed, then the signal is sent with the current state, and only then is
        // the state flipped, so the label below matches the new state. Example: false sends false,
        // becomes true and shows the show label.
        adapter?.notifyDataSetChanged()
        signal.trigger(detailsExpanded)
        detailsExpanded = !detailsExpanded

        binding.btnShowDetails.text = run {
            if (!detailsExpanded)
                getStringForLocale(context, R.string.hideDetails)
            else
                getStringForLocale(context, R.string.showDetails)
        }
    }

    fun animateDetailsButton(show: Boolean) {
        // Hiding slides the button down by its own height. Showing slides it back to its resting
        // position.
        val translation = if (show) {
            0f
        } else {
            binding.btnShowDetails.height.toFloat()
        }

        // Visibility changes only in the end action, after the slide finishes. A cancelled
        // animation skips the end action.
        binding.btnShowDetails.animate()
            .translationY(translation)
            .withEndAction {
                if (show) {
                    binding.btnShowDetails.visibility = View.VISIBLE
                } else {
                    binding.btnShowDetails.visibility = View.GONE
                }
            }
    }

    /**
     * The fields and the stored millis are cleared together, so a later applyFilters does not
     * reuse old dates. Then today's activities are loaded with no start date and no type.
     */
    override fun resetFilters() {
        if(context != null)
        applyLanguage(requireContext())
        bottomBinding.etStartDate.setText("")
        bottomBinding.etEndDate.setText("")
        bottomBinding.tvActivityType.setText("")
        startDateMillis = 0
        endDateMillis = 0

        updateViewVisibility(false)
        ViewUtil.toggleView(binding.rvRecentActivities, false)
        ViewUtil.toggleView(binding.btnShowDetails, false)
        val currentDateStr = InteractionDateTimeUtil.formatDashDate(Date(InteractionDateTimeUtil.getCurrentMillis()))
        presenter.loadActivityDetail(
            currentDateStr,
            null,
            null
        )
    }

    fun updateViewVisibility(isResultsEmpty: Boolean) {
        // Any running slide is cancelled and the offset is reset first, so a half-finished hide
        // cannot leave the button shifted, and its end action cannot hide the button after this
        // method shows it.
        binding.btnShowDetails.animate().cancel()
        binding.btnShowDetails.translationY = 0f
        ViewUtil.toggleView(binding.rvRecentActivities, !isResultsEmpty)
        ViewUtil.toggleView(binding.btnShowDetails, !isResultsEmpty)
        ViewUtil.toggleView(binding.llNoActivity, isResultsEmpty)
    }

}
