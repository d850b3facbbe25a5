/*
 * Declares the view, presenter and model roles for the third test-paper generation step. The view
 * takes display updates such as loading, refresh, title, submit state, messages and subject
 * history, and also extends the shared click, dialog and connectivity interfaces. The model offers
 * suspend calls, each wrapped in Result, for the token, subject info, saving and updating.
 */
package com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step3

import android.os.Bundle
import com.ixrodor.api.Result
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SaveTestpaperPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperTokenPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperUpdateDAO
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperUpdatePojo

interface GenerateTestpaperStep3Contract {

    interface View : Listener.Click,
            Dialog.NetworkError,
            Dialog.Status.Error,
            NetworkConnection,
            InitialString {
        fun getArguments(): Bundle?
        fun hideLoading()
        fun showLoading()
        /**
         * The presenter is handed to the view through this call rather than a constructor.
         */
        fun setPresenter(presenter: Presenter)
        fun setTitle(title: String?)
        fun setRefreshing(isRefreshing: Boolean)
        fun showSubjectHistory(subjectHistory: SubjectHistory)
        fun showDialog()
        val sectionName: String
        fun setSubmitEnabled(toEnable: Boolean)
        fun setVisible(toShow: Boolean)
        fun showMessage(message: String)
        fun showHistory(history: SubjectHistory)
    }

    interface Presenter : LifeCycle {
        fun generateTestpaper(
            userId: String?,
            topicId: String,
            nameInput: String?,
            isFromCopy: Boolean
        )
    }

    interface Model {
        /**
         * Every filter id is nullable, and like all model calls this must run from a coroutine.
         */
        suspend fun getTestpaperToken(themeId: String?, subjectId: String?, mediumId: String?, lcoId: String?, difficultyId: String?): Result<TestpaperTokenPojo>

        suspend fun getTestpaperInfo(token: String): Result<SubjectHistory>

        suspend fun saveTestpaper(token: String): Result<SaveTestpaperPojo>

        /**
         * Takes a DAO instead of a token string.
         */
        suspend fun updateTestpaper(data: TestpaperUpdateDAO): Result<TestpaperUpdatePojo>
    }
}
