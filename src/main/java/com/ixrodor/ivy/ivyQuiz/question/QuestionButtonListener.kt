/*
 * Click handler for the question navigation buttons: position 0 moves forward or submits, any
 * other position moves back. Both branches first show progress, enable answers, reset the
 * fragment's currentIndex, blank the question WebView through JavaScript and report elapsed time.
 * Only then do they swap the fragment's item and reload it with setData, or hand off to
 * submission.
 */
package com.ixrodor.ivy.ivyQuiz.question

import android.view.View

class QuestionButtonListener(
    val fragment: QuestionFragment,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (this.position) {
            // Next question, or submit the quiz on the last one
            0 -> {
                this.fragment.setProgressVisible(true)
                this.fragment.setAnswersEnabled(true)
                this.fragment.currentIndex = 0
                val questionView = this.fragment.binding?.llQuizQuestion
                if (questionView != null) {
                    // Runs page script that empties the document and shows its loader before new
                    // content arrives; skipped when the binding is already gone.
                    questionView.loadUrl("javascript:configureDocument(document,\" \");")
                    questionView.loadUrl("javascript:toggleLoader(document, true);")
                }
                this.fragment.reportElapsedTime()
                val quizListener = this.fragment.listener
                // Example: getCount() 5 and getSelectedIndex() 6 skip loading and submit instead.
                if (quizListener.getCount() + 1 != quizListener.getSelectedIndex()) {
                    this.fragment.item = quizListener.getItem()
                    val context = this.fragment.binding?.llQuizQuestion?.context
                    this.fragment.setData(context, this.fragment.contentPath, false)
                } else {
                    this.fragment.setSubmitting(true)
                    // Submission continues in QuestionSubmitStatusListener, which wraps this
                    // fragment.
                    quizListener.onClickListenersSet(QuestionSubmitStatusListener(this.fragment))
                }
            }
            // Previous question
            else -> {
                this.fragment.setProgressVisible(true)
                this.fragment.setAnswersEnabled(true)
                this.fragment.currentIndex = 0
                val questionView = this.fragment.binding?.llQuizQuestion
                if (questionView != null) {
                    questionView.loadUrl("javascript:configureDocument(document,\" \");")
                    questionView.loadUrl("javascript:toggleLoader(document, true);")
                }
                this.fragment.reportElapsedTime()
                this.fragment.item = this.fragment.listener.getCorrectItem()
                // Passes true where the forward path passes false, and uses the fragment's context
                // rather than the WebView's.
                this.fragment.setData(this.fragment.context, this.fragment.contentPath, true)
            }
        }
    }
}
