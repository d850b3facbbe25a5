/*
 * Renders an e-book reader as a Compose screen that hosts an inflated Android WebView layout and
 * overlays a loading indicator. On first creation the view builds an EbookWebViewComponentImpl,
 * hands it to the caller through setWebView and binds it with the book, assignment and chapter
 * data plus callbacks. Those callbacks flip a shared isLoading state, which fades the indicator in
 * and the web content out, and pass chapter and navigation events back to the caller. Download
 * progress arrives as "EBOOK_DETAIL" events on RxBus and drives a linear bar when NetworkUtil
 * reports no network.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import RxBus
import android.content.Context
import android.view.View
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import com.ixrodor.components.EbookWebViewComponent
import com.ixrodor.components.EbookWebViewComponentImpl
import com.ixrodor.components.compose.CircularProgressBar
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookAssignmentPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.visualize.EbookChapterPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Many parameters default to no-op lambdas or null, so callers pass only the callbacks they
 * handle; setWebView, getData and the nullable activity, chapter and layout references have no
 * defaults.
 */
@Composable
@ExperimentalAnimationApi
@ExperimentalComposeUiApi
@Suppress("LocalVariableName", "SpellCheckingInspection")
fun EbookViewer(
    context: Context,
    modifier: Modifier,
    ebooks: EbookDetailPojo?,
    assignmentData: EbookAssignmentPojo? = null,
    compositeDisposable: CompositeDisposable? = null,
    ebook_loading: Boolean = false,
    webViewLoading: () -> Unit = {},
    pageFinished: () -> Unit = {},
    activity: FragmentActivity?,
    assignmentMode: Boolean = false,
    ebookWebViewComponent: EbookWebViewComponent? = null,
    setWebView: (EbookWebViewComponent) -> Unit,
    switchEbookView: () -> Unit = {},
    onCloseFullscreen: (EbookWebViewComponent) -> Unit = {},
    ebookChapterPojo: EbookChapterPojo?,
    getData: (EbookChapterPojo) -> Unit,
    dashboardActivity: DashboardActivity?,
    teacherDashboardActivity: TeacherDashboardActivity?,
    coordinatorLayout: CoordinatorLayout?,
    nextChapter: (EbookChapterPojo) -> Unit = {},
    previousChapter: (EbookChapterPojo) -> Unit = {},
    closeFlyout: () -> Unit = {},
    listDissmissEmpty: () -> Unit = {}
) {
    ConstraintLayout(modifier = modifier.fillMaxSize()) {
        val (progressIndicator) = createRefs()
        // Starts false and is set true by the ebooks effect below. After that only the component's
        // onLoading and onPageFinished callbacks change it.
        val (isLoading, setIsLoading) = remember { mutableStateOf(false) }
        // Starts as assignmentMode, but the AndroidView update block sets it true after the view
        // is created, so the web view becomes visible either way.
        val (showWebView, setShowWebView) = remember { mutableStateOf(assignmentMode) }
        // Nullable because the RxBus handler casts with as?, so any non-Float event stores null.
        // The linear bar reads null as 0.
        val (progress, setProgress) = remember { mutableStateOf<Float?>(0F) }
        var isPageLoaded = false
        var isChapterLoaded = false
        // A new map is created on every recomposition, but the factory runs only once, so the
        // bound component keeps the map from the first composition.
        val answers = HashMap<String, String>()

        // Keyed on ebooks, so the indicator shows on first composition and again whenever a
        // different book object is passed.
        LaunchedEffect(ebooks) {
            setIsLoading(true)
        }

        // Subscribes only when a container is supplied. If the container instance changes or the
        // screen leaves composition, onDispose removes the subscription, and
        // CompositeDisposable.remove also disposes it.
        DisposableEffect(compositeDisposable) {
            val subscription = compositeDisposable?.let { disposables ->
                RxBus.listen("EBOOK_DETAIL") { event ->
                    setProgress(event as? Float)
                }.also { disposables.add(it) }
            }
            onDispose {
                subscription?.let { compositeDisposable?.remove(it) }
            }
        }

        // Pushes the caller's ebook_loading flag into whichever component the caller holds each
        // time the flag changes. Nothing happens while that reference is still null.
        LaunchedEffect(ebook_loading) {
            ebookWebViewComponent?.setLoading(ebook_loading)
        }

        // With a network a centred spinner is shown. Without one a thin bar pinned to the top
        // shows the progress value from RxBus.
        if (NetworkUtil.isNetworkAvailable(context)) {
            CircularProgressBar(
                modifier = Modifier
                    .alpha(if (isLoading) 1F else 0F)
                    .constrainAs(progressIndicator) {
                        centerTo(parent)
                    }
                    .padding(dimensionResource(R.dimen.padding2))
            )
        } else {
            LinearProgressIndicator(
                progress = progress ?: 0F,
                modifier = Modifier
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.padding05)))
                    .height(dimensionResource(R.dimen.padding))
                    .alpha(if (isLoading) 1F else 0F)
                    .constrainAs(progressIndicator) {
                        top.linkTo(parent.top)
                    },
                color = colorResource(R.color.primary),
                trackColor = colorResource(R.color.gray400)
            )
        }

        // Web view container stays hidden while loading or in assignment mode
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.transparent))
                .alpha(if (!isLoading && !assignmentMode) 1F else 0F)
        ) {
            // The factory runs once per view instance, so bind receives the ebooks, assignment and
            // chapter values present at that moment. Later changes to those parameters are not
            // re-bound here.
            AndroidView(
                factory = {
                    View.inflate(context, R.layout.ebook_webview, null).apply {
                        // The component gets its own fresh CompositeDisposable, separate from the
                        // one passed in for the RxBus listener.
                        val component = EbookWebViewComponentImpl(
                            webView = this.findViewById(R.id.webView),
                            unslidingView = this.findViewById(R.id.webviewFullView),
                            compositeDisposable = CompositeDisposable()
                        )
                        // The component is handed out before bind, so the caller already holds it
                        // when any callback fires during binding.
                        setWebView(component)
                        // onLoading and onPageFinished both write the same isLoading state. A load
                        // start hides the web content and shows the indicator, and a finished page
                        // reverses that. onChapterLoaded forwards the chapter to getData.
                        component.bind(
                            context = context,
                            ebook = ebooks,
                            assignment = assignmentData,
                            chapter = ebookChapterPojo,
                            answers = answers,
                            activity = activity,
                            dashboardActivity = dashboardActivity,
                            teacherDashboardActivity = teacherDashboardActivity,
                            coordinatorLayout = coordinatorLayout,
                            onLoading = {
                                setIsLoading(true)
                                webViewLoading()
                            },
                            onPageFinished = {
                                isPageLoaded = true
                                setIsLoading(false)
                                pageFinished()
                            },
                            onChapterLoaded = { chapter ->
                                isChapterLoaded = true
                                getData(chapter)
                            },
                            onNextChapter = nextChapter,
                            onPreviousChapter = previousChapter,
                            onCloseFullscreen = onCloseFullscreen,
                            onSwitchView = switchEbookView,
                            onCloseFlyout = closeFlyout,
                            onListDismissEmpty = listDissmissEmpty
                        )
                    }
                },
                modifier = Modifier.alpha(if (showWebView) 1F else 0F),
                update = {
                    setShowWebView(true)
                }
            )
        }
    }
}
