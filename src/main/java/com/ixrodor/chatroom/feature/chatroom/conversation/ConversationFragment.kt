/*
 * Hosts a Compose conversation screen and serves as the contract's view: presenter calls land on
 * the overridden methods, which mostly navigate, show toasts or alerts, or edit the cached channel
 * record. showKeyboard reads the navigation arguments into fields, and the navigation bundles
 * later forward those fields. The launcher registered in onCreate filters a picked file by
 * extension and size and emits its URI on ChatConstants.selectedFileUri. showFilePreview copies a
 * given URI to a cache file and uploads it as a multipart part. ChatConstants.conversationClosed
 * gets false on each start and true on destroy.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ixrodor.chatroom.databinding.FragmentConversationBinding
import com.ixrodor.chatroom.extensions.getSerializableExtra
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.chatroom.feature.chatroom.createChannel.helper.pojos.ChannelDetails
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.BuddyList
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.chatroom.utils.UserInterfaceUtil
import com.ixrodor.chatroom.utils.getFileNameAndSize
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.fillPlaceholders
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Locale
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * This fragment for chat functionality.
 */
class ConversationFragment : Fragment(), ConversationContract.View {
    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Set in onCreateView; other members reach it with ?. so they do nothing while it is null.
     */
    private var binding: FragmentConversationBinding? = null
    /**
     * Created in onCreateView and replaceable through setPresenter; all calls use ?., so calls
     * made before it is set are skipped.
     */
    private var presenter: ConversationContract.Presenter? = null
    /**
     * This and the next three fields stay null until showKeyboard fills them from the arguments;
     * the bundle-building methods forward whatever they hold at that moment.
     */
    private var channelInfo: GetChatRoomsOfUserPojo? = null
    private var userInfo: GetUserChatDetailsPojo? = null
    private var friendList: BuddyList? = null
    private var ignoreList: BuddyList? = null
    /**
     * Fragment-scoped instance; setSendEnabled writes its isSendEnabled, and the same instance is
     * handed to conversationScreen.
     */
    private val viewModel by viewModels<ConversationViewModel>()
    /**
     * Nullable; the screen receives isJoined == true, so null counts as not joined.
     */
    var isJoined: Boolean? = true
    /**
     * Makes showKeyboard read IS_JOINED from the arguments only on its first run, so a later value
     * assigned to the public isJoined is not reset by a later call.
     */
    private var isJoinedUnread: Boolean = true
    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * fragment is started; showSnackbar launches it.
     */
    private var filePickerLauncher: ActivityResultLauncher<Intent>? = null
    var isRefreshPending = false

