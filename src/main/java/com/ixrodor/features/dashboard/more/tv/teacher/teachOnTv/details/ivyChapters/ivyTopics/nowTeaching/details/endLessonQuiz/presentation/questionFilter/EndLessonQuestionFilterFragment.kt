/*
 * Shows one quiz question in a fragment. The question's HTML goes into an IvyWebView, and its
 * options go into a RecyclerView through an EndLessonQuizAnswersRecyclerAdapter that every setData
 * call rebuilds. onCreateView binds the views by hand, wires next and back, and runs the first
 * setData before onViewCreated picks one of two ways to keep selections in sync. With an in-lesson
 * listener, option picks and submits arrive as TvSocketManager events; otherwise picks come from
 * the activity-scoped view model's optionSelectionStateFlow. Local picks go out through
 * quizQuestionListener and inLessonQuizListener, while questionStartTime and isPaused feed
 * reportTimeSpent.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation.questionFilter

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.ixrodor.R
import com.ixrodor.databinding.FragmentEndLessonQuizQuestionBinding
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.domain.EndLessonInterfaces
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation.EndLessonQuizViewModel
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation.questions.EndLessonQuizAnswersRecyclerAdapter
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.useCase.SocketAnnotationDataDto
import com.ixrodor.features.dashboard.more.tv.tvSocket.TvSocketManager
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvBaseResponse
import com.ixrodor.ivy.components.IvyWebView
import com.ixrodor.ivy.helper.AnimationHelper
import com.ixrodor.ivy.helper.Item
import com.ixrodor.ivy.helper.Option
import com.ixrodor.ivy.ivyQuiz.helper.FullScreenDialog
import com.ixrodor.ivy.utils.IvyResourceDownloader
import com.ixrodor.ivy.utils.isNotNull
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.loadContent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The constructor arguments are kept as properties. questionItem is a var, and setData,
 * selectOptionById and both socket handlers read it afresh each time.
 */
