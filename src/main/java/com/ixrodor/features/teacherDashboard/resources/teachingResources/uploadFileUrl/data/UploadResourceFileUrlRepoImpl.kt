/*
 * Sends teaching-resource requests for a school class to the injected ApiService: multipart file
 * uploads, link uploads, and renames of an existing file or link resource. Each method is a
 * suspend pass-through that hands its arguments unchanged to one service call and wraps the
 * response with ApiHelper.toResult. Callers therefore get a Result<Any> rather than the raw
 * response. No call order is needed.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.uploadFileUrl.data

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.api.Result
import com.ixrodor.features.teacherDashboard.resources.teachingResources.uploadFileUrl.domain.UploadResourceFileUrlRepository
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UploadResourceFileUrlRepoImpl : KoinComponent, UploadResourceFileUrlRepository {
    /**
     * Koin resolves this lazily through the inject delegate, so a missing ApiService binding shows
     * up on the first request rather than at construction.
     */
    private val apiService: ApiService by inject()
    /**
     * Sends the file as a multipart part and the other fields as request bodies; subject may be
     * null and is forwarded as is.
     */
    override suspend fun getAttachmentResourceFile(
        schoolID: String,
        classId: String,
        name: RequestBody,
        type: RequestBody,
        file: MultipartBody.Part,
        subject: RequestBody?,
        remarks: RequestBody
    ): Result<Any> {
        return ApiHelper.toResult(
            apiService.uploadResourceFile(
                schoolID,
                classId,
                name,
                type,
                file,
                subject,
                remarks
            )
        )
    }

    override suspend fun getUploadResourceUrl(
        schoolId: String,
        classId: String,
        linkResourceDTO: FileUrlResourceDTO
    ): Result<Any> {
        return ApiHelper.toResult(
            apiService.uploadResourcesUrl(
                schoolId,
                classId,
                linkResourceDTO
            )
        )
    }

    /**
     * Nullable school and resource ids are forwarded without checks. This method and the link
     * rename below take the same DTO type and differ only in the service endpoint they call.
     */
    override suspend fun setUpdateResourceFileName(
        schoolId: String?,
        resourceId: Int?,
        resourceType: String,
        mutableResourceDTO: FileUrlResourceDTO
    ): Result<Any> {
        return ApiHelper.toResult(
            apiService.getEditFileName(
                schoolId,
                resourceId,
                resourceType,
                mutableResourceDTO
            )
        )
    }

    override suspend fun setUpdateResourceUrlName(
        schoolId: String?,
        resourceId: Int?,
        resourceType: String,
        mutableResourceDTO: FileUrlResourceDTO
    ): Result<Any> {
        return ApiHelper.toResult(
            apiService.getEditLinkName(
                schoolId,
                resourceId,
                resourceType,
                mutableResourceDTO
            )
        )

    }

}
