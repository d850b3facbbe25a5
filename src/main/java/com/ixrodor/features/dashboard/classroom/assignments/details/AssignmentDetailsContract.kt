/*
 * Defines the contract between the assignment details screen and its presenter. The View receives
 * submission, cookie, history and item-specific data to show. Some of its entry points have
 * default bodies or delegations, so implementers may skip them. The Presenter loads a submission
 * or assignment details, exposes an ebook assignment and reacts when a history activity is
 * selected.
 */
package com.ixrodor.features.dashboard.classroom.assignments.details

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.classroom.assignments.details.helper.StudentSubmissionPojo
import com.ixrodor.features.dashboard.classroom.assignments.details.history.helper.pojo.SubmissionActivitiesPojo
import com.ixrodor.features.dashboard.classroom.assignments.details.history.helper.pojo.SubmissionHistoryPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsDataPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookAssignmentPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.VideoOverviewPojo

interface AssignmentDetailsContract {

    /**
     * Empty marker with no members declared.
     */
    interface Model

    interface View : Listener.Click, Dialog.NetworkError,
        Dialog.Status.Error,
        NetworkConnection, InitialString {
        fun setPresenter(presenter: Presenter)
        fun showContinueOnWebNotice()
        fun showSubmission(
            submission: StudentSubmissionPojo,
            signedCookie: SignedCookie?,
            signedCookieSubmission: SignedCookie?
        )

        fun showUnsupported()
        fun hideLoader()
        fun showEbook(pojo: EbookAssignmentPojo?)
        fun showError()
        fun hideSubmitButton()
        fun showSubmissionHistory(
            dataPojo: SubmissionHistoryPojo
        )

        fun showHistory()
        fun hideDialog()
        fun showResubmitDialog()
        fun showNoAttachments()
        fun showAttachments()
        fun getStatus(): String?
        fun hideSubmissionButton()
        /**
         * Has an empty default body, so an implementer that does not override it shows nothing
         * when it is called.
         */
        fun showSubmissionDialog(
            title: String?,
            dueDate: String?,
            submissionDate: String?,
            daysDiff: Int?,
            status: String
        ) {}

        /**
         * Either cookie may be null, matching the cookie parameters of showSubmission.
         */
        fun showCookies(cookie: SignedCookie?, submissionCookie: SignedCookie?)
        fun showAssignmentDetails(pojo: StudentAssignmentsDataPojo?)
        fun showIvyItem( videoOverview: VideoOverviewPojo?, submission: StudentSubmissionPojo?, )
        /**
         * Used for both test paper and competency test paper submissions; isTestpaper tells the
         * two apart.
         */
        fun showTestpaper( history: SubjectHistory?, desc: String?, id: String?, isTestpaper: Boolean, submissionID: String?, type: String?, )
        fun showResubmitAlertDialog()
        fun navigateToIvyReport( subject: String?, videoId: String?, interactionId: String?, userId: Int?, title: String?, )
        fun getRole(): String?

        // The presenter's names for the screen's states.
        fun showRestrictedAccess() {}
        /**
         * By default shows the same thing as having no attachments.
         */
        fun showNoSubmissionDetails() = showNoAttachments()
        /**
         * initialize comes from an inherited interface, so initViews runs whatever that interface
         * declares or the implementer overrides.
         */
        fun initViews() = initialize()
        fun initObservers() {}
    }

    interface Presenter : LifeCycle {
        /**
         * Takes a non-null id, unlike loadStudentAssignmentDetails, which accepts null.
         */
        fun loadSubmission(id: String)
        fun getEbookAssignment(): EbookAssignmentPojo?
        fun onActivitySelected(
            activity: SubmissionActivitiesPojo
        )
        fun loadStudentAssignmentDetails(assignmentId: String?)
        fun setClickListeners()
        /**
         * Accepts a null assignment, so implementations must handle a missing one.
         */
        fun onAssignmentData(assignment: StudentAssignmentsDataPojo?)

        /**
         * Binds the view's clicks once its views exist.
         */
        fun load() = setClickListeners()
    }
}
