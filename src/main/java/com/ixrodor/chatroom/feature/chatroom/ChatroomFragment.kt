/*
 * Drives the chat room list screen: the presenter created in onCreateView calls back through the
 * ChatroomContract.View methods here to fill the channel and direct-message adapters, show search
 * results and build two bottom sheets. Navigation passes bundles holding the user info and the
 * shared friend and ignore lists. Socket listeners are registered in onResume and removed in
 * onPause. Three of them ask the presenter to refresh on mainScope, and the fourth dismisses the
 * confirm dialog. A search runs in searchScope, which is cancelled and rebuilt for each new query
 * so that only the latest search keeps running. The channel and nickname sheets are lateinit and
 * must be built by their setup methods before they are shown or dismissed.
 */
package com.ixrodor.chatroom.feature.chatroom

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrodor.chatroom.components.SocketManagerWrapper
import com.ixrodor.chatroom.databinding.ChannelBottomsheetBinding
import com.ixrodor.chatroom.databinding.ChatroomFragmentBinding
import com.ixrodor.chatroom.databinding.EditNicknameBottomsheetBinding
import com.ixrodor.chatroom.databinding.SetNicknameBottomsheetBinding
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.chatroom.feature.chatroom.adapter.ChannelListAdapter
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.Buddy
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.BuddyList
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.chatroom.utils.PreferenceUtil
import com.ixrodor.chatroom.utils.UserInterfaceUtil
import com.ixrodor.chatroom.utils.ViewUtil
import com.ixrodor.chatroom.utils.isEmpty
import com.ixrodor.chatroom.utils.isNotEmpty
import com.ixrodor.chatroom.utils.isNotNull
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import io.socket.emitter.Emitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.RxBus

class ChatroomFragment : Fragment(), ChatroomContract.View {

    /**
     * Scoped to this fragment through the viewModels() delegate, so it lasts across view
     * recreation but not past the fragment.
     */
    private val viewModel: ChatroomViewModel by viewModels()

    /**
     * The screen's view model, for the socket handlers.
     */
    internal fun getViewModel(): ChatroomViewModel = viewModel

    /**
     * Binding
     */
    var binding: ChatroomFragmentBinding? = null
    /**
     * The property's generated setter would have the same JVM signature as the setPresenter
     * override below, so it is renamed to avoid the clash.
     */
    @set:JvmName("setPresenterValue")
    var presenter: ChatroomContract.Presenter? = null
    var channelSheetBinding: ChannelBottomsheetBinding? = null
    private lateinit var bottomSheetDialog: BottomSheetDialog
    var editNicknameBinding: EditNicknameBottomsheetBinding? = null
    var setNicknameBinding: SetNicknameBottomsheetBinding? = null
    private lateinit var nicknameBottomDialog: BottomSheetDialog
    var confirmDialog: BottomSheetDialog? = null

    /**
     * List
     */
    var newNickname = ""
    var updateCount = 0
    var fromRecentsBottomSheet = false
    var conversationList: MutableList<GetChatRoomsOfUserPojo> = ArrayList()
    var conversationAdapter: ChannelListAdapter? = null
    var channelAdapter: ChannelListAdapter? = null
    private val friendList =
        BuddyList()
    private val ignoreList =
        BuddyList()

    /**
     * Int
     */
    var totalChannelCount = 999
    var screenHeight: Int? = 0
    var listHeight: Int? = 0
    var savedHeight: Int? = 0

    /**
     * Coroutine
     */
    val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * Cancelling searchJob also cancels searchScope, and showToast replaces the two together
     * whenever it needs a live scope.
     */
    private var searchJob: Job = Job()
    private var searchScope: CoroutineScope = CoroutineScope(Dispatchers.Main + searchJob)

    /**
     * Strings
     */
    var selectedChannelId = ""
    @get:JvmName("getSearchTextValue")
    var searchText = ""

    var channelOffset = 0
    var conversationOffset = 0
    var friendOffset = 0
    var ignoreOffset = 0
    var pendingRequests = 0
    private var scrollPosition: Int? = 0

