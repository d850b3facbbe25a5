/*
 * Answers whether the device currently has a usable network and reports later connectivity
 * changes. isNetworkAvailable takes a one-off look at the active network's transports.
 * subscribeToNetworkChange registers a default-network callback that turns the system's available,
 * lost and unavailable events into true or false for the caller. observeNetworkChange only
 * forwards to it.
 */
package com.ixrodor.ivy.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log

class NetworkUtil {
    companion object {

        fun isNetworkAvailable(context: Context?): Boolean {
            val connectivityManager =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork ?: return false

            // Only Wi-Fi, cellular and Ethernet transports count. A network whose capabilities
            // list none of these, or that has no capabilities, yields false.
            return connectivityManager.getNetworkCapabilities(activeNetwork)
                ?.let {
                    return it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)

                } ?: false
        }

        fun subscribeToNetworkChange(context: Context?, networkStatusCallback: (Boolean) -> Unit) {

            try {
                val connectivityManager =
                    context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                connectivityManager?.isActiveNetworkMetered
                // The system calls these methods on its own callback thread, so
                // networkStatusCallback should not touch views directly.
                connectivityManager?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        super.onAvailable(network)

                        networkStatusCallback(true)
                    }

                    override fun onLost(network: Network) {
                        super.onLost(network)

                        networkStatusCallback(false)
                    }

                    override fun onUnavailable() {
                        super.onUnavailable()

                        networkStatusCallback(false)
                    }
                })
            } catch (error: Exception) {
                // When registration throws, the caller is told true, meaning connected, and the
                // error is logged. A null context throws nothing here; it just leaves the manager
                // null and registers nothing.
                networkStatusCallback(true)
                Log.e(
                    "NetworkUtil -  ERROR",
                    "NetworkChangeSubscription - " + error.message
                )
            }

        }

        /**
         * Same as subscribeToNetworkChange, under another name.
         */
        fun observeNetworkChange(context: Context?, networkStatusCallback: (Boolean) -> Unit) =
            subscribeToNetworkChange(context, networkStatusCallback)
    }
}
