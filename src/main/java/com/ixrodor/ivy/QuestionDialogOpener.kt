/*
 * Callback that resolves a path against the source with IvyResourceDownloader and opens it in a
 * full-screen dialog, following the same steps as QuestionAnswerListener.onLinkClicked.
 */
package com.ixrodor.ivy

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.ixrodor.ivy.ivyQuiz.helper.FullScreenDialog
import com.ixrodor.ivy.utils.IvyResourceDownloader

internal class QuestionDialogOpener(
    activity: IvyPlayerActivity,
    private val source: String,
    private val fragmentManager: FragmentManager
) : Function1<String, Unit> {
    private val context: Context = activity

    override fun invoke(path: String) {
        IvyResourceDownloader.getResourcePath(
            context,
            source,
            path
        ).also {
            // The dialog receives both the raw path and the resolved one, and is shown under the
            // tag DIALOG.
            FullScreenDialog(path, it).show(fragmentManager, "DIALOG")
        }
    }
}
