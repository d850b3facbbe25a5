/*
 * Ignores the id it receives and resets the role spinner to the selection captured at
 * construction.
 */
package com.ixrodor.features.register

class ResetGradeLayoutAction(
    private val activity: RegisterActivity,
    private val selection: Int
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        activity.binding.roleSpinner.setSelection(selection)
    }
}
