/*
 * Provides a clickable clear icon as a composable lambda object, with the same look as
 * SearchClearIconAndValue; the icon, tint, ripple color and size all come from resources. Tapping
 * it calls onClear first and only then reports an empty string through onValueChange. The
 * constructor takes onClear before onValueChange, so positional arguments are swapped relative to
 * the other class.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.ixrodor.mstcompose.components.MstPainterIconView
import com.ixrodor.nepal.R

class SearchClearIconView(
    private val onClear: () -> Unit,
    private val onValueChange: (String) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val painter: Painter = painterResource(R.drawable.ic_close)
        val tint: Color = colorResource(R.color.grayLightest)

        // Kept in remember so that the ripple's interaction state stays stable across
        // recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        val indication = ripple(
            color = colorResource(R.color.whiteAlt)
        )

        MstPainterIconView(
            tint = tint,
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource, indication = indication,
                    onClick = {
                        onClear.invoke()
                        onValueChange.invoke("")
                    }
                )
                .size(dimensionResource(R.dimen.padding2)),
            painter = painter,
        )
    }

}
