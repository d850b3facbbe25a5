/*
 * Runs an ebook screen for both student and teacher activities. onCreateView inflates the binding,
 * reads the stored role and builds an EBookPresenter, which then calls back through the
 * EBookContract.View methods here. createComposeView fills the compose view with ebookCompose and
 * wires its callbacks to toasts, a full-screen dialog, file downloads and navigation to the
 * assignment and remarks screens. onPause and onResume record the connectivity state so the
 * presenter reloads content when it changed during a pause. getRefreshSignal creates an
 * EbookReaderFragment once, and onDestroy clears the shared search list and releases the web view,
 * binding and presenter.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ixrodor.components.EbookWebViewComponent
import com.ixrodor.databinding.FragmentEbookBinding
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.dashboard.home.FullScreenDialog
import com.ixrodor.features.dashboard.home.ebookReader.EbookReaderFragment
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.EbookSearchUtil
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookAssignmentPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncDataPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.visualize.EbookChapterPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.AssignmentSummary
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.StudentSubmission
import com.ixrodor.nepal.R
import com.ixrodor.utils.ApolloSocketUtil
import com.ixrodor.utils.ApolloSocketUtil.Companion.SocketMessageService
import com.ixrodor.utils.DeviceUtil
import com.ixrodor.utils.DownloadUtil
import com.ixrodor.utils.NavigationUtil
import com.ixrodor.utils.getSignedUrl
import com.ixrodor.utils.navigate
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.formatUrl
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.signal.Signal
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EBookFragment : Fragment(), EBookContract.View {
    private var binding: FragmentEbookBinding? = null

    /**
     * Set by the ebookCompose callback and destroyed in onDestroy.
     */
    private var webView: EbookWebViewComponent? = null

    /**
     * Overwritten in onCreateView from the stored role; chooses which activity updateBottomMargin
     * casts to.
     */
    private var isStudent: Boolean = true

    private var presenter: EBookContract.Presenter? = null

    /**
     * Posted true by onRetry and showErrorDialog.
     */
    private val loadingSignal = Signal<Boolean>()

    /**
     * A no-op until createComposeView replaces it with the setter returned by ebookCompose.
     */
    var setFullScreen: (Boolean) -> Unit = {}

    /**
     * Becomes true on the first onPause, so the first onResume neither calls launchViewer nor
     * reloads.
     */
    private var hasResumed = false

    /**
     * Connectivity captured at pause time and compared again in onResume.
     */
    private var wasNetworkConnected = false

    private var readerFragment: EbookReaderFragment? = null

    /**
     * Lets getRefreshSignal build the reader only on its first call.
     */
    private var readerCreated = false

    override fun showLoading() {
        // Sends an EBOOK socket message with a null payload; getRefreshSignal posts this call when
        // the device is connected.
        ApolloSocketUtil.sendMessage(context, SocketMessageService.EBOOK, null)
    }

    fun updateBottomMargin(fullScreen: Boolean) {
        // The cast depends on the role read in onCreateView; a host activity of the other type
        // throws ClassCastException.
        if (isStudent)
            (activity as DashboardActivity).updateBottomMargin(fullScreen)
        else
            (activity as TeacherDashboardActivity).adjustBottomMargin(fullScreen)
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(context)
    }

    override fun onRetry() {
        // The snackbar is anchored to clMain in the host activity, and the anchor is null when the
        // fragment has no activity.
        loadingSignal.post(true)
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            activity?.findViewById<CoordinatorLayout>(R.id.clMain),
        )
    }

    override fun createComposeView(
        ebookDetailPojo: EbookDetailPojo?,
        cacheDisposable: CompositeDisposable?,
        allChapters: List<EbookChapterPojo>?,
        ebookSyncDataPojo: EbookSyncDataPojo?,
        ebookAssignmentPojo: EbookAssignmentPojo?,
        shouldLaunchViewer: Boolean,
    ) {
        // Nothing is composed while the fragment has no context.
        context?.let {
            binding?.cvEbook?.setContent {
                // The callbacks are positional and must stay in ebookCompose's parameter order.
                // setFullScreen is reassigned each time this content lambda runs.
                setFullScreen = ebookCompose(
                    ebookSyncDataPojo?.lastPageAccessed,
                    activity,
                    if (UserUtil.isStudent) activity as DashboardActivity else null,
                    if (UserUtil.isTeacher) activity as TeacherDashboardActivity else null,
                    it,
                    ebookDetailPojo,
                    ebookAssignmentPojo,
                    cacheDisposable,
                    { message ->
                        if (message.isNotNullOrEmpty()) {
                            // The toast goes through the main dispatcher because the callback may
                            // arrive on another thread.
                            CoroutineScope(Dispatchers.Main).launch {
                                UserInterfaceUtil.showToast(context, message.toString(), true)
                            }
                        }
                        // Runs for every message, including null or empty ones, so the back stack
                        // is popped either way.
                        hideLoading()
                    },
                    { url ->
                        FullScreenDialog(url).show(parentFragmentManager, "DIALOG")
                    },
                    { component ->
                        webView = component
                    },
                    { links ->
                        links?.url?.let { url ->
                            val signedCookie = ebookAssignmentPojo?.signedCookie
                            // The URL is signed with the "value" entries of the assignment's three
                            // signed-cookie maps. Each entry is null when the assignment or its
                            // cookie is absent.
                            DownloadUtil.downloadFile(
                                activity,
                                DownloadUtil.getSignedUrl(
                                    formatUrl(url),
                                    signedCookie?.signedKeyPairId?.get("value"),
                                    signedCookie?.signedCookieSignature?.get("value"),
                                    signedCookie?.signedCookiePolicy?.get("value"),
                                ),
                                links.name.toString(),
                                true,
                            )
                        }
                    },
                    { assignmentId ->
                        val bundle = Bundle()
                        // The EBOOK flag is always true here; the id comes from the compose
                        // callback.
                        bundle.putString("ASSIGNMENT_ID", assignmentId)
                        bundle.putBoolean("EBOOK", true)
                        NavigationUtil.navigate(
                            findNavController(),
                            R.id.action_global_submitAssignment,
                            bundle,
                        )
                    },
                    { pageData ->
                        val bundle = Bundle()
                        // pageData is a triple of book, page and assignment id. A null triple
                        // stores null for all three.
                        bundle.putSerializable("Ebook Assignment", ebookAssignmentPojo)
                        bundle.putString("BOOK", pageData?.first)
                        bundle.putString("PAGE", pageData?.second)
                        bundle.putString("ASSIGNMENT_ID", pageData?.third)
                        findNavController().navigate(
                            R.id.action_ebook_to_pageRemarksFragment,
                            bundle,
                            null,
                            null,
                        )
                    },
                    {
                        // Forwards STUDENT_SUBMISSION and ASSIGNMENT_SUMMARY unchanged from this
                        // fragment's own arguments.
                        val bundle = Bundle()
                        bundle.putSerializable(
                            "STUDENT_SUBMISSION",
                            arguments?.getSerializableCompat(
                                "STUDENT_SUBMISSION",
                                StudentSubmission::class.java,
                            ),
                        )
                        bundle.putSerializable(
                            "ASSIGNMENT_SUMMARY",
                            arguments?.getSerializableCompat(
                                "ASSIGNMENT_SUMMARY",
                                AssignmentSummary::class.java,
                            ),
                        )
                        findNavController().navigate(
                            R.id.action_ebook_to_teacherRemarksFragment,
                            bundle,
                            null,
                            null,
                        )
                    },
                    allChapters,
                    shouldLaunchViewer,
                )
            }
        }
    }

    override fun setPresenter(presenter: EBookContract.Presenter) {
        this.presenter = presenter
    }

    override fun getBookTitle(): String {
        // Returns the device's Android ID from DeviceUtil.
        return DeviceUtil.getAndroidId(context)
    }

    override fun subscribeToNetworkChange(listener: (Boolean) -> Unit) {
        // Uses the NetworkUtil from the ivy package, not the imported one. The listener is always
        // invoked on the main dispatcher.
        com.ixrodor.ivy.utils.NetworkUtil.observeNetworkChange(context) { connected: Boolean ->
            CoroutineScope(Dispatchers.Main).launch {
                listener(connected)
            }
        }
    }

    override fun showErrorDialog(message: String?, title: String?) {
        loadingSignal.post(true)
        // When a secondary dialog is already open, no dialog is shown, but loadingSignal has still
        // been posted.
        if (!UserInterfaceUtil.isSecondaryDialogShowing()) {
            CoroutineScope(Dispatchers.Main).launch {
                UserInterfaceUtil.showErrorDialog(context, message, title)
            }
        }
    }

    override fun hideLoading() {
        // findNavController throws when the fragment is not in a navigation host; that and any pop
        // failure are swallowed.
        try {
            findNavController().popBackStack()
        } catch (ignored: Exception) {
        }
    }

    override fun getBundleArgs(): Bundle? {
        return arguments
    }

    override fun getEbookId(): String? {
        // Returns the stored "ROLE" preference string.
        return PreferenceUtil.getString(context, "ROLE")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentEbookBinding.inflate(inflater, container, false)
        isStudent =
            PreferenceUtil.getString(context, "ROLE") == "Student"
        // Creating the presenter here replaces any presenter passed earlier to setPresenter. Its
        // onResume runs before the view is returned.
        presenter = EBookPresenter(this)
        presenter?.onResume()
        return binding?.root
    }

    override fun onDestroy() {
        // EbookSearchUtil.searchList is shared, and it is empty after this screen is destroyed.
        EbookSearchUtil.searchList.clear()
        webView?.destroy()
        // Passes true, the opposite of the false passed in every onResume.
        updateBottomMargin(true)
        // The binding is released in onDestroy rather than onDestroyView, so it outlives the view.
        binding = null
        presenter?.onDestroy()
        super.onDestroy()
    }

    override fun launchViewer() {
        // Does nothing when no reader exists, including after a second getRefreshSignal call has
        // dropped it.
        readerFragment?.closeGracefully()
    }

    override fun onPause() {
        // Set before reading connectivity, so the next onResume runs both resume branches.
        hasResumed = true
        wasNetworkConnected = isConnected()
        super.onPause()
    }

    override fun onResume() {
        updateBottomMargin(false)
        // For example, paused while online gives wasNetworkConnected true; resuming offline
        // compares true against false with hasResumed true, so loadContent runs. Resuming online
        // again skips the reload.
        if (hasResumed)
            launchViewer()

        // Reload the content when the connection changed while the fragment was paused
        if (wasNetworkConnected != isConnected() && hasResumed) {
            presenter?.loadContent()
        }
        super.onResume()
    }

    override fun getRefreshSignal() = when {
        // On the first call, the reader is built and its readySignal is returned. On every later
        // call, readerFragment is set to null and the branch yields null, so the elvis returns a
        // fresh, unconnected Signal.
        !readerCreated -> {
            readerCreated = true

            readerFragment = EbookReaderFragment()

            if (isConnected())
                // Posting defers showLoading until the current main-thread message finishes, after
                // the signal has been returned.
                Handler(Looper.getMainLooper()).post { showLoading() }
            readerFragment?.readySignal
        }

        else -> {
            readerFragment = null
            null
        }
    } ?: Signal()


    override fun showMessage(url: String) {
        FullScreenDialog(url).show(parentFragmentManager, "DIALOG")
    }

    override fun getBookmarksMap(): HashMap<String, Any> {
        // Copies the reader's onClickListeners map into a new HashMap, giving an empty map when
        // there is no reader.
        return HashMap<String, Any>(readerFragment?.onClickListeners() ?: emptyMap())
    }

    override fun isEbookGuideHidden(): Boolean {
        // Reads KEY_EBOOK_GUIDE and returns false when it was never stored.
        return PreferenceUtil.getPreferences(context)
            .getBoolean("KEY_EBOOK_GUIDE", false)
    }
}
