package com.ixrodor.features.dashboard.more.tv.utlis.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity

import kotlinx.coroutines.CoroutineScope

/**
 * Use for All main view wrapper in compose for background theme of the application
 * @param content: Content drawn on the background, given the activity and a coroutine scope
 * */
@Composable
fun TvBaseView(content: @Composable ((activity: FragmentActivity, coroutineScope: CoroutineScope) -> Unit)) {
    // This is a divisor of the larger side, not a size. For example, 1920x1080 gives a radius of
    // 960.
    val radiusDivisor = 2.0f
    val gradientColors = listOf(
        Color(0xFF2C2643),
        Color(0xFF1B1C29)
    )
    val gradient = RadialGradientShaderBrush(radiusDivisor, gradientColors)
    // This throws ClassCastException unless the composition is hosted directly by a
    // FragmentActivity.
    val activity = LocalContext.current as FragmentActivity
    // The scope is cancelled when TvBaseView leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(gradient),
    ){
        content(activity, coroutineScope)
    }
}
