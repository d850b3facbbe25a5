/*
 * Runs one deferred UI change chosen by kind, on either an IvyVideoAdapter.IvyVideoViewHolder or
 * an IvyVideoAdapter. Kinds 0 and 1 adjust the holder's textView margins; any other kind refreshes
 * the whole adapter.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper

import android.view.ViewGroup

class ViewActionRunnable(val target: Any,val kind:Int): Runnable{
    override fun run() {
        // target must match kind: 0 and 1 cast it to the view holder, any other value to the
        // adapter, otherwise ClassCastException.
        when (kind) {
            0 -> {
                val holder = target as IvyVideoAdapter.IvyVideoViewHolder
                with(holder) {
                    textView.apply {
                         // Reassigning layoutParams makes the view request a new layout; 120 is in
                         // pixels.
                         layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                            marginEnd = 120
                        }
                    }
                }
            }
            1 -> {
                val holder = target as IvyVideoAdapter.IvyVideoViewHolder
                with(holder) {
                    textView.apply {
                        // lineCount is 0 until the text is laid out, so this must run after
                        // layout; two wrapped lines give topMargin -15 px.
                        if (holder.textView.lineCount > 1) {
                            (layoutParams as ViewGroup.MarginLayoutParams).topMargin = -15
                        }
                    }
                }
            }
            else -> {
                val adapter = target as IvyVideoAdapter
                adapter.notifyDataSetChanged()
            }
        }
    }
}
