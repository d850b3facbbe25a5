/*
 * Lays out tappable cards in a flow row, one per triple, with an icon from the triple's first
 * element above a label from its second. Tapping a card hands the whole triple to onClick, and
 * each card takes a share of the row's width so that count cards fit on a row before it wraps.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ixrodor.R
import com.ixrodor.features.dashboard.more.tv.utlis.compose.BaseCardView
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.utils.clickableModifier

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.TvTeacherOngoingSessionCardViewContent(
    listData : MutableList<Triple<Int, String, Any?>>,
    count: Int,
    onClick: (Triple<Int, String, Any?>) -> Unit,
    padding : Dp,
    innerPadding : Dp
) {
    listData.forEach { data ->
        val width = 1f.div(count)
        // The click lambda is remembered with onClick and data as keys, so each card keeps the
        // same lambda until one of them changes. The padding comes after the width, so it sits
        // inside each card's share of the row.
        BaseCardView(
            // Slightly under 1/count so that count cards fit on one row
            modifier = clickableModifier(
                modifier = Modifier.fillMaxWidth(width.minus(0.0005f)),
                onClick = remember(onClick, data){ {onClick(data)} },
                triggerEventWithTimer = true
            )
                .padding(padding)
        ){

            Column(
                modifier = Modifier.fillMaxWidth(1f).padding(innerPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The icon is fixed at 28 dp and tinted black, with innerPadding below it as the
                // gap to the label.
                MstIcon(
                    modifier = Modifier.padding(bottom = innerPadding)
                        .size(28.dp),
                    painter = painterResource(id = data.first),
                    iconColor = colorResource(id = R.color.mstBlack),
                )

                MstText(
                    path = data.second,
                    textColor = R.color.mstBlack,
                    mstTextType = TextType.SMALL_TEXT_SEMI_BOLD,

                    )
            }

        }

    }
}
