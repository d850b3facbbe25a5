/*
 * Runs a quiz screen in one of two modes, chosen in onCreate. When the IN_LESSON_QUIZ annotation
 * extra is present, it shows a single filter fragment for that annotation's first item and closes
 * without asking. Otherwise it works from a TV control object or token: it starts view-model
 * observers, shows a connection chip and lets the filter button switch between question and filter
 * fragments. Events parked in the two top-level variables are handed to the view model once and
 * cleared. Each instance joins the shared activities list, and finishWithResult sends a
 * QUIZ_RESULT_ACTION local broadcast before finishing every listed instance.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation

import com.ixrodor.ivy.helper.IVYEventPojo
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.button.MaterialButton
import com.ixrodor.R
import com.ixrodor.databinding.ActivityEndLessonQuizBinding
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation.questionFilter.EndLessonQuestionFilterFragment
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation.questions.EndLessonQuestionsFragment
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.helper.EndLessonQuizControlPojo
import com.ixrodor.features.dashboard.more.tv.tvSocket.TvSocketManager
import com.ixrodor.ivy.components.IvyWebViewHelper
import android.os.Parcelable
import com.ixrodor.ivy.helper.Annotation
import com.ixrodor.ivy.helper.Item
import com.ixrodor.ivy.utils.NetworkUtil
import com.ixrodor.ivy.utils.isNotNull
import com.ixrodor.ivy.utils.isNotNullOrEmpty
import com.ixrodor.utils.ClickSignalListener
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.dialog
import com.ixrodor.utils.dismissDialog
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getParcelableCompat
import com.ixrodor.utils.isPresent
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Process-wide slot read only in in-lesson mode; onCreate passes it to the view model and then
 * sets it to null, so a later instance cannot handle the same event again.
 */
var ivyEventPojo: IVYEventPojo? = null

/**
 * Process-wide slot read in TV mode only when a token is present; it is passed to the view model
 * and reset to null right after.
 */
var endLessonQuizIvyEvent: IVYEventPojo? = null

class EndLessonQuizActivity : AppCompatActivity() {
    /**
     * Set to null in onDestroy, so every use goes through safe calls.
     */
    var binding: ActivityEndLessonQuizBinding? = null
    /**
     * Questions indexed by currentIndex; toggleQuestionPanel and trackQuestionView read
     * items[currentIndex] and its neighbours, so the index must stay inside this list.
     */
    val items = arrayListOf<Item?>()

    /**
     * Decides which fragment the next toggle shows: false gives the filter fragment and true gives
     * the questions list; toggleQuestionPanel flips it after each swap.
     */
    var showingQuestions = false

    private var filterText: String? = null
    var totalQuestions: Int = 0
    var currentIndex = 0
    /**
     * Together with totalQuestions, feeds the counter label; for example 3 and 10 are formatted
     * into the string by updateQuestionCount.
     */
    var answeredCount = 0

    /**
     * Option chosen per question key; trackQuestionView sends the id of the option stored under
     * the questionId it receives.
     */
    val pendingAnswers = linkedMapOf<String, com.ixrodor.ivy.helper.Option?>()
    val selectedAnswers = linkedMapOf<String, com.ixrodor.ivy.ivyQuiz.helper.IvyAnswerPojo?>()

    var score: Double? = 0.0
    val answerLog = linkedMapOf<String, Double?>()
    val resultLog = linkedMapOf<String, Boolean?>()

    /**
     * Set only in TV mode, from the FROM_CONNECT_TO_TV extra; finishWithResult sends a copy of it
     * back with the token replaced.
     */
    private var controlPojo: EndLessonQuizControlPojo? = null
    /**
     * Comes from the control object's token first, falling back to the VIDEO_EMBED_TOKEN extra;
     * the answer submission and its state collector pass it on.
     */
    var videoEmbedToken: String? = null
    var quizSubmitted: Boolean? = null
    private var collectionJob: Job? = null
    var inLessonAnnotation: Annotation? = null
    var currentAnnotation: Annotation? = null
    /**
     * Starts true, but in TV mode it is overwritten by the HIDE_REPORT extra, which reads as false
     * when missing.
     */
    var hideReport = true

