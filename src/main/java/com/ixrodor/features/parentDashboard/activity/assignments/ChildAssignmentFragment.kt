/*
 * Shows a parent one child's assignments for a selected class, acting as the passive View that
 * ChildAssignmentPresenter drives through ChildAssignmentContract. Arguments read in onCreate fill
 * the student header and feed the presenter's handleClasses call in onCreateView. From there the
 * presenter toggles the loading and empty states, fills the assignment list and builds and opens
 * two bottom sheets: one for choosing a class and one for teacher remarks. The signed cookie
 * passed to showAssignments is kept and reused by the remarks attachments, so a list must be shown
 * before any remarks sheet with attachments.
 */
package com.ixrodor.features.parentDashboard.activity.assignments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrodor.databinding.DialogBottomsheetSubjectsBinding
import com.ixrodor.databinding.FragmentChildAssignmentBinding
import com.ixrodor.databinding.ViewRemarksBottomsheetBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.classroom.assignments.helper.adapter.AssignmentsAttachmentsAdapter
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.features.parentDashboard.activity.assignments.helper.ChildAssignmentsRecyclerAdapter
import com.ixrodor.features.parentDashboard.activity.assignments.helper.Item
import com.ixrodor.features.parentDashboard.activity.helper.adapters.ParentActivityClassAdapter
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassList
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassPojo
import com.ixrodor.features.parentDashboard.activity.teacherHelper.pojos.StudentDetailPojo
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.features.userNotification.helper.UserNotificationDetailPojo
import com.ixrodor.ivy.utils.isContextValid
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.ResourceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.isEmptyValue
import com.ixrodor.utils.isNotEmptyValue
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal

class ChildAssignmentFragment : Fragment(), ChildAssignmentContract.View {

    /**
     * Null until onCreateView runs; every use goes through a safe call, so view calls made before
     * then do nothing.
     */
    private var binding: FragmentChildAssignmentBinding? = null
    private var presenter: ChildAssignmentPresenter? = null
    /**
     * Rebuilt on each setupViews call, so every openAssignment fills a freshly inflated remarks
     * sheet.
     */
    private var remarksBinding: ViewRemarksBottomsheetBinding? = null
    private var remarksDialog: BottomSheetDialog? = null
    private var subjectsDialog: BottomSheetDialog? = null
    private var subjectsBinding: DialogBottomsheetSubjectsBinding? = null
    private var classAdapter: ParentActivityClassAdapter? = null
    /**
     * Set only by showAssignments and asserted non-null in openAssignment when remark attachments
     * exist.
     */
    private var signedCookie: SignedCookie? = null
    private var childDetail: ChildDetailPojo? = null
    private var childClass: ChildClassPojo? = null
    private var childClasses: ChildClassList? = null
    private var studentDetail: StudentDetailPojo? = null

    /**
     * Reads the four serializable arguments by key; without an arguments bundle, all of them stay
     * null and the header shows empty values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            childClass = it.getSerializableCompat("CHILD_CLASS", ChildClassPojo::class.java)
            childDetail = it.getSerializableCompat("CHILD_DETAIL", ChildDetailPojo::class.java)
            childClasses = it.getSerializableCompat("CHILD_CLASSES", ChildClassList::class.java)
            studentDetail = it.getSerializableCompat("STUDENT", StudentDetailPojo::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_child_assignment, container, false)
        binding = FragmentChildAssignmentBinding.bind(view)

        // The presenter is created here, which happens again each time the view is recreated;
        // attachPresenter can replace it.
        presenter = ChildAssignmentPresenter(this)

        // A null childDetail or a null isLite both leave the lite chip hidden.
        showStudentHeader(
            childDetail?.studentName,
            childDetail?.nickname,
            childDetail?.photoUrl,
            childDetail?.isLite == true
        )
        // The presenter starts before the view is returned; handleClasses gets an empty list when
        // no class list was passed.
        presenter?.onResume()
        presenter?.handleClasses(childClass, childClasses?.classList ?: emptyList())

        return view
    }

    /**
     * Each entry is built from whatever binding exists at call time, so the remarks and subject
     * sheet entries depend on setupViews and setClassList having run first. "selectClass" and
     * "selectClasses" both come from the same dropdown view.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        val clickSignals = HashMap<String, Signal<Any>>()
        clickSignals["back"] = ViewUtil.createClickSignal(binding?.ivBackButton)
        clickSignals["selectClass"] = ViewUtil.createClickSignal(binding?.ivDropdownSubject)
        clickSignals["selectClasses"] = ViewUtil.createClickSignal(binding?.ivDropdownSubject)
        clickSignals["closeBottomSheet"] = ViewUtil.createClickSignal(remarksBinding?.ivBottomBack)
        clickSignals["changeSubject"] = ViewUtil.createClickSignal(subjectsBinding?.tvContinue)
        clickSignals["closeBottomDialog"] = ViewUtil.createClickSignal(subjectsBinding?.ivClose)
        return clickSignals
    }

    override fun goBack() {
        findNavController().popBackStack()
    }

    /**
     * The role and the child id are read from preferences under the keys "ROLE" and "CHILD".
     */
    override fun getUserRole(): String = PreferenceUtil.getString(context, "ROLE")

