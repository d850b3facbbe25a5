/*
 * Collects what is needed to hand out or edit an assignment (classes, title, description, rich
 * text, file and link attachments, grading, deadline, optional later availability and time zone)
 * and passes it as a bundle to the confirmation destination. Arguments read in onCreate decide the
 * kind of assignment: a saved one being edited, an ebook, a video, a test paper or a plain one.
 * That choice shapes the headers, the preselected grade and the service data sent on. The fragment
 * is the contract's view: it builds its presenter in onCreateView, and the presenter drives the
 * setup, picker and validation methods below. The attachments list is shared by the file picker
 * result, URL entry, the grid adapter and updateClasses, and validate checks dates in a fixed
 * order before handing off to the validator that setUiValidations must already have built.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.internal.LinkedTreeMap
import com.lanlelio.validator.Validator
import com.ixrodor.chatroom.components.ComponentTextUtil
import com.ixrodor.components.MultiSelectData
import com.ixrodor.components.MultiSelectPojo
import com.ixrodor.components.getAppLanguage
import com.ixrodor.components.timezone.TimezoneDialogFragment
import com.ixrodor.databinding.FragmentGiveAssignmentBinding
import com.ixrodor.extensions.getFormattedString
import com.ixrodor.extensions.getLocalString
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
import com.ixrodor.utils.hasContent
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.ResourceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.isEmptyText
import com.ixrodor.utils.isNotNull
import com.ixrodor.utils.isNull
import com.ixrodor.utils.isValidUrl
import com.ixrodor.utils.normalizeUrl
import com.ixrodor.utils.signal.Signal
import com.ixrodor.utils.stripParagraphsToSpanned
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
import com.ixrodor.mstcompose.theme.MstTheme

/**
 * Implements GiveAssignmentContract.View, so the presenter created in onCreateView can drive it
 * through these overrides and read form state back through getters such as getAttachmentCount,
 * hasUrl and isAvailableLaterChecked.
 */
