/*
 * Renders one resource entry as a row: an optional circular check selector, then a rounded,
 * elevated card with an icon, a title, a subtitle, optional extra info and item count, and a date
 * with an overflow menu button on the right. A tap on the card calls onCardClicked, while a long
 * press and a tap on the check both call onItemInSelectionMode, so the parent handles selection
 * through one callback. The nullable Boolean flags are compared with == true, so null behaves like
 * false. The index goes into the test tags so that UI tests can pick out the card and menu of a
 * particular row.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Composable function to display a Learning Studio Resource cards.
 *
 */

@Composable
private fun ResourcesLazyItemView(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    additionalInfo: String? = null,
    isCardSelected: Boolean?,
    isCardEnabled: Boolean?,
    isCheckVisible: Boolean?,
    isSelected: Boolean?,
    index: Int,
    fileCount: Int? = null,
    dateString: String,
    icon: Painter,
    onCardClicked: () -> Unit,
    onItemInSelectionMode: () -> Unit,
    onClickThreeDot: () -> Unit,
    ) {

    // Padding shared by the icon and text block; it is kept in one value so that block's spacing
    // can be changed in one place.
    val innerPadding = 10.dp

    // The check selector sits outside the Card in this outer Row, so showing it pushes the card to
    // the side instead of overlaying it.
    Row {
        // Null or false hides the selector; only an explicit true shows it.
        if (isCheckVisible == true) {
            // The check reflects isCardSelected, while the card border below follows isSelected,
            // so the parent must keep the two flags in step if both should agree.
            CircleCheckSelector(
                isChecked = isCardSelected == true,
                onItemChecked = {onItemInSelectionMode()}
            )
        }

        // The card takes the caller's modifier first, so padding, tag, click handling and border
        // are chained after whatever the caller supplies.
        Card(
            modifier = modifier
                .padding(2.dp, 10.dp)
                .testTag("$TEST_TAG_RESOURCES_CARD_ITEM,$index")
                .combinedClickable(
                    indication = null,
                    interactionSource = remember {
                        // Held in remember so the same interaction source survives recomposition;
                        // with indication set to null, presses show no ripple.
                        MutableInteractionSource()
                    },
                    enabled = true,
                    onClick = { onCardClicked() },
                    onLongClick = { onItemInSelectionMode()}
                )
                .selectableBorder(
                    isSelected = isSelected == true,
                    borderColor = PrimaryColor,
                    borderWidth = 1.dp
                ),
            shape = RoundedCornerShape(10.dp),
            elevation = 4.dp,
            backgroundColor = CardBackgroundLightColor
        ) {

            // Splits the card content into a left info area and a right date/menu area by weight.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Weight 8 against the right area's weight 4 gives this part 8/12, about two
                // thirds of the row width.
                Row(
                    modifier = Modifier
                        .weight(8f)
                        .padding(innerPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The icon is 70% of the row height and kept square by aspectRatio(1f), so it
                    // scales with the card height instead of a fixed size.
                    Image(
                        painter = icon,
                        contentDescription = "Item Icon",
                        modifier = Modifier
                            .padding(end = 5.dp)
                            .fillMaxHeight(0.7f)
                            .aspectRatio(1f)
                    )

                    // As the only weighted child of its Row, the text column takes all the width
                    // left after the icon.
                    Column(
                        modifier = Modifier
                            .weight(4f)
                            .fillMaxHeight(),
                        verticalArrangement = Arrangement.Center
                    ) {

                        // The title wraps to at most 2 lines and passes maxCharacter 10 with
                        // showFullText false to TextLabel, which decides how the limit is applied.
                        TextLabel(
                            learningStudioText = CreateText.DefaultText(
                                text = title,
                                textSize = 14.sp,
                                textColor = TextColor,
                                textAlign = TextAlign.Left,
                                textFontWeight = FontWeight.Normal,
                                textFontFamily = FontFamily.Default,
                                maxLines = 2,
                                textPadding = PaddingValues(0.dp),
                                textAlignment = Alignment.CenterStart,
                                maxCharacter = 10,
                                showFullText = false
                            )
                        )

                        // The subtitle has no line or character limit, unlike the title and the
                        // optional lines below.
                        TextLabel(
                            learningStudioText = CreateText.DefaultText(
                                text = subtitle,
                                textSize = 12.sp,
                                textColor = Color.Gray,
                                textAlign = TextAlign.Left,
                                textFontWeight = FontWeight.Light,
                                textFontFamily = FontFamily.Default,
                                textPadding = PaddingValues(top = 5.dp),
                                textAlignment = Alignment.CenterStart
                            )
                        )
                        // The extra info line only takes up space when a value is given; it shares
                        // the subtitle's style with a 25-character limit.
                        if (additionalInfo != null) {
                            // Same gray, light, 12sp style as the subtitle, with a small top gap
                            // to separate the lines.
                            TextLabel(
                                learningStudioText = CreateText.DefaultText(
                                    text = additionalInfo,
                                    textSize = 12.sp,
                                    textColor = Color.Gray,
                                    textAlign = TextAlign.Left,
                                    textFontWeight = FontWeight.Light,
                                    textFontFamily = FontFamily.Default,
                                    textPadding = PaddingValues(top = 5.dp),
                                    textAlignment = Alignment.CenterStart,
                                    maxCharacter = 25,
                                    showFullText = false
                                )
                            )
                        }
                        // The count line appears only for a non-null fileCount; zero still shows,
                        // for example as "0 Items".
                        if (fileCount != null) {
                            // The number is placed into the text as is, so 3 gives "3 Items" with
                            // no singular form.
                            TextLabel(
                                learningStudioText = CreateText.DefaultText(
                                    text = "$fileCount Items",
                                    textSize = 12.sp,
                                    textColor = Color.Gray,
                                    textAlign = TextAlign.Left,
                                    textFontWeight = FontWeight.Light,
                                    textFontFamily = FontFamily.Default,
                                    textPadding = PaddingValues(top = 5.dp),
                                    textAlignment = Alignment.CenterStart,
                                    maxCharacter = 25,
                                    showFullText = false
                                )
                            )
                        }
                    }
                }

                // The right area gets weight 4, a third of the row, and aligns its content to the
                // top instead of centering it vertically.
                Row(
                    modifier = Modifier
                        .weight(4f)
                        .padding(top = 10.dp, end = 10.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Center
                ) {

                    // The date string is shown exactly as passed in; any formatting is up to the
                    // caller.
                    TextLabel(
                        learningStudioText = CreateText.DefaultText(
                            text = dateString,
                            textSize = 12.sp,
                            textColor = Color.LightGray,
                            textAlign = TextAlign.Left,
                            textFontWeight = FontWeight.Light,
                            textFontFamily = FontFamily.Default,
                            textAlignment = Alignment.TopCenter
                        )
                    )

                    // When isCardEnabled is not true, the button is both disabled and fully
                    // transparent, so it is hidden but still reserves its 20dp of space and the
                    // layout does not shift.
                    IconButton(
                        onClick = {
                            onClickThreeDot()
                        },
                        enabled = isCardEnabled == true,
                        content = {
                            Icon(
                                imageVector = Icons.Default.MoreVert,
                                contentDescription = null,
                                tint = TextColor
                            )
                        },
                        modifier = Modifier
                            .alpha(if (isCardEnabled == true) 1f else 0f)
                            .size(20.dp)
                            .testTag("$TEST_TAG_RESOURCES_CARD_ITEM_MENU,$index")
                    )
                }
            }

        }
    }
}
