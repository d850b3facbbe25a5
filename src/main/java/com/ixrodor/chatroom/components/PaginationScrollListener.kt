/*
 * A scroll listener base whose onScrolled override does nothing, left for subclasses to extend.
 */
package com.ixrodor.chatroom.components

import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    }
}
