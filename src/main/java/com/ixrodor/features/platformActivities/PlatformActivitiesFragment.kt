/*
 * Shows a paged list of platform activities in two RecyclerViews, a summary list and a detailed
 * list, plus a bottom-sheet filter for a date range and an activity type. It acts as the view half
 * of a contract with a presenter. onCreateView builds the bindings, creates the presenter and
 * requests the first page for today's date. Each page the presenter returns through
 * showActivityDetail is appended to one shared activityList that backs both adapters. Scrolling
 * the outer NestedScrollView past the end of the summary list calls presenter.onReachEndPage.
 * Applying the filter (showRetry) or resetting it (showLoader) clears the list, sets currentPage
 * back to 1 and fetches again, while getClickData hands every button's click signal to the
 * presenter by key.
 */
package com.ixrodor.features.platformActivities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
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
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.components.applyLanguage
import com.ixrodor.databinding.ActivityPlatformBottomsheetFilterBinding
import com.ixrodor.databinding.FragmentPlatformActivitiesBinding
import com.ixrodor.extensions.getLocalizedString
import com.ixrodor.features.parentDashboard.activity.helper.pojos.DetailActivityPojo
import com.ixrodor.features.parentDashboard.activity.helper.pojos.DetailActivityResultPojo
import com.ixrodor.features.parentDashboard.activity.recentActivities.adapter.ActivityTypesPojo
import com.ixrodor.features.platformActivities.helper.DetailViewAdapter
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.isNotNull
import com.ixrodor.utils.isNotNullOrBlank
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.signal.Signal
import java.util.Calendar
import java.util.Date
import java.util.HashMap

class PlatformActivitiesFragment : Fragment(), PlatformActivitiesContract.View {

    /**
     * Epoch millis of the picked start date, set by the date picker; 0L means no start date is
     * picked, and showRetry and showLoader rely on that.
     */
    private var selectedStartMillis: Long = 0L
    private var selectedEndMillis: Long = 0L
    /**
     * Assigned in onCreateView; bottomBinding and bottomSheetDialog below are assigned there only
     * when a context exists, so any method touching them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPlatformActivitiesBinding
    private lateinit var bottomBinding: ActivityPlatformBottomsheetFilterBinding
    private lateinit var presenter: PlatformActivitiesContract.Presenter
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private var isListEmpty = false
    /**
     * Summary-list adapter; it and detailAdapter wrap the same activityList instance, so every
     * change to the list has to be notified to both.
     */
    private var adapter: DetailViewAdapter? = null
    private var detailAdapter: DetailViewAdapter? = null

    /**
     * The single backing list for both adapters; it is cleared on filter apply and reset and grown
     * by addAll for each page.
     */
    private val activityList = ArrayList<DetailActivityPojo>()
    /**
     * Makes the first showActivityDetail call attach layout managers and adapters; later calls
     * only append and notify.
     */
    private var isFirstLoad = true

    /**
     * Only reset to 1 in this class; loading pages after the first goes through
     * presenter.onReachEndPage.
     */
    private var currentPage = 1
    private val pageSize = 10
    private var startDateString: String? = null
    private var endDateString: String? = null

    /**
     * Dispatched with false 200 ms after each delivered page and disabled in onDestroy.
     */
    private val refreshSignal = Signal<Any>()
    /**
     * Set after a filter apply so the next delivered page triggers a full notifyDataSetChanged
     * instead of a range insert, because the list was cleared.
     */
    private var isRefreshing = false

    /**
     * True while the summary list is the visible one; showEmptyState flips it, and
     * updateContentVisibility reads it.
     */
    private var isSummaryShown = true
    override fun setPresenter(presenter: PlatformActivitiesContract.Presenter) {
        this.presenter = presenter
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(context)
    }

    /**
     * Closes the filter bottom sheet.
     */
    override fun hideProgress() {
        bottomSheetDialog.dismiss()
    }

