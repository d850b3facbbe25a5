/*
 * Shows a progress dialog for the MathJax resource download whose views are changed from outside
 * through its callback, which maps each (state, value) pair onto the binding. Both buttons use one
 * click listener class, told apart by index 0 for cancel and 1 for close. The first status label
 * comes from the stored download state, so the dialog opens showing the stored phase.
 */
package com.ixrodor.components.ivyMathJax

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.ixrodor.databinding.DialogIvyMathjaxDownloadBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.IvyMathJaxDownloadHelper

class IvyMathJaxDialog(val dataMap: HashMap<*, *>): DialogFragment() {
    internal var binding: DialogIvyMathjaxDownloadBinding ?= null
    val callback: (Pair<IvyMathJaxButton.IvyMathJaxButtonState, Number>) -> Unit = IvyMathJaxDialogCallback(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogIvyMathjaxDownloadBinding.inflate(inflater, container)
        binding?.cancelButton?.text = requireContext().getStringForLocale(R.string.cancelDownload)
        val data = IvyMathJaxDownloadHelper.getMathJaxDownloadState(requireContext())
        // A stored progress of 50 or more shows the extracting label; anything lower, or no stored
        // state, shows downloading. For example, 62 gives extracting.
        binding?.statusText?.text = requireContext().getStringForLocale( if((data?.progress ?: 0) >= 50) R.string.extracting else R.string.downloading)
        binding?.progressText?.text = requireContext().getStringForLocale(R.string.percent0)
        binding?.titleText?.text = requireContext().getStringForLocale(R.string.additionalResources)
        binding?.cancelButton?.setOnClickListener(IvyMathJaxDialogClickListener(this, 0))
        binding?.closeButton?.setOnClickListener(IvyMathJaxDialogClickListener(this, 1))
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // isCancelable is not changed here, so the dialog keeps its default cancel behavior.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
