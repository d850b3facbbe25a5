/*
 * Holds the state of the screen that shares a teacher's content resources with a class, fed by
 * ShareTeacherContentRepoImpl. A load asks the repository for the teacher's resources and for
 * those already shared at the same time, waits for both, and writes one merged list into
 * teacherContentState, with each item flagged as shared or not. When either call fails, it writes
 * an error message instead. The public getTeacherShareResources stores its arguments in the query
 * fields before calling getPullToRefresh, so a later refresh repeats the same request. Sharing
 * goes through teacherContentShareResources, whose outcome lands in shareState.
 */
package com.ixrodor.features.teacherDashboard.classroom.teacherContents.shareContents.presentation

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.ixrodor.api.Result
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.classroom.teacherContents.contentFolders.presentation.TeacherContentState
import com.ixrodor.features.teacherDashboard.classroom.teacherContents.shareContents.data.ShareTeacherContentRepoImpl
import com.ixrodor.features.teacherDashboard.classroom.teacherContents.shareContents.data.pojo.TeacherContentShareResourcesDAO
import com.ixrodor.features.teacherDashboard.classroom.teacherContents.shareContents.data.pojo.TeacherContentShareResourcesPojo
import com.ixrodor.features.teacherDashboard.classroom.teacherContents.shareContents.data.pojo.TeachersContentShareItemPojo
import com.ixrodor.nepal.R
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

@Suppress("PrivatePropertyName", "RedundantSuspendModifier", "FunctionName")
class ShareTeacherContentViewModel : ViewModel() {

    /**
     * Refresh flag for pull-to-refresh, exposed as isRefreshing; getPullToRefresh clears it on
     * every outcome, and within this class only setLoading can set it to true.
     */
    var loading = mutableStateOf(false)
        private set
    fun setLoading(state: Boolean) {
        loading.value = state
    }

    /**
     * Created here rather than passed in, so each ViewModel instance builds its own repository.
     */
    private val repository = ShareTeacherContentRepoImpl()
    /**
     * The JvmName is needed because the property's default getter would also compile to
     * getTeacherContentState(), clashing on the JVM with the function below.
     */
    @get:JvmName("teacherContentStateHolder") // getTeacherContentState() below is the state itself
    var teacherContentState = mutableStateOf(TeacherContentState())
        private set

    /**
     * Each update below goes through getTeacherContentState().copy(...), so fields an update does
     * not name, such as earlier data or isLoading, carry over.
     */
    fun getTeacherContentState() = teacherContentState.value
    fun setTeacherContentState(state: TeacherContentState) {
        teacherContentState.value = state
    }

    var shareState = mutableStateOf(ShareTeacherContentState())
        private set

    /**
     * Query inputs read by getPullToRefresh; they start as null and zeros and hold whatever the
     * last getTeacherShareResources(resourceType, ...) call stored.
     */
    var contentId: String? = null
    var classId: Int? = 0
    var sectionId: Int? = 0
    var subjectId: Int? = 0
    var folderId: Int? = 0

    /**
     * Returns the launched Job; the two repository calls run concurrently inside coroutineScope,
     * so the merge waits only as long as the slower one.
     */
    fun getPullToRefresh() = viewModelScope.launch {
        coroutineScope {
            try {
                val resultDeferred =
                    async { repository.getTeacherShareResources(contentId) }

                // The stored fields go out positionally: classId as classId, sectionId as page,
                // subjectId as size and folderId as offset.
                val alreadySharedDeferred = async {
                    repository.getAlreadyTeacherShareResources(
                        classId = classId,
                        page = sectionId,
                        size = subjectId,
                        offset = folderId
                    )
                }

                val resResponse = resultDeferred.await()
                val updateResponse =
                    alreadySharedDeferred.await()

                // The list is replaced only when both calls succeed; any other pairing, including
                // a Loading result, takes the error branch.
                when {
                    resResponse is Result.Success && updateResponse is Result.Success -> {
                        // isShared is true when the shared list holds an item with the same id.
                        // For resources with ids 1, 2 and 3 and a shared list holding only id 2,
                        // just the second item is flagged. Each item scans the whole shared list,
                        // while name takes displayName and title takes the resource's name.
                        val updatedList =
                            resResponse.data.items.map { item_ ->
                                TeachersContentShareItemPojo(
                                    createdAt = item_.createdAt,
                                    displayName = item_.displayName,
                                    fileExtension = item_.fileExtension,
                                    fileSize = item_.fileSize,
                                    fileSizeInt = item_.fileSizeInt,
                                    id = item_.id,
                                    isShared = updateResponse.data.items.any { it.id == item_.id },
                                    name = item_.displayName,
                                    title = item_.name,
                                    order = item_.order,
                                    othersContent = item_.othersContent,
                                    parentId = item_.parentId,
                                    resourceLocation = item_.resourceLocation,
                                    updatedAt = item_.updatedAt,
                                    uploadType = item_.uploadType,
                                    url = item_.url
                                )
                            }
                        setTeacherContentState(
                            getTeacherContentState().copy(
                                data =
                                    TeacherContentShareResourcesPojo(items = updatedList)
                            )
                        )
                    }

                    else -> {
                        // When both calls fail, the resource call's error message wins.
                        val error = when {
                            resResponse is Result.Error -> resResponse.error.message
                            updateResponse is Result.Error -> updateResponse.error.message
                            else -> ""
                        }
                        setTeacherContentState(getTeacherContentState().copy(error = error))
                    }
                }

                // Reached after either branch, so the refresh indicator stops whether or not the
                // data changed.
                setLoading(false)
            } catch (e: Exception) {
                // Keeps the previous data and records only the exception's message.
                setTeacherContentState(getTeacherContentState().copy(error = e.message))
                setLoading(false)
            }
        }
    }

