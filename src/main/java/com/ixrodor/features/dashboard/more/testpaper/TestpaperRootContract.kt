package com.ixrodor.features.dashboard.more.testpaper

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.utils.signal.Signal

/**
 * All the contracts for root view of Testpaper.
 */
interface TestpaperRootContract {
    /**
     * The root fragment creates its presenter in onCreateView and calls onResume on it there,
     * before the view is returned.
     */
    interface Presenter: LifeCycle

    /**
     * setTabPermissions has to run before setupTabs, because the fragment reads the stored flags
     * when building tabs instead of taking them as arguments. getPopUpClickListeners returns null
     * until showTeacherPopUp has created a popup.
     */
    interface View : NetworkConnection, Dialog.Status.Error, Dialog.NetworkError, InitialString {
        /**
         * Initialize a presenter with current [View].
         *
         * @param presenter Presenter for current [View]
         */
        fun setPresenter(presenter: Presenter)

        /**
         * Getting click events for dashboard of Testpaper.
         *
         * @return The [HashMap] for saving click signal
         */
        fun getClickListeners(): HashMap<String, Signal<*>>

        /**
         * Getting arguments for Testpaper if there is any.
         *
         * @return [Bundle]
         */
        fun getScreenArgs(): Bundle?

        /**
         * Set up the tabs and the view pager.
         */
        fun setupTabs(showSectionOne: Boolean, hideSectionFive: Boolean)

        /**
         * Navigate back.
         */
        fun navigateUp()

        /**
         * Hide the tab layout, viewpager and progress bar and show the no resource layout.
         */
        fun updateViewVisibility()

        /**
         * Checking if student is a teacher or a student.
         *
         * @return [true] if student is a teacher else [false]
         */
        fun isTeacher(): Boolean

        /**
         * Set which of the optional tabs are kept.
         *
         * @param hasSectionTwo To know if the tab at index two is kept or not
         * @param hasSectionThree To know if the tab at index three is kept or not
         */
        fun setTabPermissions(hasSectionTwo: Boolean, hasSectionThree: Boolean)


        /**
         * Show the teacher pop-up card.
         *
         * @return a [Signal] to listen to click events
         */
        fun showTeacherPopUp(): Signal<*>?


        /**
         * Get a [HashMap] for popup's clicks.
         *
         * @return a [HashMap] of [String] and [Signal]
         */
        fun getPopUpClickListeners(): Map<String, Signal<*>>?

        /**
         * Dismiss teacher's pop up card.
         *
         */
        fun dismissPopUp()

        /**
         * Show a full screen dialog for the given url.
         *
         * @param url to show
         */
        fun showFullScreenDialog(url: String)

        /**
         * Whether the teacher pop-up is showing now.
         */
        fun isDialogShowing(): Boolean
    }
}
