/*
 * Drives a teacher's ongoing-session TV screen: it loads the subjects, then the classes of the
 * chosen subject, then the IVY average tree or eBook dashboard of the chosen class, and tracks the
 * session being taught. Control runs from init through selectSubject, applyClassResult and
 * selectClass, each step setting the next one's loading state and triggering it. Results are kept
 * in Compose state objects and mirrored into SavedStateHandle so a later instance can reuse them
 * without a network call. TVGlobalState carries the last subject and class across the flow, and
 * nested callable classes wrap the socket listeners and the reconnect callbacks.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomDetailPojo
import com.ixrodor.features.dashboard.more.tv.tvSocket.TvSocketEventManager
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.PreSocketReconnectionPojo
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvBaseResponse
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvNowTeachingPojo
import com.ixrodor.features.dashboard.more.tv.utlis.TVGlobalState
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvSpinnerPojo
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.OngoingSessionTvAverageTree
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.OngoingSessionTvEBookState
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.TeacherNowTeachingSession
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.TeacherOngoingSessionClassState
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.TeacherOngoingSessionSubject
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.TvLibraryUtil
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.data.EbookTvPojo
import com.ixrodor.features.dashboard.more.tv.utlis.tvPreference.TvPreferenceUtil
import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.toIntValue
import kotlinx.coroutines.launch

/**
 * The SavedStateHandle is both read once at construction and written throughout, so the vals below
 * hold the values as they were at creation, while later writes only affect what a future instance
 * reads.
 */
