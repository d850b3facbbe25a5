/*
 * Adapter item click listener that forwards only the clicked position, as an Int, to a Signal. The
 * parent view and the row id are ignored.
 */
package com.ixrodor.utils

import android.view.View
import android.widget.AdapterView
import com.ixrodor.utils.signal.Signal

class SignalItemClickListener(private val signal: Signal<Any>): AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        signal.emit(position)
    }
}
