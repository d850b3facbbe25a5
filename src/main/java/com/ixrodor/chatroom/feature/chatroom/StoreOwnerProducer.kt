/*
 * Exposes the fragment from OwnerProducer as the ViewModelStoreOwner for ViewModel lookup.
 */
package com.ixrodor.chatroom.feature.chatroom

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducer(private val producer: OwnerProducer) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return producer()
    }

}
