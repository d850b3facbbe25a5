package com.ixrodor.features.teacherDashboard.resources.teachingResources.uploadFileUrl.domain

/**
 * Declares no members, so it places no contract on implementers.
 */
interface UploadResourceFileUrlRepository
