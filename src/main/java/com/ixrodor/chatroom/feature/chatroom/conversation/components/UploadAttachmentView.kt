/*
 * Renders a bottom-sheet screen that previews a picked file by its URI string, takes an optional
 * message, and starts an upload through the caller's callback. The preview uses an image when the
 * resolved file name looks like an image and a file icon with the name otherwise. Pressing upload
 * sets a local loading flag that swaps the button for a spinner and locks the choose-another-file
 * link. The flag is cleared only when ChatConstants.fileUploadSignal fires, so callers must emit
 * that signal once the upload ends. Back and choose-another actions go straight to the caller's
 * callbacks.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.components

import android.app.Activity
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixrodor.chatroom.customcomposable.MstTextField
import com.ixrodor.chatroom.customcomposable.NavBarCompose
import com.ixrodor.chatroom.customcomposable.mstImage
import com.ixrodor.chatroom.feature.chatroom.conversation.BottomSheetTopDivider
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.chatroom.utils.getFileNameAndSize
import com.ixrodor.chatroom.utils.isImageUrl
import com.ixrodor.chatroom.utils.noRippleClickable
import com.ixrodor.mstcompose.components.CircularProgressBar
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.mstcompose.components.mstLargeButton
import com.ixrodor.nepal.BuildConfig
import com.ixrodor.nepal.R

@Composable
fun UploadAttachmentView(
    uri: String,
    isBack: (String) -> Unit,
    onUploadFile: (String, String) -> Unit,
    onChooseAnotherFile: (Boolean) -> Unit,
) {
    val mContext = LocalContext.current
    // The cast needs the composition's context to be an Activity; with any other context it throws
    // ClassCastException.
    val activity: Activity = mContext as Activity
    val margin = dimensionResource(id = R.dimen.padding205)
    val smallTextRegular = TextType.SMALL_TEXT_REGULAR
    // This is a plain local, not remembered state, so the name lookup runs again on every
    // recomposition; if resolving the URI throws, the error is swallowed and the file is treated
    // as a non-image.
    var isImageFile = false
    try {
        isImageFile =
            isImageUrl(getFileNameAndSize(activity, Uri.parse(uri)).first)
    } catch (e: Exception) {
    }
    // Set to true by the upload click and back to false only by the signal slot below; nothing
    // else resets it.
    var loading by remember {
        mutableStateOf(false)
    }
    var textState by remember { mutableStateOf(TextFieldValue("")) }
    // Passed to the text field as its error flag and cleared on every edit.
    var showError by remember { mutableStateOf(false) }

    // Stop the progress indicator once the upload signal fires
    DisposableEffect(Unit) {
        // The Boolean the signal delivers is ignored, so any emission stops the spinner.
        val slot: (Boolean) -> Unit = { loading = false }
        ChatConstants.fileUploadSignal.addSlot(slot)
        // Removing the same lambda instance on dispose keeps the signal from holding a slot that
        // would write state after the sheet leaves composition.
        onDispose { ChatConstants.fileUploadSignal.removeSlot(slot) }
    }
    Column(
        modifier = Modifier.padding(start = dimensionResource(id = R.dimen.padding0)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BottomSheetTopDivider()
        NavBarCompose(
            stringResource(id = R.string.uploadAFile),
            null,
            null,
            null,
            verticalPadding = dimensionResource(id = R.dimen.padding205),
            horizontalPadding = dimensionResource(id = R.dimen.padding),
            actionIcon = R.dimen.padding305,
            onBackClick = { isBack("") },
            textAlign = TextAlign.Start
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding305)))

        Box(
            modifier = Modifier.padding(horizontal = 20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The box is 335 dp tall for an image preview and 120 dp for the icon-and-name layout,
            // and the outline and fill share the same 4 dp corner radius.
            Column(
                modifier = Modifier
                    .border(1.dp, colorResource(id = R.color.whiteAlt), RoundedCornerShape(4.dp))
                    .height(if (isImageFile) 335.dp else 120.dp)
                    .fillMaxWidth()
                    .background(
                        colorResource(id = R.color.attachmentBackground),
                        RoundedCornerShape(4.dp)
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The raw URI string goes directly to the image loader; 335 is given as the width
                // while the modifier also fills the box, and Crop trims any overflow.
                if (isImageFile) mstImage(
                    width = 335f,
                    imageUrl = uri,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                ) else {
                    // Resolved again here, separately from isImageFile; a failed lookup leaves the
                    // label empty instead of breaking the layout.
                    var fileName = ""
                    try {
                        fileName = getFileNameAndSize(activity, Uri.parse(uri)).first
                    } catch (e: java.lang.Exception) {
                    }
                    Image(
                        painter = painterResource(id = R.drawable.ic_zip),
                        contentDescription = "image description",
                        contentScale = ContentScale.Fit,
                    )

                    MstText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        text = fileName,
                        textAlign = TextAlign.Center,
                        textType = smallTextRegular,
                    )
                }
            }
        }
        MstText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            text = stringResource(id = R.string.maxFileSize),
            textColor = R.color.grayLightest,
            textAlign = TextAlign.Center,
            textType = smallTextRegular,
        )

        // Input is capped at 128 characters, and the field keeps only the plain text, so cursor
        // and selection are rebuilt on each change.
        MstTextField(
            value = textState.text,
            onValueChange = { text ->
                showError = false
                textState = TextFieldValue(text)
            },
            placeholder = stringResource(id = R.string.addAMessageAboutTheFile),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = margin,
                    top = dimensionResource(id = R.dimen.padding05),
                    end = margin
                ),
            maxLength = 128,
            isError = showError
        )



        // While loading, a centered spinner replaces the button, so a second upload cannot be
        // started until the signal resets the flag.
        if (loading) Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = margin, top = dimensionResource(id = R.dimen.padding2), end = margin),
            verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
        ) { CircularProgressBar() } else mstLargeButton(
            modifier = Modifier
                .padding(start = margin, top = dimensionResource(id = R.dimen.padding2), end = margin),
            text = stringResource(R.string.uploadFile), fullWidth = true,
            onClick = {
                loading = true
                onUploadFile(uri, textState.text)
            }
        )

        // The link stays in the layout while loading but is shown in gray and ignores taps;
        // otherwise its color depends on whether the build flavor name contains "indo".
        MstText(
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable {
                    // Always passes true to the callback.
                    if (!loading) onChooseAnotherFile(true)
                }
                .padding(top = 20.dp, bottom = 48.dp),
            text = stringResource(id = R.string.chooseAnotherFile),
            textColor = if (loading) R.color.grayLightest
            else if (BuildConfig.FLAVOR.contains("indo")) R.color.secondary else R.color.skyBlue,
            textAlign = TextAlign.Center,
            textType = TextType.LARGE_TEXT_REGULAR,
        )
    }
}
