/*
 * Routes a view click to the quiz activity: mode 0 exits the quiz and any other mode toggles the
 * fragment.
 */
package com.ixrodor.ivy.ivyQuiz

import android.view.View

class IvyQuizClickListener(
        val activity: IvyQuizActivity,
        val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> activity.exitQuiz(false, true)
            else -> activity.toggleFragment()
        }
    }
}
