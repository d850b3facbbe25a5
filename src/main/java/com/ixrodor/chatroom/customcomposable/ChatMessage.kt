package com.ixrodor.chatroom.customcomposable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixrodor.chatroom.components.MessageEventView
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.AccessSignature
import com.ixrodor.chatroom.feature.chatroom.conversation.helper.pojo.File
import com.ixrodor.chatroom.utils.parseSenderNames
import com.ixrodor.nepal.R
import com.ixrodor.utils.fillPlaceholders
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * A unified composable that renders different chat message types based on the [messageType].
 *
 * Depending on the type, it delegates rendering to one of several components:
 * - [MessageEventView] for system event messages
 * - [CreatedView] for channel creation messages
 * - A default message bubble [SimpleMessageView] for regular or attachment messages
 *
 * @param startPadding Padding on the start side.
 * @param endPadding Padding on the end side.
 * @param topPadding Padding above the message.
 * @param bottomPadding Padding below the message.
 * @param backgroundColor Message bubble background color.
 * @param borderStroke Optional border applied to message bubble.
 * @param cornerRadius Corner radius of the message bubble.
 * @param chatMessageBy The sender's name.
 * @param chatMessageContent The raw text content of the message or event.
 * @param chatDate The UTC ISO timestamp string to format into readable date.
 * @param modifier Modifier applied to the message.
 * @param attachments Optional list of attachments.
 * @param showSenderName Whether to show the sender's name.
 * @param status Delivery status.
 * @param accessSignature Optional access signature passed to [SimpleMessageView].
 * @param messageType Message event type (e.g., "user_join", "info_creator", "new_message").
 * @param isHeader Whether a creation event lists the channel members instead of the start-of-conversation text.
 * @param userName Logged-in user's name
 * @param openWebView A lambda function to open a WebView, passed to [SimpleMessageView].
 * @param onMessageDeleted: Callback to be executed when a message is deleted,  passed to [SimpleMessageView].
 */
