/*
 * Shows a dialog where the user types an eight-character class code into an OTP view. The join
 * button is enabled only once the code is complete, and pressing it hands the code to
 * onClassCodeEntered without dismissing the dialog. onStart sizes the window after the view
 * exists.
 */
package com.ixrodor.components

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.ixrodor.databinding.DialogJoinClassBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import `in`.aabhasjindal.otptextview.OTPListener

class JoinClassDialog(
    val onClassCodeEntered: (String) -> Unit
) : DialogFragment() {

    var binding: DialogJoinClassBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_join_class, container, false)
        binding = DialogJoinClassBinding.bind(view)

        binding?.tvEnterClassCode?.text = requireContext().getStringForLocale(
            R.string.enterClassCode
        )

        binding?.tvEnterClassCode?.text = requireContext().getStringForLocale(
            R.string.joinYourClass
        )

        binding?.btnJoinClass?.text = requireContext().getStringForLocale(
            R.string.joinClass
        )

        // Typed letters are shown in upper case.
        binding?.otpView?.setAllTextToUppercase(true)

        binding?.otpView?.setOtpListener(object : OTPListener {

            // This runs on each edit. Any length other than eight turns the button off and hides
            // the progress bar, so deleting a character after completion disables joining again.
            override fun onInteractionListener() {
                // A class code is complete only with eight characters
                if (binding?.otpView?.otp?.length != 8) {
                    binding?.btnJoinClass?.isEnabled = false
                    ViewUtil.toggleView(binding?.progressBar, false)
                }
            }

            override fun onOTPComplete(otp: String) {
                binding?.btnJoinClass?.isEnabled = true
            }
        })

        binding?.ivClose?.setOnClickListener {
            dismiss()
        }

        binding?.btnJoinClass?.setOnClickListener {
            // orEmpty turns a missing binding or OTP into an empty string, so the callback always
            // gets a non-null value.
            onClassCodeEntered(binding?.otpView?.otp.orEmpty())
        }

        // binding was assigned above, so the !! cannot fail here.
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // For example, a screen 1080 px wide gives a dialog 1026 px wide, and the height follows
        // the content.
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        val height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
        // The transparent window background leaves only the layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
