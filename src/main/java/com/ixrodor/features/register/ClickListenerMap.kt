/*
 * Maps string keys to click signals built from the activity's binding views, and callers look each
 * signal up by its key.
 */
package com.ixrodor.features.register

import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class ClickListenerMap(activity: RegisterActivity) : HashMap<String, Signal<*>>() {
    init {
        this["register"] = ViewUtil.createClickSignal(activity.binding.registerButton)
        // This one fires when a dropdown item is picked, not on a plain click.
        this["countrySelection"] = ViewUtil.createItemClickSignal(activity.binding.countryDropdown)
        this["signUpWithGoogle"] = ViewUtil.createClickSignal(activity.binding.loginButton)
        this["login"] = ViewUtil.createClickSignal(activity.binding.subtitleText)
    }
}
