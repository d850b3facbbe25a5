/*
 * Binds a list of strings to an AppCompatSpinner and reports selected positions through a returned
 * Signal. createMstSpinnerAdapter builds a text-only adapter when no id list is given and an
 * adapter of text and id pairs otherwise, then sets the adapter, offsets and selection listener
 * inside a coroutine on the main dispatcher. The receiver-style wrapper always takes the text-only
 * path, and spinnerSignal only attaches a listener to a spinner that already holds data.
 */
package com.ixrodor.components

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import com.ixrodor.utils.isContextValid
import com.ixrodor.nepal.R
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun createMstSpinnerAdapter(
    spinner: AppCompatSpinner?,
    context: Context?,
    list: List<String>,
    boldText: Boolean? = false,
    dataIdList: ArrayList<Int>? = null,
    dropDownVerticalOffset: Int? = null,
    dropDownHorizontalOffset: Int? = null,
): Signal<Int> {
    val selectionSignal = Signal<Int>()
    // With an invalid context nothing is bound and the returned signal is never emitted on from
    // here.
    if (isContextValid(context)) {
        val adapter = if (dataIdList.isNullOrEmpty()) {
            SpinnerArrayAdapter(
                context!!,
                if (boldText == true) {
                    R.layout.spinner_item_semi_bold
                } else {
                    R.layout.spinner_item
                },
                list,
                false
            )
        } else {
            // Pairs are built by index over list, so ["A", "B"] with ids [7, 9] gives ("A", 7) and
            // ("B", 9); an id list shorter than list throws IndexOutOfBoundsException, and extra
            // ids are ignored.
            val pairList = list.mapIndexed { dataIndex, s ->
                Pair(
                    s, dataIdList[dataIndex]
                )
            }
            MstSpinnerArrayAdapter(
                context!!, pairList
            )
        }
        // The launch returns at once, so the signal is handed back before the adapter and listener
        // are set; a null spinner turns every step below into a no-op.
        CoroutineScope(Dispatchers.Main).launch {
            val isProgrammaticSelection = false
            var numberOfSelection: Int = 0
            spinner?.adapter = adapter

            dropDownVerticalOffset?.let { offset ->
                spinner?.dropDownVerticalOffset = offset
            }
            dropDownHorizontalOffset?.let { offset ->
                spinner?.dropDownHorizontalOffset = offset;
            }

            spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    pos: Int,
                    id: Long
                ) {
                    // Every selection is emitted, including the one the spinner reports for its
                    // initial position once the adapter is set.
                    selectionSignal.emit(pos)
                    numberOfSelection++
                    if (isProgrammaticSelection && numberOfSelection == 2) {
                        if (dataIdList.isNullOrEmpty()) {
                            // Drop the first and the last entry
                            val newData = list.subList(1, list.size - 1)
                            spinner?.adapter = ArrayAdapter(
                                context,
                                if (boldText == true) {
                                    R.layout.spinner_item_semi_bold
                                } else {
                                    R.layout.spinner_item
                                },
                                newData
                            )
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}

            }
        }
    }
    return selectionSignal
}

/**
 * The same binding called on the spinner itself.
 */
@JvmName("createMstSpinnerAdapterOn")
fun AppCompatSpinner?.createMstSpinnerAdapter(
    context: Context?,
    list: List<String>,
    boldText: Boolean? = false,
): Signal<Int> = createMstSpinnerAdapter(this, context, list, boldText)

/**
 * A signal of the positions selected on this spinner, without binding new data.
 */
fun AppCompatSpinner.spinnerSignal(): Signal<Int> {
    val selectionSignal = Signal<Int>()
    // Assigning the listener replaces any earlier one, including the one from
    // createMstSpinnerAdapter, so only the signal from the latest call receives positions.
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
            selectionSignal.emit(pos)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
    return selectionSignal
}
