/*
 * A full-screen dialog that hosts a LinkChildAccountComponent inside the flSelectDialog container.
 * It also has a close icon that dismisses the dialog.
 */
package com.ixrodor.features.parentDashboard.home.helper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixrodor.databinding.DialogSelectAddChildBinding
import com.ixrodor.features.parentDashboard.linkChildAccount.LinkChildAccountComponent
import com.ixrodor.nepal.R

internal class SelectAddChildDialog : DialogFragment() {
    val linkAccountComponent = LinkChildAccountComponent(true)
    private var binding: DialogSelectAddChildBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_select_add_child, container, false)
        binding = DialogSelectAddChildBinding.bind(view)
        binding!!.ivCloseDialog.setOnClickListener {
            dismiss()
        }

        // The component is added only on the first creation. After a recreation, the child
        // fragment manager restores it, so adding it again would stack a second copy.
        if (savedInstanceState == null) childFragmentManager.beginTransaction().apply {
            add(binding!!.flSelectDialog.id, linkAccountComponent)
            commit()
        }
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The size is set in onStart because the dialog window exists by then. Both dimensions
        // fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
