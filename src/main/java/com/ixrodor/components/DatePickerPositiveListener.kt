/*
 * Passes a confirmed Material date picker selection straight to the supplied callback; kind only
 * chooses which when branch runs.
 */
package com.ixrodor.components

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DatePickerPositiveListener<S>(private val kind: Int, private val callback: (S) -> Unit) :
    MaterialPickerOnPositiveButtonClickListener<S> {

    override fun onPositiveButtonClick(selection: S) {
        // Every branch, including else, makes the same callback.invoke(selection) call, so any
        // kind value, even an unlisted one such as 0 or 42, behaves the same.
        when (kind) {
            1 -> {
                callback.invoke(selection)
            }

            2 -> {
                callback.invoke(selection)
            }

            3 -> {
                callback.invoke(selection)
            }

            4 -> {
                callback.invoke(selection)
            }

            5 -> {
                callback.invoke(selection)
            }

            6 -> {
                callback.invoke(selection)
            }

            7 -> {
                callback.invoke(selection)
            }

            8 -> {
                callback.invoke(selection)
            }

            9 -> {
                callback.invoke(selection)
            }

            else -> {
                callback.invoke(selection)
            }
        }
    }
}
