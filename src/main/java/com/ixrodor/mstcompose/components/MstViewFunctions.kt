/*
 * Offers this package's dialogs, dividers, progress views, image loading and an outlined button
 * under the names the app calls them, translating callers' parameter names onto the underlying
 * composables. The dialog wrappers mostly differ in how they route dismiss, cancel and confirm
 * callbacks onto ConfirmationDialogView's onClick, onCancel and onOkay. The two font helpers are
 * plain, non-composable lookups for a TextType.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.ixrodor.nepal.R

/*
 * The other names the app calls these views by (mstDividerView, circularProgressBarView, ...).
 * Each draws the matching view of this package; arguments are taken under the callers' names.
 */

fun fontFamilyFor(textType: TextType): FontFamily = getFontFamily(textType)

fun fontWeightFor(textType: TextType): FontWeight = getFontWeight(textType)

/**
 * thickness is taken as an Int in whole dp and converted, so thickness = 2 draws a 2.dp line; gray
 * is the default colour.
 */
@Composable
fun mstDividerView(modifier: Modifier = Modifier, thickness: Int = 1, color: Color = Color.Gray) =
    MstDivider(modifier = modifier, thickness = thickness.dp, color = color)

/** A line divider; isVertical draws it upright. */
@Composable
fun MstLineDivider(modifier: Modifier = Modifier, color: Color = Color.Gray, thickness: Dp = 1.dp, isVertical: Boolean = false) =
    MstDivider(modifier = modifier, thickness = thickness, color = color, inset = isVertical)

/**
 * Passes the modifier through unchanged to CircularProgressBarView.
 */
@Composable
fun circularProgressBarView(modifier: Modifier = Modifier) = CircularProgressBarView(modifier = modifier)

/** A full-width indeterminate bar shown while a screen loads. */
@Composable
fun MstLoadingBar(modifier: Modifier = Modifier) =
    LinearProgressIndicator(modifier = modifier.fillMaxWidth(), color = colorResource(R.color.primary))

/** Loads the image at imageUrl (or url); loadUrl false draws nothing. */
@Composable
fun asyncImageView(
    modifier: Modifier = Modifier, imageUrl: String? = null, url: String? = imageUrl,
    loadUrl: Boolean = true, contentScale: ContentScale = ContentScale.Fit, contentDescription: String? = null
) {
    // With loadUrl false nothing is composed at all, so the image takes no space. url defaults to
    // imageUrl, and a caller passing url overrides it.
    if (loadUrl) {
        AsyncImage(model = url, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
    }
}

/**
 * bodyText defaults to message, so either one carries the text. The same onDismiss is given as
 * both onDismiss and onCancel, so dismissing the dialog and pressing cancel run one handler.
 */
@Composable
fun deleteConfirmationDialog(
    title: String? = null, message: String? = null, bodyText: String? = message,
    onDismiss: (() -> Unit)? = null, onConfirm: (() -> Unit)? = null
) = DeleteConfirmationDialog(title = title, message = bodyText, onDismiss = onDismiss, onCancel = onDismiss, onConfirm = onConfirm)

/** A confirm dialog: the text is message (or desc); the positive click is onConfirm, onClick or onClickPositiveBtn. */
@Composable
fun MstDialogBox(
    title: String? = null, message: String? = null, desc: String? = message, acceptBtnTitle: String? = null,
    onDismiss: (() -> Unit)? = null, onConfirm: (() -> Unit)? = null, onClick: (() -> Unit)? = onConfirm,
    onClickPositiveBtn: (() -> Unit)? = onClick, onClickNegativeBtn: (() -> Unit)? = onDismiss
) = ConfirmationDialogView(
    title = title, message = desc, okayText = acceptBtnTitle,
    onClick = onDismiss ?: onClickNegativeBtn, onCancel = onClickNegativeBtn, onOkay = onClickPositiveBtn
)

/**
 * onDismissRequest goes to onClick and onDismissButton to onCancel, so those two can run different
 * code; onConfirmation goes to onOkay.
 */
@Composable
fun MstDialogBoxWithIcon(
    title: String, body: String, positiveButtonText: String, iconVector: Painter, iconTintColor: Color,
    onDismissRequest: () -> Unit, onConfirmation: () -> Unit, onDismissButton: () -> Unit
) = ConfirmationDialogView(
    title = title, message = body, icon = iconVector, okayText = positiveButtonText, iconColor = iconTintColor,
    onClick = onDismissRequest, onCancel = onDismissButton, onOkay = onConfirmation
)

/**
 * Here one handler, onDismissRequest, serves both onClick and onCancel, while negativeButtonText
 * labels the cancel button.
 */
@Composable
fun MstDialogBoxTwoButtons(
    title: String, body: String, positiveButtonText: String, negativeButtonText: String,
    onDismissRequest: () -> Unit, onConfirmation: () -> Unit
) = ConfirmationDialogView(
    title = title, message = body, okayText = positiveButtonText, cancelText = negativeButtonText,
    onClick = onDismissRequest, onCancel = onDismissRequest, onOkay = onConfirmation
)

/**
 * Only annotatedBody.text is passed, so any spans or styles on the AnnotatedString are dropped and
 * the body shows as plain text.
 */
@Composable
fun MstDialogBoxOneButton(title: String, annotatedBody: AnnotatedString, buttonText: String, onConfirmation: () -> Unit) =
    InformationDialogView(title = title, supportingText = annotatedBody.text, buttonLabel = buttonText, onClick = onConfirmation)

/** An outlined button; colours are resource ids. */
@Composable
fun ButtonComponent(
    modifier: Modifier = Modifier, text: String, backgroundColor: Int = R.color.white, borderColor: Int = R.color.primary,
    textColor: Int = R.color.primary, borderWidth: Dp = 1.dp, onClick: () -> Unit
) = OutlinedButton(
    onClick = onClick, modifier = modifier, border = BorderStroke(borderWidth, colorResource(borderColor)),
    colors = ButtonDefaults.outlinedButtonColors(containerColor = colorResource(backgroundColor), contentColor = colorResource(textColor))
) {
    // textColor is a resource id, the same one colorResource turns into the content colour above;
    // MstText receives the id itself.
    MstText(text = text, color = textColor)
}
