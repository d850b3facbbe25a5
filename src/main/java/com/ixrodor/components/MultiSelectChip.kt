/*
 * Shows MultiSelectPojo items as wrapping chips in a RecyclerView inflated from this view's own
 * layout. setChips installs a fresh flexbox layout manager, chip adapter and touch listener and
 * hands back the adapter's selection signal; setItems wraps that signal in a typed one.
 * setWrapContent and setErrorState only change this view's size and background.
 */
package com.ixrodor.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.ixrodor.nepal.R
import com.ixrodor.utils.signal.Signal

class MultiSelectChip constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    lateinit var recyclerView: RecyclerView
    private lateinit var adapter: MstMultiSelectChipAdapter
    /**
     * Kept so the next setChips call can remove the listener it added, instead of stacking one per
     * call.
     */
    private var scrollTouchListener: RecyclerView.OnItemTouchListener? = null

    init {
        inflate(context, R.layout.layout_multi_select_chip, this)
        recyclerView = findViewById(R.id.rvMultiSelectChip)
    }

    /**
     * Each call replaces the layout manager, the adapter and the touch listener. The
     * returned signal belongs only to the new adapter.
     */
    fun setChips(items: List<MultiSelectPojo>, wrapContent: Boolean): Signal<Any> {
        // Row direction lets chips flow left to right and wrap onto new lines.
        val manager = FlexboxLayoutManager(context, FlexDirection.ROW)
        recyclerView.layoutManager = manager
        // The items are copied into a new ArrayList, so the adapter does not hold the caller's
        // list.
        adapter = MstMultiSelectChipAdapter(
            ArrayList(items), wrapContent
        )
        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = true
        // Stops the parent from intercepting move events while the chips scroll
        val mScrollTouchListener: RecyclerView.OnItemTouchListener =
            object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(
                    rv: RecyclerView,
                    e: MotionEvent
                ): Boolean {
                    if (e.action == MotionEvent.ACTION_MOVE) {
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    // Returning false lets the event still reach the chips themselves.
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            }
        scrollTouchListener?.let { recyclerView.removeOnItemTouchListener(it) }
        recyclerView.addOnItemTouchListener(mScrollTouchListener)
        scrollTouchListener = mScrollTouchListener
        return adapter.selectionSignal
    }

    fun setWrapContent(wrapContent: Boolean) {
        // Width follows wrapContent, e.g. true gives WRAP_CONTENT and false MATCH_PARENT; height
        // always wraps. These LinearLayout params replace any set earlier.
        layoutParams =
            LinearLayout.LayoutParams(
                if (wrapContent) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
    }

    /**
     * setChips for callers that read the removed chip's item as a MultiSelectPojo.
     */
    fun setItems(items: List<MultiSelectPojo>, wrapContent: Boolean): Signal<MultiSelectPojo> {
        val itemSignal = Signal<MultiSelectPojo>()
        // A payload that is not a MultiSelectPojo is emitted as null.
        setChips(items, wrapContent).addSlot { itemSignal.emit(it as? MultiSelectPojo) }
        return itemSignal
    }

    /**
     * Tints the chip area while the selection is in error; false clears it.
     */
    fun setErrorState(show: Boolean) {
        // Setting null removes the whole background, not only the tint.
        if (show) setBackgroundColor(ContextCompat.getColor(context, R.color.error_red_100))
        else background = null
    }
}
