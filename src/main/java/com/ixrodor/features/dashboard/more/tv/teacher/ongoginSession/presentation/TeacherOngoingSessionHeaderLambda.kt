/*
 * Draws the one-row status header for the teacher's ongoing TV session: socket status, when data
 * was last updated and, while disconnected, a retry action. The connection flag is read once at
 * the start of each composition and drives the icon tint, the status text and whether retry
 * appears, so all three agree within one pass. The timestamp label comes from shared state owned
 * by the caller, and a retry click goes through the view model's reconnect.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.ixrodor.R
import com.ixrodor.extensions.getStringRes
import com.ixrodor.features.dashboard.more.tv.tvSocket.TvSocketManager
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType

internal class TeacherOngoingSessionHeaderLambda(
    private val padding: Float,
    private val context: Context,
    private val labelState: MutableState<Pair<String, Int>?>,
    private val viewModel: TeacherOngoingSessionViewModel,
    private val navController: NavController
) {
    @Composable
    operator fun invoke() {
        // Read once here, not inside each child, so the icon, the status text and the retry button
        // cannot disagree within the same composition.
        val socketConnected: Boolean = TvSocketManager.isConnected()
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            MstIcon(
                drawable = painterResource(id = R.drawable.ic_wifi_01_stroke),
                tintColor = colorResource(
                    id =
                    if (socketConnected) R.color.socketGreen
                    else R.color.socketRead
                )
            )

            // The filling weight takes all leftover width, which pushes the last-updated texts and
            // retry to the right edge of the row.
            MstText(
                text = stringResource(id = (if (socketConnected) R.string.allSubjects else R.string.socketNotConnected)),
                color = R.color.whiteOnTv,
                textType = TextType.SMALL_TEXT_SEMI_BOLD,
                modifier = Modifier
                    .weight(1f, true)
                    .padding(horizontal = 4.dp)
            )

            MstText(
                text = context.getStringRes(R.string.lastUpdatedPrefix),
                color = R.color.secondaryTextColor,
                textType = TextType.SMALL_TEXT_SEMI_BOLD,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(4.dp)
            )

            // The label state pairs text with a color resource id. Null means no update has been
            // labelled yet, and the header then shows the 'just now' string in the tertiary color.
            MstText(
                text = labelState.value?.first ?: stringResource(id = R.string.justNow),
                color = (labelState.value?.second ?: R.color.tertiaryTextColor),
                textType = TextType.SMALL_TEXT_REGULAR,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(end = 4.dp)
            )

            // Retry is composed only while the socket is down, and a new reconnect handler is
            // created on each such composition.
            if (!socketConnected) {

                MstText(
                    text = stringResource(id = R.string.retry),
                    color = R.color.primaryTextColor,
                    textType = TextType.SMALL_TEXT_SEMI_BOLD,
                    modifier = Modifier
                        .wrapContentSize()
                        .clickable(
                            onClick = TeacherOngoingSessionReconnectLambda(
                                viewModel,
                                context,
                                navController
                            )
                        )
                        .padding(4.dp)
                )

            }
        }

    }

}
