package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation.questions

import android.content.Context
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

/**
 * The questions page's keyboard button: with show, the soft keyboard opens on the page's root
 * view (which takes the focus); without, it is closed.
 */
class KeyboardUtil(context: Context, root: ViewGroup, show: Boolean) {
    init {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (show) {
            root.isFocusableInTouchMode = true
            root.requestFocus()
            inputMethodManager?.showSoftInput(root, InputMethodManager.SHOW_IMPLICIT)
        } else {
            inputMethodManager?.hideSoftInputFromWindow(root.windowToken, 0)
        }
    }
}
