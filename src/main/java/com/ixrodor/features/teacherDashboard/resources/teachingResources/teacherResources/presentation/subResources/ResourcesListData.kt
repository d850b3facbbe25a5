package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder

/** The paged item of a subfolder: the folder entry the paging source loads. */
typealias ResourcesListData = ResourcesFolder

/** The same entry, as the subfolder screen and sheet name it. */
typealias Resources = ResourcesFolder