    var onDismissCallback: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only RESULT_OK is handled, so a cancelled picker leaves everything unchanged.
        filePickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Uri? = result.data?.data
                var fileSizeMb = 0.0
                var fileName = ""
                try {
                    val fileDetails = data?.let { requireActivity().getFileNameAndSize(it) }
                    // toString on a null result yields "null", which ends with no listed
                    // extension, so the file is rejected below.
                    fileName = fileDetails?.first.toString()
                    // Bytes divided by 1,048,576, for example 31,457,280 bytes gives 30.0 MB.
                    fileSizeMb = fileDetails?.second.toString().toDouble() / (1024 * 1024)
                } catch (ex: Exception) {
                    // An unreadable size counts as zero
                    fileSizeMb = 0.0
                }
                // Matched as case-sensitive suffixes of the file name, so "scan.pdf" passes and
                // "scan.PDF" does not.
                val imageTypeList = listOf(
                    ".png",
                    ".jpg",
                    ".jpeg",
                    ".gif",
                    ".tiff",
                    ".mp4",
                    ".mpeg",
                    ".webp",
                    ".txt",
                    ".csv",
                    ".pdf",
                    ".doc",
                    ".docx",
                    ".ppt",
                    ".pptx",
                    ".xz",
                    ".mp3",
                    ".webm",
                    ".xlsx",
                    ".xls"
                )
                // A null URI or an unlisted extension falls through to the unsupported-type toast.
                if (data != null && imageTypeList.any { fileName.endsWith(it) }) {
                    // Strictly greater than 25: a file of exactly 25.0 MB is accepted. A file
                    // whose size could not be read counts as 0.0 and passes.
                    if (fileSizeMb > 25) {
                        Toast.makeText(
                            context,
                            context.getStringX(R.string.fileLimitis25MB),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        // Leaves only the result lambda, so nothing is emitted for an oversized
                        // file.
                        return@registerForActivityResult
                    }
                    // Hands the accepted URI as a string to whoever collects the shared
                    // selectedFileUri flow.
                    ChatConstants.selectedFileUri.emit(data.toString())
                } else {
                    Toast.makeText(
                        context,
                        context.getStringX(R.string.fileTypeNotSupported),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container.
        binding = FragmentConversationBinding.inflate(inflater, container, false)
        presenter = ConversationPresenter(this).apply { onStop() }
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onStart()
        // Pairs with the false emitted in onStart; onStop emits nothing, so collectors still see
        // false after the fragment stops until it is destroyed.
        ChatConstants.conversationClosed.emit(true)
    }

    override fun onStart() {
        super.onStart()
        ChatConstants.conversationClosed.emit(false)
    }

    /**
     * Replaces the presenter built in onCreateView.
     */
    override fun setPresenter(presenter: ConversationContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Content URIs ask the ContentResolver; other URIs get a type from the extension in the URI
     * string, lowercased first. Returns null when the context is detached or the type is unknown.
     */
    private fun getMimeType(uri: Uri): String? {
        val mimeType: String? = if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cr: ContentResolver? = context?.contentResolver
            cr?.getType(uri)
        } else {
            // Yields an empty string when the URI has no extension, and the lookup then returns
            // null.
            val fileExtension: String = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                fileExtension.lowercase(Locale.getDefault())
            )
        }
        return mimeType
    }

    /**
     * Parameters are positional: the second is sent as uploadAttachment's type and the third
     * becomes the multipart file name.
     */
    override fun showFilePreview(uri: Uri, fileSize: String?, fileName: String?) {
        val fileInputStream: InputStream? = context?.contentResolver?.openInputStream(uri)
        val tempFile = File.createTempFile("temp", null)
        // Content URIs usually carry no extension in their text, so the MIME type is used to
        // recover one.
        var fileExt = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        if (fileExt.isNullOrEmpty()) {
            val mimeType = getMimeType(uri)
            fileExt = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        }
        // Writes to a path formed by appending the extension to the temp file's name, for example
        // temp123.tmp plus pdf gives temp123.tmp.pdf.
        val file = File("${tempFile.absolutePath}.$fileExt")
        val fileOutputStream = FileOutputStream(file)
        try {
            var read: Int
            // Copies in 4 KB chunks until read returns -1 at end of stream.
            val bytes = ByteArray(1024 * 4)
            while (fileInputStream?.read(bytes).also { read = it!! } != -1) {
                fileOutputStream.write(bytes, 0, read)
            }
        } finally {
            // Both streams close even when a read or write throws; the exception still propagates,
            // so no upload happens.
            fileOutputStream.close()
            fileInputStream?.close()
        }
        var contentType = getMimeType(uri)
        // Maps this CSV type string to text/csv before the media type is built.
        if (contentType == "text/comma-separated-values") {
            contentType = "text/csv"
        }
        // A null type produces a body without a media type; toMediaTypeOrNull also gives null for
        // a malformed string.
        val mediaType: MediaType? = if (contentType != null) {
            contentType.toMediaTypeOrNull()
        } else {
            null
        }
        val requestBody: RequestBody = file.asRequestBody(mediaType)
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", fileName, requestBody)
        // Empty strings replace a missing channel id or size.
        presenter?.uploadAttachment(channelInfo?.id ?: "", body, fileSize ?: "")
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(context)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the window resizes rather than being covered when the keyboard
        // opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The view is null before onCreateView and after onDestroyView; returning here keeps
        // requireView from throwing.
        if (view == null) return
        // Focus is needed for key events to reach the listener, which is attached again on each
        // resume.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener(BackKeyListener(this))
    }

    /**
     * Loads the argument fields first and then sets the Compose content, so the screen receives
     * the loaded values.
     */
    override fun showKeyboard() {
        arguments?.apply {
            channelInfo =
                getSerializableExtra(
                    bundle = this,
                    key = "CHANNEL_INFO",
                    GetChatRoomsOfUserPojo::class.java
                )
            userInfo =
                getSerializableExtra(
                    bundle = this,
                    key = "USER_INFO",
                    GetUserChatDetailsPojo::class.java
                )

            friendList =
                getSerializableExtra(
                    bundle = this,
                    key = "FRIEND_LIST",
                    BuddyList::class.java
                )

            ignoreList =
                getSerializableExtra(
                    bundle = this,
                    key = "IGNORE_LIST",
                    BuddyList::class.java
                )
            if (isJoinedUnread) {
                // Defaults to true when IS_JOINED is absent.
                isJoined = getBoolean("IS_JOINED", true)
                isJoinedUnread = false
            }

            // The arguments are never cleared, so this toast shows again on every call while
            // IS_CREATED is true.
            if (getBoolean("IS_CREATED") == true) {
                Toast.makeText(
                    context,
                    context.getStringX(R.string.channel_created_successfully),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
        // submitForm runs inside composition, so it is called again each time this content
        // recomposes. isJoined is a plain field, read at composition time.
        binding?.cvChatroom?.setContent {
            val formValues = conversationScreen(
                isJoined = isJoined == true,
                viewModel = viewModel,
                channelInfo = channelInfo,
                userInfo = userInfo,
                friendList = friendList?.buddyList,
                ignoreList = ignoreList?.buddyList,
                view = this@ConversationFragment
            )
            presenter?.submitForm(formValues)
        }
    }

    /**
     * Navigates to the owner-promotion screen with the channel id, user and channel records.
     */
    override fun hideLoader() {
        val bundle = Bundle().apply {
            putSerializable("CHANNEL_ID", channelInfo?.id)
            putSerializable("USER_INFO", userInfo)
            putSerializable("CHANNEL_INFO", channelInfo)
        }
        findNavController().navigate(
            R.id.action_conversationFragment_to_promoteOwnerFragment, bundle
        )
    }

    /**
     * Shows the upload-failure toast.
     */
    override fun showEmptyChat() {
        Toast.makeText(
            context,
            context.getStringX(R.string.failed_to_upload_file),
            Toast.LENGTH_SHORT
        )
            .show()
    }

    override fun onNetworkError() {
        // Uses contentLayout as the anchor for the network error.
        UserInterfaceUtil.showNetworkError(context, binding?.contentLayout)

    }

    override fun showAlert(title: String?, message: String?) {
        UserInterfaceUtil.showAlertDialog(context, title, message)
    }

    /**
     * Edits the cached channelInfo in place, so later bundles carry the new values; nothing
     * changes when it is null. isPrivate null or false both give "public".
     */
    override fun showChannelDetails(channelDetails: ChannelDetails) {
        channelInfo?.displayChannelName = channelDetails.channelName
        channelInfo?.channelDescription = channelDetails.channelDescription
        channelInfo?.channelAccess = if (channelDetails.isPrivate == true) "private" else "public"
    }

    /**
     * Shows the added-to-ignore-list toast with the name filled in, then returns to cFragment.
     */
    override fun showImage(addUserName: String?) {
        UserInterfaceUtil.showToast(
            context,
            context.getStringX(
                R.string.addedToIgnoreList
            ).fillPlaceholders(listOf(addUserName)),
            true,
        )
        // Passing false keeps cFragment itself on the stack and pops only the destinations above
        // it.
        findNavController().popBackStack(R.id.cFragment, false)
    }

    /**
     * Drives the send button through view-model state, which the Compose screen reads.
     */
    override fun setSendEnabled(isEnabled: Boolean) {
        viewModel.isSendEnabled.value = isEnabled
    }

    override fun showProgress() {
        findNavController().popBackStack(R.id.cFragment, false)
    }

    override fun showChannelName(channelName: String?) {
        UserInterfaceUtil.showToast(
            context,
            context.getStringX(R.string.removedFromBuddyList)
                .fillPlaceholders(listOf(channelName)),
            true,
        )
    }

    override fun showTitle(removeUserName: String?) {
        UserInterfaceUtil.showToast(
            context,
            context.getStringX(R.string.removedFromIgnoreList)
                .fillPlaceholders(listOf(removeUserName)),
            true,
        )
    }

    /**
     * Stores the given role on the cached channel record, which later bundles forward.
     */
    override fun showError(role: String) {
        channelInfo?.role = role
    }

    /**
     * Routes the two-argument error overload to an alert dialog.
     */
    override fun showError(title: String, message: String) {
        showAlert(title, message)
    }

    override fun showSnackbar() {
        // The system document picker offers any openable file; the launcher registered in onCreate
        // handles the result.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
        }
        filePickerLauncher?.launch(intent)
    }

    /**
     * Wraps the URL as a one-element array [{"url": url}]; org.json drops a key set to null, so a
     * null URL sends [{}]. The message goes through ConversationViewModel.sendMessage called on
     * the class, not the fragment's viewModel instance.
     */
    override fun openChat(url: String?, message: String) {
        val urlList = JSONArray()
        val data = JSONObject()
        data.put("url", url)
        urlList.put(data)
        ConversationViewModel.sendMessage(
            message,
            channelInfo,
            userInfo,
            urlList,
        )
    }

    /**
     * Opens channel details with the current channel record.
     */
    override fun scrollToTop() {
        val bundle = Bundle().apply {
            putSerializable("CHANNEL_INFO", channelInfo)
        }
        findNavController().navigate(
            R.id.action_conversationFragment_to_channelDetailsFragment, bundle
        )
    }

    override fun clearInput() {
        val bundle = Bundle().apply {
            // toString on a missing argument yields the text "null", so a bundle without DM_ID
            // forwards "null" rather than nothing.
            putString("DM_ID", getArguments()?.getString("DM_ID").toString())
            putString(
                "CHANNEL_ID",
                getArguments()?.getString("CHANNEL_ID").toString()
            )
            putSerializable("CHANNEL_INFO", channelInfo)
            putSerializable("FRIEND_LIST", friendList)
            putSerializable("IGNORE_LIST", ignoreList)
            putSerializable("USER_INFO", userInfo)
        }
        findNavController().navigate(
            R.id.action_conversationFragment_to_channelMemberFragment, bundle
        )
    }

    /**
     * Opens the create-channel screen with SHOW_CHANNEL_INFO true, so it shows the channel's
     * existing info.
     */
    override fun closeScreen() {
        val bundle = Bundle().apply {
            putSerializable("CHANNEL_INFO", channelInfo)
            putSerializable("USER_INFO", userInfo)
            putBoolean("SHOW_CHANNEL_INFO", true)
        }
        // Navigation runs in a coroutine tied to the fragment's lifecycle and is cancelled if the
        // fragment is destroyed first.
        lifecycleScope.launch {
            findNavController().navigate(
                R.id.action_conversationFragment_to_createChannelFragment,
                bundle
            )
        }
    }

    /**
     * Shows the added-to-buddy-list toast with the name filled in.
     */
    override fun showUserList(addUserName: String?) {
        UserInterfaceUtil.showToast(
            context,
            context.getStringX(
                R.string.addedToBuddyList
            ).fillPlaceholders(listOf(addUserName)),
            true,
        )
    }

    override fun refreshMessages() {
    }

    /**
     * The pop waits until the fragment is resumed; repeatOnLifecycle would run it again on each
     * later resume while lifecycleScope is active.
     */
    override fun scrollToBottom() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                findNavController().popBackStack(R.id.cFragment, false)
            }
        }
    }

    /**
     * Returns the navigation arguments, not any saved instance state.
     */
    override fun getSavedState(): Bundle? {
        return arguments
    }

    // The bubble's open action: a message's link or file address opens through the uri handler, and
    // an open message menu closes.
    fun messageLongPress(
        nickNameState: androidx.compose.runtime.MutableState<String>,
        showReplyBox: androidx.compose.runtime.MutableState<Boolean>,
        context: android.content.Context,
        showDeleteDialog: androidx.compose.runtime.MutableState<Boolean>,
        fragment: ConversationFragment,
        isMenuOpen: androidx.compose.runtime.MutableState<String>,
        uriHandler: androidx.compose.ui.platform.UriHandler,
    ): (String, Boolean) -> Unit = { url, _ ->
        isMenuOpen.value = ""
        uriHandler.openUri(url)
    }
}
