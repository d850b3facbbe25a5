/*
 * Runs the TV login handshake over the shared TV socket and reports the outcome through a
 * Compose-observable LoginTvState. startAuthentication marks the state as loading, then calls
 * authenticate straight away if the socket is connected, or after TvSocketEventManager establishes
 * a connection. authenticate clears existing TV listeners, registers a one-shot "authentication"
 * listener and then emits "authenticationRequest" with the room and alternate device ids. The
 * listener converts the reply into TvBaseResponse<String>. A successful reply saves the connection
 * and starts the ongoing session, and any other reply puts its message into the state's error.
 */
package com.ixrodor.features.dashboard.more.tv.auth.login

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrodor.features.dashboard.more.tv.tvSocket.TvSocketEventManager
import com.ixrodor.features.dashboard.more.tv.tvSocket.TvSocketManager
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvBaseResponse
import com.ixrodor.features.dashboard.more.tv.utlis.tvPreference.TvPreferenceUtil
import com.ixrodor.utils.printLog
import kotlinx.coroutines.launch
import org.json.JSONObject

class LoginTvViewModel : ViewModel() {
    val state = mutableStateOf(LoginTvState())
    val loading = mutableStateOf(false)

    fun getState() = state.value

    fun startAuthentication(
        context: Context,
        navController: NavController,
        roomId: String?,
        alternateDeviceId: String?,
        alternateDeviceName: String?
    ) {
        // Replaces the whole state, so any response or error from an earlier attempt is dropped.
        state.value = LoginTvState(isLoading = true)
        loading.value = true
        viewModelScope.launch {
            // All three ids must be non-null, because the !! operators throw on both paths.
            if(!TvSocketManager.isConnected()) {
                TvSocketEventManager.establishConnectToTv(
                    context, navController
                ) {
                    authenticate(
                        context, navController, roomId!!, alternateDeviceId!!, alternateDeviceName!!
                    )
                }
            } else authenticate(context, navController, roomId!!, alternateDeviceId!!, alternateDeviceName!!)
        }
    }

    fun authenticate(
        context: Context,
        navController: NavController,
        roomId: String,
        alternateDeviceId: String,
        alternateDeviceName: String
    ) {
        var isPending = false
        if(TvSocketManager.isConnected()) {
            val json = JSONObject().apply {
                put("roomId", roomId)
                put("alternateDeviceId", alternateDeviceId)
            }
            // Earlier TV listeners are cleared so that only the authentication listener registered
            // below reacts to this request.
            TvSocketEventManager.clearTvListeners()
            printLog(json, "Qr-Authentication")
            if(!isPending) {
                TvSocketManager.addAuthenticationListener {
                    // The listener removes itself on the first reply, so later authentication
                    // events do not save the connection or start a session a second time.
                    TvSocketManager.removeListener("authentication")
                    isPending = false
                    // Round-trip through Gson to obtain a typed response
                    val jsonResponse = Gson().toJson(it)
                    val authenticationResponse = Gson().fromJson<TvBaseResponse<String>>(
                        jsonResponse, object : TypeToken<TvBaseResponse<String>>() {}.type
                    )
                    // Both checks must pass: a reply with success true but statusCode 201 takes
                    // the error branch below.
                    if (authenticationResponse?.success == true && authenticationResponse.statusCode == 200) {
                        TvPreferenceUtil.saveTvConnection(context, roomId, alternateDeviceId, alternateDeviceName)
                        TvSocketEventManager.initOngoingSession(context, navController)
                        state.value =
                            getState().copy(isLoading = false, response = authenticationResponse)
                        // Returning here keeps the error update below from overwriting the
                        // successful state.
                        return@addAuthenticationListener
                    }
                    // The positional copy sets isLoading to false, clears response and stores the
                    // message, which becomes null if the reply could not be parsed.
                    state.value = getState().copy(isLoading = false, null, authenticationResponse?.message)
                }
                TvSocketManager.emit("authenticationRequest", json)
            }
        }
    }
}
