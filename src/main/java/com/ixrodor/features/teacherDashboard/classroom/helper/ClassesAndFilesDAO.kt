/*
 * Groups upload inputs for classes: the classes value as one string, OkHttp multipart parts,
 * upload records and attachment records. Each list is nullable, and the Gson keys match the
 * property names.
 */
package com.ixrodor.features.teacherDashboard.classroom.helper

import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadPojo

import java.io.Serializable

import okhttp3.MultipartBody

data class ClassesAndFilesDAO(
	@SerializedName("classes") val classes: String?,
	@SerializedName("filesPart") val filesPart: List<MultipartBody.Part>?,
	@SerializedName("fileUpload") val fileUpload: List<FileUploadPojo>?,
	@SerializedName("attachments") val attachments: List<AttachmentBasePojo>?,
) : Serializable
