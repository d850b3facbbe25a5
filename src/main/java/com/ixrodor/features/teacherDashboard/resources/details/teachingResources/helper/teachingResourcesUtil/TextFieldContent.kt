/*
 * Captures plain text-field arguments in a composable lambda that hands them by name to
 * MstInputTextFieldView. It has no supportingText or maxLength, unlike OutlinedTextFieldContent,
 * and the flag parameters are not passed on.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Arguments are frozen when the lambda is created, so a new lambda is needed whenever the value or
 * callbacks change.
 */
internal fun TextFieldContent(
    modifier: Modifier,
    value: String,
    label: String?,
    onValueChange: (String) -> Unit,
    placeholder: String?,
    enabled: Boolean,
    readOnly: Boolean,
    singleLine: Boolean,
    maxLines: Int,
    isError: Boolean,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    changedFlags: Int,
    changedFlags2: Int,
    flags: Int,
): @Composable () -> Unit = {
    MstInputTextFieldView(
        modifier = modifier,
        value = value,
        label = label,
        onValueChange = onValueChange,
        placeholder = placeholder,
        enabled = enabled,
        readOnly = readOnly,
        singleLine = singleLine,
        maxLines = maxLines,
        isError = isError,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions
    )
}
