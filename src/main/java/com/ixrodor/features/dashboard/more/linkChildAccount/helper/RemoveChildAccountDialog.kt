/*
 * Asks the user to confirm removing one linked child account. onCreateView inflates the layout and
 * fills its title, description and buttons with localized text, putting the child's name into the
 * description. Cancel dismisses the dialog. Remove only emits on removeSignal and leaves the
 * dialog open, so the subscriber must close it. onStart sets the window to 90% of the screen width
 * and clears the default window background.
 */
package com.ixrodor.features.dashboard.more.linkChildAccount.helper

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixrodor.databinding.DialogRemoveChildAccountBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.signal.Signal

class RemoveChildAccountDialog(private val child: ChildDetailPojo) : DialogFragment() {

    /* -------------------------------------------------------------------------------------------
                                       variable
    ------------------------------------------------------------------------------------------- */
    lateinit var binding: DialogRemoveChildAccountBinding

    /* -------------------------------------------------------------------------------------------
                                       signals
    ------------------------------------------------------------------------------------------- */
    val removeSignal = Signal<Any>()

    /* -------------------------------------------------------------------------------------------
                                       lifecycle
    ------------------------------------------------------------------------------------------- */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_remove_child_account, container, false)
        val bind = DialogRemoveChildAccountBinding.bind(view)
        binding = bind
        bind.tvRemoveChildTitle.text = requireContext().getStringForLocale(R.string.removeChildAccount, null)
        bind.btnCancelRemoveChild.text = requireContext().getStringForLocale(R.string.cancel, null)
        bind.btnRemoveChild.text = requireContext().getStringForLocale(R.string.remove, null)
        // The child's studentName is passed as the format argument of the localized description.
        bind.tvRemoveChildInfo.text = requireContext().getStringWithArgs(
            R.string.removeChildAccountDescription,
            child.studentName
        )
        bind.btnCancelRemoveChild.setOnClickListener {
            dismiss()
        }
        bind.btnRemoveChild.setOnClickListener {
            // Emitting does not call dismiss, so tapping Remove several times emits several times.
            removeSignal.emit(Any())
        }
        return bind.root
    }

    /* -------------------------------------------------------------------------------------------
                                       dialog settings
    ------------------------------------------------------------------------------------------- */
    override fun onStart() {
        super.onStart()
        val displayMetrics = resources.displayMetrics
        // For a screen 1080 px wide, 1080 × 0.9 = 972.0, so the dialog is 972 px wide.
        val dialogWidth = (displayMetrics.widthPixels * 0.9).toInt()
        // The height follows the content, so a long name in the description grows the dialog
        // instead of being cut off.
        dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A transparent window background leaves only the layout's own background visible, in
        // place of the default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
