/*
 * Builds the Compose screen for one ebook's details. EBookAboutPage lays out a scrollable column:
 * a navigation bar holding the download controls, a header drawn by EBookInfo and, when the ebook
 * data is present, an about-this-book section of EbookAbout rows. The page picks the main button's
 * label and click value from isEBookAdded, hasBought and completion, and hands the download state
 * to EbookDownloaderContent. That downloading flag lives in preferences under a per-book key; it
 * is read once when the page enters composition and written back by an effect on every change.
 * EbookAbout clamps each text to four lines and adds a read more or read less toggle once the
 * laid-out text reaches four lines.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail

import android.content.Context
import android.text.Html
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ixrodor.components.compose.LearnMore
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.nepal.R
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.isEbookDownloaded
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.parseHtml
import com.ixrodor.utils.signal.Signal
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Assembles the whole page from pojo, which may be null. With a null pojo, only the navigation bar
 * and an empty header are drawn, because the download flag and the about section both require pojo
 * to pass its checks.
 */
@Composable
fun EBookAboutPage(
    context: Context,
    pojo: EbookDetailPojo?,
    isEBookAdded: Boolean,
    isAddToCalendar: Boolean,
    mainButtonClick: (Any?) -> Unit,
    backButtonClick: () -> Unit,
    onGiveAssignmentClick: () -> Unit,
    confirmDelete: () -> Signal<Any>,
    confirmDownload: () -> Signal<Any>,
    onError: (Any?) -> Unit,
    onNetworkAvailable: () -> Unit,
    dashboardActivity: DashboardActivity? = null,
    teacherDashboardActivity: TeacherDashboardActivity? = null
) {
    // Preference key holding whether this ebook is currently downloading
    val keyName = "DOWNLOADING_EBOOKS" + pojo?.bookId
    // The holder is remembered, so it survives recomposition, and its element starts null. Until
    // something stores a signal in it, the emit in the effect below does nothing. The same holder
    // goes to EbookDownloaderContent, and assigning element triggers no recomposition because it
    // is a plain reference, not Compose state.
    val timelineSignal = remember { Ref.ObjectRef<Signal<Any>?>() }
    // Worked cases: added and bought with completion 0 gives startReading, and with any other
    // completion gives continueReading. Added but not bought, or hasBought null, gives
    // subscribeWithoutDot. Not added always gives reviewEBook, whatever pojo holds.
    val btnName = getStringForLocale(
        context = context,
        resId = if (isEBookAdded) {
            if (pojo != null && pojo.hasBought == true) {
                if (pojo.completion != 0) R.string.continueReading else R.string.startReading
            } else R.string.subscribeWithoutDot
        } else {
            R.string.reviewEBook
        },
        locale = null
    )
    // The remember has no key, so preferences are read only when the page first enters
    // composition. A later change of bookId does not reread the flag. setIsDownloading is handed
    // to EbookDownloaderContent, which is how the flag changes.
    val (isDownloading, setIsDownloading) = remember {
        mutableStateOf(
            PreferenceUtil.getBoolean(
                context,
                keyName
            )
        )
    }
    // The key is recomputed on each recomposition of this page. The effect runs on first
    // composition and again whenever the isEbookDownloaded result flips, emitting true to whatever
    // signal timelineSignal holds at that moment.
    LaunchedEffect(isEbookDownloaded(pojo?.bookId)) {
        timelineSignal.element?.emit(true)
    }
    // This effect also runs on first composition, which writes back the value just read. Every
    // later toggle is saved under keyName, so the flag outlives the screen.
    LaunchedEffect(isDownloading) {
        PreferenceUtil.putBoolean(context, keyName, isDownloading)
    }
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // && binds tighter than ||, so this is (added and valid and bought) or (not added and
        // valid). An added but unbought book therefore gets no download control, while a not-added
        // book only needs pojo to pass isNotNullOrEmpty.
        val showDownload = isEBookAdded && pojo != null && isNotNullOrEmpty(pojo) && pojo.hasBought == true ||
            !isEBookAdded && pojo != null && isNotNullOrEmpty(pojo)

        (getStringForLocale(
            context = context,
            resId = R.string.ebookDetails,
            locale = null
        )).let {
            // The downloader is placed in the navigation bar's content slot, and the bar's back
            // click forwards to backButtonClick.
            NavigationComponent(
                title = it,
                content = {
                    EbookDownloaderContent(
                        showDownload, timelineSignal, context, pojo, isDownloading, setIsDownloading, onError,
                        confirmDelete, confirmDownload, onNetworkAvailable, dashboardActivity, teacherDashboardActivity
                    )
                },
                onClick = { backButtonClick() }
            )
        }
        // Example: subjectName "Science" with a non-empty gradeId gives "Science | " followed by
        // gradeX formatted with pojo.grade. The check is on gradeId while the text shows grade. A
        // null or empty subjectName gives "".
        val imgLocation = pojo?.thumbnailUrl
        val imgEbookTitle = pojo?.bookName
        // "<subject> | <grade>" when the ebook has a subject
        val imgEbookDate = if (pojo?.subjectName != null && isNotNullOrEmpty(pojo.subjectName)) {
            pojo.subjectName + " | " +
                if (isNotNullOrEmpty(pojo.gradeId)) context.getString(R.string.gradeX, pojo.grade) else ""
        } else {
            ""
        }
        // buttonClick ignores the pojo that EBookInfo passes and sends a Boolean instead. Not
        // added gives true. Added and bought gives true. Added but unbought gives false.
        EBookInfo(
            context = context,
            imgLocation = imgLocation,
            pojo = pojo,
            imgIconPainterResource = "",
            imgEbookTitle = imgEbookTitle,
            imgEbookDate = imgEbookDate,
            buttonText = btnName,
            ebookIconWhiteBgImageVisibility = isAddToCalendar,
            // isEBookAdded is the fragment's isStudent: the assignment is a teacher's; the main button reads a bought
            // book (or a teacher's review) and asks to subscribe otherwise (the fragment opens the reader on true).
            giveAssignmentBtnVisibility = !isEBookAdded,
            buttonClick = { mainButtonClick(!isEBookAdded || pojo?.hasBought == true) },
            onGiveAssignmentClick = onGiveAssignmentClick,
            upgradeButtonClick = { mainButtonClick(it) }
        )
        (pojo?.subjectName?.let { !isNotNullOrEmpty(it) })?.takeIf { it }?.let {
            // The divider is drawn only when subjectName is non-null yet rejected by
            // isNotNullOrEmpty. A null subjectName makes the whole chain null and skips it.
            Divider(
                modifier = Modifier.padding(top = 32.dp),
                color = colorResource(id = R.color.secondaryButtonDisabled),
                thickness = 1.dp
            )
        }
        // Each EbookAbout row below hides its own content when its message is null or empty, so
        // missing fields simply drop out of the section.
        if (isNotNullOrEmpty(pojo)) {
            // Author names, each followed by a comma; the last comma is cut off below
            var authorStr = ""
            // map is used only for its side effect. Authors with values "A" and "B" build "A,B,",
            // which the author row trims to "A,B". With no authors, the na string plus a comma is
            // trimmed back to the na string.
            if (isNotNullOrEmpty(pojo?.authors)) {
                pojo?.authors?.map { author -> authorStr = authorStr + author.value + "," }
            } else {
                authorStr = getStringForLocale(
                    context = context,
                    resId = R.string.na,
                    locale = null
                ) + ","
            }
            // Uppercasing with Locale.ROOT keeps the heading's case conversion independent of the
            // device language.
            MstText(
                modifier = Modifier.padding(
                    start = 20.dp,
                    top = 24.dp
                ),
                text = (getStringForLocale(
                    context = context,
                    resId = R.string.aboutThisBook,
                    locale = null
                )).uppercase(Locale.ROOT),
                color = R.color.subTitleGray,
                type = TextType.HEADLINE
            )
            // The substring drops the final character, which is the trailing comma that both
            // branches above append.
            EbookAbout(
                context = context,
                title = (getStringForLocale(
                    context = context,
                    resId = R.string.authorsOrConsultants,
                    locale = null
                )),
                message = authorStr.substring(0, authorStr.length - 1)
            )
            EbookAbout(
                context = context,
                title = (getStringForLocale(
                    context = context,
                    resId = R.string.series,
                    locale = null
                )),
                message = pojo?.series
            )
            EbookAbout(
                context = context,
                title = (getStringForLocale(
                    context = context,
                    resId = R.string.subject,
                    locale = null
                )),
                message = pojo?.subjectName
            )
            EbookAbout(
                context = context,
                title = (getStringForLocale(
                    context = context,
                    resId = R.string.publisher,
                    locale = null
                )),
                message = pojo?.publication
            )
            EbookAbout(
                context = context,
                title = (getStringForLocale(
                    context = context,
                    resId = R.string.gradeStage,
                    locale = null
                )),
                message = pojo?.grade
            )
            val descriptionTitle = getStringForLocale(
                context = context,
                resId = R.string.descriptionOnly,
                locale = null
            )
            // The parsed, trimmed text only decides whether the description has any content. When
            // it does, the row shows the raw description rendered by Html.fromHtml in compact
            // mode. Otherwise it passes "", so EbookAbout draws nothing for it.
            val headerPlaceHolder = pojo?.description?.let { parseHtml(it) }?.trim()
            EbookAbout(
                context = context,
                title = descriptionTitle,
                message = if (!headerPlaceHolder.isNullOrEmpty()) {
                    Html.fromHtml(pojo?.description, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    ""
                }
            )
            // Leaves bottom space after the last row so the scrolled content does not end flush.
            Spacer(
                modifier = Modifier.height(
                    dimensionResource(
                        id = R.dimen.padding2
                    )
                )
            )
        }
    }
}