    /**
     * Fills localized texts for both the main screen and the filter sheet, so bottomBinding must
     * already be inflated.
     */
    override fun initialize() = with(binding) {
        binding.btnShowDetails.text = context.getLocalizedString(R.string.showDetails, null)
        binding.tvNoActivity.text = context.getLocalizedString(R.string.noActivity, null)
        binding.tvTitle.text = context.getLocalizedString(R.string.allActivity, null)
        bottomBinding.tvFilterActivity.text = context.getLocalizedString(R.string.filterActivity, null)
        bottomBinding.tvStartDate.text = context.getLocalizedString(R.string.startDate, null)
        bottomBinding.etStartDate.hint = context.getLocalizedString(R.string.startDate, null)
        bottomBinding.tvEndDate.text = context.getLocalizedString(R.string.endDate, null)
        bottomBinding.etEndDate.hint = context.getLocalizedString(R.string.endDate, null)
        bottomBinding.tvFilterAssets.text = context.getLocalizedString(R.string.activityType, null)
        bottomBinding.tvActivityType.hint = context.getLocalizedString(R.string.activityType, null)
        bottomBinding.btnFilterApply.text = context.getLocalizedString(R.string.apply, null)
        bottomBinding.btnResetFilter.text = context.getLocalizedString(R.string.reset, null)
    }

    /**
     * Opens a MaterialDatePicker for one date field: a message equal to "Start Date" edits the
     * start field, and any other value edits the end field. CompositeDateValidator.allOf accepts a
     * day only when both validators pass. Example: editing the start date while the end field
     * shows a day D allows days no later than today and no later than D. Editing the end date
     * while the start field shows S allows days from S through today.
     */
    override fun showMessage(message: String) {

        // Parses the field text back with the pattern "MMM d, yyyy", falling back to the current
        // time when the field is empty. The value is the lower bound for the end picker and the
        // initial selection of the start picker.
        val currentStartForEnd =
            if (!isNotNullOrEmpty(bottomBinding.etStartDate.text)) {
                Calendar.getInstance().timeInMillis
            } else {
                InteractionDateTimeUtil.parseToMillis(bottomBinding.etStartDate.text.toString(), "MMM d, yyyy")
            }

        // Parsed the same way; it is the upper bound for the start picker and the initial
        // selection of the end picker.
        val currentEndForStart =
            if (!isNotNullOrEmpty(bottomBinding.etEndDate.text)) {
                Calendar.getInstance().timeInMillis
            } else {
                InteractionDateTimeUtil.parseToMillis(bottomBinding.etEndDate.text.toString(), "MMM d, yyyy")
            }

        val constraintsBuilder = CalendarConstraints.Builder().apply {

            setValidator(
                CompositeDateValidator.allOf(
                    listOf(
                        if (message == "Start Date") {
                            DateValidatorPointBackward.now()
                        } else {
                            if (isNotNullOrEmpty(bottomBinding.etStartDate.text)) {
                                DateValidatorPointForward.from(currentStartForEnd)
                            } else {
                                DateValidatorPointBackward.now()
                            }
                        },
                        if (message == "Start Date") {
                            if (isNotNullOrEmpty(bottomBinding.etEndDate.text)) {
                                DateValidatorPointBackward.before(currentEndForStart)
                            } else {
                                DateValidatorPointBackward.now()
                            }
                        } else {
                            DateValidatorPointBackward.now()
                        },
                    )
                )
            )
        }

        val datePicker = MaterialDatePicker.Builder.datePicker().apply {
            setTitleText("Select $message")
            setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            setSelection(
                if (message == "Start Date") currentStartForEnd
                else currentEndForStart
            )
            setPositiveButtonText(context.getLocalizedString(R.string.okay_, null))
            setNegativeButtonText(context.getLocalizedString(R.string.cancel, null))
            setCalendarConstraints(constraintsBuilder.build())
        }.build()

        datePicker.show(parentFragmentManager, message)

        // On confirm, the chosen millis are stored for the query and the field shows
        // formatMonthDay text. The next picker parses that text with "MMM d, yyyy", so the two
        // formats must agree.
        datePicker.addOnPositiveButtonClickListener { selection ->
            val formattedDate = InteractionDateTimeUtil.formatMonthDay(Date(selection))

            val isStartDate = message == "Start Date"

            if (isStartDate) {
                bottomBinding.etStartDate.setText(formattedDate)
                selectedStartMillis = selection
            } else {
                bottomBinding.etEndDate.setText(formattedDate)
                selectedEndMillis = selection
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Slides the details button out while the list scrolls down and back in while it scrolls
        // up; isShown keeps a repeat call from being made for the same direction.
        binding.rvRecentActivities.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Hide the details button while scrolling down, bring it back when scrolling up
                if (dy > 0 && binding.btnShowDetails.isShown) {
                    animateDetailsButton(false)
                } else if (dy < 0 && !binding.btnShowDetails.isShown) {
                    animateDetailsButton(true)
                }
            }
        })

