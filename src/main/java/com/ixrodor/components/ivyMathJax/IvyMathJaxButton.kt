/*
 * Implements a download button for a MathJax package. It checks for root access, downloads the
 * package and reflects progress through its icon and a circular progress bar. A click goes from
 * handleClick to a SuspiciousUtil check, then to startDownload and then to IvyMathJaxDownloader.
 * The downloader reports back through the shared static IvyMathJaxDownloader.callback, which is
 * set to this button's callback, so only the button that last set it receives updates. Once
 * extraction finishes, a video download may follow through IvyDownloadUtil. configure must run
 * after construction: it supplies downloadUrl, activity and fragmentManager, which the click and
 * callback paths read.
 */
package com.ixrodor.components.ivyMathJax

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.ixrodor.components.baseLayout.BaseActivity
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.ivy.helper.DownloadResult
import com.ixrodor.ivy.helper.IvyDownloadUtil
import com.ixrodor.ivy.utils.NetworkUtil
import com.ixrodor.ivy.utils.OfflineUtil
import com.ixrodor.nepal.R
import com.ixrodor.utils.DeviceUtil
import com.ixrodor.utils.IvyMathJaxDownloadHelper
import com.ixrodor.utils.IvyMathJaxDownloader
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.hasContent
import com.ixrodor.utils.isNotEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IvyMathJaxButton(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    companion object {

        /**
         * Checks in order: a rooted device gets an error dialog and nothing else. A button that
         * does not own the current download gets a "please wait" toast. Otherwise the action
         * depends on state, and DOWNLOADED and EXTRACTED clicks do nothing.
         */
        fun handleClick(it: IvyMathJaxButton) {

            if (DeviceUtil.isRooted(it.context)) {
                UserInterfaceUtil.showErrorDialog(
                    it.context,
                    it.context.getStringForLocale(R.string.rootDetectedCantDo, null),
                    it.context.getStringForLocale(R.string.rootDetected, null),
                    okayText = it.context.getStringForLocale(R.string.okayIUnderstand, null),
                    cancelText = null,
                    abruptlyDismissPrevious = false
                )
            } else {
                if (it.isCurrentDownload()) {
                    // Claims the shared downloader callback before acting, so progress from a
                    // download started here reaches this button and not another one.
                    IvyMathJaxDownloader.callback = it.callback
                    when (it.state) {
                        IvyMathJaxButtonState.INITIAL -> {
                            // SuspiciousUtil runs on the IO dispatcher, and its result is handed
                            // back to the main dispatcher, because startDownload shows dialogs and
                            // toasts.
                            val ioScope = CoroutineScope(Dispatchers.IO)
                            val mainScope = CoroutineScope(Dispatchers.Main)
                            ioScope.launch {
                                SuspiciousUtil.handleSuspiciousCase(
                                    it.downloadUrl ?: "",
                                    it.activity as BaseActivity,
                                    it.activity?.findViewById<CoordinatorLayout>(R.id.clMain)
                                ) { result ->
                                    mainScope.launch {
                                        // startDownload runs only for a non-empty result; an empty
                                        // one ends the click silently.
                                        if (isNotEmpty(result)) {
                                            it.startDownload()
                                        }
                                    }
                                }
                            }
                        }

                        IvyMathJaxButtonState.FAILED -> {
                            it.startDownload()
                        }

                        IvyMathJaxButtonState.DOWNLOADING,
                        IvyMathJaxButtonState.EXTRACTING -> {
                            // While a download or extraction is in progress, a click opens a
                            // dialog whose "stop" action retries if the state has meanwhile become
                            // FAILED, and otherwise cancels once.
                            it.dialog = IvyMathJaxDialog(hashMapOf<String, () -> Unit>("stop" to {

                                if (it.state == IvyMathJaxButtonState.FAILED) {
                                    IvyMathJaxDownloader.scheduleDownload(
                                        it.context,
                                        it.downloadUrl
                                    )
                                } else {
                                    // The cancelled flag prevents a second cancelDownload when
                                    // stop is pressed again after a cancel.
                                    if (!it.cancelled) {
                                        cancelDownload(it)
                                    }
                                }
                            }))

                            // Reads the lateinit fragmentManager, so configure must have run
                            // before this branch can be reached.
                            it.dialog!!.show(it.fragmentManager, "DIALOG")
                        }

                        else -> {
                        }
                    }
                } else {
                    UserInterfaceUtil.showToast(
                        it.context,
                        it.context.getStringForLocale(R.string.pleaseWaitForDownloadComplete, null),
                        true
                    )
                }
            }
        }

        /**
         * Marks the button cancelled and clears videoId. Inside run, cancelDownload(context)
         * resolves to the downloader's own method, because the companion version takes a button.
         * It then deletes the partly downloaded zip, closes any open dialog and resets the icon to
         * INITIAL.
         */
        fun cancelDownload(ivyMathJaxButton: IvyMathJaxButton) {
            ivyMathJaxButton.cancelled = true
            IvyMathJaxDownloader.run {
                val context = ivyMathJaxButton.context
                videoId = null
                cancelDownload(context)
                IvyMathJaxDownloader.getZipFile(context).delete()
                ivyMathJaxButton.dialog?.dismiss()
                ivyMathJaxButton.updateState(IvyMathJaxButtonState.INITIAL, false)
            }
        }

        /**
         * Stores the per-use inputs and then calls bindViews again, so the saved state is reloaded
         * against the new downloadUrl. A null title becomes "" because videoTitle is a lateinit
         * String.
         */
        fun configure(
            ivyMathJaxButton: IvyMathJaxButton,
            fragmentManager: FragmentManager,
            downloadUrl: String?,
            videoTitle: String?,
            activity: FragmentActivity,
            onNewStateReceived: ((IvyMathJaxButtonState) -> Unit)
        ) {
            ivyMathJaxButton.run {
                this.downloadUrl = downloadUrl
                this.videoTitle = videoTitle ?: ""
                this.activity = activity
                this.onNewStateReceived = onNewStateReceived
                this.fragmentManager = fragmentManager
                bindViews(onNewStateReceived)
                // Pointing the shared downloader callback at this button means the most recently
                // configured button receives updates.
                IvyMathJaxDownloader.callback = ivyMathJaxButton.callback
            }
        }
    }

    private var downloadUrl: String? = null
    private var activity: FragmentActivity? = null
    private lateinit var videoTitle: String

    private lateinit var downloadIcon: ImageView

    private lateinit var layout: RelativeLayout
    private lateinit var progressBar: CircularProgressIndicator
    /**
     * Mirrors the progress bar. Example: DOWNLOADED sets 50, FAILED and EXTRACTED set 0, and
     * DOWNLOADING or EXTRACTING copy the value reported with the state.
     */
    private var progress: Int = 0
    private var dialog: IvyMathJaxDialog? = null
    /**
     * Set by cancelDownload, and cleared when an INITIAL state arrives or when an unverified user
     * starts a download.
     */
    private var cancelled = false
    private lateinit var fragmentManager: FragmentManager

    private lateinit var onNewStateReceived: ((IvyMathJaxButtonState) -> Unit)

    /**
     * Receives (state, progress) pairs from the downloader on any thread. It ignores them unless
     * downloadUrl is non-empty and this button owns the cached download. Otherwise it posts to the
     * main looper, updates the icon first and then updates the progress bar and any open dialog.
     */
    val callback: ((Pair<IvyMathJaxButtonState, Int>) -> Unit) = {

        if (isNotEmpty(downloadUrl) && isCurrentDownload()) {
            Handler(Looper.getMainLooper()).post {

                val state = it.first

                updateState(state, false)

                when (state) {

                    IvyMathJaxButtonState.INITIAL -> {
                        cancelled = false
                    }

                    IvyMathJaxButtonState.FAILED -> {
                        this.progress = 0
                        progressBar.progress = 0
                        dialog?.callback?.invoke(Pair(IvyMathJaxButtonState.FAILED, progress))
                    }

                    IvyMathJaxButtonState.DOWNLOADED -> {
                        this.progress = 50
                        progressBar.progress = 50
                        dialog?.callback?.invoke(Pair(IvyMathJaxButtonState.DOWNLOADED, progress))
                    }

                    IvyMathJaxButtonState.EXTRACTED -> {

                        this.progress = 0
                        progressBar.progress = 0
                        // The dialog receives 100 while the button's own progress resets to 0, so
                        // the bar is cleared after a finished extraction.
                        dialog?.callback?.invoke(Pair(IvyMathJaxButtonState.EXTRACTED, 100))

                        // The video download starts only once per URL: a URL already in the saved
                        // downloads skips it.
                        downloadUrl?.let { url ->

                            if (!IvyDownloadUtil.getSavedDownloads().containsKey(url)) {

                                val ioOperation = CoroutineScope(Dispatchers.IO)

                                ioOperation.launch {
                                    SuspiciousUtil.handleSuspiciousCase(
                                        downloadUrl ?: "",
                                        activity as BaseActivity,
                                        activity?.findViewById<CoordinatorLayout>(R.id.clMain)
                                    ) {
                                        // A non-empty SuspiciousUtil result is passed to
                                        // downloadVideo. An empty one still reports EXTRACTED to
                                        // the listener, and showError(null) shows an empty toast.
                                        if (hasContent(it)) {
                                            ioOperation.launch {
                                                IvyDownloadUtil.downloadVideo(
                                                    context,
                                                    url,
                                                    it!!,
                                                    videoTitle,
                                                    {
                                                        // Initiate results are recorded in the offline
                                                        // database under the URL, and errors are toasted.
                                                        // onNewStateReceived then gets EXTRACTED after every
                                                        // result, including errors.
                                                        when (it) {
                                                            is DownloadResult.Initiate -> {
                                                                OfflineUtil.saveIvyEventInDatabase(
                                                                    it.data,
                                                                    url
                                                                )
                                                            }

                                                            is DownloadResult.Error -> {
                                                                showError(it.error.message)
                                                            }

                                                            else -> {
                                                            }
                                                        }
                                                        onNewStateReceived(IvyMathJaxButtonState.EXTRACTED)
                                                    }
                                                )
                                            }
                                        } else {
                                            onNewStateReceived(IvyMathJaxButtonState.EXTRACTED)
                                            showError(null)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    IvyMathJaxButtonState.DOWNLOADING,
                    IvyMathJaxButtonState.EXTRACTING -> {
                        // Progress in these states comes from the pair's second value. Example:
                        // (DOWNLOADING, 30) sets both the field and the bar to 30 and forwards 30
                        // to the dialog.
                        this.progress = it.second
                        progressBar.progress = this.progress
                        dialog?.callback?.invoke(Pair(state, this.progress))
                    }
                }
            }
        }
    }

    private var state: IvyMathJaxButtonState = IvyMathJaxButtonState.INITIAL

    /**
     * Looks up the child views and then loads the saved download state asynchronously. The click
     * listener is attached only after that state arrives. updateStateCall affects only the icon
     * chosen for INITIAL.
     */
    private fun bindViews(
        function: (IvyMathJaxButtonState) -> Unit,
        updateStateCall: Boolean = false
    ) {
        downloadIcon = findViewById(R.id.ivDownloadButton)
        layout = findViewById(R.id.rlMathJaxButton)
        progressBar = findViewById(R.id.progressBar)

        IvyMathJaxDownloadHelper.loadDownloadState(context) {

            state = it

            // A saved state that belongs to another URL's download is shown as INITIAL, so this
            // button never displays someone else's progress.
            if (!isCurrentDownload()) {
                state = IvyMathJaxButtonState.INITIAL
            }

            // The listener is told the normalised state before the icon is updated, and EXTRACTED
            // is reported to it a second time below.
            function(state)

            layout.setOnClickListener {
                handleClick(this)
            }

            CoroutineScope(Dispatchers.Main).launch {
                when (state) {
                    IvyMathJaxButtonState.INITIAL -> {
                        updateState(IvyMathJaxButtonState.INITIAL, updateStateCall)
                    }

                    IvyMathJaxButtonState.FAILED -> {
                        updateState(IvyMathJaxButtonState.FAILED, false)
                    }

                    IvyMathJaxButtonState.EXTRACTED -> {
                        updateState(IvyMathJaxButtonState.EXTRACTED, false)
                        function(IvyMathJaxButtonState.EXTRACTED)
                    }

                    else -> {
                        // DOWNLOADED, DOWNLOADING and EXTRACTING are all displayed as DOWNLOADING:
                        // the progress bar is shown and the pause icon is used.
                        updateState(IvyMathJaxButtonState.DOWNLOADING, false)
                    }
                }
            }
        }
    }

    /**
     * Records the state, shows the progress bar only while DOWNLOADING or EXTRACTING, and picks
     * the icon. The state is stored even when the icon is not applied.
     */
    private fun updateState(state: IvyMathJaxButtonState, dropDownUpdate: Boolean) {

        this.state = state

        ViewUtil.setViewVisible(
            progressBar,
            state == IvyMathJaxButtonState.DOWNLOADING || state == IvyMathJaxButtonState.EXTRACTING
        )
        downloadIcon.let {

            val icon =
                when (state) {
                    IvyMathJaxButtonState.INITIAL -> {
                        // With dropDownUpdate true, INITIAL shows the retry icon; otherwise it
                        // shows the download icon.
                        if (!dropDownUpdate) {
                            R.drawable.ic_download
                        } else {
                            R.drawable.ic_retry
                        }
                    }

                    IvyMathJaxButtonState.FAILED -> R.drawable.ic_retry
                    IvyMathJaxButtonState.EXTRACTED -> {
                        // EXTRACTED shows the trash icon once the video is in the saved downloads,
                        // and the pause icon while that follow-up download is not saved yet.
                        if (downloadUrl?.let { IvyDownloadUtil.getSavedDownloads().containsKey(it) } == true) {
                            R.drawable.ic_trash
                        } else {
                            R.drawable.ic_download_pause
                        }
                    }

                    else -> R.drawable.ic_download_pause
                }

            // A null activity makes both comparisons false. Before configure, and after the
            // activity is finishing or destroyed, the icon is therefore left unchanged.
            if (activity?.isDestroyed == false && activity?.isFinishing == false) {
                Handler(Looper.getMainLooper()).post {
                    it.setImageResource(icon)
                }
            }
        }
    }

    /**
     * True when no URL is cached or the cached URL equals this button's URL. Example: with cached
     * "a", a button for "a" passes and a button for "b" fails.
     */
    private fun isCurrentDownload() =
        downloadUrl == IvyMathJaxDownloader.getCachedUrl(context) || IvyMathJaxDownloader.getCachedUrl(
            context
        ) == null

    fun getCurrentState(): IvyMathJaxButtonState = state

    /**
     * States come from the downloader callback and from the saved state. bindViews shows
     * DOWNLOADED as DOWNLOADING.
     */
    enum class IvyMathJaxButtonState {
        INITIAL,
        FAILED,
        DOWNLOADED,
        EXTRACTED,
        DOWNLOADING,
        EXTRACTING
    }

    /**
     * Stays false until the network subscription first reports, so startDownload shows the
     * no-connection toast until then.
     */
    private var networkAvailable = false

    init {

        inflate(context, R.layout.component_ivy_mathjax_button, this)

        bindViews({})

        // Losing the network cancels a running download that is not already cancelled and whose
        // progress is below 100.
        NetworkUtil.subscribeToNetworkChange(context) {

            networkAvailable = it
            if (!it) {
                if (!cancelled && progress < 100) {
                    cancelDownload(this)
                }
            }
        }
    }

    /**
     * Needs the network to be reported as available. An unverified user must confirm a dialog
     * before the download is scheduled. For a verified user, an open dialog is sent EXTRACTED with
     * 100 instead, and nothing is scheduled here.
     */
    private fun startDownload() {

        if (networkAvailable) {
            if (!UserUtil.isVerified) {
                cancelled = false
                UserInterfaceUtil.showConfirmDialogDefaults(
                    context,
                    context.getStringForLocale(R.string.mathJaxDialogTitle, null),
                    SpannableString.valueOf(
                        context.getStringForLocale(R.string.mathJaxDialogDescriptionShort, null)
                    ),
                    false,
                    context.getStringForLocale(R.string.download, null),
                    context.getStringForLocale(R.string.cancel, null),
                    context.resolveColor(R.color.primary)
                ).subscribe {
                    if (it) {
                        IvyMathJaxDownloader.scheduleDownload(context, downloadUrl)
                    }
                }
            } else
                dialog?.callback?.invoke(Pair(IvyMathJaxButtonState.EXTRACTED, 100))
        } else {
            UserInterfaceUtil.showToast(
                context,
                context.getStringForLocale(R.string.noInternetConnection, null),
                false
            )
        }
    }

    // Reports a failed video download on the main thread
    private fun showError(message: String?) {
        Handler(Looper.getMainLooper()).post {
            // A null message becomes "", which produces an empty toast.
            UserInterfaceUtil.showToast(context, message ?: "", false)
        }
    }
}
