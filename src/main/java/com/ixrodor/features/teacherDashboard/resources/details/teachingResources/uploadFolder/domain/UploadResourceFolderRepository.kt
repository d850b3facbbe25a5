/*
 * Empty contract implemented by the data-layer folder repository, declaring no operations.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.uploadFolder.domain

interface UploadResourceFolderRepository {
}
