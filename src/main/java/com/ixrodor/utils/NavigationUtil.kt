package com.ixrodor.utils

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.ixrodor.api.Result
import com.ixrodor.features.userNotification.UserNotificationModel
import com.ixrodor.nepal.R
import java.io.IOException
import java.io.StringWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class NavigationUtil {
    companion object {
        fun buildDeepLink(path: String, args: Bundle?): Uri {
            var deepLinkUrl = path
            if (args.isNotNull()) {
                args?.keySet()?.mapIndexed { _, key ->
                    val value = args.getString(key)
                    if (value.isPresent()) {
                        // The first appended argument starts the query string
                        val argumentFormat = if (deepLinkUrl == path) "?" else "&"
                        deepLinkUrl += "$argumentFormat${Uri.encode(key)}=${Uri.encode(value)}"
                    }
                }
            }
            // The scheme is added after the query is built, so the path becomes the URI host.
            return Uri.parse("myapp://$deepLinkUrl")
        }

        /**
         * Every open* helper passes animated = true, so these screens always slide in.
         */
        fun openUserNotifications(fragment: Fragment) {
            val uri = buildDeepLink("userNotification", null)
            fragment.navigateToDeepLink(uri, true)
        }

        /**
         * Each String entry of config becomes a query argument of the pdfView link.
         */
        fun openPdfView(fragment: Fragment, config: Bundle?) {
            val uri = buildDeepLink("pdfView", config)
            fragment.navigateToDeepLink(uri, true)
        }

        fun openSessionTimetable(fragment: Fragment) {
            val uri = buildDeepLink("sessionTimetable", null)
            fragment.navigateToDeepLink(uri, true)
        }

        fun openDownloads(fragment: Fragment) {
            val uri = buildDeepLink("downloads", null)
            fragment.navigateToDeepLink(uri, true)
        }

        fun openStudentSearch(fragment: Fragment) {
            val uri = buildDeepLink("studentSearch", null)
            fragment.navigateToDeepLink(uri, true)
        }

        /**
         * The coroutine runs in a new scope that no lifecycle owns, so the update outlives the
         * screen. Its outcome is only logged, and any Result other than Success logs False.
         */
        fun UserNotificationModel.markAsSeen(notificationId: String) {
            CoroutineScope(Dispatchers.IO).launch {
                when (updateNotification(notificationId)) {
                    is Result.Success -> {
                        Timber.tag("markAsSeen").d("markPushNotificationAsSeen: True")
                    }

                    else -> Timber.tag("markAsSeen").d("markPushNotificationAsSeen: False")
                }
            }
        }

        /** For screens outside this class: opens the deep link from the fragment's nav controller. */
        @JvmName("navigateToDeepLinkOf")
        fun navigateToDeepLink(fragment: Fragment, uri: Uri, animated: Boolean) =
            fragment.navigateToDeepLink(uri, animated)

        /**
         * findNavController throws IllegalStateException if the fragment is not hosted by a
         * NavHostFragment. Without animation, empty NavOptions give the default transitions.
         */
        private fun Fragment.navigateToDeepLink(uri: Uri, animated: Boolean) {
            NavHostFragment.findNavController(this).navigate(
                uri,
                NavOptions.Builder().also {
                    if (animated) {
                        // Forward navigation slides the new screen in from the right, and going
                        // back reverses the motion.
                        it.setEnterAnim(R.anim.slide_in_right)
                        it.setExitAnim(R.anim.slide_out_left)
                        it.setPopEnterAnim(R.anim.slide_in_left)
                        it.setPopExitAnim(R.anim.slide_out_right)
                    }
                }.build()
            )
        }


        class NotificationNavigation {

            companion object {
                /**
                 * The PendingIntent starts clazz and opens destinationId inside graphId with args.
                 * NavDeepLinkBuilder also builds the back stack for that destination.
                 */
                fun createPendingIntent(
                    context: Context,
                    graphId: Int,
                    clazz: Class<out Activity>,
                    @IdRes destinationId: Int,
                    args: Bundle? = null
                ): PendingIntent = run {
                    NavDeepLinkBuilder(context).apply {
                        setComponentName(clazz)
                        setDestination(destinationId)
                        setGraph(graphId)
                        setArguments(args)
                    }.createPendingIntent()
                }
            }

        }





        fun NavController.navigateToAction(@IdRes actionId: Int, args: Bundle?) {
            val currentNode = currentDestination
            // The current destination's own actions are checked first, then the graph's actions.
            val navAction = currentNode?.getAction(actionId) ?: graph.getAction(actionId)
            // Nothing happens when the action is unknown, where navigate would throw, or when the
            // screen is already at the action's target. A repeated call therefore does not push
            // the same screen again.
            if (navAction != null && currentDestination?.id != navAction.destinationId) navigate(
                actionId,
                args,
                null,
                null
            )
        }

        /** The report viewer (the pdf/report screen) with the report's arguments. */
        fun navigateToReportViewer(fragment: Fragment, config: Bundle?) = openPdfView(fragment, config)

        /** navigateToAction called with the controller as an argument. */
        fun navigate(navController: NavController, @IdRes actionId: Int, args: Bundle?) =
            navController.navigateToAction(actionId, args)

        fun toJson(className: Class<*>, value: Any?): String = toJsonString(className, value)

        fun toJsonString(className: Class<*>, value: Any?): String {
            val gson = Gson()
            val writer = StringWriter()
            try {
                // className is passed as the declared type, so Gson serializes by that type rather
                // than by value's runtime class.
                gson.toJson(value, className, gson.newJsonWriter(writer))
            } catch (e: IOException) {
                // The checked IOException is rethrown as Gson's unchecked JsonIOException.
                throw JsonIOException(e)
            }
            return writer.toString()
        }

    }
}