/**
 * Draws the title, the subtitle and the main button stacked from the top-left, plus an optional
 * give-assignment button beside the main one. The main button reports pojo to buttonClick, whose
 * caller decides what to do with it.
 */
@Composable
fun EBookInfo(
    context: Context?,
    imgLocation: String?,
    pojo: EbookDetailPojo?,
    imgIconPainterResource: String?,
    imgEbookTitle: String?,
    imgEbookDate: String?,
    buttonText: String,
    ebookIconWhiteBgImageVisibility: Boolean = false,
    giveAssignmentBtnVisibility: Boolean,
    buttonClick: (Any?) -> Unit,
    onGiveAssignmentClick: () -> Unit,
    upgradeButtonClick: (Any?) -> Unit
) {
    var constraints: Any? = null
    LaunchedEffect(true) {
        constraints = pojo?.thumbnailUrl ?: imgLocation
    }
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // assignmentRef gets constraints only when the assignment button is shown. Otherwise the
        // ref stays unused.
        val (titleRef, subtitleRef, buttonRef, assignmentRef) = createRefs()
        MstText(
            modifier = Modifier.constrainAs(titleRef) {
                // The title is 16dp from the top and 20dp from the start. The subtitle hangs under
                // it on the same start edge, and the main button sits 16dp below the subtitle.
                top.linkTo(parent.top, margin = 16.dp)
                start.linkTo(parent.start, margin = 20.dp)
            },
            text = imgEbookTitle.orEmpty(),
            type = TextType.HEADLINE
        )
        MstText(
            modifier = Modifier.constrainAs(subtitleRef) {
                top.linkTo(titleRef.bottom)
                start.linkTo(titleRef.start)
            },
            text = imgEbookDate.orEmpty(),
            color = R.color.subTitleGray
        )
        Button(
            modifier = Modifier.constrainAs(buttonRef) {
                top.linkTo(subtitleRef.bottom, margin = 16.dp)
                start.linkTo(parent.start, margin = 20.dp)
            },
            onClick = { buttonClick(pojo) }
        ) {
            Text(text = buttonText)
        }
        if (giveAssignmentBtnVisibility) {
            Button(
                modifier = Modifier.constrainAs(assignmentRef) {
                    // The assignment button is top-aligned with the main button and placed 8dp
                    // after its end, so both sit on one row.
                    top.linkTo(buttonRef.top)
                    start.linkTo(buttonRef.end, margin = 8.dp)
                },
                onClick = onGiveAssignmentClick
            ) {
                Text(
                    text = getStringForLocale(
                        context = context,
                        resId = R.string.giveAssignment,
                        locale = null
                    )
                )
            }
        }
    }
}

