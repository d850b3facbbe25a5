/*
 * Drives an ebook screen where a subject spinner feeds a class spinner, which in turn feeds an
 * ebook list. start reads the opened subject, a subject list and a class id from the view's
 * bundle, then fills the subject spinner either from that list or from a subject fetch. Each
 * subject selection calls loadClassroomDetail, which fetches that subject's classrooms and fills
 * the class spinner; each class selection fetches ebooks for the subject and class pair. Fetches
 * run on ioScope and their results reach the view through mainScope, while the bundle's subject
 * and class ids act as one-time filters on the first spinner callbacks.
 */
package com.ixrodor.features.teacherDashboard.resources.details.ebooks

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.classroom.ClassroomModel
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomDetailPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.features.teacherDashboard.resources.ResourcesModel
import com.ixrodor.features.teacherDashboard.resources.details.ebooks.helper.EbookDashboardPojo
import com.ixrodor.features.teacherDashboard.resources.helper.ResourcesEbookSubjectPojo
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.formatUrl
import com.ixrodor.utils.isNotNullOrBlank
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds all selection state for the screen; the spinner callbacks read and overwrite these fields,
 * and spinner indices are used directly as indices into subjects and classrooms.
 */
class EbookDashboardPresenter(private val view: EbookDashboardContract.View) :
    EbookDashboardContract.Presenter {
    /**
     * Subjects handed in through the bundle; when this is null or empty, start fetches the
     * subjects instead.
     */
    private var subjectBundleList: ArrayList<SubjectPojo>? = arrayListOf()
    private var selectedSubject: SubjectPojo? = null
    /**
     * One-time target for the first subject callback, set in start from the opened subject and set
     * to null once a callback has used it.
     */
    private var subjectIdFilter: String? = null
    /**
     * One-time target class id taken from the bundle and set to null on the first class callback.
     */
    private var classIdFilter: String? = null
    /**
     * Collects the back signal and every spinner signal this presenter subscribes to.
     */
    private val signals = CompositeSignal()
    /**
     * Fetches run on ioScope and each result is passed back to the view by a launch on this scope.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main + Job())
    private val ioScope = CoroutineScope(Dispatchers.IO + Job())
    /**
     * A spinner position indexes straight into this list, so the spinner names are built in the
     * same order.
     */
    private var subjects = emptyList<SubjectPojo>()
    private var classrooms = emptyList<ClassroomDetailPojo>()
    /**
     * Id of the most recently selected subject, passed to loadClassroomDetail as its classIndex
     * argument.
     */
    private var subjectId = 0
    /**
     * Id of the most recently selected class, sent with the subject id when ebooks are fetched.
     */
    private var classId = 0
    private val classroomModel = ClassroomModel()
    private val ebookModel = EbookDashboardModel()
    private val resourcesModel = ResourcesModel()

    init {
        view.setPresenter(this)
    }

    override fun start() {
        val bundle = view.getBundle()
        selectedSubject = bundle?.getSerializableCompat("SUBJECT", SubjectPojo::class.java)
        subjectBundleList = bundle?.getCharSequenceArrayList("SUBJECTS") as ArrayList<SubjectPojo>?
        subjectIdFilter = (selectedSubject?.subjectId ?: 0).toString()
        classIdFilter = bundle?.getString("CLASS_ID")
        view.showMessage(selectedSubject?.name)
        //setup header back click signal
        (view.getSignalMap()["back"] as Signal?)?.let {
            it.add {
                view.navigateBack()
            }
            signals.add(it)
        }
        mainScope.launch {
            // The filter flag stays true until a subject spinner has been set up and is then set
            // to false; the failed-fetch path leaves it true.
            view.setFilterVisible(true)
            view.setEmptyVisible(true)
            if (isNotNullOrEmpty(subjectBundleList)) {
                subjects = subjectBundleList ?: emptyList()
                val subjectNames = ArrayList<String>()
                subjects.forEach {
                    subjectNames.add(it.subjectName.toString())
                }
                //Filter
                view.setupFilterSpinner(subjectNames).apply {
                    this.add {
                        val pos = it as Int
                        if (isNotNullOrEmpty(subjectIdFilter)) {
                            val position =
                                subjects.indexOfFirst { subject -> subject.subjectId?.toString() == subjectIdFilter }
                            // With subjects of ids 3, 12 and 7, filter "12" and pos 0, position is
                            // 1, so the spinner is moved to index 1 and subject 12 is loaded; if
                            // the filter matches no subject, or already matches pos, subject pos
                            // is loaded.
                            if (position != -1 && position != pos) {
                                view.selectFilterItem(position)
                                subjectId = subjects[position].subjectId ?: 0
                                view.showCoverImage(formatUrl(subjects[position].photoUrl))
                                loadClassroomDetail(subjectId)
                                view.showMessage(subjects[position].subjectName)
                            } else {
                                subjectId = subjects[pos].subjectId ?: 0
                                view.showCoverImage(formatUrl(subjects[pos].photoUrl))
                                loadClassroomDetail(subjectId)
                                view.showMessage(subjects[pos].subjectName)
                            }
                            // Cleared in both cases, so every later selection takes the plain
                            // branch below.
                            subjectIdFilter = null
                        } else {
                            subjectId = subjects[pos].subjectId ?: 0
                            view.showCoverImage(formatUrl(subjects[pos].photoUrl))
                            loadClassroomDetail(subjectId)
                            view.showMessage(subjects[pos].subjectName)
                        }
                    }
                    signals.add(this)
                }
                view.setFilterVisible(false)
            } else {
                // No subjects were passed in, so they are fetched for the current role,
                // lowercased, or for null when no role is set.
                ioScope.launch {
                    val subjectPojo = resourcesModel.getSubjects(UserUtil.role?.name?.lowercase())
                    mainScope.launch {
                        when (subjectPojo) {
                            is Result.Success -> {
                                val subjectNames = ArrayList<String>()
                                // A result that is null or has no item leaves subjects empty, and
                                // the spinner gets no names.
                                subjects =
                                    (subjectPojo.a as ResourcesEbookSubjectPojo?)?.item ?: emptyList()
                                //Make signal for the resources spinner dropdown
                                subjects.forEach {
                                    subjectNames.add(it.subjectName.toString())
                                }
                                //Filter
                                view.setupFilterSpinner(subjectNames).apply {
                                    this.add {
                                        val pos = it as Int
                                        subjectId = subjects[pos].subjectId ?: 0
                                        // Redirects only when the filter names a subject that is
                                        // in the list and is not the one at pos.
                                        if (isNotNullOrEmpty(subjectIdFilter) && subjectId.toString() != subjectIdFilter &&
                                            subjects.any { subject -> subject.subjectId.toString() == subjectIdFilter }
                                        ) {
                                            val position =
                                                subjects.indexOf(subjects.find { subject -> subject.subjectId.toString() == subjectIdFilter })
                                            // This branch loads no cover or classrooms; only the
                                            // else branch does, and with the filter now null any
                                            // later callback takes it, while the message below
                                            // still names the subject at pos.
                                            view.selectFilterItem(position)
                                            subjectIdFilter = null
                                        } else {
                                            subjectIdFilter = null
                                            view.showCoverImage(formatUrl(subjects[pos].photoUrl))
                                            loadClassroomDetail(subjectId)
                                        }
                                        view.showMessage(subjects[pos].subjectName)
                                    }
                                    signals.add(this)
                                }
                                view.setFilterVisible(false)
                            }

                            is Result.Error -> {
                                // On failure no spinner is set up and only the error message is
                                // shown.
                                view.showErrorDialog(subjectPojo.a.message)
                            }
                        }
                    }
                }
            }
        }

        view.setupViews()
    }

    /**
     * Receives a subject id from the subject callbacks; with no connection it shows the offline
     * state and fetches nothing.
     */
    fun loadClassroomDetail(classIndex: Int) {
        if (view.hasInternetConnection()) {
            ioScope.launch {
                mainScope.launch {
                    // Marks the content as loading before the classroom fetch starts; it is set
                    // back to false once the result is handled.
                    view.setContentVisible(true)
                    view.setEmptyVisible(true)
                }
                when (val classPojo = classroomModel.getClassroomDetail(classIndex)) {
                    is Result.Success -> {
                        var classNames = arrayListOf<String>()
                        // The class list comes back in the order the spinner shows it, so a
                        // selected index maps straight to its classroom.
                        classrooms = classPojo.a as List<ClassroomDetailPojo>

                        if (classrooms.isNotEmpty()) {
                            for (pojo in classrooms)
                                classNames.add(pojo.className.toString())

                            mainScope.launch {
                            view.setupClassSpinner(classNames).apply {
                                this.add {
                                    val selectedClass = it as Int
                                    classId = classrooms[selectedClass].classId!!

                                    // The class filter is honoured on the first class callback
                                    // only. It is then cleared, so it redirects the class
                                    // spinner at most once.
                                    if (isNotNullOrEmpty(classIdFilter) && classId.toString() != classIdFilter) {
                                        // If no classroom matches the filter, find returns null
                                        // and indexOf gives -1, which is then passed to
                                        // selectClassItem.
                                        val position =
                                            classrooms.indexOf(classrooms.find { pojo -> pojo.classId.toString() == classIdFilter })
                                        mainScope.launch {
                                            view.selectClassItem(position)
                                        }
                                    }
                                    // Cleared even when no redirect happened, and the ebooks below
                                    // are fetched for the class at the selected index.
                                    classIdFilter = null
                                    ioScope.launch {
                                        // the user type decides both the endpoint and the shape of the response
                                        val isUser = UserUtil.isUser
                                        // The fetch always takes the current subject id and the
                                        // class id read in this callback, both sent as strings.
                                        val ebookPojo = if (!isUser) ebookModel.getStudentEbooks(
                                            classIndex.toString(),
                                            classId.toString()
                                        )
                                        else ebookModel.getTeacherEbooks(
                                            classIndex.toString(),
                                            classId.toString()
                                        )
                                        mainScope.launch {
                                            when (ebookPojo) {
                                                is Result.Success -> {
                                                    // A failed safe cast gives null here, which falls to
                                                    // the empty branch rather than throwing.
                                                    val ebookData: List<EBookPojo>? = if (!isUser) {
                                                        ebookPojo.a as? List<EBookPojo>
                                                    } else {
                                                        (ebookPojo.a as? EbookDashboardPojo)?.item
                                                    }
                                                    if (isNotNullOrEmpty(
                                                            ebookData
                                                        )
                                                    ) {
                                                        // Each tap on a list item passes that EBookPojo to
                                                        // openEbookDetail; this list signal is not added to
                                                        // signals.
                                                        view.setupEbookList(ebookData ?: emptyList()).add {
                                                            view.openEbookDetail(it as EBookPojo)
                                                        }
                                                    } else {
                                                        // An empty or unreadable result only sets the
                                                        // loading state and shows no list.
                                                        view.setLoadingState(true)
                                                    }
                                                }
                                                is Result.Error -> {
                                                    view.showErrorDialog(ebookPojo.a.message)
                                                }
                                            }
                                        }
                                    }
                                }
                                signals.add(this)
                            }
                            }
                            // Launched after the spinner setup above, so the content flag is
                            // cleared once the class spinner has been set up.
                            mainScope.launch {
                                view.setContentVisible(false)
                            }
                        } else {
                            mainScope.launch {
                                // no classrooms for this subject
                                view.getClassSpinnerSignal().add {
                                    view.showNoClassroomMessage()
                                }
                                view.setContentVisible(false)
                            }
                        }
                    }
                    is Result.Error -> {
                        // A failed classroom fetch clears the content flag and shows the error;
                        // the class spinner is left as it was.
                        mainScope.launch {
                            view.setContentVisible(false)
                            view.showErrorDialog(classPojo.a.message)
                        }
                    }
                }
            }
        } else {
            mainScope.launch {
                // Offline, the filter flag is set back to true and the offline state is shown
                // instead of content.
                view.setFilterVisible(true)
                view.showOfflineState()
            }
        }
    }
}
