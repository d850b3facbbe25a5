/*
 * Handles the result of a question submission. It rebinds the fragment's question without
 * animation and brings back the navigation buttons. It then shows a short Snackbar with the error
 * text inside the host activity's clQuiz CoordinatorLayout. The Snackbar is shown only when both
 * that layout and the fragment's context are present. Its message text always uses the Satoshi
 * typeface.
 */
package com.ixrodor.ivy.ivyQuiz.question

import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.ixrodor.ivy.helper.IvyPlayerInterfaces
import com.ixrodor.ivy.signal.Signal
import com.ixrodor.ivy.utils.DialogButtonListener
import com.ixrodor.ivy.utils.hasAction
import com.ixrodor.ivy.utils.isNotEmpty
import com.ixrodor.nepal.R
import com.ixrodor.utils.TypefaceUtil

class QuestionSubmitStatusListener(private val fragment: QuestionFragment) :
    IvyPlayerInterfaces.QuizQuestionSubmitStatus {

    override fun onStatusSubmitted(error: String) {
        // Rebinding first also resets the fragment's answer timer and its submitted flag.
        fragment.setData(
            fragment.binding?.btnNext?.context,
            fragment.contentPath,
            null
        )
        fragment.setSubmitting(false)
        val parentView = fragment.activity?.findViewById<CoordinatorLayout>(R.id.clQuiz)
        val context = fragment.context

        val signal = Signal<Any>()
        if (isNotEmpty(parentView) && isNotEmpty(context)) {
            val errorSnackbar = Snackbar.make(parentView!!, error, Snackbar.LENGTH_SHORT)

            // The action colour and the DialogButtonListener are attached only when
            // hasAction(null) accepts. The action view is reached as the first child of the
            // Snackbar's view.
            if (hasAction(null)) {
                val textColor = ContextCompat.getColor(context!!, R.color.accent)
                val snackbarActionView =
                    (errorSnackbar.view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout
                val action = snackbarActionView.actionView
                action.setTextColor(textColor)
                errorSnackbar.setAction(
                    null,
                    DialogButtonListener(signal, 4)
                )
            }
            errorSnackbar.view.findViewById<TextView>(R.id.snackbar_text).typeface =
                TypefaceUtil.loadSatoshiTypeface(context)
            errorSnackbar.show()
        }
    }
}
