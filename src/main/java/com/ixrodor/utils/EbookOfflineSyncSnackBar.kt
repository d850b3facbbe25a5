/*
 * Builds Material snackbars for ebook offline sync feedback and shows or hides sync indicators on
 * visible dashboard screens. showSyncingSnackBar and showSyncResult both go through
 * createSnackBar, which places an icon beside the message and turns the action into a close icon
 * that dismisses the bar. The syncing bar uses an indefinite duration, while a result bar is
 * short. updateFragmentIcons looks only at the child fragments of the first fragment in the
 * manager it is given. It passes each matching screen's icon to ViewUtil.toggleView together with
 * EbookOfflineSyncUtil.isAnySyncInProgress.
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

class EbookOfflineSyncSnackBar {
    companion object {
        /**
         * A null coordinatorLayout makes this a no-op; isError picks the danger icon, and
         * otherwise the green check is used.
         */
        fun showSyncResult(coordinatorLayout: CoordinatorLayout?, message: String, isError: Boolean) {
            if(coordinatorLayout != null) {
                createSnackBar(
                    coordinatorLayout,
                    Snackbar.LENGTH_SHORT,
                    message,
                    if(isError) {
                        R.drawable.ic_remove_circle_danger
                    } else {
                        R.drawable.ic_check_green
                    }
                ).show()
            }
        }

        fun showSyncingSnackBar(coordinatorLayout: CoordinatorLayout?) {
            // With a null layout nothing is shown, and the syncing message comes from the
            // locale-aware string lookup.
            if (coordinatorLayout != null)
                createSnackBar(
                    coordinatorLayout,
                    Snackbar.LENGTH_INDEFINITE,
                    coordinatorLayout.context.getStringForLocale(R.string.syncingEBook),
                    R.drawable.ic_sync_start
                ).show()
        }

        /**
         * Returns the bar without showing it, so the caller must call show(); both helpers above
         * do this right away.
         */
        fun createSnackBar(
            coordinatorLayout: CoordinatorLayout,
            duration: Int,
            message: String,
            iconId: Int
        ): Snackbar {
            // The callback is empty, so the close action does nothing beyond dismissing the bar.
            val onCloseClicked: () -> Unit = {}
            val snackBar = Snackbar.make(
                coordinatorLayout,
                message,
                duration
            )
            val sbView = snackBar.view
            // snackbar_text is the Material message view; the icon sits at the left at its
            // intrinsic size, separated from the text by padding105.
            sbView.findViewById<TextView>(R.id.snackbar_text).apply {
                isAllCaps = false
                setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0)
                compoundDrawablePadding = coordinatorLayout.context.resources.getDimensionPixelOffset(
                    R.dimen.padding105)
            }

            // The action text is a single space rendered as a close icon
            val closeButton = SpannableStringBuilder(" ")
            // The span covers index 0 to 1, exactly the single space, so only the close drawable
            // is visible as the action.
            closeButton.setSpan(ImageSpan(coordinatorLayout.context, R.drawable.ic_close_white), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            snackBar.setAction(closeButton) {
                snackBar.dismiss()
                onCloseClicked()
            }
            return snackBar
        }

        /**
         * If the manager has no fragments, or the first one has no children, nothing changes; map
         * is used only for its side effects and its result is discarded.
         */
        fun updateFragmentIcons(fragmentManager: FragmentManager) {
            (fragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments)?.map { fragment ->
                if (fragment.isAdded && !fragment.isHidden && fragment.isVisible) {
                    // Fragments of any other type are left as they are.
                    when (fragment) {
                        is HomeFragment -> {
                            // HomeFragment's notificationIcon is toggled, while the other screens
                            // toggle their toolbar syncingIcon.
                            ViewUtil.toggleView(
                                fragment.binding?.notificationIcon,
                                EbookOfflineSyncUtil.isAnySyncInProgress()
                            )
                        }

                        is TeacherHomeFragment -> {
                            ViewUtil.toggleView(
                                fragment.binding?.mstToolbar?.syncingIcon,
                                EbookOfflineSyncUtil.isAnySyncInProgress()
                            )
                        }

                        is SubjectFragment -> {
                            ViewUtil.toggleView(
                                fragment.binding?.mstToolbar?.syncingIcon,
                                EbookOfflineSyncUtil.isAnySyncInProgress()
                            )
                        }

                        is ClassroomFragment -> {
                            ViewUtil.toggleView(
                                fragment.binding?.mstToolbar?.syncingIcon,
                                EbookOfflineSyncUtil.isAnySyncInProgress()
                            )
                        }

                        is MstChatroomFragment -> {
                            ViewUtil.toggleView(
                                fragment.binding?.mstToolbar?.syncingIcon,
                                EbookOfflineSyncUtil.isAnySyncInProgress()
                            )
                        }

                        is ResourcesFragment -> {
                            ViewUtil.toggleView(
                                fragment.binding?.mstToolbar?.syncingIcon,
                                EbookOfflineSyncUtil.isAnySyncInProgress()
                            )
                        }
                    }
                }
            }
        }
    }
}
