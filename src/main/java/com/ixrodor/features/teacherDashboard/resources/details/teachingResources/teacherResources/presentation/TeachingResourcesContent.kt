/*
 * Renders the teaching-resources screen as a full-screen column with a navigation header, a
 * divider, a tab strip and a horizontal pager of resource lists. Page 0 shows the personal list.
 * Page 1 shows either the global list or the school list, depending on the user persona. Any other
 * page shows the global list. The search, filter, sort and pin states all belong to the caller.
 * Each page reads them during composition and writes back through its callbacks, and the
 * sort-related callbacks call onRefresh only after their state writes.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.paging.compose.LazyPagingItems

import com.ixrodor.R
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.extensions.getStringCompat
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.globalResources.globalResourcesView
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources.MyResourcesView
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources.SchoolResourcesView
import com.ixrodor.mstcompose.components.MstDivider
import com.ixrodor.utils.UserUtil

/**
 * Because every MutableState is read through .value inside this composable, any write from a page
 * callback recomposes the screen with the new values. The states live with the caller, so they are
 * shared by all pages.
 */
@Composable
internal fun TeachingResourcesContent(
    activity: FragmentActivity,
    tabs: ArrayList<SubjectTabType>,
    pagerState: PagerState,
    onTabChanged: (Int) -> Unit,
    items: LazyPagingItems<AllResourceUIModel>,
    myItems: LazyPagingItems<AllResourceUIModel>,
    sortState: MutableState<Boolean>,
    filterState: MutableState<FilterUIModel>,
    fragment: TeachingResourcesFragment,
    subjectState: MutableState<String>,
    searchState: MutableState<String>,
    titleState: MutableState<Boolean>,
    gradeState: MutableState<Boolean>,
    expandedState: MutableState<Boolean>,
    pinState: MutableState<Boolean>,
    onRefresh: () -> Unit,
    pageIndex: MutableIntState,
    selectedTab: MutableState<Int>,
    scrollState: MutableState<Float>,
    tabCount: MutableIntState,
    currentTab: MutableIntState,
    pageCount: MutableIntState,
    visibleState: MutableState<String>,
    resourceItems: LazyPagingItems<AllResourceUIModel>
) {
    // The column fills the screen and is painted with a color given by its resource id. Children
    // are stacked from the top and centered horizontally.
    Column(
        modifier = Modifier
            .fillMaxSize(1f)
            .background(colorResource(id = 2131100726), RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header title comes from a string resource. The title area gets the pager state, both
        // paging lists and the sort and filter states, so it can reflect the current page and
        // sort. A back tap is handed to the fragment.
        NavigationComponent(
            title = getStringCompat(activity, R.string.TeachingResources, null),
            titleContent = {
                TeachingResourcesTitle(pagerState, items, myItems, sortState, filterState)
            },
            backNavigationOnClick = {
                fragment.onBackPressed()
            }
        )
        MstDivider(color = colorResource(id = 2131099872))
        // The tab strip receives the value from pagerState.j(). Tab selections are forwarded
        // unchanged to onTabChanged through a wrapping lambda.
        teachingResourcesPager(pagerState.j(), onTabChanged = { onTabChanged(it) }, tabs = tabs)
        // Swiping between pages is turned off while sortState is true. Per Compose pager behavior,
        // this blocks only user gestures, not changes made to the pager state from code.
        HorizontalPager(
            state = pagerState,
            userScrollEnabled = !sortState.value
        ) { page ->
            when (page) {
                // The first page lists the personal resources from items.
                0 -> {
                    // updateFilters writes subject, search and title together, so all three stay
                    // consistent. showSort records the pin flag, opens the sort menu and
                    // refreshes. onSortItemClick closes the menu, stores the sort label and order,
                    // then refreshes. For example, picking a sort named "Title" with order 2 sets
                    // visibleState to "Title" and pageIndex to 2 before onRefresh runs.
                    MyResourcesView(
                        pageIndex = pageIndex.intValue,
                        subject = subjectState.value,
                        search = searchState.value,
                        visible = visibleState.value,
                        sorted = sortState.value,
                        gradeSelected = gradeState.value,
                        titleSelected = titleState.value,
                        items = items,
                        navController = fragment.findNavController(),
                        updateFilters = { subject, search, title ->
                            subjectState.value = subject
                            searchState.value = search
                            titleState.value = title
                        },
                        updateGrade = {
                            gradeState.value = it
                        },
                        updateFilter = {
                            filterState.value = it
                        },
                        showSort = { pinned ->
                            pinState.value = pinned
                            expandedState.value = true
                            onRefresh()
                        },
                        onSortItemClick = { sort: String, order: Int ->
                            expandedState.value = false
                            visibleState.value = sort
                            pageIndex.intValue = order
                            onRefresh()
                        }
                    )
                }

                // The flag is compared with == true, so both null and false take the school
                // branch.
                1 -> {
                    if (UserUtil.isParentPersona == true) {
                        // For the parent persona, page 1 shows the global list backed by
                        // resourceItems. This view takes no grade, filter or sort-menu callbacks,
                        // so gradeState, filterState, pinState and expandedState cannot be changed
                        // from this page.
                        globalResourcesView(
                            subject = subjectState.value,
                            search = searchState.value,
                            titleSelected = titleState.value,
                            items = resourceItems,
                            navController = fragment.findNavController(),
                            updateFilters = { subject, search, title ->
                                subjectState.value = subject
                                searchState.value = search
                                titleState.value = title
                            },
                            onSortItemClick = { sort: String, order: Int ->
                                expandedState.value = false
                                visibleState.value = sort
                                pageIndex.intValue = order
                                onRefresh()
                            }
                        )
                    } else {
                        // The school view is fed myItems, not items, so page 0 and this page show
                        // different paging sources. Its callbacks update the shared states exactly
                        // as page 0's do.
                        SchoolResourcesView(
                            pageIndex = pageIndex.intValue,
                            subject = subjectState.value,
                            search = searchState.value,
                            visible = visibleState.value,
                            sorted = sortState.value,
                            gradeSelected = gradeState.value,
                            titleSelected = titleState.value,
                            items = myItems,
                            navController = fragment.findNavController(),
                            updateFilters = { subject, search, title ->
                                subjectState.value = subject
                                searchState.value = search
                                titleState.value = title
                            },
                            updateGrade = {
                                gradeState.value = it
                            },
                            updateFilter = {
                                filterState.value = it
                            },
                            showSort = { pinned ->
                                pinState.value = pinned
                                expandedState.value = true
                                onRefresh()
                            },
                            onSortItemClick = { sort: String, order: Int ->
                                expandedState.value = false
                                visibleState.value = sort
                                pageIndex.intValue = order
                                onRefresh()
                            }
                        )
                    }
                }

                else -> {
                    // Every page index other than 0 and 1 shows the global list from
                    // resourceItems. For a parent persona, this means page 1 and page 2 show the
                    // same view and data.
                    globalResourcesView(
                        subject = subjectState.value,
                        search = searchState.value,
                        titleSelected = titleState.value,
                        items = resourceItems,
                        navController = fragment.findNavController(),
                        updateFilters = { subject, search, title ->
                            subjectState.value = subject
                            searchState.value = search
                            titleState.value = title
                        },
                        onSortItemClick = { sort: String, order: Int ->
                            expandedState.value = false
                            visibleState.value = sort
                            pageIndex.intValue = order
                            onRefresh()
                        }
                    )
                }
            }
        }
    }
}