    /**
     *Boolean
     */
    @set:JvmName("setRefreshingValue")
    var isRefreshing = false
    var hasMoreChannels = true
    var hasMoreConversations = true
    var hasMoreSearchResults = true
    var hasMoreFriends = false
    var isSearching = false

    /**
     * The socket listeners onResume adds, by event name, for onPause to remove.
     */
    private val socketListeners = HashMap<String, Emitter.Listener>()

    /**
     * Any change of navigation destination clears the search field and hides the keyboard; it is
     * attached in onStart and detached in onStop.
     */
    private val destinationListener = NavController.OnDestinationChangedListener { _, _, _ ->
        clearSearchText()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This scope is separate from mainScope and is captured by the role-update callback below.
        val scope = CoroutineScope(Dispatchers.Main + Job())
        scope.launch { presenter?.refresh() }
        // Every role update reported by the wrapper starts another refresh on the scope built
        // above.
        SocketManagerWrapper.listenForRoleUpdates { scope.launch { refreshChatRooms() } }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is rebuilt each time the view is created and cleared again in onDestroyView.
        binding = ChatroomFragmentBinding.inflate(inflater, container, false)
        // A new presenter is created for each view and replaces any earlier one before start() is
        // called.
        val presenter = ChatroomPresenter(this)
        this.presenter = presenter
        presenter.start()
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loads the lists as soon as the view exists; screenHeight stays null when the fragment
        // has no activity.
        refreshChatRooms()
        screenHeight =
            activity?.resources?.displayMetrics?.heightPixels
    }

    override fun onStart() {
        super.onStart()
        findNavController().addOnDestinationChangedListener(destinationListener)
    }

    override fun onStop() {
        findNavController().removeOnDestinationChangedListener(destinationListener)
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        // Detaches every listener registered in onResume. The map keeps its entries, which the
        // next onResume overwrites.
        socketListeners.forEach { (eventName, listener) -> SocketManager.removeEventListener(eventName, listener) }
    }

    override fun onResume() {
        super.onResume()
        // Publishes this fragment's id on the "NAVIGATION" channel, the same channel navigateTo
        // uses for destination ids.
        RxBus.publish(R.id.cFragment, "NAVIGATION")
        // With pan mode the keyboard shifts the window instead of resizing the layout.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        socketListeners["userOnlineStatus"] = SocketManagerWrapper.listenForEvent("userOnlineStatus") {
            refreshChatRooms()
        }

        socketListeners["updatedChannelRoles"] = SocketManagerWrapper.listenForEvent("updatedChannelRoles") {
            refreshChatRooms()
        }

        socketListeners["userBlocked"] = SocketManagerWrapper.listenForBlockedUsers {
            refreshChatRooms()
        }

        socketListeners["userUnBlocked"] = SocketManagerWrapper.listenForUnblockedUsers {
            // Unlike the other three events, an unblock closes the confirm dialog rather than
            // refreshing.
            dismissDialog()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone. Later calls that use safe calls on
        // binding then do nothing.
        binding = null
    }
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun openFriendList() {
        val bundle = Bundle()
        // The live value may be null, in which case the bundle carries a null under "USER_INFO".
        bundle.putSerializable("USER_INFO", viewModel.chatroomListLive.value)
        navigateTo(R.id.action_chatroomFragment_to_friendListFragment, bundle)
    }

    override fun clearSearch(){}
    override fun showEditNicknameSheet() {
        // The current newNickname is stored in the view model before the sheet appears.
        viewModel.searchText.value = newNickname
        nicknameBottomDialog.show()
    }

    override fun refreshChatRooms() {
        mainScope.launch {
            presenter?.refresh()
        }
    }

    override fun setUpSearchBar(): HashMap<String, Signal<*>>? {
        val customSearchBar = binding?.searchChatroom
        customSearchBar?.setHint(context.getStringX(R.string.searchForChannelsOrDm, null))
        if (customSearchBar != null) {
            // Pressing the keyboard action only hides the keyboard. Returning true consumes the
            // action, so no other handling runs.
            customSearchBar.searchEditText.setOnEditorActionListener { view, _, _ ->
                val imm =
                    customSearchBar.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                true
            }
        }
        // The result is null when there is no binding. A map of any other type would fail the cast
        // with ClassCastException.
        return customSearchBar?.getClickListeners() as HashMap<String, Signal<*>>?
    }
    override fun setNicknameInputError(error: String?) {
        setNicknameBinding?.nicknameInputLayout?.error = error
    }
    override fun setEditNicknameError(error: String?) {
        editNicknameBinding?.tilNickname?.error = error
    }

