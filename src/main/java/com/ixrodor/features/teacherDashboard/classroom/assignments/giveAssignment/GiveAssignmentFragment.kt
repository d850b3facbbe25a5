/*
 * Runs the teacher's assignment form. It collects the classes, title, description, rich text, file
 * and link attachments, grading system, deadline, optional later start, timezone and Turnitin
 * settings, then packs them into an UploadAssignmentDAO and navigates to the class multi-select
 * screen. The navigation arguments read in rs choose the mode. A TEACHER_ASSIGNMENT_DATA entry
 * means editing: the form is prefilled and class choice is locked. Test paper, competency,
 * interactive video or ebook arguments instead set the service type and service data. onCreateView
 * creates and starts GiveAssignmentPresenter, which calls back through the
 * GiveAssignmentContract.View methods here, and each body rather than its name tells what it does.
 * The order of calls matters: getValidationSignal must run before validateForm, showProgress must
 * create the grade sheet before resetForm shows it, and showAttachments must create the attachment
 * adapter before any file or link is added.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.giveAssignment

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.internal.LinkedTreeMap
import com.lanlelio.validator.ValidationConfig
import com.lanlelio.validator.Validator
import com.lanlelio.validator.rules.NotEmpty
import com.ixrodor.R
import com.ixrodor.components.MultiSelectData
import com.ixrodor.components.MultiSelectPojo
import com.ixrodor.components.getCurrentLanguage
import com.ixrodor.components.setCharacterLimit
import com.ixrodor.components.timezone.TimezoneDialogFragment
import com.ixrodor.databinding.FragmentGiveAssignmentBinding
import com.ixrodor.databinding.SelectGradeSystemBottomSheetBinding
import com.ixrodor.extensions.getFormattedStringCompat
import com.ixrodor.extensions.getStringCompat
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentsLinksPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.EbookDetailsPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.EbookServiceDataDAO
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.IvyServiceDataDAO
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsDataPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.TestpaperServiceDataDAO
import com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.helper.adapter.AttachmentSubmissionLinksAdapter
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline.EbookOfflineChapterDetailPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.helper.AssignmentGradePojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter.helper.Datum
import com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter.helper.toDatum
import com.ixrodor.features.teacherDashboard.classroom.helper.ClassesAndFilesDAO
import com.ixrodor.features.teacherDashboard.classroom.helper.SelectedClassAndSubjects
import com.ixrodor.features.teacherDashboard.classroom.helper.UploadAssignmentDAO
import com.ixrodor.ivy.utils.isNotNullOrEmpty
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.ResourceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getColorCompat
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.formatArticle
import com.ixrodor.utils.isEmptyOrNull
import com.ixrodor.utils.isNotNull
import com.ixrodor.utils.isNull
import com.ixrodor.utils.isUrlValid
import com.ixrodor.utils.postSlashAtoZ
import com.ixrodor.utils.signal.Signal
import com.tomergoldst.tooltips.ToolTip
import com.tomergoldst.tooltips.ToolTipsManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.getFilePath

/**
 * Implements GiveAssignmentContract.View over one inflated layout. Every view access goes through
 * the nullable binding, so a callback that arrives after the view is gone does nothing. The
 * exceptions are isFormValid, isEditableText and navigateBack, which assert the binding with !!
 * and throw instead.
 */
class GiveAssignmentFragment : Fragment(), GiveAssignmentContract.View {
    /**
     * Set in onCreateView before the presenter starts. It stays nullable, so presenter callbacks
     * that arrive without a view fall through the safe calls.
     */
    private var binding: FragmentGiveAssignmentBinding? = null
    /**
     * Assigned in onCreateView and replaceable through setPresenter. The file picker result and
     * the grade list clicks report to whichever presenter is current.
     */
    private lateinit var presenter: GiveAssignmentContract.Presenter
    /**
     * Created only by getValidationSignal. validateForm calls validate on it, so the signal must
     * be requested first or the lateinit access throws.
     */
    private lateinit var validator: Validator
    /**
     * Built in showAttachments over the attachments list itself. Any insertion into that list must
     * be followed by a notify call on this adapter.
     */
    private lateinit var adapter: AttachmentSubmissionLinksAdapter

    /**
     * Non-null means an existing assignment is being edited. It switches off class selection,
     * feeds the prefill in openFilePicker, and supplies the service type, service data and the
     * CLASS_ID sent onward.
     */
    private var assignmentData: StudentAssignmentsDataPojo? = null

    /**
     * Written by validateDeadlineDate, validateDeadlineAfterAvailable and validateAvailableDate.
     * validateForm reads it after each step to decide whether to go on.
     */
    private var isDateValid: Boolean = false

    /**
     * One list holds both kinds of attachment. Entries with a filePart are picked files to upload,
     * and entries without one are links, whether typed in or copied from an existing assignment.
     */
    private val attachments = ArrayList<AttachmentBasePojo>()

    /**
     * Holds the info tooltip, so navigateBack can dismiss an open one before showing it again.
     */
    private val toolTipsManager = ToolTipsManager()

    /**
     * Read from COMPETENCYTESTPAPER. In getAssignmentTitle it outranks every source except
     * existing assignment data.
     */
    private var isCompetencyTestPaper = false

    /**
     * Passed to the class chips. It turns false as soon as assignment data is present, which stops
     * the classes of an edited assignment from being changed.
     */
    private var isSelectable = true

    /**
     * Taken from the CLASS argument. It is returned by getMarks and passed to the rich text guide.
     */
    private var classId: String? = null

    /**
     * The test paper source. Its testPaperType picks the service type and the header, and its id,
     * subject, history id and title become the TestpaperServiceDataDAO.
     */
    private var subjectHistory: SubjectHistory? = null

    /**
     * Fallback returned by getDueDate when subjectHistory is absent or empty.
     */
    private var subjectId: String? = null

    /**
     * Defaults to an empty string when the argument is missing. It fills in names that the service
     * data lacks.
     */
    private var subjectName: String? = null

    /**
     * Counts as an interactive video assignment only when it is non-null and isNotNullOrEmpty
     * holds, in getAssignmentTitle and updateAttachments alike.
     */
    private var interactiveVideo: VideoPojo? = null

    /**
     * Set from the RICH_TEXT back stack result or from the edited assignment. Empty or null shows
     * the add label and plus icon; otherwise the edit label shows.
     */
    private var richTextAssignment: String? = null

    /**
     * Filled by the compose editor's change callback, seeded with the existing description in edit
     * mode, and sent as the instruction.
     */
    private var extraInfo = ""

    /**
     * Called after every RICH_TEXT result has been stored in richTextAssignment.
     */
    private var richTextValidationCallback: () -> Unit = {}

    /**
     * Forwarded unchanged to the rich text guide by clearForm.
     */
    private var signedCookie: SignedCookie? = null
    /**
     * Read from HAS_SUBMITTED. True locks scheduling and Turnitin through enableSubmission. In
     * validateForm only an exact false runs the past start check, so null skips it too.
     */
    private var hasSubmitted: Boolean? = false

    /**
     * Rebuilt on each showAttachments call with the filtered grade list.
     */
    private var gradeSystemAdapter: GradeSystemAdapter? = null
    /**
     * Created in showProgress. resetForm shows it and the grade list click dismisses it, so both
     * need showProgress to have run.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Inflated with the sheet in showProgress. If it is still null, showAttachments cannot attach
     * the grade list.
     */
    private var gradeSystemBinding: SelectGradeSystemBottomSheetBinding? = null
    /**
     * Read from IS_SCHEDULED. Only enableSubmission applies it to the schedule checkbox; null
     * counts as unchecked.
     */
    private var isScheduled: Boolean? = false

    /**
     * Non-null makes this an ebook assignment. Its bookId goes into EbookServiceDataDAO and its
     * bookName into the header field.
     */
    private var ebookPojo: EBookPojo? = null

    /**
     * Supplies the chapterId for the single EbookDetailsPojo in the ebook service data.
     */
    private var ebookChapterDetail: EbookOfflineChapterDetailPojo? = null

    /**
     * Parsed from the page string argument by toDatum, and null when that argument is missing.
     * Each pageId becomes a selected page.
     */
    private var ebookPages: List<Datum>? = null

    /**
     * Created on the main looper the first time a title error is shown, then reused.
     */
    private var handler: Handler? = null

    /**
     * The title clean-up most recently scheduled. It is removed before a new one is posted and
     * when updateAttachments finds a clean title.
     */
    private var pendingRunnable: Runnable? = null

