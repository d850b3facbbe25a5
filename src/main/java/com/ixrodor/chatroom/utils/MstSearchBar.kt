/*
 * Compound search bar that inflates its own layout, applies the Satoshi typeface to its text field
 * and asks the input method to show the keyboard for it. Callers call getClickListeners to wire
 * the reset icon and a text watcher, and they get back the named signals. Each text change shows
 * the reset icon only while text is present, and it emits the current text on the search signal
 * only while the field has focus. Nothing in this class emits on the back or searchComplete
 * signals.
 */
package com.ixrodor.chatroom.utils

import com.ixrodor.utils.hasText
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.nepal.R
import com.ixrodor.utils.TypefaceUtil

class MstSearchBar(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    lateinit var searchEditText: AppCompatEditText
    private val searchSignal = Signal<Any>()
    private val backSignal = Signal<Any>()
    private val searchCompleteSignal = Signal<Any>()
    private lateinit var resetIcon: ImageView

    init {
        inflate(context, R.layout.component_search_bar, this)
        val typeFace = TypefaceUtil.loadSatoshiTypeface(context)
        this.findViewById<ImageView>(R.id.ivSearch)
        resetIcon = this.findViewById<ImageView>(R.id.ivReset)
        searchEditText = findViewById<AppCompatEditText>(R.id.etSearch)
        // TextView.setTextSize(float) treats the value as scaled pixels, so this is 14sp.
        searchEditText.setTextSize(14f)
        (context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(
            searchEditText,
            InputMethodManager.SHOW_IMPLICIT
        )
        searchEditText.setTypeface(typeFace)

    }

    /**
     * Call this once per view. Each call adds another TextWatcher, so a second call would make
     * every text change emit twice on the search signal.
     */
    fun getClickListeners(): HashMap<String, Signal<Any>?> {
        resetIcon.setOnClickListener {
            searchEditText.text?.clear()
        }
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
                val text = searchEditText.text.toString()
                // An empty field hides the reset icon with GONE, so it takes no space. Any text
                // shows it again.
                ViewUtil.setVisibleOrGone(resetIcon, text.hasText())
                // The focus check keeps text set in code while the field is unfocused from being
                // emitted as a search.
                if (searchEditText.hasFocus()) {
                    searchSignal.emit(text)
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        // Callers look up the signals by the keys search, back and searchComplete. Each call
        // returns a new map, but the signals in it are the same objects.
        return object : HashMap<String, Signal<Any>?>() {
            init {
                put("search", searchSignal)
                put("back", backSignal)
                put("searchComplete", searchCompleteSignal)
            }
        }
    }

    fun getSearchText(): String {
        return searchEditText.text.toString()
    }

    fun setHint(hint : String) {
        searchEditText.hint = hint
    }
}
