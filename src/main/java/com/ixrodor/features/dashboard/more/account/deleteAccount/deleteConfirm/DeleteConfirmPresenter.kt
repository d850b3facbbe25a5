/*
 * Drives the confirmation step of deleting an account. onCreate wires the view's "delete" and
 * "back" click signals and its validated-form signal. The validated form map goes to the model's
 * deleteAccount call, which runs on a main-dispatcher scope with a toggle set around it. Every
 * subscription is gathered in one composite signal. onDestroy disposes that composite and cancels
 * the job behind the scope, which ends both the delete call and logoutUser's coroutine.
 */
package com.ixrodor.features.dashboard.more.account.deleteAccount.deleteConfirm

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.more.account.AccountModel
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DeleteConfirmPresenter(val view: DeleteConfirmContract.View) : DeleteConfirmContract.Presenter {
    /**
     * Parent job of every coroutine started through scope; cancelling it also cancels any delete
     * or logout call still running.
     */
    private val job = Job()
    private val model = DeleteConfirmModel()
    private val accountModel = AccountModel()
    private val scope: CoroutineScope =
        CoroutineScope(Dispatchers.Main + job)
    private val signals = CompositeSignal()

    /**
     * Once job is cancelled, later launches on scope are cancelled at once, so this presenter
     * can't be reused after onDestroy.
     */
    override fun onDestroy() {
        signals.dispose()
        job.cancel()
    }

    override fun onCreate() {
        view.initialize()

        view.setClickListeners().also {
            // The map may lack a key; the ?. calls then skip both subscribing and registering that
            // signal.
            with(it["delete"]) {
                this?.subscribe { view.validate() }
                this?.let { signal -> signals.add(signal) }
            }
            with(it["back"]) {
                this?.subscribe { view.navigateBack() }
                this?.let { signal -> signals.add(signal) }
            }
        }

        view.setUiValidations().also {
            // Deletion is attempted only when the view reports a connection; otherwise the user is
            // offered a retry and nothing is sent.
            it.subscribe { map ->
                if (view.isConnected()) {
                    scope.launch {
                        view.onToggle(true)
                        // The emitted value is cast to HashMap<String, Any?> before the call; the
                        // toggle is switched on here and off in both result branches.
                        when (val result = model.deleteAccount(map as HashMap<String, Any?>)) {
                            is Result.Success -> {
                                view.onToggle(false)
                                view.showSuccess(null)
                            }
                            is Result.Error -> {
                                view.onToggle(false)
                                view.showError(result.error.message)
                            }
                        }
                    }
                } else {
                    view.onRetry()
                }
            }
            signals.add(it)
        }
    }

    /**
     * Runs on the same scope, so a logout still running when onDestroy is called is cancelled with
     * it.
     */
    fun logoutUser() {
        scope.launch {
            accountModel.logoutUser()
        }
    }
}
