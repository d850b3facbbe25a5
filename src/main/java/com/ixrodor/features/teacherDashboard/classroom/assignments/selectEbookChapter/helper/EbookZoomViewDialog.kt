/*
 * Shows one image from a URL full-screen in a dialog, loaded with Glide over a translucent
 * backdrop, with a close button that dismisses it. All setup runs in onStart: the layout is set
 * once, then on every start the backdrop is applied, the image is loaded, the window is stretched
 * to fill the screen and the close listener is attached.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter.helper

import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.ixrodor.nepal.R
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.isNotEmpty

class EbookZoomViewDialog(private val imageUrl: String) : DialogFragment() {

    private var fullScreenImage: ImageView? = null

    override fun onStart() {
        super.onStart()
        // Content is set once: a title feature requested after it (a second onStart) throws.
        if (dialog?.findViewById<ImageView>(R.id.ivFullScreen) == null) {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.setContentView(R.layout.ebook_zoom_dialog)
        }

        if (context.isNotEmpty()) {
            dialog?.window?.setBackgroundDrawable(
                ColorDrawable(
                    context!!.resolveColor(
                        R.color.transparentBlack
                    )
                )
            )
        }

        // Looked up again on each start so the field points at the view in the dialog's current
        // content.
        fullScreenImage = dialog!!.findViewById(R.id.ivFullScreen)
        // Skipped while the fragment has no context, so no image request is made when detached.
        context?.let { Glide.with(it).load(imageUrl).into(fullScreenImage!!) }

        // Done after setContentView so the window fills the screen instead of wrapping the image.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        dialog?.findViewById<ImageView>(R.id.ivCloseDialog)?.setOnClickListener { dismiss() }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