    override fun showStatus(success: Boolean?, newNickname: String) {
        // The nickname is stored whatever the outcome. Only success == true closes the sheet and
        // shows the toast, so null counts as failure.
        viewModel.searchText.value = newNickname
        if(success == true) {
            dismissNicknameSheet()
            UserInterfaceUtil.showToast(
                context,
                context.getStringX(R.string.nickNameUpdatedSuccessfully, null),
                true
            )
        }
    }

    override fun getEditedNickname(): String {
        // When the sheet has not been built the safe-call chain yields null, and toString() then
        // returns the text "null".
        return editNicknameBinding?.etNickName?.text.toString()
    }

    override fun setNicknameConfirmEnabled(isEnabled: Boolean) {
        setNicknameBinding?.confirmButton?.isEnabled = isEnabled
    }

    override fun setFriendList(friendList: List<Buddy>?) {
        // The list is cleared and refilled in place, so the same BuddyList object keeps being
        // passed to other screens. A null argument leaves it empty.
        this.friendList.buddyList?.clear()
        friendList?.let {
            this.friendList.buddyList?.addAll(it)
        }
    }

    override fun setIgnoreList(ignoreList: List<Buddy>?) {
        this.ignoreList.buddyList?.clear()
        ignoreList?.let {
            this.ignoreList.buddyList?.addAll(it)
        }
    }

    override fun getClickSignals(): HashMap<String, Signal<*>> {
        // Each call wires fresh click listeners, replacing earlier ones on the same views. A null
        // view gives a signal that never fires.
        return object : HashMap<String, Signal<*>>() {
            init {
                // Each entry fires when its view is clicked
                fun clicks(view: View?): Signal<Any?> {
                    val signal = Signal<Any?>()
                    view?.setOnClickListener { signal.fire(Unit) }
                    return signal
                }
                put("addChannel", clicks(binding?.ivAddChannel))
                put("addConversation", clicks(binding?.ivAddConversation))
                put("showAll", clicks(binding?.llShowAll))
                put("editNickname", clicks(binding?.tvStudentNickName))
            }
        }
    }

    override fun showUserDetails(user: GetUserChatDetailsPojo) = setUserChatDetails(user)

    override fun setUserChatDetails(pojo: GetUserChatDetailsPojo?) {
        viewModel.userChatDetails.value = pojo
    }

    override fun showSearchBar() {
        viewModel.isLoadingState.value = false
    }
    override fun openBrowseChannel() {
        val bundle = Bundle()
        bundle.putSerializable("USER_INFO", viewModel.chatroomListLive.value)
        navigateTo(R.id.action_chatroomFragment_to_browseChannelFragment, bundle)
    }


    /**
     * SHOW RELATED
     */

    override fun showMainContent() {
        ViewUtil.setVisibleOrGone(binding?.svMain, true)
        ViewUtil.setVisibleOrGone(binding?.progressBar, false)
    }

    override fun showSectionLabels() {
        binding?.tvChannel?.text = context.getStringX(R.string.channels, null)
        binding?.tvConversation?.text = context.getStringX(R.string.directMessages, null)
        binding?.tvStudentNickName?.text = context.getStringX(R.string.editNickname, null)
        binding?.tvShowAll?.text = context.getStringX(R.string.showAllChannels, null)
        // Uses the fragment as lifecycle owner, so the main content is shown on every emission
        // while the fragment is at least started.
        viewModel.chatroomListLive.observe(this) { showMainContent() }
    }
    override fun showChannelList(searchSuccessful: Boolean, data: List<GetChatRoomsOfUserPojo>, channelId: String) {
        // Compares against "channel" and "conversation". Because isHidden == false is false for
        // both true and null, only items explicitly marked not hidden are kept.
        val filtered = data.filter { it.channelType == "CHANNEL".lowercase() && it.isHidden == false }
        val filteredConversation = data.filter { it.channelType == "CONVERSATION".lowercase() && it.isHidden == false }

        conversationList = ArrayList(filteredConversation)
        // The presenter receives the full filtered lists, before the channel list is cut down for
        // display.
        presenter?.updateLists(filtered, conversationList)
        conversationAdapter?.updateChannels(channelId, conversationList)
        // Outside a successful search only the first five channels are shown: 12 filtered channels
        // display items 0 to 4.
        channelAdapter?.updateChannels(channelId, if (searchSuccessful) filtered else filtered.take(5))
    }

