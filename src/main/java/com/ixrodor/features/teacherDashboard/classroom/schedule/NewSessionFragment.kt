/*
 * Drives a form for creating a classroom live session, or editing one that already exists, and
 * acts as the View half of a NewSessionContract presenter that it creates in onCreateView. The
 * arguments read in onCreate decide the path taken by loadSession: with both a classroom session
 * and an edit group it asks the presenter to fetch the session, which comes back through
 * setEditSession; otherwise bindView fills in defaults for a new session. Taps reach the presenter
 * through ClickSignalMap, built over the clickViews map. The time, date, time zone, file and
 * multi-select pickers write their results back into the bound fields, the attachments list or the
 * back-stack LiveData. navigateToConfirmSession then reads the fields, isRepeat, group and
 * attachments into a NewSessionDAO and a file payload, and hands both to the confirm screen.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.ToggleButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.lanlelio.validator.Validator
import com.ixrodor.chatroom.utils.EditorActionHandler
import com.ixrodor.components.CharacterLimitFilter
import com.ixrodor.components.DatePickerPositiveListener
import com.ixrodor.components.MstNoFilterArrayAdapter
import com.ixrodor.components.MultiSelectData
import com.ixrodor.components.MultiSelectPojo
import com.ixrodor.components.MultiTypeClickListener
import com.ixrodor.components.getLocalizedContext
import com.ixrodor.components.timezone.TimezoneDialogFragment
import com.ixrodor.databinding.FragmentNewSessionBinding
import com.ixrodor.extensions.getFormattedStringCompat
import com.ixrodor.extensions.getStringArrayCompat
import com.ixrodor.extensions.getStringCompat
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadPojo
import com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.helper.adapter.AttachmentSubmissionLinksAdapter
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomSettingPojo
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos.ClassroomSessionPojo
import com.ixrodor.features.teacherDashboard.classroom.helper.ClassesAndFilesDAO
import com.ixrodor.features.teacherDashboard.classroom.helper.SelectedClassAndSubjects
import com.ixrodor.features.teacherDashboard.classroom.schedule.helper.GetSessionItemPojo
import com.ixrodor.features.teacherDashboard.classroom.schedule.helper.NewSessionDAO
import com.ixrodor.features.teacherDashboard.classroom.schedule.helper.Participants
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.utcToDate
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getColorCompat
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.formatDescription
import com.ixrodor.utils.formatUrl
import com.ixrodor.utils.hasValue
import com.ixrodor.utils.isEmptyValue
import com.ixrodor.utils.isNotNullValue
import com.ixrodor.utils.isUrlCheck
import com.ixrodor.utils.signal.Signal
import com.ixrodor.utils.toIntSafe
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import unnamed.getFilePath
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Because onCreateView creates the presenter, each presenter!! call in this class needs the view
 * to have been created first.
 */
class NewSessionFragment : Fragment(), NewSessionContract.View {

    /**
     * The fetched session is stored before bindView runs, because the edit branch of bindView
     * reads editSession. bindView first resets every field to the create-mode defaults and then
     * overwrites them from the session.
     */
    override fun setEditSession(editNewSession: GetSessionItemPojo) {
        editSession = editNewSession
        bindView()
    }

    /**
     * Assigned in onCreateView. Most accesses go through ?., so they do nothing while there is no
     * binding, but the accesses that use !! throw.
     */
    internal var binding: FragmentNewSessionBinding? = null
    /**
     * Renames the generated setter. Without it, the property setter would have the same JVM
     * signature as the setPresenter override below, and the two would clash.
     */
    @set:JvmName("setPresenterValue")
    var presenter: NewSessionContract.Presenter? = null
    /**
     * Created in setUiValidations. Until then validateForm runs only the start-time check.
     */
    private var validator: Validator? = null
    /**
     * Tracks the one-time/repeat choice. setOneTimeSession and setSpecificEditMode set it, and
     * navigateToConfirmSession reads it to decide whether a repeat end and weekdays are sent.
     */
    private var isRepeat = false
    /**
     * Comes from the "CLASSROOM" argument. When it is present, loadSession can fetch the session,
     * the session-class dropdown is disabled, and its id and roomId go into the request.
     */
    private var classroomSession: ClassroomSessionPojo? = null
    private var editSession: GetSessionItemPojo? = null
    /**
     * Comes from the "GROUP" argument and is compared with the sessionEditSpecific and
     * sessionEditAll strings. When it is null or empty the form is creating a session rather than
     * editing one.
     */
    private var group: String? = null
    /**
     * A single Calendar that every time picker opened by openTimePicker shares.
     */
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Either "CLASS" or "STUDENT", set by setClassSectionVisible. navigateToConfirmSession chooses
     * its participant branch from this field and not from its own arguments.
     */
    var sessionFor: String = "CLASS"
    private var className: String = ""
    /**
     * Holds the time zone ID picked in the dialog. In edit mode bindView prefers it over the
     * session's stored time zone.
     */
    var defaultEndDate: String? = null
    private var classroomSettings: ClassroomSettingPojo? = null
    /**
     * The same list object is given to the adapter. bindView replaces this list in edit mode and
     * then builds a new adapter over it, so additions made before bindView would not reach the
     * adapter that ends up displayed.
     */
    var attachments: MutableList<AttachmentBasePojo> = ArrayList()
    /**
     * Initialised only in bindView. addLink or a file-picker result arriving before bindView would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var adapter: AttachmentSubmissionLinksAdapter
    /**
     * Written only in the STUDENT branch of navigateToConfirmSession and sent there as the
     * "CLASSES" entry.
     */
    var selectedClassIds: String? = null

    /**
     * Reads every argument before any view exists, so loadSession and bindView can rely on group,
     * classroomSession, classroomSettings and className.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        arguments?.let {
            group = it.getString("GROUP")
            // A missing or mismatched "CLASSROOM" entry leaves classroomSession null, which later
            // sends loadSession down the create path.
            classroomSession =
                getSerializableCompat(it, "CLASSROOM", ClassroomSessionPojo::class.java) as ClassroomSessionPojo?
            classroomSettings =
                getSerializableCompat(it, "SETTINGS", ClassroomSettingPojo::class.java) as ClassroomSettingPojo?
            className = it.getString("CLASS").orEmpty()
        }
    }

    /**
     * Builds a new ClickSignalMap over this fragment each time the property is read.
     */
    override val signalMap: Map<String, Signal<Any>> get() = ClickSignalMap(this)
    /**
     * These four calls forward to the presenter with !!, so they throw if the presenter has not
     * been set.
     */
    override fun getFileUrl() = presenter!!.getFileUrl()
    override fun getMimeType() = presenter!!.getMimeType()
    override fun isValidExtension(extension: String) = presenter!!.isValidExtension(extension)
    override fun isSizeAllowed(size: Long) = presenter!!.isSizeAllowed(size)

