/*
 * Reads a JSON array of saved strokes from a file, rebuilds drawable paths from their points, and
 * hands them to the view model on the main thread. Each stroke becomes a moveTo followed by lineTo
 * segments, and a missing width falls back to 5. Malformed JSON, read failures and unparseable
 * colours are only logged and leave the current paths as they were.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.domain.dto.PathData
import com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.domain.dto.SerializablePath

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

import java.io.File
import java.io.IOException

class WhiteBoardDataLoader(
    private val viewModel: WhiteBoardViewModel,
    private val file: File
) {
    suspend operator fun invoke() {
        try {
            val json = file.readText()
            val loadedRaw = Gson().fromJson(json, Array<SerializablePath>::class.java)

            // A JSON null gives a null array, which is treated as no strokes.
            val loadedPaths = (loadedRaw?.toList() ?: emptyList()).map { serPath ->
                val path = Path()
                // A stroke with null points still yields a PathData, with an empty path.
                serPath.points?.forEachIndexed { i, offset ->
                    if (i == 0) path.moveTo(offset.x, offset.y)
                    else path.lineTo(offset.x, offset.y)
                }
                PathData(
                    path = path,
                    color = Color(parseColorValue(serPath.color)),
                    strokeWidth = serPath.strokeWidth ?: 5f
                )
            }
            // The paths property is backed by Compose state, and it is assigned here on the main
            // dispatcher.
            withContext(Dispatchers.Main) {
                LoadedPathsApplier(viewModel, loadedPaths).invoke()
            }
        } catch (e: JsonSyntaxException) {
            Timber.tag("WhiteBoardViewModel").d("Invalid JSON format: ${e.message}")
        } catch (e: IOException) {
            Timber.tag("WhiteBoardViewModel").d("Failed to load whiteboard data: ${e.message}")
        } catch (e: IllegalArgumentException) {
            Timber.tag("WhiteBoardViewModel").d("Invalid color value: ${e.message}")
        }
    }

    /**
     * Any RuntimeException from parseColor becomes an IllegalArgumentException, so one bad colour
     * makes invoke log it and drop the whole load.
     */
    private fun parseColorValue(value: String?): Int = try {
        android.graphics.Color.parseColor(value)
    } catch (e: RuntimeException) {
        throw IllegalArgumentException("Unknown color: $value", e)
    }
}
