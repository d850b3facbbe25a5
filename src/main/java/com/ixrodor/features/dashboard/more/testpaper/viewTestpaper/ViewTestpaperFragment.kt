/*
 * Shows a testpaper inside a WebView and routes the user onward to an attempt, to assignment
 * creation or back to the testpaper list. The Fragment lifecycle runs onCreate before
 * onCreateView, so the navigation arguments are copied into fields first; then onCreateView builds
 * the binding and the presenter and starts the presenter, which drives the screen through the
 * contract methods. The URL that loadTestpaperView builds depends on those fields, and PDF or DOCX
 * fetches from the page are handed to a download routine on the main thread.
 */
package com.ixrodor.features.dashboard.more.testpaper.viewTestpaper

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ixrodor.chatroom.utils.isPresent
import com.ixrodor.components.getLanguageCode
import com.ixrodor.databinding.FragmentViewTestpaperBinding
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
import com.ixrodor.utils.isNullOrEmpty
import com.ixrodor.utils.signal.Signal

class ViewTestpaperFragment : Fragment(), ViewTestpaperContract.View {
    /**
     * Every use goes through safe calls, so the UI methods do nothing if they run before
     * onCreateView assigns this.
     */
    private var binding: FragmentViewTestpaperBinding? = null
    private var presenter: ViewTestpaperContract.Presenter? = null

    override fun setPresenter(presenter: ViewTestpaperContract.Presenter) {
        this.presenter = presenter
    }

    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    /**
     * Both views come from the binding, so the signals refer to real buttons only once
     * onCreateView has run.
     */
    override fun setClickListeners(): HashMap<String, Signal<*>> {
        return hashMapOf(
            "back" to ViewUtil.createClickSignal(binding?.ivBackButton),
            "giveAssignment" to ViewUtil.createClickSignal(binding?.btnGiveAssignment)
        )
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing boolean key reads as false and a missing string key as null; without any
        // arguments, every field keeps its default.
        arguments?.let {
            generateTestpaperResult =
                it.getSerializableCompat<GenerateTestpaperResult>("TESTPAPER")
            subjectHistory = it.getSerializableCompat<SubjectHistory>("TESTPAPER_HISTORY")
            isSelfGrading = it.getBoolean("Self-grading Testpaper")
            testpaperType = it.getString("TESTPAPER_TYPE")
            giveAssignment = it.getBoolean("GIVE_ASSIGNMENT")
            submissionId = it.getString("SUBMISSION_ID")
        }
    }

