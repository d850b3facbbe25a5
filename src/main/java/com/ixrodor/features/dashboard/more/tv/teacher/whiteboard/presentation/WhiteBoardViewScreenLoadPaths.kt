/*
 * Parses an embedded JSON whiteboard document with Gson and turns each parsed entry into drawable
 * path data that replaces the view model's paths. Entries with points become a polyline in their
 * stated color and stroke width. Entries without points become blank placeholders.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import com.google.gson.Gson
import com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.domain.dto.PathData
import com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.domain.dto.WhiteboardData

class WhiteBoardViewScreenLoadPaths(
    private val viewModel: WhiteBoardViewModel
): () -> Unit {
    override fun invoke() {
        val gson = Gson()
        val jsonString = """
{
    "paths": [
        {
            "center": { "x": 15.0, "y": 25.0 },
            "radius": 10.0,
            "color": "#FF0000"
        },
        {
            "center": { "x": 35.0, "y": 45.0 },
            "radius": 15.0,
            "color": "#3F8EFC"
        },
        {
            "center": { "x": 50.0, "y": 70.0 },
            "radius": 20.0,
            "color": "#00FF00"
        },
        {
            "center": { "x": 80.0, "y": 90.0 },
            "radius": 12.5,
            "color": "#FFA500"
        }
    ]
}
"""

        // Gson returns null for empty input, so the safe calls below fall through to an empty
        // list.
        val parsedData = gson.fromJson(jsonString, WhiteboardData::class.java)
        val loadedPaths = parsedData?.paths?.map { path ->
            if (!path.points.isNullOrEmpty()) {
                // Stroke width falls back to 1f when it is null, zero or negative: -2f becomes 1f,
                // while 3f stays 3f.
                PathData(
                    color = try {
                        // A null color defaults to black. Text that parseColor rejects throws
                        // IllegalArgumentException and becomes Color.Unspecified.
                        Color(android.graphics.Color.parseColor(path.color?.trim() ?: "#000000"))
                    } catch (e: IllegalArgumentException) {
                        Color.Unspecified
                    },
                    strokeWidth = path.strokeWidth?.takeIf { it > 0f } ?: 1f,
                    path = Path().apply {
                        path.points.forEachIndexed { index, point ->
                            if (index == 0) {
                                // The first point only moves the pen. Each later point draws a
                                // straight segment from the previous one, so a single point draws
                                // nothing.
                                moveTo(point.x, point.y)
                            } else {
                                lineTo(point.x, point.y)
                            }
                        }
                    }
                )
            } else {
                // Entries with null or empty points still yield an item, so the output keeps the
                // same count and order as the parsed paths.
                PathData(
                    color = Color.Unspecified,
                    strokeWidth = 1f,
                    path = Path()
                )
            }
        } ?: emptyList()
        // Parsing and path building finish synchronously on the calling thread before this call.
        viewModel.setPaths(loadedPaths)
    }
}
