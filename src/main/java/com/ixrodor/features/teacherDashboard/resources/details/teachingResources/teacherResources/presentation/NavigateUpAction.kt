/*
 * Boolean callback that ignores its argument and calls v() on the fragment's NavController.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation

import androidx.navigation.fragment.findNavController

internal class NavigateUpAction(
    private val fragment: TeachingResourcesFragment
) : (Boolean) -> Unit {
    override fun invoke(ignored: Boolean) {
        fragment.findNavController().v()
    }
}
