/*
 * Builds a TV whiteboard screen from one WhiteBoardViewModel, which WhiteBoardViewScreen creates
 * and remembers and then passes to the canvas, the side popup, the bottom tool panel and two
 * dialogs. DrawingCanvas reads paths, eraser settings, pan and zoom from the view model, then
 * hands them to three stacked pointer-input handlers and a draw lambda that helper builders
 * produce. BottomControlPanel picks a sub-tool card from the view model's sessionId string and
 * always shows the tool FlowRow beneath it. The stroke width, eraser width and color selections
 * are local remembered states that it passes down to those cards. The remaining composables are
 * layout wrappers that forward list data and click callbacks to content builders, and the
 * file-level opt-in is needed because several of them use FlowRow.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import kotlin.jvm.internal.Ref
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.navigation.NavHostController
import com.ixrodor.R
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvConfirmationDialogView
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvInformationDialogView

//Custom container composable on TV screen
@Composable
fun WhiteBoardToolsView(
    modifier: Modifier = Modifier, selected: Boolean? = false,
    painter: Painter,
    label: String? = null,
    color: Color? = null,
    onLongClick: () -> Unit = {},
    onClick: () -> Unit
) {

    val shape = RoundedCornerShape(8.dp)
    // Because selected is a nullable Boolean, it is compared against true, so both null and false
    // fall through to white.
    val backgroundColor = when {
        selected == true -> colorResource(2131100599)
        else -> Color.White
    }

    Card(
        modifier = modifier.pointerInput(Unit) {
            // Tap and long press both come through this one detector on the card's modifier,
            // instead of through the Card's own click handling.
            detectTapGestures(
                onTap = { onClick() }, onLongPress = { onLongClick() }
            )
        },
        shape = shape, colors = CardDefaults.cardColors(
            containerColor = backgroundColor
        )
    ) {
        // The icon content gets the same nullable selected flag that chose the background, along
        // with the optional tint and label.
        WhiteBoardToolsViewIcon(
            color, selected, painter, label
        )
    }

}

@Composable
fun SubToolsContentView(
    modifier: Modifier = Modifier, content: @Composable () -> Unit
) {
    // The caller's modifier is extended rather than replaced, so any size or padding it carries
    // still applies inside the 1dp black rounded border.
    Box(
        modifier = modifier.border(
            width = 1.dp, color = Color.Black, shape = RoundedCornerShape(8.dp)
        )
    ) {
        content()
    }
}


/**
 * Anchors a popup to the centre-right and shifts it 40 pixels left through the negative x offset;
 * a dismiss request runs ClearSessionAction with the view model.
 */
@Composable
fun RightControlPanel(viewModel: WhiteBoardViewModel) {
    //Right side START
    PopupDialogView(
        onDismiss = { ClearSessionAction(viewModel)() },
        alignment = Alignment.CenterEnd,
        padding = IntOffset(-40, 0)
    ) {
    }
}

@Composable
fun PopupDialogView(
    backgroundColor: Color = Color.Transparent,
    contentColor: Color = Color.Transparent,
    alignment: Alignment = Alignment.Center,
    padding: IntOffset = IntOffset(0, 0),
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // Popup offsets are in pixels relative to the aligned position, and a back press or an outside
    // touch reaches onDismissRequest.
    Popup(
        alignment = alignment, offset = padding, onDismissRequest = { onDismiss() }
    ) {
        // Modifiers apply outside-in, so the background and border cover the full column, and then
        // 4dp on every side plus 8dp more at the top and bottom inset the content by 4dp
        // horizontally and 12dp vertically.
        Column(modifier = Modifier
            .background(
                color = backgroundColor, shape = RoundedCornerShape(8.dp)
            )
            .border(width = 1.dp, color = contentColor, shape = RoundedCornerShape(8.dp))
            .padding(4.dp)
            .padding(bottom = 8.dp, top = 8.dp), content = content)
    }
}

