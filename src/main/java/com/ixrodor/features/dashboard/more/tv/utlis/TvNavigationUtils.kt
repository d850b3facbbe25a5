/*
 * Tracks a shared nav controller, decides whether navigation is in the TV flow, and moves the app
 * to TV-related screens. navHostController has to be assigned from outside before
 * isOnPreSocketOrLoginScreen can return true. navigateToEbook, navigateToFullReportView,
 * navigateToIvyNowTeaching and navigateToMore pass their data in a Bundle and navigate inside a
 * new coroutine on the main dispatcher, so the call returns before navigation happens.
 * navigateRoute instead writes its arguments into the current entry's SavedStateHandle and
 * navigates by route right away.
 */
package com.ixrodor.features.dashboard.more.tv.utlis

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.ixrodor.R
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvOngoingSessionPojo
import com.ixrodor.features.dashboard.more.tv.utlis.tvPreference.TvPreferenceUtil
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.TvEbookAuth
import com.ixrodor.utils.DeviceUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.isNotEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

object TvNavigationUtils{
    /**
     * Shared by every caller of this object; while it is null, isOnPreSocketOrLoginScreen returns
     * false.
     */
    var navHostController: NavHostController? = null


    /**
     * A null controller gives false.
     */
    fun isTvDestination(controller: NavController?): Boolean{
        val currentDestination = controller?.currentDestination
        val prevDestination = controller?.previousBackStackEntry


        // Matches the TV graph itself or a destination whose direct parent is that graph; a screen
        // nested one graph deeper does not match here.
        return if(controller !=null && currentDestination !=null && (currentDestination.id == R.id.tvNavGraph || currentDestination.parent?.id == R.id.tvNavGraph)){
            true
        } else if(controller != null && prevDestination!=null && prevDestination.destination.id ==  R.id.tvNavGraph){
            true
        } else {
            false
        }
    }

    fun isOnPreSocketOrLoginScreen(): Boolean {
        val navController = navHostController ?: return false
        // A destination without a route gives null, which never matches the set below.
        val currentRoute = navController.currentBackStackEntry?.destination?.route

        // Define common or custom screen routes
        val tvAuthDestinations = setOf(
            "PreSocketReconnectionScreen",
            "LoginTvScreen",
        )

        // The route must equal one of the names exactly; a route carrying argument placeholders
        // would not match.
        return currentRoute in tvAuthDestinations
    }

    /**
     * Arguments go to the entry that is current before navigating, not to the new one, so the new
     * screen reaches them through its previous back stack entry.
     */
    fun navigateRoute(navController: NavHostController, route: String, vararg args: Pair<String, Any?>) {
        // With an empty back stack nothing is stored and no navigation happens.
        val currentBackStackEntry = navController.currentBackStackEntry ?: run {
            Timber.tag("Tv-TvNavRoute").d("No current back stack entry")
            return
        }

        val savedStateHandle = currentBackStackEntry.savedStateHandle



        try {
            args.forEach { (key, value) ->
                value?.let {
                    try {

                        savedStateHandle[key] = it // store regardless of type
                        Timber.d("$key : $it")

                    } catch (e: Exception) {
                        // A value that cannot be stored is logged and the remaining pairs are
                        // still written.
                        Timber.e(e, "Failed to store key=$key in SavedStateHandle")
                    }
                }
            }
        } catch (e: Exception) {
            Timber.tag("Tv-TvNavRoute").e(e, "Failed to write to savedStateHandle or navigate")
        }

        // Runs even when storing failed, since both catch blocks only log.
        navController.navigate(route){}
    }

