/*
 * Receives the Validator's outcome for NewIndoRegisterActivity. On success it passes the signal
 * from setUiValidations to presenter.validate unless the user is in Nepal and the confirm checkbox
 * is unchecked. In that case it shows an error snackbar asking the user to agree to the terms.
 * Failure does nothing here.
 */
package com.ixrodor.features.register

import com.lanlelio.validator.contract.Listener
import com.ixrodor.extensions.getLocalizedString
import com.ixrodor.nepal.R
import com.ixrodor.utils.SnackBarUtil
import com.ixrodor.utils.isNepal
import com.ixrodor.utils.signal.Signal

class ValidationListener(
    private val activity: NewIndoRegisterActivity,
    private val validationSignal: Signal<Any>
) : Listener.OnValidationListener {
    override fun onValidationSucceeded() {
        // Example: outside Nepal the checkbox is ignored; in Nepal a null binding counts as
        // unchecked.
        if (!isNepal() || activity.binding?.cbConfirm?.isChecked == true) {
            activity.presenter?.validate(validationSignal)
            return
        }

        SnackBarUtil.showErrorSnackBar(
            activity.binding?.settingCoordinator,
            activity.getLocalizedString(R.string.youMustAgreeToTerms, null)
        )
    }

    override fun onValidationFailed() {
    }
}
