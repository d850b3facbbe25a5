/*
 * Holds a repository and fires the linked-device request from a DTO in the view model's coroutine
 * scope.
 */
package com.ixrodor.features.dashboard.more.tv.auth.login.viaQR.linkedDevice.presentation

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.more.tv.auth.login.viaQR.linkedDevice.data.LinkedDeviceRepoImpl
import com.ixrodor.features.dashboard.more.tv.auth.login.viaQR.linkedDevice.domain.LinkDeviceDto
import kotlinx.coroutines.launch

class LinkedDevicesViewModel : ViewModel() {

    /**
     * Each view model builds its own repository instance directly.
     */
    val linkedDeviceRepo = LinkedDeviceRepoImpl()
    val isLoading = mutableStateOf(false)

    /**
     * Returns at once; the request itself runs later inside the launched coroutine.
     */
    fun getLinkedDevices(
        dto: LinkDeviceDto
    ) {
        // The coroutine is cancelled when the view model is cleared, dropping an unfinished
        // request.
        viewModelScope.launch {
            // The outcome of the request is currently not used
            when (linkedDeviceRepo.getLinkedDevices(dto)) {
                is Result.Success -> {}
                is Result.Error -> {}
                else -> {}
            }
        }
    }
}
