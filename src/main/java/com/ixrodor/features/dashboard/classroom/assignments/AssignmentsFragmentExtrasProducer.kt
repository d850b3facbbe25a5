/*
 * Supplies the CreationExtras for creating a view model. It uses the lazily resolved store owner's
 * defaults when the owner offers them, and falls back to empty extras otherwise.
 */
package com.ixrodor.features.dashboard.classroom.assignments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class AssignmentsFragmentExtrasProducer(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        // The owner is resolved only when this is called, not at construction.
        return extrasProducer?.invoke()
            ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
