package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import android.content.Context

import java.io.File

class SaveClick(
    private val viewModel: WhiteBoardViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val cacheDir: File = context.cacheDir

        // The session is set before the save call, so the save button shows as selected from the
        // click onward.
        with(viewModel) { sessionId = "SAVE" }

        // Writes the whiteboard into the cache directory on a background coroutine
        viewModel.saveWhiteboardData(cacheDir)
    }
}
