/*
 * Shows a bottom sheet of date-range choices and keeps one of them marked as selected. The chosen
 * index lives in selectedRange. It starts from the constructor argument and is restored from saved
 * state in onCreate. onCreateView then binds the layout, marks that index through selectRange,
 * attaches click listeners and fills in the labels. A row is marked by showing its image and
 * bolding its text, and unmarked by hiding the image and setting normal weight.
 */
package com.ixrodor.features.parentDashboard.activity.helper.dialogs

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrodor.databinding.DialogRangeSelectBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.TypefaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal
import m0.BottomRangeClickListener

/**
 * Because range has a default, Kotlin also emits a no-argument constructor, so a recreated dialog
 * starts at 0 until onCreate restores the saved index.
 */
class BottomRangeDialog(range: Int = 0) : BottomSheetDialogFragment() {
    var selectedRange = range
    val rangeSignal = Signal<Any>()
    /**
     * Stays null until onCreateView binds the layout, so highlighting before then only passes null
     * views on.
     */
    var binding: DialogRangeSelectBinding? = null

    /**
     * The old row is unmarked before selectedRange is overwritten; for example, going from 0 to 2
     * hides the seven-day image, unbolds its text, then shows and bolds the thirty-day row.
     */
    fun selectRange(range: Int) {
        setRangeHighlighted(selectedRange, false)
        selectedRange = range
        setRangeHighlighted(range, true)
    }

    // Ranges: 0 = last 7 days, 1 = last 14 days, 2 = last 30 days, 3 = all time, 4 = custom
    fun setRangeHighlighted(range: Int, highlight: Boolean) {
        var img: ImageView? = null
        var txt: TextView? = null
        // Picks the image and label pair for the index; any value outside 0..4 returns without
        // touching a view.
        when (range) {
            0 -> {
                img = binding?.ivSevenDays
                txt = binding?.tvSevenDays
            }
            1 -> {
                img = binding?.ivFourteenDays
                txt = binding?.tvFourteenDays
            }
            2 -> {
                img = binding?.ivThirtyDays
                txt = binding?.tvThirtyDays
            }
            3 -> {
                img = binding?.ivAllTime
                txt = binding?.tvAllTime
            }
            4 -> {
                img = binding?.ivCustomRange
                txt = binding?.tvCustomRange
            }
            else -> return
        }

        if (highlight) {
            highlightRange(img, txt)
        } else {
            unhighlightRange(img, txt)
        }
    }

    /**
     * requireContext throws when the fragment is not attached, so both highlight helpers may only
     * run while it is; the typeface is loaded again on every call.
     */
    fun highlightRange(img: ImageView?, txt: TextView?) {
        ViewUtil.toggleView(img, true)
        val tf = TypefaceUtil.loadSatoshiTypeface(requireContext())
        txt?.setTypeface(tf, Typeface.BOLD)
    }

    fun unhighlightRange(img: ImageView?, txt: TextView?) {
        ViewUtil.toggleView(img, false)
        val tf = TypefaceUtil.loadSatoshiTypeface(requireContext())
        txt?.setTypeface(tf, Typeface.NORMAL)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved index takes priority; on first creation the bundle is null and the constructor
        // value is kept.
        selectedRange = savedInstanceState?.getInt(KEY_SELECTED_RANGE, selectedRange) ?: selectedRange
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    /**
     * Saves the index so onCreate can restore it after the fragment is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_SELECTED_RANGE, selectedRange)
    }

    private companion object {
        const val KEY_SELECTED_RANGE = "selectedRange"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_range_select, container, false)
        // Must be assigned before selectRange below, since the highlight code reads the views
        // through binding.
        binding = DialogRangeSelectBinding.bind(view)

        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        // On the first call the old and new index are equal, so the row is unmarked and then
        // marked again, leaving it highlighted.
        selectRange(selectedRange)


        // Each clickable view gets a listener holding this dialog and its own integer: the apply
        // button 0 and the rows 1 through 5 in on-screen order.
        binding?.btnApplyRange?.setOnClickListener(BottomRangeClickListener(this, 0))

        binding?.llSevenDays?.setOnClickListener(BottomRangeClickListener(this, 1))

        binding?.llFourteenDays?.setOnClickListener(BottomRangeClickListener(this, 2))

        binding?.llThirtyDays?.setOnClickListener(BottomRangeClickListener(this, 3))

        binding?.llAllTime?.setOnClickListener(BottomRangeClickListener(this, 4))

        binding?.llCustomRange?.setOnClickListener(BottomRangeClickListener(this, 5))

        // Labels are set in code from getStringForLocale, each with a null second argument.
        binding?.tvSelectRange?.text = requireContext().getStringForLocale(R.string.selectARange, null)
        binding?.tvSevenDays?.text = requireContext().getStringForLocale(R.string.lastSevenDays, null)
        binding?.tvFourteenDays?.text = requireContext().getStringForLocale(R.string.lastFourteenDays, null)
        binding?.tvThirtyDays?.text = requireContext().getStringForLocale(R.string.lastThirtyDays, null)
        binding?.tvAllTime?.text = requireContext().getStringForLocale(R.string.allTime, null)
        binding?.tvCustomRange?.text = requireContext().getStringForLocale(R.string.customRange, null)
        binding?.btnApplyRange?.text = requireContext().getStringForLocale(R.string.applyRange, null)

        // Safe to force-unwrap because binding was assigned a few lines above.
        return binding!!.root
    }

}