    override fun setPresenter(presenter: NewSessionContract.Presenter) {
        this.presenter = presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding and the presenter are set before start() is called, so any callback that
        // start() makes into this view already finds both.
        val view = inflater.inflate(R.layout.fragment_new_session, container, false)
        binding = FragmentNewSessionBinding.bind(view)
        val newSessionPresenter = NewSessionPresenter(this)
        presenter = newSessionPresenter
        newSessionPresenter.start()
        // Sets the IME action on the URL field to Done and hands editor actions to
        // EditorActionHandler.
        binding?.etURL?.let { ViewUtil.configureImeDone(it) }
        binding?.etURL?.setOnEditorActionListener(EditorActionHandler(this, 8))
        return binding?.root
    }

    /**
     * The multi-select screen returns its choices through the saved state of this back-stack
     * entry. Classes and students arrive under separate keys, so each is routed to its own
     * presenter method, and null values are skipped.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<MultiSelectData?>("MULTI_SELECT")
            ?.observe(viewLifecycleOwner) { multiSelect ->
                if (multiSelect != null) presenter?.onClassesSelected(multiSelect.selectItems)
            }
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<MultiSelectData?>("MULTI_SELECT_STUDENTS")
            ?.observe(viewLifecycleOwner) { multiSelect ->
                if (multiSelect != null) presenter?.onStudentsSelected(multiSelect.selectItems)
            }
        // Each toggle is given its weekday index, from 0 for Sunday to 6 for Saturday. This is the
        // same numbering that getSelectedWeekdays returns and that bindView parses from
        // selectedDays.
        binding?.weekDayLayout?.apply {
            tbSunday.setOnClickListener(ScheduleClickListener(this@NewSessionFragment, 0))
            tbMonday.setOnClickListener(ScheduleClickListener(this@NewSessionFragment, 1))
            tbTuesday.setOnClickListener(ScheduleClickListener(this@NewSessionFragment, 2))
            tbWednesday.setOnClickListener(ScheduleClickListener(this@NewSessionFragment, 3))
            tbThursday.setOnClickListener(ScheduleClickListener(this@NewSessionFragment, 4))
            tbFriday.setOnClickListener(ScheduleClickListener(this@NewSessionFragment, 5))
            tbSaturday.setOnClickListener(ScheduleClickListener(this@NewSessionFragment, 6))
        }
        // Replaces any filters already on the description field with a 1000-character
        // CharacterLimitFilter tied to its layout.
        binding?.tilInClassSessionDescription?.let { layout ->
            val filter = CharacterLimitFilter(1000, layout, null)
            layout.editText?.filters = arrayOf<InputFilter>(filter)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.onDestroy()
    }

    /**
     * When the start time is in the past, isStartTimeValid resets the times and returns false, so
     * the Validator never runs for that attempt. The Validator is passed a localized context, or
     * null when the fragment has none.
     */
    override fun validateForm() {
        if (isStartTimeValid()) {
            validator?.validate(context?.let { getLocalizedContext(it) })
        }
    }

    /** The presenter asks for the form with validate() when Continue is tapped. */
    override fun validate() = validateForm()

    /**
     * Gives fixed keys for the views that produce click signals. The views are read when this is
     * called, so calling it before onCreateView maps every key to null.
     */
    fun clickViews(): HashMap<String, View?> = object : HashMap<String, View?>() {
        init {
            put("BACK", binding?.ivBackButton)
            put("CONTINUE", binding?.btnContinue)
            put("ADD_CLASS", binding?.btnAddClass)
            put("ADD_STUDENT", binding?.btnAddStudent)
            put("ATTACHMENT", binding?.ivAttachment)
            put("ONE_TIME", binding?.mcOnetime)
            put("REPEAT", binding?.mcRepeat)
            put("DATE", binding?.etDeadline)
            put("START_TIME", binding?.etStartTime)
            put("END_TIME", binding?.etEndTime)
            put("REPEAT_END_DATE", binding?.etSessionRepeatEndDate)
            put("TIME_ZONE", binding?.etTimeZone)
        }
    }

    /**
     * The chosen zone is both shown in the field and kept in defaultEndDate, so a later bindView
     * in edit mode keeps the user's choice.
     */
    override fun openTimeZonePicker() {
        TimezoneDialogFragment { timeZone ->
            defaultEndDate = timeZone
            binding?.etTimeZone?.setText(timeZone)
        }.show(parentFragmentManager, "DIALOG")
    }

    /**
     * Each call builds a new Validator that replaces the previous one. It reports its outcome
     * through ValidationResultListener into the Signal returned here.
     */
    override fun setUiValidations(): Signal<*> {
        val signal = Signal<Any?>()
        validator = Validator(context, ValidationList(this),
            ValidationResultListener(signal))
        return signal
    }

    /**
     * Returning from the multi-select screen gives a fresh view, so the sections are derived again
     * from the texts now in the fields.
     */
    override fun onResume() {
        super.onResume()
        // The first flag is true when the type text equals the third session type and the second
        // when it equals the first. For the second type both are false, which hides every section
        // updateSessionTypeFields controls.
        updateSessionTypeFields(
            getSessionTypeText() == getSessionTypes()[2],
            getSessionTypeText() == getSessionTypes()[0]
        )
        // Passes true when the session-for text equals the first entry of the sessionFor array.
        presenter?.onRepeatToggled(
            binding?.etSessionFor?.text.toString() == getStringArrayCompat(R.array.sessionFor, context)[0]
        )
        // Back from the picker the view is new: its sections follow the session-for field again.
        setClassSectionVisible(binding?.etSessionFor?.text.toString() == getStringArrayCompat(R.array.sessionFor, context)[0])
    }

    /**
     * Maps the text shown in the field to a code by its position in the localized array. Any other
     * text, including an empty field, becomes "EXTERNAL".
     */
    override fun getSessionType() = when (binding?.etSessionType?.text.toString()) {
        getSessionTypes()[0] -> "INCLASS"
        getSessionTypes()[1] -> "INTERNAL"
        else -> "EXTERNAL"
    }

    override fun getSessionTypeText() = binding?.etSessionType?.text.toString()

    /**
     * Null entries of the string array become empty strings.
     */
    override fun getSessionTypes(): Array<String> =
        getStringArrayCompat(R.array.sessionType, context).map { it.orEmpty() }.toTypedArray()

