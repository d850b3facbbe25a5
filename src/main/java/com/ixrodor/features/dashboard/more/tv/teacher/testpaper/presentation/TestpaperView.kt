/*
 * Renders a TV screen listing the test-paper history of one subject, together with the card used
 * for each entry. The subject comes from the previous back stack entry's saved state under
 * "TV_SUBJECT", and its id is handed to TestpaperViewModel to load the history. The screen then
 * draws a spinner, a list of TvTestpaperItemView cards, or an empty state from the model's state.
 * The previous screen must store the subject under that key before navigating here; otherwise the
 * title falls back to a string resource and nothing is fetched. A preview composable shows two
 * sample cards.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.testpaper.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import com.ixrodor.R
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.components.compose.TextType
import com.ixrodor.features.dashboard.more.tv.utlis.CurrentScreenSize
import com.ixrodor.features.dashboard.more.tv.utlis.compose.AsyncImageLoadView
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvBaseView
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvSpinnerPojo
import com.ixrodor.features.dashboard.more.tv.utlis.compose.BaseCardView
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvEmptyViewState
import com.ixrodor.mstcompose.components.CircularProgressBar
import com.ixrodor.mstcompose.components.MstDivider
import com.ixrodor.utils.clickOrSelect
import com.ixrodor.utils.isNotEmpty

@Composable
fun TestpaperViewScreen(navController: NavHostController) {

    // viewModel() returns the same instance across recompositions for the current
    // ViewModelStoreOwner, so the fetch below and the state read here refer to one model.
    val vm = viewModel<TestpaperViewModel>()
    // Read once per composition; every branch inside the card works from this one value rather
    // than reading the model again.
    val state = vm.state.value
    // Four percent of the screen width, used for both horizontal and vertical padding so the inset
    // scales with the TV screen.
    val mainPadding = CurrentScreenSize.percentOfWidth(4f)

    // previousBackStackEntry is null when this screen is the first in the stack; the safe calls
    // then leave previousData null, and no subject name or id is available.
    val previousData: TvSpinnerPojo? = navController.previousBackStackEntry
        ?.savedStateHandle?.get("TV_SUBJECT")

    // The Unit key makes the fetch run each time the screen enters composition rather than on
    // every recomposition; with a null subject or id it does nothing.
    LaunchedEffect(Unit) {
        // The Unit key makes this fetch run once each time the screen enters composition, not on
        // every recomposition. When previousData or its id is null, no fetch is made.
        previousData?.id?.let { vm.getTestpaperHistory(it.toString()) }
    }

    /**
     * [TvBaseView] Base view
     */
    TvBaseView { _, _ ->
        Column(
            modifier = Modifier
        ) {
            // The header shows the subject's name when one was passed and the resource text
            // otherwise; back press pops to the previous destination.
            NavigationComponent(
                modifier = Modifier.fillMaxWidth(),
                navigationText = previousData?.name ?: stringResource(R.string.test_paper_view_navigation_text),
                showIcon = false,
                textColor = R.color.black,
                onBackPress = { navController.navigateUp() }
            )

            Column(
                modifier = Modifier
                    .padding(horizontal = mainPadding, vertical = mainPadding)
            ) {
                // The three checks below are independent of each other, so while loading with no
                // data yet the spinner and the empty state are drawn together.
                BaseCardView(modifier = Modifier.fillMaxSize()) {
                    if (state.isLoading) {
                        CircularProgressBar()
                    }
                    // Guards the list on the project's own check for a nullable list; the let
                    // below then unwraps the same list to a non-null value for items().
                    if(state.data?.subjectHistories.isNotEmpty()) {
                        state.data?.subjectHistories?.let { subjectHistories ->
                            LazyColumn(
                                modifier = Modifier.fillMaxSize().padding(start = 16.dp, top = 16.dp, end = 16.dp),
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                            ) {
                                // Null fields are turned into empty strings, so the subtitle is
                                // always non-null here and its text is always drawn. Caption and
                                // footnote are not passed, so they stay null.
                                items(subjectHistories) { data ->
                                    TvTestpaperItemView(
                                        url = data.subjectPhotoUrl?:"",
                                        title = data.title?:"",
                                        subtitle = data.subjectName?:"",
                                        onClick = {

                                        }
                                    )
                                }
                            }
                        }
                    }

                    // isNullOrEmpty is true both when data or its list is null and when the list
                    // has no entries, so a failed or empty load shows this view.
                    if (state.data?.subjectHistories.isNullOrEmpty()) {
                        TvEmptyViewState(
                            modifier = Modifier.padding(4.dp),
                            icon = R.drawable.ic_no_data_found,
                            description = stringResource(R.string.you_have_no_data)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Card with a 64dp image, a vertical divider and a text column. Subtitle, caption and footnote are
 * each drawn only when non-null; an empty string still counts as present.
 */
@Composable
fun TvTestpaperItemView(
    url: String,
    title: String,
    subtitle: String? = null,
    caption: String? = null,
    footnote: String? = null,
    onClick: () -> Unit,
) {
    // clip rounds the corners first, so the white RectangleShape background drawn after it also
    // appears rounded; the 1dp border is transparent.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(
                color = Color.White,
                shape = RectangleShape
            )
            .border(
                width = 1.dp,
                color = Color.Transparent,
                shape = RoundedCornerShape(8.dp)
            )
            .clickOrSelect(
                onAction = onClick,
                isFullWidth = true
            )
    ,
        contentAlignment = Alignment.TopStart
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top,
        ) {
            // 26dp of vertical padding on each side of the 64dp image gives 116dp, which matches
            // the divider height next to it.
            AsyncImageLoadView(
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 26.dp)
                    .size(64.dp),
                url = url,
            )

            // Vertical divider
            MstDivider(
                modifier = Modifier
                    .height(116.dp),
                vertical = true
            )

            // weight(1f) gives the text column all the row width left after the image and the
            // divider.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(12.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // Subtitle
                if (subtitle != null) {
                    // Drawn only when a subtitle is passed; in the list screen it is always a
                    // string, empty when the subject name is null.
                    MstText(
                        text = subtitle,
                        type = TextType.SMALL_TEXT_REGULAR,
                        color = R.color.lightTextColor,
                    )
                }
                // Title
                MstText(
                    text = title,
                    type = TextType.BASE_TEXT_SEMI_BOLD,
                    color = R.color.black,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    modifier = Modifier.padding(top = 4.dp),
                )
                //Caption
                if (caption != null) {
                    MstText(
                        text = caption,
                        modifier = Modifier.padding(top = 4.dp),
                        type = TextType.SMALL_TEXT_REGULAR,
                        color = R.color.lightTextColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }

                // Footnote
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // When a footnote is present it appears twice: once as weighted plain text on
                    // the left, and once again inside the shaded chip below.
                    if (footnote != null) {
                        MstText(
                            text = footnote,
                            modifier = Modifier.weight(1f),
                            type = TextType.SMALL_TEXT_REGULAR,
                            color = R.color.lightTextColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                    }
                    // The chip Box is emitted even without a footnote, but wrapContentSize around
                    // no content leaves it with no visible size.
                    Box(
                        modifier = Modifier
                            .wrapContentSize()
                            .clip(RoundedCornerShape(4.dp))
                            .background(
                                color = colorResource(id = R.color.selectLanguageChooseLanguageBackgroundColor),
                                shape = RectangleShape,
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The chip repeats the footnote in semi-bold on the shaded background,
                        // with 8dp inner padding and at most two lines.
                        if (footnote != null) {
                            MstText(
                                text = footnote,
                                modifier = Modifier.padding(8.dp),
                                type = TextType.SMALL_TEXT_SEMI_BOLD,
                                color = R.color.captionTextColor,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows one card with caption and footnote but no subtitle, and one with only a footnote; both use
 * an empty image url.
 */
@Preview
@Composable
fun TvTestpaperItemPreview() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The trailing space in the caption is kept as written; no subtitle is passed, so none is
        // drawn above the title.
        TvTestpaperItemView(
            url = "",
            title = "Set 1 x Paper for Exam",
            caption = "Self-grading ",
            footnote = "March 4, 2020",
            onClick = {

            }
        )
        TvTestpaperItemView(
            url = "",
            title = "Set 1 Mock Paper for Exam",
            footnote = "00:20 hr",
            onClick = {

            }
        )
    }
}
