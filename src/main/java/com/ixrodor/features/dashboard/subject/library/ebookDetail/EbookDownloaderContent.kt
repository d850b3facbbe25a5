/*
 * Composable that, only while showDownloader is true, builds the eBook downloader, stores its
 * signal in signalRef and may draw a progress spinner. Its callbacks for picking a path,
 * cancelling and ending first hide the downloader and then call the caller's callbacks. signalRef
 * is a plain reference, not Compose state, so writing it triggers no recomposition. Any code
 * holding the same ref sees the latest signal. When showDownloader is false, nothing is composed
 * and signalRef keeps its last value.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail

import android.content.Context
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.ixrodor.components.compose.eBookDownloader
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.utils.signal.Signal
import kotlin.jvm.internal.Ref
import com.ixrodor.nepal.R

/**
 * onDismiss returns a Signal and is called from downloadEach, just as signalProvider is from
 * adapter; both results go back to eBookDownloader.
 */
@Composable
internal fun EbookDownloaderContent(
    showDownloader: Boolean,
    signalRef: Ref.ObjectRef<Signal<Any>?>,
    context: Context,
    pojo: EbookDetailPojo?,
    showProgress: Boolean,
    onVisibleChange: (Boolean) -> Unit,
    onSelect: (String) -> Unit,
    signalProvider: () -> Signal<Any>,
    onDismiss: () -> Signal<Any>,
    onCancel: () -> Unit,
    dashboardActivity: DashboardActivity?,
    teacherDashboardActivity: TeacherDashboardActivity?,
) {
    // eBook Downloading
    if (showDownloader) {
        // Picking a path or cancelling hides the downloader before the caller's callback runs.
        // onEnd passes its flag straight to onVisibleChange. adapter and downloadEach ignore their
        // flag.
        val signal = eBookDownloader(
            context, pojo, showProgress,
            onClick = { path ->
                onVisibleChange(false)
                onSelect(path)
            },
            onEnd = { isDownloading ->
                onVisibleChange(isDownloading)
            },
            adapter = { isDownloading ->
                signalProvider()
            },
            downloadEach = { isDownloading ->
                onDismiss()
            },
            onChange = {
                onVisibleChange(false)
                onCancel()
            },
            false, false, null, null, null,
            dashboardActivity = dashboardActivity,
            teacherDashboardActivity = teacherDashboardActivity,
            null, null
        )
        // Assigned on each composition while shown, so the ref holds the signal from the latest
        // eBookDownloader call.
        signalRef.element = signal
        // showProgress is also passed to eBookDownloader; here it adds a spinner after the
        // downloader as well.
        if (showProgress) {
            // One size for both height and width keeps the spinner square; padding comes after the
            // size, so it shrinks the drawn ring inside that box.
            val indicatorSize = dimensionResource(R.dimen.padding5)
            CircularProgressIndicator(
                modifier = Modifier
                    .height(indicatorSize)
                    .width(indicatorSize)
                    .padding(dimensionResource(R.dimen.padding05)),
                color = colorResource(R.color.primary)
            )
        }
    }
}
