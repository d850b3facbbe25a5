package com.ixrodor.components.compose

import com.ixrodor.chatroom.customcomposable.MstCustomDialog
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R

/**
 * Shows download progress in a dialog. percent is read as 0 to 100: the bar gets percent / 100 (45
 * gives 0.45) and the label shows it unchanged as "45 %".
 */
@Composable
fun showDownloadProgressDialog(
    context: Context,
    percent: Int = 0,
    downloadTitle: String,
    isOpen: () -> Unit = {},
    onCancelled: () -> Unit,
) {
    val margin = dimensionResource(R.dimen.padding05)
    val margin1 = dimensionResource(R.dimen.padding075)
    val margin2 = dimensionResource(R.dimen.padding2)
    val margin3 = dimensionResource(R.dimen.padding205)
    val margin4 = dimensionResource(R.dimen.padding3)
    val margin5 = dimensionResource(R.dimen.padding5)
    MstCustomDialog(content = {
        Card(
            shape = RoundedCornerShape(margin2),
            colors = CardDefaults.cardColors(containerColor = colorResource(R.color.white)),
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // Destructuring a single createRefs() call gives one distinct reference per child;
                // the spacer takes its own createRef().
                val (image, text, msg, row, progress, per) = createRefs()
                // Remembered so the same interaction source survives recomposition; with
                // indication = null the icon shows no ripple.
                val clickIndicator = remember { MutableInteractionSource() }
                // Close icon
                Image(
                    modifier = Modifier
                        .clickable(
                            indication = null,
                            interactionSource = clickIndicator,
                        ) {
                            // Tapping the close icon only calls isOpen; the dialog does not
                            // dismiss itself here, so the caller must react.
                            isOpen()
                        }
                        .size(dimensionResource(R.dimen.padding2))
                        .constrainAs(image) {
                            top.linkTo(parent.top, margin3)
                            end.linkTo(parent.end, margin3)
                        },
                    painter = painterResource(R.drawable.ic_cross),
                    contentDescription = "",
                )
                // Download text
                MstText(
                    modifier = Modifier
                        .constrainAs(text) {
                            top.linkTo(parent.top, margin3)
                            // Ending at the icon's start keeps long text from running under the
                            // close icon.
                            end.linkTo(image.start, margin3)
                            start.linkTo(parent.start, margin3)
                        },
                    text = context.getStringForLocale(R.string.downloading),
                    textType = TextType.TITLE3,
                )
                // Download title
                MstText(
                    modifier = Modifier.constrainAs(msg) {
                        top.linkTo(text.bottom, margin1)
                        end.linkTo(image.start, margin3)
                        start.linkTo(parent.start, margin3)
                    },
                    text = downloadTitle,
                    fontColor = R.color.gray700,
                    textType = TextType.BASE_TEXT_SEMI_BOLD,
                )
                // Linear Indicator
                LinearProgressIndicator(
                    progress = percent.toFloat() / 100,
                    modifier = Modifier
                        .constrainAs(progress) {
                            top.linkTo(msg.bottom, margin2)
                            start.linkTo(parent.start, margin3)
                            end.linkTo(parent.end, margin3)
                        },
                    color = colorResource(R.color.success),
                    trackColor = colorResource(R.color.gray400),
                )
                // Percentage text
                MstText(
                    modifier = Modifier
                        .constrainAs(per) {
                            top.linkTo(progress.bottom, margin)
                            end.linkTo(parent.end, margin3)
                        },
                    text = "$percent %",
                    fontColor = R.color.gray700,
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(row) {
                            // The row is not linked to the percentage label; margin5 must exceed
                            // margin plus the label's height, or the button overlaps "NN %".
                            top.linkTo(progress.bottom, margin5)
                            start.linkTo(parent.start, margin3)
                            end.linkTo(parent.end, margin3)
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The button disables itself once cancelling has started
                    val (isClickable, setClickable) = remember { mutableStateOf(true) }
                    // Disabled before onCancelled runs, so a tap during the callback's work cannot
                    // start a second cancellation. The flag is remembered only while this Row
                    // stays composed, and the close icon stays active.
                    MstButton(
                        modifier = Modifier
                            .padding(horizontal = margin2),
                        text = context.getStringForLocale(R.string.cancelDownload),
                        enabled = isClickable,
                        onClick = {
                            setClickable(false)
                            onCancelled()
                        },
                    )
                }

                Spacer(
                    modifier = Modifier
                        .constrainAs(createRef()) {
                            // ConstraintLayout wraps its content, so this spacer supplies the gap
                            // between the button and the card's bottom edge.
                            top.linkTo(row.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .height(margin4),
                )
            }
        }
    })
}
