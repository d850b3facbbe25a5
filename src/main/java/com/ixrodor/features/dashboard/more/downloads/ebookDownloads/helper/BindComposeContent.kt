/*
 * Builds the Compose content for one downloaded-ebook row: a circular progress spinner and an
 * eBookDownloader composable wired to a set of handler objects. A single remembered
 * isEbookDownloading flag connects them. The spinner reads the flag, and ToggleDownloadHandler,
 * DownloadCallbackHandler and EbookStateHandler each get a setter lambda for it, so when any of
 * them flips it the spinner recomposes. The handlers share the same holder, adapter, scope and
 * position, so they all act on the same row.
 */
package com.ixrodor.features.dashboard.more.downloads.ebookDownloads.helper

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.ixrodor.components.compose.eBookDownloader
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.EbookDownloaderState
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun BindComposeContent(
    holder: EbookDownloadsAdapter.EbookViewHolder,
    adapter: EbookDownloadsAdapter,
    ebook: EbookDetailPojo?,
    isDownloaded: Boolean,
    signal: Signal<Any>,
    iconSignal: Signal<Any>,
    keyLang: String,
    scope: CoroutineScope,
    position: Int,
    ebookState: EbookDownloaderState
) {
    // The flag is read from the preference stored under keyLang only on first composition.
    // remember has no keys, so later preference writes reach the UI only through the setter
    // lambdas or after the row leaves and re-enters composition.
    var isEbookDownloading by remember {
        mutableStateOf(PreferenceUtil.getBoolean(adapter.context, keyLang))
    }
    // .value takes the raw dp number out of the dimension resource. It is turned back into Dp for
    // both height and width, which keeps the spinner square.
    val dpValue = dimensionResource(id = R.dimen.padding205).value
    // The spinner is hidden with alpha 0 rather than left out, so it keeps its space and the
    // downloader next to it does not shift when downloading starts or stops.
    CircularProgressIndicator(
        modifier = Modifier
            .alpha(if (isEbookDownloading) 1.0f else 0.0f)
            .height(dpValue.dp)
            .width(dpValue.dp)
            .padding(all = dimensionResource(id = R.dimen.padding)),
        color = colorResource(
            id = R.color.primary
        )
    )
    // isDownloaded goes both to isEnd and to the handlers. iconSignal feeds EbookItemHandler,
    // DownloadRetryAction and textSignal, so the icons the retry action emits land on the same
    // signal used for text. The signal parameter is passed on only as isBulk.
    eBookDownloader(
        context = holder.downloadCard.context,
        ebook = ebook,
        isDownloading = isEbookDownloading,
        onClick = ToggleDownloadHandler(
            setDownloading = { isEbookDownloading = it },
            scope = scope,
            adapter = adapter,
            position = position,
            isEbookDownloaded = isDownloaded,
            ebookState = ebookState,
            holder = holder
        ),
        onEnd = DownloadCallbackHandler(
            setDownloading = { isEbookDownloading = it },
            holder = holder,
            ebook = ebook
        ),
        adapter = EbookSelectionHandler(adapter = adapter, ebook = ebook),
        downloadEach = EbookFlagHandler(
            adapter = adapter, ebook = ebook, isEbookDownloaded = isDownloaded
        ),
        onChange = EbookStateHandler(
            setDownloading = { isEbookDownloading = it },
            scope = scope,
            isEbookDownloaded = isDownloaded,
            ebookState = ebookState,
            holder = holder,
            adapter = adapter
        ),
        isEditable = true,
        isEnd = isDownloaded,
        onLongClick = EbookLongPressHandler(
            scope = scope, adapter = adapter, ebook = ebook
        ),
        updateView = EbookItemHandler(
            position = position,
            holder = holder,
            adapter = adapter,
            ebook = ebook,
            signal = iconSignal,
            scope = scope
        ),
        isBulk = signal,
        dashboardActivity = adapter.dashboardActivity,
        teacherDashboardActivity = adapter.teacherDashboardActivity,
        onRetry = DownloadRetryAction(
            position = position,
            holder = holder,
            adapter = adapter,
            ebook = ebook,
            signal = iconSignal,
            scope = scope
        ),
        textSignal = iconSignal
    )
}
