/*
 * Declares an empty receiver interface and an empty companion object.
 */
package com.ixrodor.utils

class FirebaseTokenUtil {

    interface DeviceTokenReceiver {
    }

    companion object {
    }
}
