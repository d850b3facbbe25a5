/*
 * Maps each action name to a click signal for the continue button, the add-child row and the back
 * icon. It reads these views from the fragment's binding, so it must be built after the fragment's
 * onCreateView has run.
 */
package com.ixrodor.features.parentDashboard.home.helper

import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

// Click signals of the sheet's actions, keyed by action name
class SelectAddChildFragmentOnClickListeners(fragment: SelectAddChildFragment) : HashMap<String, Signal<Any>>() {
    init {
        put("continue", ViewUtil.createClickSignal(fragment.binding?.btnContinue))
        put("addChild", ViewUtil.createClickSignal(fragment.binding?.rlAddChild))
        put("close", ViewUtil.createClickSignal(fragment.binding?.ivBottomBack))
    }
}
