/*
 * Builds a search screen as a Fragment whose view is a ComposeView filled with Compose content.
 * Text typed into the search field is kept in local Compose state and copied into the
 * SearchViewModel query flow. The screen shows one of three views. With an empty query it lists
 * past searches. With a non-empty query it shows grouped results by category, or a "No results
 * found" line. After a category's "show all" is tapped it shows a paged list for that category.
 * The other composables are the card, header, icon-label and history rows that these views are
 * built from.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil.MstSearchTextFieldView
import com.ixrodor.mstcompose.components.CircularProgressBar
import com.ixrodor.nepal.R
import com.ixrodor.databinding.FragmentSearchBinding
import com.ixrodor.utils.isNotEmptyList
import com.ixrodor.utils.isEmptyString
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.IvySearchPojo
import com.ixrodor.mstcompose.components.MstDivider
import com.ixrodor.mstcompose.components.MstPainterIconView
import java.util.Locale

/**
 * Hosts the search UI. onCreateView inflates the layout, and onViewCreated then finds the
 * ComposeView inside it and sets its content, so the layout must contain cvIvySearch. The emits to
 * ChatConstants.signalB send false while this screen is created or its view is built, and send
 * true when the view is torn down.
 */
class SearchFragment : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onCreate also emits false, but onCreate does not run again when only the view is
        // recreated, for example on return from the back stack. Emitting here as well means every
        // new view sends false again after the true sent by the last onDestroyView.
        ChatConstants.signalB.emit(false)
        val v = view.findViewById<ComposeView>(R.id.cvIvySearch)
        v.setContent {
            // This cast throws ClassCastException if the composition's context is not a
            // FragmentActivity. The activity is needed later for localized strings and is passed
            // to the paging view as its context.
            val activity = LocalContext.current as FragmentActivity
            // Without an explicit owner, viewModel() resolves from the nearest ViewModelStoreOwner
            // in the composition, so repeated recompositions return the same SearchViewModel
            // instance.
            val viewModel = viewModel<SearchViewModel>()

            //Search Suggestion Request
            val queryFlow = remember { mutableStateOf("") }
            // Keyed on the query text, so each change cancels the previous effect and writes the
            // newest text into the view model's searchQueryFlow. The initial empty string is
            // pushed too. Typing "ab" pushes "", then "a", then "ab".
            LaunchedEffect(queryFlow.value) { viewModel.searchQueryFlow.value = queryFlow.value }
            // Reading .value of these view-model states during composition subscribes this
            // content, so new history or search data or a loading flag triggers recomposition.
            val searchHistory = viewModel.previousSearchState.value
            val ivySearch = viewModel.ivySearchState.value

            // The paging flow is collected on every composition, even while the grouped or history
            // view is visible. It only produces rows after getIvySearchVideoPager has been called
            // from a "show all" tap.
            val pager = viewModel.pagingDataFlow.collectAsLazyPagingItems()
            // type holds the category name chosen by "show all". It becomes "" when the field is
            // cleared, and the paging header then shows "Topics".
            val type = remember { mutableStateOf("") }
            // Stores the second value from onClickShowAll, parsed to Long. A null or non-numeric
            // value falls back to 0, so "12" gives 12 and "abc" gives 0. It is shown as the result
            // count in the paging header.
            val duration = remember { mutableLongStateOf(0L) }
            // Chooses between the paged category list (true) and the history or grouped results
            // (false). Only a "show all" tap sets it, and only onClear resets it.
            val pagerSearchRunning = remember { mutableStateOf(false) }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.white))
            ) {
                // onClear leaves the paged list by resetting the chosen category and the paging
                // flag. This code does not itself change queryFlow. A history tap or typing
                // updates the query through onValueChange.
                MstSearchTextFieldView(
                    modifier = Modifier.background(colorResource(R.color.gray200)),
                    value = queryFlow.value,
                    placeHolder = activity.getStringForLocale(R.string.searchResources, null),
                    onValueChange = { queryFlow.value = it },
                    onClear = {
                        type.value = ""
                        pagerSearchRunning.value = false
                    }
                )

                // Comparing with == true treats a null isLoading as not loading. The spinner is
                // drawn above whichever view follows rather than replacing it, so both can be
                // visible at the same time.
                if (ivySearch.isLoading == true || searchHistory.isLoading == true)
                    CircularProgressBar()
                // Order of checks: paging mode wins first, then an empty query shows history, and
                // any other text shows grouped results.
                if (!pagerSearchRunning.value) {
                    if (queryFlow.value.isEmpty()) {
                        // A null history list draws nothing. An empty list is also skipped by
                        // isNotEmptyList, so neither the header nor "Clear all" appears without
                        // entries.
                        searchHistory.data?.let { history ->
                            if (isNotEmptyList(history)) {
                                // The header row gives the title weight 1f, so "Clear all" is
                                // pushed to the right edge.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            horizontal = dimensionResource(R.dimen.padding205),
                                            vertical = dimensionResource(R.dimen.padding1075)
                                        ),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    MstText(
                                        modifier = Modifier.weight(1f),
                                        text = stringResource(R.string.recentSearches).uppercase(),
                                        color = R.color.grayDarkAlt,
                                        type = TextType.BASE_TEXT_BOLD,
                                    )
                                    // The tap has no ripple because indication is null. It asks
                                    // the view model to remove all stored suggestions, and the
                                    // list disappears once previousSearchState publishes empty
                                    // data.
                                    MstText(
                                        modifier = Modifier
                                            .padding(start = dimensionResource(R.dimen.padding105))
                                            .clickable(
                                                interactionSource = remember { MutableInteractionSource() },
                                                indication = null
                                            ) { viewModel.removeAllSearchSuggestion() },
                                        text = stringResource(R.string.clearAll),
                                        color = R.color.secondary,
                                        type = TextType.BASE_TEXT_SEMI_BOLD
                                    )
                                }

                                LazyColumn(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                ) {
                                    // Each history entry is one row. A null search value is shown
                                    // as and set to "".
                                    items(history) { item ->
                                        PreviousSearchLazyItemView(
                                            iconResId = R.drawable.ic_history,
                                            text = item.search ?: ""
                                        ) {
                                            // Setting the query starts the LaunchedEffect above
                                            // and, because the text is now non-empty, switches
                                            // this branch to grouped results for that past search.
                                            queryFlow.value = item.search ?: ""
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // The "show all" callback runs four steps in order: it stores the category
                        // name, stores the parsed count, starts the paged request with the current
                        // query and the view model's pageSize and page, and sets the paging flag
                        // last. The next recomposition then swaps to IvySearchPagingView.
                        IvySearchContent(
                            pojo = ivySearch.data,
                            searchQuery = queryFlow.value,
                            navController = findNavController(),
                            model = viewModel,
                            onClickShowAll = { t, d ->
                                type.value = t ?: ""
                                duration.longValue = d?.toLongOrNull() ?: 0L
                                viewModel.getIvySearchVideoPager(
                                    queryFlow.value,
                                    viewModel.pageSize,
                                    viewModel.page
                                )
                                pagerSearchRunning.value = true
                            }
                        )
                        // The empty message needs the query to be non-blank and every category
                        // list plus suggestedResult to be null or empty. A null pojo passes every
                        // check, so the message also shows while no data has arrived yet.
                        val pojo = ivySearch.data
                        if (pojo?.ivys?.items.isNullOrEmpty() &&
                            pojo?.eBooks?.items.isNullOrEmpty() &&
                            pojo?.chapters?.items.isNullOrEmpty() &&
                            pojo?.subjects?.items.isNullOrEmpty() &&
                            pojo?.topics?.items.isNullOrEmpty() &&
                            pojo?.suggestedResult.isNullOrEmpty() &&
                            !isEmptyString(queryFlow.value)
                        ) {
                            MstText(
                                modifier = Modifier.padding(dimensionResource(R.dimen.padding205)),
                                text = "No results found"
                            )
                        }
                    }
                } else {
                    // Gets the category and count stored by the "show all" callback, plus the same
                    // query text shown in the field.
                    IvySearchPagingView(
                        searchFlow = pager, context = activity, showVideoType = type.value,searchQuery = queryFlow.value,
                        totalCount = duration.longValue, navController = findNavController()
                    )
                }
            }
        }
    }

    /**
     * Emits false as soon as the fragment is created, before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChatConstants.signalB.emit(false)
    }

    /**
     * Emits true before the superclass tears the view down, which undoes the false sent in
     * onCreate and onViewCreated.
     */
    override fun onDestroyView() {
        ChatConstants.signalB.emit(true)
        super.onDestroyView()
    }

    /**
     * attachToParent is false because the fragment manager adds the returned root to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentSearchBinding.inflate(inflater, container, false).root

}

/**
 * A bordered card for one interactive-video result: thumbnail, category line, title of up to two
 * lines, and a row of view, comment and mastery labels. A null count or mastery text produces an
 * empty label but keeps the icon. A null onClick makes taps do nothing, and no ripple is drawn in
 * either case.
 */
@Composable
fun InteractiveVideoLazyItemView(
    imageUrl: String? = null,
    category: String? = null,
    title: String? = null,
    viewCount: Long? = null,
    commentCount: Long? = null,
    masteryText: String? = null,
    onClick: (() -> Unit)? = null,
) {
    val space05 = dimensionResource(id = R.dimen.padding05)
    val space105 = dimensionResource(id = R.dimen.padding105)
    val space205 = dimensionResource(id = R.dimen.padding205)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = space105, start = space205, end = space205)
            .background(colorResource(id = R.color.white))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onClick?.invoke() }
            .border(
                BorderStroke(1.dp, colorResource(id = R.color.secondaryButtonDisabled)),
                ShapeDefaults.ExtraSmall,
            ),
        shape = ShapeDefaults.ExtraSmall,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(space05),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // The thumbnail is clipped to a corner radius of half of padding105 and sized to six
            // times padding105, the same as the chapter and subject cards.
            MstPainterIconView(
                iconSize = 240,
                padding = 60,
                modifier = Modifier
                    .padding(space105)
                    .clip(RoundedCornerShape(space105 / 2))
                    .size(space105 * 6f),
                imageUrl = imageUrl,
            )

            Column(modifier = Modifier.padding(end = space105)) {
                MstText(
                    text = category ?: "",
                    color = R.color.secondary,
                    type = TextType.BASE_TEXT_SEMI_BOLD,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                MstText(
                    text = title ?: "",
                    type = TextType.BASE_TEXT_BOLD,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )

                Spacer(modifier = Modifier.height(space105))

                // Each of the three labels has weight 1f, so each gets one third of the row
                // whatever its text length.
                Row(modifier = Modifier.fillMaxWidth()) {
                    TextIconView(
                        modifier = Modifier.weight(1f),
                        text = viewCount?.formatCount().orEmpty(),
                        iconResId = R.drawable.ic_eye,
                    )

                    TextIconView(
                        modifier = Modifier.weight(1f),
                        text = commentCount?.formatCount().orEmpty(),
                        iconResId = R.drawable.ic_comment,
                    )

                    TextIconView(
                        modifier = Modifier.weight(1f),
                        text = masteryText.orEmpty(),
                        iconResId = R.drawable.ic_mastered,
                    )
                }
            }
        }
    }
}

