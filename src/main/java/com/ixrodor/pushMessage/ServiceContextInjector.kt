package com.ixrodor.pushMessage

import com.google.firebase.messaging.FirebaseMessagingService

/**
 * Hook run on each delegate service after its base context has been set.
 */
internal object ServiceContextInjector : Function1<FirebaseMessagingService, Unit> {
    /**
     * Called for each delegate after mBase is set; it does nothing.
     */
    override fun invoke(service: FirebaseMessagingService) {
        // No extra setup is needed.
    }
}
