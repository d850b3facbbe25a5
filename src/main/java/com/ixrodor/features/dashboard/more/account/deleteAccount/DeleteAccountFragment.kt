/*
 * Shows the delete-account screen and carries out the navigation and messages its presenter asks
 * for. In onCreateView the binding is inflated, then a new presenter is built. That presenter's
 * onResume takes the click signals from setClickListeners, fills in the text, and may switch to
 * the contact-school state or show the set-password snackbar. The snackbar and its action signal
 * are kept in fields so that goBack and onDestroy can dismiss it and turn the signal off.
 */
package com.ixrodor.features.dashboard.more.account.deleteAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.ixrodor.databinding.FragmentDeleteAccountBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.nepal.R
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.fromHtmlString
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.signal.Signal

class DeleteAccountFragment : Fragment(), DeleteAccountContract.View {

    private lateinit var binding: FragmentDeleteAccountBinding
    private lateinit var presenter: DeleteAccountPresenter

    private var passwordSnackbar: Snackbar? = null
    private var passwordSignal = Signal<Any?>()
    private lateinit var userEmail: String

    /**
     * The keys must match the ones the presenter looks up. This reads the binding, so it is only
     * valid after onCreateView has inflated it.
     */
    override fun setClickListeners(): HashMap<String, Signal<*>> {
        return object : HashMap<String, Signal<*>>() {
            init {
                put("continue", ViewUtil.createClickSignal(binding.btnContinue))
                put("back", ViewUtil.createClickSignal(binding.ivBackButton))
                put("backToAccount", ViewUtil.createClickSignal(binding.btnBackToAccount))
            }
        }
    }

    /**
     * Sets the default texts. The presenter calls this before showUserEmailMessage and
     * showContactSchool, which overwrite two of these views.
     */
    override fun initialize() {
        binding.tvDeleteAccount.text =
            getStringForLocale(requireContext(), R.string.deleteAccount)
        binding.tvYouAreAboutToDelete.text =
            getStringForLocale(requireContext(), R.string.youAreAboutToDeleteAccount)
        binding.tvYouWillLose.text = getStringForLocale(requireContext(), R.string.youWillLose)
        binding.tvIrreversibleDelete.text =
            getStringForLocale(requireContext(), R.string.actionIrreversible)
        binding.tvDeleteConfirmation.text =
            getStringForLocale(requireContext(), R.string.sureDelete)
        binding.btnContinue.text = getStringForLocale(requireContext(), R.string.continueP)
        binding.btnBackToAccount.text = getStringForLocale(requireContext(), R.string.backToAccount)
    }

    /**
     * Continue stays disabled while the snackbar offers to set a password. Tapping its action
     * dismisses the snackbar and opens the change-password screen with PASSWORD_SET true.
     */
    override fun showSetPasswordDialog() {
        binding.btnContinue.isEnabled = false
        val getMessage = getStringForLocale(requireContext(), R.string.pleaseSetPassword)
        val getAction = getStringForLocale(requireContext(), R.string.setPassword)
        val snackbarPair = UserInterfaceUtil.showSnackbar(
            requireContext(),
            activity?.findViewById<CoordinatorLayout>(R.id.clMain),
            getMessage,
            getAction,
            -1
        )
        passwordSnackbar = snackbarPair.second
        passwordSignal = snackbarPair.first
        passwordSignal.subscribe {
            passwordSnackbar?.dismiss()
            // Turning the signal off right away keeps a second tap from navigating again.
            passwordSignal.enabled = false
            val bundle = Bundle()
            bundle.putBoolean("PASSWORD_SET", true)
            findNavController().navigate(
                R.id.action_delete_to_changePasswordFragment,
                bundle,
                null,
                null
            )
        }
    }

    override fun navigateToDeleteConfirm() {
        findNavController().navigate(
            R.id.action_deleteAccountFragment_to_deleteConfirmFragment,
            null,
            null,
            null
        )
    }

    override fun goBack() {
        // Dismissing the snackbar and disabling its signal first keeps a pending action from
        // navigating after this screen is popped.
        passwordSnackbar?.dismiss()
        passwordSignal.enabled = false
        findNavController().popBackStack()
    }

    override fun bundleArgs(): Bundle? = arguments

    override fun showUserEmailMessage() {
        // Indonesian builds use their own string. Either string is formatted with the email from
        // the arguments and then parsed as HTML.
        val message = if (isIndonesiaBuild()) {
            R.string.youAreAboutToDeleteAccountIndo
        } else {
            R.string.youAreAboutToDeleteAccount
        }

        binding.tvYouAreAboutToDelete.text = fromHtmlString(
            getStringWithArgs(
                requireContext(),
                message,
                userEmail
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userEmail = it.getString("USER_EMAIL", "")
            it.getBoolean("PASSWORD_SET")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeleteAccountBinding.inflate(inflater, container, false)
        // When the view is recreated while the fragment lives on, the old presenter's click
        // subscriptions are disposed before a new presenter binds to the fresh views.
        if (::presenter.isInitialized) presenter.onDestroy()
        presenter = DeleteAccountPresenter(this)
        // Called here, onResume sets up the listeners and text once per created view, not on every
        // lifecycle resume.
        presenter.onResume()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
        passwordSnackbar?.dismiss()
        passwordSignal.enabled = false
    }

    /**
     * Replaces the confirmation text and leaves only the back-to-account button, so the user
     * cannot move on to deletion.
     */
    override fun showContactSchool() {
        val message = getStringForLocale(requireContext(), R.string.contactSchool)
        binding.tvDeleteConfirmation.text = message
        ViewUtil.toggleView(binding.btnContinue, false)
        ViewUtil.toggleView(binding.btnBackToAccount, true)
    }
}
