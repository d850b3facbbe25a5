/*
 * Shows a Material date-range picker and returns a Signal that emits the chosen start and end when
 * the user confirms. The upper bound is endInterval when given, otherwise endDate. That bound ends
 * the visible calendar range and, through DateValidatorPointBackward, disables later days. The
 * lower range limit is startInterval, or 0. Once the dialog's view exists, applyTypeface walks its
 * view tree and sets the typeface loaded by TypefaceUtil on every TextView.
 */
package com.ixrodor.components

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.RangeDateSelector
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.TypefaceUtil
import com.ixrodor.utils.signal.Signal

class MstDatePicker {
    companion object {
        fun buildRangePicker(
            context: Context,
            manager: FragmentManager,
            endDate: Long,
            startDate: Long,
            titleString: Int,
            startInterval: Long? = null,
            endInterval: Long? = null
        ): Signal<List<Long>> {
            val typeface = TypefaceUtil.loadSatoshiTypeface(context)
            val dateStartSignal: Signal<List<Long>> = Signal()
            val alreadyExistingEndDate = endInterval ?: endDate
            val deadline = endInterval ?: endDate
            // The composite holds this single validator, so days on or before the bound are the
            // only selectable ones.
            val dvpb = DateValidatorPointBackward.before(alreadyExistingEndDate)
            val validators = ArrayList<CalendarConstraints.DateValidator>()
            validators.add(dvpb)
            val cdv = CompositeDateValidator.allOf(validators)
            val dateStartPickerBuilder: MaterialDatePicker.Builder<androidx.core.util.Pair<Long, Long>> =
                MaterialDatePicker.Builder.dateRangePicker()
            dateStartPickerBuilder.setTitleText(getStringForLocale(context, titleString, null))
            dateStartPickerBuilder.setNegativeButtonText(getStringForLocale(context, R.string.changeRange, null))

            // Without startInterval the start is 0L, the epoch, so the calendar can scroll back
            // that far.
            val cc = CalendarConstraints.Builder()
                .setEnd(deadline)
                .setStart(startInterval ?: 0L)
                .setValidator(cdv)
                .build()

            dateStartPickerBuilder.setCalendarConstraints(cc)

            // The initial selection uses the raw startDate and endDate, not the interval values.
            dateStartPickerBuilder.setSelection(
                androidx.core.util.Pair(
                    startDate,
                    endDate
                )
            )
            val pickerDate = dateStartPickerBuilder.build()
            // The dialog's view only exists once show() creates it, so the typeface is applied
            // when the view lifecycle owner becomes non-null. Observing with the picker as owner
            // ties the observer to its lifecycle.
            pickerDate.viewLifecycleOwnerLiveData.observe(pickerDate) { owner ->
                if (owner != null) applyTypeface(pickerDate.view, typeface)
            }
            pickerDate.show(manager, "RANGE_CALENDAR")

            // The listener is added after show(), which still catches the confirm click because
            // clicks come later. The selection pair is emitted as a two-element list of start and
            // end.
            pickerDate.addOnPositiveButtonClickListener(DatePickerPositiveListener(0) { selection: androidx.core.util.Pair<Long, Long> ->
                dateStartSignal.emit(listOf(selection.first, selection.second))
            })

            // Returned before any selection exists; values arrive only through the positive-button
            // listener above.
            return dateStartSignal
        }

        fun applyTypeface(view: View?, typeface: Typeface?) {
            // Recurses depth-first through groups; views that are neither ViewGroup nor TextView,
            // and null, are left untouched.
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    applyTypeface(view.getChildAt(i), typeface)
                }
            } else if (view is TextView) {
                view.typeface = typeface
            }
        }
    }
}