    /**
     * Same concurrent fetch and merge as getPullToRefresh, but it suspends in the caller's
     * coroutine and takes its inputs as arguments without storing them. It also reports progress
     * through teacherContentState.isLoading instead of the loading flag.
     */
    suspend fun getTeacherShareResources(
        contentId: String?,
        classId: Int,
        sectionId: Int,
        subjectId: Int,
        folderId: Int
    ) {
        coroutineScope {
            try {
                val resultDeferred =
                    async { repository.getTeacherShareResources(contentId) }

                val alreadySharedDeferred = async {
                    repository.getAlreadyTeacherShareResources(
                        classId = classId,
                        page = sectionId,
                        size = subjectId,
                        offset = folderId
                    )
                }

                val resResponse = resultDeferred.await()
                val updateResponse =
                    alreadySharedDeferred.await()

                when {
                    resResponse is Result.Success && updateResponse is Result.Success -> {
                        val updatedList =
                            resResponse.data.items.map { item_ ->
                                TeachersContentShareItemPojo(
                                    createdAt = item_.createdAt,
                                    displayName = item_.displayName,
                                    fileExtension = item_.fileExtension,
                                    fileSize = item_.fileSize,
                                    fileSizeInt = item_.fileSizeInt,
                                    id = item_.id,
                                    isShared = updateResponse.data.items.any { it.id == item_.id },
                                    name = item_.displayName,
                                    title = item_.name,
                                    order = item_.order,
                                    othersContent = item_.othersContent,
                                    parentId = item_.parentId,
                                    resourceLocation = item_.resourceLocation,
                                    updatedAt = item_.updatedAt,
                                    uploadType = item_.uploadType,
                                    url = item_.url
                                )
                            }
                        setTeacherContentState(
                            getTeacherContentState().copy(
                                isLoading = false,
                                data =
                                    TeacherContentShareResourcesPojo(items = updatedList)
                            )
                        )
                    }

                    else -> {
                        // Unlike getPullToRefresh, a failed pairing with no Error result gets the
                        // text "Unknown error".
                        val error = when {
                            resResponse is Result.Error -> resResponse.error.message
                            updateResponse is Result.Error -> updateResponse.error.message
                            else -> "Unknown error"
                        }
                        setTeacherContentState(
                            getTeacherContentState().copy(
                                isLoading = false,
                                error = error
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Clears isLoading here too, so the screen does not stay in a loading state after
                // an exception.
                setTeacherContentState(
                    getTeacherContentState().copy(
                        isLoading = false,
                        error = e.message
                    )
                )
            }
        }
    }

    /**
     * Sends the chosen contents to the repository in a coroutine tied to the ViewModel's lifetime
     * and maps the Result onto shareState.
     */
    fun teacherContentShareResources(
        contents: TeacherContentShareResourcesDAO,
        context: Context?
    ) {
        viewModelScope.launch {
            val response = repository.teacherContentShareResources(contents)
            shareState.value = when (response) {
                is Result.Success -> {
                    // On success the message is the localized confirmation string, looked up
                    // through getStringForLocale on the given context.
                    shareState.value.copy(
                        isLoading = false,
                        message = context.getStringForLocale(R.string.theResourcesWillSoonBeSharedWithTheClasses, null)
                    )
                }

                is Result.Error -> {
                    // Copies the previous state, so an earlier message stays and only isLoading
                    // and the error text change.
                    shareState.value.copy(isLoading = false, error = response.error.message)
                }

                is Result.Loading -> shareState.value.copy(isLoading = true)
                // Result is not sealed; no other outcome exists.
                else -> shareState.value
            }
        }
    }

    /** The screen's names for the share state and the refresh flag. */
    val shareContentState get() = shareState
    val isRefreshing get() = loading

    /**
     * The share screen's load: the teacher's resources of type resourceType, each marked when it
     * is already shared with the class. The stored fields are set first, so pull-to-refresh asks
     * again for the same teacher and class; they go out as the teacherId and classId queries.
     * The shared list is asked for whole, so page is not sent.
     */
    fun getTeacherShareResources(resourceType: String?, teacherId: Int, classId: Int, page: Int) {
        // resourceType is kept as contentId, the single input of the resource query.
        contentId = resourceType
        // teacherId is stored in the classId field and classId in sectionId, which
        // getPullToRefresh passes as the classId and page arguments.
        this.classId = teacherId
        sectionId = classId
        // subjectId and folderId become null, so the size and offset arguments go out as null on
        // this load and on every later refresh.
        subjectId = null
        folderId = null
        // Starts the load without waiting for it; results arrive later in teacherContentState and
        // the loading flag.
        getPullToRefresh()
    }
}
