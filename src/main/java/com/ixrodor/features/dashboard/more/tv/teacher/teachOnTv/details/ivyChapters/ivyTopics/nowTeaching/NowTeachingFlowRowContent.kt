/*
 * Lays out one clickable card per item inside a FlowRow, each card taking 1/columnCount of the row
 * width so that columnCount cards sit side by side before the row wraps. Each card shows the
 * item's icon, its label stretched over the remaining width and a trailing caret, and a tap passes
 * the item's key to onClick. The class is itself a composable function of FlowRowScope, so it can
 * be given as a FlowRow's content, and invoke must run during composition.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixrodor.R
import com.ixrodor.features.dashboard.more.tv.utlis.compose.BaseCardView
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.utils.withClick

/**
 * Each triple holds a drawable resource id, the label and the key sent on click, and columnCount
 * must be positive: for example, 3 gives each card a third of the row width.
 */
class NowTeachingFlowRowContent(
    private val items: List<Triple<Int, String, String>>,
    private val columnCount: Int,
    private val onClick: (String) -> Unit,
    private val compact: Boolean?,
    private val modifier: Modifier
) : @Composable (FlowRowScope) -> Unit {
    @Composable
    override fun invoke(scope: FlowRowScope) {
        scope.apply {
            // Only compact == true drops the 8dp end gap between cards, and null behaves like
            // false; the modifier field styles the inner Row, not the card.
            items.forEach { (icon, text, key) ->
                BaseCardView(
                    modifier = Modifier
                        .fillMaxWidth(1f / columnCount)
                        .withClick({ onClick(key) }, true)
                        .padding(end = if (compact == true) 0.dp else 8.dp, bottom = 12.dp),
                    content = {
                        Row(
                            modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            MstIcon(
                                Modifier.size(24.dp),
                                painterResource(icon),
                                tint = colorResource(R.color.ultronatePrimary)
                            )
                            // Weight with fill set takes all the space between the two icons,
                            // which pushes the caret to the right edge.
                            MstText(
                                modifier = Modifier
                                    .weight(1f, true)
                                    .padding(horizontal = 12.dp),
                                text = text,
                                color = R.color.ultronatePrimary,
                                type = TextType.BASE_TEXT_SEMI_BOLD
                            )
                            MstIcon(
                                Modifier.size(16.dp),
                                painterResource(R.drawable.ic_caret_right_white_512dp)
                            )
                        }
                    }
                )
            }
        }
    }
}
