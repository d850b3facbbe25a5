/*
 * Drives the subject detail view: loadSubject takes the given card or falls back to the "SUBJECT"
 * argument, and onResume sets the title, routes the back click to navigation, optionally opens the
 * tutorial dialog and sets up the pager. Each subscribed signal is collected in one
 * CompositeSignal.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail

import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.isEmpty
import com.ixrodor.utils.nepalAssetPathUrl
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Job

class SubjectDetailPresenter(private val view: SubjectDetailContract.View) :
    SubjectDetailContract.Presenter {

    private val signals: CompositeSignal = CompositeSignal()
    private var subject: SubjectCardPojo? = null
    /**
     * Read once at construction, so removing the flag later does not change this presenter's
     * value.
     */
    private val openedAsDialog: Boolean? = view.getArgs()?.getBoolean("DIALOG")
    private val job = Job()

    init {
        view.setPresenter(this)
    }

    override fun loadSubject(subjectCard: SubjectCardPojo?) {
        // Throws if the card is empty and the arguments hold no "SUBJECT" entry.
        subject = if (isEmpty(subjectCard)) view.getArgs()
            ?.getSerializableCompat<SubjectCardPojo>("SUBJECT", SubjectCardPojo::class.java)!!
        else subjectCard
        view.showTitle(false, subject?.subject?.name.toString())
        view.setSubjectCard(subject!!)
    }

    override fun onResume() {
        view.showTitle(false, subject?.subject?.name.toString())
        view.getClickData()?.get("back")?.let { signal ->
            signal.subscribe { view.navigateUp() }
            signals.signals.add(signal)
        }
        if (openedAsDialog == true) {
            // Clearing the flag keeps a later presenter built from the same arguments from showing
            // the tutorial again.
            view.getArgs()?.remove("DIALOG")
            view.showTestYourselfTutorial()?.subscribe {
                // Listeners are read only after the dialog signal emits.
                val clickListeners = view.getClickListeners()
                clickListeners?.get("close")?.let { close ->
                    close.subscribe { view.closeTestYourself() }
                    signals.signals.add(close)
                }
                clickListeners?.get("openFullScreen")?.let { openFullScreen ->
                    openFullScreen.subscribe {
                        view.showFullScreenVideo(nepalAssetPathUrl(("mobile/pop-videos/Students/test%20how%20good%20you%20are.mp4")))
                    }
                    signals.signals.add(openFullScreen)
                }
            }
        }
        view.setupViewPager()
    }
}