/**
 * A card for a chapter result showing topic and video counts with singular or plural strings, then
 * published, mastery and video-split labels. Unlike the video, subject and e-book cards it has no
 * border and instead draws a divider below itself.
 */
@Composable
fun ChaptersLazyItemView(
    imageUrl: String? = null,
    title: String? = null,
    topicCount: Int? = null,
    videoCount: Int? = null,
    freemiumVideoCount: Int? = null,
    publishedLabel: String? = null,
    masteryLabel: String? = null,
    context: Context? = null,
    onClick: (() -> Unit)? = null,
) {
    val space05 = dimensionResource(id = R.dimen.padding05)
    val space = dimensionResource(id = R.dimen.padding)
    val space105 = dimensionResource(id = R.dimen.padding105)
    val space205 = dimensionResource(id = R.dimen.padding205)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = space105, start = space205, end = space205)
            .background(colorResource(id = R.color.white))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onClick?.invoke() },
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(space05),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            MstPainterIconView(
                iconSize = 240,
                padding = 60,
                modifier = Modifier
                    .padding(space105)
                    .clip(RoundedCornerShape(space105 / 2))
                    .size(space105 * 6f),
                imageUrl = imageUrl,
            )

            Column(modifier = Modifier.padding(end = space105)) {
                MstText(
                    text = title ?: "",
                    type = TextType.BASE_TEXT_BOLD,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                // Plural is used only for counts above 1, and null is shown as the plural with 0.
                // So 3 gives xTopics(3), 1 gives xTopic(1), 0 gives xTopic(0), and null gives
                // xTopics(0).
                MstText(
                    text = if (topicCount != null) {
                        if (topicCount > 1) getStringWithArgs(
                            context,
                            R.string.xTopics,
                            arrayOf(topicCount)
                        )
                        else getStringWithArgs(context, R.string.xTopic, arrayOf(topicCount))
                    } else {
                        getStringWithArgs(context, R.string.xTopics, arrayOf(0))
                    },
                    color = R.color.secondary,
                    type = TextType.LARGE_TEXT_BOLD
                )

                // Same selection as the topic line: 5 gives xVideos(5), 1 or 0 gives xVideo, and
                // null gives xVideos(0).
                MstText(
                    text = if (videoCount != null) {
                        if (videoCount > 1) getStringWithArgs(
                            context,
                            R.string.xVideos,
                            arrayOf(videoCount)
                        )
                        else getStringWithArgs(context, R.string.xVideo, arrayOf(videoCount))
                    } else {
                        getStringWithArgs(context, R.string.xVideos, arrayOf(0))
                    },
                    color = R.color.grayLightest,
                    type = TextType.SMALL_TEXT_REGULAR
                )

                Spacer(modifier = Modifier.height(space105))

                Row(modifier = Modifier.fillMaxWidth()) {
                    TextIconView(
                        modifier = Modifier.weight(1f),
                        text = publishedLabel.orEmpty(),
                        iconResId = R.drawable.ic_calendar_month,
                    )

                    TextIconView(
                        modifier = Modifier.weight(1f),
                        text = masteryLabel.orEmpty(),
                        iconResId = R.drawable.ic_mastered,
                    )

                    // The first number is videoCount minus freemiumVideoCount when both are
                    // non-null, and 0 otherwise. The freemium count, or 0 if null, follows in
                    // parentheses. With 10 videos and 4 freemium, formatCount receives 6 and 4,
                    // giving "<6> (<4>)". With freemium null the first number is 0.
                    TextIconView(
                        modifier = Modifier.weight(1f),
                        text = (if (videoCount != null && freemiumVideoCount != null) videoCount - freemiumVideoCount else 0)?.formatCount()
                            .plus(" (${(freemiumVideoCount ?: 0).formatCount()})"),
                        iconResId = R.drawable.ic_spark,
                    )
                }
            }
        }
    }

    // Drawn after the card, outside it, so every chapter row is followed by a divider line.
    MstDivider(color = colorResource(id = R.color.secondaryButtonDisabled))
}