@Composable
fun BottomControlPanel(viewModel: WhiteBoardViewModel) {
    // Ten palette colors are resolved from resources on each composition, and colors[0] seeds the
    // initial selection below.
    val colors = listOf(
        colorResource(2131099694), colorResource(2131100623), colorResource(2131099780),
        colorResource(2131100665), colorResource(2131099908), colorResource(2131099918),
        colorResource(2131100661), colorResource(2131100738), colorResource(2131099902),
        colorResource(2131100666)
    )
    // Both size lists run from largest to smallest, so index 0 gives the starting widths of 30 for
    // the stroke and 90 for the eraser.
    val eraserSizes = listOf(90f, 60f, 30f, 10f)
    val strokeSizes = listOf(30f, 15f, 5f, 1f)
    // These selections live in this composable rather than in the view model, so the stroke card,
    // the color card and the tool row all share the same selectedColor holder.
    val selectedStrokeWidth = remember { mutableFloatStateOf(strokeSizes[0]) }
    val selectedEraserWidth = remember { mutableFloatStateOf(eraserSizes[0]) }
    val selectedColor = remember { mutableStateOf(colors[0]) }

    val context = LocalContext.current
    Box(
        modifier = Modifier.padding(bottom = 8.dp), contentAlignment = Alignment.BottomCenter
    ) {
        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = 12.dp, vertical = 20.dp)
                .background(Color.Transparent),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The sub-tool row and its spacer appear only when sessionId is non-null; any string
            // other than the four handled ones gives an empty row but still keeps the 8dp spacer.
            viewModel.sessionId?.let {
                Row(
                    modifier = Modifier.wrapContentSize(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Bottom
                ) {
                    viewModel.sessionId?.let {
                        when (it) {

                            "DRAW" -> {
                                // Each branch builds a content lambda from the shared state and
                                // invokes it at once inside the bordered wrapper.
                                SubToolsContentView {
                                    StrokeCardContent(
                                        strokeSizes, selectedStrokeWidth, viewModel, selectedColor
                                    ).invoke()
                                }


                            }

                            "ERASER" -> {
                                SubToolsContentView {
                                    EraserCardContent(
                                        eraserSizes, selectedEraserWidth, viewModel
                                    ).invoke()
                                }
                            }

                            "COLOR" -> {

                                SubToolsContentView {
                                    ColorCardContent(colors, viewModel, selectedColor).invoke()
                                }
                            }

                            "CLEAR" -> {
                                SubToolsContentView {
                                    ClearAllContent(viewModel).invoke()
                                }
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.padding(8.dp))
            }

            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .border(
                        width = 1.dp, color = Color.Black, shape = RoundedCornerShape(8.dp)
                    ), contentAlignment = Alignment.BottomCenter
            ) {
                // maxItemsInEachRow = 7 wraps the tool buttons after seven, so ten tools, for
                // example, would form rows of 7 and 3.
                FlowRow(
                    modifier = Modifier
                        .background(Color.White)
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    maxItemsInEachRow = 7
                ) {
                    // The builder returns an extension on the FlowRow scope, and invoking it with
                    // this lays its items out as direct FlowRow children.
                    ToolsFlowRowContent(viewModel, selectedColor, context).invoke(this)
                }

            }
        }
    }
}

@Composable
fun DrawingCanvas(viewModel: WhiteBoardViewModel) {

    val strokes = viewModel.paths
    val eraserEnabled = viewModel.isEraserEnabled
    // eraserWidth and lastOffset are read at composition through floatValue and value and passed
    // to the draw lambda as plain values, while zoom and pan are flows collected as state.
    val eraserSize = viewModel.eraserWidth.floatValue
    val currentOffset = viewModel.lastOffset.value
    val zooms by viewModel.zoom.collectAsState()
    val pans by viewModel.pan.collectAsState()
    // The gesture detectors are keyed on Unit, so they read pan and zoom through these states.
    val panOffset = rememberUpdatedState(pans)
    val scale = rememberUpdatedState(zooms)
    // isDragging is shared with the tap detector, and drawingRef is a plain mutable boolean holder
    // rather than snapshot state, so flipping it inside the drag gesture never triggers
    // recomposition.
    val isDragging = remember { mutableStateOf(false) }
    val drawingRef = remember { Ref.BooleanRef() }

    // Three separate pointerInput blocks each run their own detector on the same events: taps,
    // then the drawing drag, then pan and zoom. Each is keyed on Unit and so starts only once.
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                detectCanvasTaps(viewModel, isDragging, panOffset, scale)
            }

            .pointerInput(Unit) {
                // DrawingCanvasGesture returns a function of the pointer input scope, which is
                // called here with this.
                DrawingCanvasGesture(drawingRef, viewModel, panOffset, scale)(this)
            }
            .pointerInput(Unit) {
                detectCanvasPanZoom(viewModel)
            }

    ) {
        // panOffset and scale are passed as State holders rather than values, so drawing uses the
        // latest pan and zoom; the in-progress currentPath is passed alongside the committed
        // strokes.
        DrawingCanvasContent(eraserEnabled, eraserSize, currentOffset, panOffset, scale, strokes, viewModel.currentPath)(this)
    }

}

@Composable
fun DisplayBoardCardView(onClick: (Int) -> Unit) {
    // Index 0 starts selected, and this state lives here and is handed to the row content together
    // with onClick, one card per row.
    val selectedCardIndex = remember { mutableIntStateOf(0) }

    FlowRow(
        modifier = Modifier
            .background(Color.White)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        maxItemsInEachRow = 1
    ) {
        DisplayBoardFlowRowContent(selectedCardIndex, onClick)

    }

}

