/*
 * Wraps the report data, context and callback so that invoking the instance inside a composition
 * renders IvyReportCompose with them.
 */
package com.ixrodor.components.compose

import android.content.Context
import androidx.compose.runtime.Composable
import com.ixrodor.features.dashboard.subject.ivy.report.helper.IvyReportDetailPojo

internal class IvyReportComposeContent(
    private val context: Context,
    private val pojo: IvyReportDetailPojo,
    private val callback: (Any?) -> Unit
) {
    @Composable
    operator fun invoke() = IvyReportCompose(context, pojo, callback)
}
