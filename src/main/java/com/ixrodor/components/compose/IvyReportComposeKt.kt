/*
 * Renders an Ivy report screen with Compose as a pager: page 0 shows the report header and
 * completed-detail card, and page 1, present only when question-and-answer details exist, adds a
 * per-question correctness table. A tab row above the pager appears only in that two-page case and
 * stays in step with it through one shared pager state. BulletItems builds bullet lists by
 * pairing, for each item, a bullet image, a fixed gap and a web view in a ConstraintLayout wired
 * with the Bullet constraint classes.
 */
package com.ixrodor.components.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.google.gson.JsonPrimitive
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.ivy.report.helper.IvyReportDetailPojo
import com.ixrodor.features.dashboard.subject.ivy.report.helper.IvyReportQuestionAnswerPojo
import com.ixrodor.ivy.components.IvyWebView
import com.ixrodor.nepal.R
import kotlinx.coroutines.launch

@ExperimentalPagerApi
@ExperimentalComposeUiApi
@Composable
fun IvyReportCompose(
    context: Context?,
    reportDetail: IvyReportDetailPojo,
    openFullScreen: (String) -> Unit
) {
    val padding = dimensionResource(id = R.dimen.padding)
    val paddingHalf = dimensionResource(id = R.dimen.padding2)
    val padding1_5 = dimensionResource(id = R.dimen.padding3)
    // Shared by the tab row and the pager: the tab row reads currentPage to mark the selected tab,
    // and tab clicks scroll this state.
    val pagerState = rememberPagerState()
    // Scope tied to this composition, needed because animateScrollToPage is a suspend call started
    // from a click handler.
    val coroutineScope = rememberCoroutineScope()
    // Null or empty Q&A details hide the tabs and cut the pager to a single page.
    val isReportEmpty =
        reportDetail.qAndADetail.isNullOrEmpty()
    val tabTitles = listOf(
        context.getStringForLocale(R.string.diagnosticReport, null),
        context.getStringForLocale(R.string.answerOverview, null)
    )
    Column {
        if (!isReportEmpty) {
            // The indicator offset follows the pager's scroll position, so it slides while the
            // user swipes and not only after a tab click.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                backgroundColor = colorResource(R.color.white),
                contentColor = colorResource(R.color.primary),
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        Modifier.pagerTabIndicatorOffset(
                            pagerState,
                            tabPositions
                        )
                    )
                },
                tabs = {
                    tabTitles.forEachIndexed { index, title ->
                        Tab(
                            text = {
                                MstText(
                                    text = title,
                                    fontFamily = InterFontFamily,
                                    fontWeight = FontWeight.W600,
                                )
                            },
                            selected = pagerState.currentPage == index,
                            onClick = {
                                coroutineScope.launch {
                                    pagerState.animateScrollToPage(index)
                                }
                            }
                        )
                    }
                }
            )
        }
        // Page count mirrors the tab row: two pages when Q&A details exist, otherwise only page 0.
        HorizontalPager(
            count = if (!isReportEmpty) 2 else 1,
            state = pagerState
        ) { page ->
            val addMargin =
                page == 0 && reportDetail.qAndADetail.isNullOrEmpty()
            Column(
                modifier = Modifier
                    .padding(paddingHalf)
                    .scrollable(
                        orientation = Orientation.Vertical,
                        // Scrollable state: describes how to consume
                        // scrolling delta and update offset
                        state = rememberScrollableState { delta ->
                            delta
                        }
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The header is drawn on every page, so both tabs share the same top section.
                IvyReportOverallInformationHeader(
                    modifier = Modifier, reportDetail = reportDetail,
                    paddingEnd = paddingHalf
                )
                // Adds a padding3 gap below the header only on the answers page; on page 0 the
                // spacer has zero size.
                Spacer(modifier = Modifier.size(if (page == 1) padding1_5 else 0.dp))
                // addMargin is true only on page 0 with null or empty Q&A details, and that case
                // has just one page, so it holds whenever the report is empty: qAndADetail = []
                // gives count 1, page 0, addMargin true and a top padding on the card.
                IvyReportCompletedDetailCard(
                    context = context,
                    modifier = Modifier.then(if (addMargin) Modifier.padding(top = padding) else Modifier),
                    reportDetail = reportDetail,
                    openFullScreen = openFullScreen,
                    isAddWhiteSpaceShown = addMargin
                )
                // The answers table is added only on page 1, which exists only when Q&A details
                // are present.
                if (page == 1)
                    IvyReportAnswersTable(
                        modifier = Modifier,
                        context = context,
                        questionsList = reportDetail.qAndADetail
                    )
            }
        }
    }
}

/**
 * Emits one ConstraintLayout per item in list order; map is used only for emitting composables,
 * and an empty list emits nothing.
 */
@Composable
fun BulletItems(items: List<JsonPrimitive>, openFullScreen: (String) -> Unit) {
    // Each item is a bullet image followed by its web content
    items.map { item ->
        ConstraintLayout {
            // The refs are created together up front so the constraints can refer to each other in
            // a cycle: bullet aligns to content, spacer follows bullet, content follows spacer.
            val (bullet, spacer, content) = createRefs()
            // The bullet sits at the parent's start and is centred vertically between the web
            // content's top and bottom.
            AndroidView(
                factory = BulletImageFactory,
                modifier = Modifier.constrainAs(bullet, BulletStartConstraints(content))
            )
            // Fixed padding-wide gap at the bullet's end and top, giving the content its start
            // anchor.
            Spacer(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.padding))
                    .constrainAs(spacer, BulletEndConstraints(bullet))
            )
            // The factory runs when the AndroidView is created, loading the item's string content
            // and passing full-screen requests on to openFullScreen.
            AndroidView(
                factory = { viewContext ->
                    IvyWebView(viewContext).apply {
                        // The height listener receives this same view, so heights reported by the
                        // page resize it.
                        IvyWebView.setupView(this, item.asString, "", false, onOpenFullScreenDialog = openFullScreen, onHeightReceived = WebViewHeightListener(this))
                    }
                },
                modifier = Modifier.constrainAs(content, BulletMiddleConstraints(spacer))
            )
        }
    }
}

/**
 * Lists each question with a correctness icon and its number; a null list renders only the padded,
 * empty column.
 */
@Composable
fun IvyReportAnswersTable(
    modifier: Modifier,
    context: Context?,
    questionsList: List<IvyReportQuestionAnswerPojo>?
) {
    Column(
        modifier = modifier
            .padding(vertical = dimensionResource(R.dimen.padding2))
            .fillMaxWidth()
    ) {
        questionsList?.map { question ->
            Column(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.padding05))) {
                Row(
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(R.dimen.padding2),
                        vertical = dimensionResource(R.dimen.padding)
                    )
                ) {
                    // Only an explicit true counts as correct; false and null both show the error
                    // icon.
                    Image(
                        painter = painterResource(
                            if (question.getIsCorrect() == true)
                                R.drawable.ic_success_with_padding
                            else
                                R.drawable.ic_error
                        ),
                        contentDescription = "",
                        modifier = Modifier.size(dimensionResource(R.dimen.padding3))
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.padding2)))
                    // Weight 1f gives the label all the width left after the icon and the spacer.
                    MstText(
                        modifier = Modifier.weight(1f),
                        text = context.getStringWithArgs(R.string.questionX, question.getQuestionNumber())
                    )
                }
                // Padding on an empty Spacer gives it a height of twice padding05 before each
                // divider.
                Spacer(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.padding05)))
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.divider)
                )
            }
        }
    }
}
