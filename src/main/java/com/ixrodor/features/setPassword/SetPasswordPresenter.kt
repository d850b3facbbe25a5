/*
 * Drives the set-password screen. On creation it wires the createPassword click to form
 * validation, reads the token and role from the view, requests a new token, and listens for a
 * validated password to complete sign-up as a student or a parent. Requests run in a
 * main-dispatcher coroutine scope, and connectivity is checked before each one, with
 * view.onRetry() used when offline. The validation signal is kept in a CompositeSignal.
 */
package com.ixrodor.features.setPassword

import com.ixrodor.api.Result
import com.ixrodor.features.setPassword.helper.NewPasswordTokenPojo
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SetPasswordPresenter(private val view: SetPasswordContract.View) :
    SetPasswordContract.Presenter {
    private val model = SetPasswordModel()
    private val signals = CompositeSignal()
    /**
     * Dispatchers.Main lets the result branches call the view directly after a suspended request
     * returns.
     */
    private val scope = CoroutineScope(
        Job() + Dispatchers.Main
    )
    private var token = ""
    private var isStudent: Boolean = true

    init {
        view.setPresenter(this)
    }

    /** The screen starts this presenter with onResume(); the set-up is onCreate's. */
    override fun onResume() = onCreate()

    override fun onCreate() {
        view.initialize()

        (view.getClickData()["createPassword"] as Signal<*>?)?.let {
            it.addListener {
                view.validate()
            }
        }

        token = view.getToken()
        // The parent flag is stored inverted as isStudent, which later picks the sign-up endpoint.
        isStudent = view.isParent().not()

        // A fresh token is requested as soon as the screen is created
        if (view.isConnected()) {
            scope.launch {
                when (val result =
                    model.resendNewToken(NewPasswordTokenPojo("", token))) {
                    is Result.Success -> {
                        view.showResendSuccess()
                    }
                    is Result.Error -> {
                        view.showError(null, result.error.message)
                    }
                }
            }
        } else {
            view.onRetry()
        }

        val successSignal = view.getValidationSignal()
        successSignal.addListener { it: HashMap<String, Any> ->
            val password = "${it["password"]}"
            if (view.isConnected()) {
                view.showLoading(true)
                scope.launch {
                    // For example, isParent() false gives isStudent true, so completeStudentSignUp
                    // is called.
                    val result = if (isStudent) {
                        model.completeStudentSignUp(
                            NewPasswordTokenPojo(
                                password, token
                            )
                        )
                    } else {
                        model.completeParentSignUp(
                            NewPasswordTokenPojo(
                                password, token
                            )
                        )
                    }
                    when (result) {
                        is Result.Success -> {
                            view.close()
                        }
                        is Result.Error -> {
                            // Loading is turned off only on error, because success closes the
                            // screen instead.
                            view.showLoading(false)
                            view.showError(null, result.error.message)
                        }
                    }
                }
            } else {
                view.onRetry()
            }
        }
        // The validation signal is added to the composite alongside the presenter's other signals.
        signals.signals.add(successSignal)
    }
}
