/*
 * Declares the suspend calls the upload ViewModel uses to send a file as multipart parts or a link
 * as a FileUrlResourceDTO, and to rename either kind by resource id; callers branch on the
 * returned Result.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.uploadFileUrl.domain

import com.ixrodor.api.Result
import com.ixrodor.features.teacherDashboard.resources.teachingResources.uploadFileUrl.data.FileUrlResourceDTO
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The upload and rename calls; each answers the service's Result.
 */
interface UploadResourceFileUrlRepository {
    /**
     * The file goes as a MultipartBody.Part and the other form fields go as RequestBody parts;
     * subject is the only one that may be null.
     */
    suspend fun getAttachmentResourceFile(
        schoolID: String,
        classId: String,
        name: RequestBody,
        type: RequestBody,
        file: MultipartBody.Part,
        subject: RequestBody?,
        remarks: RequestBody
    ): Result<Any>

    suspend fun getUploadResourceUrl(
        schoolId: String,
        classId: String,
        linkResourceDTO: FileUrlResourceDTO
    ): Result<Any>

    /**
     * schoolId and resourceId are nullable here, unlike the ids of the two upload calls.
     */
    suspend fun setUpdateResourceFileName(
        schoolId: String?,
        resourceId: Int?,
        resourceType: String,
        mutableResourceDTO: FileUrlResourceDTO
    ): Result<Any>

    suspend fun setUpdateResourceUrlName(
        schoolId: String?,
        resourceId: Int?,
        resourceType: String,
        mutableResourceDTO: FileUrlResourceDTO
    ): Result<Any>
}
