/*
 * Holds every setting of a search text field and renders the field by passing them all unchanged
 * to MstSearchTextFieldView when the instance is invoked as a composable. The nullable flags are
 * passed on as null instead of being given defaults here, so any fallback is left to that view.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SearchTextFieldContent(
    val modifier: Modifier,
    val value: String,
    val label: String,
    val onValueChange: (String) -> Unit,
    val placeholder: String,
    val isError: Boolean?,
    val isEnabled: Boolean?,
    val isSingleLine: Boolean?,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val onImeAction: () -> Unit
) {
    /**
     * The value is a plain val rather than state, so typed text only shows once the caller builds
     * a new instance with the updated value.
     */
    @Composable
    operator fun invoke() {
        MstSearchTextFieldView(
            modifier = modifier,
            value = value,
            placeholder = placeholder,
            isError = isError,
            isEnabled = isEnabled,
            isSingleLine = isSingleLine,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            onImeAction = onImeAction,
            onValueChange = onValueChange,
            label = label
        )
    }
}
