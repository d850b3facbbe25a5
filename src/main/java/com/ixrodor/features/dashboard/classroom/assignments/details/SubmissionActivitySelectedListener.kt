/*
 * Forwards a selected submission activity to the fragment's presenter through onActivitySelected;
 * if the presenter is null, the selection is dropped.
 */
package com.ixrodor.features.dashboard.classroom.assignments.details

import com.ixrodor.features.dashboard.classroom.assignments.details.history.helper.pojo.SubmissionActivitiesPojo

internal class SubmissionActivitySelectedListener(val fragment: AssignmentDetailsFragment): (SubmissionActivitiesPojo) -> Unit {
    override fun invoke(it: SubmissionActivitiesPojo) {
        fragment.presenter?.onActivitySelected(it)
    }
}