    override fun hideButtons() {
        ViewUtil.toggleView(binding?.llButtons, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentViewTestpaperBinding.inflate(inflater, container, false)
        // The binding is assigned on the line above, so any callbacks the presenter makes while
        // resuming find it set, and the fields read in onCreate are already filled.
        presenter = ViewTestpaperPresenter(this)
        presenter?.onResume()
        return binding?.root
    }

    private var generateTestpaperResult: GenerateTestpaperResult? = null
    private var subjectHistory: SubjectHistory? = null
    private var isSelfGrading = false
    private var testpaperType: String? = null
    private var giveAssignment = false
    private var submissionId: String? = null

    override fun setTexts() {
        binding?.btnGiveAssignment?.text =
            getStringForLocale(context, R.string.useToCreateAssignment)

        binding?.tvTitleBar?.text = getStringForLocale(context, R.string.viewTestpaper)
    }

    override fun setButtonText() {
        // With no submission id the screen is in attempt mode; otherwise it shows an existing
        // submission.
        if (submissionId.isNullOrEmpty()) {
            binding?.tvTitleBar?.text = getStringForLocale(context, R.string.attemptTestpaper)
        } else {
            binding?.tvTitleBar?.text =
                getStringForLocale(context, R.string.viewTestpaper)

        }
    }

    /**
     * Reuses the give-assignment button as the attempt button by making the row visible and
     * changing its label.
     */
    override fun showAttemptButton() {
        ViewUtil.toggleView(binding?.llButtons, true)
        binding?.btnGiveAssignment?.text =
            getStringForLocale(context, R.string.attemptTestpaper)
    }

    override fun loadTestpaperView(embedToken: String?) {
        // JavaScript is switched on before any URL is loaded.
        binding?.wvTestpaper?.settings?.javaScriptEnabled = true
        var viewToken = embedToken
        // When a GenerateTestpaperResult came in the arguments, its token wins over the parameter,
        // even if that token is null.
        if (generateTestpaperResult.isNotNull()) {
            viewToken = generateTestpaperResult?.embedToken
        }

        var embedUrlRoot = ""

        // For example, self-grading with type "ExamPaper" lowercases to "exampaper" and uses that
        // path, while type "quiz" falls back to "mcq". Any submission id selects the submission
        // path, whatever the type or grading flag.
        if (submissionId.isNullOrEmpty()) {
            var test = if (isSelfGrading) "mcq" else "normal-testpaper"
            if (testpaperType.isPresent()) {
                test = when (testpaperType?.lowercase()) {
                    "exampaper" -> "exampaper"
                    else -> if (isSelfGrading) "mcq" else "normal-testpaper"
                }
            }
            embedUrlRoot += test
            embedUrlRoot += "?token=${viewToken}&ENV=${getFlavor()}&LANG=${context?.getLanguageCode()}&isMobile=true"
        } else {
            embedUrlRoot += "submission?token=${viewToken}&ENV=${getFlavor()}&LANG=${context?.getLanguageCode()}&isMobile=true"
        }

        binding?.wvTestpaper?.loadUrl("https://testpaper-embed.example/v2/$embedUrlRoot")

        binding?.wvTestpaper?.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // Only GET requests whose URL ends in .pdf or .docx are caught; WebView calls this
                // method off the main thread, so the download is posted to the main looper.
                if (
                    (request?.url.toString().endsWith(".pdf") || request?.url.toString()
                        .endsWith(".docx"))
                    && request?.method == "GET"
                ) {
                    Handler(Looper.getMainLooper()).post {
                        downloadTestpaperFile(this@ViewTestpaperFragment, request)
                    }
                }
                // Returning null lets the WebView load every request itself, the caught files
                // included.
                return null
            }
        }
    }

    override fun isGiveAssignment(): Boolean = giveAssignment

    override fun getArgs(): Bundle? {
        return arguments
    }

    /**
     * The role comes from the stored "ROLE" preference.
     */
    override fun getRole(): String? {
        return PreferenceUtil.getString(context, "ROLE")
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(
            context,
            title,
            message
        )
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    override fun navigateToSelf() {
        // The new instance gets no TESTPAPER, TESTPAPER_TYPE or SUBMISSION_ID. Its submissionId is
        // null, so it builds the attempt URL, and with no generate result it uses the token that
        // is passed in.
        findNavController().navigate(R.id.action_viewTestpaperFragment_self, Bundle().apply {
            putSerializable(
                "TESTPAPER_HISTORY",
                subjectHistory
            )
            putBoolean("Self-grading Testpaper", isSelfGrading)
            putBoolean("IS_ATTEMPT", true)
        })
    }

    override fun navigateToGiveAssignment() {
        findNavController().navigate(
            R.id.action_viewTestpaperFragment_to_giveAssignmentFragment,
            Bundle().apply {
                putSerializable(
                    "TESTPAPER_HISTORY",
                    subjectHistory
                )
                // Unlike the type check in loadTestpaperView, this is an exact, case-sensitive
                // match.
                if (testpaperType == "competency")
                    putBoolean("COMPETENCYTESTPAPER", true)
            }
        )
    }

    override fun popToTestpaper() {
        // Passing false keeps the testpaper screen itself on the stack and removes only the
        // screens above it.
        findNavController().popBackStack(R.id.testpaperFragment, false)
    }
}
