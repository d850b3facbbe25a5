package com.ixrodor.features.parentDashboard.activity

import androidx.fragment.app.a
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
    /**
     * Resolves the store from the lazy owner on every invocation.
     */
    override fun invoke(): ViewModelStore {
        return a(this.ownerLazy).viewModelStore
    }
}
