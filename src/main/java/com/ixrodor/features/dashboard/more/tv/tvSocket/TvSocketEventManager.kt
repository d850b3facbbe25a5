/*
 * Runs the socket.io link between the app and the TV screen: it opens or reuses the socket held in
 * TvSocketManager, then adds event listeners that decode each server payload into a TvBaseResponse
 * with Gson and turn it into navigation, an activity launch or a caller callback. The usual entry
 * is preConnectionStatus, which connects through establishConnectToTv when needed and then lets
 * preConnectionListener ask the server whether an earlier TV room exists. If a room exists, the
 * client authenticates into it and then asks for the now-teaching state. A socket disconnect runs
 * reconnectToTvSocket, which repeats that check; when a room is found it saves the room to TV
 * preferences and adds the ongoing-session listeners through initOngoingSession, which
 * clearTvListeners later removes. The duplicate and one-shot guards are local variables captured
 * by the listeners, so they start fresh on each call that creates them.
 */
package com.ixrodor.features.dashboard.more.tv.tvSocket

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.navigation.NavController
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.ixrodor.R
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation.EndLessonQuizActivity
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.helper.DiagnosticFullReportPojo
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.helper.EndLessonQuizControlPojo
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.PreSocketReconnectionPojo
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvBaseResponse
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvNowTeachingPojo
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvOngoingSessionPojo
import com.ixrodor.features.dashboard.more.tv.utlis.TvNavigationUtils
import com.ixrodor.features.dashboard.more.tv.utlis.tvPreference.TvPreferenceUtil
import com.ixrodor.utils.DeviceUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.isValidToken
import com.ixrodor.utils.logDebug
import io.socket.client.IO
import io.socket.client.Socket
import okhttp3.OkHttpClient
import org.json.JSONObject
import timber.log.Timber
import java.net.URI

/**
 * Keeps no socket of its own; the socket, its listeners and its connected state all live in
 * TvSocketManager, and the only state held here is reconnectListener.
 */
object TvSocketEventManager {

    /**
     * reconnectToTvSocket calls this with true once a previous TV room is confirmed, then sets it
     * back to null, so each assigned callback fires at most once.
     */
    var reconnectListener: ((Boolean) -> Unit)? = null

