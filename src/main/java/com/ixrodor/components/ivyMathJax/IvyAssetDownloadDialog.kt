/*
 * Shows a non-cancelable progress dialog, 90% of the screen wide, while a set of assets downloads,
 * and stores true under the "MATHJAX" preference whenever it is dismissed. Its paired progress
 * callback reads assetCount, assetId, assetName and binding, and writes assetIndex and finished,
 * so those fields are the state the two share.
 */
package com.ixrodor.components.ivyMathJax

import android.content.DialogInterface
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
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.ViewUtil

class IvyAssetDownloadDialog(val assetCount: Int): DialogFragment() {

    internal var binding: DialogIvyMathjaxDownloadBinding ?= null
    var assetId: String ?= null
    var assetName: String ?= null
    /**
     * Last valid progress value reported; the failure path compares assetIndex + 1 with assetCount
     * to tell whether the failed asset was the last one.
     */
    var assetIndex = 0
    val progressCallback: (Int?) -> Unit = IvyAssetDownloadProgressCallback(this)
    /**
     * Set by the callback just before it dismisses the dialog, so later reports do not dismiss it
     * again.
     */
    var finished = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogIvyMathjaxDownloadBinding.inflate(inflater, container)
        // Both buttons stay hidden and isCancelable is false, so the user cannot close the dialog
        // and the callback dismisses it.
        ViewUtil.toggleView(binding?.cancelButton, false)
        ViewUtil.toggleView(binding?.closeButton, false)
        binding?.statusText?.text = requireContext().getStringForLocale(R.string.downloading)
        binding?.progressText?.text = requireContext().getStringForLocale(R.string.percent0)
        binding?.titleText?.text = requireContext().getStringForLocale(R.string.additionalAssets)
        return binding!!.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        PreferenceUtil.putBoolean(requireContext(), "MATHJAX", true)
    }

    override fun onStart() {
        super.onStart()
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isCancelable = false
    }
}
