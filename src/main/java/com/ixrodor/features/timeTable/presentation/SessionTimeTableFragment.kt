/*
 * Shows a session timetable as a month calendar spanning the current year, with a list of sessions
 * for the chosen day, drawn in Compose inside a fragment. The visible month drives loading: a
 * LaunchedEffect keyed on it calls loadSessionTiming, which either records a network error in the
 * view model's state or asks the view model to fetch that month along with the device's UTC
 * offset. The composable reads viewModel.state and redraws from it. Two flags coordinate the flow:
 * animate covers the first load and its spinner, and isChanging covers later month switches until
 * a Timer clears it 500 ms after the content is drawn. Tapping a session opens its details screen
 * through the navigation graph, and onResume and onPause pass visibility to the host activity's
 * bottom margin.
 */
package com.ixrodor.features.timeTable.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.kizitonwose.calendar.compose.HorizontalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.OutDateStyle
import com.kizitonwose.calendar.core.daysOfWeek
import com.ixrodor.components.compose.CircularProgressBar
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos.ClassroomSessionPojo
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.timeTable.presentation.components.EmptySession
import com.ixrodor.features.timeTable.presentation.components.SessionItemList
import com.ixrodor.features.timeTable.presentation.components.SessionTypes
import com.ixrodor.features.timeTable.presentation.components.CalendarTitle
import com.ixrodor.features.timeTable.presentation.components.Day
import com.ixrodor.features.timeTable.presentation.components.MonthHeader
import com.ixrodor.features.timeTable.presentation.states.SessionTimeTableState
import com.ixrodor.mstcompose.components.NoInternetConnection
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserUtil
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hosts the timetable screen; its view is a single ComposeView, and all data comes from the view
 * model's state rather than from fields of the fragment.
 */
class SessionTimeTableFragment : Fragment() {
    /**
     * Scoped to this fragment, so the state and the selected day are kept across recompositions
     * and configuration changes of the screen.
     */
    private val viewModel: SessionTimeTableViewModel by viewModels()

    /**
     * Requests the sessions for one calendar month. It is called from a Timer thread or a
     * Dispatchers.Default coroutine, never directly from composition. It reaches the view model
     * through the fragment argument rather than through this.
     */
    private fun loadSessionTiming(fragment: SessionTimeTableFragment, month: YearMonth) {
        val viewModel = fragment.viewModel
        // Checked before any request, so an offline device never reaches the view model's loader.
        val isConnected = NetworkUtil.isConnected(fragment.context)

        // The same helper is called twice for the one month, with true and then false, and the two
        // results are passed on as the range bounds.
        val firstDay = viewModel.helperUseCase.formatYearMonth(month, true)
        val lastDay = viewModel.helperUseCase.formatYearMonth(month, false)

        // SimpleDateFormat formats in its own default zone, which is the device zone. The GMT
        // calendar therefore only supplies the current instant, and the result is the device's
        // offset at that moment.
        val gmt = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault())
        // Pattern "Z" always yields a sign followed by four digits, so the fixed substring indexes
        // below always fall inside the string.
        val rfc822 = SimpleDateFormat("Z").format(gmt.time)
        // Adds a colon and keeps a minus sign only: "+0545" becomes "05:45", "-0500" becomes
        // "-05:00".
        val timeZone = rfc822.run {
            substring(0, 3).removePrefix("+") + ":" + substring(3, 5)
        }

