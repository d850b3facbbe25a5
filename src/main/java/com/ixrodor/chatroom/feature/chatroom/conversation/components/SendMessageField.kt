/*
 * Builds the chat input bar: an optional attachment button, a text field and a send button placed
 * in a ConstraintLayout. The connection state and the lite-user flag start from SocketManager and
 * ChatConstants when first composed. RxBus events then update both, and the layout reads them on
 * recomposition. Taps reach the caller through itemClick as a code plus text, and focus changes
 * through isFocused. ModeView and the two icon lambdas stand alone and are not used by
 * SendMessageField.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.nepal.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.mstcompose.components.TextType
import unnamed.RxBus
import unnamed.SocketEvent

/**
 * Grey attachment icon with no content description, held as a composable value so it can be passed
 * wherever a slot lambda is expected.
 */
val attachmentIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_chat_attachment),
        contentDescription = null,
        tint = colorResource(R.color.grayestAlt)
    )
}

/**
 * Label showing the send-a-message string in the same grey as the attachment icon.
 */
val sendMessageTextLambda: @Composable () -> Unit = {
    MstText(
        text = stringResource(R.string.sendAMessage),
        color = R.color.grayestAlt
    )
}

/**
 * Shows two silver labels in a row; the second is semi-bold and gets a leading space, so firstText
 * "Mode" and secondText "Live" read as "Mode Live".
 */
@Composable
fun ModeView(modifier: Modifier, firstText: String, secondText: String) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        MstText(text = firstText, color = R.color.silver500)
        MstText(
            text = " $secondText",
            color = R.color.silver500,
            textType = TextType.BASE_TEXT_SEMI_BOLD
        )
    }
}

/**
 * itemClick gets 0 with an empty string when the attachment button is tapped, and 2 with the typed
 * text on a send; isFocused is called on each focus change of the text field.
 */
@Composable
fun SendMessageField(
    itemClick: (Int, String) -> Unit,
    isFocused: (Boolean) -> Unit,
) {
    val focusRequester = remember {
        FocusRequester()
    }
    // Starts as false when the socket is null or not connected, so the field stays read-only until
    // a connection is reported.
    val isConnected: MutableState<Boolean> = remember {
        mutableStateOf(SocketManager.socket?.connected() ?: false)
    }
    // Nullable on purpose: only an explicit false shows the attachment button, while true or null
    // hides it.
    val isUserLite: MutableState<Boolean?> = remember {
        mutableStateOf(ChatConstants.isUserLite)
    }
    RxBus.subscribe("SOCKET_CONNECTION_STATUS") {
        // Any value other than CONNECTED, null included, marks the bar as disconnected.
        isConnected.value = it.value as SocketEvent? == SocketEvent.CONNECTED
    }
    RxBus.subscribe("IS_USER_LITE") {
        isUserLite.value = it.value as Boolean?
    }

    // The height is capped at 120dp, so a long multi-line message cannot grow the bar past that.
    ConstraintLayout(
        modifier = Modifier.heightIn(max = 120.dp).fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.padding2),
                top = dimensionResource(id = R.dimen.editTextPadding),
                end = dimensionResource(id = R.dimen.padding2),
                bottom = dimensionResource(id = R.dimen.padding02)
            )
    ) {

        val (attachmentButton, editText, nothing, sendMessage) = createRefs()
        // The typed text is remembered here, so it survives recomposition but is lost once the bar
        // leaves the composition.
        val text = remember { mutableStateOf("") }

        if (isUserLite.value == false) {
            IconButton(
                onClick = { itemClick.invoke(0, "") },
                modifier = Modifier.constrainAs(attachmentButton) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }.width(dimensionResource(id = R.dimen.padding3))
                    .height(dimensionResource(id = R.dimen.padding3))
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_attach),
                    contentDescription = null,
                    tint = colorResource(id = R.color.primary)
                )
            }
        }

        // Lite users get the full width starting at the parent's start; others get 90% of the
        // width, starting after the attachment button.
        Column(
            modifier = Modifier.fillMaxWidth(if (ChatConstants.isUserLite == true) 1f else 0.9f)
                .constrainAs(editText) {
                    start.linkTo(
                        if (ChatConstants.isUserLite == true) parent.start else attachmentButton.end
                    )
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // readOnly follows the connection flag, so typing is blocked while disconnected, but
            // the field can still take focus and report it.
            TextField(
                value = text.value,
                onValueChange = {
                    text.value = it
                },
                modifier = Modifier.focusRequester(focusRequester)
                    .onFocusChanged {
                        isFocused(it.isFocused)
                    }.fillMaxWidth(),
                readOnly = !isConnected.value,
                textStyle = TextStyle(color = Color.Black, fontSize = 14.sp),
                placeholder = {
                    MstText(
                        text = stringResource(id = R.string.messageHint),
                        color = R.color.silver500
                    )
                },
                shape = MaterialTheme.shapes.small,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
        }

        // Blank input, such as spaces only, is ignored and stays in the field; otherwise it is
        // sent with code 2 and the field is cleared, which also turns the icon grey again.
        IconButton(
            onClick = {
                if (text.value.isBlank().not()) {
                    itemClick.invoke(2, text.value)
                    text.value = ""
                }
            },
            modifier = Modifier.constrainAs(sendMessage) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
            }.width(dimensionResource(id = R.dimen.padding3))
                .height(dimensionResource(id = R.dimen.padding3))
        ) {
            // The tint is primary only while the text has a non-blank character, matching exactly
            // when a tap will send.
            Icon(
                painter = painterResource(id = R.drawable.ic_send),
                contentDescription = null,
                tint = colorResource(id = if (text.value.isBlank().not()) R.color.primary else R.color.grayestAlt)
            )
        }

    }
}
