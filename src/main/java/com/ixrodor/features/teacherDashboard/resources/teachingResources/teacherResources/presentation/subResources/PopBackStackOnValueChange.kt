/*
 * Pops the fragment's navigation back stack on every call, ignoring the Boolean it is given.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.navigation.fragment.findNavController

internal class PopBackStackOnValueChange(
    private val fragment: SubfolderResourcesFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.findNavController().popBackStack()
    }
}
