/*
 * Returns the view model store of the lazily resolved owner, reading ownerLazy on every
 * invocation.
 */
package com.ixrodor.features.parentDashboard.activity

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return this.ownerLazy.value.viewModelStore
    }
}
