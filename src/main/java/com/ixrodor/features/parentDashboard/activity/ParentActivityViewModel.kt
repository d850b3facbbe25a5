package com.ixrodor.features.parentDashboard.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Keeps the child activity screen's loaded lists across view re-creation ("RECENT_ACTIVITIES",
 * "CLASSES_LIST", "SELECTED_CLASS"), and a flag asking the screen to load again.
 */
class ParentActivityViewModel(val savedStateHandle: SavedStateHandle? = null) : ViewModel() {

    val reload = MutableLiveData(false)

    /**
     * Called when the stored child changes, so the saved lists no longer belong to the child shown.
     */
    fun triggerReloadDueToPreferenceChange() {
        clear()
        reload.value = true
    }

    fun clear() {
        savedStateHandle?.remove<Any>("RECENT_ACTIVITIES")
        savedStateHandle?.remove<Any>("CLASSES_LIST")
        savedStateHandle?.remove<Any>("SELECTED_CLASS")
    }
}
