/*
 * Uploads local attachment files to pre-signed URLs from an earlier API response and reports
 * success for each file. Both fileUploadSuccessHashMap overloads pair each server entry with a
 * local attachment by name or title. They call uploadToAWS on the IO dispatcher and collect the
 * results in a HashMap keyed by that name. uploadToAWS sends the raw bytes with an HTTP PUT and
 * turns any exception into false. Entries with no matching local attachment get no map key.
 */
package com.ixrodor.utils

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementFilePojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.AnnouncementFile
import com.ixrodor.features.teacherDashboard.classroom.helper.UploadTeacherAssignmentPojo
import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

// Uploads every matching attachment to its signed URL; maps file name to upload result.
suspend fun fileUploadSuccessHashMap(
    uploadFilesAWSAPI: Result.Success<List<UploadTeacherAssignmentPojo>>,
    attachmentsPojos: List<AttachmentBasePojo>
) = withContext(Dispatchers.IO) {
    val uploadedFiles = HashMap<String, Boolean>()
    uploadFilesAWSAPI.data.forEach { findTeacherAssignmentPojo ->
        findTeacherAssignmentPojo.file?.forEach { file ->
            val fileName = file.fileName ?: ""
            // The first attachment whose label equals the file name wins; a null file name is
            // matched as an empty string.
            val syllabusFile = attachmentsPojos.find { it.label == fileName }?.file
            syllabusFile?.run {
                // Awaiting right after launching means uploads run one at a time, in list order.
                val success = async(Dispatchers.IO) {
                    // A missing signed URL becomes an empty string, which OkHttp rejects while
                    // building the request, so the catch returns false.
                    uploadToAWS(this@run, file.fileSignedUrl?:"")
                }
                // A later entry with the same name overwrites the earlier result.
                uploadedFiles[fileName] = success.await()
            }
        }
    }
    uploadedFiles
}

// Uploads every matching announcement attachment; maps file title to upload result.
suspend fun fileUploadSuccessHashMap(
    uploadFilesAWSAPIAnnouncement: MutableList<AnnouncementFile>,
    attachmentsPojos: List<TeacherAnnouncementFilePojo?>
) = withContext(Dispatchers.IO) {
    val uploadedFilesMap = HashMap<String, Boolean>()

    // Null attachments never match, and a null title on either side is compared as an empty
    // string.
    uploadFilesAWSAPIAnnouncement.forEach { pojo ->

        val syllabusFile = attachmentsPojos.find { it?.fileTitle == (pojo.fileTitle ?: "") }?.file

        syllabusFile?.run {
            val success = async(Dispatchers.IO) {
                uploadToAWS(this@run, pojo.fileSignedUrl?:"")
            }
            pojo.fileTitle.loge(null)
            success.loge(null)
            val reqFileName = pojo.fileTitle?:""
            uploadedFilesMap[reqFileName] = success.await()
        }
    }
    uploadedFilesMap
}

// PUTs the file to the given (pre-signed) URL and returns whether the response was successful.
fun uploadToAWS(
    file: File,
    url: String?,
    onError: (e: String?) -> Unit = {}
): Boolean {
    return try {
        // 30*60L is 1800 seconds, a 30-minute limit each for connect, read and write.
        val client = OkHttpClient.Builder()
            .connectTimeout(30*60L, TimeUnit.SECONDS)
            .readTimeout(30*60L, TimeUnit.SECONDS)
            .writeTimeout(30*60L, TimeUnit.SECONDS)
            .build()

        val body = file.asRequestBody("application/octet-stream".toMediaType())

        val request = Request.Builder()
            .url(url.toString()).method("PUT", body)
            .build()

        // use closes the response after isSuccessful, true for 2xx codes, is read.
        val responseStatus = client.newCall(request).execute().use { it.isSuccessful }
        // The boolean is appended to the name for the debug log, e.g. report.pdf becomes
        // report.pdftrue.
        val filePath = file.name + responseStatus
        filePath.logd(file.name)
        responseStatus

    } catch (e: Exception) {
        // onError gets the message before logging; its default does nothing.
        onError(e.message)
        "uploadToAWS: ${e.message}".loge("AWS")
        e.printStackTrace()
        false
    }
}
