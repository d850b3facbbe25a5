/*
 * Builds the body of the open dropdown. It adds one menu item per string in items, in list order,
 * and each item shows its string. Tapping an item closes the menu and passes that string to
 * onItemSelected. If items holds duplicate strings, each copy gets its own row and reports the
 * same value.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class DropdownMenuContent(
    private val expandedState: MutableState<Boolean>,
    private val items: List<String>,
    private val onItemSelected: (String) -> Unit
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        with(columnScope) {
            items.forEach {
                // Because remember is keyed on the state, the callback and the item, each row
                // keeps the same click object across recompositions and gets a new one only when
                // one of those keys changes.
                val onClick = remember(expandedState, onItemSelected, it) {
                    DropdownItemClick(onItemSelected, it, expandedState)
                }
                DropdownMenuItem(
                    text = DropdownItemText(it),
                    onClick = onClick
                )
            }
        }
    }
}
