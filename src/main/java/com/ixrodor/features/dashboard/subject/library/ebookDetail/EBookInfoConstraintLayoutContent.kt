/*
 * Builds the ebook detail panel inside a caller's ConstraintLayout. It places a cover image at the
 * top, a centred title and subtitle below it, and then, depending on the ebook, a row of action
 * buttons with a chapter progress bar or a tutor credit block, or a spinner while loading. All
 * input arrives through the constructor, and the class keeps no state of its own. Clicks go back
 * through the callbacks. The cover comes from coverBitmap, a shared Ref that loadThumbnail and
 * decodeThumbnail fill, and it is read only when the panel is composed.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import coil.compose.rememberAsyncImagePainter

import com.ixrodor.components.compose.CircularProgressBar
import com.ixrodor.components.compose.DetailProgressBar
import com.ixrodor.components.compose.MstDrawableWrapper
import com.ixrodor.components.compose.MstLargeButton
import com.ixrodor.components.compose.MstOutlinedButton
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.isNotNull

import kotlin.jvm.internal.Ref

/**
 * Holds everything needed to compose the panel once. onButtonClick and onUpgradeClick take Unit,
 * so the buttons call them with Unit as the argument.
 */
class EBookInfoConstraintLayoutContent(
    private val constraintScope: ConstraintLayoutScope,
    private val onDismiss: () -> Unit,
    private val coverBitmap: Ref.ObjectRef<ImageBitmap?>,
    private val context: Context,
    private val coverPath: String,
    private val coverDescription: String,
    private val title: String?,
    private val subtitle: String?,
    private val ebook: EbookDetailPojo?,
    private val canUpgrade: Boolean,
    private val isLoading: Boolean,
    private val onGiveAssignmentClick: () -> Unit,
    private val buttonText: String,
    private val onButtonClick: (Unit) -> Unit,
    private val onUpgradeClick: (Unit) -> Unit
) {
    /**
     * Being an operator invoke, an instance is called like a composable function. It must be
     * called from the content of the ConstraintLayout whose scope was passed in, or the
     * constrainAs modifiers have no layout to attach to.
     */
    @Composable
    operator fun invoke() {
        with(constraintScope) {
        // Five references come from the bundle returned by createRefs and two from single
        // createRef calls. Each constrainAs below uses one of these seven.
        val constraintLayoutReferences = createRefs()

        val coverImageRef = constraintLayoutReferences.component1()
        val titleRef = constraintLayoutReferences.component2()
        val subtitleRef = constraintLayoutReferences.component3()
        val buttonsRef = constraintLayoutReferences.component4()
        val progressBarRef = constraintLayoutReferences.component5()
        val circularProgressRef = createRef()
        val tutorCreditRef = createRef()

        // Use the locally decrypted cover when offline
        val painter = if (coverBitmap.element.isNotNull() && !NetworkUtil.isNetworkAvailable(context)) {
            // coverBitmap.element is a plain field read, not Compose state, so a bitmap stored
            // later shows up only when something else recomposes the panel.
            rememberAsyncImagePainter(
                model = coverBitmap.element
            )
        } else {
            // When online or with no decrypted bitmap, Coil loads the cover from coverPath
            // instead.
            rememberAsyncImagePainter(
                model = coverPath
            )
        }

        // The cover has a fixed 160 by 205 dp size and is placed by EbookInfoCoverConstraints, 14
        // dp below the top and centred horizontally.
        Image(
            modifier = Modifier
                .constrainAs(coverImageRef, EbookInfoCoverConstraints)
                .width(160.dp)
                .height(205.dp),
            painter = painter,
            contentDescription = coverDescription,
        )

        if (title.isNotEmpty()) {
            // The title is placed 30 dp below the cover and stretched between the parent's edges.
            // With 20 dp padding on each side, a long title wraps and stays centred.
            MstText(
                modifier = Modifier
                    .constrainAs(titleRef, EbookInfoTitleConstraints(coverImageRef))
                    .padding(
                        start = 20.dp,
                        top = 0.dp,
                        end = 20.dp
                    ),
                text = title!!,
                textAlign = TextAlign.Center,
                textType = TextType.TITLE2,
            )
        }

        if (subtitle.isNotEmpty()) {
            // The subtitle sits 4 dp below the title reference, in the grayLightest colour, with
            // the same 20 dp side padding.
            MstText(
                modifier = Modifier
                    .constrainAs(subtitleRef, EbookInfoSubtitleConstraints(titleRef))
                    .padding(
                        start = 20.dp,
                        top = 0.dp,
                        end = 20.dp
                    ),
                text = subtitle!!,
                textColor = R.color.grayLightest,
                textAlign = TextAlign.Center,
                textType = TextType.BASE_TEXT_SEMI_BOLD,
            )
        }

        // With an ebook the panel shows buttons and progress. Without one, a spinner is shown only
        // when isLoading is true.
        if (ebook.isNotNull()) {
            // The button row hangs below the subtitle and is centred between the parent's edges.
            Row(
                modifier = Modifier
                    .constrainAs(
                        ref = buttonsRef
                    ) {
                        top.linkTo(subtitleRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            ) {
                // Giving an assignment needs both a ready teacher profile and a network
                // connection. The Spacer's 8 dp horizontal padding gives a 16 dp gap before the
                // next button.
                if (UserUtil.isTeacherProfileReady && NetworkUtil.isNetworkAvailable(context)) {
                    MstLargeButton(
                        text = getStringForLocale(context, R.string.giveAssignment),
                        onClick = { onGiveAssignmentClick() }
                    )
                    Spacer(modifier = Modifier.padding(horizontal = 8.dp))
                }

                // This main button is always shown when an ebook is present. Its label comes from
                // the caller.
                MstLargeButton(
                    text = buttonText,
                    onClick = { onButtonClick(Unit) }
                )

                // Each check compares against a literal, so a null field fails it. For example,
                // isSchoolPremium = null or hasBought = null hides the upgrade button.
                val showUpgradeButton = ebook?.isSchoolPremium == false
                        && canUpgrade
                        && ebook?.hasBought == true

                if (showUpgradeButton) {
                    MstOutlinedButton(
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(R.dimen.padding05),
                            ),
                        text = getStringForLocale(context, R.string.upgrade),
                        onClick = { onUpgradeClick(Unit) }
                    )
                }
            }

            // A bought ebook shows chapter progress, and a null chapter count becomes 0f. For
            // example, totalChapters 12 and chaptersCompleted 3 give max 12f and progress 3f,
            // while completion is passed through as the percent unchanged.
            if (ebook?.hasBought == true) {
                DetailProgressBar(
                    modifier = Modifier
                        .constrainAs(
                            ref = progressBarRef
                        ) {
                            top.linkTo(buttonsRef.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    max = ebook?.totalChapters?.toFloat() ?: 0f,
                    progress = ebook?.chaptersCompleted?.toFloat() ?: 0f,
                    label = getStringForLocale(context, R.string.chaptersCompleted),
                    percent = ebook?.completion,
                )
            } else if (canUpgrade && ebook?.hasBought == false) {
                // This branch applies when the ebook is not bought but can be upgraded. If
                // hasBought is null, neither the progress bar nor this block appears.
                MstDrawableWrapper(
                    modifier = Modifier
                        .constrainAs(
                            ref = tutorCreditRef,
                        ) {
                            top.linkTo(buttonsRef.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    drawableRes = R.drawable.tutor_credit
                ) {
                    TutorCreditContent(ebook, context)
                }
            }
        } else if (isLoading) {
            // With no ebook and no loading in progress, nothing is drawn below the subtitle.
            CircularProgressBar(
                modifier = Modifier
                    .constrainAs(ref = circularProgressRef) {
                        top.linkTo(subtitleRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
            )
        }
        }
    }
}
