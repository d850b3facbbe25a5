/*
 * Declares the MVP contract for the parent home screen: the View that the screen implements, a
 * Presenter that adds notification counting to lifecycle and menu handling, and an empty Model
 * marker. The presenter reaches the view through setPresenter. Several View methods return Signal
 * objects, such as those for linking a child, announcements, features, loading and the child list,
 * so the other side subscribes to events rather than getting direct return values.
 */
package com.ixrodor.features.parentDashboard.home

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.MenuSetup
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.home.helper.HomeCardPojo
import com.ixrodor.features.parentDashboard.home.helper.SelectAddChildFragmentOnClickListeners
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.features.parentDashboard.linkChildAccount.helper.pojos.LinkChildSuccessPojo
import com.ixrodor.utils.signal.Signal

interface ParentHomeContract {
    /**
     * Combines click, dialog, network, initial-string and menu behaviour with the screen-specific
     * calls below.
     */
    interface View : Listener.Click, Dialog.NetworkError, Dialog.Status.Error, NetworkConnection,
        Dialog.Status.Success, InitialString, MenuSetup.View {
        fun showSnackbar(errorMsg: String)
        fun isPopupShowing(): Boolean
        fun getPopupData(): LinkedHashMap<String, List<String>>
        fun setLoadingState(state: Boolean)
        fun setEmptyState(state : Boolean)
        fun hideShimmer()
        fun getLinkChildSignal(): Signal<LinkChildSuccessPojo>
        fun getAnnouncementSignal(): Signal<ChildDetailPojo?>
        fun getFeatureSignal(viewType: Int, faetureList: List<ChildDetailPojo>): Signal<Boolean>
        fun setPresenter(parentHomePresenter: ParentHomeContract.Presenter)
        fun getOnClickListeners(): SelectAddChildFragmentOnClickListeners
        fun getStudentName(): String
        fun showProgress()
        fun hideProgress()
        fun showAnnouncements()
        fun navigateToHome()
        fun refreshData()
        fun getLoadingSignal(): Signal<Boolean>
        fun showError()
        fun hasChildren(): Boolean
        fun showMessageDialog(message: String?)
        fun updateChild(child: String)
        fun showChildDetails(cDetailsMap: Map<String, Boolean>)
        fun isParentVerified(): Boolean
        fun getToken(): String
        fun linkChildAccount(linkSuccessPojo: LinkChildSuccessPojo): Signal<Boolean>
        /**
         * Takes the child cards and returns a Signal of HomeCardPojo, so results about a card
         * arrive through the signal rather than as a return value.
         */
        fun setChildrenList(childPojoList: ArrayList<HomeCardPojo>): Signal<HomeCardPojo>
        fun showNoChildDialog()
        fun selectTab(integer: Int)
        fun showDialog(title: String, message: String)
        fun hideContent()
        fun updateUi()
        /**
         * Re-declares members inherited from MenuSetup.View and NetworkConnection; setupMenu hands
         * back the menu's signals keyed by string.
         */
        override fun setupMenu(): HashMap<String, Signal<Any>>
        override fun hideMenu()
        override fun setMenuVisible(visible: Boolean)
        override fun subscribeToNetworkChange(callback: (Boolean) -> Unit)
        fun setSelectedItem(i: Int)
    }

    interface Presenter : LifeCycle, MenuSetup.Presenter {
        fun setNotificationCount()
    }

    /**
     * Empty marker interface; ParentHomeModel implements it.
     */
    interface Model
}
