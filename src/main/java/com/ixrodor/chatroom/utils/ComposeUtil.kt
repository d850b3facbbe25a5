/*
 * Helpers the chat screens use on strings, content URIs and Compose modifiers, plus a suspend
 * lookup of a channel id in the local chatroom database. Most are standalone functions. The ones
 * at the end only forward to the extension forms with the receiver passed as an argument.
 */
package com.ixrodor.chatroom.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.chatroom.local.ChatroomDatabaseModule
import com.ixrodor.chatroom.local.ChatroomsRepoImpl
import com.ixrodor.chatroom.local.Converters
import com.ixrodor.nepal.R

/**
 * composed lets remember keep one MutableInteractionSource per call site across recompositions. A
 * null indication removes the ripple while the click still fires.
 */
internal fun Modifier.noRippleClickable(
    onClick: () -> Unit
): Modifier = composed {
    clickable(
        indication = null,
        interactionSource = remember { MutableInteractionSource() },
    ) {
        onClick()
    }
}

fun String.isHttpUrl(): Boolean =
    contains("https://", ignoreCase = true) || contains("http://", ignoreCase = true)

/**
 * The match is case-sensitive and can fall anywhere, so "a.PNG" is false and "a.png.zip" is true.
 */
fun String.isImageUrl(): Boolean = contains(".png") || contains(".jpg") || contains(".jpeg") || contains(".gif") || contains(".tiff")

fun Uri.getFileNameAndSize(context: Context): Pair<String, String> {
    var fileName = ""
    var fileSize = ""

    if (scheme == ContentResolver.SCHEME_CONTENT) {
        // use closes the cursor even if reading a column throws.
        context.contentResolver.query(this, null, null, null, null).use { cursor ->
            if (cursor != null && cursor.moveToFirst()) {
                val displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (displayNameIndex >= 0) fileName = cursor.getString(displayNameIndex) ?: ""

                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (sizeIndex >= 0) fileSize = cursor.getString(sizeIndex) ?: ""
            }
        }
    }

    return Pair(fileName, fileSize)
}

/**
 * Only one leading hash is removed, so "##a" gives "#a". Null and "" come back unchanged.
 */
fun removeLeadingHash(value: String?): String? {
    return if (isNotEmpty(value) && value!![0] == '#') {
        value.drop(1)
    } else {
        value
    }
}

/**
 * The extension form of [removeLeadingHash], for a string that is not null.
 */
@JvmName("removeLeadingHashOf")
fun String.removeLeadingHash(): String = removeLeadingHash(value = this) ?: this

/**
 * The list is built by splitting on commas. With two parts, e.g. "alice,bob/carol" and userName
 * "alice", it gives ["You", "bob, carol"]. With one part, "alice" gives ["You"] and "bob" gives
 * ["bob"].
 */
fun String.parseSenderNames(context: Context, userName: String): MutableList<String> {
    val senders = try {
        split(",").toMutableList()
    } catch (e: Exception) {
        if (this == userName) {
            mutableListOf(getStringX(context, R.string.you))
        } else {
            mutableListOf(this)
        }
    }
    // Only the first part is compared with userName. Slashes in the second part become
    // comma-separated names.
    if (senders.size == 2) {
        if (senders[0] == userName) senders[0] = getStringX(context, R.string.you)
        senders[1] = senders[1].replace("/", ", ")
    } else {
        // A single part is cleared so that it is not added twice when the whole string is added
        // just below.
        if (senders.size == 1) senders.clear()
        if (this == userName) senders.add(getStringX(context, R.string.you)) else senders.add(
            this
        )
    }
    return senders
}

/**
 * No slash is inserted, so the relative part must bring its own leading slash.
 */
fun toAssetUrl(relativeUrl: String?): String {
    return "https://assets.example" + relativeUrl
}

/**
 * Builds three query parameters in a fixed order, with the values placed as given and not
 * URL-encoded.
 */
fun buildSignedPolicy(
    signedPolicyKeyPairId: String?,
    signedPolicySignature: String?,
    signedPolicy: String?
): String {
    return "Key-Pair-Id=$signedPolicyKeyPairId&Signature=$signedPolicySignature&Policy=$signedPolicy"
}

fun String.appendSignedQuery(
    signedPolicyKeyPairId: String?,
    signedPolicySignature: String?,
    signedPolicy: String?
): String {
    // A blank key pair id or a blank signature leaves the URL untouched. A blank policy alone does
    // not stop the query from being added.
    if (signedPolicyKeyPairId.isNullOrBlank() || signedPolicySignature.isNullOrBlank()) return this

    return this + "?" + buildSignedPolicy(signedPolicyKeyPairId, signedPolicySignature, signedPolicy)
}

/**
 * Returns "" when there is no database, when the result is not a Resource, or when no stored entry
 * lacks a participant.
 */
suspend fun getChannelId(): String {
    return ChatroomDatabaseModule.database?.run {

        when (val result = ChatroomsRepoImpl(this).retrieveChatroom()) {
            is Resource -> {
                val listPojo = Converters.stringToList(
                    value = result.data?.chatroom
                )

                val channelIds =
                    listPojo?.filter { it.participant == null }
                // Takes the id of the first entry whose participant is null, in stored order.
                return if (channelIds != null && isNotEmpty(channelIds)) channelIds[0].id.toString() else ""
            }

            else -> return ""
        }
    } ?: return ""
}

/** The modifier made clickable with the default ripple. */
fun clickableItem(modifier: androidx.compose.ui.Modifier, onClick: () -> Unit): androidx.compose.ui.Modifier =
    modifier.then(androidx.compose.ui.Modifier.clickable(onClick = onClick))

/**
 * The same parse called with the content as an argument.
 */
fun parseSenderNames(context: Context, content: String, userName: String): MutableList<String> =
    content.parseSenderNames(context, userName)

/**
 * Same as [Uri.getFileNameAndSize], called on the context.
 */
@JvmName("getFileNameAndSizeOfContext")
fun Context.getFileNameAndSize(uri: Uri): Pair<String, String> = uri.getFileNameAndSize(this)

/**
 * Same as [Uri.getFileNameAndSize], with the context first.
 */
fun getFileNameAndSize(context: Context, uri: Uri): Pair<String, String> = uri.getFileNameAndSize(context)

/**
 * Same as [String.isImageUrl].
 */
@JvmName("isImageUrlOf")
fun isImageUrl(name: String): Boolean = name.isImageUrl()

/**
 * Same as [String.isHttpUrl].
 */
@JvmName("isHttpUrlOf")
fun isHttpUrl(value: String): Boolean = value.isHttpUrl()

/**
 * Same as [String.appendSignedQuery], with the URL first.
 */
@JvmName("appendSignedQueryTo")
fun appendSignedQuery(
    url: String,
    signedPolicyKeyPairId: String?,
    signedPolicySignature: String?,
    signedPolicy: String?
): String = url.appendSignedQuery(signedPolicyKeyPairId, signedPolicySignature, signedPolicy)

/**
 * Same as [toAssetUrl], called on the relative URL.
 */
@JvmName("toAssetUrlOf")
fun String?.toAssetUrl(): String = toAssetUrl(this)
