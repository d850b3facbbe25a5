/*
 * Draws a row of text tabs inside a rounded, bordered box, and reports a tapped tab's index
 * through onClickAction. The caller owns the selection and passes it back as selectedIndex. The
 * selected tab gets a fill in the colorResId colour and semi-bold text, while the other tabs stay
 * transparent with regular text.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.ixrodor.R
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType

/**
 * Tab view to show tab title and view, data passed through parameter
 * @param tabs: Tab titles
 * @param selectedIndex: Selected tab index
 * @param colorResId: Border and selected tab color
 * @param onClickAction: Tab click action
 * */
@Composable
fun TvTabBarView(
    tabs: List<String>,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    colorResId: Int = R.color.tvThemeBlueGradient2,
    onClickAction: (index:Int) -> Unit,
) {
    // The border is applied before the clip, and the clip comes before the background and the
    // tabs. The rounded 8dp clip therefore trims the selected tab's rectangular fill to the same
    // corners as the border, so the fill does not spill past them.
    Box(
        modifier = modifier
            .border(
                width = 2.dp,
                color = colorResource(id = colorResId),
                shape = RoundedCornerShape(8.dp)
            )
            .clip(RoundedCornerShape(8.dp))
            .background(
                color = Color.Transparent,
                shape = RectangleShape
            ), contentAlignment = Alignment.TopStart
    ) {
        // The indicator lambda is empty, so no default underline is drawn and the selection shows
        // only through the tab's fill. The transparent container lets whatever lies under the box
        // show through.
        TabRow(
            selectedTabIndex = selectedIndex,
            modifier = Modifier
                .wrapContentWidth(),
            containerColor = Color.Transparent,
            contentColor = Color.Transparent,
            indicator = {},
        ) {

            // Each tab compares its own index with selectedIndex. With tabs [A, B, C] and
            // selectedIndex 1, only B gets the coloured background and semi-bold text, and tapping
            // C calls onClickAction(2).
            tabs.forEachIndexed { index, title ->
                Tab(
                    selected = selectedIndex == index,
                    onClick = { onClickAction(index) },
                    modifier = Modifier
                        .wrapContentWidth()
                        .background(
                            color = if (selectedIndex == index) colorResource(
                                colorResId
                            )
                            else Color.Transparent,
                            shape = RectangleShape
                        )
                        .padding(
                            vertical = dimensionResource(id = R.dimen.margin_vertical_xq),
                        ),
                    selectedContentColor = colorResource(colorResId),
                    unselectedContentColor = Color.Transparent
                ) {
                    // The text colour is passed as a resource id and is the same for every tab, so
                    // only the text type changes with selection. Its vertical padding adds to the
                    // padding already set on the tab.
                    MstText(
                        text = title,
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(
                                vertical = dimensionResource(id = R.dimen.margin_vertical_lg),
                            ),
                        textColor = R.color.tvWhite,
                        textType = if (selectedIndex == index) TextType.BASE_TEXT_SEMI_BOLD
                        else TextType.BASE_TEXT_REGULAR
                    )
                }
            }
        }
    }
}
