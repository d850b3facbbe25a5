/*
 * Runs a quiz over the items of an annotation passed in the launching intent, restoring earlier
 * answers from a Realm store and writing each change back. onCreate loads the stored answers into
 * per-item maps keyed by item id, then calls toggleFragment, which alternates the container
 * between a single QuestionFragment and the QuestionsFragment overview. Both fragments call back
 * through anonymous listeners that read and move currentIndex and update the shared maps. Each
 * selection or score change goes through saveAnswers, and the quiz ends through exitQuiz, which
 * returns RESULT_OK with a REPORT flag.
 */
package com.ixrodor.ivy.ivyQuiz

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.ixrodor.ivy.api.DatabaseHelper
import com.ixrodor.ivy.components.IvyWebViewHelper
import com.ixrodor.ivy.databinding.ActivityQuizBinding
import com.ixrodor.ivy.helper.Annotation
import com.ixrodor.ivy.helper.Item
import com.ixrodor.ivy.helper.IvyPlayerInterfaces
import com.ixrodor.ivy.helper.Option
import com.ixrodor.ivy.ivyQuiz.helper.IvyAnswerDataPojo
import com.ixrodor.ivy.ivyQuiz.helper.IvyAnswerPojo
import com.ixrodor.ivy.ivyQuiz.helper.QuizQuestionPojo
import com.ixrodor.ivy.ivyQuiz.helper.WaitingToSubmitDialog
import com.ixrodor.ivy.ivyQuiz.question.QuestionFragment
import com.ixrodor.ivy.ivyQuiz.question.QuestionStatusListener
import com.ixrodor.ivy.ivyQuiz.questions.QuestionsFragment
import com.ixrodor.ivy.utils.NetworkUtil
import com.ixrodor.ivy.utils.UserInterfaceUtil
import com.ixrodor.ivy.utils.isNotNullOrEmpty
import com.ixrodor.nepal.R
import io.realm.kotlin.ext.toRealmList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Activity that renders the quiz of a video and lets the student attempt it.
 **/
class IvyQuizActivity : AppCompatActivity() {
    //region member variables

    private lateinit var binding: ActivityQuizBinding
    /**
     * Main dispatcher with a plain Job, so the Realm work and the exit launches run on the UI
     * thread; onDestroy cancels it, which drops any launched save that has not finished.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    //video name
    private var videoTitle: String? = null

    //embedded token and video id
    private var embeddedToken: String? = null
    private var videoId: String? = null

    //annotation data to populate quiz
    private var annotation: Annotation? = null

    //annotation (quiz) items
    private val items = arrayListOf<Item>()

    /**
     * Flips at the end of each toggleFragment; true means a single question is on screen and the
     * next toggle shows the overview.
     */
    private var showingQuestions = false

    /**
     * When true, saveAnswers writes nothing and the quiz exits with REPORT false.
     */
    private var hideReport = true
    /**
     * Size of the annotation's items; used as the bound for index moves and as the "all answered"
     * target.
     */
    private var totalQuestions = 0
    /**
     * Reassigned by every showFragment call; no transaction is kept across calls.
     */
    private lateinit var fragmentTransaction: FragmentTransaction
    /**
     * Position in items of the question being shown; the listeners move it, keeping it between 0
     * and totalQuestions - 1.
     */
    private var currentIndex = 0
    /**
     * Counts items with an entry in selectedOptions; starts at the number of stored answers and
     * rises only on an item's first selection.
     */
    private var answeredCount = 0
    /**
     * Only stored here for the overview fragment through isSubmitted and setSubmitted.
     */
    private var pendingResult: Boolean? = null

    /**
     * All four maps are keyed by item id as a String; a key with a null value still counts as
     * answered.
     */
    private val selectedOptions = LinkedHashMap<String, Option?>()
    private val answerPojos = LinkedHashMap<String, IvyAnswerPojo>()
    /**
     * Accumulated score per item; restored from each stored answer's duration and written back
     * into duration.
     */
    private val scores = LinkedHashMap<String, Double>()
    /**
     * Per-item flag restored from and written to the answer's leftApp field.
     */
    private val correctFlags = LinkedHashMap<String, Boolean>()
    //endregion

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuizBinding.inflate(layoutInflater)

        (this as AppCompatActivity).supportActionBar?.hide()
        setContentView(binding.root)

