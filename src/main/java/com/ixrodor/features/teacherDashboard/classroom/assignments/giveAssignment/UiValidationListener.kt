/*
 * Turns the validator's outcome into a signal. When the form is valid and the fragment's rich text
 * check also passes, it emits true. Otherwise it calls scrollToTop2 on the fragment.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.giveAssignment

import com.lanlelio.validator.contract.Listener
import com.ixrodor.utils.signal.Signal

class UiValidationListener(
    private val fragment: GiveAssignmentFragment,
    private val signal: Signal
) : Listener.OnValidationListener {

    override fun onValid() {
        if (fragment.richTextValidationCallback() as Boolean) {
            signal.emit(true)
        } else {
            fragment.scrollToTop2()
        }
    }

    override fun onInvalid() {
        fragment.scrollToTop2()
    }
}
