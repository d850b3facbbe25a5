/*
 * Loads the user's email and push notification flags into a settings screen and sends switch
 * changes to the backend. Building the presenter registers it with the view. onCreate then
 * initializes the view, fills the switches from the locally stored profile for the view's role,
 * and attaches the toggle and back listeners. Each toggle sends a one-entry map to the model in a
 * main-dispatcher coroutine. On success ProfileHelper fetches and saves the role's profile again;
 * on failure the dialog is hidden and the error is shown.
 */
package com.ixrodor.features.dashboard.more.account.pushNotification

import com.ixrodor.api.Result
import com.ixrodor.utils.ProfileHelper
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PushNotificationAccessPresenter(private val view: PushNotificationAccessContract.View) :
    PushNotificationAccessContract.Presenter {

    private val model = PushNotificationAccessModel()

    private val compositeSignal = CompositeSignal()
    /**
     * The Main dispatcher makes code written directly in blocks launched here run on the main
     * thread, where the view is called. The same scope is also passed to ProfileHelper.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    init {
        // Registering in the constructor gives the view its presenter before onCreate is called.
        view.setPresenter(this)
    }

    override fun onCreate() {
        // initialize runs first, so the view is set up before the switches are filled or listeners
        // are attached.
        view.initialize()
        getPushNotificationSettingsFromDatabase()
        setClickListeners()
    }

    private fun getPushNotificationSettingsFromDatabase() {
        // Only these three role strings are handled. For any other value nothing is loaded and
        // setLoading(false) is never called.
        when (view.getRole()) {
            "Parent" -> {
                ProfileHelper.getParentProfileFromDatabase({ profile ->
                    view.setLoading(false)
                    // A null profile or a null flag compares unequal to true, so that switch shows
                    // off when no profile or flag is stored.
                    view.setSwitchStates(
                        profile?.isEmailNotificationEnabled == true,
                        profile?.isPushNotificationEnabled == true
                    )
                }, { error ->
                    view.showError(error)
                })
            }
            "Student" -> {
                ProfileHelper.getStudentProfileFromDatabase({ profile ->
                    view.setLoading(false)
                    view.setSwitchStates(
                        profile?.isEmailNotificationEnabled == true,
                        profile?.isPushNotificationEnabled == true
                    )
                }, { error ->
                    view.showError(error)
                })
            }
            "Teacher" -> {
                ProfileHelper.getTeacherProfileFromDatabase({ profile ->
                    view.setLoading(false)
                    view.setSwitchStates(
                        profile?.isEmailNotificationEnabled == true,
                        profile?.isPushNotificationEnabled == true
                    )
                }, { error ->
                    view.showError(error)
                })
            }
        }
    }

    private fun setClickListeners() {
        view.setupEmailToggle { isChecked ->
            val hashMap = hashMapOf<String, Any>("isEmailNotificationEnabled" to isChecked)
            updatePushNotificationSetting(hashMap, SwitchType.EMAIL)
        }

        view.setupPushToggle { isChecked ->
            val hashMap = hashMapOf<String, Any>("isPushNotificationEnabled" to isChecked)
            updatePushNotificationSetting(hashMap, SwitchType.PUSH_NOTIFICATION)
        }

        (view.getClickData()["back"] as Signal?)?.connect {
            view.navigateBack()
        }
    }

    private fun updatePushNotificationSetting(hashMap: HashMap<String, Any>, type: SwitchType) {
        // When offline, the method returns right after onRetry, before any progress dialog is
        // shown or request is made.
        if (!view.isConnected()) return view.onRetry()

        view.showProgressDialog(status = true, isCancelable = true)

        scope.launch {
            // type travels into every branch so the snackbar, toggleSwitch and error handling
            // refer to the switch that changed.
            when (val apiResponse = model.updateNotificationSettings(hashMap)) {
                is Result.Success -> {
                    // Refresh the locally saved profile for the current role
                    when (view.getRole()) {
                        "Parent" -> {
                            // Each callback hides the progress dialog. The first also calls
                            // onRetry, the second shows the snackbar for the changed switch, and
                            // the third shows the error. The current connection state and this
                            // scope are passed along.
                            ProfileHelper.getAndSaveParentProfile({
                                view.showProgressDialog(status = false, isCancelable = true)
                                view.onRetry()
                            }, {
                                view.showProgressDialog(status = false, isCancelable = true)
                                view.showToggleSnackBar(type)
                            }, { error ->
                                view.showProgressDialog(status = false, isCancelable = true)
                                view.showError(error)
                            }, scope, view.isConnected()
                            )
                        }
                        "Student" -> {
                            ProfileHelper.getAndSaveStudentProfile({
                                view.onRetry()
                                view.showProgressDialog(status = false, isCancelable = true)
                            }, {
                                view.showProgressDialog(status = false, isCancelable = true)
                                view.showToggleSnackBar(type)
                            }, { error ->
                                view.showProgressDialog(status = false, isCancelable = true)
                                view.showError(error)
                            }, scope, view.isConnected()
                            )
                        }
                        "Teacher" -> {
                            ProfileHelper.getAndSaveTeacherProfile({
                                view.showProgressDialog(status = false, isCancelable = true)
                                view.onRetry()
                            }, {
                                view.showProgressDialog(status = false, isCancelable = true)
                                view.showToggleSnackBar(type)
                            }, { error ->
                                view.showProgressDialog(status = false, isCancelable = true)
                                view.showError(error)
                            }, scope, view.isConnected()
                            )
                        }
                    }
                }
                is Result.Error -> {
                    view.showProgressDialog(status = false, isCancelable = true)
                    // On an API error, the changed switch type is handed to toggleSwitch before
                    // the error message is shown.
                    view.toggleSwitch(type)
                    view.showError(apiResponse.error.message)
                }
            }
        }
    }

}
