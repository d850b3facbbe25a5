/*
 * Captures every outlined-text-field argument in a composable lambda and passes them by name to
 * MstInputOutlinedTextFieldView when the lambda runs.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Unlike TextFieldContent, this variant also carries supportingText and maxLength, and none of the
 * three flag parameters is passed on. All values are fixed when the lambda is built, so a lambda
 * built for an old value keeps passing that old value and must be rebuilt when the text changes.
 */
internal fun OutlinedTextFieldContent(
    modifier: Modifier,
    value: String,
    label: String?,
    onValueChange: (String) -> Unit,
    placeholder: String?,
    supportingText: String?,
    enabled: Boolean,
    readOnly: Boolean,
    singleLine: Boolean,
    maxLines: Int,
    isError: Boolean,
    maxLength: Int?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    changedFlags: Int,
    changedFlags2: Int,
    flags: Int,
): @Composable () -> Unit = {
    MstInputOutlinedTextFieldView(
        modifier = modifier,
        value = value,
        label = label,
        onValueChange = onValueChange,
        placeholder = placeholder,
        supportingText = supportingText,
        enabled = enabled,
        readOnly = readOnly,
        singleLine = singleLine,
        maxLines = maxLines,
        isError = isError,
        maxLength = maxLength,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions
    )
}
