/*
 * Draws a 24dp clickable icon that puts the view model into selecting mode. The icon is tinted and
 * padded 4dp at the top. A click runs SelectingToggle, which only sets isSelecting to true.
 * Because the toggle is built inside the composable, each recomposition creates a new click
 * handler instance.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.ixrodor.R
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.utils.tvClickable

@Suppress("KotlinConstantConditions", "EqualsWithItself", "SpellCheckingInspection", "RedundantSemicolon",  "OVERRIDE_BY_INLINE",
    "RemoveEmptyPrimaryConstructor", "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "UnusedImport",
    "FunctionName")
internal class SelectingIcon(
    val viewModel: TeacherOngoingSessionViewModel,
) {
    @Composable
    operator fun invoke() {
        val ownerClassIcon: Painter = painterResource(id = R.drawable.ownerclass);
        val editIconTint: Color = colorResource(id = R.color.white_smoke);
        MstIcon(modifier = tvClickable(modifier = Modifier.Companion.size(size = 24.dp), onClick = SelectingToggle(viewModel = viewModel,), indication = true,).padding(top = 4.dp), painter = ownerClassIcon, contentColor = editIconTint,);
    }
}
