package com.ixrodor.features.teacherDashboard.classroom.assignments.selectTestpaper

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection

/**
 * Contract for picking test papers. The view owns the loading, list, empty and offline states, and
 * the presenter takes its setup from the screen arguments through initialize.
 */
interface SelectTestpaperContract {
    interface View : Listener.Click, Dialog.NetworkError, Dialog.Status.Error, NetworkConnection {
        fun setPresenter(presenter: Presenter)
        fun setLoading(show: Boolean)
        fun showSelectedTestpapers()
        fun clearList()
        fun addTestpapers(items: List<Any?>)
        fun showHistory(items: List<Any?>)
        fun showTestpapers(items: List<Any?>)
        fun showProgress()
        fun hideProgress()
        fun getFilters(): HashMap<*, *>?
        fun finishScreen()
        fun showEmptyState()
        fun hideEmptyState()
        /**
         * Lets the presenter choose between the empty state and the list.
         */
        fun isListEmpty():Boolean
        fun showNoInternet()
        fun hideError()
        fun dismissDialog()
    }
    interface Model {

    }
    interface Presenter : LifeCycle {
        fun initialize(arguments: Bundle?)
    }

}
