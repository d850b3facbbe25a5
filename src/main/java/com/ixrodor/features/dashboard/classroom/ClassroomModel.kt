/*
 * Runs classroom-related ApiService calls as suspend functions and passes each call's value
 * through ApiHelper.toResult. The service comes from Koin on first use and is shared by every
 * method. The fetch functions forward one to one to the get functions.
 */
package com.ixrodor.features.dashboard.classroom

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ClassroomModel : KoinComponent, ClassroomContract.Model {
    /**
     * SYNCHRONIZED lazy injection locks the first access, so concurrent first calls get one
     * instance.
     */
    val apiService: ApiService by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Nothing catches here, so an exception from the service call reaches the caller without going
     * through toResult.
     */
    suspend fun getClassroomDetail(classroomId: Int) =
        ApiHelper.toResult(apiService.getClassroomDetail(classroomId))

    /**
     * The service gets the ids in reverse order: fetchParentClassroomDetail(5, 9) calls this with
     * childId 9 and classroomId 5, which calls apiService.getParentClassroomDetail(5, 9).
     */
    suspend fun getParentClassroomDetail(childId: Int, classroomId: Int) =
        ApiHelper.toResult(apiService.getParentClassroomDetail(classroomId, childId))

    suspend fun getClassroomSubjects() = ApiHelper.toResult(apiService.getClassroomSubjects())

    suspend fun getParentClassroomSubjects(classroomId: Int) =
        ApiHelper.toResult(apiService.getParentClassroomSubjects(classroomId))

    suspend fun getClassroomSetting() = ApiHelper.toResult(apiService.getClassroomSetting())

    suspend fun getTeacherClasses() = ApiHelper.toResult(apiService.getTeacherChildClasses())

    suspend fun getChildClasses(studentId: Int) =
        ApiHelper.toResult(apiService.getChildClasses(studentId))

    suspend fun getStudentClasses() = ApiHelper.toResult(apiService.getStudentClasses())

    // The classroom screen's helpers and the teacher screens fetch through these names.

    suspend fun fetchClassroomDetail(classroomId: Int) = getClassroomDetail(classroomId)

    /**
     * Takes the classroom id first and the child's id second, as the parent path passes them.
     */
    suspend fun fetchParentClassroomDetail(classroomId: Int, childId: Int) =
        getParentClassroomDetail(childId, classroomId)

    suspend fun fetchClassroomSubjects() = getClassroomSubjects()

    suspend fun fetchParentClassroomSubjects(childId: Int) = getParentClassroomSubjects(childId)

    suspend fun fetchClassroomSetting() = getClassroomSetting()

    suspend fun fetchTeacherClasses() = getTeacherClasses()

    suspend fun fetchStudentClasses() = getStudentClasses()

    suspend fun fetchChildClasses(studentId: Int) = getChildClasses(studentId)
}
