/*
 * Builds styled Material snackbars and keeps the dashboard toolbar sync icons in step with ebook
 * sync state. createSnackBar does the shared work: it applies the Satoshi typeface, adds an
 * optional leading icon and an icon-only close action, and returns the snackbar without showing
 * it. Each show helper picks a duration and an icon, calls createSnackBar and shows the result,
 * and does nothing when the layout is null. Separately, updateSyncIndicators walks the child
 * fragments of the first hosted fragment and sets each known dashboard fragment's sync icon from
 * EbookOfflineSyncUtil.
 */
package com.ixrodor.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.chatroom.MstChatroomFragment
import com.ixrodor.features.dashboard.classroom.ClassroomFragment
import com.ixrodor.features.dashboard.home.HomeFragment
import com.ixrodor.features.dashboard.subject.SubjectFragment
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.EbookOfflineSyncUtil
import com.ixrodor.features.teacherDashboard.home.TeacherHomeFragment
import com.ixrodor.features.teacherDashboard.resources.ResourcesFragment
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil.Companion.toggleView

class SnackBarUtil {

    companion object {

        /**
         * This method creates the snackbar on the layout passed with the icon passed
         * and a close action.
         */
        fun createSnackBar(
            layout: CoordinatorLayout?,
            duration: Int,
            text: String,
            icon: Int? = null,
            onDismissed: () -> Unit = {}
        ): Snackbar {
            // layout must be non-null here because the !! throws for null, which is why the
            // helpers below guard with layout?.let.
            val snackBar = Snackbar.make(layout!!, text, duration)
            // The message TextView inside the Material snackbar view is styled directly: its text
            // keeps the case it was given and gets the Satoshi typeface.
            val view = snackBar.view.findViewById(R.id.snackbar_text) as TextView
            view.isAllCaps = false
            view.typeface = TypefaceUtil.loadSatoshiTypeface(layout.context)

            // A one-character text whose single space (span 0 to 1) is drawn as the close image,
            // so the action button shows only the icon.
            val snackBarAction = SpannableStringBuilder(" ")
            // With no icon the text has no leading drawable, and the padding set below then has
            // nothing to separate.
            icon?.let {
                view.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
            }

            view.compoundDrawablePadding =
                layout.context.resources.getDimensionPixelOffset(R.dimen.padding105)
            snackBarAction.setSpan(
                ImageSpan(layout.context, R.drawable.ic_close_white),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Clicks on the action are handled by SnackbarDismissClickListener, which is given
            // this snackbar and onDismissed.
            snackBar.setAction(
                snackBarAction,
                SnackbarDismissClickListener(snackBar, onDismissed, 0)
            )
            // Returned unshown, so every caller must call show() itself.
            return snackBar
        }

        /**
         * This method toggles the sync icon in the toolbars of the dashboard fragments,
         * depending on whether any ebook sync is in progress.
         * For E.g. updateSyncIndicators(supportFragmentManager). Can be called at relevant places to set the icon visibility
         */
        fun updateSyncIndicators(parentFragmentManager: FragmentManager) {
            // Only the first fragment of this manager is examined, and only its child fragments
            // are updated; with no fragments the call does nothing.
            parentFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments?.forEach {
                // Fragments already being removed are skipped, so their toolbars are left as they
                // are.
                if (!it.isRemoving) {
                    // There is no else branch, so child fragments of any other type are left
                    // untouched.
                    when (it) {
                        is HomeFragment -> {
                            // HomeFragment shows the sync state on its notificationIcon, not on a
                            // toolbar syncingIcon like the other cases.
                            it.binding?.notificationIcon?.toggleView(
                                EbookOfflineSyncUtil.isAnySyncInProgress()
                            )
                        }
                        is TeacherHomeFragment -> {
                            it.binding?.mstToolbar?.syncingIcon.toggleView(
                                EbookOfflineSyncUtil.isAnySyncInProgress()
                            )
                        }
                        is SubjectFragment -> {
                            it.binding?.mstToolbar?.syncingIcon.toggleView(
                                EbookOfflineSyncUtil.isAnySyncInProgress()
                            )
                        }
                        is ClassroomFragment -> {
                            it.binding?.mstToolbar?.syncingIcon.toggleView(
                                EbookOfflineSyncUtil.isAnySyncInProgress()
                            )
                        }
                        is MstChatroomFragment -> {
                            it.binding?.mstToolbar?.syncingIcon.toggleView(
                                EbookOfflineSyncUtil.isAnySyncInProgress()
                            )
                        }
                        is ResourcesFragment -> {
                            it.binding?.mstToolbar?.syncingIcon.toggleView(
                                EbookOfflineSyncUtil.isAnySyncInProgress()
                            )
                        }
                    }

                }
            }
        }

        /**
         * A null layout skips everything, but a null message with a non-null layout throws at
         * message!!. isError picks the danger icon; otherwise the green check is used.
         */
        fun showStatusSnackBar(layout: CoordinatorLayout?, message: String?, isError: Boolean) {
            layout?.let {
                createSnackBar(
                    layout,
                    Snackbar.LENGTH_SHORT,
                    message!!,
                    if (isError) R.drawable.ic_remove_circle_danger else R.drawable.ic_check_green
                ).show()
            }
        }

        fun showErrorSnackBar(layout: CoordinatorLayout?, message: String) {
            layout?.let {
                createSnackBar(
                    layout,
                    Snackbar.LENGTH_SHORT,
                    message,
                    R.drawable.ic_remove_circle_danger
                ).show()
            }
        }

        /**
         * Uses ic_success, a different icon from the green check that showStatusSnackBar uses for
         * success.
         */
        fun showSuccessSnackBar(layout: CoordinatorLayout?, message: String) {
            layout?.let {
                createSnackBar(layout, Snackbar.LENGTH_SHORT, message, R.drawable.ic_success).show()
            }
        }

        /** A short snackbar with the message and the close action, no icon. */
        fun showSnackBar(layout: CoordinatorLayout?, message: String) {
            layout?.let { createSnackBar(it, Snackbar.LENGTH_SHORT, message).show() }
        }

        /** The error snackbar, as the form validators call it. */
        fun showError(layout: CoordinatorLayout?, message: String) = showErrorSnackBar(layout, message)

        /**
         * Called before a sync snackbar replaces the previous one: brings the toolbar sync icons of
         * the dashboard fragments up to date (see updateSyncIndicators).
         */
        fun dismissSnackBar(fragmentManager: FragmentManager) = updateSyncIndicators(fragmentManager)

        /**
         * LENGTH_INDEFINITE keeps this snackbar on screen until it is dismissed or replaced by
         * another snackbar.
         */
        fun showSyncingSnackBar(layout: CoordinatorLayout?) {
            layout?.let {
                createSnackBar(
                    layout,
                    Snackbar.LENGTH_INDEFINITE,
                    layout.context.getStringForLocale(R.string.syncingEBook, null),
                    R.drawable.ic_sync_start
                ).show()
            }
        }
    }
}
