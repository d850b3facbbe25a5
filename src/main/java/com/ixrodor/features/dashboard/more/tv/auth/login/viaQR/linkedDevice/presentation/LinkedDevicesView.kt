/*
 * Builds a devices screen that lists TV entries. Each entry has a remove text action and a connect
 * button. LinkedDevicesViewScreen keeps two local dialog flags and reads isLoading from
 * LinkedDevicesViewModel. Tapping remove raises the unlink flag. Confirming that dialog clears the
 * flag and sets isLoading, which shows a one-button disconnected dialog until OK resets it.
 * Connect opens a two-button dialog, and both of its actions only close it. Each row hands its
 * name and device id back through callbacks and falls back to string resources for its labels.
 */
package com.ixrodor.features.dashboard.more.tv.auth.login.viaQR.linkedDevice.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.ixrodor.R
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.mstcompose.components.MstPainterIconView
import com.ixrodor.mstcompose.components.MstButton
import com.ixrodor.mstcompose.components.MstDialogBoxOneButton
import com.ixrodor.mstcompose.components.MstDialogBoxTwoButtons
import com.ixrodor.mstcompose.components.MstDialogBoxWithIcon
import com.ixrodor.utils.debounceClickable
import com.ixrodor.utils.toAnnotatedString

@Composable
fun LinkedDevicesViewScreen(navController: NavHostController) {
    val context = LocalContext.current
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so isLoading
    // outlives recompositions of this screen.
    val linkedDevicesViewModel: LinkedDevicesViewModel = viewModel()
    // remember keeps these flags across recompositions only, not across configuration changes, so
    // an open dialog closes on rotation.
    val showUnlinkDialog = remember { mutableStateOf(false) }
    val showConnectDialog = remember { mutableStateOf(false) }

    // Dismissing the dialog, by tapping outside or with the dismiss button, only closes it.
    // Confirming also sets isLoading, which triggers the disconnected dialog below. The unlink
    // flag is cleared first, so the two dialogs never show at once through this path.
    if(showUnlinkDialog.value){
        MstDialogBoxWithIcon(
            title = stringResource(R.string.remove_device_confirmation),
            body = stringResource(R.string.mobile_connected_to_tv_should_be_updated),
            positiveButtonText = stringResource(R.string.remove),
            iconVector = painterResource(R.drawable.ic_error),
            iconTintColor = colorResource(R.color.color_FF574E),
            onDismissRequest = {
                showUnlinkDialog.value = false
            },
            onConfirmation = {
                showUnlinkDialog.value = false
                linkedDevicesViewModel.isLoading.value = true
            },
            onDismissButton = {
                showUnlinkDialog.value = false
            }
        )
    }

    // Pair and cancel do the same thing here: each one just clears the flag.
    if(showConnectDialog.value){
        MstDialogBoxTwoButtons(
            title = stringResource(R.string.connect_with_tv),
            body = stringResource(id = R.string.device_type_id),
            positiveButtonText = stringResource(id = R.string.pair),
            negativeButtonText = stringResource(id = R.string.cancel),
            onDismissRequest = {
                showConnectDialog.value = false
            },
            onConfirmation = {
                showConnectDialog.value = false
            }
        )
    }

    // The body formats R.string.dataRemoved with a fixed device name and converts the result to
    // annotated text. The OK button is the only action that clears isLoading again.
    if(linkedDevicesViewModel.isLoading.value){
        MstDialogBoxOneButton(
            title = stringResource(R.string.disconnected_from_tv),
            annotatedBody = getStringWithArgs(context, R.string.dataRemoved, arrayOf("Macchapucchre")).toAnnotatedString(),
            buttonText = stringResource(R.string.okay),
            onConfirmation = {
                linkedDevicesViewModel.isLoading.value = false
            }
        )
    }

    // The screen fills all available space on a white background, with the navigation bar above
    // the scrolling list.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.white), RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // navigateUp pops back to the previous destination in the controller's back stack.
        NavigationComponent(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.devices),
            onNavigateUp = {
                navController.navigateUp()
            }
        )
        // The 16dp padding belongs to the list container, so rows are inset from every screen
        // edge.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
        ) {
            // This yields 20 rows that share the same name and id, and the item index is ignored.
            // Each row opens the same dialog no matter which one is tapped.
            items(20) {
                TvLinkedDevicesItemView(
                    name = "Macchapucchre",
                    deviceId ="00:1F:2A:3B:4C:5D",
                    onUnlinked = { name, id ->
                        showUnlinkDialog.value = true
                    },
                    onConnected = { name, id ->
                        showConnectDialog.value = true
                    }
                )
            }
        }
    }
}

/**
 * Draws one device row with an icon, name and id, a remove action and a connect button. Both
 * callbacks receive this row's name and deviceId. When unlinkText or connectText is null, the
 * label comes from R.string.remove or R.string.connect.
 */
@Composable
fun TvLinkedDevicesItemView(
    modifier: Modifier = Modifier,
    name: String,
    deviceId:String,
    unlinkText : String? = null,
    connectText: String? = null,
    onUnlinked: (String, String) -> Unit,
    onConnected: (String, String) -> Unit
) {
    // The row spans the full width and has 12dp bottom padding, which spaces stacked rows apart.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        MstPainterIconView(
            modifier = Modifier
                .size(24.dp),
            painter = painterResource(id = R.drawable.ic_tv),
            tint = colorResource(id = R.color.black_1F1F1F),
            contentDescription = null
        )
        // weight(1f) lets the text column take all leftover width. This keeps the remove and
        // connect controls pinned to the end at their natural size.
        Column (
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            MstText(
                text = name,
                type = TextType.BASE_TEXT_BOLD
            )
            MstText(
                text = deviceId,
                type = TextType.SMALL_TEXT_REGULAR,
                color = R.color.grey_575757
            )
        }

        // Example: with unlinkText = null the label is the R.string.remove text, and any non-null
        // string, even an empty one, replaces it.
        val unlinkTextStyle = unlinkText ?: stringResource(R.string.remove)
        // The clickable modifier comes before padding, so the 12dp padding is part of the tappable
        // area.
        MstText(
            modifier = Modifier
                .debounceClickable({ onUnlinked(name, deviceId) }, true)
                .padding(12.dp),
            text = unlinkTextStyle,
            type = TextType.BUTTON_TEXT_SMALL,
            color = R.color.btn_outline
        )

        val connectTextStyle = connectText ?: stringResource(R.string.connect)
        // isLoading is fixed at false, so the button never shows a loading state from this row.
        MstButton(
            title = connectTextStyle,
            isLoading = false,
            onClick = {
                onConnected(name, deviceId)
            }
        )
    }
}

/**
 * Renders one row with no-op callbacks plus the same formatted removal message the disconnected
 * dialog uses.
 */
@Preview(showBackground = true)
@Composable
fun TvLinkedDevicesItemPreview() {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White, RectangleShape)
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TvLinkedDevicesItemView(
            name = "Macchapucchre",
            deviceId ="00:1F:2A:3B:4C:5D",
            onUnlinked = { name, id ->
            },
            onConnected = { name, id ->

            }
        )

        // getStringWithArgs needs the context from LocalContext, so it is read at the top of the
        // preview.
        val title1 = getStringWithArgs(context, R.string.dataRemoved, arrayOf("Macchapucchre")).toAnnotatedString()

        MstText(
            annotatedText = title1,
            type = TextType.BASE_TEXT_REGULAR,
            textAlign = TextAlign.Start,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
