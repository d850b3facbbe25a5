package com.ixrodor.features.dashboard.more.linkChildAccount

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.parentDashboard.linkChildAccount.helper.pojos.LinkChildSuccessPojo
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.utils.signal.Signal

/**
 * Pairs the link-child screen with its presenter, which drives the screen through the View methods
 * below.
 */
interface LinkChildAccountContract {
    /**
     * Methods that open dialogs or build the list return that component's Signal, so the presenter
     * can react to it without holding the dialog or adapter.
     */
    interface View : Dialog.Status.Success, Dialog.NetworkError, Dialog.Status.Error, Listener.Click, InitialString, NetworkConnection {
        /**
         * function to show the dialog for adding a child account
         * and return its add child signal
         */
        fun showAddChildDialog(): Signal<*>

        /**
         * function to set value of presenter
         *
         * @param presenter instance of [LinkChildAccountContract.Presenter]
         *
         */
        fun setPresenter(presenter: Presenter)

        /**
         * function to show a non-cancelable dialog for removing
         * a linked child account and return its remove signal
         *
         * @param
         * <li>[child] - the selected linked account</li>
         *
         */
        fun showRemoveChildDialog(child: ChildDetailPojo): Signal<*>

        /**
         * function to set up the recycler view of linked children
         * and return the selection signal of its adapter
         *
         * @param
         * <li>[list] - contains list of all the linked children</li>
         *
         */
        fun setupLinkedAccounts(list: List<ChildDetailPojo>?): Signal<ChildDetailPojo>

        /**
         * function to clear the parent activity view model
         */
        fun clearActivityViewModel()

        /**
         * function to save the selected child locally
         *
         * @param
         * <li>[child] - value stored under the "CHILD" preference key</li>
         *
         */
        fun saveSelectedChild(child: String?)

        /**
         * function to remove the link child item from the bottom
         * navigation menu and show its first three items again
         */
        fun restoreNavigationMenu()

        /**
         * function to dismiss the add child dialog
         */
        fun dismissAddChildDialog()

        /**
         * function to show a progress bar in place of the remove button
         * of the remove dialog
         *
         * @param
         * <li>[inProgress] - boolean to show or hide progress bar</li>
         *
         */
        fun setRemoveDialogProgress(inProgress: Boolean)

        /**
         * function to dismiss the remove child dialog
         */
        fun dismissRemoveDialog()

        /**
         * function to navigate the user back to the previous screen
         */
        fun navigateBack()

        /**
         * function to hide the bottom navigation bar
         */
        fun hideBottomBar()

        /**
         * function to show the empty state image and
         * text if no children are linked up to the account
         *
         * @param
         * <li>[visible] - boolean to show or hide the views</li>
         *
         */
        fun setEmptyStateVisible(visible: Boolean)

        /**
         * function to show the link success dialog and
         * return its dismiss signal
         *
         * @param
         * <li>[linkChildSuccessPojo] - includes information of the child account</li>
         *
         */
        fun showLinkSuccessDialog(linkChildSuccessPojo: LinkChildSuccessPojo): Signal<*>
    }

    /**
     * Declares no members.
     */
    interface Model {

    }

    /**
     * The fragment calls start once the view is inflated and onDestroy when it is destroyed.
     */
    interface Presenter : LifeCycle {

    }
}
