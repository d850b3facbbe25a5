package com.ixrodor.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixrodor.nepal.R

/**
 * Fixed 250 by 200 dp test paper tile: title, summary, then a footer row pinned to the bottom.
 */
@Composable
fun MstTestpaperCard() {
    // requiredSize forces 250x200 dp whatever the parent allows, so it wins over fillMaxWidth. The
    // 4 dp padding sits outside that box.
    Card(
        modifier = Modifier
            .padding(4.dp, 4.dp)
            .fillMaxWidth()
            .requiredSize(250.dp, 200.dp),
        shape = RoundedCornerShape(4.dp),
        border = BorderStroke(1.dp, Color(android.graphics.Color.parseColor("#F1F2F4"))),
    ) {
        // Arrangement.Bottom packs the children against the card's lower edge, so any unused
        // height collects above the title.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Bottom
        ) {
            // The title and the summary below it each ask for 30% of the height still available to
            // them. The title allows up to 2 lines and the summary up to 3.
            MstText(
                text = "path",
                modifier = Modifier
                    .padding(4.dp, 0.dp)
                    .fillMaxHeight(0.30f),
                textAlign = TextAlign.Start,
                fontWeight = FontWeight.Bold,
                clickable = true,
                verticalArrangement = Arrangement.Bottom,
                color = colorResource(R.color.black),
                maxFont = 14.sp,
                maxLines = 2
            )
            MstText(
                text = "path",
                modifier = Modifier
                    .padding(4.dp, 0.dp)
                    .fillMaxHeight(0.30f),
                textAlign = TextAlign.Start,
                fontWeight = FontWeight.Light,
                clickable = true,
                verticalArrangement = Arrangement.Bottom,
                color = colorResource(R.color.black),
                maxFont = 10.sp,
                maxLines = 3
            )
            // Holds a small gap between the summary and the footer row.
            Spacer(
                modifier = Modifier
                    .padding(4.dp, 0.dp)
                    .fillMaxHeight(0.10f)
            )
            // fillMaxHeight takes whatever height the texts and spacer leave. SpaceBetween puts
            // the first label at the start and the "view" link at the far end.
            Row(
                modifier = Modifier
                    .padding(4.dp, 0.dp)
                    .fillMaxHeight(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                MstText(
                    text = "path",
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.Light,
                    clickable = true,
                    verticalArrangement = Arrangement.Bottom,
                    color = colorResource(R.color.gray),
                    maxFont = 8.sp,
                    maxLines = 1
                )
                MstText(
                    text = "path",
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.Light,
                    clickable = true,
                    verticalArrangement = Arrangement.Bottom,
                    color = colorResource(R.color.gray),
                    maxFont = 8.sp,
                    maxLines = 1
                )
                MstText(
                    text = stringResource(id = R.string.view),
                    textAlign = TextAlign.End,
                    fontWeight = FontWeight.Light,
                    clickable = true,
                    verticalArrangement = Arrangement.Bottom,
                    color = colorResource(R.color.blue),
                    maxFont = 8.sp,
                    maxLines = 1
                )
            }
        }
    }
}
