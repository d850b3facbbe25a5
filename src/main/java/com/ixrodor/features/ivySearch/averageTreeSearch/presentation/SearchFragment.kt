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
import com.ixrodor.nepal.databinding.FragmentSearchBinding
import com.ixrodor.utils.isEmptyList
import com.ixrodor.utils.isEmptyString

class SearchFragment : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val v = view.findViewById<ComposeView>(R.id.cvIvySearch)
        v.setContent {
            // Assumes the ComposeView's context is a FragmentActivity. Any other host context
            // makes this cast throw.
            val activity = LocalContext.current as FragmentActivity
            // Resolved from the nearest ViewModelStoreOwner, so the same instance survives
            // recomposition.
            val viewModel = viewModel<SearchViewModel>()

            //Search Suggestion Request
            val queryFlow = remember { mutableStateOf("") }
            // Keyed on the query text, so every edit relaunches the effect and pushes the new text
            // into the view model's flow. Suggestions are then driven from that flow, not from
            // this composable.
            LaunchedEffect(queryFlow.value) { viewModel.searchQueryFlow.value = queryFlow.value }
            val searchHistory = viewModel.previousSearchState.value
            val ivySearch = viewModel.ivySearchState.value

            val pager = viewModel.pagingDataFlow.collectAsLazyPagingItems()
            // Plain remember, not rememberSaveable, so type, duration and paging mode reset to
            // their defaults when the activity is recreated.
            val type = remember { mutableStateOf("") }
            // Stays 0 until onSearch supplies a duration for the paging view.
            val duration = remember { mutableLongStateOf(0L) }
            val pagerSearchRunning = remember { mutableStateOf(false) }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.white))
            ) {
                MstSearchTextFieldView(
                    modifier = Modifier.background(colorResource(R.color.gray200)),
                    query = queryFlow.value,
                    hint = activity.getStringForLocale(R.string.searchResources, null),
                    onValueChange = { queryFlow.value = it },
                    autoFocus = false,
                    onClearClick = {
                        type.value = ""
                        pagerSearchRunning.value = false
                    }
                )

                // The spinner is drawn above the content, not in place of it, while either request
                // is loading.
                if (ivySearch.isLoading == true || searchHistory.isLoading == true)
                    CircularProgressBar()
                // Once onSearch sets paging mode, the paged list replaces suggestions and history.
                // Only onClearClick sets it back to false; typing does not.
                if (!pagerSearchRunning.value) {
                    if (queryFlow.value.isEmpty()) {
                        searchHistory.data?.let { history ->
                            if (isEmptyList(history)) {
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
                                    items(history) { item ->
                                        previousSearchLazyItemView(
                                            image = R.drawable.ic_history,
                                            text = item.search ?: ""
                                        ) {
                                            // Filling the query from a history entry moves the
                                            // screen to the suggestion branch and, through the
                                            // LaunchedEffect, starts a new suggestion request.
                                            queryFlow.value = item.search ?: ""
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // type and duration are written before paging mode is switched on, so the
                        // paging view's first composition receives them. The pager request uses
                        // the query as it stands when the search is chosen.
                        ivySearchContent(
                            pojo = ivySearch.data,
                            query = queryFlow.value,
                            navController = findNavController(),
                            viewModel = viewModel,
                            onSearch = { t, d ->
                                type.value = t
                                duration.longValue = d
                                viewModel.getIvySearchVideoPager(
                                    queryFlow.value,
                                    viewModel.pageSize,
                                    viewModel.page
                                )
                                pagerSearchRunning.value = true
                            }
                        )
                        // A null response counts as empty for every section below.
                        val pojo = ivySearch.data
                        if (pojo?.ivys?.items.isNullOrEmpty() &&
                            pojo?.eBooks?.items.isNullOrEmpty() &&
                            pojo?.chapters?.items.isNullOrEmpty() &&
                            pojo?.subjects?.items.isNullOrEmpty() &&
                            pojo?.topics?.items.isNullOrEmpty() &&
                            pojo?.suggestedResult.isNullOrEmpty() &&
                            isEmptyString(queryFlow.value)
                        ) {
                            MstText(
                                modifier = Modifier.padding(dimensionResource(R.dimen.padding205)),
                                text = "No results found"
                            )
                        }
                    }
                } else {
                    ivySearchPagingView(
                        items = pager, activity = activity, type = type.value,query = queryFlow.value,
                        duration = duration.longValue, navController = findNavController()
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the call in onDestroyView, which sets the flag back to true when this
        // screen's view goes away.
        ChatConstants.signalB.b(false)
    }

    override fun onDestroyView() {
        ChatConstants.signalB.b(true)
        super.onDestroyView()
    }

    /**
     * The inflated layout must contain R.id.cvIvySearch, because onViewCreated looks it up without
     * a null check.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentSearchBinding.inflate(inflater, container, false).root

}
