/*
 * An MVP contract for the ebook dashboard screen. The presenter drives View through visibility
 * toggles, spinner and list setup, selection, navigation and dialog calls. The setup methods
 * return Signals that carry the user's spinner or list choices back to the caller. View also takes
 * on click, dialog, network-check and label contracts, while Model is empty and Presenter only
 * adds LifeCycle.
 */
package com.ixrodor.features.teacherDashboard.resources.details.ebooks

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.utils.signal.Signal

interface EbookDashboardContract {

    interface Model

    interface View: Listener.Click, Dialog.NetworkError, Dialog.Status.Error, NetworkConnection, InitialString {

        fun setPresenter(presenter: Presenter)

        fun setContentVisible(visible: Boolean)

        fun setLoadingState(visible: Boolean)

        fun setEmptyVisible(visible: Boolean)

        fun setFilterVisible(visible: Boolean)

        /**
         * Fills a spinner and returns the signal its selections arrive on.
         */
        fun setupFilterSpinner(spinnerData: ArrayList<*>) : Signal<*>

        fun setupClassSpinner(spinnerData: ArrayList<*>) : Signal<*>

        /**
         * Sets up the class spinner with a placeholder entry and returns its selection signal.
         */
        fun getClassSpinnerSignal() : Signal<*>

        fun setupEbookList(list: List<EBookPojo>) : Signal<*>

        fun showCoverImage(coverImageUrl: String)

        fun showMessage(message: String)

        fun openEbookDetail(selected : EBookPojo)

        fun showErrorDialog()

        fun getInitialBundle() : Bundle?

        fun navigateBack()

        fun selectFilterItem(position: Int)

        fun selectClassItem(position: Int)
    }

    interface Presenter : LifeCycle

}