    fun navigateToEbook(context: Context?, eBookId: String, position:Int, controller: NavController?) {
        // Bundles the ebook id, the position and the TV auth values read from preferences,
        // DeviceUtil and UserUtil into one parcelable object.
        val pojo = EbookDetailPojo().apply {
            setEbookId(eBookId)
            setPosition(position)
            ebookAuth = TvEbookAuth().apply {
                this.deviceId = null
                this.roomId = null
                this.alternateDeviceId = null
                this.schoolId = null
                this.userId = null
                this.wssToken = null
                this.wssToken = PreferenceUtil.getValue(context, "WSS_TOKEN")
                this.deviceId = DeviceUtil.getDeviceId(context)
                this.roomId = PreferenceUtil.getValue(context, "TV_ROOM_ID")
                this.alternateDeviceId = PreferenceUtil.getValue(context, "TV_ALTERNATIVE_DEVICE_ID")
                this.schoolId = UserUtil.schoolId.toString()
                this.userId = UserUtil.userId.toString()
            }
        }

        // The bottom bar flag is false, and the pojo travels under the EBOOK key.
        val bundle = Bundle().apply {
            putBoolean(
                "TV_SHOW_BOTTOM_BAR",
                false
            )
            putParcelable(
                "EBOOK",
                pojo
            )
        }

        // The navigate call is posted to the main thread, so a caller on any thread can use this
        // method; any failure inside it does not reach the caller.
        CoroutineScope(Dispatchers.Main).launch {

            val optionsBuilder = navOptions {
                // If the target is already on top of the back stack, it is reused instead of a
                // second copy being pushed.
                launchSingleTop = true
                // Restores any state saved earlier for the destination.
                restoreState = true
            }

            // Ebook destination id
            controller?.navigate(
                2131361928,
                bundle,
                optionsBuilder
            )
        }
    }

    fun navigateToFullReportView(controller: NavController?,title: String,videoId: String, interaction: String,subject: String,classId: String,viewMode: String,orderBy: Boolean) {
        // A title that is empty or only whitespace skips navigation entirely, and no coroutine is
        // launched.
        if (title.trim().isNotEmpty()) {
            CoroutineScope(Dispatchers.Main).launch {

                val bundle = Bundle().apply {
                    putString(
                        "TITLE",
                        title
                    )
                    putString(
                        "VIDEO_ID",
                        videoId
                    )
                    putString(
                        "INTERACTION_ID",
                        interaction
                    )
                    // With no stored profile the user id is left out (the viewer takes its default),
                    // not sent as the text "null", which the viewer cannot read as a number
                    putString(
                        "USERNAME",
                        UserUtil.userId?.toString()
                    )
                    putString(
                        "SUBJECT",
                        subject.toString()
                    )
                    putString(
                        "CLASS_ID",
                        classId.toString()
                    )
                    putString(
                        "VIEW_MODE",
                        viewMode.toString()
                    )
                    putBoolean(
                        "ORDER_BY",
                        orderBy
                    )
                }

                // Full report destination id
                controller?.navigate(
                    2131361947,
                    bundle
                )
            }
        }
    }

        /**
         * Passes a fixed destination name and the ongoing session parcelable, with the same
         * single-top and restore options as the ebook screen.
         */
        fun navigateToIvyNowTeaching(controller: NavController?, tvInfo: TvOngoingSessionPojo) {
            val bundle = Bundle().apply {
                putString("TV_DESTINATION", "NowTeachingScreen")
                putParcelable("TV_ONGOING_VIDEO", tvInfo)
            }

            CoroutineScope(Dispatchers.Main).launch {

                val optionsBuilder = navOptions {
                    launchSingleTop = true
                    restoreState = true
                }

                // Now teaching destination id
                controller?.navigate(2131361944, bundle, optionsBuilder)
            }
        }

        /**
         * Clears the TV connection and then opens the More screen without arguments.
         */
        fun navigateToMore(context: Context?, controller: NavController?) {

            CoroutineScope(Dispatchers.Main).launch {
                // Runs inside the same main-thread coroutine, so the reset finishes before
                // navigate is called.
                TvPreferenceUtil.resetTvConnection(context)

                val optionsBuilder = navOptions {
                    launchSingleTop = true
                    restoreState = true
                }

                // More screen destination id
                controller?.navigate(2131361946, null, optionsBuilder)
            }
    }
}
