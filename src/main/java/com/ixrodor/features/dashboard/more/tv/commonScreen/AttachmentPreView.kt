/*
 * Shows an attachment full screen under a top bar titled with the given label. The bar's trailing
 * download icon passes the activity, url and label to DownloadUtil, and its navigation icon pops
 * the back stack. The same url feeds both the preview and the download, so what is shown is what
 * gets saved.
 */
package com.ixrodor.features.dashboard.more.tv.commonScreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController

import com.ixrodor.R
import com.ixrodor.components.MstAttachmentPreview
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.utils.DownloadUtil
import com.ixrodor.utils.customClickable

@Composable
fun AttachmentPreViewScreen(navController: NavHostController, label: String, url: String) {
    // The cast assumes the screen is hosted in a FragmentActivity; any other Context throws
    // ClassCastException at composition.
    val activity = LocalContext.current as FragmentActivity
    Column(
        Modifier.fillMaxSize(1f)
    ) {
        NavigationComponent(
            Modifier.fillMaxWidth(1f),
            label,
            {
                // Passed as the bar's trailing content; the activity captured above is read when
                // the icon is tapped, not when it is composed.
                MstIcon(
                    model = painterResource(R.drawable.ic_download),
                    tint = colorResource(R.color.background_1),
                    modifier = Modifier
                        .size(20.dp)
                        .customClickable({
                            DownloadUtil.downloadFile(activity, url, label, true)
                        }, true)
                )
            },
            backgroundColor = R.color.main_color_1,
            onClickIcon = {
                // navigate back
                navController.popBackStack()
            }
        )


        // Placed after the bar in the Column, so the preview renders beneath it; it gets only the
        // url, not the label.
        MstAttachmentPreview(url)

    }
}
