/*
 * Defines the contract between the step-two test paper screen and its presenter. The presenter
 * gathers syllabus, difficulty and question-type choices, then asks the view to build the request
 * body for either the normal or the self-mark generation call and to show the result. The Model
 * interface is empty and only marks the data-layer type.
 */
package com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step2

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.components.MultiSelectPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.QuestionTypesPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.GenerateSelfTestpaperDAO
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.GenerateTestpaperDAO
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.GenerateTestpaperResult
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperSyllabusPojo
import com.ixrodor.utils.signal.Signal

/**
 * Contract for Generate test paper step 2
 */
interface GenerateTestpaperStep2Contract {
    /**
     * Because the view extends these listener interfaces, it must also handle clicks, network
     * connection changes, network-error dialogs and error-status dialogs.
     */
    interface View :
        Listener.Click,
        NetworkConnection,
        Dialog.NetworkError,
        Dialog.Status.Error {

        fun getArgumentsBundle(): Bundle?

        fun setNextVisible(data: Boolean)

        fun setSubmitEnabled(data: Boolean)

        fun attachTouchHelperToRecycler()

        fun showProgress()

        fun setRefreshing(data: Boolean)

        fun setUpRecycler(
            listOfQuestionTypes: ArrayList<QuestionTypesPojo>,
            listOfTopics: ArrayList<TestpaperSyllabusPojo>
        )

        fun showQuestionTypes(listOfQuestionTypes: ArrayList<QuestionTypesPojo>)

        fun dismissDialog()

        /**
         * The presenter passes in the choices it has gathered, and the view builds the self-mark
         * request body from them.
         */
        fun getSelfMarkTestpaperDao(
            selectedListOfDifficulty: ArrayList<MultiSelectPojo>,
            selectedListOfChapters: ArrayList<MultiSelectPojo>,
            listOfQuestionTypes: ArrayList<QuestionTypesPojo>
        ): GenerateSelfTestpaperDAO

        /**
         * This method takes no arguments, so the normal request body has to come from the view's
         * own state.
         */
        fun getNormalTestpaperDao(): GenerateTestpaperDAO

        /**
         * Used to dynamically switch between test-paper generation APIs
         * */
        fun isSelfMarkMode(): Boolean

        fun setUpNoOfQuestionChangeListener()

        fun showQuestionCounts(
            listOfChapters: ArrayList<MultiSelectPojo>,
            listOfDifficulty: ArrayList<MultiSelectPojo>,
            listOfQuestionTypes: ArrayList<QuestionTypesPojo>
        )

        fun showNetworkRetry()

        fun showSelectionError()

        fun setPresenter(presenter: GenerateTestpaperStep2Contract.Presenter)

        fun showSubjectSyllabus(type: String, multiSelect: List<MultiSelectPojo>)

        /**
         * Both subscribe methods return a nullable Signal, so callers must allow for no signal
         * coming back.
         */
        fun subscribeSyllabus(multiSelect: List<MultiSelectPojo>): Signal<Any>?

        fun subscribeQuestionTypes(multiSelect: List<MultiSelectPojo>): Signal<Any>?

        fun showResult(resultData: GenerateTestpaperResult?)
    }

    interface Presenter : LifeCycle {
        fun onViewResumed()

        fun generateNormalTestpaper()

        /**
         * The selection setters take nullable lists, so callers may pass null instead of an empty
         * list.
         */
        fun setSyllables(selectedItems: List<MultiSelectPojo>?)

        fun setDifficulty(checkedItems: List<MultiSelectPojo>?)

        fun generateSelfMarkTestpaper()

        /**
         * The question type is chosen by its id string. The click listener in this package passes
         * an empty string when a type has no id.
         */
        fun setQuestionType(id: String)
    }

    interface Model
}
