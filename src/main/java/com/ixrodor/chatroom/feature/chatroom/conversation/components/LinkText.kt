package com.ixrodor.chatroom.feature.chatroom.conversation.components

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle

/**
 *
 * Add ALL hyperlink parts in string resource with annotation style
 * See example below:
 *
 *         <string name="fuel_agreement">By&#32;continuing,&#32;you&#32;are&#32;accepting&#32;our&#32;<annotation key="Terms" value="terms">terms</annotation>&#32;of&#32;service&#32;and&#32;<annotation key="Policy" value="policy">Privacy&#32;Policy</annotation></string>
 *
 *Where the 'key' is the link identifier key THAT MUST BE UNIQUE
 * Where the 'value' is the hyperlink string that get sent as callback when user click on it
 *
 * Please use "&#32;" whenever there is a space between two words/sentences
 *
 * When calling the LinkText composable, please pass in the tag/key you used in the '<annotation>' above
 * and do your own callback in lambda
 *
 * */
@Composable
fun LinkText(
    linkTextData: List<LinkTextData>,
    modifier: Modifier = Modifier
) {
    // Segments are appended in list order, so each link's character range comes from the lengths
    // of the segments before it.
    val annotatedString = buildAnnotatedString {
        linkTextData.forEach { info ->
            if (info.tag != null && info.annotation != null) {
                pushStringAnnotation(
                    tag = info.tag,
                    annotation = info.annotation
                )

                withStyle(style = SpanStyle(
                    color = MaterialTheme.colors.primary,
                    textDecoration = TextDecoration.Underline,
                )) {
                    append(info.text)
                }

                // Closes the annotation so that later segments are not covered by this link's
                // range.
                pop()
            } else {
                append(info.text)
            }
        }
    }

    // Text past the second line is cut off with an ellipsis, and links there cannot be tapped.
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = MaterialTheme.typography.body1,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    ) { offset ->
        linkTextData.forEach { info ->
            if (info.tag != null && info.annotation != null) {
                // A zero-width range at the tap offset returns the annotations covering that
                // character. Segments sharing a tag all match the same range, so each of their
                // callbacks fires.
                annotatedString.getStringAnnotations(
                    tag = info.tag,
                    start = offset,
                    end = offset,
                ).firstOrNull()?.let {
                    info.onClick?.invoke(it)
                }
            }
        }
    }
}
