/*
 * Declares suspending calls for a teacher's content folders, with each outcome wrapped in Result.
 */
package com.ixrodor.features.teacherDashboard.classroom.teacherContents.contentFolders.domain

import com.google.gson.internal.LinkedTreeMap
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.classroom.teacherContent.helper.pojo.TeacherContentDeleteDAO
import com.ixrodor.features.dashboard.classroom.teacherContent.helper.pojo.TeachersContentPojo

/**
 * The teacher's content folders: listing, deleting and resource access.
 */
interface TeacherContentFolderRepository {
    /**
     * Every parameter is nullable, so callers may leave any of them unset.
     */
    suspend fun getClassTeachersContent(userId: Int?, classId: Int?, teacherId: Int?, folderParentId: Int?, pageSize: Int?, pageNumber: Int?): Result<TeachersContentPojo>

    /**
     * The payload is typed as Any, so callers get no typed body back.
     */
    suspend fun getDeleteContents(dao: TeacherContentDeleteDAO): Result<Any>

    /**
     * The result is Gson's LinkedTreeMap, the map Gson uses for untyped JSON objects.
     */
    suspend fun getResourceAccess(resourceId: Int, contentResourcesId: Int): Result<LinkedTreeMap<String, String>>
}
