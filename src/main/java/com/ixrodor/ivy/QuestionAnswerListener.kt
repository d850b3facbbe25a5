/*
 * Handles input from a question's answer list. A selected option is stored in
 * IvyPlayerAnnotation.selectedOption. A tapped link is resolved by IvyResourceDownloader against
 * the source URL and shown in a full-screen dialog.
 */
package com.ixrodor.ivy

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.ixrodor.ivy.helper.AnswersRecyclerAdapter
import com.ixrodor.ivy.helper.Option
import com.ixrodor.ivy.ivyQuiz.helper.FullScreenDialog
import com.ixrodor.ivy.utils.IvyResourceDownloader

class QuestionAnswerListener(
    activity: IvyPlayerActivity,
    private val url: String,
    private val fragmentManager: FragmentManager
) : AnswersRecyclerAdapter.IvyAnswerListener {
    private val context: Context = activity
    override fun onAnswerSelected(option: Option) {
        IvyPlayerAnnotation.selectedOption = option
    }

    override fun onLinkClicked(url: String) {
        // The url parameter shadows the property, so this.url is the source and url is the tapped
        // link.
        IvyResourceDownloader.getResourcePath(
            context, this.url, url
        ).also {
            FullScreenDialog(url, it).show(
                fragmentManager, "DIALOG"
            )
        }
    }
}
