/*
 * Runs the report download screen. It reads the class id, class name and report kind from the
 * fragment's arguments, and keeps a date window in startTime and endTime. Preset choices through
 * selectReportType and picks from the range calendar both rewrite that window and then call
 * refreshSummary. refreshSummary updates the date labels, stores the label used in file names, and
 * asks the model how many reports fall in the window. The download action fetches the report for
 * the same window and format, writes it to a file, and reports the outcome by notification and
 * snackbar.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.download

import androidx.navigation.fragment.findNavController
import com.ixrodor.api.Result
import com.ixrodor.components.MstDatePicker
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.classroom.teacherSession.TeacherSessionFragment
import com.ixrodor.features.dashboard.taskList.todayTask.RadioCheckListener
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.nepal.R
import com.ixrodor.services.PushNotificationService
import com.ixrodor.utils.DownloadUtil
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.ResourceUtil
import com.ixrodor.utils.SnackBarUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.CompositeSignal
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DownloadReportPresenter(val view: DownloadReportFragment) : DownloadReportContract.Presenter {
    /**
     * Collects every click subscription made in onResume into one composite.
     */
    val signals = CompositeSignal()
    /**
     * Coroutines launched here run on the main dispatcher, so the view updates inside them touch
     * the UI directly.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    internal val model: DownloadReportModel = DownloadReportModel()
    /**
     * These fall back to an empty id, an empty name and the session kind when the fragment has no
     * arguments.
     */
    val classId = view.arguments?.getString("CLASS_ID") ?: ""
    val className = view.arguments?.getString("CLASS") ?: ""
    val isAssignment = view.arguments?.getBoolean("ASSIGNMENT") ?: false

    /**
     * Only setReportName writes this, and refreshSummary is its only caller. buildFileName reads
     * it, so the file name carries the latest summary text.
     */
    private var dateRangeLabel = ""
    private val lastSevenDaysRes = R.string.lastSevenDays
    /**
     * With the presets, startTime holds the current instant and endTime the earlier one. For
     * example, onResume leaves endTime seven days before startTime.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * Holds what getTimeZoneId returns. It is passed only to the session report and assignment
     * count calls.
     */
    private val dateFormat = InteractionDateTimeUtil.getTimeZoneId()

    init {
        // Registers this presenter on the fragment, because refreshSummary reaches setReportName
        // through view.presenter.
        view.presenter = this
    }

    override fun onResume() {
        view.onDismiss()
        // Each key maps to a click signal. A key missing from the map gives null, and the ?. chain
        // skips that subscription.
        val signalMap = view.setClickListeners()
        signalMap["back"]?.subscribe { view.findNavController().popBackStack() }?.let {
            signals.plusAssign(it)
        }
        signalMap["csv"]?.subscribe { view.setReportType(TeacherSessionFragment.ReportType.csv) }?.let {
            signals.plusAssign(it)
        }
        signalMap["pdf"]?.subscribe { view.setReportType(TeacherSessionFragment.ReportType.pdf) }?.let {
            signals.plusAssign(it)
        }
        signalMap["excel"]?.subscribe { view.setReportType(TeacherSessionFragment.ReportType.excel) }?.let {
            signals.plusAssign(it)
        }

        // This and openCalendar both open the same range picker seeded with the current window.
        signalMap["openRangeCalendar"]?.subscribe { openRangeCalendar(this) }?.let {
            signals.plusAssign(it)
        }
        signalMap["openDateRange"]?.subscribe { view.onConfirm() }?.let {
            signals.plusAssign(
                it
            )
        }
        signalMap["closeDialog"]?.subscribe { view.onCancel() }?.let {
            signals.plusAssign(
                it
            )
        }
        signalMap["openCalendar"]?.subscribe { openRangeCalendar(this) }?.let {
            signals.plusAssign(it)
        }
        signalMap["commitDownload"]?.subscribe {
            when {
                // Without a connection the download is not attempted, and the view's retry state
                // is shown instead.
                view.isConnected() -> {
                    // The form stays disabled until one of the three outcome branches below turns
                    // it back on.
                    view.setProgressVisible(true)
                    view.setFormEnabled(false)
                    scope.launch {
                        // The checkboxes are read in order, so a checked PDF box wins over Excel,
                        // and CSV is the fallback when neither is checked.
                        val reportType = when {
                            view.binding?.cbPdf?.isChecked == true -> "pdf"
                            view.binding?.cbExcel?.isChecked == true -> "excel"
                            else -> "csv"
                        }
                        // Takes the label at launch time so both file-name builds below use the
                        // same text.
                        val reportLabel = dateRangeLabel
                        // The "to" date comes from endTime and the "from" date from startTime,
                        // which with the presets means the earlier and the later instant
                        // respectively.
                        val to = InteractionDateTimeUtil.formatDashDate(Date(endTime))
                        val from = InteractionDateTimeUtil.formatDashDate(Date(startTime))

                        try {
                            // Only the session report request also receives dateFormat.
                            val response = if (isAssignment) model.apiService.getAssignmentReport(
                                classId,
                                reportType,
                                to,
                                from
                            ) else model.apiService.getSessionReport(
                                classId,
                                reportType,
                                to,
                                from,
                                dateFormat
                            )
                            // writeBodyToFile returns a boolean, and false leads to the generic
                            // error branch below.
                            val result =
                                DownloadUtil.writeBodyToFile(response, buildFileName(reportType, reportLabel))
                            when {
                                result -> {
                                    val title = view.requireContext().getStringForLocale(
                                        R.string.downloadCompleted,
                                        null
                                    )
                                    val description =
                                        "Downloaded ${buildFileName(reportType, reportLabel)} successfully."

                                    PushNotificationService.showDownloadNotification(
                                        view.requireContext(),
                                        title,
                                        description
                                    )

                                    view.setProgressVisible(false)
                                    view.setFormEnabled(true)
                                    (view.activity as TeacherDashboardActivity).let {
                                        SnackBarUtil.showSuccessSnackBar(
                                            it.coordinatorLayout, view.requireContext()
                                                .getStringForLocale(R.string.downloadSuccess, null)
                                        )
                                    }
                                }
                                else -> {
                                    view.showError("There is an error processing your request, please try again later")
                                    view.setProgressVisible(false)
                                    view.setFormEnabled(true)
                                }
                            }

                        } catch (e: Exception) {
                            // Any exception from the request, the file write, the notification or
                            // the cast ends here, and the form is unlocked again.
                            view.showError("There is an error processing your request, please try again later")
                            view.setProgressVisible(false)
                            view.setFormEnabled(true)
                        }
                    }
                }
                else -> view.onRetry()
            }
        }?.let {
            signals.plusAssign(
                it
            )
        }

        // Default window: startTime is now and endTime is seven days earlier, matching preset
        // index 0.
        startTime = InteractionDateTimeUtil.getCurrentMillis()
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -7)
        endTime = calendar.timeInMillis
        refreshSummary()

        refreshSummary()

        view.initialize()
        // The title uses the fragment's own isAssignment, not the presenter's copy read from the
        // arguments.
        view.binding?.title?.text = view.requireContext().getStringForLocale(
            when {
                view.isAssignment -> R.string.downloadAssignmentReport
                else -> R.string.downloadSessionReport
            }, null
        )
        // The report options group is shown only for assignment reports.
        ViewUtil.toggleView(view.binding?.options, view.isAssignment)
        view.binding?.className?.text = view.className
        view.setReportType(TeacherSessionFragment.ReportType.csv)
        // Preset changes in the date range group go to a RadioCheckListener built with this view.
        view.dateRangeBinding?.optionsGroup?.setOnCheckedChangeListener(RadioCheckListener(1, view))
    }

    /**
     * Example: className "Math", label "May 1 - May 8" and type "pdf" give "Math (May 1 - May
     * 8).pdf". An unknown type yields an empty name.
     */
    private fun buildFileName(reportType: String, reportLabel: String): String {
        // CSV reports are delivered as a zip archive
        val extension = when (reportType) {
            "csv" -> ").zip"
            "pdf" -> ").pdf"
            "excel" -> ").xlsx"
            else -> return ""
        }
        // Each extension starts with the closing parenthesis, which pairs with the one opened
        // here.
        return "$className ($reportLabel$extension"
    }

    private fun refreshSummary() {

        // The dateTo label shows endTime and dateFrom shows startTime. The summary receives them
        // in that order.
        val today = InteractionDateTimeUtil.formatMonthDay(Date(endTime))
        val before = InteractionDateTimeUtil.formatMonthDay(Date(startTime))
        val summary = view.requireContext().getStringWithArgs(
            R.string.subscriptionPlan,
            arrayOf(today, before)
        )

        view.binding?.dateTo?.text = today
        view.binding?.dateFrom?.text = before
        // Saves the summary as the file-name label, so a download started later uses the window
        // text shown here.
        view.presenter?.setReportName(summary)
        when {
            view.isConnected() -> {
                scope.launch {
                    val today = InteractionDateTimeUtil.formatDashDate(Date(endTime))
                    val before = InteractionDateTimeUtil.formatDashDate(Date(startTime))
                    val to = InteractionDateTimeUtil.formatDashDate(Date(endTime))
                    val from = InteractionDateTimeUtil.formatDashDate(Date(startTime))

                    // The assignment count also takes dateFormat, while the session count does
                    // not.
                    val result = when {
                        isAssignment -> {
                            model.getAssignmentCount(classId, to, from, dateFormat)
                        }
                        else -> model.getSessionCount(classId, to, from)
                    }

                    when (result) {
                        is Result.Success -> {
                            view.binding?.summary?.setTextColor(
                                ResourceUtil.getColor(
                                    view.requireContext(),
                                    R.color.primary
                                )
                            )
                            view.binding?.summary?.text = view.requireContext().getStringWithArgs(
                                R.string.reportsAvailable,
                                arrayOf(result.data)
                            )
                            // The count arrives as text, and only the exact string "0" disables
                            // the button. The check below then swaps the text for the no-reports
                            // message in the danger color.
                            view.binding?.btnDownload?.isEnabled = result.data != "0"
                            if (view.binding?.btnDownload?.isEnabled != true) {
                                view.binding?.summary?.text =
                                    view.requireContext()
                                        .getStringForLocale(R.string.noReports, null)
                                view.binding?.summary?.setTextColor(
                                    ResourceUtil.getColor(
                                        view.requireContext(),
                                        R.color.danger
                                    )
                                )
                            }
                        }
                        is Result.Error -> view.showError(result.error.message)
                    }
                }
            }
            else -> view.onRetry()
        }
    }

    override fun setReportName(h: String) {
        dateRangeLabel = h
    }

    override fun selectReportType(index: Int) {
        // Index 0 to 4 map to 7, 14 and 30 days, the value of getDaysSince2020, and 365 days back.
        val dateDiff: Int
        // Any other index returns before the window or summary is touched.
        when (index) {
            0 -> dateDiff = -7
            1 -> dateDiff = -14
            2 -> dateDiff = -30
            3 -> dateDiff = -(InteractionDateTimeUtil.getDaysSince2020())
            4 -> dateDiff = -365
            else -> return
        }

        // Example: index 2 sets startTime to now and endTime to thirty calendar days earlier, then
        // refreshes the count.
        startTime = InteractionDateTimeUtil.getCurrentMillis()
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, dateDiff)
        endTime = calendar.timeInMillis
        refreshSummary()
    }

    private fun openRangeCalendar(presenter: DownloadReportPresenter) {
        // The picker opens on the current window with the last-seven-days text resource.
        val dialog = MstDatePicker.buildRangePicker(
            presenter.view.requireContext(),
            presenter.view.childFragmentManager,
            presenter.startTime,
            presenter.endTime,
            presenter.lastSevenDaysRes
        )
        // The callback list gives startTime at index 1 and endTime at index 0. Each is cast to
        // Long, so any other type throws here.
        dialog.connect {
            presenter.startTime = it[1] as Long
            presenter.endTime = it[0] as Long
            presenter.refreshSummary()
            // After a custom pick, the view's date range text is set using option 4.
            presenter.view.setDateRangeText(4)
        }
    }
}
