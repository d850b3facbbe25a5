/*
 * Supplies the ViewModelProvider.Factory for a view model. It uses the lazily resolved store
 * owner's default factory when the owner has one, and the fragment's own default factory
 * otherwise.
 */
package com.ixrodor.features.dashboard.classroom.assignments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class AssignmentsFragmentFactoryProducer(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerLazy here delays resolving the owner until a factory is requested.
        return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