/**
 * Shows a gray title over a message, or nothing when the message is null or empty. Even then the
 * padded Column is still placed, so an empty row still adds its 16dp top padding.
 */
@Composable
fun EbookAbout(
    context: Context?,
    title: String,
    message: CharSequence?
) {
    Column(
        modifier = Modifier.padding(
            start = 20.dp,
            top = 16.dp,
            end = 20.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // maxLines is held at this level so the effect inside the toggle branch can widen or
        // restore the clamp. It starts at 4.
        val (maxLines, setMaxLines) = remember { mutableIntStateOf(4) }
        if (isNotNullOrEmpty(message)) {
            MstText(text = title, color = R.color.subTitleGray)
            if (isNotNullOrEmpty(message)) {
                // lineCount starts at 0 and is updated from each text layout. The toggle therefore
                // appears only after the first layout reports its lines and triggers a
                // recomposition.
                val (lineCount, setLineCount) = remember {
                    mutableIntStateOf(0)
                }
                // Converts the CharSequence message, including the Spanned from Html.fromHtml,
                // into the AnnotatedString that MstText takes as annotatedText.
                val builder = AnnotatedString.Builder()
                builder.append(message)
                val annotatedText = builder.toAnnotatedString()
                MstText(
                    modifier = Modifier.padding(vertical = 1.dp),
                    maxLines = maxLines,
                    type = TextType.BASE_TEXT_REGULAR,
                    annotatedText = annotatedText,
                    onTextLayout = { setLineCount(it.lineCount) }
                )
                // "Read more" toggle only for texts long enough to be cut off
                if (lineCount >= 4) {
                    // This state is remembered inside the branch. If lineCount ever drops below 4,
                    // the branch leaves composition and the expanded state resets to false.
                    val (isExpanded, setIsExpanded) = remember {
                        mutableStateOf(false)
                    }
                    val (learnMore, setLearnMore) = remember {
                        mutableStateOf(
                            getStringForLocale(
                                context = context,
                                resId = R.string.readMore,
                                locale = null
                            )
                        )
                    }
                    // The effect runs on entry and after each toggle, so state updates land one
                    // composition later. For example, a click sets isExpanded to true, which turns
                    // maxLines into Int.MAX_VALUE and the label into readLess; a second click
                    // restores 4 lines and readMore.
                    LaunchedEffect(isExpanded) {
                        setMaxLines(if (isExpanded) Int.MAX_VALUE else 4)
                        setLearnMore(
                            getStringForLocale(
                                context = context,
                                resId = if (isExpanded) R.string.readLess else R.string.readMore,
                                locale = null
                            )
                        )
                    }
                    // Each click flips isExpanded, which restarts the effect above.
                    LearnMore(
                        modifier = Modifier,
                        text = learnMore,
                        expanded = isExpanded,
                        buttonClick = { setIsExpanded(!isExpanded) }
                    )
                }
            }
        }
    }
}
