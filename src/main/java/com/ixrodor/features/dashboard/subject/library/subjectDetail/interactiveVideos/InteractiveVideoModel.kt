/*
 * Loads the interactive-video library data, either from the local database or from the server. A
 * companion lookup reads a cached average tree by id. The query registers the tree type together
 * with its nested chapter, topic, video, interaction, report, assignment and string-array types.
 * Two suspend methods call the injected ApiService and wrap each response with ApiHelper.toResult.
 * ApiService is injected lazily through Koin, so a Koin container must be running before the first
 * network call.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.Result
import com.ixrodor.api.serializers.RealmStringArray
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ReportPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.TopicPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoAssignmentPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoInteractionPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.helper.pojos.ContinueWatchingPojo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

class InteractiveVideoModel: KoinComponent,InteractiveVideoContract.Model {
    private val apiService: ApiService by inject()

    companion object{
        // Needs no model instance. It returns null when the query itself is null or no row has a
        // matching "id" field; otherwise it returns the first match, cast to
        // LibraryAverageTreePojo.
        fun findAverageTreeById(id: Int): LibraryAverageTreePojo? {
            val query = DatabaseHelper.getQuery(
                kc = LibraryAverageTreePojo::class,
                set = hashSetOf(
                    ChapterPojo::class,
                    TopicPojo::class,
                    VideoPojo::class,
                    VideoInteractionPojo::class,
                    ReportPojo::class,
                    VideoAssignmentPojo::class,
                    RealmStringArray::class
                )
            )
            val pojoById = query?.findWhereInt(value = id, field = "id")
            // When the query is null, the safe call makes pojoById null, and isNullOrEmpty treats
            // that the same as zero matches.
            return if (pojoById.isNullOrEmpty()) null
            else pojoById.first() as LibraryAverageTreePojo
        }
    }
    /**
     * The subjectPageId is passed to the API unchanged.
     */
    suspend fun getAverageTree(subjectPageId: String): Result<LibraryAverageTreePojo> =
        ApiHelper.toResult(apiService.getAverageTree(subjectPageId = subjectPageId))

    suspend fun getContinueWatching(): Result<List<ContinueWatchingPojo>> =
        ApiHelper.toResult(apiService.getContinueWatching())

}
