/*
 * Loads the first page once on entering composition, using the fragment's initial page, resource
 * type, page size and parent folder id.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.subResources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun InitialResourcesFetch(
    viewModel: SubFolderResourcesViewModel,
    fragment: SubfolderResourcesFragment
) {
    LaunchedEffect(key1 = Unit) {
        viewModel.fetchPage(
            fragment.initialPage, fragment.resourcesType,
            fragment.pageSize, fragment.parentFolderId
        )
    }
}
