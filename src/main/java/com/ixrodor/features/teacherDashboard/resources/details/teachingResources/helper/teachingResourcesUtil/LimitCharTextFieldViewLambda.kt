/*
 * Wraps a call to LimitCharTextFieldView as a composable slot. It captures every argument when it
 * is constructed and passes them on unchanged each time it is invoked.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LimitCharTextFieldViewLambda(
    private val modifier: Modifier,
    private val labelResId: Int,
    private val text: String,
    private val hint: String,
    private val errorText: String,
    private val placeholder: String,
    private val onValueChange: (String) -> Unit,
    private val isError: Boolean,
    private val enabledOverride: Boolean?,
    private val maxLines: Int?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are positional, so their order must match the parameter order of
        // LimitCharTextFieldView.
        LimitCharTextFieldView(
            modifier,
            labelResId,
            text,
            hint,
            errorText,
            placeholder,
            onValueChange,
            isError,
            enabledOverride,
            maxLines
        )
    }
}
