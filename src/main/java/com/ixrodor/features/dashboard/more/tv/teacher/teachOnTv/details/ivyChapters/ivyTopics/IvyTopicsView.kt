/*
 * Shows a chapter's topics as a TV list of video cards and, when an active video is picked, tells
 * the TV over the socket which video, class and subject are now playing, then moves to the
 * now-teaching screen. IvyTopicsViewScreen walks chapter.topics, writing a heading per topic and
 * one TvIvyVideosItemView per video, and each card's click hands its VideoPojo back to the screen.
 * One remembered BooleanRef is shared by every card so that only one send runs at a time, and it
 * is cleared half a second after each click's coroutine finishes. Inactive videos are shown
 * dimmed, and tapping them only shows a licence message.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ixrodor.R
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.getContextString
import com.ixrodor.features.dashboard.more.tv.tvSocket.TvSocketManager
import com.ixrodor.features.dashboard.more.tv.utlis.CurrentScreenSize
import com.ixrodor.features.dashboard.more.tv.utlis.compose.AsyncImageLoadView
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvBaseView
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvSpinnerPojo
import com.ixrodor.features.dashboard.more.tv.utlis.compose.BaseCardView
import com.ixrodor.features.dashboard.more.tv.utlis.tvPreference.tvMessage.TvMessage
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.utils.clickableModifier
import com.ixrodor.utils.isNotEmpty
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * The class and subject picked earlier are used only to fill the socket message; a null chapter
 * gives an empty title and no list.
 */
