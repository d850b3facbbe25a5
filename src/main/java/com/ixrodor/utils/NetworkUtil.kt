/*
 * Keeps connectivity in one place: six status names end in isNetworkAvailable and three observe
 * names end in subscribeToNetworkChange, so a change to either of those two reaches all of its
 * aliases.
 */
package com.ixrodor.utils

import android.content.Context

/**
 * Connectivity checks used across the app. The checks themselves live in
 * com.ixrodor.ivy.utils.NetworkUtil; the names below are the ones the callers use.
 */
class NetworkUtil {
    companion object {

        fun isNetworkAvailable(context: Context?): Boolean =
            com.ixrodor.ivy.utils.NetworkUtil.isNetworkAvailable(context)

        fun isConnected(context: Context?): Boolean = isNetworkAvailable(context)

        fun isNetworkConnected(context: Context?): Boolean = isNetworkAvailable(context)

        fun isOnline(context: Context?): Boolean = isNetworkAvailable(context)

        fun isConnectedToNetwork(context: Context?): Boolean = isNetworkAvailable(context)

        fun networkStatus(context: Context?): Boolean = isNetworkAvailable(context)

        /**
         * Despite its name, getError returns the availability result: true means a network is
         * available, not that an error occurred.
         */
        fun getError(context: Context?): Boolean = isNetworkAvailable(context)

        /**
         * Whatever the ivy subscription returns is passed back unchanged, and the callback
         * receives the Boolean status that call reports.
         */
        fun subscribeToNetworkChange(context: Context?, networkStatusCallback: (Boolean) -> Unit) =
            com.ixrodor.ivy.utils.NetworkUtil.subscribeToNetworkChange(context, networkStatusCallback)

        fun observe(context: Context?, networkStatusCallback: (Boolean) -> Unit) =
            subscribeToNetworkChange(context, networkStatusCallback)

        fun observeConnectivity(context: Context?, networkStatusCallback: (Boolean) -> Unit) =
            subscribeToNetworkChange(context, networkStatusCallback)

        fun observeNetwork(context: Context?, networkStatusCallback: (Boolean) -> Unit) =
            subscribeToNetworkChange(context, networkStatusCallback)
    }
}