        // With no extras nothing is loaded, so the container stays empty and the down arrow does
        // nothing.
        intent.extras?.let { bundle ->
            videoTitle = bundle.getString("VIDEO")
            videoId = bundle.getString("VIDEO_ID")
            hideReport = bundle.getBoolean("HIDE_REPORT")
            embeddedToken = bundle.getString("TOKEN")
            // API 33 and above use the typed getParcelable; older versions fall back to the
            // deprecated untyped call.
            annotation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("ANNOTATION", Annotation::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("ANNOTATION")
            }

            scope.launch {
                // A null videoId becomes the string "null" here, so the lookup then uses that
                // literal.
                val answerPojo = DatabaseHelper.openRealm(
                    IvyAnswerDataPojo::class,
                    setOf(IvyAnswerPojo::class)
                ).findByVideoId(videoId.toString()) as IvyAnswerDataPojo?

                answeredCount = answerPojo?.answers?.size ?: 0

                // Rebuilds the in-memory state from each stored answer so the selection, score and
                // flag survive reopening the quiz.
                answerPojo?.answers?.forEach {
                    answerPojos[it.item.toString()] = it
                    scores[it.item.toString()] = it.duration ?: 0.0
                    correctFlags[it.item.toString()] = it.leftApp == true
                }

                totalQuestions = annotation?.items?.size ?: 0

                if (!annotation?.items.isNullOrEmpty()) {
                    annotation?.items?.forEach { item ->
                        items.add(item)
                        // Only items that have a stored answer get a restored option; if no option
                        // id matches, the key is still added with a null value.
                        if (answerPojos.containsKey(item.id)) {
                            selectedOptions[item.id.toString()] = item.options.find {
                                it.id == answerPojos[item.id]?.option
                            }
                        }
                    }
                    updateCounter()
                    // showingQuestions is still false, so this first toggle shows the question at
                    // index 0.
                    toggleFragment()
                } else {
                    // An annotation with no items closes the activity right away.
                    UserInterfaceUtil.showToast(this@IvyQuizActivity, "No Annotation Items Found.", true)
                    finish()
                }
            }
        }

        binding.ivBackQuiz.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.ivDownArrow.setOnClickListener {
            if (items.isNotEmpty())
                toggleFragment()
        }

        binding.tvTitle.text = videoTitle
        binding.tvSubTitle.text = getString(R.string.endLessonQuiz)

