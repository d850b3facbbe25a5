/*
 * Draws a coloured background and delete icon behind a conversation row while it is swiped either
 * way, and removes the row once the swipe completes. Dragging is disabled, since no drag
 * directions are given and onMove always returns false.
 */
package com.ixrodor.chatroom.feature.chatroom

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.chatroom.utils.ViewUtil

class SwipeDeleteCallback(
    private val fragment: ChatroomFragment,
    private val deleteIcon: Drawable?,
    private val background: ColorDrawable
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val itemView = viewHolder.itemView
        val itemHeight = itemView.height

        // The same gap is used around the icon to centre it vertically, e.g. a 120 px row with a
        // 48 px icon gives 36 px; the icon must be non-null here.
        val deleteIconMarginVertical = (itemHeight - deleteIcon!!.intrinsicHeight) / 2

        // A positive dX reveals space on the left, a negative one on the right, and the background
        // fills only that revealed strip.
        if (dX > 0) { // right swipe
            background.setBounds(itemView.left, itemView.top, dX.toInt(), itemView.bottom)
            deleteIcon.setBounds(
                itemView.left + deleteIconMarginVertical,
                itemView.top + deleteIconMarginVertical,
                itemView.left + deleteIconMarginVertical + deleteIcon.intrinsicWidth,
                itemView.bottom - deleteIconMarginVertical
            )
        } else { // left swipe
            background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
            deleteIcon.setBounds(
                itemView.right - deleteIconMarginVertical - deleteIcon.intrinsicWidth,
                itemView.top + deleteIconMarginVertical,
                itemView.right - deleteIconMarginVertical,
                itemView.bottom - deleteIconMarginVertical
            )
            deleteIcon.level = 0
        }

        background.draw(c)

        c.save()

        if (dX > 0) {
            // Clipping to the revealed strip hides the parts of the icon not yet uncovered.
            c.clipRect(itemView.left, itemView.top, dX.toInt(), itemView.bottom)
        } else {
            c.clipRect(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
        }

        deleteIcon.draw(c)

        c.restore()

        // The superclass call moves the row itself by dX after the background has been drawn
        // beneath it.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The position is read before removal; the room id goes to the presenter's setSearchQuery,
        // as an empty string when null, then the row is removed from the shared list and the
        // adapter is notified.
        val position = viewHolder.adapterPosition
        fragment.presenter?.setSearchQuery(fragment.conversationList[position].id ?: "")
        fragment.conversationList.removeAt(position)
        fragment.conversationAdapter?.notifyItemRemoved(position)
        // show no conversation text view
        ViewUtil.setVisibleOrGone(fragment.binding?.noConversationResult, fragment.conversationList.isEmpty())
    }
}
