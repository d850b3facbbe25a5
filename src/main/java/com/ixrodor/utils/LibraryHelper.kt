/*
 * Loads library subjects, per-subject progress trees and e-books from the server models or the
 * local Realm store, choosing the student or tutor call by AppUtils.from. Each fetched subject
 * gets its own coroutine, which fetches that subject's tree, flattens it into rows and appends
 * them to one list shared by the batch. Once a subject row has arrived for every subject,
 * ifLoadingComplete may store the rows, and buildSubjectCards pairs each subject with its row.
 * Results leave through the listener interfaces declared here. The companion flags are
 * process-wide; isLoadingComplete limits storing to the first completed load.
 */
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
import com.google.errorprone.annotations.Keep
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.LibraryModel
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.features.ivySearch.helper.PreviousSearchPojo
import com.ixrodor.features.teacherDashboard.resources.ResourcesModel
import com.ixrodor.ivy.utils.isNotEmptyList
import java.util.concurrent.locks.ReentrantLock
import io.realm.kotlin.ext.query

@Keep
class LibraryHelper {

    companion object {
        /**
         * Process-wide cache flags keyed by area name. The private replaceAverageTreeInDatabase
         * sets "OVERVIEW", "DIAGNOSTIC_REPORT" and "LIBRARY" to true when it is asked to update
         * the cache.
         */
        val cacheMap = mutableMapOf<String, Any>()
        /**
         * Set to true by the first ifLoadingComplete call that stores trees. While it is true,
         * later loads skip the store step and build cards at once. Nothing in this class sets it
         * back to false.
         */
        var isLoadingComplete = false
        /**
         * Written by toggleAllSubjectLoading, and true until that is first called.
         */
        var isSubjectLoading: Boolean = true
        var isCacheEnabled = true

        /**
         * Loads the subject list for the current role and builds cards from it. When
         * canLoadResources is true, subjects are fetched and each subject's tree follows through
         * handleSubjectCards. Otherwise, with isResourcesSetLoading true, only the stored trees
         * are read. With neither, ifLoadingDashboard runs at once.
         */
        fun getResources(
            scope: CoroutineScope,
            isResourcesSetLoading: Boolean = true,
            filter: Triple<String?, String?, String?>? = null,
            saveToDatabase: Boolean = true,
            canLoadResources: () -> Boolean,
            onSuccess: (Pair<Any, Any>) -> Unit = {},
            onError: (String?) -> Unit,
            ifLoadingDashboard: () -> Unit,
            onAverageTreeReceived: (List<LibraryAverageTreePojo>) -> Unit = {}
        ) {
            // Filled by buildSubjectCards. ResourcesListener never receives it, because that
            // listener is given the subject list as its second value.
            var resourceCards = mutableListOf<SubjectCardPojo>()
            val resourceListener = object : ResourcesListener {
                override fun onResourcesReceived(resources: Pair<Any, Any>) {
                    // Checked again at delivery, because the trees arrive later on another path;
                    // if loading is no longer allowed, the result goes nowhere and
                    // ifLoadingDashboard runs instead. On the stored-tree branch below, where this
                    // was false at the start, onSuccess runs only if it has turned true in the
                    // meantime.
                    if (canLoadResources()) {
                        // Every pair this listener receives here carries the tree-row list first:
                        // both the empty case of handleSubjectCards and both branches of
                        // buildSubjectCards put it there, so the cast holds.
                        @Suppress("UNCHECKED_CAST")
                        onAverageTreeReceived(resources.first as List<LibraryAverageTreePojo>)
                        onSuccess(resources)
                    } else {
                        ifLoadingDashboard()
                    }
                }

                override fun onError(message: String?) {
                    onError.invoke(message)
                }
            }

            if (canLoadResources()) {
                scope.launch {
                    // ignoreSubjectCheck false selects the plain subject list (getTeacherSubjects
                    // or getStudentSubjects), not the info-subject variant.
                    when (val response = getResourcesOnSuccess(false, filter)) {
                        is Result.Success -> {
                            // The batch gets a new empty row list. saveToDatabase goes into the
                            // shouldDelay slot, so it decides whether ifLoadingComplete stores the
                            // rows before the cards are built.
                            handleSubjectCards(
                                response.data,
                                scope,
                                mutableListOf(),
                                resourceCards,
                                resourceListener,
                                saveToDatabase
                            )
                        }
                        is Result.Error -> {
                            // Error reports the exception's message, which may be null. A result
                            // that is neither Success nor Error calls nothing back.
                            onError(response.exception?.message)
                        }
                        else -> {}
                    }
                }
            } else if (isResourcesSetLoading) {
                // Only stored trees are read here; no subjects are known on this path.
                getAverageTree(true, object : LibraryAverageTreeListener {
                    override fun onAverageTreeReceived(response: List<LibraryAverageTreePojo>?) {
                        // With null subjects, ifLoadingComplete skips its wait and store steps,
                        // and buildSubjectCards hands the stored rows to resourceListener with an
                        // empty second list.
                        ifLoadingComplete(response.orEmpty(), null, null, scope, null, false, resourceListener)
                    }

                    override fun onError(message: String?) {
                        onError.invoke(message)
                    }
                })
            } else {
                // Neither fetching nor reading stored trees is allowed, so control goes back to
                // the dashboard right away.
                ifLoadingDashboard()
            }
        }

        /**
         * Builds cards for subjects the caller already holds. With isAverageTreeRequired true,
         * stored trees are tried first and used if any exist. When the flag is false or null, or
         * nothing is stored, each subject's tree is fetched through handleSubjects.
         */
        fun getSubjectCardsFromSubjects(
            subjects: List<SubjectPojo>?,
            scope: CoroutineScope,
            callback: SubjectCardsListener,
            isAverageTreeRequired: Boolean?,
            filter: Triple<String?, String?, String?>?,
            shouldDelay: Boolean = true
        ) {
            val resourceCards = mutableListOf<SubjectCardPojo>()
            var averageTrees = mutableListOf<LibraryAverageTreePojo>()
            val averageTreeCallback = object : LibraryAverageTreeListener {
                override fun onAverageTreeReceived(response: List<LibraryAverageTreePojo>?) {
                    // A null or empty stored list falls through to fetching, even when stored
                    // trees were asked for.
                    if (isAverageTreeRequired == true && !response.isNullOrEmpty()) {
                        // Stored average trees are enough to build the cards
                        averageTrees = response.toMutableList()
                        // shouldDelay false means the stored rows are not written back. If fewer
                        // stored rows exist than subjects, ifLoadingComplete returns without
                        // calling the callback.
                        ifLoadingCompleteWithoutResources(averageTrees, resourceCards, subjects, scope, callback, false)
                    } else {
                        // averageTrees is still empty here, so the fetched rows fill it from
                        // scratch.
                        handleSubjects(subjects, scope, averageTrees, resourceCards, callback, shouldDelay)
                    }
                }

                override fun onError(message: String?) {
                    callback.onError(message)
                }
            }
            // When isAverageTreeRequired is not true, getAverageTree answers synchronously with an
            // empty list, so the callback above runs before this call returns.
            getAverageTree(isAverageTreeRequired, averageTreeCallback)
        }

        /**
         * Fetches e-books for a student (LibraryModel) or a teacher (ResourcesModel) and passes
         * them to the callback, optionally after storing them. When libraryEnabled is true, the
         * stored-ebook query runs first. Its list is not forwarded, but a query error reaches
         * callback.onError and no fetch starts.
         */
        fun getEbooks(
            scope: CoroutineScope,
            callback: EbookListener,
            libraryEnabled: Boolean? = true,
            filter: Triple<String?, String?, String?>? = null,
            saveToDatabase: Boolean = false,
            isStudent: Boolean = true
        ) {
            val ebookListener = object : EbookDatabaseListener {
                override fun onEbooksLoaded(response: List<EBookPojo>?) {
                    // isActive is asked once, after the stored query answers. An inactive caller
                    // gets onSkipped and no fetch.
                    if (callback.isActive()) {
                        scope.launch {
                            if (isStudent) {
                                val libraryModel = LibraryModel()
                                // The student call takes the filter as (third, second, first); the
                                // teacher call below takes (first, second, third). A result other
                                // than Success calls nothing back.
                                val result = libraryModel.getStudentEBooks(
                                    filter?.third, filter?.second, filter?.first
                                )
                                if (result is Result.Success) {
                                    handleEbookData(saveToDatabase, scope, result.data, callback)
                                }
                            } else {
                                val resourceModel = ResourcesModel()
                                // A null items list is delivered as an empty list.
                                val result = resourceModel.getTeacherBooks(
                                    filter?.first, filter?.second, filter?.third
                                )
                                if (result is Result.Success) {
                                    handleEbookData(
                                        saveToDatabase, scope, result.data.items ?: listOf(), callback
                                    )
                                }
                            }
                        }
                    } else callback.onSkipped()
                }

                override fun onError(message: String?) {
                    callback.onError(message)
                }
            }
            // A null libraryEnabled counts as disabled. When disabled, the stored query is skipped
            // and the fetch starts straight away.
            if (libraryEnabled == true) {
                getEBooksFromDatabase(ebookListener)
            } else {
                ebookListener.onEbooksLoaded(listOf())
            }
        }

        /**
         * Queries every stored e-book together with its linked subject, asset-type and level
         * objects. If DatabaseHelper gives no query, the listener is never called.
         */
        private fun getEBooksFromDatabase(listener: EbookDatabaseListener) {
            val ebookQuery = DatabaseHelper.getQuery(
                EBookPojo::class, setOf(StudentSubjectEbookPojo::class, EbookAssetTypePojo::class, EbookLevelPojo::class)
            )
            ebookQuery?.findAllSorted(object : DBResult<List<EBookPojo>> {
                override fun onSuccess(data: List<EBookPojo>?) = listener.onEbooksLoaded(data)
                override fun onError(message: String?) = listener.onError(message)
            }, false, null)
        }

        /**
         * Returns the last stored video whose videoId matches, or null when nothing matches or no
         * query is available. The lookup runs synchronously.
         */
        fun getVideoById(videoId: String?): VideoPojo? {
            val videoQuery = DatabaseHelper.getQuery(
                VideoPojo::class, setOf(VideoInteractionPojo::class, VideoAssignmentPojo::class, ReportPojo::class, RealmStringArray::class)
            )
            val videoList = videoQuery?.findWhereString("videoId", videoId)
            return if (isNotEmptyList(videoList)) {
                (videoList?.last())
            } else null
        }

        /**
         * Returns the first stored chapter whose chapterId matches, or null. findWhereInt takes
         * the value before the field name, the reverse order of findWhereString.
         */
        fun getChapterById(chapterId: Int?): ChapterPojo? {
            val chapterQuery = DatabaseHelper.getQuery(
                ChapterPojo::class, setOf(
                    TopicPojo::class, VideoPojo::class, VideoInteractionPojo::class, ReportPojo::class, VideoAssignmentPojo::class, RealmStringArray::class
                )
            )
            val chapterList = chapterQuery?.findWhereInt(
                chapterId, "chapterId"
            )
            return if (isNotEmptyList(chapterList)) {
                chapterList?.first()
            } else null
        }

        /**
         * Reads every stored tree row when shouldQuery is true. Otherwise it answers at once with
         * an empty list, without touching the database; a null shouldQuery counts as false.
         */
        fun getAverageTree(
            shouldQuery: Boolean?, listener: LibraryAverageTreeListener
        ) {
            if (shouldQuery == true) {
                val libraryAverageTreeQuery = DatabaseHelper.getQuery(
                    LibraryAverageTreePojo::class,
                    setOf(
                        ChapterPojo::class, TopicPojo::class, VideoPojo::class, VideoInteractionPojo::class, ReportPojo::class, VideoAssignmentPojo::class, RealmStringArray::class
                    )
                )
                libraryAverageTreeQuery?.findAllSorted(object : DBResult<List<LibraryAverageTreePojo>> {
                    override fun onSuccess(data: List<LibraryAverageTreePojo>?) = listener.onAverageTreeReceived(data)
                    override fun onError(message: String?) = listener.onError(message)
                }, false, null)
            } else listener.onAverageTreeReceived(emptyList())
        }

        /**
         * Fetches one subject's average tree (chapters, topics and videos) from the server, for
         * the teacher screens that pick a chapter, and stores it (the chapter screen reads its
         * videos there). onSuccess gets the tree, onFailure the error message.
         */
        suspend fun getSingleAverageTree(
            subjectId: String,
            onSuccess: (LibraryAverageTreePojo) -> Unit,
            onFailure: (String?) -> Unit
        ) {
            // Storing starts before onSuccess runs, and its outcome is dropped. A result that is
            // neither Success nor Error calls neither callback.
            when (val response = LibraryModel().getStudentAverageTree(subjectId, false)) {
                is Result.Success -> {
                    saveAverageTreePojo(response.data)
                    onSuccess(response.data)
                }
                is Result.Error -> onFailure(response.error.message)
                else -> {}
            }
        }

        /**
         * Sums the report counts over the video's interactions, counting a null interaction list
         * or null reports as zero; interactions with 2, null and 3 reports give 5. This extension
         * and countVideoReports(video) both compile to a method taking one VideoPojo, which is why
         * the latter is renamed for the JVM.
         */
        fun VideoPojo.countVideoReports(): Int {
            var noOfReports = 0
            videoInteraction?.forEach { videoInteraction ->
                videoInteraction.reports?.let {
                    noOfReports += it.size
                }
            }
            return noOfReports
        }

        /**
         * Answers whether the subject's average tree is already stored, so the chapter report can
         * render without fetching it again. A null subject is looked up as id 0.
         */
        fun isAverageTreeLoaded(subjectId: Int?, callback: (Boolean) -> Unit) {
            callback(
                com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.InteractiveVideoModel
                    .findAverageTreeById(subjectId ?: 0) != null
            )
        }

        /** The form every caller uses: LibraryHelper.countVideoReports(video). */
        @JvmName("countReportsOfVideo")
        fun countVideoReports(video: VideoPojo): Int = video.countVideoReports()

        /**
         * Receives stored or fetched tree rows. The list may be null when the store answers
         * without one.
         */
        interface LibraryAverageTreeListener {
            fun onAverageTreeReceived(response: List<LibraryAverageTreePojo>?)
            fun onError(message: String?)
        }

        /**
         * isActive is asked before the server fetch. onEbooksReceived gets the server list, passed
         * through unchanged by handleEbookData after an optional store.
         */
        interface EbookListener {
            fun onEbooksReceived(response: List<Any>)
            fun onSkipped()
            fun isActive(): Boolean
            fun onError(message: String?)
        }

        /**
         * onSubjectCardsReceived gets the tree rows first and the subject cards second. onSkipped
         * may arrive once for each subject that found the caller inactive.
         */
        interface SubjectCardsListener {
            fun onSubjectCardsReceived(response: Pair<List<Any>, List<Any>>)
            fun onSkipped()
            fun isActive(): Boolean
            fun onError(message: String?)
        }

        /**
         * The second value is the subject list when subjects exist and an empty list otherwise,
         * never the cards.
         */
        interface ResourcesListener {
            fun onResourcesReceived(resources: Pair<Any, Any>)
            fun onError(message: String?)
        }

        interface GeneralSubjectsListener {
            fun onSubjectsReceived(response: List<SubjectPojo>)
            fun onSkipped()
            fun isActive(): Boolean
            fun onError(message: String?)
        }

        interface SubjectsListener {
            fun onSubjectsReceived(response: List<SubjectPojo>)
            fun onError(message: String?)
        }

        /**
         * Turns DBResult insert results into the callbacks of the helpers that deliver results
         * after a store.
         */
        interface DatabaseInsertListener {
            fun onInserted()
            fun onError(message: String?)
        }

        /**
         * Gets the stored e-book query's result in getEbooks; the list may be null.
         */
        interface EbookDatabaseListener {
            fun onEbooksLoaded(response: List<EBookPojo>?)
            fun onError(message: String?)
        }

        interface GeneralSubjectsDatabaseListener {
            fun onSubjectsLoaded(response: List<SubjectPojo>)
            fun onError(message: String?)
        }

        /**
         * Appends one id-and-name pair to each of the "Subjects", "Assets" and "Levels" lists. A
         * key missing from filterMap is skipped silently, and duplicates are not checked. Nulls
         * become the text "null", so a null levelId with the name "Basic" adds ("null", "Basic").
         */
        fun addFilterValues(
            filterMap: HashMap<String, MutableList<Pair<String, String>>>,
            subjectId: Int?,
            subjectName: String?,
            assetTypeId: Int?,
            assetTypeName: String?,
            levelId: Int?,
            levelName: String?
        ) {
            filterMap["Subjects"]?.add(Pair(subjectId.toString(), subjectName.toString()))
            filterMap["Assets"]?.add(Pair(assetTypeId.toString(), assetTypeName.toString()))
            filterMap["Levels"]?.add(Pair(levelId.toString(), levelName.toString()))
        }

        /**
         * Sets the shared flag. Turning loading on also removes all stored tree rows and previous
         * search suggestions, without waiting for either removal or checking its result.
         */
        fun toggleAllSubjectLoading(loading: Boolean) {
            isSubjectLoading = loading
            if (loading) {
                clearAllAverageTree {}
                clearAllSearchSuggestions {}
            }
        }

        /**
         * Removes every stored tree row. The callback gets true or false from the store and is
         * never called when DatabaseHelper gives no query.
         */
        fun clearAllAverageTree(callback: (Boolean) -> Unit) {
            val query = DatabaseHelper.getQuery(
                LibraryAverageTreePojo::class, setOf(ChapterPojo::class, TopicPojo::class, VideoPojo::class, VideoInteractionPojo::class, ReportPojo::class, VideoAssignmentPojo::class, RealmStringArray::class)
            )
            query?.removeAll(object : DBResult<Void> {
                override fun onSuccess(data: Void?) = callback(true)
                override fun onError(message: String?) = callback(false)
            })
        }

        /**
         * Removes stored previous searches, reporting in the same way as clearAllAverageTree.
         */
        fun clearAllSearchSuggestions(callback: (Boolean) -> Unit) {
            val query = DatabaseHelper.getQuery(
                PreviousSearchPojo::class
            )
            query?.removeAll(object : DBResult<Void> {
                override fun onSuccess(data: Void?) = callback(true)
                override fun onError(message: String?) = callback(false)
            })
        }

        /**
         * Chooses the subject call by role: a tutor uses ResourcesModel, anyone else LibraryModel.
         * ignoreSubjectCheck true picks the info-subject variant. Only the tutor's info call takes
         * the filter as (first, second, third); the other three take (third, second, first).
         */
        private suspend fun getResourcesOnSuccess(
            ignoreSubjectCheck: Boolean?,
            filter: Triple<String?, String?, String?>?,
            getNextPage: Boolean = false
        ) = if (AppUtils.from == AppUtils.Tutor) {
            val teacherModel = ResourcesModel()
            if (ignoreSubjectCheck == true) teacherModel.getTeacherInfoSubject(
                filter?.first, filter?.second, filter?.third, getNextPage = getNextPage
            )
            else teacherModel.getTeacherSubjects(
                filter?.third, filter?.second, filter?.first, getNextPage = getNextPage
            )
        } else {
            val libraryModel = LibraryModel()
            if (ignoreSubjectCheck == true) libraryModel.getStudentInfoSubject(
                filter?.third, filter?.second, filter?.first, getNextPage = getNextPage
            ) else libraryModel.getStudentSubjects(
                filter?.third, filter?.second, filter?.first, getNextPage = getNextPage
            )
        }

        /**
         * With saveToDatabase, the listener hears of the list only after the store succeeds, and a
         * failed store reports its error instead. Without it, the list is delivered at once.
         */
        fun handleEbookData(
            saveToDatabase: Boolean,
            coroutineScope: CoroutineScope,
            response: List<Any>,
            ebookListener: EbookListener
        ) {
            if (saveToDatabase) {
                val insertListener = object : DatabaseInsertListener {
                    override fun onInserted() = ebookListener.onEbooksReceived(response)
                    override fun onError(message: String?) = ebookListener.onError(message)
                }
                saveEbooksInDatabase(coroutineScope, response, insertListener)
            } else ebookListener.onEbooksReceived(response)
        }

        /** Saves the e-books as the suspending saveEbooksInDatabase does (over the stored ones), in [coroutineScope]. */
        private fun saveEbooksInDatabase(
            coroutineScope: CoroutineScope,
            ebooks: List<Any>,
            listener: DatabaseInsertListener
        ) {
            // Every element must be an EBookPojo; the unchecked cast lets a wrong one through.
            @Suppress("UNCHECKED_CAST")
            coroutineScope.launch { saveEbooksInDatabase(ebooks as List<EBookPojo>, listener) }
        }

        /**
         * Starts one coroutine per subject to fetch its tree, asking isActive separately for each
         * subject. A subject skipped as inactive adds no subject row, so getAverageTreeOnSuccess
         * never reaches ifLoadingComplete for that batch. With no subjects, an empty pair is
         * delivered at once.
         */
        fun handleSubjects(
            subjects: List<SubjectPojo>?,
            coroutineScope: CoroutineScope,
            averageTrees: MutableList<LibraryAverageTreePojo>,
            resourceCards: MutableList<SubjectCardPojo>?,
            callback: SubjectCardsListener,
            shouldDelay: Boolean
        ) {
            if (isNotEmptyList(subjects)) {
                subjects?.map { subject ->
                    if (callback.isActive()) {
                        coroutineScope.launch {
                            getAverageTreeOnSuccess(
                                subject, averageTrees, resourceCards, subjects, coroutineScope, callback, shouldDelay, null
                            )
                        }
                    } else {
                        callback.onSkipped()
                    }
                }
            } else {
                callback.onSubjectCardsReceived(
                    Pair(
                        emptyList<LibraryAverageTreePojo>(),
                        emptyList<SubjectCardPojo>()
                    )
                )
            }
        }

        /**
         * This is the fetch path of getResources: the same per-subject fetch as handleSubjects,
         * reported through ResourcesListener. With no subjects, a pair of empty mutable lists is
         * delivered.
         */
        private fun handleSubjectCards(
            subjects: List<SubjectPojo>?,
            coroutineScope: CoroutineScope,
            averageTrees: MutableList<LibraryAverageTreePojo>,
            resourceCards: MutableList<SubjectCardPojo>,
            resourceListener: ResourcesListener,
            shouldDelay: Boolean
        ) {
            // Unlike handleSubjects, there is no activity check: every subject's tree is fetched,
            // and all coroutines append to the same averageTrees and resourceCards.
            if (isNotEmptyList(subjects)) {
                subjects?.forEach { subject ->
                    coroutineScope.launch {
                        getAverageTreeOnSuccess(
                            subject, averageTrees, resourceCards, subjects, coroutineScope, null, shouldDelay, resourceListener
                        )
                    }
                }
            } else {
                resourceListener.onResourcesReceived(
                    Pair(
                        emptyList<LibraryAverageTreePojo>().toMutableList(),
                        emptyList<SubjectCardPojo>().toMutableList()
                    )
                )
            }
        }

        /**
         * Flattens one subject's tree into average-tree rows and appends them to the shared list.
         * A failed response adds the subject's row alone and reports its error.
         */
        private suspend fun getAverageTreeOnSuccess(
            subject: SubjectPojo,
            averageTrees: MutableList<LibraryAverageTreePojo>,
            resourceCards: MutableList<SubjectCardPojo>?,
            subjects: List<SubjectPojo>?,
            coroutineScope: CoroutineScope,
            callback: SubjectCardsListener?,
            shouldDelay: Boolean,
            resourceListener: ResourcesListener?
        ) {
            // The second argument is the same false that getSingleAverageTree passes.
            val model = LibraryModel()
            val response = model.getStudentAverageTree(subject.subjectId.toString(), false)
            // A refused tree is reported as the other errors are; its subject still arrives, as its row alone (no
            // completion or mastery), so the other subjects' cards are built.
            if (response is Result.Error) {
                callback?.onError(response.error.message)
                resourceListener?.onError(response.error.message)
            }
            // tree is null on Error, so the subject row below gets null completion and mastery and
            // no child rows.
            val tree = (response as? Result.Success)?.data
            // A result that is neither Success nor Error adds no row, so the batch's subject count
            // is never reached.
            if (response is Result.Success || response is Result.Error) {
                // The subject row comes first. Its previousSearchQuery joins asset-type id, level
                // id, asset-type name, level name and subject name with newlines, for example
                // "3\n2\nVideo\nBasic\nMaths".
                val averageTree = mutableListOf(
                    LibraryAverageTreePojo(
                        id = subject.subjectId,
                        name = subject.subjectName,
                        type = AppUtils.TYPE_ASSET,
                        completion = tree?.nodeAverage?.completion,
                        mastery = tree?.nodeAverage?.mastery,
                        previousSearchQuery = "${subject.assetTypeId}\n${subject.levelId}\n${subject.assetTypeName}\n${subject.levelName}\n${subject.subjectName}"
                    )
                )
                // Rows are added depth first: each chapter, then each of its topics, each followed
                // by that topic's videos (chapter A, topic A1, A1's videos, topic A2, then chapter
                // B). A null child list adds nothing.
                tree?.children?.forEach { chapter ->
                    averageTree.add(
                        LibraryAverageTreePojo(
                            id = chapter.id,
                            name = chapter.name,
                            type = chapter.type,
                            displayIndex = chapter.displayIndex,
                            completion = chapter.nodeAverage?.completion,
                            mastery = chapter.nodeAverage?.mastery
                        )
                    )
                    chapter.children?.forEach { topic ->
                        averageTree.add(
                            LibraryAverageTreePojo(
                                id = topic.id,
                                name = topic.name,
                                type = topic.type,
                                displayIndex = topic.displayIndex,
                                completion = topic.nodeAverage?.completion,
                                mastery = topic.nodeAverage?.mastery
                            )
                        )
                        topic.children?.forEach { video ->
                            averageTree.add(
                                LibraryAverageTreePojo(
                                    id = video.id,
                                    name = video.name,
                                    type = video.type,
                                    displayIndex = video.displayIndex,
                                    completion = video.nodeAverage?.completion,
                                    mastery = video.nodeAverage?.mastery
                                )
                            )
                        }
                    }
                }
                // Each subject's arrival adds its one subject row; the completion check runs once
                // every subject's row has arrived.
                averageTrees.addAll(averageTree)
                // Compares the number of subject rows with the subject total. With three subjects,
                // the first two arrivals return here and the third passes the whole list on.
                if (averageTrees.count { it.type == AppUtils.TYPE_ASSET } < subjects.orEmpty().size) return
                ifLoadingComplete(
                    averageTrees,
                    resourceCards,
                    subjects,
                    coroutineScope,
                    callback,
                    shouldDelay,
                    resourceListener
                )
            }
        }

        /**
         * Stores one tree row from a coroutine in scope. The callback gets null on success, or an
         * Exception wrapping the store's message. With needToClearPrevious, all stored rows are
         * removed first.
         */
        fun replaceAverageTreeInDatabase(
            scope: CoroutineScope,
            averageTree: LibraryAverageTreePojo,
            needToClearPrevious: Boolean,
            callback: (Exception?) -> Unit
        ) {
            scope.launch {
                val insertListener = object : DatabaseInsertListener {
                    override fun onInserted() = callback(null)
                    override fun onError(message: String?) = callback(Exception(message))
                }
                if (needToClearPrevious) {
                    // The removal's result flag is ignored; the save follows whether it succeeded
                    // or not, but only once the removal calls back.
                    clearAllAverageTree {
                        saveAverageTree(scope, listOf(averageTree), insertListener)
                    }
                } else {
                    saveAverageTree(scope, listOf(averageTree), insertListener)
                }
            }
        }

        /** Saves the trees as the suspending saveAverageTree does (over the stored ones), in [coroutineScope]. */
        private fun saveAverageTree(
            coroutineScope: CoroutineScope,
            averageTree: List<LibraryAverageTreePojo>,
            listener: DatabaseInsertListener
        ) {
            coroutineScope.launch { saveAverageTree(averageTree, listener) }
        }

        /**
         * Decides when a batch is ready and whether to store it before the cards are built.
         */
        fun ifLoadingComplete(
            averageTreesList: List<LibraryAverageTreePojo>,
            resourceCards: MutableList<SubjectCardPojo>?,
            subjects: List<SubjectPojo>?,
            coroutineScope: CoroutineScope,
            callback: SubjectCardsListener?,
            shouldDelay: Boolean,
            resourcesListener: ResourcesListener?
        ) {
            // Null or empty subjects skip both the wait and the store and go straight to building.
            if (!subjects.isNullOrEmpty()) {
                // Wait until an average tree has arrived for every subject
                if (averageTreesList.size < subjects.size) {
                    // The check counts rows, not subjects: fetched trees come here only once every
                    // subject's has arrived (getAverageTreeOnSuccess), stored ones all at once.
                    return
                }
                // The average tree is saved only the first time loading completes
                if (shouldDelay && !isLoadingComplete) {
                    // The flag is set before the store starts, so every later completion, in this
                    // batch or a later one, builds at once without storing.
                    isLoadingComplete = true
                    val insertListener = object : DatabaseInsertListener {
                        override fun onInserted() {
                            // Cards are built only once the store reports success. A failed store
                            // reaches both listeners' onError and builds no cards.
                            buildSubjectCards(subjects, averageTreesList, resourceCards, callback, resourcesListener)
                        }

                        override fun onError(message: String?) {
                            callback?.onError(message)
                            resourcesListener?.onError(message)
                        }
                    }
                    // The copy is what gets stored, so rows appended to the shared list afterwards
                    // do not change the saved batch.
                    val averageTreesCopy = ArrayList<LibraryAverageTreePojo>()
                    averageTreesCopy.addAll(averageTreesList)
                    saveAverageTree(coroutineScope, averageTreesCopy, insertListener)
                    return
                }
            }
            // Reached with shouldDelay false, after the first stored load, or with no subjects.
            buildSubjectCards(subjects, averageTreesList, resourceCards, callback, resourcesListener)
        }

        /**
         * For callers without a ResourcesListener; it behaves as ifLoadingComplete with that
         * listener null.
         */
        internal fun ifLoadingCompleteWithoutResources(
            averageTreesList: List<LibraryAverageTreePojo>,
            resourceCards: MutableList<SubjectCardPojo>?,
            subjects: List<SubjectPojo>?,
            coroutineScope: CoroutineScope,
            callback: SubjectCardsListener?,
            shouldDelay: Boolean
        ) {
            ifLoadingComplete(averageTreesList, resourceCards, subjects, coroutineScope, callback, shouldDelay, null)
        }

        /**
         * Pairs each subject with its tree row and delivers the result to both listeners.
         */
        fun buildSubjectCards(
            subjects: List<SubjectPojo>?,
            averageTreesList: List<LibraryAverageTreePojo>,
            resourceCards: MutableList<SubjectCardPojo>?,
            callback: SubjectCardsListener?,
            resourcesListener: ResourcesListener?
        ) {
            // Without subjects, both listeners get the rows with an empty second list.
            if (subjects.isNullOrEmpty()) {
                callback?.onSubjectCardsReceived(
                    Pair(
                        averageTreesList, emptyList<SubjectCardPojo>()
                    )
                )
                resourcesListener?.onResourcesReceived(
                    Pair(
                        averageTreesList, emptyList<SubjectCardPojo>()
                    )
                )
            } else {
                val lock = ReentrantLock()
                subjects.map {
                    lock.lock()
                    // find takes the first row of any type whose id equals the subject id. When no
                    // row matches, the card gets null completion and mastery.
                    val avg = averageTreesList.find { avgTree ->
                        avgTree.id == it.subjectId
                    }
                    // Cards are appended to the caller's list, so cards already in it stay, and a
                    // null list receives none. A subject whose row holds completion 40 and mastery
                    // 20 gives SubjectCardPojo(subject, 40, 20).
                    resourceCards?.add(
                        SubjectCardPojo(
                            it,
                            avg?.completion,
                            avg?.mastery
                        )
                    )
                    lock.unlock()
                }
                // A null resourceCards is delivered as an empty list.
                callback?.onSubjectCardsReceived(
                    Pair(
                        averageTreesList, resourceCards ?: ArrayList<SubjectCardPojo>()
                    )
                )
                // This listener gets the subjects themselves as its second value, not the cards.
                resourcesListener?.onResourcesReceived(
                    Pair(
                        averageTreesList, subjects
                    )
                )
            }
        }

        /**
         * Updates the stored row that has mTree's id in a single write, or inserts mTree when no
         * row has that id. With updateDBCache, three cacheMap entries become true and isDone(true)
         * follows; without it, success calls nothing back. Any exception gives isDone(false).
         */
        private suspend fun replaceAverageTreeInDatabase(
            coroutineScope: CoroutineScope,
            mTree: LibraryAverageTreePojo,
            updateDBCache: Boolean,
            isDone: (Boolean) -> Unit
        ) {
            try {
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
                    // "$0" is a Realm query placeholder bound to mTree.id, and first() limits the
                    // match to one row.
                    val mAverageTreePojo =
                        query<LibraryAverageTreePojo>("id == $0", mTree.id).first().find()
                    // Only chapters, completion, mastery and watched time are copied onto the
                    // stored row; its other fields keep their stored values.
                    if (mAverageTreePojo.isNotEmpty()) {
                        mAverageTreePojo?.chapters = mTree.chapters
                        mAverageTreePojo?.completion = mTree.completion
                        mAverageTreePojo?.mastery = mTree.mastery
                        mAverageTreePojo?.totalVideoWatchedTimeInSeconds =
                            mTree.totalVideoWatchedTimeInSeconds
                    } else {
                        // The insert is launched in coroutineScope from inside the write block, so
                        // it runs as its own store call rather than within this write.
                        coroutineScope.launch {
                            saveAverageTreePojo(mTree)
                        }
                    }
                }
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

        /**
         * Stores the rows through insertOrUpdate, keeping only the first row for each id and
         * counting a null id as 0. With ids 5, 5, null and null, the first 5 row and the first
         * null row are stored. Rows of different types that share an id also collapse to the
         * first. Without a query, the listener is never called.
         */
        private suspend fun saveAverageTree(list: List<LibraryAverageTreePojo>,listener: DatabaseInsertListener) {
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
            // Stores every e-book as given, with no de-duplication. Without a query, the listener
            // is never called.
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

        /** Removes every stored ebook; like clearAllAverageTree, the callback is not called without a query. */
        fun clearAllEbookPojo(callback: (Boolean) -> Unit) {
            val query = DatabaseHelper.getQuery(
                EBookPojo::class, setOf(StudentSubjectEbookPojo::class, EbookAssetTypePojo::class, EbookLevelPojo::class)
            )
            query?.removeAll(object : DBResult<Void> {
                override fun onSuccess(data: Void?) = callback(true)
                override fun onError(message: String?) = callback(false)
            })
        }

        /** Inserts one average tree (replaceAverageTreeInDatabase, when no row has its id yet; getSingleAverageTree); the result is not reported. */
        private suspend fun saveAverageTreePojo(mTree: LibraryAverageTreePojo) {
            // The empty listener drops both outcomes.
            saveAverageTree(listOf(mTree), object : DatabaseInsertListener {
                override fun onInserted() {}
                override fun onError(message: String?) {}
            })
        }
    }
}
