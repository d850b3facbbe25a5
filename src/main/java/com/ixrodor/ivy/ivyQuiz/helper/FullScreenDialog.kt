/*
 * Shows one image in a full-screen dialog and falls back to a second URL if the first fails to
 * load. Each onStart configures the dialog once, loads the primary URL into the image view with
 * Glide, stretches the window to the screen, and wires the close button to dismiss. The
 * contentDialog field remembers which Dialog instance was already set up. Because of this, title
 * removal, layout inflation and background colour are applied only once per dialog, while the
 * image load and layout sizing repeat on every start.
 */
package com.ixrodor.ivy.ivyQuiz.helper

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixrodor.nepal.R

class FullScreenDialog(private val url: String, private val fallbackUrl: String?) : DialogFragment() {

    private var contentDialog: Dialog? = null

    override fun onStart() {
        super.onStart()

        val dialog = dialog

        // onStart can run more than once for the same dialog, and repeating setContentView would
        // replace the already inflated layout.
        if (null != dialog && contentDialog !== dialog) {
            contentDialog = dialog
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.ivy_dialog_full_screen)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#383838")))
        }

        // The image loads only when the dialog exists.
        if (null != dialog) run {
            Glide.with(requireContext())
                .load(url)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The fallback load is posted to the main looper rather than started
                        // inside the failure callback. With no fallback URL, nothing is posted.
                        if (!fallbackUrl.isNullOrEmpty()) Handler(Looper.getMainLooper()).post {
                            Glide.with(requireContext())
                                .asDrawable()
                                .load(fallbackUrl)
                                .into(dialog.findViewById<ImageView>(R.id.ivFullScreen))
                        }

                        // Returning true tells Glide the failure is handled, so the target's own
                        // error handling is skipped. Returning false, when there is no fallback,
                        // lets Glide proceed normally.
                        return !fallbackUrl.isNullOrEmpty()
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide place the loaded drawable into the image view
                        // as usual.
                        return false
                    }
                })
                .into(dialog.findViewById<ImageView>(R.id.ivFullScreen))

        }

        // Make the dialog fill the screen
        if (null != dialog) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.setLayout(width, height)
        }
        if (null != dialog) {
            val ivCloseDialog = dialog.findViewById<ImageView>(R.id.ivCloseDialog)
            // The lookup can return null for a layout without a close button, and then no handler
            // is attached.
            if (null != ivCloseDialog) {
                ivCloseDialog.setOnClickListener { dismiss() }
            }
        }
    }
}
