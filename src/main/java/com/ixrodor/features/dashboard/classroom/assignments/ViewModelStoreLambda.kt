/*
 * Supplies a ViewModelStore by reading the lazy owner on each call. The owner is therefore first
 * created when a store is first requested.
 */
package com.ixrodor.features.dashboard.classroom.assignments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
