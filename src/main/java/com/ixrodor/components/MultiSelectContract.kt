/*
 * Pairs a multi-select View with its Presenter: the presenter is handed to the view through
 * setPresenter, the view reports picks via onItemSelected and onSelectionDone, and the presenter
 * drives loading, data, count and enabled state back through the view.
 */
package com.ixrodor.components

import android.os.Bundle
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.utils.signal.Signal

interface MultiSelectContract {
    interface View : Listener.Click, InitialString {
        fun setPresenter(presenter: Presenter)
        fun showData(data: MultiSelectData?)
        fun showLoading(isLoadingVisible: Boolean)
        fun hideLoading()
        fun observeSelection(items: List<MultiSelectPojo>): Signal<Any>
        fun setEnabledState(isEnabled: Boolean)
        fun showMessage(message: String?)
        fun getArguments(): Bundle?
        fun showCount(count: Int)
        fun getSelectedItems(): HashMap<*, *>?
    }

    interface Presenter : LifeCycle {
        fun onItemSelected(item: MultiSelectPojo)
        fun onSelectionDone()
    }
}
