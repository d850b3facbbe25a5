/*
 * Drives the submit step of a new or edited announcement. submitAnnouncement picks the general or
 * consent path by whether the announcement type starts with the given prefix. postAnnouncement
 * then sends the matching pojo through the model on a main-thread coroutine scope. After a
 * successful response it uploads the form's picked files against the file entries the server
 * returned, then shows a success message and the empty state; on an error it restores the form and
 * shows the message. onResume wires the view's back and announce click signals, which onDestroy
 * disposes together with the coroutine job and scope.
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.submitAnnouncement

import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementItemPojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.AnnouncementSubmitConsentPojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.AnnouncementSubmitGeneralPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.isNotNull
import com.ixrodor.utils.isNullOrEmpty
import com.ixrodor.utils.logResponse
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.uploadAnnouncementFiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class SubmitAnnouncementPresenter(val view: SubmitAnnouncementContract.View) : SubmitAnnouncementContract.Presenter {

    private val model = SubmitAnnouncementModel()
    private val compositeSignal = CompositeSignal()
    /**
     * This job is the parent of the scope's coroutines, so cancelling it in onDestroy stops any
     * submission still running.
     */
    private val job = Job()

    private val scope =
        ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)

    private val links = arrayListOf<String>()

    init {
        // Registers with the view at construction, so the view can call back into this presenter
        // from the start.
        view.setPresenter(this)
    }

    //Api calls
    override fun submitAnnouncement(
        prefix: String,
        announcementType: String,
        generalPojo: AnnouncementSubmitGeneralPojo?,
        consentPojo: AnnouncementSubmitConsentPojo?,
        itemPojo: TeacherAnnouncementItemPojo?
    ) {
        // Only types starting with the prefix take the general path; every other type goes to the
        // consent path, which passes a null itemPojo, so consent announcements are only submitted
        // and never updated here.
        if (announcementType.startsWith(prefix)) {
            // Collects the multipart parts of attached files and skips entries without a part; a
            // null pojo or a null file list gives an empty list.
            val files = generalPojo?.let {
                it.announcementFile?.filter { isNotNull(it.filePart) }
                    ?.map { it.filePart!! } ?: listOf()
            } ?: listOf()
            postAnnouncement(true, files, generalPojo, consentPojo, itemPojo)
        } else {
            val files = consentPojo?.let {
                it.announcementFile?.filter { isNotNull(it.filePart) }
                    ?.map { it.filePart!! } ?: listOf()
            } ?: listOf()
            postAnnouncement(false, files, generalPojo, consentPojo, null)
        }
    }

    //Submits announcement
    fun postAnnouncement(
        isGeneralAnnouncement: Boolean,
        files: List<MultipartBody.Part>,
        generalPojo: AnnouncementSubmitGeneralPojo?,
        consentPojo: AnnouncementSubmitConsentPojo?,
        itemPojo: TeacherAnnouncementItemPojo?
    ) {
        // When the view reports no connection, nothing happens, not even the progress toggle.
        if (view.isConnected()) {
            view.onToggle(true)
            if (isGeneralAnnouncement) {
                if (view.isConnected()) {
                    scope.launch {
                        // An empty or missing announcementId means a new announcement. Otherwise
                        // the id is copied onto the general pojo and the update call is used, so
                        // an announcementId of 42 sets generalPojo.id to 42 before the request.
                        val response = if (isNullOrEmpty(itemPojo?.announcementId)) {
                            generalPojo?.let { model.submitGeneralAnnouncement(it) }
                        } else {
                            generalPojo?.id = (itemPojo?.announcementId)
                            generalPojo?.let { model.updateGeneralAnnouncement(it) }
                        }
                        // A null pojo gives a null response, which falls into the empty else
                        // branch, so no message or form change follows.
                        when (response) {
                            is Result.Success -> {
                                // Server file entries come from the first item of the response
                                // data, and form entries without a local file are left out of the
                                // upload.
                                val dataFiles =
                                    response.data.first().file ?: listOf()
                                val formFiles =
                                    generalPojo?.announcementFile?.filter { isNotNull(it.file) } ?: listOf()
                                val linksResponse =
                                    uploadAnnouncementFiles(dataFiles, formFiles)
                                // The upload result is only logged; the success message is shown
                                // whatever it contains.
                                logResponse(linksResponse, null)
                                // The same announcementId check as above picks between the
                                // submitted and the updated message.
                                view.showSuccess(
                                    view.getString(
                                        if (isNullOrEmpty(itemPojo?.announcementId)) {
                                            R.string.announcementSubmitSuccessful
                                        } else {
                                            R.string.announcementUpdatedSuccessful
                                        }
                                    )
                                )
                                view.showEmptyState()
                            }
                            is Result.Error -> {
                                // Turning the toggle off and showing the form again lets the user
                                // correct the input and resend.
                                view.onToggle(false)
                                view.showForm()
                                view.showError(
                                    response.error.message
                                )
                            }
                            else -> {}
                        }
                    }
                }

            } else {
                if (view.isConnected()) {
                    scope.launch {
                        // The consent path has a single submit call with no update branch.
                        val response = consentPojo?.let { model.submitConsentAnnouncement(it) }
                        when (response) {
                            is Result.Success -> {
                                val dataFiles =
                                    response.data.first().file ?: listOf()
                                val formFiles =
                                    consentPojo?.announcementFile?.filter { isNotNull(it.file) } ?: listOf()
                                val linksResponse =
                                    uploadAnnouncementFiles(dataFiles, formFiles)
                                logResponse(linksResponse, null)
                                view.showSuccess(view.getString(R.string.announcementSubmitSuccessful))
                                view.showEmptyState()
                            }
                            is Result.Error -> {
                                view.onToggle(false)
                                view.showForm()
                                view.showError(
                                    response.error.message
                                )
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    //On destroy of view
    override fun onDestroy() {
        // Cancels the coroutine job and scope, then disposes the click signals stored in onResume.
        job.cancel()
        scope.cancel()
        compositeSignal.dispose()
    }

    override fun onResume() {
        view.initialize()
        // Looks up the click signals by the keys back and announce, and skips any missing key;
        // each connected signal is added to compositeSignal so that onDestroy can dispose it.
        view.getClickData().let {
            it["back"]?.let { signal ->
                signal.connect {
                    view.showForm()
                }
                compositeSignal.signals.add(signal)
            }
            it["announce"]?.let { signal ->
                signal.connect {
                    view.showLoader()
                }
                compositeSignal.signals.add(signal)
            }
        }
        // Each resume starts with the loader hidden and submission disabled.
        view.hideLoader()
        view.setSubmitEnabled(false)
    }

}
