/*
 * An empty domain contract that UploadResourceFolderRepoImpl implements.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.uploadFolder.domain

interface UploadResourceFolderRepository