class TeacherOngoingSessionViewModel constructor(
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * SUBJECT_ID and CLASS_ID identify which subject and class the cached IVY tree or eBook
     * dashboard belongs to; selectClass compares against these construction-time values to decide
     * whether the cache can be shown.
     */
    val subjectId: Int? = savedStateHandle["SUBJECT_ID"]
    val classId: Int? = savedStateHandle["CLASS_ID"]
    /**
     * A non-empty restored SUBJECT_LIST makes init skip the subject request entirely.
     */
    val subjectList: List<TvSpinnerPojo>? = savedStateHandle["SUBJECT_LIST"]
    val classList: List<TvSpinnerPojo>? = savedStateHandle["CLASS_LIST"]

    /*
     * Those selected asset dashboard data are stored here so that
     * when user select again and no change it just retrieved from here
     */
    val ivyAverageTree: LibraryAverageTreePojo? = savedStateHandle["IVY_AVERAGE_TREE"]
    /**
     * Neither cache val changes after construction; applyClassResult's removal of these keys does
     * not clear them for this instance.
     */
    val ebookDashboard: EbookTvPojo? = savedStateHandle["EBOOK_TEACHER_DASHBOARD"]

    /**
     * Mutable state
     */
    val nowTeachingState =
        mutableStateOf(TeacherNowTeachingSession())
    /**
     * Each screen section has a private state plus a setter/getter pair; callers update it by
     * copying the current value, so fields not named in the copy keep their previous value.
     */
    private val subjectState = mutableStateOf(
        TeacherOngoingSessionSubject()
    )
    private val classState =
        mutableStateOf(TeacherOngoingSessionClassState())
    private val ivyTreeState =
        mutableStateOf(OngoingSessionTvAverageTree())
    private val ebookState =
        mutableStateOf(OngoingSessionTvEBookState())
    /**
     * Neither flag is read or written elsewhere in this class.
     */
    val isBusy = mutableStateOf(false)

    /**
     * Restored from the last selection so the spinners show it before any request completes.
     */
    val isSelecting = mutableStateOf(false)
    val currentSubjectState =
        mutableStateOf<TvSpinnerPojo?>(savedStateHandle["CURRENT_SELECTED_SUBJECT"])
    val currentClassState =
        mutableStateOf<TvSpinnerPojo?>(savedStateHandle["CURRENT_SELECTED_CLASS"])


    /**
     * The subject list is shown as loading first, so the UI shows a spinner until either the
     * restored list or the request result replaces it.
     */
    init {
        // Subject list init
        setSubjectState(
            getSubjectState().copy(
                isLoading = true
            )
        )

        // Check if the subject list is empty or not
        if (subjectList.isNotEmpty()) {
            // When the list comes from saved state no subject is selected here; the selection is
            // carried by currentSubjectState instead.
            setSubjectState(
                getSubjectState().copy(
                    isLoading = false,
                    data = subjectList
                )
            )
        } else {
            // TvLibraryUtil.getSubjects is handed viewModelScope and reports back through the
            // three callbacks below, each of which replaces the subject state through a copy.
            viewModelScope.launch {
                TvLibraryUtil.getSubjects(
                    viewModelScope,
                    onSuccess =
                    { items ->
                        /*
                         * Filter any asset type that is not IVY or Ebook
                         */
                        val filteredItems = items.filter {
                            // Comparison ignores case: an assetType of "ebook" or "Ivy" is kept,
                            // while a null assetType becomes null and is filtered out.
                            listOf(
                                "IVY".uppercase(),
                                "EBOOK".uppercase()
                            ).contains(
                                it.assetType?.uppercase()
                            )
                        }.map {
                            // Only these five fields are carried over; the class-related fields of
                            // TvSpinnerPojo stay at their defaults.
                            TvSpinnerPojo(
                                id = it.subjectId,
                                name = it.subjectName,
                                imageUrl = it.photoUrl,
                                hasSchoolProvided = it.hasSchoolProvided,
                                assetType = it.assetType
                            )
                        }

                        setSubjectState(
                            getSubjectState().copy(
                                isLoading = false,
                                data = filteredItems
                            )
                        )
                        /*
                         * Select the last used subject if it is in the list,
                         * otherwise select the first one
                         */
                        val lastState = filteredItems.find {
                            // TVGlobalState.lastState is set by selectSubject, so a subject used
                            // earlier in the process is reselected; e.g. lastState 4 with filtered
                            // ids [2, 4] selects id 4.
                            it.id == TVGlobalState.lastState
                        }

                        if (lastState != null) {
                            // This branch runs only when a match was found, so the inner lookup
                            // finds the same item and the fallback to the first element is not
                            // reached.
                            val lastSubjectId = TVGlobalState.lastState
                            if (lastSubjectId != null) {
                                filteredItems.find {
                                    it.id == lastSubjectId
                                }.let {
                                    selectSubject(
                                        it ?: filteredItems[0]
                                    )
                                }
                            }
                        } else {
                            // An empty filtered list selects no subject.
                            filteredItems.firstOrNull()?.let { selectSubject(it) }
                        }
                        savedStateHandle["SUBJECT_LIST"] = filteredItems
                    },
                    onError = {
                        setSubjectState(
                            getSubjectState().copy(
                                isLoading = false,
                                error = it?.message
                            )
                        )
                    },
                    onLoading = {
                        setSubjectState(
                            getSubjectState().copy(
                                isLoading = true
                            )
                        )
                    }
                )
            }
        }
    }

    /**
     * Each setter replaces the whole state object, so a partial update must start from the
     * getter's current value.
     */
    fun setClassState(state: TeacherOngoingSessionClassState) {
        classState.value = state
    }

    fun setSubjectState(state: TeacherOngoingSessionSubject) {
        subjectState.value = state
    }

    fun setEbookState(state: OngoingSessionTvEBookState) {
        ebookState.value = state
    }

    fun setIvyTreeState(state: OngoingSessionTvAverageTree) {
        ivyTreeState.value = state
    }

    fun getClassState() = classState.value

    fun getSubjectState() = subjectState.value

    fun getEbookState() = ebookState.value

    fun getIvyTreeState() = ivyTreeState.value

    /**
     * Select Subject
     * For restoring where device last used
     *
     * To default use
     * previousClassId -> Pass {null}
     * previousClasses -> Pass {null}
     *
     */
    fun selectSubject(
        subjectPojo: TvSpinnerPojo,
        previousClassId: Int? = null,
        previousClasses: List<TvSpinnerPojo>? = null
    ) {
        // Records the subject for reselection in init and records the class for applyClassResult,
        // which prefers this previous class over everything else.
        TVGlobalState.lastState = subjectPojo.subjectId?.toIntValue()
        TVGlobalState.previousState = previousClassId
        // The class state is recreated rather than copied, dropping the old subject's classes and
        // error while the new ones load.
        setClassState(
            TeacherOngoingSessionClassState(
                isLoading = true
            )
        )

        currentSubjectState.value = subjectPojo
        // Stored so that a new instance restores the spinner to this subject through
        // currentSubjectState.
        savedStateHandle["CURRENT_SELECTED_SUBJECT"] = subjectPojo

        // The saved CLASS_LIST is reused only when the caller passes previousClasses and the saved
        // list is non-empty. The contents of previousClasses are not read here. The subject check
        // holds only when subjectPojo.id equals the saved SUBJECT_ID.
        val currentPreviousClasses = if (previousClasses != null) {
            classList
        } else null
        // This shortcut only fills the class list; no class is selected and the IVY or eBook state
        // is left as it was.
        if (currentPreviousClasses.isNotEmpty() && subjectPojo.id == subjectId) {
            setClassState(
                getClassState().copy(
                    isLoading = false,
                    data = currentPreviousClasses
                )
            )
        } else {
            // With no previous class and no previous list, classes are fetched with the subject's
            // id (0 when null) as the request's classId; otherwise the given list and id are
            // applied directly without a request.
            viewModelScope.launch {
                if (previousClasses == null && previousClassId == null) {
                    TvLibraryUtil.getClassDetails(
                        this,
                        classId = subjectPojo.id ?: 0,
                        onSuccess = {
                            applyClassResult(
                                subjectPojo = subjectPojo,
                                classroom = it
                            )
                        },
                        onError = {
                            setClassState(
                                getClassState().copy(
                                    isLoading = false,
                                    error = it?.message
                                )
                            )
                        },
                        onLoading = {
                            setClassState(
                                getClassState().copy(
                                    isLoading = true
                                )
                            )
                        }
                    )
                } else {
                    // previousClasses may be null here when only previousClassId was given, in
                    // which case applyClassResult gets no classes from either argument and shows
                    // an empty list.
                    applyClassResult(
                        subjectPojo = subjectPojo,
                        classList = previousClasses,
                        previousClassId = previousClassId
                    )
                }
            }
        }
    }

    /**
     * Shows the classes of a subject and selects the previous class or the first one
     */
    private fun applyClassResult(
        classroom: List<ClassroomDetailPojo>? = null,
        subjectPojo: TvSpinnerPojo,
        classList: List<TvSpinnerPojo>? = null,
        previousClassId: Int? = null
    ) {
        // Raw classroom results are mapped into spinner items, with assetName used as both name
        // and description of the attached asset.
        val mappedClasses = classroom?.map {
            TvSpinnerPojo(
                id = it.classId,
                name = it.className,
                imageUrl = it.photoUrl,
                assetId = it.assetId,
                assetName = it.assetName,
                description = it.assetName
            )
        }
        // A caller-provided list wins over the mapped request result.
        val classes = classList ?: mappedClasses
        setClassState(
            getClassState().copy(
                isLoading = false,
                data = classes
            )
        )
        // Precedence is the global previous class, then the argument, then the first class; e.g.
        // previousState null, previousClassId 7 and classes [5, 7] selects 7, and with both null
        // it selects 5. Via selectSubject, previousState has just been set to previousClassId, so
        // the first two agree.
        val selectedClassId = TVGlobalState.previousState
            ?: previousClassId
            ?: classes?.firstOrNull()?.id
        // An empty or null class list gives no id and selects nothing; an id not present in the
        // list still calls selectClass with a null class, which then requests data for class 0.
        if (selectedClassId != null) {
            selectClass(
                subjectPojo.id ?: 0,
                subjectPojo.assetType ?: "",
                classes?.find { it.id == selectedClassId }
            )
        }
        // The saved SUBJECT_ID must be compared before it is overwritten below; when the subject
        // changed, the cached IVY tree and eBook dashboard belong to another subject and are
        // dropped from saved state.
        savedStateHandle["CLASS_LIST"] = classes
        if (savedStateHandle.get<Int>("SUBJECT_ID") != subjectPojo.id) {
            savedStateHandle.remove<LibraryAverageTreePojo>("IVY_AVERAGE_TREE")
            savedStateHandle.remove<EbookTvPojo>("EBOOK_TEACHER_DASHBOARD")
        }
        // Written after the comparison so the next call compares against this subject.
        savedStateHandle["SUBJECT_ID"] = subjectPojo.id
    }

    /**
     * Select Class and update the IVY or eBook state according to the asset type of the subject
     */
    fun selectClass(
        selectedSubjectId: Int,
        assetType: String,
        spinnerPojo: TvSpinnerPojo?
    ) {
        // The current class is published and saved before any data request, so the spinner
        // reflects the choice even if the request fails.
        currentClassState.value = spinnerPojo
        savedStateHandle["CURRENT_SELECTED_CLASS"] = spinnerPojo

        // The asset type picks which dashboard is loaded; the comparison upper-cases it, so "ivy"
        // matches too.
        if (assetType.uppercase() == "IVY") {
            setIvyTreeState(
                OngoingSessionTvAverageTree(
                    isLoading = true
                )
            )


            // A missing class is requested and cached as class 0.
            val selectedClassId = spinnerPojo?.id ?: 0

            // Check if the chosen subject and class are the same as the cached ones
            val shouldStay = ivyAverageTree.isNotEmpty() &&
                    subjectId == selectedSubjectId &&
                    classId == selectedClassId

            // Local helper capturing the selected ids; on success it caches the tree with the
            // subject and class it belongs to, so a new instance can satisfy shouldStay.
            fun launchApi() {
                viewModelScope.launch {
                    TvLibraryUtil.getTvIvyAverageTree(
                        this,
                        subjectId = selectedSubjectId.toString(),
                        classId = selectedClassId.toString(),
                        filter = null,
                        onSuccess = {
                            setIvyTreeState(
                                getIvyTreeState().copy(
                                    isLoading = false,
                                    data = it
                                )
                            )
                            savedStateHandle["IVY_AVERAGE_TREE"] = it
                            savedStateHandle["SUBJECT_ID"] = selectedSubjectId
                            savedStateHandle["CLASS_ID"] = selectedClassId
                        },
                        onError = {
                            setIvyTreeState(
                                getIvyTreeState().copy(
                                    isLoading = false,
                                    error = it?.message
                                )
                            )
                        },
                        onLoading = {
                            setIvyTreeState(
                                getIvyTreeState().copy(
                                    isLoading = true
                                )
                            )
                        }
                    )
                }
            }

            // The cache is reused only when all three match the construction-time values; e.g.
            // saved SUBJECT_ID 3 and CLASS_ID 5 with a stored tree, choosing subject 3 and class 5
            // shows the cache, while class 6 triggers a request.
            if (shouldStay) {
                // previous cached so i used the same one which are successfully got
                setIvyTreeState(
                    getIvyTreeState().copy(
                        isLoading = false,
                        data = ivyAverageTree
                    )
                )
            } else {
                launchApi()
            }
        } else if (assetType.uppercase() == "EBOOK") {
            // Check if the chosen subject and class are the same as the cached ones
            val ebookClassId = spinnerPojo?.id ?: 0
            // The eBook state is recreated with loading set, so a previous class's dashboard and
            // error are cleared before the cache check or request.
            setEbookState(
                OngoingSessionTvEBookState(
                    isLoading = true
                )
            )
            // Same rule as the IVY branch, checked against the cached eBook dashboard instead.
            val shouldStay = ebookDashboard.isNotEmpty() &&
                    subjectId == selectedSubjectId &&
                    classId == ebookClassId

            // On success the dashboard and the subject and class ids are saved together so they
            // stay consistent for the next cache check.
            fun launchApi() {
                viewModelScope.launch {
                    TvLibraryUtil.getTvEbook(
                        this,
                        classId = ebookClassId,
                        subjectId = selectedSubjectId,
                        onSuccess = {
                            setEbookState(
                                getEbookState().copy(
                                    isLoading = false,
                                    data = it
                                )
                            )
                            savedStateHandle["EBOOK_TEACHER_DASHBOARD"] = it
                            savedStateHandle["SUBJECT_ID"] = selectedSubjectId
                            savedStateHandle["CLASS_ID"] = ebookClassId
                        },
                        onError = {
                            setEbookState(
                                getEbookState().copy(
                                    isLoading = false,
                                    error = it?.message
                                )
                            )
                        },
                        onLoading = {
                            setEbookState(
                                getEbookState().copy(
                                    isLoading = true
                                )
                            )
                        }
                    )
                }
            }

            // Shows the cached dashboard without a network call.
            if (shouldStay) {
                setEbookState(
                    getEbookState().copy(
                        isLoading = false,
                        data = ebookDashboard
                    )
                )
            } else {
                launchApi()
            }
        } else {
            // Any other asset type only clears the loading flags; whatever tree or dashboard data
            // was already in state stays in place.
            setIvyTreeState(
                getIvyTreeState().copy(
                    isLoading = false
                )
            )
            setEbookState(
                getEbookState().copy(
                    isLoading = false
                )
            )
        }
    }

    /**
     * The screen's start: restores the subject and class handed back through the back stack, then
     * listens for the session being taught (see [ScreenStartEffect]).
     */
    suspend fun observeNavigation(navHostController: NavHostController, fragmentNavController: NavController) {
        // coroutineScope suspends until every coroutine ScreenStartEffect starts in the passed
        // scope completes or the caller is cancelled, which ties those jobs to the caller's
        // lifetime.
        kotlinx.coroutines.coroutineScope {
            ScreenStartEffect(navHostController, this@TeacherOngoingSessionViewModel, fragmentNavController)(this)
        }
    }

    /** Starts listening for the session being taught (see [NowTeachingObserver]). */
    fun getNowTeaching(fragmentNavController: NavController) {
        // Registers a listener each time it is called.
        NowTeachingObserver(fragmentNavController, this)()
    }

    /**
     * Writes socket results straight into the view model's nowTeachingState, copying the current
     * value each time.
     */
    internal class NowTeachingObserver constructor(
        private val navController: NavController,
        private val viewModel: TeacherOngoingSessionViewModel
    ) {
        operator fun invoke() {
            // On error the session is cleared and the error field is also set to null, so a
            // failure looks to the UI like no session rather than an error.
            TvSocketEventManager.nowTeachingStateListener(
                navController = navController,
                onError = {
                    viewModel.nowTeachingState.value =
                        viewModel.nowTeachingState.value.copy(
                            isLoading = false,
                            nowTeachingPojo = null,
                            error = null
                        )
                },
                onSuccess = {
                    viewModel.nowTeachingState.value =
                        viewModel.nowTeachingState.value.copy(
                            isLoading = false,
                            nowTeachingPojo = it
                        )
                }
            )
        }
    }

    /**
     * A no-op callback for string messages, used where a reconnect event needs no handling.
     */
    internal class ReconnectSocketIgnore : (String) -> Unit {
        override fun invoke(p1: String) {
            // no need to handle it
        }
    }

    /**
     * A reconnect callback that reinitialises the ongoing-session socket unless constructed with
     * shouldReconnect false.
     */
    internal class ReconnectSocketAction constructor(
        private val context: Context,
        private val navController: NavController,
        private val shouldReconnect: Boolean = true
    ) : () -> Unit {
        override fun invoke() {
            if (shouldReconnect) {
                TvSocketEventManager.initOngoingSession(
                    context, navController
                )
            }
        }
    }

    /**
     * Handles the server's answer to a reconnect: it persists the room and alternate device
     * details and updates the session being taught, each only when its argument passes isNotEmpty.
     */
    internal class ReconnectSocketHandler constructor(
        private val context: Context,
        private val viewModel: TeacherOngoingSessionViewModel
    ) : (TvBaseResponse<PreSocketReconnectionPojo>?, TvNowTeachingPojo?) -> Unit {
        override fun invoke(
            data: TvBaseResponse<PreSocketReconnectionPojo>?,
            nowTeaching: TvNowTeachingPojo?
        ) {
            if (data.isNotEmpty()) {
                TvPreferenceUtil.saveTvConnection(
                    context,
                    data?.data?.roomId,
                    data?.data?.alternateDeviceId,
                    data?.data?.alternateDeviceName
                )
            }
            if (nowTeaching.isNotEmpty()) {
                // Only nowTeachingPojo is replaced; isLoading and error keep their current values.
                viewModel.nowTeachingState.value = viewModel.nowTeachingState.value.copy(
                    nowTeachingPojo = nowTeaching
                )
            }
        }
    }

    /** Retry: asks the server about the stored TV connection and restores it. */
    fun reconnectSocket(context: Context, navController: NavController) {
        // Delegates the whole reconnect to TvSocketEventManager with the caller's context and
        // navigation controller.
        TvSocketEventManager.reconnectToTvSocket(context, navController)
    }
}
