/*
 * Two composables draw test-paper cards from fixed sample text and take no parameters or state.
 * NormalTestPaperCard puts a column inside FilledCardContentTestPaper with three parts stacked
 * from the top: a header row with a status chip and an icon, a centered image loaded over the
 * network through Coil, and four lines of text. MstTestpaperCard gives a bordered card a fixed
 * size and fills it from the bottom up with MstText calls. Each of those calls takes a fraction of
 * the height still left, and a footer row of three small labels takes the rest.
 */
package com.ixrodor.components

import android.annotation.SuppressLint
import android.graphics.Color as AndroidColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.ixrodor.nepal.R
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

@SuppressLint("ResourceType")
@Composable
fun NormalTestPaperCard() {
    // The 4dp horizontal padding here adds to the 8dp padding of each inner block, so the chip,
    // image and text sit 12dp in from the side edges of the content.
    FilledCardContentTestPaper {
        Column(
            modifier = Modifier.padding(horizontal = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(modifier = Modifier.padding(8.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With SpaceBetween and two children, the chip goes to the start edge and the
                    // icon to the end edge. The chip's colors are parsed from hex strings on every
                    // recomposition instead of being read from resources.
                    Card(backgroundColor = Color(AndroidColor.parseColor("#F0E8FC")),
                        content = {
                            Text(text = "Draft", modifier = Modifier.padding(4.dp),
                                color = Color(AndroidColor.parseColor("#985DEC")),
                                style = TextStyle(fontSize = 12.sp))
                        })
                    Image(painterResource(R.drawable.ic_more), contentDescription = "more")
                }
            }
            Column(modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally) {
                // No placeholder is given, so nothing is drawn until the image arrives. The fixed
                // 48 by 48 dp size keeps the text below from shifting when it loads.
                Image(
                    painter = rememberAsyncImagePainter("https://assets.example/images/subject-icon.png"),
                    contentDescription = "",
                    modifier = Modifier.width(48.dp).height(48.dp)
                )
            }
            Column(modifier = Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start) {
                // Only the title may wrap to two lines, and the date has no line limit. The other
                // two lines are cut at one line, so long subject names cannot push the date down.
                Text(text = "Normal Test Paper", color = Color.Black, maxLines = 1, style = TextStyle(fontSize = 12.sp))
                Text(text = "Practice Set 1 Exam First Term", color = Color.Black, maxLines = 2, style = TextStyle(fontSize = 16.sp))
                Text(text = "IGCSE Physics 0625", color = Color.Black, maxLines = 1, style = TextStyle(fontSize = 12.sp))
                Text(text = "March 4, 2020", color = Color.Black, style = TextStyle(fontSize = 12.sp))
            }
        }
    }
}

@Composable
fun MstTestpaperCard() {
    // requiredSize forces 250 by 200 dp whatever the parent offers, which overrides the
    // fillMaxWidth before it. In a narrower parent the card is centered on the space it was given
    // and overflows it.
    Card(
        modifier = Modifier
            .padding(4.dp, 4.dp)
            .fillMaxWidth()
            .requiredSize(250.dp, 200.dp),
        shape = RoundedCornerShape(4.dp),
        border = BorderStroke(1.dp, Color(android.graphics.Color.parseColor("#F1F2F4"))),
    ) {
        // Arrangement.Bottom pushes the children to the bottom edge whenever their heights add up
        // to less than the card.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Bottom
        ) {
            // A Column measures each child against the height still unused, so the fractions
            // compound. From 200dp this text gets 60dp, the next 0.30 of 140 is 42dp, the spacer's
            // 0.10 of 98 is about 10dp, and the footer row fills the last 88dp or so.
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
            // The spacer separates the description from the footer. Reordering the children
            // changes every fraction after it, because each one is taken from the height left
            // over.
            Spacer(
                modifier = Modifier
                    .padding(4.dp, 0.dp)
                    .fillMaxHeight(0.10f)
            )
            // SpaceBetween puts the first label at the start, the last at the end, and the middle
            // one halfway in the free width.
            Row(
                modifier = Modifier
                    .padding(4.dp, 0.dp)
                    .fillMaxHeight()
                    .fillMaxWidth(),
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
                // This is the only label read from a string resource; the others show the fixed
                // text "path". Its end alignment and blue color set it apart as the action label.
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
