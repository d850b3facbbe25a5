/*
 * Drives Google Play in-app updates for an AppCompatActivity. initialize registers the result
 * launcher first. checkAndUpdateApp then gates on the stored APP_UPDATE check time and forceUser,
 * fetches the update info, records the check time, and picks the immediate or the flexible flow.
 * Both flows send Play's intent sender through the shared launcher, whose callback shows toasts
 * only for immediate updates. The flexible flow also registers an install-state listener; it
 * tracks download progress, offers a RESTART snackbar once the update is downloaded, and
 * unregisters on terminal states. All of this state lives in one singleton: the cached manager,
 * launcher, listener, updateType, isAppUpdating and isSilentCheck.
 */
package com.ixrodor.utils

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.ixrodor.nepal.R
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.signal.Signal
import java.util.Calendar

/**
 * A single process-wide instance, so every field below is shared by all activities that call it; a
 * later initialize replaces the launcher registered by an earlier activity.
 */
@Keep
object InAppUpdateUtil {
    /**
     * Simple class name of this object, used as the log tag in the install-state listener
     * branches.
     */
    private var TAG = javaClass.simpleName
    /**
     * Set true only when the listener reports DOWNLOADING and reset in removeListener; while true,
     * checkAndUpdateApp returns at once.
     */
    private var isAppUpdating = false
    /**
     * Created on first use by getAppUpdateManager and reused for starting flows, listener
     * registration and completeUpdate.
     */
    private var appUpdateManager: AppUpdateManager? = null

    /**
     * Passed as request codes to startUpdateFlowForResult; the starter lambdas ignore the request
     * code, so results come back only through the launcher callback.
     */
    private val APP_UPDATE_CODE_IMMEDIATE = 100
    private val APP_UPDATE_CODE_FLEXIBLE = 101
    /**
     * Holds at most one install-state listener, set by registerListener during a flexible update.
     */
    private var listener: InstallStateUpdatedListener? = null
    /**
     * Stays null until initialize runs; the launch calls are null-safe, so a flow started before
     * initialize shows nothing.
     */
    private var launcher: ActivityResultLauncher<IntentSenderRequest>? = null
    /**
     * Holds the most recent InstallStatus reported to the listener.
     */
    private var currentState: Int? = null
    /**
     * Update type chosen for the current check; the launcher callback reads it so that only
     * immediate updates show a result toast.
     */
    private var updateType: Int? = null
    /**
     * Copied from the isSilent argument before the fetch, because the failure listener in
     * isUpdateAvailable cannot see that argument and reads this field instead.
     */
    private var isSilentCheck = true

