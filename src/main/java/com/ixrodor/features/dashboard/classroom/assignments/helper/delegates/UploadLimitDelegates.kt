/*
 * Reads, refreshes and checks upload limits kept as one FileUploadLimitPojo record in the local
 * database. The readers use a record passed in, or fall back to queryFileUploadLimit when given
 * null. They then pick one section: announcement, student or teacher assignment attachment, or
 * teacher session attachment. From it they build a list of allowed type values or compare a size
 * against its limit. getFileUploadLimit fetches limits through the shared AssignmentsModel and
 * writes them back with the same query setup, and getUploadLimitsFromAPI turns that outcome into a
 * Boolean callback.
 */
package com.ixrodor.features.dashboard.classroom.assignments.helper.delegates

import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.RealmString
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.classroom.assignments.AssignmentsModel
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AnnouncementPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentAttachmentStudentFileSizeLimitPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentAttachmentTeacherFileSizeLimitPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadLimitPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.OtherPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SessionAttachmentStudentFileSizeLimitPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SessionAttachmentTeacherFileSizeLimitPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.UserResourcesPojo
import com.ixrodor.utils.logError
import com.ixrodor.utils.logMessage
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class UploadLimitDelegates {
    companion object {
        /**
         * One model instance held by the companion and used by every fetch in getFileUploadLimit.
         */
        private val assignmentsModel = AssignmentsModel()

        /**
         * Returns the first stored limits record, or null when getQuery gives no query or the
         * query finds nothing; each reader below calls this only when it is handed a null record.
         */
        fun queryFileUploadLimit(): FileUploadLimitPojo? {
            val realmQuery = DatabaseHelper.getQuery(
                FileUploadLimitPojo::class,
                setOf(
                    AnnouncementPojo::class,
                    AssignmentAttachmentStudentFileSizeLimitPojo::class,
                    AssignmentAttachmentTeacherFileSizeLimitPojo::class,
                    SessionAttachmentStudentFileSizeLimitPojo::class,
                    SessionAttachmentTeacherFileSizeLimitPojo::class,
                    OtherPojo::class,
                    UserResourcesPojo::class,
                    RealmString::class
                )
            )
            return realmQuery?.findFirst() as FileUploadLimitPojo?
        }

        /**
         * Returns null when there is no record, no announcement section or no
         * allowedUploadFileType list. Otherwise image types come first, then file types, repeats
         * (by RealmString equality) are dropped in first-seen order, and each entry becomes its
         * string value, e.g. images [png, jpg] and files [pdf] give [png, jpg, pdf].
         */
        fun getAnnouncementUploadTypes(fileUploadLimitPojo: FileUploadLimitPojo?): ArrayList<String>? {
            return (fileUploadLimitPojo ?: queryFileUploadLimit())?.announcement?.let {
                it.allowedUploadFileType?.toList()
                    ?.let { fileTypes -> it.allowedUploadImageType.toList().plus(fileTypes) }
                    ?.toSet()
                    ?.map { realmString -> realmString.value } as ArrayList<String>?
            }
        }

        /**
         * Same merge as the announcement case, read from the student assignment attachment
         * section; a null section or null file type list yields null.
         */
        fun getAssignmentStudentUploadTypes(fileUploadLimitPojo: FileUploadLimitPojo?): ArrayList<String>? {
            return (fileUploadLimitPojo ?: queryFileUploadLimit())?.assignmentAttachmentStudentFileSizeLimit?.let {
                it.allowedUploadFileType?.toList()
                    ?.let { fileTypes -> it.allowedUploadImageType.toList().plus(fileTypes) }
                    ?.toSet()
                    ?.map { realmString -> realmString.value } as ArrayList<String>?
            }
        }

        /**
         * Same merge again, read from the teacher assignment attachment section.
         */
        fun getAssignmentTeacherUploadTypes(fileUploadLimitPojo: FileUploadLimitPojo?): ArrayList<String>? {
            return (fileUploadLimitPojo ?: queryFileUploadLimit())?.assignmentAttachmentTeacherFileSizeLimit?.let {
                it.allowedUploadFileType?.toList()
                    ?.let { fileTypes -> it.allowedUploadImageType.toList().plus(fileTypes) }
                    ?.toSet()
                    ?.map { realmString -> realmString.value } as ArrayList<String>?
            }
        }

        // True once the given value reaches the configured limit (1 when no limit is stored)
        fun isWithinAssignmentTeacherLimit(
            fileUploadLimitPojo: FileUploadLimitPojo?,
            sizeInGB: Int
        ): Boolean {
            // Example: a stored limit of 5 gives true for 5 or 6 and false for 4; with no record,
            // section or limit, 0 gives false and 1 gives true.
            return sizeInGB >= ((fileUploadLimitPojo ?: queryFileUploadLimit())?.assignmentAttachmentTeacherFileSizeLimit?.fileUploadLimit
                ?: 1)
        }

        // True once the given value reaches the configured limit (1 when no limit is stored)
        fun isWithinSessionTeacherLimit(
            fileUploadLimitPojo: FileUploadLimitPojo?,
            sizeInGB: Int
        ): Boolean {
            // Same comparison against the teacher session attachment section, so a stored limit of
            // 2 gives true for 2 and false for 1.
            return sizeInGB >= ((fileUploadLimitPojo ?: queryFileUploadLimit())?.sessionAttachmentTeacherFileSizeLimit?.fileUploadLimit
                ?: 1)
        }

        /**
         * The block runs with logMessage's result as receiver, so the log call happens before the
         * fetch.
         */
        suspend fun getFileUploadLimit(): Int = logMessage("getFileUploadLimit", null).run {
            var responseCallback = 0
            // On success, response.data is stored through the same query setup as
            // queryFileUploadLimit, and whatever insertForResult returns is read as an Int; a
            // missing query or null result gives 0.
            when (val response: Result<FileUploadLimitPojo> = assignmentsModel.getFileUploadLimits()) {
                is Result.Success -> {
                    responseCallback = DatabaseHelper.getQuery(
                        FileUploadLimitPojo::class,
                        setOf(
                            AnnouncementPojo::class,
                            AssignmentAttachmentStudentFileSizeLimitPojo::class,
                            AssignmentAttachmentTeacherFileSizeLimitPojo::class,
                            SessionAttachmentStudentFileSizeLimitPojo::class,
                            SessionAttachmentTeacherFileSizeLimitPojo::class,
                            OtherPojo::class,
                            UserResourcesPojo::class,
                            RealmString::class
                        )
                    )?.insertForResult(response.data, true) as Int? ?: 0
                }
                is Result.Error -> {

                }
            }
            // Stays 0 for Result.Error, so callers cannot tell an error from an insert result of
            // 0.
            return@run responseCallback
        }

        suspend fun getUploadLimitsFromAPI(callback: (Boolean) -> Unit) {
            // The fetch and store finish before any IO work starts.
            val fileUploadLimit = getFileUploadLimit()
            val counter = AtomicInteger()
            try {
                withContext(Dispatchers.IO) {
                    val list = listOf(
                        async {
                            // The counter only ever holds the single fetched value, added once.
                            counter.addAndGet(fileUploadLimit)
                        }
                    )
                    // await for a list<Deferred> execution to complete
                    list.awaitAll()

                    // Invoked on the IO dispatcher with true exactly when the fetched value was 0,
                    // e.g. an Error response gives true and an insert result of 1 gives false.
                    callback.invoke(
                        counter.get() == 0
                    )
                }
            } catch (cancelException: CancellationException) {
                // On the JVM, coroutine cancellation uses this exception type; it is logged and
                // rethrown so cancellation still reaches the caller, while other exceptions pass
                // through uncaught.
                cancelException.printStackTrace()
                logError(Unit, null)
                throw cancelException
            }
        }
    }
}
