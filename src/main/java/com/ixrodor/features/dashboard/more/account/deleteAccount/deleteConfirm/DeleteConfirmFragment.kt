/*
 * Shows a password prompt that confirms account deletion and handles the view side of that flow
 * for its presenter. onCreateView binds the layout and starts the presenter, and onDestroy stops
 * it. For the presenter, the view supplies click signals and a not-empty password validator whose
 * success signal carries the trimmed password. It also provides progress, error and success
 * dialogs, and a removeSharedPreference that logs out and clears local data in a background
 * coroutine.
 */
package com.ixrodor.features.dashboard.more.account.deleteAccount.deleteConfirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.findNavController

import com.mobsandgeeks.saripaar.QuickRule
import com.lanlelio.validator.ValidationConfig
import com.lanlelio.validator.Validator
import com.lanlelio.validator.contract.Listener.OnValidationListener
import com.lanlelio.validator.rules.NotEmpty
import com.ixrodor.components.baseLayout.BaseFragment
import com.ixrodor.components.getLanguageContext
import com.ixrodor.databinding.FragmentDeleteConfirmBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.clearLocalData
import com.ixrodor.utils.logout
import com.ixrodor.utils.signal.Signal

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeleteConfirmFragment : BaseFragment(), DeleteConfirmContract.View {

    private lateinit var binding: FragmentDeleteConfirmBinding
    private lateinit var presenter: DeleteConfirmPresenter
    /**
     * This reference is held so that the dialog shown by onToggle(true) can be dismissed by
     * onToggle(false).
     */
    private var progressDialog: AppCompatDialog? = null
    /**
     * This stays null until setUiValidations runs, so validate does nothing before then.
     */
    private var validator: Validator? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_delete_confirm,
            container, false
        )
        // The binding wraps the inflated view, so the returned root is that same view.
        binding = FragmentDeleteConfirmBinding.bind(view)

        //presenter
        presenter = DeleteConfirmPresenter(this)
        // This runs after binding is assigned, because view methods the presenter may call, such
        // as initialize and setClickListeners, read binding.
        presenter.onCreate()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    /**
     * Every label, button and hint text is set through getStringForLocale instead of relying on
     * the layout's own strings.
     */
    override fun initialize() {
        binding.tvDeleteAccount.text = getStringForLocale(context, R.string.deleteAccount)
        binding.tvEnterPassword.text = getStringForLocale(context, R.string.enter_password)
        binding.tvEnterYourPassword.text = getStringForLocale(context,R.string.enterAccountPassword)
        binding.btnDelete.text = getStringForLocale(context, R.string.deleteMyAccount)
        binding.etOldPassword.hint = getStringForLocale(context, R.string.enterAccountPassword)

    }

    /**
     * The keys "delete" and "back" are the names the click signals are handed over under, so any
     * lookup must use these exact strings.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        return hashMapOf(
            "delete" to ViewUtil.createClickSignal(binding.btnDelete),
            "back" to ViewUtil.createClickSignal(binding.ivBackButton)
        )
    }

    override fun isConnected(): Boolean = NetworkUtil.isNetworkConnected(context)
    override fun onToggle(show: Boolean) {
        if (show) {
            // Only the first element of the returned pair is kept. If the helper returns null,
            // progressDialog becomes null and a later hide does nothing.
            progressDialog = UserInterfaceUtil.runProgressDialogDefaults(
                context = context,
                title = getStringForLocale(context, R.string.processing),
                message = getStringForLocale(context, R.string.pleaseWait),
                cancelable = false
            )?.first
        } else {
            progressDialog?.dismiss()
        }
    }

    /**
     * The snackbar is anchored to the activity's clMain coordinator layout, and that layout is
     * null when the fragment has no activity.
     */
    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context = context,
            layout =activity?.findViewById<CoordinatorLayout>(R.id.clMain),
        )
    }

    override fun showSuccess(title: String?, message: String?) {
        // The title and message arguments are not used; both dialog texts come from localized
        // resources.
        val signal = UserInterfaceUtil.showSuccessDialog(context,getStringForLocale(context, R.string.accountHasBeenDeleted),getStringForLocale(context, R.string.accountDeleted))
        // Logout is requested through the presenter only when the success dialog's signal fires,
        // so a null signal means no logout from here.
        signal?.connect {
            presenter.logoutUser()
        }
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(context, title, message)
    }

    override fun setUiValidations(): Signal<Any?> {
        val signal = Signal<Any?>()
        // A single NotEmpty rule is the only client-side check applied to the password field.
        val rules: Array<QuickRule<View>> =
            arrayOf(NotEmpty())
        val fields: ArrayList<ValidationConfig?> = arrayListOf(
            ValidationConfig(
                binding.tilPassword, "password", *rules
            )
        )
        validator = Validator(
            context, fields,
            object : OnValidationListener {
                override fun onValidationSucceeded() {
                    // The map key "password" matches the key that DeleteConfirmModel.deleteAccount
                    // reads to build the request.
                    signal.emit(
                        hashMapOf(
                            "password" to ViewUtil.getTrimmedText(binding.tilPassword)
                        )
                    )
                }

                // Nothing is emitted on failure, so the returned signal stays silent when the
                // password is empty.
                override fun onValidationFailed() {
                }
            })
        return signal
    }

    override fun validate() {
        // This receives the context from getLanguageContext, or null when the fragment is
        // detached, and does nothing until setUiValidations has created the validator.
        validator?.validate(context?.getLanguageContext())
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun removeSharedPreference() {
        // The application context is captured before launch so that clearLocalData still gets a
        // context if the fragment detaches while the coroutine runs.
        val appContext = context?.applicationContext
        // GlobalScope keeps this work running beyond the fragment's lifecycle, and logout finishes
        // before the local data is cleared.
        GlobalScope.launch {
            logout(activity, true)
            clearLocalData(appContext)
        }
    }
}