    override fun appendChatRooms(list: ArrayList<GetChatRoomsOfUserPojo>?, endReached: Boolean) {
        hasMoreChannels = !endReached
        list?.let {
            channelAdapter?.let { adapter ->
                val start = adapter.channels.size
                // The whole list replaces the adapter's data. Only a growth is announced as an
                // insertion: 10 old items and 15 new ones notify an insert at 10 of 5 items, while
                // a shrink falls back to a full refresh.
                adapter.channels = it.toList()
                if (adapter.channels.size >= start) adapter.notifyItemRangeInserted(start, adapter.channels.size - start) else adapter.notifyDataSetChanged()
            }
        }
        // The conversation section is shown once the list size equals totalChannelCount. The
        // empty-result view is made visible first and then kept only when conversationList is
        // empty.
        if (list?.size == totalChannelCount) {
            binding?.rvConversation?.visibility = View.VISIBLE
            binding?.tvConversation?.visibility = View.VISIBLE
            binding?.noConversationResult?.visibility = View.VISIBLE
            binding?.ivAddConversation?.visibility = View.VISIBLE
            ViewUtil.setVisibleOrGone(binding?.noConversationResult, conversationList.isEmpty())
        }
    }

    override fun showConversations(conversation: List<GetChatRoomsOfUserPojo>) {
        conversationAdapter?.updateChannels("", conversation)
    }

    override fun updateConversations(list: List<GetChatRoomsOfUserPojo>?, endReached: Boolean ) {
        hasMoreConversations = !endReached
        list?.let {
            conversationAdapter?.let { adapter ->
                val start = adapter.channels.size
                adapter.channels = it.toList()
                if (adapter.channels.size >= start) adapter.notifyItemRangeInserted(start, adapter.channels.size - start) else adapter.notifyDataSetChanged()
            }
        }
    }


    override fun showChatRooms(
        adapter: ArrayList<GetChatRoomsOfUserPojo>?,
        friendResult: ArrayList<GetChatRoomsOfUserPojo>?,
        isNext: Boolean,
        isNextResult: Boolean
    ) {
        // Both flags store the negation of the flags passed in.
        hasMoreSearchResults = !isNext
        hasMoreFriends = !isNextResult

        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // The !! throws if the binding or the label is gone, so this must only run while the view
        // exists.
        params.topToBottom = binding?.tvChannel?.id!!
        binding?.rvChannels?.layoutParams = params

        // The no-results view appears only when both the channel and the friend results are null
        // or empty.
        val isShowError = isEmpty(adapter) && isEmpty(friendResult)
        ViewUtil.setVisibleOrGone(binding?.llNoResults, isShowError)
        setListVisibility(false)
        // The friend results are appended to the caller's list itself, and the adapter below gets
        // a copy of the combined list.
        adapter?.addAll(friendResult ?: emptyList())

        val searchAdapter = adapter?.let {
            // Tapping an item does nothing through the first callback; the second opens the
            // conversation for the given id.
            ChannelListAdapter(
                it.toMutableList(),
                { },
                { id, channelInfo -> navigateToConversation(id, channelInfo) }
            )
        }

        // The search adapter replaces whatever rvChannels showed before.
        binding?.rvChannels?.adapter = searchAdapter

        binding?.rvChannels?.layoutManager = LinearLayoutManager(context)
        binding?.rvChannels?.isNestedScrollingEnabled = true

        ViewUtil.setVisibleOrGone(binding?.noChannelsResult, false)
        ViewUtil.setVisibleOrGone(binding?.noConversationResult, false)
    }

