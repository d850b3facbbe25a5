/*
 * Holds all fifteen arguments of the resources screen composable and renders MyResourcesView with
 * them unchanged each time it is invoked, giving a no-argument composable function.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems

private class MyResourcesViewRestartAction(
    private val titleId: Int,
    private val title: String?,
    private val subtitle: String?,
    private val description: String?,
    private val isSelectionMode: Boolean,
    private val isSearchVisible: Boolean?,
    private val isFilterVisible: Boolean?,
    private val items: LazyPagingItems<*>,
    private val controller: NavController,
    private val model: MyResourcesViewModel,
    private val onResourceClick: (Any?, Any?, Any?) -> Unit,
    private val onSearchChange: (Any?) -> Unit,
    private val onFilterChange: (Any?) -> Unit,
    private val onSortChange: (Any?) -> Unit,
    private val onReorder: (Any?, Any?) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments pass by position, so this order must match the parameters of MyResourcesView;
        // the several callbacks typed with Any? would still compile if swapped, wiring the wrong
        // handler.
        MyResourcesView(
            titleId, title, subtitle, description, isSelectionMode, isSearchVisible,
            isFilterVisible, items, controller, model, onResourceClick, onSearchChange,
            onFilterChange, onSortChange, onReorder
        )
    }
}
