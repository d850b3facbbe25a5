/*
 * Renders a student's ongoing TV session as Compose UI. The top card can reveal extra rows, tiles
 * pair an icon with a title, and two content cards (plain and e-book) each list route tiles.
 * StudentOngoingSessionViewScreen reads "contentType" from the navigation arguments and builds
 * (icon, title, route) triples: one for an e-book and six otherwise. It draws a tile for each
 * triple that navigates to its route. A back press is caught and only opens a discard dialog,
 * whose buttons both close it. State is kept per composable: an expanded flag in the top card, and
 * the content type and dialog flag in the screen.
 */
package com.ixrodor.features.dashboard.more.tv.student.ongoginSession

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixrodor.R
import com.ixrodor.features.dashboard.more.tv.utlis.compose.ExpandableTextView
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvBaseView
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvDialogView
import com.ixrodor.features.dashboard.more.tv.utlis.compose.BaseCardView
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.utils.customClickable
import java.util.Locale

/**
 * Each optional text is drawn only when it is non-null. Category and number also need expanded to
 * be true, and only a click on the label row flips it.
 */
@Composable
fun OngoingSessionTopCardView(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    category: String? = null,
    number: String? = null,
    label: String? = null,
) {
    // Held with remember, so the flag starts false each time the card enters composition and is
    // not saved across activity recreation.
    val expanded = remember { mutableStateOf(false) }


    BaseCardView(
        modifier = modifier.fillMaxWidth(),
        content = {

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 12.dp, bottom = 12.dp, end = 12.dp)
            ) {
                // The title is the Row's only possible child, so the Row gives it padding and
                // vertical centring.
                title?.let {
                    MstText(
                        text = it,
                        color = R.color.primary_icon,
                        isUnderline = false,
                        textType = TextType.HEADLINE3
                    )
                }
            }

            subtitle?.let {
                // The subtitle is capped at three lines and ends in an ellipsis when longer.
                MstText(
                    text = it,
                    color = R.color.primary_icon,
                    isUnderline = false,
                    textType = TextType.BASE_TEXT_REGULAR,
                    textOverFlow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, end = 12.dp, bottom = 4.dp),
                    maxLines = 3
                )
            }

            label?.let {
                // The label is the toggle for category and number. Each click inverts expanded, so
                // a second click hides them again.
                MstText(
                    text = it,
                    color = R.color.primary_icon,
                    isUnderline = false,
                    textType = TextType.BASE_TEXT_SEMI_BOLD,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp, start = 12.dp, end = 12.dp)
                        .clickable { expanded.value = !expanded.value }
                )
            }

            if (expanded.value) {
                // Category and number are composed only while expanded is true. Collapsing removes
                // them from the layout instead of hiding them.
                category?.let {
                    MstText(
                        text = it,
                        color = R.color.primary_icon,
                        textType = TextType.BASE_TEXT_REGULAR,
                        modifier = Modifier.padding(start = 12.dp, end = 12.dp)
                    )
                }

                number?.let {
                    MstText(
                        text = it,
                        color = R.color.primary_icon,
                        textType = TextType.BASE_TEXT_REGULAR,
                        modifier = Modifier.padding(start = 12.dp, end = 12.dp)
                    )
                }
            }
        }

    )
}

/**
 * The caller's modifier is applied to the inner Column, not to the card. The card's own modifier
 * carries the click handler and the 12dp bottom gap, so a passed modifier only changes the content
 * inside the card.
 */
@Composable
fun CardItemView(
    modifier: Modifier = Modifier,
    iconRes: Int,
    endIconRes: Int? = null,
    text: String,
    onEndIconClick: () -> Unit = {},
    onClick: () -> Unit,
) {
    BaseCardView(
        modifier = Modifier
            .customClickable({ onClick() }, true)
            .padding(bottom = 12.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = modifier.padding(24.dp)
        ) {
            // The end icon appears only when endIconRes is non-null. Its IconButton is a separate
            // click target that calls onEndIconClick, while the rest of the card calls onClick.
            endIconRes?.let {
                IconButton(onClick = { onEndIconClick() }) {
                    MstIcon(
                        modifier = Modifier.size(32.dp),
                        iconRes = it
                    )
                }
            }
            // The main icon is always shown at 57dp, with the title 16dp below it.
            MstIcon(
                modifier = Modifier.size(57.dp),
                iconRes = iconRes
            )
            MstText(
                modifier = Modifier.padding(top = 16.dp),
                text = text,
                color = R.color.primary_text,
                textType = TextType.BASE_TEXT_SEMI_BOLD,
            )
        }
    }
}