    override fun dismissNicknameSheet() {
        nicknameBottomDialog.dismiss()
    }

    override fun finishScreen() {
        ViewUtil.setVisibleOrGone(binding?.llNoResults, false)
    }

    override fun openDirectMessages() {
        val bundle = Bundle()
        bundle.putSerializable("USER_INFO", viewModel.chatroomListLive.value)
        bundle.putSerializable("FRIEND_LIST", friendList)
        bundle.putSerializable("IGNORE_LIST", ignoreList)
        navigateTo(R.id.action_chatroomFragment_to_directMessageFragment, bundle)
    }

    override fun openIgnoreList() {
        navigateTo(R.id.action_chatroomFragment_to_ignoreListFragment, null)
    }

    override fun setSelectedTab(tabIndex: Int) {
        // Only the first call has an effect, because afterwards totalChannelCount no longer equals
        // 999.
        if (totalChannelCount == 999) {
            totalChannelCount = tabIndex
        }
    }

    override fun onNetworkError() {}

    override fun listenForNetworkChange(function: (Any?) -> Unit) {
        // Each network change value is handed straight to the caller's function.
        NetworkUtil.subscribeToNetworkChange(activity) { function(it) }
    }
    /**
     * This builds bottomSheetDialog. It must run before openChannelSheet or dismissChannelSheet, which use the
     * lateinit dialog. Nothing is built without a context.
     */
    override fun setUpChannelSheet() {
        // isNotNull() is checked first, so the context!! below does not throw here.
        if (context.isNotNull()) {
            bottomSheetDialog = BottomSheetDialog(context!!, R.style.AppBottomSheetDialogTheme)
            val bsBinding = ChannelBottomsheetBinding.inflate(LayoutInflater.from(context))
            channelSheetBinding = bsBinding
            bottomSheetDialog.setContentView(bsBinding.root)
            channelSheetBinding?.tvFriendList?.text = context.getStringX(R.string.friendList, null)
            channelSheetBinding?.tvIgnoreList?.text = context.getStringX(R.string.ignoreList, null)
            channelSheetBinding?.tvAddChannel?.text = context.getStringX(R.string.createChannel, null)
            channelSheetBinding?.tvBrowseChannel?.text = context.getStringX(R.string.browseChannels, null)
        }
    }

    override fun dismissChannelSheet() {
        bottomSheetDialog.dismiss()
    }