        // Registered in onCreate so back presses go through the confirm dialog in exitQuiz.
        onBackPressedDispatcher.addCallback(this@IvyQuizActivity, onBackPressedCallback)
    }

    /**
     * Fills the two arguments of xSlashY with answeredCount and totalQuestions, e.g. 2 and 5 after
     * two of five items are answered.
     */
    private fun updateCounter() {
        binding.tvQuestionCounter.text = getString(
            R.string.xSlashY,
            answeredCount,
            totalQuestions
        )
    }

    private fun showFragment(fragment: Fragment) {
        fragmentTransaction = supportFragmentManager.beginTransaction()
        // Only enter and exit slide animations are set; the two pop animations are 0, so popping
        // the back stack has none.
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_top,
            R.anim.slide_out_top,
            0,
            0
        )
        fragmentTransaction.replace(R.id.flQuiz, fragment, null)
        // Every toggle adds a back stack entry.
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    /**
     * Builds the whole answer set from selectedOptions on every call instead of writing one
     * answer, so the stored record always mirrors the current maps.
     */
    private fun saveAnswers(completed: Boolean) {
        if (!hideReport) {
            val pojo = IvyAnswerDataPojo()
            pojo.videoId = videoId
            pojo.isCompleted = completed
            if (embeddedToken.isNotNullOrEmpty())
                pojo.embeddedToken = embeddedToken

            val answers = arrayListOf<IvyAnswerPojo>()
            // Items with a selection but no score report get null duration and leftApp.
            selectedOptions.forEach { option ->
                val answer = IvyAnswerPojo()
                answer.annotation = annotation?.id
                answer.option = option.value?.id
                answer.item = option.key
                answer.duration = scores[option.key]
                answer.leftApp = correctFlags[option.key]
                answers.add(answer)
            }
            pojo.answers = answers.toRealmList()

            // The write runs on scope, so it is dropped if the activity is destroyed before it
            // completes.
            scope.launch {
                DatabaseHelper.openRealm(
                    IvyAnswerDataPojo::class,
                    setOf(IvyAnswerPojo::class)
                ).updateAnswer(pojo)
            }
        }
    }

    /**
     * goBack asks for confirmation first and finishes only when the dialog emits true; otherwise
     * the quiz finishes at once.
     */
    fun exitQuiz(report: Boolean, goBack: Boolean) {
        if (goBack) {
            val title = getString(R.string.goBackQuestionMark)
            val message = getString(R.string.sureGoBack)
            UserInterfaceUtil.showConfirmDialog(
                this@IvyQuizActivity,
                title = title,
                body = SpannableString.valueOf(message),
                okayText = getString(R.string.goBack),
                cancelText = getString(R.string.cancel),
            ).subscribe {
                if (it == true)
                    finishQuiz(report)
            }
        } else
            finishQuiz(report)
    }

    /**
     * Back always asks for confirmation and finishes with REPORT false.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            exitQuiz(false, true)
        }
    }

    private fun finishQuiz(report: Boolean) {
        setResult(Activity.RESULT_OK, Intent().putExtra("REPORT", report))
        finish()
    }

    fun toggleFragment() {
        if (showingQuestions) {
            showFragment(
                QuestionsFragment(object : IvyPlayerInterfaces.QuizQuestionsListener {
                    // Numbers the overview entries from 1 and marks each as answered when its item
                    // id has a key in selectedOptions.
                    override fun getQuestions(): ArrayList<QuizQuestionPojo> {
                        val questionsList = arrayListOf<QuizQuestionPojo>()
                        items.forEachIndexed { index, item ->
                            questionsList.add(
                                QuizQuestionPojo(
                                    index + 1,
                                    selectedOptions.contains(item.id)
                                )
                            )
                        }
                        return questionsList
                    }

                    // Jumps to the chosen question; toggleFragment then shows it because
                    // showingQuestions is false while the overview is open.
                    override fun onQuestionSelected(index: Int) {
                        currentIndex = index
                        toggleFragment()
                    }

                    override fun getCurrentIndex(): Int {
                        return currentIndex
                    }

                    override fun isSubmitted(): Boolean? {
                        return pendingResult
                    }

                    override fun setSubmitted(submitted: Boolean?) {
                        pendingResult = submitted
                    }

                    override fun onSubmit() {
                        toggleFragment()
                    }
                })
            )
            // Arrow points up while the overview is shown and back to 0 for a single question.
            binding.ivDownArrow.animate().rotation(180F)
        } else {
            showFragment(
                QuestionFragment(
                    items[currentIndex],
                    videoId,
                    object : IvyPlayerInterfaces.QuizQuestionListener {

                        override fun getCount() = currentIndex

                        // Returns totalQuestions, not an index.
                        override fun getSelectedIndex() = totalQuestions
                        override fun getItem(): Item {
                            // Advances unless already on the last item, so with 3 items and
                            // currentIndex 2 it returns items[2] again.
                            if (currentIndex + 1 != totalQuestions) currentIndex += 1
                            return items[currentIndex]
                        }

                        override fun getOption(): Option? {
                            return selectedOptions[items[currentIndex].id]
                        }

                        override fun onOptionSelected(option: Option?) {
                            val item = items[currentIndex].id.toString()

                            // Counts only the first selection for an item, so changing an answer
                            // leaves the counter unchanged.
                            if (!selectedOptions.containsKey(item)) {
                                answeredCount++
                                updateCounter()
                            }
                            selectedOptions[item] = option

                            // The new answer object carries no score or flag; saveAnswers fills
                            // those from the maps.
                            val answer = IvyAnswerPojo()
                            answer.annotation = annotation?.id
                            answer.option = option?.id
                            answer.item = item
                            answerPojos[item] = answer

                            saveAnswers(false)
                        }

                        override fun getCorrectItem(): Item {
                            // Steps back unless already at index 0, which returns items[0] again.
                            if (currentIndex != 0) currentIndex -= 1
                            return items[currentIndex]
                        }

                        override fun onClickListenersSet(statusListener: QuestionStatusListener) {
                            // The quiz can end only when every item has a key in selectedOptions;
                            // otherwise the fragment is told that not all are answered.
                            if (totalQuestions == selectedOptions.size) {
                                val answers = arrayListOf<IvyAnswerPojo>()
                                answerPojos.forEach { answers.add(it.value) }
                                if (hideReport)
                                    exitQuiz(false, false)
                                else {
                                    // With a network the exit runs at once on scope; without one
                                    // it waits until WaitingToSubmitDialog is dismissed, and both
                                    // paths finish with REPORT true.
                                    if (NetworkUtil.isNetworkAvailable(this@IvyQuizActivity))
                                        scope.launch {
                                            exitQuiz(true, false)
                                        }
                                    else
                                        WaitingToSubmitDialog(object :
                                            WaitingToSubmitDialog.WaitingToSubmitListener {
                                            override fun onDismissed() {
                                                exitQuiz(true, false)
                                            }
                                        }).show(
                                            supportFragmentManager,
                                            "DIALOG"
                                        )
                                }
                            } else
                                statusListener.onStatusSubmitted(getString(R.string.youHaveNotAnswered))
                        }

                        override fun onScoreUpdated(score: Double?, correctFlag: Boolean) {
                            val item = items[currentIndex].id.toString()

                            // Scores add up across reports, treating null as 0.0, e.g. a stored
                            // 1.0 plus a new 0.5 gives 1.5.
                            scores[item] = if (scores.contains(item))
                                (scores[item] ?: 0.0) + (score ?: 0.0)
                            else
                                score ?: 0.0

                            // The first report sets the flag and later reports can only turn false
                            // into true, so a true flag stays true.
                            if (!correctFlags.containsKey(item))
                                correctFlags[item] = correctFlag
                            else if (correctFlags[item] == false) {
                                if (correctFlag)
                                    correctFlags[item] = true
                            }

                            // Marks the stored record completed only when every item has a
                            // selection.
                            saveAnswers(selectedOptions.size == totalQuestions)
                        }
                    })
            )
            binding.ivDownArrow.animate().rotation(0F)
        }
        showingQuestions = !showingQuestions
    }

    override fun onPause() {
        super.onPause()
        // Runs a script in the shared web view, if any, to stop its audio players when the
        // activity leaves the foreground.
        IvyWebViewHelper.mWebView?.loadUrl("javascript:stopAllAudioPlayers(document);")
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so no launched coroutine resumes against a destroyed
        // activity.
        scope.cancel()
        super.onDestroy()
    }
}