class EndLessonQuestionFilterFragment(
    var questionItem: Item?,
    val resourceKey: String?,
    val quizQuestionListener: EndLessonInterfaces.QuizQuestionListener?,
    val inLessonQuizListener: EndLessonInterfaces.InlessonQuizListener?
) : Fragment() {
    /**
     * Public because QuestionSubmitStatusListener reads it. It is null before onCreateView and
     * after onDestroyView, so every access goes through ?. and does nothing in those windows.
     */
    var binding: FragmentEndLessonQuizQuestionBinding? = null

    /**
     * Scoped to the host activity, so every fragment of that activity that uses activityViewModels
     * shares this instance and its optionSelectionStateFlow.
     */
    private val viewModel: EndLessonQuizViewModel by activityViewModels()
    /**
     * Replaced on each setData and null until the first call; a selection event that arrives
     * before then is dropped.
     */
    private var answersAdapter: EndLessonQuizAnswersRecyclerAdapter? = null

    /**
     * Set in onCreateView after the first setData, to the question id or empty when there is none.
     * selectOptionById ignores events for any other id.
     */
    private var currentQuestionId: String? = null
    /**
     * The last option picked through the adapter. The submit socket handler sends it, as empty
     * when nothing has been picked.
     */
    private var selectedOptionId: String? = null

    /**
     * Epoch millis at which timing of the current question began. Both setData and each
     * reportTimeSpent reset it.
     */
    private var questionStartTime: Long = 0
    /**
     * onPause sets it and only setData clears it, so every report after a pause passes true until
     * the next setData.
     */
    private var isPaused: Boolean = false
    /**
     * The flow collector runs in the fragment's lifecycleScope, which outlives the view, so
     * onDestroyView cancels it by hand.
     */
    private var collectionJob: Job? = null

    companion object {
        /**
         * Index of the first question; the back button is made invisible there.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Runs after onCreateView, so the adapter from the first setData already exists when either
     * sync path starts.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        // The socket path is taken when inLessonQuizListener passes isNotNull; otherwise the
        // view-model flow is collected instead.
        if (inLessonQuizListener.isNotNull()) {
            // In this mode next and back are hidden, and button3 alone moves on through
            // quizQuestionListener.onButtonClicked.
            ViewUtil.setVisible(binding?.button, false)
            ViewUtil.setVisible(binding?.button2, false)
            ViewUtil.setVisible(binding?.button3, true)
            binding?.button3?.setOnClickListener { quizQuestionListener?.onButtonClicked() }

            // Selects the option named in a socket event, but only if the event parses as
            // successful with status 200 and its optionId matches one of the current question's
            // options.
            TvSocketManager.addListener("inLessonQuizOptionSelectionTriggerResponse") { element ->
                val gson = Gson()
                val type =
                    object : TypeToken<TvBaseResponse<SocketAnnotationDataDto>>() {}.type
                // The payload may be a JsonElement, a raw JSON string or some other object. The
                // last kind is turned into JSON with Gson and parsed again, so all three end up as
                // the same TvBaseResponse type.
                val rootObject: TvBaseResponse<SocketAnnotationDataDto>? = when (element) {
                    is JsonElement -> gson.fromJson(element, type)
                    is String -> gson.fromJson(element, type)
                    else -> gson.fromJson(gson.toJson(element), type)
                }

                rootObject?.let {
                    // Both success == true and status 200 are required; any other event is ignored
                    // without feedback.
                    if (it.success == true && it.statusCode == 200) {
                        it.data?.optionId?.let { optionId ->
                            val option =
                                questionItem?.options?.find { it.id == optionId }
                            option?.let {
                                // The adapter change touches views, so it is launched on
                                // Dispatchers.Main instead of running inside the socket callback.
                                CoroutineScope(Dispatchers.Main).launch {
                                    answersAdapter?.selectOption(it)
                                }
                            }
                        }
                    }
                }
            }

            // Handles the submit event: a successful one reports the answer to the in-lesson
            // listener with socketRequired = false.
            TvSocketManager.addListener("inLessonQuizSubmitSelectionTriggerResponse") { element ->
                val gson = Gson()
                val type =
                    object : TypeToken<TvBaseResponse<SocketAnnotationDataDto>>() {}.type
                val rootObject: TvBaseResponse<SocketAnnotationDataDto>? = when (element) {
                    is JsonElement -> gson.fromJson(element, type)
                    is String -> gson.fromJson(element, type)
                    else -> gson.fromJson(gson.toJson(element), type)
                }

                rootObject?.let {
                    if (it.success == true && it.statusCode == 200) {
                        // Sends this fragment's selectedOptionId, not an id from the event, so the
                        // answer is whatever was last picked through the adapter.
                        inLessonQuizListener?.onQuizAnswered(
                            annotationId = inLessonQuizListener.getQuizId().orEmpty(),
                            optionId = this@EndLessonQuestionFilterFragment.selectedOptionId.orEmpty(),
                            socketRequired = false
                        )
                    }
                }

                // The listener removes itself after its first event, whether or not that event
                // succeeded, so each registration handles one submit.
                TvSocketManager.removeListener("inLessonQuizSubmitSelectionTriggerResponse")
            }
        } else {
            // Collects until onDestroyView cancels the job. An event is passed to selectOptionById
            // only when it has both a questionId and an optionId.
            collectionJob = this@EndLessonQuestionFilterFragment.lifecycleScope.launch {
                viewModel.optionSelectionStateFlow.collect { optionSelectionEvent ->
                    val socketAnnotationDataDto = optionSelectionEvent.data

                    val questionId = socketAnnotationDataDto?.questionId
                    val optionId = socketAnnotationDataDto?.optionId

                    if (questionId != null && optionId != null) {
                        selectOptionById(questionId, optionId)
                    }
                }
            }
        }
    }

    /**
     * Reports the seconds since questionStartTime plus the pause flag, then restarts the clock so
     * that calls in a row report separate spans. For example, a start at 10000 ms and a call at
     * 12500 ms report 2.5, and the next call counts from 12500.
     */
    fun reportTimeSpent() {
        val currentTime = System.currentTimeMillis()
        val timeSpent = (currentTime - questionStartTime).toDouble() / 1000.0
        quizQuestionListener?.updateScore(timeSpent, isPaused)
        questionStartTime = currentTime
    }

    /**
     * Two checks must both pass: the question id must equal currentQuestionId, and the option id
     * must be among questionItem's options; otherwise nothing happens. This calls the adapter on
     * the caller's thread; the flow collector reaches it on lifecycleScope's main dispatcher.
     */
    fun selectOptionById(questionId: String, optionId: String) {
        if (currentQuestionId == questionId) {
            val option = questionItem?.options?.find { it.id == optionId }
            option?.let {
                answersAdapter?.selectOption(it)
            }
        }
    }

    /**
     * Counts the adapter's onWebViewError callbacks. setData does not reset it, so the count runs
     * across every setData call on this fragment.
     */
    var answeredCount = 0

    /**
     * Rebuilds the whole question: timer, nav buttons, web view content, option adapter, layout
     * manager, scroll position and an optional slide animation. It is called from onCreateView and
     * from QuestionSubmitStatusListener; an animate value of null means no animation.
     */
    fun setData(context: Context?, resourceKey: String?, animate: Boolean?) {
        questionStartTime = System.currentTimeMillis()
        isPaused = false

        // For example, currentIndex 0 of 5 hides back, and currentIndex 4 of 5 gives 4 + 1 == 5,
        // so next reads finish_quiz.
        quizQuestionListener?.let {
            binding?.button2?.visibility =
                if (it.currentIndex == DEFAULT_INDEX) View.INVISIBLE else View.VISIBLE
            binding?.button?.text =
                if (it.currentIndex + 1 == it.questionCount)
                    getString(R.string.finish_quiz)
                else
                    getString(R.string.next)
        }

        // onLoaded work is posted to the main looper. It leaves next/back as they are; only a submit
        // shows progressBar in their place.
        binding?.ivyWebView?.let { ivyWebView ->
            IvyWebView.loadContent(
                ivyWebView = ivyWebView,
                htmlContent = questionItem?.content,
                resourceKey = resourceKey,
                tapsAllowed = false,
                onImageClick = { imageContent ->
                    val image =
                        IvyResourceDownloader.getResourcePath(context, resourceKey, imageContent)
                    val fullscreenDialog = FullScreenDialog(imageContent, image)
                    fullscreenDialog.show(parentFragmentManager, "DIALOG")
                },
                onElementTap = null, onLoaded = {
                    Handler(Looper.getMainLooper()).post {
                        // Hides progressBar2 and shows the web view, then reports
                        // hideLoading(true) to the in-lesson listener.
                        setLoadingVisible(false)
                        inLessonQuizListener?.hideLoading(true)
                    }
                },
                showAnswers = false,
                animate = false,
                colors = null,
                onHeightChanged = { height ->
                    CoroutineScope(Dispatchers.Main).launch {
                        // Applies the height the web view reports so the page takes its content
                        // height inside the NestedScrollView. It runs on Main because it changes
                        // layout params.
                        binding?.ivyWebView?.layoutParams =
                            binding?.ivyWebView?.layoutParams?.apply {
                                this.height = height
                            }
                    }
                }
            )
        }

        // Position of the option that equals the listener's stored selection. It is -1 when none
        // matches and null when the question has no options, and it goes to the adapter as
        // preselectedIndex.
        val preSelectedIndex =
            questionItem?.options?.indexOfFirst {
                it == quizQuestionListener?.getSelectedOption()
            }

        // The adapter gets an empty list when the question has no options, and gets the resource
        // key as its base URL, or empty when that key is null.
        answersAdapter = EndLessonQuizAnswersRecyclerAdapter(
            options = questionItem?.options ?: arrayListOf(),
            baseUrl = resourceKey.orEmpty(),
            listener = object :
                EndLessonQuizAnswersRecyclerAdapter.EndLessonQuizAnswerListener {
                // Unlike the web view's image handler, this one shows the dialog on
                // childFragmentManager, using the fragment's own context and resourceKey.
                override fun onImageClick(imageContent: String) {
                    val image =
                        IvyResourceDownloader.getResourcePath(
                            this@EndLessonQuestionFilterFragment.context,
                            this@EndLessonQuestionFilterFragment.resourceKey,
                            imageContent
                        )
                    val fullscreenDialog = FullScreenDialog(imageContent, image)
                    fullscreenDialog.show(childFragmentManager, "DIALOG")
                }

                override fun onOptionSelected(
                    id: String?,
                    selectedOption: Option,
                    isUpdatingAnswer: Boolean
                ) {

                    // When quizQuestionListener exists, it always receives the option; the
                    // view-model trigger fires only when isUpdatingAnswer is true.
                    quizQuestionListener?.let { listener ->
                        if (isUpdatingAnswer) {
                            viewModel.quizOptionSelectionTrigger(id, selectedOption?.id)
                        }
                        listener.onOptionSelected(selectedOption)
                    }
                    // The in-lesson listener gets the option id and the update flag whether or not
                    // a quizQuestionListener exists.
                    inLessonQuizListener?.onOptionSelected(
                        selectedOption?.id,
                        isUpdatingAnswer
                    )

                    // Stored after both listeners have run; the submit socket handler reads it.
                    selectedOptionId = selectedOption?.id
                }
            },
            preselectedIndex = preSelectedIndex,
            manager = childFragmentManager,
            onWebViewError = {
                answeredCount++
                if (answeredCount >= (questionItem?.options?.size
                        ?: 0)
                ) {
                    // Runs once the error count reaches the option count: the answers become
                    // opaque again and the in-lesson listener gets hideLoading(false). With 4
                    // options, the fourth callback triggers it.
                    Handler(Looper.getMainLooper()).post {
                        setAnswersFaded(false)
                        inLessonQuizListener?.hideLoading(false)
                    }
                }
            }
        )
        answersAdapter?.questionId = questionItem?.id
        // The first option whose content string contains "img"; a single such option is enough to
        // switch the list to a grid.
        val containsImage =
            (questionItem?.options
                ?: arrayListOf()).find { it.content?.asString?.contains("img") == true }
        // Uses a two-column grid when options are missing or any option holds an image; otherwise
        // options stack in one column.
        binding?.recyclerView?.layoutManager = when {
            questionItem?.options == null -> GridLayoutManager(context, 2)
            containsImage != null -> GridLayoutManager(context, 2)
            else -> LinearLayoutManager(context)
        }
        binding?.recyclerView?.adapter = answersAdapter


        // New content starts at the top instead of keeping the previous question's scroll
        // position.
        binding?.nestedScrollView?.scrollTo(0, 0)

        // A null value skips animation, and onCreateView passes null. true slides in from the left
        // and false from the right, and the three views share one Animation instance so they move
        // together.
        if (animate.isNotNull()) {
            val animationResId = if (animate == true) {
                R.anim.slide_in_left
            } else {
                R.anim.slide_in_right
            }
            val animation = AnimationUtils.loadAnimation(context, animationResId)
            AnimationHelper.setAnimationListener(animation) { }
            binding?.recyclerView?.animation = animation
            binding?.textView2?.animation = animation
            binding?.textView?.animation = animation
        }
    }

    /**
     * true sets every card in the adapter's cardViews to alpha 0. false restores alpha 1 and also
     * shows textView, which true leaves as it is.
     */
    fun setAnswersFaded(isTransparent: Boolean) {
        if (!isTransparent) {
            binding?.textView?.visibility = View.VISIBLE
        }
        answersAdapter?.cardViews?.forEach {
            it.alpha = if (isTransparent) 0f else 1f
        }
    }

    /**
     * The flag drives progressBar. true shows it and sets next and back to GONE, while false does
     * the reverse; button3 is never changed.
     */
    fun setActionsVisible(isVisible: Boolean) {
        binding?.button?.visibility =
            if (isVisible) View.GONE else View.VISIBLE
        binding?.button2?.visibility =
            if (isVisible) View.GONE else View.VISIBLE
        binding?.progressBar?.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Swaps progressBar2 and the web view: true shows the spinner in place of the content, and
     * false shows the content.
     */
    fun setLoadingVisible(isVisible: Boolean) {
        binding?.progressBar2?.visibility =
            if (isVisible) View.VISIBLE else View.GONE
        binding?.ivyWebView?.visibility =
            if (isVisible) View.GONE else View.VISIBLE
    }

    /**
     * Binds the views by hand. Each required child is looked up in turn, and the first one missing
     * throws NullPointerException naming its id.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewRoot = inflater.inflate(R.layout.fragment_end_lesson_quiz_question, container, false)
        val button = ViewBindings.findChildViewById<MaterialButton>(viewRoot, R.id.button)

        if (button != null) {
            val button2 = ViewBindings.findChildViewById<MaterialButton>(viewRoot, R.id.button2)

            if (button2 != null) {
                val button3 = ViewBindings.findChildViewById<MaterialButton>(viewRoot, R.id.button3)

                if (button3 != null) {
                    val constraintLayout = ViewBindings.findChildViewById<LinearLayout>(viewRoot, R.id.constraintLayout)

                    if (constraintLayout != null) {
                        val ivyWebView = ViewBindings.findChildViewById<IvyWebView>(viewRoot, R.id.ivyWebView)

                        if (ivyWebView != null) {
                            val nestedScrollView = ViewBindings.findChildViewById<NestedScrollView>(viewRoot, R.id.nestedScrollView)

                            if (nestedScrollView != null) {
                                val progressBar = ViewBindings.findChildViewById<ProgressBar>(viewRoot, R.id.progressBar)

                                if (progressBar != null) {
                                    val progressBar2 = ViewBindings.findChildViewById<ProgressBar>(viewRoot, R.id.progressBar2)

                                    if (progressBar2 != null) {
                                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(viewRoot, R.id.recyclerView)

                                        if (recyclerView != null) {
                                            val textLabel = ViewBindings.findChildViewById<TextView>(viewRoot, R.id.textLabel)

                                            if (textLabel != null) {
                                                val textView2 = ViewBindings.findChildViewById<TextView>(viewRoot, R.id.textView)

                                                if (textView2 != null) {
                                                    val textView4 = ViewBindings.findChildViewById<TextView>(viewRoot, R.id.textView2)

                                                    if (textView4 != null) {
                                                        // The argument order must match the binding
                                                        // constructor: the view found by R.id.textView is
                                                        // passed as textView2, and the one found by
                                                        // R.id.textView2 as textView4.
                                                        val binding = FragmentEndLessonQuizQuestionBinding(
                                                            viewRoot as ConstraintLayout,
                                                            button,
                                                            button2,
                                                            button3,
                                                            ivyWebView,
                                                            nestedScrollView,
                                                            progressBar,
                                                            progressBar2,
                                                            recyclerView,
                                                            textView2,
                                                            textView4
                                                        )
                                                        this.binding = binding

                                                        // next and back only forward the click to
                                                        // quizQuestionListener.
                                                        binding.button.setOnClickListener {
                                                            quizQuestionListener?.onButtonClicked()
                                                        }

                                                        binding.button2.setOnClickListener {
                                                            quizQuestionListener?.onButtonBackClicked()
                                                        }

                                                        // The first fill runs here, before onViewCreated,
                                                        // with no animation and with the web view's context.
                                                        setData(binding.ivyWebView.context, resourceKey, null)

                                                        // Set after setData, so selectOptionById matches
                                                        // nothing until onCreateView has finished.
                                                        currentQuestionId = questionItem?.id ?: ""

                                                        return this.binding?.root
                                                    }

                                                    throw NullPointerException(
                                                        "Missing required view with ID: ".concat(
                                                            viewRoot.resources.getResourceName(
                                                                com.ixrodor.R.id.textView2
                                                            )
                                                        )
                                                    )
                                                }

                                                throw NullPointerException(
                                                    "Missing required view with ID: ".concat(
                                                        viewRoot.resources.getResourceName(
                                                            com.ixrodor.R.id.textView
                                                        )
                                                    )
                                                )
                                            }

                                            throw NullPointerException(
                                                "Missing required view with ID: ".concat(
                                                    viewRoot.resources.getResourceName(
                                                        com.ixrodor.R.id.textLabel
                                                    )
                                                )
                                            )
                                        }

                                        throw NullPointerException(
                                            "Missing required view with ID: ".concat(
                                                viewRoot.resources.getResourceName(
                                                    com.ixrodor.R.id.recyclerView
                                                )
                                            )
                                        )
                                    }

                                    throw NullPointerException(
                                        "Missing required view with ID: ".concat(
                                            viewRoot.resources.getResourceName(
                                                com.ixrodor.R.id.progressBar2
                                            )
                                        )
                                    )
                                }

                                throw NullPointerException(
                                    "Missing required view with ID: ".concat(
                                        viewRoot.resources.getResourceName(
                                            com.ixrodor.R.id.progressBar
                                        )
                                    )
                                )
                            }

                            throw NullPointerException(
                                "Missing required view with ID: ".concat(
                                    viewRoot.resources.getResourceName(
                                        com.ixrodor.R.id.nestedScrollView
                                    )
                                )
                            )
                        }

                        throw NullPointerException(
                            "Missing required view with ID: ".concat(
                                viewRoot.resources.getResourceName(
                                    com.ixrodor.R.id.ivyWebView
                                )
                            )
                        )
                    }

                    throw NullPointerException(
                        "Missing required view with ID: ".concat(
                            viewRoot.resources.getResourceName(
                                com.ixrodor.R.id.constraintLayout
                            )
                        )
                    )
                }

                throw NullPointerException(
                    "Missing required view with ID: ".concat(
                        viewRoot.resources.getResourceName(
                            com.ixrodor.R.id.button3
                        )
                    )
                )
            }

            throw NullPointerException(
                "Missing required view with ID: ".concat(
                    viewRoot.resources.getResourceName(
                        com.ixrodor.R.id.button2
                    )
                )
            )
        }

        throw NullPointerException(
            "Missing required view with ID: ".concat(
                viewRoot.resources.getResourceName(
                    com.ixrodor.R.id.button
                )
            )
        )
    }

    /**
     * Cancels the collector and drops the binding. Later socket events, listener calls or posted
     * callbacks then find null views and do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        collectionJob?.cancel()
        collectionJob = null
        binding = null
    }

    /**
     * Marks the question as paused for the next reportTimeSpent; only setData clears the flag.
     */
    override fun onPause() {
        super.onPause()
        isPaused = true
    }
}
