package com.ixrodor.utils

import android.app.Activity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.launch
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.ixrodor.components.MstDatePicker
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ixrodor.extensions.mstString
import com.ixrodor.nepal.R

/**
 * The dashboard's socket snackbars name the activity, root view, action text and duration.
 */
fun UserInterfaceUtil.Companion.showSnackbar(
    activity: Activity?,
    rootView: CoordinatorLayout?,
    message: String,
    action: String?,
    duration: Int
): Pair<Signal<Any?>, Snackbar?> = showSnackbar(activity, rootView, message, action, duration)

/**
 * `signals += signal` keeps a subscribed signal so the screen can dispose it with the rest.
 */
operator fun com.ixrodor.chatroom.signal.CompositeSignal.plusAssign(signal: Signal<*>?) {
    if (signal != null) add(signal)
}

/**
 * Keeps a button pinned to the bottom edge of a bottom sheet's visible part while the sheet is
 * dragged.
 */
class BottomSheetButtonCallback(
    private val button: android.view.View?
) : com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: android.view.View, newState: Int) {}

    override fun onSlide(bottomSheet: android.view.View, slideOffset: Float) {
        val button = button ?: return
        val parent = bottomSheet.parent as? android.view.View ?: return
        // The part of the sheet below the screen's bottom edge is hidden; the button moves up by it.
        button.translationY = -(bottomSheet.top + bottomSheet.height - parent.height).coerceAtLeast(0).toFloat()
    }
}

/**
 * Once the pinned button is laid out, gives the sheet content a bottom padding of the button's
 * height, so the last items are not covered. Runs once.
 */
class BottomSheetButtonLayoutListener(
    private val button: android.view.View?,
    private val containerView: android.view.View?
) : android.view.ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val button = button ?: return
        button.viewTreeObserver.removeOnGlobalLayoutListener(this)
        containerView?.let {
            it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, button.height)
        }
    }
}

/**
 * Checks a class code before joining: offline calls onNoNetwork; otherwise the self-enrollment
 * check runs in scope and calls onVerified, or onError with the server's message.
 */
fun verifyJoinClassCode(
    classCode: String,
    scope: kotlinx.coroutines.CoroutineScope,
    context: android.content.Context?,
    onVerified: () -> Unit,
    onNoNetwork: () -> Unit,
    onError: (String) -> Unit
) {
    if (!com.ixrodor.ivy.utils.NetworkUtil.isNetworkAvailable(context)) {
        onNoNetwork()
        return
    }
    scope.launch {
        when (val result = com.ixrodor.features.joinClass.JoinClassModel().checkClassCode(classCode)) {
            is com.ixrodor.api.Result.Success -> onVerified()
            is com.ixrodor.api.Result.Error -> onError(result.error.message.orEmpty())
            else -> {}
        }
    }
}

/** The view's click signal, as ViewUtil.createClickSignal makes it. */
fun android.view.View?.createClickSignal(): Signal<Any> = ViewUtil.createClickSignal(this)

/**
 * True when every value is present: not null, not an empty text and not a zero number.
 */
fun allNotNullOrZero(vararg values: Any?): Boolean = values.all {
    when (it) {
        null -> false
        is CharSequence -> it.isNotEmpty()
        is Number -> it.toDouble() != 0.0
        else -> true
    }
}

/**
 * The streaming address of an assignment attachment: the cookie's stream host, the attachment
 * type and id, on the cookie's DNS type.
 */
fun getAssignmentsMediaStreamingUrls(streamUrl: String, type: String, id: String, dnsType: String): String =
    "${streamUrl.trimEnd('/')}/$dnsType/${type.lowercase()}/$id"

/**
 * Opens the report viewer of the dashboard graph with the report's arguments.
 */
fun NavigationUtil.Companion.navigateToReportViewer(fragment: Fragment, bundle: Bundle) =
    fragment.findNavController().navigate(R.id.report_viewer, bundle)

