package com.ixrodor.features.register.picker

import com.ixrodor.utils.signal.Signal
import java.util.HashMap

/**
 * The role picker shown before registration: a student card, a parent card, continue and log in.
 */
interface RegisterPickerContract {
    interface View {
        fun setPresenter(presenter: Presenter)
        /**
         * Click signals by name: "continue", "chooseStudent", "chooseParent", "login".
         */
        fun getClickData(): HashMap<String, Signal<Any>>
        fun selectStudent()
        fun selectParent()
        fun showStudentUnavailable()
        fun showBuildRestrictions()
        fun navigateToRegister(map: HashMap<String, Any?>)
        fun navigateToLogin()
    }

    interface Presenter {
        fun setClickListeners()
    }
}
