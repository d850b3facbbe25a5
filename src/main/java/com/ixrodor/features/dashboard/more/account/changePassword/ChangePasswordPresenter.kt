/*
 * Drives the change-password form. onResume wires the save and back clicks and the
 * validated-fields signal. submit sends those fields through ChangePasswordModel on a main-thread
 * scope, with the loader shown around the call, and turns the Result into success, an error dialog
 * or a retry prompt.
 */
package com.ixrodor.features.dashboard.more.account.changePassword

import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Change (or, for a user without one, set) the password: "save" validates the form, the
 * validated fields go to the role's endpoint, and success returns to the More screen.
 */
class ChangePasswordPresenter(val view: ChangePasswordContract.View) : ChangePasswordContract.Presenter {

    private val model = ChangePasswordModel()
    private val signals = CompositeSignal()
    private val job = Job()
    private val scope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)

    override fun onResume() {
        view.initialize()
        // Read once per onResume; the validation listener below keeps that value for every later
        // submit.
        val passwordSet = view.applyPasswordSetMode()
        val clicks = view.getClickData()
        clicks["save"]?.let {
            it.listen { view.validate() }
            signals.add(it)
        }
        clicks["back"]?.let {
            it.listen { view.navigateBack() }
            signals.add(it)
        }
        view.getValidationSignal().listen { fields ->
            @Suppress("UNCHECKED_CAST")
            submit(fields as Map<String, Any>, passwordSet)
        }
    }

    private fun submit(fields: Map<String, Any>, passwordSet: Boolean) {
        // Offline submits never reach the model; the view is told to retry instead.
        if (!view.isConnected()) {
            view.onRetry()
            return
        }
        view.onToggle(true)
        scope.launch {
            val result = if (passwordSet) model.setPassword(fields)
            else model.changePassword(view.getRole(), fields)
            view.onToggle(false)
            // Any Result other than Success or Error also ends in onRetry. An Error without a
            // message is shown as an empty string.
            when (result) {
                is Result.Success -> view.onPasswordChangeSuccess()
                is Result.Error -> view.showError("", result.error.message ?: "")
                else -> view.onRetry()
            }
        }
    }

    override fun onDestroy() {
        signals.dispose()
        scope.cancel()
    }
}
