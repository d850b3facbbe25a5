/*
 * Compose screen shown while a TV connection is being restored, plus the ring animation it draws
 * and a helper that clears the stored connection. The screen reads `reconnectionState` and
 * `isLoading` from the view model: while loading it shows an animated ring behind a TV icon,
 * otherwise a static phone-to-laptop picture with a retry button. A keyed effect navigates on a
 * successful result, and a check at the end of composition handles a failed result. After either
 * result the state and the loading flag are reset, so the same result is not acted on twice. The
 * logout link tears down the socket and preferences itself, then opens the login screen.
 */
package com.ixrodor.features.dashboard.more.tv.auth.preSocketReconnection

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.ixrodor.R
import com.ixrodor.extensions.getFormattedString
import com.ixrodor.features.dashboard.more.tv.tvSocket.TvSocketManager
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.PreSocketReconnectionPojo
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvBaseView
import com.ixrodor.features.dashboard.more.tv.utlis.tvPreference.TvPreferenceUtil
import com.ixrodor.features.dashboard.more.tv.utlis.tvPreference.tvMessage.TvMessage
import com.ixrodor.mstcompose.components.MstButton
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.customClickable
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.toAnnotatedString

/**
 * Draws the reconnection screen and routes to another screen based on the view model's result.
 * `pojo` only supplies the alternate device name shown in the subtitle; with a null pojo or name
 * the subtitle gets an empty string.
 */
