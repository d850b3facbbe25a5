/*
 * Declares an empty class holding an empty companion object and a nested interface with no
 * members.
 */
package com.ixrodor.chatroom.firebase

class FirebaseUtil {

    companion object

    interface DeviceTokenReceiver
}