    /**
     * Main-thread scope with its own Job, not tied to the lifecycle; the back callback and the
     * network listener launch on it.
     */
    val scope = CoroutineScope(Dispatchers.Main + Job())

    val viewModel by viewModels<EndLessonQuizViewModel>()

    /**
     * Keeps the last transaction built by replaceFragment.
     */
    private var pendingTransaction: FragmentTransaction? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEndLessonQuizBinding.inflate(layoutInflater)

        // With no extras, both the annotation and the control object stay null, so the activity
        // takes the TV branch below with no token.
        intent.extras?.let { extras ->
            inLessonAnnotation = extras.getParcelableCompat("IN_LESSON_QUIZ", Annotation::class.java)

            // A missing annotation means TV mode; the control object is read with the typed
            // getParcelable on API 33 and later and with the untyped one before that.
            if (inLessonAnnotation == null) {
                controlPojo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras.getParcelable("FROM_CONNECT_TO_TV", EndLessonQuizControlPojo::class.java)
                } else {
                    extras.getParcelable<EndLessonQuizControlPojo>("FROM_CONNECT_TO_TV")
                }

                videoEmbedToken = controlPojo?.token ?: extras.getString("VIDEO_EMBED_TOKEN")
                if (videoEmbedToken.isPresent()) {
                    viewModel.handleQuizEvent(endLessonQuizIvyEvent)
                    endLessonQuizIvyEvent = null
                }

                hideReport = extras.getBoolean("HIDE_REPORT")
            } else {
                viewModel.handleQuizEvent(ivyEventPojo)
                ivyEventPojo = null
            }
        }

        // Registering here lets finishWithResult and the network listener close every open quiz
        // screen at once.
        activities.add(this)
        supportActionBar?.hide()
        // Losing the connection closes only this instance, after removing it from the shared list.
        NetworkUtil.observeNetworkChange(this) { connected -> if (!connected) {
            activities.remove(this)
            finish()
        } }
        setContentView(binding?.root)

        // The handle is kept so onDestroy can cancel the event collection explicitly.
        collectionJob = lifecycleScope.launch {
            observeIvyEvents()
        }
        lifecycleScope.launch {
            viewModel.isLoadingFlow.collect { loading -> ViewUtil.setVisible(binding?.progressBar, loading) }
        }

        // In-lesson mode hides the filter button and routes both close and back straight to
        // finishWithResult with inLessonQuiz set, so no confirmation dialog appears.
        if (inLessonAnnotation.isNotNull()) {
            ViewUtil.setVisible(binding?.ibFilter, false)
            binding?.tvTitle?.text = intent.extras?.getString("VIDEO") ?: ""
            binding?.tvSubtitle?.text = inLessonAnnotation?.label ?: ""

            binding?.ivClose?.setOnClickListener {
                finishWithResult(this, inLessonQuiz = true)
            }

            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishWithResult(this@EndLessonQuizActivity, inLessonQuiz = true)
                }
            })
            // Only the annotation's first item is shown, with a listener object and no question
            // bridge, the reverse of what toggleQuestionPanel passes.
            replaceFragment(
                this,
                EndLessonQuestionFilterFragment(
                    inLessonAnnotation?.items?.firstOrNull(),
                    filterText,
                    null,
                    InLessonQuizListenerImpl(this)
                )
            )
        } else {
            binding?.tvSubtitle?.text = getString(2132017827)

            lifecycleScope.launch {
                observeQuestionSelection()
            }
            lifecycleScope.launch {
                QuizStateObserver(this@EndLessonQuizActivity).observe()
            }
            lifecycleScope.launch {
                observeEndLessonQuizState()
            }

            // Close asks for confirmation first through confirmEndQuiz.
            binding?.ivClose?.setOnClickListener { confirmEndQuiz(false, true) }
            binding?.ibFilter?.setOnClickListener { toggleQuestionPanel() }

            binding?.tvConnectionStatus?.visibility = View.VISIBLE
            // The connection state is read once here, and this class never refreshes the chip
            // afterwards.
            val connected = TvSocketManager.isConnected()
            binding?.tvConnectionStatus?.run {
                text = context.getString(if (connected) 2132017585 else 2132017722)
                setTextColor(ContextCompat.getColor(context, if (connected) 2131099902 else 2131100633))
                setBackgroundResource(2131230888)
                setCompoundDrawablesWithIntrinsicBounds(2131231163, 0, 0, 0)
                compoundDrawableTintList = ContextCompat.getColorStateList(context, if (connected) 2131099902 else 2131100633)
            }
            onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        }
    }

    /**
     * Leaving the registry first keeps finishWithResult from finishing a destroyed instance;
     * dropping the binding stops the views being held after destruction.
     */
    override fun onDestroy() {
        activities.remove(this)
        super.onDestroy()
        collectionJob?.cancel()
        collectionJob = null
        binding = null
    }

    /**
     * Initialised when the activity is constructed, so it already exists when onCreate registers
     * it; the dialog is opened from a coroutine on scope.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            scope.launch { confirmEndQuiz(false, true) }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops audio in the shared web view by running a script when the screen leaves the
        // foreground; nothing happens if no web view is set.
        IvyWebViewHelper.webView?.loadUrl("javascript:stopAllAudioPlayers(document);")
    }

    /**
     * Shows the questions list when the flag is true, and otherwise the filter fragment for
     * items[currentIndex], rotating the icon to 180 or 0 degrees, then flips the flag; from a
     * fresh start, the first tap shows the filter and the second shows the list.
     */
    fun toggleQuestionPanel() {
        if (showingQuestions) {
            replaceFragment(this, EndLessonQuestionsFragment(QuizQuestionsBridge(this)))
            binding?.ibFilter?.animate()?.rotation(180f)
        } else {
            replaceFragment(
                this,
                EndLessonQuestionFilterFragment(items[currentIndex], filterText, QuizQuestionBridge(this), null)
            )
            binding?.ibFilter?.animate()?.rotation(0f)
        }
        showingQuestions = !showingQuestions
    }

    fun updateQuestionCount() {
        binding?.tvQuestionCount?.text = getString(2132019630, answeredCount, totalQuestions)
    }

    /**
     * With showDialog false it finishes at once, passing showReport along; with true it replaces
     * any open shared dialog with a confirmation dialog and finishes, without a report, only when
     * the signal yields true.
     */
    fun confirmEndQuiz(showReport: Boolean, showDialog: Boolean) {
        if (showDialog) {
            val title = getString(R.string.endQuizQuestionMark)
            val body = SpannableString.valueOf(getString(R.string.sureEndQuiz))
            val positiveText = getString(2132019644)
            val negativeText = getString(2132017413)
            UserInterfaceUtil.dismissDialog()
            // The two buttons feed this signal through ClickSignalListener with different values,
            // and the subscription below acts only on true.
            val signal = Signal<Boolean>()
            if (this.isNotNull()) {
                UserInterfaceUtil.dialog = Dialog(this, 2132083074)
                UserInterfaceUtil.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                UserInterfaceUtil.dialog?.setContentView(2131558587)
                if (UserInterfaceUtil.dialog?.window.isNotNull()) {
                    UserInterfaceUtil.dialog?.window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                UserInterfaceUtil.dialog?.setCanceledOnTouchOutside(true)
                UserInterfaceUtil.dialog?.setCancelable(true)
                UserInterfaceUtil.dialog?.show()
                val positiveButton = UserInterfaceUtil.dialog?.findViewById<MaterialButton>(2131362253)
                val negativeButton = UserInterfaceUtil.dialog?.findViewById<MaterialButton>(2131362206)
                val titleView = UserInterfaceUtil.dialog?.findViewById<AppCompatTextView>(2131364900)
                val bodyView = UserInterfaceUtil.dialog?.findViewById<AppCompatTextView>(2131364313)
                titleView?.text = title
                bodyView?.text = body
                if (positiveText.isNotNullOrEmpty() && positiveButton != null) {
                    positiveButton.text = positiveText
                }
                positiveButton?.setOnClickListener(ClickSignalListener(signal, 0))
                if (negativeText.isNotNullOrEmpty() && negativeButton != null) {
                    negativeButton.text = negativeText
                }
                negativeButton?.setOnClickListener(ClickSignalListener(signal, 1))
            }
            signal.subscribe { confirmed ->
                if (confirmed == true) finishWithResult(this)
            }
        } else {
            finishWithResult(this, showReport)
        }
    }

    // Reports the move from the current question to the next or previous one
    fun trackQuestionView(isNext: Boolean?, isAnswered: Boolean?, questionId: String?) {
        // Returns without tracking if the current item or its id is null; the target is the next
        // item when isNext is true and the previous one when it is false or null, e.g.
        // currentIndex 4 targets index 5 or 3, which must exist in items.
        val currentId = items[currentIndex]?.id ?: return
        val targetId = items[if (isNext == true) currentIndex + 1 else currentIndex - 1]?.id ?: return
        EndLessonQuizViewModel.sendOptionConfirmationTrigger(targetId, currentId, pendingAnswers[questionId]?.id, score, currentAnnotation?.id, isNext, isAnswered)
    }

    companion object {
        /**
         * Registry of live quiz screens, filled in onCreate and emptied in onDestroy, on network
         * loss or by finishWithResult.
         */
        val activities = arrayListOf<EndLessonQuizActivity>()

        /**
         * Swaps the fragment in flContainer with slide animations on enter and exit, none when
         * popped, and adds it to the back stack; commit after the state is saved throws
         * IllegalStateException, which is caught and printed, so that swap is dropped.
         */
        fun replaceFragment(activity: EndLessonQuizActivity, fragment: Fragment) {
            try {
                activity.pendingTransaction =
                    activity.supportFragmentManager.beginTransaction().apply {
                        setCustomAnimations(
                            R.anim.slide_in_top,
                            R.anim.slide_out_top,
                            0,
                            0
                        )
                        replace(R.id.flContainer, fragment, null)
                    }
                activity.pendingTransaction?.addToBackStack(null)
                activity.pendingTransaction?.commit()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }

        /**
         * The defaults give a TV result without a report and with a null token.
         */
        fun finishWithResult(
            activity: EndLessonQuizActivity,
            showReport: Boolean = false,
            token: String? = null,
            inLessonQuiz: Boolean = false
        ) {

            // In-lesson results carry only the flag; TV results also carry the report flag and the
            // control object copied with the given token, or null when there is no control object.
            Intent("QUIZ_RESULT_ACTION").apply {
                putExtra("RESULT_CODE", Activity.RESULT_OK)
                when {
                    inLessonQuiz -> {
                        putExtra("IN_LESSON_QUIZ", true)
                    }

                    else -> {
                        val controlPojo = activity.controlPojo?.copy(token = token)

                        putExtra("RESULT_CODE", Activity.RESULT_OK)
                        putExtra("TV_END_LESSON_QUIZ_REPORT", showReport)
                        putExtra("FROM_CONNECT_TO_TV", controlPojo as Parcelable?)
                    }
                }
            }.let { LocalBroadcastManager.getInstance(activity).sendBroadcast(it) }

            // Finishing from a snapshot taken before clearing keeps the loop apart from later
            // changes to the list; the caller is finished too, in case it is not listed.
            val openActivities = activities.toList()
            activities.clear()
            openActivities.forEach { openActivity ->
                openActivity.finish()
            }
            activity.finish()
        }
    }
}
