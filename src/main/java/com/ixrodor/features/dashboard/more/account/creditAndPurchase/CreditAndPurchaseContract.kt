/*
 * Declares the two roles for the credit screen: the view exposes chart, header, tab and navigation
 * operations for the presenter to call, and the presenter adds nothing beyond the lifecycle hooks
 * it inherits.
 */
package com.ixrodor.features.dashboard.more.account.creditAndPurchase

import com.github.mikephil.charting.data.Entry
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.features.dashboard.more.account.creditAndPurchase.creditHistory.helper.CreditHistoryPojo
import com.ixrodor.utils.signal.Signal

interface CreditAndPurchaseContract {

    interface View : Dialog.NetworkError, Listener.Click, InitialString {
        fun createChart(creditArrayList: ArrayList<Entry>, month: ArrayList<String>)
        fun showHeaders()
        fun setupChart()

        /**
         * Set the associated presenter to communicate with.
         * @param presenter Associated presenter.
         */
        fun setPresenter(presenter: Presenter)
        fun navigateBack()
        fun updateChartVisibility(isEmpty: Boolean)
        /**
         * Wires up the tab pages and returns the signal that later delivers credit history lists
         * for the chart.
         */
        fun setupTabs(): Signal<List<CreditHistoryPojo>>
    }

    interface Presenter : LifeCycle

}
