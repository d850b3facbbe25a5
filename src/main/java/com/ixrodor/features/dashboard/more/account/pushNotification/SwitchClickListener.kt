package com.ixrodor.features.dashboard.more.account.pushNotification

import android.view.View

class SwitchClickListener(
    private val switched: (Boolean) -> Unit,
    private val fragment: PushNotificationAccessFragment,
    private val type: Int //0 reports the push switch's state, any other value the email switch's state
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A missing switch view reports false instead of skipping the callback, so the caller sees
        // that setting as off.
        when (type) {
            0 -> {
                switched(fragment.pushSwitch?.isChecked ?: false)
            }
            else -> {
                switched(fragment.emailSwitch?.isChecked ?: false)
            }
        }
    }
}
