/*
 * A dialog saying that a feature is only available on the web version, with an Okay button that
 * dismisses it. onCreateView inflates and binds the layout, fills each text from locale-aware
 * strings, and then replaces the heading and body with the constructor's title and description
 * when those are set.
 */
package com.ixrodor.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.ixrodor.databinding.FragmentFeatureOnlyWebBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.isNotNullOrEmpty

class MstWebFeatureDialog(val title: String? = null, val description: String? = null) : DialogFragment() {

    private var binding: FragmentFeatureOnlyWebBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_feature_only_web, container, false)
        binding = FragmentFeatureOnlyWebBinding.bind(view)
        binding?.btnOkay?.text = requireContext().getStringForLocale(R.string.okay_, null)
        binding?.tvFeatureWeb?.text = requireContext().getStringForLocale(R.string.featureOnlyOnWeb, null)
        binding?.tvRecordingFeature?.text = requireContext().getStringForLocale(R.string.recordingFeature, null)
        binding?.tvUseWb?.text = requireContext().getStringForLocale(R.string.pleaseUseWebVersion, null)
        binding?.btnOkay?.setOnClickListener { dismiss() }
        // These run after the defaults are set, so a null or empty title or description keeps the
        // localized text.
        if (isNotNullOrEmpty(title)) binding?.tvFeatureWeb?.text = title
        if (isNotNullOrEmpty(description)) binding?.tvRecordingFeature?.text = description
        return binding!!.root
    }
}
