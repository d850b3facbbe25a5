/*
 * Drives a confirmation screen that shows a summary of an assignment before it is created, edited
 * or has its deadline extended, and then carries out the chosen action. The presenter holds the
 * fragment directly and reads the fragment's state each time it is needed. onResume subscribes to
 * the back and continue signals and fills the summary views for one of two modes. Continue either
 * hands off to the fragment for an extension, uploads files on the IO scope and then builds class
 * entries, or builds class entries from the existing links alone. The two request methods record
 * the outcome in submitted, which dismiss later reads. destroy cancels both coroutine scopes and
 * disposes the click subscriptions.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.confirmAssignment

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.ixrodor.api.Result
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentsLinksPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.GiveAssignmentModel
import com.ixrodor.features.teacherDashboard.classroom.helper.AssignmentClasses
import com.ixrodor.features.teacherDashboard.classroom.helper.AssignmentFile
import com.ixrodor.features.teacherDashboard.classroom.helper.UploadAssignmentDAO
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.addCacheBuster
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.isNullOrEmpty
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.stripParagraphsToSpanned
import com.ixrodor.utils.uploadAssignmentFiles
import java.io.File
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The presenter and the fragment refer to each other: the constructor receives the fragment, and
 * init stores the presenter back on it.
 */
class ConfirmAssignmentPresenter(val view: ConfirmAssignmentFragment) :
    ConfirmAssignmentContract.Presenter {

    /**
     * Holds every click subscription made in onResume so that destroy can dispose of them
     * together.
     */
    private val signals = CompositeSignal()
    /**
     * Parent job of mainScope, so cancelling it stops any main-thread work that is still waiting
     * for a response.
     */
    private val job: Job = Job()
    private val mainScope = CoroutineScope(Dispatchers.Main + job)
    /**
     * The IO scope has its own Job, separate from job, so destroy has to cancel it on its own.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO + Job())
    private val model = GiveAssignmentModel()

    // null until a create or update request has finished
    private var submitted: Boolean? = null

    /**
     * Registers this presenter on the fragment; the continue handler later reaches attachFiles
     * through view.presenter.
     */
    init {
        view.presenter = this
    }

    override fun onResume() {
        // setClickListeners returns signals keyed by name, and a key that is absent simply leaves
        // that action unsubscribed.
        view.setClickListeners().let { map ->
            map["back"]?.let {
                it.subscribe { view.findNavController().navigateUp() }
                signals.add(it)
            }

            map["continue"]?.let {
                it.subscribe {
                    // The extend flag selects the deadline-extension path, and the fragment
                    // handles that path completely.
                    if (view.extend) {
                        view.sendAssignment()
                    } else {
                        val classesAndFiles = view.classesAndFiles
                        // Non-empty filesPart means local files must be uploaded first; otherwise
                        // only the links already on the assignment are sent.
                        if (classesAndFiles?.filesPart.isNotNullOrEmpty()) {
                            // Missing values fall back to an empty string or empty lists, so
                            // attachFiles always receives non-null arguments.
                            val classes = classesAndFiles?.classes ?: ""
                            val fileUpload = classesAndFiles?.fileUpload ?: listOf()
                            val attachments = classesAndFiles?.attachments ?: listOf()
                            view.presenter.attachFiles(classes, fileUpload, attachments)
                        } else {
                            // Null class ids are skipped, so an assignment whose classes are all
                            // null produces an empty list.
                            val classes = arrayListOf<String>().apply {
                                view.giveAssignment?.classes?.forEach {
                                    if (it != null) {
                                        add(it)
                                    }
                                }
                            }
                            // Every class gets the same assignmentLink list and an empty
                            // assignmentId. Each id goes through toInt, which throws
                            // NumberFormatException for text such as "abc".
                            val preparedClasses = ArrayList<AssignmentClasses>().apply {
                                classes.forEach { s ->
                                    add(
                                        AssignmentClasses(
                                            id = s.toInt(),
                                            assignmentLink = view.giveAssignment?.assignmentLink,
                                            assignmentId = ""
                                        )
                                    )
                                }
                            }
                            view.prepareAndSubmit(preparedClasses)
                        }
                    }
                }
                signals.add(it)
            }
        }

        // The fragment is initialized before any of the text below is set.
        view.initialize()
        if (!view.extend) {
            // binding is nullable, so every access uses a safe call; when it is null, none of
            // these fields are filled.
            with(view.binding) {
                this?.tvToolbarTitle?.setText(
                    getStringForLocale(
                        view.requireContext(),
                        R.string.giveNewAssignments,
                        null
                    )
                )
                this?.tvDescription?.setText(
                    view.giveAssignment?.description.stripParagraphsToSpanned()
                )
                this?.tvClassName?.setText(view.className)
                this?.tvTitle?.setText(view.giveAssignment?.title)
                this?.tvDeadline?.setText(
                    view.giveAssignment?.deadline?.let {
                        InteractionDateTimeUtil.toReadableDate(
                            it,
                            view.giveAssignment?.timeZone
                        )
                    }
                )
                // When the text contains "grading system" in any case, it is lowercased and only
                // the part after "system" is kept. For example, "Grading System: Percentage"
                // becomes ": percentage", while text without that phrase is shown unchanged.
                var gradingSystem = view.gradingSystem
                if (gradingSystem != null) {
                    try {
                        if (gradingSystem.contains("grading system", true)) {
                            gradingSystem = gradingSystem.lowercase()
                                .split("system")[1]
                        }
                    } catch (e: Exception) {
                        // keep the unmodified text when it can't be split
                    }
                }
                this?.tvGradingSystem?.setText(gradingSystem)

                // An empty or missing availableAt hides both the label and the value instead of
                // showing a blank date.
                if (view.giveAssignment?.availableAt.isNullOrEmpty()) {
                    ViewUtil.toggleView(this?.tvAvailableAt, false)
                    ViewUtil.toggleView(this?.tvAvailableAtLabel, false)
                } else {
                    this?.tvAvailableAt?.setText(
                        view.giveAssignment?.availableAt?.let {
                            InteractionDateTimeUtil.toReadableDate(
                                it,
                                view.giveAssignment?.timeZone
                            )
                        }
                    )
                }

                // This runs after the "give new assignment" title has been set, so a non-empty
                // classId replaces it with the edit title.
                if (view.classId.isNotNullOrEmpty())
                    this?.tvToolbarTitle?.setText(
                        getStringForLocale(
                            view.requireContext(),
                            R.string.editAssignment,
                            null
                        )
                    )

                // Resource rows appear only when testPaper is non-empty. IVY and EBOOK also hide
                // the description; the two test-paper types keep it. Any other serviceType leaves
                // the resource views as they are.
                if (view.testPaper.isNotNullOrEmpty()) {
                    when (view.giveAssignment?.serviceType) {
                        "IVY" -> {
                            ViewUtil.toggleView(this?.tvResourceLabel, true)
                            ViewUtil.toggleView(this?.tvResourceName, true)
                            ViewUtil.toggleView(this?.tvDescriptionLabel, false)
                            ViewUtil.toggleView(this?.tvDescription, false)
                            this?.tvResourceLabel?.setText(
                                getStringForLocale(
                                    view.requireContext(),
                                    R.string.ivySubject,
                                    null
                                )
                            )
                            this?.tvResourceName?.setText(view.testPaper)
                        }

                        "EBOOK" -> {
                            ViewUtil.toggleView(this?.tvResourceLabel, true)
                            ViewUtil.toggleView(this?.tvResourceName, true)
                            ViewUtil.toggleView(this?.tvDescriptionLabel, false)
                            ViewUtil.toggleView(this?.tvDescription, false)
                            this?.tvResourceLabel?.setText(
                                getStringForLocale(
                                    view.requireContext(),
                                    R.string.eBooks,
                                    null
                                )
                            )
                            this?.tvResourceName?.setText(view.testPaper)
                        }

                        "TESTPAPER" -> {
                            ViewUtil.toggleView(this?.tvResourceLabel, true)
                            ViewUtil.toggleView(this?.tvResourceName, true)
                            this?.tvResourceLabel?.setText(
                                getStringForLocale(
                                    view.requireContext(),
                                    R.string.selfGradingTestPaper,
                                    null
                                )
                            )
                            this?.tvResourceName?.setText(view.testPaper)
                        }

                        "NORMALTESTPAPER" -> {
                            ViewUtil.toggleView(this?.tvResourceLabel, true)
                            ViewUtil.toggleView(this?.tvResourceName, true)
                            this?.tvResourceLabel?.setText(
                                getStringForLocale(
                                    view.requireContext(),
                                    R.string.normalTestpaper,
                                    null
                                )
                            )
                            this?.tvResourceName?.setText(view.testPaper)
                        }
                    }
                }
            }
        } else {
            // Extension mode reads view.assignments rather than giveAssignment, and takes the
            // deadline from deadlineDate and timeZone.
            with(view.binding) {
                this?.tvToolbarTitle?.setText(
                    getStringForLocale(
                        view.requireContext(),
                        R.string.extendDeadline,
                        null
                    )
                )
                this?.tvDescription?.setText(
                    view.assignments?.description.stripParagraphsToSpanned()
                )
                this?.tvTitle?.setText(view.assignments?.title)
                // The deadline is formatted with the "fullMonthDateTime" pattern key, followed by
                // a space and the time-zone text.
                this?.tvDeadline?.setText(
                    "${
                        InteractionDateTimeUtil.formatDate(
                            view.deadlineDate,
                            "fullMonthDateTime"
                        )
                    } ${view.timeZone}"
                )
                this?.tvGradingSystem?.setText(view.assignments?.gradingDescription)
                // The available-at and class-name rows do not apply to an extension, so they are
                // hidden and the button takes the extension label.
                ViewUtil.toggleView(this?.tvAvailableAt, false)
                ViewUtil.toggleView(this?.tvAvailableAtLabel, false)
                ViewUtil.toggleView(this?.tvClassNameLabel, false)
                ViewUtil.toggleView(this?.tvClassName, false)
                this?.btnContinue?.setText(
                    getStringForLocale(
                        view.requireContext(),
                        R.string.extendDeadline,
                        null
                    )
                )
            }
        }
    }

    /**
     * Does nothing when the device is offline: no progress is shown and submitted stays unchanged.
     * On success it records true, shows a success message and navigates to the classroom. On error
     * it records false and navigates up before showing the error message.
     */
    override fun submitAssignment(dao: UploadAssignmentDAO) {
        view.apply {
            if (isConnected()) {
                mainScope.launch {
                    setProgressVisible(true)
                    when (val response = model.submitAssignment(dao)) {
                        is Result.Success -> {
                            submitted = true
                            setProgressVisible(false)
                            showSuccess(getString(R.string.createSuccess))
                            navigateToClassroom()
                        }

                        is Result.Error -> {
                            submitted = false
                            setProgressVisible(false)
                            findNavController().navigateUp()
                            showError(response.error.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * Follows the same flow as submitAssignment, but sends the id along with the DAO and shows the
     * update message on success.
     */
    override fun editAssignment(id: String, dao: UploadAssignmentDAO) {
        view.apply {
            if (isConnected()) {
                mainScope.launch {
                    setProgressVisible(true)
                    when (val response = model.editAssignment(id, dao)) {
                        is Result.Success -> {
                            submitted = true
                            setProgressVisible(false)
                            showSuccess(getString(R.string.updateSuccess))
                            navigateToClassroom()
                        }

                        is Result.Error -> {
                            submitted = false
                            setProgressVisible(false)
                            findNavController().navigateUp()
                            showError(response.error.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * The progress indicator is shown on the calling thread before the upload starts. The upload
     * runs in ioScope, and its result is handed back to mainScope because the view may only be
     * changed on the main thread. When the device is offline, nothing happens.
     */
    override fun attachFiles(
        classes: String,
        fileUpload: List<FileUploadPojo>,
        attachments: List<AttachmentBasePojo>
    ) {
        if (view.isConnected()) {
            view.setProgressVisible(true)
            ioScope.launch {
                val response = model.uploadFiles(classes, fileUpload)
                mainScope.launch {
                    when (response) {
                        is Result.Success -> {
                            // uploadAssignmentFiles returns a map from file name to an upload
                            // flag. Only names mapped to true become links. A name that is false
                            // or absent shows a "file not uploaded" toast, and a null fileName is
                            // looked up as an empty string.
                            val fileNames: HashMap<String, Boolean> =
                                response.uploadAssignmentFiles(attachments)
                            val classList = response.data
                            val classes = arrayListOf<AssignmentClasses>()
                            classList.forEach {
                                val assignmentFiles = arrayListOf<AssignmentsLinksPojo>()
                                it.file?.forEach { file ->
                                    val fileName = file.fileName ?: ""
                                    if (fileNames[fileName] == true) {
                                        assignmentFiles.add(
                                            AssignmentsLinksPojo(
                                                linkUrl = file.fileUrl?.let { addCacheBuster(it) },
                                                type = "file",
                                                name = file.fileName
                                            )
                                        )
                                    } else {
                                        Toast.makeText(
                                            view.requireContext(),
                                            getStringWithArgs(
                                                view.requireContext(),
                                                R.string.fileNotUploaded, arrayOf(fileName)
                                            ),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                                // The assignment's existing links are appended after the uploaded
                                // files for every class. When giveAssignment or its link list is
                                // null, nothing is appended.
                                assignmentFiles.addAll(
                                    (this@ConfirmAssignmentPresenter.view.giveAssignment?.assignmentLink
                                        as MutableList<AssignmentsLinksPojo>?)
                                        ?: listOf()
                                )
                                // The class id and assignment id come from each upload result
                                // rather than from the fragment's class list.
                                classes.add(
                                    AssignmentClasses(
                                        id = it.classId,
                                        assignmentLink = assignmentFiles,
                                        assignmentId = it.assignmentId
                                    )
                                )
                            }
                            // Progress stays visible on this path, and the fragment's
                            // prepareAndSubmit receives one entry per class that the upload
                            // returned.
                            view.prepareAndSubmit(classes)
                        }

                        is Result.Error -> {
                            // Upload failure hides progress, leaves the screen and then shows the
                            // error, so no class entries are built.
                            view.setProgressVisible(false)
                            view.findNavController().navigateUp()
                            view.showError(response.error.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts on the outcome of the last request: true goes to the classroom and false navigates up.
     * While submitted is still null, because no request has finished, nothing happens.
     */
    override fun dismiss() {
        when {
            submitted ?: false -> {
                view.navigateToClassroom()
            }

            submitted == false -> {
                view.findNavController().navigateUp()
            }
        }
    }

    /**
     * Cancelling the scopes means that responses arriving after this point no longer reach the
     * view. Disposing signals removes the click subscriptions added by onResume.
     */
    override fun destroy() {
        job.cancel()
        mainScope.cancel()
        ioScope.cancel()
        signals.dispose()
    }

}
