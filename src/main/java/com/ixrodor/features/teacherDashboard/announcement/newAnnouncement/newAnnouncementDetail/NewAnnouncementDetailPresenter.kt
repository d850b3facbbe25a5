/*
 * Drives the teacher's new-announcement detail screen. It wires the view's named click signals to
 * view actions, loads the teacher's classes through the model on a main-thread coroutine, and
 * tracks which classes are selected as recipients. Upload limits and allowed extensions come from
 * UploadLimitDelegates in onCreate, and they then gate attachments by count, extension and byte
 * size. The remaining methods turn form strings into dates, recipient ids, group types and a
 * submit Bundle. Every subscription goes into one CompositeSignal and the coroutine job backs the
 * scope, so onDestroy must run to release both.
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.newAnnouncementDetail

import android.content.Context
import android.os.Bundle
import com.ixrodor.api.Result
import com.ixrodor.components.MultiSelectPojo
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.classroom.assignments.helper.delegates.UploadLimitDelegates
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadLimitPojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.TeacherClassesItemPojo
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.isNullOrEmpty
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class NewAnnouncementDetailPresenter(val view: NewAnnouncementDetailContract.View) :
    NewAnnouncementDetailContract.Presenter {

    private val model = NewAnnouncementDetailModel()
    /**
     * Collects every subscription made here so onDestroy can dispose them together.
     */
    private val signals = CompositeSignal()

    /**
     * Parent job of scope. Cancelling it in onDestroy stops any getClasses call still in flight,
     * so its result never reaches a destroyed view.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * All classes with their checked state, in the order of the loaded list. They are built once
     * from getClasses or replaced by setClasses.
     */
    private var classItems = arrayListOf<MultiSelectPojo>()
    /**
     * Checked subset of classItems. It is rebuilt by setClasses and shrunk by the view's removal
     * signal, and it feeds the preview and the submit Bundle.
     */
    private var selectedClasses = arrayListOf<MultiSelectPojo>()
    /**
     * Announcement upload limits, null until onCreate queries them. Until then, several methods
     * fall back to defaults such as a count limit of 1 or a size limit of 0.
     */
    var uploadLimit: FileUploadLimitPojo? = null
    var allowedExtensions: List<String>? = null

    init {
        view.attachPresenter(this)
    }

    override fun onDestroy() {
        job.cancel()
        scope.cancel()
        signals.dispose()
    }

    override fun onCreate() {
        view.setInitialString()
        val signalMap = view.getSignalMap()
        // Each handler below is wired only when the view supplies that key, and it is added to
        // signals so it is disposed with the presenter.
        signalMap["back"]?.let {
            it.subscribe {
                view.dismissDialog()
            }
            signals.signals.add(it)
        }
        signalMap["edit"]?.let {
            it.subscribe {
                view.dismissDialog()
            }
            signals.signals.add(it)
        }

        signalMap["attach"]?.let {
            it.subscribe {
                // When the count is already at the limit, the view shows the limit (1 when none is
                // loaded) instead of opening the file picker.
                val isFileLimitReached = isFileLimitReached()
                if (isFileLimitReached) {
                    val limit = uploadLimit?.announcement?.fileUploadLimit ?: 1
                    view.showStepIndicator(limit)
                } else {
                    view.selectFile()
                }
            }
            signals.signals.add(it)
        }

        signalMap["endDate"]?.let {
            it.subscribe {
                view.openDatePicker("End Date")
            }
            signals.signals.add(it)
        }
        signalMap["availableLater"]?.let {
            it.subscribe {
                view.openDatePicker("Available Later")
            }
            signals.signals.add(it)
        }

        signalMap["endTime"]?.let {
            it.subscribe {
                view.setTitleText("End Time")
            }
            signals.signals.add(it)
        }

        signalMap["availableTime"]?.let {
            it.subscribe {
                view.setTitleText("Available Time")
            }
            signals.signals.add(it)
        }

        signalMap["cbLaterDate"]?.let {
            it.subscribe {
                view.showEmptyState()
            }
            signals.signals.add(it)
        }

        signalMap["mcDottedAdd"]?.let {
            it.subscribe {
                view.addLink()

            }
            signals.signals.add(it)
        }

        signalMap["continue"]?.let {
            // Fields are validated only when hasAttachments returns true.
            it.subscribe {
                if (hasAttachments()) {
                    view.validateFields()
                }
            }
            signals.signals.add(it)
        }
        signalMap["timezone"]?.let {
            it.subscribe {
                view.openTimezonePicker()
            }
            signals.signals.add(it)
        }

        signalMap["info"]?.let {
            it.subscribe {
                view.clearForm()
            }
            signals.signals.add(it)
        }

        signalMap["selectClass"]?.let {
            it.subscribe {
                view.showAttachmentList(classItems)
            }
            signals.signals.add(it)
        }


        signalMap["classSpace"]?.let {
            it.subscribe {
                view.showAttachmentList(classItems)
            }
            signals.signals.add(it)
        }


        view.openFilePicker()

        val isConsent = view.isConsentChecked()
        // With consent checked, the class multi-select list is also built; otherwise only the
        // recipient list is shown.
        if (isConsent) {
            if (view.isConnected()) {
                scope.launch {
                    val result = model.getClasses()
                    if (result is Result.Success && result.isNotNullOrEmpty()) {
                        val list = result.data as List<TeacherClassesItemPojo>
                        view.showRecipientList(list)
                        // Built only while empty, so a repeated onCreate or an earlier setClasses
                        // doesn't append the same classes again.
                        if (classItems.isEmpty()) {
                            list.forEach { item ->
                                val id = item.id.toString()
                                val name = item.name ?: ""
                                // A null id becomes the text "null" as the item id and -1 for the
                                // lookup, so that item starts unchecked unless the view's
                                // recipients list contains -1.
                                val itemId = item.id ?: -1
                                val isChecked = view.getRecipientsList()?.contains(itemId) ?: false
                                classItems.add(MultiSelectPojo(id, name, isChecked))
                            }
                            // Feeds the built list back through setClasses so that selectedClasses
                            // and consent visibility reflect the preselected items.
                            setClasses(classItems)
                        }
                    }
                }
            } else {
                view.onRetry()
            }
        } else {
            if (view.isConnected()) {
                scope.launch {
                    val result = model.getClasses()
                    if (result is Result.Success && result.isNotNullOrEmpty()) {
                        view.showRecipientList(result.data as List<TeacherClassesItemPojo>)

                    }
                }
            } else {
                view.onRetry()
            }
        }
        view.resetDateFields()

        view.showDatePicker()
        view.scrollToTop()
        view.enableSubmitButton()
        view.hideAttachments()
        view.navigateBack()
        view.setAnnouncementAttachmentRecycler()

        view.setUiValidations().let {
            it.subscribe{
                view.showAttachmentsPreview(selectedClasses)
            }
            signals.signals.add(it)
        }

        // Limits are queried here; isFileLimitReached also re-queries them while this is still
        // null.
        uploadLimit = UploadLimitDelegates.queryFileUploadLimit()
        allowedExtensions = UploadLimitDelegates.getAnnouncementUploadTypes(uploadLimit)
        view.showPreviewTitle(getSubject())
    }

    /**
     * A null argument keeps the current classItems; otherwise the list is copied, so later edits
     * don't touch the caller's list. Each call subscribes again to the view's removal signal for
     * the new selection.
     */
    override fun setClasses(selectedClasses: List<MultiSelectPojo>?) {
        selectedClasses?.let {
            this.classItems = ArrayList(it)
        }

        this.selectedClasses = classItems.filter { it.isChecked } as ArrayList<MultiSelectPojo>
        val isEmpty = this.selectedClasses.isEmpty()
        // The consent control is visible only while no class is selected.
        view.setConsentVisible(isEmpty)
        view.dispatchSignal(this.selectedClasses)?.subscribe { pojo ->
            this.selectedClasses.remove(pojo)
            // The removed item is found by equality, unchecked, and put back at the same index,
            // which keeps the order the view displays.
            val index = classItems.indexOf(pojo)
            val copyPojo = classItems[index]
            copyPojo.isChecked = false
            classItems.removeAt(index)
            classItems.add(index,copyPojo)
            val isEmpty = this.selectedClasses.isEmpty()
            if(isEmpty) {
                view.setConsentVisible(true)

            } else{
                view.setConsentVisible(false)
            }
        }?.let { signals.signals.add(it) }
    }

    /**
     * Example: with a limit of 3, three selected items return true and two return false. With no
     * limits loaded anywhere the limit is 1, so a single selection already reaches it.
     */
    fun isFileLimitReached(): Boolean {
        val selectedViewCount = view.getSelectedClassCount()
        // Falls back to the stored limits when none were loaded yet
        val limit = (uploadLimit ?: UploadLimitDelegates.queryFileUploadLimit())?.announcement?.fileUploadLimit ?: 1
        return selectedViewCount >=  limit
    }

    /**
     * Returns true only when firstDate is strictly after the end value; otherwise it shows the
     * string resource todayTextString as a toast and returns false. Both strings use
     * month-before-day order, unlike the day-before-month pattern in getAnnouncementDateTime.
     */
    override fun isValidDate(
        todayTextString: Int,
        context: Context?,
        firstDate: String,
        endDate: String?,
        endTime: String?
    ): Boolean {
        var isValid = false
        val startDateTime = InteractionDateTimeUtil.parseDateTime(
            firstDate,
            "h:mm aa, MMM d, yyyy"
        )
        // With no end date, the end time string alone is parsed against the full date-time
        // pattern.
        val selDateTime = InteractionDateTimeUtil.parseDateTime(
            if (endDate.isNullOrEmpty()) endTime.toString() else endDate,
            "h:mm aa, MMM d, yyyy"
        )

        if (startDateTime.after(selDateTime)) {
            isValid = true
        } else {
            UserInterfaceUtil.showToast(
                context,
                getStringForLocale(context, todayTextString,null),
                true
            )
        }
        return isValid
    }

    /**
     * Joins the time and date, reads them with the day-before-month pattern and returns the UTC
     * ISO string.
     */
    override fun getAnnouncementDateTime(startDate: String, startTime: String): String {
        return InteractionDateTimeUtil.toUtcIsoString(
            InteractionDateTimeUtil.formatDateAndTime(startTime, startDate), "h:mm aa, d MMM, yyyy"
        )
    }

    /**
     * With recipient text, each comma-separated term is trimmed and matched case-insensitively as
     * a substring of class names. For "math, sci", a class named "Math Science" matches both
     * terms, so its id is added twice. Empty or null text returns every class id, and classes with
     * null ids are skipped either way.
     */
    override fun getGroupIds(
        list: ArrayList<TeacherClassesItemPojo>?,
        recipientText: String?,
        defaultText: String?,
        startDate: String?
    ): ArrayList<Int> {
        val recipientIds = arrayListOf<Int>()
        if (recipientText.isNotNullOrEmpty()) {
            val recipientTextList = arrayListOf<String>()
            val splitRecipients = recipientText?.split(",")
            splitRecipients?.let {
                for (item in it) {
                    recipientTextList.add(item.trim())
                }
            }

            if (recipientTextList.isNotNullOrEmpty() && list.isNotNullOrEmpty()) {
                recipientTextList.forEach { recipientTextItem ->
                    list?.filter { it?.name.toString().lowercase().contains(recipientTextItem.lowercase()) }?.forEach { filteredItem ->
                        filteredItem.id?.let { id -> recipientIds.add(id) }
                    }
                }
            }
        } else {
            list?.forEach {
                it.id?.let { id -> recipientIds.add(id) }
            }
        }
        return recipientIds
    }

    override fun isNoClassSelected() = selectedClasses.isEmpty()

    override fun hasAttachments(): Boolean {
        // When the limit is reached and a link is present, the limit is shown and false is
        // returned; otherwise the result is whatever view.addLink returns.
        return if(isFileLimitReached() && view.hasLink()) {
            val limit = uploadLimit?.announcement?.fileUploadLimit ?: 1
            view.showStepIndicator(limit)
            return false
        } else{
            view.addLink()
        }
    }

    /**
     * The first match wins: if string contains both date and date2 the result is 2, and 4 means
     * neither appears.
     */
    override fun getGroupType(date: String, date2: String, string: String): Int {
        return if (string.contains(date)) {
            2
        } else if (string.contains(date2)) {
            3
        } else {
            4
        }
    }

    override fun getIsAvailable(isChecked: Boolean?): Boolean? {
        return isChecked
    }


    /**
     * Produces "<current date>, <current time> - <endTime>, <endDate> @ <string>", with the first
     * two values read at call time.
     */
    override fun formatDueDate(endTime: String, endDate: String, string: String): String {
        return buildString {
            append(InteractionDateTimeUtil.getCurrentDate())
            append(", ")
            append(InteractionDateTimeUtil.getCurrentTime())
            append(" - ")
            append(endTime)
            append(", ")
            append(endDate)
            append(" @ ")
            append(string)
        }
    }

    /**
     * consent must be non-null, since !! throws on null. A date-time is built only when consent is
     * true and both selDate and string are non-empty; otherwise the result is empty.
     */
    override fun getAvailableAt(
        selDate: String?,
        consent: Boolean?,
        string: String?
    ): String {
        val dateTime = if (consent!! && selDate.isNotNullOrEmpty() && string.isNotNullOrEmpty()) {
            val parsedDate = InteractionDateTimeUtil.formatDateAndTime(string.toString(), selDate.toString())
            InteractionDateTimeUtil.toUtcIsoString(parsedDate, "h:mm aa, d MMM, yyyy")
        } else ""
        return dateTime.toString()
    }

    /**
     * Returns the announcement's size limit text, which onCreate shows as the preview title, or
     * empty before limits are loaded.
     */
    override fun getSubject() = uploadLimit?.announcement?.fileUploadSizeLimit ?: ""

    /**
     * name is the bare extension, so "pdf" is checked as ".pdf". Returns false while
     * allowedExtensions is null.
     */
    override fun isSupportedFile(name: String): Boolean {
        return allowedExtensions?.contains(".$name") ?: false
    }

    override fun isWithinSizeLimit(size: Long): Boolean {
        // A missing limit counts as 0 bytes, so in that case only empty files pass.
        val limit= uploadLimit?.announcement?.fileUploadSizeLimitByte ?: 0
        return size <= limit
    }

    /**
     * Joins the allowed image and file types, deduplicated as objects before mapping, with null
     * values as empty text; joinToString separates them with ", ". Returns empty when announcement
     * data or file types are absent.
     */
    override fun getUnsupportedFiles(
    ): String {
        val announcement = uploadLimit?.announcement
        val allowedFileTypes = announcement?.allowedUploadFileType

            val prefixValues = if (announcement != null && allowedFileTypes != null) {
                (announcement.allowedUploadImageType.toList() + allowedFileTypes.toList())
                    .distinct()
                    .map { it.value ?: "" }
            } else {
                emptyList()
            }
            return prefixValues.joinToString()


    }

    override fun packSubmitArguments(
        noText: String,
        pojo: String,
        arguments: Bundle
    ): Bundle {

        // The general pojo is built when pojo contains noText and the consent pojo otherwise. Both
        // take the current selectedClasses, and the given Bundle itself is filled and returned.
        val isTeaching = pojo.contains(noText)
        arguments.putSerializable(
            "ANNOUNCEMENT",
            if (isTeaching) view.buildGeneralPojo(selectedClasses)
            else view.buildConsentPojo(selectedClasses)
        )
        return arguments
    }

    override fun getReceivers(recipients: String): ArrayList<String> {
        val recipientsList = arrayListOf<String>()
        // Unlike getGroupIds, empty input yields one empty entry, since splitting "" gives
        // [""].
        for (recipient in recipients.split(",")) {
            recipientsList.add(recipient.trim())
        }
        return recipientsList
    }
}
