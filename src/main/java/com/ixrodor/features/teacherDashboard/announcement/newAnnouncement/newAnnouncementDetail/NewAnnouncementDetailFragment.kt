package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.newAnnouncementDetail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.lanlelio.validator.Validator
import com.ixrodor.components.MultiSelectData
import com.ixrodor.components.MultiSelectPojo
import com.ixrodor.components.getSelectedLanguage
import com.ixrodor.components.timezone.TimezoneDialogFragment
import com.ixrodor.databinding.FragmentTeacherAnnouncementNewDetailBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementFilePojo
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementItemPojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.AnnouncementSubmitConsentPojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.AnnouncementSubmitGeneralPojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.TeacherClassesItemPojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.newAnnouncementDetail.helper.adapters.AnnouncementNewAttachmentAdapter
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.ResourceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.fillPlaceholders
import com.ixrodor.utils.formatUrl
import com.ixrodor.utils.join
import com.ixrodor.utils.fromHtml
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.isNotNull
import com.ixrodor.utils.isValidUrl
import com.ixrodor.utils.signal.Signal
import com.tomergoldst.tooltips.ToolTip
import com.tomergoldst.tooltips.ToolTipsManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.getFilePath

/**
 * The view side of NewAnnouncementDetailContract. Many of its overrides do the work described in
 * their own comments rather than what their names suggest, so check each body before calling one
 * from the presenter.
 */
class NewAnnouncementDetailFragment : Fragment(), NewAnnouncementDetailContract.View {
    /**
     * Assigned in onCreateView. Most methods reach it with ?. and do nothing while it is null, but
     * clearForm, hasLink and onCreateView dereference it with !!.
     */
    var binding: FragmentTeacherAnnouncementNewDetailBinding? = null
    lateinit var presenter: NewAnnouncementDetailContract.Presenter
    /**
     * The same list object is handed to the attachment adapter and to both submit pojos. Any code
     * that reassigns this field must build a new adapter afterwards, as
     * setAnnouncementAttachmentRecycler does, or the list and the RecyclerView fall out of step.
     */
    var attachments: MutableList<TeacherAnnouncementFilePojo> = ArrayList()
    var attachmentAdapter: AnnouncementNewAttachmentAdapter? = null
    /**
     * Set only in onCreate, and only when arguments are present. Reading it when there were no
     * arguments throws UninitializedPropertyAccessException, and the same holds for receivers and
     * group.
     */
    lateinit var announcementType: String
    private lateinit var receivers: String
    /**
     * Matched by substring against English resource strings (all, all classes, classes, levels) to
     * decide which title, labels and group checks apply.
     */
    private lateinit var group: String
    /**
     * Holds every class the presenter sent through showRecipientList. getGroupIds matches the
     * selected class names against this list.
     */
    private val allClassList = ArrayList<TeacherClassesItemPojo>()
    private val selectedClassIds = ArrayList<Int>()
    /**
     * Shared by every time picker opened from setTitleText. Each confirmed pick writes its hour
     * and minute back into it, so it keeps the last picked time.
     */
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Non-null only when the screen was opened with an ANNOUNCEMENT_EDIT argument. Several methods
     * use that to choose between edit mode and create mode.
     */
    private var announcementEdit: TeacherAnnouncementItemPojo? = null
    private val toolTipsManager = ToolTipsManager()
    /**
     * Assigned in setUiValidations. validateFields fails until that has run.
     */
    private lateinit var validator: Validator

