/*
 * Drives the password-reset screen. On resume it hooks the view's reset click to validation and
 * reads the reset token. When online, it checks that token through the model on a main-thread
 * scope, then either reveals the form or shows an error. It then listens on the view's validation
 * signal and sends the validated password, with the same token, to complete the reset. The result
 * switches the view to loading, success or an error dialog, and with no connection either step
 * falls back to the view's retry prompt.
 */
package com.ixrodor.features.resetPassword

import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.setPassword.helper.NewPasswordTokenPojo
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ResetPasswordPresenter(private val view: ResetPasswordContract.View) :
    ResetPasswordContract.Presenter {
    private val model: ResetPasswordModel = ResetPasswordModel()
    private val scope =
        ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, Job())
    private val signals = CompositeSignal()
    /**
     * Empty until onResume reads it from the view; both the token check and the final reset send
     * this value.
     */
    private var token = ""

    init {
        view.setPresenter(presenter = this)
    }

    override fun onResume() {
        view.initialize()
        (view.getClickData()["resetPassword"] as Signal<*>?)?.addListener(slot = {
            view.validate()
        })
        token = view.getToken()
        if (view.isConnected()) {
            scope.launch {
                // The check sends an empty password, so only the token carries meaning in this
                // request.
                model.checkTokenValidation(NewPasswordTokenPojo("", token)).apply {
                    when (this) {
                        is Result.Success -> {
                            view.showContent()
                        }
                        is Result.Error -> {
                            view.showError(message = error.message)
                        }
                    }
                }
            }
        } else {
            view.onRetry()
        }
        view.getValidationSignal().apply {
            addListener(slot = { it: Any? ->
                val newPassword = (it as HashMap<*, *>)["password"].toString()
                if (view.isConnected()) {
                    view.setLoading(loading = true)
                    scope.launch {
                        model.completeResetPassword(
                            NewPasswordTokenPojo(
                                newPassword = newPassword,
                                passwordResetToken = token
                            )
                        ).apply {
                            when (this) {
                                is Result.Success<*> -> {
                                    view.showResetSuccess()
                                }
                                is Result.Error -> {
                                    // Loading is cleared only on failure; on success the view
                                    // moves to its success state instead.
                                    view.setLoading(loading = false)
                                    view.showErrorDialog(error.message)
                                }
                            }
                        }
                    }
                } else {
                    view.onRetry()
                }
            })
            signals.add(signal = this)
        }
    }

}
