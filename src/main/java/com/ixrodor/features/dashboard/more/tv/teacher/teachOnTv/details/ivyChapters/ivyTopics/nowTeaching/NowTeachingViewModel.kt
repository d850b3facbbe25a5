/*
 * Drives a TV teaching screen that plays an IVY video and mirrors the TV's playback and quiz state
 * into three Compose state holders: video embed, play control and lesson state. Loading starts
 * either from loadVideoEmbed or from getTvIvyAverageTree, which fetch the embed data and then
 * subscribe to IVY events for its token. startListening attaches a single socket handler for
 * player-control responses and wires annotation, back and dismiss callbacks into the same state.
 * exitNowTeaching detaches the socket handlers, and onCleared releases the global reconnect hook
 * only if this instance still owns it.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.helper.IvyPlayControlPojo
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.useCase.NowTeachingAnnotationUseCase
import com.ixrodor.features.dashboard.more.tv.tvSocket.TvSocketEventManager
import com.ixrodor.features.dashboard.more.tv.tvSocket.TvSocketManager
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvBaseResponse
import com.ixrodor.features.dashboard.subject.ivy.IvyPlayerModel
import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.ivy.listenIvyEvents
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.logDebug
import kotlinx.coroutines.launch

/**
 * ViewModel for the TV Now Teaching screen.
 * Manages video embed, playback control and annotation state.
 */
