/*
 * Supplies the same fragment as the owner on every call.
 */
package com.ixrodor.chatroom.feature.chatroom

import androidx.fragment.app.Fragment

class OwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }

}