@Composable
fun ColorCardItemView(
    colors: List<Color>,
    selectedColor: Color,
    isSelected: Boolean = false,
    onClick: (Color) -> Unit
) {
    // Up to five swatches sit in each row with SpaceBetween spacing, and the current color and
    // selection flag are passed through for the content to use.
    FlowRow(
        modifier = Modifier
            .background(Color.White)
            .padding(horizontal = 12.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalArrangement = Arrangement.SpaceBetween,
        maxItemsInEachRow = 5
    ) {
        ColorCardFlowRowContent(colors, selectedColor, isSelected, onClick)
    }
}

@Composable
fun StrokeCardItemView(
    strokeSizes: List<Float>, selectedWidth: Float, onClick: (Float) -> Unit
) {
    val density = LocalDensity.current
    // Preview line widths are bounded between 2dp and 24dp, converted to pixels for this density,
    // and the sizes are sorted ascending, so the panel's 30, 15, 5, 1 are listed as 1, 5, 15, 30.
    val maxStrokeWidthPx = with(density) { 24.dp.toPx() }
    val minStrokeWidthPx = with(density) { 2.dp.toPx() }
    val sortedStrokes = strokeSizes.sorted()
    FlowRow(
        modifier = Modifier
            .background(Color.White)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        maxItemsInEachRow = 1
    ) {

        StrokeCardItemFlowContent(
            sortedStrokes,
            minStrokeWidthPx,
            maxStrokeWidthPx,
            onClick,
            selectedWidth
        ).invoke(this)

    }

}

@Composable
fun EraserCardItemView(
    eraserSizes: List<Float>, selectedWidth: Float, onClick: (Float) -> Unit
) {
    val density = LocalDensity.current
    // Eraser previews are bounded between 20dp and 80dp in pixels, and sorting lists the panel's
    // 90, 60, 30, 10 as 10, 30, 60, 90.
    val sizeMax = with(density) { 80.dp.toPx() }
    val sizeMin = with(density) { 20.dp.toPx() }
    val sortedList = eraserSizes.sorted()

    FlowRow(
        modifier = Modifier
            .background(Color.White)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        maxItemsInEachRow = 1
    ) {

        EraserWidthRow(sortedList, sizeMin, sizeMax, onClick, selectedWidth).invoke(this)

    }
}


@Composable
fun WhiteBoardViewScreen(
    navController: NavHostController
) {
    val context = LocalContext.current

    // Because the view model is held by remember, it lives only while this screen stays in
    // composition.
    val viewModel = remember { WhiteBoardViewModel() }
    // rightPanelVisible starts true and gates RightControlPanel, and it is also handed to the
    // back-navigation reset and to the exit action.
    val rightPanelVisible = remember { mutableStateOf(true) }
    // Keyed on Unit, the path load runs once when the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) { WhiteBoardViewScreenLoadPaths(viewModel)() }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // weight(1f) gives this box all the height left after the bottom panel is measured, and
        // the top bar is declared after the canvas so it is drawn over it.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .background(Color.White)
        ) {
            DrawingCanvas(viewModel)

            if (rightPanelVisible.value) {
                RightControlPanel(viewModel)
            }

            //Navigation Top Bar
            NavigationComponent(
                modifier = Modifier
                    .shadow(4.dp)
                    .fillMaxWidth(),
                title = stringResource(R.string.drawingBoard),
                backgroundColor = 2131099694,
                onNavigateBack = {
                    WhiteBoardViewScreenStateReset(rightPanelVisible)(true)
                })

        }
        BottomControlPanel(viewModel)
    }

    // The save and loading dialogs sit outside the Column and are checked independently, each
    // shown while its view model flag is true.
    if (viewModel.isSaving.value) {
        // Three separate actions are wired here: saving needs the Android context, the exit action
        // also gets the navController and the panel state, and the second button runs
        // WhiteBoardViewScreenClosePanels.
        TvConfirmationDialogView(
            title = stringResource(R.string.saveBoard),
            message = stringResource(R.string.saveBoardDesc),
            icon = painterResource(R.drawable.ic_jungle_green_circle_small),
            secondaryText = stringResource(R.string.exitWithoutSave),
            primaryText = stringResource(R.string.save),
            firstButtonAction = { WhiteBoardViewScreenSave(viewModel, context)() },
            onClick = { WhiteBoardViewScreenExit(navController, viewModel, rightPanelVisible)() },
            secondButtonAction = { WhiteBoardViewScreenClosePanels(viewModel)() }
        )
    }

    if (viewModel.isLoading.value) {
        // Both the button click and the dialog click delegate to view model helpers, one to show
        // the panel and one to hide the panels.
        TvInformationDialogView(
            title = stringResource(R.string.loading),
            message = stringResource(R.string.standBy),
            buttonText = stringResource(R.string.save),
            leadingIcon = painterResource(R.drawable.ic_jungle_green_circle_small),
            content = {},
            buttonClick = { WhiteBoardViewScreenShowPanel(viewModel)() },
            onClick = { WhiteBoardViewScreenHidePanels(viewModel)() }
        )
    }

}