    /**
     * Does nothing unless a user is logged in. A socket is reused only when it is already
     * connected; otherwise a new one is built with the saved token and the device, school and user
     * ids as handshake auth. The connect, error and disconnect callbacks are attached after
     * connect() is called, and the result arrives only through them.
     */
    fun establishConnectToTv(
        context: Context?,
        navController: NavController,
        onDisconnect: (Boolean) -> Unit = {},
        onEventError: (Boolean) -> Unit = {},
        onEventSuccess: () -> Unit = { }
    ) {

        if (UserUtil.isLoggedIn) {

            // options.auth takes a String-to-String map, so the JSON object built here is copied
            // key by key into map, which is what the handshake actually sends; data itself is used
            // only for the debug log.
            val map = HashMap<String, String>()
            val data = JSONObject()
            data.apply {
                put("deviceId", DeviceUtil.getDeviceId(context))
                put("schoolId", "${UserUtil.schoolId}")
                put("userId", "${UserUtil.userId}")
            }

            // All three values were put in as strings, so getString returns each one unchanged and
            // map ends up holding the same three pairs.
            data.let { jsonObject ->
                jsonObject.keys().forEach { key ->
                    map[key] = jsonObject.getString(key)
                }
            }

            logDebug(data, "establishConnection")

            // A manual disconnect requested earlier is forgotten as soon as a new connection is
            // requested.
            TvSocketManager.manualDisconnect = false
            // A socket that exists but is not connected is dropped so the branch below builds a
            // fresh one with the current token and ids; after this check, a non-null socket is
            // always a connected one.
            if (!TvSocketManager.isConnected()) {
                TvSocketManager.tvSocket = null
            }
            val appContext = context?.applicationContext

            try {

                val socket = TvSocketManager.tvSocket
                if (socket == null) {
                    // This token is read again on every new socket, so a token saved after the
                    // last connection is used on the next one.
                    val token = PreferenceUtil.getString(appContext, "WSS_TOKEN")
                    Timber.tag("TvSocketManager").d("WSS-TOKEN: [redacted]")

                    // One OkHttpClient serves as both the websocket factory and the HTTP call
                    // factory, set as the IO defaults and again on these options.
                    val client = OkHttpClient.Builder().build()
                    IO.setDefaultOkHttpWebSocketFactory(client)
                    IO.setDefaultOkHttpCallFactory(client)

                    val headers = HashMap<String, String>()
                    headers["x-auth-token"] = token
                    headers["x-platform"] = "2"
                    headers["user-agent"] = "okhttp/5.0.0-alpha.10"
                    headers["x-fork"] = "7"
                    headers["x-access-phase"] = "1"

                    // socket.io expects every header value as a list
                    val extraHeaders = HashMap<String, List<String>>()
                    headers.forEach { (key, value) ->
                        extraHeaders[key] = listOf(value)
                    }

                    val options = IO.Options()
                    // With only the websocket transport listed, socket.io opens a websocket
                    // directly and never starts with HTTP long-polling.
                    options.transports = arrayOf("websocket")
                    options.query = "version=4.0.0"
                    options.callFactory = client
                    options.webSocketFactory = client
                    options.extraHeaders = extraHeaders.toMap()
                    // The map of device, school and user ids goes in the socket.io handshake auth
                    // payload, while the token travels in the headers above.
                    options.auth = map

                    // IO.socket only creates the client; no network work starts until connect() on
                    // the next lines, and the outcome is reported asynchronously through the
                    // listeners registered below.
                    TvSocketManager.tvSocket =
                        IO.socket(URI.create("https://socket.tvapp.example/TV"), options)
                    Timber.tag("TvSocketManager").d("TV SOCKET ESTABLISHED CONNECTION")
                    TvSocketManager.tvSocket?.connect()
                } else {
                    // This branch is reached only with a socket that is already connected, since
                    // disconnected ones were set to null above.
                    socket.connect()
                    Timber.tag("TvSocketManager").d("Tv Connected Socket failed")
                }
            } catch (e: Exception) {
                // Failures are only logged. registerSocketStatusListeners still runs, and if no socket exists it
                // registers nothing, so no callback fires at all.
                Timber.tag("TvSocketManager").d("EXCEPTION: %s", e.localizedMessage)
            }

            // socket.io's on() adds a handler without removing earlier ones, so each call that
            // reuses the same socket adds one more set of these three callbacks.
            registerSocketStatusListeners(
                onError = { isError ->
                    onEventError(isError)
                },
                onDisconnect = { isConnected ->
                    if (!isConnected) {
                        // The disconnect handler always passes false, so every disconnect starts
                        // reconnectToTvSocket before the caller's onDisconnect is told.
                        reconnectToTvSocket(context, navController)
                    }
                    onDisconnect(isConnected)
                },
                onConnected = {
                    onEventSuccess()
                }
            )
        }

    }

    /**
     * Maps socket.io's connect, connect_error and disconnect events to the three callbacks; errors
     * always report true and disconnects always report false. With no socket in TvSocketManager,
     * nothing is registered.
     */
    private fun registerSocketStatusListeners(
        onError: (Boolean) -> Unit = {},
        onDisconnect: (Boolean) -> Unit = {},
        onConnected: () -> Unit = {}
    ) {
        TvSocketManager.tvSocket?.on(Socket.EVENT_CONNECT) { onConnected() }
        TvSocketManager.tvSocket?.on(Socket.EVENT_CONNECT_ERROR) { onError(true) }
        TvSocketManager.tvSocket?.on(Socket.EVENT_DISCONNECT) { onDisconnect(false) }
    }

    /**
     * Passing isFromConnectToSuccess = true keeps the saved TV connection instead of resetting it,
     * and errors are ignored. Only a response that reports an existing connection restores the
     * room; any other result leaves state as it is.
     */
    fun reconnectToTvSocket(context: Context?, navController: NavController) {
        preConnectionStatus(
            context = context,
            isFromConnectToSuccess = true,
            navController = navController,
            onError = { },
            onPreSocketSuccess = { response, _ ->
                val data = response?.data
                if (data != null && data.hasExistingConnection == true) {
                    // The listener is told first and cleared only after the room is saved and the
                    // session listeners are added, so it fires once for this reconnection.
                    reconnectListener?.invoke(true)
                    TvPreferenceUtil.saveTvConnection(
                        context,
                        roomId = data.roomId,
                        alternateDeviceId = data.alternateDeviceId,
                        alternateDeviceName = data.alternateDeviceName
                    )
                    initOngoingSession(context, navController)
                    reconnectListener = null
                }
            }
        )
    }

