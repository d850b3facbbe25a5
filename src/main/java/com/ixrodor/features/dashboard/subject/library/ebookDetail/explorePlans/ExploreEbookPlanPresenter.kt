/*
 * Connects the view's "back" signal to navigation, registering itself with the view on
 * construction.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.explorePlans

import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Job

class ExploreEbookPlanPresenter(
    val view: ExploreEbookPlanContract.View
) : ExploreEbookPlanContract.Presenter {

    private val compositeSignal = CompositeSignal()
    private var coroutineJob = Job()

    init {
        // The view gets its presenter reference here, before any lifecycle call reaches this
        // presenter.
        view.setPresenter(this)
    }


    override fun onResume() {
        // Only "back" is handled; if the map lacks that key, nothing is connected.
        view.signals["back"]?.connect { view.navigateBack() }
    }



}
