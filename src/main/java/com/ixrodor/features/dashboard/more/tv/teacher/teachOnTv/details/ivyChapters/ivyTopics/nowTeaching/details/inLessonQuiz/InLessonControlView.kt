/*
 * Shows a full-screen control panel for an in-lesson quiz, with a navigation bar and one tappable
 * card per annotation option. Tapping a card emits the chosen annotation and option ids over the
 * TV socket and reports false through inLessonSubmitted. A socket listener, registered while
 * annotations is non-null, parses the submit response and reports true when the server confirms
 * success. The listener is bound to the annotations value, so it is re-registered when that list
 * changes and removed when the view leaves composition.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.inLessonQuiz

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.ixrodor.R
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.useCase.SocketAnnotationDataDto
import com.ixrodor.features.dashboard.more.tv.tvSocket.TvSocketManager
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvBaseResponse
import com.ixrodor.features.dashboard.more.tv.utlis.compose.BaseCardView
import com.ixrodor.ivy.formatText
import com.ixrodor.ivy.helper.Annotation
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.utils.noRippleClickable
import org.json.JSONObject

@Composable
fun InLessonControlView(
    annotations: List<Annotation?>?,
    inLessonSubmitted: (Boolean) -> Unit,
    onBack: () -> Unit,
) {
    // Socket Listener for Submit Response
    DisposableEffect(annotations) {
        // With null annotations no listener is registered, so a tap cannot be followed by a true
        // callback.
        if (annotations != null) {
            val onSuccess = { inLessonSubmitted(true) }
            // Clears any handler already held under this event name, so only this effect's handler
            // receives responses.
            TvSocketManager.removeListener("inLessonQuizSubmitSelectionTriggerResponse")
            TvSocketManager.addListener("inLessonQuizSubmitSelectionTriggerResponse") { data ->
                val gson = Gson()
                val type = object :
                    TypeToken<TvBaseResponse<SocketAnnotationDataDto>>() {}.type
                // JsonElement and String payloads go straight to Gson. Any other shape is
                // serialized back to JSON first so that Gson can map it onto the typed response.
                val response: TvBaseResponse<SocketAnnotationDataDto>? = when (data) {
                    is JsonElement -> gson.fromJson(data, type)
                    is String -> gson.fromJson(data, type)
                    is List<*> -> gson.fromJson(gson.toJson(data), type)
                    is Map<*, *> -> gson.fromJson(gson.toJson(data), type)
                    else -> gson.fromJson(gson.toJson(data), type)
                }
                // Both conditions must hold: a null response, success false, or any status other
                // than 200 is ignored with no callback.
                if (response?.success == true && response.statusCode == 200) {
                    onSuccess()
                }
            }
        }
        // Runs when annotations changes or the view is disposed, so a stale handler never outlives
        // the list it was created for.
        onDispose {
            TvSocketManager.removeListener("inLessonQuizSubmitSelectionTriggerResponse")
        }
    }
    
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(R.color.ms_brand_actfBackground), shape = RectangleShape),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        )
        {
            // Nav
            NavigationComponent(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.ms_tv_yournamehere),
                leftIcon = R.drawable.ms_arrow_left_icon_png,
                showEndIcon = false,
                titleColor = 2131100726,
                backBtnClicked = { onBack() }
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp,
                    )
            ) {
                BaseCardView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                ) {
                    // Annotation Card
                    val sortedAnnotations = annotations?.filterNotNull()?.sortedWith(compareBy({ it.position?.top }, { it.position?.left }))
                    sortedAnnotations?.forEach { annotation ->
                        val option = annotation.items?.firstOrNull()?.options?.firstOrNull()
                        if (option != null) {
                            BaseCardView(
                                modifier = Modifier
                                    .noRippleClickable({
                                        // The payload carries only the two ids. The server's reply
                                        // is handled by the listener registered above.
                                        val options = JSONObject()
                                        options.put("annotationId", annotation.id)
                                        options.put("optionId", option.id)
                                        TvSocketManager.emit("inLessonQuizSubmitSelectionTrigger", options)
                                        // Fires right after the emit, before any reply arrives.
                                        // Callers therefore first see false on the tap, then true
                                        // only if a successful response comes back.
                                        inLessonSubmitted(false)
                                    })
                                    .fillMaxWidth()
                                    .padding(
                                        top = dimensionResource(id = R.dimen.ms_padding_small),
                                    )
                                    .padding(
                                        horizontal = dimensionResource(id = R.dimen.ms_margin_small),
                                    ),
                            ) {
                                // Content that is missing or null renders as an empty string
                                // rather than failing.
                                val optionText = option.content?.asString ?: ""
                                MstText(
                                    modifier = Modifier.padding(dimensionResource(id = R.dimen.ms_margin_small)),
                                    text = formatText(optionText),
                                    color = R.color.ms_brand_surface,
                                    type = TextType.BASE_TEXT_SEMI_BOLD
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
