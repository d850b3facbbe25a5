/*
 * Shows a chat widget in a WebView and acts as the APTutorContract.View side of an
 * APTutorPresenter, which onCreateView creates and starts with onResume. The other contract
 * methods fill the WebView, switch between content and the offline layout, show errors and wire
 * toolbar clicks. initializeWebView builds the page URL from user fields and keeps it in
 * currentUrl, so the open-in-browser button can reload it. File picks asked for by the page go out
 * as a chooser intent and come back through the saved filePathCallback. A shared chat signal gets
 * false on create and true on destroy.
 */
package com.ixrodor.features.dashboard.apTutor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.databinding.FragmentApTutorBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.ivy.utils.isContextValid
import com.ixrodor.ivy.utils.isNotEmptyIntent
import com.ixrodor.nepal.R
import com.ixrodor.utils.NavigationUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isStringEmpty
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.signal.Signal

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class APTutorFragment : Fragment(), APTutorContract.View {
    /**
     * Set in onCreateView; the methods using !! must only run after that.
     */
    private var binding: FragmentApTutorBinding? = null
    private var presenter: APTutorContract.Presenter? = null
    /**
     * Read from the FROM_LOGIN argument; it decides how finishScreen leaves and is what
     * isSearchActive returns.
     */
    private var fromLogin: Boolean = false
    /**
     * Holds the WebView's pending file request between onShowFileChooser and the launcher result,
     * and is cleared after each answer.
     */
    private var filePathCallback: ValueCallback<Array<Uri?>?>? = null
    /**
     * Empty until initializeWebView builds a URL.
     */
    private var currentUrl = ""
    /**
     * Runs on the main dispatcher, so network-change callbacks reach the views on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter?.loadTutors()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Puts back ADJUST_PAN, undoing the ADJUST_RESIZE set in onCreateView, so the window stops
        // resizing for the keyboard once this view is gone.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun initializeWebView(
        email: String?,
        firstName: String?,
        role: String?,
        school: String?
    ) {
        binding!!.wvApTutor.settings.javaScriptEnabled = true
        // A null or empty school falls back to a fixed label.
        val schoolValue = if (school.isNullOrEmpty()) "B2C School" else school
        // With no email, only the key and colour go into the query; otherwise user fields are
        // passed through Uri.encode, so "St. Mary & Co" becomes "St.%20Mary%20%26%20Co" and cannot
        // split the query.
        currentUrl = when {
            isStringEmpty(email) -> {
                "https://chat.tutor.example/?tawkToHash=${
                    getStringForLocale(
                        context,
                        R.string.tawkDevelopmentKey
                    )
                }&color=white#max-widget"
            }

            else -> {
                "https://chat.tutor.example/?tawkToHash=${
                    getStringForLocale(
                        context,
                        R.string.tawkDevelopmentKey
                    )
                }&email=${Uri.encode(email)}&name=${Uri.encode(firstName)}&color=white&role=${Uri.encode(role)}&school=${Uri.encode(schoolValue)}#max-widget"
            }
        }

        binding!!.wvApTutor.loadUrl(currentUrl)
        // After each page load finishes, the presenter is told through onTutorSelected.
        binding!!.wvApTutor.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                presenter?.onTutorSelected()
            }
        }

        binding!!.wvApTutor.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                callback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // The cast keeps the callback under the field's nullable-element type; the
                // launcher later answers it with a one-element array or null.
                filePathCallback = callback as ValueCallback<Array<Uri?>?>?
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                // Any file type can be picked; fileChooserParams are not used.
                intent.type = "*/*"
                val chooser = Intent.createChooser(
                    intent,
                    getStringForLocale(context, R.string.selectFile)
                )
                fileChooserLauncher.launch(chooser)
                // Returning true tells the WebView this code will answer the callback itself.
                return true
            }
        }
    }


    /**
     * Registered while the fragment is constructed, since registerForActivityResult has to be
     * called before the fragment is created.
     */
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data.isNotEmptyIntent()) {
                    // An OK result with a non-empty intent delivers the picked file; any other
                    // result delivers null. A missing data Uri becomes an empty parsed Uri, so the
                    // array always has one element.
                    filePathCallback?.onReceiveValue(arrayOf(data?.data ?: Uri.parse("")))
                    filePathCallback = null
                }
            }
            // After a delivered file the field is already null, so this does nothing; on cancel or
            // an empty intent it answers the page's request with null.
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }

    /** The presenter's name for the network-change subscription: it reloads the page on each change. */
    override fun setOnTopicSelected(onTopicSelected: (String) -> Unit) =
        subscribeToNetworkChange { onTopicSelected(it.toString()) }

    override fun setPresenter(presenter: APTutorContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Skipped while a secondary dialog is showing, so error dialogs do not stack.
     */
    override fun showError(title: String?, message: String?) {
        if (!UserInterfaceUtil.isSecondaryDialogShowing()) {
            UserInterfaceUtil.showErrorDialog(context, title, message)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        ViewUtil.toggleView(binding?.progressApTutor, isLoading)
    }


    /**
     * Keys "openDownloads" and "back" map to click signals on the no-internet downloads button and
     * the toolbar back button.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        return object : HashMap<String, Signal<Any>>() {
            init {
                put(
                    "openDownloads",
                    ViewUtil.createClickSignal(binding?.componentNoInternet?.viewDownloadsButton)
                )
                put("back", ViewUtil.createClickSignal(binding?.mstToolbar?.backButton))
            }
        }
    }

    /**
     * Emits true, pairing with the false emitted in onCreate, then lets the presenter clean up
     * before the fragment is torn down.
     */
    override fun onDestroy() {
        ChatConstants.chatSignal.emit(true)
        presenter?.onDestroy()
        super.onDestroy()
    }

    /**
     * Returns the stored "ROLE" preference, not typed text; initialize compares it with "Student"
     * and "Teacher".
     */
    override fun getSearchText(): String? {
        return PreferenceUtil.getString(context, "ROLE")
    }

    override fun showTitle(logoImg: String?) {
        // A logo that fails to load shows the default school drawable.
        loadUrlIntoView(
            context,
            logoImg.resolveNepalAssetUrl(),
            binding?.mstToolbar?.schoolLogo,
            false,
            errorPlaceHolder = R.drawable.ic_default_school
        )
    }

    override fun subscribeToNetworkChange(onNetworkChange: (isOnline: Boolean) -> Unit) {
        // Subscribes only while the view's context is valid; each change is re-dispatched on
        // scope.
        if (isContextValid(view))
            com.ixrodor.ivy.utils.NetworkUtil.subscribeToNetworkChange(activity) { isOnline ->
                scope.launch {
                    onNetworkChange(isOnline)
                }
            }
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(context)
    }

    /**
     * True shows the offline chip and no-internet layout and hides the WebView, open-in-browser
     * button and downloads button; false flips the first four but leaves the downloads button as
     * it was.
     */
    override fun setRefreshing(isRefresh: Boolean) {
        ViewUtil.toggleView(binding?.mstToolbar?.offlineChipLayout, isRefresh)
        ViewUtil.toggleView(binding?.ivOpenInBrowser, !isRefresh)
        ViewUtil.toggleView(binding?.wvApTutor, !isRefresh)
        ViewUtil.toggleView(binding?.rlNoInternet, isRefresh)
        if (isRefresh) {
            binding?.componentNoInternet?.seemsNoInternetText?.text =
                (getStringForLocale(context, R.string.itSeemsNoInternetShort))
            ViewUtil.toggleView(
                binding?.componentNoInternet?.viewDownloadsButton,
                false
            )
        }
    }

    override fun initialize() {
        // For example, role "Student" gets the long message and keeps the downloads button, while
        // "Parent" or no stored role gets the short message and the button is hidden.
        val isStudentOrTeacher = getSearchText() == "Student" || getSearchText() == "Teacher"
        binding?.componentNoInternet?.noInternetText?.text =
            (getStringForLocale(context, R.string.noInternetConnection))
        binding?.componentNoInternet?.seemsNoInternetText?.text =
            (getStringForLocale(
                context,
                if (isStudentOrTeacher) R.string.itSeemsNoInternet else R.string.itSeemsNoInternetShort
            ))
        binding?.componentNoInternet?.viewDownloadsButton?.text =
            (getStringForLocale(context, R.string.viewDownloads))
        if (!isStudentOrTeacher) ViewUtil.toggleView(
            binding?.componentNoInternet?.viewDownloadsButton,
            false
        )
    }

    override fun refreshList() {
        NavigationUtil.openDownloads(this)
    }

    /**
     * The login path needs the host to be an APTutorActivity; otherwise the navigation back stack
     * is popped.
     */
    override fun finishScreen() {
        if (fromLogin) {
            (context as APTutorActivity).finish()
        } else {
            findNavController().popBackStack()
        }
    }

    override fun isSearchActive(): Boolean {
        return fromLogin
    }


    override fun showEmptyState() {
        // Hides the button after 500 ms on the main looper; if the binding is gone by then, the ?.
        // calls do nothing.
        Handler(Looper.getMainLooper()).postDelayed({
            ViewUtil.toggleView(binding?.ivOpenInBrowser, false)
        }, 500L)

    }

    override fun showContent() {
        ViewUtil.toggleView(binding?.wvApTutor, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChatConstants.chatSignal.emit(false)
        // Missing arguments count as false.
        fromLogin = arguments?.getBoolean("FROM_LOGIN", false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is set before the presenter is created and resumed, so calls back from the
        // presenter can reach the views.
        binding = FragmentApTutorBinding.inflate(inflater, container, false)
        presenter = APTutorPresenter(this)
        presenter!!.onResume()

        // Reloads the last built URL inside the WebView rather than in another app.
        binding?.ivOpenInBrowser?.setOnClickListener {
            binding?.wvApTutor?.loadUrl(currentUrl)
        }

        // ADJUST_RESIZE makes the window shrink above the keyboard while this screen is shown;
        // onDestroyView reverts it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // The toolbar drops its menu and logo and shows only the back button and the screen title.
        binding?.mstToolbar?.toolbar?.menu?.clear()
        binding?.mstToolbar?.titleText?.text =
            (getStringForLocale(context, R.string.apTutor))
        binding?.mstToolbar?.logoLayout?.visibility = View.GONE
        binding?.mstToolbar?.backButton?.visibility = View.VISIBLE
        binding?.mstToolbar?.titleText?.visibility = View.VISIBLE
        return binding!!.root
    }

}