@Composable
fun PreSocketReconnectionViewScreen(
    pojo: PreSocketReconnectionPojo? = null,
    navHostController: NavHostController,
    fragmentNavController: NavController,
    model: PreSocketReconnectionViewModel = viewModel()
) {
    // Set on the first back press and disables the handler, so a second press before the screen
    // leaves is not handled here and does not pop the back stack again.
    val isDisabled = remember { mutableStateOf(false) }
    BackHandler(!isDisabled.value) {
        isDisabled.value = true
        fragmentNavController.popBackStack()
    }

    val context = LocalContext.current
    val reconnectionState = model.reconnectionState.value
    // Keyed on the state value, so the effect restarts each time a new state that is not equal to
    // the last one arrives. Only `isSuccess == true` is handled here; failures are handled at the
    // bottom of the function.
    LaunchedEffect(reconnectionState) {
        if (reconnectionState.isSuccess == true) {
            val preConnectionData = reconnectionState.preConnectionData
            if (preConnectionData != null && preConnectionData.hasExistingConnection == true) {
                // When an existing connection is reported but the user is not a teacher, nothing
                // is navigated or reset here.
                if (UserUtil.isTeacher) {
                    navHostController.navigate("TeacherOngoingSessionScreen") {
                        popUpTo("PreSocketReconnectionScreen") { inclusive = true }
                        launchSingleTop = true
                    }
                }
            } else {
                // A success with no existing connection counts as needing a fresh login:
                // preferences are cleared, the message (or an empty string) is shown, and the
                // login screen replaces this one.
                navigateToQr(context, navHostController, reconnectionState.error ?: "", true)
                // Replaces the result with one built from false and null values, so neither this
                // effect nor the error check below acts on the same result again.
                model.reconnectionState.value = PreSocketReconnectionState(false, false, null, null, null)
                model.isLoading.value = false
            }
        }
    }

    TvBaseView {_,_ ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp, vertical = 40.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Loading shows the animated ring behind the TV icon; otherwise every ring is static
            // and the phone, chevrons and laptop are shown.
            if (model.isLoading.value) {
                Row(
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier.size(120.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        RippleBackground(modifier = Modifier.fillMaxSize())
                        MstIcon(
                            modifier = Modifier.size(100.dp),
                            painter = painterResource(R.drawable.ic_tv),
                            tint = colorResource(R.color.color_white)
                        )
                    }
                }
            } else {
                Row(
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier.size(120.dp),
                        contentAlignment = Alignment.Center
                    ){
                        RippleBackground(modifier = Modifier.fillMaxSize(), animate = false)
                        MstIcon(
                            modifier = Modifier.size(100.dp),
                            painter = painterResource(R.drawable.ic_phone),
                            tint = colorResource(R.color.color_white)
                        )
                        MstIcon(
                            modifier = Modifier.size(100.dp),
                            painter = painterResource(R.drawable.ic_phone),
                            tint = colorResource(R.color.color_white)
                        )
                    }
                    // Three small chevrons, 26dp apart, sit between the phone box and the laptop
                    // box in the horizontal row.
                    Row(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        horizontalArrangement = Arrangement.spacedBy(26.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        MstIcon(
                            modifier = Modifier.size(6.dp),
                            painter = painterResource(R.drawable.ic_chevron_up),
                            tint = colorResource(R.color.color_white)
                        )
                        MstIcon(
                            modifier = Modifier.size(6.dp),
                            painter = painterResource(R.drawable.ic_chevron_up),
                            tint = colorResource(R.color.color_white)
                        )
                        MstIcon(
                            modifier = Modifier.size(6.dp),
                            painter = painterResource(R.drawable.ic_chevron_up),
                            tint = colorResource(R.color.color_white)
                        )
                    }
                    Box(
                        modifier = Modifier.size(120.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        RippleBackground(modifier = Modifier.fillMaxSize(), animate = false)
                        MstIcon(
                            modifier = Modifier.size(100.dp),
                            painter= painterResource(R.drawable.ic_laptop),
                            tint = colorResource(R.color.color_white)
                        )
                    }

                    // Padding on a Spacer sizes it, so this adds 16dp of space after the laptop
                    // box.
                    Spacer(modifier = Modifier.padding(8.dp))
                }
            }

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                MstText(
                    contentString = stringResource(R.string.str_connect_tv),
                    textColor = R.color.color_white,
                    textAlign = TextAlign.Center,
                    textType = TextType.TITLE3
                )
                // The subtitle is a formatted resource string with the device name filled in,
                // turned into an annotated string for styling.
                MstText(
                    modifier = Modifier.padding(top = 8.dp, bottom = 40.dp),
                    textColor = R.color.color_neutral400,
                    textAlign = TextAlign.Center,
                    textType = TextType.BASE_TEXT_REGULAR,
                    annotatedString = context.getFormattedString(
                        R.string.str_pre_socket_reconnection_subtitile,
                        pojo?.alternateDeviceName.orEmpty()
                    ).toAnnotatedString()
                )
                // The label reads next-screen while loading and retry otherwise. The button is
                // only enabled when not loading, so a new reconnection request cannot start while
                // one is pending.
                MstButton(
                    modifier = Modifier.padding(bottom = 20.dp),
                    text = stringResource(
                        if (model.isLoading.value) R.string.str_next_screen else R.string.str_retry
                    ),
                    onClick = {
                        model.getReconnection(context, fragmentNavController)
                    },
                    false,
                    enabled = !model.isLoading.value,
                    padding = PaddingValues(horizontal = 32.dp, vertical = 12.dp)
                )

                // Logout runs in this order: remove the socket listener, emit the disconnect
                // notice, clear the stored TV connection, close the socket, and then replace this
                // screen with the login screen. The emit comes before `disconnect()` so it goes
                // out while the socket is still open.
                MstText(
                    modifier = Modifier.customClickable(
                        {
                            TvSocketManager.removeListener("tvLogout")
                            TvSocketManager.emitEmpty("disconnectThruMobile")
                            TvPreferenceUtil.resetTvConnection(context)
                            TvSocketManager.disconnect()
                            navHostController.navigate("LoginTvScreen") {
                                popUpTo("PreSocketReconnectionScreen") { inclusive = true }
                                launchSingleTop = true
                            }
                        },
                        true
                    ).padding(8.dp),
                    contentString = stringResource(R.string.str_logout),
                    textColor = if (model.isLoading.value) {
                        R.color.color_neutral400
                    } else {
                        R.color.white_opacity_50
                    },
                    textAlign = TextAlign.Center,
                    textType = TextType.BUTTON_TEXT_LARGE
                )
            }
        }
    }

    // This runs during composition rather than in an effect. Resetting the state right after
    // acting keeps it from firing again on later recompositions. With `isLogin` false,
    // `navigateToQr` only clears preferences and shows the error, so the user stays here and can
    // retry.
    if (isNotEmpty(reconnectionState.error) && reconnectionState.isSuccess == false) {
        reconnectionState.error?.let {
            navigateToQr(context, navHostController, it, false)
            model.reconnectionState.value = PreSocketReconnectionState(false, false, null, null, null)
            model.isLoading.value = false
        }
    }
}

