package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.ixrodor.R
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.databinding.FragmentTeachingResourcesBinding
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.globalResources.GlobalResourcesViewModel
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources.MyResourcesViewModel
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources.SchoolResourcesViewModel
import kotlinx.coroutines.launch

/**
 * Hosts the three resource tabs in a ComposeView. pageNumber picks the tab shown first, and
 * showBottomBar decides what ts passes back to ChatConstants.isBottomBarVisible.
 */
class TeachingResourcesFragment : Fragment() {
    private var binding: FragmentTeachingResourcesBinding? = null
    private var pageNumber = 0
    private var showBottomBar = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_teaching_resources, container, false)
        val binding = FragmentTeachingResourcesBinding.bind(view)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With the safe call, nothing is composed if binding is null.
        binding?.composeView?.setContent {
            TeachingResourcesContent()
        }
    }

    override fun rs(savedInstanceState: Bundle?) {
        super.rs(savedInstanceState)
        // Always passes false here, whatever the arguments say. ts passes true only when
        // showBottomBar is set.
        ChatConstants.isBottomBarVisible.b(false)
        val bundle = arguments
        if (bundle != null) {
            // Missing keys fall back to Bundle defaults: page 0 and false. A bundle without
            // TV_SHOW_BOTTOM_BAR sets showBottomBar to false, while no bundle at all keeps it
            // true.
            pageNumber = bundle.getInt("PAGE_NUMBER")
            showBottomBar = bundle.getBoolean("TV_SHOW_BOTTOM_BAR")
        }
    }

    @OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
    @Composable
    private fun TeachingResourcesContent() {
        // pageNumber is read only as the initial page on first composition, so the saved pager
        // position wins after recreation. The count of 3 must stay in step with resourceList and
        // the when branches in ResourcesSection.
        val pagerState = rememberPagerState(initialPage = pageNumber, pageCount = {
            3
        })
        val myResourcesViewModel: MyResourcesViewModel = viewModel()
        val schoolResourcesViewModel: SchoolResourcesViewModel = viewModel()
        val globalResourcesViewModel: GlobalResourcesViewModel = viewModel()

        // Only the My and School lists are collected here because they feed the rearrange icon.
        // Global items are not collected at this level.
        val myResources = myResourcesViewModel.myResources.collectAsLazyPagingItems()
        val schoolResources = schoolResourcesViewModel.schoolResources.collectAsLazyPagingItems()

        val hostActivity = requireActivity()

        val state = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        val coroutineScope = rememberCoroutineScope()

        // These holders survive recreation through rememberSaveable. They are passed on as
        // holders, not values, so child actions write straight into them.
        val fileName = rememberSaveable { mutableStateOf("") }
        val fileUrl = rememberSaveable { mutableStateOf("") }
        val downloadEnabled = rememberSaveable { mutableStateOf(true) }
        val sheetVisible = rememberSaveable { mutableStateOf(false) }
        val confirmDownload = rememberSaveable { mutableStateOf(false) }
        val showEditIcon = rememberSaveable { mutableStateOf(false) }

        val title = rememberSaveable { mutableStateOf("") }
        val subtitle = rememberSaveable { mutableStateOf("") }
        val description = rememberSaveable { mutableStateOf("") }
        val author = rememberSaveable { mutableStateOf("") }
        val count = rememberSaveable { mutableIntStateOf(0) }
        val total = rememberSaveable { mutableIntStateOf(0) }
        val currentCount = rememberSaveable { mutableIntStateOf(0) }
        val totalCount = rememberSaveable { mutableIntStateOf(0) }

        // Reloads all three sources whenever count or total changes. Both start at 0, so the first
        // load passes page 0 and size 0.
        LaunchedEffect(count.intValue, total.intValue) {
            loadTeachingResources(
                myResourcesViewModel,
                schoolResourcesViewModel,
                globalResourcesViewModel,
                count,
                total
            )
        }

        // Runs on every change of showEditIcon, but the snackbar appears only when the new value
        // is true.
        LaunchedEffect(showEditIcon.value) {
            showErrorSnackBar(this@TeachingResourcesFragment, hostActivity, showEditIcon)
        }

        // The effect is keyed on the url, so the sheet is asked to open once per distinct
        // non-empty value. Picking the same url again does nothing until it has been cleared.
        if (fileUrl.value.isNotEmpty()) {
            LaunchedEffect(fileUrl.value) {
                showBottomSheet(state)
            }
        }

        ModalBottomSheetLayout(
            sheetState = state,
            sheetContent = {
                with(
                    BottomSheetContent(
                        this@TeachingResourcesFragment,
                        hostActivity,
                        sheetVisible,
                        {
                            // hide suspends, so it needs a coroutine. This scope is tied to the
                            // composition and is cancelled when it leaves.
                            coroutineScope.launch {
                                state.hide()
                            }
                        },
                        downloadEnabled,
                        title,
                        count,
                        total,
                        fileName,
                        subtitle,
                        description,
                        author,
                        currentCount,
                        totalCount,
                        fileUrl
                    )
                ) {
                    Content()
                }
            }
        ) {
            // The sheet wraps the whole section, so the tabs and pager sit behind it.
            ResourcesSection(
                pagerState,
                myResources,
                schoolResources,
                showEditIcon,
                confirmDownload,
                fileName,
                fileUrl,
                downloadEnabled
            )
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun ResourcesSection(
        pagerState: PagerState,
        myResources: LazyPagingItems<*>,
        schoolResources: LazyPagingItems<*>,
        showEditIcon: MutableState<Boolean>,
        confirmDownload: MutableState<Boolean>,
        fileName: MutableState<String>,
        fileUrl: MutableState<String>,
        downloadEnabled: MutableState<Boolean>
    ) {
        val resourceList = listOf(
            stringResource(id = R.string.source_my_resource),
            stringResource(id = R.string.source_school_resource),
            stringResource(id = R.string.source_global_resource)
        )
        val coroutineScope = rememberCoroutineScope()
        // scrollToPage jumps straight to the tapped page, without animation.
        val onTabSelected: (Int) -> Unit = {
            coroutineScope.launch {
                pagerState.scrollToPage(it)
            }
        }
        Column {
            DynamicResourceTab(
                pagerState,
                resourceList,
                remember(onTabSelected) { ForwardIntAction(onTabSelected) },
                NavigateUpAction(this@TeachingResourcesFragment)
            ) {
                SubResourcesContent(
                    pagerState,
                    myResources,
                    schoolResources,
                    showEditIcon,
                    confirmDownload
                ).Content()
            }

            // The remember keys are state holders that keep their identity, so each page keeps one
            // SetResourceValues.
            HorizontalPager(state = pagerState) { page ->
                val setResourceValues = remember(fileName, fileUrl, downloadEnabled) {
                    SetResourceValues(fileName, fileUrl, downloadEnabled)
                }
                // Page indices follow the resourceList order, and an index outside 0..2 renders
                // nothing.
                when (page) {
                    0 -> MyResources(showEditIcon.value, setResourceValues)
                    1 -> SchoolResources(setResourceValues)
                    2 -> GlobalResources(setResourceValues)
                }
            }
        }
    }

    /**
     * Passes true only when showBottomBar is set, so a screen opened with the flag false leaves
     * the false from rs in place.
     */
    override fun ts() {
        super.ts()
        if (showBottomBar) ChatConstants.isBottomBarVisible.b(true)
    }
}