@Composable
fun ChatMessage(
    startPadding: Dp? = 0.dp,
    endPadding: Dp? = 0.dp,
    topPadding: Dp? = 0.dp,
    bottomPadding: Dp? = 0.dp,
    backgroundColor: Color? = colorResource(id = R.color.white),
    borderStroke: BorderStroke? = BorderStroke(1.dp, colorResource(id = R.color.whiteAlt)),
    cornerRadius: Dp? = 0.dp,
    chatMessageBy: String,
    accentColorRes: Int? = R.color.primary,
    chatMessageContent: String,
    chatDate: String,
    modifier: Modifier,
    attachments: List<Any>? = null,
    showSenderName: Boolean? = false,
    status: String? = "Delivered",
    accessSignature: AccessSignature? = null,
    messageType: String? = "message",
    isHeader: Boolean? = false,
    userName: String,
    showAvatar: Boolean,
    user: String,
    showTimestamp: Boolean = true,
    isSelected: Boolean,
    openWebView: (fileUrl: String, isFile: Boolean) -> Unit,
    onMessageDeleted: () -> Unit,
) {
    val context = LocalContext.current

    // A blank date yields an empty string. Only the bubble in else uses this value.
    val formattedDate = if (chatDate.isNotBlank()) {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        // The literal 'Z' in the pattern is not read as a zone, so without this the timestamp
        // would be taken as device-local time instead of UTC.
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        val outputFormat = SimpleDateFormat("MMM d, hh:mm a", Locale.US)
        // Only the input format is pinned to UTC. The output uses the device's default zone, so
        // the shown time is local.
        inputFormat.parse(chatDate)?.let { outputFormat.format(it) } ?: ""
    } else ""

    // Matching is case-insensitive. A null messageType matches no branch and falls through to the
    // bubble in else.
    when (messageType?.lowercase()) {
        "info_creator", "info_user" -> {
            val isInfoUser = messageType.lowercase() == "info_user"
            val contentText = if (isHeader == true) {
                // Copying into an ArrayList is what allows entries to be removed or replaced in place
                // below.
                val userNames = ArrayList(chatMessageContent.split(","))
                if (userNames.size == 2) {
                    // For two-part content "A,B", the second part becomes "with B". For "A," the
                    // blank part is dropped, leaving one name so the shorter string is picked.
                    if (userNames[1].isBlank()) userNames.removeAt(1) else userNames[1] =
                        "with ${userNames[1]}"
                }
                // info_user and info_creator use different wordings. A single remaining name
                // selects the variant without other members.
                val stringId = if (isInfoUser) {
                    if (userNames.size == 1) R.string.createdThisChannel else R.string.createdThisChannelWith
                } else {
                    if (userNames.size == 1) R.string.youcreatedThisChannel else R.string.youHaveCreatedThisChannel
                }
                fillPlaceholders(getStringX(context, stringId, null), userNames)
            } else {
                fillPlaceholders(
                    getStringX(context, R.string.thisIsTheStartOfYourConversation, null),
                    listOf(chatMessageContent)
                )
            }
            // Creation rows use their own format that includes the year, separate from
            // formattedDate.
            val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            val outputFormat = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US)
            val dateText = if (chatDate.isNotBlank()) {
                dateTimeFormat.parse(chatDate)?.let { outputFormat.format(it) } ?: ""
            } else ""
            CreatedView(modifier = modifier, chatSentDate = dateText, text = contentText)
        }
        "operator_removed" -> {
            // Content is "actor,targets" with targets separated by "/". For example, "A,B/C"
            // becomes ["A", "B, C"]. The actor is replaced by the localized "you" when it equals
            // userName.
            val userNames = ArrayList(chatMessageContent.split(","))
            if (userNames.size == 2) {
                if (userNames[0] == userName) userNames[0] = getStringX(context, R.string.you, null)
                userNames[1] = userNames[1].replace("/", ", ")
            }
            val base = getStringX(context, R.string.hasRemovedFromThisChannel, null)
            val finalText = fillPlaceholders(base, userNames)
            MessageEventView(finalText)
        }
        "operator_added", "admin_added" -> {
            val userNames = ArrayList(chatMessageContent.split(","))
            if (userNames.size == 2) {
                if (userNames[0] == userName) userNames[0] = getStringX(context, R.string.you, null)
                userNames[1] = userNames[1].replace("/", ", ")
            }
            val base = getStringX(context, R.string.hasAddedToThisChannel, null)
            val finalText = fillPlaceholders(base, userNames)
            MessageEventView(finalText)
        }
        "channel_renamed" -> {
            val userNames = ArrayList(chatMessageContent.split(","))
            // Only the actor is swapped for "you". The second part is passed through unchanged.
            if (userNames.size == 2 && userNames[0] == userName) {
                userNames[0] = getStringX(context, R.string.you, null)
            }
            val base = getStringX(context, R.string.renamedTheChannel, null)
            val finalText = fillPlaceholders(base, userNames)
            MessageEventView(finalText)
        }
        "new_message" -> {
            // Shown as plain event text with no template or name substitution.
            MessageEventView(chatMessageContent)
        }
        "user_join" -> {
            val userNames = parseSenderNames(context,chatMessageContent,userName)
            val base = getStringX(context, R.string.youHaveJoinedThisChannel, null)
            val finalText = fillPlaceholders(base,userNames)
            MessageEventView(finalText)
        }
        "user_left" -> {
            val userNames = parseSenderNames(context,chatMessageContent,userName)
            val base = getStringX(context, R.string.youHaveLeftTheChannel, null)
            val finalText = fillPlaceholders(base,userNames)
            MessageEventView(finalText)
        }
        "operator_update" -> {
            val userNames = ArrayList(chatMessageContent.split(","))
            if (userNames.size == 2) {
                if (userNames[0] == userName) userNames[0] = getStringX(context, R.string.you, null)
                userNames[1] = userNames[1].replace("/", ", ")
            }
            // Compares against the localized "you" string set above, so the first-person wording
            // follows that substitution. A sender whose name equals that string also gets it.
            val stringId = if (userNames[0] == getStringX(context, R.string.you, null)) {
                R.string.haveAssignedOperatorRole
            } else {
                R.string.hasAssignedOperatorRole
            }
            val base = getStringX(context, stringId, null)
            val finalText = fillPlaceholders(base, userNames)
            MessageEventView(finalText)
        }
        "admin_removed" -> {
            // If the cast fails, the whole content becomes a single entry.
            val userNames = try {
                chatMessageContent.split(",") as ArrayList<String>
            } catch (e: Exception) {
                arrayListOf(chatMessageContent)
            }
            // Any size other than two gets a second entry appended: either "you" or the raw
            // content.
            if (userNames.size == 2) {
                if (userNames[0] == userName) {
                    userNames[0] = getStringX(context, R.string.you, null)
                }
                userNames[1] = userNames[1].replace("/", ", ")
            } else {
                if (chatMessageContent == userName) {
                    userNames.add(getStringX(context, R.string.you, null))
                } else {
                    userNames.add(chatMessageContent)
                }
            }
            // Only content with no comma leaves the first entry equal to the whole text, so it is
            // shown verbatim. Empty content also lands here. Split content goes through the
            // template instead.
            if (userNames[0] == chatMessageContent) {
                MessageEventView(chatMessageContent)
            } else {
                val base = getStringX(context, R.string.hasRemovedFromThisChannel, null)
                val finalText = fillPlaceholders(base, userNames)
                MessageEventView(finalText)
            }
        }
        else -> {
            // Keep the same callback instance across recompositions while onMessageDeleted is unchanged
            val onDeleted = remember(onMessageDeleted) { { onMessageDeleted() } }
            // The bubble receives the formatted local date, not the raw UTC string.
            SimpleMessageView(
                cornerTopStart = cornerRadius,
                cornerTopEnd = cornerRadius,
                cornerBottomStart = cornerRadius,
                cornerBottomEnd = cornerRadius,
                backgroundColor = backgroundColor,
                borderStroke = borderStroke,
                chatMessageBy = chatMessageBy,
                textColorRes = accentColorRes,
                files = attachments?.filterIsInstance<File>(),
                isSent = showSenderName != true,
                sentStatus = status,
                accessSignature = accessSignature,
                modifier = modifier.padding(
                    start = startPadding ?: 0.dp,
                    end = endPadding ?: 0.dp,
                    top = topPadding ?: 0.dp,
                    bottom = bottomPadding ?: 0.dp
                ),
                isBlocked = !showAvatar,
                isDeletable = isSelected,
                chatMessageContent = chatMessageContent,
                showSenderName = showSenderName == true,
                chatSentDate = formattedDate,
                openWebView = openWebView,
                onMessageDeleted = onDeleted
            )
        }
    }
}
