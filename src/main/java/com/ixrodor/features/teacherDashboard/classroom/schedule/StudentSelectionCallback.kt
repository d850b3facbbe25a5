/*
 * Passes the picked items to onStudentsSelected when requiredFor is "MULTI_SELECT" and to
 * onClassesSelected otherwise. It then toggles the class section for "CLASS" sessions and clears
 * loading, even when presenter is null.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule

import com.ixrodor.components.MultiSelectData

class StudentSelectionCallback(private val fragment: NewSessionFragment) : (MultiSelectData) -> Unit {
    override fun invoke(selectedItems: MultiSelectData) {
        with(fragment) {
            if (selectedItems.requiredFor == "MULTI_SELECT") {
                presenter?.onStudentsSelected(selectedItems.selectItems)
            } else {
                presenter?.onClassesSelected(selectedItems.selectItems)
            }
            setClassSectionVisible(sessionFor == "CLASS")
            setLoading(false)
        }
    }
}