/**
 * Shows the subject, up to three lines of topics and an expandable description, followed by a
 * horizontal row of tiles. The route from each triple is passed to onClick, so the caller decides
 * how to navigate.
 */
@Composable
fun IvyCardView(
    modifier: Modifier = Modifier,
    descriptions: String,
    chapterSubject: String,
    topics: String,
    itemList: List<Triple<Int, String, String>>,
    onClick: (String) -> Unit
) {
    Column(
        modifier = modifier.padding(all = 16.dp)
    ) {
        MstText(
            text = chapterSubject,
            textType = TextType.SMALL_TEXT_REGULAR,
            color = R.color.primary_text,
            modifier = Modifier.padding(top = 8.dp)
        )
        MstText(
            text = topics,
            textType = TextType.TITLE3,
            color = R.color.primary_text,
            maxLines = 3,
            modifier = Modifier
        )
        ExpandableTextView(
            text = descriptions,
        )

        LazyRow {
            // Each Triple is destructured in order as icon resource, title and route. Reordering
            // its fields changes what each tile shows and where it leads.
            items(itemList) { (iconRes, title, route) ->
                CardItemView(iconRes = iconRes, text = title, onClick = { onClick(route) })
            }
        }
    }
}

/**
 * Lays out five header and value pairs (subject, grade, author, series, publisher), each header
 * from a string resource and each value at 0.8 alpha. The description and a vertical list of tiles
 * follow.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EBookCardView(
    modifier: Modifier = Modifier,
    topics: String,
    subject: String,
    grade: String,
    author: String,
    series: String,
    publisher: String,
    descriptions: String,
    itemList: List<Triple<Int, String, String>>,
    onClick: (String) -> Unit
) {
    // The column scrolls itself. Placing it inside another vertical scroll container would give it
    // unbounded height, which Compose rejects for verticalScroll.
    Column(
        modifier = modifier
            .padding(all = 16.dp)
            .verticalScroll(rememberScrollState())
    ) {
        MstText(
            text = topics,
            textType = TextType.TITLE3,
            color = R.color.title3,
            maxLines = 3,
            modifier = Modifier.padding(top = 8.dp)
        )

        MstText(
            text = stringResource(id = R.string.subject),
            textType = TextType.SMALL_TEXT_SEMI_BOLD,
            color = R.color.title3,
            modifier = Modifier.padding(top = 12.dp)
        )

        MstText(
            text = subject,
            textType = TextType.BASE_TEXT_REGULAR,
            color = R.color.title3,
            alpha = 0.8f,
            modifier = Modifier
        )

        MstText(
            text = stringResource(id = R.string.grade),
            textType = TextType.SMALL_TEXT_SEMI_BOLD,
            color = R.color.title3,
            modifier = Modifier.padding(top = 12.dp)
        )

        MstText(
            text = grade,
            textType = TextType.BASE_TEXT_REGULAR,
            color = R.color.title3,
            alpha = 0.8f,
            modifier = Modifier
        )

        MstText(
            text = stringResource(id = R.string.author),
            textType = TextType.SMALL_TEXT_SEMI_BOLD,
            color = R.color.title3,
            modifier = Modifier.padding(top = 12.dp)
        )

        MstText(
            text = author,
            textType = TextType.BASE_TEXT_REGULAR,
            color = R.color.title3,
            alpha = 0.8f,
            modifier = Modifier
        )

        MstText(
            text = stringResource(id = R.string.series),
            textType = TextType.SMALL_TEXT_SEMI_BOLD,
            color = R.color.title3,
            modifier = Modifier.padding(top = 12.dp)
        )

        MstText(
            text = series,
            textType = TextType.BASE_TEXT_REGULAR,
            color = R.color.title3,
            alpha = 0.8f,
            modifier = Modifier
        )

        MstText(
            text = stringResource(id = R.string.publisher),
            textType = TextType.SMALL_TEXT_SEMI_BOLD,
            color = R.color.title3,
            modifier = Modifier.padding(top = 12.dp)
        )

        MstText(
            text = publisher,
            textType = TextType.BASE_TEXT_REGULAR,
            color = R.color.title3,
            alpha = 0.8f,
            modifier = Modifier
        )

        MstText(
            text = stringResource(id = R.string.descriptions),
            textType = TextType.BASE_TEXT_REGULAR,
            color = R.color.title3,
            modifier = Modifier
        )

        ExpandableTextView(
            text = descriptions,
            modifier = Modifier.alpha(0.8f)
        )

        // With one item per row, the FlowRow stacks the tiles vertically. Every tile is composed
        // at once rather than lazily, which fits inside the scrolling column.
        FlowRow(maxItemsInEachRow = 1) {
            itemList.forEach { (iconRes, title, route) ->
                CardItemView(iconRes = iconRes, text = title, onClick = { onClick(route) })
            }
        }
    }
}

/**
 * Shows the session top card and a tile for each action route. A back press opens a discard dialog
 * instead of leaving the screen.
 */
