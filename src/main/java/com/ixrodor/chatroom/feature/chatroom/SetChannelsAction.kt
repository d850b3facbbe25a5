/*
 * Rebuilds the chatroom's channel and conversation lists from a fetched room list: it splits rooms
 * by type, hands both lists to the presenter, shows five or all channels, sizes the channel list
 * against screen height, and attaches swipe-to-delete and load-more paging. The fragment's
 * conversationList, adapters and savedHeight are shared state written here and read by the swipe
 * and scroll listeners, and savedHeight written at the end caps the height on the next call.
 */
package com.ixrodor.chatroom.feature.chatroom

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap
import com.ixrodor.chatroom.extensions.getColorX
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.chatroom.feature.chatroom.adapter.ChannelListAdapter
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.utils.ViewUtil
import com.ixrodor.chatroom.utils.isEmpty2
import com.ixrodor.nepal.R
import com.ixrodor.utils.ResourceUtil

/**
 * The expanded flag selects the show-all layout; invoke takes the raw result as Any? and expects a
 * list of rooms or null.
 */
class SetChannelsAction(private val fragment: ChatroomFragment, private val expanded: Boolean) :
    Function1<Any?, kotlin.Unit> {
    override fun invoke(result: Any?) {
        val channels = if (result != null) {
            result as List<GetChatRoomsOfUserPojo>?
        } else {
            null
        }
        // Type is matched against lowercase names and isHidden must be exactly false, so rooms
        // with a null flag are dropped too; duplicates are removed by equality.
        val channelsList = channels?.filter { channel ->
            channel.channelType == "CHANNEL".lowercase() && channel.isHidden == false
        }?.distinct()
        val conversationsList = channels?.filter { channel ->
            channel.channelType == "CONVERSATION".lowercase() && channel.isHidden == false
        }?.distinct()?.toMutableList() ?: mutableListOf()
        fragment.conversationList = conversationsList
        fragment.presenter?.updateLists(channelsList ?: emptyList(), conversationsList)
        // The show-all controls appear only with more than five visible channels: six shows them,
        // five hides them.
        val arrowVisibility = (channelsList?.size ?: 0) > 5

        fragment.binding?.swipeRefresh?.isRefreshing = false
        // hide or show arrow based on channel items
        ViewUtil.setVisibleOrGone(fragment.binding?.tvShowAll, arrowVisibility)
        ViewUtil.setVisibleOrGone(fragment.binding?.ivShowAll, arrowVisibility)
        ViewUtil.setVisibleOrGone(fragment.binding?.vShowDiv, arrowVisibility)

        val channelsToShow = (if (expanded) {
            channelsList ?: emptyList()
        } else {
            channelsList?.take(5) ?: emptyList()
        }).toMutableList() // First 5 or all

        fragment.channelAdapter = ChannelListAdapter(channelsToShow, SetChannelsChannelClick(fragment), SetChannelsItemClick(fragment))
        fragment.binding?.rvChannels?.adapter = fragment.channelAdapter
        fragment.binding?.rvChannels?.layoutManager = LinearLayoutManager(fragment.requireContext())
        fragment.binding?.tvShowAll?.text =
            getStringX(
                fragment.requireContext(),
                if (expanded) R.string.showLessChannels else R.string.showAllChannels,
                null
            )

        // A negative vertical scale flips the arrow to point the other way when expanded.
        fragment.binding?.ivShowAll?.scaleY = if (!expanded) 1f else -1f

        val listHeight = fragment.listHeight
        // Estimated height of all channel rows, e.g. 8 rows at 100 px give 800 px; null when the
        // row height is unknown.
        val channelRecyclerViewTotalHeight = if (listHeight != null) {
            listHeight * fragment.channelAdapter?.itemCount!!
        } else {
            null
        }
        val pixelsLeft = fragment.screenHeight?.let {
            if (channelRecyclerViewTotalHeight != null) {
                it - channelRecyclerViewTotalHeight
            } else {
                null
            }
        }

        val minHeight = fragment.screenHeight?.div(2.6)

        // True when the space left under the rows is below screenHeight / 2.6: with a 2000 px
        // screen and 800 px of rows, 1200 is not below about 769, so false. screenHeight and
        // listHeight must be set here, as the non-null assertions throw otherwise.
        val smallestAllowedSize = pixelsLeft?.toDouble()!! < minHeight!!

        val limitedHeight = fragment.screenHeight!! - fragment.savedHeight!!
        // Collapsed lists, or a fully loaded expanded list that still leaves enough room, wrap
        // their content; otherwise the list is capped at screen height minus the height saved by
        // the previous call.
        val recyclerViewHeight = if (!expanded || (fragment.totalChannelCount == fragment.channelAdapter?.itemCount && !smallestAllowedSize)) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            limitedHeight
        }

        val channelLayoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            recyclerViewHeight
        ).apply {
            topToBottom = fragment.binding?.thirdTextView?.id!!
        }
        fragment.binding?.rvChannels?.layoutParams = channelLayoutParams

        // Conversation rows use ListHeightUpdater as their first callback and open a direct
        // message through ChannelPairOpener, with a null id sent as an empty string.
        fragment.conversationAdapter =
            ChannelListAdapter(
                fragment.conversationList as MutableList<GetChatRoomsOfUserPojo>,
                ListHeightUpdater(fragment),
                { id, chat -> ChannelPairOpener(fragment)(Triple(null, id ?: "", chat)) }
            )
        fragment.binding?.rvConversation?.adapter = fragment.conversationAdapter
        fragment.binding?.rvConversation?.layoutManager = LinearLayoutManager(fragment.requireContext())

        val red = fragment.requireContext().getColorX(R.color.danger)
        val background = ColorDrawable(red)

        val deleteIcon = ResourceUtil.getDrawable(fragment.requireContext(), R.drawable.ic_chatroom_delete)
        deleteIcon?.setTint(Color.WHITE)

        val swipeHandler = SwipeDeleteCallback(fragment, deleteIcon, background)

        // ItemTouchHelper registers itself as an item decoration, so detaching those found here
        // keeps repeated calls from stacking swipe handlers.
        fragment.binding?.rvConversation?.let { rv ->
            (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }
                .filterIsInstance<ItemTouchHelper>().forEach { it.attachToRecyclerView(null) }
        }
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(fragment.binding?.rvConversation)

        // show no friends text view
        ViewUtil.setVisibleOrGone(fragment.binding?.noChannelsResult, channelsList.isEmpty2())

        // show no conversation text view
        ViewUtil.setVisibleOrGone(fragment.binding?.noConversationResult, fragment.conversationList.isEmpty())

        // The load-more listener added on a previous call is removed before each list gets a new one.
        replaceScrollListener(fragment.binding?.rvChannels, LoadMoreChannelsScrollListener(fragment))
        replaceScrollListener(fragment.binding?.rvConversation, LoadMoreConversationsScrollListener(fragment))
        // Kept for the next call's height cap: root height plus search bar height plus five row
        // heights, e.g. 300 + 60 + 5 × 100 = 860 px.
        fragment.savedHeight = fragment.binding?.constraintRoot?.height?.let { it +
                fragment.binding?.searchChatroom?.height!!.let { it2 -> it2 + fragment.listHeight?.times(5)!! } } // constraint layout and search bar height + 5 channels
    }

    /**
     * Keeps one listener per list, so the one added by any earlier call, from any instance, is
     * removed before the new one is added; a null list is skipped.
     */
    private fun replaceScrollListener(rv: RecyclerView?, listener: RecyclerView.OnScrollListener) {
        rv ?: return
        scrollListeners.remove(rv)?.let { rv.removeOnScrollListener(it) }
        rv.addOnScrollListener(listener)
        scrollListeners[rv] = listener
    }

    private companion object {
        /**
         * Weak keys let a destroyed RecyclerView be collected without clearing its entry.
         */
        private val scrollListeners = WeakHashMap<RecyclerView, RecyclerView.OnScrollListener>()
    }
}
