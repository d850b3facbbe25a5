/*
 * Handles the finished end-of-lesson quiz by opening the report destination on one controller with
 * the report in a bundle, then popping the other controller's back stack.
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.ixrodor.R
import com.ixrodor.ivy.ivyQuiz.helper.IvyReportDetailPojo

internal class EndLessonReportAction(
    private val navController: NavController,
    private val hostController: NavHostController,
) : (IvyReportDetailPojo?) -> Unit {
    override fun invoke(reportDetailPojo: IvyReportDetailPojo?) {
        val bundle = Bundle()
        // A null report is still stored under the key, so the report destination gets an entry
        // that maps to null.
        bundle.putSerializable("IVY_DIAGNOSTIC_REPORT", reportDetailPojo)
        navController.navigate(R.id.tvReportView, bundle, null, null)
        hostController.popBackStack()
    }
}
