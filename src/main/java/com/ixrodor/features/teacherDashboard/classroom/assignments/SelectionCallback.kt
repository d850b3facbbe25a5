/*
 * Pushes a multi-select result to the presenter and then redraws the fragment.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments

import com.ixrodor.components.MultiSelectData

internal class SelectionCallback(private val fragment: GiveAssignmentFragment) : (MultiSelectData) -> Unit {
    override fun invoke(data: MultiSelectData) {
        // listOf wraps selectItems as a single element, so the presenter receives a one-item list.
        fragment.presenter.setSelectedItems(listOf(data.selectItems))
        fragment.refreshView()
    }
}
