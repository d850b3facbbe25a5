/*
 * Turns in-lesson triggers from the TV socket into annotation callbacks, and opens the screen that
 * shows an annotation. openAnnotation branches on an AnnotationType. Button annotations go through
 * a navigation route. Quiz annotations start an activity with the first annotation as an extra,
 * after storing the events in the shared ivyEventPojo. listenForAnnotationsAndBack re-registers
 * the back-press and in-lesson socket handlers inside a coroutine and resolves each received id
 * with findAnnotation before reporting it. When syncTvState is set, it also installs the
 * TVGlobalState listeners and then asks the TV for its state.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.useCase

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation.EndLessonQuizActivity
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation.ivyEventPojo
import com.ixrodor.features.dashboard.more.tv.tvSocket.TvSocketManager
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvBaseResponse
import com.ixrodor.features.dashboard.more.tv.utlis.TVGlobalState
import com.ixrodor.features.dashboard.more.tv.utlis.TvNavigationUtils
import com.ixrodor.ivy.helper.Annotation
import com.ixrodor.ivy.helper.IVYEventPojo
import io.realm.kotlin.types.RealmList
import kotlinx.coroutines.launch
import java.io.Serializable

class NowTeachingAnnotationUseCase {

    companion object {

        enum class AnnotationType {
            BUTTON,
            QUIZ
        }

        fun openAnnotation(
            context: Context, 
            navController: NavHostController, 
            getDetails: () -> Triple<Any?, Any?, Any?>,
            ivyEvents: IVYEventPojo?,
            videoLink: String?
        ) {
            // Only the first two values of the triple are used: the payload and its kind. If the
            // kind is neither enum value, including null, neither branch runs and nothing opens.
            val (nowPlayingAnnotation, type, _) = getDetails()
            
            when (type) {
                AnnotationType.BUTTON -> {
                    // The whole payload is passed, unchanged, as the "IN_LESSON_QUIZ" argument of
                    // the route.
                    TvNavigationUtils.navigateRoute(
                        navController,
                        "InLessonQuizScreen",
                        Pair("IN_LESSON_QUIZ", nowPlayingAnnotation)
                    )
                }

                AnnotationType.QUIZ -> {
                    @Suppress("UNCHECKED_CAST")
                    val annotationItem = (nowPlayingAnnotation as List<Annotation>).firstOrNull()
                    annotationItem?.let { item ->
                        val intent = Intent(
                            context, EndLessonQuizActivity::class.java
                        )
                        // The events go to the top-level ivyEventPojo instead of an intent extra,
                        // and they are assigned before the activity is started.
                        ivyEventPojo = ivyEvents
                        // If EndLessonQuizActivity is already in the task, the activities above it
                        // are cleared and that instance receives this intent instead of a new one
                        // being created.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        // The cast requires Annotation to be Serializable, or this line throws.
                        intent.putExtra("IN_LESSON_QUIZ", item as Serializable)
                        intent.putExtra("VIDEO", videoLink)
                        context.startActivity(intent)
                    }
                }
            }
        }
    }

    fun findAnnotation(annotationId: String, annotations: RealmList<Annotation>?): Annotation? {
        // Linear search that returns the first annotation whose id matches. It returns null for a
        // null list or an unknown id.
        return annotations?.find { it.id == annotationId }
    }

    fun listenForAnnotationsAndBack(
        getAnnotations: () -> RealmList<Annotation>?,
        scope: CoroutineScope,
        onAnnotationsChanged: (List<Annotation?>, AnnotationType) -> Unit,
        onBackPressed: () -> Unit,
        // Not used by this listener setup.
        onDismiss: (String?) -> Unit,
        syncTvState: Boolean,
        onAnnotationStateChanged: (List<String>, RealmList<Annotation>?, String?) -> Unit,
        onVideoStateChanged: (Boolean, Float) -> Unit,
    ) {

        scope.launch {
            TvSocketManager.apply {
               
                // Both event names are cleared before the new handlers are added, so a repeated
                // call replaces the handlers rather than adding to them.
                removeListener("inLessonTriggerResponse")
                removeListener("onBackPressedTriggerResponse")


                addListener("onBackPressedTriggerResponse") { response ->
                    val gson = Gson()
                    val type = object : TypeToken<TvBaseResponse<Any>>() {}.type
                    // A response may arrive as a JsonElement, as a JSON string, or as another
                    // object, which is first re-serialized to JSON. A null parse result is
                    // ignored.
                    val parsed: TvBaseResponse<Any>? = when (response) {
                        is JsonElement -> gson.fromJson(response, type)
                        is String -> gson.fromJson(response, type)
                        else -> gson.fromJson(gson.toJson(response), type)
                    }
                    parsed?.let {
                        // A false or missing success flag is ignored.
                        if (it.success == true) {
                            onBackPressed()
                        }
                    }
                }

                addListener("inLessonTriggerResponse") { response ->
                    val gson = Gson()
                    val type = object : TypeToken<TvBaseResponse<SocketAnnotationData>>() {}.type
                    val parsed: TvBaseResponse<SocketAnnotationData>? = when (response) {
                        is JsonElement -> gson.fromJson(response, type)
                        is String -> gson.fromJson(response, type)
                        else -> gson.fromJson(gson.toJson(response), type)
                    }

                    parsed?.let {
                        when (it.success) {
                            true -> {
                                // The ids are handled only when success is true and statusCode is
                                // 200.
                                if (it.statusCode == 200) {
                                    val annotationList = mutableListOf<Annotation>()
                                    // Keeps the last found annotation's kind for ids that are not found.
                                    var isAnnotationButton = false

                                    // The callback fires once per id with the same growing list.
                                    // Example: with ids a (button), b (missing) and c (quiz), the
                                    // calls are ([a], BUTTON), ([a], BUTTON) and ([a, c], QUIZ).
                                    // If the first id is missing, the call is an empty list with
                                    // QUIZ.
                                    it.data?.annotationId?.map { annotationId ->

                                        val nowPlayingAnnotation = findAnnotation(annotationId, getAnnotations())

                                        if (nowPlayingAnnotation != null) {

                                            // Only the first item's type decides the kind,
                                            // compared case-insensitively. An annotation with no
                                            // items counts as a quiz.
                                            isAnnotationButton =
                                                nowPlayingAnnotation.items
                                                    .firstOrNull()?.type?.uppercase() == "BUTTON"


                                            annotationList.add(nowPlayingAnnotation)
                                        }

                                        val annotationType =
                                            if (isAnnotationButton)
                                                AnnotationType.BUTTON
                                            else
                                                AnnotationType.QUIZ

                                        onAnnotationsChanged(annotationList, annotationType)
                                    }
                                }
                            }

                            else -> {}
                        }
                    }
                }

                // Assigning these TVGlobalState fields replaces any listeners set before.
                if (syncTvState) {
                    TVGlobalState.dismissListener = {
                        when (it) {
                            is Pair<*, *> -> {
                                // The payload is expected to be a Pair of an id list and a
                                // nullable String. String payloads and all other payloads are
                                // ignored.
                                onAnnotationStateChanged(it.first as List<String>, getAnnotations(), it.second as String?)
                            }

                            is String -> {}
                        }
                    }

                    TVGlobalState.stateListener = { playing, position ->
                        onVideoStateChanged(playing as Boolean, position as Float)
                    }

                    // The state is requested only after both listeners are in place, so a reply
                    // that goes through TVGlobalState reaches these callbacks.
                    emitEmpty("tvStateRequestTrigger")
                }

            }
        }


    }
}
