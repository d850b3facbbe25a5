/*
 * Shows the resources attached to a video on a TV screen, fetching them through
 * TvResourcesViewModel for an id read from the current back stack entry's saved state. A progress
 * bar appears inside the card while loading. When the list has items, each row is drawn by
 * ResourcesCardItemView; otherwise an empty state is shown. Tapping a row opens an attachment
 * preview route built from the encoded name and URL. Tapping a row's icon either hands the URL to
 * another app with ACTION_VIEW or queues a download with the system DownloadManager.
 */
package com.ixrodor.features.dashboard.more.tv.student.resources

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.ixrodor.R
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.extensions.getFormattedString
import com.ixrodor.features.dashboard.more.tv.utlis.compose.AsyncImageLoadView
import com.ixrodor.features.dashboard.more.tv.utlis.compose.BaseCardView
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvEmptyViewState
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvBaseView
import com.ixrodor.mstcompose.components.CircularProgressBar
import com.ixrodor.mstcompose.components.MstDivider
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.utils.DownloadUtil
import com.ixrodor.utils.clickableWithRipple
import com.ixrodor.utils.getCastedUrl
import com.ixrodor.utils.getViewableUrl
import com.ixrodor.utils.icon
import com.ixrodor.utils.title
import com.ixrodor.utils.url
import com.ixrodor.utils.hasItems
import com.ixrodor.utils.hasValue
import com.ixrodor.utils.isEmptyValue
import com.ixrodor.utils.logError
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

