package com.ixrodor.features.dashboard.more.tv.auth.preSocketReconnection

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.ixrodor.features.dashboard.more.tv.tvSocket.TvSocketEventManager

/**
 * ViewModel for handling pre-socket reconnection logic
 */
class PreSocketReconnectionViewModel : ViewModel() {
    
    /**
     * Replaced whole through copy and never changed in place, so Compose sees every update.
     */
    val reconnectionState = mutableStateOf(PreSocketReconnectionState())
    val isLoading = mutableStateOf(false)

    /**
     * Retry: asks the server about the stored TV connection (kept, not reset); the answer goes to
     * reconnectionState and an existing session is resumed.
     */
    fun getReconnection(context: Context, navController: NavController) {
        isLoading.value = true
        reconnectionState.value = reconnectionState.value.copy(isProgress = true)
        TvSocketEventManager.preConnectionStatus(
            context = context,
            isFromConnectToSuccess = true,
            navController = navController,
            onError = ReconnectionErrorHandler(this),
            onPreSocketSuccess = ReconnectionSuccessHandler(context, navController, this)
        )
    }
}
