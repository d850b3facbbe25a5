/*
 * Shows a student's submission for an assignment tied to an Ivy video chapter, inside a parent
 * IvyPlayerFragment that supplies the video, the submission data and the player state.
 * onCreateView inflates the binding, builds an IvyAssignmentDetailPresenter with this fragment as
 * its view and calls its onResume. The contract methods below are the view side the presenter can
 * call to set labels, collect click signals and fill in the details. All view work goes through
 * the shared nullable binding, and each parent access casts to IvyPlayerFragment.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.selectIvyChapter.ivyAssignmentDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.databinding.FragmentIvyAssignmentDetailBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.chatroom.ScreenEventConsumer
import com.ixrodor.features.dashboard.classroom.assignments.details.helper.StudentSubmissionPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.adapter.AssignmentsAttachmentsAdapter
import com.ixrodor.features.dashboard.subject.ivy.IvyPlayerFragment
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.hasContent
import com.ixrodor.nepal.R
import com.ixrodor.utils.AssignmentStatusUtil
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.formatNumber
import com.ixrodor.utils.isNotEmptyList
import com.ixrodor.utils.signal.Signal
import unnamed.RxBus

class IvyAssignmentDetailFragment : Fragment(), IvyAssignmentDetailContract.View {

  /**
   * Null until onCreateView; every update uses safe calls, so it does nothing while this is null.
   */
  private var binding: FragmentIvyAssignmentDetailBinding? = null
  private var presenter: IvyAssignmentDetailContract.Presenter? = null

  override fun getVideoPojo(): VideoPojo? {
    // The cast throws ClassCastException if the fragment is hosted by any other parent; the other
    // parent casts here behave the same way.
    return (parentFragment as IvyPlayerFragment).video
  }

  override fun setPresenter(presenter: IvyAssignmentDetailContract.Presenter) {
    this.presenter = presenter
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentIvyAssignmentDetailBinding.inflate(inflater, container, false)
    // The presenter built here replaces any presenter passed earlier through setPresenter.
    val presenter = IvyAssignmentDetailPresenter(this)
    this.presenter = presenter
    // The binding is assigned above first, so presenter callbacks made during onResume can already
    // reach the views.
    presenter.onResume()
    return binding!!.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Subscribes to the "SUSPICIOUS_ACTIVITY" bus event, passing this fragment to the consumer.
    RxBus.subscribe("SUSPICIOUS_ACTIVITY", ScreenEventConsumer(this, 6))
  }

  override fun getSubmissionData(): StudentSubmissionPojo? {
    // Returns null when the parent has no arguments or the "STUDENT_ASSIGNMENT_DATA" entry is
    // missing.
    return (parentFragment as IvyPlayerFragment).arguments?.getSerializableCompat("STUDENT_ASSIGNMENT_DATA", StudentSubmissionPojo::class.java)
  }

  override fun setLabels() {
    binding?.btnTakeEndOfLesson?.text = getStringForLocale(requireContext(), R.string.takeEndOfLessonQuiz)
    binding?.tvStatus?.text = getStringForLocale(requireContext(), R.string.status)
    binding?.tvDeadline?.text = getStringForLocale(requireContext(), R.string.cDeadline)
    binding?.tvSubmission?.text = getStringForLocale(requireContext(), R.string.submittedDate)
    binding?.tvGrade?.text = getStringForLocale(requireContext(), R.string.grade)
    binding?.tvRemarks?.text = getStringForLocale(requireContext(), R.string.remarks)
    binding?.tvStudentRemarksTitle?.text = getStringForLocale(requireContext(), R.string.studentsRemarks)
    binding?.tvTeacherRemarksTitle?.text = getStringForLocale(requireContext(), R.string.teachersRemarks_)
    binding?.tvStudentSubmissionTitle?.text = getStringForLocale(requireContext(), R.string.studentSubmission)
    binding?.tvTeacherSubmissionTitle?.text = getStringForLocale(requireContext(), R.string.teacherSubmission)
    // Both empty-state texts use the same noSubmission string.
    binding?.tvNoStudentSubmission?.text = getStringForLocale(requireContext(), R.string.noSubmission)
    binding?.tvNoTeacherSubmission?.text = getStringForLocale(requireContext(), R.string.noSubmission)
  }

  /**
   * The presenter can look up the quiz button's click signal under the key "takeEndOfLessonQuiz".
   */
  override fun setClickListeners(): HashMap<String, Signal<Any>> {
    return object : HashMap<String, Signal<Any>>() {
      init {
        put(
          "takeEndOfLessonQuiz",
          ViewUtil.createClickSignal(binding?.btnTakeEndOfLesson)
        )
      }
    }
  }

  /**
   * Hiding is done by putting the parent player into fullscreen mode.
   */
  override fun hidePlayer() {
    (parentFragment as IvyPlayerFragment).setFullscreen(true)
  }

  override fun isPlayerVisible(): Boolean {
    // Visibility is taken from the parent's videoReady flag.
    return (parentFragment as IvyPlayerFragment).videoReady
  }

  override fun showSubmissionDetails(data: StudentSubmissionPojo?) {
    binding?.tvAssignmentTitle?.text = data?.title
    binding?.tvVideoChapterName?.text = getStringWithArgs(
      requireContext(),
      R.string.chapterDetailBullets,
      getVideoPojo()?.subjectName,
      getVideoPojo()?.videoTitle
    )

    // The third argument is true only when submissionStatus equals "Open" exactly, so null data
    // gives false.
    val (statusText, chipColor, textColor) = AssignmentStatusUtil.getStatusStyle(
      requireContext(),
      data?.status,
      data?.submissionStatus == "Open"
    )
    binding?.tvSubmissionStatus?.text = statusText
    binding?.cvAssignmentStatus?.setCardBackgroundColor(chipColor)
    binding?.tvSubmissionStatus?.setTextColor(textColor)
    binding?.tvDeadlineDate?.text = InteractionDateTimeUtil.formatDate(
      data?.deadline,
      "fullDateTime"
    )
    binding?.tvSubmissionDate?.text = InteractionDateTimeUtil.formatDate(
      data?.submittedAt,
      "fullDateTime"
    )
    // The marks go through formatNumber and are placed in the outOf100Grade template.
    binding?.tvAssignmentGrade?.text = getStringWithArgs(requireContext(), R.string.outOf100Grade, formatNumber(data?.marks))
    // The fallback is used only for null remarks, so an empty string is shown as it is.
    binding?.tvStudentRemarks?.text = data?.studentRemarks ?: getStringForLocale(requireContext(), R.string.noRemarksYet)
    binding?.tvTeacherRemarks?.text = data?.teacherRemarks ?: getStringForLocale(requireContext(), R.string.noTeacherRemarks)

    // True only when submissionLink is non-null and isNotEmptyList accepts it; null data gives
    // false.
    val isAttachmentVisible = data?.submissionLink?.let { isNotEmptyList(it) } == true
    ViewUtil.toggleView(binding?.rvAttachments, isAttachmentVisible)
    ViewUtil.toggleView(binding?.tvNoStudentSubmission, !isAttachmentVisible)
    // With no attachments, the hidden list is re-anchored below the empty-state text. If that text
    // view is missing, the anchor falls back to id 0.
    if (!isAttachmentVisible) {
      binding?.rvAttachments?.let { recyclerView ->
        val constraints = recyclerView.layoutParams as ConstraintLayout.LayoutParams
        constraints.topToTop = ConstraintLayout.LayoutParams.UNSET
        constraints.topToBottom = binding?.tvNoStudentSubmission?.id ?: 0
        recyclerView.layoutParams = constraints
      }
    }
    val submissionLinks = data?.submissionLink
    val submissionCookie = data?.signedCookieSubmission
    // The adapter is built only for links with content, and entries whose link has no content are
    // dropped. A null signedCookieSubmission throws NullPointerException here.
    if (hasContent(submissionLinks)) {
      binding?.rvAttachments?.layoutManager = LinearLayoutManager(requireContext())
      binding?.rvAttachments?.adapter = AssignmentsAttachmentsAdapter(
        submissionLinks!!.filter { hasContent(it.link) }, submissionCookie!!, requireActivity(), false
      )
    }

    val isTeacherAttachmentVisible = data?.teacherRemarksLink?.let { isNotEmptyList(it) } == true
    ViewUtil.toggleView(binding?.rvTeacherAttachments, isTeacherAttachmentVisible)
    ViewUtil.toggleView(binding?.tvNoTeacherSubmission, !isTeacherAttachmentVisible)
    val teacherLinks = data?.teacherRemarksLink
    // Teacher attachments use the same signedCookieSubmission as the student list, so that value
    // must be non-null whenever teacher links exist.
    val teacherCookie = data?.signedCookieSubmission
    if (hasContent(teacherLinks)) {
      binding?.rvTeacherAttachments?.layoutManager = LinearLayoutManager(requireContext())
      binding?.rvTeacherAttachments?.adapter = AssignmentsAttachmentsAdapter(
        teacherLinks!!.filter { hasContent(it.link) }, teacherCookie!!, requireActivity(), false
      )
    }
  }
}
