/*
 * Builds a scrollable plan-explorer screen with a navigation bar, a three-tab period selector and
 * one plan card. The screen keeps the selected price as remembered state. A tab tap rewrites that
 * string, which recomposes the card with the new price. The card uses ConstraintLayout to place an
 * image, an overlapping chip, a title and a column of feature rows. Each row comes from
 * ExploreMasteryItem, whose flag switches between a plain line and a large price with a unit
 * subtitle.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.explorePlans

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.components.compose.TabLayout
import com.ixrodor.nepal.R

@Composable
fun ExploreEbookPlanComponent(title: String?, backButtonClick: () -> Unit) {

    // Starts at "20.00", the tab 0 price, so the card shows the first period's price before any
    // tab is tapped; remember keeps the value across recompositions.
    var selectedPrice by remember { mutableStateOf("20.00") }

    // verticalScroll lets the column grow past the screen height, which the fixed spacers below
    // make likely.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        NavigationComponent(title = title, onClick = {
            backButtonClick()
        })

        val vSpacer32: Dp = 32.dp
        Spacer(modifier = Modifier.height(vSpacer32))

        // The callback gets the tapped tab's index in list order, so "6 Months" gives 1 and sets
        // "40.00". An index with no branch leaves the price unchanged, so a new label here needs
        // its own branch.
        TabLayout(listOf("1 Month", "6 Months", "12 Months"), {
            when (it) {
                0 -> {
                    selectedPrice = "20.00"
                }
                1 -> {
                    selectedPrice = "40.00"
                }
                2 -> {
                    selectedPrice = "50.00"
                }
            }
        })

        Spacer(modifier = Modifier.height(vSpacer32))

        // Reading selectedPrice here makes this call recompose whenever a tab changes it.
        EbookExploreCard(Modifier, selectedPrice)

        val bigVSpacer: Dp = 64.dp
        Spacer(modifier = Modifier.height(bigVSpacer))
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EbookExploreCard(modifier: Modifier, planPrice: String) {

    val cornerRadius: Dp = 8.dp
    val border: Dp = 1.dp

    val cardShape = RoundedCornerShape(cornerRadius)
    val cardBorder = BorderStroke(border, colorResource(R.color.whiteAlt))
    val cardColor = colorResource(R.color.whiteCardColor)

    val hPadding: Dp = 20.dp
    // Elevation is zero, so only the 1 dp border outlines the card.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = hPadding),
        backgroundColor = cardColor,
        shape = cardShape,
        border = cardBorder,
        elevation = 0.dp
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // createRefs returns four references, and each child below claims one through
            // constrainAs.
            val (image, chip, title, content) = createRefs()
            Image(
                painter = painterResource(id = R.drawable.student),
                contentDescription = "imageContentDescription",
                modifier = Modifier
                    .constrainAs(image) {
                        // Linking both start and end to the parent centres the image horizontally.
                        top.linkTo(parent.top, margin = 24.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .width(94.dp)
                    .height(98.dp)
            )
            // Negative margin pulls the chip up so it overlaps the image's bottom edge
            val chipL2Padding: Dp = (-20).dp

            Chip(
                onClick = {

                },
                modifier = Modifier.constrainAs(chip) {
                    // Top is 20 dp above the image bottom: with the image top at 24 dp and its
                    // height 98 dp, the bottom is 122 dp and the chip top is 102 dp. Start and end
                    // links centre the chip under the image.
                    top.linkTo(image.bottom, margin = chipL2Padding)
                    start.linkTo(image.start)
                    end.linkTo(image.end)
                },
                colors = ChipDefaults.chipColors(backgroundColor = colorResource(id = R.color.green)),
                content = {

                }
            )

            val fontSize: TextUnit = 20.sp
            Text(text = "Moon Plan", modifier = Modifier.constrainAs(title) {
                // The title hangs from the chip's bottom, so moving the chip moves the title and
                // everything under it.
                top.linkTo(chip.bottom, margin = 20.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
                color = colorResource(R.color.blackAlt),
                fontWeight = FontWeight(600),
                fontSize = fontSize)

            Column(

                modifier = Modifier.constrainAs(content) {
                    // Only the top edge is linked, so the column's horizontal placement is left to
                    // ConstraintLayout's default.
                    top.linkTo(title.bottom, margin = 10.dp)
                }, verticalArrangement = Arrangement.Top,horizontalAlignment= Alignment.Start){
                ExploreMasteryItem("Complete Access to all 68 IVys")
                ExploreMasteryItem("Free access to worksheets and worked examples")
                ExploreMasteryItem("Single User")
                // Passing true selects the price layout, and that branch dereferences subtitle
                // with !!, so a non-null subtitle is required here.
                ExploreMasteryItem(planPrice, true,"TC/mo")
                val exploreMastrheight: Dp = 136.dp
                // A fixed 136 dp block of empty space ends the card.
                Spacer(Modifier.height(exploreMastrheight))
            }
        }
    }
}

@Composable
fun ExploreMasteryItem(
    text: String,
    boolean: Boolean = false,
    subtitle: String? = null
) {

    val startPadding: Dp = 22.dp
    Row(
        modifier = Modifier
            .padding(horizontal = startPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Price rows get 22 dp instead of 14 dp so the icon sits lower beside the larger 32 sp
        // text.
        val topPadding = if (boolean) {
            22.dp
        } else {
            14.dp
        }
        val size: Dp = 20.dp
        // Padding sits between width and height, so the 20 dp height applies inside it. A price
        // row's icon box is 42 dp tall, with the icon drawn 22 dp down.
        Image(
            painter = painterResource(id = R.drawable.ic_mastery),
            contentDescription = text,
            modifier = Modifier
                .width(size).padding(top = topPadding)
                .height(size)
        )

        val spacer: Dp = 14.dp
        Spacer(modifier = Modifier.width(spacer))
        // The flag selects between a bold price with a unit label and a plain 400-weight line.
        if (boolean) {
            Text(
                text = text,
                color = colorResource(R.color.blackTextColor),
                fontWeight = FontWeight(700),
                fontSize = 32.sp,
                modifier = Modifier.padding(top = 8.dp),

                )

            val smallHSpacer: Dp = 4.dp

            // Subtitle defaults to null, so calling with the flag true and no subtitle throws a
            // NullPointerException here.
            Text(
                text = subtitle!!,
                color = colorResource(R.color.blackTextColor),
                fontWeight = FontWeight(600),
                fontSize = 16.sp,
                modifier = Modifier.padding(start = smallHSpacer, top = topPadding),

                )
        } else {
            // Plain rows set no font size, so they use the Text default and share topPadding with
            // the icon.
            Text(
                text = text,
                color = colorResource(R.color.blackTextColor),
                fontWeight = FontWeight(400),
                modifier = Modifier.padding(top = topPadding)
            )
        }
    }
}
