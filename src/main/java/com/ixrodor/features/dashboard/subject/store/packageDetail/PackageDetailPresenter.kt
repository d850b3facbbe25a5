/*
 * Drives the package-detail view. It holds the loaded package and the selected term, turns tab
 * selections into price and bonus updates, and routes back and buy clicks to navigation. It binds
 * itself to the view on construction. onResume subscribes to the view's signals and keeps them in
 * one CompositeSignal, then loadPackage pushes the tabs, details and subjects. onDestroy cancels
 * the job and clears those signals.
 */
package com.ixrodor.features.dashboard.subject.store.packageDetail

import com.ixrodor.features.dashboard.subject.store.helper.pojos.PackagePojo
import com.ixrodor.features.dashboard.subject.store.helper.pojos.TermsPojo
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Job
import kotlin.math.roundToInt

class PackageDetailPresenter(val view: PackageDetailContract.View) : PackageDetailContract.Presenter {

    var packagePojo: PackagePojo? = null
    /** The term whose tab is selected (showTermDetails), which the buy action buys. */
    var selectedTerm: TermsPojo? = null
    val signals = CompositeSignal()
    val job = Job()

    init {
        view.bindPresenter(this)
    }

    override fun loadPackage(pojo: PackagePojo?) {
        packagePojo = pojo

        // A null package still produces an empty tab list, and nothing else is shown.
        view.showTerms(packagePojo?.terms ?: emptyList())
        packagePojo?.let {
            // Starts with the first term, the one whose tab showTerms selects, so the price and
            // bonuses are filled before any tab is tapped.
            showTermDetails(it.terms[0].termName ?: "")
            view.showPackage(it)
            view.showSubjects(it.studentSubjectsPackage)
        }
    }

    override fun onDestroy() {
        job.cancel()
        signals.clear()
    }

    override fun onResume() {
        view.setClickListeners().apply {
            // A key missing from the map is skipped. Only signals that are found go into signals,
            // so onDestroy can clear them.
            this["goBack"]?.apply {
                addListener {
                    view.goBack()
                }
            }?.also(signals::add)
            this["goToBuyPackage"]?.apply {
                addListener {
                    // Reads packagePojo and selectedTerm when the click happens. A click before
                    // loadPackage therefore does nothing, and the buy uses the latest tab choice.
                    packagePojo?.let { view.openBuyPackage(it, selectedTerm) }
                }
            }?.also(signals::add)
        }
        view.tabSelectSignal().apply {
            addListener {
                (it as String).let { term ->
                    showTermDetails(term)
                }
            }
        }.also(signals::add)

        view.initialize()
    }

    /**
     * Function to show the price and bonuses of the selected term
     */
    fun showTermDetails(termName: String) {
        // findLast makes duplicate term names resolve to the last match. No match leaves
        // selectedTerm null, shows N/A, and leaves the bonus views untouched.
        val term = packagePojo?.terms?.findLast { it.termName == termName }
        selectedTerm = term
        if (term != null) {
            // For example, a price of 1499.6 rounds to 1500 and is shown as Rs. 1500.
            view.showPrice("Rs. ${term.price?.roundToInt()}")
            // A null or zero test-paper credit hides the bonus section. Otherwise that credit
            // alone is shown as the count.
            if ((term.testPaperCredit ?: 0) > 0) {
                val testPaperCredit = term.testPaperCredit ?: 0
                val tutorCredit = term.tutorCredit ?: 0
                view.showBonusCount(testPaperCredit)
            } else {
                view.hideBonuses()
            }
        } else {
            view.showPrice("N/A")
        }
    }
}
