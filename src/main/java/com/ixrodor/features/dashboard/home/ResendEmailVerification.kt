/*
 * Calls the model's resendEmailVerification and routes the outcome on mainScope, sending success
 * to resendEmailSuccess and an error, with its result, to resendEmailError.
 */
package com.ixrodor.features.dashboard.home

import com.ixrodor.api.Result
import kotlinx.coroutines.launch

class ResendEmailVerification(private val presenter: HomePresenter) {
    suspend operator fun invoke() {
        when (val result = presenter.homeModel.resendEmailVerification()) {
            is Result.Success<*> -> {
                // ResendEmailClick starts this on presenter.scope, so the view updates are
                // launched on mainScope.
                presenter.mainScope.launch {
                    presenter.resendEmailSuccess()
                }
            }
            is Result.Error -> {
                presenter.mainScope.launch {
                    presenter.resendEmailError(result)
                }
            }
        }
    }
}