@Composable
fun StudentOngoingSessionViewScreen(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    // The type starts as "", so the first composition builds the non-e-book list. When the effect
    // stores the argument, recomposition rebuilds the list.
    var contentType = remember{ mutableStateOf("") }
    var showBackDialog = remember { mutableStateOf(false) }

    // This runs again whenever backStackEntry.arguments changes. A missing "contentType" entry or a null result
    // becomes "", which takes the non-ebook branch.
    LaunchedEffect(backStackEntry.arguments) {
        contentType.value = backStackEntry.arguments?.getString("contentType") ?: ""
    }

    // The list is rebuilt on every recomposition rather than remembered. It is built in composable
    // scope because stringResource can only be called there. The order of the add calls is the
    // order the tiles are shown.
    var itemList = mutableListOf<Triple<Int,String,String>>()
    // The comparison is case-insensitive under Locale.ROOT, so device locale case rules do not
    // change the result. For example, "Ebook" and "EBOOK" both lower to "ebook" and give one tile,
    // while "e-book" does not match.
    if(contentType.value.lowercase(Locale.ROOT).equals("EBOOK".lowercase(Locale.ROOT))){
        // Each route string must name a destination in the navController's graph, because navigate
        // is called with it unchanged.
        itemList.add(Triple(R.drawable.ic_dashboard_more_interactive_tv_resource,stringResource(R.string.a_class_resource),"TvResourcesScreen"))
    }else{
        itemList.add(Triple(R.drawable.ic_dashboard_more_screen_mirroring,stringResource(R.string.whiteboard),"WhiteBoardScreen"))
        // The final quiz and final live session entries share an icon and the "FinalScreen" route,
        // so both tiles open the same destination.
        itemList.add(Triple(R.drawable.ic_dashboard_more_interactive_final_quiz,stringResource(R.string.final_quiz),"FinalScreen"))
        itemList.add(Triple(R.drawable.ic_dashboard_more_interactive_final_quiz,stringResource(R.string.test_paper),"TestpaperScreen"))
        itemList.add(Triple(R.drawable.ic_dashboard_more_interactive_final_quiz,stringResource(R.string.final_live_session),"FinalScreen"))
        // The doubts tile reuses the "TvResourcesScreen" route, which is also the e-book branch's
        // only route.
        itemList.add(Triple(R.drawable.ic_dashboard_more_interactive_doubt,stringResource(R.string.tv_doubts),"TvResourcesScreen"))
        itemList.add(Triple(R.drawable.ic_dashboard_more_interactive_report,stringResource(R.string.session_report),"ReportScreen"))
    }

    // The two lambda parameters from TvBaseView are ignored. The BackHandler is active while this
    // content is composed, so the system back press is consumed here and does not pop the back
    // stack.
    TvBaseView { _, _ ->
        BackHandler { showBackDialog.value = true }
        Column {
            // Only category is passed. Title, subtitle, label and number keep their null defaults,
            // so those rows are not drawn.
            OngoingSessionTopCardView(category = contentType.value)
            // Tiles are placed in a plain Column rather than a lazy list. Every entry is composed
            // at once, and each click navigates to its own route.
            itemList.forEach { (iconRes, title, route) ->
                CardItemView(iconRes = iconRes, text = title, onClick = { navController.navigate(route) })
            }
        }
    }

    // The dialog is composed outside TvBaseView and only while the flag is true. Both button
    // callbacks just clear the flag, so either button closes the dialog and leaves the screen as
    // it is.
    if(showBackDialog.value){
        TvDialogView(
            primaryText = stringResource(id = R.string.discard_ongoing_session),
            title = stringResource(id = R.string.discard_section_title),
            secondaryBtnText = stringResource(id = R.string.discard_session_button),
            secondaryBtnBgColor = colorResource(id = R.color.error_default),
            onPrimaryClick = {
                showBackDialog.value = false
            },
            onSecondaryClick = {
                showBackDialog.value = false
            },
        )
    }
}