    /**
     * Adds a tvLogout listener. A logout counts when either success is true or statusCode is 200;
     * the saved TV connection is then reset and the socket disconnected on every screen, and only
     * the navigation step depends on where the user is.
     */
    fun initialTvLogout(
        context: Context?,
        controller: NavController?,
        onTvLogOutSuccess: () -> Unit
    ) {
        TvSocketManager.addListener("tvLogout") { data ->

            val gson = Gson()
            val tvBaseResponseType = object : TypeToken<TvBaseResponse<Any>>() {}.type
            // Payloads that are already a JsonElement or a String are parsed directly; lists, maps
            // and any other object are first written back to JSON and then parsed. Each shape
            // therefore ends up in the same typed response; for example, a Map holding
            // success=true becomes {"success":true} and then a response whose success is true.
            val response: TvBaseResponse<Any>? = when (data) {
                is JsonElement -> gson.fromJson(data, tvBaseResponseType)
                is String -> gson.fromJson(data, tvBaseResponseType)
                is List<*> -> gson.fromJson(gson.toJson(data), tvBaseResponseType)
                is Map<*, *> -> gson.fromJson(gson.toJson(data), tvBaseResponseType)
                else -> gson.fromJson(gson.toJson(data), tvBaseResponseType)
            }

            // Either flag is enough, so a reply with statusCode 200 and success false still logs
            // the TV out.
            if (response != null && (response.success == true || response.statusCode == 200)) {
                TvPreferenceUtil.resetTvConnection(context)
                TvSocketManager.disconnect()
                // On the now-teaching screen the caller decides what happens next; on the
                // connect-to-TV screen, or one level above it, the user is sent to More; on any
                // other screen nothing navigates.
                when {
                    controller?.currentDestination?.id == R.id.nowTeachingFragment -> {
                        onTvLogOutSuccess()
                    }

                    controller?.currentDestination?.id == R.id.connectToTvDestination ||
                            (controller?.previousBackStackEntry?.destination?.id == R.id.connectToTvDestination) -> {
                        TvNavigationUtils.navigateToMore(context, controller)
                    }
                }
            }
        }
    }

