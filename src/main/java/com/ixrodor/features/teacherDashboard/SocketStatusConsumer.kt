/*
 * Turns chat socket status events into snackbars on the teacher dashboard. The current snackbar
 * pair is kept in the activity's ebookVersionPair, and the next event uses it to dismiss the old
 * one. Each accept unwraps the item, dismisses the old snackbar, and then picks a message and
 * duration for the status. For TIMEOUT, DISCONNECTED and CONNECTED it then subscribes a handler
 * from onSocketDisConnected or onSocketConnected to the first element of whatever pair is stored.
 */
package com.ixrodor.features.teacherDashboard

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.ixrodor.chatroom.utils.Event
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.ivy.utils.NetworkUtil
import com.ixrodor.nepal.R
import com.ixrodor.utils.DashboardFeatureHelper
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.isPresent
import com.ixrodor.utils.logEvent
import io.reactivex.rxjava3.functions.Consumer
import unnamed.SocketEvent

/**
 * Shows chat socket status as snackbars on clMain. A snackbar appears only when isChatroomDisabled
 * returns false, and a null chatVisible is passed as false.
 */
class SocketStatusConsumer constructor(
    private val activity: TeacherDashboardActivity,
    private val chatVisible: Boolean?
) : Consumer<Any> {

    override fun accept(it: Any) {
        // An item that is not an Event throws ClassCastException here. The wrapped value itself
        // may be null, and it is then screened by isPresent.
        val data = (it as Event).value as SocketEvent?
        // Dismiss the snackbar left over from the previous status
        activity.ebookVersionPair?.second?.dismiss()
        if (isPresent(data)) {
            when (data) {
                SocketEvent.TIMEOUT,
                SocketEvent.DISCONNECTED -> {
                    // A new snackbar needs both a network and an enabled chatroom. Without them,
                    // ebookVersionPair still holds the pair that was just dismissed.
                    if (NetworkUtil.isNetworkAvailable(activity)
                        && !DashboardFeatureHelper.isChatroomDisabled(activity, chatVisible == true)
                    ) {
                        activity.ebookVersionPair =
                            UserInterfaceUtil.showSnackbar(
                                activity,
                                activity.findViewById<CoordinatorLayout>(R.id.clMain),
                                getStringForLocale(
                                    activity,
                                    R.string.chatroom_connection_failed,
                                    null
                                ),
                                getStringForLocale(
                                    activity,
                                    R.string.connect,
                                    null
                                ),
                                Snackbar.LENGTH_INDEFINITE
                            )
                    }
                    // This runs whether or not a new snackbar was shown, so it can subscribe on a
                    // pair stored by an earlier event.
                    activity.ebookVersionPair?.first?.subscribe(
                        onSocketDisConnected(
                            activity
                        )
                    )
                }

                // CONNECTED shows the same connection-failed text and connect action as the
                // disconnect case. Only the handler subscribed afterwards differs.
                SocketEvent.CONNECTED -> {
                    if (NetworkUtil.isNetworkAvailable(activity)
                        && !DashboardFeatureHelper.isChatroomDisabled(activity, chatVisible == true)
                    ) {
                        activity.ebookVersionPair =
                            UserInterfaceUtil.showSnackbar(
                                activity,
                                activity.findViewById<CoordinatorLayout>(R.id.clMain),
                                getStringForLocale(
                                    activity,
                                    R.string.chatroom_connection_failed,
                                    null
                                ),
                                getStringForLocale(
                                    activity,
                                    R.string.connect,
                                    null
                                ),
                                Snackbar.LENGTH_INDEFINITE
                            )
                    }
                    activity.ebookVersionPair?.first?.subscribe(onSocketConnected(activity))
                }

                SocketEvent.CONNECTING -> {
                    // CONNECTING skips the network check and shows a short snackbar with no
                    // action.
                    if (!DashboardFeatureHelper.isChatroomDisabled(activity, chatVisible == true)) {
                        activity.ebookVersionPair =
                            UserInterfaceUtil.showSnackbar(
                                activity,
                                activity.findViewById<CoordinatorLayout>(R.id.clMain),
                                getStringForLocale(
                                    activity,
                                    R.string.chatroom_connecting,
                                    null
                                ),
                                null,
                                Snackbar.LENGTH_SHORT
                            )
                    }
                }

                // ERROR uses the connecting text and an indefinite snackbar. It subscribes no
                // handler.
                SocketEvent.ERROR -> {
                    if (NetworkUtil.isNetworkAvailable(activity)
                        && !DashboardFeatureHelper.isChatroomDisabled(activity, chatVisible == true)
                    ) {
                        activity.ebookVersionPair =
                            UserInterfaceUtil.showSnackbar(
                                activity,
                                activity.findViewById<CoordinatorLayout>(R.id.clMain),
                                getStringForLocale(
                                    activity,
                                    R.string.chatroom_connecting,
                                    null
                                ),
                                null,
                                Snackbar.LENGTH_INDEFINITE
                            )
                    }
                }
                else -> data.logEvent("Socket Connection Status Event")
            }
        }
    }
}
