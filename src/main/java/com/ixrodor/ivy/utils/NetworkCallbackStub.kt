/*
 * Network callback whose onAvailable and onUnavailable each run the base implementation and then
 * throw a NullPointerException.
 */
package com.ixrodor.ivy.utils

import android.net.ConnectivityManager
import android.net.Network

class NetworkCallbackStub : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network); throw NullPointerException()
    }

    override fun onUnavailable() {
        super.onUnavailable(); throw NullPointerException()
    }
}