        // Going offline replaces the whole state with a fresh one where only networkError is set,
        // so any previously loaded timetable is dropped and the calendar below stops drawing.
        if (!isConnected) {
            viewModel.state.value = SessionTimeTableState(
                networkError = true
            )
        } else {
            // The view model is expected to update state, which recomposes the screen; this method
            // itself returns nothing.
            viewModel.loadSessionTiming(
                firstDay = firstDay,
                lastDay = lastDay,
                timeZone = timeZone
            )
        }
    }

    /**
     * The host activity must be DashboardActivity when the student's profile is ready, and
     * TeacherDashboardActivity otherwise. Any other host fails the cast.
     */
    private fun setBottomNavVisible(isVisible: Boolean) {
        // Chooses the host by the profile flag, then passes isVisible to that activity's
        // bottom-margin method.
        if (UserUtil.isStudentProfileReady){
            (activity as DashboardActivity).updateBottomMargin(isVisible)
        }else
            (activity as TeacherDashboardActivity).adjustBottomMargin(isVisible)
    }

    /**
     * Returns null when the fragment has no context; otherwise it returns a full-size ComposeView
     * whose content is recomposed whenever the view model's state changes.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return context?.let {
            ComposeView(it).apply {
                // Both -1 values are MATCH_PARENT, so the view fills its container.
                layoutParams = ViewGroup.LayoutParams(-1, -1)
                setContent {
                    // The fragment context, captured so that strings are looked up with
                    // getStringForLocale rather than the composition's own context.
                    val context = it

                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(1f)
                    ) {
                        val dp05 = dimensionResource(id = R.dimen.padding05)
                        val dp025 = dimensionResource(id = R.dimen.padding)
                        val dp0125 = dimensionResource(id = R.dimen.padding105)
                        val dp05_1 = dimensionResource(id = R.dimen.padding2)
                        val dp0575 = dimensionResource(id = R.dimen.padding305)
                        // Three constraint handles: header at the top, spinner centred, content
                        // filling the space below the header.
                        val (navigationRef, contentRef, progressRef) = createRefs()
                        val currentMonth = remember { YearMonth.now() }
                        // Goes back to January of the current year: for month 5, 5 - 1 = 4 months
                        // back gives month 1.
                        val startMonth = remember { currentMonth.minusMonths(currentMonth.monthValue.toLong() - 1L) }
                        // Goes forward to December: for month 5, 12 - 5 = 7 months ahead gives
                        // month 12, so the calendar covers exactly one year.
                        val endMonth = remember { currentMonth.plusMonths(12 - currentMonth.monthValue.toLong()) }
                        // Starts from the view model's copy so that a day chosen earlier is still
                        // selected when the screen is recreated.
                        var selectedDay by remember { mutableStateOf(viewModel.selectedDay) }
                        val today = remember { LocalDate.now() }
                        val daysOfWeek = remember { daysOfWeek() }
                        // True until the first timetable arrives. While it is true, the spinner
                        // shows and month loads are delayed by 500 ms.
                        val (animate, setAnimate) = remember { mutableStateOf(true) }
                        // True while a month switch after the first load is in progress. It
                        // disables previous and next, marks days as loading and hides the session
                        // list.
                        val (isChanging, setIsChanging) = remember { mutableStateOf(false) }
                        val coroutineScope = rememberCoroutineScope()
                        // OutDateStyle.EndOfGrid pads each month with days of the following month
                        // to the end of the grid. Those padding days are drawn disabled below.
                        val monthState = rememberCalendarState(
                            startMonth = startMonth,
                            endMonth = endMonth,
                            firstVisibleMonth = currentMonth,
                            firstDayOfWeek = daysOfWeek.first(),
                            outDateStyle = OutDateStyle.EndOfGrid
                        )
                        // Holds the month whose data was last drawn. The month effect compares it
                        // with the visible month to decide whether a new load is needed.
                        val (visibleMonth, setVisibleMonth) = remember { mutableStateOf(monthState.firstVisibleMonth) }
                        // Reading state.value here subscribes this composition, so every state
                        // replacement in the view model redraws the screen.
                        val state = viewModel.state.value

                        // Runs on first composition and again each time the visible month changes.
                        // While animate is true, it always loads. Afterwards, it loads only when
                        // the month differs from the one last drawn.
                        LaunchedEffect(monthState.firstVisibleMonth) {
                            if (animate || visibleMonth != monthState.firstVisibleMonth){
                                // Launched in its own CoroutineScope rather than the effect's
                                // scope, so the work is not tied to the effect's lifetime.
                                CoroutineScope(Dispatchers.Default).launch {
                                    // The first load leaves isChanging false because the spinner
                                    // already covers it. Later loads set it true to lock the
                                    // calendar.
                                    setIsChanging(!animate)
                                    if (animate) {
                                        // Initial path: the request is sent 500 ms later on the
                                        // Timer's own thread.
                                        val timer = Timer()

                                        timer.schedule(object : TimerTask() {
                                            override fun run() {
                                                loadSessionTiming(this@SessionTimeTableFragment,monthState.firstVisibleMonth.yearMonth)

                                            }
                                        }, 500)
                                    } else {
                                        // Later month switches request at once, since isChanging
                                        // already blocks further navigation.
                                        loadSessionTiming(this@SessionTimeTableFragment,monthState.firstVisibleMonth.yearMonth)
                                    }
                                }
                            }
                        }

                        // The first non-null timetable ends the initial phase, hiding the spinner
                        // and switching later loads to the immediate path.
                        LaunchedEffect(key1 = state.sessionTimeTable){
                            if (state.sessionTimeTable != null){
                                setAnimate(false)
                            }
                        }

                        // Reruns when the error value changes, but animate is only cleared if a
                        // timetable is already present.
                        LaunchedEffect(key1 = state.error){
                            if (state.sessionTimeTable != null){
                                setAnimate(false)
                            }
                        }

                        // Header pinned to the top edge; its back action pops this fragment off
                        // the navigation back stack.
                        NavigationComponent(
                            modifier = Modifier
                                .fillMaxWidth()
                                .constrainAs(navigationRef) {
                                    top.linkTo(parent.top)
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                },
                            header = getStringForLocale(context, R.string.myTimeTable),
                            backClick = {
                                findNavController().popBackStack()
                            }
                        )
                        // Centred in the parent and drawn only while animate is true.
                        if (animate) CircularProgressBar(
                            modifier = Modifier.constrainAs(progressRef) {
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            }
                        )

                        // Clearing animate during composition triggers one more recomposition, in
                        // which the spinner is gone and only the offline message remains.
                        if (state.networkError){
                            setAnimate(false)
                            NoInternetConnection()
                        }
                        // The calendar and list are drawn only for a non-null, non-empty
                        // timetable. An empty result leaves just the header on screen.
                        state.sessionTimeTable.let { data ->
                            if (data.isNullOrEmpty().not()) {
                                // Records the drawn month during composition, so the month effect
                                // skips reloading it and only loads once the user moves to another
                                // month.
                                setVisibleMonth(monthState.firstVisibleMonth)
                                data?.let {
                                    Column(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .constrainAs(contentRef) {
                                                top.linkTo(navigationRef.bottom)
                                                start.linkTo(parent.start)
                                                end.linkTo(parent.end)
                                                bottom.linkTo(parent.bottom)
                                                height = Dimension.fillToConstraints
                                            },
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        // Month title with previous and next actions. Each action
                                        // scrolls by exactly one month and is ignored while a
                                        // switch is in progress.
                                        CalendarTitle(
                                            modifier = Modifier
                                                .padding(horizontal = dp0575, vertical = dp0125),
                                            currentMonth = monthState.firstVisibleMonth.yearMonth,
                                            goToPrevious = {
                                                coroutineScope.launch {
                                                    if (!isChanging) {
                                                        monthState.animateScrollToMonth(
                                                            monthState.firstVisibleMonth.yearMonth.minusMonths(
                                                                1L
                                                            )
                                                        )
                                                    }
                                                }
                                            },
                                            goToNext = {
                                                coroutineScope.launch {
                                                    if (!isChanging) {
                                                        monthState.animateScrollToMonth(
                                                            monthState.firstVisibleMonth.yearMonth.plusMonths(
                                                                1L
                                                            )
                                                        )
                                                    }
                                                }
                                            })
                                        // User swiping is disabled, so the month changes only
                                        // through the title buttons and always passes the
                                        // isChanging guard.
                                        HorizontalCalendar(
                                            modifier = Modifier
                                                .wrapContentHeight()
                                                .padding(
                                                    horizontal = dimensionResource(id = R.dimen.padding205)
                                                ),
                                            state = monthState,
                                            userScrollEnabled = false,
                                            dayContent = { day ->
                                                // Preselect today while no day has been chosen yet
                                                if (selectedDay == null) {
                                                    // Only today's cell in a drawn grid can set the
                                                    // initial selection, and it is not copied to the
                                                    // view model until the user taps a day.
                                                    if (day.date == today) {
                                                        selectedDay = day
                                                    }
                                                }
                                                Box(
                                                    modifier = Modifier
                                                        .padding(dp05)
                                                ) {
                                                    CompositionLocalProvider {
                                                        // Timetable keys are date strings in this English
                                                        // pattern: short weekday, short month, two-digit
                                                        // day, four-digit year. Each cell builds its key the
                                                        // same way to look up its entries.
                                                        val formattedDate =
                                                            day.date.format(
                                                                DateTimeFormatter.ofPattern(
                                                                    "EEE MMM dd yyyy",
                                                                    Locale.ENGLISH
                                                                )
                                                            )
                                                        // Days without an entry get an empty list, so Day
                                                        // receives no session types.
                                                        val sessionTypes =
                                                            data[formattedDate].orEmpty()
                                                                .map { it.sessionType }
                                                        val isToday = today == day.date
                                                        // In-dates and out-dates belonging to neighbouring
                                                        // months are drawn disabled.
                                                        val isCurrentMonth =
                                                            day.position == DayPosition.MonthDate
                                                        // Compares whole calendar-day values, so a match
                                                        // needs both the date and its position in the grid.
                                                        val isSelected =
                                                            selectedDay == day
                                                        // A tap updates both the composition state and the
                                                        // view model, keeping the choice across recreation.
                                                        Day(
                                                            day = day,
                                                            isHighlighted = isToday,
                                                            isEnabled = isCurrentMonth,
                                                            isSelected = isSelected,
                                                            isLoading = isChanging,
                                                            sessions = sessionTypes,
                                                            onClick = {
                                                                selectedDay = it
                                                                viewModel.selectedDay =
                                                                    selectedDay
                                                            }
                                                        )
                                                    }
                                                }
                                            },
                                            monthHeader = {
                                                MonthHeader(
                                                    modifier = Modifier
                                                        .padding(vertical = dp025),
                                                    weekDays = daysOfWeek
                                                )
                                            }
                                        )
                                        // Below the grid come a spacer, the SessionTypes legend, a
                                        // divider and another spacer, then the selected day's
                                        // list.
                                        Spacer(modifier = Modifier.height(dp05_1))
                                        SessionTypes(context)
                                        Spacer(modifier = Modifier.height(dp05_1))
                                        HorizontalDivider(
                                            color = colorResource(id = R.color.divider)
                                        )
                                        Spacer(modifier = Modifier.height(dp05_1))
                                        // Shows the selected day's sessions. If no day is
                                        // selected, nothing is drawn here, not even the empty
                                        // message.
                                        run {
                                            selectedDay?.let {
                                                val formattedDate =
                                                    it.date.format(
                                                        DateTimeFormatter.ofPattern(
                                                            "EEE MMM dd yyyy",
                                                            Locale.ENGLISH
                                                        )
                                                    )
                                                // Looked up with the same date key as the grid
                                                // cells.
                                                val selectedSession =
                                                    data[formattedDate].orEmpty()
                                                // During a month switch the list is hidden and
                                                // EmptySession shows instead, even if the day has
                                                // sessions.
                                                if (selectedSession.isNotEmpty() && !isChanging) {
                                                    SessionItemList(
                                                        context = context,
                                                        sessions = selectedSession,
                                                        date = if (today == it.date) {
                                                            getStringForLocale(
                                                                context,
                                                                R.string.today
                                                            )
                                                        } else {
                                                            it.date.format(
                                                                DateTimeFormatter.ofPattern(
                                                                    "MMM d, yyyy",
                                                                    Locale.ENGLISH
                                                                )
                                                            )
                                                        },
                                                        onItemClicked = {
                                                            val classRoomSessionBundle =
                                                                Bundle()
                                                            classRoomSessionBundle.putSerializable(
                                                                "SESSION",
                                                                ClassroomSessionPojo(
                                                                    id = it.sessionId,
                                                                    name = it.title,
                                                                    roomId = it.roomId,
                                                                    description = it.roomDescription,
                                                                    startTime = it.startTimeDate,
                                                                    endTime = it.endTimeDate,
                                                                    isRecurring = it.isRecurring,
                                                                    sessionType = it.sessionType,
                                                                    endDate = it.endDate,
                                                                    participantType = it.participantType,
                                                                    sessionAttachmentDetails = it.attachments,
                                                                    sessionDescription = it.description,
                                                                    signedCookie = it.signedCookie,
                                                                    externalUri = it.externalLink
                                                                )
                                                            )
                                                            classRoomSessionBundle.putString(
                                                                "CLASS",
                                                                it.classId.toString()
                                                            )
                                                            findNavController().navigate(
                                                                R.id.action_timeTableFragment_to_sessionDetailsFragment,
                                                                classRoomSessionBundle
                                                            )
                                                        }
                                                    )
                                                } else EmptySession(context)
                                            }
                                        }

                                        // A new Timer is created on every composition of this
                                        // content. Each one clears isChanging 500 ms later, which
                                        // re-enables month navigation and the session list after
                                        // new data is drawn.
                                        val timer = Timer()

                                        timer.schedule(object : TimerTask() {
                                            override fun run() {
                                                setIsChanging(false)
                                            }
                                        }, 500)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes true to the host's bottom-margin method before the fragment resumes.
     */
    override fun onResume() {
        setBottomNavVisible(true)
        super.onResume()
    }

    /**
     * Passes false when the fragment pauses, so the margin change applies only while this screen
     * is in front.
     */
    override fun onPause() {
        setBottomNavVisible(false)
        super.onPause()
    }
}
