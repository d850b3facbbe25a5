/*
 * Declares the app's HTTP endpoints as suspend functions for Retrofit, which builds one
 * implementation from these annotations. Each call resolves its relative path against the client's
 * base URL, fills `{name}` segments from `@Path` arguments and appends `@Query` arguments to the
 * URL. Bodies are serialized by whatever converter the client is configured with. Most methods
 * return `Response<BaseResponse<T>>`, so error statuses come back as values that callers must
 * check with `isSuccessful` before reading a possibly null body, while transport failures are
 * thrown. The two raw `ResponseBody` downloads throw on error statuses instead. The interface also
 * extends three other service interfaces, so that one Retrofit instance serves their endpoints
 * too. The methods keep no state between calls; any order between them is set by their callers.
 */
package com.ixrodor.api

import com.google.gson.internal.LinkedTreeMap
import com.ixrodor.features.chatroom.pojo.ChatroomPojoItem
import com.ixrodor.features.dashboard.classroom.assignments.details.helper.StudentSubmissionPojo
import com.ixrodor.features.dashboard.classroom.assignments.details.history.helper.pojo.SubmissionHistoryPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadLimitPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.UserAssignmentListPojoItem
import com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.helper.pojo.StudentAttachmentSignerDAO
import com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.helper.pojo.SubmitAssignmentDAO
import com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.helper.pojo.SubmitAssignmentPojo
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomDetailPojo
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomSettingPojo
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomSubjectPojo
import com.ixrodor.features.dashboard.classroom.teacherContent.helper.pojo.ClassTeachersPojo
import com.ixrodor.features.dashboard.classroom.teacherContent.helper.pojo.TeacherContentDeleteDAO
import com.ixrodor.features.dashboard.classroom.teacherContent.helper.pojo.TeachersContentPojo
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos.ClassroomSessionDataPojo
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos.ClassroomSessionPojo
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos.SessionTokenPojo
import com.ixrodor.features.dashboard.home.helper.HomeCardResponsePojo
import com.ixrodor.features.dashboard.home.helper.UserLoungeDetailPojo
import com.ixrodor.features.dashboard.more.account.creditAndPurchase.creditHistory.helper.CreditHistoryPojo
import com.ixrodor.features.dashboard.more.account.creditAndPurchase.purchaseHistory.helper.PurchaseHistoryPojo
import com.ixrodor.features.dashboard.more.account.pushNotification.helper.pojo.NotificationSettingPojo
import com.ixrodor.features.dashboard.more.addTutorCredit.helper.AddTutorCreditsPojo
import com.ixrodor.features.dashboard.more.addTutorCredit.helper.TutorCreditsPojo
import com.ixrodor.features.dashboard.more.contactSupport.helper.SupportEmailDAO
import com.ixrodor.features.dashboard.more.editProfile.helper.GradesPojo
import com.ixrodor.features.dashboard.more.linkGuardian.helper.pojo.ChildParentsPojo
import com.ixrodor.features.dashboard.more.linkSocialAccount.helper.LinkedSocialAccountPojo
import com.ixrodor.features.dashboard.more.linkSocialAccount.helper.UnlinkSocialAccountPojo
import com.ixrodor.features.dashboard.more.manageSubscription.eBookSubscription.helper.EBookSubscriptionPojo
import com.ixrodor.features.dashboard.more.manageSubscription.ivySubscription.helper.IvySubscriptionPojo
import com.ixrodor.features.dashboard.more.notices.helper.pojo.AnnouncementConsentDAO
import com.ixrodor.features.dashboard.more.notices.helper.pojo.AnnouncementsPojo
import com.ixrodor.features.dashboard.more.paymentTransaction.helper.pojos.PaymentTransactionPojo
import com.ixrodor.features.dashboard.more.redeemCoupon.helper.pojo.RedeemCouponPojo
import com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step1.helper.pojo.TestpaperSubjectsPojoItem
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.DifficultyPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.GenerateSelfTestpaperDAO
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.GenerateTestpaperDAO
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.GenerateTestpaperPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.QuestionTypesPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SaveTestpaperPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperDeletePojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperHistoryPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperSubmissionHistoryPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperSyllabusPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperTokenDAO
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperTokenPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperUpdateDAO
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperUpdatePojo
import com.ixrodor.features.dashboard.socialGrade.helper.GradeItemPojo
import com.ixrodor.features.dashboard.subject.helper.FilterAssetPojo
import com.ixrodor.features.dashboard.subject.helper.FilterSubjectLevelPojo
import com.ixrodor.features.dashboard.subject.helper.FilterSubjectPojo
import com.ixrodor.features.dashboard.subject.helper.TeacherFilterAssetPojo
import com.ixrodor.features.dashboard.subject.ivy.helper.IvyDownloadLogPojo
import com.ixrodor.features.dashboard.subject.ivy.helper.IvyOfflineEmbedPojo
import com.ixrodor.features.dashboard.subject.ivy.helper.IvyVideoEmbedPojo
import com.ixrodor.features.dashboard.subject.ivy.report.helper.IvyReportClassPojo
import com.ixrodor.features.dashboard.subject.ivy.report.helper.IvyReportDetailPojo
import com.ixrodor.features.dashboard.subject.ivy.resource.helper.IvyResourcePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookActualHistoryPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookBookmarkPostContainerPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookDownloadLogPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookHistoryPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookHistoryPostPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookLastVisitedPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookNotePojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookNotePostContainerPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookOfflineSearchPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookRotationPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookScribbleAndRemarksPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookScribblePostContainerPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncDataPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookViewerResultPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline.EbookOfflineTableOfContentPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.GeneralSubjectPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.TeacherEBookPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.TeacherSubjectDashboardPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.helper.pojos.CompletionReportPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.helper.pojos.ReportStatPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.helper.pojos.ContinueWatchingPojo
import com.ixrodor.features.dashboard.subject.store.helper.pojos.PackagePojo
import com.ixrodor.features.dashboard.subject.store.helper.pojos.SubjectPackagePojo
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.BuyPackageSuccessPojo
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.InitializePaymentPayload
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.InitializePaymentPojo
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.SubjectPackageSubscription
import com.ixrodor.features.dashboard.taskList.todayTask.helpers.pojos.TaskSessionDataPojo
import com.ixrodor.features.dashboard.taskList.todayTask.helpers.pojos.TaskSessionPrimaryPojo
import com.ixrodor.features.forgotPassword.helper.ForgotPasswordPojo
import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.IvySearchPojo
import com.ixrodor.features.login.helper.ClassDetailPojo
import com.ixrodor.features.login.helper.LoginPojo
import com.ixrodor.features.login.helper.SocialLoginPojo
import com.ixrodor.features.parentDashboard.activity.activityEbook.activityEbookChapters.activityEbookChapterReport.helper.EbookChapterReportPojo
import com.ixrodor.features.parentDashboard.activity.activityEbook.helper.ActivityEbookPojo
import com.ixrodor.features.parentDashboard.activity.assignments.helper.ChildAssignmentData
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassPojo
import com.ixrodor.features.parentDashboard.activity.helper.pojos.DetailActivityResultPojo
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ProfileCreditDetailPojo
import com.ixrodor.features.parentDashboard.activity.helper.pojos.SessionTimingPojo
import com.ixrodor.features.parentDashboard.activity.helper.pojos.StudentSummaryPojo
import com.ixrodor.features.parentDashboard.activity.liveSessions.helper.LiveSessionData
import com.ixrodor.features.parentDashboard.activity.liveSessions.helper.LiveSessionPojo
import com.ixrodor.features.parentDashboard.activity.recentActivities.adapter.ActivityTypesPojo
import com.ixrodor.features.parentDashboard.activity.teacherHelper.pojos.StudentDetailPojo
import com.ixrodor.features.parentDashboard.linkChildAccount.helper.pojos.LinkChildAccountPojo
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.features.profile.helper.parent.ParentProfilePojo
import com.ixrodor.features.profile.helper.teacher.TeacherProfilePojo
import com.ixrodor.features.register.helper.CountryPojo
import com.ixrodor.features.register.helper.SourcePojo
import com.ixrodor.features.setPassword.helper.NewPasswordTokenPojo
import com.ixrodor.features.teacherDashboard.announcement.fullReport.helper.pojos.AnnouncementFullReportPojo
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.StopAnnouncementIdPojo
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.StopAnnouncementPojo
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementPojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.AnnouncementReceiverItemPojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.AnnouncementSubmitConsentPojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.AnnouncementSubmitGeneralPojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.AnnouncementToGroupsItemPojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.AnnouncementTypesPojoItem
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.TeacherClassesItemPojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.TeacherGradeItemPojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.submitAnnouncement.helper.AnnouncementLinkPojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.submitAnnouncement.helper.PostAnnouncementPojo
import com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.data.QuestionAnalyticsDetailApiService
import com.ixrodor.features.teacherDashboard.classroom.assignments.helper.AssignmentGradePojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.TeacherAssignmentReportItem
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.TeacherAssignmentReportPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.UnpublishedReportsPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.UpdateRemarksDAO
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.publish.helper.PublishAssignmentDAO
import com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter.helper.EbookChapterThumbnailPojo
import com.ixrodor.features.teacherDashboard.classroom.helper.AssociatedStudentsPojo
import com.ixrodor.features.teacherDashboard.classroom.helper.UploadAssignmentDAO
import com.ixrodor.features.teacherDashboard.classroom.helper.UploadFileSignerDAO
import com.ixrodor.features.teacherDashboard.classroom.helper.UploadTeacherAssignmentPojo
import com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.helper.AttendanceReportPojo
import com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.helper.Data
import com.ixrodor.features.teacherDashboard.classroom.schedule.helper.AddDetailsDAO
import com.ixrodor.features.teacherDashboard.classroom.schedule.helper.GetSessionItemPojo
import com.ixrodor.features.teacherDashboard.classroom.schedule.helper.GetSessionPojo
import com.ixrodor.features.teacherDashboard.classroom.schedule.helper.NewSessionDAO
import com.ixrodor.features.teacherDashboard.classroom.students.helper.StudentIvyListPojo
import com.ixrodor.features.teacherDashboard.classroom.teacherContents.shareContents.data.pojo.TeacherContentShareResourcesDAO
import com.ixrodor.features.teacherDashboard.classroom.teacherContents.shareContents.data.pojo.TeacherContentShareResourcesPojo
import com.ixrodor.features.teacherDashboard.home.taskList.helper.TeacherTaskAssignmentPojo
import com.ixrodor.features.teacherDashboard.resources.details.ebooks.helper.EbookDashboardPojo
import com.ixrodor.features.dashboard.more.tv.auth.login.viaQR.linkedDevice.domain.LinkDeviceDto
import com.ixrodor.features.teacherDashboard.home.taskList.helper.TeacherTaskSessionPojo
import com.ixrodor.features.teacherDashboard.home.taskList.helper.UpcomingAssignmentPojo
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.source.TeacherFullReportApiService
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source.TeacherFullReportDetailApiService
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.helper.IvyReportPojo
import com.ixrodor.features.teacherDashboard.resources.teachingResources.copy.data.ParentFolderPojoItem
import com.ixrodor.features.teacherDashboard.resources.teachingResources.copy.domain.CopyResourceDTO
import com.ixrodor.features.teacherDashboard.resources.teachingResources.share.data.ClassesPojo
import com.ixrodor.features.teacherDashboard.resources.teachingResources.share.domain.SharedClassesDTO
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolderPojo
import com.ixrodor.features.teacherDashboard.resources.teachingResources.uploadFileUrl.data.FileUrlResourceDTO
import com.ixrodor.features.teacherDashboard.resources.teachingResources.uploadFolder.domain.FolderResourceDAO
import com.ixrodor.features.timeTable.domain.entity.SessionTimeTablePojo
import com.ixrodor.features.userNotification.helper.UserNotificationPojo

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import kotlin.jvm.JvmSuppressWildcards

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

