/*
 * Declares the calls between the subject detail screen and its presenter: the presenter pushes
 * title, pager, dialogs and card to the view and pulls arguments and click signals back.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail

import android.os.Bundle
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.utils.signal.Signal

interface SubjectDetailContract {
    interface View : Listener.Click {
        fun setPresenter(presenter: Presenter)
        fun getClickListeners(): Map<String, Signal<*>>?
        fun showTitle(isDefault: Boolean?, title: String?)
        fun navigateUp()
        fun getArgs(): Bundle?
        fun setupViewPager()
        fun closeTestYourself()
        /**
         * The presenter asks for the dialog's click listeners only after this signal emits.
         */
        fun showTestYourselfTutorial(): Signal<Boolean>?
        fun showFullScreenVideo(url: String)
        fun setSubjectCard(subjectCard: SubjectCardPojo?)
    }

    interface Presenter : LifeCycle {
        fun loadSubject(subject: SubjectCardPojo?)
    }
}