    /**
     * Registered as a property initializer, so the launcher exists from construction, before the
     * fragment reaches STARTED, which the Activity Result API requires. The callback does nothing
     * unless the picker returns RESULT_OK.
     */
    private val filePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Turns the returned content Uri into a file path with getFilePath, then parses
                // that path as a Uri and keeps only its path part. Any of the !! here throws if
                // the result has no Intent or no Uri, or if the path cannot be resolved.
                val file = File(Uri.parse(getFilePath(context, result.data!!.data!!)).path!!)
                // Names are collected before the new file is added. The duplicate check is an
                // exact, case-sensitive match on the file name, unlike the case-insensitive check
                // in addLink.
                val fileTitles = attachments.map { it.fileTitle }
                // The extension is lowercased before the presenter checks it, so "PDF" and "pdf"
                // are treated alike. The size check only runs for supported types.
                if (presenter.isSupportedFile(file.extension.lowercase(Locale.getDefault()))) {
                    if (presenter.isWithinSizeLimit(file.length())) {
                        MultipartBody.Part.createFormData(
                            "file", file.name, file.asRequestBody("*/*".toMediaTypeOrNull())
                        )
                        // A file whose name is already in the list is not added again. The teacher
                        // gets a snackbar that names the file instead.
                        if (!fileTitles.contains(file.name)) {
                            attachments.add(
                                TeacherAnnouncementFilePojo(
                                    file.name, "file", "", file = file, fileSize = file.length()
                                )
                            )
                            // New entries are always appended, so the inserted position is the
                            // last index.
                            attachmentAdapter?.notifyItemInserted(attachments.size - 1)
                        } else UserInterfaceUtil.showSnackbar(
                            context, activity?.findViewById<CoordinatorLayout>(R.id.clMain),
                            getStringWithArgs(context, R.string.alreadyExists, arrayOf(file.name)),
                            null, 0
                        )
                    } else {
                        presenter.getSubject()
                        UserInterfaceUtil.showSnackbar(
                            context, binding?.root,
                            getStringForLocale(context, R.string.fileTooBig, null),
                            null, -1
                        )
                    }
                } else {
                    // Shows the presenter's text for unsupported file types inside the
                    // fileUnsupported message.
                    val unsupportedFiles = presenter.getUnsupportedFiles()
                    UserInterfaceUtil.showSnackbar(
                        context, activity?.findViewById<CoordinatorLayout>(R.id.clMain),
                        getStringWithArgs(context, R.string.fileUnsupported, arrayOf(unsupportedFiles)),
                        null, 0
                    )
                }
            }
        }

    /**
     * Prefills the first two poll options with the localized yes and no answers. The teacher can
     * still overwrite them.
     */
    override fun showDatePicker() {
        binding?.newDetailContainer?.etOptionOne?.setText(
            getStringForLocale(context, R.string.yesIAgree, null)
        )
        binding?.newDetailContainer?.etOptionTwo?.setText(
            getStringForLocale(context, R.string.noIDisagree, null)
        )
    }

    /**
     * True when group contains the lowercased English text of R.string.classes. The match is
     * case-sensitive on group's side.
     */
    override fun isConsentChecked(): Boolean {
        return group.contains(
            getStringForLocale(context, R.string.classes, Locale.ENGLISH).lowercase()
        )
    }

    /**
     * Opens a Material date picker for either the end date or the availability date; fieldTitle
     * decides which. Days before today can never be picked.
     */
    override fun openDatePicker(fieldTitle: String) {
        val constraintsBuilder = CalendarConstraints.Builder()
        constraintsBuilder.setValidator(DateValidatorPointForward.now())
        if (fieldTitle.lowercase() !=
            getStringForLocale(context, R.string.endDate, Locale.ENGLISH).lowercase()
        ) {
            // Only for the availability date: when both end fields are filled, the selectable
            // range is capped at the end date, so the announcement cannot become available after
            // it ends.
            val endDate = binding?.newDetailContainer?.etEndDate?.text.toString()
            val endTime = binding?.newDetailContainer?.etEndTime?.text.toString()
            if (isNotEmpty(endDate) && isNotEmpty(endTime)) {
                // The time and date are joined in the same "h:mm aa, MMM d, yyyy" form the time
                // and date pickers write into the fields.
                val endMillis =
                    InteractionDateTimeUtil.parseToMillis("$endTime, $endDate", "h:mm aa, MMM d, yyyy")
                // Available date must lie between today and the end date
                if (isNotEmpty(endMillis)) {
                    val validators = ArrayList<CalendarConstraints.DateValidator>()
                    validators.add(DateValidatorPointForward.now())
                    validators.add(DateValidatorPointBackward.before(endMillis))
                    // allOf keeps a day selectable only when both validators accept it, that is,
                    // on or after today and before the end instant.
                    constraintsBuilder.setValidator(CompositeDateValidator.allOf(validators))
                }
            }
        } else {
            constraintsBuilder.setValidator(DateValidatorPointForward.now())
        }
        // The picker opens on today's date in UTC milliseconds.
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .setPositiveButtonText(getStringForLocale(context, R.string.okay_, null))
            .setNegativeButtonText(getStringForLocale(context, R.string.cancel, null))
            .setCalendarConstraints(constraintsBuilder.build())
            .build()
        // fieldTitle is used both as the fragment tag and, in the listener, to choose which field
        // receives the date.
        datePicker.show(parentFragmentManager, fieldTitle)
        datePicker.addOnPositiveButtonClickListener { selection ->
            val formatter = SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH)
            // MaterialDatePicker selections are UTC midnight milliseconds. Formatting in UTC keeps
            // the chosen day; in a zone behind UTC, local formatting would show the day before.
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            val date = formatter.format(Date(selection))
            // Compared case-insensitively with the English end-date text. Any other title writes
            // to the availability date field.
            if (fieldTitle.lowercase() ==
                getStringForLocale(context, R.string.endDate, Locale.ENGLISH).lowercase()
            ) binding?.newDetailContainer?.etEndDate?.setText(date)
            else binding?.newDetailContainer?.etAvailabilityDate?.setText(date)
        }
    }

    /**
     * Shows a tooltip above the later-date info icon with the reviewStudentReports text. Any
     * tooltip already on that icon is dismissed first, so repeated taps do not stack tooltips.
     * Nothing happens when the fragment has no context.
     */
    override fun clearForm() {
        if (isNotNull(context)) {
            val tooltipContext = context
            toolTipsManager.findAndDismiss(binding!!.newDetailContainer.ivLaterDate)
            val builder = ToolTip.Builder(
                tooltipContext!!,
                binding!!.newDetailContainer.ivLaterDate,
                binding!!.newDetailContainer.clItemContainer,
                getStringForLocale(context, R.string.reviewStudentReports, null), ToolTip.POSITION_ABOVE
            )
            // The tooltip background uses the dark colour resource.
            builder.setBackgroundColor(ResourceUtil.getColor(context, R.color.dark))
            toolTipsManager.show(builder.build())
        }
    }

    /**
     * Puts the given options as chips on the class multi-select and returns the signal that
     * setChips gives back. Returns null when the binding is gone.
     */
    override fun dispatchSignal(multiSelect: List<MultiSelectPojo>): Signal<*>? {
        return binding?.newDetailContainer?.multiSelectClasses?.setChips(multiSelect, true)
    }

    /**
     * Shows title inside the file-size-limit helper text.
     */
    override fun showPreviewTitle(title: String) {
        binding?.newDetailContainer?.tvFileSizeHelper?.text =
            getStringWithArgs(context, R.string.fileSizeLimit, arrayOf(title))
    }

    /**
     * Appends every class to allClassList without removing duplicates. Calling this twice without
     * openFilePicker in between leaves each class listed twice.
     */
    override fun showRecipientList(allClass: List<TeacherClassesItemPojo>) {
        allClass.map {
            allClassList.add(it)
        }
    }

    /**
     * The dialog's callback writes the chosen timezone, which may be null, straight into the
     * timezone field.
     */
    override fun openTimezonePicker() {
        TimezoneDialogFragment { timezone: String? ->
            binding?.newDetailContainer?.etTimeZone?.setText(timezone)
        }.show(parentFragmentManager, "DIALOG")
    }

    /**
     * True when group contains the English "all" text, ignoring case.
     */
    fun isAllGroup(): Boolean = group.contains(
        getStringForLocale(context, R.string.all, Locale.ENGLISH), ignoreCase = true
    )

    /**
     * Maps view names to views. Each value is null when the binding is null at the time of the
     * call.
     */
    fun getClickViews(): HashMap<String, View?> {
        return object : HashMap<String, View?>() {
            init {
                put("ivBackButton", binding?.ivBackButton)
                put("btnContinue", binding?.newDetailContainer?.btnContinue)
                put("btnEdit", binding?.newDetailContainer?.btnEdit)
                put("btnAddClass", binding?.newDetailContainer?.btnAddClass)
                put("ivAttachment", binding?.newDetailContainer?.ivAttachment)
                put("mcClasses", binding?.newDetailContainer?.mcClasses)
                put("cbLaterDate", binding?.newDetailContainer?.cbLaterDate)
                put("ivLaterDate", binding?.newDetailContainer?.ivLaterDate)
                put("etEndDate", binding?.newDetailContainer?.etEndDate)
                put("etEndTime", binding?.newDetailContainer?.etEndTime)
                put("etTimeZone", binding?.newDetailContainer?.etTimeZone)
                put("etAvailabilityDate", binding?.newDetailContainer?.etAvailabilityDate)
                put("etAvailabilityTime", binding?.newDetailContainer?.etAvailabilityTime)
            }
        }
    }

    /**
     * The presenter's keys for the views of getClickViews; each view gets a click signal, and the
     * link field's dotted add (mcDottedAdd, emptyStateLayout) adds the typed link.
     */
    override fun getSignalMap(): HashMap<String, Signal<Any>> {
        val views = getClickViews()
        val keys = mapOf(
            "back" to "ivBackButton", "edit" to "btnEdit", "attach" to "ivAttachment",
            "endDate" to "etEndDate", "availableLater" to "etAvailabilityDate",
            "endTime" to "etEndTime", "availableTime" to "etAvailabilityTime",
            "cbLaterDate" to "cbLaterDate", "continue" to "btnContinue", "timezone" to "etTimeZone",
            "info" to "ivLaterDate", "selectClass" to "btnAddClass", "classSpace" to "mcClasses"
        )
        val map = HashMap<String, Signal<Any>>()
        // Each presenter key is resolved through its view name; for example, "continue" gives
        // "btnContinue", which gives the continue button.
        keys.forEach { (key, viewKey) -> map[key] = ViewUtil.createClickSignal(views[viewKey]) }
        map["mcDottedAdd"] = ViewUtil.createClickSignal(binding?.newDetailContainer?.emptyStateLayout)
        return map
    }

    /**
     * True only when group lacks the "all" text and the presenter reports at least one class
     * selected. The infix and does not short-circuit, so isNoClassSelected is always called.
     */
    fun isOtherGroup(): Boolean {
        val isNotAllGroup = !group.contains(
            getStringForLocale(context, R.string.all, Locale.ENGLISH), ignoreCase = true
        )
        return isNotAllGroup and !presenter.isNoClassSelected()
    }

    /**
     * Delegates the connectivity check to NetworkUtil with this fragment's context.
     */
    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(context)
    }

    /**
     * Opens the multi-select screen with the given options wrapped in MultiSelectData under the
     * key "MULTI_SELECT". The choice comes back through the savedStateHandle observer set up in
     * onViewCreated.
     */
    override fun showAttachmentList(multiSelect: ArrayList<MultiSelectPojo>) {
        val bundle = Bundle()
        bundle.putSerializable(
            "MULTI_SELECT",
            MultiSelectData(
                getStringForLocale(context, R.string.selectClass, null),
                "MULTI_SELECT",
                multiSelect
            )
        )
        findNavController().navigate(
            R.id.action_newAnnouncementDetail_to_multi_select, bundle, null, null
        )
    }

    /**
     * The presenter combines the lowercased "general" text (US locale), the lowercased
     * announcement type and the given bundle into the navigation arguments.
     */
    fun submitAnnouncement(bundle: Bundle) {
        // navigate to submit announcement fragment
        findNavController().navigate(
            R.id.action_newAnnouncementDetail_to_submitAnnouncement,
            presenter.packSubmitArguments(
                getStringForLocale(context, R.string.general, Locale.US).lowercase(),
                announcementType.lowercase(), bundle
            ),
            null, null
        )
    }

    /**
     * Fills every label, button and hint with localized text. It also sets the timezone field to
     * the device's timezone id, a default that hideAttachments replaces in edit mode.
     */
    override fun setInitialString() {
        binding?.tvAssignmentHead?.text = getStringForLocale(context, R.string.announcementNew, null)
        binding?.newDetailContainer?.btnEdit?.text = getStringForLocale(context, R.string.edit, null)
        binding?.newDetailContainer?.tvSelectClasses?.text =
            getStringForLocale(context, R.string.selectClassesHere, null)
        binding?.newDetailContainer?.tvMessage?.text =
            getStringForLocale(context, R.string.announcementMessage, null)
        binding?.newDetailContainer?.tvAssignmentFile?.text =
            getStringForLocale(context, R.string.announcementFile, null)
        binding?.newDetailContainer?.tvAddAnother?.text =
            getStringForLocale(context, R.string.addAnother, null)
        binding?.newDetailContainer?.tvPoll?.text = getStringForLocale(context, R.string.pollOption, null)
        binding?.newDetailContainer?.tvEndDate?.text =
            getStringForLocale(context, R.string.announcementEndDate, null)
        binding?.newDetailContainer?.tvEndTime?.text =
            getStringForLocale(context, R.string.announcementEndTime, null)
        binding?.newDetailContainer?.tvTimeZone?.text = getStringForLocale(context, R.string.timeZone, null)
        binding?.newDetailContainer?.cbLaterDate?.text =
            getStringForLocale(context, R.string.announcementLaterDate, null)
        binding?.newDetailContainer?.tvAvailabilityDate?.text =
            getStringForLocale(context, R.string.availabilityDate, null)
        binding?.newDetailContainer?.tvAvailabilityTime?.text =
            getStringForLocale(context, R.string.availabilityTime, null)
        binding?.newDetailContainer?.btnContinue?.text = getStringForLocale(context, R.string.continueP, null)
        binding?.newDetailContainer?.etMessage?.hint =
            getStringForLocale(context, R.string.announcementMessageHint, null)
        binding?.newDetailContainer?.etURL?.hint =
            getStringForLocale(context, R.string.enterUrlOrAttachFile, null)
        binding?.newDetailContainer?.etOptionOne?.hint = getStringForLocale(context, R.string.addPollOption, null)
        binding?.newDetailContainer?.etOptionTwo?.hint = getStringForLocale(context, R.string.addPollOption, null)
        binding?.newDetailContainer?.etEndDate?.hint = getStringForLocale(context, R.string.endDate, null)
        binding?.newDetailContainer?.etEndTime?.hint = getStringForLocale(context, R.string.selectTime, null)
        binding?.newDetailContainer?.etTimeZone?.setText(InteractionDateTimeUtil.getTimeZoneId())
        binding?.newDetailContainer?.etTimeZone?.hint =
            getStringForLocale(context, R.string.announcementClassTypeHint, null)
        binding?.newDetailContainer?.etAvailabilityDate?.hint =
            getStringForLocale(context, R.string.selectAvailableDate, null)
        binding?.newDetailContainer?.etAvailabilityTime?.hint =
            getStringForLocale(context, R.string.selectTime, null)
        binding?.newDetailContainer?.tvMessageError?.text = "Message should not be more than 1000 characters"
        binding?.newDetailContainer?.etMessage?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun getSelectedClassCount(): Int {
        // Returns the number of entries in attachments.
        return attachments.size
    }

    /**
     * Builds the consent request from the form. Options one and two are always sent, even when
     * empty, while options three and four are sent only when filled; for example, three filled
     * options give a list of three.
     */
    override fun buildConsentPojo(selectedClasses: ArrayList<MultiSelectPojo>): AnnouncementSubmitConsentPojo {
        // When the binding is null, text.toString() on the null receiver gives the string "null",
        // which would count as a filled option here.
        val optionThree = binding?.newDetailContainer?.etOptionThree?.text.toString()
        val optionFour = binding?.newDetailContainer?.etOptionFour?.text.toString()
        val consents = ArrayList<String>()
        consents.add(binding?.newDetailContainer?.etOptionOne?.text.toString())
        consents.add(binding?.newDetailContainer?.etOptionTwo?.text.toString())
        if (optionThree.isNotEmpty()) consents.add(optionThree)
        if (optionFour.isNotEmpty()) consents.add(optionFour)
        // The publish time is the current local time and date, converted to a UTC ISO string.
        val publishTime = InteractionDateTimeUtil.toUtcIsoString(
            InteractionDateTimeUtil.getCurrentTime() + ", " + InteractionDateTimeUtil.getCurrentDate(),
            "h:mm aa, MMM d, yyyy"
        )
        val message = binding?.newDetailContainer?.etMessage?.text.toString()
        // The selected option names are joined with commas and matched by the presenter against
        // allClassList, so showRecipientList must have filled that list first.
        val groupIds = presenter.getGroupIds(
            allClassList,
            String.join(",", selectedClasses.map {
                it.option
            }),
            getStringForLocale(context, R.string.classes, Locale.ENGLISH).lowercase(),
            group
        )
        val announcementDateTime = presenter.getAnnouncementDateTime(
            binding?.newDetailContainer?.etEndTime?.text.toString(),
            binding?.newDetailContainer?.etEndDate?.text.toString()
        )
        val timezone = binding?.newDetailContainer?.etTimeZone?.text.toString()
        val groupType = presenter.getGroupType(
            getStringForLocale(context, R.string.classes, Locale.ENGLISH).lowercase(),
            getStringForLocale(context, R.string.levels, Locale.ENGLISH).lowercase(),
            group.lowercase()
        )
        val receiverList = presenter.getReceivers(receivers)
        // Passes the later-date checkbox state, which is null when the binding is gone, so the
        // presenter decides whether the availability fields count.
        val availableAt = presenter.getAvailableAt(
            binding?.newDetailContainer?.etAvailabilityTime?.text.toString(),
            binding?.newDetailContainer?.cbLaterDate?.isChecked,
            binding?.newDetailContainer?.etAvailabilityDate?.text.toString()
        )
        val isAvailable = presenter.getIsAvailable(binding?.newDetailContainer?.cbLaterDate?.isChecked)
        // schoolId is always 0 here. The attachments list is handed over as the same object the
        // adapter shows.
        return AnnouncementSubmitConsentPojo(
            consents, publishTime, message, groupIds, schoolId = 0, announcementFile = attachments, announcementEndDateTimeUTC = announcementDateTime,
            timezone = timezone, announcementToGroupId = groupType, announcementReceivers = receiverList, availableAt = availableAt, isAvailable = isAvailable
        )
    }

    /**
     * In edit mode, swaps attachments for the edited announcement's files before the adapter is
     * built, so both share one list. If announcementFiles is null, the cast to a non-null type
     * throws.
     */
    override fun setAnnouncementAttachmentRecycler() {
        if (isNotEmpty(announcementEdit)) {
            attachments =
                announcementEdit?.announcementFiles as MutableList<TeacherAnnouncementFilePojo>
        }
        ViewUtil.toggleView(binding?.newDetailContainer?.rvAttachments, true)
        val linearLayoutManager = LinearLayoutManager(context)
        binding?.newDetailContainer?.rvAttachments?.layoutManager = linearLayoutManager
        // The adapter's remove callback deletes the entry at position from the shared list and
        // notifies that single removal.
        val adapter = AnnouncementNewAttachmentAdapter(attachments) { position: Int ->
            attachments.removeAt(position)
            attachmentAdapter?.notifyItemRemoved(position)
        }
        attachmentAdapter = adapter
        binding?.newDetailContainer?.rvAttachments?.adapter = adapter
    }

    /**
     * Fills the placeholders of titleRes with receivers and a group phrase. The all-classes check
     * comes first because the all-classes text also contains the classes text; otherwise a classes
     * group gets "specific classes" and anything else gets "specific levels".
     */
    fun setCreateTitle(titleRes: Int) {
        val allClassesString = getStringForLocale(context, R.string.allClasses, Locale.ENGLISH)
        val classesString = getStringForLocale(context, R.string.classes, Locale.ENGLISH).lowercase()
        if (group.lowercase().contains(allClassesString.lowercase())) {
            binding?.newDetailContainer?.tvAnnouncementMessage?.text = fillPlaceholders(
                getStringForLocale(context, titleRes, null),
                listOf(receivers, allClassesString)
            )
        } else {
            binding?.newDetailContainer?.tvAnnouncementMessage?.text = fillPlaceholders(
                getStringForLocale(context, titleRes, null),
                if (group.lowercase().contains(classesString)) listOf(
                    receivers,
                    getStringForLocale(context, R.string.specificClasses, null)
                )
                else listOf(
                    receivers,
                    getStringForLocale(context, R.string.specificLevels, null)
                )
            )
        }
    }

    /**
     * Opens a time picker for the end time or the availability time. On OK, the pick is stored in
     * calendar and formatted as "h:mm aa"; for example, 14:05 becomes "2:05 PM".
     */
    override fun setTitleText(fieldTitle: String) {
        val timePicker = InteractionDateTimeUtil.createTimePicker(
            context,
            calendar,
            getStringWithArgs(context, R.string.setPicker, arrayOf(fieldTitle))
        )
        timePicker.show(childFragmentManager, fieldTitle)
        timePicker.addOnPositiveButtonClickListener {
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.hour)
            calendar.set(Calendar.MINUTE, timePicker.minute)
            val time = SimpleDateFormat("h:mm aa", Locale.ENGLISH).format(calendar.time)
            // Exact, case-sensitive match against the localized availability-time text. Every
            // other title writes to the end-time field.
            if (fieldTitle == getStringForLocale(context, R.string.availabilityTime, null))
                binding?.newDetailContainer?.etAvailabilityTime?.setText(time)
            else binding?.newDetailContainer?.etEndTime?.setText(time)
        }
    }

    override fun validateFields() {
        // Passes the selected language when a context exists, and null otherwise.
        validator.validate(context?.let { getSelectedLanguage(it) })
    }

    /**
     * Shows the shared network error snackbar on the activity's main coordinator layout.
     */
    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    /**
     * Returns the class ids of the announcement being edited, with a missing id replaced by 0.
     * Returns null in create mode.
     */
    override fun getRecipientsList(): List<Int>? {
        return announcementEdit?.classes?.map {
            it.classId ?: 0
        }
    }

    /**
     * Runs showEmptyState first, then, for an edited announcement that has isAvailable true, ticks
     * the later-date box and fills the availability date and time from availableAt. The edited
     * values therefore replace the ones showEmptyState wrote.
     */
    override fun navigateBack() {
        showEmptyState()
        if (isNotNull(announcementEdit) && announcementEdit?.isAvailable == true) {
            binding?.newDetailContainer?.cbLaterDate?.isChecked = true
            ViewUtil.toggleView(binding?.newDetailContainer?.llLaterDateContainer, true)
            binding?.newDetailContainer?.etAvailabilityDate?.setText(
                InteractionDateTimeUtil.formatDate(announcementEdit?.availableAt, "onlyDate")
            )
            binding?.newDetailContainer?.etAvailabilityTime?.setText(
                InteractionDateTimeUtil.formatDate(announcementEdit?.availableAt, "onlyTime")
            )
        }
    }

    /**
     * In edit mode only: switches the header to the edit title and loads the stored message,
     * converted from HTML.
     */
    override fun enableSubmitButton() {
        if (isNotNull(announcementEdit)) {
            binding?.tvAssignmentHead?.text = getStringForLocale(context, R.string.announcementEdit, null)
            binding?.newDetailContainer?.etMessage?.setText(fromHtml(announcementEdit?.message))
        }
    }

    /**
     * Shows the class selection row unless the group is "all classes". Its label names classes
     * when group contains the lowercased English classes text, and levels otherwise.
     */
    override fun resetDateFields() {
        if (!group.contains(
                getStringForLocale(context, R.string.allClasses, Locale.ENGLISH), ignoreCase = true
            )
        ) {
            ViewUtil.toggleView(binding?.newDetailContainer?.tvClassSelection, true)
            ViewUtil.toggleView(binding?.newDetailContainer?.mcClasses, true)
        }
        if (group.contains(getStringForLocale(context, R.string.classes, Locale.ENGLISH).lowercase())) {
            binding?.newDetailContainer?.tvClassSelection?.text = fillPlaceholders(
                getStringForLocale(context, R.string.announcementSelectClasses, null),
                listOf(getStringForLocale(context, R.string.classes, Locale.ENGLISH).lowercase())
            )
        } else binding?.newDetailContainer?.tvClassSelection?.text = fillPlaceholders(
            getStringForLocale(context, R.string.announcementSelectClasses, null),
            listOf(getStringForLocale(context, R.string.levels, Locale.ENGLISH).lowercase())
        )
    }

    /**
     * Shows the file-count-limit snackbar with step as its argument.
     */
    override fun showStepIndicator(step: Int) {
        UserInterfaceUtil.showSnackbar(
            context,
            binding?.root,
            getStringWithArgs(context, R.string.fileCountLimit, arrayOf(step)),
            null, -1
        )
    }

    /**
     * Builds the general request from the same fields as buildConsentPojo, without poll options or
     * publish time. schoolId is always 0 here too.
     */
    override fun buildGeneralPojo(selectedClasses: ArrayList<MultiSelectPojo>): AnnouncementSubmitGeneralPojo {
        val message = binding?.newDetailContainer?.etMessage?.text.toString()
        val groupIds = presenter.getGroupIds(
            allClassList,
            String.join(",", selectedClasses.map {
                it.option
            }),
            getStringForLocale(context, R.string.classes, Locale.ENGLISH).lowercase(),
            group
        )
        // The presenter turns the end time and date text into the end date-time value that the
        // pojo sends as announcementEndDateTimeUTC.
        val announcementDateTime = presenter.getAnnouncementDateTime(
            binding?.newDetailContainer?.etEndTime?.text.toString(),
            binding?.newDetailContainer?.etEndDate?.text.toString()
        )
        val timezone = binding?.newDetailContainer?.etTimeZone?.text.toString()
        val groupType = presenter.getGroupType(
            getStringForLocale(context, R.string.classes, Locale.ENGLISH).lowercase(),
            getStringForLocale(context, R.string.levels, Locale.ENGLISH).lowercase(),
            group.lowercase()
        )
        val receiverList = presenter.getReceivers(receivers)
        val availableAt = presenter.getAvailableAt(
            binding?.newDetailContainer?.etAvailabilityTime?.text.toString(),
            binding?.newDetailContainer?.cbLaterDate?.isChecked,
            binding?.newDetailContainer?.etAvailabilityDate?.text.toString()
        )
        val isAvailable = presenter.getIsAvailable(binding?.newDetailContainer?.cbLaterDate?.isChecked)
        return AnnouncementSubmitGeneralPojo(
            message, groupIds, schoolId = 0, announcementFile = attachments, announcementEndDateTimeUTC = announcementDateTime, timezone = timezone, announcementToGroupId = groupType,
            announcementReceivers = receiverList, availableAt = availableAt, isAvailable = isAvailable
        )
    }

    /**
     * In edit mode, fills the end date, end time and timezone from the stored announcement. In
     * create mode, sets the end date to today and the end time to one hour past the current time.
     */
    override fun hideAttachments() {
        if (isNotNull(announcementEdit)) {
            binding?.newDetailContainer?.etEndDate?.setText(
                InteractionDateTimeUtil.formatDate(
                    announcementEdit?.announcementEndDateTimeUTC, "onlyDate"
                )
            )
            binding?.newDetailContainer?.etEndTime?.setText(
                InteractionDateTimeUtil.formatDate(
                    announcementEdit?.announcementEndDateTimeUTC, "onlyTime"
                )
            )
            binding?.newDetailContainer?.etTimeZone?.setText(announcementEdit?.timezone)
        } else {
            binding?.newDetailContainer?.etEndDate?.setText(InteractionDateTimeUtil.getCurrentDate())
            binding?.newDetailContainer?.etEndTime?.setText(
                InteractionDateTimeUtil.addHoursToTime(1, InteractionDateTimeUtil.getCurrentTime())
            )
        }
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(context, title, message)
    }

    /**
     * Empties allClassList and selectedClassIds. Until showRecipientList runs again, getGroupIds
     * has no classes to match against.
     */
    override fun openFilePicker() {
        allClassList.clear()
        selectedClassIds.clear()
    }

    /**
     * Leaves this screen by popping the navigation back stack.
     */
    override fun dismissDialog() {
        findNavController().popBackStack()
    }

    /**
     * Follows the later-date checkbox. When it is ticked, the availability fields get the current
     * date and time and are shown; when it is not, they are cleared and hidden.
     */
    override fun showEmptyState() {
        if (binding?.newDetailContainer?.cbLaterDate?.isChecked == true) {
            binding?.newDetailContainer?.etAvailabilityDate?.setText(InteractionDateTimeUtil.getCurrentDate())
            binding?.newDetailContainer?.etAvailabilityTime?.setText(InteractionDateTimeUtil.getCurrentTime())
            ViewUtil.toggleView(binding?.newDetailContainer?.llLaterDateContainer, true)
        } else {
            binding?.newDetailContainer?.etAvailabilityDate?.setText(null)
            binding?.newDetailContainer?.etAvailabilityTime?.setText(null)
            ViewUtil.toggleView(binding?.newDetailContainer?.llLaterDateContainer, false)
        }
    }

    /**
     * A missing argument key yields null, and toString turns that into the string "null" rather
     * than leaving the field unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            announcementType = it.getString("ANNOUNCEMENT_TYPE").toString()
            receivers = it.getString("RECEIVER").toString()
            group = it.getString("GROUP").toString()
            announcementEdit = it.getSerializableCompat(
                "ANNOUNCEMENT_EDIT", TeacherAnnouncementItemPojo::class.java
            ) as TeacherAnnouncementItemPojo?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is assigned before the presenter is created and started. Any view method the
        // presenter calls during onCreate() then finds the inflated views instead of null.
        binding = FragmentTeacherAnnouncementNewDetailBinding.inflate(inflater, container, false)
        val announcementPresenter = NewAnnouncementDetailPresenter(this)
        presenter = announcementPresenter
        announcementPresenter.onCreate()
        // On the keyboard's done action the URL field runs addLink. Returning addLink's result
        // means a duplicate or invalid URL returns false, leaving the action unconsumed.
        binding?.newDetailContainer?.etURL?.let { urlEditText -> ViewUtil.configureImeDone(urlEditText) }
        binding?.newDetailContainer?.etURL?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) addLink() else false
        }
        // The binding was assigned a few lines above, so the !! cannot fail here.
        return binding!!.root
    }

    /**
     * Marks the class chips as being in error when no class is selected, scrolls the form down to
     * y = 1500, and shows a short toast.
     */
    fun showNoClassError() {
        binding?.newDetailContainer?.mcClasses?.setError(presenter.isNoClassSelected())
        binding?.svMain?.smoothScrollTo(0, 1500)
        Toast.makeText(
            context,
            getStringForLocale(context, R.string.noClassSelected, null),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onDestroy() {
        // The presenter is shut down before the fragment's own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Shows or hides the "select classes here" text.
     */
    override fun setConsentVisible(isVisible: Boolean) {
        ViewUtil.toggleView(binding?.newDetailContainer?.tvSelectClasses, isVisible)
    }

    /**
     * For a type containing the English consent text, sets the consent title and shows the poll
     * section. Any other type gets the general title.
     */
    override fun scrollToTop() {
        if (announcementType.lowercase()
                .contains(
                    getStringForLocale(context, R.string.consent, Locale.ENGLISH).lowercase()
                )
        ) {
            setCreateTitle(R.string.createConsentAnnouncement)
            ViewUtil.toggleView(binding?.newDetailContainer?.clPollContainer, true)
        } else setCreateTitle(R.string.createGeneralAnnouncement)
    }

    /**
     * The continue path: packs the bundle for the submit screen, then checks the dates and the
     * class choice in order. Only when every check passes does it navigate.
     */
    override fun showAttachmentsPreview(selectedClasses: ArrayList<MultiSelectPojo>) {
        val endTime = binding?.newDetailContainer?.etEndTime?.text.toString()
        val endDate = binding?.newDetailContainer?.etEndDate?.text.toString()
        val availableTime = binding?.newDetailContainer?.etAvailabilityTime?.text.toString()
        val availableDate = binding?.newDetailContainer?.etAvailabilityDate?.text.toString()
        val bundle = Bundle()
        if (isNotNull(announcementEdit)) bundle.putSerializable("ANNOUNCEMENT_EDIT", announcementEdit)
        bundle.putString("ANNOUNCEMENT_TYPE", announcementType)
        bundle.putString(
            "DURATION",
            presenter.formatDueDate(
                endTime, endDate, binding?.newDetailContainer?.etTimeZone?.text.toString()
            )
        )
        // The selected class names, comma-joined, go to the next screen under "CLASSES".
        bundle.putString("CLASSES", String.join(",", selectedClasses.map { it.option }))
        val endDateTime = "$endTime, $endDate"
        val availableDateTime = "$availableTime, $availableDate"
        val nowDateTime =
            "${InteractionDateTimeUtil.getCurrentTime()}, ${InteractionDateTimeUtil.getCurrentDate()}"
        // The end must be strictly after now. If either text does not parse, the result is null,
        // the comparison becomes false, and the end-date error toast is shown.
        val isEndAfterNow = InteractionDateTimeUtil.parseDateOrNull(endDateTime, "h:mm aa, MMM d, yyyy")
            ?.after(
                InteractionDateTimeUtil.parseDateOrNull(
                    if (isNotNull(null)) "null" else nowDateTime,
                    "h:mm aa, MMM d, yyyy"
                )
            ) == true
        val isEndDateValid = if (isEndAfterNow) {
            true
        } else {
            UserInterfaceUtil.showToast(
                context,
                getStringForLocale(context, R.string.endDateError, null), isShort = true
            )
            false
        }
        // When the end date fails, the toast above is the only feedback; neither navigation nor
        // the no-class error happens.
        if (isEndDateValid) {
            if (binding?.newDetailContainer?.cbLaterDate?.isChecked == true) {
                // With the later-date box ticked, the availability date-time is checked against
                // the current time, then the end date-time against the availability date-time. The
                // first failure returns without navigating.
                if (!presenter.isValidDate(
                        R.string.availableDateError, context, availableDateTime, null,
                        "${InteractionDateTimeUtil.getCurrentTime()}, ${InteractionDateTimeUtil.getCurrentDate()}"
                    )
                ) return
                if (!presenter.isValidDate(
                        R.string.dateError, context, endDateTime, availableDateTime, null
                    )
                ) return
                // Reaching showNoClassError below means the dates passed but the group is neither
                // "all" nor backed by a selected class.
                if (isAllGroup() || isOtherGroup()) {
                    submitAnnouncement(bundle)
                    return
                }
            } else if (isAllGroup() || isOtherGroup()) {
                submitAnnouncement(bundle)
                return
            }
            showNoClassError()
        }
    }

    /**
     * Opens the system document picker for any MIME type, wrapped in a chooser. The result arrives
     * in filePickerLauncher.
     */
    override fun selectFile() {
        val data = Intent(Intent.ACTION_OPEN_DOCUMENT)
        data.type = "*/*"
        val chooser = Intent.createChooser(data, getStringForLocale(context, R.string.selectFile, null))
        filePickerLauncher.launch(chooser)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The multi-select screen sends its result back under the same "MULTI_SELECT" key used in
        // showAttachmentList, as the MultiSelectData it was handed (read as the first step reads
        // it): its classes, checked or not, become the presenter's, which shows the checked ones.
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<MultiSelectData>("MULTI_SELECT")
            ?.observe(viewLifecycleOwner) { selected ->
                presenter.setClasses(selected.selectItems)
            }
        // Matches the later-date container's visibility to the checkbox, including a checkbox
        // state restored after the view is recreated.
        if (binding?.newDetailContainer?.cbLaterDate?.isChecked == true)
            ViewUtil.toggleView(binding?.newDetailContainer?.llLaterDateContainer, true)
        else ViewUtil.toggleView(binding?.newDetailContainer?.llLaterDateContainer, false)
    }

    /**
     * Returns true when the URL field is empty (nothing is added) or when a valid link was added,
     * and false for a duplicate or invalid URL. A disabled URL field is re-enabled first.
     */
    override fun addLink(): Boolean {
        var isAdded = true
        if (binding?.newDetailContainer?.etURL?.isEnabled == false) {
            binding?.newDetailContainer?.etURL?.isEnabled = true
        }
        if (isNotEmpty(binding?.newDetailContainer?.etURL?.text)) {
            val url = binding?.newDetailContainer?.etURL?.text.toString()
            // The duplicate check ignores case: titles and the formatted URL are both uppercased
            // before comparing.
            val fileTitles = attachments.map { it.fileTitle?.uppercase() }
            if (fileTitles.contains(formatUrl(url).uppercase())) {
                Toast.makeText(
                    context,
                    getStringForLocale(context, R.string.urlAlreadyExists, null),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
            if (isValidUrl(url)) {
                // The link's title is the formatted URL. The field is emptied after a link is
                // added, so pressing done again adds nothing.
                val linkTitle = formatUrl(binding?.newDetailContainer?.etURL?.text.toString())
                attachments.add(TeacherAnnouncementFilePojo(linkTitle, "link", ""))
                attachmentAdapter?.notifyItemInserted(attachments.size - 1)
                binding?.newDetailContainer?.etURL?.setText("")
            } else {
                UserInterfaceUtil.showToast(
                    context,
                    getStringForLocale(context, R.string.invalidURL, null), isShort = true
                )
                isAdded = false
            }
        }
        return isAdded
    }

    /**
     * Dereferences the URL field with !!, so it throws when the binding is null.
     */
    override fun hasLink(): Boolean {
        val urlEditText = binding?.newDetailContainer?.etURL
        return isNotEmpty(urlEditText!!.text)
    }

    /**
     * Replaces the presenter that onCreateView created.
     */
    override fun attachPresenter(presenter: NewAnnouncementDetailContract.Presenter) {
        this.presenter = presenter
    }

    override fun setUiValidations(): Signal<Boolean> {
        val signal = Signal<Boolean>()
        // The validator is created here. validateFields throws if it runs before setUiValidations
        // has been called. A passed validation emits true on the returned signal.
        validator = Validator(
            context,
            NewAnnouncementDetailValidationList(this),
            NewAnnouncementDetailValidationListener(signal)
        )
        return signal
    }
}
