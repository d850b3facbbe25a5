package com.ixrodor.utils

import com.ixrodor.api.DBResult
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.serializers.RealmStringArray
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EbookAssetTypePojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EbookLevelPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ReportPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.StudentSubjectEbookPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.TopicPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoAssignmentPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoInteractionPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.ivy.utils.isNotEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LibraryHelper {

    companion object {
        private suspend fun replaceAverageTreeInDatabase(
            coroutineScope: CoroutineScope,
            mTree: LibraryAverageTreePojo,
            updateDBCache: Boolean,
            isDone: (Boolean) -> Unit
        ) {
            try {
                // If getRealm returns null, the write block is skipped without error and the cache
                // flags below are still set.
                DatabaseHelper.getRealm(
                    LibraryAverageTreePojo::class,
                    setOf(
                        ChapterPojo::class,
                        TopicPojo::class,
                        VideoPojo::class,
                        VideoInteractionPojo::class,
                        ReportPojo::class,
                        VideoAssignmentPojo::class,
                        RealmStringArray::class
                    )
                )?.write {
                    // Only the first row with this id is updated; a missing row yields null and
                    // goes to the insert branch.
                    val mAverageTreePojo =
                        query<LibraryAverageTreePojo>("id == $0", mTree.id).first().find()
                    if (mAverageTreePojo.isNotEmpty()) {
                        mAverageTreePojo?.chapters = mTree.chapters
                        mAverageTreePojo?.completion = mTree.completion
                        mAverageTreePojo?.mastery = mTree.mastery
                        mAverageTreePojo?.totalVideoWatchedTimeInSeconds =
                            mTree.totalVideoWatchedTimeInSeconds
                    } else {
                        // The insert runs in its own coroutine, outside this write transaction, so
                        // isDone does not wait for it to finish.
                        coroutineScope.launch {
                            saveAverageTreePojo(mTree)
                        }
                    }
                }
                // Callers passing false for updateDBCache never get isDone on success; only a
                // thrown exception reports back, as false.
                if (updateDBCache) {
                    val boolean = true
                    cacheMap["OVERVIEW"] = boolean
                    cacheMap["DIAGNOSTIC_REPORT"] = boolean
                    cacheMap["LIBRARY"] = boolean
                    isDone(true)
                }
            } catch (e: Exception) {
                isDone(false)
            }
        }

        private suspend fun saveAverageTree(list: List<LibraryAverageTreePojo>,listener: DatabaseInsertListener) {
            // Trees with a null id all count as id 0, so only the first of them is kept; e.g. ids
            // [1, null, 1, null] leave [1, null]. If getQuery returns null, the listener is never
            // called.
            DatabaseHelper.getQuery(
                LibraryAverageTreePojo::class,
                setOf(
                    ChapterPojo::class,
                    TopicPojo::class,
                    VideoPojo::class,
                    VideoInteractionPojo::class,
                    ReportPojo::class,
                    VideoAssignmentPojo::class,
                    RealmStringArray::class
                )
            )?.insertOrUpdate(
                list.distinctBy { it.id ?: 0 },
                "",
                "",
                object: DBResult<Void?> {
                    override fun onSuccess(t: Void?) {
                        listener.onInserted()
                    }
                    override fun onError(message: String?) {
                        listener.onError(message)
                    }
                },
                true)
        }

        /*
        * Ebook
        * */
        private suspend fun saveEbooksInDatabase(ebookDataList: List<EBookPojo>, listener: DatabaseInsertListener) {
            // Unlike the average trees, this list is not deduplicated by id, and a null query
            // leaves the listener uncalled.
            DatabaseHelper.getQuery(
                EBookPojo::class,
                setOf(StudentSubjectEbookPojo::class, EbookAssetTypePojo::class, EbookLevelPojo::class)
            )?.insertOrUpdate(
                ebookDataList,
                "",
                "",
                object: DBResult<Void?> {
                    override fun onSuccess(t: Void?) {
                        listener.onInserted()
                    }
                    override fun onError(message: String?) {
                        listener.onError(message)
                    }
                },
                true)
        }
    }
}
