/*
 * Pairs the popup guide screen's presenter, which only inherits the LifeCycle and IsB2C hooks,
 * with a view that owns preferences, navigation, the guide list and the loading state.
 */
package com.ixrodor.features.dashboard.more.popupGuide

import com.ixrodor.features.dashboard.more.popupGuide.helper.PopupGuidePojo
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.IsB2C
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.utils.signal.Signal

interface PopupGuideContract {

    interface Presenter : LifeCycle, IsB2C

    interface View : Listener.Click, NetworkConnection, Dialog.NetworkError, Dialog.Status.Error,
        InitialString {
        fun setPresenter(presenter: Presenter)

        fun setPreference(key : String, value : Boolean)

        fun showPreferenceUpdated()

        fun navigateUp()

        /**
         * Shows the given guides and returns a Signal typed to PopupGuidePojo that the caller
         * listens on.
         */
        fun setGuides(guides : ArrayList<PopupGuidePojo>): Signal<PopupGuidePojo>

        fun getRole() : String

        /**
         * Each guide getter returns parallel lists under the keys title, enabled and
         * preferenceString, aligned by index.
         */
        fun getStudentGuides() : LinkedHashMap<String, List<String>>

        fun getLearnGuides() : LinkedHashMap<String, List<String>>

        fun getTeacherGuides() : LinkedHashMap<String, List<String>>

        fun getActivityGuides() : LinkedHashMap<String, List<String>>

        fun setLoading(isLoading : Boolean)
    }
}
