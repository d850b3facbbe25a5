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

/**
 * Turns off lint's resource-type check for this whole composable.
 */
@SuppressLint("ResourceType")
@Composable
fun NormalTestPaperCard() {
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
                    // parseColor reads a six-digit hex as fully opaque and throws on a malformed
                    // string. It runs on every recomposition.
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
                // Coil draws nothing while the image loads or if it fails. The fixed 48dp size
                // keeps the layout from shifting when it arrives.
                Image(
                    painter = rememberAsyncImagePainter("https://assets.example/images/subject-icon.png"),
                    contentDescription = "",
                    modifier = Modifier.width(48.dp).height(48.dp)
                )
            }
            Column(modifier = Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start) {
                // Single-line labels keep the card height steady. Only the title may take two
                // lines.
                Text(text = "Normal Test Paper", color = Color.Black, maxLines = 1, style = TextStyle(fontSize = 12.sp))
                Text(text = "Practice Set 1 Exam First Term", color = Color.Black, maxLines = 2, style = TextStyle(fontSize = 16.sp))
                Text(text = "IGCSE Physics 0625", color = Color.Black, maxLines = 1, style = TextStyle(fontSize = 12.sp))
                // With no maxLines, the date may wrap onto several lines.
                Text(text = "March 4, 2020", color = Color.Black, style = TextStyle(fontSize = 12.sp))
            }
        }
    }
}