@Composable
fun TvResourcesViewScreen(
    navController: NavHostController
) {
    // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so recompositions reuse
    // the same view model and its loaded data instead of creating a new one.
    val viewModel: TvResourcesViewModel = viewModel()
    val state = viewModel.state

    // The previous screen must put "VIDEO_ID" into this entry's saved state handle before
    // navigating; if it doesn't, the value is null and the fallback below is used.
    val videoID = navController.currentBackStackEntry?.savedStateHandle?.get<String>("VIDEO_ID")
    // Keying the effect on videoID runs the fetch once on first composition and again only when
    // the id changes, not on every recomposition.
    LaunchedEffect(videoID) {
        // Falls back to a default video when none was handed over
        viewModel.getVideoResources(videoID ?: "638dd410fcce88279654fa7a")
    }

    // The Context supplied here is used below for string formatting, starting activities and
    // looking up the download service.
    TvBaseView { context, _ ->

        Column {
            // The back action only pops this destination; it does not clear any view model state.
            NavigationComponent(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.more_tv_resource_label),
                showElevation = false,
                tint = R.color.blue_500,
                onClick = {
                    navController.popBackStack()
                }
            )

            Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top) {
                BaseCardView(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    // The spinner is independent of the branch below, so while loading it is drawn
                    // together with either the list or the empty state.
                    if (state.isLoading == true) {
                        CircularProgressBar()
                    }

                    val data = state.data
                    if (data.hasItems()) {
                        if (data != null) {
                            LazyColumn(modifier = Modifier.padding(16.dp)) {
                                // castedUrl and name are computed once per item and shared by the
                                // icon and row click handlers.
                                items(data) { model ->
                                    val castedUrl = getCastedUrl(model.url)
                                    // name serves three roles: the download title, the base of the
                                    // saved file name, and the encoded path segment of the preview
                                    // route.
                                    val name = context.getFormattedString(R.string.more_module_resources_template, model.title)
                                    ResourcesCardItemView(
                                        modifier = Modifier.fillMaxWidth(),
                                        resourceIcon = model.icon ?: "",
                                        text = model.title ?: "",
                                        onIconClick = {
                                            if (DownloadUtil.getViewableUrl(model.url).hasValue()) {
                                                // This branch passes the raw model.url to the
                                                // viewer, while the download branch uses castedUrl.
                                                Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse(model.url)
                                                ).apply {
                                                    context.startActivity(this)
                                                }
                                            } else {
                                                // The try wraps the whole download setup, so an
                                                // exception from URL parsing, request building or
                                                // enqueueing is logged instead of escaping the click
                                                // handler.
                                                try {
                                                    val fileType =
                                                        if (isEmptyValue(null)) null else Environment.DIRECTORY_DOCUMENTS
                                                    // The cast is to a nullable type, and enqueue is
                                                    // called with ?. below, so a missing service
                                                    // silently skips the download.
                                                    val downloadManager =
                                                        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
                                                    val uri =
                                                        Uri.parse(DownloadUtil.getDownloadUrl(castedUrl, null, null, null))
                                                    val request = DownloadManager.Request(uri)
                                                    // A URL with no "." gets no extension appended to
                                                    // the saved file name.
                                                    val fileExtension = if (castedUrl.contains(".")) castedUrl.substring(castedUrl.lastIndexOf(".")) else ""
                                                    // Example: a castedUrl ending in "notes.pdf" with
                                                    // name "Week 1" is saved as "Week 1.pdf". The suffix
                                                    // runs from the last dot anywhere in the URL to its
                                                    // end.
                                                    request.apply {
                                                        // The flags are OR-ed, so the download may use
                                                        // either Wi-Fi or mobile data.
                                                        setAllowedNetworkTypes(
                                                            DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
                                                        )
                                                        // While the device is roaming, the system holds the
                                                        // download instead of using roaming data.
                                                        setAllowedOverRoaming(false)
                                                        // The notification is shown during the download and
                                                        // stays after it completes.
                                                        setNotificationVisibility(
                                                            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                                                        )
                                                        setTitle(name)
                                                        // The file goes into the app-specific external files
                                                        // directory, with fileType choosing the
                                                        // subdirectory; a null type means the directory's
                                                        // root.
                                                        setDestinationInExternalFilesDir(
                                                            context,
                                                            fileType,
                                                            name + fileExtension
                                                        )
                                                    }
                                                    // The download id returned by enqueue is discarded,
                                                    // so this screen does not track progress or
                                                    // completion.
                                                    downloadManager?.enqueue(request)
                                                } catch (e: Exception) {
                                                    // Only the exception message is logged, and the user
                                                    // gets no feedback when the download fails to start.
                                                    logError(e.message, null)
                                                }
                                            }
                                        },
                                        onClick = {
                                            val encodedWebPage = URLEncoder.encode(
                                                castedUrl,
                                                StandardCharsets.UTF_8.toString()
                                            )
                                            navController.navigate("AttachmentPreviewScreen/${Uri.encode(name)}?webpage=$encodedWebPage")
                                        }
                                    )
                                }
                            }
                        }
                    } else {
                        // This is shown whenever data has no items, including before the first
                        // load finishes.
                        TvEmptyViewState(
                            modifier = Modifier
                                .fillMaxSize(),
                            icon = R.drawable.ic_done,
                            description = stringResource(R.string.common_no_resource_found_label)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays out one resource row: a remote icon, a title that fills the remaining width, a trailing
 * action icon, and a divider below. The modifier parameter is applied to the inner Row, not the
 * outer clickable Column, so the caller's modifier does not wrap the tap area or the divider.
 * iconRes defaults to the download drawable.
 */
@Composable
fun ResourcesCardItemView(
    modifier: Modifier = Modifier,
    resourceIcon: String,
    @DrawableRes iconRes: Int? = null,
    text: String,
    onIconClick: () -> Unit = {},
    onClick: () -> Unit
) {
    // The row tap is attached to the outer Column, so a tap anywhere in the card, including the
    // bottom padding above the divider, calls onClick.
    Column(
        modifier = Modifier.clickableWithRipple(onClick = { onClick() }, autoRipple = true).padding(bottom = 10.dp)
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp)
            ,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The caller passes an empty string when the model has no icon URL.
            AsyncImageLoadView(
                modifier = Modifier.size(24.dp),
                url = resourceIcon
            )
            // weight(1f, true) makes the title take all remaining width, which keeps the action
            // icon against the row's end.
            MstText(
                modifier = Modifier
                    .weight(1f, true)
                    .padding(horizontal = 12.dp),
                text = text,
                type = TextType.BASE_TEXT_SEMI_BOLD,
                color = R.color.blue_500
            )

            // The icon has its own clickable, and the inner handler receives the tap first, so
            // tapping the icon calls onIconClick rather than the row's onClick.
            MstIcon(
                modifier = Modifier
                    .clickableWithRipple(onClick = { onIconClick() }, autoRipple = true)
                    .size(16.dp),
                painter = painterResource(id = iconRes ?: R.drawable.ic_download_dark)
            )

        }

        // The divider is drawn in grey_300 at 20% opacity.
        MstDivider(
            color = colorResource(id = R.color.grey_300).copy(
                alpha = 0.20f
            )
        )
    }
}
