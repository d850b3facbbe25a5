/*
 * Renders the teacher Resources screen as one composable: a header with search and sort controls,
 * a tab bar, and a horizontal pager whose pages show paged resource lists. All screen state
 * arrives as hoisted MutableState and MutableIntState holders. Reading their values during
 * composition makes the screen recompose when the owner changes them, and the callbacks built for
 * each page write back into those same holders. The tab bar and the pager share one PagerState,
 * and page 1 switches between two views depending on UserUtil.isLite.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation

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
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.paging.compose.LazyPagingItems

import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.globalResources.GlobalResourcesView
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources.MyResourcesView
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources.SchoolResourcesView
import com.ixrodor.mstcompose.components.MstDivider
import com.ixrodor.nepal.R
import com.ixrodor.utils.UserUtil

/**
 * Holds the UI content of the Resources module
 */
private class TeachingResourcesContent(
    val activity: FragmentActivity,
    val resourceTypes: List<String>,
    val pagerState: PagerState,
    val onTabSelected: (Int) -> Unit,
    val myResourcesItems: LazyPagingItems<Any>,
    val globalResourcesItems: LazyPagingItems<Any>,
    val searchQuery: MutableState<String>,
    val sortOrder: MutableState<String>,
    val fragment: TeachingResourcesFragment,
    val isFilterVisible: MutableState<String>,
    val isSchoolFilterOpen: MutableState<String>,
    val onFilterChanged: MutableState<Boolean>,
    val gradeFilter: MutableState<Boolean>,
    val subjectFilter: MutableState<Any>,
    val onClearFilters: MutableState<Any>,
    val onRefresh: () -> Unit,
    val pageIndex: MutableIntState,
    val filterSelection: MutableState<Any>,
    val sortSelection: MutableState<Any>,
    val gradeIndex: MutableIntState,
    val subjectIndex: MutableIntState,
    val classIndex: MutableIntState,
    val subjectLabel: MutableState<String>,
    val schoolResourcesItems: LazyPagingItems<Any>
) : (@Composable() () -> Unit) {
    @Composable
    override fun invoke() {
        // Stacks header, divider, tab bar and pager top to bottom in that order, filling the
        // available space on a white background.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.white)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is resolved through getStringForLocale with the activity. The header
            // content gets the same pagerState, searchQuery and sortOrder as the pages below, so
            // search and sort entered there reach the pages through the shared holders. The back
            // click handler is built by backNavigation(fragment) during composition.
            NavigationComponent(
                title = getStringForLocale(activity, R.string.resources),
                content = {
                    TeachingResourcesNavigationContent(
                        pagerState = pagerState,
                        searchQuery = searchQuery,
                        sortOrder = sortOrder,
                        myResourcesItems = myResourcesItems,
                        globalResourcesItems = globalResourcesItems
                    )
                },
                onClick = backNavigation(fragment)
            )
            // Section - TabBar
            MstDivider(
                color = colorResource(id = R.color.gray200)
            )
            // selectedIndex reads pagerState.currentPage, so the highlighted tab follows swipes as
            // well as clicks. A click only reports its index to onTabSelected, and moving the
            // pager is left to that callback. Tab i labels pager page i only if resourceTypes is
            // ordered to match the branches below.
            TabBarView(
                selectedIndex = pagerState.currentPage,
                tabs = resourceTypes,
                onClickAction = { onTabSelected(it) }
            )
            // Section - Page Content
            HorizontalPager(
                state = pagerState,
                userScrollEnabled = !isExpanded(searchQuery)
            ) {
                // Swiping is switched off while isExpanded(searchQuery) holds, so the page can
                // then change only through a tab click. `it` is the page index, and each page's
                // view is built only when the pager composes that page.
                when (it) {
                    // Page 0 shows myResourcesItems. The view receives current values of
                    // pageIndex, subjectLabel, gradeFilter as isFiltered, onFilterChanged as
                    // filterCount and the search expansion. schoolFilterAction writes the boolean
                    // it receives straight into gradeFilter, and onSortChanged is built over
                    // sortOrder, which the header also reads. The navController is looked up from
                    // the fragment on each composition.
                    0 -> MyResourcesView(
                        items = myResourcesItems,
                        pageIndex = pageIndex.intValue,
                        selectedResourceType = textOf(isFilterVisible),
                        selectedSchool = labelOf(isSchoolFilterOpen),
                        selectedSubject = subjectLabel.value,
                        isSearchVisible = isExpanded(searchQuery),
                        filterCount = onFilterChanged.value,
                        isFiltered = gradeFilter.value,
                        navController = fragment.findNavController(),
                        resourceTypeSelected = resourceTypeSelected(
                            isFilterVisible = isFilterVisible, isSchoolFilterOpen = isSchoolFilterOpen,
                            onFilterChanged = onFilterChanged
                        ),
                        schoolFilterAction = { gradeFilter.value = it },
                        onSortChanged = checkedStateChanged(checkedValue = sortOrder),
                        showDialogAction = showDialogAction(
                            onClearFilters = onClearFilters,
                            subjectFilter = subjectFilter,
                            onRefresh = onRefresh
                        ),
                        uploadAction = uploadAction(
                            filterSelection = filterSelection,
                            isSchoolFilterOpen = isSchoolFilterOpen,
                            sortSelection = sortSelection, gradeIndex = gradeIndex,
                            isFilterVisible = isFilterVisible, subjectIndex = subjectIndex,
                            classIndex = classIndex, subjectFilter = subjectFilter,
                            onRefresh = onRefresh, pageIndex = pageIndex,
                            onClearFilters = onClearFilters, subjectLabel = subjectLabel
                        )
                    )

                    // The same tab position shows a different view and list depending on the user
                    // mode.
                    1 -> {
                        // Comparing with true sends a null isLite, if the property allows one, to
                        // the SchoolResourcesView branch, the same as false.
                        if (UserUtil.isLite == true) {
                            // In lite mode page 1 uses the same view and list as the last branch,
                            // GlobalResourcesView over schoolResourcesItems, but with the
                            // myResourceSelected handler. It gets no search, sort, subject or
                            // dialog inputs, only resource type, school, filter count and
                            // uploadAction.
                            GlobalResourcesView(
                                selectedResourceType = textOf(isFilterVisible),
                                selectedSchool = labelOf(isSchoolFilterOpen),
                                filterCount = onFilterChanged.value,
                                globalResourcesItems = schoolResourcesItems,
                                navController = fragment.findNavController(),
                                resourceTypeSelected = myResourceSelected(
                                    isFilterVisible = isFilterVisible,
                                    isSchoolFilterOpen = isSchoolFilterOpen,
                                    onFilterChanged = onFilterChanged
                                ),
                                uploadAction = uploadAction(
                                    filterSelection = filterSelection,
                                    isSchoolFilterOpen = isSchoolFilterOpen,
                                    sortSelection = sortSelection, gradeIndex = gradeIndex,
                                    isFilterVisible = isFilterVisible, subjectIndex = subjectIndex,
                                    classIndex = classIndex, subjectFilter = subjectFilter,
                                    onRefresh = onRefresh, pageIndex = pageIndex,
                                    onClearFilters = onClearFilters, subjectLabel = subjectLabel
                                )
                            )
                        } else {
                            // Otherwise page 1 shows SchoolResourcesView over
                            // globalResourcesItems. It is wired like page 0 except for the list
                            // and the schoolResourceSelected handler. Both pages write into the
                            // same gradeFilter, sortOrder and filter holders, so a filter set on
                            // one is still set when the other is shown.
                            SchoolResourcesView(
                                items = globalResourcesItems,
                                pageIndex = pageIndex.intValue,
                                selectedResourceType = textOf(isFilterVisible),
                                selectedSchool = labelOf(isSchoolFilterOpen),
                                selectedSubject = subjectLabel.value,
                                isSearchVisible = isExpanded(searchQuery),
                                filterCount = onFilterChanged.value,
                                isFiltered = gradeFilter.value,
                                navController = fragment.findNavController(),
                                resourceTypeSelected = schoolResourceSelected(
                                    isFilterVisible = isFilterVisible, isSchoolFilterOpen = isSchoolFilterOpen,
                                    onFilterChanged = onFilterChanged
                                ),
                                schoolFilterAction = { gradeFilter.value = it },
                                onSortChanged = checkedStateChanged(checkedValue = sortOrder),
                                showDialogAction = showDialogAction(
                                    onClearFilters = onClearFilters,
                                    onRefresh = onRefresh, subjectFilter = subjectFilter
                                ),
                                uploadAction =  uploadAction(
                                    filterSelection = filterSelection,
                                    isSchoolFilterOpen = isSchoolFilterOpen,
                                    sortSelection = sortSelection, gradeIndex = gradeIndex,
                                    isFilterVisible = isFilterVisible, subjectIndex = subjectIndex,
                                    classIndex = classIndex, subjectFilter = subjectFilter,
                                    onRefresh = onRefresh, pageIndex = pageIndex,
                                    onClearFilters = onClearFilters, subjectLabel = subjectLabel
                                )
                            )
                        }
                    }

                    else -> {
                        // Any page index other than 0 or 1 lands here. Every branch builds its own
                        // uploadAction from the identical set of holders, so editing one call site
                        // without the others would make pages differ after an upload.
                        GlobalResourcesView(
                            selectedResourceType = textOf(isFilterVisible),
                            selectedSchool = labelOf(isSchoolFilterOpen),
                            filterCount = onFilterChanged.value,
                            globalResourcesItems = schoolResourcesItems,
                            navController = fragment.findNavController(),
                            resourceTypeSelected = globalResourceSelected(
                                isFilterVisible = isFilterVisible, isSchoolFilterOpen = isSchoolFilterOpen,
                                onFilterChanged = onFilterChanged
                            ),
                            uploadAction = uploadAction(
                                filterSelection = filterSelection,
                                isSchoolFilterOpen = isSchoolFilterOpen,
                                sortSelection = sortSelection, gradeIndex = gradeIndex,
                                isFilterVisible = isFilterVisible, subjectIndex = subjectIndex,
                                classIndex = classIndex, subjectFilter = subjectFilter,
                                onRefresh = onRefresh, pageIndex = pageIndex,
                                onClearFilters = onClearFilters, subjectLabel = subjectLabel
                            )
                        )
                    }
                }
            }
        }
    }
}
