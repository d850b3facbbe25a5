/*
 * Callback that pops the fragment's navigation back stack, returning to the previous screen
 * whatever Boolean value it receives.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.subResources

import androidx.navigation.fragment.findNavController

internal class NavigateBackHandler(
    private val fragment: SubfolderResourcesFragment,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.findNavController().popBackStack()
    }
}
