/*
 * Shows the terms page in a WebView under a localized toolbar title. The back arrow is added only
 * when the "FROM_LOGIN" argument is true. A WebViewClient shows the progress bar when a page
 * starts loading and hides it when the page finishes. The binding exists only between onCreateView
 * and onDestroyView.
 */
package com.ixrodor.features.register.termsandcondition.ui.main

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.ixrodor.databinding.FragmentTermsAndConditionBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R

/**
 * Shows the terms and conditions page in a WebView. Opened from the sign-up screen
 * (TermsAndConditionActivity, "FROM_LOGIN" true), the toolbar's back closes the activity.
 */
class TermsAndConditionFragment : Fragment() {
    private var binding: FragmentTermsAndConditionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTermsAndConditionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or a missing key both count as false, so no navigation icon
        // or back handler is set.
        val fromLogin = arguments?.getBoolean("FROM_LOGIN", false) ?: false
        binding?.toolbar?.titleText?.text = getStringForLocale(context, R.string.termsAndConditions, null)
        if (fromLogin) {
            binding?.toolbar?.toolbar?.setNavigationIcon(R.drawable.ic_arrow_back)
            // Finishing the activity ends the whole host screen in one tap, not just this
            // fragment.
            binding?.toolbar?.toolbar?.setNavigationOnClickListener { activity?.finish() }
        }
        // Both callbacks read binding when they fire, so a page event after onDestroyView finds
        // binding null and changes nothing.
        binding?.webView?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding?.progressBar?.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding?.progressBar?.visibility = View.GONE
            }
        }
        // The client is set before loading, so the first onPageStarted already shows the progress
        // bar.
        binding?.webView?.loadUrl(TERMS_URL)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views while the fragment object may outlive them.
        binding = null
    }

    companion object {
        const val TERMS_URL = "https://www.learning-app.example/terms-and-conditions"
    }
}
