package com.ixrodor.ivy.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout

/**
 * A radio group whose buttons may sit deep inside nested layouts: checking an id checks the
 * button with that id and unchecks every other one below this group.
 */
class RadioGroupPlus @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var checkedRadioButtonId: Int = View.NO_ID
        private set

    /** Checks the child with the given id; -1 clears the selection. */
    fun check(id: Int) {
        checkedRadioButtonId = id
        setCheckedIn(this, id)
    }

    private fun setCheckedIn(group: ViewGroup, id: Int) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is CompoundButton) child.isChecked = child.id == id && id != View.NO_ID
            if (child is ViewGroup) setCheckedIn(child, id)
        }
    }
}
