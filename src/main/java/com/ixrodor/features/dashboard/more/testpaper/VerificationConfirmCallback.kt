/*
 * Confirmation callback that calls the presenter's onVerificationConfirmed only on true; false
 * does nothing.
 */
package com.ixrodor.features.dashboard.more.testpaper

internal class VerificationConfirmCallback(
    private val fragment: TestpaperFragment
) : (Boolean) -> Unit {
    override fun invoke(
        value: Boolean
    ) {
        if (value) fragment.presenter.onVerificationConfirmed()
    }
}
