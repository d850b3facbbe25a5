/*
 * Drives the flow for linking with a TV by QR code. On first composition it asks for the camera
 * permission if it is not granted. While permission is granted it shows a header, a divider and
 * the QR scanner content; otherwise it shows a fallback view with a button to the app settings and
 * a "not now" link. It also watches the view model's state. On a successful response it navigates
 * to the teacher or student ongoing-session screen. When loading has finished with an error, it
 * resets the stored TV connection, shows the message and clears the error and response from the
 * state.
 */
package com.ixrodor.features.dashboard.more.tv.auth.login

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.ixrodor.R
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.features.dashboard.more.tv.auth.login.viaQR.QrScannerContentView
import com.ixrodor.features.dashboard.more.tv.utlis.tvPreference.TvPreferenceUtil
import com.ixrodor.features.dashboard.more.tv.utlis.tvPreference.tvMessage.TvMessage
import com.ixrodor.mstcompose.components.MstButton
import com.ixrodor.mstcompose.components.MstDivider
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.customClickable

@Composable
fun CameraPermissionDisableView(fragmentNavController: NavController) {
    val context = LocalContext.current
    // The flag starts false and is set on the first back press, which turns the handler off, so a
    // later back press reaches the default dispatcher instead of popping this stack again.
    var showDialog by remember { mutableStateOf(false) }
    BackHandler(enabled = !showDialog) {
        showDialog = true
        fragmentNavController.popBackStack()
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The header's back action pops the fragment stack, the same as the "not now" link below.
        NavigationComponent(
            modifier = Modifier.fillMaxWidth(),
            showShadow = false,
        ) {
            fragmentNavController.popBackStack()
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            MstIcon(
                modifier = Modifier.size(120.dp),
                painter = painterResource(id = R.drawable.no_internet_img),
                tintColor = colorResource(id = R.color.primary)
            )
            MstText(
                modifier = Modifier.padding(top = 32.dp),
                text = stringResource(id = R.string.oops),
                type = TextType.LARGE_TEXT_SEMI_BOLD
            )

            MstText(
                modifier = Modifier.padding(top = 8.dp, bottom = 60.dp),
                text = stringResource(id = R.string.camera_permission),
                textColor = R.color.gray_light,
                textAlign = TextAlign.Center,
                type = TextType.BASE_TEXT_REGULAR
            )

            MstButton(
                Modifier
                    .fillMaxWidth(),
                text = stringResource(id = R.string.settings),
            ) {
                // Opens the app's system settings, where the user can grant the camera permission
                // that was refused.
                UserInterfaceUtil.openAppSettings(context)
            }
            MstText(
                modifier = Modifier
                    .customClickable({
                        fragmentNavController.popBackStack()
                    }, true)
                    .padding(vertical = 20.dp),
                text = stringResource(id = R.string.not_now),
                textColor = R.color.black,
                type = TextType.LARGE_TEXT_SEMI_BOLD
            )
        }

    }

}



@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun LoginTvViewScreen(
    navHostController: NavHostController,
    fragmentNavController: NavController,
    model: LoginTvViewModel = viewModel()
) {
    val state = rememberPermissionState(
        android.Manifest.permission.CAMERA,
    )
    val context = LocalContext.current

    // Keyed on Unit, so the request is launched once when the screen enters composition, and only
    // if the permission is not already granted.
    LaunchedEffect(Unit) {
        if (state.status !=PermissionStatus.Granted) {
            state.launchPermissionRequest()
        }
    }

    // Until the user grants the permission, including while the system prompt is still open, the
    // status is not Granted, so the fallback view is what shows.
    if (state.status == PermissionStatus.Granted) {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            NavigationComponent(
                modifier = Modifier.fillMaxWidth(),
                headerText = stringResource(id = R.string.link_with_tv),
                showShadow = false,
            ) {
                fragmentNavController.popBackStack()
            }

            Spacer(modifier = Modifier.padding(top = 12.dp))

            MstDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 0.5.dp,
                color = colorResource(id = R.color.divider)
            )
            // The scanner gets the same model whose state is read below, so a scan's result drives
            // the navigation and error handling in this function.
            QrScannerContentView(fragmentNavController,model)

        }
    }else{
        CameraPermissionDisableView(fragmentNavController)
    }

    // Read again on every recomposition, so the checks below always see the latest copy of the
    // state.
    val tvState = model.getState()

    // Keyed on the response object, so navigation runs again only when a new response is stored. A
    // null response, or a success that is null or false, does nothing.
    LaunchedEffect(tvState.response) {
        tvState.response?.let {
            if (it.success == true) {
                // A teacher goes to the teacher session route; any other user goes to the student
                // route string as written.
                val route = when {
                    UserUtil.isTeacher -> "TeacherOngoingSessionScreen"
                    else -> "StudentOngoingSessionScreen/{TV_SUBJECT}"
                }
                navHostController.navigate(route) {
                    // Removing LoginTvScreen inclusively takes this screen off the back stack, so
                    // Back from the session does not return to the scanner. launchSingleTop stops
                    // a second copy of the destination being stacked if it is already on top.
                    popUpTo("LoginTvScreen") {
                        inclusive = true
                    }
                    launchSingleTop = true
                }
            }
        }
    }

    // Show the error once loading has finished, then clear it from the state
    if (tvState.error.isNotNullOrEmpty()) {
        // Only an explicit false counts here; a null isLoading leaves the error shown in the state
        // and unhandled.
        if (tvState.isLoading == false) {
            if (tvState.error != null) {
                TvPreferenceUtil.resetTvConnection(context)
                TvMessage.showTvMessage(context,tvState.error)
                // Clearing the error stops this block from running again on the next
                // recomposition. Clearing the response as well keeps a stale result from being
                // acted on later.
                model.state.value = model.getState().copy(isLoading = false, error = null, response = null)
            }

        }
    }

}