    /**
     * Adds the logout listener with an empty callback, then four listeners that act only off the
     * pre-socket and login screens and while the NavController is on a TV destination. Ebook and
     * video responses clear isInProgress, and a quiz trigger sets it, so after one quiz trigger
     * further ones are ignored until an ebook or video response arrives.
     */
    fun initOngoingSession(context: Context?, navController: NavController) {

        // This flag is shared by the ebook, video and quiz listeners below, and a later call to
        // initOngoingSession creates a separate one.
        var isInProgress = false
        initialTvLogout(context = context, controller = navController) {

        }

        TvSocketManager.addListener("ongoingEbookResponse") { data ->

            if (!TvNavigationUtils.isOnPreSocketOrLoginScreen() && TvNavigationUtils.isTvDestination(
                    navController
                )
            ) {
                val gson = Gson()
                val tvBaseResponseType =
                    object : TypeToken<TvBaseResponse<TvOngoingSessionPojo>>() {}.type
                val response: TvBaseResponse<TvOngoingSessionPojo>? = when (data) {
                    is JsonElement -> gson.fromJson(data, tvBaseResponseType)
                    is String -> gson.fromJson(data, tvBaseResponseType)
                    is List<*> -> gson.fromJson(gson.toJson(data), tvBaseResponseType)
                    is Map<*, *> -> gson.fromJson(gson.toJson(data), tvBaseResponseType)
                    else -> gson.fromJson(gson.toJson(data), tvBaseResponseType)
                }
                // A null bookId is sent as an empty string and a null subjectId as 0, so
                // navigation always gets non-null arguments.
                response?.data?.let {

                    isInProgress = false

                    TvNavigationUtils.navigateToEbook(
                        context,
                        it.bookId.orEmpty(),
                        it.subjectId ?: 0,
                        navController
                    )

                }

            }
        }

        TvSocketManager.addListener("ongoingVideoResponse") { data ->

            if (!TvNavigationUtils.isOnPreSocketOrLoginScreen() && TvNavigationUtils.isTvDestination(
                    navController
                )
            ) {
                val gson = Gson()
                val tvBaseResponseType =
                    object : TypeToken<TvBaseResponse<TvOngoingSessionPojo>>() {}.type
                val response: TvBaseResponse<TvOngoingSessionPojo>? = when (data) {
                    is JsonElement -> gson.fromJson(data, tvBaseResponseType)
                    is String -> gson.fromJson(data, tvBaseResponseType)
                    is List<*> -> gson.fromJson(gson.toJson(data), tvBaseResponseType)
                    is Map<*, *> -> gson.fromJson(gson.toJson(data), tvBaseResponseType)
                    else -> gson.fromJson(gson.toJson(data), tvBaseResponseType)
                }
                response?.data?.let {

                    isInProgress = false
                    // The whole decoded session object is passed on, not single fields.
                    TvNavigationUtils.navigateToIvyNowTeaching(
                        navController,
                        it
                    )
                }

            }
        }

        TvSocketManager.addListener("quizControlTriggerResponse") { data ->
            if (!TvNavigationUtils.isOnPreSocketOrLoginScreen() && TvNavigationUtils.isTvDestination(
                    navController
                )
            ) {
                val gson = Gson()
                val tvBaseResponseType =
                    object : TypeToken<TvBaseResponse<EndLessonQuizControlPojo>>() {}.type
                val response: TvBaseResponse<EndLessonQuizControlPojo>? = when (data) {
                    is JsonElement -> gson.fromJson(data, tvBaseResponseType)
                    is String -> gson.fromJson(data, tvBaseResponseType)
                    is List<*> -> gson.fromJson(gson.toJson(data), tvBaseResponseType)
                    is Map<*, *> -> gson.fromJson(gson.toJson(data), tvBaseResponseType)
                    else -> gson.fromJson(gson.toJson(data), tvBaseResponseType)
                }
                response?.data?.let {
                    // A trigger that arrives while isInProgress is true is dropped without any
                    // feedback.
                    if (!isInProgress) {
                        val token = it.token.orEmpty()

                        // Only a token that passes isValidToken opens the quiz, but isInProgress
                        // is set below either way, so an invalid token also blocks later triggers
                        // until an ebook or video response clears the flag.
                        if (token.isValidToken()) {
                            val intent =
                                Intent(context, EndLessonQuizActivity::class.java).apply {
                                    // SINGLE_TOP with CLEAR_TOP brings back an
                                    // EndLessonQuizActivity already in the task and closes the
                                    // activities above it, rather than stacking a second copy.
                                    this.flags =
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP

                                    this.putExtra("VIDEO_EMBED_TOKEN", token)
                                    // The cast requires EndLessonQuizControlPojo to implement
                                    // Parcelable; otherwise it throws ClassCastException inside
                                    // the listener.
                                    this.putExtra("FROM_CONNECT_TO_TV", it as Parcelable)
                                }
                            // With a null context no activity starts, but the flag is still set.
                            context?.startActivity(intent)
                        }
                        isInProgress = true

                    }
                }
            }
        }

        // Works as a one-second debounce: a report at 0 ms navigates, one at 400 ms is ignored,
        // and one at 1200 ms navigates again because the flag was reset at 1000 ms.
        var isDiagnosticReportCalled = false
        TvSocketManager.addListener("diagnosticReportTriggerResponse") { data ->

            if (!TvNavigationUtils.isOnPreSocketOrLoginScreen() && TvNavigationUtils.isTvDestination(
                    navController
                )
            ) {

                val gson = Gson()
                val tvBaseResponseType =
                    object : TypeToken<TvBaseResponse<DiagnosticFullReportPojo>>() {}.type
                val response: TvBaseResponse<DiagnosticFullReportPojo>? = when (data) {
                    is JsonElement -> gson.fromJson(data, tvBaseResponseType)
                    is String -> gson.fromJson(data, tvBaseResponseType)
                    is List<*> -> gson.fromJson(gson.toJson(data), tvBaseResponseType)
                    is Map<*, *> -> gson.fromJson(gson.toJson(data), tvBaseResponseType)
                    else -> gson.fromJson(gson.toJson(data), tvBaseResponseType)
                }

                response?.data?.let {
                    if (!isDiagnosticReportCalled) {
                        isDiagnosticReportCalled = true

                        TvNavigationUtils.navigateToFullReportView(
                            controller = navController,
                            title = it.videoTitle.orEmpty(),
                            videoId = it.videoId.orEmpty(),
                            interaction = it.interactionId.orEmpty(),
                            subject = "${it.subjectId}",
                            classId = "${it.classId}",
                            viewMode = "SelfAssess",
                            orderBy = true
                        )
                        // allow the report to be opened again after a short delay
                        Handler(Looper.getMainLooper()).postDelayed({
                            isDiagnosticReportCalled = false
                        }, 1000L)

                    }
                }

            }
        }
    }

