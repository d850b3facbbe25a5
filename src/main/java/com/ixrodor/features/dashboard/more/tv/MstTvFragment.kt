/*
 * Hosts the TV screen: it works out a start route for a Compose navigation graph, waits until that
 * route is known, then renders the graph inside the fragment's layout. The route comes from the
 * "TV_DESTINATION" argument. When that argument is missing or the TV socket is down, a
 * pre-reconnection request over the socket supplies "PreSocketReconnectionScreen" or
 * "LoginTvScreen" instead. destinationFlow is the shared handoff: onCreate and the socket
 * callbacks write it, and onViewCreated suspends in waitForValidDestination until it holds a
 * non-empty value. onCreate also forwards "tvStateSendResponse" player state to TVGlobalState
 * callbacks, and onViewCreated watches network state to redirect when offline.
 */
package com.ixrodor.features.dashboard.more.tv

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.ixrodor.R
import com.ixrodor.databinding.FragmentMstTvBinding
import com.ixrodor.features.dashboard.more.tv.tvNavGraph.TvNavGraph
import com.ixrodor.features.dashboard.more.tv.tvSocket.TvSocketEventManager
import com.ixrodor.features.dashboard.more.tv.tvSocket.TvSocketManager
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.PreSocketReconnectionPojo
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvBaseResponse
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvOngoingSessionPojo
import com.ixrodor.features.dashboard.more.tv.utlis.TVGlobalState
import com.ixrodor.features.dashboard.more.tv.utlis.TVGlobalStateDto
import com.ixrodor.features.dashboard.more.tv.utlis.TvNavigationUtils
import com.ixrodor.features.dashboard.more.tv.utlis.tvPreference.tvMessage.TvMessage
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.logDebug
import com.ixrodor.utils.extensions.getExtra
import com.ixrodor.utils.extensions.getStringX
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class MstTvFragment : Fragment() {
    private var binding: FragmentMstTvBinding? = null
    private var ongoingSession: TvOngoingSessionPojo? = null
    private var preSocketReconnection: PreSocketReconnectionPojo? = null
    private var navController: NavController? = null

    private val job = Job()
    /**
     * Main-thread scope for UI work started from socket and network callbacks; it is backed by job
     * rather than by the fragment's lifecycle.
     */
    private val scope by lazy {  CoroutineScope(Dispatchers.Main + job) }

    // Destination route for the TV nav graph, from the arguments or the pre-connection check
    private val destinationFlow = MutableStateFlow<String?>(null)
    /**
     * Read-only view, checked in onViewCreated to decide on the spinner and collected by
     * waitForValidDestination.
     */
    private val destinationState = destinationFlow.asStateFlow()

    companion object {
        const val DEFAULT_FLAG = 0

    }

    /**
     * Returns the first non-null, non-empty route. A StateFlow hands its current value to a new
     * collector, so a route already set in onCreate resumes at once; otherwise the collector waits
     * for a later write, such as "LoginTvScreen" from onTvOnline.
     */
    private suspend fun waitForValidDestination(): String {
        return suspendCancellableCoroutine { continuation ->
            val job: Job = lifecycleScope.launch {
                destinationState
                    .collect { destination ->
                        if (!destination.isNullOrEmpty()) {
                            // cancel() right after resuming stops the collector, so a later route
                            // cannot resume the continuation a second time.
                            continuation.resume(destination, {})
                            cancel()
                        }
                    }
            }
            // If the caller is cancelled first, the inner collector is cancelled with it.
            continuation.invokeOnCancellation {
                job.cancel()
            }
        }
    }

    /**
     * Requests the reconnection status once over the socket. The listener is added before the
     * request is emitted on the last line, so the response cannot arrive before anything is
     * listening.
     */
    private fun registerPreConnectionListener(
        navController: NavController,
        onFailure: (String) -> Unit,
        onSuccess: (PreSocketReconnectionPojo?) -> Unit
    ) {
        var hasResponded = false

        if (hasResponded) return

        TvSocketManager.addListener("preSocketReconnectionStatusResponse") { data ->

            val gson = Gson()
            // The TypeToken keeps the generic argument at runtime, so Gson can build
            // TvBaseResponse<PreSocketReconnectionPojo>.
            val utilType = object : TypeToken<TvBaseResponse<PreSocketReconnectionPojo>?>() {}.type

            // The payload may be a JsonElement, a raw JSON string, or any other object; any other
            // object is serialized to JSON and parsed back into the typed response.
            val response: TvBaseResponse<PreSocketReconnectionPojo>? = when (data) {
                is JsonElement -> gson.fromJson(data, utilType)
                is String -> gson.fromJson(data, utilType)
                else -> gson.fromJson(gson.toJson(data), utilType)
            }
            hasResponded = true

            // The listener is removed after the first response, so later events on this name do
            // not call the callbacks again.
            TvSocketManager.removeListener(
                "preSocketReconnectionStatusResponse"
            )

            // Callbacks run only while the outer nav controller sits on one of these three
            // destinations; otherwise the response is dropped, and because the listener is already
            // gone it is not retried.
            if (navController.currentDestination?.id != R.id.tvConnectSuccess && navController.currentDestination?.id != R.id.loadMainTvScreen && navController.currentDestination?.id != R.id.connectToTvDestination) {
                return@addListener
            }

            // Success needs both the flag and status 200; for example, success true with status
            // 500 goes to onFailure with the message, or "" when the message is null.
            if (response?.success == true && response.statusCode == 200) {
                onSuccess(response.data)
            } else {
                onFailure(response?.message ?: "")
            }
        }
        TvSocketManager.emitEmpty("preSocketReconnectionStatusRequest")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            destinationFlow.value = it.getString("TV_DESTINATION")

            // The session is read and then removed from the arguments, so a later onCreate with
            // the same Bundle does not pick it up again.
            ongoingSession = it.getExtra("TV_ONGOING_VIDEO", TvOngoingSessionPojo::class.java)
            it.remove("TV_ONGOING_VIDEO")

            preSocketReconnection = it.getExtra("TV_PRE_CONNECTION", PreSocketReconnectionPojo::class.java)
        }
        navController = findNavController()

        // If the loading screen is the current entry of the outer back stack, it is popped
        // inclusively.
        if (navController?.currentBackStackEntry?.destination?.id == R.id.tvLoadingScreen) {
            navController?.popBackStack(R.id.tvLoadingScreen, true)
        }

        // Any listener still registered under this event name is removed before the new one is
        // added.
        TvSocketManager.removeListener("tvStateSendResponse")

        TvSocketManager.addListener("tvStateSendResponse") { data ->
            logDebug("RECEVING ${data}", "Test12333")
            val gson = Gson()
            val utilType = object : TypeToken<TvBaseResponse<TVGlobalStateDto>?>() {}.type

            val response: TvBaseResponse<TVGlobalStateDto>? = when (data) {
                is JsonElement -> gson.fromJson(data, utilType)
                is String -> gson.fromJson(data, utilType)
                else -> gson.fromJson(gson.toJson(data), utilType)
            }

            if (response?.success == true) {

                response.data?.let {
                    // Branch order matters: a null player state does nothing; isShowingELQ true
                    // does nothing and takes precedence over isShowInLesson; an in-lesson state
                    // calls dismissListener with questionId and timeStamp. Anything else calls
                    // stateListener, with timeStamp parsed as a float, so "12.5" becomes 12.5f and
                    // null or unparsable text becomes 0f.
                    when {
                        it.playerState == null -> {

                        }

                        it.playerState.isShowingELQ == true -> {

                        }

                        it.playerState.isShowInLesson == true -> {
                            TVGlobalState.dismissListener?.invoke(
                                Pair(
                                    it.playerState.questionId,
                                    it.playerState.timeStamp
                                )
                            )
                        }

                        else -> {
                            TVGlobalState.stateListener?.invoke(
                                it.playerState.playing == true,
                                it.playerState.timeStamp?.toFloatOrNull() ?: 0f,
                            )
                        }
                    }
                }
            }
        }

        // The pre-connection check runs when no route was passed or the socket is down; a passed
        // route with a live socket skips it.
        if (destinationFlow.value.isNullOrEmpty() || !TvSocketManager.isConnected()) {

            showLoading(true)

            context?.let { ctx ->

                val controller = findNavController()

                // Every failure falls back to the login route; the message is not used.
                fun onLoginScreen(emptyResponse: String) {
                    destinationFlow.value = "LoginTvScreen"
                }

                fun onTvSocketDisconnected(emptyResponse: Boolean) {
                    scope.launch {
                        TvMessage.showTvMessageNotice(ctx, ctx.getStringX(R.string.connect_to_the_tv))
                    }
                }

                // hasExistingConnection true selects "PreSocketReconnectionScreen", while false or
                // null selects "LoginTvScreen". The pojo is stored before the route is written, so
                // TvNavGraph receives it once waitForValidDestination resumes.
                fun onTvOnline(reconnection: PreSocketReconnectionPojo?) {
                    this.preSocketReconnection = reconnection

                    destinationFlow.value =
                        if (reconnection?.hasExistingConnection == true) {
                            "PreSocketReconnectionScreen"
                        } else {
                            "LoginTvScreen"
                        }
                }

                // A connection error shows a notice and leaves this fragment.
                fun onConnectToTvError(emptyResponse: Boolean) {
                    scope.launch {
                        TvMessage.showTvMessageNotice(ctx, ctx.getStringX(R.string.tv_error_string))

                        findNavController().navigateUp()
                    }
                }

                fun onConnected() {
                    registerPreConnectionListener(
                        navController = controller,
                        onFailure = ::onLoginScreen,
                        onSuccess = ::onTvOnline
                    )
                }

                // With a live socket the status is requested directly; otherwise the connection is
                // established first, and onConnected runs on success.
                if (TvSocketManager.isConnected()) {
                    onConnected()
                } else {
                    TvSocketEventManager.establishConnectToTv(
                        context = ctx,
                        navController = controller,
                        onDisconnect = ::onTvSocketDisconnected,
                        onEventError = ::onConnectToTvError,
                        onEventSuccess = ::onConnected
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMstTvBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding?.titleView?.text = context.getStringX(R.string.already_connected_title)
        binding?.subtitleView?.text = context.getStringX(R.string.already_connected_description)

        ViewUtil.setVisible(binding?.button, false)

        // The spinner is shown only while no route is known yet.
        if (destinationState.value.isNullOrEmpty()) {
            showLoading(true)
        }

        // Going offline shows a message and navigates to offlineFragment, and a failed navigation
        // is only logged. contentLayout is visible only while offline.
        subscribeToNetworkChange { isOnline ->

            scope.launch {
                if (context != null && !isOnline) {
                    try {
                        context?.let { showTvMessage(it) }

                        findNavController().navigate(R.id.offlineFragment)
                    } catch (e: Exception) {
                        logDebug("Offline navigation failed: ${e.message}", "MstTvFragment")
                    }
                }

                ViewUtil.setVisible(binding?.contentLayout, !isOnline)
            }
        }

        lifecycleScope.launch {
            try {
                // Suspends until a route exists; setContent runs only once the route is known.
                val destination = waitForValidDestination()

                showLoading(false)

                binding?.composeView?.setContent {
                    val navController = rememberNavController()

                    // The inner controller is published globally for other TV code and cleared in
                    // onDestroyView.
                    TvNavigationUtils.navHostController = navController

                    // Two controllers are passed: the inner Compose graph's own and the outer
                    // fragment navigation. ongoingSessionProvider reads the field each time it is
                    // called, so clearing it in onDismiss is seen by later reads.
                    TvNavGraph(
                        navHostController = navController,
                        navController = findNavController(),
                        startDestination = destination,
                        preSocketReconnectionPojo = preSocketReconnection,
                        ongoingSessionProvider = { ongoingSession },
                        onDismiss = { ongoingSession = null }
                    )
                }
            } catch (e: Exception) {
                // If waiting or composing throws, the screen navigates back.
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Every network update from NetworkUtil is relayed into the main scope before the handler
     * runs.
     */
    private fun subscribeToNetworkChange(onNetworkChange: (Boolean) -> Unit) {
        NetworkUtil.observe(requireContext()) { isOnline ->
            scope.launch {
                onNetworkChange(isOnline)
            }
        }
    }

    private fun showTvMessage(ctx: Context) {
        TvMessage.showTvMessage(ctx, ctx.getStringX(R.string.already_connected_title))
    }

    private fun showLoading(isLoading: Boolean) {
        ViewUtil.setVisible(binding?.progressBar, isLoading)
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * The global controller and binding are released with the view; the later binding?. calls then
     * do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        TvNavigationUtils.navHostController = null
        binding = null
    }
}
