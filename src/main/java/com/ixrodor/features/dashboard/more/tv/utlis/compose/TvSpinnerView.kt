/*
 * Draws a pair of side-by-side dropdown pickers for the TV screen, framed by dividers above and
 * below. TvSpinnerGroupView splits each paired argument and passes the first half to the left
 * TvSpinnerView and the second half to the right one. Each TvSpinnerView keeps its own selection,
 * open/closed flag and measured width in remembered state. It shows a progress indicator instead
 * of the picker while its `expanded` flag is true. A user's choice updates the local selection
 * first and then goes to the caller's callback.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.ixrodor.R
import com.ixrodor.features.dashboard.more.tv.utlis.CurrentScreenSize
import com.ixrodor.mstcompose.components.MstDivider
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.mstcompose.components.PainterImageView
import androidx.compose.ui.graphics.ColorFilter
import com.ixrodor.utils.customClickable

/**
 * Wires two TvSpinnerView instances from paired inputs: `.first` of each pair drives the left
 * picker and `.second` the right. When `names`, `options` or `selectedIds` is null, both pickers
 * get null for that input, while `isProgress` and `isBaseUrl` must always be given.
 */
@Composable
fun TvSpinnerGroupView(
    names: Pair<String, String>? = null,
    options: Pair<List<TvSpinnerPojo>?, List<TvSpinnerPojo>?>? = null,
    isProgress: Pair<Boolean, Boolean>, isBaseUrl: Pair<Boolean, Boolean>,
    selectedIds: Pair<Int?, Int?>? = null,
    onClickFirst: (TvSpinnerPojo) -> Unit, onClickSecond: (TvSpinnerPojo) -> Unit
) {
    // The top padding and the divider thickness come from CurrentScreenSize.percentOfWidth, so
    // they change with screen width rather than using fixed dp values.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = CurrentScreenSize.percentOfWidth(4f))
    ) {
        MstDivider(
            color = colorResource(R.color.colorBlack15), thickness = CurrentScreenSize.percentOfWidth(0.5f),
            modifier = Modifier.padding(start = 20.dp)
        )
        // Each picker has weight 0.5f, so the two share the row width equally, minus the vertical
        // divider between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the left picker sets showImage, so only its selected value and its menu items
            // show an image next to the name.
            TvSpinnerView(
                modifier = Modifier.weight(0.5f),
                selectedName = names?.first,
                options = options?.first,
                expanded = isProgress.first,
                isBaseUrl = isBaseUrl.first,
                selectedId = selectedIds?.first,
                showImage = true,
                onOptionSelected = { onClickFirst(it) }
            )
            // A 32.dp tall inset divider that separates the two pickers inside the row.
            MstDivider(
                modifier = Modifier.height(32.dp),
                thickness = CurrentScreenSize.percentOfWidth(0.5f),
                color = colorResource(R.color.colorBlack25),
                inset = true,
            )
            // The right picker shows text only, and its selections go to onClickSecond.
            TvSpinnerView(
                modifier = Modifier.weight(0.5f), selectedName = names?.second,
                options = options?.second, showImage = false,
                expanded = isProgress.second, isBaseUrl = isBaseUrl.second,
                selectedId = selectedIds?.second, onOptionSelected = { onClickSecond(it) }
            )
        }
        MstDivider(
            color = colorResource(R.color.colorBlack15), thickness = CurrentScreenSize.percentOfWidth(0.5f),
            modifier = Modifier.padding(start = 20.dp)
        )
    }
}

/**
 * A single labelled picker. `expanded` acts as a loading flag here: when it is true, a spinner
 * replaces the clickable row and the menu is kept closed. Whether the menu is open is tracked
 * separately in expandedState.
 */
