/*
 * When the callback receives true, refreshes through the presenter and restores the
 * closed-assignments list's visibility from the view model's SavedStateHandle.
 */
package com.ixrodor.features.dashboard.classroom.assignments

import com.ixrodor.nepal.R
import com.ixrodor.utils.ResourceUtil
import com.ixrodor.utils.ViewUtil

internal class OnViewCreatedLambda(
    private val fragment: AssignmentsFragment
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) = with(fragment) {
        if (it) {
            presenter?.onRefresh()
            // A missing or null saved value counts as false.
            val isHideAssignment =
                viewModel.savedStateHandle.get<Boolean>("KEY_CLOSED_VISIBILITY") ?: false
            ViewUtil.toggleView(binding?.rvClosedAssignments, isHideAssignment)
            // The third argument is the right-hand drawable. It mirrors the flag: true shows the
            // up arrow and false shows the down arrow.
            binding?.subtitleText?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ResourceUtil.getDrawable(
                    requireContext(),
                    if (isHideAssignment) {
                        R.drawable.ic_arrow_up
                    } else {
                        R.drawable.ic_arrow_down
                    }
                ),
                null
            )
        }
    }
}
