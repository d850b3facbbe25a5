package com.ixrodor.features.register

import android.content.Context

// Runs after the language switcher changed the language.
class SwitcherLoadedCallback(
    private val activity: NewIndoRegisterActivity
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        activity.apply {
            // The locale is updated first, so that start reapplies the texts in the new language.
            lockSession()
            presenter?.start()
        }
    }
}
