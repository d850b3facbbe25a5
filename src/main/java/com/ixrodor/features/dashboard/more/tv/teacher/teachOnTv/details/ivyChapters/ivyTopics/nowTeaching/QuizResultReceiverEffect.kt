package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.helper.EndLessonQuizControlPojo

/**
 * A side effect that listens for quiz result broadcasts using a
 * BroadcastReceiver and forwards each result to the matching callback.
 * This version handles both Lesson Quizzes and End Lesson Quizzes.
 *
 * @param context The Android Context needed to register the receiver.
 * @param onLessonQuizResult An optional callback to execute when a Lesson Quiz result is received.
 * @param onEndLessonQuizResult An optional callback to execute when an End Lesson Quiz result is received.
 */
class QuizResultReceiverEffect(
    private val context: Context,
    private val onLessonQuizResult: (() -> Unit)? = null,
    private val onEndLessonQuizResult: ((EndLessonQuizControlPojo?, Boolean) -> Unit)? = null
) : (DisposableEffectScope) -> DisposableEffectResult {

    /**
     * Each run registers a fresh receiver, and onDispose removes that same instance, so re-running
     * the effect never leaves an extra listener behind.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The BroadcastReceiver that will listen for the result.
        val receiver = object : BroadcastReceiver() {
            // A null intent, or any result code other than RESULT_OK (a missing code counts as
            // RESULT_CANCELED), is dropped without calling either callback.
            override fun onReceive(context: Context?, intent: Intent?) {
                // Ensure intent and result code are valid before processing.
                if (intent?.getIntExtra("RESULT_CODE", Activity.RESULT_CANCELED) == Activity.RESULT_OK) {
                    // A missing flag reads as false, so an OK result without it goes to the
                    // end-lesson callback.
                    val isLessonQuiz = intent.getBooleanExtra("IN_LESSON_QUIZ", false)

                    if (isLessonQuiz) {
                        // If the intent is for a lesson quiz, call its specific callback.
                        onLessonQuizResult?.invoke()
                    } else {
                        // The callback still runs when this extra is absent, receiving null.
                        val endQuizPojo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // For Android 13 (API 33) and above
                            intent.getParcelableExtra("FROM_CONNECT_TO_TV", EndLessonQuizControlPojo::class.java)
                        } else {
                            // For older Android versions (deprecated method)
                            @Suppress("DEPRECATION")
                            intent.getParcelableExtra<EndLessonQuizControlPojo>("FROM_CONNECT_TO_TV")
                        }
                        // Also false when absent.
                        val tvEndLessonQuiz = intent.getBooleanExtra("TV_END_LESSON_QUIZ_REPORT", false)
                        // Otherwise, call the callback for the end lesson quiz with the pojo.
                        onEndLessonQuizResult?.invoke(endQuizPojo, tvEndLessonQuiz)
                    }
                }
            }
        }

        // Create an IntentFilter to only listen for the specific action.
        val intentFilter = IntentFilter("QUIZ_RESULT_ACTION")
        // Register the receiver with LocalBroadcastManager.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter)

        // onDispose is called when the composable is removed from the screen.
        // This ensures the receiver is unregistered.
        return scope.onDispose {
            // Must be the receiver instance registered above, or it would keep getting broadcasts
            // after disposal.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
        }
    }
}
