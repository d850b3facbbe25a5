/*
 * Inflates the recycler-view layout into this ConstraintLayout when the view is constructed, and
 * onViewAdded only delegates to the parent. The companion's flag and counter are shared by every
 * instance in the process.
 */
package com.ixrodor.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.nepal.R

class RecyclerViewComponent(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.component_mst_recycler_view, this)
        val rvComponent: RecyclerView = findViewById(R.id.rvComponent)
        val shimmerLoader: ProgressBar = findViewById(R.id.progressBarRecycler)
        }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
    }

    companion object {
        var sharedFlag = false
        var sharedCounter = 1
    }
}
