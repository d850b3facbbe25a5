/*
 * Filters text changes: a new value longer than maxLength that has not shrunk raises
 * limitReachedState and is dropped. Any other value goes on with its leading whitespace trimmed.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

import androidx.compose.runtime.MutableState

class LimitCharOnValueChange(
    private val maxLength: Int,
    private val previousValue: String,
    private val onValueChange: (String) -> Unit,
    private val limitReachedState: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        // With maxLength 5 and previous "abcde", "abcdef" is rejected. Shortening a value that is
        // already over the limit still passes.
        if (newValue.length > maxLength && newValue.length >= previousValue.length) {
            limitReachedState.value = true
        } else {
            onValueChange(newValue.trimStart())
        }
    }
}
