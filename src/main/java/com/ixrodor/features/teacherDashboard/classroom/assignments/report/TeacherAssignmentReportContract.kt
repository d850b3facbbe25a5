/*
 * Splits the teacher's assignment report screen into a presenter that loads, edits, uploads and
 * downloads data, and a view that renders results and navigates. The view calls presenter methods
 * such as loadReport, updateGrades and uploadFiles. Results come back through the view's show,
 * set, hide and navigate methods, often carrying summaries, student submissions and signed
 * cookies. Dialogs have separate setup, show and hide calls, and Model declares nothing.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report

import com.ixrodor.base.listener.AttachmentCheck
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.Form
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.base.listener.Resource
import com.ixrodor.features.dashboard.classroom.assignments.details.history.helper.pojo.SubmissionHistoryPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.VideoOverviewPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.AssignmentSummary
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.StudentSubmission
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.UpdateRemarksDAO
import com.ixrodor.features.userNotification.helper.UserNotificationDetailPojo
import com.ixrodor.features.teacherDashboard.classroom.helper.AssignmentFile
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.Report
import com.ixrodor.utils.signal.Signal

/**
 * Contract between the teacher assignment report view and its presenter.
 */
interface TeacherAssignmentReportContract {
    /**
     * Empty, so nothing can be called on a Model through this type alone.
     */
    interface Model {

    }

    /**
     * Besides its own members, a View must implement every interface listed here, including click,
     * validation, error-dialog and attachment-check members.
     */
    interface View : Listener.Click, Form.ValidationX, Dialog.NetworkError, Dialog.Status.Error,
            NetworkConnection, InitialString, AttachmentCheck.View, Resource.StringResource,
            Dialog.Status.Success {

        /**
         * Links the view to the presenter whose methods it calls for loading, saving and
         * downloading.
         */
        fun setPresenter(presenter: Presenter)

        fun showLoading()

        fun hideLoading()

        fun isFormValid(): Boolean

        /**
         * Null when the screen was not opened from a notification.
         */
        fun getNotificationDetail(): UserNotificationDetailPojo?

        fun showAssignmentSummary(summary: AssignmentSummary?)

        fun hideDialog()

        /**
         * Builds a string-keyed map from the student list, an optional signed cookie and a
         * nullable type; the Any value type leaves each entry's type to the caller.
         */
        fun createSubmissionReportCallback(students: List<StudentSubmission>, cookie: SignedCookie?, type: String?): Map<String, Any>

        fun showSignedCookies(summaryCookies: SignedCookie?, submissionCookies: SignedCookie?)

        fun showVideoOverview(overview: VideoOverviewPojo)

        fun showNoChanges()

        /**
         * The override modifier means a parent interface already declares this member, and
         * restating it only fixes the signature here.
         */
        override fun getStringResource(resId: Int): String

        fun hideHistoryDialog()

        fun showDownloadDialog()

        fun setSubmissionHistory(submissionHistoryPojo: SubmissionHistoryPojo)

        fun setupRemarksDialog()

        fun navigateBack()

        override fun showNetworkError()

        fun showFilterDialog()

        /**
         * Returns a function that takes one StudentSubmission, so the caller receives a handler
         * from the view rather than a plain value; the cookie and file URL may be null.
         */
        fun setStudentSubmissionReport(report: List<StudentSubmission>, signedCookie: SignedCookie?, assignmentFileUrl: String?): (StudentSubmission) -> Unit

        fun setupHistoryDialog()

        fun setupMenuDialog()

        fun setupFilterDialog()

        fun setupDownloadDialog()

        fun hideFilterDialog()

        fun showFeatureInWeb()

        fun navigateToExtendDeadline()

        fun hideMenuDialog()

        fun showMenuDialog()

        fun navigateToReports(isEbook: Boolean)

        fun navigateToEditAssignment()

        /**
         * Unlike showAssignmentSummary, this variant also passes a signed cookie, and both
         * arguments may be null.
         */
        fun showAssignmentSummaryWithCookie(assignmentsReport: AssignmentSummary?, signedCookie: SignedCookie?)

        fun showStudentList(report: List<StudentSubmission>)

        fun dismissPopup()

        fun openSubmissionHistory(submissionId: String?)

        fun setPublishCount(report: List<StudentSubmission>)

        fun showSubjectHistory(history: SubjectHistory?, assignmentId: String?, classId: String?, isSelfGrading: Boolean, submissionId: String?, testpaperType: String?)

        fun navigateToQuestionAnalytics()

        fun submittedOfflineDialog(studentSubmission: StudentSubmission)

        fun showDeleteAlertDialog()

        fun showReportSummary(status: String?, report: List<Report>)

        fun downloadFile(url: String, filename: String)

        fun openBottomDialog(isEdit: Boolean, studentSubmission: StudentSubmission)

        fun addUrlAttachment(): Boolean

        fun showFileCountLimit(size: Int)

        fun setFileSizeLimit(limit: String?)

        fun showError(limit: String)

        fun getAttachmentCount(): Int

        fun showPaginationProgress(isVisible: Boolean)

        fun showContent(isVisible: Boolean)

        fun saveRemarks(submissionStatus: String?)

        fun openFilePicker()

        /**
         * Reports one submission's uploaded files together with a map from string keys to success
         * flags.
         */
        fun onFilesUploaded(submissionId: String?, files: List<AssignmentFile>, fileUploadSuccessMap: HashMap<String, Boolean>)

        /**
         * Returns a Signal of Boolean rather than a plain value, so validity is delivered as a
         * signal.
         */
        fun setUiValidations(): Signal<Boolean>

        fun applyFilters()

        fun resetFilters()
    }

    /**
     * Also inherits lifecycle and attachment-check members, so an implementation must supply those
     * as well.
     */
    interface Presenter : LifeCycle, AttachmentCheck.Presenter {

        fun loadReport()

        fun setLoading(isLoading: Boolean)

        /**
         * All four arguments are nullable, including the two Boolean filters.
         */
        fun downloadReport(
            classId: String?, isLate: Boolean?, isGraded: Boolean?,
            format: String?
        )

        fun isEditable(): Boolean

        fun updateRemarks(submissionId: String?, remarks: UpdateRemarksDAO?)

        fun loadStudentSubmission(classId: String?, studentId: String?)

        fun loadAssignmentSummary(classId: String?)

        /**
         * attachments must be non-null while remarkFiles and the ids may be null, and both lists
         * are typed as mutable ArrayList.
         */
        fun updateGrades(assignmentId: String?, submissionId: String?, remarkFiles: ArrayList<String>?, attachments: ArrayList<String>, remarks: String?)

        /**
         * submissionId and classId are non-null here, unlike the ids elsewhere in the presenter,
         * and the file and attachment types are written fully qualified.
         */
        fun uploadFiles(
            submissionId: String,
            submissionStatus: String?,
            files: List<com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadPojo>,
            attachments: List<com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo>,
            classId: String
        )
    }
}

/** The click signals under the name the presenter reads (an extension, so it does not clash with getClickData). */
val TeacherAssignmentReportContract.View.clickData: Map<String, Signal<*>?> get() = getClickData()
