/*
 * Shows one week as seven tabs plus a start–end label, and lets the host move the week and follow
 * which weekday is selected. The shared calendar field is the cursor for every step.
 * formatWeekBoundary moves it to the week's Sunday or Saturday, getDays steps it day by day, and
 * shiftWeek moves it by seven days, so each call leaves it placed for the next. The host calls
 * initializeTabLayout to build the tabs and getClickListeners to wire the arrows. The tab listener
 * stores the selected weekday as a three-letter abbreviation and emits it on tabClickSignal.
 */
package com.ixrodor.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.signal.Signal
import java.util.Calendar

/**
 * [MstDateTab] is a custom UI component that shows
 * the dates of one week in tab format,
 * together with arrow buttons and the date range of the week.
 *
 * PUBLIC USAGE:
 *
 * To use this component, declare this component in an `XML` layout
 * file directly, by adding:
 * ```
 * <com.ixrodor.components.MstDateTab
 *   [attributes]
 * />
 * ```
 *
 * [setNotificationWeekDate] selects the tab for the given day of the week.
 *
 * [shiftWeek] can change the range of dates based on the input given.
 *
 */
class MstDateTab(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private lateinit var fullData: TextView
    lateinit var leftArrow: ImageView
    lateinit var rightArrow: ImageView
    lateinit var tabLayout: TabLayout
    private val tabClickSignal: Signal<Any> = Signal()
    val leftArrowSignal: Signal<Any> = Signal()
    val rightArrowSignal: Signal<Any> = Signal()
    /**
     * Sunday as first day keeps formatWeekBoundary inside one week, since it sets DAY_OF_WEEK to
     * the actual minimum (Sunday) or maximum (Saturday). With Monday first, setting Sunday would
     * land at the end of the week instead of its start.
     */
    val calendar = Calendar.getInstance().apply {
        firstDayOfWeek = Calendar.SUNDAY
    }
    /**
     * shiftWeek passes this to populateTabs, so the same weekday is reselected in the new week.
     */
    var selectedDay: String = InteractionDateTimeUtil.getCurrentDayAbbrev()

    companion object {
        const val DEFAULT_INDEX = 0
        // Mutates the calendar passed in, leaving it on that week's Sunday or Saturday. Callers
        // format the start before the end, so the calendar ends on Saturday.
        fun formatWeekBoundary(calendar: Calendar, isStart: Boolean): String {
            calendar.set(
                Calendar.DAY_OF_WEEK,
                if (isStart) calendar.getActualMinimum(Calendar.DAY_OF_WEEK) else calendar.getActualMaximum(
                    Calendar.DAY_OF_WEEK
                )
            )
            val date = calendar.time
            return InteractionDateTimeUtil.formatMonthDay(date)
        }
    }

    private fun setInitialDate(calendar: Calendar) {
        val weekStart = formatWeekBoundary(calendar, true)
        val weekEnd = formatWeekBoundary(calendar, false)
        setDateRangeText(weekStart, weekEnd)
    }

    /**
     * Relies on the calendar sitting on a Saturday. Stepping back 7 days, then forward one day
     * seven times, yields Sunday through Saturday and leaves it on Saturday again. Each entry is
     * the first 10 characters of Date.toString(): an English weekday abbreviation, a space, a
     * month abbreviation, a space and a two-digit day.
     */
    private fun getDays(): List<String> {
        val days: MutableList<String> = ArrayList()
        calendar.add(Calendar.DAY_OF_MONTH, -7)
        for (i in 1..7) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            days.add(calendar.time.toString().substring(0, 10))
        }
        return days
    }

    private fun setUpButtonActions() {
        leftArrow.setOnClickListener(MstDateTabClickListener(this, 0))
        rightArrow.setOnClickListener(MstDateTabClickListener(this, 1))
    }

    /**
     * true moves the calendar 7 days later and false 7 days earlier; the label and the tabs are
     * then rebuilt from that position.
     */
    fun shiftWeek(counterClockwise: Boolean) {
        val dayOfMonthToAdd = if (counterClockwise) 7 else -7
        calendar.add(Calendar.DAY_OF_MONTH, dayOfMonthToAdd)

        val weekStart = formatWeekBoundary(calendar, true)
        val weekEnd = formatWeekBoundary(calendar, false)
        setDateRangeText(weekStart, weekEnd)

        val days: List<String> = getDays()
        populateTabs(selectedDay, days)
    }

    /**
     * Re-registers the arrow listeners on every call; the map also exposes the private
     * tabClickSignal under "tabClick".
     */
    fun getClickListeners(): HashMap<String, Signal<Any>> {
        setUpButtonActions()
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("leftArrow", leftArrowSignal)
                put("rightArrow", rightArrowSignal)
                put("tabClick", tabClickSignal)
            }
        }
    }

    fun initializeTabLayout() {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.view?.findViewById<TextView>(R.id.tvDateTitleItem)?.setTextColor(
                    context.resolveColor(
                        R.color.primary
                    )
                )
                tab?.view?.findViewById<TextView>(R.id.tvDateItem)?.setTextColor(
                    context.resolveColor(
                        R.color.primary
                    )
                )
                // Reads the layout's selected position, not the tab argument. Positions 0 to 5 map
                // to Sun to Fri, and anything else, including 6, maps to Sat.
                selectedDay = when (tabLayout.selectedTabPosition) {
                    0 -> "Sun"
                    1 -> "Mon"
                    2 -> "Tue"
                    3 -> "Wed"
                    4 -> "Thu"
                    5 -> "Fri"
                    else -> "Sat"
                }
                // Also fires for programmatic selections, so populateTabs and
                // setNotificationWeekDate emit here as well.
                tabClickSignal.emit(selectedDay)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.view?.findViewById<TextView>(R.id.tvDateTitleItem)?.setTextColor(
                    context.resolveColor(
                        R.color.tab
                    )
                )
                tab.view?.findViewById<TextView>(R.id.tvDateItem)?.setTextColor(
                    context.resolveColor(
                        R.color.tab
                    )
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Runs after the listener is added, so the initial selection recolours its tab and emits.
        val days: List<String> = getDays()
        populateTabs(InteractionDateTimeUtil.getCurrentDayAbbrev(), days)
    }

    init {
        // setInitialDate leaves the calendar on this week's Saturday, which getDays depends on.
        View.inflate(context, R.layout.component_date_tabs, this)
        leftArrow = findViewById(R.id.ivArrowLeft)
        rightArrow = findViewById(R.id.ivDeleteItem)
        fullData = findViewById(R.id.tvDateRange)
        tabLayout = findViewById(R.id.tlTeacherSession)
        setInitialDate(calendar)
    }

    fun setNotificationWeekDate(notificationDay: String) {
        val dateMapping = mapOf(
            "Sun" to 0,
            "Mon" to 1,
            "Tue" to 2,
            "Wed" to 3,
            "Thu" to 4,
            "Fri" to 5
        )
        val defaultIndex = 6
        // "Sat" and any unknown name fall back to index 6; getTabAt gives null when that tab
        // doesn't exist yet.
        val tab = tabLayout.getTabAt(dateMapping.getOrDefault(notificationDay, defaultIndex))
        tabLayout.selectTab(tab, true)
    }

    fun populateTabs(
        day: String,
        dateList: List<String>
    ) {
        // Each date string is split by position: characters 0 to 2 give the weekday, and from 4 on
        // give month and day.
        tabLayout.removeAllTabs()
        for (i in dateList.indices) {
            val itemTab =
                LayoutInflater.from(context).inflate(R.layout.date_layout_item, null)
            val dayText = dateList[i].substring(0, 3)
            itemTab.findViewById<TextView>(R.id.tvDateTitleItem).text = dayText
            val dateText = dateList[i].substring(4)
            itemTab.findViewById<TextView>(R.id.tvDateItem).text = dateText
            // The first tab is selected as it is added, which dispatches onTabSelected and emits
            // "Sun". A later tab whose weekday equals day is then selected; if none matches, the
            // first stays selected.
            tabLayout.addTab(
                tabLayout.newTab().setCustomView(itemTab),
                tabLayout.tabCount == 0
            )
            if (dayText == day) {
                val tab = tabLayout.getTabAt(i)
                tabLayout.selectTab(tab, true)
            }
            val tabModel = tabLayout.getTabAt(i)
            if (tabModel != null) {
                // Clears the tab view's default padding around the custom view.
                tabModel.view?.setPadding(0, 0, 0, 0)
            }
        }
    }

    fun setDateRangeText(start: String, end: String) {
        // Fills the subscriptionPlan string resource with the start and end labels.
        val formatDate = getStringWithArgs(
            context,
            R.string.subscriptionPlan,
            arrayOf(start, end)
        )
        fullData.text = formatDate
    }
}
