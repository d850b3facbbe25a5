/*
 * Fetches the data needed to pick an ebook chapter: an ebook's table of contents and a chapter
 * thumbnail. Each suspend call hands its arguments to the injected ApiService and wraps the
 * response with ApiHelper's toResult, so callers get a Result.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline.EbookOfflineTableOfContentPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter.helper.EbookChapterThumbnailPojo
import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SelectEbookChapterModel : SelectEbookChapterContract.Model, KoinComponent {

    /**
     * Koin resolves this lazily on first use, so an ApiService binding must be registered before
     * either fetch runs.
     */
    private val apiService: ApiService by inject()

    override suspend fun getEbookTableOfContent(ebookId: String, chapterId: String): Result<EbookOfflineTableOfContentPojo> = ApiHelper.run {
        toResult(apiService.getEbookTableOfContent(ebookId, chapterId))
    }

    /**
     * A null chapterIndex is passed to the service unchanged.
     */
    override suspend fun getEbookChapterThumbnail(chapterIndex: String?): Result<EbookChapterThumbnailPojo> =
        ApiHelper.run {
            toResult(apiService.getChapterThumbnail(chapterIndex))
        }
}
