/*
 * Declares an empty repository interface with no members to implement.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.uploadFileUrl.domain

interface UploadResourceFileUrlRepository
