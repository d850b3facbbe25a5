/*
 * Timer task that hides the view's loading indicator and reloads the current subject's average
 * tree.
 */
package com.ixrodor.features.dashboard.subject.ivy.report

import java.util.TimerTask

internal class WaitForFiveSecondsTask(
    private val presenter: IvyReportPresenter
) : TimerTask() {
    override fun run() {
        presenter.view.hideLoading()
        presenter.loadAverageTree(presenter.currentVideo?.subjectId.toString())
    }
}
