/*
 * Keeps the SavedStateHandle passed at construction and exposes it unchanged.
 */
package com.ixrodor.features.dashboard.subject.library

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class LibraryViewModel(state: SavedStateHandle) :
    ViewModel() {
    /**
     * Java callers see a plain field rather than a getter.
     */
    @JvmField
    val savedState = state

    companion object
}
