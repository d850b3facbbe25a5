/*
 * A search bar view that inflates its layout into itself, holds a search icon, a reset icon and
 * the edit text, and reports input through three signals. getClickListeners wires the reset icon
 * and a text watcher that emits typed queries, and setSearchEditorListener wires the keyboard
 * search action; both attach to whichever views bindViews last found. inflateIvySearchBar discards
 * the current children and rebinds, so those wiring calls reach the new views only when made after
 * it.
 */
package com.ixrodor.components

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isEmptyOrNull
import com.ixrodor.utils.signal.Signal

class MstSearchBar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    val backSignal = Signal<Any>();
    val searchSignal = Signal<Any>();
    val searchCompleteSignal = Signal<Any>();

    lateinit var searchIcon: ImageView;
    lateinit var layout: ConstraintLayout;
    lateinit var resetIcon: ImageView;
    lateinit var searchEditText: AppCompatEditText;

    init {
        inflate(context, R.layout.component_search_bar, this);
        // bindViews looks the views up among the children just inflated, so it has to run after
        // inflate.
        bindViews();
    }

    /**
     * Each call adds another TextWatcher, so calling it twice emits every edit twice; the map
     * hands the signals out under the keys search, back and searchComplete.
     */
    fun getClickListeners(): HashMap<String, Signal<Any>> {
        resetIcon.setOnClickListener {
            searchEditText.setText("")
        }

        searchEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, beforeTextChanged: Int, onTextChanged: Int, afterTextChanged: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, beforeTextChanged: Int, onTextChanged: Int, afterTextChanged: Int) {
                val query = searchEditText.text.toString();
                ViewUtil.toggleView(resetIcon, !isEmptyOrNull(query))
                // Only a focused field emits, so text set in code while unfocused, as by
                // setSearchText, updates the reset icon without a search; clearing from the reset
                // icon while the field keeps focus emits an empty query.
                if (searchEditText.hasFocus()) {
                    searchSignal.emit(query)
                }
            }
            override fun afterTextChanged(editable: Editable?) {
            }
        });

        return hashMapOf(
            "search" to searchSignal,
            "back" to backSignal,
            "searchComplete" to searchCompleteSignal
        );
    }

    fun inflateIvySearchBar() {
        this.removeAllViews();
        inflate(context, R.layout.component_ivy_search_bar, this);
        bindViews();
        layout = this.findViewById<ConstraintLayout>(R.id.clIvySearch);
        searchIcon.layoutParams.height = resources.getDimensionPixelSize(R.dimen.padding205);
        searchIcon.layoutParams.width = resources.getDimensionPixelSize(R.dimen.padding4);
        layout.background = ContextCompat.getDrawable(
            searchIcon.context,
            R.drawable.search_bar_white_background
        )
        searchEditText.setHint(getStringForLocale(searchIcon.context, R.string.searchInDownloads, null))
        Glide
            .with(searchIcon.context)
            .load(R.drawable.ic_search_downloads)
            .into(searchIcon)
    }

    fun bindViews() {
        searchIcon = this.findViewById<ImageView>(R.id.ivSearch);
        resetIcon = this.findViewById<ImageView>(R.id.ivReset);
        searchEditText = this.findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.etSearch)
        // Every bind, including the one in inflateIvySearchBar, asks for the soft keyboard with
        // SHOW_IMPLICIT; the nullable cast skips the request when no input method service comes
        // back.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun clearIfBlank() {
        val searchText = searchEditText.text
        // Text of three spaces trims to empty and is replaced by an empty string; text like " a "
        // is left as it is, untrimmed.
        if (isEmptyOrNull(searchText?.trim())) {
            searchEditText.setText("");
        }
    }

    fun setHint(hint: String) {
        searchEditText.hint = hint;
    }

    fun getSearchText(): String {
        return searchEditText.text.toString();
    }

    fun setSearchText(searchText: String?, moveCursor: Boolean) {
        // The set is posted to the main looper, so getSearchText called right after still returns
        // the old text; with moveCursor the cursor goes to the end, index 0 for null text.
        Handler(Looper.getMainLooper()).post {
            searchEditText.setText(searchText)
            if (moveCursor) {
                searchEditText.setSelection(searchEditText.text?.length ?: 0)
            }
        }
    }

    /**
     * Clears the query; the reset icon follows the text watcher.
     */
    fun reset() {
        searchEditText.setText("")
    }

    /**
     * The keyboard's search action emits the current query on searchCompleteSignal.
     */
    fun setSearchEditorListener() {
        searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchCompleteSignal.emit(getSearchText())
                // Returning true consumes the search action; any other action returns false and
                // gets default handling.
                true
            } else false
        }
    }
}
