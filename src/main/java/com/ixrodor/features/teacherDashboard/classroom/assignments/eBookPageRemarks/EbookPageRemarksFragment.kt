/*
 * Hosts the remarks screen: it inflates its layout, creates its presenter with itself as the view
 * and starts it at once, then serves the presenter's calls. User input reaches the presenter as
 * click signals and a validation signal. The presenter reads and writes the remarks field, toggles
 * progress and controls, shows errors and navigates up. Every view access goes through the binding
 * set in onCreateView.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.eBookPageRemarks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.findNavController
import com.lanlelio.validator.ValidationConfig
import com.lanlelio.validator.Validator
import com.lanlelio.validator.contract.Listener
import com.lanlelio.validator.rules.NotEmpty
import com.ixrodor.components.baseLayout.BaseFragment
import com.ixrodor.components.getLocale
import com.ixrodor.databinding.FragmentEbookPageRemarksBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil.Companion.createClickSignal
import com.ixrodor.utils.ViewUtil.Companion.toggleView
import com.ixrodor.utils.signal.Signal

class EbookPageRemarksFragment : BaseFragment(), EbookPageRemarksContract.View {

    /**
     * Null until onCreateView binds the layout; methods reach views through safe calls, so view
     * updates made before then do nothing.
     */
    private var binding: FragmentEbookPageRemarksBinding? = null
    private lateinit var presenter: EbookPageRemarksContract.Presenter
    /**
     * Stays null until setUiValidations runs, so calling validate() before then does nothing.
     */
    private var validator: Validator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEbookPageRemarksBinding.bind(
            inflater.inflate(
                R.layout.fragment_ebook_page_remarks,
                container,
                false
            )
        )

        // Created after the binding so that any view calls the presenter makes on start already
        // find the inflated views; onResume is called here directly, each time the view is
        // created.
        presenter = EbookPageRemarksPresenter(this)

        presenter.onResume()

        return binding?.rootLayout
    }

    override fun setPresenter(presenter: EbookPageRemarksContract.Presenter) {
        this.presenter = presenter
    }

    override fun setUiValidations(): Signal<Boolean> {
        // Emits only true, once per successful validation; a failed check emits nothing, so a
        // subscriber waiting on this signal simply never fires. The single rule requires
        // remarksInput to be non-empty.
        val signal = Signal<Boolean>()
        validator = Validator(context,
            object : ArrayList<ValidationConfig>() {
                init {
                    add(
                        ValidationConfig(
                            binding?.remarksInput,
                            "submissionRemarks",
                            NotEmpty()
                        )
                    )
                }
            },
            object : Listener.OnValidationListener {
                override fun onValidationSucceeded() {
                    signal.emit(true)
                }

                override fun onValidationFailed() {}
            }
        )
        return signal
    }

    override fun setClickListeners(): HashMap<String, Signal<*>> {
        return object : HashMap<String, Signal<*>>() {
            init {
                // The keys name the signals: "save" for the button and "back" for remarksImage.
                put("save", createClickSignal(binding?.button))
                put("back", createClickSignal(binding?.remarksImage))
            }
        }
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(context)
    }

    // While loading: shows the progress bar and disables the save and back buttons.
    override fun setControlsEnabled(enabled: Boolean) {
        toggleView(binding?.progressBar, enabled)
        toggleView(binding?.bodyText, !enabled)
        toggleView(binding?.remarksCard, !enabled)
        binding?.button?.isEnabled = !enabled
        binding?.remarksImage?.isEnabled = !enabled
    }

    override fun initialize() {
        binding?.headerText?.text =
            getStringForLocale(context, R.string.addPageRemarks, null)
        binding?.remarksInput?.hint =
            getStringForLocale(context, R.string.enterRemarks, null)
        binding?.bodyText?.setText(
            getStringForLocale(context, R.string.remarks, null))
        binding?.button?.text =
            getStringForLocale(context, R.string.save, null)
    }

    override fun validate() {
        // Passes the locale of the current context, or null when the fragment has no context.
        validator?.validate(context?.let { getLocale(it) })
    }

    override fun onRetry() {
        // Finds the CoordinatorLayout clMain inside the root view to anchor the snackbar; the !!
        // throws if the binding is not set.
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            binding!!.rootLayout.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    /**
     * If the binding or the input is missing, the null from the safe-call chain becomes the text
     * "null".
     */
    override fun getRemarks() = binding?.remarksInput?.text.toString()

    override fun setRemarks(remarks: String?) {
        binding?.remarksInput?.setText(remarks)
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(context, title, message)
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    override fun showProgress(show: Boolean) {
        // Unlike setControlsEnabled, this hides the input, divider and button instead of only
        // disabling the buttons.
        toggleView(binding?.progressBar, show)
        toggleView(binding?.bodyText, !show)
        toggleView(binding?.remarksCard, !show)
        toggleView(binding?.remarksInput, !show)
        toggleView(binding?.divider, !show)
        toggleView(binding?.button, !show)
    }

    override fun getScreenArguments(): Bundle? {
        // Returns the arguments given to the fragment when it was created, or null if none were
        // set.
        return arguments
    }
}
