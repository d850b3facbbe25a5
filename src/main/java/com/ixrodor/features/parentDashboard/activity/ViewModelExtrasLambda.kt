/*
 * Supplies CreationExtras on demand: a non-null result from extrasProducer is used first,
 * otherwise the owner's default extras if it provides them, else CreationExtras.Empty.
 */
package com.ixrodor.features.parentDashboard.activity

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasLambda(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    private val extrasProducer: Function0<CreationExtras>? = null

    override fun invoke(): CreationExtras {
        val function = this.extrasProducer
        function?.let {
            function.invoke()?.let {
                return it
            }
        }
        // Reading ownerLazy here means the owner is resolved only when extras are first requested,
        // not at construction.
        val owner = this.ownerLazy.value
        return when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
