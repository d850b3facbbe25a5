/*
 * Holds a loading flag, the list of classes and an error message, where both the list and each of
 * its items may be null.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.share.presentation

import androidx.annotation.Keep
import com.ixrodor.features.teacherDashboard.resources.teachingResources.share.data.ClassesPojo

@Keep
data class ResourceClassesState(
    val isLoading: Boolean = false,
    val data: List<ClassesPojo?>? = null,
    val error: String? = null
)
