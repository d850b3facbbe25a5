/*
 * Replaces the view model's paths with an already built list and logs the new count; the loader
 * calls it on the main dispatcher.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.domain.dto.PathData

import timber.log.Timber

class LoadedPathsApplier(
    private val viewModel: WhiteBoardViewModel,
    private val loadedPaths: List<PathData>
) {
    operator fun invoke() {
        viewModel.paths = loadedPaths
        Timber.tag("WhiteBoardViewModel").d("Paths loaded successfully: ${viewModel.paths.size}")
    }
}