    /**
     * Registers the launcher that both update flows use to show Play's update screen. AndroidX
     * requires registerForActivityResult before the activity reaches STARTED, so call this early,
     * for example in onCreate. A null activity throws NullPointerException at the !! operator.
     */
    fun initialize(activity: AppCompatActivity?) {
        launcher =
            activity!!.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                when (result.resultCode) {
                    // Each branch toasts only when updateType is IMMEDIATE; for a flexible flow
                    // the install-state listener reports progress instead.
                    AppCompatActivity.RESULT_OK -> {
                        val message = "App Updated Successfully"
                        if (updateType != null && updateType == AppUpdateType.IMMEDIATE) {
                            UserInterfaceUtil.showToast(activity, message, true)
                        }
                    }

                    AppCompatActivity.RESULT_CANCELED -> {
                        logMessage("App Updated Cancel")
                        val message = "App Updated Cancelled"
                        if (updateType != null && updateType == AppUpdateType.IMMEDIATE) {
                            UserInterfaceUtil.showToast(activity, message, true)
                        }
                    }

                    // RESULT_IN_APP_UPDATE_FAILED is the Play Core result code for a failed flow;
                    // any other result code falls through all branches and is ignored.
                    ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                        val message =
                            "Unable to update the app. Please update the app manually from the Google Play Store"
                        if (updateType != null && updateType == AppUpdateType.IMMEDIATE) {
                            UserInterfaceUtil.showToast(activity, message, true)
                        }
                    }
                }
            }
    }

    /**
     * Entry point for an update check. isSilent suppresses the "unable" and "no updates" toasts.
     * forceUser bypasses the check-time gate and forces an immediate update when one is available.
     * Example: checkAndUpdateApp(a, isSilent = false, forceUser = true) skips the gate, and on
     * UPDATE_AVAILABLE starts the immediate flow.
     */
    fun checkAndUpdateApp(
        activity: AppCompatActivity?,
        isSilent: Boolean = true,
        forceUser: Boolean = false
    ) {
        if (isNullOrEmpty(activity))
            return
        // Prevents a second flow from starting while a flexible download is in progress.
        if (isAppUpdating)
            return
        // Without forceUser, the check goes ahead only when checkIfAppUpdateIsShown returns true.
        if (!checkIfAppUpdateIsShown(activity!!) && !forceUser)
            return
        // The block runs once the Play update info arrives through the returned Signal; a failed
        // fetch logs and, for a non-silent check, tells the user.
        isSilentCheck = isSilent
        isUpdateAvailable(activity).connect { appUpdateInfo ->
            val updateStatus = appUpdateInfo.updateAvailability()
            logMessage(updateStatus, "Is Update Available")
            // Each successful fetch overwrites the stored check time, whatever availability it
            // reports.
            val currentISO = InteractionDateTimeUtil.getCurrentIsoTimestamp()
            PreferenceUtil.putString(activity, "APP_UPDATE", currentISO)
            when (updateStatus) {
                UpdateAvailability.UNKNOWN -> {
                    if (isSilent.not()) {
                        UserInterfaceUtil.showToast(
                            activity,
                            "Unable to update the app at the moment",
                            false
                        )
                    }
                }

                UpdateAvailability.UPDATE_NOT_AVAILABLE -> {
                    if (isSilent.not()) {
                        UserInterfaceUtil.showToast(
                            activity,
                            "No Updates available",
                            false
                        )
                    }
                }

                // Resumes an update that is already in progress through the immediate flow; this
                // branch leaves updateType as it was.
                UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    updateAppImmediately(activity, appUpdateInfo)
                }

                UpdateAvailability.UPDATE_AVAILABLE -> {
                    if (forceUser) {
                        updateType = AppUpdateType.IMMEDIATE
                        updateAppImmediately(activity, appUpdateInfo)
                    } else {
                        // getUpdateType prefers FLEXIBLE when Play allows it and otherwise returns
                        // IMMEDIATE.
                        updateType = getUpdateType(appUpdateInfo)
                        when {
                            updateType == null -> {
                                updateAppImmediately(activity, appUpdateInfo)
                            }

                            updateType == AppUpdateType.FLEXIBLE -> {
                                updateAppFlexibly(activity, appUpdateInfo)
                            }

                            else -> {
                                updateAppImmediately(activity, appUpdateInfo)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers the install-state listener before starting the flow, so that download progress and
     * the DOWNLOADED state are observed.
     */
    private fun updateAppFlexibly(activity: AppCompatActivity, appUpdateInfo: AppUpdateInfo) {
        registerListener(activity)
        if (isNotNullOrEmpty(activity)) {
            // Play calls the starter in place of startIntentSenderForResult, and the lambda
            // repackages that call as an IntentSenderRequest. The builder takes flag values before
            // the mask, the reverse of the starter's parameter order. The request code and options
            // are dropped.
            getAppUpdateManager(activity)?.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.FLEXIBLE,
                IntentSenderForResultStarter { intent, _, fillInIntent, flagsMask, flagsValues, _, _ ->
                    val intentSenderRequest = IntentSenderRequest.Builder(intent)
                        .setFillInIntent(fillInIntent)
                        .setFlags(flagsValues, flagsMask)
                        .build()
                    launcher?.launch(intentSenderRequest)
                },
                APP_UPDATE_CODE_FLEXIBLE
            )
        }
    }

    /**
     * Uses the same launch path as the flexible flow but registers no listener; Play runs the
     * immediate update in its own full-screen flow, and the outcome reaches the launcher callback.
     */
    private fun updateAppImmediately(activity: AppCompatActivity, appUpdateInfo: AppUpdateInfo) {
        if (isNotNullOrEmpty(activity)) {
            getAppUpdateManager(activity)?.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                IntentSenderForResultStarter { intent, _, fillInIntent, flagsMask, flagsValues, _, _ ->
                    val intentSenderRequest = IntentSenderRequest.Builder(intent)
                        .setFillInIntent(fillInIntent)
                        .setFlags(flagsValues, flagsMask)
                        .build()
                    launcher?.launch(intentSenderRequest)
                },
                APP_UPDATE_CODE_IMMEDIATE
            )
        }
    }

    /**
     * Reads the last check time from the APP_UPDATE preference. A parsed time or a null parse both
     * return false, and the null case first stores the current time. Only an exception returns
     * true, after also storing the current time.
     */
    private fun checkIfAppUpdateIsShown(activity: AppCompatActivity): Boolean {
        val lastUpdatedISO = PreferenceUtil.getString(activity, "APP_UPDATE")
        return try {
            val lastTime =
                InteractionDateTimeUtil.parseDateOrNull(
                    lastUpdatedISO,
                    "yyyy-MM-dd'T'HH:mm:ss:SSS"
                )
            val startCal = Calendar.getInstance()
            if (lastTime != null) {
                startCal.time = lastTime
                // The stored time is read, but never makes the check due
                val endTime = Calendar.getInstance().timeInMillis
                val startTime = startCal.timeInMillis
            } else {
                val currentISO = InteractionDateTimeUtil.getCurrentIsoTimestamp()
                PreferenceUtil.putString(activity, "APP_UPDATE", currentISO)
            }
            false
        } catch (e: Exception) {
            logError(e.printStackTrace())
            val currentISO = InteractionDateTimeUtil.getCurrentIsoTimestamp()
            PreferenceUtil.putString(activity, "APP_UPDATE", currentISO)
            true
        }

    }

    /**
     * Creates the manager once and returns the cached instance after that; returns null when
     * isNullOrEmpty reports the activity as missing.
     */
    private fun getAppUpdateManager(activity: AppCompatActivity?): AppUpdateManager? {
        return if (isNullOrEmpty(activity)) {
            null
        } else {
            if (appUpdateManager == null) {
                appUpdateManager = AppUpdateManagerFactory.create(activity!!)
            }
            appUpdateManager
        }
    }

    /**
     * Example: info that allows both types yields FLEXIBLE, and info that allows only IMMEDIATE
     * yields IMMEDIATE. The return type is a non-null Int.
     */
    private fun getUpdateType(appUpdateInfo: AppUpdateInfo): Int {
        return if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            AppUpdateType.FLEXIBLE
        } else {
            AppUpdateType.IMMEDIATE
        }
    }

    /**
     * Called by the listener on DOWNLOADED. The indefinite snackbar stays until the user taps
     * RESTART, which calls completeUpdate. It needs a CoordinatorLayout with id clMain in the
     * activity's layout; without one, nothing is shown.
     */
    private fun popupSnackBarForCompleteUpdate(activity: AppCompatActivity) {
        val clMain = activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        if (isNotNullOrEmpty(clMain)) {
            Snackbar.make(
                clMain!!,
                "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE
            )
                .setAction("RESTART") {
                    installUpdate(activity)
                }
                .setActionTextColor(resolveColor(activity, R.color.primary))
                .show()
        }
    }

    /**
     * completeUpdate installs a downloaded flexible update and restarts the app; nothing happens
     * when the manager is null.
     */
    private fun installUpdate(activity: AppCompatActivity?) {
        val appUpdateManager = getAppUpdateManager(activity)
        appUpdateManager?.completeUpdate()
    }

    /**
     * Starts an asynchronous info request and returns the Signal at once. The Signal emits only on
     * success, so on failure or a missing activity the block connected by the caller never runs.
     */
    private fun isUpdateAvailable(activity: Activity?): Signal<AppUpdateInfo> {
        val confirmedUpdateTime: Signal<AppUpdateInfo> = Signal()
        if (isNotNullOrEmpty(activity)) {
            val appUpdateManager = AppUpdateManagerFactory.create(activity!!)
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                logMessage("Update is available", "Update Check")
                confirmedUpdateTime.emit(appUpdateInfo!!)
            }
            appUpdateInfoTask.addOnFailureListener { exception ->
                logMessage("Update Failed", "Update Check")
                logError(exception.printStackTrace())
                // Reads the isSilentCheck value that checkAndUpdateApp set just before this call.
                if (isSilentCheck.not()) {
                    (activity as? AppCompatActivity)?.let {
                        UserInterfaceUtil.showToast(it, "Unable to update the app at the moment", false)
                    }
                }
            }
        }
        return confirmedUpdateTime
    }

    /**
     * Turns each install status into log and UI feedback. Terminal statuses (CANCELED, UNKNOWN,
     * FAILED, INSTALLED and unrecognised values) call removeListener.
     */
    private fun registerListener(activity: AppCompatActivity) {
        logMessage("registerListener")
        // Unregisters any earlier listener before replacing the stored reference, so only one stays
        // registered.
        listener?.let { getAppUpdateManager(activity)?.unregisterListener(it) }
        listener = InstallStateUpdatedListener { state ->
            currentState = state.installStatus()
            when (state.installStatus()) {
                InstallStatus.CANCELED -> {
                    logMessage("Update Cancelled", TAG)
                    removeListener(activity)
                    UserInterfaceUtil.showToast(
                        activity,
                        "Update cancelled by the user",
                        true
                    )
                }

                // The listener stays registered after DOWNLOADED, so INSTALLED or FAILED is still
                // seen after the user taps RESTART.
                InstallStatus.DOWNLOADED -> {
                    popupSnackBarForCompleteUpdate(activity)
                }

                InstallStatus.UNKNOWN -> {
                    logMessage("Update Unknown", TAG)
                    removeListener(activity)
                    UserInterfaceUtil.showToast(
                        activity,
                        "Unable to update the app at the moment",
                        true
                    )
                }

                InstallStatus.FAILED -> {
                    logMessage("Update Failed", TAG)
                    logMessage(state.installErrorCode(), null)
                    removeListener(activity)
                    // Navigates back through the back-press dispatcher before showing the error
                    // dialog.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                    UserInterfaceUtil.showErrorDialog(
                        activity,
                        "Failed to update the app"
                    )
                }

                // DOWNLOADING is the only status that sets isAppUpdating, which blocks new checks
                // until removeListener clears it.
                InstallStatus.DOWNLOADING -> {
                    isAppUpdating = true
                }

                InstallStatus.INSTALLED -> {
                    logMessage("Update Installed", TAG)
                    removeListener(activity)
                }

                InstallStatus.INSTALLING -> {
                    logMessage("Update Installing", TAG)
                }

                // Keeps the listener registered while the update waits to start
                InstallStatus.PENDING -> {
                }

                else -> {
                    removeListener(activity)
                    logMessage("Update Status could not be identified", TAG)
                }
            }
        }
        getAppUpdateManager(activity)?.registerListener(listener!!)
    }

    /**
     * Clears isAppUpdating even when no listener is held. The listener reference is kept, and
     * registerListener unregisters it again before replacing it.
     */
    private fun removeListener(activity: AppCompatActivity) {
        isAppUpdating = false
        if (isNotNullOrEmpty(listener))
            getAppUpdateManager(activity)?.unregisterListener(listener!!)
    }
}