/**
 * The alert the classroom screens show: title, HTML message, an okay button (its text and
 * colour) and cancel. [show] runs its block when okay is pressed.
 */
class DashboardAlert(val signal: Signal<Any?>) {
    fun show(onOkay: () -> Unit) {
        signal.listen { if (it == true) onOkay() }
    }
}

@Suppress("UNUSED_PARAMETER")
fun UserInterfaceUtil.Companion.alertDialog(
    context: Context?,
    title: String?,
    message: String?,
    okayText: String? = context.mstString(R.string.okay),
    buttonColor: Int = ResourceUtil.getColor(context, R.color.primary),
    withCancel: Boolean = true
): DashboardAlert = DashboardAlert(showAlertDialog(context, title, message, okayText, buttonColor))

/**
 * The range calendar under the name the classroom screens use; emits [start, end] in epoch
 * millis on okay.
 */
fun MstDatePicker.Companion.getDatePickerSignal(
    context: Context?,
    manager: FragmentManager,
    endDate: Long,
    startDate: Long,
    titleString: Int,
    startInterval: Long? = null,
    endInterval: Long? = null
): Signal<List<Long>> = buildRangePicker(context!!, manager, endDate, startDate, titleString, startInterval, endInterval)

/** The date written with the pattern, or "" without a date. */
fun InteractionDateTimeUtil.Companion.getFormattedDate(date: Date?, pattern: String): String =
    date?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) }.orEmpty()

/**
 * The deadline sheet's date ("d MMM, yyyy") and time ("h:mm aa") read together; null when
 * either does not parse.
 */
fun InteractionDateTimeUtil.Companion.parse(date: String, time: String): Date? = try {
    SimpleDateFormat("d MMM, yyyy h:mm aa", Locale.getDefault()).parse("$date $time")
} catch (e: ParseException) {
    null
}

/**
 * A 12-hour time picker titled [title], starting at the calendar's hour and minute.
 */
@Suppress("UNUSED_PARAMETER")
fun InteractionDateTimeUtil.Companion.timePickerDialog(
    context: Context?,
    calendar: Calendar,
    title: String?
): MaterialTimePicker = MaterialTimePicker.Builder()
    .setTimeFormat(TimeFormat.CLOCK_12H)
    .setHour(calendar.get(Calendar.HOUR_OF_DAY))
    .setMinute(calendar.get(Calendar.MINUTE))
    .setTitleText(title)
    .build()

/** The device's time zone id, e.g. "Asia/Kathmandu". */
fun InteractionDateTimeUtil.Companion.getCurrentTimeZone(): String = TimeZone.getDefault().id

/** Whole days from 1 January 2020 to now (the "all time" report range). */
val InteractionDateTimeUtil.Companion.daysSince2020: Int
    get() {
        val start = Calendar.getInstance().apply { clear(); set(2020, Calendar.JANUARY, 1) }.timeInMillis
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - start).toInt()
    }

/** Now, in epoch millis. */
val InteractionDateTimeUtil.Companion.currentMillis: Long get() = System.currentTimeMillis()

/**
 * The upcoming-assignments requests under the names the classroom model passes: page and items
 * are the page number and size, then the filters in the endpoints' order (all, isToday, classId,
 * submissionStatus, searchDate, type, userId).
 */
suspend fun com.ixrodor.api.ApiService.getStudentUpcomingAssignment(
    page: Int?, items: Int?, completed: Boolean?, scheduled: Boolean?, classroomId: Int?,
    search: String?, startDate: String?, endDate: String?, subjectId: Int?
) = getStudentUpcomingAssignment(page, items, completed, scheduled, classroomId, search, startDate, endDate, subjectId)

suspend fun com.ixrodor.api.ApiService.getTeacherUpcomingAssignment(
    page: Int?, items: Int?, completed: Boolean?, scheduled: Boolean?, classroomId: Int?,
    search: String?, startDate: String?, endDate: String?, subjectId: Int?
) = getTeacherUpcomingAssignment(page, items, completed, scheduled, classroomId, search, startDate, endDate, subjectId)

