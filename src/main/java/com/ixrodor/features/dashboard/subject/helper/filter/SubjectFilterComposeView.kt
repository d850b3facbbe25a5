package com.ixrodor.features.dashboard.subject.helper.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * One dropdown of a filter sheet: shows selectItem and reports a choice through onSelect; the
 * caller keeps the state. selectedItemText is the value the sheet was opened with.
 */
@Composable
fun SubjectFilterComposeView(
    modifier: Modifier = Modifier,
    options: ArrayList<String?>,
    hint: String,
    isEnabled: Boolean,
    selectItem: String,
    selectedItemText: String?,
    onSelect: (String) -> Unit
) {
    IconDropDown(
        modifier = modifier,
        dropDownList = options.filterNotNull(),
        hint = hint,
        showIcon = isEnabled,
        value = selectItem.ifEmpty { selectedItemText.orEmpty() },
        onValueSelected = { if (isEnabled) onSelect(it) }
    )
}
