/*
 * Renders one chat message as a rounded card bubble with the sender name, the text or link
 * content, any attached files and a status line, plus a popup that offers deletion.
 * SimpleMessageView keeps two pieces of remembered state: whether the delete popup is shown, and
 * the card colour, which is recomputed from that flag on every composition. A long press on the
 * message sets the flag, which tints the card and composes DeleteView below the bubble. DeleteView
 * reports a tap or a dismissal through callbacks, and SimpleMessageView clears the flag before it
 * forwards a deletion to its caller.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.annotation.ColorRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import com.ixrodor.chatroom.feature.chatroom.conversation.components.LinkText
import com.ixrodor.chatroom.feature.chatroom.conversation.components.LinkTextData
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.AccessSignature
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.File
import com.ixrodor.chatroom.utils.appendSignedQuery
import com.ixrodor.chatroom.utils.isHttpUrl
import com.ixrodor.chatroom.utils.isImageUrl
import com.ixrodor.chatroom.utils.isPresent
import com.ixrodor.chatroom.utils.noRippleClickable
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.nepal.R

/**
 * Shows a single "Delete" action in a popup and keeps no state, so whether it is visible depends
 * only on whether the caller composes it. A tap on the card goes to onMessageDeleted, and a back
 * press or an outside tap goes to onDismissRequest.
 */
@Composable
fun DeleteView(
    isSent: Boolean?,
    onDismissRequest: () -> Unit,
    onMessageDeleted: () -> Unit
) {
    Box(
        modifier = Modifier.wrapContentSize()
    ) {
        // focusable = true lets the popup receive key input, which is what allows
        // dismissOnBackPress to close it through onDismissRequest.
        Popup(
            onDismissRequest = onDismissRequest,
            properties = PopupProperties(focusable = true, dismissOnBackPress = true)
        ) {

            // A null isSent is treated like false, so the action aligns to the start unless the
            // message is known to be sent.
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = if (isSent == true) Arrangement.End else Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The whole card, padding included, is the tap target, not just the text inside
                // it.
                Card(
                    modifier = Modifier.noRippleClickable { onMessageDeleted() },
                    shape = RoundedCornerShape(12.dp),
                    backgroundColor = colorResource(id = R.color.dark)
                ) {
                    Column(
                        modifier = Modifier.padding(12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        MstText(
                            text = "Delete",
                            color = R.color.white,
                            textType = TextType.BASE_TEXT_REGULAR
                        )

                    }
                }
            }
        }
    }
}

