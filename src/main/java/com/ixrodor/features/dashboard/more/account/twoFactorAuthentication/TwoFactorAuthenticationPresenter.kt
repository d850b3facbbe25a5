/*
 * Drives a two-factor authentication settings screen. On each resume it reads the locally stored
 * profile for the user's role to set the toggle, then wires the toggle to send the new
 * isOtpEnabled value to the server and re-save the profile. The presenter registers itself with
 * the view at construction, and updates launched from the toggle run in one main-thread coroutine
 * scope. A failed update flips the switch back, and a view that reports no connection gets a retry
 * prompt instead of a request.
 */
package com.ixrodor.features.dashboard.more.account.twoFactorAuthentication

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.more.account.pushNotification.PushNotificationAccessModel
import com.ixrodor.utils.ProfileHelper
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TwoFactorAuthenticationPresenter(val view: TwoFactorAuthenticationContract.View) : TwoFactorAuthenticationContract.Presenter {
    /**
     * The toggle listener uses this model's updateNotificationSettings call to send the OTP flag
     * as a one-entry settings map.
     */
    private val model = PushNotificationAccessModel()
    init {
        CompositeSignal()
    }
    /**
     * Uses Dispatchers.Main, so code that resumes after the suspending network call can touch the
     * view directly.
     */
    val scope = CoroutineScope(Dispatchers.Main + Job())
    init {
        // Properties initialise in declaration order, so model and scope already exist before the
        // view can call back into this presenter.
        view.setPresenter(this)
    }

    override fun onResume() {

        view.initialize()
        // Roles are matched as exact strings, and the when has no else branch, so any other role
        // leaves the toggle unchanged.
        when (view.getRole()) {
            "Parent" -> ProfileHelper.getParentProfileFromDatabase(
                {
                    view.setContentVisible(false)
                    // A null profile or a null flag gives false here, so the toggle shows as off
                    // rather than failing.
                    view.setToggleChecked(it?.isOtpEnabled == true)
                },
                {
                    view.showError(it)
                }
            )
            "Student" -> ProfileHelper.getStudentProfileFromDatabase(
                {
                    view.setContentVisible(false)
                    view.setToggleChecked(it?.isOtpEnabled == true)
                },
                {
                    view.showError(it)
                }
            )
            "Teacher" -> ProfileHelper.getTeacherProfileFromDatabase(
                {
                    view.setContentVisible(false)
                    view.setToggleChecked(it?.isOtpEnabled == true)
                },
                {
                    view.showError(it)
                }
            )
        }
        // This runs on every resume, so the listener is set again each time the screen comes back.
        view.setEnableToggleListener { isOn ->
            val emailHashMap = object : HashMap<String, Any>() {
                init {
                    put("isOtpEnabled", isOn)
                }
            }
            if (view.isConnected()) {
                // The dialog opens before the request, and every outcome branch below closes it.
                view.showProcessingDialog(true, true)
                scope.launch {
                    val response = model.updateNotificationSettings(emailHashMap)
                    when (response) {
                        is Result.Success -> {
                            // After the server accepts the change, the profile is fetched and
                            // saved again, and the snackbar reports the flag from that fresh
                            // profile. shouldFetch reads the connection state again at this point.
                            when (view.getRole()) {
                                "Teacher" -> ProfileHelper.getAndSaveTeacherProfile(
                                    fallback = {
                                        view.showProcessingDialog(false, true)
                                        view.onRetry()
                                    },
                                    successCallback = {
                                        view.showProcessingDialog(false, true)
                                        view.showToggleSnackBar(it.isOtpEnabled == true)
                                    },
                                    errorCallback = {
                                        view.showProcessingDialog(false, true)
                                        view.showError(it)
                                    },
                                    scope = scope,
                                    shouldFetch = view.isConnected()
                                )
                                "Student" -> ProfileHelper.getAndSaveStudentProfile(
                                    fallback = {
                                        view.showProcessingDialog(false, true)
                                        view.onRetry()
                                    },
                                    successCallback = {
                                        view.showProcessingDialog(false, true)
                                        view.showToggleSnackBar(it.isOtpEnabled == true)
                                    },
                                    errorCallback = {
                                        view.showProcessingDialog(false, true)
                                        view.showError(it)
                                    },
                                    scope = scope,
                                    shouldFetch = view.isConnected()
                                )
                                "Parent" -> ProfileHelper.getAndSaveParentProfile(
                                    fallback = {
                                        view.showProcessingDialog(false, true)
                                        view.onRetry()
                                    },
                                    successCallback = {
                                        view.showProcessingDialog(false, true)
                                        view.showToggleSnackBar(it.isOtpEnabled == true)
                                    },
                                    errorCallback = {
                                        view.showProcessingDialog(false, true)
                                        view.showError(it)
                                    },
                                    scope = scope,
                                    shouldFetch = view.isConnected()
                                )
                            }

                        }
                        is Result.Error -> {
                            // Closes the dialog before the switch is reverted, so the user sees
                            // the switch return to its previous state.
                            view.showProcessingDialog(false, true)

                            // Revert the switch since the update failed
                            view.toggleSwitch()
                            // The message comes from the error carried in the failed Result.
                            view.showError(response.error.message)
                        }
                    }
                }
            } else view.onRetry()
        }

        // The safe call means no subscription happens when the click data has no "back" entry, and
        // a new subscription is added on each resume.
        view.getClickData()["back"]?.subscribe {
            view.navigateBack()
        }

    }

}
