/*
 * Converts between the date and time strings the app stores and the text it shows, using a fresh
 * SimpleDateFormat for each pattern on each call. Most display helpers go through formatDate,
 * which uses parseDate to read an ISO-style "yyyy-MM-dd'T'HH:mm:ss" string and then picks one of
 * many named layouts. The wrapper functions below only forward to these workers. parseDate and
 * formatDate store their formatter and parsed date in the shared companion fields fromFormat and
 * date, so concurrent calls overwrite each other's values. It also computes local-offset millis,
 * the number of days since 2020, and a time picker that follows the device's 12/24-hour setting.
 */
package com.ixrodor.utils

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateFormat.is24HourFormat
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.ixrodor.chatroom.utils.isNotNull
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import java.sql.Time
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class InteractionDateTimeUtil {

    companion object {
        /**
         * Parses a time-only string such as "9:15 AM" in the default locale, so the result falls
         * on 1 January 1970 at that local time.
         */
        fun parseTime(time: String?): Date {
            val sdf = SimpleDateFormat("h:mm aa")
            return sdf.parse(time) as Date
        }

        /**
         * Shifts epoch millis by the default zone's offset as it is now, not at the given instant;
         * a null input counts as 0. For example, at UTC+2, 0 becomes 7200000.
         */
        fun toLocalMillis(millis: Long?): Long {
            val cal = Calendar.getInstance()
            cal.timeInMillis = millis?: 0
            val date = cal.time
            val dateWithTimezoneOffset =
                Date(date.time + Calendar.getInstance().timeZone.getOffset(Date().time))
            return dateWithTimezoneOffset.time
        }

        /**
         * Adds the offsets to the current time, so a call at 10:50 with (1, 20) returns "12:10
         * PM"; the day is dropped from the output.
         */
        fun getTimeAfterOffset(hoursOffset: Int, minutesOffset: Int): String {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.HOUR_OF_DAY, hoursOffset)
            calendar.add(Calendar.MINUTE, minutesOffset)
            val dateFormat = SimpleDateFormat("h:mm aa")
            return dateFormat.format(calendar.time)
        }

        fun addHoursToTime(hours: Int, time: String?): String {
            val calendar = Calendar.getInstance()
            val dateFormat = SimpleDateFormat("hh:mm aa")
            // The parsed time falls on 1 January 1970, so adding hours wraps past midnight: "11:30
            // PM" plus 2 gives "1:30 AM".
            calendar.time = dateFormat.parse(time) as Date
            calendar.add(Calendar.HOUR_OF_DAY, hours)
            val totalMinutes = 0
            calendar.add(Calendar.MINUTE, totalMinutes)
            val readableTimeFormat = SimpleDateFormat("h:mm aa")
            return readableTimeFormat.format(calendar.time)
        }

        /**
         * Reformats "h:mm a, dd MMM, yyyy" text and appends the zone label, e.g. "9:15 AM, 05 Jan,
         * 2024" with "UTC" gives "January 05, 2024 at 09:15 AM UTC".
         */
        fun toReadableDate(isoString: String?, timezone: String?): String? {
            return try {
                val inputFormat = SimpleDateFormat("h:mm a, dd MMM, yyyy", Locale.ENGLISH)
                val date = inputFormat.parse(isoString) ?: throw IllegalArgumentException("Invalid date")

                val outputFormat = SimpleDateFormat("MMMM dd, yyyy 'at' hh:mm a", Locale.ENGLISH)
                "${outputFormat.format(date)} $timezone"
            } catch (e: Exception) {
                // Any parse failure returns the input unchanged instead of throwing.
                isoString
            }
        }

        fun toUtcIsoString(dateString: String,pattern:String?): String {
            // The input is parsed in the default zone and then written in UTC; at UTC+2, 09:15
            // local becomes "…T07:15:00".
            val parser = SimpleDateFormat(pattern)
            val date = parser.parse(dateString)
            val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            isoFormat.timeZone = TimeZone.getTimeZone("UTC")
            return isoFormat.format(date as Date)
        }

        @SuppressLint("SimpleDateFormat")
        fun parseToMillis(dateString: String,pattern: String?): Long {
            return try {
                val sdf =
                    SimpleDateFormat(pattern, Locale.ENGLISH)
                val d = sdf.parse(dateString)
                // A successful parse is shifted by the local offset through toLocalMillis; on any
                // failure the result is 0.
                toLocalMillis(d?.time ?: 0)
            } catch (e: Exception) {
                0
            }
        }

        @SuppressLint("SimpleDateFormat")
        fun formatDuration(durationInMillis: Double?, showAsDecimal : Boolean): String? {
            if (durationInMillis == null) {
                return null
            }

            // The input is treated as a count of seconds. For 125.6 with showAsDecimal it rounds
            // to 126, giving "2:06"; without it, seconds 5.6 truncate to 5, giving "2:05".
            val totalSeconds = if (showAsDecimal) durationInMillis.roundToInt().toDouble() else durationInMillis
            val seconds = totalSeconds % 60
            // Minutes wrap at 60, so whole hours do not appear: 3725 seconds gives "2:05".
            val minutes = (totalSeconds / 60) % 60
            val secondsWithoutDecimal = if (showAsDecimal) seconds.roundToInt() else seconds.toInt()
            var strSeconds = secondsWithoutDecimal.toString()
            // Pads single-digit seconds so that 5 shows as "05".
            if (strSeconds.length == 1)
                strSeconds = "0"+ strSeconds

            return "${minutes.toInt()}:${strSeconds}"
        }

        fun listWeekDays(
            startDate: Date?,
            endDate: Date?
        ): ArrayList<String> {
            val calendar = Calendar.getInstance()
            // Full day names in the default locale, despite the variable name.
            val shortDayName: DateFormat = SimpleDateFormat("EEEE")
            val myDays = mutableListOf<String>()
            calendar.time = startDate
            // The end date is inclusive when its time of day is not earlier than the start's:
            // Monday to Wednesday yields Monday, Tuesday, Wednesday.
            while (!calendar.time.after(endDate)) {
                myDays.add(shortDayName.format(calendar.time))
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            return ArrayList(myDays)
        }

        fun getWeekdaysBetween(startDate: Date?, endDate: Date?): ArrayList<String> =
            listWeekDays(startDate, endDate)

        fun currentTimeInMillis(): Long = getCurrentMillis()

        /** Days in the current month, the span of the one-month range. */
        fun monthRangeDays(): Int = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)

        fun getCurrentDate(): String {
            val sdf = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
            return sdf.format(Date())
        }

        fun getCurrentMillis(): Long {
            return Calendar.getInstance().timeInMillis
        }

        /**
         * Date.toString begins with the English three-letter weekday, so this returns values like
         * "Mon" whatever the locale.
         */
        fun getCurrentDayAbbrev(): String {
            val date = Calendar.getInstance().time
            return date.toString().substring(0, 3)
        }

        fun getCurrentIsoTimestamp(): String {
            // Local time with a colon before the milliseconds, e.g. "2024-01-05T09:15:30:123";
            // getUtcTimestamp writes the same layout in UTC.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SSS", Locale.getDefault())
            return sdf.format(Date())
        }

        fun getUtcTimestamp(): String {
            val date = Date(System.currentTimeMillis())
            val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SSS", Locale.getDefault())
            isoFormat.timeZone = TimeZone.getTimeZone("UTC") // Set UTC timezone
            return isoFormat.format(date)
        }

        fun getCurrentTime(): String {
            val sdf = SimpleDateFormat("h:mm aa", Locale.getDefault())
            return sdf.format(Date())
        }

        fun getTimeZoneId(): String {
            val timezone: TimeZone = TimeZone.getDefault()
            return timezone.id
        }

        /** Property forms of getDaysSince2020 and getCurrentMillis, as the assignment filters read them. */
        @get:JvmName("daysSince2020Value")
        val daysSince2020: Int get() = getDaysSince2020()
        @get:JvmName("currentMillisValue")
        val currentMillis: Long get() = getCurrentMillis()

        fun timePickerDialog(context: Context?, calendar: Calendar, title: String?): MaterialTimePicker =
            createTimePicker(context, calendar, title)

        fun getCurrentTimeZone(): String = getTimeZoneId()

        /** Now, in the ISO form the report dates are stored in (read back by formatDate). */
        fun currentDateTime(): String = getCurrentIsoTimestamp()

        fun formatDateTime(date: String?, type: String?): String = formatDate(date, type)

        /** A stored ISO date in one of formatDate's named layouts. */
        fun getFormattedDate(date: String?, type: String?): String = formatDate(date, type)

        /** A date in the given pattern. */
        fun getFormattedDate(date: Date, pattern: String): String =
            SimpleDateFormat(pattern, Locale.ENGLISH).format(date)

        /** The deadline fields read together: date "d MMM, yyyy" and time "h:mm aa". */
        fun parse(date: String?, time: String?): Date =
            SimpleDateFormat("d MMM, yyyy h:mm aa", Locale.ENGLISH).parse("$date $time")!!

        /**
         * Counts whole days from 1 January 2020 in local time, truncating any partial day.
         */
        fun getDaysSince2020(): Int {
            val currentDate = Calendar.getInstance().time
            val previousDate =
                Calendar.getInstance().also { it.set(Calendar.YEAR, 2020)
                    it.set(Calendar.MONTH, Calendar.JANUARY)
                    it.set(Calendar.DATE, 1)
                }.time
            // Adding the difference in zone offsets between the two instants cancels a DST shift,
            // so an hour gained or lost does not drop a day when the result is truncated.
            val timeDifference =
                currentDate.time - previousDate.time +
                    TimeZone.getDefault().getOffset(currentDate.time) -
                    TimeZone.getDefault().getOffset(previousDate.time)

            return TimeUnit.DAYS.convert(
                timeDifference, TimeUnit.MILLISECONDS
            ).toInt()
        }

        /** The time and date fields joined as "time, date" (e.g. "9:15 AM, Jan 5, 2024"), the layout the callers parse. */
        fun combineDateTime(date: String?, time: String?): String = formatDateAndTime(date, time)

        /**
         * Reads "Jan 5, 2024" with "9:15 AM" and returns "9:15 AM, 5 Jan, 2024"; unparseable input
         * throws.
         */
        fun formatDateAndTime(createdDate: String?, createdTime: String?): String {
            val dateObj =
                SimpleDateFormat("MMM d, yyyy hh:mm aa").parse("$createdDate $createdTime") as Date
            val dateOnly = SimpleDateFormat("d MMM, yyyy").format(dateObj)
            val timeOnly = SimpleDateFormat("h:mm aa").format(dateObj)
            return "$timeOnly, $dateOnly"
        }


        /**
         * Shared by every parseDate call and overwritten on each one.
         */
        lateinit var fromFormat: SimpleDateFormat

        /**
         * Holds the date parsed by the latest formatDate call.
         */
        lateinit var date: Date

        fun parseDate(date: String): Date {
            val parsingDate = when {
                // Empty input falls back to the current UTC timestamp; its ":SSS" tail is left
                // unread, because parse(String) accepts trailing text.
                isEmpty(date) -> getUtcTimestamp()
                else -> date
            }
            fromFormat = try {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            } catch (e: Exception) {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SSS", Locale.ENGLISH)
            }
            fromFormat.timeZone = TimeZone.getTimeZone(TimeZone.getDefault().displayName)
            return fromFormat.parse(parsingDate)!!
        }

        fun parseDateOrNull(date: String?, pattern: String?): Date? {
            // A pattern that isNotNull rejects yields null before any parsing.
            if (!isNotNull(pattern)) return null
            val dateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
            return try {
                when {
                    // For empty input the current time is formatted and parsed back, so fields not
                    // in the pattern are cleared: with "yyyy-MM-dd" it returns today's midnight.
                    isEmpty(date) -> dateFormat.parse(dateFormat.format(Date()))
                    else -> dateFormat.parse(date)
                }
            } catch (e: Exception) {
                // Parse failures are logged under the "getDateObject" tag and reported as null.
                logError(e.message, "getDateObject")
                null
            }
        }

        fun formatDate(date: String?, type: String?): String {
            // Null or empty input shows "N/A" instead of a parsed date.
            if (date.isNullOrEmpty()) return "N/A"
            val dateText: String
            this.date = parseDate(date)
            // For 2024-01-05T09:15:00, "onlyDate" gives "Jan 5, 2024", "fullDateTime" gives "5
            // Jan, 2024 at 9:15 AM", and "fullTimeDate" gives "9:15 AM, 5 Jan, 2024". Layouts
            // built without Locale.ENGLISH use the device language for names, and unknown types
            // fall to "d MMM, yyyy".
            dateText = when (type) {//type options- onlyDate/fullDate/onlyTime/time
                "onlyDate" -> SimpleDateFormat("MMM d, yyyy").format(this.date!!)
                "fullDate" -> SimpleDateFormat("d MMMM, yyyy").format(this.date!!)
                "monthDate" -> SimpleDateFormat("MMMM d").format(this.date!!)
                "onlyMonth" -> SimpleDateFormat("d MMMM").format(this.date!!)
                "onlyTime" -> SimpleDateFormat("h:mm aa", Locale.ENGLISH).format(this.date!!)
                "time" -> SimpleDateFormat("h:mm").format(this.date!!)

                "fullDateTime" -> {
                    val formattedDate = SimpleDateFormat("d MMM, yyyy", Locale.ENGLISH).format(
                        this.date!!
                    )
                    formattedDate + " at " + SimpleDateFormat("h:mm aa",
                        Locale.ENGLISH
                    ).format(this.date!!)
                }
                "fullMonthDateTime" -> {
                    val formattedDate =
                        SimpleDateFormat("MMMM d, yyyy").format(this.date!!)
                    formattedDate + " at " + SimpleDateFormat("h:mm aa").format(
                        this.date!!
                    )
                }
                "onlyFullMonthDate" ->
                    SimpleDateFormat("MMMM d, yyyy").format(this.date!!)
                "dashedDate" ->
                    SimpleDateFormat("yyyy-LL-dd").format(this.date!!)
                "weekDay" ->
                    SimpleDateFormat("EEE").format(this.date!!)
                "weekDayDate" ->
                    SimpleDateFormat("EEE, MMMM dd").format(this.date!!)
                "fullTimeDate" -> {
                    val formattedDate = SimpleDateFormat("d MMM, yyyy", Locale.ENGLISH).format(
                        this.date!!
                    )
                    SimpleDateFormat("h:mm aa", Locale.ENGLISH).format(
                        this.date!!
                    ) + ", " + formattedDate
                }
                else -> SimpleDateFormat("d MMM, yyyy", Locale.ENGLISH).format(
                    this.date!!
                )
            }
            return dateText

        }

        /** The session's date and time span with no time zone shown. */
        fun formatDateRange(startDate: String?, endDate: String?): String = formatDateRange(startDate, endDate, null)

        /**
         * The day comes only from startDate, so a range spanning midnight shows the start day,
         * e.g. "January 5, 2024 at 9:15 AM - 10:00 AM UTC".
         */
        fun formatDateRange(startDate: String?, endDate: String?, timeZone: String?): String {
            val day = formatDate(startDate, "onlyFullMonthDate")
            val time =
                formatDate(startDate, "onlyTime") + " - " + formatDate(endDate, "onlyTime")
            return "$day at ${if (timeZone != null) "$time $timeZone" else time}"
        }

        fun formatDashDate(date: Date?): String {
            return SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(date)
        }

        fun formatTime(hour: Int, minute: Int): String {
            // The deprecated java.sql.Time constructor gives 1 January 1970 at that local hour and
            // minute, so (14, 5) formats as "2:05 PM".
            val time = Time(hour, minute, 0)
            return SimpleDateFormat("h:mm aa").format(time)
        }

        fun createTimePicker(
            context: Context?,
            calender: Calendar,
            title: String?
        ): MaterialTimePicker {
            // The clock follows the device's 12/24-hour setting, and the picker opens at the
            // calendar's hour and minute.
            val isSystem24Hour = is24HourFormat(context)
            val clockFormat: Int =
                if (isSystem24Hour) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H
            val materialTimePicker = MaterialTimePicker.Builder()
                .setTimeFormat(clockFormat)
                .setHour(calender.get(Calendar.HOUR_OF_DAY))
                .setMinute(calender.get(Calendar.MINUTE))
                .setPositiveButtonText(context.getStringForLocale(R.string.okay_, null))
                .setNegativeButtonText(context.getStringForLocale(R.string.cancel, null))
                .setTitleText(title)
                .build()
            return materialTimePicker
        }

        fun formatMonthDay(date: Date?): String {
            return SimpleDateFormat("MMM d, yyyy").format(date)
        }

        /**
         * Rewrites display dates numerically: "Jan 5, 2024" becomes "2024-01-05"; unparseable
         * input throws.
         */
        fun toIsoDate(date: String?): String {
            val displayFormat = SimpleDateFormat("MMM d, yyyy")
            val isoFormat = SimpleDateFormat("yyyy-LL-dd")
            return isoFormat.format(displayFormat.parse(date)!!)
        }

        /**
         * The type argument is used as the SimpleDateFormat pattern, in the default locale.
         */
        fun parseDateTime(dateTime: String, type: String?): Date {
            val isFormat = SimpleDateFormat(type)
            return isFormat.parse(dateTime) as Date
        }
    }
}
