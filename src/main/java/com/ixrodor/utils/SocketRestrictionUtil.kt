/*
 * Reacts to a restriction code. For "EBOOK", and only when the given fragment is an EBookFragment,
 * it opens one confirm dialog on the main thread. If the user chooses to continue on this device,
 * it sends an EBOOK message through ApolloSocketUtil; otherwise it hides the fragment's loading
 * state. For "IVY" it publishes Event(true) on RxBus.subject. A companion-level flag, shared
 * across all calls, keeps a second e-book dialog from opening while one is pending, and any other
 * code is ignored.
 */
package com.ixrodor.utils

import android.text.SpannableString
import androidx.fragment.app.Fragment
import com.ixrodor.components.baseLayout.BaseActivity
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.EBookFragment
import com.ixrodor.nepal.R
import com.ixrodor.utils.extensions.resolveColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SocketRestrictionUtil {
    companion object {
        /**
         * Set before the dialog is launched and cleared only in the dialog's callback, so a
         * repeated "EBOOK" restriction that arrives while a dialog is open is dropped.
         */
        private var ebookDialogShown = false
        fun showRestriction(activity: BaseActivity, fragment: Fragment, restriction: String) {
            when (restriction) {
                "EBOOK" -> {
                    // For any other fragment, the "EBOOK" code does nothing and leaves the flag
                    // untouched.
                    if (fragment is EBookFragment) {
                        if (!ebookDialogShown) {
                            ebookDialogShown = true
                            // The dialog is created on the main dispatcher because it builds and
                            // shows views.
                            CoroutineScope(Dispatchers.Main).launch {
                                UserInterfaceUtil
                                    .showConfirmDialog(
                                        activity,
                                        activity.getStringForLocale(
                                            R.string.multipleReadingDetected,
                                            null
                                        ),
                                        SpannableString.valueOf(
                                            activity.getStringForLocale(
                                                R.string.anotherEbookReaderDetected,
                                                null
                                            )
                                        ),
                                        false,
                                        false,
                                        activity.getStringForLocale(
                                            R.string.continueOnThisDevice,
                                            null
                                        ),
                                        activity.getStringForLocale(
                                            R.string.backToEbook,
                                            null
                                        ),
                                        activity.resolveColor(R.color.primary)
                                    )
                                    .connect { flag ->
                                        ebookDialogShown = false
                                        // true: continue on this device, false: back to the e-book
                                        if (flag == true)
                                            ApolloSocketUtil.sendMessage(
                                                activity,
                                                ApolloSocketUtil.Companion.SocketMessageService.EBOOK,
                                                null
                                            )
                                        else
                                            fragment.hideLoading()
                                    }
                            }
                        }
                    }
                }
                "IVY" -> {
                    // This branch checks neither the fragment nor the flag, so every "IVY" call
                    // emits an event to the subscribers of RxBus.subject.
                    RxBus.subject.onNext(Event(true))
                }
            }
        }
    }
}
