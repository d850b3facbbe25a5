/*
 * Handles editor actions on the search bar's text field in two modes, chosen by type. Both modes
 * act on a search or enter key, or on the done or search IME action. They clear the field's focus
 * and hide the soft keyboard. The mode other than 0 first emits the current text on
 * searchCompleteSignal. Both always return false, so the action is not reported as consumed.
 */
package com.ixrodor.components

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.ixrodor.utils.isNotNull

class SearchBarEditorActionListener(private val searchBar: MstSearchBar, private val type: Int) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(
        view: TextView?,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {

        when (type) {
            0 -> {
                // Acts on a search or enter key event, or on IME_ACTION_DONE or IME_ACTION_SEARCH
                // even when the event is null.
                if (event.isNotNull() || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A non-null event with any other key code passes the outer check but stops
                    // here, so nothing happens for it.
                    if (event?.keyCode == KeyEvent.KEYCODE_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        searchBar.searchEditText.clearFocus()
                        val imm: InputMethodManager =
                            searchBar.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // The window token ties the hide request to the edit text's window; flag 0
                        // asks for no special hiding behaviour.
                        imm.hideSoftInputFromWindow(searchBar.searchEditText.windowToken, 0)
                    }
                }
                return false
            }

            else -> {
                if (event.isNotNull() || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event?.keyCode == KeyEvent.KEYCODE_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // The text is emitted before focus is cleared and the keyboard hidden, so
                        // listeners get the text as it was when the action fired.
                        searchBar.searchCompleteSignal.emit(
                            searchBar.searchEditText.text.toString()
                        )
                        searchBar.searchEditText.clearFocus()
                        val imm: InputMethodManager =
                            searchBar.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(searchBar.searchEditText.windowToken, 0)
                    }
                }
                return false
            }
        }
    }

}
