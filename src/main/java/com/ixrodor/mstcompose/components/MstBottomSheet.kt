package com.ixrodor.mstcompose.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Component will not be displayed if [sheetState] is not initialised.
 *
 * For detailed documentation, refer to [ModalBottomSheetLayout] and [ModalBottomSheetState].
 *
 * @param [bottomSheetContent] The composable content of the bottom sheet.
 * @param [mainContent] The composable content of everything else that isn't in the bottom sheet.
 * @param [topCornerRadius] The radius of the top corners of the bottom sheet in [Dp].
 * @param [bottomCornerRadius] The radius of the bottom corners of the bottom sheet in [Dp].
 * @param [sheetState] State of the bottom sheet. Controls whether it is in the [ModalBottomSheetValue.Hidden]
 * or [ModalBottomSheetValue.Expanded] state. It also controls how the sheet behaves when interacted with.
 * Needs to be remembered.
 */
@Composable
fun MstBottomSheet(
    bottomSheetContent: @Composable () -> Unit,
    mainContent: @Composable () -> Unit,
    topCornerRadius: Dp? = 16.dp,
    bottomCornerRadius: Dp? = 16.dp,
    sheetState: ModalBottomSheetState? = null
) {
    // With a null sheetState nothing is composed, including mainContent, so the whole screen stays
    // empty rather than just the sheet.
    if (sheetState != null) {
        // Both radii must be non-null once a state is given; an explicit null throws here. Each
        // radius is shared by its pair of corners, e.g. 16.dp rounds both top corners.
        val shape = RoundedCornerShape(
            topStart = topCornerRadius!!,
            topEnd = topCornerRadius,
            bottomStart = bottomCornerRadius!!,
            bottomEnd = bottomCornerRadius
        )
        ModalBottomSheetLayout(
            sheetContent = {
                bottomSheetContent()
            },
            sheetState = sheetState,
            sheetShape = shape
        ) {
            // mainContent is the layer behind the sheet and its scrim.
            mainContent()
        }
    }
}
