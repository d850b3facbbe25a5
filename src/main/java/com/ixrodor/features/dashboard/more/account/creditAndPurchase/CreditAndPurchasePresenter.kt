/*
 * Drives the credit screen: on construction it registers itself with the view and runs onCreate,
 * which sets up the texts, the back button, the chart styling and the tabs. Each credit list
 * emitted by the tab signal is sorted, cut to the five latest entries and turned into chart points
 * and month labels.
 */
package com.ixrodor.features.dashboard.more.account.creditAndPurchase

import com.github.mikephil.charting.data.Entry
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.isAlstonBuild
import com.ixrodor.utils.isGlobalBuild
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Job

class CreditAndPurchasePresenter(private val view: CreditAndPurchaseContract.View) :
    CreditAndPurchaseContract.Presenter {

    private val parentJob = Job()
    private val signals = CompositeSignal()

    init {
        view.setPresenter(this)
        onCreate()
    }

    override fun onCreate() {
        view.initialize()
        view.setClickListeners()["back"]?.let { clickData ->
            clickData.subscribe {
                view.navigateBack()
            }
            signals.add(clickData)
        }
        view.setupChart()
        view.setupTabs().subscribe { creditsArrayList ->
            val xVals = ArrayList<Entry>()
            val month = ArrayList<String>()
            // Sorting by transactionDate before takeLast(5) keeps the five most recent
            // transactions; from seven records, indices 2 to 6 become chart points 0 to 4, each
            // with its creditBalance as y.
            val sortedCredits = creditsArrayList.sortedBy { it.transactionDate }
            val filteredCredits = sortedCredits.takeLast(5)
            filteredCredits.forEachIndexed { counter, credit ->
                xVals.add(Entry(counter.toFloat(), credit.creditBalance!!.toFloat()))
                month.add(InteractionDateTimeUtil.formatDate(credit.transactionDate!!, "onlyMonth"))
            }
            view.createChart(xVals, month)
            view.updateChartVisibility(xVals.isEmpty())
        }
        if (isAlstonBuild() || isGlobalBuild()) {
            view.showHeaders()
        }
    }
}
