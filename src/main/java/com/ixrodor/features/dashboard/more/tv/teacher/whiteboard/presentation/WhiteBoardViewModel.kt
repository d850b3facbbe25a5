/*
 * Holds the whiteboard's drawing state as Compose state: committed paths, the stroke in progress,
 * eraser mode and widths, and the session id, with zoom and pan kept in flows. A stroke runs
 * through startPath, then sendDrawEvent for each move, then commitCurrentPath. Saving hands off to
 * WhiteBoardDataSaver on the IO dispatcher. The pen colour lives in penColor, which startPath
 * captures from the current stroke before replacing it.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

import com.google.gson.Gson
import com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.data.pojo.SocketMessage
import com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.data.pojo.TestLine
import com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.data.pojo.TestLineData
import com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.domain.dto.PathData

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class WhiteBoardViewModel : ViewModel() {
    val isSaving = mutableStateOf(false)
    val isLoading = mutableStateOf(false)

    /**
     * Observers are notified only when a new list is assigned, so every change goes through the
     * paths setter.
     */
    private val pathsState = mutableStateOf<List<PathData>>(emptyList())
    var paths: List<PathData>
        get() = pathsState.value
        set(value) { pathsState.value = value }

    val pendingPaths = mutableListOf<PathData>()

    val currentPath = mutableStateOf(PathData())

    val eraserEnabled = mutableStateOf(false)
    var isEraserEnabled: Boolean
        get() = eraserEnabled.value
        set(value) { eraserEnabled.value = value }

    val sessionIdState = mutableStateOf<String?>(null)
    var sessionId: String?
        get() = sessionIdState.value
        set(value) { sessionIdState.value = value }

    /**
     * Finishes the stroke in progress and starts an empty one that keeps the pen colour (not an
     * eraser stroke's white) and the same width.
     */
    fun commitCurrentPath() {
        // Builds a new list rather than mutating, so the state setter fires.
        paths = paths + currentPath.value
        // Keeps the finished stroke's width, so after an eraser stroke the empty stroke carries
        // eraserWidth until startPath chooses a width again.
        currentPath.value = PathData(color = penColor, strokeWidth = currentPath.value.strokeWidth)
        pendingPaths.clear()
    }

    val eraserWidth = mutableFloatStateOf(30f)
    val penWidth = mutableFloatStateOf(5f)


    val lastOffset = mutableStateOf(Offset.Zero)

    /**
     * Starts as the default PathData colour. currentPath must be declared above this line, because
     * properties initialise in order.
     */
    private var penColor = currentPath.value.color

    fun startPath(point: Offset) {
        lastOffset.value = point

        val path = Path().apply {
            moveTo(point.x, point.y)
        }
        // Reads the colour of the stroke being replaced. After commitCurrentPath, that is the pen
        // colour saved there.
        penColor = currentPath.value.color
        // With the eraser on, the stroke paints white at eraserWidth; otherwise it keeps the
        // previous pen colour at penWidth.
        currentPath.value = PathData(
            path = path,
            color = if (isEraserEnabled) Color.White else penColor,
            strokeWidth = if (isEraserEnabled) eraserWidth.floatValue else penWidth.floatValue
        )
    }

    // Zoom and Pan State
    private val _zoom = MutableStateFlow(1f)
    /**
     * Zoom starts at 1 and pan at zero. setZoom and setPan overwrite them with no clamping.
     */
    val zoom: StateFlow<Float> = _zoom

    private val _pan = MutableStateFlow(Offset.Zero)
    val pan: StateFlow<Offset> = _pan

    /**
     * Builds a line message from lastOffset to end, using the stroke's colour and width, then
     * extends the stroke in progress to end.
     */
    fun sendDrawEvent(end: Offset, canvasSize: IntSize, isDrawing: Boolean) {
        // The float stroke width is wrapped as dp without conversion.
        val point = TestLine(
            start = lastOffset.value,
            end = end,
            color = currentPath.value.color,
            strokeWidth = currentPath.value.strokeWidth.dp
        )

        val event = TestLineData(
            isDrawing,
            canvasSize.width,
            canvasSize.height,
            point
        )

        // Build the final message
        val msg = SocketMessage(
            deviceId = "ANDROID-X1",
            lines = event
        )

        // This must follow the TestLine above, which reads the previous lastOffset as its start.
        lastOffset.value = end

        // Mutates the Path inside currentPath in place; the state value itself is not reassigned.
        currentPath.value.path.lineTo(end.x, end.y) // Manually draw on the view

        Gson().toJson(msg)
    }

    // Zoom and pan as the gesture and clear handlers write them.
    val mutableZoom: MutableStateFlow<Float> get() = _zoom
    /**
     * These return the same flow objects as zoom and pan, so a write through either name changes
     * the one shared value.
     */
    val mutablePan: MutableStateFlow<Offset> get() = _pan

    fun setZoom(value: Float) {
        _zoom.value = value
    }

    fun setPan(value: Offset) {
        _pan.value = value
    }

    /**
     * The JvmName avoids a JVM signature clash with the setter generated for the sessionId
     * property.
     */
    @JvmName("setSessionIdValue")
    fun setSessionId(value: String?) {
        sessionId = value
    }

    /**
     * The same clash arises here with the generated setter of the paths property.
     */
    @JvmName("setPathsValue")
    fun setPaths(value: List<PathData>) {
        paths = value
    }

    /** Writes the whiteboard into [cacheDir] on a background coroutine. */
    fun saveWhiteboardData(cacheDir: File) {
        // The saver reads paths and writes isEraserEnabled from this IO coroutine, not from the
        // main thread.
        viewModelScope.launch(Dispatchers.IO) {
            WhiteBoardDataSaver(this@WhiteBoardViewModel, cacheDir)()
        }
    }


}
