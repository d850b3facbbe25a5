/*
 * Defines the contract for step one of testpaper generation. The view combines the shared click,
 * dialog, connectivity, validation and string interfaces with hooks for grading mode, the subject
 * list, arguments and user role. The presenter adds only lifecycle and validation-success
 * callbacks, and the model is empty.
 */
package com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step1

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.Form
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step1.helper.pojo.TestpaperSubjectsPojoItem

interface GenerateTestpaperStep1Contract {

    interface Presenter : LifeCycle, Form.ValidationSuccess {

    }

    interface View : Listener.Click, Dialog.NetworkError, Dialog.Status.Error, NetworkConnection, Form.Validation, InitialString {
        fun setSelfGrading(state: Boolean)
        fun onSubjectSelected(data: Int)
        fun showInitialView()
        fun setPresenter(presenter: Presenter)
        /**
         * The presenter passes only subjects that offer general questions, so the list may be
         * empty.
         */
        fun displaySubjects(data: ArrayList<TestpaperSubjectsPojoItem>?)
        fun goBack()
        fun getArguments(): Bundle?
        fun getUserRole(): String?
        fun hideEditOptions()
    }

    interface Model
}