    /**
     * Removes any earlier nowTeachingResponse listener before adding this one, so only the newest
     * callbacks receive replies. The nowTeaching request is sent only after the listener is in
     * place, so the reply cannot arrive unheard.
     */
    fun nowTeachingStateListener(
        navController: NavController,
        onError: (String) -> Unit,
        onSuccess: (TvNowTeachingPojo?) -> Unit
    ) {
        TvSocketManager.removeListener("nowTeachingResponse")

        // listen for event
        TvSocketManager.addListener("nowTeachingResponse") { data ->

            val gson = Gson()
            val tvBaseResponseType =
                object : TypeToken<TvBaseResponse<TvNowTeachingPojo>>() {}.type
            val response: TvBaseResponse<TvNowTeachingPojo>? = when (data) {
                is JsonElement -> gson.fromJson(data, tvBaseResponseType)
                is String -> gson.fromJson(data, tvBaseResponseType)
                is List<*> -> gson.fromJson(gson.toJson(data), tvBaseResponseType)
                is Map<*, *> -> gson.fromJson(gson.toJson(data), tvBaseResponseType)
                else -> gson.fromJson(gson.toJson(data), tvBaseResponseType)
            }

            // only handled on the now teaching and connect to TV screens
            if (navController.currentDestination?.id == R.id.nowTeachingFragment ||
                navController.currentDestination?.id == R.id.connectToTvDestination
            ) {
                Handler(Looper.getMainLooper()).postDelayed({ }, 500)
                // This success check is stricter than the logout check: statusCode must be 200 and
                // success must be true.
                if (response != null && response.statusCode == 200 && response.success == true) {
                    onSuccess(response.data)
                } else {
                    // A reply that fails to decode reaches onError with an empty message. Replies
                    // that arrive on other screens reach neither callback.
                    onError(response?.message.orEmpty())
                }
            }

        }

        TvSocketManager.emitEmpty("nowTeaching")
    }

