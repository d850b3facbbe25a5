package com.ixrodor.features.dashboard.more.tv.auth.preSocketReconnection

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * ViewModel for handling pre-socket reconnection logic
 */
class PreSocketReconnectionViewModel : ViewModel() {
    
    /**
     * Replaced whole through copy and never changed in place, so Compose sees every update.
     */
    val reconnectionState = mutableStateOf(PreSocketReconnectionState())
    val isLoading = mutableStateOf(false)
}