    /**
     * Besides the labels, this sets the time zone field to the device's zone ID, which overwrites
     * any zone shown before it.
     */
    override fun setTexts() {
        binding?.tvSessionFor?.text = getStringCompat(context, R.string.sessionFor)
        binding?.tvForClasses?.text = getStringCompat(context, R.string.whichClasses)
        binding?.tvSessionClass?.text = getStringCompat(context, R.string.sessionClassRequired)
        binding?.tvSelectClasses?.text = getStringCompat(context, R.string.selectClassesHere)
        binding?.tvForStudents?.text = getStringCompat(context, R.string.whichStudents)
        binding?.tvSelectStudents?.text = getStringCompat(context, R.string.selectStudent)
        binding?.tvSessionName?.text = getStringCompat(context, R.string.sessionName)
        binding?.tvSessionType?.text = getStringCompat(context, R.string.sessionType)
        binding?.tvPasscode?.text = getStringCompat(context, R.string.passcode)
        binding?.tvMeetLink?.text = getStringCompat(context, R.string.externalSessionLink)
        binding?.tvDeadline?.text = getStringCompat(context, R.string.date)
        binding?.tvTimeZone?.text = getStringCompat(context, R.string.timeZone)
        binding?.tvStartTime?.text = getStringCompat(context, R.string.startTime)
        binding?.tvEndTime?.text = getStringCompat(context, R.string.endTime)
        binding?.tvRepeat?.text = getStringCompat(context, R.string.repeat)
        binding?.tvOneTimeSession?.text = getStringCompat(context, R.string.oneTimeSession)
        binding?.tvRepeatSession?.text = getStringCompat(context, R.string.repeatSession)
        binding?.tvRepeatDays?.text = getStringCompat(context, R.string.repeatOnDays)
        binding?.tvSessionEnd?.text = getStringCompat(context, R.string.repeatSessionEnd)
        binding?.btnContinue?.text = getStringCompat(context, R.string.createSession)
        binding?.tvInClassDescription?.text = getStringCompat(context, R.string.inClassSessionDescription)
        binding?.tvSessionFile?.text = getStringCompat(context, R.string.sessionFile)
        binding?.etURL?.hint = getStringCompat(context, R.string.enterUrlOrAttachFile)
        binding?.etSessionName?.hint = getStringCompat(context, R.string.enterSessionNAme)
        binding?.etPasscode?.hint = getStringCompat(context, R.string.pin)
        binding?.etSessionType?.hint = getStringCompat(context, R.string.sessionType)
        binding?.etMeetLink?.hint = getStringCompat(context, R.string.enterLink)
        binding?.etDeadline?.hint = getStringCompat(context, R.string.date)
        binding?.etTimeZone?.hint = getStringCompat(context, R.string.timeZone)
        // The device zone is the default until the dialog or bindView in edit mode replaces it.
        binding?.etTimeZone?.setText(InteractionDateTimeUtil.getTimeZoneId())
        binding?.etStartTime?.hint = getStringCompat(context, R.string.startTime)
        binding?.etEndTime?.hint = getStringCompat(context, R.string.endTime)
        binding?.etSessionRepeatEndDate?.hint = getStringCompat(context, R.string.date)
        binding?.etInClassDescription?.hint = getStringCompat(context, R.string.enterInClassSessionDescription)
    }

    /**
     * The hint text and the chip box's error state are switched together.
     */
    override fun showSelectStudentsHint(show: Boolean) {
        ViewUtil.toggleView(binding?.tvSelectStudents, show)
        binding?.multiSelectChip?.setErrorState(show)
    }

    override fun showSelectClassesHint(show: Boolean) {
        ViewUtil.toggleView(binding?.tvSelectClasses, show)
        binding?.multiSelectClasses?.setErrorState(show)
    }

    /**
     * Passes whether no session is being edited, along with the items. The Signal that the chip
     * view returns goes back to the caller.
     */
    override fun setSelectedStudents(
        multiSelect: List<MultiSelectPojo>
    ): Signal<MultiSelectPojo>? = binding?.multiSelectChip?.setItems(
        multiSelect,
        isEmptyValue(editSession)
    )

    override fun setSelectedClasses(
        multiSelect: List<MultiSelectPojo>
    ): Signal<MultiSelectPojo>? = binding?.multiSelectClasses?.setItems(
        multiSelect,
        isEmptyValue(editSession)
    )

    /**
     * Only the description "MULTI_SELECT" gives the class title, and any other value gives the
     * student title. The bundle key is always "MULTI_SELECT", and the description travels inside
     * MultiSelectData.
     */
    override fun openMultiSelect(description: String?, multiSelect: List<MultiSelectPojo>) {
        val bundle = Bundle()
        val title =
            if (description == "MULTI_SELECT") {
                getStringCompat(context, R.string.selectClass)
            } else {
                getStringCompat(context, R.string.selectStudent)
            }
        bundle.putSerializable("MULTI_SELECT", MultiSelectData(title, description.orEmpty(), multiSelect))
        findNavController().navigate(
            R.id.action_new_session_to_multi_select,
            bundle
        )
    }

    /**
     * true shows the class picker and hides the student picker and the session-class dropdown, and
     * false does the reverse. The session-for text and the sessionFor field are also set to match.
     */
    override fun setClassSectionVisible(status: Boolean) {
        ViewUtil.toggleView(binding?.tvForClasses, status)
        ViewUtil.toggleView(binding?.multiSelectClasses, status)
        ViewUtil.toggleView(binding?.mcClasses, status)
        ViewUtil.toggleView(binding?.btnAddClass, status)
        ViewUtil.toggleView(binding?.tvForStudents, !status)
        ViewUtil.toggleView(binding?.multiSelectChip, !status)
        ViewUtil.toggleView(binding?.multiSelectStudentBox, !status)
        ViewUtil.toggleView(binding?.btnAddStudent, !status)
        ViewUtil.toggleView(binding?.tvSessionClass, !status)
        ViewUtil.toggleView(binding?.tilSessionClass, !status)
        binding?.etSessionFor?.run {
            // Inside run, adapter resolves to the dropdown's own adapter and not to the
            // attachments adapter field. Entry 0 is the class option and entry 1 the student
            // option, and the false argument stops the dropdown from filtering.
            setText(adapter?.getItem(if (status) 0 else 1).toString(), false)
        }
        sessionFor = if (status) "CLASS" else "STUDENT"
    }

