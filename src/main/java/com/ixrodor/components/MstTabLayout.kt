/*
 * A TabLayout that draws a thin accent divider between its tabs and offers selection by index and
 * a signal of selected tab labels.
 */
package com.ixrodor.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import com.ixrodor.nepal.R
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.signal.Signal

class MstTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {
    init {
        // The first child is taken as the strip holding the tabs; when there is none, the divider
        // setup is skipped.
        val childAt = getChildAt(0) as LinearLayout?
        childAt?.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        val dividerDrawable = GradientDrawable().apply {
            setColor(resolveColor(context, R.color.accent))
            // Width 2 pixels and height 0 give a divider 2 pixels wide.
            setSize(2, 0)
        }
        childAt?.dividerDrawable = dividerDrawable
    }

    /** Selects the tab at index (nothing happens for an index with no tab). */
    fun setTabSelection(index: Int) {
        getTabAt(index)?.select()
    }

    /** setTabLayoutListener under the name the task lists call it by. */
    fun observeTabSelection(): Signal<String> = setTabLayoutListener()

    fun setTabLayoutListener(): Signal<String> {
        val selectionSignal = Signal<String>()
        // Each call registers another listener with its own signal, so signals from earlier calls
        // keep receiving too.
        addOnTabSelectedListener(TabLayoutListener(selectionSignal))
        return selectionSignal
    }
}
