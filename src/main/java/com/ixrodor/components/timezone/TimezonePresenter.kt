/*
 * Drives the picker view. onResume links back to dismiss, loads all IDs, shows them and then
 * filters again on each search emission. The back and search subscriptions are collected in
 * compositeSignal.
 */
package com.ixrodor.components.timezone

import com.ixrodor.utils.isEmptyString
import com.ixrodor.utils.signal.CompositeSignal

class TimezonePresenter(
    private val view: TimezoneContract.View,
) : TimezoneContract.Presenter {

    private val compositeSignal = CompositeSignal()

    private var timezones = ArrayList<String>()

    init {
        view.setPresenter(this)
    }

    override fun onResume() {
        view.getClickData()["back"]?.let { signal ->
            signal.subscribe {
                view.dismiss()
            }.run {
                compositeSignal.signals.add(signal)
            }
        }

        timezones = view.getTimezones()

        filterTimezones("")


        view.getSearchClickListeners()["search"]?.let { search ->
            search.subscribe {
                filterTimezones(it.toString())
            }.run {
                compositeSignal.signals.add(search)
            }
        }

    }

    /**
     * Matches substrings without regard to case, so "kath" keeps "Asia/Kathmandu". Each call
     * subscribes to the new adapter's signal and passes a tapped item's text to selectTimezone.
     */
    private fun filterTimezones(search: String) {
        val filteredTimezones = if (isEmptyString(search)) {
            timezones
        } else {
            timezones.filter {
                it.lowercase().contains(search.lowercase())
            }
        }

        view.showTimezones(filteredTimezones).subscribe { selectedValue ->
            view.selectTimezone(selectedValue.toString())
        }
    }
}
