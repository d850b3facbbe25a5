/*
 * Declares the classroom assignment endpoints as Retrofit suspend functions, which callers invoke
 * from a coroutine. Each returns the raw Retrofit Response around a BaseResponse, so callers see
 * the HTTP status as well as the backend's success flag, error and result. The paths are relative
 * and resolve against the base URL of the Retrofit instance that creates this service.
 */
package com.ixrodor.api

import com.ixrodor.features.dashboard.classroom.assignments.details.history.helper.pojo.SubmissionHistoryPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsPojo
import com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.helper.pojo.StudentAttachmentSignerDAO
import com.ixrodor.features.teacherDashboard.classroom.assignments.helper.AssignmentGradePojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.TeacherAssignmentReportItem
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.UnpublishedReportsPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.UpdateRemarksDAO
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.publish.helper.PublishAssignmentDAO
import com.ixrodor.features.teacherDashboard.classroom.helper.UploadAssignmentDAO
import com.ixrodor.features.teacherDashboard.classroom.helper.UploadFileSignerDAO
import com.ixrodor.features.teacherDashboard.classroom.helper.UploadTeacherAssignmentPojo
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ClassroomApiService {
    /**
     * The userId argument is sent as the classId query parameter.
     */
    @GET("v2/teacher-assignment-status")
    suspend fun getTeacherAssignments(
        @Query("classId") userId: String?,
        @Query("isMobile") isMobile: Boolean
    ): Response<BaseResponse<StudentAssignmentsPojo>>

    /**
     * Retrofit substitutes subID into {id}, URL-encoding it, and passes queryString through as a
     * single query value.
     */
    @GET("v2/assignment/{id}/unpublished")
    suspend fun getUnpublishedAssignmentReport(
        @Path("id") subID: String,
        @Query("queryString") queryString: String
    ): Response<BaseResponse<List<UnpublishedReportsPojo>>>

    @GET("v2/assignment/{id}/submission-history")
    suspend fun getAssignmentSubmissionHistory(
        @Path("id") subID: String,
        @Query("userId") userId: String?,
        @Query("isMobile") isMobile: Boolean
    ): Response<BaseResponse<SubmissionHistoryPojo>>

    /**
     * Retrofit omits a query parameter whose value is null, so passing null for isSubmitted or
     * isGraded sends no such filter. pageNumber and pageSize select one page of the report.
     */
    @GET("v2/assignment/{id}")
    suspend fun getAssignmentReport(
        @Path("id") subID: String,
        @Query("IsSubmitted") isSubmitted: Boolean?,
        @Query("IsGraded") isGraded: Boolean?,
        @Query("search") search: String,
        @Query("isMobile") isMobile: Boolean,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Response<BaseResponse<TeacherAssignmentReportItem>>

    /**
     * The count comes back as the wrapper's String result, not as a number.
     */
    @GET("v2/classrooms/{classId}/report-count")
    suspend fun getAssignmentReportCount(
        @Path("classId") roomId: String,
        @Query("queryString") queryString: String
    ): Response<BaseResponse<String>>

    @PUT("v2/student-assignment-grade")
    suspend fun postAssignmentRemarks(@Body updateRemarksDAO: UpdateRemarksDAO): Response<BaseResponse<Any>>

    /**
     * The PublishAssignmentDAO goes as the request body, serialized by the Retrofit instance's
     * converter, with the assignment id in the path.
     */
    @PUT("v2/publish-assignment/{id}")
    suspend fun publishAssignmentRemarks(
        @Path("id") subID: String,
        @Body publishAssignmentDAO: PublishAssignmentDAO
    ): Response<BaseResponse<Any>>

    @POST("v2/assignment")
    suspend fun postAssignment(@Body uploadAssignmentDAO: UploadAssignmentDAO): Response<BaseResponse<Any>>

    /**
     * Creation posts to v2/assignment without an id, while an update sends the same body type with
     * the id in the path.
     */
    @PUT("v2/update-assignment/{id}")
    suspend fun updateAssignment(
        @Path("id") assignmentId: String,
        @Body uploadAssignmentDAO: UploadAssignmentDAO
    ): Response<BaseResponse<Any>>

    @DELETE("v2/assignment/{id}")
    suspend fun deleteAssignment(@Path("id") subID: String): Response<BaseResponse<Any>>

    /**
     * Both upload methods post to the same signer path and differ only in body type, and both
     * return the same list of UploadTeacherAssignmentPojo.
     */
    @POST("upload-assignment-signer")
    suspend fun uploadTeacherAssignmentFile(@Body uploadFileSignerDAO: UploadFileSignerDAO): Response<BaseResponse<List<UploadTeacherAssignmentPojo>>>

    @POST("upload-assignment-signer")
    suspend fun uploadStudentAssignmentFile(@Body studentAttachmentSignerDAO: StudentAttachmentSignerDAO): Response<BaseResponse<List<UploadTeacherAssignmentPojo>>>

    /**
     * Takes no parameters, and the grade list comes back as the wrapper's result.
     */
    @GET("v2/assignments-grade")
    suspend fun getAssignmentGrades(): Response<BaseResponse<List<AssignmentGradePojo>>>
}