/**
 * A bordered card for a subject result: photo, name capped at font size 18, one-line footnote, and
 * a published-date label. Null texts are shown as empty strings.
 */
@Composable
fun SubjectLazyItemView(
    photoUrl: String? = null,
    name: String? = null,
    subtitle: String? = null,
    footnote: String? = null,
    masteryCount: Long? = null,
    publishedLabel: String? = null,
    onClick: (() -> Unit)? = null,
) {
    val space05 = dimensionResource(id = R.dimen.padding05)
    val space105 = dimensionResource(id = R.dimen.padding105)
    val space205 = dimensionResource(id = R.dimen.padding205)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = space105, start = space205, end = space205)
            .background(colorResource(id = R.color.white))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onClick?.invoke() }
            .border(
                BorderStroke(1.dp, colorResource(id = R.color.secondaryButtonDisabled)),
                ShapeDefaults.ExtraSmall,
            ),
        shape = ShapeDefaults.ExtraSmall,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(space05),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            MstPainterIconView(
                iconSize = 240,
                padding = 60,
                modifier = Modifier
                    .padding(space105)
                    .clip(RoundedCornerShape(space105 / 2))
                    .size(space105 * 6f),
                imageUrl = photoUrl,
            )

            Column(modifier = Modifier.padding(end = space105)) {
                MstText(
                    text = name ?: "",
                    type = TextType.BASE_TEXT_BOLD,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    maxFontSize = 18,
                )

                MstText(
                    text = footnote ?: "",
                    color = R.color.grayLightest,
                    type = TextType.SMALL_TEXT_REGULAR,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                Spacer(modifier = Modifier.height(space105))

                Row(modifier = Modifier.fillMaxWidth()) {
                    TextIconView(
                        modifier = Modifier.weight(1f),
                        text = publishedLabel.orEmpty(),
                        iconResId = R.drawable.ic_calendar_month,
                    )
                }
            }
        }
    }
}

