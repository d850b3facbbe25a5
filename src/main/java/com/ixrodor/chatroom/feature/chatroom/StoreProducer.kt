/*
 * Returns the ViewModelStore of the owner, which is resolved lazily when owner.value is first
 * read.
 */
package com.ixrodor.chatroom.feature.chatroom

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class StoreProducer(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }

}