    /**
     * Registers a listener for the reconnection-status reply, then sends the request. If the
     * server reports an existing room, it authenticates into that room and, once authenticated,
     * chains nowTeachingStateListener so that onSuccess gets both the status reply and the
     * now-teaching state. If no room exists, onSuccess gets the reply with a null now-teaching
     * value.
     */
    fun preConnectionListener(
        navController: NavController,
        onError: (String) -> Unit,
        onSuccess: (TvBaseResponse<PreSocketReconnectionPojo>?, TvNowTeachingPojo?) -> Unit
    ) {
        var hasHandledResponse = false // Prevent multiple listeners

        if (!hasHandledResponse) {
            TvSocketManager.addListener("preSocketReconnectionStatusResponse") { data ->

                hasHandledResponse = true
                // Because the listener is removed before the screen check below, a reply that
                // arrives on another screen is used up without reaching any callback.
                TvSocketManager.removeListener("preSocketReconnectionStatusResponse") // Remove listener immediately

                val gson = Gson()
                val tvBaseResponseType =
                    object : TypeToken<TvBaseResponse<PreSocketReconnectionPojo>>() {}.type
                val response: TvBaseResponse<PreSocketReconnectionPojo>? = when (data) {
                    is JsonElement -> gson.fromJson(data, tvBaseResponseType)
                    is String -> gson.fromJson(data, tvBaseResponseType)
                    is List<*> -> gson.fromJson(gson.toJson(data), tvBaseResponseType)
                    is Map<*, *> -> gson.fromJson(gson.toJson(data), tvBaseResponseType)
                    else -> gson.fromJson(gson.toJson(data), tvBaseResponseType)
                }

                // only handled on the now teaching and connect to TV screens
                if (navController.currentDestination?.id == R.id.nowTeachingFragment ||
                    navController.currentDestination?.id == R.id.connectToTvDestination
                ) {
                    val responseData = response?.data

                    if (responseData != null && responseData.hasExistingConnection == true) {

                        // Null ids are sent to the server as empty strings, not omitted.
                        val roomId = responseData.roomId.orEmpty()
                        val alternativeDeviceId = responseData.alternateDeviceId.orEmpty()

                        // The tvToMobileReconnection flag marks this request as rejoining an
                        // existing room rather than pairing anew.
                        val authObj = JSONObject().apply {
                            put("roomId", roomId)
                            put("alternateDeviceId", alternativeDeviceId)
                            put("tvToMobileReconnection", true)
                        }
                        var hasAuthListenerExecuted = false

                        logDebug(authObj, "auth")
                        if (!hasAuthListenerExecuted) {
                            // Listen for authentication response only once
                            TvSocketManager.addAuthenticationListener { authResponse ->

                                hasAuthListenerExecuted = true
                                // Removing the authentication listener right away means any later
                                // authentication reply is not handled by this callback.
                                TvSocketManager.removeListener("authentication")

                                // The raw reply is turned into JSON and parsed back only to get a
                                // typed view; it counts as success only when success is true and
                                // statusCode is 200, and the original status reply, not this one,
                                // is what reaches onSuccess.
                                val authJson = Gson().toJson(authResponse)
                                val authResponseType =
                                    object : TypeToken<TvBaseResponse<Any>>() {}.type
                                val typedResponse: TvBaseResponse<Any>? =
                                    Gson().fromJson(authJson, authResponseType)

                                if (typedResponse != null && typedResponse.success == true && typedResponse.statusCode == 200) {

                                    nowTeachingStateListener(
                                        navController = navController,
                                        onError = { message ->
                                            onError(message)
                                        },
                                        onSuccess = { nowTeachingPojo ->
                                            onSuccess(
                                                response,
                                                nowTeachingPojo
                                            )
                                        }
                                    )
                                } else {
                                    onError(typedResponse?.message.orEmpty())
                                }
                            }

                            // Emit authentication request
                            TvSocketManager.emitAuthEvent("authenticationRequest", authObj)
                        }
                    } else {
                        onSuccess(
                            response,
                            null
                        )
                    }
                }

            }

            // Emit pre-socket reconnection status request
            TvSocketManager.emitEmpty("preSocketReconnectionStatusRequest")
        }
    }

    /**
     * Removes the five listeners added by initOngoingSession and initialTvLogout. The now-teaching
     * and status listeners and the socket's connect and disconnect callbacks are left in place.
     */
    fun clearTvListeners() {
        TvSocketManager.removeListener("tvLogout")
        TvSocketManager.removeListener("ongoingEbookResponse")
        TvSocketManager.removeListener("ongoingVideoResponse")
        TvSocketManager.removeListener("quizControlTriggerResponse")
        TvSocketManager.removeListener("diagnosticReportTriggerResponse")
    }

    /**
     * Unless called from a successful connection, the saved TV connection is reset first. With no
     * connected socket, the caller's onConnected and then the status check run only after the
     * connect event; with a connected socket, the status check runs at once. Connection errors are
     * not forwarded to onError, which receives only server messages from preConnectionListener.
     */
    fun preConnectionStatus(
        context: Context?,
        isFromConnectToSuccess: Boolean = false,
        navController: NavController,
        onError: (String) -> Unit = {},
        onConnected: () -> Unit = { },
        onPreSocketSuccess: (TvBaseResponse<PreSocketReconnectionPojo>?, TvNowTeachingPojo?) -> Unit,
    ) {
        if (!isFromConnectToSuccess) {
            TvPreferenceUtil.resetTvConnection(context)
        }

        if (TvSocketManager.isConnected().not()) {
            establishConnectToTv(
                context = context,
                navController = navController,
                onEventSuccess = {
                    onConnected()
                    preConnectionListener(
                        navController = navController,
                        onError = { message ->
                            onError(message)
                        },
                        onSuccess = { response, nowTeachingPojo ->
                            onPreSocketSuccess(response, nowTeachingPojo)
                        }
                    )
                }
            )
        } else {
            preConnectionListener(
                navController = navController,
                onError = { message ->
                    onError(message)
                },
                onSuccess = { response, nowTeachingPojo ->
                    onPreSocketSuccess(response, nowTeachingPojo)
                }
            )
        }
    }
}