    override fun getStudentUserId(): String = PreferenceUtil.getString(context, "CHILD")

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(context, title, message)
    }

    override fun isConnected(): Boolean = NetworkUtil.isNetworkAvailable(context)

    /**
     * Shows the list and hides both the progress and empty views. The cookie is asserted non-null
     * when the adapter is created, and it is kept for the attachments in openAssignment.
     */
    override fun showAssignments(assignments: List<Item>?, signedCookie: SignedCookie?): Signal<Any> {
        this.signedCookie = signedCookie
        ViewUtil.toggleView(binding?.rvAssignments, true)
        ViewUtil.toggleView(binding?.progressBar, false)
        ViewUtil.toggleView(binding?.noAssignmentSessions, false)
        // A click on an item opens the detail screen with the assignment and submission ids, using
        // empty strings for null ids, plus the student passed in the arguments. The adapter's
        // signal is returned so the presenter can react to other item events.
        val adapter = ChildAssignmentsRecyclerAdapter(
            assignments ?: emptyList(), signedCookie!!, requireActivity()
        ) { report ->
            val notificationData = UserNotificationDetailPojo(
                assignmentId = report.assignmentId.orEmpty(), submissionId = report.id.orEmpty()
            )
            val bundle = Bundle().apply {
                putSerializable("NOTIFICATION_DATA", notificationData)
                putSerializable("STUDENT", studentDetail)
            }
            findNavController().navigate(
                R.id.action_childAssignmentFragment_to_assignmentDetailFragment, bundle, null, null
            )
        }
        val layoutManager = LinearLayoutManager(context)
        binding?.rvAssignments?.let {
            it.adapter = adapter
            it.layoutManager = layoutManager
        }
        return adapter.signal
    }

    /**
     * Only reveals the empty view; the list stays hidden because setLoading has already hidden it.
     */
    override fun showEmptyAssignments() {
        ViewUtil.toggleView(binding?.noAssignmentSessions, true)
    }

    /**
     * Hides the list and the empty view for both values, so setLoading(false) leaves everything
     * hidden until showAssignments or showEmptyAssignments runs.
     */
    override fun setLoading(loading: Boolean) {
        ViewUtil.toggleView(binding?.progressBar, loading)
        ViewUtil.toggleView(binding?.rvAssignments, false)
        ViewUtil.toggleView(binding?.noAssignmentSessions, false)
    }

    /**
     * Rebuilds the sheet through setupViews and then fills it with this submission's data.
     */
    override fun openAssignment(report: Item) {
        setupViews()
        remarksBinding?.apply {
            tvStudentName.text = childDetail?.studentName
            tvSubmittedDate.text = report.submittedAt
            // A missed deadline shows the missed label with a red icon; otherwise the formatted
            // submission date shows with a green icon.
            if (report.isDeadlineMissed == true) {
                tvSubmittedDate.text = getStringForLocale(context, R.string.sMissed, null)
                tvSubmittedDate.setCompoundDrawablesWithIntrinsicBounds(
                    ResourceUtil.getDrawable(context, R.drawable.ic_red), null, null, null
                )
            } else {
                tvSubmittedDate.text = InteractionDateTimeUtil.formatDate(report.submittedAt, "")
                tvSubmittedDate.setCompoundDrawablesWithIntrinsicBounds(
                    ResourceUtil.getDrawable(context, R.drawable.ic_green), null, null,
                    null
                )
            }
            // An offline submission replaces only the text and keeps the icon chosen above. For
            // example, a missed offline submission reads as submitted offline with a red icon.
            if (report.isOfflineSubmission == true) {
                tvSubmittedDate.text = getStringForLocale(context, R.string.submittedOffline, null)
            }
            // With no remarks, the whole attachments block is hidden and the no-remarks label is
            // shown instead.
            if (report.teacherRemarks.isEmptyValue()) {
                ViewUtil.toggleView(llAttachments, false)
                ViewUtil.toggleView(tvNoTeacherRemarks, true)
            } else {
                ViewUtil.toggleView(llAttachments, true)
                ViewUtil.toggleView(tvNoTeacherRemarks, false)
                tvTeacherRemarks.text = if (report.teacherRemarks.isNullOrEmpty()) {
                    getStringForLocale(context, R.string.na, null)
                } else {
                    report.teacherRemarks
                }
                if (report.teacherRemarkLinks.isNotEmptyValue()) {
                    ViewUtil.toggleView(tvAttachmentNA, false)
                    ViewUtil.toggleView(rvAttachments, true)
                    // Entries with an empty link are dropped, and the rest show in a two-column
                    // grid that needs the cookie stored by showAssignments.
                    val links = (report.teacherRemarkLinks?.filter { it.link.isNotEmptyValue() }
                        ?: emptyList()).toMutableList()
                    rvAttachments.apply {
                        layoutManager = GridLayoutManager(this@ChildAssignmentFragment.context, 2)
                        adapter = AssignmentsAttachmentsAdapter(
                            links.filter { it.link.isNotEmptyValue() },
                            signedCookie!!,
                            requireActivity(),
                            true
                        )
                    }
                } else {
                    ViewUtil.toggleView(tvAttachmentNA, true)
                    ViewUtil.toggleView(rvAttachments, false)
                }
            }
        }
        // When setupViews found no valid context, the dialog may be null and the sheet does not
        // open.
        remarksDialog?.show()
    }

    override fun showClassInfo(subjectName: String?, subjectInfo: String?) {
        binding?.tvActivitySubjectName?.text = subjectName
        binding?.tvActivitySubjectInfo?.text = subjectInfo
    }

    /**
     * Builds the sheet only while the context is valid; otherwise any previous dialog and binding
     * are kept.
     */
    override fun setupViews() {
        if (isContextValid(context)) {
            remarksDialog =
                BottomSheetDialog(context!!, R.style.AppBottomSheetDialogTheme)
            remarksBinding =
                ViewRemarksBottomsheetBinding.inflate(LayoutInflater.from(context))
            remarksDialog?.setContentView(remarksBinding!!.root)

            remarksBinding?.apply {
                tvBottomTitle.text =
                    getStringForLocale(context, R.string.viewTeacherRemarks, null)
                tvSubmmited.text = getStringForLocale(context, R.string.submittedDate, null)
                tvAttachment.text = getStringForLocale(context, R.string.attachments, null)
                tvAttachmentNA.text = getStringForLocale(context, R.string.na, null)
                tvTeacherRemark.text = getStringForLocale(context, R.string.teacherRemark, null)
                tvNoTeacherRemarks.text = getStringForLocale(context, R.string.noTeacherRemarks, null)
                // The close button is handed to the presenter instead of dismissing the sheet
                // directly.
                ivBottomBack.setOnClickListener {
                    presenter?.onCloseBottomSheet()
                }
            }
        }
    }

    override fun hideBottomSheet() {
        remarksDialog?.dismiss()
    }

    /**
     * Builds a new subject sheet when the context is valid; otherwise it updates the existing one,
     * if there is one. The given position and list go to a new class adapter, and that adapter's
     * click signal is returned to the presenter.
     */
    override fun setClassList(position: Int?, classList: List<ChildClassPojo>?): Signal<Any>? {
        if (isContextValid(context)) {
            subjectsDialog = BottomSheetDialog(context!!, R.style.AppBottomSheetDialogTheme)
            val subjectBinding = DialogBottomsheetSubjectsBinding.inflate(LayoutInflater.from(context))
            subjectsBinding = subjectBinding
            subjectsDialog?.setContentView(subjectBinding.root)
        }
        // These labels and the adapter are still set when no dialog was built, and the safe calls
        // do nothing if the binding is null.
        subjectsBinding?.tvContinue?.text = getStringForLocale(context, R.string.continueP, null)
        subjectsBinding?.tvTitle?.text = getStringForLocale(context, R.string.selectSubject, null)
        val recyclerView = subjectsBinding?.rvSubjects
        recyclerView?.layoutManager = LinearLayoutManager(context)
        classAdapter = ParentActivityClassAdapter(position, classList)
        recyclerView?.adapter = classAdapter
        return classAdapter?.clickSignal
    }

    override fun openClassSelector() {
        // Opens the sheet built by the last setClassList call; nothing happens before that call.
        subjectsDialog?.show()
    }

    override fun hideProgress() {
        // Dismisses the subject sheet, not a progress indicator.
        subjectsDialog?.dismiss()
    }

    override fun showStudentHeader(name: String?, nick: String?, url: String?, lite: Boolean) {
        binding?.tvStudentName?.text = name
        binding?.tvStudentNickName?.text = nick
        // The session owner label is formatted with the nickname, not the full name.
        binding?.tvSessionOwner?.text = getStringWithArgs(
            context,
            R.string.childsAssignment,
            nick
        )
        ViewUtil.toggleView(binding?.chipLite, lite)
        // A null url becomes the text "null" through toString before it is resolved.
        loadUrlIntoView(
            context,
            url.toString().resolveNepalAssetUrl(), binding?.ifvStudent as ImageView, true,
            R.drawable.student, 16
        )
    }

    override fun attachPresenter(presenter: ChildAssignmentPresenter) {
        this.presenter = presenter
    }

    /**
     * Exposes the raw arguments bundle that onCreate read.
     */
    fun getBundle(): Bundle? = arguments

    /**
     * Sets the localized static labels.
     */
    override fun initialize() {
        binding?.textView4?.text = getStringForLocale(context, R.string.assignments, null)
        binding?.chipLite?.text = getStringForLocale(context, R.string.lite, null)
        binding?.tvNoAssignments?.text = getStringForLocale(context, R.string.noAssignments, null)
    }
}
