/*
 * Turns the view model's strokes into point lists and writes them as JSON to whiteboard_data.json
 * inside the given directory. Each path is sampled at every unit of length with PathMeasure, each
 * colour is reduced to #RRGGBB, and strokes that give no points are dropped. Write failures are
 * printed, not rethrown.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import android.graphics.PathMeasure

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asAndroidPath

import com.google.gson.Gson
import com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.domain.dto.SerializablePath

import java.io.File
import java.io.FileWriter
import java.io.IOException

class WhiteBoardDataSaver(
    private val viewModel: WhiteBoardViewModel,
    private val file: File
) {
    suspend operator fun invoke() {
        // Every save also switches the eraser off.
        viewModel.isEraserEnabled = false
        val whiteboardFile = File(file, "whiteboard_data.json")

        val exportData = viewModel.paths.map {
            val pathPoints = mutableListOf<Offset>()

            val androidPath = it.path.asAndroidPath()

            // Use Android PathMeasure to sample the path
            val pathMeasure = PathMeasure(androidPath, false)
            val coords = FloatArray(2)
            var distance = 0f
            val step = 1f
            // A path of length 12.5 gives samples at 0 through 12, which is 13 points, so the
            // exact end point is not sampled; a zero-length path gives none and is filtered out
            // below.
            while (distance < pathMeasure.length) {
                pathMeasure.getPosTan(distance, coords, null)
                pathPoints.add(Offset(coords[0], coords[1]))
                distance += step
            }

            // Float channels in 0..1 are scaled by 255 and truncated; for example, 0.5 becomes 127
            // (7F). Alpha is not written.
            val colorHex = it.color.run {
                String.format(
                        "#%02X%02X%02X",
                        (red * 0xFF).toInt(),
                        (green * 0xFF).toInt(),
                        (blue * 0xFF).toInt()
                )
            }
            SerializablePath(
                points = pathPoints,
                color = colorHex,
                strokeWidth = it.strokeWidth
            )
        }.filter { !it.points.isNullOrEmpty() }

        // Serialisation happens outside the try, so only the file write is guarded.
        val json = Gson().toJson(exportData)
        try {
            // FileWriter overwrites any earlier save, and use closes it even if write throws.
            FileWriter(whiteboardFile).use { it.write(json) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
