/*
 * Composes a TV screen where a teacher picks a subject and a class from two spinners and then sees
 * that subject's chapters, its ebooks, or both in a two-tab pager. Class lists, the chapter tree
 * and ebooks come from the ViewModel's state holders, and each falls back on the matching
 * parameter while the ViewModel's data is null. A spinner pick calls into the ViewModel, whose
 * updated state recomposes the screen. The back action hands the current subject, class and class
 * list to the caller. The subject's assetType picks the content layout, and one progress indicator
 * replaces all content while any of the three loads is running.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.ixrodor.R
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.components.compose.TextType
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.eBooks.EBooksViewScreen
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.IvyChaptersViewScreen
import com.ixrodor.features.dashboard.more.tv.utlis.CurrentScreenSize
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvBaseView
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvSpinnerGroupView
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvSpinnerPojo
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvTabBarView
import com.ixrodor.features.dashboard.more.tv.utlis.compose.BaseCardView
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.data.EbookTvPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.mstcompose.components.CircularProgressBar
import com.ixrodor.utils.isNotNullOrEmpty

import java.util.Locale

import kotlinx.coroutines.launch

/**
 * The nullable data parameters are fallbacks, read only when the matching ViewModel state has null
 * data; the three callbacks are passed unchanged to navigation and child screens, and the default
 * viewModel() is scoped to the current ViewModelStoreOwner.
 */
