/*
 * Fetches embed URLs, download logs and tracker updates from the injected ApiService, wrapping
 * each response with ApiHelper.toResult. For teacher profiles, both embed requests fill in a class
 * id from the video's subject and the type "Teaching" when the caller gives none, and the offline
 * request also sends the subject id.
 */
package com.ixrodor.features.dashboard.subject.ivy

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.dashboard.subject.ivy.helper.IvyOfflineEmbedPojo
import com.ixrodor.utils.IvyReportHelper
import com.ixrodor.utils.LibraryHelper
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.isSelfAssessMode

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class IvyPlayerModel : IvyPlayerContract.Model, KoinComponent {
	/**
	 * Koin resolves the service lazily, on first use.
	 */
	private val apiService by inject<ApiService>()
	suspend fun getEmbedUrl(videoId: String, classId: String? = null, subjectType: String? = null) = run {
		// An explicit classId wins; otherwise only a ready teacher profile looks one up, and it
		// stays null for others.
		val selectedClassId = classId ?: if (UserUtil.isTeacherProfileReady) {
			IvyReportHelper.getClassId(LibraryHelper.getVideoById(videoId)?.subjectId.toString())
		} else classId
		// Null or empty becomes "Teaching" only for teachers; an empty string from anyone else is
		// sent as is.
		val selectedSubjectType = if (UserUtil.isTeacherProfileReady && subjectType.isNullOrEmpty()) {
			"Teaching"
		} else subjectType

		ApiHelper.toResult(
			apiService.getEmbedURL(videoId, selectedSubjectType, selectedClassId, "ANDROID")
		)
	}

	suspend fun getIvyDownloadLog(videoId: String) = ApiHelper.toResult(apiService.getIVyDownloadLog(videoId))

	/**
	 * The nullable subject and device ids are passed through unchanged.
	 */
	suspend fun deleteIvyDownloadLog(videoId: String, subjectId: String?, deviceId: String?) =
		ApiHelper.toResult(apiService.deleteIVyDownloadLog(videoId, subjectId, deviceId))

	suspend fun updateSuspiciousTracker(videoId: String) =
		ApiHelper.toResult(apiService.updateSuspiciousTracker(videoId))

	override suspend fun getEmbedOfflineUrl(videoId: String, classId: String?, type: String?, deviceToken: String, deviceId: String): Any {
		val selectedClassId =
			if (UserUtil.isTeacherProfileReady && classId == null) {
				IvyReportHelper.getClassId(LibraryHelper.getVideoById(videoId)?.subjectId.toString())
			} else classId
		var apiType = type
		var subjectId: String? = null
		// A teacher with a null or empty type also gets the video's subject id; otherwise
		// subjectId stays null.
		if (UserUtil.isTeacherProfileReady && (type == null || type.isEmpty())) {
			subjectId = LibraryHelper.getVideoById(videoId)?.subjectId.toString()
			apiType = "Teaching"
		}
		// Self-assessment always sends the video's subject with its own type
		if (UserUtil.isSelfAssessMode) {
			// This runs after the teacher branch, so in self-assess mode it replaces whatever that
			// branch set.
			subjectId = LibraryHelper.getVideoById(videoId)?.subjectId.toString()
			apiType = "SelfAssess"
		}

		// The ids are held as strings, but the request takes Ints; toInt throws
		// NumberFormatException on any non-numeric string.
		val request =
			IvyOfflineEmbedPojo(
				videoId,
				apiType,
				selectedClassId?.toInt(),
				subjectId?.toInt(),
				"ANDROID",
				deviceToken,
				deviceId
			)
		return ApiHelper.toResult(apiService.getEmbedURLForOffline(request))
	}


}
