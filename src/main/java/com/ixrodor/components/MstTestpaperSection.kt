/*
 * EditableSection draws one editable form section inside SectionOutlined, and MstTestpaperSection
 * is a preview card with no content. A Box stacks its three children from the top-start corner: a
 * centered icon, a pair of icons at the right, and a form column. The form column starts 36dp
 * down, which keeps it clear of the icons placed 8dp from the top. The form holds a heading and
 * four labeled outlined fields, and each field's text lives in state kept inside this composable.
 * Since nothing is passed in or returned, the typed values stay local to this function.
 */
package com.ixrodor.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixrodor.nepal.R
import androidx.compose.material.Card
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun EditableSection() {
    SectionOutlined(){
        // Box places children on top of each other, not one after another. Any change to the icon
        // paddings or the 36dp top offset below can make the icons overlap the form.
        Box(modifier = Modifier.padding(horizontal = 4.dp, vertical = 10.dp).fillMaxWidth()) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally) {
                Image(painterResource(R.drawable.ic_more), contentDescription = "more")
            }
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp), horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top) {
                // The end paddings set gaps of 4dp between the two icons and 10dp from the right
                // edge.
                Image(painterResource(R.drawable.ic_more), contentDescription = "more", modifier = Modifier.padding(end = 4.dp))
                Image(painterResource(R.drawable.ic_more), contentDescription = "more", modifier = Modifier.padding(end = 10.dp))
            }

            Column(modifier = Modifier
                .padding(top = 36.dp)
                .padding(horizontal = 10.dp)
                .fillMaxWidth(), verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // Destructuring gives the current value and its setter. remember keeps them across
                // recompositions, but not when the activity is recreated. The heading and the first
                // field share the first state; each other field has its own, so typing in one field
                // changes no other field.
                val (text, setText) = remember { mutableStateOf("Section 1") }
                val (text2, setText2) = remember { mutableStateOf("") }
                val (text3, setText3) = remember { mutableStateOf("") }
                val (text4, setText4) = remember { mutableStateOf("") }
                // This heading reads the first field's state, so typing "Part A" into the first
                // field changes the heading to "Part A" in the same recomposition.
                Text(text = text)
                Column(modifier = Modifier.padding(top = 4.dp), verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // All four fields share this label, and the asterisk is only text. Nothing
                    // here checks for empty input, and an empty string is a valid value for every
                    // field.
                    Text(text = "Type of Question*", style = TextStyle(fontSize = 12.sp))
                    // The field is controlled: it shows only what `text` holds. Each keystroke
                    // passes the whole new string to onValueChange, and without the setText call
                    // the edit would be dropped and the old text shown again.
                    OutlinedTextField(value = text, onValueChange = { setText(it) }, modifier = Modifier
                        .defaultMinSize(minWidth = 0.dp, minHeight = 48.dp)
                        .fillMaxWidth())
                }
                Column(modifier = Modifier.padding(top = 4.dp), verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    Text(text = "Type of Question*", style = TextStyle(fontSize = 12.sp))
                    OutlinedTextField(value = text2, onValueChange = { setText2(it) }, modifier = Modifier
                        .defaultMinSize(minWidth = 0.dp, minHeight = 48.dp)
                        .fillMaxWidth())
                }
                Column(modifier = Modifier.padding(top = 4.dp), verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    Text(text = "Type of Question*", style = TextStyle(fontSize = 12.sp))
                    OutlinedTextField(value = text3, onValueChange = { setText3(it) }, modifier = Modifier
                        .defaultMinSize(minWidth = 0.dp, minHeight = 48.dp)
                        .fillMaxWidth())
                }
                Column(modifier = Modifier.padding(top = 4.dp), verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    Text(text = "Type of Question*", style = TextStyle(fontSize = 12.sp))
                    OutlinedTextField(value = text4, onValueChange = { setText4(it) }, modifier = Modifier
                        .defaultMinSize(minWidth = 0.dp, minHeight = 48.dp)
                        .fillMaxWidth())
                }
            }
        }
    }
}

@Preview
@Composable
fun MstTestpaperSection() {
    Card(
        modifier = Modifier
            .padding(0.dp, 4.dp),
        backgroundColor = colorResource(R.color.blueTransparent),
        elevation = 0.dp,
    ) {

    }
}