    /**
     * Fills the session-class dropdown. It is enabled only when no classroom session was passed
     * in, and it preselects the entry at section only while the field is still empty.
     */
    override fun setClassesInSessionClassDropdown(
        section: Int,
        classList: ArrayList<String?>,
        dropdownClickListener: Function1<Int, Unit>
    ) {
        if (isNotNullValue(context)) {
            val currentContext = context
            val spinnerAdapter =
                MstNoFilterArrayAdapter(currentContext!!, R.layout.mst_spinner_item, classList)
            binding?.etSessionClass?.setAdapter(spinnerAdapter)
            binding?.etSessionClass?.isEnabled = isEmptyValue(classroomSession)
            if (binding?.etSessionClass?.text.isNullOrEmpty()) {
                binding?.etSessionClass?.run {
                    // This is again the dropdown's adapter, so section has to be a valid index
                    // into classList.
                    setText(adapter?.getItem(section).toString(), false)
                }
            }
            binding?.etSessionClass?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Reports the index of the new text in classList, or -1 when the text is not one
                // of its entries.
                override fun afterTextChanged(s: Editable?) {
                    dropdownClickListener(classList.indexOf(s.toString()))
                }
            })
        }
    }

    /**
     * Returns false only for a duplicate or an invalid URL. An empty field adds nothing and still
     * returns true.
     */
    override fun addLink(): Boolean {
        // Throws if called while there is no binding.
        val urlInput = binding?.etURL!!
        if (hasValue(urlInput.text)) {
            val inputUrl = binding?.etURL?.text.toString()
            val attachedFileNames = attachments.map {
                it.name?.uppercase()
            }
            // The comparison is case-insensitive: the formatted input and every stored name are
            // uppercased before contains is checked.
            val formattedInput = formatUrl(inputUrl).uppercase()
            if (attachedFileNames.contains(formattedInput)) {
                Toast.makeText(
                    context, getStringCompat(context, R.string.urlAlreadyExists),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
            // The duplicate check runs before the URL check, so a duplicate invalid URL shows the
            // duplicate message.
            if (!isUrlCheck(inputUrl)) {
                Toast.makeText(
                    context, getStringCompat(context, R.string.invalidURL),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
            // A link stores its formatted URL as name and has no label or filePart, so it is not
            // uploaded and is skipped by the file duplicate check, which compares labels.
            val attachment = AttachmentBasePojo(
                name = formatUrl(inputUrl),
                type = "LINK",
            )
            attachments.add(attachment)
            // The item has just been appended, so its position is the last index.
            adapter.notifyItemInserted(attachments.size - 1)
            binding?.etURL?.setText("")
        }
        return true
    }

    /**
     * True while the URL field holds text that has not yet been added as a link.
     */
    override fun hasLink(): Boolean = hasValue(binding?.etURL!!.text)

    /**
     * Accepts any MIME type, and filePickerLauncher handles the result.
     */
    override fun openFilePicker() {
        val data = Intent(Intent.ACTION_OPEN_DOCUMENT)
        data.type = "*/*"
        val uploadIntent = Intent.createChooser(
            data,
            getStringCompat(context, R.string.selectFile)
        )
        filePickerLauncher.launch(uploadIntent)
    }

    override fun getAttachmentCount() = attachments.size

    /**
     * Registered in a property initializer, so the launcher exists before the fragment is created,
     * as the Activity Result API requires. Results other than RESULT_OK are ignored. A picked file
     * then passes the size check, the extension check and the duplicate-name check, in that order,
     * before it is added.
     */
    private val filePickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Both the result Intent and its URI are dereferenced with !!, so an OK result without
            // data throws.
            val filePath = getFilePath(
                context,
                result.data!!.data!!
            )
            val path = Uri.parse(filePath).path!!
            val file = File(path)
            // Files are compared by label, so links, which have no label, never block a file.
            val attachedFileNames = attachments.map { it.label }
            if (presenter?.isSizeAllowed(file.length()) == true) {
                // The extension is lowercased with the default locale before the presenter checks
                // it.
                if (presenter?.isValidExtension(file.extension.lowercase(Locale.getDefault())) == true) {
                    // The part is sent under the form name "file", with a generic media type and
                    // the file name.
                    val type = "*/*".toMediaTypeOrNull()
                    val part = MultipartBody.Part.createFormData(
                        "file",
                        file.name,
                        file.asRequestBody(type)
                    )
                    if (!attachedFileNames.contains(file.name)) {
                        // Built from the resolved path, the type "FILE", the file name, the
                        // multipart part, the File and its length. navigateToConfirmSession later
                        // collects the part, the file name and the size.
                        val attachment = AttachmentBasePojo(
                            filePath,
                            "FILE",
                            file.name,
                            part,
                            file,
                            file.length()
                        )

                        attachments.add(attachment)
                        adapter.notifyItemInserted(attachments.size - 1)
                    } else {
                        UserInterfaceUtil.showSnackbar(
                            context,
                            activity?.findViewById<CoordinatorLayout>(R.id.clMain),
                            getFormattedStringCompat(context, R.string.alreadyExists, file.name),
                            null,
                            BaseTransientBottomBar.LENGTH_LONG
                        )
                    }
                } else {
                    // The snackbar lists the presenter's MIME types, or an empty string when there
                    // is no presenter.
                    UserInterfaceUtil.showSnackbar(
                        context,
                        activity?.findViewById<CoordinatorLayout>(R.id.clMain),
                        getFormattedStringCompat(
                            context,
                            R.string.fileUnsupported,
                            presenter?.getMimeType() ?: ""
                        ),
                        null,
                        BaseTransientBottomBar.LENGTH_LONG
                    )
                }
            } else {
                presenter?.getFileUrl()
                // Unlike the other snackbars here, this one anchors to the binding's clMain rather
                // than to the activity's.
                UserInterfaceUtil.showSnackbar(
                    context, binding?.clMain,
                    getStringCompat(context, R.string.fileTooBig),
                    null,
                    BaseTransientBottomBar.LENGTH_SHORT
                )
            }
        }
    }

    /**
     * The section text is used both in the picker title and as the fragment tag. The chosen time
     * goes to MultiTypeClickListener along with this fragment and the picker.
     */
    override fun openTimePicker(section: String) {
        val picker = InteractionDateTimeUtil.createTimePicker(
            context,
            calendar,
            getFormattedStringCompat(context, R.string.setPicker, section)
        )
        picker.show(childFragmentManager, section)
        picker.addOnPositiveButtonClickListener(MultiTypeClickListener(8, section, this, picker))
    }

    /**
     * Only the days whose exact English name appears in datesOfWeek stay usable. For example, a
     * list of Monday and Tuesday leaves only those two toggles enabled, and the other five are
     * disabled and unchecked.
     */
    fun updateWeekdayToggles(datesOfWeek: ArrayList<String>) {
        binding?.weekDayLayout?.apply {
            setDay(tbSunday, datesOfWeek.contains("Sunday"))
            setDay(tbMonday, datesOfWeek.contains("Monday"))
            setDay(tbTuesday, datesOfWeek.contains("Tuesday"))
            setDay(tbWednesday, datesOfWeek.contains("Wednesday"))
            setDay(tbThursday, datesOfWeek.contains("Thursday"))
            setDay(tbFriday, datesOfWeek.contains("Friday"))
            setDay(tbSaturday, datesOfWeek.contains("Saturday"))
        }
    }

    /**
     * Enabling a day leaves its checked state alone. Disabling it also clears selected and
     * checked, so getSelectedWeekdays never returns a disabled day.
     */
    private fun setDay(day: View, active: Boolean) {

        if (active) {
            day.isEnabled = true
            day.isClickable = true
        } else {
            day.isEnabled = false
            day.isClickable = false
            day.isSelected = false

            if (day is ToggleButton) {
                day.isChecked = false
            }
        }
    }

    /**
     * Checks the given toggle only when no weekday is checked. A null toggle does nothing.
     */
    fun selectDefaultWeekday(defaultDay: ToggleButton?) {

        val selectedDays = getSelectedWeekdays()

        if (selectedDays.isEmpty()) {

            defaultDay?.apply {
                isChecked = true
                isSelected = true
            }
        }
    }

    /**
     * Returns indices in ascending order, from 0 for Sunday to 6 for Saturday. For example, Monday
     * and Thursday checked give [1, 4]. The list is empty when there is no binding.
     */
    fun getSelectedWeekdays(): ArrayList<Int> {

        val selectedDays = ArrayList<Int>()

        val days = binding?.weekDayLayout

        if (days?.tbSunday?.isChecked == true) selectedDays.add(0)
        if (days?.tbMonday?.isChecked == true) selectedDays.add(1)
        if (days?.tbTuesday?.isChecked == true) selectedDays.add(2)
        if (days?.tbWednesday?.isChecked == true) selectedDays.add(3)
        if (days?.tbThursday?.isChecked == true) selectedDays.add(4)
        if (days?.tbFriday?.isChecked == true) selectedDays.add(5)
        if (days?.tbSaturday?.isChecked == true) selectedDays.add(6)

        return selectedDays
    }

    /**
     * One-time is checked only when group equals the sessionEditSpecific string, and repeat is
     * checked otherwise. The repeat section is still shown and isRepeat is still set to true in
     * both cases.
     */
    fun setSpecificEditMode() {
        binding?.mcOnetime?.isChecked = group == getStringCompat(context, R.string.sessionEditSpecific)
        binding?.mcRepeat?.isChecked = group != getStringCompat(context, R.string.sessionEditSpecific)
        ViewUtil.toggleView(binding?.llRepeat, true)
        isRepeat = true
    }

    /**
     * Called by loadSession in create mode and by setEditSession in edit mode. It writes the
     * defaults, overlays the fetched session when there is one, builds the attachments adapter,
     * limits the weekday toggles to the date range, and finally notifies the presenter.
     */
    fun bindView() {

        setOneTimeSession(true)

        // Both date fields start at the current date, and the end time is derived from the start
        // time with addHoursToTime(1, ...).
        binding?.etDeadline?.setText(InteractionDateTimeUtil.getCurrentDate())
        binding?.etSessionRepeatEndDate?.setText(InteractionDateTimeUtil.getCurrentDate())
        binding?.etStartTime?.setText(InteractionDateTimeUtil.getTimeAfterOffset(0, 15))
        binding?.etEndTime?.setText(
            InteractionDateTimeUtil.addHoursToTime(1, binding?.etStartTime?.text.toString())
        )

        // Edit mode: participants and session kind are locked, and the fields are filled from
        // editSession.
        if (hasValue(editSession)) {

            binding?.tvAssignmentHead?.text = getStringCompat(context, R.string.updateSession)
            binding?.btnContinue?.text = getStringCompat(context, R.string.updateSession)

            binding?.etSessionName?.setText(editSession?.title)
            binding?.etMeetLink?.setText(editSession?.link)
            binding?.etInClassDescription?.setText(formatDescription(editSession?.description))

            // The class and student pickers are disabled and greyed out, so the participants of an
            // existing session cannot change.
            binding?.btnAddClass?.isEnabled = false
            binding?.cvClassSpace?.isClickable = false
            binding?.cvClassSpace?.isEnabled = false

            binding?.mcClasses?.isEnabled = false
            binding?.multiSelectClasses?.isEnabled = false
            binding?.multiSelectClasses?.isClickable = false

            binding?.mcClasses?.setBackgroundColor(getColorCompat(context, R.color.disabledBackground))

            binding?.btnAddStudent?.isEnabled = false
            binding?.cvStudentSpace?.isClickable = false
            binding?.cvStudentSpace?.isEnabled = false
            binding?.multiSelectStudentBox?.isEnabled = false
            binding?.multiSelectChip?.isEnabled = false
            binding?.multiSelectChip?.isClickable = false

            binding?.multiSelectStudentBox?.setBackgroundColor(getColorCompat(context, R.color.disabledBackground))

            binding?.tilSessionClass?.isEnabled = false
            binding?.tilSessionClass?.setBackgroundColor(getColorCompat(context, R.color.disabledBackground))

            // The class section is shown only when the session's sessionFor is exactly "CLASS",
            // and any other value shows the student section.
            setClassSectionVisible(editSession?.sessionFor == "CLASS")

            val specificParticipants = editSession?.participants?.classes

            // The session-for and type fields are locked in both branches, and only the branch
            // without classes also locks the session-class field. The presenter is told true when
            // the session has classes.
            if (hasValue(specificParticipants)) {

                binding?.tilSessionFor?.isEnabled = false
                binding?.tilSessionFor?.setBackgroundColor(getColorCompat(context, R.color.disabledBackground))
                binding?.tilSessionType?.isEnabled = false
                binding?.tilSessionType?.setBackgroundColor(getColorCompat(context, R.color.disabledBackground))

                presenter?.onRepeatToggled(true)
            } else {
                binding?.tilSessionFor?.isEnabled = false
                binding?.tilSessionFor?.setBackgroundColor(getColorCompat(context, R.color.disabledBackground))
                binding?.tilSessionClass?.isEnabled = false
                binding?.tilSessionClass?.setBackgroundColor(getColorCompat(context, R.color.disabledBackground))
                binding?.tilSessionType?.isEnabled = false
                binding?.tilSessionType?.setBackgroundColor(getColorCompat(context, R.color.disabledBackground))

                presenter?.onRepeatToggled(false)
            }

            // Keeps only the attachments that have a fileType, with the URL as name and the file
            // name as label. These carry no filePart, so they are not uploaded again, but they do
            // make the FILES payload non-null.
            attachments = editSession?.attachments?.filter {
                hasValue(it.fileType)
            }?.map {
                AttachmentBasePojo(name = it.fileUrl, type = it.fileType, label = it.fileName)
            } as MutableList<AttachmentBasePojo>

            // Shows the localized type entry at the position of the session's code and sets the
            // sections to match. An unrecognised code leaves the create-mode type and sections
            // unchanged.
            when (editSession?.sessionType) {
                "INCLASS" -> {
                    binding?.etSessionType?.setText(
                        getStringArrayCompat(R.array.sessionType, context)[0],
                        false
                    )
                    updateSessionTypeFields(false, true)
                }
                "INTERNAL" -> {
                    binding?.etSessionType?.setText(
                        getStringArrayCompat(R.array.sessionType, context)[1],
                        false
                    )
                    updateSessionTypeFields(false, false)
                }
                "EXTERNAL" -> {
                    binding?.etSessionType?.setText(
                        getStringArrayCompat(R.array.sessionType, context)[2],
                        false
                    )
                    updateSessionTypeFields(true, false)
                }
            }

            // When editing a single occurrence, the date comes from the passed classroom session's
            // start; otherwise it comes from the fetched session's start.
            binding?.etDeadline?.setText(
                InteractionDateTimeUtil.formatDate(
                    if (group == getStringCompat(context, R.string.sessionEditSpecific))
                        classroomSession?.startTime else editSession?.startTime, "onlyDate"
                )
            )

            // The time zone is chosen in this order: the zone picked in the dialog, then the
            // device zone when the session has none, then the session's own zone.
            binding?.etTimeZone?.setText(
                if (isNotNullValue(defaultEndDate)) {
                    defaultEndDate!!
                } else if (!hasValue(editSession?.timezone)) {
                    InteractionDateTimeUtil.getTimeZoneId()
                } else {
                    editSession?.timezone!!
                }
            )

            binding?.etStartTime?.setText(InteractionDateTimeUtil.formatDate(editSession?.startTime, "onlyTime"))
            binding?.etEndTime?.setText(InteractionDateTimeUtil.formatDate(editSession?.endTime, "onlyTime"))

            // repeatUntil must be in "yyyy-MM-dd" form. It is parsed in the default time zone and
            // rewritten as "MMM d, yyyy", which is the pattern the later parseDateTime and
            // parseToMillis calls expect.
            if (editSession?.isRepeat == true) {
                setSpecificEditMode()
                binding?.etSessionRepeatEndDate?.let { endDateView ->
                    val repeatUntil = editSession?.repeatUntil
                    val sourceFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                    sourceFormat.timeZone = TimeZone.getDefault()
                    val postFormat: DateFormat = SimpleDateFormat("MMM d, yyyy")
                    val newDate = sourceFormat.parse(repeatUntil!!) as Date
                    endDateView.setText(postFormat.format(newDate))
                }
            }

            // Holds comma-separated weekday indices. For example, "1,3" checks Monday and
            // Wednesday. toInt throws on an entry that is not a number, and numbers outside 0..6
            // are ignored.
            val selectedDays = editSession?.selectedDays as String?

            if (selectedDays?.isNotEmpty() == true) {

                val selectedDaysList = selectedDays.split(",")

                selectedDaysList.forEach { day ->
                    when (day.toInt()) {
                        0 -> binding?.weekDayLayout?.tbSunday?.isChecked = true   // Sunday
                        1 -> binding?.weekDayLayout?.tbMonday?.isChecked = true   // Monday
                        2 -> binding?.weekDayLayout?.tbTuesday?.isChecked = true   // Tuesday
                        3 -> binding?.weekDayLayout?.tbWednesday?.isChecked = true   // Wednesday
                        4 -> binding?.weekDayLayout?.tbThursday?.isChecked = true   // Thursday
                        5 -> binding?.weekDayLayout?.tbFriday?.isChecked = true   // Friday
                        6 -> binding?.weekDayLayout?.tbSaturday?.isChecked = true   // Saturday
                    }
                }
            }

            // When one occurrence is edited, the repeat controls and end date are locked, and any
            // weekdays are cleared and hidden. With any other non-null group, only the one-time
            // and repeat toggles are locked.
            if (group == getStringCompat(context, R.string.sessionEditSpecific)) {

                binding?.mcOnetime?.isEnabled = false
                binding?.mcRepeat?.isEnabled = false
                binding?.etSessionRepeatEndDate?.isEnabled = false

                if (hasValue(editSession?.selectedDays)) {

                    binding?.weekDayLayout?.tbSunday?.isChecked = false
                    binding?.weekDayLayout?.tbMonday?.isChecked = false
                    binding?.weekDayLayout?.tbTuesday?.isChecked = false
                    binding?.weekDayLayout?.tbWednesday?.isChecked = false
                    binding?.weekDayLayout?.tbThursday?.isChecked = false
                    binding?.weekDayLayout?.tbFriday?.isChecked = false
                    binding?.weekDayLayout?.tbSaturday?.isChecked = false
                    ViewUtil.toggleView(binding?.svWeekdays, false)
                    ViewUtil.toggleView(binding?.tvRepeatDays, false)
                }
            } else if (isNotNullValue(group)) {
                binding?.mcOnetime?.isEnabled = false
                binding?.mcRepeat?.isEnabled = false
            }

        } else {
            // Create mode checks today's toggle. Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7
            // for Saturday, one higher than the 0..6 indices used elsewhere.
            binding?.tvAssignmentHead?.text = getStringCompat(context, R.string.liveVideo)
            Calendar.getInstance().get(Calendar.DAY_OF_WEEK).apply {
                val dayButton = when (this) {
                    1 -> binding?.weekDayLayout?.tbSunday
                    2 -> binding?.weekDayLayout?.tbMonday
                    3 -> binding?.weekDayLayout?.tbTuesday
                    4 -> binding?.weekDayLayout?.tbWednesday
                    5 -> binding?.weekDayLayout?.tbThursday
                    6 -> binding?.weekDayLayout?.tbFriday
                    7 -> binding?.weekDayLayout?.tbSaturday
                    else -> null
                }
                dayButton?.isChecked = true
            }
        }

        // A new adapter is built over whichever list attachments currently refers to, so the list
        // replaced in edit mode is the one displayed.
        binding?.rvAssignmentFiles?.layoutManager = LinearLayoutManager(context)

        // The click callback's value is cast to Int and used as the position to remove, which
        // keeps the list and the adapter in step.
        adapter = AttachmentSubmissionLinksAdapter(attachments) { clicked -> val position = clicked as Int
            attachments.removeAt(position)
            adapter.notifyItemRemoved(position)
        }

        binding?.rvAssignmentFiles?.adapter = adapter
        // Both dates are read back in "MMM d, yyyy" form, and the weekdays between them decide
        // which toggles stay enabled.
        val startTime =
            InteractionDateTimeUtil.parseDateTime(binding?.etDeadline?.text.toString(), "MMM d, yyyy")
        val endTime =
            InteractionDateTimeUtil.parseDateTime(binding?.etSessionRepeatEndDate?.text.toString(), "MMM d, yyyy")
        updateWeekdayToggles(InteractionDateTimeUtil.getWeekdaysBetween(startTime, endTime))
        presenter?.onContinueClicked()
    }

    /**
     * Shows errorTitle formatted into the file-size limit text.
     */
    override fun showError(errorTitle: String?) {

        binding?.tvFileSizeHelper?.text =
            getFormattedStringCompat(context, R.string.fileSizeLimit, errorTitle)
    }

    /**
     * The title "Session Start Date" marks the start-date picker, which refuses days before today.
     * Any other title is treated as the repeat-end picker, whose lower bound becomes the end time
     * on the start date, for example "3:30 PM" plus the start date parsed as "h:mm aa, MMM d,
     * yyyy".
     */
    override fun openDatePicker(title: String) {
        val constraintsBuilder = CalendarConstraints.Builder()
        constraintsBuilder.setValidator(DateValidatorPointForward.now())
        // The now() bound set above stays in place unless both fields have text.
        if (title != "Session Start Date") {
            val currentDate = binding?.etDeadline?.text.toString()
            val startTimeStr = binding?.etEndTime?.text.toString()

            if (hasValue(currentDate) && hasValue(startTimeStr)) {
                val startTimeMillis =
                    InteractionDateTimeUtil.parseToMillis("$startTimeStr, $currentDate", "h:mm aa, MMM d, yyyy")
                val cal = Calendar.getInstance()
                cal.timeInMillis = startTimeMillis
                if (hasValue(startTimeMillis)) {
                    constraintsBuilder.setValidator(DateValidatorPointForward.from(cal.timeInMillis))
                }
            }
        } else {
            constraintsBuilder.setValidator(DateValidatorPointForward.now())
        }

        val builder = MaterialDatePicker.Builder.datePicker()

        // The picker opens on the start time combined with either the start date or the repeat-end
        // date, depending on which picker this is.
        builder.setSelection(
            InteractionDateTimeUtil.parseToMillis(
                "${binding?.etStartTime?.text}, ${
                    if (title == "Session Start Date") {
                        binding?.etDeadline?.text
                    } else {
                        binding?.etSessionRepeatEndDate?.text
                    }
                }",
                "h:mm aa, MMM d, yyyy"
            )
        )

        builder.setCalendarConstraints(constraintsBuilder.build())
        builder.setPositiveButtonText(getStringCompat(context, R.string.okay_))
        builder.setNegativeButtonText(getStringCompat(context, R.string.cancel))
        builder.setTitleText(getFormattedStringCompat(context, R.string.setPicker, title))
        builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
        val datePicker = builder.build()

        datePicker.show(parentFragmentManager, title)

        // A picked start date also moves the end date to it (OpenDatePickerCallback): with the end
        // date left before a later start, the end picker opened on days it refuses and kept that date.
        datePicker.addOnPositiveButtonClickListener(DatePickerPositiveListener(9) {
            // A selection that is not a Long is passed on as 0.
            OpenDatePickerCallback(title, this)(it as? Long ?: 0L)
        })
    }

    override fun showProgress(status: Boolean) {
        // Both toggles are fixed, so the progress bar is hidden and the form shown whatever status
        // is.
        ViewUtil.toggleView(binding?.progressBar, false)
        ViewUtil.toggleView(binding?.svMain, true)
    }

    override fun closeScreen() {
        findNavController().popBackStack()
    }

    /**
     * CLASS: classIds is the comma-joined class ids, classes are those ids as ints, and description is
     * the option names joined with ", " plus " Session", e.g. "A, B Session". STUDENT: classes is
     * the single level, and each student id comes from secondaryId, with 0 when it is absent.
     */
    override fun navigateToConfirmSession(
        level: String,
        classId: String?,
        selectClass: ArrayList<MultiSelectPojo>?,
        selectStudents: ArrayList<MultiSelectPojo>?,
        sessionType: String
    ) {

        val targetUsers = Participants()

        var classIds = ""
        var description = ""
        var selectedClassAndSubjects: SelectedClassAndSubjects? = null

        // The participants are set from the sessionFor field. For CLASS, selectClass has to be
        // non-null, because the description join dereferences it with !!.
        if (sessionFor == "CLASS") {

            classIds = java.lang.String.join(",", selectClass?.map { it.id } ?: emptyList())

            // Each class id must parse as an Int, because toInt throws otherwise.
            targetUsers.classes = selectClass?.map { it.id.toInt() }
            targetUsers.students = null

            description =
                java.lang.String.join(", ", selectClass?.map { it.option }!!) + " Session"

            // Pairs each class's extra1, or an empty string when it is null, with that class's id,
            // in the same order.
            selectedClassAndSubjects = SelectedClassAndSubjects(
                selectClass.map { it.extra1 ?: "" },
                selectClass.map { it.id }
            )

        } else if (sessionFor == "STUDENT") {

            // Kept so that the "CLASSES" bundle entry can carry it for student sessions.
            selectedClassIds = classId
            // For student sessions the classes list holds only the level, converted with
            // toIntSafe.
            targetUsers.classes = listOf(toIntSafe(level))
            targetUsers.students = selectStudents?.map { student ->
                student.extra1?.let { toIntSafe(it) } ?: 0
            }

            description =
                java.lang.String.join(", ", selectStudents?.map { it.option }!!)
            // For student sessions, the classIds sent with the files is the level itself.
            classIds = level

        }

        // Weekdays are sent only when the session repeats, and then only when creating a session
        // or editing all occurrences. For example, a group equal to the sessionEditSpecific string
        // sends null even if toggles are checked.
        val selectedDays = if (group == getStringCompat(context, R.string.sessionEditAll)) {
            if (isRepeat) getSelectedWeekdays() else null
        } else if (!group.isNullOrEmpty()) {
            null
        } else {
            if (isRepeat) getSelectedWeekdays() else null
        }

        // Missing ids become empty strings. The passcode is sent only for INTERNAL and the trimmed
        // link only for EXTERNAL. Start and end combine each time with the start date, are
        // converted to UTC ISO, and get ".000Z" appended. The repeat end combines the end time
        // with the repeat-end date and gets no suffix. The specific flag is true only when group
        // equals the sessionEditSpecific string.
        val req = NewSessionDAO(
            if (classroomSession?.id.isNullOrEmpty()) "" else classroomSession?.id,
            if (classroomSession?.roomId.isNullOrEmpty()) "" else classroomSession?.roomId,
            sessionFor,
            targetUsers,
            this.binding?.etSessionName?.text.toString(),
            if (getSessionType() == "INTERNAL") this.binding?.etPasscode?.text.toString() else null,
            description,
            getSessionType(),
            if (getSessionType() == "EXTERNAL") this.binding?.etMeetLink?.text.toString().trim() else "",
            InteractionDateTimeUtil.toUtcIsoString("${this.binding?.etStartTime?.text}, ${this.binding?.etDeadline?.text} ", "h:mm aa, MMM d, yyyy").plus(".000Z"),
            InteractionDateTimeUtil.toUtcIsoString("${this.binding?.etEndTime?.text}, ${this.binding?.etDeadline?.text} ", "h:mm aa, MMM d, yyyy").plus(".000Z"),
            if (isRepeat) InteractionDateTimeUtil.toUtcIsoString("${this.binding?.etEndTime?.text}, ${this.binding?.etSessionRepeatEndDate?.text} ", "h:mm aa, MMM d, yyyy") else null,
            "MST",
            this.binding?.etTimeZone?.text.toString(),
            isRepeat,
            if (group.isNullOrEmpty()) false else group == getStringCompat(context, R.string.sessionEditSpecific),
            selectedDays,
            this.binding?.etInClassDescription?.text.toString()
        )

        // Only attachments with a filePart, meaning files picked in this screen, produce upload
        // parts and size entries. Both lists are filtered the same way, so index i in each refers
        // to the same file.
        val attachedFiles = attachments.filter { isNotNullValue(it.filePart) }.map { it.filePart!! }

        val fileParts = attachments.filter { isNotNullValue(it.filePart) }.map {
            FileUploadPojo(it.file?.name, it.fileSize)
        }
        // Null only when there are no attachments at all. Otherwise the full list, links included,
        // travels with the parts.
        val filesString = if (hasValue(attachments)) {
            ClassesAndFilesDAO(classIds, attachedFiles, fileParts, attachments)
        } else {
            null
        }

        val bundle = Bundle()
        // The value is null unless this is a student session.
        bundle.putString("CLASSES", selectedClassIds.takeIf { sessionFor == "STUDENT" })
        bundle.putSerializable("SESSION", req)
        bundle.putSerializable("FILES", filesString)
        bundle.putSerializable(
            "SELECTEDCLASSANDSUBJECTS",
            selectedClassAndSubjects
        )

        findNavController().navigate(
            R.id.action_newSessionFragment_to_confirmSessionFragment,
            bundle
        )

    }

    /**
     * Combines the date and the start time, converts the result to UTC and back, and compares it
     * with now. A start that is already past shows a toast, sets the start to the current time and
     * the end one hour later, and returns false.
     */
    fun isStartTimeValid(): Boolean {

        val date = binding?.etDeadline?.text.toString()
        val startTime = binding?.etStartTime?.text
        // Parsed with "h:mm aa, d MMM, yyyy", so combineDateTime has to produce text in that
        // order.
        val startTimeCal =
            InteractionDateTimeUtil.toUtcIsoString(
                InteractionDateTimeUtil.combineDateTime(date, startTime.toString()),
                "h:mm aa, d MMM, yyyy"
            )
        val startTimeDate = InteractionDateTimeUtil.utcToDate(startTimeCal)
        val currentDate = Calendar.getInstance().time

        if (startTimeDate < currentDate) {
            Toast.makeText(
                context, getStringCompat(context, R.string.sessionStartError),
                Toast.LENGTH_SHORT
            ).show()
            binding?.etStartTime?.setText(InteractionDateTimeUtil.getCurrentTime())
            binding?.etEndTime?.setText(
                InteractionDateTimeUtil.addHoursToTime(1, binding?.etStartTime?.text.toString())
            )
            return false
        }
        return true
    }

    override fun onDestroy() {
        // The presenter is notified before the fragment itself is destroyed.
        presenter?.onDestroy()
        super.onDestroy()
    }

    /**
     * The first flag controls the meet-link field, and either flag shows the description and file
     * sections. For example, (false, true) shows the description and files without a link, (false,
     * false) hides all of them, and (true, false) shows all of them.
     */
    override fun updateSessionTypeFields(showEndTime: Boolean, showRepeat: Boolean) {
        ViewUtil.toggleView(binding?.tvMeetLink, showEndTime)
        ViewUtil.toggleView(binding?.tilMeetLink, showEndTime)
        ViewUtil.toggleView(binding?.tvInClassDescription, showRepeat || showEndTime)
        ViewUtil.toggleView(binding?.tilInClassSessionDescription, showRepeat || showEndTime)
        ViewUtil.toggleView(binding?.tvSessionFile, showRepeat || showEndTime)
        ViewUtil.toggleView(binding?.llAssignmentFiles, showRepeat || showEndTime)
        ViewUtil.toggleView(binding?.mcUpload, showRepeat || showEndTime)
        ViewUtil.toggleView(binding?.tvFileSizeHelper, showRepeat || showEndTime)
    }

    override fun showAlert(header: String?, description: String?) {
        UserInterfaceUtil.showInfoDialog(context, header, description)
    }

    /**
     * An existing session is fetched only when both a classroom session and an edit group were
     * passed in. Otherwise bindView runs with editSession still null, which is create mode.
     */
    override fun loadSession() {
        if (hasValue(classroomSession) && hasValue(group)) {
            presenter?.createSession(
                classroomSession?.id.toString(), classroomSession?.roomId ?: "",
                className, classroomSession?.sessionType ?: ""
            )
        } else {
            bindView()
        }
    }

    override fun isNetworkConnected(): Boolean = NetworkUtil.isNetworkAvailable(context)

    /**
     * Rebuilds both dropdowns and selects their first entries. Session-for starts on the class
     * option, and the sections are set for the first session type.
     */
    override fun setupDropdowns() {
        if (isNotNullValue(context)) {
            val currentContext = context
            binding?.etSessionFor?.setAdapter(null)
            val sessionForElements = getStringArrayCompat(R.array.sessionFor, context)
            val sessionForSpinner =
                MstNoFilterArrayAdapter(
                    currentContext!!,
                    R.layout.mst_spinner_item, sessionForElements.toList()
                )
            binding?.etSessionFor?.setAdapter(sessionForSpinner)
            binding?.etSessionFor?.isEnabled = true
            binding?.etSessionFor?.run {
                // This adapter is the dropdown's own, just set above.
                setText(adapter?.getItem(0).toString(), false)
            }
            updateSessionTypeFields(false, true)
            val typeElements = getStringArrayCompat(R.array.sessionType, context)
            val typeSpinner =
                MstNoFilterArrayAdapter(currentContext, R.layout.spinner_item, typeElements.toList())
            // Only an explicit false removes the second session type, the one that getSessionType
            // maps to "INTERNAL", and null keeps it. getSessionType matches on text, so the
            // entries that remain still map correctly after the positions shift.
            if (classroomSettings?.isJitsiEnabled == false) {
                typeSpinner.remove(
                    getStringArrayCompat(R.array.sessionType, context)[1]
                )
                typeSpinner.notifyDataSetChanged()
            }
            binding?.etSessionType?.setAdapter(typeSpinner)
            binding?.etSessionType?.isEnabled = true
            binding?.etSessionType?.run {
                setText(adapter?.getItem(0).toString(), false)
            }
        }
    }

    override fun setOneTimeSession(isOneTime: Boolean) {
        binding?.mcOnetime?.isChecked = isOneTime
        binding?.mcRepeat?.isChecked = !isOneTime
        ViewUtil.toggleView(binding?.llRepeat, !isOneTime)
        isRepeat = !isOneTime
    }

    override fun showNoInternet() {

        // Throws if called while there is no binding.
        UserInterfaceUtil.showNoInternet(
            context,
            binding?.root!!.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun getSessionClass() = binding?.etSessionClass?.text.toString()

    override fun showFileCountLimit(fileCountLimit: Int) {

        UserInterfaceUtil.showSnackbar(
            context, binding?.clMain,
            getFormattedStringCompat(context, R.string.fileCountLimit, fileCountLimit),
            null,
            BaseTransientBottomBar.LENGTH_SHORT
        )
    }

    override fun showNotSelected(field: String?) {
        // Scrolls to a fixed y offset of 1500 before the toast names the missing field.
        binding?.svMain?.smoothScrollTo(0, 1500)
        Toast.makeText(
            context,
            getFormattedStringCompat(context, R.string.notSelected, field),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun getClassName(): String {
        return className
    }

    override fun initialize() = setTexts()

    /**
     * Adapts the dropdown's index callback to text. getOrNull turns -1, meaning text not in the
     * list, into null.
     */
    override fun setupChipGroup(selected: Int, groupDescriptions: List<String?>, onSelect: (String?) -> Unit) =
        setClassesInSessionClassDropdown(selected, ArrayList(groupDescriptions)) { onSelect(groupDescriptions.getOrNull(it)) }

    /**
     * Arguments pass by position: sessionFor goes in as level, session as classId, and link as
     * sessionType.
     */
    override fun populateSessionForm(sessionFor: String, session: String?, classItems: ArrayList<MultiSelectPojo>, studentItems: ArrayList<MultiSelectPojo>, link: String) =
        navigateToConfirmSession(sessionFor, session, classItems, studentItems, link)
}