@Composable
fun TvSpinnerView(
    modifier: Modifier = Modifier,
    expanded: Boolean = true,
    selectedName: String? = null,
    options: List<TvSpinnerPojo>? = null,
    selectedId: Int? = null,
    isBaseUrl: Boolean? = false,
    showImage: Boolean = false,
    onOptionSelected: (TvSpinnerPojo) -> Unit
) {
    // The option currently shown. It is set by the effect below and by menu clicks, and it stays
    // null until a non-empty option list arrives.
    var selectedOptionText by remember { mutableStateOf<TvSpinnerPojo?>(null) }
    var expandedState by remember { mutableStateOf(false) }
    // Starts at 0.dp and is only updated once the clickable row has been laid out. The menu
    // therefore has zero width until that first measurement.
    var textFieldWidth by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // Runs again whenever the list or the requested id changes. For example, with ids [3, 5, 7]:
    // selectedId 5 picks option 5, selectedId 9 falls back to option 3, and null also picks option
    // 3. A null or empty list leaves the previous selection as it is.
    LaunchedEffect(options, selectedId) {
        if (!options.isNullOrEmpty()) {
            selectedOptionText = if (selectedId != null) {
                options.find { it.id == selectedId } ?: options.first()
            } else {
                options.first()
            }
        }
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Transparent, RectangleShape)
            .padding(horizontal = CurrentScreenSize.percentOfWidth(1f))
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // An optional caption above the value. It is indented 40.dp and is drawn whether or
            // not the picker is loading.
            if (selectedName != null) {
                MstText(
                    Modifier
                        .padding(start = 40.dp, top = 4.dp),
                    selectedName,
                    2131100726,
                    type = TextType.CAPTION_TEXT
                )
            }
            // While loading, the row below is not composed at all, so it cannot be clicked and its
            // width is not measured.
            if (expanded) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp, bottom = 4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = colorResource(id = R.color.primaryColorDark),
                        strokeWidth = 3.dp,
                        modifier = Modifier.size(26.dp)
                    )
                }
            } else {
                // The click modifier comes before the padding, so the padded area also toggles the
                // menu. onGloballyPositioned comes after the padding, so it reports the width
                // inside the 12.dp horizontal padding.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Transparent, RectangleShape)
                        .customClickable(
                            enabled = !expanded,
                            onClick = { expandedState = !expandedState }
                        )
                        .padding(start = 12.dp, end = 12.dp, top = 4.dp, bottom = 14.dp)
                        .onGloballyPositioned {
                            // Converts the measured pixel width to dp with the current density, so
                            // that the menu below can be exactly as wide as the row.
                            it.apply {
                                textFieldWidth = with(density) { size.width.toDp() }
                            }
                        }
                ) {
                    // `isBaseUrl == true` treats a null isBaseUrl the same as false.
                    if (showImage) {
                        AsyncImageLoadView(
                            modifier = Modifier.size(20.dp),
                            url = selectedOptionText?.imageUrl,
                            isBaseUrl = isBaseUrl == true,
                            placeholder = R.drawable.ic_course_placeholder
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    // Takes up the space left between the optional image and the arrow, and is cut
                    // to one line with an ellipsis. It shows "..." until a selection exists.
                    MstText(
                        Modifier.weight(1f, true),
                        selectedOptionText?.name ?: "...",
                        2131100726,
                        maxLines = 1,
                        type = TextType.FORM_VALUE,
                        overflow = TextOverflow.Ellipsis
                    )
                    // A downward arrow tinted with colorBlack15, drawn at the end of the row.
                    PainterImageView(
                        modifier = Modifier.size(20.dp), painter = painterResource(R.drawable.baseline_keyboard_arrow_down_24),
                        colorFilter = ColorFilter.tint(colorResource(R.color.colorBlack15))
                    )
                }
            }
            // The menu opens only when the user has toggled it open and the picker is not loading.
            // So if loading starts while the menu is open, the menu hides but expandedState stays
            // true. Dismissing the menu always closes it.
            DropdownMenu(
                expanded = expandedState && !expanded,
                onDismissRequest = { expandedState = false },
                modifier = Modifier
                    .width(textFieldWidth)
                    .background(colorResource(id = R.color.white95).copy(alpha = 0.95f), shape = RectangleShape)
                    .clip(RoundedCornerShape(4.dp))
            ) {
                // An item click stores the option locally, closes the menu and only then calls
                // onOptionSelected. The local selection can later be replaced by the effect above
                // if the caller changes `options` or `selectedId`.
                options?.forEach { option ->
                    DropdownMenuItem(
                        text = {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                if (showImage) {
                                    AsyncImageLoadView(
                                        modifier = Modifier.size(20.dp),
                                        url = option.imageUrl,
                                        isBaseUrl = isBaseUrl == true,
                                        placeholder = R.drawable.ic_course_placeholder
                                    )
                                    Spacer(modifier = Modifier.width(8.dp))
                                }
                                // The item whose id matches the current selection is drawn bold.
                                // Names that are null show as empty text.
                                MstText(
                                    Modifier,
                                    option.name ?: "",
                                    2131100726,
                                    type = if (option.id == selectedOptionText?.id) {
                                        TextType.SMALL_TEXT_BOLD
                                    } else {
                                        TextType.SMALL_TEXT_REGULAR
                                    }
                                )
                            }
                        },
                        onClick = {
                            selectedOptionText = option
                            expandedState = false
                            onOptionSelected(option)
                        },
                        modifier = Modifier
                    )
                }
            }
        }
    }
}
