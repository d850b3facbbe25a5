/*
 * Drives the forgot-password screen. onCreate wires the view's click signals and its validation
 * signal, and keeps each subscription in one CompositeSignal that onDestroy disposes, along with
 * the coroutine job. Validated form data flows into formData and gains a reCaptcha token from
 * toggleLoading's callback. It then goes to the model's recover call on the main-dispatcher scope:
 * success navigates on with the email, and an error shows its message. Connectivity is checked
 * before the captcha and again before the request, and onRetry runs when offline.
 */
package com.ixrodor.features.forgotPassword

import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import com.ixrodor.api.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ForgotPasswordPresenter constructor(val view: ForgotPasswordContract.View) :
    ForgotPasswordContract.Presenter {
    private val model: ForgotPasswordModel = ForgotPasswordModel()
    private val signals = CompositeSignal()
    /**
     * The scope runs under this job, so cancelling it in onDestroy stops any recover call still
     * running and keeps its result away from a destroyed view.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Each validation emission replaces this map, and a reCaptchaToken entry is added before it is
     * sent to the model.
     */
    private var formData: HashMap<String, Any?> = HashMap();

    init {
        view.setPresenter(this)
    }

    override fun onDestroy() {
        job.cancel()
        scope.cancel()
        signals.dispose()
    }

    /** The screen starts this presenter with onResume(); the set-up is onCreate's. */
    override fun onResume() = onCreate()

    override fun onCreate() {
        val clicks = view.getClickData()

        if (clicks["reset"] != null) {
            val clickSignal = clicks["reset"]
            clickSignal?.subscribe {
                view.validate()
            }
            signals.signals.add(clickSignal as Signal)
        }

        if (clicks["login"] != null) {
            val clickSignal = clicks["login"]
            clickSignal?.subscribe {
                view.showCaptchaView()
            }
            signals.signals.add(clickSignal as Signal)
        }

        view.initialize()

        val validationSignal = view.getValidationSignal()
        validationSignal.subscribe { pair ->
            formData = pair as HashMap<String, Any?>

            if (view.isConnected()) {
                view.toggleLoading({ reCaptchaToken ->
                    run {
                        // A null or empty token ends the attempt: the loader is hidden and no
                        // request is made.
                        if (reCaptchaToken.first.isNotNullOrEmpty()) {
                            formData["reCaptchaToken"] =
                                reCaptchaToken.first.toString()
                            // Checked again after the captcha step; when offline at this point,
                            // onRetry runs and no request is sent.
                            if (view.isConnected()) {
                                scope.launch {
                                    val data = model.callRecoverApi(formData)
                                    if (data is Result.Success<*>) {
                                        view.hideLoading()
                                        // Only the submitted email, read from formData, is handed
                                        // to the success screen.
                                        view.navigateToSuccess(object : HashMap<String, Any?>() {
                                            init {
                                                put("email", formData["email"])
                                            }
                                        })
                                    } else if (data is Result.Error) {
                                        view.hideLoading()
                                        view.showError(data.error.message)
                                    }
                                }
                            } else view.onRetry()
                        } else view.hideLoading()
                    }
                }, true)
            } else view.onRetry()
        }
        signals.signals.add(validationSignal)
    }
}
