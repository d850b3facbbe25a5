/*
 * Shows a summary of a session being created or edited and sends it on through a presenter.
 * onCreate reads the session, class text, pending files and class/subject selection from the
 * arguments, and onCreateView inflates the binding, then creates and starts a
 * ConfirmSessionPresenter that drives the screen through the contract methods. On continue,
 * showNextScreen either hands pending files to the presenter or goes straight to setAttachments,
 * which adjusts the session and calls createSession. closeScreen then returns to the classroom,
 * and every view access is a safe call on the nullable binding.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule.confirmSession

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ixrodor.databinding.FragmentConfirmSessionBinding
import com.ixrodor.extensions.getStringArrayForLocale
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.classroom.helper.ClassesAndFilesDAO
import com.ixrodor.features.teacherDashboard.classroom.helper.SelectedClassAndSubjects
import com.ixrodor.features.teacherDashboard.classroom.schedule.helper.NewSessionDAO
import com.ixrodor.features.teacherDashboard.classroom.schedule.helper.SessionAttachmentDetailsDAO
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.SnackBarUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.isNotNullOrEmptyString
import com.ixrodor.utils.signal.Signal

class ConfirmSessionFragment : Fragment(), ConfirmSessionContract.View {

    /**
     * Set in onCreateView, so contract methods that touch views need it to have run first.
     */
    private var binding: FragmentConfirmSessionBinding?=null

    /**
     * Assigned in onCreateView and replaceable through attachPresenter; every call on it is
     * skipped while it is null.
     */
    private var presenter: ConfirmSessionContract.Presenter?=null

    /**
     * Each of these stays null when its argument key is absent.
     */
    private var classes: String?=null
    /**
     * Shown by finishSetup and changed in place by setAttachments before it is sent.
     */
    private var session: NewSessionDAO?=null
    private var classesAndFiles: ClassesAndFilesDAO?=null
    private var selectedClassAndSubjects: SelectedClassAndSubjects?=null

    /**
     * The button views are read when the map is built, so this must run after onCreateView has set
     * binding.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("back", ViewUtil.createClickSignal(binding?.ivBackButton))
                put("continue", ViewUtil.createClickSignal(binding?.btnSubmit))
            }
        }
    }

    override fun attachPresenter(presenter: ConfirmSessionContract.Presenter) {
        this.presenter = presenter
    }

    override fun isConnected(): Boolean =NetworkUtil.isConnected(requireContext())

    /**
     * Default create-mode labels; finishSetup overwrites the heading and button text when an
     * existing session is edited.
     */
    override fun initialize() {
        binding?.tvSessionHead?.text = getStringForLocale(requireContext(),R.string.createSession)
        binding?.tvSessionMessage?.text = getStringForLocale(requireContext(),R.string.newSessionMessage)
        binding?.tvSessionNameLabel?.text = getStringForLocale(requireContext(),R.string.sessionName)
        binding?.tvPasscodeLabel?.text = getStringForLocale(requireContext(),R.string.passcode)
        binding?.tvSessionLink?.text = getStringForLocale(requireContext(),R.string.sessionLink)
        binding?.tvLinkNote?.text = getStringForLocale(requireContext(),R.string.sessionLinkNote)
        binding?.btnSubmit?.text = getStringForLocale(requireContext(),R.string.createSession)
        binding?.tvClassesLabel?.text = getStringForLocale(requireContext(),R.string.classText)
    }

    /**
     * The file name fills the argument of the fileNotUploaded message.
     */
    override fun showUploadError(file: String) {
        Toast.makeText(
            requireContext(),
            getStringWithArgs(
                requireContext(),
                R.string.fileNotUploaded,
                arrayOf(file)
            ), Toast.LENGTH_SHORT
        ).show()
    }

    override fun showNextScreen() {
        // When files are waiting to be uploaded, they go to the presenter first. Otherwise only
        // the links and the session's earlier files are passed on.
        if (classesAndFiles?.filesPart.isNotNullOrEmptyString()){
            // Missing class text or lists are sent as an empty string and empty lists.
            presenter?.uploadFiles(
                classesAndFiles?.classes ?: "",
                classesAndFiles?.fileUpload ?: emptyList(),
                classesAndFiles?.attachments ?: emptyList()
            )
        }else{
            setAttachments(
                getExistingAttachments()
            )
        }
    }

    override fun finishSetup() {
        binding?.tvSessionName?.text = session?.name
        // The class label and text become visible only when the CLASSES argument was non-empty.
        if (classes.isNotNullOrEmptyString()){
            binding?.tvClassesLabel?.text = getStringForLocale(requireContext(),R.string.classText)
            binding?.tvClasses?.text = classes
            ViewUtil.toggleView(binding?.tvClassesLabel,true)
            ViewUtil.toggleView(binding?.tvClasses,true)
        }
        // A non-empty id marks an existing session, so the heading and button read update instead
        // of create.
        if (session?.id.isNotNullOrEmptyString()) {
            binding?.btnSubmit?.text = getStringForLocale(requireContext(),R.string.updateSession)
            binding?.tvSessionHead?.text = getStringForLocale(requireContext(),R.string.updateSession)
        }
        // Internal and in-class sessions have no external link, so its value, label and note are
        // hidden.
        if (session?.sessionType == "INTERNAL" || session?.sessionType == "INCLASS") {
            ViewUtil.toggleView(binding?.tvLink, false)
            ViewUtil.toggleView(binding?.tvSessionLink, false)
            ViewUtil.toggleView(binding?.tvLinkNote, false)
        }
        if (session?.isRecurring == true){
            binding?.tvSessionRepeat?.text=getStringForLocale(requireContext(), R.string.repeatSession)
            ViewUtil.toggleView(binding?.tvRepeatDays, true)
            // Each recurring entry is an index into the weekDays array, and an index outside it
            // throws. With weekDays entries X and Y, the list text "[X, Y]" becomes "X, Y", and an
            // empty list gives "".
            binding?.tvRepeatDays?.text = run {
                val weekDays = getStringArrayForLocale(R.array.weekDays, requireContext())
                val repeatDays = session?.recurring?.map {
                    weekDays[it]
                } ?: emptyList()
                // Strip the surrounding brackets of the list's text
                repeatDays.toString().run {
                    substring(1,this.length-1)
                }
            }
            // Builds "start date to end date at start time - end time", with the time zone
            // appended only when it is not null.
            binding?.tvSessionDate?.text = run {
                val startTime = session?.startTime
                val endTime = session?.endTime
                val endDate = session?.endDate
                val timeZone = session?.timeZone
                val startDate = InteractionDateTimeUtil.formatDate(startTime, "onlyFullMonthDate")
                val lastDate = InteractionDateTimeUtil.formatDate(endDate, "onlyFullMonthDate")
                val sessionTime = InteractionDateTimeUtil.formatDate(startTime, "onlyTime") + " - " +
                        InteractionDateTimeUtil.formatDate(endTime, "onlyTime")
                val daysAndTime = "$startDate to $lastDate at " +
                        (if (timeZone != null) "$sessionTime $timeZone" else sessionTime)
                daysAndTime
            }
        }else{
            // One-time sessions show a single start-to-end range built by formatDateRange.
            binding?.tvSessionRepeat?.text=getStringForLocale(requireContext(), R.string.oneTimeSession)
            binding?.tvSessionDate?.text = InteractionDateTimeUtil.formatDateRange(session?.startTime,
                session?.endTime,
                session?.timeZone)
        }
        // STUDENT rooms are headed as individual students and any other value as classes.
        if (session?.roomType=="STUDENT") binding?.tvReceiversHead?.text = getStringForLocale(requireContext(),R.string.individualStudents)
        else binding?.tvReceiversHead?.text = getStringForLocale(requireContext(),R.string.individualClasses)
        binding?.tvReceivers?.text = session?.description
        binding?.tvLink?.text = session?.externalUri
    }

    override fun showSessionCreated() {
        (requireActivity() as TeacherDashboardActivity).coordinatorLayout?.let {
            SnackBarUtil.showSuccessSnackBar(
                it,
                getStringForLocale(requireContext(),
                    if (session?.id.isNotNullOrEmptyString()) R.string.sessionDetailSuccess
                    else R.string.sessionSuccess)
            )
        }
    }

    /**
     * The progress bar and main content are always toggled opposite to each other.
     */
    override fun setLoading(isLoading: Boolean) {
        ViewUtil.toggleView(binding?.progressBar,isLoading)
        ViewUtil.toggleView(binding?.clMain,!isLoading)
    }

    override fun closeScreen() {
        // With a selection, the classroom opens on the first subject and class ids with SCHEDULE
        // set. Without one, the back stack is popped to the existing classroomFragment, which
        // stays.
        if (selectedClassAndSubjects.isNotNullOrEmpty()) {
            findNavController().navigate(
                R.id.action_confirmSessionFragment_to_classroomFragment,
                Bundle().apply {
                    putString("SUBJECT", selectedClassAndSubjects?.subjectIds?.get(0))
                    putString("CLASS_ID", selectedClassAndSubjects?.classIds?.get(0))
                    putBoolean("SCHEDULE", true)
                }
            )
        }else{
            findNavController().popBackStack(R.id.classroomFragment, false)
        }
    }

    override fun showError(errorTitle: String?, error: String?) {
        UserInterfaceUtil.showErrorDialog(requireContext(),errorTitle, error)
    }

    /**
     * Pops only this screen, unlike closeScreen.
     */
    override fun dismissScreen() { findNavController().popBackStack() }

    /**
     * Attachments with a picked file are dropped: they go out as their uploads gave them. Each
     * remaining one (a link, or the session's earlier file) keeps only its label, type and name.
     */
    override fun getExistingAttachments(): List<SessionAttachmentDetailsDAO> =
        classesAndFiles?.attachments?.filter {
            // A null file marks a link or an earlier file of the session.
            it.file == null
        }?.map {
            SessionAttachmentDetailsDAO(it.label, it.type, it.name)
        } ?: emptyList()

    override fun setAttachments(attachments: List<SessionAttachmentDetailsDAO>) {
        // For STUDENT rooms the description shown by finishSetup is replaced by the
        // individual-session text before sending.
        if (session?.roomType=="STUDENT") session?.description = getStringForLocale(requireContext(),R.string.individualSession)
        // An empty list leaves the session's current attachment details unchanged.
        if (attachments.isNotNullOrEmpty()) session?.sessionAttachmentDetails = attachments
        // Only an explicit false matches here, so a null isRecurring keeps its end date and
        // recurring days. For a one-time session the end date becomes the end time and the days
        // are cleared.
        if (session?.isRecurring == false) {
            session?.endDate = session?.endTime
            session?.recurring = emptyList()
        }
        // A null session is sent as a default NewSessionDAO.
        presenter?.createSession(session ?: NewSessionDAO())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            classes=it.getString("CLASSES")
            // Serializable arguments are read through getSerializableCompat with the class
            // expected for each key.
            session= it.getSerializableCompat("SESSION", NewSessionDAO::class.java)
            classesAndFiles=it.getSerializableCompat("FILES", ClassesAndFilesDAO::class.java)
            selectedClassAndSubjects=it.getSerializableCompat("SELECTEDCLASSANDSUBJECTS", SelectedClassAndSubjects::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding= FragmentConfirmSessionBinding.inflate(inflater,container,false)
        // The presenter is started only after binding exists, so its calls into this view can
        // reach the views.
        val confirmSessionPresenter = ConfirmSessionPresenter(this)
        presenter = confirmSessionPresenter
        confirmSessionPresenter.start()
        return binding?.root
    }

    override fun onDestroy() {
        // The presenter is told before the fragment's own teardown runs.
        presenter?.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Each resume is forwarded to the presenter after the fragment's own onResume.
        presenter?.onResume()
    }

}