/**
 * The corner, background colour, elevation and text colour parameters are nullable but
 * force-unwrapped below, so passing null for any of them throws during composition. borderStroke
 * alone may be null, which gives no border. The defaults can call colorResource because a
 * composable's default arguments are evaluated inside composition.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SimpleMessageView(
    cornerTopStart: Dp? = 0.dp,
    cornerTopEnd: Dp? = 0.dp,
    cornerBottomStart: Dp? = 0.dp,
    cornerBottomEnd: Dp? = 0.dp,
    backgroundColor: Color? = colorResource(id = R.color.white),
    borderStroke: BorderStroke? = BorderStroke(
        1.dp,
        colorResource(id = R.color.whiteAlt)
    ),
    elevation: Dp? = 0.dp,
    chatMessageBy: String,
    @ColorRes textColorRes: Int? = R.color.primary,
    files: List<File>? = null,
    isSent: Boolean? = false,
    sentStatus: String? = "Delivered",
    accessSignature: AccessSignature? = null,
    modifier: Modifier,
    isBlocked: Boolean,
    isDeletable: Boolean,
    chatMessageContent: String,
    showSenderName : Boolean,
    chatSentDate: String,
    openWebView: (String, Boolean) -> Unit,
    onMessageDeleted: () -> Unit
) {
    // Captured during composition because the long-press lambda runs outside composition and
    // cannot read the CompositionLocal itself.
    val feedback = LocalHapticFeedback.current

    // The remembered initial value matters only until the check below overwrites it on each
    // composition, so a changed backgroundColor argument still reaches the card.
    val cardColor = remember { mutableStateOf(backgroundColor) }

    val deleteMenuVisible = remember { mutableStateOf(false) }

    // While the delete popup is open, the card is painted with rippleOutlineButton. Closing the
    // popup by dismissing it or by deleting restores backgroundColor on the next recomposition.
    if (deleteMenuVisible.value) {
        cardColor.value = colorResource(id = R.color.rippleOutlineButton)
    } else {
        cardColor.value = backgroundColor
    }


    Box(
        modifier = modifier
            .fillMaxWidth(), contentAlignment = Alignment.TopStart
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // combinedClickable with indication = null shows no press ripple, and the empty
            // onClick means a plain tap does nothing, so only a long press acts.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .combinedClickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onLongClick = {
                            if(showSenderName || isSent == true){
                                deleteMenuVisible.value = true
                                feedback.performHapticFeedback(HapticFeedbackType.LongPress)
                            }
                        },
                        onClick = {}
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The outer row spans the full width so the inner row can be pushed to the end for
                // sent messages and to the start otherwise.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = if (isSent == true) Arrangement.End else Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The inner row caps the bubble at 80% of the available width, and
                    // wrapContentSize on the card lets short messages take less.
                    Row(
                        modifier = Modifier.fillMaxWidth(0.8f),
                        horizontalArrangement = if (isSent == true) Arrangement.End else Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Card(
                            modifier = Modifier.wrapContentSize(),
                            shape = RoundedCornerShape(
                                topStart = cornerTopStart!!,
                                topEnd = cornerTopEnd!!,
                                bottomEnd = cornerBottomEnd!!,
                                bottomStart = cornerBottomStart!!
                            ),
                            backgroundColor = cardColor.value!!,
                            border = borderStroke,
                            elevation = elevation!!
                        ) {

                            Column(
                                modifier = Modifier.padding(
                                    dimensionResource(id = R.dimen.padding105)
                                ),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // textColorRes colours only the sender name; the message text
                                    // below uses MstText without a colour argument.
                                    MstText(
                                        text = chatMessageBy,
                                        color = textColorRes!!,
                                        textType = TextType.SMALL_TEXT_SEMI_BOLD
                                    )

                                    // When isDeletable is true, the ic_friend_block drawable
                                    // appears after the sender name at padding2 size, passed with
                                    // null as the first argument and the drawable resource given
                                    // separately.
                                    if (isDeletable) {
                                        mstAsyncImage(
                                            null,
                                            drawableRes = R.drawable.ic_friend_block,
                                            size = dimensionResource(id = R.dimen.padding2),
                                            modifier = Modifier.size(dimensionResource(id = R.dimen.padding2))
                                        )
                                    }

                                }

                                // Only blocked messages get link detection; for all others the
                                // content is always shown as plain text.
                                if (isBlocked) {
                                    // Drop the first and last characters; fall back to the raw content
                                    val urlMessage = try {
                                        // For example, "xabcx" becomes "abc" and "ab" becomes the
                                        // empty string. One-character or empty content makes
                                        // substring throw, because the start is greater than the
                                        // end, so the catch returns the content unchanged.
                                        chatMessageContent.substring(
                                            1,
                                            chatMessageContent.length - 1
                                        )
                                    } catch (e: Exception) {
                                        chatMessageContent
                                    }

                                    // If the stripped text passes isHttpUrl, it is shown as a
                                    // tappable link. Otherwise the original, unstripped content is
                                    // displayed, not the stripped one.
                                    if (isHttpUrl(urlMessage)) {
                                        LinkText(
                                            modifier = Modifier.padding(
                                                bottom = 8.dp
                                            ),
                                            linkTextData = listOf(
                                                LinkTextData(
                                                    text = urlMessage,
                                                    annotation = urlMessage,
                                                    tag = urlMessage
                                                ) {
                                                    // The link's text, annotation and tag are all the
                                                    // stripped string, so the value handed to
                                                    // openWebView, with false as its second argument, is
                                                    // exactly what is shown.
                                                    openWebView(urlMessage, false)
                                                }
                                            )
                                        )
                                    } else {
                                        MstText(
                                            text = chatMessageContent,
                                            textType = TextType.BASE_TEXT_REGULAR
                                        )
                                    }
                                } else {
                                    MstText(
                                        text = chatMessageContent,
                                        textType = TextType.BASE_TEXT_REGULAR
                                    )
                                }

                                // The explicit null check lets Kotlin smart-cast files to a
                                // non-null list for the loop.
                                if (files.isPresent() && files != null) {
                                    for (file in files) {

                                        // A file without a url yields a null url. Otherwise the
                                        // url goes through appendSignedQuery with the three
                                        // signature fields, each of which is null when
                                        // accessSignature is null.
                                        val url = file.url?.let {
                                            appendSignedQuery(
                                                it,
                                                accessSignature?.keyPairId,
                                                accessSignature?.signature,
                                                accessSignature?.policy
                                            )
                                        }

                                        // The image test runs on the raw url before the signature
                                        // query is appended, while the image view and its click
                                        // handler receive the signed url.
                                        if (file.url?.isImageUrl() == true) {
                                            // Image attachments are drawn at a fixed 96 by 168
                                            // size whatever their real dimensions.
                                            ConversationImageView(
                                                url = url ?: "",
                                                width = 96f,
                                                height = 168f
                                            ) {
                                                openWebView(url.toString(), true)
                                            }
                                        } else LinkText(
                                            modifier = Modifier.padding(
                                                bottom = 8.dp
                                            ),
                                            linkTextData = listOf(
                                                LinkTextData(
                                                    text = file.url.toString(),
                                                    annotation = url,
                                                    tag = file.url.toString()
                                                ) {
                                                    // For non-image files the visible text and tag are
                                                    // the unsigned url, while the annotation and the
                                                    // opened address are the signed one. Both file
                                                    // branches pass true to openWebView, unlike the
                                                    // blocked-message link.
                                                    openWebView(url.toString(), true)
                                                }
                                            )
                                        )
                                    }
                                }

                            }
                        }

                    }
                }

                // Composed below the bubble only while the flag is set. It is aligned to the end
                // for sent messages and centred otherwise.
                if (deleteMenuVisible.value) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = if (isSent == true) Alignment.End else Alignment.CenterHorizontally
                    ) {
                        // Both callbacks clear the flag. On deletion the flag is cleared before
                        // the caller's onMessageDeleted runs, so the popup closes even if the
                        // caller keeps the message.
                        DeleteView(
                            isSent = isSent,
                            onDismissRequest = {
                                deleteMenuVisible.value = false
                            },
                            onMessageDeleted = {
                                deleteMenuVisible.value = false
                                onMessageDeleted()
                            }
                        )
                    }
                }


                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = if (isSent == true) Arrangement.End else Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The comparison ignores case, so "SENT" or "Sent" shows "Sending...", while
                    // "Delivered" (the default) or null shows chatSentDate.
                    val statusText = if (sentStatus?.lowercase() == "sent") {
                        "Sending..."
                    } else {
                        chatSentDate
                    }

                    MstText(
                        modifier = Modifier.padding(
                            top = 4.dp
                        ),
                        text = statusText,
                        color = R.color.grayDarkAlt,
                        textType = TextType.SMALL_TEXT_REGULAR
                    )
                }

            }
        }
    }
}
