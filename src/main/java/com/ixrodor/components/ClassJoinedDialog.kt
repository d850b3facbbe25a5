/*
 * Shows a confirmation dialog after a class is joined, filling its text views from an optional
 * class detail object and locale-specific strings. onCreateView builds and keeps the binding,
 * wires the close, okay and join-another buttons to listeners tagged 0, 1 and 2, and returns the
 * root view; onStart then sizes the window.
 */
package com.ixrodor.components

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixrodor.databinding.DialogClassJoinedBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.login.helper.ClassDetailPojo
import com.ixrodor.nepal.R

class ClassJoinedDialog(
    private val classDetail: ClassDetailPojo?,
    val joinCallback: (() -> Unit)?
) : DialogFragment() {

    private var binding: DialogClassJoinedBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogClassJoinedBinding.bind(
            inflater.inflate(
                R.layout.dialog_class_joined,
                container,
                false
            )
        )
        // Each listener gets this dialog and a numeric code, so one listener class can tell the
        // three buttons apart.
        binding?.ivClose?.setOnClickListener(ClassJoinedDialogButtonListener(this, 0))
        binding?.btnOkay?.setOnClickListener(ClassJoinedDialogButtonListener(this, 1))
        binding?.btnJoinAnotherClass?.setOnClickListener(ClassJoinedDialogButtonListener(this, 2))
        // A null classDetail or field leaves these views empty.
        binding?.tvSubjectName?.text = classDetail?.className
        binding?.tvClassInfo?.text = classDetail?.schoolName
        binding?.tvClassDescription?.text = classDetail?.location
        binding?.tvUserEmail?.text = classDetail?.emailAddress
        binding?.tvUserName?.text = classDetail?.fullName

        // requireActivity throws if the dialog is not attached to an activity.
        binding?.tvClassJoinedSuccessfully?.text = getStringForLocale(requireActivity(), R.string.classJoinedSuccessfully, null)
        binding?.tvConfirmEmailAddress?.text = getStringForLocale(requireActivity(), R.string.youMustConfirmYourEmailBeforeViewingEbooks, null)
        binding?.btnOkay?.text = getStringForLocale(requireActivity(), R.string.okay_, null)
        binding?.btnJoinAnotherClass?.text = getStringForLocale(requireActivity(), R.string.joinAnotherClass, null)

        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // Width is 95% of the screen, so 1080 px gives 1026 px; height wraps the content.
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
