/*
 * Clears the session id, starts a background save of the whiteboard into the app cache directory,
 * and resets the saving and loading flags.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WhiteBoardViewScreenSave(
    val viewModel: WhiteBoardViewModel,
    val context: Context
) : () -> Unit {
    override fun invoke() {
        val cacheDir = context.cacheDir
        viewModel.setSessionId(null)
        // The save runs on an IO coroutine bound to no lifecycle, and the flags below reset
        // without waiting for it to finish.
        CoroutineScope(Dispatchers.IO).launch {
            WhiteBoardDataSaver(viewModel, cacheDir)()
        }
        with(viewModel) {
            isSaving.value = false
            isLoading.value = false
        }
    }
}
