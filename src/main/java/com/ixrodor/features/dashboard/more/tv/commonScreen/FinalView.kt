/*
 * Draws a centered results screen inside TvBaseView with three stacked blocks: a heading with a
 * submission message, a block of score and test details, and two buttons. Every text in the first
 * two blocks is a literal string rather than a parameter, so the only input the screen uses is the
 * nav controller. The primary button leaves the screen by popping the back stack. The secondary
 * button is styled as an outlined white button.
 */
package com.ixrodor.features.dashboard.more.tv.commonScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.ixrodor.R
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvBaseView
import com.ixrodor.mstcompose.components.ButtonComponent
import com.ixrodor.mstcompose.components.MstButton
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType

@Composable
fun FinalViewScreen(
    navController: NavHostController
) {

    // Both values TvBaseView hands to its content lambda are ignored, so the layout does not
    // depend on anything the base view supplies.
    TvBaseView { _, _ ->
        Box(
            modifier = Modifier.fillMaxSize(1f),
            contentAlignment = Alignment.Center
        ) {
            // The Box centers this column on screen, and this column centers its three child
            // blocks horizontally and vertically.
            Column(
                Modifier.padding(horizontal = 20.dp),
                Arrangement.Center,
                Alignment.CenterHorizontally
            ) {
                // The 20dp horizontal padding here adds to the outer column's 20dp, so the heading
                // texts are inset 40dp per side while the score block and buttons are inset only
                // 20dp.
                Column(
                    Modifier.padding(horizontal = 20.dp),
                    Arrangement.Center,
                    Alignment.CenterHorizontally
                ) {

                    MstText(text = "Time's Up", color = R.color.black, textAlign = TextAlign.Center, type = TextType.TITLE3 )
                    MstText(text = "Your answers are automatically submitted since the test timer is up.", color = R.color.black, textAlign = TextAlign.Center, type = TextType.LARGE_TEXT_REGULAR )


                }
                // The 40dp top padding separates the score block from the heading above it.
                Column(
                    Modifier.padding(top = 40.dp),
                    Arrangement.Center,
                    Alignment.CenterHorizontally
                ) {
                    MstText(text = "You Scored", color = R.color.black, textAlign = TextAlign.Center, type = TextType.SMALL_TEXT_REGULAR)
                    MstText(text = "10/15", color = R.color.black, textAlign = TextAlign.Center, type = TextType.TITLE1 )
                    MstText(text = "XII Physics", color = R.color.black, textAlign = TextAlign.Center, type = TextType.SMALL_TEXT_REGULAR )
                    MstText(text = "Physics Questions (SEE) for practice", color = R.color.black, textAlign = TextAlign.Center, type = TextType.SMALL_TEXT_REGULAR)
                    MstText(text = "Completed on Jan 17, 2025 at 10:08 PM", color = R.color.black, textAlign = TextAlign.Center, type = TextType.SMALL_TEXT_REGULAR )

                }

                // Also padded 40dp on top, so the buttons sit the same distance below the score
                // block as the score block sits below the heading.
                Column(
                    Modifier.padding(top = 40.dp),
                    Arrangement.Center,
                    Alignment.CenterHorizontally
                ) {
                    // Tapping pops the current destination off the back stack, returning to
                    // whatever screen opened this one.
                    MstButton(
                        Modifier, stringResource(R.string.view_performance), onClick = {
                            // navigate back
                            navController.popBackStack()
                        }, true, padding = PaddingValues(start = 32.dp, top = 12.dp, end = 32.dp, bottom = 12.dp)
                    )
                    // fillMaxWidth stretches the button to the width the enclosing column allows.
                    // The 16dp top padding comes after it in the chain, so it falls inside that
                    // width and spaces this button from the one above.
                    ButtonComponent(
                        Modifier.wrapContentSize().fillMaxWidth(1f).padding(top = 16.dp),
                        stringResource(R.string.back_to_list),
                        backgroundColor = R.color.white,
                        borderColor = R.color.stroke_color,
                        textColor = R.color.black,
                        borderWidth = 1.dp
                    ) {

                    }

                }

            }

        }
    }

}
