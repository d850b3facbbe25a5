/*
 * Draws a full-screen lesson-completed message: an illustration centred on screen, followed by a
 * title and a description line, both white and centre-aligned. The composable ignores its Context
 * and CoroutineScope arguments and reads no state, so it renders the same each time and shows none
 * of the report data.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonCompleted.presentation

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixrodor.R
import com.ixrodor.mstcompose.components.PainterImageView
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import kotlinx.coroutines.CoroutineScope

/**
 * Both arguments are discarded through underscores, so callers may pass any Context and scope
 * without changing the output.
 */
internal val endLessonCompletedLambda: @Composable (Context, CoroutineScope) -> Unit = {
        _: Context, _: CoroutineScope ->
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        // The Box centres this column on both axes, and the column adds 20dp of horizontal padding
        // on each side.
        Column(
            modifier = Modifier.padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This nested column adds another 20dp on each side, so the content sits 40dp in from
            // each edge in total.
            Column(
                modifier = Modifier.padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The illustration gets no modifier here, so its size and spacing come entirely
                // from PainterImageView.
                PainterImageView(painter = painterResource(id = R.drawable.lesson_completed))

                // The 40dp top padding separates the title from the image, and the colour is
                // passed as a resource id rather than a Color value.
                MstText(
                    modifier = Modifier.padding(top = 40.dp),
                    text = stringResource(id = R.string.lesson_completed),
                    color = R.color.white,
                    textAlign = TextAlign.Center,
                    type = TextType.TITLE3
                )

                // The description sits 8dp below the title in the same white, centred style, using
                // the regular base-text type.
                MstText(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource(id = R.string.lesson_completed_desc),
                    color = R.color.white,
                    textAlign = TextAlign.Center,
                    type = TextType.BASE_TEXT_REGULAR
                )
            }
        }
    }
}
