/*
 * Shows one quiz question and its answer options, and reports navigation, timing and selection to
 * a QuizQuestionListener. onCreateView inflates the binding, wires the Next and Previous buttons,
 * then calls setData, which other code may call again to rebind the same views. setData loads the
 * question into IvyWebView, builds an AnswersRecyclerAdapter and restarts the answer timer. Each
 * button press brackets its QuestionButtonListener call with reportElapsedTime, so time is
 * reported in slices. The show-and-hide helpers read the nullable binding and do nothing before
 * onCreateView has set it.
 */
package com.ixrodor.ivy.ivyQuiz.question

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.ivy.components.IvyWebView
import com.ixrodor.ivy.databinding.FragmentQuizQuestionBinding
import com.ixrodor.ivy.helper.AnimationHelper
import com.ixrodor.ivy.helper.AnswersRecyclerAdapter
import com.ixrodor.ivy.helper.Item
import com.ixrodor.ivy.helper.IvyPlayerInterfaces
import com.ixrodor.ivy.helper.Option
import com.ixrodor.ivy.ivyQuiz.helper.FullScreenDialog
import com.ixrodor.ivy.utils.IvyResourceDownloader
import com.ixrodor.ivy.utils.isNotEmpty
import com.ixrodor.nepal.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class QuestionFragment(
    var item: Item?,
    val contentPath: String?,
    val listener: IvyPlayerInterfaces.QuizQuestionListener
) : Fragment() {

    /**
     * Counts adapter callbacks in setData; the local currentIndex declared there shadows this
     * field, so the adapter lambda reaches it through this.currentIndex.
     */
    var currentIndex = 0

    var binding: FragmentQuizQuestionBinding? = null

    /**
     * Wall-clock start of the current timing slice; setData and reportElapsedTime reset it.
     */
    private var startTimeMillis = 0L

    /**
     * Set to false by setData and to true by onResume; passed along with every elapsed-time
     * report.
     */
    private var answerSubmitted: Boolean = false

    private val answersListener = object : AnswersRecyclerAdapter.IvyAnswerListener {
        override fun onAnswerSelected(option: Option) {
            listener.onOptionSelected(option)
        }

        override fun onLinkClicked(url: String) {
            // Resolves the clicked link against contentPath and shows it in a full-screen dialog
            // owned by this fragment's child manager.
            FullScreenDialog(url, IvyResourceDownloader.getResourcePath(context, contentPath, url)).show(
                childFragmentManager,
                "DIALOG"
            )
        }
    }

    /**
     * Reports the seconds since startTimeMillis and starts a new slice; for example, a start of
     * 10000 ms and a current time of 12500 ms report 2.5.
     */
    internal fun reportElapsedTime() {
        val elapsedMillis = (System.currentTimeMillis() - startTimeMillis).toDouble()
        listener.onScoreUpdated(elapsedMillis / 1000, answerSubmitted)
        startTimeMillis = System.currentTimeMillis()
    }

    fun setData(context: Context?, baseContentPath: String?, backNavigation: Boolean?) {
        startTimeMillis = System.currentTimeMillis()
        answerSubmitted = false
        // When getCount() is 0, Previous is hidden but keeps its space in the layout.
        val lastQuestion = listener.getCount() == 0
        binding?.let { binding ->
            binding.btnPrevious.visibility = if (lastQuestion) View.INVISIBLE else View.VISIBLE
            // The label is Submit only when getSelectedIndex() equals getCount() + 1; for example,
            // count 4 and index 5 give Submit.
            binding.btnNext.text =
                getString(if ((listener.getCount() + 1) == listener.getSelectedIndex()) R.string.submit else R.string.next)

            binding.llQuizQuestion.let { webView ->
                IvyWebView.setupView(webView,
                    item?.contentAsString,
                    baseContentPath ?: "",
                    formulasOrNot = false,
                    onOpenFullScreenDialog = { url ->
                        FullScreenDialog(
                            url,
                            IvyResourceDownloader.getResourcePath(
                                context,
                                baseContentPath,
                                url
                            )
                        ).show(parentFragmentManager, "DIALOG")
                    },
                    onContentLoaded = {
                        Handler(Looper.getMainLooper()).post(DeferredToggleRunnable(this, 0))
                    }
                ) { newHeight ->
                    CoroutineScope(Dispatchers.Main).launch {
                        val layoutParams = this@QuestionFragment.binding?.llQuizQuestion?.layoutParams

                        if (layoutParams != null) {
                            layoutParams.height = newHeight
                        }
                        this@QuestionFragment.binding?.llQuizQuestion?.layoutParams = layoutParams
                    }
                }
            }

            // The selected option's position in options, or -1 if it is not in the list, or null
            // when item or options is null.
            val currentIndex = item?.options?.indexOf(listener.getOption())

            val adapter = AnswersRecyclerAdapter(
                item?.options ?: arrayListOf(),
                baseContentPath ?: "", answersListener, currentIndex,
                childFragmentManager
            ) {
                // Increments on each adapter callback and posts mode 1 once it reaches the option
                // count. For example, with 4 options the fourth callback makes it 4, and 4 >= 4
                // posts.
                if (++this.currentIndex >= (item?.options?.size ?: 0)) {
                    Handler(Looper.getMainLooper()).post(DeferredToggleRunnable(this, 1))
                }
            }

            // Options that contain images are laid out in a two-column grid
            val isGraphic: Boolean = item?.options?.any {
                // An option counts as graphic if its content string contains "img". With no
                // options list at all, the grid layout is used.
                it.content?.getAsString()?.contains("img") == true
            } ?: true
            binding.rvAnswers.layoutManager =
                if (isGraphic) GridLayoutManager(context, 2) else LinearLayoutManager(
                    context
                )
            binding.rvAnswers.adapter = adapter

            // Scrolls back to the top so a rebound question does not keep the previous scroll
            // position.
            binding.nsvQuestion.scrollTo(0, 0)

            if (isNotEmpty(backNavigation)) {
                // backNavigation true slides the content in from the left; any other accepted
                // value slides it in from the right.
                val resId =
                    if (backNavigation == true) R.anim.slide_in_left else R.anim.slide_in_right
                val slideAnimation = AnimationUtils.loadAnimation(context, resId)

                val animationListener = AnimationHelper.setAnimationListener { }
                slideAnimation.setAnimationListener(animationListener)

                // One Animation instance is shared by all three views so they move in step.
                binding.rvAnswers.animation = slideAnimation
                binding.tvChooseAnswer.animation = slideAnimation
                binding.tvQuestion.animation = slideAnimation
            }
        }
    }

    /**
     * While submitting, both buttons are removed from the layout and the spinner takes their
     * place; false restores them.
     */
    fun setSubmitting(show: Boolean) {
        binding?.let { binding ->
            binding.btnNext.visibility = if (show) View.GONE else View.VISIBLE
            binding.btnPrevious.visibility = if (show) View.GONE else View.VISIBLE
            binding.progressBarQuestion.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    fun setAnswersEnabled(enabled: Boolean = true) {
        if (!enabled) binding?.tvChooseAnswer?.visibility = View.VISIBLE
        (binding?.rvAnswers?.adapter as AnswersRecyclerAdapter).setCardsAlpha(enabled)
    }

    /**
     * Swaps the question web view for the top spinner; the two are never visible together.
     */
    fun setProgressVisible(visible: Boolean) {
        binding?.let { binding ->
            binding.progressBarQuestionTop.visibility = if (visible) View.VISIBLE else View.GONE
            binding.llQuizQuestion.visibility = if (visible) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuizQuestionBinding.inflate(inflater, container, false)

        binding?.let { binding ->
            binding.btnNext.setOnClickListener {
                // This label is only provisional; it is set again after navigation below.
                binding.btnNext.text =
                    if (listener.getSelectedIndex() != listener.getCount() + 1) getString(R.string.submit)
                    else getString(R.string.next)

                // The first report closes the slice up to the click. The second report runs after
                // QuestionButtonListener and starts the timer fresh for the next view.
                reportElapsedTime()
                QuestionButtonListener(this, 0).onClick(it)
                reportElapsedTime()

                if (listener.getSelectedIndex() == listener.getCount() + 1) {
                    binding.btnNext.text = getString(R.string.submit)
                    // Previous is restored only if no submission spinner is showing.
                    if (binding.progressBarQuestion.visibility != View.VISIBLE)
                        binding.btnPrevious.visibility = View.VISIBLE
                } else
                    binding.btnNext.text = getString(R.string.next)
            }
            binding.btnPrevious.setOnClickListener {
                reportElapsedTime()
                QuestionButtonListener(this, 1).onClick(it)
                reportElapsedTime()
            }
        }

        // The first bind passes null for backNavigation, so this call does not choose a slide
        // direction.
        setData(binding?.llQuizQuestion?.context, this.contentPath, null)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        answerSubmitted = true
    }
}