@Composable
fun TeachOnTvViewScreen(
    options: List<TvSpinnerPojo>?,
    subjects: List<TvSpinnerPojo>?,
    subject: TvSpinnerPojo?,
    fallbackSubject: TvSpinnerPojo?,
    treePojo: LibraryAverageTreePojo?,
    e: EbookTvPojo?,
    navigateBackToTeachOnTv: (TvSpinnerPojo?, TvSpinnerPojo?, List<TvSpinnerPojo>?) -> Unit,
    navigateToEbook: (String, Int) -> Unit,
    navigateToTopicScreen: (ChapterPojo, TvSpinnerPojo?, TvSpinnerPojo) -> Unit,
    viewModel: TeachOnTvViewModel = viewModel()
) {
    // The context is only forwarded to IvyChaptersViewScreen for both chapter views below.
    val context = LocalContext.current
    // The value from CurrentScreenSize.percentOfWidth(4.0f) is reused as the card padding and the
    // tab bar padding, so those gaps follow the screen width.
    val baseSpacing = CurrentScreenSize.percentOfWidth(4.0f)

    /**
     * Get classes
     */
    val classesState = viewModel.getSessionClassState()
    // The elvis operator checks only for null, so a non-null but empty class list from the
    // ViewModel hides the subjects parameter.
    val overrideSessions = classesState.data ?: subjects

    /**
     * Get ivy chapters
     */
    val averageTreeState = viewModel.getAverageTreeState()
    // This falls back when either the tree data or its chapters is null, so a loaded tree whose
    // chapters are null still shows treePojo's chapters.
    val chapters = averageTreeState.data?.chapters ?: treePojo?.chapters
    /**
     * Get ebooks
     */
    val ebookState = viewModel.getEbookState()
    // As with classes, any non-null ebook data from the ViewModel wins over the handed-in value.
    val ebooks = ebookState.data ?: e

    // Selection order is the ViewModel's subject, then the handed-in subject, then the first
    // option. An empty or null options list gives null.
    // This is a plain local that onChange reassigns.
    var selectedSubject = viewModel.currentSubject.value ?: subject ?: options?.firstOrNull()

    // This is remembered so the chosen class survives recomposition; it starts at null, so every
    // content branch that needs a class draws nothing until the effect below assigns it.
    val currentClassState: MutableState<TvSpinnerPojo?> = remember { mutableStateOf(null) }
    // The keys make this rerun whenever the loaded class list, the ViewModel's class or the
    // fallback changes, deriving the selection again from the order below.
    LaunchedEffect(classesState.data, viewModel.currentClass.value, fallbackSubject) {
        // Order is the ViewModel's class, then fallbackSubject, then the first class. An empty
        // class list gives null.
        currentClassState.value = viewModel.currentClass.value ?: fallbackSubject ?: overrideSessions?.firstOrNull()
    }

    // The coroutine scope from TvBaseView runs the pager animation; the first lambda parameter is
    // not used.
    TvBaseView { _, coroutineScope ->
        Column {
            // Going back passes the subject, the class and the class list currently shown, so the
            // caller receives what the user last had on screen.
            NavigationComponent(
                Modifier
                    .fillMaxWidth(),
                stringResource(R.string.titleTeachOnTV),
                iconRes = 2131231468,
                tint = R.color.whiteOnTv,
                titleColor = R.color.whiteOnTv,
                onClick = {
                    navigateBackToTeachOnTv(selectedSubject, currentClassState.value, overrideSessions)
                }
            )
            // Each Pair holds the subject spinner's value first and the class spinner's second;
            // only the class side shows progress, from classesState. The subject id prefers the
            // local selection and the class id prefers the ViewModel's. A class pick sends the
            // current subject along with it.
            TvSpinnerGroupView(
                names = Pair(
                    stringResource(R.string.alertSetSubjectTitle),
                    stringResource(R.string.dropdownTvClass)
                ),
                options = Pair(
                    options,
                    overrideSessions
                ),
                isProgress = Pair(
                    false,
                    classesState.isLoading
                ),
                isBaseUrl = Pair(
                    false,
                    false
                ),
                selectedIds = Pair(
                    selectedSubject?.id ?: viewModel.currentSubject.value?.id,
                    viewModel.currentClass.value?.id ?: currentClassState.value?.id,
                ),
                onClickFirst = {
                    selectedSubject = it
                    viewModel.selectSubject(it)
                },
                onClickSecond = {
                    currentClassState.value = it
                    viewModel.selectClass(selectedSubject, it)
                }
            )
            Column(
                modifier = Modifier.padding(
                    horizontal = baseSpacing,
                    vertical = baseSpacing
                )
            ) {
                BaseCardView(
                    modifier = Modifier.fillMaxSize()
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // While any of the three loads runs, the progress indicator replaces the
                        // whole card content, including the tabs.
                        if (classesState.isLoading ||
                            averageTreeState.isLoading ||
                            ebookState.isLoading
                        ) {
                            CircularProgressBar()
                        } else {
                            // Upper-casing with Locale.ROOT gives the same result on every device
                            // locale, so "ivy" and "Ivy" both reach the "IVY" branch. A null
                            // subject or an unlisted type reaches the else branch.
                            when (selectedSubject?.assetType?.uppercase(Locale.ROOT)) {
                                "IVY_EBOOK_TAB" -> {
                                    val tabs = listOf(
                                        stringResource(id = R.string.commonTabTitleIvy),
                                        stringResource(id = R.string.commonEbook)
                                    )
                                    // The pageCount lambda returns 2 here, and rememberPagerState
                                    // keeps the current page across recompositions.
                                    val pagerState = rememberPagerState(
                                        pageCount = {
                                            tabs.size
                                        }
                                    )
                                    // The highlighted tab is read from pagerState.currentPage, so
                                    // a swipe in the pager also moves the tab highlight.
                                    TvTabBarView(
                                        tabs = tabs,
                                        modifier = Modifier
                                            .wrapContentWidth()
                                            .padding(all = baseSpacing),
                                        selectedIndex = pagerState.currentPage,
                                        onClickAction = { index ->
                                            coroutineScope.launch {
                                                // animateScrollToPage is a suspend function, so a
                                                // tab tap launches it in the scope supplied by
                                                // TvBaseView.
                                                pagerState.animateScrollToPage(index)
                                            }
                                        }
                                    )
                                    HorizontalPager(
                                        state = pagerState
                                    ) { index ->
                                        when (index) {
                                            // Page 0 shows the chapter list; with no class chosen
                                            // yet the page stays blank.
                                            0 -> {
                                                currentClassState.value?.let {
                                                    IvyChaptersViewScreen(
                                                        context = context,
                                                        chapters = chapters,
                                                        selectedClass = it,
                                                        selectedSubject = selectedSubject,
                                                        navigateToTopicScreen = navigateToTopicScreen
                                                    )
                                                }
                                            }

                                            // Page 1 shows the ebooks for the selected subject and
                                            // class; any other index draws nothing.
                                            1 -> {
                                                currentClassState.value?.let {
                                                    EBooksViewScreen(
                                                        subjectSpinner = selectedSubject,
                                                        currentClass = it,
                                                        ebookPojo = ebooks,
                                                        navigateToEbook = navigateToEbook
                                                    )
                                                }
                                            }

                                            else -> {}
                                        }
                                    }
                                }

                                "IVY" -> {
                                    // A single-type subject gets a plain heading in place of the
                                    // tab bar.
                                    MstText(
                                        text = stringResource(R.string.commonTabTitleIvy),
                                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
                                        color = R.color.whiteOnTv,
                                        type = TextType.LARGE_TEXT_REGULAR
                                    )
                                    // Chapters render only once a class is set, as on the first
                                    // pager page.
                                    currentClassState.value?.let {
                                        IvyChaptersViewScreen(
                                            context = context,
                                            chapters = chapters,
                                            selectedClass = it,
                                            selectedSubject = selectedSubject,
                                            navigateToTopicScreen = navigateToTopicScreen
                                        )
                                    }
                                }

                                "EBOOK" -> {
                                    // The ebook heading uses the same string resource as the ebook
                                    // tab title.
                                    MstText(
                                        text = stringResource(R.string.commonEbook),
                                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
                                        color = R.color.whiteOnTv,
                                        type = TextType.LARGE_TEXT_REGULAR
                                    )
                                    // Ebooks render only once a class is set, as on the second
                                    // pager page.
                                    currentClassState.value?.let {
                                        EBooksViewScreen(
                                            subjectSpinner = selectedSubject,
                                            currentClass = it,
                                            ebookPojo = ebooks,
                                            navigateToEbook = navigateToEbook
                                        )
                                    }
                                }

                                else -> {
                                    // An unmatched or missing asset type also shows a progress
                                    // indicator, even when no load is running.
                                    CircularProgressBar()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Load the subject's content only when none was handed in
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once when the screen first composes, testing the chapters and
        // ebooks captured then, whether they came from the ViewModel or the parameters.
        if (!isNotNullOrEmpty(chapters) && !isNotNullOrEmpty(ebooks)) {
            // This reuses the subject spinner's path, and selectedSubject can be null here when
            // the ViewModel, the parameter and the options give nothing.
            viewModel.selectSubject(selectedSubject)
        }
    }
}