/**
 * A bordered card for an e-book: image, category, title, subtitle and a status label, each text
 * limited to one line with an ellipsis.
 */
@Composable
fun EBookLazyItemView(
    imageUrl: String? = null,
    category: String? = null,
    title: String? = null,
    subtitle: String? = null,
    statusText: String? = null,
    onClick: (() -> Unit)? = null,
) {
    val space05 = dimensionResource(id = R.dimen.padding05)
    val space = dimensionResource(id = R.dimen.padding)
    val space105 = dimensionResource(id = R.dimen.padding105)
    val space205 = dimensionResource(id = R.dimen.padding205)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = space105, start = space205, end = space205)
            .background(colorResource(id = R.color.white))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onClick?.invoke() }
            .border(
                BorderStroke(1.dp, colorResource(id = R.color.secondaryButtonDisabled)),
                ShapeDefaults.ExtraSmall,
            ),
        shape = ShapeDefaults.ExtraSmall,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(space05),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // This image uses the base padding instead of padding105 as in the other cards, which
            // changes its spacing inside the row.
            MstPainterIconView(
                iconSize = 240,
                padding = 60,
                modifier = Modifier
                    .padding(space)
                    .clip(RoundedCornerShape(space105 / 2))
                    .size(space105 * 6f),
                imageUrl = imageUrl,
            )

            Column(modifier = Modifier.padding(end = space105)) {
                // A top spacer of the base padding sits above the category line.
                Spacer(modifier = Modifier.height(space))

                MstText(
                    text = category ?: "",
                    color = R.color.secondary,
                    type = TextType.BASE_TEXT_SEMI_BOLD,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                MstText(
                    text = title ?: "",
                    type = TextType.BASE_TEXT_BOLD,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                MstText(
                    text = subtitle ?: "",
                    color = R.color.grayLightest,
                    type = TextType.SMALL_TEXT_REGULAR,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                Spacer(modifier = Modifier.height(space105))

                Row(modifier = Modifier.fillMaxWidth()) {
                    TextIconView(
                        modifier = Modifier.weight(1f),
                        text = statusText.orEmpty(),
                        iconResId = R.drawable.ic_mastered,
                    )
                }
            }
        }
    }
}

