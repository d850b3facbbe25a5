/*
 * Packages dropdown arguments into a composable lambda that forwards them to MstDropdownView when
 * invoked. Null values for expanded, selectedIndex and selectedText reach MstDropdownView
 * untouched, so its own handling of null applies.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal fun MstDropdownViewContent(
    modifier: Modifier,
    items: List<String>,
    text: String,
    onSelect: (Int) -> Unit,
    expanded: Boolean?,
    selectedIndex: Int?,
    selectedText: String?,
    changedFlags: Int,
    flags: Int,
): @Composable () -> Unit = { MstDropdownView(modifier, items, text, onSelect, expanded, selectedIndex, selectedText) }
