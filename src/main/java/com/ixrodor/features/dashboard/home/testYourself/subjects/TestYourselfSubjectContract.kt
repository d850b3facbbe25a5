/*
 * Declares the view and presenter sides of a subject-selection screen: the view renders loading,
 * empty and list states and receives its presenter, while the presenter declares nothing beyond
 * what it takes from LifeCycle.
 */
package com.ixrodor.features.dashboard.home.testYourself.subjects

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo

interface TestYourselfSubjectContract {

    interface View : Dialog.NetworkError, Dialog.Status.Error, NetworkConnection, InitialString {
        fun showLoading(loading: Boolean)
        fun showEmptyState(empty: Boolean)
        fun showSubjects(subjects: List<SubjectCardPojo>)
        fun setPresenter(presenter: Presenter)
    }

    interface Presenter : LifeCycle {
    }
}