        binding.rvRecentActivities.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(10)
        }

        binding.rvRecentDetailActivities.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(10)
        }

        // Drives pagination: when the outer scroll moves downward and the summary list can no
        // longer scroll down, the presenter is given the last completely visible position to
        // decide on the next page.
        binding.nvPlatformActivities.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (!v.isNestedScrollingEnabled) return@OnScrollChangeListener
            if (!binding.rvRecentActivities.canScrollVertically(1) && scrollY > oldScrollY) {
                val layoutManager =
                    (binding.rvRecentActivities.layoutManager as LinearLayoutManager)
                layoutManager.orientation = RecyclerView.VERTICAL
                presenter.onReachEndPage(layoutManager.findLastCompletelyVisibleItemPosition())
            }
        })
    }

    /**
     * Hides the chat overlay for as long as this screen lives; onDestroy dispatches true to bring
     * it back.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChatConstants.chatVisibilitySignal.dispatch(false)
        val description = arguments?.getSerializableCompat(
            "DETAILED_ACTIVITIES",
            DetailActivityResultPojo::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The order matters: the binding exists before the presenter is created, and the sheet is
        // inflated before the presenter's onResume and the first fetch, which may call back into
        // views.
        binding = FragmentPlatformActivitiesBinding.inflate(inflater, container, false)
        presenter = PlatformActivitiesPresenter(this)

        // Without a context, the sheet and its binding stay uninitialized, and later calls to
        // initialize, showMessage or getClickData would throw.
        if (isNotNull(context)) {
            bottomSheetDialog =
                BottomSheetDialog(context!!, R.style.AppBottomSheetDialogTheme)
            bottomBinding = ActivityPlatformBottomsheetFilterBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
            )
            bottomSheetDialog.setContentView(bottomBinding.root)
        }

        presenter.onResume()

        // The first request uses today's date in dash format, pageSize 10 and page 1.
        val currentDate = InteractionDateTimeUtil.getCurrentMillis()
        val startDate = InteractionDateTimeUtil.formatDashDate(Date(currentDate))
        presenter.fetchPlatformActivitiesDefault(startDate, pageSize, currentPage)

        return binding.root
    }

    /**
     * Shows the network-error snackbar anchored on the host activity's clMain coordinator.
     */
    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    /**
     * Toggles between the summary and detail lists and relabels the button to match; despite the
     * name, it swaps the lists and does not show an empty state.
     */
    override fun showEmptyState() {
        isSummaryShown = !isSummaryShown
        if (!isSummaryShown) {
            binding.btnShowDetails.text = context.getLocalizedString(R.string.hideDetails, null)
            binding.rvRecentActivities.visibility = View.GONE
            binding.rvRecentDetailActivities.visibility = View.VISIBLE
        } else {
            binding.btnShowDetails.text = context.getLocalizedString(R.string.showDetails, null)
            binding.rvRecentActivities.visibility = View.VISIBLE
            binding.rvRecentDetailActivities.visibility = View.GONE
        }
    }

    /**
     * Applies the filter. It clears the list and both adapters, goes back to page 1, shows the
     * main progress bar, builds the date strings from the picked millis and asks the presenter for
     * page 1 with the trailing flag set to true.
     */
    override fun showRetry() {
        activityList.clear()
        setFilterVisible(false)
        adapter?.notifyDataSetChanged()
        detailAdapter?.notifyDataSetChanged()
        context?.let { applyLanguage(it) }
        isListEmpty = false
        currentPage = 1
        hideProgress()
        updateContentVisibility(false)
        setRefreshing(true)
        ViewUtil.toggleView(binding.btnShowDetails, false)
        ViewUtil.toggleView(binding.pbPaginationProgress, false)

        // Selected end date, else selected start date, else today
        startDateString = InteractionDateTimeUtil.formatDashDate(
            if (selectedEndMillis == 0L) {
                if (selectedStartMillis == 0L) {
                    Date(InteractionDateTimeUtil.getCurrentMillis())
                } else {
                    Date(selectedStartMillis)
                }
            } else {
                Date(selectedEndMillis)
            }
        )

        // Stays null when no start date was picked, so the query then carries only
        // startDateString.
        endDateString = if (selectedStartMillis == 0L) null else InteractionDateTimeUtil.formatDashDate(
            Date(selectedStartMillis)
        )


        // The activity type is passed only when the dropdown shows text; its value comes from the
        // presenter's current selection, not from the text.
        val activityType =
            if (isNotNullOrBlank(bottomBinding.tvActivityType.text)) presenter.getActivityTypes()?.value else null

        presenter.fetchPlatformActivities(
            pageSize,
            currentPage,
            startDateString,
            endDateString,
            activityType,
            true
        )

        // Marks the next delivered page as a refresh so showActivityDetail notifies the full data
        // set.
        isRefreshing = true
        updateContentVisibility(false)
    }

    /**
     * Leaves this screen by popping the navigation back stack.
     */
    override fun hideRefresh() {
        findNavController().popBackStack()
    }

    override fun setRefreshing(isRefresh: Boolean) {
        ViewUtil.toggleView(binding.progressBar, isRefresh)
    }

    override fun setFilterVisible(isVisible: Boolean) {
        ViewUtil.toggleView(binding.ivBtnFilter, isVisible)
    }

    /**
     * Appends one page of results to the shared list and notifies the adapters. It hides the
     * loading indicators, shows the filter button and records whether the page was empty.
     */
    override fun showActivityDetail(detailActivityResult: DetailActivityResultPojo) {
        isListEmpty = detailActivityResult.detailActivities.isEmpty()
        setFilterVisible(true)
        setRefreshing(false)
        ViewUtil.toggleView(binding.pbPaginationProgress, false)

        val newItems = detailActivityResult.detailActivities.toMutableList()
        val oldItems = activityList

        // Both adapters receive oldItems, the same activityList instance, so the addAll below
        // shows up in both lists.
        if (isFirstLoad) {
            isFirstLoad = false

            binding.rvRecentActivities.apply {
                layoutManager = LinearLayoutManager(this@PlatformActivitiesFragment.context)
                adapter = DetailViewAdapter(oldItems, false)
                this@PlatformActivitiesFragment.adapter =
                    adapter as DetailViewAdapter // Store reference
            }

            binding.rvRecentDetailActivities.apply {
                layoutManager = LinearLayoutManager(context)
                detailAdapter = DetailViewAdapter(oldItems, true)
                this.adapter = detailAdapter
            }

        }

        oldItems.addAll(newItems)

        if (isRefreshing) {
            // Update BOTH adapters on refresh
            adapter?.notifyDataSetChanged()
            detailAdapter?.notifyDataSetChanged()
            isRefreshing = false
        } else {
            // itemCount already includes the appended page. Example: with 10 items held and 10
            // new, the count is 20, so startIndex is 20 - 10 = 10 and rows 10 to 19 are inserted.
            // On the first load, startIndex is 10 - 10 = 0.
            val startIndex = adapter?.itemCount?.minus(newItems.size)
            val itemCount = newItems.size

            // Update BOTH adapters
            if (startIndex != null) {
                adapter?.notifyItemRangeInserted(startIndex, itemCount)
                detailAdapter?.notifyItemRangeInserted(startIndex, itemCount)
            }
        }

        // Posted on the main looper so the signal fires 200 ms after the adapters were notified.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(Runnable {
            refreshSignal.dispatch(false)
        }, 200)

    }

    /**
     * Restores the chat overlay, lets the presenter release its work and disables refreshSignal so
     * the delayed dispatch has no effect once the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        ChatConstants.chatVisibilitySignal.dispatch(true)
        presenter.onDestroy()
        refreshSignal.disable()
    }

    /**
     * Builds a fresh map of click signals keyed by the names the presenter looks up. It is an
     * anonymous HashMap subclass filled in its init block, and it needs both bindings to be
     * inflated.
     */
    override fun getClickData(): HashMap<String, Signal<*>> = object : HashMap<String, Signal<*>>() {
        init {
            put(
                "filter",
                ViewUtil.createClickSignal(binding.ivBtnFilter)
            )
            put(
                "back",
                ViewUtil.createClickSignal(binding.ivBackButton)
            )
            put(
                "showHide",
                ViewUtil.createClickSignal(binding.btnShowDetails)
            )
            put(
                "resetFilter",
                ViewUtil.createClickSignal(bottomBinding.btnResetFilter)
            )
            put(
                "goBackFromFilter",
                ViewUtil.createClickSignal(bottomBinding.ivFilterBack)
            )
            put(
                "startDate",
                ViewUtil.createClickSignal(bottomBinding.etStartDate)
            )
            put(
                "endDate",
                ViewUtil.createClickSignal(bottomBinding.etEndDate)
            )
            put(
                "applyFilter",
                ViewUtil.createClickSignal(bottomBinding.btnFilterApply)
            )
            // Item-click signal of the activity-type dropdown, not a plain click signal like the
            // others.
            put(
                "creditSelection",
                ViewUtil.createItemClickSignal(bottomBinding.tvActivityType)
            )
        }
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(
            context,
            title,
            message
        )
    }

    /**
     * Opens the filter bottom sheet.
     */
    override fun showProgress() {
        bottomSheetDialog.show()
    }

    /**
     * The reset-filter action (see [showLoader]).
     */
    override fun hideLoader() = showLoader()

    /**
     * Resets the filter. It clears the list, both date fields, the type field and the picked
     * millis, closes the sheet, goes back to page 1 and requests the default list for today, as
     * the first load does.
     */
    override fun showLoader() {
        setFilterVisible(false)
        activityList.clear()
        adapter?.notifyDataSetChanged()
        detailAdapter?.notifyDataSetChanged()
        bottomSheetDialog.dismiss()
        context?.let { applyLanguage(it) }
        bottomBinding.etEndDate.setText("")
        bottomBinding.etStartDate.setText("")
        bottomBinding.tvActivityType.setText("")
        selectedEndMillis = 0L
        selectedStartMillis = 0L
        isListEmpty = false
        currentPage = 1
        ViewUtil.toggleView(binding.btnShowDetails, false)
        ViewUtil.toggleView(binding.pbPaginationProgress, false)
        val currentDate = InteractionDateTimeUtil.formatDashDate(Date(InteractionDateTimeUtil.getCurrentMillis()))

        presenter.fetchPlatformActivitiesDefault(currentDate, pageSize, currentPage)
        updateContentVisibility(false)
    }

    /**
     * Fills the activity-type dropdown with each type's label, using an empty string for a null
     * label. It enables the dropdown only when a context is present.
     */
    override fun showPlatformActivities(activityTypes: List<ActivityTypesPojo>) {
        val adapterList: MutableList<String> = ArrayList()
        activityTypes.forEach {
            adapterList.add(it.label.orEmpty())
        }
        if (isNotNull(context)) {
            val menuAdapter =
                ArrayAdapter(context!!, R.layout.spinner_item, adapterList)
            bottomBinding.tvActivityType.setAdapter(menuAdapter)
            bottomBinding.tvActivityType.isEnabled = true
        }
    }

    /**
     * Here isVisible means the empty state is shown: the details button is hidden and llNoActivity
     * appears. When it is false, whichever list matches isSummaryShown is shown; when it is true,
     * the lists' visibility is left as it was.
     */
    fun updateContentVisibility(isVisible: Boolean) {
        ViewUtil.toggleView(binding.btnShowDetails, !isVisible)
        ViewUtil.toggleView(binding.llNoActivity, isVisible)
        if (!isVisible) {
            if (isSummaryShown) {
                binding.rvRecentDetailActivities.visibility = View.GONE
                binding.rvRecentActivities.visibility = View.VISIBLE
            } else {
                binding.rvRecentActivities.visibility = View.GONE
                binding.rvRecentDetailActivities.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Slides the button down by its own height to hide it or back to 0 to show it. The visibility
     * toggle runs only when the animation ends, so isShown keeps its old value during the
     * animation.
     */
    private fun animateDetailsButton(isVisible: Boolean) {
        val targetTranslationY =
            if (isVisible) 0f else binding.btnShowDetails.height.toFloat()
        binding.btnShowDetails
            .animate()
            .translationY(targetTranslationY)
            .withEndAction {
                ViewUtil.toggleView(binding.btnShowDetails, isVisible)
            }
    }
}
