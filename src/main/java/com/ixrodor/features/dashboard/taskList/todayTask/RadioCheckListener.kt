/*
 * Restyles and applies the selection whenever a radio option is checked in one of two bottom
 * sheets, chosen by `kind` at construction. `kind` 0 casts the host to `TodayTaskFragment`; any
 * other value casts it to `DownloadReportFragment`, so `kind` must match the fragment's type or
 * the cast throws. In both branches every option is reset to normal weight and the checked one is
 * made bold with the same loaded typeface. The today-task branch turns the checked label into a
 * session filter on the presenter and then closes the sheet, while the report branch passes the
 * checked option's position to the presenter and the fragment.
 */
package com.ixrodor.features.dashboard.taskList.todayTask

import android.graphics.Typeface
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.download.DownloadReportFragment
import com.ixrodor.nepal.R
import com.ixrodor.utils.TypefaceUtil

class RadioCheckListener(private val kind: Int, private val fragment: Fragment) :
    RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(
        group: RadioGroup,
        checkedId: Int,
    ) {
        when (kind) {
            // Session filter bottom sheet of the today task screen
            0 -> {
                val todayFragment = fragment as TodayTaskFragment
                val filterBinding = todayFragment.filterBinding
                // The bindings may be null, so the array holds nullable buttons and every later
                // call on them uses safe calls.
                val buttons = arrayOf<RadioButton?>(
                    filterBinding?.option1Button,
                    filterBinding?.option2Button,
                    filterBinding?.option3Button
                )
                val typeface = TypefaceUtil.loadSatoshiTypeface(todayFragment.requireContext())

                for (button in buttons) {
                    button?.setTypeface(typeface, Typeface.NORMAL)
                    if (button?.id == checkedId) {
                        button.setTypeface(typeface, Typeface.BOLD)
                        val selectedText = button.text.toString()
                        // The filter is chosen by comparing the button's visible text with
                        // localized strings, so the labels must match those resources exactly.
                        val isAllSessions = selectedText == getStringForLocale(todayFragment.requireContext(), R.string.allSession)

                        val isLiteMode = todayFragment.isLiteMode

                        // "All sessions" passes only `callApi = true`, leaving `isOnline` at its
                        // default null; the online label passes true and any other label passes
                        // false.
                        if (isAllSessions) {
                            todayFragment.presenter?.applySessionFilter(isLiteMode, true)
                        } else if (selectedText == getStringForLocale(todayFragment.requireContext(),R.string.onlineSession)) {
                            todayFragment.presenter?.applySessionFilter(isLiteMode, true, true)
                        } else {
                            todayFragment.presenter?.applySessionFilter(isLiteMode, true, false)
                        }
                    }
                }
                // The sheet is dismissed after the loop even when no button's id matched
                // `checkedId`.
                todayFragment.bottomSheetDialog?.dismiss()
            }

            // Date range bottom sheet of the download report screen
            else -> {
                val currentFragment = fragment as DownloadReportFragment
                val dateRangeBinding = currentFragment.dateRangeBinding
                val buttons: Array<RadioButton?> = arrayOf(
                    dateRangeBinding?.rbOption1,
                    dateRangeBinding?.rbOption2,
                    dateRangeBinding?.rbOption3,
                    dateRangeBinding?.rbOption4,
                    dateRangeBinding?.rbOption5
                )
                val typeface = TypefaceUtil.loadSatoshiTypeface(currentFragment.requireContext())

                // `index` is the array position, 0 to 4 for `rbOption1` to `rbOption5`; checking
                // `rbOption3`, for example, sends 2 to both `selectReportType` and
                // `setDateRangeText`.
                buttons.forEachIndexed { index, button ->
                    button?.setTypeface(typeface, Typeface.NORMAL)
                    if (button?.id == checkedId) {
                        currentFragment.presenter?.selectReportType(index)
                        currentFragment.setDateRangeText(index)
                        button.setTypeface(typeface, Typeface.BOLD)
                    }


                }
            }

        }


    }
}
