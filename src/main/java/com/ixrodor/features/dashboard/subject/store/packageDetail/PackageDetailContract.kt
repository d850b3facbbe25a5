/*
 * Defines how the package-detail screen and its presenter talk to each other. The presenter
 * receives the package and lifecycle calls. The view exposes tab and click signals, plus the
 * display and navigation calls that the presenter drives.
 */
package com.ixrodor.features.dashboard.subject.store.packageDetail

import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.features.dashboard.subject.store.helper.pojos.PackagePojo
import com.ixrodor.features.dashboard.subject.store.helper.pojos.TermsPojo
import com.ixrodor.utils.signal.Signal

interface PackageDetailContract {
    interface Presenter : LifeCycle {
        fun loadPackage(pojo: PackagePojo?)
    }

    interface View : Listener.Click, InitialString {
        /**
         * Each emission is read by the presenter as the selected term's name and cast to String.
         */
        fun tabSelectSignal(): Signal<Any>
        fun bindPresenter(presenter: PackageDetailContract.Presenter)
        fun showPackage(pojo: PackagePojo)
        fun showTerms(terms: List<TermsPojo>)
        fun showPrice(price: String)
        fun showBonusCount(count: Int)
        fun hideBonuses()
        fun showSubjects(subjects: ArrayList<*>)
        fun openStore()
        /** The buy action: the buy-package screen for the package and its selected term. */
        fun openBuyPackage(pojo: PackagePojo, term: TermsPojo?)
        fun goBack()
    }
}
