package com.ixrodor.utils

// Helpers that only the teacher classroom screens call.

/**
 * A grade as the grading sheet shows it: whole numbers without ".0", empty for none.
 */
fun manipulateGrade(grade: Double?): String {
    if (grade == null) return ""
    return if (grade % 1.0 == 0.0) grade.toLong().toString() else grade.toString()
}

/**
 * A typed link as it is stored: without surrounding blanks.
 */
fun sanitizeUrl(url: String): String = url.trim()

/**
 * An uploaded file's URL without the signing query the storage appends.
 */
fun String.removeTokenFromAWSUrl(): String = substringBefore('?')

/**
 * The text, or an empty string for null.
 */
fun String?.toValue(): String = this ?: ""

/**
 * A session description for the edit box: empty for null.
 */
fun formatDescription(description: String?): String = description ?: ""

/**
 * A UTC "yyyy-MM-dd'T'HH:mm:ss" time (as toUtcIsoString writes it) as a Date.
 */
fun InteractionDateTimeUtil.Companion.utcToDate(utc: String): java.util.Date {
    val format = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.ENGLISH)
    format.timeZone = java.util.TimeZone.getTimeZone("UTC")
    return format.parse(utc)!!
}

/**
 * The time picked in [picker] as "h:mm aa", e.g. "2:05 PM".
 */
fun InteractionDateTimeUtil.Companion.convert12HourFormat(
    picker: com.google.android.material.timepicker.MaterialTimePicker
): String = formatTime(picker.hour, picker.minute)

/**
 * Uploads each local file to the signed URL the upload-request [result] gives for its name; maps
 * file name to whether its upload succeeded (as fileUploadSuccessHashMap does for attachments).
 */
@Suppress("UNCHECKED_CAST")
suspend fun uploadAssignmentFiles(
    result: com.ixrodor.api.Result.Success<*>,
    files: List<java.io.File>
): HashMap<String, Boolean> = fileUploadSuccessHashMap(
    result as com.ixrodor.api.Result.Success<List<com.ixrodor.features.teacherDashboard.classroom.helper.UploadTeacherAssignmentPojo>>,
    files.map {
        com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo(label = it.name, file = it)
    }
)

/**
 * `signals + signal` as the session form writes it: adds the signal to the group (so disposing
 * the group disposes it) and gives the group back.
 */
operator fun com.ixrodor.chatroom.signal.CompositeSignal.plus(
    signal: com.ixrodor.chatroom.signal.Signal<*>
): com.ixrodor.chatroom.signal.CompositeSignal {
    add(signal)
    return this
}

/**
 * The teacher's subjects, as the assignment pickers ask for them: isActive tells whether the
 * screen still wants them, isRefreshRequired saves what is fetched to the device's store, onSuccess
 * gets the subjects, onCancel runs when nothing is loaded. isTeacher and cachedPojo are kept for
 * the callers: the library picks the teacher's subjects by the app's role itself.
 */
fun LibraryHelper.Companion.getResources(
    scope: kotlinx.coroutines.CoroutineScope,
    isTeacher: Boolean,
    cachedPojo: Any? = null,
    isRefreshRequired: Boolean,
    isActive: () -> Boolean,
    onSuccess: (List<com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo>) -> Unit,
    onError: (String?) -> Unit,
    onCancel: () -> Unit
) = getResources(
    scope = scope,
    saveToDatabase = isRefreshRequired,
    canLoadResources = isActive,
    onSuccess = {
        @Suppress("UNCHECKED_CAST")
        onSuccess(it.second as List<com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo>)
    },
    onError = onError,
    ifLoadingDashboard = onCancel
)

/**
 * The teacher's ebooks for the assignment pickers, delivered to listener; isRefreshRequired saves
 * them to the device's store. isSubjectRequired and userId are kept for the callers: the teacher's
 * ebooks are asked for whole.
 */
fun LibraryHelper.Companion.getEbooks(
    scope: kotlinx.coroutines.CoroutineScope,
    listener: LibraryHelper.Companion.EbookListener,
    isSubjectRequired: Boolean,
    isRefreshRequired: Boolean,
    userId: String?
) = getEbooks(scope, callback = listener, saveToDatabase = isRefreshRequired, isStudent = false)
