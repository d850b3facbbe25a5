/*
 * Hosts the third step of test paper generation as the view for GenerateTestpaperStep3Presenter.
 * In onCreate it reads the test paper result, subject history, self-grading flag and type from its
 * arguments. Once the layout is bound, it creates and resumes the presenter. The contract methods
 * fill the title and description fields, toggle buttons and the progress bar, and load an embedded
 * preview in a WebView. Edited text goes back to the presenter through setRefreshing, and
 * showMessage navigates to the view screen, forwarding the arguments in a new bundle.
 */
package com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ixrodor.chatroom.utils.isPresent
import com.ixrodor.components.getLanguageCode
import com.ixrodor.databinding.FragmentGenerateTestpaperStep3Binding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.GenerateTestpaperResult
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.getFlavor
import com.ixrodor.utils.isNotNull
import com.ixrodor.utils.isNull
import com.ixrodor.utils.signal.Signal

class GenerateTestpaperStep3Fragment : Fragment(),
    GenerateTestpaperStep3Contract.View {
    /**
     * Set from the "TESTPAPER" argument. Its embedToken takes precedence over the title passed to
     * setTitle, and showMessage copies it with the new message.
     */
    private var testpaperResult: GenerateTestpaperResult? = null
    /**
     * Starts from the "TESTPAPER_HISTORY" argument and is replaced by showHistory. It is forwarded
     * unchanged to the next screen.
     */
    private var subjectHistory: SubjectHistory? = null
    /**
     * Comes from the "Self-grading Testpaper" argument and is false when that key is absent. It
     * selects the "mcq" preview path and the SHOW_ATTEMPT flag for students.
     */
    private var selfGradingTestpaper: Boolean = false
    private lateinit var presenter: GenerateTestpaperStep3Contract.Presenter
    /**
     * Empty until showSubjectHistory stores the history id. It is sent as the test paper id in
     * setRefreshing and exposed as sectionName.
     */
    private var testpaperHistoryId: String = ""
    /**
     * Null before onCreateView. Every view access goes through safe calls, so methods called
     * earlier leave the UI untouched.
     */
    var binding: FragmentGenerateTestpaperStep3Binding? = null
    private var testpaperType: String? = null
    override val sectionName: String
        get() = testpaperHistoryId

    /**
     * Built from the current binding, so it must be called after onCreateView. Each key names the
     * action its button triggers.
     */
    override fun setClickListeners(): HashMap<String, Signal<*>> {
        return object : HashMap<String, Signal<*>>() {
            init {
                put("back", ViewUtil.createClickSignal(binding?.ivBackButton))
                put("saveTitle", ViewUtil.createClickSignal(binding?.btnSaveTitle))
                put("draftTestpaper", ViewUtil.createClickSignal(binding?.btnCSaveAsDraft))
                put("saveTestpaper", ViewUtil.createClickSignal(binding?.btnFinishEditing))
            }
        }
    }

    fun getBundle(): Bundle? {
        return arguments
    }

    /**
     * Pops back to testpaperFragment while keeping that destination on the stack; hideLoading does
     * exactly the same.
     */
    override fun showLoading() {
        findNavController().popBackStack(R.id.testpaperFragment, false)
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(context)
    }

    override fun initialize() {
        binding?.etTestpaperTitle?.hint = getStringForLocale(context, R.string.testpaperTitle)
        binding?.etTestpaperDescription?.hint = getStringForLocale(context, R.string.enterDescription)
        binding?.btnSaveTitle?.text = getStringForLocale(context, R.string.saveTitle)
        binding?.btnCSaveAsDraft?.text = getStringForLocale(context, R.string.saveAsDraft)
        binding?.btnFinishEditing?.text = getStringForLocale(context, R.string.finishEditing)
    }

    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            layout = activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    /**
     * Only the progress bar's visibility follows the flag; the buttons are left as they are.
     */
    override fun setSubmitEnabled(visible: Boolean) {
        ViewUtil.toggleView(binding?.progressBarAction, visible)
    }

    /**
     * Shows the subject details
     */
    override fun showSubjectHistory(testpaperInfoPojo: SubjectHistory) {
        binding?.tvTitleBar?.text = getStringForLocale(context, R.string.generateTestpaper)
        binding?.tvNote?.text = getStringForLocale(context, R.string.finishEditingNote)
        binding?.etTestpaperTitle?.setText(testpaperInfoPojo.title)
        binding?.etTestpaperDescription?.setText(testpaperInfoPojo.description)
        // The id stored here is what setRefreshing later sends as the test paper id.
        testpaperHistoryId = testpaperInfoPojo.testPaperHistoryId.toString()
        // The save-title button stays hidden until the watchers added in showDialog see an edit.
        ViewUtil.toggleView(binding?.btnSaveTitle, false)
        ViewUtil.toggleView(binding?.llButtons, true)
    }

    override fun showMessage(message: String) {
        // The argument result keeps its other fields and takes the new message. When no result was
        // passed, one holding only the message is built instead.
        val result = testpaperResult?.copy(message = message)
        val data = if (result.isNull()) GenerateTestpaperResult(message = message) else result
        val bundle = Bundle().apply {
            putSerializable("TESTPAPER", data)
            putSerializable("TESTPAPER_HISTORY", subjectHistory)
            putBoolean("Self-grading Testpaper", selfGradingTestpaper)
            // SHOW_ATTEMPT is set only for a self-grading paper when the stored ROLE is exactly
            // "Student"; otherwise the key is absent. GIVE_ASSIGNMENT is set to true in every
            // case.
            if (selfGradingTestpaper && PreferenceUtil.getString(context, "ROLE") == "Student")
                putBoolean("SHOW_ATTEMPT", true)
            putBoolean("GIVE_ASSIGNMENT", true)
        }
        findNavController().navigate(
            R.id.action_generateTestpaperStep3Fragment_to_viewTestpaperFragment,
            bundle
        )
    }

    /**
     * Shows an error dialog with the given title and message
     */
    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(
            context,
            title,
            message
        )
    }

    override fun showHistory(subjectHistory: SubjectHistory) {
        this.subjectHistory = subjectHistory
    }

    override fun hideLoading() {
        findNavController().popBackStack(R.id.testpaperFragment, false)
    }

    override fun showDialog() {
        // An edit to either field reveals the save-title button. Each call to showDialog adds
        // another pair of watchers.
        binding?.etTestpaperTitle?.doAfterTextChanged {
            ViewUtil.toggleView(binding?.btnSaveTitle, true)
        }
        binding?.etTestpaperDescription?.doAfterTextChanged {
            ViewUtil.toggleView(binding?.btnSaveTitle, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys match the ones showMessage writes, so the same bundle layout passes between
        // screens. getBoolean yields false when the key is missing.
        arguments?.let {
            testpaperResult = it.getSerializableCompat(
                "TESTPAPER",
                GenerateTestpaperResult::class.java
            )

            subjectHistory = it.getSerializableCompat(
                "TESTPAPER_HISTORY",
                SubjectHistory::class.java
            )

            selfGradingTestpaper = it.getBoolean("Self-grading Testpaper")

            testpaperType = it.getString("TESTPAPER_TYPE")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_generate_testpaper_step3, container, false)

        // The binding is assigned before the presenter is created and resumed. This way, view
        // methods invoked during onResume reach real views instead of being skipped by the
        // null-safe calls.
        binding = FragmentGenerateTestpaperStep3Binding.bind(view)

        presenter = GenerateTestpaperStep3Presenter(this)
        presenter.onResume()
        return binding?.root
    }

    override fun setRefreshing(loading: Boolean) {
        // Reads the field text at call time; the loading flag is passed through unchanged to
        // generateTestpaper.
        val testpaperTitle = binding?.etTestpaperTitle?.text.toString()
        val testPaperId = testpaperHistoryId
        val testpaperDescription = binding?.etTestpaperDescription?.text.toString()
        presenter.generateTestpaper(
            testpaperTitle,
            testPaperId,
            testpaperDescription,
            loading
        )
    }

    override fun setTitle(title: String?) {
        // JavaScript is needed both for the preview page and for the listener injected in
        // onPageFinished.
        binding?.wvTestpaperPreview?.settings?.javaScriptEnabled = true
        // The title parameter is used as the embed token only when no result arrived in the
        // arguments.
        val token = if (testpaperResult.isNotNull()) testpaperResult?.embedToken else title

        // Exam paper wins over self-grading. A type of "ExamPaper" with selfGradingTestpaper true
        // still gives "exampaper", and a null type with self-grading gives "mcq". Anything else
        // gives "normal-testpaper".
        val testpaperType = when {
            this.testpaperType.isPresent() && this.testpaperType?.lowercase() == "exampaper" -> "exampaper"
            selfGradingTestpaper -> "mcq"
            else -> "normal-testpaper"
        }
        // ENV carries the build flavor and LANG the app language code, so the page matches the
        // app's environment and locale.
        val uri =
            "https://testpaper-embed.example/v2/$testpaperType?token=$token&ENV=${getFlavor()}&LANG=${
                context?.let { getLanguageCode(it) }
            }&isMobile=true"
        binding?.wvTestpaperPreview?.loadUrl(uri)
        binding?.wvTestpaperPreview?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // Forwards messages posted by the page to the "Android" JavaScript interface
                view.evaluateJavascript(
                    "(function() { " +
                            " window.addEventListener('message', function(event) {" +
                            " console.log(JSON.stringify(event.data)); " +
                            "   Android.postMessageReceived(JSON.stringify(event.data)); " +
                            "  });" +
                            "})()", null
                )
            }
        }
        // Registered under the name "Android", which is the object the injected script calls
        // postMessageReceived on.
        binding?.wvTestpaperPreview?.addJavascriptInterface(
            JavaScriptInterface(requireContext()),
            "Android"
        )
    }

    override fun setPresenter(presenter: GenerateTestpaperStep3Contract.Presenter) {
        this.presenter = presenter
    }

    override fun setVisible(isVisible: Boolean) {
        // Both action buttons always share one visibility.
        ViewUtil.toggleView(binding?.btnFinishEditing, isVisible)
        ViewUtil.toggleView(binding?.btnCSaveAsDraft, isVisible)
    }
}
