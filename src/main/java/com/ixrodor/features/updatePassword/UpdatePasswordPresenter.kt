/*
 * Presenter for a password-update screen that turns click and validation signals from the view
 * into an update call, then routes the outcome back to the view. onCreate subscribes to the view's
 * signals and keeps them in one CompositeSignal. A validated payload launches
 * callUpdatePasswordApi in a main-dispatcher coroutine, which asks the model and branches on the
 * result. The branches are a forced update, a response without an access token, or a token that
 * starts the after-login setup and role-specific handling.
 */
package com.ixrodor.features.updatePassword

import com.ixrodor.api.Result
import com.ixrodor.features.login.helper.LoginPojo
import com.ixrodor.features.verification.AfterLoginDelegate
import com.ixrodor.features.verification.VerificationResult
import com.ixrodor.utils.HomepagePopupUtil
import com.ixrodor.utils.isEmpty
import com.ixrodor.utils.isGlobalBuild
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.isPartnerBuild
import com.ixrodor.utils.joinClass
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UpdatePasswordPresenter(private val view: UpdatePasswordContract.View) :
    AfterLoginDelegate(), UpdatePasswordContract.Presenter {
    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    /**
     * Read once at construction from view.getEmail(), so later edits in the view are not seen; it
     * is later sent as "CLASS" and decides whether a student is auto-joined to a class.
     */
    private val className = view.getEmail()
    private val model: UpdatePasswordModel
    private val signals: CompositeSignal

    init {
        view.setPresenter(this@UpdatePasswordPresenter)
        model = UpdatePasswordModel()
        signals = CompositeSignal()
    }

    /** The screen starts this presenter with onResume(); the set-up is onCreate's. */
    override fun onResume() = onCreate()

    override fun onCreate() {
        view.initialize()

        // A key missing from clickData gives null after the cast, so that button simply gets no
        // observer.
        val clickData = view.getClickData()
        var signal: Signal<*>? = null

        signal = clickData["updatePassword"] as Signal?
        if (signal != null) {
            signal.observe {
                view.validate()
            }
            signals.add(signal)
        }

        signal = clickData["loginUsingDiffAccount"] as Signal?
        if (signal != null) {
            signal.observe {
                view.navigateBack()
            }
            signals.add(signal)
        }

        // Unlike the click signals, the validation signal is assumed non-null and is always
        // observed.
        signal = view.getValidationSignal()
        signal.observe {
            // Unchecked cast; the payload must be a HashMap or this throws at runtime.
            val params = it as HashMap<String, Any>
            if (view.isConnected()) {
                // The toggle is turned on before the coroutine starts, and most result branches
                // below turn it off again.
                view.onToggle(true)
                scope.launch { callUpdatePasswordApi(params) }
            } else view.onRetry()
        }
        signals.add(signal)
    }

    private suspend fun callUpdatePasswordApi(params: HashMap<String, Any>) {
        val result = model.callUpdatePasswordApi(params)

        if (result is Result.Success) {
            val data = result.data as LoginPojo
            // Compared with true, so a null forcePasswordUpdate takes the else branch like false.
            if (data.forcePasswordUpdate == true) {
                view.onUpdateSuccess(data)
            } else {
                // The token counts as absent whenever isNotEmpty() is false.
                if (!data.accessToken.isNotEmpty()) {
                    // Only these three build checks get the password-updated payload; any other
                    // build just hides the toggle and shows a toast with no message.
                    if (isIndonesiaBuild() || isPartnerBuild() || isGlobalBuild()) {
                        view.onToggle(false)
                        view.onPasswordUpdated(
                            object : HashMap<String, Any?>() {
                                init {
                                    put("data", result.data)
                                    put("CLASS", if (className.isEmpty()) "" else className)
                                    put("email", params["userNameOrEmailAddress"])
                                }
                            }
                        )
                    } else {
                        view.onToggle(false)
                        view.showToast(null)
                    }
                } else {
                    view.onLoginSuccess(data)

                    // Loads homepage data with the current connectivity and forwards any errors to
                    // onValidationErrors.
                    HomepagePopupUtil.loadHomepageOnSuccess(
                        scope,
                        view.isConnected(),
                    ) {
                        view.onValidationErrors(it)
                    }

                    // After-login setup gets the login data, the callback below and the password
                    // the user typed.
                    setupAfterLoginData(
                        data,
                        object : VerificationResult {
                            override fun onSuccess(role: String, features: String) {
                                view.showMessage(role)
                                view.showErrorMessage(features)
                                view.showError(null, params["userNameOrEmailAddress"].toString())

                                view.onToggle(false)
                                // Roles are matched as exact strings; any other role gets no step
                                // beyond the messages above.
                                when (role) {
                                    "Student" -> {
                                        // The literal string "null" is treated like an empty
                                        // value, so such students see the enrol result instead of
                                        // joining a class.
                                        if (className == "null" || !className.isNotEmpty()
                                        ) view.showEnrollResult()
                                        // a class code is present -> auto join class
                                        else joinClass(
                                            className!!.uppercase(),
                                            {
                                                view.onRetry()
                                            },
                                            {
                                                view.showEnrollResult(it)
                                            },
                                            {
                                                view.showEnrollResult(message = it)
                                            },
                                            scope,
                                            view.isConnected(),
                                        )
                                    }
                                    "Teacher" -> view.clearFields()
                                    "Parent" -> view.showProgress()
                                }
                            }

                            override fun onError(message: String) {
                                view.onToggle(false)
                                view.showToast(message)
                            }
                        },
                        view.getEnteredPassword(),
                    )
                }
            }
        } else if (result is Result.Error) {
            // A failed call always hides the toggle and shows the error's message in a dialog.
            view.onToggle(false)
            view.showErrorDialog(result.error.message)
        }
    }
}