class NowTeachingViewModel(
	val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Public so the screen can reach it; startListening uses it both to register annotation
     * listeners and to resolve quiz ids to annotations.
     */
    val annotationUseCase = NowTeachingAnnotationUseCase()

    /**
     * Starts with its first flag false and the other six fields null; every later change goes
     * through copy, so fields not named in an update keep their values.
     */
    private val nowTeachingState = mutableStateOf(NowTeachingState(false, null, null, null, null, null, null))
    /**
     * Replaced as a whole on every player-control response and every TV sync callback; readers see
     * the latest snapshot through getPlayControlState.
     */
    private val playControlState = mutableStateOf(IvyPlayControlState(true, null, null))

    fun getPlayControlState() = playControlState.value
    /**
     * This setter is the only writer of videoEmbedState; the fetch coroutine and the IVY event
     * callbacks all go through it.
     */
    fun setVideoEmbedState(value: IvyVideoEmbedState) { videoEmbedState.value = value }

    private val videoEmbedState = mutableStateOf(IvyVideoEmbedState())

    fun getVideoEmbedState() = videoEmbedState.value

    /**
     * Set to true by the annotation use case's back callback; nothing in this class resets it.
     */
    val backPressed = mutableStateOf(false)

    fun getNowTeachingState() = nowTeachingState.value
    fun setNowTeachingState(value: NowTeachingState) { nowTeachingState.value = value }

    /**
     * Assigned in init and used only for the embed-URL request.
     */
    val playerModel: IvyPlayerModel

    /**
     * Holds the exact lambda installed as the reconnect listener, so onCleared can compare by
     * identity.
     */
    private var reconnectHandler: Any? = null

    init {
        val subjectId = savedStateHandle.get<Int>("SUBJECT_ID")
        val classId = savedStateHandle.get<Int>("CLASS_ID")
        val videoId = savedStateHandle.get<String>("VIDEO_ID")
        val ivyAverageTree = savedStateHandle.get<LibraryAverageTreePojo>("IVY_AVERAGE_TREE")

        playerModel = IvyPlayerModel()

        // Restart listening when the socket reconnects
        TvSocketEventManager.reconnectListener = {
            if (it) {
                // Passing true makes a reconnect always resync TV state, even while an in-lesson
                // quiz is showing.
                startListening(true)
            }
        }
        reconnectHandler = TvSocketEventManager.reconnectListener
    }

    override fun onCleared() {
        // The reconnect listener is one global slot; if a newer screen has replaced it, clearing
        // it here would remove that screen's handler.
        if (TvSocketEventManager.reconnectListener === reconnectHandler) {
            // Installs a no-op instead of leaving this cleared instance reachable from the global
            // slot.
            TvSocketEventManager.reconnectListener = { }
        }
        reconnectHandler = null
        super.onCleared()
    }

    /**
     * When IVY event data is already present it reuses it and skips the network; otherwise it
     * fetches the embed and subscribes to events. The listening flag passed on is
     * currentInLessonQuiz == null, so TV state is synced only when no in-lesson quiz is open.
     */
    fun loadVideoEmbed(videoId: String?, classId: String, shouldStartListening: Boolean) {

        if (videoEmbedState.value.ivyEventPojo != null) {
            if (shouldStartListening) {
                logDebug(
                    "${nowTeachingState.value.currentInLessonQuiz == null} -> WOW",
                    "Test123->SOCK2"
                )
                startListening(nowTeachingState.value.currentInLessonQuiz == null)
            }

            setVideoEmbedState(
                videoEmbedState.value.copy(
                    isLoading = false, error = null
                )
            )
        } else {
            // Replaces the whole state, dropping any old embed, events and error before the new
            // fetch.
            setVideoEmbedState(
                IvyVideoEmbedState(
                    isLoading = true
                )
            )
            viewModelScope.launch {

                // A null videoId is sent as an empty string; the filter matches the one the tree
                // loader uses.
                val response = playerModel.getEmbedUrl(videoId.orEmpty(), classId, "SelfAssess")

                // Listening starts before the token check, so socket handlers are attached even
                // when the embed has no usable token.
                if (response is Result.Success) {
                    if (shouldStartListening) {
                        startListening(nowTeachingState.value.currentInLessonQuiz == null)
                        logDebug(
                            "${nowTeachingState.value.currentInLessonQuiz == null} " +
                                    "-> WOW", "Test123->SOCK3"
                        )
                    }
                    val data = response.data
                    val token = data?.embedToken
                    // Only a successful response with a non-empty token subscribes to IVY events;
                    // any other success leaves events null.
                    if (data != null && data.isSuccess == true && token != null && token.isNotEmpty()) {
                        // A child coroutine of viewModelScope, so event listening outlives the
                        // outer launch and both stop when the view model is cleared.
                        viewModelScope.launch {
                            listenIvyEvents(this, token, null, {
                                // Each event replaces the state wholesale, pairing the newest
                                // event with the embed data.
                                setVideoEmbedState(
                                    IvyVideoEmbedState(
                                        ivyEventPojo = it,
                                        ivyVideoEmbedPojo = data,
                                        isLoading = false,
                                        error = null

                                    )
                                )
                            }, {


                                // Keeps the embed data but clears events and exposes the
                                // listener's error.
                                setVideoEmbedState(
                                    IvyVideoEmbedState(
                                        ivyVideoEmbedPojo = data,
                                        ivyEventPojo = null,
                                        isLoading = false, error = it
                                    )
                                )
                            })
                        }
                    } else {

                        // Not loading, no error and no events: the UI gets embed data alone.
                        setVideoEmbedState(
                            IvyVideoEmbedState(
                                ivyVideoEmbedPojo = data,
                                ivyEventPojo = null,
                                isLoading = false, error = null
                            )
                        )
                    }
                } else if (response is Result.Error) {
                    // Keeps the previous embed and event fields and adds only the error message.
                    setVideoEmbedState(videoEmbedState.value.copy(isLoading = false, error = response.error.message))
                } else {
                    // Any other Result variant leaves the screen loading.
                    setVideoEmbedState(videoEmbedState.value.copy(isLoading = true))
                }
            }
        }
    }

    /**
     * Removes the four socket handlers by name; when asked to empty the state, only
     * currentInLessonQuiz is cleared.
     */
    fun exitNowTeaching(shouldEmptyState: Boolean) {
        TvSocketManager.removeListener("playerControlResponse")
        TvSocketManager.removeListener("closeNowTeaching")
        TvSocketManager.removeListener("inLessonTriggerResponse")
        TvSocketManager.removeListener("onBackPressedTriggerResponse")

        if (shouldEmptyState) {
            setNowTeachingState(
                nowTeachingState.value.copy(
                    currentInLessonQuiz = null
                )
            )
        }
    }

    /**
     * Safe to call repeatedly (reconnect, embed load, tree load) because the handler is removed
     * before it is added again. The annotation callbacks set the in-lesson quiz with the flag
     * false, record the end-lesson quiz on dismiss, and rewrite play control from the lesson
     * video's id on video-state changes.
     */
    fun startListening(shouldListen: Boolean) {
        viewModelScope.launch {
            TvSocketManager.removeListener("playerControlResponse")
            TvSocketManager.addListener(
                "playerControlResponse"
            ) {
                val gson = Gson()
                val type = object : TypeToken<TvBaseResponse<IvyPlayControlPojo>>() {}.type
                // Socket payloads can arrive as JSON trees, strings or decoded collections;
                // anything other than a JsonElement or String is serialised back to JSON first, so
                // a Map payload becomes JSON and is then parsed into TvBaseResponse.
                val response: TvBaseResponse<IvyPlayControlPojo>? = when (it) {
                    is JsonElement -> gson.fromJson(it, type)
                    is String -> gson.fromJson(it, type)
                    is List<*> -> gson.fromJson(gson.toJson(it), type)
                    is Map<*, *> -> gson.fromJson(gson.toJson(it), type)
                    else -> gson.fromJson(gson.toJson(it), type)
                }

                // Success needs both success == true and statusCode 200. Otherwise the previous
                // data is kept and the error is the server message; an unparseable payload leaves
                // the error null.
                val result = if (response != null && response.success == true && response.statusCode == 200) {
                    logDebug(response.data, "PLAYER_CONTROL_RESPONSE")
                    playControlState
                        .value
                        .copy(
                            isLoading = false,
                            data = response.data,
                            error = null
                        )
                } else {
                    playControlState
                        .value
                        .copy(
                            isLoading = false,
                            error = response?.message
                        )
                }
                playControlState.value = result
            }
        }

        // Listen for annotation events using NowTeachingAnnotationUseCase
        annotationUseCase.listenForAnnotationsAndBack(
            getAnnotations = { getVideoEmbedState().ivyEventPojo?.annotations },
            scope = viewModelScope,
            onAnnotationsChanged = { annotations, type ->

                setNowTeachingState(
                    nowTeachingState.value.copy(
                        isLoading = false,
                        error = null,
                        currentInLessonQuiz = Triple(annotations, type, false)
                    )
                )
            },
            onBackPressed = { backPressed.value = true },
            onDismiss = {

                setNowTeachingState(
                    nowTeachingState.value.copy(
                        currentEndLessonQuiz = it,
                    )
                )
            },
            syncTvState = shouldListen,
            onAnnotationStateChanged = { quizIds, allAnnotations, timestamp ->
                val annotations = quizIds.mapNotNull {
                    // Ids with no matching annotation are dropped. The quiz type comes from the
                    // first item of the first annotation: "button" in any case gives BUTTON, while
                    // "mcq" or an empty list gives QUIZ. Play control takes its video id from the
                    // first annotation and keeps the previous isPlaying value, false when there
                    // was none. A non-numeric timestamp becomes 0f.
                    annotationUseCase.findAnnotation(it, allAnnotations)
                }

                val quizType = annotations.firstOrNull()?.items?.firstOrNull()
                    ?.type?.uppercase()
                    ?.let { if (it == "BUTTON") NowTeachingAnnotationUseCase.Companion.AnnotationType.BUTTON else NowTeachingAnnotationUseCase.Companion.AnnotationType.QUIZ }
                    ?: NowTeachingAnnotationUseCase.Companion.AnnotationType.QUIZ

                setNowTeachingState(
                    nowTeachingState.value.copy(
                        currentInLessonQuiz = Triple(annotations, quizType, false)
                    )
                )

                playControlState.value = playControlState.value.copy(
                    data = IvyPlayControlPojo(
                        videoId = allAnnotations?.firstOrNull()?.video,
                        isPlaying = playControlState.value.data?.isPlaying == true,
                        currentTime = timestamp?.toFloatOrNull() ?: 0f
                    )
                )
            },
            onVideoStateChanged = { isPlaying, timestamp ->
                playControlState.value = playControlState.value.copy(
                    data = IvyPlayControlPojo(
                        videoId = nowTeachingState.value.videoPojo?.videoId,
                        isPlaying = isPlaying,
                        currentTime = timestamp
                    )
                )
            }
        )
    }

    /** Loads the average tree for the subject and class and plays [videoId] from it. */
    fun getTvIvyAverageTree(subjectId: Int, classId: Int, videoId: String) =
        loadTvIvyAverageTree(viewModelScope, subjectId, classId, this, videoId)
}
