/*
 * Draws a progress bar with a percentage beside it, a "current/total" count below it and an
 * optional label under that. DetailProgressBar works out the percentage text with the same rule
 * MSTLinearProgressIndicator uses for the bar: use value as a percent when it is given, otherwise
 * use current divided by total. It passes value, current and total straight through, so the bar
 * and the text always agree.
 */
package com.ixrodor.mstcompose.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ixrodor.mstcompose.utils.isNotEmpty
import com.ixrodor.mstcompose.utils.isNotNull
import com.ixrodor.nepal.R
import kotlin.math.roundToInt

@Composable
fun MSTLinearProgressIndicator(
    value:Int?,
    current: Float,
    total: Float,
    cornerRadius:Dp,
    topPadding:Dp,
    height: Dp
) {
    // A given value is read as a percent, so 40 becomes 0.4. Otherwise the fraction is
    // current/total, so 3 of 4 gives 0.75.
    val progress = if (isNotNull(value)) {
        value?.toFloat()!!/100
    }else{
        current / total
    }
    LinearProgressIndicator(
        progress = progress,
        modifier = Modifier
            .padding(top = topPadding)
            .height(height)
            .clip(RoundedCornerShape(cornerRadius)),
        color = colorResource(id = R.color.testpaperDot),
        backgroundColor = colorResource(id = R.color.progressBarGray),
    )
}
@Composable
fun DetailProgressBar(
    total: Float,
    current: Float,
    label: String? = null,
    value:Int? = null,
      modifier: Modifier = Modifier,
){
    // This is the same choice as the bar makes, rounded for display. For example, current 1 and
    // total 3 gives 33.33, which shows as 33%.
    val prc = if (isNotNull(value)) {
         value
    }else{
        (current / total * 100).roundToInt()
    }
    // Both numbers are rounded to whole numbers, so 2.6 of 5 shows as "3/5".
    val progressText = "${current.roundToInt()}/${total.roundToInt()}"
    val progressPercentageText = "$prc%"

    val padding05 = dimensionResource(id = R.dimen.padding05)
    val padding075 = dimensionResource(id = R.dimen.padding075)
    val padding = dimensionResource(id = R.dimen.padding)

    ConstraintLayout(
        modifier = modifier
    ){
        val (linearRow, progressTxt, labelTxt) = createRefs()
        Row(
            modifier = Modifier.constrainAs(linearRow){
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The arguments are positional: padding05 sets the corner radius, padding075 sets the
            // top padding and padding sets the bar height.
            MSTLinearProgressIndicator(
                value,
                current,
                total,
                padding05,
                padding075,
                padding
            )
            Spacer(modifier = Modifier.size(padding))
            MstText(text = progressPercentageText)
        }
        MstText(
            text = progressText,
            modifier=Modifier.constrainAs(progressTxt){
                    // The count sits below the row and is centred between the row's start and end.
                    top.linkTo(linearRow.bottom, padding075)
                    start.linkTo(linearRow.start)
                    end.linkTo(linearRow.end)
            },
            maxLines = 3,
            textType = TextType.LARGE_TEXT_SEMI_BOLD

        )
        // The label appears only when it is non-null and isNotEmpty accepts it; it is placed under
        // the count.
        if (label != null && isNotEmpty(label)){
            MstText(
                text = label,
                modifier=Modifier.constrainAs(labelTxt){
                    top.linkTo(progressTxt.bottom, padding05)
                    start.linkTo(linearRow.start)
                    end.linkTo(linearRow.end)
                })
        }
    }
}
