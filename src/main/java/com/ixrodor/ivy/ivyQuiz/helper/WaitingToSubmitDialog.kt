/*
 * Shows a dialog whose only button closes it, and tells the listener given at construction about
 * every dismissal, whether from that button or any other way the dialog closes.
 */
package com.ixrodor.ivy.ivyQuiz.helper

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixrodor.ivy.databinding.DialogWaitingToUploadBinding

class WaitingToSubmitDialog(private val listener: WaitingToSubmitListener): DialogFragment() {

    /**
     * Holds the inflated layout; it is set in onCreateView, and the return there force-unwraps it.
     */
    private var binding: DialogWaitingToUploadBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogWaitingToUploadBinding.inflate(inflater, container, false)

        binding?.btnOkay?.setOnClickListener {
            dismiss()
        }


        return binding!!.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal, so the listener hears of a close by back press or outside
        // touch as well as by the button.
        listener.onDismissed()
    }


    interface WaitingToSubmitListener {
        fun onDismissed()
    }

}
