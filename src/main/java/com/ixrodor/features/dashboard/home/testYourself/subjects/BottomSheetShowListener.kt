/*
 * Pins the fragment's button along the bottom of its bottom sheet dialog once the dialog is shown.
 * It first gives the sheet's BottomSheetBehavior a callback that holds the button, then moves the
 * button into the dialog's container, and finally attaches a layout listener that holds both the
 * button and the fragment's content root.
 */
package com.ixrodor.features.dashboard.home.testYourself.subjects

import android.content.DialogInterface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixrodor.nepal.R
import com.ixrodor.utils.BottomSheetButtonCallback
import com.ixrodor.utils.BottomSheetButtonLayoutListener

class BottomSheetShowListener(private val fragment: TestYourselfSubjectFragment) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        val context = fragment.context
        val dialog = fragment.dialog
        val containerView = fragment.binding?.root
        val button = fragment.buttonBinding?.root

        // The container is used only if it is a FrameLayout; otherwise the safe cast gives null
        // and the button is never added.
        val containerLayout = dialog?.findViewById<ViewGroup>(R.id.container) as? FrameLayout
        val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)

        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.addBottomSheetCallback(BottomSheetButtonCallback(button))
        }

        val buttonLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
        // With no context the margin falls back to 0 on every side.
        val padding = context?.resources?.getDimensionPixelSize(R.dimen.padding2) ?: 0
        buttonLayoutParams.setMargins(padding, padding, padding, padding)
        // Bottom gravity and full width keep the button along the sheet's lower edge.
        containerLayout?.addView(button, buttonLayoutParams)

        button?.viewTreeObserver?.addOnGlobalLayoutListener(
            BottomSheetButtonLayoutListener(button, containerView)
        )
    }
}