// @JvmSuppressWildcards to remove "? extends {type}" in java representation
interface ApiService : TeacherFullReportDetailApiService,
    QuestionAnalyticsDetailApiService, TeacherFullReportApiService {

    /**
     * Declares no members. Kotlin lets extension functions be declared on `ApiService.Companion`,
     * so that they can be called as `ApiService.name()` without an instance.
     */
    companion object

    /**
     * Returns the home cards as a list inside `BaseResponse`. On a non-2xx status, `body()` is
     * null, and callers read `errorBody()` instead.
     */
    @GET("homepage")
    suspend fun getHomePage(): Response<BaseResponse<List<HomeCardResponsePojo>>>


    /**
     * Uses the same `homepage` path as `getHomePage`; only the verb tells the two apart. Each map
     * becomes one object in the JSON array. Suppressing wildcards on the element type keeps its
     * Java signature free of `? extends`, which Retrofit would reject while parsing this method.
     */
    @POST("homepage")
    suspend fun updateHomePage(@Body body: List<@JvmSuppressWildcards Map<String, Any>>): Response<BaseResponse<Any>>


    /**
     * Takes no arguments, so the server decides which user's lounge to return, presumably from the
     * request's credentials.
     */
    @GET("user-lounge-detail")
    suspend fun getUserLoungeDetail(): Response<BaseResponse<UserLoungeDetailPojo>>

    /**
     * The `classId` default of null leaves the query out, so a plain `getUserAssignmentList()`
     * requests `user-assignment-list` with no filter. Passing "7" gives
     * `user-assignment-list?classId=7`.
     */
    @GET("user-assignment-list")
    suspend fun getUserAssignmentList(@Query("classId") classId: String? = null): Response<BaseResponse<List<UserAssignmentListPojoItem>>>

    /**
     * The payload is a bare string rather than an object, so the converter must accept a JSON
     * string at `BaseResponse`'s data position.
     */
    @GET("user-code")
    suspend fun getUserCode(): Response<BaseResponse<String>>

    /**
     * The capitalised path is sent exactly as written; Retrofit does not change the case of
     * relative URLs.
     */
    @GET("Sources")
    suspend fun getSources(): Response<BaseResponse<List<SourcePojo>>>


    /**
     * Credentials go in a free-form map, so the JSON field names come entirely from the caller's
     * keys. Nullable values are allowed by the map's type, and the annotation on `Any?` stops
     * Kotlin from emitting a wildcard Retrofit cannot handle.
     */
    @POST("TokenAuth/Authenticate")
    suspend fun login(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<BaseResponse<LoginPojo>>

    /**
     * Produces the same `LoginPojo` payload as `login`, so both sign-in routes feed one downstream
     * handling path. The only difference is that this one posts a typed `SocialLoginPojo`.
     */
    @POST("TokenAuth/ExternalAuthenticate")
    suspend fun externalLogin(@Body body: SocialLoginPojo): Response<BaseResponse<LoginPojo>>

    /**
     * Reuses `SocialLoginPojo` from `externalLogin` but attaches the account to the current user
     * instead of signing in. It returns no typed payload.
     */
    @POST("link-social-account")
    suspend fun linkSocialAccount(@Body body: SocialLoginPojo): Response<BaseResponse<Any>>

    /**
     * The parameter is named `fieldMap`, but the body is the typed `UnlinkSocialAccountPojo`,
     * serialized as one JSON object.
     */
    @POST("unlink-social-account")
    suspend fun unlinkSocialAccount(@Body fieldMap: UnlinkSocialAccountPojo): Response<BaseResponse<Any>>

    /**
     * Lists the social accounts currently linked, which is the state that `linkSocialAccount` and
     * `unlinkSocialAccount` change.
     */
    @GET("users/linked-social-account")
    suspend fun getLinkedSocialAccount(): Response<BaseResponse<List<LinkedSocialAccountPojo>>>

    /**
     * Fetches the notification list that `updateNotification` and `markAllNotificationAsRead`
     * later mark as seen.
     */
    @GET("UserNotifications/user-notifications")
    suspend fun getUserNotifications(): Response<BaseResponse<List<UserNotificationPojo>>>

    /**
     * Returns countries as a list of `CountryPojo`; it takes no filter, so every call requests the
     * same resource.
     */
    @GET("countries/list")
    suspend fun getCountries(): Response<BaseResponse<List<CountryPojo>>>

    @HTTP(method = "DELETE", path = "delete-user-profile", hasBody = true)
    suspend fun deleteAccount(
        @Body fieldMap: String
    ): Response<BaseResponse<Any>>


    /**
     * Starts password recovery with a caller-built map and returns `ForgotPasswordPojo`, not a
     * login payload.
     */
    @POST("forgot-password")
    suspend fun recover(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<BaseResponse<ForgotPasswordPojo>>

    /**
     * Asks the server for a fresh OTP. The response type is `LoginPojo`, the same one `verifyOTP`
     * returns.
     */
    @POST("generate-otp")
    suspend fun resendOTP(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<BaseResponse<LoginPojo>>

    /**
     * Submits the OTP with a caller-built map. A successful body is a `LoginPojo`, like the
     * password login.
     */
    @POST("authenticate-otp")
    suspend fun verifyOTP(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<BaseResponse<LoginPojo>>

    /**
     * Sends a `NewPasswordTokenPojo`. The same body type is used by the sign-up completion, token
     * resend and `checkTokenValidation` calls.
     */
    @POST("reset-password")
    suspend fun resetPassword(@Body body: NewPasswordTokenPojo): Response<BaseResponse<Any>>

    /**
     * Re-issues a student's token using the same `NewPasswordTokenPojo` body shape that
     * `completeStudentSignUp` later posts.
     */
    @POST("student/resend-new-token")
    suspend fun resendNewToken(@Body passwordTokenPojo: NewPasswordTokenPojo): Response<BaseResponse<Any>>

    /**
     * Student counterpart of `completeParentSignUp`. Both post a `NewPasswordTokenPojo` and get
     * back a `LoginPojo`.
     */
    @POST("student/complete-sign-up")
    suspend fun completeStudentSignUp(@Body passwordTokenPojo: NewPasswordTokenPojo): Response<BaseResponse<LoginPojo>>

    /**
     * Same body and response types as the student version; only the `parent/` path prefix differs.
     */
    @POST("parent/complete-sign-up")
    suspend fun completeParentSignUp(@Body passwordTokenPojo: NewPasswordTokenPojo): Response<BaseResponse<LoginPojo>>

    /**
     * Student sign-up returns a `LoginPojo`, while the parent registration calls return `Any`.
     * Only the student call hands back a login payload.
     */
    @POST("student/sign-up")
    suspend fun registerGlobalStudent(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<BaseResponse<LoginPojo>>

    /**
     * Parent registration returns untyped data, so callers can rely only on the status and not on
     * a parsed login.
     */
    @POST("parent/register")
    suspend fun registerGlobalParent(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<BaseResponse<Any>>

    /**
     * Posts to the `-new` variant of the student sign-up path with the same map body and response
     * type as `registerGlobalStudent`.
     */
    @POST("student/sign-up-new")
    suspend fun registerStudent(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<BaseResponse<LoginPojo>>

    /**
     * Posts to the `-new` variant of the parent registration path with the same map body and
     * untyped response as `registerGlobalParent`.
     */
    @POST("parent/register-new")
    suspend fun registerParent(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<BaseResponse<Any>>

    /**
     * Takes no arguments, so the statistics returned depend only on the caller's session.
     */
    @GET("Student/dashboard-reports-stat")
    suspend fun getReportStats(): Response<BaseResponse<ReportStatPojo>>

    /**
     * Returns a list; an empty list is a normal successful result rather than an error status.
     */
    @GET("students/continue-watching")
    suspend fun getContinueWatching(): Response<BaseResponse<List<ContinueWatchingPojo>>>


    @GET("subject/{subjectId}/ivy-class-detail")
    suspend fun getIvyClassDetail(

        @Path("subjectId") subjectId: String?

    ): Response<BaseResponse<List<IvyReportClassPojo>>>

    /**
     * Overload of `getIvyReport` that filters by `classId`. All three queries are non-null, so
     * each request carries `classId`, `videoId` and `isLatest`.
     */
    @GET("school/ivsReport")
    suspend fun getIvyReport(

        @Query("classId") classId: String,
        @Query("videoId") videoId: String,
        @Query("isLatest") isLatest: Boolean

    ): Response<BaseResponse<List<IvyReportPojo>>>

    /**
     * Second overload on the same path. Kotlin picks it by argument types, because its second
     * parameter is a nullable `String` and the fourth is `needCsv`. A null `subjectId` or
     * `needCsv` is simply left out of the URL.
     */
    @GET("school/ivsReport")
    suspend fun getIvyReport(
        @Query("videoId") videoId: String,
        @Query("subjectId") subjectId: String?,
        @Query("isLatest") isLatest: Boolean,
        @Query("needCsv") needCsv: Boolean?
    ): Response<BaseResponse<List<IvyReportPojo>>>


    @GET("class/{classId}/user/{userId}/average-tree")
    suspend fun getStudentAverageTree(
        @Path("userId") userId: Int?,
        @Path("classId") classId: String?
    ): Response<BaseResponse<LibraryAverageTreePojo>>


    /**
     * Both segments are nullable in the signature, but either null makes Retrofit throw. A
     * non-null `Int` or `String` is written with its `toString` form and percent-encoded.
     */
    @GET("subjects/{subjectId}/classes/{classId}/average-tree")
    suspend fun getTeacherAverageTree(
        @Path("subjectId") subjectId: String?,
        @Path("classId") classId: String?
    ): Response<BaseResponse<LibraryAverageTreePojo>>


    @GET("subjects/{subjectId}/average-tree")
    suspend fun getAverageTree(
        @Path("subjectId") subjectPageId: String
    ): Response<BaseResponse<LibraryAverageTreePojo>>


    /**
     * Non-null `subjectId`, so this path cannot hit Retrofit's null-path exception.
     */
    @GET("subjects/{subjectId}/completion-report-summary")
    suspend fun getGlobalCompletionAndMasteryReport(
        @Path("subjectId") subjectId: String
    ): Response<BaseResponse<CompletionReportPojo>>


    /**
     * Four path segments in one URL. `classId`=2, `videoId`="v", `interactionId`="i" and
     * `userId`=9 give `student/class/2/video/v/interaction/i/user/9/ivy-report`. Any null among
     * them throws.
     */
    @GET("student/class/{classId}/video/{videoId}/interaction/{interactionId}/user/{userId}/ivy-report")
    suspend fun getStudentIvyReport(

        @Path("classId") classId: Int?,
        @Path("videoId") videoId: String?,
        @Path("interactionId") interactionId: String?,
        @Path("userId") userId: Int?

    ): Response<BaseResponse<IvyReportDetailPojo>>

    /**
     * Identical shape to `getStudentIvyReport` with a `teacher/` prefix. Both decode into
     * `IvyReportDetailPojo`.
     */
    @GET("teacher/class/{classId}/video/{videoId}/interaction/{interactionId}/user/{userId}/ivy-report")
    suspend fun getTeacherIvyReport(

        @Path("classId") classId: Int?,
        @Path("videoId") videoId: String?,
        @Path("interactionId") interactionId: String?,
        @Path("userId") userId: Int?

    ): Response<BaseResponse<IvyReportDetailPojo>>

    /**
     * Uses the same `IvyReportDetailPojo` result type as the two ivy-report calls, so one screen
     * model can render both kinds of report.
     */
    @GET("teacher/class/{classId}/submission/{id}/user/{userId}/testpaper-report")
    suspend fun getCompetencyReport(
        @Path("classId") classId: String,
        @Path("id") id: String,
        @Path("userId") userId: String
    ): Response<BaseResponse<IvyReportDetailPojo>>

    /**
     * Takes no arguments and returns the user's chat rooms as a list.
     */
    @GET("getChatRoomsOfUser")
    suspend fun getChatRoomsOfUser(): Response<BaseResponse<List<ChatroomPojoItem>>>


    /**
     * Read side of `updateTeacherProfile`; both decode a `TeacherProfilePojo`.
     */
    @GET("teacherProfile")
    suspend fun getTeacherProfile(): Response<BaseResponse<TeacherProfilePojo>>

    /**
     * Returns grade items for the teacher; compare `getClassGrade`, which returns a different item
     * type.
     */
    @GET("teacher-grades")
    suspend fun getTeacherGrades(): Response<BaseResponse<List<TeacherGradeItemPojo>>>

    /**
     * The path is capitalised as written; the payload is a list of `GradeItemPojo`.
     */
    @GET("Student/class-grade")
    suspend fun getClassGrade(): Response<BaseResponse<List<GradeItemPojo>>>

    /**
     * Same path as `getResourceFilterSubjects`. This call never sends `levelId`, which matches
     * calling that method with null.
     */
    @GET("teachers-subjects/level")
    suspend fun getTeacherSubjectsLevel(): Response<BaseResponse<List<FilterSubjectPojo>>>

    @PUT("teacherProfile/update")
    suspend fun updateTeacherProfile(@Body request: Map<String, @JvmSuppressWildcards Any>?): Response<BaseResponse<TeacherProfilePojo>>

    /**
     * A map body whose values are non-null `Any`. The wildcard suppression keeps Retrofit able to
     * read the parameter type.
     */
    @POST("changeTeacherPassword")
    suspend fun changeTeacherPassword(@Body fieldMap: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponse<Any>>


    /**
     * Same `teacher-classes` path as `getTeacherChildClasses`; the two decode the response into
     * different item types.
     */
    @GET("teacher-classes")
    suspend fun getTeacherClasses(): Response<BaseResponse<List<TeacherClassesItemPojo>>>


    /**
     * Returns one `AssociatedStudentsPojo` object rather than a list.
     */
    @GET("teachers/associatedstudents")
    suspend fun getTeacherStudents(): Response<BaseResponse<AssociatedStudentsPojo>>


    /**
     * `pageNumber` and `recordPerPage` are left out of the URL when null, while `isMobile` is
     * always sent. Passing 1, 20 and true gives `pageNumber=1&recordPerPage=20&isMobile=true`.
     */
    @GET("v2/dashboard-announcements-teacher")
    suspend fun getTeacherAnnouncements(
        @Query("pageNumber") pageNumber: Int?,
        @Query("recordPerPage") recordPerPage: Int?,
        @Query("isMobile") isMobile: Boolean
    ): Response<BaseResponse<AnnouncementsPojo>>

    /**
     * Same paging parameters as the dashboard list, but it decodes into `TeacherAnnouncementPojo`.
     */
    @GET("v2/history-announcements-teacher")
    suspend fun getTeacherAnnouncementsHistory(
        @Query("pageNumber") pageNumber: Int?,
        @Query("recordPerPage") recordPerPage: Int?,
        @Query("isMobile") isMobile: Boolean
    ): Response<BaseResponse<TeacherAnnouncementPojo>>

    /**
     * Ongoing counterpart of the history call, with an identical parameter shape and result type.
     */
    @GET("v2/ongoing-announcements-teacher")
    suspend fun getTeacherAnnouncementsOngoing(
        @Query("pageNumber") pageNumber: Int?,
        @Query("recordPerPage") recordPerPage: Int?,
        @Query("isMobile") isMobile: Boolean
    ): Response<BaseResponse<TeacherAnnouncementPojo>>

    /**
     * Student view of ongoing announcements, decoded like the teacher dashboard list into
     * `AnnouncementsPojo`.
     */
    @GET("v2/ongoing-announcements-student")
    suspend fun getStudentAnnouncements(
        @Query("pageNumber") pageNumber: Int?,
        @Query("recordPerPage") recordPerPage: Int?,
        @Query("isMobile") isMobile: Boolean
    ): Response<BaseResponse<AnnouncementsPojo>>

    /**
     * `isMobile` defaults to true, so callers may omit it. A null `childUserId` throws, because it
     * is a path segment.
     */
    @GET("v2/ongoing-announcements-parent/{childUserId}")
    suspend fun getParentAnnouncements(
        @Path("childUserId") childUserId: String?,
        @Query("pageNumber") pageNumber: Int?,
        @Query("recordPerPage") recordPerPage: Int?,
        @Query("isMobile") isMobile: Boolean = true
    ): Response<BaseResponse<AnnouncementsPojo>>

    /**
     * The argument is named `messageId` but fills the `{announcementId}` segment, since binding is
     * by the annotation name.
     */
    @GET("v2/announcement-detail/{announcementId}")
    suspend fun getAnnouncementReport(
        @Path("announcementId") messageId: Int
    ): Response<BaseResponse<AnnouncementFullReportPojo>>


    /**
     * Overload that also sends `userId`. A null `userId` produces the same URL as the two-argument
     * overload below.
     */
    @GET("v2/assignment/{id}/submission-history")
    suspend fun getAssignmentSubmissionHistory(
        @Path("id") subId: String,
        @Query("userId") userId: String?,
        @Query("isMobile") isMobile: Boolean
    ): Response<BaseResponse<SubmissionHistoryPojo>>

    /**
     * Two-argument overload on the same path. Kotlin chooses it when no `userId` is passed.
     */
    @GET("v2/assignment/{id}/submission-history")
    suspend fun getAssignmentSubmissionHistory(
        @Path("id") subId: String,
        @Query("isMobile") isMobile: Boolean
    ): Response<BaseResponse<SubmissionHistoryPojo>>


    /**
     * `userId` is optional in the URL because it is a nullable query; `subId` fills the path and
     * is required.
     */
    @GET("user/student-submission/{id}")
    suspend fun getChildAssignmentDetails(
        @Path("id") subId: String,
        @Query("userId") userId: String?,
        @Query("isMobile") isMobile: Boolean
    ): Response<BaseResponse<StudentSubmissionPojo>>

    /**
     * Query order in the signature does not matter; Retrofit appends `isMobile` and then `userId`
     * in declaration order. A null `userId` is skipped.
     */
    @GET("v2/student-submission/{id}")
    suspend fun getSubmissionDetails(
        @Path("id") subId: String,
        @Query("isMobile") isMobile: Boolean,
        @Query("userId") studentUserId: String?
    ): Response<BaseResponse<StudentSubmissionPojo>>

    /**
     * `pageNumber` and `pageSize` may be null to leave paging off. The other queries are non-null
     * `String` or `Boolean` values and are always sent.
     */
    @GET("v2/user/assignment/{classId}/list")
    suspend fun getChildAssignments(
        @Path("classId") classId: String,
        @Query("studentUserId") userId: String,
        @Query("sortedBy") sortedBy: String,
        @Query("isMobile") isMobile: Boolean,
        @Query("pageNumber") pageNumber: Int?,
        @Query("pageSize") pageSize: Int?
    ): Response<BaseResponse<ChildAssignmentData>>

    /**
     * Reuses the `StudentAssignmentsPojo` result type of the assignment-status calls for a single
     * assignment's details.
     */
    @GET("assignments/details/{id}")
    suspend fun getAssignmentDetails(
        @Path("id") subId: String
    ): Response<BaseResponse<StudentAssignmentsPojo>>

    /**
     * Same path as `getResourceFilterAssets`. This variant never sends `levelId`.
     */
    @GET("user-asset-list/level")
    suspend fun getTeacherFilterAssets(): Response<BaseResponse<List<TeacherFilterAssetPojo>>>

    /**
     * With `id` = null, this sends exactly the request `getTeacherFilterAssets` sends. With "4",
     * it sends `user-asset-list/level?levelId=4`.
     */
    @GET("user-asset-list/level")
    suspend fun getResourceFilterAssets(@Query("levelId") id: String?): Response<BaseResponse<List<TeacherFilterAssetPojo>>>


    /**
     * `isStore` is always present, while a null `subjectId` or `assetId` is omitted. So
     * `getFilterLevels(null, null, true)` requests `subjects/student-subject?isStore=true`.
     */
    @GET("subjects/student-subject")
    suspend fun getFilterLevels(
        @Query("subjectId") subjectId: String?,
        @Query("assetId") assetId: String?,
        @Query("isStore") isStore: Boolean
    ): Response<BaseResponse<List<FilterSubjectLevelPojo>>>

    /**
     * A nullable `levelId` query: null drops it from the URL.
     */
    @GET("subject-level/id")
    suspend fun getResourceFilterLevels(@Query("levelId") id: String?): Response<BaseResponse<List<FilterSubjectLevelPojo>>>


    /**
     * The counterpart of `getFilterLevels`, with the levels and assets roles swapped; `isStore` is
     * again always sent.
     */
    @GET("subjects/student-asset-list")
    suspend fun getFilterAssets(
        @Query("subjectId") subjectId: String?,
        @Query("levelId") levelId: String?,
        @Query("isStore") isStore: Boolean
    ): Response<BaseResponse<List<FilterAssetPojo>>>


    /**
     * Same path as `getTeacherSubjectsLevel`, with an optional `levelId` filter.
     */
    @GET("teachers-subjects/level")
    suspend fun getResourceFilterSubjects(@Query("levelId") id: String?): Response<BaseResponse<List<FilterSubjectPojo>>>


    /**
     * Unlike `getFilterSubjects`, it takes no `isStore`, so only the two nullable filters can
     * appear.
     */
    @GET("subjects/students-country-subjects")
    suspend fun getFilterSubjectsByCountry(
        @Query("levelId") levelId: String?,
        @Query("assetId") assetId: String?
    ): Response<BaseResponse<List<FilterSubjectPojo>>>


    /**
     * Both filters are nullable and dropped when absent; `isStore` is always appended.
     */
    @GET("subjects/students-all-subjects")
    suspend fun getFilterSubjects(
        @Query("levelId") levelId: String?,
        @Query("assetId") assetId: String?,
        @Query("isStore") isStore: Boolean
    ): Response<BaseResponse<List<FilterSubjectPojo>>>


    @GET("students-general-subjects?")
    suspend fun getGeneralSubjects(
        @Query("assetId") assetId: String?,
        @Query("subjectId") subjectId: String?,
        @Query("levelId") levelId: String?
    ): Response<BaseResponse<List<GeneralSubjectPojo>>>

    /**
     * Teacher version of the general subjects list, with the same three nullable filters and the
     * same list type.
     */
    @GET("teachers-general-subjects")
    suspend fun getTeacherGeneralSubjects(
        @Query("assetId") assetId: String?,
        @Query("subjectId") subjectId: String?,
        @Query("levelId") levelId: String?
    ): Response<BaseResponse<List<GeneralSubjectPojo>>>


    /**
     * The same three filters as the general subjects calls, but it decodes one
     * `TeacherSubjectDashboardPojo` instead of a list.
     */
    @GET("teacher-subject-dashboard")
    suspend fun getTeacherSubjects(
        @Query("assetId") assetId: String?,
        @Query("subjectId") subjectId: String?,
        @Query("levelId") levelId: String?
    ): Response<BaseResponse<TeacherSubjectDashboardPojo>>


    @GET("students-subject-library?")
    suspend fun getStudentSubjects(
        @Query("assetId") assetId: String?,
        @Query("subjectId") subjectId: String?,
        @Query("levelId") levelId: String?
    ): Response<BaseResponse<List<SubjectPojo>>>


    /**
     * Student e-book list, decoded as a list of `EBookPojo`. The teacher and store calls return a
     * single `TeacherEBookPojo`.
     */
    @GET("students-eBook-library")
    suspend fun getStudentEBooks(
        @Query("assetId") assetId: String?,
        @Query("subjectId") subjectId: String?,
        @Query("levelId") levelId: String?
    ): Response<BaseResponse<List<EBookPojo>>>

    /**
     * Teacher e-book dashboard. See `getTeacherEbookDashboard`, which hits the same path with an
     * extra `classId` filter.
     */
    @GET("teacher-eBook-dashboard")
    suspend fun getTeacherEBooks(
        @Query("assetId") assetId: String?,
        @Query("subjectId") subjectId: String?,
        @Query("levelId") levelId: String?
    ): Response<BaseResponse<TeacherEBookPojo>>

    /**
     * Store prices decode into `TeacherEBookPojo`, the type used by the teacher dashboard.
     */
    @GET("eBook-price")
    suspend fun getStoreEbooks(
        @Query("assetId") assetId: String?,
        @Query("subjectId") subjectId: String?,
        @Query("levelId") levelId: String?
    ): Response<BaseResponse<TeacherEBookPojo>>


    /**
     * Lists subject packages for the store, filtered by up to three nullable queries.
     */
    @GET("student-subjects-store")
    suspend fun getStudentSubjectPackages(
        @Query("assetId") assetId: String?,
        @Query("subjectId") subjectId: String?,
        @Query("levelId") levelId: String?
    ): Response<BaseResponse<List<SubjectPackagePojo>>>


    /**
     * Same filters as `getStudentSubjectPackages`, but the item type is `PackagePojo`.
     */
    @GET("subject-package-store")
    suspend fun getStudentPackages(
        @Query("assetId") assetId: String?,
        @Query("subjectId") subjectId: String?,
        @Query("levelId") levelId: String?
    ): Response<BaseResponse<List<PackagePojo>>>


    /**
     * The `user` value becomes the first path segment and is percent-encoded, so a slash in it
     * does not add a segment. For example, "teacher" gives `teacher/end-user/global-search`.
     * Paging values are optional.
     */
    @GET("{user}/end-user/global-search")
    suspend fun getIvySearch(
        @Path("user") user: String?,
        @Query("search") searchQuery: String?,
        @Query("pageNumber") pageNumber: Int?,
        @Query("pageSize") pageSize: Int?
    ): Response<BaseResponse<IvySearchPojo>>


    @GET("v2/teacher-assignment-status")
    suspend fun getTeacherAssignments(
        @Query("classId") userId: String?,
        @Query("isMobile") isMobile: Boolean
    ): Response<BaseResponse<StudentAssignmentsPojo>>

    /**
     * `studentUserId` is nullable and left out when null. `isMobile` is always sent.
     */
    @GET("v2/student-assignment-status")
    suspend fun getStudentAssignments(
        @Query("classId") classId: String?,
        @Query("isMobile") isMobile: Boolean,
        @Query("studentUserId") id: String?
    ): Response<BaseResponse<StudentAssignmentsPojo>>

    /**
     * All three values map to same-named queries; a null `userId` or `queryString` is omitted.
     */
    @GET("user/assignment")
    suspend fun getParentChildAssignments(
        @Query("userId") userId: String?,
        @Query("queryString") queryString: String?,
        @Query("isMobile") isMobile: Boolean
    ): Response<BaseResponse<StudentAssignmentsPojo>>

    /**
     * Takes no arguments and returns grade options as a list.
     */
    @GET("v2/assignments-grade")
    suspend fun getAssignmentGrades(): Response<BaseResponse<List<AssignmentGradePojo>>>


    /**
     * First `getAssignmentReport` overload, with explicit filters. Null `isSubmitted` or
     * `isGraded` drops `IsSubmitted` or `IsGraded` from the URL, while search and paging are
     * always sent.
     */
    @GET("v2/assignment/{id}")
    suspend fun getAssignmentReport(
        @Path("id") subId: String,
        @Query("IsSubmitted") isSubmitted: Boolean?,
        @Query("IsGraded") isGraded: Boolean?,
        @Query("search") search: String,
        @Query("isMobile") isMobile: Boolean,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Response<BaseResponse<TeacherAssignmentReportItem>>

    /**
     * Overload on the same path that passes filters as one `queryString` value and decodes a
     * different payload type. Kotlin picks it by its four-argument signature.
     */
    @GET("v2/assignment/{id}")
    suspend fun getAssignmentReport(
        @Path("id") subId: String,
        @Query("queryString") queryString: String,
        @Query("search") search: String,
        @Query("isMobile") isMobile: Boolean
    ): Response<BaseResponse<TeacherAssignmentReportPojo>>

    /**
     * DELETE on the path that the two `getAssignmentReport` overloads read with GET.
     */
    @DELETE("v2/assignment/{id}")
    suspend fun deleteAssignment(
        @Path("id") subId: String
    ): Response<BaseResponse<Any>>


    /**
     * Both ids are non-null `Int` values, so both queries are always present.
     */
    @GET("user/classroom-details")
    suspend fun getParentClassroomDetail(
        @Query("subjectId") subjectId: Int,
        @Query("userId") userId: Int
    ): Response<BaseResponse<List<ClassroomDetailPojo>>>

    /**
     * Subject-scoped class details for the current user; the parent version passes the subject and
     * user as queries instead.
     */
    @GET("subject/{subjectId}/class-detail")
    suspend fun getClassroomDetail(
        @Path("subjectId") subjectId: Int
    ): Response<BaseResponse<List<ClassroomDetailPojo>>>


    /**
     * Parent view keyed by `userId`; `getClassroomSubjects` takes no user and relies on the
     * session.
     */
    @GET("user/classroom-subjects")
    suspend fun getParentClassroomSubjects(
        @Query("userId") userId: Int
    ): Response<BaseResponse<List<ClassroomSubjectPojo>>>

    /**
     * The session's own subjects, in the same item type as the parent call.
     */
    @GET("classroom-subjects")
    suspend fun getClassroomSubjects(): Response<BaseResponse<List<ClassroomSubjectPojo>>>


    /**
     * Takes no arguments and returns one settings object.
     */
    @GET("classrooms/setting")
    suspend fun getClassroomSetting(): Response<BaseResponse<ClassroomSettingPojo>>


    /**
     * Read side of `updateProfile`; both decode a `StudentProfilePojo`.
     */
    @GET("students/profile")
    suspend fun getStudentProfile(): Response<BaseResponse<StudentProfilePojo>>

    /**
     * The nullable body type does not make an empty request possible: a null map makes Retrofit
     * throw before sending.
     */
    @PUT("students/profile")
    suspend fun updateProfile(@Body request: Map<String, @JvmSuppressWildcards Any?>?): Response<BaseResponse<StudentProfilePojo>>

    /**
     * Unlike the other password-change calls, this one returns a `LoginPojo`.
     */
    @POST("update/password")
    suspend fun updatePassword(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<BaseResponse<LoginPojo>>

    /**
     * Student password change, posting a non-null map.
     */
    @POST("students/password")
    suspend fun changeStudentPassword(@Body fieldMap: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponse<Any>>

    /**
     * Generic password change, with the same body shape as the student and teacher variants.
     */
    @POST("change-password")
    suspend fun changePassword(@Body fieldMap: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponse<Any>>

    /**
     * Returns the grade list used in profile editing, as `GradesPojo` items.
     */
    @GET("grades")
    suspend fun getStudentGrades(): Response<BaseResponse<List<GradesPojo>>>


    /**
     * Read side of `updateParentProfile`.
     */
    @GET("parent/profile")
    suspend fun getParentProfile(): Response<BaseResponse<ParentProfilePojo>>

    /**
     * PUT on the same path `getParentProfile` reads. It returns untyped data, unlike the student
     * update, which returns the profile.
     */
    @PUT("parent/profile")
    suspend fun updateParentProfile(@Body request: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponse<Any>>


    /**
     * Returns the folder items that callers choose among before `copyParentFolder`.
     */
    @GET("content/getParentFolder")
    suspend fun getParentFolder(): Response<BaseResponse<List<ParentFolderPojoItem>>>


    /**
     * Returns the student's classes as `ChildClassPojo`, the item type shared with
     * `getChildClasses` and `getAssignedClasses`.
     */
    @GET("v2/student/class")
    suspend fun getStudentClasses(): Response<BaseResponse<List<ChildClassPojo>>>


    /**
     * The result is a bare string rather than an object.
     */
    @POST("generate-change-email-token")
    suspend fun updateEmail(@Body body: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponse<String>>


    /**
     * Read side of `updateNotificationSetting`.
     */
    @GET("notification/setting")
    suspend fun getNotificationSetting(): Response<BaseResponse<NotificationSettingPojo>>

    /**
     * Sent with PATCH; the nullable map values are allowed through the wildcard-free signature.
     */
    @PATCH("update/notification/setting")
    suspend fun updateNotificationSetting(@Body request: Map<String, @JvmSuppressWildcards Any?>): Response<BaseResponse<Any>>


    /**
     * The notification id fills `{id}`, and the updated notification comes back in the body.
     */
    @PUT("UserNotifications/user-notifications/{id}/seen")
    suspend fun updateNotification(@Path("id") id: String): Response<BaseResponse<UserNotificationPojo>>

    /**
     * PUT with no parameters and no body; Retrofit sends an empty request body for it.
     */
    @PUT("UserNotifications/user-notifications/seen")
    suspend fun markAllNotificationAsRead(): Response<BaseResponse<Any>>


    /**
     * Any of the three paging and sort values may be null and is then omitted, so a call with all
     * nulls fetches the unparameterised list.
     */
    @GET("payment-history-status")
    suspend fun getPaymentTransactions(
        @Query("pageSize") pageSize: Int?,
        @Query("pageNumber") pageNumber: Int?,
        @Query("ascendingOrder") ascendingOrder: Boolean?
    ): Response<BaseResponse<PaymentTransactionPojo>>


    @POST("rootUser")
    suspend fun postRootUser(): Response<BaseResponse<Any>>

    /**
     * Another bodyless POST, returning untyped data.
     */
    @POST("Student/subject-sync")
    suspend fun postSubjectSync(): Response<BaseResponse<Any>>


    /**
     * The user id is a path segment and must not be null. Both dates are required queries whose
     * format is left to the caller.
     */
    @GET("intel/{userId}/profile-credit-details")
    suspend fun getProfileCredit(
        @Path("userId") userId: Int?,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): Response<BaseResponse<ProfileCreditDetailPojo>>


    /**
     * Takes no arguments and returns a list of purchases.
     */
    @GET("students/purchase-history")
    suspend fun getPurchaseHistory(): Response<BaseResponse<List<PurchaseHistoryPojo>>>


    /**
     * Same shape as the purchase history, with `CreditHistoryPojo` items.
     */
    @GET("students/credit-history")
    suspend fun getCreditHistory(): Response<BaseResponse<List<CreditHistoryPojo>>>


    /**
     * Lists the credit packages that `addTutorCredits` then buys.
     */
    @GET("tutor-credit/package")
    suspend fun getTutorCredits(): Response<BaseResponse<List<TutorCreditsPojo>>>

    /**
     * Reuses `SubjectPackageSubscription`, the body type of `subjectPackageSubscription`. A null
     * body throws inside Retrofit even though the type allows it.
     */
    @POST("students/add-tutor-credit")
    suspend fun addTutorCredits(@Body body: SubjectPackageSubscription?): Response<BaseResponse<AddTutorCreditsPojo>>


    /**
     * Posts a caller-built map to `apply-code`; the linked child's data comes back as
     * `LinkChildAccountPojo`.
     */
    @POST("apply-code")
    suspend fun linkChildAccount(@Body body: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponse<LinkChildAccountPojo>>


    /**
     * Lists parents of the current user; `removeParent` takes one of their user ids.
     */
    @GET("child-parents")
    suspend fun getChildParents(): Response<BaseResponse<List<ChildParentsPojo>>>

    /**
     * DELETE with a nullable `userId` query. A null drops the query, so the request then names no
     * user.
     */
    @DELETE("remove-parent")
    suspend fun removeParent(@Query("userId") userId: Int?): Response<BaseResponse<Any>>


    /**
     * Takes no arguments; e-book subscriptions come back as a list.
     */
    @GET("readers/subscriptions")
    suspend fun getEbookSubscriptions(): Response<BaseResponse<List<EBookSubscriptionPojo>>>


    /**
     * Lists the subscriptions from `students/subscriptions` as `IvySubscriptionPojo` items.
     */
    @GET("students/subscriptions")
    suspend fun getIvySubscriptions(): Response<BaseResponse<List<IvySubscriptionPojo>>>


    /**
     * Lists selectable announcement receivers.
     */
    @GET("announcement-receiver")
    suspend fun getAnnouncementReceivers(): Response<BaseResponse<List<AnnouncementReceiverItemPojo>>>

    /**
     * Lists groups an announcement can target.
     */
    @GET("announcement-to-groups")
    suspend fun getAnnouncementToGroups(): Response<BaseResponse<List<AnnouncementToGroupsItemPojo>>>

    @Multipart
    @POST("announcement-file")
    suspend fun submitAnnouncementAttachment(@Part file: MultipartBody.Part): Response<BaseResponse<AnnouncementLinkPojo>>

    /**
     * The response is an untyped `HashMap`, so callers read its entries by key.
     */
    @POST("submit-announcement-consent")
    suspend fun submitAnnouncementConsent(@Body body: AnnouncementConsentDAO): Response<BaseResponse<HashMap<String, Any>>>

    /**
     * Parent counterpart with an identical body and result type.
     */
    @POST("submit-announcement-consent-parent")
    suspend fun submitAnnouncementConsentParent(@Body body: AnnouncementConsentDAO): Response<BaseResponse<HashMap<String, Any>>>

    /**
     * Single unnamed multipart part; the upload result is a bare string.
     */
    @Multipart
    @POST("images")
    suspend fun uploadImage(@Part file: MultipartBody.Part): Response<BaseResponse<String>>

    /**
     * Posts a `UploadFileSignerDAO` to `upload-assignment-signer` and returns a list of
     * `UploadTeacherAssignmentPojo`. Three other methods here use the same path.
     */
    @POST("upload-assignment-signer")
    suspend fun uploadTeacherAssignmentFile(@Body body: UploadFileSignerDAO): Response<BaseResponse<List<UploadTeacherAssignmentPojo>>>

    /**
     * Same body and result types as `uploadTeacherAssignmentFile`, but sent to the
     * session-attachment path.
     */
    @POST("upload-session-attachment-signer")
    suspend fun uploadTeacherSessionFile(@Body body: UploadFileSignerDAO): Response<BaseResponse<List<UploadTeacherAssignmentPojo>>>

    /**
     * Same path as the teacher upload, but with a `StudentAttachmentSignerDAO` body.
     */
    @POST("upload-assignment-signer")
    suspend fun uploadStudentAssignmentFile(@Body body: StudentAttachmentSignerDAO): Response<BaseResponse<List<UploadTeacherAssignmentPojo>>>

    /**
     * Sends exactly what `uploadStudentAssignmentFile` sends: same path, body type and result.
     */
    @POST("upload-assignment-signer")
    suspend fun uploadTeacherRemarksFile(@Body body: StudentAttachmentSignerDAO): Response<BaseResponse<List<UploadTeacherAssignmentPojo>>>

    /**
     * Multipart POST to the signer path used by the JSON calls above. The response here is a bare
     * string rather than a list.
     */
    @Multipart
    @POST("upload-assignment-signer")
    suspend fun uploadAssignmentFile(@Part file: MultipartBody.Part): Response<BaseResponse<String>>

    /**
     * Both announcement submissions return a list of `PostAnnouncementPojo`.
     */
    @POST("v2/announcement-consent")
    suspend fun submitConsentAnnouncement(@Body body: AnnouncementSubmitConsentPojo): Response<BaseResponse<List<PostAnnouncementPojo>>>

    /**
     * Create call; `updateGeneralAnnouncement` PUTs the same body type to the same path.
     */
    @POST("v2/announcement-general")
    suspend fun submitGeneralAnnouncement(@Body body: AnnouncementSubmitGeneralPojo): Response<BaseResponse<List<PostAnnouncementPojo>>>

    /**
     * PUT on the path `submitGeneralAnnouncement` POSTs to.
     */
    @PUT("v2/announcement-general")
    suspend fun updateGeneralAnnouncement(@Body body: AnnouncementSubmitGeneralPojo): Response<BaseResponse<List<PostAnnouncementPojo>>>

    /**
     * The announcement to stop is identified inside the `StopAnnouncementIdPojo` body, not in the
     * URL.
     */
    @PUT("stop-announcement")
    suspend fun stopAnnouncement(@Body body: StopAnnouncementIdPojo): Response<BaseResponse<StopAnnouncementPojo>>


    /**
     * The payload is Gson's `LinkedTreeMap` of string to string, so callers look up values by key.
     * A null `resourceId` or `classIds` is left out.
     */
    @GET("users/content/generate-link")
    suspend fun getResourcesAccess(
        @Query("resourceId") resourceId: Int?,
        @Query("classId") classIds: Int?
    ): Response<BaseResponse<LinkedTreeMap<String, String>>>


    /**
     * A null `id` throws, because it fills a path segment.
     */
    @GET("content/{id}/class")
    suspend fun getResourcesClasses(@Path("id") id: Int?): Response<BaseResponse<List<ClassesPojo>>>

    /**
     * Despite the `get` prefix, this POSTs a `SharedClassesDTO` body.
     */
    @POST("users/sharecontentToClasses")
    suspend fun getShareResourcesClasses(@Body body: SharedClassesDTO): Response<BaseResponse<Any>>


    /**
     * `postAssignment` overload taking `SubmitAssignmentDAO`; it PUTs to the student submission
     * path.
     */
    @PUT("v2/student-assignment-submission")
    suspend fun postAssignment(@Body body: SubmitAssignmentDAO): Response<BaseResponse<SubmitAssignmentPojo>>

    /**
     * Same method name, different body type. Kotlin dispatches on the argument type, and this
     * version POSTs to `v2/assignment`.
     */
    @POST("v2/assignment")
    suspend fun postAssignment(@Body body: UploadAssignmentDAO): Response<BaseResponse<Any>>

    /**
     * Sends the same `UploadAssignmentDAO` shape as the create call, plus the assignment id in the
     * path.
     */
    @PUT("v2/update-assignment/{id}")
    suspend fun updateAssignment(
        @Path("id") assignmentId: String,
        @Body body: UploadAssignmentDAO
    ): Response<BaseResponse<Any>>


    /**
     * `postAssignmentRemarks` overload with an id in the path.
     */
    @PUT("update-student-assignment/{id}")
    suspend fun postAssignmentRemarks(
        @Path("id") subId: String,
        @Body body: UpdateRemarksDAO
    ): Response<BaseResponse<Any>>

    /**
     * Overload with no path id, targeting the v2 grade endpoint with the same `UpdateRemarksDAO`
     * body.
     */
    @PUT("v2/student-assignment-grade")
    suspend fun postAssignmentRemarks(@Body body: UpdateRemarksDAO): Response<BaseResponse<Any>>


    /**
     * The response body is typed as the same `NewSessionDAO` that was posted.
     */
    @POST("classrooms")
    suspend fun postSession(@Body scheduleSessionDAO: NewSessionDAO): Response<BaseResponse<NewSessionDAO>>

    /**
     * Same body and result types as `postSession`, sent to the in-class path.
     */
    @POST("in-class-session")
    suspend fun postInClassSession(@Body scheduleSessionDAO: NewSessionDAO): Response<BaseResponse<NewSessionDAO>>

    /**
     * The room id fills `{roomId}` and is percent-encoded.
     */
    @GET("classrooms/{roomId}")
    suspend fun getSession(@Path("roomId") roomId: String): Response<BaseResponse<GetSessionPojo>>

    /**
     * Both ids go in the path and `roomId` is a query. Values "1", "2" and "3" give
     * `in-class-session/1/2?roomId=3`.
     */
    @GET("in-class-session/{classId}/{sessionId}")
    suspend fun getInClassSession(
        @Path("classId") classId: String,
        @Path("sessionId") sessionId: String,
        @Query("roomId") roomId: String
    ): Response<BaseResponse<ArrayList<GetSessionItemPojo>>>


    /**
     * Shares its name and path with the other `updateSession`; the two differ only in parameter
     * order. Kotlin picks one by argument order, and either call sends the same request.
     */
    @PUT("classrooms/{roomId}")
    suspend fun updateSession(@Body dao: NewSessionDAO, @Path("roomId") roomId: String): Response<BaseResponse<Any>>

    /**
     * Same body type as `updateSession`, sent to the `-single` path.
     */
    @PUT("in-class-session-single/{roomId}")
    suspend fun updateSessionSingle(@Path("roomId") roomId: String, @Body dao: NewSessionDAO): Response<BaseResponse<Any>>

    /**
     * Second `updateSession` overload, with the room id first; the request is identical to the one
     * above.
     */
    @PUT("classrooms/{roomId}")
    suspend fun updateSession(@Path("roomId") roomId: String, @Body dao: NewSessionDAO): Response<BaseResponse<Any>>

    /**
     * Same parameters as `updateSessionSingle`, sent to the `-this` path.
     */
    @PUT("in-class-session-this/{roomId}")
    suspend fun updateSessionThis(@Path("roomId") roomId: String, @Body dao: NewSessionDAO): Response<BaseResponse<Any>>

    /**
     * Sends an `AddDetailsDAO` body rather than a session body, to a path keyed by the room id.
     */
    @PUT("add-details/{roomId}")
    suspend fun addSessionDetails(@Path("roomId") roomId: String, @Body dao: AddDetailsDAO): Response<BaseResponse<Any>>


    /**
     * A null `today` leaves the query off. `true` or `false` sends `today=true` or `today=false`.
     */
    @GET("classrooms/upcoming-session")
    suspend fun getUpcomingSessions(
        @Query("today") today: Boolean?
    ): Response<BaseResponse<TaskSessionPrimaryPojo>>


    /**
     * Takes no arguments and returns the teacher's in-class task list.
     */
    @GET("in-class-session-teacher-task-list")
    suspend fun getInClassTeacherTask(): Response<BaseResponse<TeacherTaskSessionPojo>>

    /**
     * Paging values are optional; with both null, the URL has no query string.
     */
    @GET("v2/teacher-task-list")
    suspend fun getTeacherTask(
        @Query("pageNumber") pageNumber: Int?,
        @Query("pageSize") pageSize: Int?
    ): Response<BaseResponse<TeacherTaskAssignmentPojo>>

    /**
     * The parameters are named `page` and `take`, but they are sent as `pageNumber` and
     * `pageSize`.
     */
    @GET("v2/student-task-dashboard")
    suspend fun getStudentTasks(
        @Query("pageNumber") page: Int?,
        @Query("pageSize") take: Int?
    ): Response<BaseResponse<TeacherTaskAssignmentPojo>>

    /**
     * Same paging mapping as `getStudentTasks`, sent to `v2/student-task`.
     */
    @GET("v2/student-task")
    suspend fun getStudentTasksUpcoming(
        @Query("pageNumber") page: Int?,
        @Query("pageSize") take: Int?
    ): Response<BaseResponse<TeacherTaskAssignmentPojo>>

    /**
     * Same path as `getStudentTasks`, with an extra `studentUserId` query. With a null
     * `studentId`, the URL equals the `getStudentTasks` one.
     */
    @GET("v2/student-task-dashboard")
    suspend fun getParentStudentTasks(
        @Query("studentUserId") studentId: Int?,
        @Query("pageNumber") page: Int?,
        @Query("pageSize") take: Int?
    ): Response<BaseResponse<TeacherTaskAssignmentPojo>>

    /**
     * Same path as `getStudentTasksUpcoming`; the student is passed as `userId` here rather than
     * `studentUserId`.
     */
    @GET("v2/student-task")
    suspend fun getParentStudentTasksUpcoming(
        @Query("userId") studentId: Int?,
        @Query("pageNumber") page: Int?,
        @Query("pageSize") take: Int?
    ): Response<BaseResponse<TeacherTaskAssignmentPojo>>


    /**
     * Defaults send `today=false&pageNumber=1&pageSize=10000`, and the remaining null defaults are
     * omitted. So `getUpcomingInClassSessions(userId = 5)` adds only `userId=5` to those three.
     */
    @GET("in-class-session/upcoming-session")
    suspend fun getUpcomingInClassSessions(
        @Query("today") today: Boolean? = false,
        @Query("pageNumber") pageNumber: Int? = 1,
        @Query("pageSize") pageSize: Int? = 10000,
        @Query("userId") userId: Int?,
        @Query("all") all: Boolean? = null,
        @Query("classId") classId: Int? = null,
        @Query("searchDate") searchDate: String? = null,
        @Query("type") type: String? = null,
    ): Response<BaseResponse<List<TaskSessionDataPojo>>>

    /**
     * Nine optional filters, each left out of the URL when null.
     */
    @GET("v2/teacher-upcoming-assignments")
    suspend fun getTeacherUpcomingAssignment(
        @Query("pageNumber") pageNumber: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("all") all: Boolean?,
        @Query("isToday") isToday: Boolean?,
        @Query("classId") classId: Int?,
        @Query("submissionStatus") submissionStatus: String?,
        @Query("searchDate") searchDate: String?,
        @Query("type") type: String?,
        @Query("userId") userId: Int?,
    ): Response<BaseResponse<UpcomingAssignmentPojo>>

    /**
     * Takes the teacher call's nine filters but targets `v2/student-task`, the path of
     * `getStudentTasksUpcoming`.
     */
    @GET("v2/student-task")
    suspend fun getStudentUpcomingAssignment(
        @Query("pageNumber") pageNumber: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("all") all: Boolean?,
        @Query("isToday") isToday: Boolean?,
        @Query("classId") classId: Int?,
        @Query("submissionStatus") submissionStatus: String?,
        @Query("searchDate") searchDate: String?,
        @Query("type") type: String?,
        @Query("userId") userId: Int?,
    ): Response<BaseResponse<UpcomingAssignmentPojo>>


    /**
     * `copyType` picks the segment after `content/`, so "copy" posts to `content/copy`. A null
     * there throws, while a null `culture` is omitted and a null body throws.
     */
    @POST("content/{copyType}")
    suspend fun copyParentFolder(
        @Path("copyType") copyType: String?,
        @Query("culture") culture: String?,
        @Body copyDTO: CopyResourceDTO?
    ): Response<BaseResponse<Any>>


    /**
     * Same `content/{segment}` scheme as `copyParentFolder`, with a folder body.
     */
    @POST("content/{uploadType}")
    suspend fun createResourcesFolder(
        @Path("uploadType") uploadType: String?,
        @Query("culture") culture: String?,
        @Body folderDTO: FolderResourceDAO?

    ): Response<BaseResponse<Any>>


    /**
     * The PUT path is shared with `getEditFileName` and `getEditLinkName`; only the body type
     * differs.
     */
    @PUT("content/{uploadType}/{id}")
    suspend fun getEditFolderName(
        @Path("uploadType") uploadType: String?,
        @Path("id") id: Int?,
        @Query("culture") culture: String?,
        @Body folderDTO: FolderResourceDAO?
    ): Response<BaseResponse<Any>>

    /**
     * Same path as the folder rename, with a `FileUrlResourceDTO` body.
     */
    @PUT("content/{uploadType}/{id}")
    suspend fun getEditFileName(
        @Path("uploadType") uploadType: String?,
        @Path("id") id: Int?,
        @Query("culture") culture: String?,
        @Body editFileDTO: FileUrlResourceDTO?
    ): Response<BaseResponse<Any>>

    /**
     * Sends exactly the request shape of `getEditFileName`; only the parameter name differs.
     */
    @PUT("content/{uploadType}/{id}")
    suspend fun getEditLinkName(
        @Path("uploadType") uploadType: String?,
        @Path("id") id: Int?,
        @Query("culture") culture: String?,
        @Body linkDTO: FileUrlResourceDTO?
    ): Response<BaseResponse<Any>>


    /**
     * The parameter is `src`, but the query name is `source`, and it is always sent. Null
     * `viewMode` or `classId` values are dropped.
     */
    @GET("videos/{videoId}/embedV2")
    suspend fun getEmbedURL(
        @Path("videoId") videoId: String,
        @Query("viewMode") viewMode: String?,
        @Query("classId") classId: String?,
        @Query("source") src: String
    ): Response<BaseResponse<IvyVideoEmbedPojo>>

    /**
     * The offline embed request travels in the body, and the result type matches `getEmbedURL`.
     */
    @POST("videos/get-embed-for-offline")
    suspend fun getEmbedURLForOffline(@Body body: IvyOfflineEmbedPojo): Response<BaseResponse<IvyVideoEmbedPojo>>


    /**
     * `status` is a non-null `Int`, so it is always sent, along with `classId`.
     */
    @GET("attendance-by-status/{roomId}")
    suspend fun getAttendanceStatusReport(
        @Path("roomId") roomId: String,
        @Query("status") status: Int,
        @Query("classId") classId: String

    ): Response<BaseResponse<Data>>


    /**
     * Buys a package with a `SubjectPackageSubscription` body and returns the purchase result.
     */
    @POST("subject-package-subscription")
    suspend fun subjectPackageSubscription(@Body body: SubjectPackageSubscription): Response<BaseResponse<BuyPackageSuccessPojo>>


    @POST
    suspend fun initPayment(@Url url: String, @Body body: InitializePaymentPayload): Response<BaseResponse<InitializePaymentPojo>>


    /**
     * A map body whose `Any` values are non-null.
     */
    @POST("apply-coupon")
    suspend fun redeemCoupon(@Body body: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponse<RedeemCouponPojo>>


    /**
     * The page size is fixed at 200 in the path, so callers cannot change it. Retrofit appends
     * nothing else, giving `books/chapters/{id}/page-thumbnails?perPage=200`.
     */
    @GET("books/chapters/{id}/page-thumbnails?perPage=200")
    suspend fun getChapterThumbnail(@Path("id") id: String?): Response<BaseResponse<EbookChapterThumbnailPojo>>


    /**
     * The class id fills the path; the teachers come back as a list.
     */
    @GET("classes/{classId}/teachers")
    suspend fun getTeachersInClass(@Path("classId") classId: String): Response<BaseResponse<List<ClassTeachersPojo>>>

    /**
     * Adds a `{studentId}` segment to the class-teachers path.
     */
    @GET("classes/{classId}/teachers/{studentId}")
    suspend fun getParentTeachersInClass(@Path("classId") classId: String, @Path("studentId") studentId: String): Response<BaseResponse<List<ClassTeachersPojo>>>


    /**
     * Six optional filters, each omitted when null. Passing only `classId`=3 gives
     * `users/content?classId=3`.
     */
    @GET("users/content")
    suspend fun getTeachersContent(
        @Query("userId") userId: Int?,
        @Query("classId") classId: Int?,
        @Query("teacherId") teacherId: Int?,
        @Query("folderParentId") folderParentId: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("pageNumber") pageNumber: Int?

    ): Response<BaseResponse<TeachersContentPojo>>

    /**
     * Same path and parameters as `getTeachersContent` in a different order. It decodes the
     * response as `TeacherContentShareResourcesPojo` instead.
     */
    @GET("users/content")
    suspend fun getTeachersContentSharedResources(
        @Query("teacherId") teacherId: Int?,
        @Query("classId") classId: Int?,
        @Query("userId") userId: Int?,
        @Query("folderParentId") folderParentId: Int?,
        @Query("pageNumber") pageNumber: Int?,
        @Query("pageSize") pageSize: Int?

    ): Response<BaseResponse<TeacherContentShareResourcesPojo>>

    @HTTP(hasBody = true, method = "DELETE", path = "users/classContent")
    suspend fun setDeletedTeachersContent(@Body deleteContent: TeacherContentDeleteDAO): Response<BaseResponse<Any>>


    /**
     * The only filter is an optional `resourceType` query.
     */
    @GET("content/")
    suspend fun getTeacherShareResources(@Query("resourceType") resourceType: String?): Response<BaseResponse<TeacherContentShareResourcesPojo>>

    /**
     * A null body throws in Retrofit, even though the type allows it.
     */
    @POST("users/classContent")
    suspend fun teacherContentShareResources(@Body body: TeacherContentShareResourcesDAO?): Response<BaseResponse<Any>>

    /**
     * The single argument fills the `{sessionId}` segment and must be non-null.
     */
    @GET("v2/session/{sessionId}/Authorization")
    suspend fun getSessionToken(
        @Path("sessionId") classId: String,
    ): Response<BaseResponse<SessionTokenPojo>>

    /**
     * POST with no body, so Retrofit sends an empty body. Both dates are required queries.
     */
    @POST("reporting/{userId}/session-timing")
    suspend fun getSessionTiming(
        @Path("userId") userId: Int?,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): Response<BaseResponse<SessionTimingPojo>>


    /**
     * No parameters; the limits come back as one object.
     */
    @GET("file-upload-limit")
    suspend fun getFileUploadLimits(
    ): Response<BaseResponse<FileUploadLimitPojo>>


    /**
     * Sends a `NewPasswordTokenPojo` to check it; the caller reads only the status and the untyped
     * body.
     */
    @POST("check-token-validation")
    suspend fun checkTokenValidation(@Body body: NewPasswordTokenPojo): Response<BaseResponse<Any>>


    /**
     * Every filter is nullable and dropped when null, so the bare call requests `content`.
     */
    @GET("content")
    suspend fun getTeachingResources(
        @Query("pageNumber") pageNumber: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("search") searchQuery: String?,
        @Query("folderParentId") folderParentId: Int?,
        @Query("resourceType") resourceType: String?): Response<BaseResponse<ResourcesFolderPojo>>

    @HTTP(hasBody = true, method = "DELETE", path = "content/{uploadType}/{id}")
    suspend fun getDeleteTeachingResource(
        @Path("uploadType") uploadType: String?,
        @Path("id") id: Int?,
        @Query("culture") culture: String?
    ): Response<BaseResponse<String>>


    /**
     * A bodyless POST whose inputs are all optional queries, such as `fromOrderId`=2 and
     * `toOrderId`=5.
     */
    @POST("content/SequencingUserContent")
    suspend fun getSortingTeachingResources(
        @Query("fromOrderId") fromOrderId: Int?,
        @Query("toOrderId") toOrderId: Int?,
        @Query("folderParentId") folderParentId: Int?,
        @Query("resourceType") resourceType: String?): Response<BaseResponse<Any>>


    /**
     * Named parts go out as form fields such as `DisplayName` and `ParentId`, and the unnamed part
     * is the file. Retrofit skips a null part, so any of them may be left out. A null `uploadType`
     * still throws.
     */
    @Multipart
    @POST("content/{uploadType}")
    suspend fun uploadResourceFile(
        @Path("uploadType") uploadType: String?,
        @Query("culture") culture: String?,
        @Part("DisplayName") displayName: RequestBody?,
        @Part("Order") order: RequestBody?,
        @Part file: MultipartBody.Part?,
        @Part("ParentId") parentId: RequestBody?,
        @Part("resourceType") resourceType: RequestBody?): Response<BaseResponse<Any>>


    /**
     * JSON counterpart of `uploadResourceFile` on the same `content/{uploadType}` path.
     */
    @POST("content/{uploadType}")
    suspend fun uploadResourcesUrl(
        @Path("uploadType") uploadType: String?,
        @Query("culture") culture: String?,
        @Body body: FileUrlResourceDTO?): Response<BaseResponse<Any>>


    /**
     * GET form of the attendance toggle. `toggleAttendancePatch` hits the same path and query with
     * PATCH.
     */
    @GET("classrooms/{userId}/attendance-toggle/{timeId}")
    suspend fun toggleAttendance(
        @Path("userId") userId: String,
        @Path("timeId") timeId: String,
        @Query("statusId") statusId: Int
    ): Response<BaseResponse<String>>

    @PATCH("classrooms/{userId}/attendance-toggle/{timeId}")
    suspend fun toggleAttendancePatch(
        @Path("userId") userId: String,
        @Path("timeId") timeId: String,
        @Query("statusId") statusId: Int
    ): Response<BaseResponse<String>>

    /**
     * Both path values are nullable in the signature, but a null in either throws before sending.
     */
    @GET("session/{classId}/{roomId}/attendance-report-status")
    suspend fun getAttendanceReport(
        @Path("classId") classId: String?,
        @Path("roomId") roomId: String?,
        @Query("statusId") status: Int

    ): Response<BaseResponse<AttendanceReportPojo>>

    @GET("assignment/{classId}/{id}/{assignmentTitle}/download")
    suspend fun getClosedAssignmentReport(
        @Path("classId") classId: String,
        @Path("id") id: String,
        @Path("assignmentTitle") assignmentTitle: String,
        @Query("timezone") `timezone`: String,
        @Query("download_csv") isSubmitted: Boolean,
        @Query("download_submission") isGraded: Boolean
    ): Response<BaseResponse<String>>

    /**
     * All values are required and non-null. Three dated queries follow the class id in the path.
     */
    @GET("v2/classrooms/{classId}/report-count")
    suspend fun getAssignmentReportCount(
        @Path("classId") classId: String,
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String,
        @Query("timeZone") timeZone: String
    ): Response<BaseResponse<String>>

    /**
     * Third `getAssignmentReport` overload. It returns a raw `ResponseBody`, so an error status
     * throws `HttpException`. The caller must close the body after reading the download.
     */
    @GET("v2/assignment-report-download")
    suspend fun getAssignmentReport(
        @Query("classId") classId: String,
        @Query("downloadType") downloadType: String,
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String,
    ): ResponseBody

    /**
     * Returns the unpublished reports as a list, filtered by a required `queryString`.
     */
    @GET("v2/assignment/{id}/unpublished")
    suspend fun getUnpublishedAssignmentReport(
        @Path("id") subId: String,
        @Query("queryString") queryString: String
    ): Response<BaseResponse<List<UnpublishedReportsPojo>>>

    /**
     * Nullable dates are dropped when null; a null `classId` throws.
     */
    @GET("v2/session/{classId}/session-count")
    suspend fun getSessionReportCount(
        @Path("classId") classId: String?,
        @Query("fromDate") fromDate: String?,
        @Query("toDate") toDate: String?
    ): Response<BaseResponse<String>>

    /**
     * Raw download like the assignment one. It throws on error statuses, and its body must be
     * closed by the caller.
     */
    @GET("v2/session/{classId}/session-report")
    suspend fun getSessionReport(
        @Path("classId") classId: String,
        @Query("downloadType") downloadType: String,
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String,
        @Query("timeZone") timeZone: String,
    ): ResponseBody

    /**
     * PUT with no body; `userId` is omitted when null.
     */
    @PUT("v2/assignment/{id}/submission/reset")
    suspend fun resetTestpaper(
        @Path("id") assignmentId: String,
        @Query("userId") studentUserId: String?
    ): Response<BaseResponse<String>>

    /**
     * Both queries are optional; the sessions come back in one `ClassroomSessionDataPojo`.
     */
    @GET("classroom")
    suspend fun getSessions(
        @Query("date") date: String?,
        @Query("classId") classId: String?
    ): Response<BaseResponse<ClassroomSessionDataPojo>>

    /**
     * Same path as `getUpcomingSessions`, with an optional `userId`.
     */
    @GET("classrooms/upcoming-session")
    suspend fun getParentUpcomingSessions(
        @Query("today") today: Boolean?,
        @Query("userId") userId: Int?,
    ): Response<BaseResponse<TaskSessionPrimaryPojo>>

    /**
     * `userId` is a non-null `Int`, so it is always sent, while `date` and `classId` may be
     * dropped.
     */
    @GET("user/classroom")
    suspend fun getParentSessions(
        @Query("date") date: String?,
        @Query("classId") classId: String?,
        @Query("userId") userId: Int
    ): Response<BaseResponse<ClassroomSessionDataPojo>>

    /**
     * `classId` is a path segment, so a null throws even though the type allows it. A null
     * `queryString` is just omitted.
     */
    @DELETE("classrooms/{roomId}/{classId}")
    suspend fun deleteSession(@Path("roomId") roomId: String, @Path("classId") classId: String?, @Query("queryString") queryString: String?): Response<BaseResponse<String>>

    /**
     * Requires a class id. The date may be null, and the result is a list of
     * `ClassroomSessionPojo`.
     */
    @GET("in-class-session")
    suspend fun getInClassSessions(
        @Query("date") date: String?,
        @Query("classId") classId: String,
        @Query("isMobile") isMobile: Boolean
    ): Response<BaseResponse<List<ClassroomSessionPojo>>>

    /**
     * Here `date` is sent as `dateTime` and `userId` as `studentUserId`. The trailing comma is
     * only syntax.
     */
    @GET("in-class-session-student")
    suspend fun getParentInClassSessions(
        @Query("dateTime") date: String?,
        @Query("classId") classId: String,
        @Query("studentUserId") userId: Int,
        @Query("isMobile") isMobile: Boolean?,
    ): Response<BaseResponse<List<ClassroomSessionPojo>>>

    /**
     * DELETE with both identifiers in the query, each omitted when null.
     */
    @DELETE("in-class-session")
    suspend fun deleteInClassSession(@Query("sessionId") sessionId: String?, @Query("roomId") roomId: String?): Response<BaseResponse<String>>

    /**
     * The class and student fill the path. The paging and sort values are optional queries.
     */
    @GET("in-class-session/{classId}/student/{studentUserId}")
    suspend fun getLiveInClassSessions(
        @Path("classId") classId: String,
        @Path("studentUserId") studentUserId: String,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?,
        @Query("orderColumn") orderColumn: String?,
        @Query("order") order: String?,
        @Query("isMobile") isMobile: Boolean?
    ): Response<BaseResponse<List<LiveSessionPojo>>>

    /**
     * Sends the filters as one required `queryString` and decodes into `LiveSessionData`.
     */
    @GET("session/{classId}/student/{studentUserId}")
    suspend fun getLiveSessions(
        @Path("classId") classId: String,
        @Path("studentUserId") studentUserId: String,
        @Query("queryString") queryString: String
    ): Response<BaseResponse<LiveSessionData>>

    /**
     * The result maps string keys to session lists. Wildcard suppression is also applied to the
     * whole function here.
     */
    @JvmSuppressWildcards
    @GET("student-session-timetable")
    suspend fun getStudentSessionTimeTable(
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("timeZoneOffset") timeZoneOffset: String?,
        @Query("isMobile") isMobile: Boolean
    ): Response<BaseResponse<HashMap<String, List<SessionTimeTablePojo>>>>

    /**
     * Teacher counterpart with two more optional ids, `userId` and `schoolId`.
     */
    @JvmSuppressWildcards
    @GET("session-timetable")
    suspend fun getTeacherSessionTimeTable(
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("userId") userId: Int?,
        @Query("schoolId") schoolId: Int?,
        @Query("timeZoneOffset") timeZoneOffset: String?,
        @Query("isMobile") isMobile: Boolean
    ): Response<BaseResponse<HashMap<String, List<SessionTimeTablePojo>>>>

    /**
     * Callers that pass only `userId` and `endDate` also send `limit=1000` and
     * `gmtOffsetInMinutes=-345`. `startDate` and `eventType` default to null and are omitted.
     */
    @GET("activity-log/detailed-activity")
    suspend fun getStudentActivityDetail(
        @Query("userId") userId: Int?,
        @Query("endDate") endDate: String?,
        @Query("startDate") startDate: String? = null,
        @Query("eventType") eventType: String? = null,
        @Query("limit") limit: Int? = 1000,
        @Query("gmtOffsetInMinutes") gmtOffsetInMinutes: Int = -345
    ): Response<BaseResponse<DetailActivityResultPojo>>

    /**
     * The same activity filters without defaults: `gmtOffsetInMinutes` and `page` must always be
     * passed.
     */
    @GET("activity-log/self-detail-activity")
    suspend fun getPlatformActivities(
        @Query("userId") userId: Int?,
        @Query("endDate") endDate: String?,
        @Query("startDate") startDate: String?,
        @Query("limit") limit: Int?,
        @Query("eventType") eventType: String?,
        @Query("gmtOffsetInMinutes") gmtOffsetInMinutes: Int,
        @Query("page") page: Int
    ): Response<BaseResponse<DetailActivityResultPojo>>

    /**
     * A nullable `userId` query, dropped when null.
     */
    @GET("activity-log/activity-types")
    suspend fun getStudentActivityTypes(
        @Query("userId") userId: String?
    ): Response<BaseResponse<List<ActivityTypesPojo>>>

    /**
     * The parameter is `userId`, but it fills the `{id}` segment.
     */
    @GET("intel/{id}/class-assigned")
    suspend fun getAssignedClasses(
        @Path("id") userId: Int?,
    ): Response<BaseResponse<List<ChildClassPojo>>>


    /**
     * Bodyless POST, like `getSessionTiming`, with the user in the path and the dates as queries.
     */
    @POST("reporting/{userId}/student-summary")
    suspend fun getStudentSummary(
        @Path("userId") userId: Int?,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): Response<BaseResponse<StudentSummaryPojo>>

    /**
     * `isAscending` is sent as `ascendingOrder`. Paging may be null, while `classType` and
     * `sortedBy` are always sent.
     */
    @POST("reporting/{classId}/ivy-student-summary-list")
    suspend fun getIvyStudentList(
        @Path("classId") classId: String,
        @Query("pageNumber") pageNumber: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("classType") classType: String,
        @Query("sortedBy") sortedBy: String,
        @Query("ascendingOrder") isAscending: Boolean
    ): Response<BaseResponse<StudentIvyListPojo>>

    /**
     * Same parameter shape and result type as `getIvyStudentList`, sent to the e-book summary
     * path.
     */
    @POST("reporting/{classId}/ebook-student-summary-list")
    suspend fun getEbookStudentList(
        @Path("classId") classId: String,
        @Query("pageNumber") pageNumber: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("classType") classType: String,
        @Query("sortedBy") sortedBy: String,
        @Query("ascendingOrder") isAscending: Boolean
    ): Response<BaseResponse<StudentIvyListPojo>>

    /**
     * Third list with the same shape, sent to the general summary path.
     */
    @POST("reporting/{classId}/general-student-summary-list")
    suspend fun getGeneralStudentList(
        @Path("classId") classId: String,
        @Query("pageNumber") pageNumber: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("classType") classType: String,
        @Query("sortedBy") sortedBy: String,
        @Query("ascendingOrder") isAscending: Boolean
    ): Response<BaseResponse<StudentIvyListPojo>>


    /**
     * An optional `userId` query; null requests `child-classes` unfiltered.
     */
    @GET("child-classes")
    suspend fun getChildClasses(
        @Query("userId") userId: Int?

    ): Response<BaseResponse<List<ChildClassPojo>>>


    /**
     * Same path as `getTeacherClasses`, decoded as `ChildClassPojo` items instead.
     */
    @GET("teacher-classes")
    suspend fun getTeacherChildClasses(): Response<BaseResponse<List<ChildClassPojo>>>


    /**
     * `studentId` is sent as `studentUserId`; a null `subjectId` path value throws.
     */
    @GET("subjects/{subjectId}/ebooks")
    suspend fun getActivityEbooks(
        @Path("subjectId") subjectId: String?,
        @Query("studentUserId") studentId: String?
    ): Response<BaseResponse<List<ActivityEbookPojo>>>

    /**
     * The chapter fills the path. `studentId` is sent as `userId`, and `classId` is optional.
     */
    @GET("readers/{chapterId}/intel-chapters-access-report")
    suspend fun getActivityEbookAccessReport(
        @Path("chapterId") chapterId: String?,
        @Query("userId") studentId: String?,
        @Query("classId") classId: String?
    ): Response<BaseResponse<EbookChapterReportPojo>>


    /**
     * Returns a list of `IvyResourcePojo` items for one video id.
     */
    @GET("videos/{videoId}/resources")
    suspend fun getVideoResources(
        @Path("videoId") videoId: String,
    ): Response<BaseResponse<List<IvyResourcePojo>>>


    /**
     * The student id fills `{id}` and must be non-null.
     */
    @GET("intel/student-summary/{id}")
    suspend fun getIntelStudentSummary(
        @Path("id") studentId: String
    ): Response<BaseResponse<StudentDetailPojo>>


    /**
     * The body is a string-to-string `HashMap`, an invariant Java type, so no wildcard appears in
     * its signature.
     */
    @JvmSuppressWildcards
    @POST("refresh-token")
    suspend fun getRefreshToken(@Body fieldMap: HashMap<String, String>): Response<BaseResponse<LoginPojo>>

    /**
     * GET with no parameters; the status tells whether the resend was accepted.
     */
    @GET("resend-verify-email")
    suspend fun resendVerifyEmail(): Response<BaseResponse<Any>>


    /**
     * Bodyless POST; Retrofit sends an empty body.
     */
    @POST("logout")
    suspend fun logoutUser(): Response<BaseResponse<Any>>


    /**
     * The class code travels as a query on a POST with no body. A null code drops the query.
     */
    @POST("students/class-code-enrollment")
    suspend fun classEnrollment(@Query("classCode") classCode: String?): Response<BaseResponse<ClassDetailPojo>>

    /**
     * The code here is non-null, so `classCode` is always in the URL.
     */
    @POST("students/class-code-check-enrollment")
    suspend fun verifySelfEnrollment(@Query("classCode") classCode: String): Response<BaseResponse<Any>>


    /**
     * A map body whose values may be null; a successful response carries a `LoginPojo`.
     */
    @POST("Student/self-enrollment")
    suspend fun selfRegisterStudent(@Body fieldMap: Map<String, @JvmSuppressWildcards Any?>): Response<BaseResponse<LoginPojo>>

    /**
     * Both values are required queries, and the token is sent under the name `ReCaptchaToken`.
     */
    @POST("Student/check-self-enrollment")
    suspend fun verifyClassCode(
        @Query("classCode") classCode: String, @Query("ReCaptchaToken") token: String
    ): Response<BaseResponse<Any>>


    /**
     * DELETE whose target is an optional `userId` query.
     */
    @DELETE("remove-child")
    suspend fun removeChild(@Query("userId") userId: String?): Response<BaseResponse<Any>>


    /**
     * PUT with only a required `userId` query and an empty body.
     */
    @PUT("suspicious-trackers")
    suspend fun updateSuspiciousTracker(@Query("userId") userId: String): Response<BaseResponse<Any>>


    /**
     * A null body throws inside Retrofit despite the nullable type.
     */
    @POST("support/send-email")
    suspend fun sendSupportEmail(@Body body: SupportEmailDAO?): Response<BaseResponse<Any>>


    /**
     * Posts an `EbookActualHistoryPojo` to `ebook-history`. A null body fails in Retrofit before
     * sending.
     */
    @POST("ebook-history")
    suspend fun saveActualEbookHistory(@Body body: EbookActualHistoryPojo?): Response<BaseResponse<Any>>

    /**
     * Single history entry; `saveEbookBulkHistory` sends a list of a different item type.
     */
    @POST("books/histories")
    suspend fun saveEbookHistory(@Body body: EbookHistoryPojo): Response<BaseResponse<Any>>


    /**
     * The e-book fills the path. Subject and device are optional queries.
     */
    @GET("books/download-details/{ebookId}")
    suspend fun getEbookDownloadDetails(
        @Path("ebookId") ebookId: String?,
        @Query("subjectId") subjectId: String?,
        @Query("deviceId") deviceId: String?
    ): Response<BaseResponse<EbookViewerResultPojo>>


    /**
     * The query name is `eBookId` with a capital B, while the Kotlin parameter is `ebookId`.
     */
    @GET("books/offline-search-data")
    suspend fun getEbookOfflineSearchData(
        @Query("eBookId") ebookId: String?,
        @Query("subjectId") subjectId: String?
    ): Response<BaseResponse<List<EbookOfflineSearchPojo>>>


    /**
     * Same two queries as the offline search call; it returns one table-of-contents object.
     */
    @GET("users/table-of-contents")
    suspend fun getEbookTableOfContent(
        @Query("eBookId") ebookId: String?,
        @Query("subjectId") subjectId: String?
    ): Response<BaseResponse<EbookOfflineTableOfContentPojo>>


    /**
     * Both identifiers are optional queries.
     */
    @GET("page-rotate")
    suspend fun getEbookRotation(
        @Query("pageId") pageId: String?,
        @Query("subjectId") subjectId: String?
    ): Response<BaseResponse<EbookRotationPojo>>


    /**
     * Five optional queries, each dropped when null, so `getEbookPageScribble(null, null, null,
     * null, null)` requests the bare path.
     */
    @GET("v2/ebook/scribble")
    suspend fun getEbookPageScribble(
        @Query("pageId") pageId: String?,
        @Query("bookId") bookId: String?,
        @Query("assignmentId") assignmentId: String?,
        @Query("userId") userId: String?,
        @Query("subjectId") subjectId: String?
    ): Response<BaseResponse<EbookScribbleAndRemarksPojo>>

    /**
     * The list parameter and its element both suppress wildcards, so the JSON array body has a
     * concrete element type Retrofit accepts.
     */
    @JvmSuppressWildcards
    @PUT("books/scribble/offline-sync")
    suspend fun syncEbookScribbleOfflineData(@Body body: List<@JvmSuppressWildcards EbookScribblePostContainerPojo>): Response<BaseResponse<Any>>


    /**
     * Remarks go in a `HashMap` body whose values may be null. `savePageRemarks` creates them
     * without an id.
     */
    @PUT("v2/ebook/scribble/remarks/{scribbleId}")
    suspend fun updatePageRemarks(
        @Path("scribbleId") scribbleId: String?,
        @Body remarksPojo: HashMap<String, @JvmSuppressWildcards Any?>): Response<BaseResponse<Any>>

    /**
     * Same bulk-sync pattern as the scribble sync, with note containers as elements.
     */
    @JvmSuppressWildcards
    @PUT("books/notes/offline-sync")
    suspend fun syncEbookNoteOfflineData(@Body body: List<@JvmSuppressWildcards EbookNotePostContainerPojo>): Response<BaseResponse<Any>>


    /**
     * POST counterpart of `updatePageRemarks`, without a scribble id.
     */
    @POST("v2/ebook/scribble/remarks")
    suspend fun savePageRemarks(@Body body: HashMap<String, @JvmSuppressWildcards Any?>): Response<BaseResponse<Any>>


    /**
     * The assignment id fills `{id}`, and `PublishAssignmentDAO` is the body.
     */
    @PUT("v2/publish-assignment/{id}")
    suspend fun publishAssignmentRemarks(
        @Path("id") subId: String,
        @Body remarksPojo: PublishAssignmentDAO): Response<BaseResponse<Any>>


    /**
     * Three optional filters, including a free-form `type` string.
     */
    @GET("books/offline-reporting-data")
    suspend fun getEbookOfflineData(
        @Query("bookId") bookId: String?,
        @Query("subjectId") subjectId: String?,
        @Query("type") type: String?
    ): Response<BaseResponse<EbookSyncDataPojo>>

    /**
     * Bulk bookmark sync, built like the scribble and note syncs.
     */
    @JvmSuppressWildcards
    @PUT("books/bookmark/offline-sync")
    suspend fun syncEbookBookmarkOfflineData(@Body body: List<@JvmSuppressWildcards EbookBookmarkPostContainerPojo>): Response<BaseResponse<Any>>


    /**
     * Returns one book's details, with an optional subject query.
     */
    @GET("readers/books/{id}")
    suspend fun getEbookDetail(
        @Path("id") ebookId: String?,
        @Query("subjectId") subjectId: String?
    ): Response<BaseResponse<EbookDetailPojo>>


    /**
     * Sends a list of history entries in one request; its wildcard handling mirrors the sync
     * calls.
     */
    @JvmSuppressWildcards
    @POST("books/histories-for-offline")
    suspend fun saveEbookBulkHistory(@Body body: List<@JvmSuppressWildcards EbookHistoryPostPojo>): Response<BaseResponse<Any>>


    /**
     * `perPage` is a non-null `Int`, so the page size is always sent.
     */
    @GET("books/{bookId}/notes")
    suspend fun getEbookNotes(
        @Path("bookId") eBookId: String?,
        @Query("subjectId") subjectId: String?,
        @Query("perPage") perPage: Int
    ): Response<BaseResponse<List<EbookNotePojo>>>

    /**
     * DELETE keyed by the e-book path segment, with optional subject and device queries.
     */
    @DELETE("books/download-log/{ebookId}")
    suspend fun deleteEbookDownloadLog(
        @Path("ebookId") ebookId: String?,
        @Query("subjectId") subjectId: String?,
        @Query("deviceId") deviceId: String?,
    ): Response<BaseResponse<Any>>

    /**
     * Retrofit repeats the query for each list element: ids 1 and 2 give `ids=1&ids=2`, and an
     * empty list adds no `ids` at all.
     */
    @DELETE("books/bulk-delete-download-log/{deviceId}")
    suspend fun deleteOtherDownloadLogs(
        @Path("deviceId") deviceId: String?,
        @Query("ids") ids: List<Int>
    ): Response<BaseResponse<Any>>


    /**
     * `HashMap<String, Any>` is an invariant Java type, so no wildcard suppression is needed for
     * the body.
     */
    @POST("v2/books/download-log")
    suspend fun saveEbookDownloadLog(@Body fieldMap: HashMap<String, Any>): Response<BaseResponse<Any>>


    /**
     * Lists the download log for one device; a null device id throws.
     */
    @GET("books/download-log/{deviceId}")
    suspend fun getPreviouslyDownloadedEbookLog(@Path("deviceId") deviceId: String?): Response<BaseResponse<List<EbookDownloadLogPojo>>>


    /**
     * Non-null device id; the log comes back as `IvyDownloadLogPojo` items.
     */
    @GET("videos/ivy-download-log/{deviceId}")
    suspend fun getIVyDownloadLog(
        @Path("deviceId") deviceId: String,
    ): Response<BaseResponse<List<IvyDownloadLogPojo>>>

    /**
     * Unlike the e-book log delete, the video id is a required query rather than a path segment.
     */
    @DELETE("videos/ivy-download-log")
    suspend fun deleteIVyDownloadLog(
        @Query("videoId") videoId: String,
        @Query("subjectId") subjectId: String?,
        @Query("deviceId") deviceId: String?,
    ): Response<BaseResponse<Any>>


    /**
     * Returns the last visited pages for one book.
     */
    @GET("books/{id}/last-pages-visited")
    suspend fun getEbookLastVisitedPages(
        @Path("id") ebookId: String?,
        @Query("subjectId") subjectId: String?
    ): Response<BaseResponse<EbookLastVisitedPojo>>


    /**
     * Parent password change, posting a map with non-null values.
     */
    @POST("parent/password")
    suspend fun changeParentPassword(@Body fieldMap: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponse<Any>>


    /**
     * Creates a test paper from a `GenerateTestpaperDAO` body. The result type is shared with
     * `duplicateTestpaperHistory` and `generateSelfMarkTestpaper`.
     */
    @POST("testpaper-generate")
    suspend fun generateNormalTestpaper(@Body body: GenerateTestpaperDAO): Response<BaseResponse<GenerateTestpaperPojo>>


    /**
     * Both `levelId` and `courseId` are required queries.
     */
    @GET("testpaper/question-type")
    suspend fun getQuestionTypes(@Query("levelId") levelId: String, @Query("courseId") courseId: String): Response<BaseResponse<List<QuestionTypesPojo>>>


    /**
     * All three filters are non-null strings, so each is always sent, even when empty.
     */
    @GET("testpaper/history")
    suspend fun getTestpaperHistory(
        @Query("search") searchQuery: String,
        @Query("subjectId") subjectId: String,
        @Query("questionType") questionType: String
    ): Response<BaseResponse<TestpaperHistoryPojo>>


    /**
     * PUT with the history id in the path and no body.
     */
    @PUT("testpaper/save/{historyId}")
    suspend fun saveTestpaper(@Path("historyId") historyId: String): Response<BaseResponse<SaveTestpaperPojo>>


    /**
     * The update travels in the `TestpaperUpdateDAO` body.
     */
    @POST("testpaper/update")
    suspend fun updateTestpaper(@Body testpaperUpdateDAO: TestpaperUpdateDAO): Response<BaseResponse<TestpaperUpdatePojo>>


    /**
     * DELETE whose id sits mid-path: "9" gives `v2/testpaper/history/9/delete`.
     */
    @DELETE("v2/testpaper/history/{id}/delete")
    suspend fun deleteTestpaperHistory(@Path("id") testpaperId: String): Response<BaseResponse<TestpaperDeletePojo>>


    /**
     * Bodyless POST that returns a `GenerateTestpaperPojo`, the same type a fresh generation
     * returns.
     */
    @POST("testpaper/duplicate/{id}")
    suspend fun duplicateTestpaperHistory(@Path("id") testpaperId: String): Response<BaseResponse<GenerateTestpaperPojo>>


    /**
     * Reads one test paper by its history id.
     */
    @GET("testpaper/{historyId}")
    suspend fun getTestpaperInfo(@Path("historyId") testpaperId: String): Response<BaseResponse<SubjectHistory>>


    /**
     * Full subject list; `getTestpaperActiveSubjects` returns the same item type from a separate
     * path.
     */
    @GET("testpaper/subjects")
    suspend fun getTestpaperSubjects(): Response<BaseResponse<List<TestpaperSubjectsPojoItem>>>


    /**
     * Lists `TestpaperSubjectsPojoItem` entries from the `testpaper/active-subjects` path, the
     * same item type as `getTestpaperSubjects`.
     */
    @GET("testpaper/active-subjects")
    suspend fun getTestpaperActiveSubjects(): Response<BaseResponse<List<TestpaperSubjectsPojoItem>>>


    /**
     * Requires a `levelId` and returns the difficulty options.
     */
    @GET("testpaper/difficulties")
    suspend fun getDifficulty(@Query("levelId") levelId: String): Response<BaseResponse<List<DifficultyPojo>>>


    /**
     * Self-marked generation with its own DAO; the result type matches normal generation.
     */
    @POST("selfmark-testpaper/generate")
    suspend fun generateSelfMarkTestpaper(@Body generateSelfTestpaperDAO: GenerateSelfTestpaperDAO): Response<BaseResponse<GenerateTestpaperPojo>>


    /**
     * Returns the submissions recorded for one self-marked test paper.
     */
    @GET("selfmark-testpaper/history/{id}")
    suspend fun getSelfTestpaperHistory(@Path("id") testpaperHistoryId: String): Response<BaseResponse<List<TestpaperSubmissionHistoryPojo>>>


    /**
     * The subject fills the path. `levelId` and `secretOnly` are always sent as queries.
     */
    @GET("testpaper/subjects/{id}/syllabus")
    suspend fun getSyllabus(@Path("id") subjectId: String, @Query("levelId") levelId: String, @Query("secretOnly") secretOnly: Boolean): Response<BaseResponse<List<TestpaperSyllabusPojo>>>


    /**
     * Requests a token from a `TestpaperTokenDAO` body.
     */
    @POST("v2/testpaper/token")
    suspend fun getTestpaperToken(@Body testpaperTokenPojo: TestpaperTokenDAO): Response<BaseResponse<TestpaperTokenPojo>>


    /**
     * Returns the announcement types as a list.
     */
    @GET("announcement-types")
    suspend fun getAnnouncementTypes(): Response<BaseResponse<List<AnnouncementTypesPojoItem>>>

    /* Endpoints the repositories call that no declaration held (paths named after the methods). */

    @GET("in-class-task-list")
    suspend fun getInClassTaskList(
        @Query("isMarked") isMarked: Boolean?,
        @Query("classId") classId: String?,
        @Query("subjectId") subjectId: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("search") search: String?
    ): Response<BaseResponse<List<TaskSessionDataPojo>>>

    /**
     * Despite the name, this POSTs a `LinkDeviceDto` body and returns untyped data.
     */
    @POST("linked-devices")
    suspend fun getLinkedDevices(
        @Body linkDeviceDto: LinkDeviceDto
    ): Response<BaseResponse<Any>>

    /**
     * The Kotlin parameter `stuEmailId` is sent as `studentEmailId`. All three queries are
     * required.
     */
    @GET("report-average-tree")
    suspend fun getReportAverageTree(
        @Query("assignmentId") assignmentId: String,
        @Query("studentEmailId") stuEmailId: String,
        @Query("availabilityId") availabilityId: String
    ): Response<BaseResponse<LibraryAverageTreePojo>>

    /**
     * The result type is written fully qualified, with no import. Both ids are non-null `Int`
     * values and always sent.
     */
    @GET("teacher-ebook")
    suspend fun getTeacherEbook(
        @Query("classroomSubjectId") classroomSubjectId: Int,
        @Query("studentId") studentId: Int
    ): Response<BaseResponse<com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.data.EbookTvPojo>>

    /**
     * Three optional queries, including a free-form `filter`, each dropped when null.
     */
    @GET("tv-ivy-average-tree")
    suspend fun getTvIvyAverageTree(
        @Query("subjectId") subjectId: String?,
        @Query("classId") classId: String?,
        @Query("filter") filter: String?
    ): Response<BaseResponse<LibraryAverageTreePojo>>

    /**
     * Same path as `getTeacherEBooks`, plus an optional `classId`. With a null `classId`, the two
     * send identical requests.
     */
    @GET("teacher-eBook-dashboard")
    suspend fun getTeacherEbookDashboard(
        @Query("assetId") assetId: String?,
        @Query("subjectId") subjectId: String?,
        @Query("levelId") levelId: String?,
        @Query("classId") classId: String?
    ): Response<BaseResponse<TeacherEBookPojo>>

    /**
     * Both ids are required queries; the books come back as a list of `EBookPojo`.
     */
    @GET("student-ebooks")
    suspend fun getStudentEbooks(
        @Query("studentId") studentId: String,
        @Query("classId") classId: String
    ): Response<BaseResponse<List<EBookPojo>>>

    /**
     * Teacher counterpart taking `teacherId`, decoded into one `EbookDashboardPojo`.
     */
    @GET("teacher-ebooks")
    suspend fun getTeacherEbooks(
        @Query("teacherId") teacherId: String,
        @Query("classId") classId: String
    ): Response<BaseResponse<EbookDashboardPojo>>
}
