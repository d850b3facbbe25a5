/*
 * Defines the contract for the session details screen. The presenter only reacts to lifecycle
 * callbacks. The view supplies click signals, dialogs, resources and arguments, and carries out
 * the navigation and session actions the presenter asks for.
 */
package com.ixrodor.features.dashboard.classroom.teacherSession.details

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.base.listener.Resource

interface SessionDetailsContract {

    interface Presenter: LifeCycle

    interface View:
        Listener.Click,
        Dialog.NetworkError,
        Dialog.Status.Error,
        Dialog.Status.Success,
        NetworkConnection,
        Resource.StringResource,
        InitialString {
        fun setPresenter(presenter: Presenter)
        fun setupViews()
        /**
         * The presenter reads this in onResume and hides navigation when the "ActivityClassroom"
         * flag is true.
         */
        fun getArguments(): Bundle?
        fun hideNavigation()
        fun navigateBack()
        fun joinSession()
        fun addDetails()
        fun getBundle(): Bundle?
    }
}
