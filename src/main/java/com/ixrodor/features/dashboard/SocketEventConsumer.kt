/*
 * Shows snackbars on the dashboard for chatroom socket connection states. Each item's Event value
 * is read as a SocketEvent. Whatever snackbar is stored in activity.pendingPair is dismissed
 * first. ERROR, TIMEOUT, CONNECTED, CONNECTING and RECONNECT_FAILED may then store a new one,
 * unless the chatroom is disabled for the given email flag. The two failure cases also subscribe
 * an activity handler to the pair's first element. All other states are only logged.
 */
package com.ixrodor.features.dashboard

import com.google.android.material.snackbar.Snackbar
import com.ixrodor.chatroom.utils.Event
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.ivy.utils.NetworkUtil
import com.ixrodor.nepal.R
import com.ixrodor.utils.DashboardFeatureHelper
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.isNotNull
import com.ixrodor.utils.showSnackbar
import com.ixrodor.utils.logEvent
import io.reactivex.rxjava3.functions.Consumer
import unnamed.SocketEvent

/**
 * A null isEmailConfirmed is treated as unconfirmed through the == true checks.
 */
class SocketEventConsumer(
    private val activity: DashboardActivity,
    private val isEmailConfirmed: Boolean?
) : Consumer<Any> {
    override fun accept(any: Any) {
        // A null value gives a null event, so only the dismissal below runs.
        val event: SocketEvent? = (any as Event).value as SocketEvent?
        // dismiss the snackbar that is showing
        activity.pendingPair?.second?.dismiss()
        if (event.isNotNull()) {
            when (event) {
                SocketEvent.ERROR,
                SocketEvent.TIMEOUT -> {
                    // A snackbar with a Connect action is shown only when the network is up and
                    // the chatroom is enabled.
                    if (NetworkUtil.isNetworkAvailable(activity) && !DashboardFeatureHelper.isChatroomDisabled(activity, isEmailConfirmed == true)) {
                        activity.pendingPair = UserInterfaceUtil.showSnackbar(
                            activity = activity,
                            rootView = activity.findViewById(R.id.clMain),
                            message = activity.getStringForLocale(R.string.chatroom_connection_failed, null),
                            action = activity.getStringForLocale(R.string.connect, null),
                            duration = Snackbar.LENGTH_INDEFINITE
                        )
                    }
                    (activity.pendingPair?.first)?.subscribe(activity.onDismissConnectFailed())
                }
                // Unlike the failure cases, this does not check the network, and the snackbar has
                // no action and a short duration.
                SocketEvent.CONNECTED -> {
                    if (!DashboardFeatureHelper.isChatroomDisabled(activity, isEmailConfirmed == true)) {
                        activity.pendingPair = UserInterfaceUtil.showSnackbar(
                            activity = activity,
                            rootView = activity.findViewById(R.id.clMain),
                            message = activity.getStringForLocale(R.string.chatroom_connected, null),
                            action = null,
                            duration = Snackbar.LENGTH_SHORT
                        )
                    }
                }
                // This indefinite snackbar stays until the next event dismisses it at the top of
                // accept.
                SocketEvent.CONNECTING -> {
                    if (!DashboardFeatureHelper.isChatroomDisabled(activity, isEmailConfirmed == true)) {
                        activity.pendingPair = UserInterfaceUtil.showSnackbar(
                            activity = activity,
                            rootView = activity.findViewById(R.id.clMain),
                            message = activity.getStringForLocale(R.string.chatroom_connecting, null),
                            action = null,
                            duration = Snackbar.LENGTH_INDEFINITE
                        )
                    }
                }
                // This is the same as ERROR and TIMEOUT, but subscribes the activity's onReconnect
                // handler instead.
                SocketEvent.RECONNECT_FAILED -> {
                    if (NetworkUtil.isNetworkAvailable(activity) && !DashboardFeatureHelper.isChatroomDisabled(activity, isEmailConfirmed == true)) {
                        activity.pendingPair = UserInterfaceUtil.showSnackbar(
                            activity = activity,
                            rootView = activity.findViewById(R.id.clMain),
                            message = activity.getStringForLocale(R.string.chatroom_connection_failed, null),
                            action = activity.getStringForLocale(R.string.connect, null),
                            duration = Snackbar.LENGTH_INDEFINITE
                        )
                    }
                    (activity.pendingPair?.first)?.subscribe(activity.onReconnect())
                }
                else -> {
                    // Other states leave the old snackbar dismissed and show nothing new.
                    logEvent(
                        tag = "Socket Connection Status Event",
                        event = event
                    )
                }
            }
        }
    }
}
