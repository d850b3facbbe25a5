/*
 * Fetches an Ivy report through IvyReportModel and hands the outcome back through callbacks
 * instead of a return value. fetchIvyReport checks connectivity, then either uses the class id it
 * was given or first resolves one from the topic with getIvyClass and chains into getIvyReport.
 * Each asynchronous call builds its own Main-dispatcher scope around a fresh Job and cancels it
 * once a success or error callback has run, so the callbacks run on the main thread. getClassId
 * offers the same class lookup as a suspend function that returns text.
 */
package com.ixrodor.utils

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.ivy.report.IvyReportModel
import com.ixrodor.features.dashboard.subject.ivy.report.helper.IvyReportDetailPojo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class IvyReportHelper {
    companion object {
        /**
         * The report viewer's form of [fetchIvyReport] (MstPdfViewerFragment): subjectCode, videoId
         * and interactionId stand for the topic, school and grade section, studentId for the
         * class, classId for the known class; the report reaches callback as an IvyReportDetailPojo.
         */
        @JvmName("fetchIvyReportFor")
        fun fetchIvyReport(
            subjectCode: String,
            videoId: String,
            interactionId: String,
            studentId: Int,
            classId: String?,
            role: String,
            isConnected: Boolean,
            callback: (IvyReportDetailPojo) -> Unit,
            retryCallback: () -> Unit,
            errorCallback: (String?) -> Unit,
        ): Unit = fetchIvyReport(
            lastTopicId = subjectCode, schoolId = videoId, gradeSectionId = interactionId, classId = studentId,
            topClassId = classId, role = role, isOnline = isConnected,
            onSuccess = { callback(it as IvyReportDetailPojo) }, onNetworkError = retryCallback, onError = errorCallback
        )

        /**
         * When offline, only onNetworkError runs and no request is made. When online, topClassId
         * becomes getIvyReport's sectionID argument while classId fills its classId slot. If
         * topClassId is missing or empty, the id found by getIvyClass takes that place, or 0 when
         * the lookup finds no class.
         */
        fun fetchIvyReport(
            lastTopicId: String,
            schoolId: String,
            gradeSectionId: String,
            classId: Int,
            topClassId: String?,
            role: String,
            isOnline: Boolean,
            onSuccess: (any: Any?) -> Unit,
            onNetworkError: () -> Unit,
            onError: (errStr: String?) -> Unit,
        ) {
            if (isOnline) {
                // Without a known class id, look it up from the topic first
                if (topClassId.isNotNullOrEmpty()) getIvyReport(
                    role,
                    schoolId,
                    gradeSectionId,
                    classId,
                    topClassId?.toInt() ?: 0,
                    onSuccess,
                    onError,
                )
                else getIvyClass(
                    lastTopicId,
                    onSuccess = { newClassId ->
                        getIvyReport(
                            role,
                            schoolId,
                            gradeSectionId,
                            classId,
                            newClassId ?: 0,
                            onSuccess,
                            onError,
                        )
                    },
                    onNetworkError = onNetworkError,
                    onError = onError,
                )
            } else onNetworkError()
        }

        /**
         * Resolves the class for a topic asynchronously. onSuccess gets the first record's class
         * id, or null when the result list is null or empty.
         */
        fun getIvyClass(
            lastTopicId: String,
            onSuccess: (any: Int?) -> Unit,
            onNetworkError: () -> Unit,
            onError: (errStr: String?) -> Unit,
        ) {
            // A fresh Job per call gives every lookup its own scope, so cancelling it at the end
            // stops only this call.
            val job = Job()
            val coroutinesScope =
                CoroutineScope(Dispatchers.Main + job)
            coroutinesScope.launch {
                val ivyReportModel = IvyReportModel()
                val result = ivyReportModel.getIvyClassDetail(lastTopicId)
                // A Result other than Success or Error calls no callback and leaves the scope
                // open.
                when (result) {
                    is Result.Success -> {
                        onSuccess.invoke(
                            if (result.data.isNotNullOrEmpty()) result.data!!.first().getClassId() else null,
                        )
                        // The cancel comes after the callback returns. A getIvyReport call started
                        // inside the callback builds its own scope, so this cancel does not stop
                        // it.
                        coroutinesScope.cancel()
                    }

                    is Result.Error -> {
                        onError.invoke(
                            result.error.message,
                        )
                        coroutinesScope.cancel()
                    }
                    else -> {
                    }
                }
            }
        }

        /**
         * Runs the same lookup for callers that have no network-error handler, passing a no-op
         * lambda in that slot.
         */
        fun getIvyClassDefault(
            lastTopicId: String,
            onSuccess: (any: Int?) -> Unit,
            onError: (errStr: String?) -> Unit,
        ) = getIvyClass(lastTopicId, onSuccess, onNetworkError = {}, onError = onError)

        /**
         * role must equal "Teacher" exactly, case included, to use the teacher request. Every
         * other role, including empty text, takes the student request with the same four arguments
         * in the same order.
         */
        fun getIvyReport(
            role: String,
            schoolId: String,
            gradeSectionId: String,
            classId: Int,
            sectionID: Int,
            onSuccess: (any: Any?) -> Unit,
            onError: (errStr: String?) -> Unit,
        ) {
            val ivyReportModel = IvyReportModel()
            val job = Job()
            val coroutinesScope =
                CoroutineScope(Dispatchers.Main + job)
            coroutinesScope.launch {
                val result =
                    if (role == "Teacher") ivyReportModel.getTeacherIvyReport(
                        sectionID,
                        schoolId,
                        gradeSectionId,
                        classId,
                    ) else ivyReportModel.getStudentIvyReport(
                        sectionID,
                        schoolId,
                        gradeSectionId,
                        classId,
                    )
                when (result) {
                    is Result.Success -> {
                        // result.data goes out untyped. The fetchIvyReportFor wrapper casts it to
                        // IvyReportDetailPojo, and that cast throws if the data is null or of
                        // another type.
                        onSuccess.invoke(result.data)
                        coroutinesScope.cancel()
                    }
                    is Result.Error -> {
                        onError.invoke(
                            result.error.message,
                        )
                        coroutinesScope.cancel()
                    }
                    else -> {
                    }
                }
            }
        }

        /**
         * Suspending form of the class lookup for callers already in a coroutine, running in the
         * caller's context. It returns the first record's class id as text, or an empty string for
         * a null or empty list, an error, or any other result.
         */
        suspend fun getClassId(lastTopicId: String): String {
            val ivyReportModel = IvyReportModel()
            return when (
                val result =
                    ivyReportModel.getIvyClassDetail(lastTopicId)
            ) {
                is Result.Success ->
                    if (result.data.isNotNullOrEmpty()) result.data!!.first().getClassId().toString()
                    else ""

                is Result.Error -> ""
                else -> ""
            }
        }
    }
}