/**
 * A category title row in the grouped results: name, the total count in parentheses, and a "show
 * all" link when it applies.
 */
@Composable
fun DisplayCategoryHeader(
    category: String,
    count: Long,
    onClickShowAll: () -> Unit,
) {
    val space205 = dimensionResource(id = R.dimen.padding205)
    val space2 = dimensionResource(id = R.dimen.padding2)
    val space = dimensionResource(id = R.dimen.padding)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = space2),
        verticalAlignment = Alignment.CenterVertically
    ) {
        MstText(
            text = category,
            modifier = Modifier.padding(start = space205),
            type = TextType.BASE_TEXT_BOLD,
            color = R.color.grayDarkAlt
        )

        // weight(1f) lets the count take the leftover width, so the link sits at the right edge. A
        // count of 12 shows "(12)".
        MstText(
            text = "($count)",
            modifier = Modifier
                .padding(horizontal = space)
                .weight(1f),
            type = TextType.BASE_TEXT_REGULAR,
            color = R.color.grayLightest
        )

        // The "show all" link only appears once a category has at least five results
        if (count >= 5) {
            MstText(
                text = stringResource(R.string.showAll),
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onClickShowAll() }
                    .padding(end = space205),
                type = TextType.BASE_TEXT_SEMI_BOLD,
                color = R.color.secondary
            )
        }
    }
}

/**
 * One topic row: a small round grey dot of size padding4, then the text, then a divider below the
 * card.
 */
@Composable
fun TopicsLazyItemView(
    text: String? = null,
    onClick: (() -> Unit)? = null,
) {
    val space = dimensionResource(id = R.dimen.padding)
    val space105 = dimensionResource(id = R.dimen.padding105)
    val space205 = dimensionResource(id = R.dimen.padding205)
    val space4 = dimensionResource(id = R.dimen.padding4)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = space205)
            .background(colorResource(id = R.color.white))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onClick?.invoke() },
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(space105),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(space4)
                    .background(colorResource(id = R.color.grayLightest))
            )

            MstText(
                modifier = Modifier.padding(start = space),
                text = text ?: "",
            )
        }
    }

    MstDivider(color = colorResource(id = R.color.secondaryButtonDisabled))
}

/**
 * An icon followed by small text in a row that wraps its width. The tint defaults to grayLightest
 * when tint is null.
 */
@Composable
fun TextIconView(
    modifier: Modifier = Modifier,
    iconResId: Int,
    text: String,
    tint: Color? = null,
) {
    val space05 = dimensionResource(id = R.dimen.padding05)
    val space105 = dimensionResource(id = R.dimen.padding105)
    val space205 = dimensionResource(id = R.dimen.padding205)

    Row(
        modifier = modifier
            .wrapContentWidth()
            .padding(end = space105),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding is applied after size, so the end padding is taken from inside the padding205
        // box and the drawn icon is narrower than padding205.
        MstPainterIconView(
            painter = painterResource(id = iconResId),
            tint = tint ?: colorResource(id = R.color.grayLightest),
            modifier = Modifier
                .size(space205)
                .padding(end = space05),
        )

        MstText(
            text = text,
            type = TextType.SMALL_TEXT_REGULAR
        )
    }
}

