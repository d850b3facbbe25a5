/*
 * Fetches the data the step-two screen needs and submits test paper generation requests. Each
 * suspend function forwards its arguments to the matching ApiService call and passes that call
 * through ApiHelper.toResult. Because these functions suspend, callers must run them from a
 * coroutine.
 */
package com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step2

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.GenerateSelfTestpaperDAO
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.GenerateTestpaperDAO
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GenerateTestpaperStep2Model : GenerateTestpaperStep2Contract.Model, KoinComponent {
    /**
     * Koin resolves this lazily on first use, so a missing ApiService binding only shows up when a
     * method first runs.
     */
    private val apiService: ApiService by this.inject()

    suspend fun getSubjectSyllabus(
        subId: String, boardId: String, isFullSyllabus: Boolean
    ) = ApiHelper.toResult(
        apiService.getSyllabus(
            subId,
            boardId,
            isFullSyllabus
        )
    )

    suspend fun getDifficulty(standardId: String) = ApiHelper.toResult(
        apiService.getDifficulty(
            levelId = standardId
        )
    )

    suspend fun getQuestionTypes(
        syllabusIds: String,
        difficulty: String
    ) = ApiHelper.toResult(
        apiService.getQuestionTypes(
            levelId = syllabusIds,
            courseId = difficulty
        )
    )

    /**
     * The caller chooses which endpoint to use. The self-mark variant below differs only in its
     * body type and parameter name.
     */
    suspend fun generateNormalTestpaper(
        dao: GenerateTestpaperDAO
    ) = ApiHelper.toResult(
        apiService.generateNormalTestpaper(
            body = dao
        )
    )

    suspend fun generateSelfMarkTestpaper(
        dao: GenerateSelfTestpaperDAO
    ) = ApiHelper.toResult(
        apiService.generateSelfMarkTestpaper(
            generateSelfTestpaperDAO = dao
        )
    )
}
