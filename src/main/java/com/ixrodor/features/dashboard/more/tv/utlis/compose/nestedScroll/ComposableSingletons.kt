/*
 * Keeps composable lambdas in one object so each is created only once; two emit no UI, and the
 * third shows MstAttachmentPreview for one fixed document address.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.compose.nestedScroll

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.ixrodor.components.MstAttachmentPreview

internal object ComposableSingletons {
    val nestedScrollViewLambda1: @Composable () -> Unit = {}

    val nestedScrollViewLambda2: @Composable () -> Unit = {}

    val scrollableLambda1: @Composable (PaddingValues) -> Unit = { innerPadding ->
        MstAttachmentPreview("https://assets.example/resources/Critical_Thinking_QP_079eded1-1119-482b-baf1-3290bc481f71_69744_.pdf")
    }
}
