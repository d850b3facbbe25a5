/*
 * Hides the fragment's progress indicator when index is 0, otherwise disables answers, each with a
 * false argument, whenever it runs.
 */
package com.ixrodor.ivy.ivyQuiz.question

class DeferredToggleRunnable(
    val fragment: QuestionFragment,
    val index: Int
) : Runnable {

    override fun run() {
        when (this.index) {
            0 -> {
                this.fragment.setProgressVisible(false)
            }
            else -> {
                this.fragment.setAnswersEnabled(false)
            }
        }
    }
}
