/*
 * Shows a dialog for one video's download, with its title, a progress text and bar, and pause,
 * cancel and close controls. onCreateView looks up each required child view and wraps them in a
 * DialogDownloadBinding. It then fills in localized labels and starts a coroutine that collects
 * the video's download progress from IvyDownloadUtil, handing every value to progressListener on
 * the main thread. The buttons call IvyDownloadUtil to pause, resume or remove the download.
 * onStart sizes the window, and onDestroyView cancels the progress collection, so collection runs
 * from view creation until the view is destroyed.
 */
package com.ixrodor.components

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.ixrodor.databinding.DialogDownloadBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.ivy.helper.IvyDownloadUtil
import com.ixrodor.nepal.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MstDownloadDialog(
    private val video: VideoPojo?,
    val progressListener: (data: Any?) -> Unit
) : DialogFragment() {

    companion object{
        /**
         * Value sent to progressListener when the user cancels, in place of a collected progress
         * value.
         */
        const val DEFAULT_STATE = 0
    }

    /**
     * Null until onCreateView builds it.
     */
    var binding: DialogDownloadBinding? = null

    /**
     * Handle to the progress collection, kept so onDestroyView can cancel it.
     */
    private var progressJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.dialog_download, container, false)
        // Each lookup throws NullPointerException naming the missing id's resource name if the
        // inflated layout lacks that view, so a layout change fails here at inflation rather than
        // later.
        val btnPauseDownload: MaterialButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnPauseDownload)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btnPauseDownload)}")
        val btnStopDownload: MaterialButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnStopDownload)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btnStopDownload)}")
        val imageView: ImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.ivCloseDialog)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivCloseDialog)}")
        val linearProgress: LinearProgressIndicator = ViewBindings.findChildViewById<LinearProgressIndicator>(view, R.id.linearProgress)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.linearProgress)}")
        val llDownloadButtons: LinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llDownloadButtons)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.llDownloadButtons)}")
        val progress: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.tvDownloadProgress)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvDownloadProgress)}")
        val downloading: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.tvDownloading)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvDownloading)}")
        val lectureName: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.tvVideoTitle)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvVideoTitle)}")

        // The arguments are positional, so their order must match DialogDownloadBinding's
        // parameters. The cast throws if the layout's root is no longer a RelativeLayout.
        binding = DialogDownloadBinding(
            view as RelativeLayout, btnPauseDownload, btnStopDownload, imageView,
            linearProgress, progress, downloading, lectureName
        )
        binding?.btnStopDownload?.text = requireContext().getStringForLocale(R.string.cancelDownload)
        binding?.btnPauseDownload?.text = requireContext().getStringForLocale(R.string.pauseDownload)
        binding?.tvDownloading?.text = requireContext().getStringForLocale(R.string.downloading)
        binding?.tvDownloadProgress?.text = requireContext().getStringForLocale(R.string.percent0)
        binding?.tvVideoTitle?.text = video?.videoTitle

        // Progress updates arrive off the main thread, so they are posted back to it
        progressJob = CoroutineScope(Job()).launch {
            // Each emitted value goes to progressListener unchanged. The scope has its own Job, so
            // this coroutine keeps running until progressJob is cancelled.
            IvyDownloadUtil.subscribeToDownloadProgress(video?.videoId).collect {
                Handler(Looper.getMainLooper()).post {
                    progressListener(it)
                }
            }
        }

        // Cancel dismisses synchronously first and then reports DEFAULT_STATE, so the listener
        // gets the reset after the dialog is gone.
        binding?.btnStopDownload?.setOnClickListener {
            dismissNow()
            progressListener(DEFAULT_STATE)
        }
        // The label flips by comparing the current text with the localized pause string: if it
        // shows pause it becomes resume, and anything else becomes pause. pauseOrResume is called
        // on every click, whichever label was shown.
        binding?.btnPauseDownload?.setOnClickListener {
            (it as MaterialButton).text = if (it.text.equals(
                    requireContext().getStringForLocale(
                        R.string.pauseDownload
                    )
                )
            )
                requireContext().getStringForLocale(R.string.resumeDownload)
            else
                requireContext().getStringForLocale(R.string.pauseDownload)
            IvyDownloadUtil.pauseOrResume(video?.videoId)
        }
        // Close removes the download and dismisses without calling progressListener, unlike
        // cancel.
        binding?.ivCloseDialog?.setOnClickListener {
            IvyDownloadUtil.remove(video?.videoId)
            dismissNow()
        }

        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // The width is 90% of the screen width (for example, 1080 px gives 972) and the height
        // wraps the content. This is set in onStart because the dialog window exists by then.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }

    override fun onDestroyView() {
        // Stops collecting progress, but updates already posted to the main looper can still reach
        // progressListener.
        progressJob?.cancel()
        progressJob = null
        super.onDestroyView()
    }

}