    override fun clearSearchText() {
        val customSearchBar = binding?.searchChatroom
        if (customSearchBar != null) {
            // The field is only cleared when it has non-blank text, so whitespace-only text such
            // as "  " stays. The keyboard is hidden either way.
            if (customSearchBar.searchEditText.text?.trim()?.isNotEmpty() == true) {
                customSearchBar.searchEditText.setText("")
            }
            val view = customSearchBar.searchEditText
            val imm =
                customSearchBar.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun openCreateChannel() {
        val bundle = Bundle()
        bundle.putSerializable("USER_INFO", viewModel.chatroomListLive.value)
        navigateTo(R.id.action_chatroomFragment_to_createChannelFragment, bundle)
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(context)
    }

    override fun showError(subtitle: String, title: String) {
        val btnText = context.getStringX(R.string.ok, null)
        UserInterfaceUtil.showAlertDialog(context, subtitle, title, btnText)
    }
    /**
     * Handles a search query. Non-empty text refreshes and starts a new search after cancelling
     * the old one. Empty text cancels the search and restores the default lists through
     * setVisible(false).
     */
    override fun showToast(searchText: String) {
        // An earlier empty query leaves the scope cancelled, so a fresh job and scope are built
        // before they are used.
        if (!searchScope.isActive) {
            searchJob = Job()
            searchScope = CoroutineScope(Dispatchers.Main + searchJob)
        }
        this.searchText = searchText

        if (searchText.isNotEmpty()) {
            isSearching = true
            presenter?.refresh()
            // After the check above the scope is active here, so a search from an earlier query is
            // cancelled and a new scope takes its place before launching.
            if (searchScope.isActive) {
                searchJob.cancel()
                searchScope.cancel()
                searchJob = Job()
                searchScope = CoroutineScope(Dispatchers.Main + searchJob)
            }
            searchScope.launch { presenter?.search(searchText) }
        } else {
            // Clearing the query stops any running search without rebuilding the scope; the next
            // non-empty query rebuilds it.
            searchJob.cancel()
            searchScope.cancel()
            isSearching = false
            setVisible(false)
        }
    }

    override fun setVisible(searchSuccessful: Boolean) {
        ViewUtil.setVisibleOrGone(binding?.llNoResults, false)
        setListVisibility(true)
        // Removing earlier observers first keeps a single observer. Each emission redraws the
        // lists with the searchSuccessful value passed to this call.
        viewModel.errorMessageLive.removeObservers(this)
        viewModel.errorMessageLive.observe(this) { data ->
            if (data != null) {
                showChannelList(searchSuccessful, data, selectedChannelId)
            }
        }
        if (searchSuccessful) {
            // The conversation section hides unless the channel adapter holds exactly
            // totalChannelCount items: with a total of 8 and 5 items shown, it is hidden.
            if (totalChannelCount != channelAdapter?.itemCount) {
                binding?.rvConversation?.visibility = View.GONE
                binding?.tvConversation?.visibility = View.GONE
                binding?.noConversationResult?.visibility = View.GONE
                binding?.ivAddConversation?.visibility = View.GONE
            } else {
                binding?.rvConversation?.visibility = View.VISIBLE
                binding?.tvConversation?.visibility = View.VISIBLE
                binding?.noConversationResult?.visibility = View.VISIBLE
                binding?.ivAddConversation?.visibility = View.VISIBLE
                ViewUtil.setVisibleOrGone(
                    binding?.noConversationResult,
                    conversationList.isEmpty()
                )
            }
            binding?.rvChannels?.isNestedScrollingEnabled = true
        } else
            binding?.rvChannels?.isNestedScrollingEnabled = false
    }

    override fun setEditNicknameEnabled(isEnabled: Boolean) {
        editNicknameBinding?.btnEdit?.isEnabled = isEnabled
    }

    override fun setPresenter(presenter: ChatroomContract.Presenter) {
        this.presenter = presenter
    }

    fun setListVisibility(isDefaultList: Boolean) {
        // Stops any running pull-to-refresh spinner whenever the list mode changes.
        binding?.swipeRefresh?.isRefreshing = false
        ViewUtil.setVisibleOrGone(binding?.tvShowAll, isDefaultList)
        ViewUtil.setVisibleOrGone(binding?.ivShowAll, isDefaultList)
        ViewUtil.setVisibleOrGone(binding?.vShowDiv, isDefaultList)
        // True restores the default list with its "show all", add and conversation controls. False
        // switches to search mode, hides them and labels the section as search results.
        binding?.tvChannel?.text = context.getStringX(if(isDefaultList) R.string.channels else R.string.searchResults, null)
        ViewUtil.setVisibleOrGone(binding?.ivAddChannel, isDefaultList)
        ViewUtil.setVisibleOrGone(binding?.ivAddConversation, isDefaultList)
        ViewUtil.setVisibleOrGone(binding?.tvConversation, isDefaultList)
        ViewUtil.setVisibleOrGone(binding?.rvConversation, isDefaultList)
    }

    override fun getSignal(): Signal<*> {
        val signal = Signal<Any?>()
        // Each call replaces the refresh listener, so only the most recently returned signal fires
        // on a pull.
        binding?.swipeRefresh?.setOnRefreshListener {
            signal.fire(Unit)
        }
        return signal
    }

    override fun openChannelSheet(showFriendRows: Boolean) {
        // The friend and block rows and the browse and create rows are mutually exclusive: one
        // flag shows one pair and hides the other.
        ViewUtil.setVisibleOrGone(channelSheetBinding?.llBlockList, showFriendRows)
        ViewUtil.setVisibleOrGone(channelSheetBinding?.llFriendList, showFriendRows)
        ViewUtil.setVisibleOrGone(channelSheetBinding?.llBrowseChannel, !showFriendRows)
        ViewUtil.setVisibleOrGone(channelSheetBinding?.llCreateChannel, !showFriendRows)
        bottomSheetDialog.show()
    }

    override fun dismissDialog() {
        confirmDialog?.dismiss()
    }

    override fun connectSocket() {
        val socketUrl = "https://chat.example/?token=${PreferenceUtil.getString(context, "TOKEN")}&EIO=3&transport=websocket"
        SocketManager.connect(socketUrl, { }, false)
    }

    /**
     * This builds nicknameBottomDialog. It must run before showEditNicknameSheet or dismissNicknameSheet, because the
     * lateinit dialog throws if either is used first.
     */
    override fun setUpNicknameSheet() {
        // Captured by the observer below so that only the first nickname emission fills the field,
        // and later ones do not overwrite the user's typing.
        var isError = true
        if(context.isNotNull()) {
            nicknameBottomDialog = BottomSheetDialog(context!!, R.style.AppBottomSheetDialogTheme)
            val bsBinding = EditNicknameBottomsheetBinding.inflate(LayoutInflater.from(context))
            editNicknameBinding = bsBinding
            nicknameBottomDialog.setContentView(bsBinding.root)
            editNicknameBinding?.tvEditNickName?.text = context.getStringX(R.string.editNickname, null)
            editNicknameBinding?.tvNickname?.text = context.getStringX(R.string.nickname, null)
            editNicknameBinding?.etNickName?.hint = context.getStringX(R.string.enterNickName, null)
            editNicknameBinding?.btnEdit?.text = context.getStringX(R.string.save, null)
            viewModel.searchTextLive.observe(this) { nickname ->
                // Fill the field with the current nickname only once
                if (isError) {
                    editNicknameBinding?.etNickName?.setText(nickname)
                    isError = false
                }
            }
            editNicknameBinding?.etNickName?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Any edit clears the error shown on the nickname field.
                    setEditNicknameError(null)
                }
            })
        }
    }

    override fun resumeChat(list: List<GetChatRoomsOfUserPojo>?) {
        // The same list is pushed to both live values before the socket is told that the client
        // rejoined, with an empty JSON payload.
        viewModel.loadingResult.value = list
        viewModel.errorMessage.value = list
        SocketManager.emitData("rejoined", JSONObject())
    }

    /**
     * NAVIGATION RELATED
     */
    fun navigateToConversation(id: String?, channelInfo: GetChatRoomsOfUserPojo) {
        val bundle = Bundle()
        // The id goes under "CHANNEL_ID", whereas navigateToDirectMessage uses "DM_ID" for the
        // same argument.
        bundle.putString("CHANNEL_ID", id)
        bundle.putSerializable("CHANNEL_INFO", channelInfo)
        bundle.putSerializable("USER_INFO", viewModel.chatroomListLive.value)
        bundle.putSerializable("FRIEND_LIST", friendList)
        bundle.putSerializable("IGNORE_LIST", ignoreList)
        navigateTo(R.id.action_chatroomFragment_to_conversationFragment, bundle)
    }

    /**
     * Opens a channel's conversation from the channel lists.
     */
    fun openConversation(id: String?, channelInfo: GetChatRoomsOfUserPojo) = navigateToConversation(id, channelInfo)

    fun navigateToDirectMessage(id: String?, channelInfo: GetChatRoomsOfUserPojo) {
        val bundle = Bundle()
        bundle.putString("DM_ID", id)
        bundle.putSerializable("CHANNEL_INFO", channelInfo)
        bundle.putSerializable("USER_INFO", viewModel.chatroomListLive.value)
        bundle.putSerializable("FRIEND_LIST", friendList)
        bundle.putSerializable("IGNORE_LIST", ignoreList)
        // The action runs only once the fragment's lifecycle reaches STARTED; until then the
        // coroutine stays suspended.
        lifecycleScope.launchWhenStarted { NavigateToDirectMessageAction(this@ChatroomFragment, bundle).execute() }
    }


    fun navigateTo(id: Int, args: Bundle?) {
        // The navigation happens first, and only then is the destination id published on the
        // "NAVIGATION" channel.
        this.findNavController().navigate(id, args, null, null)
        RxBus.publish(id, "NAVIGATION")
    }
}