    /**
     * handles the file picked by the file picker
     */
    private val filePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.a == Activity.RESULT_OK) {
                // getFilePath resolves the picked document to a path string, which is parsed back
                // as a URI to build a File. Both !! assertions throw when the result carries
                // nothing.
                val path = getFilePath(Zr(), result.b!!.data!!)
                val file = File(Uri.parse(path).path!!)
                // Labels of the current attachments. A file whose name is already a label is
                // rejected as a duplicate.
                val fileName = attachments.map { it.label }
                // The checks run in order: size first, then extension, then duplicate name. Each
                // failure shows its own snackbar and adds nothing. The extension is lowercased in
                // the default locale, so "Report.PDF" is checked as "pdf".
                if (presenter.isFileSizeValid(file.length())) {
                    if (presenter.isFileTypeValid(file.extension.lowercase(Locale.getDefault()))) {
                        val name = file.name
                        // Every file goes under the multipart field "file" with the wildcard media
                        // type, whatever its real type.
                        val media = "*/*".toMediaType()
                        val part = MultipartBody.Part.createFormData("file", name, file.asRequestBody(media))
                        // The duplicate test compares the bare file name with the labels, so two
                        // files with the same name from different folders count as duplicates.
                        if (!fileName.contains(file.name)) {
                            attachments.add(
                                AttachmentBasePojo(
                                    name = path,
                                    type = "FILE",
                                    label = file.name,
                                    filePart = part,
                                    file = file,
                                    fileSize = file.length()
                                )
                            )
                            // The new entry is always the last one, so only that position is
                            // announced to the shared adapter.
                            getAttachmentAdapter().notifyItemInserted(attachments.size - 1)
                        } else {
                            // The snackbar text names the rejected file through the
                            // duplicate_file_name format string.
                            UserInterfaceUtil.showSnackbar(
                                Zr(),
                                Xr()?.findViewById<CoordinatorLayout>(R.id.myCoordinatorLayout),
                                Zr().getFormattedStringCompat(R.string.duplicate_file_name, file.name),
                                null,
                                0
                            )
                        }
                    } else {
                        // The message lists the presenter's supported types so the user can see
                        // what is accepted.
                        val supportedTypes = presenter.getSupportedFileTypes()
                        UserInterfaceUtil.showSnackbar(
                            Zr(),
                            Xr()?.findViewById<CoordinatorLayout>(R.id.myCoordinatorLayout),
                            Zr().getFormattedStringCompat(R.string.file_upload_error, supportedTypes),
                            null,
                            0
                        )
                    }
                } else {
                    presenter.getFileSizeLimit()
                    // Unlike the other two errors, this snackbar uses the fragment's own
                    // coordinator layout.
                    UserInterfaceUtil.showSnackbar(
                        Zr(), binding?.coordinatorLayout,
                        Zr().getStringCompat(R.string.file_size_error, null), null, -1
                    )
                }
            }
        }

    /**
     * Copies the navigation arguments into fields. When there are no arguments, every field keeps
     * its declared default, which makes this a new plain assignment.
     */
    override fun rs(bundle: Bundle?) {
        super.rs(bundle)
        val args = v
        if (args != null) {
            // Presence of this entry is what turns on edit mode in every later method.
            assignmentData = args.getSerializableCompat(
                "TEACHER_ASSIGNMENT_DATA", StudentAssignmentsDataPojo::class.java
            )
            args.getString("SERVICE_TYPE")
            // Editing keeps the classes of the stored assignment, so chip selection is switched
            // off.
            if (assignmentData.isNotNull()) {
                isSelectable = false
            }
            classId = args.getString("CLASS")
            signedCookie = args.getSerializableCompat("SIGNED_COOKIE", SignedCookie::class.java)
            // A missing name becomes an empty string so later string formatting never receives
            // null.
            subjectName = args.getString("SUBJECT_NAME") ?: ""
            interactiveVideo = args.getSerializableCompat("Interactive Video", VideoPojo::class.java)
            ebookPojo = args.getSerializableCompat("Ebook Assignment", EBookPojo::class.java)
            ebookChapterDetail = args.getSerializableCompat(
                "Ebook Chapter Assignment", EbookOfflineChapterDetailPojo::class.java
            )
            // A missing page argument leaves ebookPages null, and updateAttachments then sends an
            // empty page list.
            ebookPages = args.getString("Ebook Page Assignment")?.toDatum()
            // Bundle.getBoolean returns false when the key is absent, so hasSubmitted and
            // isScheduled are never null after this point when arguments exist.
            hasSubmitted = args.getBoolean("HAS_SUBMITTED")
            isScheduled = args.getBoolean("IS_SCHEDULED")
            subjectId = args.getString("SUBJECT")
            // Like the flags above, a missing key reads as false.
            isCompetencyTestPaper = args.getBoolean("COMPETENCYTESTPAPER")
            subjectHistory = args.getSerializableCompat("TESTPAPER_HISTORY", SubjectHistory::class.java)
        }
    }

    /**
     * Inflates and binds the layout, then creates and starts the presenter. The binding is
     * assigned first so callbacks made during start can reach the views.
     */
    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_give_assignment, parent, false)
        binding = FragmentGiveAssignmentBinding.bind(view)
        // The presenter gets this view; setPresenter can later replace it.
        val giveAssignmentPresenter = GiveAssignmentPresenter(this)
        presenter = giveAssignmentPresenter
        // start is called only after binding is set, because presenter callbacks write to the
        // views.
        giveAssignmentPresenter.start()
        binding?.etLink?.let { ViewUtil.configureEditText(it) }
        // Pressing Done in the link field runs isFormValid, which validates the link and adds it.
        // Returning false leaves the action unconsumed, so the keyboard's default handling still
        // runs.
        binding?.etLink?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                isFormValid()
            }
            false
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The class selection returned from the multi-select screen under MULTI_SELECT is pushed
        // into the class chips through uploadAttachments.
        findNavController().h()?.b()
            ?.getLiveData<ArrayList<MultiSelectPojo>>("MULTI_SELECT")
            ?.observe(hs()) { selected ->
                uploadAttachments(selected)
            }
        // The text returned from the rich text guide is stored first, then the validation callback
        // runs, so the callback sees the new value.
        findNavController().h()?.b()
            ?.getLiveData<String>("RICH_TEXT")?.observe(hs()) { data ->
                richTextAssignment = data
                richTextValidationCallback()
            }
        // A new assignment gets an empty editor here. In edit mode openFilePicker installs the
        // editor seeded with the stored description.
        if (assignmentData.isNull()) {
            setRichTextContent(null) { text -> extraInfo = text }
        }
        // Checking Turnitin tints the box with the primary color and shows the resubmission limit
        // and plagiarism note; unchecking tints it with the secondary color and hides both.
        binding?.cbTurnitin?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding?.cbTurnitin?.buttonTintList =
                    ColorStateList.valueOf(Zr().getColorCompat(R.color.mst_primary))
                ViewUtil.setVisible(binding?.tilResubmissionLimit, true)
                ViewUtil.setVisible(binding?.tvPlagiarismCheck, true)
            } else {
                binding?.cbTurnitin?.buttonTintList =
                    ColorStateList.valueOf(Zr().getColorCompat(R.color.mst_secondary))
                ViewUtil.setVisible(binding?.tilResubmissionLimit, false)
                ViewUtil.setVisible(binding?.tvPlagiarismCheck, false)
            }
        }
        // The listener only reacts to later changes, so the current checked state is applied once
        // here to match.
        if (binding?.cbTurnitin?.isChecked == true) {
            binding?.cbTurnitin?.buttonTintList =
                ColorStateList.valueOf(Zr().getColorCompat(R.color.mst_primary))
            ViewUtil.setVisible(binding?.tilResubmissionLimit, true)
            ViewUtil.setVisible(binding?.tvPlagiarismCheck, true)
        } else {
            binding?.cbTurnitin?.buttonTintList =
                ColorStateList.valueOf(Zr().getColorCompat(R.color.mst_secondary))
            ViewUtil.setVisible(binding?.tilResubmissionLimit, false)
            ViewUtil.setVisible(binding?.tvPlagiarismCheck, false)
        }
        // Both sides are lowercased, so the Turnitin row shows only when the service type is
        // "normal" in any letter case.
        ViewUtil.setVisible(binding?.llTurnitin, getAssignmentTitle().lowercase() == "NORMAL".lowercase())
    }

    override fun ts() {
        presenter.destroy()
        super.ts()
    }

    /**
     * Hosts the description editor inside the compose view.
     */
    private fun setRichTextContent(description: String?, onContentChanged: (String) -> Unit) {
        // Calling setContent again replaces the earlier editor, which is how edit mode swaps in
        // the seeded one. remember keeps the text across recompositions, and every keystroke
        // passes the full text to onContentChanged.
        binding?.richTextComposeView?.setContent {
            var content by remember { mutableStateOf(description ?: "") }
            BasicTextField(value = content, onValueChange = {
                content = it
                onContentChanged(it)
            })
        }
    }

    /**
     * Builds a fresh signal and validator on every call, checking only that the title layout is
     * not empty. Success emits true on the returned signal. validateForm uses whichever validator
     * was built last.
     */
    override fun getValidationSignal(): Signal<Any> {
        val signal = Signal<Any>()
        val context = Zr()
        val rules = ArrayList<ValidationConfig>()
        rules += ValidationConfig(
            binding?.tilTitle, "title", NotEmpty()
        )
        validator = Validator(context, rules) {
            signal.emit(true)
        }
        return signal
    }

    /**
     * Picks the service type by precedence: the stored type when editing, then competency,
     * interactive video, ebook, then subjectHistory. For example, with no stored data and
     * testPaperType "selfMark" the result is "TESTPAPER", while "exampaper" falls through to
     * "NORMAL".
     */
    override fun getAssignmentTitle(): String {
        if (assignmentData.isNotNull()) {
            return assignmentData?.serviceType ?: ""
        }
        if (isCompetencyTestPaper) {
            return "COMPETENCYTESTPAPER"
        }
        val video = interactiveVideo
        // An empty or null video falls through to the ebook and test paper checks.
        if (video != null && video.isNotNullOrEmpty()) {
            return "IVY"
        }
        val ebook = ebookPojo
        if (ebook != null && ebook.isNotNullOrEmpty()) {
            return "EBOOK"
        }
        // Stays "NORMAL" when subjectHistory is null or its type is neither "normal" nor
        // "selfMark".
        var assignmentType = "NORMAL"
        if (!subjectHistory.isNull()) {
            val testPaperType = subjectHistory?.testPaperType
            if (testPaperType == "normal") {
                assignmentType = "NORMALTESTPAPER"
            } else if (testPaperType == "selfMark") {
                assignmentType = "TESTPAPER"
            }
        }
        return assignmentType
    }

    override fun showMessage(message: String) {
        // Opens a date picker. message serves both as the fragment tag and as the mode: "Deadline
        // Date" edits the deadline and any other value edits the available date. The first
        // validator set here stays in place unless a deadline bound is added below.
        val constraintsBuilder = CalendarConstraints.Builder()
        constraintsBuilder.setValidator(DateValidatorPointForward.a())
        if (message != "Deadline Date") {
            // The available date must lie between today and the deadline
            val deadlineDate = binding?.etDeadlineDate?.text.toString()
            val deadlineTime = binding?.etDeadlineTime?.text.toString()
            // Both deadline fields must have text and parse to a value. Otherwise the picker keeps
            // only the single forward validator.
            if (deadlineDate.isNotNullOrEmpty() && deadlineTime.isNotNullOrEmpty()) {
                val deadline =
                    InteractionDateTimeUtil.parseToMillis("$deadlineTime, $deadlineDate", "h:mm aa, MMM d, yyyy")
                if (deadline.isNotNullOrEmpty()) {
                    // allOf accepts a day only when both validators accept it.
                    val dateValidator = CompositeDateValidator.allOf(
                        listOf(
                            DateValidatorPointForward.a(), DateValidatorPointBackward.before(deadline)
                        )
                    )
                    constraintsBuilder.setValidator(dateValidator)
                }
            }
        } else {
            constraintsBuilder.setValidator(DateValidatorPointForward.a())
        }
        // The picker opens on the date of the field being edited, parsed with its time in "h:mm
        // aa, MMM d, yyyy", which is time, then a comma, then the date.
        val time = if (message == "Deadline Date") {
            InteractionDateTimeUtil.parseToMillis(
                "${binding?.etDeadlineTime?.text}, ${binding?.etDeadlineDate?.text}", "h:mm aa, MMM d, yyyy"
            )
        } else {
            InteractionDateTimeUtil.parseToMillis(
                "${binding?.etAvailableTime?.text}, ${binding?.etAvailableDate?.text}", "h:mm aa, MMM d, yyyy"
            )
        }
        val builder = MaterialDatePicker.Builder.b()
        builder.g = time
        builder.e = Zr().getStringCompat(R.string.calender, null)
        builder.f = Zr().getStringCompat(2132017413, null)
        builder.b = constraintsBuilder.a()
        val datePicker = builder.a()
        datePicker.Ys(bs(), message)
        // The chosen day is written back as "MMM d, yyyy" in the default locale. That is the
        // pattern the parsers above read, so the field stays parseable.
        datePicker.Zs { selection ->
            val selectedDate = SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(Date(selection))
            if (message == "Deadline Date") {
                binding?.etDeadlineDate?.setText(selectedDate)
            } else {
                binding?.etAvailableDate?.setText(selectedDate)
            }
        }
    }

    /**
     * Counts files and links together.
     */
    override fun getAttachmentCount(): Int {
        return attachments.size
    }

    /**
     * Fills the static texts, hints and defaults, and attaches the title and resubmission
     * watchers. Each call adds another pair of watchers.
     */
    override fun setLabels() {
        binding?.tvHeader?.setText(Zr().getStringCompat(R.string.newAssignment, null))
        binding?.tvReminder?.setText(Zr().getStringCompat(R.string.reminder, null))
        binding?.tvSchedule?.setText(Zr().getStringCompat(R.string.scheduleText, null))
        binding?.tvStart?.setText(Zr().getStringCompat(R.string.start, null))
        binding?.tvAvailableAt?.setText(Zr().getStringCompat(R.string.availableAt, null))
        binding?.tvDate?.setText(Zr().getStringCompat(R.string.date, null))
        binding?.tvAddAnother?.setText(Zr().getStringCompat(R.string.addAnother, null))
        binding?.tvGradingSystem?.setText(Zr().getStringCompat(R.string.gradingSystem, null))
        binding?.tvDueAt?.setText(Zr().getStringCompat(R.string.dueAt, null))
        binding?.tvDeadline?.setText(Zr().getStringCompat(R.string.deadlineText, null))
        binding?.tvTimezone?.setText(Zr().getStringCompat(R.string.timezone, null))
        binding?.tvStartDate?.setText(Zr().getStringCompat(R.string.startDate, null))
        binding?.cbAvailableLater?.text = Zr().getStringCompat(R.string.after, null)
        binding?.tvTime?.setText(Zr().getStringCompat(R.string.time, null))
        binding?.btnContinue?.text = Zr().getStringCompat(R.string.create, null)
        binding?.tvAttachment?.setText(Zr().getStringCompat(R.string.attachment, null))
        // The rich text card reads add while there is no rich text and edit once there is.
        binding?.tvRichText?.text = if (richTextAssignment.isEmptyOrNull()) {
            Zr().getStringCompat(R.string.addContent, null)
        } else {
            Zr().getStringCompat(R.string.editContent, null)
        }
        ViewUtil.setVisible(binding?.ivRichTextAdd, richTextAssignment.isEmptyOrNull())
        binding?.etTitle?.hint = Zr().getStringCompat(R.string.place_holder, null)
        binding?.etDescription?.hint = Zr().getStringCompat(R.string.enterInstructions, null)
        binding?.etGradingSystem?.hint = Zr().getStringCompat(R.string.gradingSystem, null)
        binding?.etDeadlineDate?.hint = Zr().getStringCompat(R.string.dueAt, null)
        binding?.etLink?.hint = Zr().getStringCompat(R.string.enterLink, null)
        binding?.etDeadlineTime?.hint = Zr().getStringCompat(R.string.deadlineText, null)
        binding?.etAvailableDate?.hint = Zr().getStringCompat(R.string.startDate, null)
        binding?.etTimezone?.hint = Zr().getStringCompat(R.string.timezone, null)
        // The timezone field starts at the device default until the picker or the edited
        // assignment changes it.
        binding?.etTimezone?.setText(InteractionDateTimeUtil.getDefaultTimezone())
        binding?.etAvailableTime?.setText(Zr().getStringCompat(R.string.time, null))

        // Title input is capped at 250 characters and description input at 1000.
        binding?.tilTitle?.setCharacterLimit(250, null)
        binding?.tilDescription?.setCharacterLimit(1000, null)

        binding?.etTitle?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Any character in the class / < > , \ | ? : * sets the error and schedules clean-up.
            // For example, "Unit 1: Test?" becomes "Unit 1 Test" after two seconds. That rewrite
            // fires this watcher again, but the cleaned text no longer matches, so it stops there.
            override fun afterTextChanged(s: Editable?) {
                val title = s.toString()
                val regex = """[/<>,\\|?:*]""".toRegex()
                if (title.contains(regex)) {
                    showTitleError(Zr()?.getString(R.string.assignmentError), title, regex)
                }
            }
        })
        binding?.tvTurnitin?.setText(Zr().getStringCompat(R.string.turnItinIntegration, null))
        binding?.tvPlagiarismCheck?.setText(Zr().getStringCompat(R.string.plgChecking, null))
        // The hint is formatted with 1 and 4, the same bounds updateAttachments enforces.
        binding?.etResubmissionLimit?.hint =
            Zr().getFormattedStringCompat(R.string.plagiarism_warning, "1", "4")
        binding?.etResubmissionLimit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Any edit clears the range error that updateAttachments may have set.
            override fun afterTextChanged(s: Editable?) {
                binding?.tilResubmissionLimit?.error = null
            }
        })
    }

    /**
     * bind test paper details
     */
    private fun bindTestPaperDetails() {
        // Only the two test paper types are handled; any other stored type leaves the labels
        // untouched.
        if (assignmentData?.serviceType != "NORMALTESTPAPER" && assignmentData?.serviceType != "TESTPAPER") {
            return
        }
        ViewUtil.setVisible(binding?.tvServiceType, true)
        ViewUtil.setVisible(binding?.tilTestPaper, true)
        val serviceType = assignmentData?.serviceType
        if (serviceType == "NORMALTESTPAPER") {
            binding?.tvServiceType?.setText(Zr().getStringCompat(R.string.normaltestpaper, null))
        } else if (serviceType == "TESTPAPER") {
            binding?.tvServiceType?.setText(Zr().getStringCompat(R.string.selfMark, null))
        }
        // serviceData must be a LinkedTreeMap here or the cast throws. A missing subjectName falls
        // back to the argument, and a missing title falls back to the assignment title.
        val testPaperSubject =
            (assignmentData?.serviceData as LinkedTreeMap<*, *>)["subjectName"] ?: subjectName
        val title = (assignmentData?.serviceData as LinkedTreeMap<*, *>)["title"]
            ?: assignmentData?.title
        binding?.etTestPaper?.setText(Zr()?.getString(R.string.testPaperSubject, testPaperSubject, title))
        // The grey fill marks the test paper field as fixed.
        binding?.tilTestPaper?.setBackgroundColor(Zr().getColorCompat(R.color.mst_grey_400))
    }

    /**
     * method to parse date and time to Date
     * @param date date
     * @param time time
     */
    private fun parseDateTime(date: String, time: String): Date {
        // Builds an ISO string from the field texts, formats it as "h:mm aa, d MMM, yyyy", and
        // parses that back into a Date the validators can compare.
        return InteractionDateTimeUtil.parseDate(
            InteractionDateTimeUtil.formatDate(
                InteractionDateTimeUtil.toIsoDateTime(date, time), "h:mm aa, d MMM, yyyy"
            )
        )
    }

    /**
     * method to validate available date
     */
    private fun validateAvailableDate() {
        // A start moment before now shows the p_date toast and clears isDateValid; any later
        // moment sets it.
        val availableDate = binding?.etAvailableDate?.text.toString()
        val availableTime = binding?.etAvailableTime?.text.toString()
        if (parseDateTime(availableDate, availableTime) < Calendar.getInstance().time) {
            UserInterfaceUtil.showToast(
                Zr(), Zr().getStringCompat(R.string.p_date, null), true
            )
            isDateValid = false
        } else {
            isDateValid = true
        }
    }

    /**
     * method to validate after selecting deadline
     */
    private fun validateDeadlineAfterAvailable() {
        // Fails only when the start is strictly later than the deadline, so equal moments pass.
        val availableDate = binding?.etAvailableDate?.text.toString()
        val availableTime = binding?.etAvailableTime?.text.toString()
        val available = parseDateTime(availableDate, availableTime)
        val deadlineDate = binding?.etDeadlineDate?.text.toString()
        val deadlineTime = binding?.etDeadlineTime?.text.toString()
        if (available > parseDateTime(deadlineDate, deadlineTime)) {
            UserInterfaceUtil.showToast(
                Zr(), Zr().getStringCompat(R.string.deadlinePerrorMsg, null), true
            )
            isDateValid = false
        } else {
            isDateValid = true
        }
    }

    /**
     * method to validate deadline date
     */
    private fun validateDeadlineDate() {
        // A deadline earlier than now fails and shows deadlinePerrorMsg2.
        val deadlineDate = binding?.etDeadlineDate?.text.toString()
        val deadlineTime = binding?.etDeadlineTime?.text.toString()
        if (parseDateTime(deadlineDate, deadlineTime) < Calendar.getInstance().time) {
            UserInterfaceUtil.showToast(
                Zr(), Zr().getStringCompat(R.string.deadlinePerrorMsg2, null), true
            )
            isDateValid = false
        } else {
            isDateValid = true
        }
    }

    /**
     * method to validate date and time
     */
    override fun validateForm() {
        // Runs quick same-day checks first, then the full date checks, then the title validator.
        // Any failure shows a toast and stops early.
        val calendar = Calendar.getInstance()
        val deadlineTime = binding?.etDeadlineTime?.text.toString()
        val deadlineDate = binding?.etDeadlineDate?.text.toString()
        val availableTime = binding?.etAvailableTime?.text.toString()
        val availableDate = binding?.etAvailableDate?.text.toString()
        val formattedDate = InteractionDateTimeUtil.formatToDate(calendar.time)
        // Without a locale, this format uses the default one, matching the times written by the
        // pickers.
        val formattedTime = SimpleDateFormat("h:mm aa").format(calendar.time)
        // This only covers a deadline dated today. For example, with the clock at 3:10 PM and the
        // deadline at 2:00 PM today, the toast shows and nothing else runs.
        if (deadlineDate == formattedDate &&
            InteractionDateTimeUtil.parseTime(formattedTime) > InteractionDateTimeUtil.parseTime(deadlineTime)
        ) {
            UserInterfaceUtil.showToast(
                Zr(), Zr().getStringCompat(R.string.deadlinePerrorMsg2, null), true
            )
            return
        }
        // With a later start on the same day as the deadline, a start time after the deadline time
        // is rejected at once.
        if (binding?.cbAvailableLater?.isChecked == true && deadlineDate == availableDate
            && InteractionDateTimeUtil.parseTime(availableTime) > InteractionDateTimeUtil.parseTime(deadlineTime)
        ) {
            UserInterfaceUtil.showToast(
                Zr(), Zr().getStringCompat(R.string.deadlinePerrorMsg, null), true
            )
            return
        }
        // Each date check runs only when the earlier ones passed, so the value read below is false
        // if any check failed.
        validateDeadlineDate()
        if (isDateValid && binding?.cbAvailableLater?.isChecked == true) {
            validateDeadlineAfterAvailable()
            // Only an exact false for hasSubmitted runs the past start check, so null skips it as
            // true does.
            if (isDateValid && hasSubmitted == false) validateAvailableDate()
        }
        if (isDateValid) {
            // A pass makes the validator emit true on the signal from getValidationSignal.
            validator.validate(Zr()?.getCurrentLanguage())
        }
    }

    /**
     * The snackbar text is attachment_limit formatted with the given number.
     */
    override fun showAttachmentLimit(errMessage: Int) {
        UserInterfaceUtil.showSnackbar(
            Zr(), binding?.coordinatorLayout,
            Zr().getFormattedStringCompat(R.string.attachment_limit, errMessage), null, -1
        )
    }

    /**
     * Builds the whole upload payload and opens the class multi-select screen. It returns without
     * navigating if the title still has forbidden characters, because the scheduled clean-up may
     * not have run yet.
     */
    override fun updateAttachments(pojo: ArrayList<MultiSelectPojo>?) {
        val title = binding?.etTitle?.text.toString()
        val regex = """[/<>,\\|?:*]""".toRegex()
        if (title.contains(regex)) {
            showTitleError(Zr()?.getString(R.string.assignmentError), title, regex)
            return
        }
        binding?.tilTitle?.error = null
        // The title is clean, so any pending clean-up is cancelled. When none is pending, removing
        // a fresh empty Runnable removes nothing.
        handler?.removeCallbacks(pendingRunnable ?: Runnable {})

        val classIds = ArrayList<String>()
        val selectedClasses = ArrayList<String?>()
        val classesSectionId = ArrayList<String>()
        // A null list leaves all three lists empty. A missing extra1 becomes an empty section id
        // so the lists stay aligned by index.
        pojo?.forEach {
            classIds += it.id
            selectedClasses += it.option
            classesSectionId += it.extra1 ?: ""
        }
        // Ids are joined with "," and names with ", ". For example, ids a and b give "a,b", and
        // names X and Y give "X, Y".
        val selectedClassIds = classIds.joinToString(",")
        val classesName = selectedClasses.joinToString(", ")
        // The filter guarantees filePart is non-null, so the !! cannot fail here.
        val uploadFiles =
            attachments.filter { it.filePart.isNotNull() }.map { it.filePart!! }
        val filesToUpload = attachments.filter { it.filePart.isNotNull() }.map {
            FileUploadPojo(
                fileType = it.file?.name, size = it.fileSize
            )
        }
        // No picked files means no ClassesAndFilesDAO; FILES is then sent as null.
        val teacherFiles = if (uploadFiles.isNotNullOrEmpty()) {
            ClassesAndFilesDAO(selectedClassIds, uploadFiles, filesToUpload, attachments)
        } else null
        val classesPluralData = SelectedClassAndSubjects(classIds, classesSectionId)
        val links = ArrayList<AssignmentsLinksPojo>()
        // Links are the attachments without a file part: typed links and links carried over from
        // the edited assignment.
        attachments.filter { it.filePart.isNull() }.forEach {
            links.add(
                AssignmentsLinksPojo(
                    name = it.name, type = it.type, label = it.label
                )
            )
        }
        // The start time is sent only when later availability is checked; otherwise it is null.
        val availableAt = if (binding?.cbAvailableLater?.isChecked == true) {
            val availableDate = binding?.etAvailableDate?.text.toString()
            val availableTime = binding?.etAvailableTime?.text.toString()
            InteractionDateTimeUtil.toIsoDateTime(availableDate, availableTime)
        } else null
        val deadlineDate = binding?.etDeadlineDate?.text.toString()
        val deadlineTime = binding?.etDeadlineTime?.text.toString()
        val deadline = InteractionDateTimeUtil.toIsoDateTime(deadlineDate, deadlineTime)
        val assignmentTitle = binding?.etTitle?.text.toString()
        // The instruction comes from the compose editor's text, not from etDescription.
        val instruction = extraInfo
        val gradingSystemId = presenter.getGradingSystemId()
        val isScheduled = binding?.cbAvailableLater?.isChecked
        val richText = richTextAssignment
        val serviceData: Any?
        if (assignmentData.isNotNull()) {
            serviceData = assignmentData?.serviceData
        } else {
            val video = interactiveVideo
            val ebook = ebookPojo
            if (video != null && video.isNotNullOrEmpty()) {
                // A null subjectId turns into the text "null" through toString.
                serviceData = IvyServiceDataDAO(interactiveVideo?.subjectId.toString(), interactiveVideo?.videoId)
            } else if (ebook != null && ebook.isNotNullOrEmpty()) {
                val ebookDetailPojoList = ArrayList<EbookDetailsPojo>()
                val selectedPages = ArrayList<String>()
                (ebookPages ?: emptyList()).forEach {
                    selectedPages.add(it.pageId ?: "")
                }
                ebookDetailPojoList += EbookDetailsPojo(ebookChapterDetail?.chapterId, selectedPages)
                serviceData = EbookServiceDataDAO(ebookPojo?.bookId.toString(), ebookDetailPojoList)
            } else if (subjectHistory.isNull()) {
                serviceData = null
            } else {
                serviceData = TestpaperServiceDataDAO(
                    subjectHistory?.paperId, subjectHistory?.subjectName,
                    subjectHistory?.testPaperHistoryId,
                    subjectHistory?.title
                )
            }
        }
        val serviceType = getAssignmentTitle()
        val timezone = binding?.etTimezone?.text.toString()
        val isTurnItinEnabled = binding?.cbTurnitin?.isChecked
        var resubmissionLimit: Int? = null
        // With Turnitin on, the limit must be an integer from 1 to 4. For example, "", "abc" or
        // "5" set the error and stop the submit, while "3" sends 3. With Turnitin off, the limit
        // is null.
        if (binding?.cbTurnitin?.isChecked == true) {
            val resubmissionText = binding?.etResubmissionLimit?.text?.toString()
            resubmissionLimit = resubmissionText?.toIntOrNull()
            if (resubmissionText == null || resubmissionText.isEmpty() || resubmissionLimit == null ||
                resubmissionLimit < 1 || resubmissionLimit > 4
            ) {
                binding?.tilResubmissionLimit?.error = Zr()?.getString(2132019409, 1, 4)
                return
            }
        }
        // The arguments are positional, so their order must match the UploadAssignmentDAO
        // constructor.
        val assignmentPojo = UploadAssignmentDAO(
            links, null, classIds, availableAt, deadline, instruction, gradingSystemId, null,
            isScheduled, richText, serviceData, serviceType, timezone, "NPT", assignmentTitle, null,
            isTurnItinEnabled, resubmissionLimit
        )
        val bundle = Bundle()
        bundle.apply {
            putSerializable("GIVE_ASSIGNMENT", assignmentPojo)
            putSerializable("FILES", teacherFiles)
            putString("CLASS", classesName)
            putSerializable("SELECTEDCLASSANDSUBJECTS", classesPluralData)
            putString("TESTPAPER", binding?.etTestPaper?.text.toString())
            // CLASS_ID carries the edited assignment's id and is added only in edit mode.
            if (assignmentData.isNotNull()) {
                putString("CLASS_ID", assignmentData?.id)
            }
            putString("GRADING_SYSTEM", binding?.etGradingSystem?.text.toString())
            // The current header text is passed on, so the next screen shows the same assignment
            // kind.
            putString("ASSIGNMENT_TITLE", binding?.tvHeader?.text.toString())
        }
        findNavController().navigate(R.id.multiSelectClassFragment, bundle, null, null)
    }

    /**
     * The same flag drives the tvSchedule visibility and the class chip loader.
     */
    override fun setLoading(isLoading: Boolean) {
        ViewUtil.setVisible(binding?.tvSchedule, isLoading)
        binding?.chipClasses?.showLoading(isLoading)
    }

    /**
     * Opens a time picker. time serves as the tag, the title argument and the mode: "Deadline
     * Time" writes the deadline time, and any other value writes the available time.
     */
    override fun showError(time: String) {
        val now = Calendar.getInstance()
        val timePicker = InteractionDateTimeUtil.createTimePicker(
            Zr(), now, Zr().getFormattedStringCompat(R.string.p_time, time)
        )
        timePicker.Ys(Yr(), time)
        timePicker.I0.add(View.OnClickListener {
            // Today's calendar takes the picked hour and minute and is formatted as "h:mm aa". For
            // example, hour 14 and minute 5 give "2:05 PM" in an English locale.
            val selected = Calendar.getInstance()
            selected.set(Calendar.HOUR_OF_DAY, timePicker.hour)
            selected.set(Calendar.MINUTE, timePicker.minute)
            val selectedTime = SimpleDateFormat("h:mm aa", Locale.getDefault()).format(selected.time)
            if (time == "Deadline Time") {
                binding?.etDeadlineTime?.setText(selectedTime)
            } else {
                binding?.etAvailableTime?.setText(selectedTime)
            }
        })
    }

    /**
     * Builds a new map on each call, pairing a fixed key with ViewUtil.clicks of one view.
     */
    override fun getClickViews(): HashMap<String, Any?> {
        val hashMapOf = HashMap<String, Any?>()
        hashMapOf["availableLater"] = ViewUtil.clicks(binding?.cbAvailableLater)
        hashMapOf["back"] = ViewUtil.clicks(binding?.ivBack)
        hashMapOf["continue"] = ViewUtil.clicks(binding?.btnContinue)
        hashMapOf["deadline"] = ViewUtil.clicks(binding?.etDeadlineDate)
        hashMapOf["availableDate"] = ViewUtil.clicks(binding?.etAvailableDate)
        hashMapOf["attach"] = ViewUtil.clicks(binding?.ivAttach)
        hashMapOf["addAnother"] = ViewUtil.clicks(binding?.tvAddAnother)
        hashMapOf["info"] = ViewUtil.clicks(binding?.ivInfo)
        hashMapOf["deadlineTime"] = ViewUtil.clicks(binding?.etDeadlineTime)
        hashMapOf["availableTime"] = ViewUtil.clicks(binding?.etAvailableTime)
        hashMapOf["gradeSelection"] = ViewUtil.clicks(binding?.etGradingSystem)
        hashMapOf["timezone"] = ViewUtil.clicks(binding?.etTimezone)
        hashMapOf["selectClass"] = ViewUtil.clicks(binding?.ivSelectClass)
        hashMapOf["classSpace"] = ViewUtil.clicks(binding?.cvClassSpace)
        hashMapOf["richTextForm"] = ViewUtil.clicks(binding?.cvRichTextForm)
        return hashMapOf
    }

    /**
     * Sets up the grade list, default deadline and start, existing links and the attachment grid.
     * The grade part runs only when Zr() is non-null and the list has items.
     */
    override fun showAttachments(system: List<AssignmentGradePojo>) {
        var gradeSystems = system
        if (Zr().isNotNull() && system.isNotNullOrEmpty()) {
            // Auto grading is only kept for test papers, interactive videos and competency tests
            val video = interactiveVideo
            // This flag both keeps the "Auto Grading" entry and, later, forces the second entry to
            // be selected.
            val keepsAutoGrading = subjectHistory?.testPaperType == "selfMark" ||
                    assignmentData?.serviceType == "TESTPAPER" ||
                    (video != null && video.isNotNullOrEmpty()) ||
                    assignmentData?.serviceType == "IVY" || isCompetencyTestPaper ||
                    assignmentData?.serviceType == "COMPETENCYTESTPAPER"
            if (!keepsAutoGrading) {
                // Removes entries by exact name, so any other spelling stays in the list.
                gradeSystems = system.filter { it.name != "Auto Grading" }
            }
            // A tap writes the name, stores the id with the presenter and closes the sheet, which
            // needs showProgress to have created it.
            gradeSystemAdapter = GradeSystemAdapter(gradeSystems) { _, item ->
                binding?.etGradingSystem?.setText(item.name)
                presenter.setGradingSystemId(item.id)
                bottomSheetDialog.dismiss()
            }
            gradeSystemBinding?.rvGradeSystems?.layoutManager = LinearLayoutManager(Zr())
            gradeSystemBinding?.rvGradeSystems?.adapter = gradeSystemAdapter
            // When the flag is set and there are at least two entries, the second entry is
            // preselected and the field is locked. For example, with [A, Auto Grading, C] the
            // second entry is chosen.
            if (keepsAutoGrading && gradeSystems.size > 1) {
                binding?.etGradingSystem?.setText(gradeSystems[1].name)
                presenter.setGradingSystemId(gradeSystems[1].id)
                gradeSystemAdapter?.let {
                    // Both the old and the new positions are redrawn, so only one row shows as
                    // selected.
                    val previous = it.selectedPosition
                    it.selectedPosition = 1
                    it.notifyItemChanged(previous)
                    it.notifyItemChanged(it.selectedPosition)
                }
                binding?.tilGradingSystem?.isEnabled = false
                binding?.tilGradingSystem?.setBackgroundColor(Zr().getColorCompat(R.color.mst_grey_400))
            } else if (gradeSystems.isNotEmpty()) {
                binding?.etGradingSystem?.setText(gradeSystems[0].name)
                presenter.setGradingSystemId(gradeSystems[0].id)
                gradeSystemAdapter?.let {
                    val previous = it.selectedPosition
                    it.selectedPosition = 0
                    it.notifyItemChanged(previous)
                    it.notifyItemChanged(it.selectedPosition)
                }
                binding?.tilGradingSystem?.isEnabled = true
                binding?.tilGradingSystem?.setBackgroundColor(0)
            }
        }
        // Any service type other than normal hides the attachment label and the rich text card.
        if (getAssignmentTitle().lowercase() != "NORMAL".lowercase()) {
            ViewUtil.setVisible(binding?.tvAttachment, false)
            ViewUtil.setVisible(binding?.cvRichTextForm, false)
        }
        // Editing shows the stored deadline; a new assignment starts at the current date, with the
        // time from getTimeAfter(1, 15).
        binding?.etDeadlineDate?.setText(
            if (assignmentData.isNotNullOrEmpty()) {
                InteractionDateTimeUtil.formatIsoDate(assignmentData?.deadline, "onlyDate")
            } else {
                InteractionDateTimeUtil.getCurrentDate()
            }
        )
        binding?.etDeadlineTime?.setText(
            if (assignmentData.isNotNullOrEmpty()) {
                InteractionDateTimeUtil.formatIsoDate(assignmentData?.deadline, "onlyTime")
            } else {
                InteractionDateTimeUtil.getTimeAfter(1, 15)
            }
        )
        // hideLoader runs after the checkbox is set, so the start row's visibility follows the new
        // state.
        if (assignmentData?.isScheduled == true) {
            binding?.cbAvailableLater?.isChecked = true
            hideLoader()
            binding?.etAvailableDate?.setText(
                InteractionDateTimeUtil.formatIsoDate(assignmentData?.availableAt, "onlyDate")
            )
            binding?.etAvailableTime?.setText(
                InteractionDateTimeUtil.formatIsoDate(assignmentData?.availableAt, "onlyTime")
            )
        } else {
            binding?.cbAvailableLater?.isChecked = false
            hideLoader()
            binding?.etAvailableDate?.setText(InteractionDateTimeUtil.getCurrentDate())
            binding?.etAvailableTime?.setText(InteractionDateTimeUtil.getCurrentTime())
        }

        // Links are copied only into an empty list, so repeated calls do not duplicate them.
        if (attachments.isEmpty()) {
            assignmentData?.links?.forEach { assignLink ->
                attachments.add(
                    AttachmentBasePojo(
                        name = assignLink.name,
                        type = assignLink.type,
                        label = assignLink.label
                    )
                )
            }
        }

        // Two columns. The adapter is created here with a click handler that does nothing, and it
        // must exist before any file or link is added.
        binding?.rvAttachments?.layoutManager = GridLayoutManager(Zr(), 2)
        adapter = AttachmentSubmissionLinksAdapter(attachments) { _, _ ->
        }
        binding?.rvAttachments?.adapter = getAttachmentAdapter()
        // A submitted assignment has its schedule and Turnitin inputs locked.
        if (hasSubmitted == true) {
            enableSubmission()
        }
    }

    /**
     * Creates a new grade sheet and binding on each call, replacing the earlier ones. Nothing is
     * created when Zr() is null.
     */
    override fun showProgress() {
        if (Zr().isNotNull()) {
            bottomSheetDialog = BottomSheetDialog(Zr()!!, R.style.TopCornerBottomSheet)
            val sheetBinding = SelectGradeSystemBottomSheetBinding.inflate(LayoutInflater.from(Zr()))
            gradeSystemBinding = sheetBinding
            bottomSheetDialog.setContentView(sheetBinding.root)
            gradeSystemBinding?.tvTitle?.setText(Zr().getStringCompat(R.string.gradingSystem, null))
        }
    }

    /**
     * Returns null when there is no view; otherwise it returns the chip signal. Selection is
     * disabled in edit mode.
     */
    override fun uploadAttachments(list: List<MultiSelectPojo>): Signal<*>? =
        binding?.chipClasses?.setOptions(list, isSelectable)

    private fun scrollToTop2() {
        // Scrolls smoothly to a fixed vertical offset of 1500 pixels, not to zero.
        binding?.scrollView?.smoothScrollTo(0, 1500)
    }

    /**
     * Scrolls first, then shows the success toast.
     */
    override fun scrollToTop() {
        scrollToTop2()
        Toast.makeText(
            Zr(), Zr().getStringCompat(R.string.success_Msg, null), Toast.LENGTH_SHORT
        ).show()
    }

    override fun dismissDialog() {
        findNavController().v()
    }

    /**
     * The start row is visible exactly while the later-availability box is checked.
     */
    override fun hideLoader() =
        ViewUtil.setVisible(binding?.llAvailableLater, binding?.cbAvailableLater?.isChecked == true)

    /**
     * Any open tooltip on the info icon is dismissed first, so repeated taps show one tooltip, not
     * a stack.
     */
    override fun navigateBack() {
        if (Zr().isNotNull()) {
            val context = Zr()
            val currentBinding = binding!!
            toolTipsManager.findAndDismiss(currentBinding.ivInfo)
            val message = Zr().getStringCompat(R.string.navigate_test, null)
            val builder = ToolTip.Builder(
                context!!, currentBinding.ivInfo, currentBinding.rlToolTipParent, message
            )
            builder.f = ResourceUtil.getColor(Zr(), R.color.mst_text_primary)
            toolTipsManager.show(ToolTip(builder))
        }
    }

    /**
     * Sends the options with a select-all label under MULTI_SELECT, the same key that
     * onViewCreated observes.
     */
    override fun openMultiSelect(pojo: ArrayList<MultiSelectPojo>) {
        val bundle = Bundle()
        bundle.putSerializable(
            "MULTI_SELECT",
            MultiSelectData(pojo, Zr().getStringCompat(R.string.selectAll, null), "MULTI_SELECT")
        )
        findNavController().navigate(R.id.multiSelectFragment, bundle, null, null)
    }

    /**
     * Throws if showProgress has not yet created the sheet.
     */
    override fun resetForm() {
        bottomSheetDialog.show()
    }

    override fun showDialog(title: String, message: String) {
        UserInterfaceUtil.showAlertDialog(Zr(), title, message)
    }

    /**
     * Locks the rich text card, the schedule checkbox, the start fields and the Turnitin inputs,
     * and greys them out. The checkbox takes isScheduled, with null counting as unchecked.
     */
    fun enableSubmission() {
        binding?.cvRichTextForm?.isEnabled = false
        binding?.cvRichTextForm?.backgroundTintList =
            ColorStateList.valueOf(Zr().getColorCompat(R.color.mst_disabled))
        binding?.ivRichTextAdd?.setColorFilter(Zr().getColorCompat(R.color.mst_grey_700))
        binding?.tvRichText?.setTextColor(Zr().getColorCompat(R.color.mst_grey_700))
        binding?.cbAvailableLater?.isChecked = isScheduled ?: false
        binding?.cbAvailableLater?.isEnabled = false
        binding?.cbAvailableLater?.setTextColor(Zr().getColorCompat(2131100663))
        if (isScheduled == true) {
            // The checkbox is disabled, so its checked look is set through the selected drawable.
            binding?.cbAvailableLater?.setButtonDrawable(R.drawable.ic_checkbox_select)
        }
        binding?.etAvailableDate?.isEnabled = false
        binding?.etAvailableDate?.setTextColor(Zr().getColorCompat(R.color.mst_text_gray))
        binding?.tilAvailableDate?.setBackgroundColor(Zr().getColorCompat(R.color.mst_grey_400))
        binding?.etAvailableTime?.isClickable = false
        binding?.etAvailableTime?.isEnabled = false
        binding?.etAvailableTime?.setTextColor(Zr().getColorCompat(R.color.mst_text_gray))
        binding?.tilAvailableTime?.setBackgroundColor(Zr().getColorCompat(R.color.mst_grey_400))
        ViewUtil.setVisible(binding?.llAvailableLater, true)
        // Turnitin uses the selected drawable only when the edited assignment had it enabled.
        if (assignmentData?.isTurnitinEnabled == true) {
            binding?.cbTurnitin?.setButtonDrawable(R.drawable.ic_checkbox_select)
        }
        binding?.cbTurnitin?.isClickable = false
        binding?.cbTurnitin?.isEnabled = false
        binding?.etResubmissionLimit?.isClickable = false
        binding?.etResubmissionLimit?.isEnabled = false
    }

    override fun setPresenter(presenter: GiveAssignmentContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Opens the rich text guide with the current text, class id, edit flag and cookie. The edited
     * text comes back under RICH_TEXT.
     */
    override fun clearForm() {
        val bundle = Bundle()
        bundle.putString("RICH_TEXT", richTextAssignment)
        bundle.putString("CLASS_ID", classId)
        bundle.putBoolean("ASSIGNMENT", assignmentData.isNotNull())
        bundle.putSerializable("SIGNED_COOKIE", signedCookie)
        findNavController().navigate(R.id.richTextGuide, bundle, null, null)
    }

    /**
     * Does nothing without a video. Otherwise it fills the header and a fixed field from the video
     * title and subject name.
     */
    override fun showDatePicker() {
        val video = interactiveVideo
        if (video != null) {
            ViewUtil.setVisible(binding?.tvServiceType, true)
            ViewUtil.setVisible(binding?.tilTestPaper, true)
            binding?.tvServiceType?.setText(Zr().getStringCompat(R.string.interactiveVideo, null))
            binding?.tvHeader?.setText(Zr().getStringCompat(R.string.interactiveVideos, null))
            binding?.etTestPaper?.setText(
                Zr()?.getString(R.string.testPaperSubject, video.videoTitle, subjectName)
            )
            binding?.tilTestPaper?.setBackgroundColor(Zr().getColorCompat(R.color.mst_grey_400))
        }
    }

    override fun showTitle(title: String) {
        binding?.tvAssignedTo?.text = Zr().getFormattedStringCompat(R.string.assignedTo, title)
    }

    /**
     * Applies only with a subjectHistory. A competency paper overrides the type labels,
     * "exampaper" also hides attachments and rich text, and an unknown type keeps the current
     * header.
     */
    override fun showSuccess() {
        if (subjectHistory.isNotNull()) {
            ViewUtil.setVisible(binding?.tvServiceType, true)
            ViewUtil.setVisible(binding?.tilTestPaper, true)
            if (isCompetencyTestPaper) {
                binding?.tvServiceType?.setText(Zr().getStringCompat(R.string.compTestPaper, null))
                binding?.tvHeader?.setText(Zr().getStringCompat(R.string.NewPracticeTest, null))
            } else {
                when (subjectHistory?.testPaperType) {
                    "selfMark" -> {
                        binding?.tvServiceType?.setText(Zr().getStringCompat(R.string.selfMark, null))
                        binding?.tvHeader?.setText(Zr().getStringCompat(R.string.NewSelfMarkTestPaper, null))
                    }
                    "exampaper" -> {
                        binding?.tvServiceType?.setText(Zr().getStringCompat(R.string.normaltestpaper, null))
                        binding?.tvHeader?.setText(Zr().getStringCompat(R.string.NewNormalTestPaper, null))
                        ViewUtil.setVisible(binding?.tvAttachment, false)
                        ViewUtil.setVisible(binding?.cvRichTextForm, false)
                    }
                    "normal" -> {
                        binding?.tvServiceType?.setText(Zr().getStringCompat(R.string.normaltestpaper, null))
                        binding?.tvHeader?.setText(Zr().getStringCompat(R.string.NewNormalTestPaper, null))
                    }
                    else -> {}
                }
            }
            binding?.etTestPaper?.setText(
                Zr()?.getString(
                    R.string.testPaperSubject, subjectHistory?.subjectName, subjectHistory?.title
                )
            )
            binding?.tilTestPaper?.setBackgroundColor(Zr().getColorCompat(R.color.mst_grey_400))
        }
    }

    /**
     * Hides the progress bar and shows the form.
     */
    override fun showEmptyState() {
        ViewUtil.setVisible(binding?.progressBar, false)
        ViewUtil.setVisible(binding?.scrollView, true)
    }

    /**
     * With an ebook, the header and fixed field show the ebook and its book name.
     */
    override fun showAttachmentPicker() {
        val ebook = ebookPojo
        if (ebook != null) {
            binding?.tvHeader?.setText(Zr().getStringCompat(R.string.ebook, null))
            ViewUtil.setVisible(binding?.tvServiceType, true)
            ViewUtil.setVisible(binding?.tilTestPaper, true)
            binding?.tvServiceType?.setText(Zr().getStringCompat(R.string.eBooks, null))
            binding?.etTestPaper?.setText(ebook.bookName)
            binding?.tilTestPaper?.setBackgroundColor(Zr().getColorCompat(R.color.mst_grey_400))
        }
    }

    /**
     * Returns the class id, or an empty string when it is null.
     */
    override fun getMarks(): String {
        return classId ?: ""
    }

    override fun openFilePicker() {
        // Prefills the form from the edited assignment and locks every class selection view. It
        // does nothing for a new assignment.
        if (assignmentData.isNotNullOrEmpty()) {
            binding?.cvClasses?.isEnabled = false
            binding?.cvClasses?.isClickable = false
            binding?.cvClassSpace?.isClickable = false
            binding?.cvClassSpace?.isEnabled = false
            binding?.chipClasses?.isEnabled = false
            binding?.chipClasses?.isClickable = false
            binding?.ivSelectClass?.isClickable = false
            binding?.ivSelectClass?.isEnabled = false
            binding?.cvClasses?.setBackgroundColor(Zr().getColorCompat(R.color.mst_grey_400))
            when (assignmentData?.serviceType) {
                "IVY" -> {
                    if (assignmentData?.serviceType == "IVY") {
                        ViewUtil.setVisible(binding?.tvServiceType, true)
                        ViewUtil.setVisible(binding?.tilTestPaper, true)
                        binding?.tvServiceType?.setText(Zr().getStringCompat(R.string.interactiveVideo, null))
                        // serviceData must be a LinkedTreeMap or the cast throws. A missing
                        // videoTitle falls back to subjectName, and a missing subjectName falls
                        // back to the assignment title.
                        val videoTitle =
                            (assignmentData?.serviceData as LinkedTreeMap<*, *>)["videoTitle"]
                                ?: subjectName
                        val videoSubject = (assignmentData?.serviceData as LinkedTreeMap<*, *>)["subjectName"]
                            ?: assignmentData?.title
                        binding?.etTestPaper?.setText(
                            Zr()?.getString(R.string.testPaperSubject, videoTitle, videoSubject)
                        )
                        binding?.tilTestPaper?.setBackgroundColor(Zr().getColorCompat(R.color.mst_grey_400))
                    }
                }
                "TESTPAPER", "NORMALTESTPAPER" -> bindTestPaperDetails()
                "COMPETENCYTESTPAPER" -> {
                    if (assignmentData?.serviceType == "COMPETENCYTESTPAPER") {
                        ViewUtil.setVisible(binding?.tvServiceType, true)
                        ViewUtil.setVisible(binding?.tilTestPaper, true)
                        binding?.tvServiceType?.setText(Zr().getStringCompat(R.string.compTestPaper, null))
                        val testPaperSubject =
                            (assignmentData?.serviceData as LinkedTreeMap<*, *>)["subjectName"]
                                ?: subjectName
                        val title = (assignmentData?.serviceData as LinkedTreeMap<*, *>)["title"]
                            ?: assignmentData?.title
                        binding?.etTestPaper?.setText(
                            Zr()?.getString(R.string.testPaperSubject, testPaperSubject, title)
                        )
                        binding?.tilTestPaper?.setBackgroundColor(Zr().getColorCompat(R.color.mst_grey_400))
                    }
                }
            }
            binding?.tvHeader?.setText(Zr().getStringCompat(R.string.createAssignment, null))
            binding?.etTitle?.setText(assignmentData?.title)
            binding?.etDescription?.setText(formatArticle(assignmentData?.description))
            // Restores the stored rich text, which also sets the add or edit label below.
            richTextAssignment = assignmentData?.richTextAssignment
            binding?.tvRichText?.text = if (richTextAssignment.isEmptyOrNull()) {
                Zr().getStringCompat(R.string.addContent, null)
            } else {
                Zr().getStringCompat(R.string.editContent, null)
            }
            ViewUtil.setVisible(binding?.ivRichTextAdd, richTextAssignment.isEmptyOrNull())
            // The editor calls back only on edits, so extraInfo is seeded here and an untouched
            // description is still sent.
            extraInfo = assignmentData?.description ?: ""
            setRichTextContent(assignmentData?.description) { text -> extraInfo = text }
            binding?.richTextComposeView?.isEnabled = true
            binding?.etDeadlineDate?.setText(
                InteractionDateTimeUtil.formatIsoDate(assignmentData?.deadline, "onlyDate")
            )
            binding?.etDeadlineTime?.setText(
                InteractionDateTimeUtil.formatIsoDate(assignmentData?.deadline, "onlyTime")
            )
            // Setting the checkbox fires the Turnitin listener, which shows or hides the limit
            // field to match.
            binding?.cbTurnitin?.isChecked = assignmentData?.isTurnitinEnabled == true
            // A null limit leaves the field empty.
            binding?.etResubmissionLimit?.setText(assignmentData?.resubmissionLimit?.toString())
            binding?.etTimezone?.setText(assignmentData?.timeZone)
            // A scheduled assignment restores its start date and time and shows the start row;
            // otherwise the box is unchecked.
            if (assignmentData?.isScheduled == true) {
                binding?.cbAvailableLater?.isChecked = true
                hideLoader()
                binding?.etAvailableDate?.setText(
                    InteractionDateTimeUtil.formatIsoDate(assignmentData?.availableAt, "onlyDate")
                )
                binding?.etAvailableTime?.setText(
                    InteractionDateTimeUtil.formatIsoDate(assignmentData?.availableAt, "onlyTime")
                )
                ViewUtil.setVisible(binding?.llAvailableLater, true)
            } else {
                binding?.cbAvailableLater?.isChecked = false
            }
            if (hasSubmitted == true) {
                enableSubmission()
            }
        }
    }

    /**
     * Adds the typed link as a LINK attachment. An empty field returns true and adds nothing. A
     * duplicate returns false at once. An invalid URL shows link_error, keeps the text and returns
     * false. binding!! throws if there is no view.
     */
    override fun isFormValid(): Boolean {
        var isEligible = true
        if (binding?.etLink!!.text.isNotNullOrEmpty()) {
            val text = binding?.etLink?.text.toString()
            // Both sides are uppercased, so links that differ only in letter case count as
            // duplicates.
            val lists = attachments.map { it.name?.uppercase() }
            if (lists.contains(text.postSlashAtoZ().uppercase())) {
                UserInterfaceUtil.showToast(
                    Zr(), Zr().getStringCompat(R.string.duplicate_link, null), true
                )
                return false
            }
            if (text.isUrlValid()) {
                attachments.add(
                    AttachmentBasePojo(
                        name = text.postSlashAtoZ(),
                        type = "LINK",
                        label = text.postSlashAtoZ()
                    )
                )
                getAttachmentAdapter().notifyItemInserted(attachments.size - 1)
                // The field is cleared only after a successful add, so a rejected link stays
                // editable.
                binding?.etLink?.setText("")
            } else {
                UserInterfaceUtil.showToast(
                    Zr(), Zr().getStringCompat(R.string.link_error, null), true
                )
                isEligible = false
            }
        }
        return isEligible
    }

    /**
     * True only when an ebook argument was given.
     */
    override fun isEditable(): Boolean {
        val ebook = ebookPojo
        return ebook != null && !ebook.isNull()
    }

    override fun getTopic(): String {
        // Returns the deadline as "h:mm aa, d MMM, yyyy", with the day before the month, unlike
        // the field pattern.
        val deadlineDate = binding?.etDeadlineDate?.text.toString()
        val deadlineTime = binding?.etDeadlineTime?.text.toString()
        return InteractionDateTimeUtil.formatDate(
            InteractionDateTimeUtil.toIsoDateTime(deadlineDate, deadlineTime), "h:mm aa, d MMM, yyyy"
        )
    }

    override fun getInstructions(): String {
        // Formats the start date and time in the same way as the deadline above.
        val scheduledDate = binding?.etAvailableDate?.text.toString()
        val scheduledTime = binding?.etAvailableTime?.text.toString()
        return InteractionDateTimeUtil.formatDate(
            InteractionDateTimeUtil.toIsoDateTime(scheduledDate, scheduledTime),
            "h:mm aa, d MMM, yyyy"
        )
    }

    override fun getDueDate(): String {
        // Prefers the history's subjectId, whose null would become "null"; otherwise it returns
        // subjectId or an empty string.
        return if (subjectHistory.isNotNullOrEmpty()) subjectHistory?.subjectId.toString()
        else subjectId ?: ""
    }

    /**
     * Mirrors the later-availability checkbox; no view counts as false.
     */
    override fun isSubmitEnabled(): Boolean = binding?.cbAvailableLater?.isChecked == true

    override fun isNetworkConnected(): Boolean = NetworkUtil.isConnected(Zr())

    fun showTitleError(
        errorMsg: String?,
        titleText: String,
        specialCharsRegex: Regex
    ) {
        // Shows the error at once, cancels any earlier clean-up, and creates the handler on first
        // use. After 2000 ms the captured text is written back with the matches removed and the
        // error cleared; for example, "A/B" becomes "AB".
        binding?.tilTitle?.error = errorMsg
        handler?.removeCallbacks(pendingRunnable ?: Runnable {})
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        val runnable = Runnable {
            binding?.etTitle?.setText(specialCharsRegex.replace(titleText, ""))
            binding?.tilTitle?.error = null
        }
        pendingRunnable = runnable
        handler?.postDelayed(runnable, 2000L)
    }

    override fun isEditableText(): Boolean {
        // True when the link field has text; throws if there is no view.
        return binding?.etLink!!.text.isNotNullOrEmpty()
    }

    fun getAttachmentAdapter(): AttachmentSubmissionLinksAdapter {
        // Throws until showAttachments has created the adapter.
        return adapter
    }

    override fun openTimeZonePicker() {
        // The chosen timezone replaces the field text directly.
        TimezoneDialogFragment { timezone ->
            binding?.etTimezone?.setText(timezone)
        }.Ys(bs(), "DIALOG")
    }

    override fun launchDocumentPicker() {
        // Opens a chooser for any document type. The result goes to filePickerLauncher, which
        // applies the size, type and duplicate checks.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.type = "*/*"
        val chooser = Intent.createChooser(intent, Zr().getStringCompat(R.string.selectFile, null))
        filePickerLauncher.launch(chooser)
    }
}
