/*
 * Connects the delete-account view's click signals to navigation and decides the screen's initial
 * state. Every subscribed signal goes into one composite, which onDestroy disposes along with
 * cancelling the job.
 */
package com.ixrodor.features.dashboard.more.account.deleteAccount

import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class DeleteAccountPresenter(private val view: DeleteAccountContract.View) :
    DeleteAccountContract.Presenter {

    private val signals = CompositeSignal()
    private val job = Job()

    init {
        CoroutineScope(Dispatchers.Main + job)
    }

    override fun onDestroy() {
        job.cancel()
        signals.dispose()
    }

    override fun onResume() {
        view.setClickListeners().run {
            this["continue"]?.run {
                subscribe { view.navigateToDeleteConfirm() }
                signals.add(this)
            }

            this["back"]?.run {
                subscribe { view.goBack() }
                signals.add(this)
            }

            this["backToAccount"]?.run {
                subscribe { view.goBack() }
                signals.add(this)
            }
        }

        view.initialize()

        // A null isB2C counts as not B2C, so a student with a ready profile and unknown B2C status
        // is told to contact the school. A ready teacher profile always is.
        val b2cUser = UserUtil.isB2C == true
        if ((UserUtil.isStudentProfileReady && !b2cUser) || UserUtil.isTeacherProfileReady) {
            view.showContactSchool()
        }

        view.showUserEmailMessage()

        // Only a PASSWORD_SET argument of true shows the set-password snackbar.
        if (view.bundleArgs()?.getBoolean("PASSWORD_SET") == true) {
            view.showSetPasswordDialog()
        }
    }
}
