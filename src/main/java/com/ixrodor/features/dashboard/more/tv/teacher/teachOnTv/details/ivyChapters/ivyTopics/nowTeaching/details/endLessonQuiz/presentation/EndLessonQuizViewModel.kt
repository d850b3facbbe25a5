/*
 * Drives the end-of-lesson quiz on a TV over a socket and submits the answers through a repository
 * call. Outgoing triggers are built as JSON objects and emitted through TvSocketManager, but only
 * while it reports a connection. The matching ...Response events are parsed by the listeners that
 * startListening registers, and each one lands in its own MutableStateFlow. The UI reads these
 * through the read-only ...Flow views. Listeners are registered at construction and again whenever
 * TvSocketEventManager reports a reconnect, while answer submission runs in viewModelScope and
 * reports through answerSubmissionState and isLoading.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.EndLessonQuizStartEndState
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.data.EndLessonQuizOptionConfirmation
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.data.EndLessonQuizRepoImpl
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.data.EndLessonQuizSelectionPojo
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.helper.EndLessonQuizControlPojo
import com.ixrodor.features.dashboard.more.tv.tvSocket.TvSocketEventManager
import com.ixrodor.features.dashboard.more.tv.tvSocket.TvSocketManager
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvBaseResponse
import com.ixrodor.ivy.api.ErrorPojo
import com.ixrodor.ivy.api.Result
import com.ixrodor.ivy.helper.IVYEventPojo
import com.ixrodor.ivy.ivyQuiz.helper.IvyAnswerPojo
import com.ixrodor.ivy.utils.isNotNull
import com.ixrodor.ivy.utils.isNotNullOrEmpty
import com.ixrodor.utils.logDebug
import io.realm.kotlin.ext.toRealmList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class EndLessonQuizViewModel : ViewModel(), KoinComponent {
    private val errorMessage = mutableStateOf<String?>(null)
    /**
     * Cleared by handleQuizEvent and by every finished submission; the only place that sets it to
     * true is the fallback branch of the submission result.
     */
    private val isLoading = MutableStateFlow(false)
    val isLoadingFlow = isLoading.asStateFlow()

    /**
     * Holds the last non-null event given to handleQuizEvent; it starts as a default IVYEventPojo,
     * so collectors always receive a value.
     */
    private val quizEvent = MutableStateFlow(IVYEventPojo())
    val quizEventFlow = quizEvent.asStateFlow()

    /**
     * Fed by quizControlTriggerResponse, the TV's reply to sendQuizControlTrigger.
     */
    private val startEndState = MutableStateFlow(EndLessonQuizStartEndState())
    val startEndStateFlow = startEndState.asStateFlow()

    /**
     * Fed by quizOptionSelectionTriggerResponse, the reply to quizOptionSelectionTrigger.
     */
    private val optionSelectionState = MutableStateFlow(EndLessonQuizOptionSelectionState())
    val optionSelectionStateFlow = optionSelectionState.asStateFlow()

    /**
     * Fed by quizOptionConfirmationTriggerResponse, the reply to sendOptionConfirmationTrigger.
     */
    private val optionConfirmationState =
        MutableStateFlow(EndLessonQuizOptionConfirmationState())
    val optionConfirmationStateFlow = optionConfirmationState.asStateFlow()

    /**
     * Fed by quizQuestionSelectionTriggerResponse; its payload is parsed as the same
     * EndLessonQuizSelectionPojo used for option selection.
     */
    private val questionSelectionState = MutableStateFlow(EndLessonQuizQuestionSelectionState())
    val questionSelectionStateFlow = questionSelectionState.asStateFlow()

    /**
     * Written only by submitEndLessonQuizAnswers.
     */
    private val answerSubmissionState = MutableStateFlow(EndLessonQuizAnswerSubmissionState())
    val answerSubmissionStateFlow = answerSubmissionState.asStateFlow()
    /**
     * Starts false, so the check in init always passes on the first run.
     */
    private var isListening = false

    /**
     * Registers the response listeners, then gives TvSocketEventManager a reconnect callback
     * through a single property assignment, which each new instance performs again.
     */
    init {
        if (!isListening) {
            isListening = true
            startListening()
        }
        // Re-register the socket listeners once the connection is restored
        TvSocketEventManager.reconnectListener = { isReconnect ->
            if (isReconnect) {
                isListening = false
                isListening = true
                // Registers all four response listeners again when isReconnect is true; a false
                // value does nothing.
                startListening()
            }
        }
    }

    /**
     * These helpers read no instance state, so callers can emit triggers without holding a view
     * model.
     */
    companion object {
        fun sendQuizControlTrigger(
            token: String?, reportId: String?, quizState: Int?
        ) {
            // Nothing is queued while disconnected: the trigger is dropped and the caller gets no
            // signal.
            if (TvSocketManager.isConnected()) {
                // JSONObject.put with a null value removes the key, so a null token or quizState
                // is left out of the payload rather than sent as JSON null.
                val data = JSONObject()
                data.put("token", token)
                data.put("quizState", quizState)
                // reportId is added only when it is neither null nor empty, so "" is left out as
                // well.
                if (reportId.isNotNullOrEmpty()) {
                    data.put("reportId", reportId)
                }
                // The TV answers on quizControlTriggerResponse, which startListening handles.
                TvSocketManager.emit("quizControlTrigger", data)
            }
        }

        /**
         * Sends one question's answer state to the TV; the reply arrives on
         * quizOptionConfirmationTriggerResponse.
         */
        fun sendOptionConfirmationTrigger(
            questionId: String?, item: String?, option: String?,
            duration: Double?, annotation: String?, isNext: Boolean?, isSubmitted: Boolean?,
        ) {
            // This helper always sends leftApp as false.
            val leftApp = false
            if (TvSocketManager.isConnected()) {
                val data = JSONObject()
                data.put("questionId", questionId)
                data.put("item", item)
                data.put("option", option)
                // duration, annotation and the nullable Boolean flags follow the same null rule,
                // so a null drops that key.
                data.put("duration", duration)
                data.put("leftApp", leftApp)
                data.put("annotation", annotation)
                data.put("isNext", isNext)
                data.put("isSubmitted", isSubmitted)
                TvSocketManager.emit("quizOptionConfirmationTrigger", data)
            }
        }
    }

    /** The quiz leaves the TV without a score: the end trigger goes out with no token and no report id. */
    fun sendQuizControlTrigger() = sendQuizControlTrigger(null, null, 2)

    /**
     * ViewModel calls this when its owner finishes; here it only resets isListening.
     */
    override fun onCleared() {
        isListening = false
    }

    /**
     * Tells the TV which option was chosen for a question; the answer comes back on
     * quizOptionSelectionTriggerResponse. Dropped when not connected, like the other triggers.
     */
    fun quizOptionSelectionTrigger(questionId: String?, optionId: String?) {
        if (TvSocketManager.isConnected()) {
            // A null questionId or optionId leaves that key out of the payload.
            val data = JSONObject()
            data.put("questionId", questionId)
            data.put("optionId", optionId)
            TvSocketManager.emit("quizOptionSelectionTrigger", data)
        }
    }

    /**
     * Publishes a quiz event that was loaded elsewhere; loading ends whether the event was null or
     * not.
     */
    fun handleQuizEvent(event: IVYEventPojo?) {
        if (event.isNotNull()) {
            // Annotations are only logged and are not changed.
            event?.annotations?.forEach {
                it.logDebug("Test123->ANNO")
            }
            quizEvent.value = event!!
        } else {
            // A null event keeps the previous quizEvent value and only records this message.
            errorMessage.value = "Failed to get end lesson quiz"
        }
        isLoading.value = false
    }

    /**
     * KoinComponent lookups on this object go to the application-wide Koin instance held by
     * GlobalContext, which has to be started before any lookup.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    /**
     * Registers four listeners, one per ...Response event. Each parses its payload into a
     * TvBaseResponse of its own data type and replaces one StateFlow with a fresh state that holds
     * either data or an error. It runs from init and on every reconnect, so it can run more than
     * once per instance.
     */
    private fun startListening() {
        viewModelScope.launch {
            TvSocketManager.addListener(
                "quizOptionSelectionTriggerResponse"
            ) {
                // The payload's runtime type picks the Gson path. A JsonElement or a String is
                // parsed directly, and anything else is first serialized to JSON and then read
                // back, so a Map of fields becomes a JSON object that is read as TvBaseResponse.
                val gson = Gson()
                // The anonymous TypeToken subclass keeps the generic argument, so data is built as
                // EndLessonQuizSelectionPojo rather than as a raw map.
                val type = object :
                    TypeToken<TvBaseResponse<EndLessonQuizSelectionPojo>>() {}.type

                val response: TvBaseResponse<EndLessonQuizSelectionPojo>? = when (it) {
                    is JsonElement -> gson.fromJson(it, type)
                    is String -> gson.fromJson(it, type)
                    is List<*> -> gson.fromJson(gson.toJson(it), type)
                    is Map<*, *> -> gson.fromJson(gson.toJson(it), type)
                    else -> gson.fromJson(gson.toJson(it), type)
                }

                // Success needs success == true and a statusCode of exactly 200; success=true with
                // statusCode 201 still goes to the error branch.
                val newState = if (response != null && response.success == true && response.statusCode == 200) {
                    EndLessonQuizOptionSelectionState(
                        data = response.data
                    )
                } else {
                    // The error is the server message when one is present, else this fixed
                    // fallback text.
                    EndLessonQuizOptionSelectionState(
                        error = response?.message ?: "Failed to process quiz response"
                    )
                }
                // The whole state is replaced, so a new error drops earlier data and new data
                // drops an earlier error.
                optionSelectionState.value = newState
            }
            TvSocketManager.addListener("quizOptionConfirmationTriggerResponse") {
                val gson = Gson()
                val type = object :
                    TypeToken<TvBaseResponse<EndLessonQuizOptionConfirmation>>() {}.type

                val response: TvBaseResponse<EndLessonQuizOptionConfirmation>? = when (it) {
                    is JsonElement -> gson.fromJson(it, type)
                    is String -> gson.fromJson(it, type)
                    is List<*> -> gson.fromJson(gson.toJson(it), type)
                    is Map<*, *> -> gson.fromJson(gson.toJson(it), type)
                    else -> gson.fromJson(gson.toJson(it), type)
                }

                val newState = if (response != null && response.success == true && response.statusCode == 200) {
                    EndLessonQuizOptionConfirmationState(
                        data = response.data
                    )
                } else {
                    // A response without a message gives error "" here, with no fallback text as
                    // in option selection.
                    EndLessonQuizOptionConfirmationState(
                        error = response?.message ?: ""
                    )
                }
                optionConfirmationState.value = newState
            }

            TvSocketManager.addListener("quizQuestionSelectionTriggerResponse") {
                val gson = Gson()
                val type = object :
                    TypeToken<TvBaseResponse<EndLessonQuizSelectionPojo>>() {}.type

                val response: TvBaseResponse<EndLessonQuizSelectionPojo>? = when (it) {
                    is JsonElement -> gson.fromJson(it, type)
                    is String -> gson.fromJson(it, type)
                    is List<*> -> gson.fromJson(gson.toJson(it), type)
                    is Map<*, *> -> gson.fromJson(gson.toJson(it), type)
                    else -> gson.fromJson(gson.toJson(it), type)
                }

                // Same success rule as above; a success stores data of the same type as option
                // selection.
                val newState = if (response != null && response.success == true && response.statusCode == 200) {
                    EndLessonQuizQuestionSelectionState(
                        data = response.data
                    )
                } else {
                    EndLessonQuizQuestionSelectionState(
                        error = response?.message ?: ""
                    )
                }
                questionSelectionState.value = newState
            }
            TvSocketManager.addListener("quizControlTriggerResponse") {
                val gson = Gson()
                val type = object :
                    TypeToken<TvBaseResponse<EndLessonQuizControlPojo>>() {}.type

                val response: TvBaseResponse<EndLessonQuizControlPojo>? = when (it) {
                    is JsonElement -> gson.fromJson(it, type)
                    is String -> gson.fromJson(it, type)
                    is List<*> -> gson.fromJson(gson.toJson(it), type)
                    is Map<*, *> -> gson.fromJson(gson.toJson(it), type)
                    else -> gson.fromJson(gson.toJson(it), type)
                }

                // Same success rule; the parsed control data or the message goes into
                // startEndState.
                val newState = if (response != null && response.success == true && response.statusCode == 200) {
                    EndLessonQuizStartEndState(
                        data = response.data
                    )
                } else {
                    EndLessonQuizStartEndState(
                        error = response?.message ?: ""
                    )
                }
                startEndState.value = newState
            }
        }
    }

    /**
     * Submits all answers in one call. The "Bearer " prefix is added here, so callers pass the
     * bare token.
     */
    fun submitEndLessonQuizAnswers(
        token: String,
        answers: List<IvyAnswerPojo>,
    ) {
        viewModelScope.launch {
            try {
                // A new repository instance is built for every submission.
                val repo = EndLessonQuizRepoImpl()
                val result = repo.submitAnswer(
                    "Bearer $token",
                    answers.toRealmList()
                )
                // Success and Error both end loading; any other Result variant is treated as still
                // loading.
                when (result) {
                    is Result.Success -> {
                        isLoading.value = false
                        answerSubmissionState.value =
                            EndLessonQuizAnswerSubmissionState(data = result.data)
                    }

                    is Result.Error -> {
                        // Every error is reported back to the screen, an expired token included
                        isLoading.value = false
                        answerSubmissionState.value =
                            EndLessonQuizAnswerSubmissionState(error = result.error)
                        if (result.error.isNotNull() && result.error.message.isNotNullOrEmpty()) {
                            // Both "token" and "expired" must appear, case-sensitively, in the
                            // message for it to count as an expired token. Any other error is
                            // reported by the lines above.
                            if (result.error.message?.contains("token") == true) {
                                if (result.error.message?.contains("expired") == true) {
                                    isLoading.value = false
                                    answerSubmissionState.value =
                                        EndLessonQuizAnswerSubmissionState(error = result.error)
                                }
                            }
                        }
                    }

                    else -> {
                        isLoading.value = true
                        answerSubmissionState.value = EndLessonQuizAnswerSubmissionState(isLoading = true)
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown by toRealmList or by the repository call become an error state
                // carrying the exception message, which may be null.
                isLoading.value = false
                answerSubmissionState.value =
                    EndLessonQuizAnswerSubmissionState(error = ErrorPojo(message = e.message))
            }
        }
    }
}
