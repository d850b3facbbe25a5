/*
 * Lets a teacher write a remark on one ebook page of a student's assignment. onCreate wires the
 * back and save clicks, then loads any existing scribble for the page through EbookScribbleUtil.
 * The assignment and pageScribbleId fields are set during set-up and read later by the validation
 * listener. Requests run on ioScope, and every view update after them is posted on mainScope.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.eBookPageRemarks

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookAssignmentPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookScribbleUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EbookPageRemarksPresenter(
    val view: EbookPageRemarksContract.View
) : EbookPageRemarksContract.Presenter {

    /**
     * Collects the signals registered in onCreate; the validation signal is added here once its
     * listener is attached.
     */
    private val signals = CompositeSignal()

    /**
     * Network saves run here, and mainScope brings their results back to the main thread for view
     * calls; each scope has its own Job.
     */
    private val ioScope = CoroutineScope(Job() + Dispatchers.IO)
    private val mainScope = CoroutineScope(Job() + Dispatchers.Main)
    private val model = EbookPageRemarksModel()

    /**
     * Stays null until the load returns a teacher scribble with an id. While null, a save creates
     * the remark; once set, a save updates that scribble.
     */
    private var pageScribbleId: String? = null
    /**
     * Read from the screen arguments under "Ebook Assignment". Its ids feed both the load and the
     * requests; if it is null, those fields are sent as null.
     */
    private var assignment: EbookAssignmentPojo? = null

    init {
        view.setPresenter(this)
    }

    /** The screen starts this presenter with onResume(); the set-up is onCreate's. */
    override fun onResume() = onCreate()

    override fun onCreate() {

        val clickData = view.getClickData()

        clickData["back"]?.addListener {
            view.navigateBack()
        }

        clickData["save"]?.addListener {
            // Save only triggers validation; the request itself is sent from the listener on
            // validationSignal.
            view.validate()
        }

        view.initialize()

        // Once validated, remarks are created for a new page or updated for an existing scribble
        val validationSignal = view.setUiValidations()
        // The listener acts each time the signal fires. Its branch is chosen from pageScribbleId
        // as it stands at that moment.
        validationSignal.addListener(slot = { validateStatus: Boolean ->
            val pageScribbleId = pageScribbleId
            val ioScope = ioScope
            view.apply {
                // No scribble is known yet, so a new remark is posted with the page, book,
                // assignment and user ids.
                if (pageScribbleId == null) {
                    val screenArguments = getScreenArguments()
                    // When offline, no request is made and the view's onRetry runs instead; the
                    // update branch does the same.
                    if (isConnected()) {
                        // Called with true before the request, and with false on mainScope once it
                        // ends either way.
                        setControlsEnabled(true)
                        ioScope.launch {
                            val postData = hashMapOf<String, Any?>().apply {
                                put("pageId", screenArguments?.getString("PAGE"))
                                put("bookId", screenArguments?.getString("BOOK"))
                                put("subjectId", assignment?.subjectId)
                                put("assignmentId", assignment?.assignmentId)
                                put("isAssignment", true)
                                put("teacherRemark", getRemarks())
                                put("studentUserId", assignment?.userId)
                                put("teacherUserId", UserUtil.userId.toString())
                                put("eBookAssignmentPageId", screenArguments?.getString("ASSIGNMENT_ID"))
                            }

                            // The call runs on the IO thread; the Success and Error branches then
                            // switch to mainScope because they touch the view.
                            val result = model.savePageRemarks(postData)

                            when (result) {
                                is Result.Success -> {
                                    mainScope.launch {
                                        setControlsEnabled(false)
                                        navigateBack() }
                                }
                                is Result.Error -> {
                                    mainScope.launch {
                                        setControlsEnabled(false)
                                        showError(result.error.message)
                                    }
                                }
                            }
                        }
                    } else onRetry()
                } else if (isConnected()) {
                    setControlsEnabled(true)
                    ioScope.launch {
                        // An update sends only the remark and the two user ids; the scribble
                        // itself is named by pageScribbleId.
                        val postData = hashMapOf<String, Any?>().apply {
                            put("teacherRemark", getRemarks())
                            put("studentUserId", assignment?.userId)
                            put("teacherUserId", UserUtil.userId.toString())
                        }

                        when (val result = model.updatePageRemarks(pageScribbleId, postData)) {
                            is Result.Success -> {
                                mainScope.launch {
                                    setControlsEnabled(false)
                                    navigateBack()
                                }
                            }
                            is Result.Error -> {
                                mainScope.launch {
                                    setControlsEnabled(false)
                                    showError(result.error.message)
                                }
                            }
                        }
                    }
                } else onRetry()
            }
        })
        signals.signals.add(validationSignal)

        // Progress is hidden only when the load succeeds with a non-null scribble. A null scribble
        // leaves it showing.
        view.showProgress(true)

        val screenData = view.getScreenArguments()
        // This is read before the load, because the load uses assignmentId and userId from it.
        assignment = screenData?.getSerializableCompat("Ebook Assignment", EbookAssignmentPojo::class.java)
        EbookScribbleUtil.load(
            networkAvailable = view.isConnected(),
            pageId = screenData?.getString("PAGE"),
            bookId = screenData?.getString("BOOK"),
            assignmentId = assignment?.assignmentId,
            studentUserId = assignment?.userId,
            studentPrivateId = null,
            actions = mapOf("SUCCESS" to { ebookScribble ->
                if (ebookScribble != null) {
                    view.setRemarks(ebookScribble.teacherScribble?.teacherRemark)
                    view.showProgress(false)
                    // Once this is set, any later save takes the update path.
                    pageScribbleId = ebookScribble.teacherScribble?.eBookAssignmentPageScribbleId
                }
            }, "NETWORK_ERROR" to {
                // On a network error the progress stays visible and the view's retry path is
                // started.
                view.showProgress(true)
                view.onRetry()
            })
        )
    }

}
