/*
 * Handles a click on an annotation button. It runs the option's action through
 * IvyPlayerAnnotation.handleAction, hides the button container and then notifies the annotation
 * listener.
 */
package com.ixrodor.ivy

import android.content.Context
import android.view.View
import com.ixrodor.ivy.databinding.AnnotationButtonLayoutBinding
import com.ixrodor.ivy.helper.IvyPlayerInterfaces
import com.ixrodor.ivy.helper.Option

class ButtonAnnotationListener(
    private val option: Option,
    private val context: Context,
    private val binding: AnnotationButtonLayoutBinding?,
    private val listener: IvyPlayerInterfaces.IvyAnnotationListener
) : IvyPlayerInterfaces.IvyButtonListener {
    override fun onButtonClicked() {
        // Every action field is passed as nullable. A null type matches no case in handleAction,
        // which then only resumes playback.
        IvyPlayerAnnotation.handleAction(
            option.action?.type,
            option.action?.time,
            context,
            option.action?.value
        )
        binding?.buttonContainer?.visibility = View.GONE
        listener.onAnnotationClicked()
    }
}
