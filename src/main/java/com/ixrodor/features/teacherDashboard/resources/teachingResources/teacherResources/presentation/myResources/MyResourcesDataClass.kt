package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder

/** The paged item of My Resources: the folder entry the paging source loads. */
typealias MyResourcesDataClass = ResourcesFolder
