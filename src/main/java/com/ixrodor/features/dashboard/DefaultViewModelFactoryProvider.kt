/*
 * Returns the activity's default ViewModelProvider factory on each call, exposed as a function
 * typed to return Any.
 */
package com.ixrodor.features.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : () -> Any {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