@Composable
fun IvyTopicsViewScreen(
    chapter: ChapterPojo?,
    selectedClass: TvSpinnerPojo?,
    selectedSubject: TvSpinnerPojo?,
    onNavigateBack: () -> Unit,
    onNavigateToNowTeaching: (VideoPojo) -> Unit
) {
    // Computed once and used twice, as the outer padding and again inside the card around the
    // list, so the topics sit inset by both.
    val padding = CurrentScreenSize.percentOfWidth(4f)
    // Blocks further clicks while a video is being sent to the TV
    val isSending = remember { Ref.BooleanRef() }
    // TvBaseView supplies the context used for the licence message and the coroutine scope that
    // each click launches into.
    TvBaseView { context, scope ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Back navigation is passed straight through, and the battery and time row is switched
            // off here.
            NavigationComponent(
                modifier = Modifier.fillMaxWidth(),
                title = chapter?.chapterName,
                tint = R.color.whiteOnTv,
                titleColor = R.color.whiteOnTv,
                showBatteryAndTime = false,
                batteryAndTimeColor = R.color.darkGreyText,
                onBackClick = { onNavigateBack() }
            )

                Column(
                    modifier = Modifier.padding(
                        horizontal = padding,
                        vertical = padding
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    BaseCardView(
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        val topicList = chapter?.topics
                        // With no topics the card is still drawn but stays empty.
                        if (topicList != null) {
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(padding)
                                ,
                            ) {
                                // The index is used only to drop the top gap above the first
                                // heading.
                                itemsIndexed(topicList) { index, pojo ->
                                    Column(
                                        verticalArrangement = Arrangement.spacedBy(12.dp),
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        // Topics that fail either check still take a list slot but
                                        // render as an empty Column, so a topic without videos
                                        // shows neither heading nor cards.
                                        if (isNotEmpty(pojo.topicName) && isNotEmpty(pojo.videos)) {
                                            pojo.topicName?.let { topicName ->
                                                MstText(
                                                    text = topicName.uppercase(),
                                                    textColor = R.color.whiteOnTv,
                                                    textType = TextType.SMALL_TEXT_BOLD,
                                                    modifier = Modifier
                                                        .padding(
                                                            top = if (index == 0) {
                                                                0.dp
                                                            } else {
                                                                32.dp
                                                            }, bottom = 4.dp
                                                        ),
                                                )
                                            }


                                            // The videos are emitted with forEach inside one lazy
                                            // item, so all cards of a topic are composed together
                                            // rather than lazily one by one.
                                            pojo.videos?.forEach { videoPojo ->
                                                TvIvyVideosItemView(
                                                    url = videoPojo.thumbNailUrl.orEmpty(),
                                                    title = videoPojo.videoTitle.orEmpty(),
                                                    subject = videoPojo.subjectName.orEmpty(),
                                                    isActive = videoPojo.isActive == true,
                                                    videoPojo = videoPojo,
                                                    onClick = { model ->
                                                        if (!isSending.element) {
                                                            // The guard is raised before the launch for active
                                                            // videos, so a tap that lands before the coroutine
                                                            // starts is already blocked.
                                                            if (videoPojo.isActive == true) isSending.element = true
                                                            // Both branches fall through to the finally block,
                                                            // so the guard is released even if emitting or
                                                            // navigating throws.
                                                            scope.launch {
                                                                try {
                                                                    // The same isActive value that decided whether to
                                                                    // raise the guard before the launch also decides
                                                                    // here whether to send or to show the licence
                                                                    // message.
                                                                    if (videoPojo.isActive == true) {
                                                                        isSending.element = true
                                                                        val message = JSONObject()
                                                                        message.put("videoId",model.videoId)
                                                                        // Kotlin's toString on a null receiver gives the
                                                                        // text "null", so a missing class or subject sends
                                                                        // that string for the id, while the two name fields
                                                                        // are passed as nullable values.
                                                                        message.put("classId",selectedClass?.id.toString())
                                                                        message.put("subjectId",selectedSubject?.id.toString())
                                                                        message.put("subjectName",selectedSubject?.subjectName)
                                                                        message.put("className",selectedClass?.name)
                                                                        // The event is emitted before navigating, so the TV
                                                                        // is told about the video before the now-teaching
                                                                        // screen opens.
                                                                        TvSocketManager.emit("ongoingVideo", message)

                                                                        onNavigateToNowTeaching(model)
                                                                    } else {
                                                                        // Inactive cards stay clickable only to reach this
                                                                        // message, and for them the guard is never raised,
                                                                        // so each tap shows the message again.
                                                                        TvMessage.showTvMessage(
                                                                            context,
                                                                            getContextString(context, R.string.ngsTeachOnTvNoWIthOutLicence, null)
                                                                        )
                                                                    }
                                                                } finally {
                                                                    // Holds the guard for another 500ms after the work
                                                                    // finishes, so a second press that arrives just
                                                                    // after navigation starts is still ignored.
                                                                    delay(500)
                                                                    isSending.element = false
                                                                }
                                                            }
                                                        }
                                                    }
                                                )
                                            }


                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
}

/**
 * Draws one video as a thumbnail beside its subject and title; the shown strings arrive already
 * defaulted to empty, and videoPojo is passed whole only so it can be returned through onClick.
 */
@Composable
fun TvIvyVideosItemView(
    url: String,
    title: String,
    subject: String,
    isActive: Boolean,
    videoPojo: VideoPojo,
    onClick: (VideoPojo) -> Unit
) {
    // The clip and the border share the same 8dp rounded shape so the corners match the outline,
    // and inactive videos are drawn at half opacity while keeping the click handler, so the screen
    // can still answer them with the licence message.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(8.dp))
            .background(Color.Unspecified, RectangleShape)
            .border(1.dp, Color.Gray, RoundedCornerShape(8.dp))
            .alpha(if (isActive) 1f else 0.5f)
            .clickableModifier(
                disableFocus = true,
                onClick = { onClick(videoPojo) }
            ), contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The thumbnail has a fixed 120 by 74dp size, and the same placeholder drawable is
            // given for both the placeholder and the fallback.
            AsyncImageLoadView(
                modifier = Modifier
                    .height(74.dp)
                    .width(120.dp),
                url = url,
                placeholder = R.drawable.ic_placeholder,
                fallback = R.drawable.ic_placeholder
            )
            // weight(1f) gives the text column all the width left after the fixed thumbnail.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                MstText(
                    text = subject,
                    textColor = R.color.whiteOnTv,
                    textType = TextType.SMALL_TEXT_REGULAR,
                )
                // The title is capped at two lines with an ellipsis so long titles do not grow the
                // card, while the subject above has no line cap.
                MstText(
                    text = title,
                    textColor = R.color.whiteOnTv,
                    textType = TextType.BASE_TEXT_SEMI_BOLD,
                    maxLine = 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(
                        top = 4.dp,
                    )
                )
            }
        }
    }
}
