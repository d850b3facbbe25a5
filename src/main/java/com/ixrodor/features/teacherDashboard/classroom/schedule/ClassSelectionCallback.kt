/*
 * Sends a multi-select result to the presenter as students when requiredFor is "MULTI_SELECT" and
 * as classes otherwise. It then shows the class section only for "CLASS" sessions and ends
 * loading, even when presenter is null.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule

import com.ixrodor.components.MultiSelectData

class ClassSelectionCallback(private val fragment: NewSessionFragment) : (MultiSelectData) -> Unit {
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