/**
 * One clickable history row with an icon and text, followed by a divider. iconTint is a color
 * resource id rather than a Color, and it defaults to silver500. The caller's modifier is applied
 * before clickable and padding.
 */
@Composable
fun PreviousSearchLazyItemView(
    modifier: Modifier = Modifier,
    iconResId: Int,
    text: String,
    iconTint: Int? = null,
    onClick: () -> Unit,
) {
    val space3 = dimensionResource(id = R.dimen.padding3)
    val space = dimensionResource(id = R.dimen.padding)
    val space205 = dimensionResource(id = R.dimen.padding205)
    val space105 = dimensionResource(id = R.dimen.padding105)

    Column(
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onClick() }
            .padding(horizontal = space205, vertical = space105)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            MstPainterIconView(
                painter = painterResource(id = iconResId),
                tint = colorResource(id = iconTint ?: R.color.silver500),
                modifier = Modifier
                    .size(space3)
                    .padding(end = space),
            )

            MstText(
                text = text,
                type = TextType.BASE_TEXT_REGULAR,
            )
        }
    }

    MstDivider(color = colorResource(id = R.color.secondaryButtonDisabled))
}

/**
 * Hosts grouped results in one LazyColumn and delegates every row to ivySearchContentItems.
 * onClickShowAll passes a category name and a count string to the caller. model defaults to
 * viewModel(), but SearchFragment passes its own instance explicitly.
 */
@Composable
fun IvySearchContent(
    modifier: Modifier = Modifier,
    pojo: IvySearchPojo?,
    searchQuery: String,
    navController: NavController,
    model: SearchViewModel = viewModel(),
    onClickShowAll: (String?, String?) -> Unit,
) {
    LazyColumn(modifier = modifier.fillMaxWidth()) {
        ivySearchContentItems(
            pojo = pojo,
            onClickShowAll = onClickShowAll,
            model = model,
            searchQuery = searchQuery,
            navController = navController,
        )
    }
}

/**
 * Shows the paged list for a single category: a "results for" heading with the query, a category
 * label with the total count, and a LazyColumn whose rows come from ivySearchPagingItems.
 * searchFlow is star-projected, so item typing is left to that builder.
 */
@Composable
fun IvySearchPagingView(
    searchFlow: LazyPagingItems<*>,
    context: FragmentActivity,
    showVideoType: String,
    searchQuery: String,
    totalCount: Long = 0,
    navController: NavController,
) {
    val padding05 = dimensionResource(id = R.dimen.padding05)
    val padding = dimensionResource(id = R.dimen.padding)
    val padding2 = dimensionResource(id = R.dimen.padding2)
    val padding205 = dimensionResource(id = R.dimen.padding205)

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding205)
        ) {
            MstText(
                text = getStringWithArgs(context, R.string.resultsFor, arrayOf(searchQuery)),
                type = TextType.LARGE_TEXT_SEMI_BOLD
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = padding2, bottom = padding05)
            ) {
                // Only the four listed names are shown as given. Any other value, including the ""
                // left by onClear, is labeled "Topics". Uppercasing with Locale.ROOT keeps the
                // result the same on every device locale.
                MstText(
                    text = when (showVideoType) {
                        "Subjects", "Chapters", "EBooks", "Interactive Videos" -> showVideoType
                        else -> "Topics"
                    }.uppercase(Locale.ROOT),
                    type = TextType.BASE_TEXT_BOLD
                )
                // totalCount is the value parsed when "show all" was tapped, or 0. It is not read
                // from the paging data.
                MstText(
                    text = getStringWithArgs(context, R.string.xResults, arrayOf(totalCount)),
                    modifier = Modifier.padding(horizontal = padding),
                    type = TextType.BASE_TEXT_REGULAR
                )
            }
        }

        // fillMaxSize lets the list take all space left below the header, and the header stays
        // fixed while the list scrolls.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.white))
        ) {
            ivySearchPagingItems(
                searchFlow = searchFlow,
                showVideoType = showVideoType,
                navController = navController,
                context = context,
            )
        }
    }
}
