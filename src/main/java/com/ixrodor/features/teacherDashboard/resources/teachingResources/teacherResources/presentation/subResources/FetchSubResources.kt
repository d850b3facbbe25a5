/*
 * Asks the view model for resources using the fragment's fixed page 1 and page size 10, plus its
 * resource type and parent folder id.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

suspend fun fetchSubResources(
    viewModel: SubFolderResourcesViewModel,
    fragment: SubfolderResourcesFragment
) {
    viewModel.fetchResources(
        page = fragment.page,
        limit = fragment.pageSize,
        typeOfResources = fragment.resourcesType,
        folderPathId = fragment.parentFolderId
    )
}
