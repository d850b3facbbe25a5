package com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step2

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.GenerateSelfTestpaperDAO
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.GenerateTestpaperDAO
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.GenerateTestpaperResult
import com.ixrodor.utils.signal.Signal

/**
 * Contract for Generate test paper step 2
 */
interface GenerateTestpaperStep2Contract {
    /**
     * The view is also the click listener and shows the network-error and status-error dialogs, so
     * the presenter drives all of them through this one reference.
     */
    interface View :
        Listener.Click,
        NetworkConnection,
        Dialog.NetworkError,
        Dialog.Status.Error {

        /**
         * May return null, so callers must handle a missing arguments bundle.
         */
        fun getArgumentsBundle(): Bundle?

        fun setNextVisible(data: Boolean)

        fun setSubmitEnabled(data: Boolean)

        fun hideProgress()

        fun showProgress()

        fun setRefreshing(data: Boolean)

        fun showSelectedItems(
            selectedListName: ArrayList<String>,
            selectedListNumber: ArrayList<String>,
            mandatoryQuestionType: ArrayList<String>
        )

        fun showQuestionTypes(listOfInfo: ArrayList<String>)

        fun dismissDialog()

        /**
         * Builds the request body for the self-mark API from the selections the presenter has
         * gathered.
         */
        fun getSelfMarkTestpaperDao(
            selectedListNumber: ArrayList<String>,
            listOfSyllabus: ArrayList<String>,
            mandatoryQuestionType: ArrayList<String>
        ): GenerateSelfTestpaperDAO

        fun getNormalTestpaperDao(): GenerateTestpaperDAO

        /**
         * Used to dynamically switch between test-paper generation APIs
         * */
        fun isSelfMarkMode(): Boolean

        fun showEmptyState()

        fun showQuestionCounts(
            sectionCount: ArrayList<String>,
            sectionInfo: ArrayList<String>
        )

        fun showNetworkRetry()

        fun showSelectionError()

        fun setPresenter(presenter: GenerateTestpaperStep2Contract.Presenter)

        fun showSubjectSyllabus(subjectSyllabus: String, itemList: List<*>?)

        fun subscribeSyllabus(list: List<*>?): Signal

        fun subscribeQuestionTypes(list: List<*>?): Signal

        fun showResult(resultData: GenerateTestpaperResult)
    }

    interface Presenter : LifeCycle {
        fun onViewResumed()

        fun fetchDifficulty()

        fun fetchSyllabus(listIDS: List<*>?)

        fun onQuestionTypesChanged(listIDS: List<*>?)

        fun onGenerateClicked()

        /**
         * Receives the id picked in the question type list. QuestionTypeItemClickListener passes
         * an empty string when the item has no id.
         */
        fun setQuestionType(id: String)
    }

    interface Model
}