/**
 * Draws seven stroked rings that grow outward and fade from a purple centre colour to a darker
 * edge colour. With `animate` false the rings are frozen in one pose.
 */
@Composable
fun RippleBackground(
    modifier: Modifier = Modifier,
    animate: Boolean = true
) {
    // When animated, progress climbs linearly from 0 to 1 over 5000 ms, then jumps back to 0. When
    // not animated it is fixed at 1.
    val progress = if (animate) {
        val infiniteTransition = rememberInfiniteTransition(label = "ripple")
        val animatedProgress by infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                tween(durationMillis = 5000, easing = LinearEasing),
                RepeatMode.Restart
            ),
            label = "progress"
        )
        animatedProgress
    } else {
        1f
    }

    val centerColor = Color(0xFF574396)
    val edgeColor = Color(0xFF322954)

    Box(modifier) {
        Canvas(Modifier.fillMaxSize()) {
            // Each ring is offset by a quarter phase, and rings i and i+4 land on the same phase.
            // For example, at progress 0.3 the phases are 0.3, 0.55, 0.8, 0.05, then 0.3, 0.55,
            // 0.8 again, so only four distinct rings show. In the static case, progress 1 gives
            // phases 0, 0.25, 0.5, 0.75, 0, 0.25, 0.5.
            repeat(7) { i ->
                val localProgress = (progress + 0.25f * i) % 1f

                // Color Transition
                val red = (edgeColor.red - centerColor.red) * localProgress + centerColor.red
                // Each channel is interpolated linearly from the centre colour toward the edge
                // colour as the ring's phase goes from 0 to 1.
                val green = (edgeColor.green - centerColor.green) * localProgress + centerColor.green
                val blue = (edgeColor.blue - centerColor.blue) * localProgress + centerColor.blue
                val currentColor = Color(red = red.coerceIn(0f, 1f), green = green.coerceIn(0f, 1f), blue = blue.coerceIn(0f, 1f), alpha = 1f)

                // Alpha Fade-out
                val alpha = 1 - localProgress
                // Radius Growth
                val radius = size.minDimension * 1.5f * localProgress
                // The stroke width is a constant 90dp, wider than most rings' radius. Rings are
                // not clipped to the box: in a 120dp box, a ring at phase 0.5 has a 90dp radius
                // and alpha 0.5.
                val maxStroke = 90.dp.toPx()

                // Phase 0 gives radius 0, and those rings, the only fully opaque ones, are
                // skipped.
                if (radius > 0f) {
                    drawCircle(
                        color = currentColor.copy(alpha = alpha.toFloat()),
                        radius = radius,
                        style = Stroke(width = maxStroke)
                    )
                }
            }
        }
    }
}

/**
 * Always clears the stored TV connection and shows `error` as a message. It navigates to the login
 * screen, removing the reconnection screen, only when `isLogin` is true; false and null both leave
 * navigation to the caller.
 */
fun navigateToQr(context: Context, navHostController: NavHostController, error: String, isLogin: Boolean?) {
    TvPreferenceUtil.resetTvConnection(context)
    TvMessage.showTvMessage(context, error)
    if(isLogin == true) {
        navHostController.navigate("LoginTvScreen") {
            popUpTo("PreSocketReconnectionScreen") { inclusive = true }
            launchSingleTop = true
        }
    }
}
