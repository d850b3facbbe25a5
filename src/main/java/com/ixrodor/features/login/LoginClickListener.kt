/*
 * Handles clicks on the login screen, with the action fixed by the type given at construction:
 * type 0 opens a support screen and any other type opens the language spinner.
 */
package com.ixrodor.features.login

import android.view.View

import com.ixrodor.features.dashboard.apTutor.APTutorActivity
import com.ixrodor.features.dashboard.more.contactSupport.ContactSupportActivity
import com.ixrodor.utils.ActivityUtil
import com.ixrodor.utils.isGlobalBuild

class LoginClickListener(private val activity: LoginActivity, private val type: Int): View.OnClickListener {

    override fun onClick(view: View) {
        when(type) {
            0 -> {
                // The build flavour check chooses the target screen, and clearTask = true is
                // passed through to ActivityUtil.
                ActivityUtil.launchActivity(
                    if (isGlobalBuild()) ContactSupportActivity::class.java else APTutorActivity::class.java,
                    activity, null, clearTask = true)
            }
            else -> {
                // If the binding or any nested view is null, these safe calls make the click do
                // nothing.
                activity.binding?.languageSwitcherMore?.languageSpinner?.performClick()
            }
        }
    }
}
