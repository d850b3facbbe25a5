/*
 * Drives the join-class screen: on resume it connects click handlers, sets the code field to
 * uppercase and initializes the view. Joining needs an eight-character code and a network
 * connection; showProgress's callback then supplies a token pair whose first element is sent with
 * the code through the model. The outcome either opens student registration or shows an error
 * dialog.
 */
package com.ixrodor.features.joinClass

import com.ixrodor.api.Result
import com.ixrodor.nepal.R
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.isNotNull
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class JoinClassPresenter(private val view: JoinClassContract.View): JoinClassContract.Presenter {

    init {
        view.setPresenter(this)
    }

    private val model = JoinClassModel()

    private val signal = CompositeSignal()
    /**
     * The Main dispatcher lets the coroutine update the view directly once the suspend call
     * returns.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    override fun onResume() {
        clickSignal()

        view.setOtpUppercase()
        view.initialize()
    }

    private fun clickSignal() {
        val clickData = view.getClickData()
        clickData["joinClass"]?.connect {
            val otp = view.getOtp()
            // Only an exact length of 8 passes; for example, a 7-character code goes to the error
            // branch below.
            if (otp.isNotEmpty() && otp.length == 8) {
                if (view.isNetworkConnected()) {
                    view.showProgress({ tokenPair ->

                        if (tokenPair.first.isNotNull()) {
                            val getUserId = tokenPair.first.toString()

                            // Connectivity is checked again inside the callback, after progress is
                            // already showing.
                            if (view.isNetworkConnected()) {
                                scope.launch {
                                    when (val result =
                                        model.sendClassCode(getUserId, view.getOtp().uppercase())) {

                                        is Result.Success -> {
                                            view.hideProgress()
                                            view.navigateToStudentRegistration(view.getOtp())
                                        }

                                        is Result.Error -> {
                                            view.hideProgress()
                                            view.showErrorDialog(result.error.message)
                                        }

                                    }
                                }
                            } else {
                                view.hideProgress()
                                view.onRetry()
                            }
                        } else {
                            // With a null token, progress is dismissed and no message is shown.
                            view.hideProgress()
                        }

                    }, true)
                } else {
                    view.onRetry()
                }
            } else {
                // The field's error state is reset before the invalid-code message is shown.
                view.clearOtpErrorState()
                view.setErrorVisible(true)
                view.showCodeError(
                    view.getStringResource(
                        R.string.pleaseEnterValidClassCode
                    )
                )
            }
        }

        clickData["notAStudent"]?.connect {
            view.navigateToParentRegistration()
        }
    }

}