class GiveAssignmentFragment : Fragment(), GiveAssignmentContract.View {
    private var classId: String? = null
    private var testPaper: SubjectHistory? = null
    private var subjectId: String? = null
    private var subjectName: String? = null
    private var video: VideoPojo? = null
    /**
     * Filled from the RICH_TEXT result observed in onViewCreated or from the edited assignment's
     * saved rich text; it is sent in UploadAssignmentDAO, and whether it is empty picks the rich
     * text button's label and whether ivAdd shows.
     */
    var richTextContent: String? = null
    private var signedCookie: SignedCookie? = null
    private var ebook: EBookPojo? = null
    private var ebookChapter: EbookOfflineChapterDetailPojo? = null
    /**
     * Parsed from the string argument by toDatum; in updateClasses each entry's pageId becomes one
     * page of the single EbookDetailsPojo.
     */
    private var ebookPages: List<Datum>? = null
    /**
     * Null until onCreateView binds it; most access goes through ?., but hasUrl, validateUrl and
     * showLaterToolTip use !! and so need the view to exist.
     */
    internal var binding: FragmentGiveAssignmentBinding? = null
    /**
     * The property's generated setter would have the JVM signature setPresenter(Presenter), the
     * same as the setPresenter override below; renaming the setter keeps the two from clashing.
     */
    @set:JvmName("setPresenterValue")
    lateinit var presenter: GiveAssignmentContract.Presenter
    /**
     * Assigned only in setUiValidations, so that must run before validate, or the lateinit read
     * throws.
     */
    private lateinit var validator: Validator
    /**
     * Built in setupAttachments and rebuilt in setGradingSystem; the file picker result and
     * validateUrl notify it, so one of those must have run before an attachment is added.
     */
    lateinit var adapter: AttachmentSubmissionLinksAdapter
    /**
     * Non-null means a saved assignment is being edited; that locks class selection and makes its
     * serviceType and serviceData win over the other arguments.
     */
    private var assignmentData: StudentAssignmentsDataPojo? = null
    /**
     * Written by checkDeadline, checkTimeOrder and checkAvailableTime in turn; validate reads it
     * after each step to decide whether to go on.
     */
    private var isDateValid: Boolean = false
    private var isCompetencyTestPaper: Boolean = false
    /**
     * Entries carrying a filePart are picked files to upload; entries without one are links,
     * either saved links of an edited assignment or URLs typed into etURL.
     */
    val attachments = ArrayList<AttachmentBasePojo>()
    private val toolTipsManager = ToolTipsManager()
    /**
     * Set to false when editing and passed to multiSelectClasses.setItems.
     */
    private var canAddAttachment: Boolean = true
    /**
     * Holds the description text sent in UploadAssignmentDAO; the rich editor callback, the
     * description field listener and bindEditData all write it, and the last writer wins.
     */
    private var urlText: String = ""
    internal var richTextValidation: () -> Boolean = RichTextValidationCallback()

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created,
     * which the Activity Result API requires; pickFile launches it.
     */
    private val filePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // getFilePath turns the returned Uri into a path string, which is parsed again so
                // that only its path part names the File; both data values are assumed present on
                // RESULT_OK.
                val filePath = getFilePath(context, result.data!!.data!!)
                val file = File(Uri.parse(filePath).path!!)
                // Labels of every attachment, links included, used below to reject a second file
                // with the same name.
                val labels = attachments.map { it.label }
                // Size is checked before extension, so a file that is both too big and of a bad
                // type reports only the size.
                if (presenter.isSizeAllowed(file.length())) {
                    if (presenter.isValidExtension(file.extension.lowercase(Locale.getDefault()))) {
                        val name = file.name
                        val part = MultipartBody.Part.createFormData(
                            "file",
                            name,
                            file.asRequestBody("*/*".toMediaType())
                        )
                        // Duplicates are matched by file name only: a file with the same name
                        // picked from another folder is rejected too.
                        if (!labels.contains(file.name)) {
                            attachments.add(
                                AttachmentBasePojo(filePath, "FILE", file.name, part, file, file.length())
                            )
                            // The new entry was appended, so its position is size - 1.
                            adapter.notifyItemInserted(attachments.size - 1)
                        } else {
                            UserInterfaceUtil.showSnackbar(
                                context,
                                activity?.findViewById<CoordinatorLayout>(R.id.clMain),
                                getFormattedString(context, R.string.alreadyExists, arrayOf<Any?>(file.name)),
                                null,
                                0
                            )
                        }
                    } else {
                        // The snackbar text is filled with whatever presenter.getMimeType returns.
                        val unsupportedFiles = presenter.getMimeType()
                        UserInterfaceUtil.showSnackbar(
                            context,
                            activity?.findViewById<CoordinatorLayout>(R.id.clMain),
                            getFormattedString(context, R.string.fileUnsupported, arrayOf<Any?>(unsupportedFiles)),
                            null,
                            0
                        )
                    }
                } else {
                    presenter.getFileUrl()
                    UserInterfaceUtil.showSnackbar(
                        context,
                        binding?.clMain,
                        getLocalString(context, R.string.fileTooBig, null),
                        null,
                        -1
                    )
                }
            }
        }

    /**
     * Copies the navigation arguments into fields before any view exists; the keys are matched
     * exactly, including the ones containing spaces.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            assignmentData = getSerializableCompat(
                args,
                "TEACHER_ASSIGNMENT_DATA",
                StudentAssignmentsDataPojo::class.java
            )
            args.getString("SERVICE_TYPE")
            // An edited assignment keeps its classes, so the class picker is told it cannot add.
            if (isNotNull(assignmentData)) {
                canAddAttachment = false
            }
            // Missing class and subject name become empty strings, while subjectId stays null when
            // absent.
            classId = args.getString("CLASS") ?: ""
            signedCookie = getSerializableCompat(args, "SIGNED_COOKIE", SignedCookie::class.java)
            subjectName = args.getString("SUBJECT_NAME") ?: ""
            video = getSerializableCompat(args, "Interactive Video", VideoPojo::class.java)
            ebook = getSerializableCompat(args, "Ebook Assignment", EBookPojo::class.java)
            ebookChapter = getSerializableCompat(
                args,
                "Ebook Chapter Assignment",
                EbookOfflineChapterDetailPojo::class.java
            )
            // The page list arrives as a string and is parsed here; no argument leaves ebookPages
            // null, which updateClasses treats as no pages.
            ebookPages = args.getString("Ebook Page Assignment")?.toDatum()
            subjectId = args.getString("SUBJECT")
            // getBoolean returns false when the key is missing, so only an explicit true marks a
            // competency test paper.
            isCompetencyTestPaper = args.getBoolean("COMPETENCYTESTPAPER")
            testPaper = getSerializableCompat(args, "TESTPAPER_HISTORY", SubjectHistory::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching to the container, as a fragment's view must be; the fragment
        // manager attaches it.
        val root: View = inflater
            .inflate(R.layout.fragment_give_assignment, container, false)
        // Bound before the presenter is made, because presenter.onResume runs right away and may
        // call back into view methods that read binding.
        binding = FragmentGiveAssignmentBinding.bind(root)
        // The presenter is constructed here with this view rather than injected, and its onResume
        // is invoked directly instead of from the fragment's own onResume.
        val assignmentPresenter = GiveAssignmentPresenter(this)
        presenter = assignmentPresenter
        assignmentPresenter.onResume()
        binding?.run {
            // Pressing Done on the URL field adds the typed link as an attachment; returning true
            // consumes the action so the keyboard handling stops there, and any other action
            // returns false and falls through.
            ViewUtil.configureImeDone(etURL)
            etURL.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    validateUrl()
                    true
                } else {
                    false
                }
            }
        }
        return binding?.root
    }

    /**
     * Results from other destinations come back through this back stack entry's saved state: the
     * class picker writes MULTI_SELECT and the rich text form writes RICH_TEXT, and observers tied
     * to viewLifecycleOwner stop with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<MultiSelectData>("MULTI_SELECT")
            ?.observe(viewLifecycleOwner, Observer {
                // The picked classes go to the presenter, which is expected to keep the selection
                // and show it through showSelectedClasses.
                presenter.setClasses(it.selectItems)
            })
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<String>("RICH_TEXT")
            ?.observe(viewLifecycleOwner, Observer {
                // A null result leaves the previous rich text in place instead of clearing it.
                if (it != null) {
                    richTextContent = it
                }
            })
        // A new assignment starts the rich editor empty; an edited one is seeded later by
        // bindEditData. The plain description field below stores HTML-escaped text, so "a < b"
        // with a line break then "c" becomes "a &lt; b<br>c".
        if (isNull(assignmentData)) {
            setRichTextContent(null) { urlText = it }
        }
        // The description goes out as the HTML its readers parse: the field's line breaks as <br>.
        binding?.etAssignmentDescription?.doAfterTextChanged { urlText = TextUtils.htmlEncode(it.toString()).replace("\n", "<br>") }
    }

    /**
     * The presenter is released before the fragment finishes its own teardown.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Places the App composable, themed by MstTheme, inside the Richtext view; calling this again
     * replaces the whole composition, so bindEditData's call overrides the empty one from
     * onViewCreated.
     */
    private fun setRichTextContent(initialJson: String?, onContentChange: (String) -> Unit) {
        binding?.Richtext?.setContent {
            MstTheme {
                App(
                    editInitialJson = initialJson,
                    onContentChange = onContentChange
                )
            }
        }
    }

    /**
     * These four pass file rules straight through to the presenter so the contract's view can
     * answer them too.
     */
    override fun getFileUrl() = presenter.getFileUrl()
    override fun getMimeType() = presenter.getMimeType()
    override fun isValidExtension(extension: String) = presenter.isValidExtension(extension)
    override fun isSizeAllowed(size: Long) = presenter.isSizeAllowed(size)

    /**
     * Replaces the presenter created in onCreateView.
     */
    override fun setPresenter(presenter: GiveAssignmentContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Fills headings, hints and default field values in the app's chosen language; runs first in
     * setupForm so the later header methods can override the heading.
     */
    override fun setLabels() {
        binding?.run {
            ComponentTextUtil.setLocalizedText(this@GiveAssignmentFragment, R.string.giveNormalAssignments, null, tvAssignmentHead)
            ComponentTextUtil.setLocalizedText(this@GiveAssignmentFragment, R.string.giveAssignmentToClass, null, tvGiveAssignmentToClass)
            ComponentTextUtil.setLocalizedText(this@GiveAssignmentFragment, R.string.selectClassesHere, null, tvSelectClasses)
            ComponentTextUtil.setLocalizedText(this@GiveAssignmentFragment, R.string.assignmentTitle, null, tvAssignmentTitle)
            ComponentTextUtil.setLocalizedText(this@GiveAssignmentFragment, R.string.description, null, tvAssignmentDescription)
            ComponentTextUtil.setLocalizedText(this@GiveAssignmentFragment, R.string.assignmentFile, null, tvAssignmentFile)
            ComponentTextUtil.setLocalizedText(this@GiveAssignmentFragment, R.string.addAnother, null, tvAddAnother)
            ComponentTextUtil.setLocalizedText(this@GiveAssignmentFragment, R.string.gradingSystem, null, tvGradingSystem)
            ComponentTextUtil.setLocalizedText(this@GiveAssignmentFragment, R.string.deadlineDate, null, tvDeadline)
            ComponentTextUtil.setLocalizedText(this@GiveAssignmentFragment, R.string.deadlineTime, null, tvDeadlineTime)
            ComponentTextUtil.setLocalizedText(this@GiveAssignmentFragment, R.string.timeZone, null, tvTimeZone)
            ComponentTextUtil.setLocalizedText(this@GiveAssignmentFragment, R.string.availableDate, null, tvAvailabilityDate)
            checkBoxAvailableLater.text = getLocalString(context, R.string.availableLater, null)
            ComponentTextUtil.setLocalizedText(this@GiveAssignmentFragment, R.string.availableTime, null, tvAvailabilityTime)
            btnContinue.text = getLocalString(context, R.string.continueP, null)
            ComponentTextUtil.setLocalizedText(this@GiveAssignmentFragment, R.string.assignmentForm, null, tvAssignmentFrom)
            // The button reads "create" while there is no rich text and "edit" once some exists;
            // ivAdd is hidden in the edit case.
            tvCreateRichTextForm.text =
                if (isEmptyText(richTextContent)) getLocalString(context, R.string.richTextForm, null) else getLocalString(
                    context, R.string.editRichTextForm, null
                )
            ViewUtil.toggleView(ivAdd, isEmptyText(richTextContent))

            etAssignmentTitle.hint = getLocalString(context, R.string.enterAssignmentTitle, null)
            etAssignmentDescription.hint = getLocalString(context, R.string.enterDescription, null)
            etGradingSystem.hint = getLocalString(context, R.string.gradingSystem, null)
            etDeadline.hint = getLocalString(context, R.string.deadlineDate, null)
            etURL.hint = getLocalString(context, R.string.enterUrlOrAttachFile, null)
            etDeadlineTime.hint = getLocalString(context, R.string.deadlineTime, null)
            etAvailabilityDate.hint = getLocalString(context, R.string.availableDate, null)
            etTimeZone.hint = getLocalString(context, R.string.timeZone, null)
            // The time zone field starts at the id returned by
            // InteractionDateTimeUtil.getTimeZoneId; bindEditData replaces it for a saved
            // assignment.
            etTimeZone.setText(InteractionDateTimeUtil.getTimeZoneId())
            // The availability time field holds this label text until setGradingSystem writes a
            // real time.
            etAvailabilityTime.setText(getLocalString(context, R.string.availableTime, null))
        }
    }

    /**
     * Fills the grade drop-down and then resets the date, availability and attachment parts of the
     * form, so it can overwrite defaults set earlier by setLabels and setupTimeFields.
     */
    override fun setGradingSystem(assignmentGradePojo: List<AssignmentGradePojo>) {
        if (isNotNull(context) && hasContent(assignmentGradePojo)) {
            // The drop-down shows grade names only; the grade chosen for sending comes from
            // presenter.getSelectedGrade.
            val gradeAdapter = ArrayAdapter(
                context!!, R.layout.spinner_item, assignmentGradePojo.map {
                    it.name
                })

            binding?.etGradingSystem?.setAdapter(gradeAdapter)
            // The grade field is disabled and greyed, and the first grade is shown as the default.
            binding?.tilGradingSystem?.isEnabled = false
            binding?.tilGradingSystem?.setBackgroundColor(resolveColor(context, R.color.disabledBackground))
            binding?.etGradingSystem?.let {
                it.setText(it.adapter?.getItem(0).toString())
            }
        }
        // Self-marked papers, TESTPAPER and IVY assignments, videos and competency papers show the
        // second grade instead, which needs at least two grades in the list; the presenter is then
        // told to take that grade.
        if (testPaper?.testPaperType == "selfMark" || assignmentData?.serviceType == "TESTPAPER" ||
            (video != null && hasContent(video)) || assignmentData?.serviceType == "IVY" ||
            isCompetencyTestPaper || assignmentData?.serviceType == "COMPETENCYTESTPAPER"
        ) {
            binding?.etGradingSystem?.let {
                it.setText(it.adapter?.getItem(1).toString())
            }
            presenter.updateSelectedGrade()
        }
        val assignmentType = getAssignmentType()
        // Any type other than NORMAL hides the rich text form, so for example an "EBOOK"
        // assignment cannot carry rich text.
        if (assignmentType.lowercase(Locale.ROOT) != "NORMAL".lowercase(Locale.ROOT)) {
            ViewUtil.toggleView(binding?.tvAssignmentFrom, false)
            ViewUtil.toggleView(binding?.mcAssignmentForm, false)
        }
        // A saved assignment shows its own deadline split into date and time; a new one starts at
        // today and at the time returned by getTimeAfterOffset.
        binding?.etDeadline?.setText(
            if (hasContent(assignmentData)) InteractionDateTimeUtil.formatDate(
                assignmentData?.deadline,
                "onlyDate"
            ) else InteractionDateTimeUtil.getCurrentDate()
        )
        binding?.etDeadlineTime?.setText(
            if (hasContent(assignmentData)) InteractionDateTimeUtil.formatDate(
                assignmentData?.deadline,
                "onlyTime"
            ) else InteractionDateTimeUtil.getTimeAfterOffset(1, 15)
        )
        // The check box is set first and visibility refreshed, so the availability row is shown or
        // hidden before its fields are filled.
        if (assignmentData?.isScheduled == true) {
            binding?.checkBoxAvailableLater?.isChecked = true
            updateAvailabilityVisibility()
            binding?.etAvailabilityDate?.setText(
                InteractionDateTimeUtil.formatDate(
                    assignmentData?.availableAt,
                    "onlyDate"
                )
            )
            binding?.etAvailabilityTime?.setText(
                InteractionDateTimeUtil.formatDate(
                    assignmentData?.availableAt,
                    "onlyTime"
                )
            )
        } else {
            // A new or unscheduled assignment has its availability prefilled with the current date
            // and time, which are used only if the box is later ticked.
            binding?.checkBoxAvailableLater?.isChecked = false
            updateAvailabilityVisibility()
            binding?.etAvailabilityDate?.setText(InteractionDateTimeUtil.getCurrentDate())
            binding?.etAvailabilityTime?.setText(InteractionDateTimeUtil.getCurrentTime())
        }
        // Saved links are copied in only while the list is empty, so if this runs again after the
        // user has added attachments the saved links are not added a second time.
        if (attachments.isEmpty()) {
            assignmentData?.links?.map {
                attachments.add(
                    AttachmentBasePojo(
                        it.name,
                        it.type,
                        it.label
                    )
                )
            }
        }
        // The grid shows two attachments per row; the adapter is rebuilt over the same list.
        binding?.rvAssignmentFiles?.layoutManager = GridLayoutManager(context, 2)
        // The remove callback receives the clicked position as Any; it is cast to Int, removed
        // from the shared list and the adapter told about that one row.
        adapter = AttachmentSubmissionLinksAdapter(attachments) { clicked -> val position = clicked as Int
            attachments.removeAt(position)
            adapter.notifyItemRemoved(position)
        }
        binding?.rvAssignmentFiles?.adapter = adapter
    }

    /**
     * Does nothing unless an ebook argument was passed; otherwise shows the book's name in the
     * greyed name field under an ebook heading.
     */
    override fun setEbookLabels() {
        val book = ebook ?: return
        binding?.tvAssignmentHead?.let {
            ComponentTextUtil.setLocalizedText(this, R.string.giveEbookAssignment, null, it)
        }
        ViewUtil.toggleView(binding?.tvTestpaperTitle, true)
        ViewUtil.toggleView(binding?.tilTestpaperName, true)
        binding?.tvTestpaperTitle?.let {
            ComponentTextUtil.setLocalizedText(this, R.string.eBook, null, it)
        }
        binding?.etTestpaperName?.setText(book.bookName)
        binding?.tilTestpaperName?.setBackgroundColor(
            resolveColor(context, R.color.disabledBackground)
        )
    }

    /**
     * Both a non-null reference and isNull returning false are required.
     */
    override fun isEbook(): Boolean {
        return (ebook != null) && (!(isNull(ebook)))
    }

    /**
     * Acts only on a video argument: the greyed name field shows the video title and subject name
     * through the testpaperNameTitle format string.
     */
    override fun setEbookOrVideoHeader() {
        val videoPojo = video ?: return
        ViewUtil.toggleView(binding?.tvTestpaperTitle, true)
        ViewUtil.toggleView(binding?.tilTestpaperName, true)
        binding?.tvTestpaperTitle?.let {
            ComponentTextUtil.setLocalizedText(this, R.string.ivySubject, null, it)
        }
        binding?.tvAssignmentHead?.let {
            ComponentTextUtil.setLocalizedText(this, R.string.giveIvyAssignment, null, it)
        }
        binding?.etTestpaperName?.setText(
            context?.getString(
                R.string.testpaperNameTitle,
                videoPojo.videoTitle,
                subjectName,
            )
        )
        binding?.tilTestpaperName?.setBackgroundColor(
            resolveColor(context, R.color.disabledBackground)
        )
    }

    /**
     * Only runs with a test paper argument; the competency flag is checked before the paper's
     * type, so a competency paper gets its own labels whatever its type is.
     */
    override fun setTestPaperLabels() {
        if (isNotNull(testPaper)) {
            ViewUtil.toggleView(binding?.tvTestpaperTitle, true)
            ViewUtil.toggleView(binding?.tilTestpaperName, true)
            if (isCompetencyTestPaper) {
                binding?.tvTestpaperTitle?.let {
                    ComponentTextUtil.setLocalizedText(this, R.string.competencyTestpaper, null, it)
                }
                binding?.tvAssignmentHead?.text =
                    getLocalString(context, R.string.giveCompetencyTestpaperAssignments, null)
            } else {
                // "exampaper" uses the normal test paper labels and also hides the rich text form;
                // any other type string changes no heading but still shows the name field.
                when (testPaper?.testPaperType) {
                    "normal" -> {
                        binding?.tvTestpaperTitle?.let {
                            ComponentTextUtil.setLocalizedText(this, R.string.normalTestpaper, null, it)
                        }
                        binding?.tvAssignmentHead?.text =
                            getLocalString(context, R.string.giveNormalTestpaperAssignments, null)
                    }

                    "exampaper" -> {
                        binding?.tvTestpaperTitle?.let {
                            ComponentTextUtil.setLocalizedText(this, R.string.normalTestpaper, null, it)
                        }
                        binding?.tvAssignmentHead?.let {
                            ComponentTextUtil.setLocalizedText(this, R.string.giveNormalTestpaperAssignments, null, it)
                        }
                        ViewUtil.toggleView(binding?.tvAssignmentFrom, false)
                        ViewUtil.toggleView(binding?.mcAssignmentForm, false)
                    }

                    "selfMark" -> {
                        binding?.tvTestpaperTitle?.let {
                            ComponentTextUtil.setLocalizedText(this, R.string.selfGradingTestPaper, null, it)
                        }
                        binding?.tvAssignmentHead?.text =
                            getLocalString(context, R.string.giveSelfTestpaperAssignments, null)
                    }
                }
            }
            // The name field shows subject name and title through the same format string used for
            // videos and ebooks.
            binding?.etTestpaperName?.setText(
                context?.getString(
                    R.string.testpaperNameTitle,
                    testPaper?.subjectName,
                    testPaper?.title
                )
            )
            binding?.tilTestpaperName?.setBackgroundColor(
                resolveColor(context, R.color.disabledBackground)
            )
        }
    }

    /**
     * Used by bindEditData for saved NORMALTESTPAPER and TESTPAPER assignments; the heading text
     * is chosen by the service type.
     */
    fun addTestPaperHeader() {
        if (assignmentData?.serviceType == "NORMALTESTPAPER" || assignmentData?.serviceType == "TESTPAPER") {
            ViewUtil.toggleView(binding?.tvTestpaperTitle, true)
            ViewUtil.toggleView(binding?.tilTestpaperName, true)

            val serviceType = assignmentData?.serviceType
            if (serviceType == "NORMALTESTPAPER")
                binding?.tvTestpaperTitle?.text =
                    getLocalString(context, R.string.normalTestpaper, null)
            else if (serviceType == "TESTPAPER")
                binding?.tvTestpaperTitle?.text =
                    getLocalString(context, R.string.selfGradingTestPaper, null)

            // serviceData has to be the map Gson builds for an untyped JSON object, since the cast
            // throws for any other type, null included; missing keys fall back to the fragment's
            // subject name and the assignment's title.
            val paperSubject =
                (assignmentData?.serviceData as LinkedTreeMap<*, *>)["subjectName"] ?: subjectName
            val paperTitle =
                (assignmentData?.serviceData as LinkedTreeMap<*, *>)["title"] ?: assignmentData?.title
            binding?.etTestpaperName?.setText(
                context?.getString(
                    R.string.testpaperNameTitle,
                    paperSubject,
                    paperTitle,
                )
            )
            binding?.tilTestpaperName?.setBackgroundColor(
                resolveColor(context, R.color.disabledBackground)
            )
        }
    }

    override fun getAttachmentCount(): Int = attachments.size

    /**
     * A test paper argument supplies the subject id; otherwise the SUBJECT argument is used, or an
     * empty string when it was absent.
     */
    override fun getSubjectId(): String =
        if (hasContent(testPaper)) testPaper?.subjectId.toString() else subjectId.orEmpty()

    override fun getClassIdOrEmpty(): String = classId.orEmpty()

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(context, title, message)
    }

    /**
     * Builds date limits for the picker: the deadline may be any day from today on, while
     * availability is limited to today through the deadline once the deadline fields parse.
     */
    override fun openDatePicker(pickerType: String) {
        val constraintsBuilder = CalendarConstraints.Builder()
        constraintsBuilder.setValidator(DateValidatorPointForward.now())
        when (pickerType) {
            "Deadline Date" -> {
                constraintsBuilder.setValidator(DateValidatorPointForward.now())
            }

            else -> {
                val deadlineDate = binding?.etDeadline?.text.toString()
                val deadlineTime = binding?.etDeadlineTime?.text.toString()
                if (hasContent(deadlineDate) && hasContent(deadlineTime)) {
                    // The deadline fields are joined time first, e.g. "h:mm aa, MMM d, yyyy", the
                    // same layout the fields are written in by the pickers.
                    val deadlineAt = InteractionDateTimeUtil.parseToMillis(
                        "$deadlineTime, $deadlineDate",
                        "h:mm aa, MMM d, yyyy"
                    )
                    if (hasContent(deadlineAt)) {
                        // Availability can only be picked between today and the deadline
                        val listValidators: ArrayList<CalendarConstraints.DateValidator> =
                            ArrayList<CalendarConstraints.DateValidator>()
                        listValidators.add(DateValidatorPointForward.now())
                        listValidators.add(DateValidatorPointBackward.before(deadlineAt))
                        constraintsBuilder.setValidator(CompositeDateValidator.allOf(listValidators))
                    }
                }
            }
        }
        // The picker opens on the date already in the matching field, parsed with the same layout.
        val builder = MaterialDatePicker.Builder.datePicker()
        builder.setSelection(
            InteractionDateTimeUtil.parseToMillis(
                if (pickerType == "Deadline Date") binding?.etDeadlineTime?.text.toString() + ", " + binding?.etDeadline?.text.toString() else binding?.etAvailabilityTime?.text.toString() + ", " + binding?.etAvailabilityDate?.text.toString(),
                "h:mm aa, MMM d, yyyy"
            )
        )
        builder.setPositiveButtonText(getLocalString(context, R.string.okay_, null))
        builder.setNegativeButtonText(getLocalString(context, R.string.cancel, null))
        builder.setCalendarConstraints(constraintsBuilder.build())
        val picker = builder.build()
        // The picker's tag is the picker type, and the OK listener added next writes the chosen
        // day back as "MMM d, yyyy" in the device locale to the deadline or the availability
        // field.
        picker.show(parentFragmentManager, pickerType)
        picker.addOnPositiveButtonClickListener { selection ->
            val selectedDate = SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(Date(selection))
            if (pickerType == "Deadline Date") {
                binding?.etDeadline?.setText(selectedDate)
            } else {
                binding?.etAvailabilityDate?.setText(selectedDate)
            }
        }
    }

    /**
     * Opens a time picker seeded with the current time and titled with the picker type; on OK the
     * chosen hour and minute are formatted in the device locale, so 14:05 becomes "2:05 PM".
     */
    override fun showTimePicker(timePickerType: String) {
        val picker = InteractionDateTimeUtil.createTimePicker(
            context,
            Calendar.getInstance(),
            getFormattedString(context, R.string.setPicker, arrayOf<Any?>(timePickerType))
        )

        picker.show(childFragmentManager, timePickerType)

        picker.addOnPositiveButtonClickListener {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, picker.hour)
            calendar.set(Calendar.MINUTE, picker.minute)
            val selectedTime = SimpleDateFormat("h:mm aa", Locale.getDefault()).format(calendar.time)
            // Any type other than "Deadline Time" writes to the availability time field.
            if (timePickerType == "Deadline Time") {
                binding?.etDeadlineTime?.setText(selectedTime)
            } else {
                binding?.etAvailabilityTime?.setText(selectedTime)
            }
        }
    }

    override fun isAvailableLaterChecked(): Boolean {
        // False when the view is gone.
        return binding?.checkBoxAvailableLater?.isChecked ?: false
    }

    override fun updateAvailabilityVisibility() {
        // The availability row is visible exactly while the check box is ticked.
        ViewUtil.toggleView(binding?.llAvailableLater, binding?.checkBoxAvailableLater?.isChecked == true)
    }

    override fun showSubmitError(maxFileSize: String?) {
        // The limit text is shown as the helper under the file field.
        binding?.tvFileSizeHelper?.text =
            getFormattedString(context, R.string.fileSizeLimit, arrayOf<Any?>(maxFileSize))
    }

    override fun isInternetConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(context)
    }

    override fun hasUrl(): Boolean {
        // Needs binding; counts only text still in the URL field, not links already added.
        return hasContent(binding?.etURL!!.text)
    }

    /**
     * Returns the class view's Signal, or null when there is no view; canAddAttachment is false
     * when editing.
     */
    override fun showSelectedClasses(multiSelect: List<MultiSelectPojo>): Signal<*>? {
        return binding?.multiSelectClasses?.setItems(multiSelect, canAddAttachment)
    }

    override fun toggleClassSelection(isVisible: Boolean) {
        ViewUtil.toggleView(binding?.tvSelectClasses, isVisible)
        binding?.multiSelectClasses?.isEnabled = isVisible
    }

    /**
     * Joins the deadline fields with formatDateAndTime and converts them to a UTC ISO string; the
     * layout passed, "h:mm aa, d MMM, yyyy", is the one that combined string must follow.
     */
    override fun getDateTimeString(): String {
        return InteractionDateTimeUtil.toUtcIsoString(
            InteractionDateTimeUtil.formatDateAndTime(
                binding?.etDeadline?.text.toString(),
                binding?.etDeadlineTime?.text.toString()
            ), "h:mm aa, d MMM, yyyy"
        )
    }

    /**
     * Same conversion as getDateTimeString, applied to the availability fields.
     */
    override fun getEndDateTimeString(): String {
        return InteractionDateTimeUtil.toUtcIsoString(
            InteractionDateTimeUtil.formatDateAndTime(
                binding?.etAvailabilityDate?.text.toString(),
                binding?.etAvailabilityTime?.text.toString()
            ), "h:mm aa, d MMM, yyyy"
        )
    }

    /**
     * Turns the form into the UploadAssignmentDAO and the side data the confirmation screen needs,
     * then navigates there; nothing is uploaded here.
     */
    override fun updateClasses(classes: ArrayList<MultiSelectPojo>?) {
        val classIds = ArrayList<String>()
        val classesNames = ArrayList<String?>()
        val subjects = ArrayList<String>()
        // Each selected class adds its id, display name and extra1 subject, with null subject
        // becoming ""; a null list leaves all three empty.
        classes?.map {
            classIds.add(it.id)
            classesNames.add(it.option)
            subjects.add(it.extra1.orEmpty())
        }
        // Ids are joined without spaces and names with ", ", so classes "a" and "b" named "X" and
        // "Y" give "a,b" and "X, Y".
        val ids = classIds.joinToString(",")
        val classesSelectedNames = classesNames.joinToString(", ")
        // Only attachments carrying a filePart are uploaded; their names and sizes go along as
        // FileUploadPojo entries.
        val files = attachments
            .filter { isNotNull(it.filePart) }
            .map { it.filePart!! }
        val fileNames = attachments
            .filter { isNotNull(it.filePart) }
            .map { FileUploadPojo(it.file?.name, it.fileSize) }
        // With no picked files the FILES entry is null, and the confirmation screen receives no
        // file data.
        val filesAndClassesDAO =
            if (hasContent(files)) ClassesAndFilesDAO(ids, files, fileNames, attachments) else null
        val classAndSubjects = SelectedClassAndSubjects(classIds, subjects)
        val assignmentLinks = ArrayList<AssignmentsLinksPojo>()
        // Attachments without a filePart, meaning typed and saved links, are sent as link entries.
        attachments.filter { isNull(it.filePart) }
            .map { assignmentLinks.add(AssignmentsLinksPojo(it.name, it.type, it.label)) }
        // The availability time is sent only when "available later" is ticked; both times here are
        // the combined local strings, not the UTC form from getDateTimeString.
        val scheduledAt = if (binding?.checkBoxAvailableLater?.isChecked == true) InteractionDateTimeUtil.formatDateAndTime(
            binding?.etAvailabilityDate?.text.toString(),
            binding?.etAvailabilityTime?.text.toString()
        ) else null
        val deadline = InteractionDateTimeUtil.formatDateAndTime(
            binding?.etDeadline?.text.toString(),
            binding?.etDeadlineTime?.text.toString()
        )
        val title = binding?.etAssignmentTitle?.text.toString()
        val gradingSystem = presenter.getSelectedGrade()
        val scheduled = binding?.checkBoxAvailableLater?.isChecked
        // Service data is chosen in this order: an edited assignment's own serviceData, then a
        // video, then an ebook, then a test paper; none of them gives null.
        val serviceData: Any? = if (isNotNull(assignmentData)) assignmentData?.serviceData
        else if (video != null && hasContent(video)) IvyServiceDataDAO(
            video?.subjectId.toString(),
            video?.videoId
        )
        else if (ebook != null && hasContent(ebook)) {
            val ebookDetails = ArrayList<EbookDetailsPojo>()
            val pages = ArrayList<String>()
            // Pages with a null id are sent as empty strings, and all pages belong to one chapter
            // entry.
            for (page in ebookPages ?: emptyList()) {
                pages.add(page.pageId ?: "")
            }
            ebookDetails.add(EbookDetailsPojo(ebookChapter?.chapterId, pages))
            EbookServiceDataDAO(ebook?.bookId.toString(), ebookDetails)
        } else if (isNull(testPaper)) null else TestpaperServiceDataDAO(
            testPaper?.paperId,
            testPaper?.subjectName,
            testPaper?.testPaperHistoryId,
            testPaper?.title
        )
        // Arguments are positional, so their order has to match UploadAssignmentDAO's constructor;
        // the time zone sent is the text in etTimeZone.
        val data = UploadAssignmentDAO(
            assignmentLinks,
            null,
            classIds,
            scheduledAt,
            deadline,
            urlText,
            gradingSystem,
            scheduled,
            richTextContent,
            serviceData,
            getAssignmentType(),
            binding?.etTimeZone?.text.toString(),
            "NPT",
            title
        )
        val bundle = Bundle().apply {
            putSerializable("GIVE_ASSIGNMENT", data)
            // putSerializable accepts null, so FILES is present but null when no files were
            // picked.
            putSerializable("FILES", filesAndClassesDAO)
            putString("CLASS", classesSelectedNames)
            putSerializable("SELECTEDCLASSANDSUBJECTS", classAndSubjects)
            // The read-only name field's text is passed as the test paper label, so its value is
            // whatever the header methods wrote.
            putString("TESTPAPER", binding?.etTestpaperName?.text.toString())
            // CLASS_ID is added only when editing and carries the saved assignment's id.
            if (isNotNull(assignmentData)) {
                putString("CLASS_ID", assignmentData?.id)
            }
            putString("GRADING_SYSTEM", binding?.etGradingSystem?.text.toString())
        }
        findNavController().navigate(
            R.id.action_giveAssignmentFragment_to_confirmAssignmentFragment, bundle, null, null
        )
    }

    override fun pickFile() {
        val intent =
            Intent(Intent.ACTION_OPEN_DOCUMENT).apply { type = "*/*" }
        val chooserIntent =
            Intent.createChooser(intent, getLocalString(context, R.string.selectFile, null))
        // The chooser's result arrives in filePickerLauncher.
        filePickerLauncher.launch(chooserIntent)
    }

    /**
     * Two quick time-of-day checks come first and stop with a toast; then the full date checks
     * run; the field validator runs only if every date check passed.
     */
    override fun validate() {
        val currentDate = Calendar.getInstance()
        val deadlineTime = binding?.etDeadlineTime?.text.toString()
        val deadlineDate = binding?.etDeadline?.text.toString()
        val availableTime = binding?.etAvailabilityTime?.text.toString()
        val availableDate = binding?.etAvailabilityDate?.text.toString()
        val todayDate = InteractionDateTimeUtil.formatMonthDay(currentDate.time)
        // Current time formatted "h:mm aa" so it can be compared with the deadline time through
        // parseTime.
        val currentTime = SimpleDateFormat("h:mm aa").format(currentDate.time)
        when {
            // A deadline dated today whose time has already passed, e.g. now 3:00 PM against a
            // 2:30 PM deadline, is rejected.
            deadlineDate == todayDate && InteractionDateTimeUtil.parseTime(currentTime) >
                    InteractionDateTimeUtil.parseTime(deadlineTime) -> {
                UserInterfaceUtil.showToast(context, getLocalString(context, R.string.deadlineError, null), true)
                return
            }

            // With "available later" ticked and both on the same day, an availability time after
            // the deadline time is rejected.
            binding?.checkBoxAvailableLater?.isChecked == true &&
                    deadlineDate == availableDate &&
                    InteractionDateTimeUtil.parseTime(availableTime) >
                    InteractionDateTimeUtil.parseTime(deadlineTime) -> {
                UserInterfaceUtil.showToast(context, getLocalString(context, R.string.timeError, null), true)
                return
            }
        }
        // Each check overwrites isDateValid, so the later ones run only while it is still true;
        // otherwise a passing later check would reset a failure to true.
        checkDeadline()
        if (isDateValid && binding?.checkBoxAvailableLater?.isChecked == true) {
            checkTimeOrder()
            if (isDateValid) checkAvailableTime()
        }
        if (isDateValid)
            // The validator receives the app language when a context is present and null
            // otherwise.
            validator.validate(context?.let { getAppLanguage(it) })
    }

    /**
     * The click signals under the keys the presenter subscribes to.
     */
    override fun getClickData(): Map<String, Signal<*>?> = ClickSignalMap(this)

    /**
     * Maps each clickable view under its binding field name; the values are null if this is called
     * before the view exists. An anonymous HashMap subclass fills itself in its init block.
     */
    fun clickViews(): HashMap<String, View?> {
        return object : HashMap<String, View?>() {
            init {
                put("ivBackButton", binding?.ivBackButton)
                put("btnContinue", binding?.btnContinue)
                put("btnAddClass", binding?.btnAddClass)
                put("cvClassSpace", binding?.cvClassSpace)
                put("etDeadline", binding?.etDeadline)
                put("etDeadlineTime", binding?.etDeadlineTime)
                put("etAvailabilityDate", binding?.etAvailabilityDate)
                put("etAvailabilityTime", binding?.etAvailabilityTime)
                put("etTimeZone", binding?.etTimeZone)
                put("ivAttachment", binding?.ivAttachment)
                put("ivAdd", binding?.ivAdd)
                put("ivInfo", binding?.ivInfo)
                put("checkBoxAvailableLater", binding?.checkBoxAvailableLater)
                put("mcAssignmentForm", binding?.mcAssignmentForm)
            }
        }
    }

    override fun openTimeZonePicker() {
        // The chosen zone text goes straight into the time zone field.
        TimezoneDialogFragment {
            binding?.etTimeZone?.setText(it)
        }.show(parentFragmentManager, "DIALOG")
    }

    override fun showLaterToolTip() {
        if (isNotNull(context)) {
            val currentContext = context
            val viewBinding = binding!!
            // Any tooltip already shown on the info icon is dismissed first, so repeated taps do
            // not stack tooltips.
            toolTipsManager.findAndDismiss(viewBinding.ivInfo)
            val message = getLocalString(context, R.string.makeAssignmentLaterInfo, null)
            // The tooltip is anchored to the info icon, drawn inside clMain, placed above and
            // given the dark background colour.
            val builder =
                ToolTip.Builder(
                    currentContext!!,
                    viewBinding.ivInfo,
                    viewBinding.clMain,
                    message, ToolTip.POSITION_ABOVE
                )
            builder.setBackgroundColor(ResourceUtil.getColor(context, R.color.dark))
            toolTipsManager.show(ToolTip(builder))
        }
    }

    /**
     * Sends the current rich text, class id, edit flag and signed cookie to the rich text form;
     * its result comes back under RICH_TEXT, observed in onViewCreated.
     */
    override fun openRichTextForm() {
        val bundle = Bundle().apply {
            putString("RICH_TEXT", richTextContent)
            putString("CLASS_ID", classId)
            putBoolean("ASSIGNMENT", isNotNull(assignmentData))
            putSerializable("SIGNED_COOKIE", signedCookie)
        }
        findNavController().navigate(
            R.id.action_giveAssignmentFragment_to_richTextFormFragment,
            bundle,
            null,
            null
        )
    }

    /**
     * Only acts on a saved assignment: class selection is disabled, the header is set by service
     * type, and every field is filled from the saved values.
     */
    override fun bindEditData() {
        if (hasContent(assignmentData)) {
            binding?.mcClasses?.isEnabled = false
            binding?.mcClasses?.isClickable = false
            binding?.cvClassSpace?.isClickable = false
            binding?.cvClassSpace?.isEnabled = false
            binding?.multiSelectClasses?.isEnabled = false
            binding?.multiSelectClasses?.isClickable = false
            binding?.btnAddClass?.isClickable = false
            binding?.btnAddClass?.isEnabled = false
            binding?.mcClasses?.setBackgroundColor(resolveColor(context, R.color.disabledBackground))
            // IVY and COMPETENCYTESTPAPER read their name parts from the serviceData map, which
            // must be the map Gson builds, as in addTestPaperHeader; the two test paper types
            // share addTestPaperHeader.
            when (assignmentData?.serviceType) {
                "IVY" -> {
                    if (assignmentData?.serviceType == "IVY") {
                        ViewUtil.toggleView(binding?.tvTestpaperTitle, true)
                        ViewUtil.toggleView(binding?.tilTestpaperName, true)
                        binding?.tvTestpaperTitle?.let {
                            ComponentTextUtil.setLocalizedText(this, R.string.ivySubject, null, it)
                        }
                        val videoTitle =
                            (assignmentData?.serviceData as LinkedTreeMap<*, *>)["videoTitle"] ?: subjectName
                        val videoSubject =
                            (assignmentData?.serviceData as LinkedTreeMap<*, *>)["subjectName"]
                                ?: assignmentData?.title
                        binding?.etTestpaperName?.setText(
                            context?.getString(R.string.testpaperNameTitle, videoTitle, videoSubject)
                        )
                        binding?.tilTestpaperName?.setBackgroundColor(
                            resolveColor(context, R.color.disabledBackground)
                        )
                    }
                }

                "TESTPAPER" -> {
                    addTestPaperHeader()
                }

                "COMPETENCYTESTPAPER" -> {
                    if (assignmentData?.serviceType == "COMPETENCYTESTPAPER") {
                        ViewUtil.toggleView(binding?.tvTestpaperTitle, true)
                        ViewUtil.toggleView(binding?.tilTestpaperName, true)
                        binding?.tvTestpaperTitle?.let {
                            ComponentTextUtil.setLocalizedText(this, R.string.competencyTestpaper, null, it)
                        }
                        val paperSubject =
                            (assignmentData?.serviceData as LinkedTreeMap<*, *>)["subjectName"] ?: subjectName
                        val paperTitle =
                            (assignmentData?.serviceData as LinkedTreeMap<*, *>)["title"]
                                ?: assignmentData?.title
                        binding?.etTestpaperName?.setText(
                            context?.getString(R.string.testpaperNameTitle, paperSubject, paperTitle)
                        )
                        binding?.tilTestpaperName?.setBackgroundColor(
                            resolveColor(context, R.color.disabledBackground)
                        )
                    }
                }

                "NORMALTESTPAPER" -> {
                    addTestPaperHeader()
                }
            }
            // Set after the service-type headers so the heading always reads as editing.
            binding?.tvAssignmentHead?.let {
                ComponentTextUtil.setLocalizedText(this, R.string.editAssignment, null, it)
            }
            binding?.etAssignmentTitle?.setText(assignmentData?.title)
            // The field shows the description after stripParagraphsToSpanned.
            binding?.etAssignmentDescription?.setText(assignmentData?.description.stripParagraphsToSpanned())
            // Assigned after the field's setText so urlText ends up holding the saved description
            // as stored, whatever the field's change listener wrote.
            urlText = assignmentData?.description ?: ""
            richTextContent = assignmentData?.richTextAssignment
            binding?.tvCreateRichTextForm?.text =
                if (isEmptyText(richTextContent)) getLocalString(context, R.string.richTextForm, null)
                else getLocalString(context, R.string.editRichTextForm, null)
            ViewUtil.toggleView(binding?.ivAdd, isEmptyText(richTextContent))

            // The rich editor is seeded with the saved description, and its edits update urlText.
            setRichTextContent(assignmentData?.description) { urlText = it }

            binding?.Richtext?.isEnabled = true
            binding?.etDeadline?.setText(
                InteractionDateTimeUtil.formatDate(
                    assignmentData?.deadline,
                    "onlyDate"
                )
            )
            binding?.etDeadlineTime?.setText(
                InteractionDateTimeUtil.formatDate(
                    assignmentData?.deadline,
                    "onlyTime"
                )
            )
            // The saved time zone replaces the default set in setLabels.
            binding?.etTimeZone?.setText(assignmentData?.timeZone)
            if (assignmentData?.isScheduled == true) {
                binding?.checkBoxAvailableLater?.isChecked = true
                updateAvailabilityVisibility()
                binding?.etAvailabilityDate?.setText(
                    InteractionDateTimeUtil.formatDate(
                        assignmentData?.availableAt,
                        "onlyDate"
                    )
                )
                binding?.etAvailabilityTime?.setText(
                    InteractionDateTimeUtil.formatDate(
                        assignmentData?.availableAt,
                        "onlyTime"
                    )
                )
                ViewUtil.toggleView(binding?.llAvailableLater, true)
            } else {
                binding?.checkBoxAvailableLater?.isChecked = false
            }
        }
    }

    /**
     * Compares availability start with the deadline as instants; a start equal to the deadline
     * passes, and only a later start fails.
     */
    fun checkTimeOrder() {
        val availableStartDateString = binding?.etAvailabilityDate?.text.toString()
        val availableStartTimeString = binding?.etAvailabilityTime?.text.toString()
        val availableStartDateTime =
            parseDateTimeValue(availableStartDateString, availableStartTimeString)
        val availableEndDateString = binding?.etDeadline?.text.toString()
        val availableEndTimeString = binding?.etDeadlineTime?.text.toString()
        val availableEndDateTime =
            parseDateTimeValue(availableEndDateString, availableEndTimeString)
        if (availableStartDateTime > availableEndDateTime) {
            Toast.makeText(
                context,
                getLocalString(context, R.string.timeError, null),
                Toast.LENGTH_SHORT
            )
                .show()
            isDateValid = false
        } else {
            isDateValid = true
        }
    }

    /**
     * A deadline strictly earlier than now fails; this is the first date check validate runs.
     */
    fun checkDeadline() {
        val deadlineDateString = binding?.etDeadline?.text.toString()
        val deadlineTimeString = binding?.etDeadlineTime?.text.toString()
        val deadlineDateTime = parseDateTimeValue(deadlineDateString, deadlineTimeString)
        val currentDateTime = Calendar.getInstance().time
        if (deadlineDateTime < currentDateTime) {
            Toast.makeText(
                context,
                getLocalString(context, R.string.deadlineError, null),
                Toast.LENGTH_SHORT
            )
                .show()
            isDateValid = false
        } else {
            isDateValid = true
        }
    }

    /**
     * An availability time strictly earlier than now fails; validate runs it only after the order
     * check passed.
     */
    fun checkAvailableTime() {
        val availableDateString = binding?.etAvailabilityDate?.text.toString()
        val availableTimeString = binding?.etAvailabilityTime?.text.toString()
        val availableDateTime = parseDateTimeValue(availableDateString, availableTimeString)
        val currentDateTime = Calendar.getInstance().time
        if (availableDateTime < currentDateTime) {
            Toast.makeText(
                context,
                getLocalString(context, R.string.availabletimeError, null),
                Toast.LENGTH_SHORT
            ).show()
            isDateValid = false
        } else {
            isDateValid = true
        }
    }

    /**
     * Date and time text are combined, converted to a UTC ISO string and parsed into a Date, so
     * the checks compare instants rather than strings.
     */
    private fun parseDateTimeValue(dateString: String, timeString: String): Date {
        return InteractionDateTimeUtil.parseDate(
            InteractionDateTimeUtil.toUtcIsoString(
                InteractionDateTimeUtil.formatDateAndTime(
                    dateString,
                    timeString
                ), "h:mm aa, d MMM, yyyy"
            )
        )
    }

    /**
     * An edited assignment returns its saved type, or "" when that is null; otherwise the
     * competency flag wins, then video, ebook and test paper, so a test paper of type "exampaper"
     * gives "NORMAL".
     */
    fun getAssignmentType(): String {
        return if (isNotNull(assignmentData)) assignmentData?.serviceType.orEmpty()
        else if (isCompetencyTestPaper) "COMPETENCYTESTPAPER"
        else if (video != null && hasContent(video)) "IVY"
        else if (ebook != null && hasContent(ebook)) "EBOOK"
        else if (isNull(testPaper)) "NORMAL"
        else if (testPaper?.testPaperType == "normal") "NORMALTESTPAPER"
        else if (testPaper?.testPaperType == "selfMark") "TESTPAPER" else "NORMAL"
    }

    override fun dismiss() {
        // Leaves the form by popping it off the navigation back stack.
        this.findNavController().popBackStack()
    }

    /**
     * Returns true both when the field is empty and when a link was added; a duplicate or invalid
     * URL shows a toast and returns false.
     */
    override fun validateUrl(): Boolean {
        if (hasContent(binding?.etURL!!.text)) {
            val currentUrl = binding?.etURL?.text.toString()
            // Duplicates are found by comparing the normalized URL with every attachment name in
            // upper case, so two URLs differing only in letter case count as the same.
            val existingUrls = attachments.map { it.name?.uppercase(Locale.ROOT) }
            if (currentUrl.normalizeUrl().uppercase(Locale.ROOT) in existingUrls) {
                UserInterfaceUtil.showToast(
                    context,
                    getLocalString(context, R.string.urlAlreadyExists, null),
                    true
                )
                return false
            }
            if (!isValidUrl(currentUrl)) {
                UserInterfaceUtil.showToast(
                    context,
                    getLocalString(context, R.string.invalidURL, null),
                    true
                )
                return false
            }
            // The link is stored under its normalized form with type "LINK" and no file part, so
            // updateClasses sends it as a link.
            attachments.add(
                AttachmentBasePojo(
                    currentUrl.normalizeUrl(),
                    "LINK"
                )
            )
            adapter.notifyItemInserted(attachments.size - 1)
            // The field is cleared so pressing Done again does not add the same link.
            binding?.etURL?.setText("")
        }
        return true
    }

    override fun showFileCountError(maxFileCount: Int) {
        // The limit is inserted into the fileCountLimit text and shown in a snackbar on clMain.
        UserInterfaceUtil.showSnackbar(
            context,
            binding?.clMain,
            getFormattedString(context, R.string.fileCountLimit, arrayOf<Any?>(maxFileCount)),
            null,
            -1
        )
    }

    fun scrollToTop() {
        binding?.svMain?.smoothScrollTo(0, 0)
    }

    override fun hideProgress() {
        // Swaps the progress bar for the form's scroll view.
        ViewUtil.toggleView(binding?.progressBar, false)
        ViewUtil.toggleView(binding?.svMain, true)
    }

    override fun showNoClassSelected() {
        // The form scrolls to the top, where class selection sits, before the toast appears.
        scrollToTop()
        Toast.makeText(
            context,
            getLocalString(context, R.string.noClassSelected, null),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Opens the class picker with a localized title, the MULTI_SELECT key also observed in
     * onViewCreated, and the classes to choose from.
     */
    override fun openMultiSelect(multiSelectData: ArrayList<MultiSelectPojo>) {
        val bundle = Bundle().apply {
            putSerializable(
                "MULTI_SELECT",
                MultiSelectData(
                    getLocalString(context, R.string.selectClass, null),
                    "MULTI_SELECT",
                    multiSelectData
                )
            )
        }
        findNavController().navigate(
            R.id.action_giveAssignmentFragment_to_multi_select,
            bundle,
            null,
            null
        )
    }

    /**
     * Called when the title check or the rich text check fails; brings the form back to its top.
     */
    internal fun showValidationErrors() {
        binding?.svMain?.smoothScrollTo(0, 0)
    }

    /**
     * Builds the validator from the field rules and a listener that reports through the returned
     * Signal; the caller subscribes to that Signal, and validate needs the validator built here.
     */
    override fun setUiValidations(): Signal<MutableList<String>> {
        val emptyResults: Signal<MutableList<String>> = Signal()
        validator = Validator(
            context,
            ValidationConfigList(this),
            ValidationResultListener(this, emptyResults)
        )
        return emptyResults
    }

    /**
     * The "select classes" prompt shows while no class is selected.
     */
    override fun setClassesEmpty(isEmpty: Boolean) {
        ViewUtil.toggleView(binding?.tvSelectClasses, isEmpty)
    }

    /**
     * The info icon explains the "available later" option.
     */
    override fun showInfo() {
        showLaterToolTip()
    }

    /**
     * Grades and classes are fetched while the fragment is attached to its activity.
     */
    override fun isLoadRequired(): Boolean = isAdded

    /**
     * Labels first, then the header of whatever the assignment is built from (ebook, video or
     * test paper); an edited assignment then fills the form with its saved values.
     */
    override fun setupForm() {
        setLabels()
        setEbookLabels()
        setEbookOrVideoHeader()
        setTestPaperLabels()
        // Runs last so its edit heading and saved values replace any set above.
        if (isNotNull(assignmentData)) bindEditData()
    }

    /**
     * The availability date row follows the "available later" check box.
     */
    override fun setupDateFields() {
        updateAvailabilityVisibility()
        // The first call sets the row for the current state; the listener keeps it in step
        // afterwards.
        binding?.checkBoxAvailableLater?.setOnCheckedChangeListener { _, _ -> updateAvailabilityVisibility() }
    }

    /**
     * A new assignment's deadline time starts at the offset time; setGradingSystem sets it again
     * once the grades arrive.
     */
    override fun setupTimeFields() {
        // Only an empty field gets the default time, so a time already set is kept.
        if (isEmptyText(binding?.etDeadlineTime?.text?.toString())) {
            binding?.etDeadlineTime?.setText(InteractionDateTimeUtil.getTimeAfterOffset(1, 15))
        }
    }

    /**
     * The grading field is a drop-down list: it is picked from, not typed in.
     */
    override fun setupGradeSelection() {
        // Removing the key listener stops typing while the drop-down list still works.
        binding?.etGradingSystem?.keyListener = null
    }

    /**
     * The attachment list is shown two to a row; setGradingSystem rebuilds it with the saved links.
     */
    override fun setupAttachments() {
        binding?.rvAssignmentFiles?.layoutManager = GridLayoutManager(context, 2)
        // Builds the same adapter as setGradingSystem over the shared attachments list; the remove
        // callback casts the position to Int and notifies one removed row.
        adapter = AttachmentSubmissionLinksAdapter(attachments) { clicked -> val position = clicked as Int
            attachments.removeAt(position)
            adapter.notifyItemRemoved(position)
        }
        binding?.rvAssignmentFiles?.adapter = adapter
    }

    /**
     * Only the deadline date field is checked; the time field is not.
     */
    override fun isDeadlineSet(): Boolean = !isEmptyText(binding?.etDeadline?.text?.toString())
}
