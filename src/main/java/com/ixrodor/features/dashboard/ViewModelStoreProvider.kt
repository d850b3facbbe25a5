/*
 * Returns the activity's ViewModelStore on each call, exposed as a function typed to return Any.
 */
package com.ixrodor.features.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> Any {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
