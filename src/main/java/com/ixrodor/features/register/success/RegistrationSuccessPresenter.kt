/*
 * Turns a tap on the registration-success screen's "okay" button into a login. onCreate shows the
 * email from the arguments and subscribes to the click signal. On non-global builds the click
 * needs a "loginPojo" argument. If no device token exists yet, the presenter waits for
 * observeEmail to supply one and saves it before calling loginUser. Otherwise it calls loginUser
 * at once. loginUser sets the access token, loads homepage popup preferences and runs
 * AfterLoginDelegate, whose result picks the next screen by role or clears the token. All
 * coroutines run in one Main-dispatched scope.
 */
package com.ixrodor.features.register.success

import com.ixrodor.features.login.helper.LoginPojo
import com.ixrodor.features.verification.AfterLoginDelegate
import com.ixrodor.features.verification.VerificationResult
import com.ixrodor.utils.HomepagePopupUtil
import com.ixrodor.utils.isGlobalBuild
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RegistrationSuccessPresenter(
    private val view: RegistrationSuccessContract.View
) : RegistrationSuccessContract.Presenter {

    private val signals: CompositeSignal = CompositeSignal()
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    /** The screen starts this presenter with onResume(); the set-up is onCreate's. */
    override fun onResume() = onCreate()

    override fun onCreate() {
        val args = view.getArguments()
        // Calling toString() on a missing value gives the text "null", so setEmail always receives
        // a non-null string.
        view.setEmail(args?.get("email").toString())
        // The cast yields null when there is no "okay" entry, and then no click handler is
        // attached.
        val okaySignal = view.getClickData()["okay"] as Signal?
        okaySignal?.subscribe {
            if (!isGlobalBuild()) {
                // Arguments are read again at click time
                val arguments = view.getArguments()
                if (arguments != null && arguments.containsKey("loginPojo")) {
                    val loginPojo: LoginPojo = arguments["loginPojo"] as LoginPojo
                    val email = arguments["email"].toString()
                    view.setLoading(true)
                    if (view.getDeviceToken().isEmpty()) {
                        // Loading stays on until a value arrives; an empty value turns loading off
                        // and shows the empty error instead of logging in.
                        view.observeEmail { value ->
                            if (value.isNotEmpty()) {
                                view.saveDeviceToken(value!!)
                                scope.launch { loginUser(loginPojo, email) }
                            } else {
                                view.setLoading(false)
                                view.showEmptyError()
                            }
                        }
                    } else {
                        scope.launch { loginUser(loginPojo, email) }
                    }
                } else {
                    view.showError()
                }
            } else {
                view.showError()
            }
        }

        // This runs apart from the click handler, so a non-empty value is saved as the device
        // token even before any tap.
        view.observeEmail {
            if (it.isNotEmpty()) {
                view.saveDeviceToken(it!!)
            }
        }
    }

    fun loginUser(loginPojo: LoginPojo, email: String) {
        // A null token from the login data is passed on as an empty string.
        view.setAccessToken(loginPojo.accessToken ?: "")

        // Network and load errors are ignored here; only a successful result reaches
        // savePopupPreferences.
        HomepagePopupUtil.loadHomepage(
            onNetworkError = {}, onSuccess = {
                view.savePopupPreferences(it)
            }, onError = {
            },
            scope = scope, isNetworkAvailable = view.isConnected()
        )

        scope.launch {
            val afterLoginDelegate =
                AfterLoginDelegate()
            // Reads back the token that was just set, so the delegate sees the login data's token.
            val accessToken: String = view.getAccessToken()
            afterLoginDelegate.setupAfterLoginData(loginPojo, object : VerificationResult {
                override fun onSuccess(role: String, features: String) {
                    view.setRole(role)
                    view.setFeatures(features)
                    view.setUsername(email)
                    // Any other role opens no screen, but loading is still turned off.
                    if (role == "Student") {
                        view.showClassDetail(loginPojo.classDetail)
                    } else if (role == "Parent") {
                        view.showParentHome()
                    }
                    view.setLoading(false)
                }

                override fun onError(message: String) {
                    // On failure the access token is reset to empty.
                    view.setAccessToken("")
                    view.setLoading(false)
                    view.showError()
                }
            }, accessToken)

        }
    }
}
