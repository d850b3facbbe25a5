/*
 * Three-argument callback that stores a name, a url and a flag in three shared Compose states in
 * that order, overwriting any earlier values on every call without checks.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation

import androidx.compose.runtime.MutableState

internal class ResourceDetailsSetter8(
    private val selectedName: MutableState<String>,
    private val selectedUrl: MutableState<String>,
    private val selectedFlag: MutableState<Boolean>
) : (String, String, Boolean) -> Unit {
    override fun invoke(name: String, url: String, flag: Boolean) {
        selectedName.value = name
        selectedUrl.value = url
        selectedFlag.value = flag
    }
}
