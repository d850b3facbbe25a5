/*
 * Drives a chapter screen where the user picks a subject, then a class, then a chapter that opens
 * its videos. onResume reads the launch subject and class, loads subjects through LibraryHelper,
 * and chains callbacks: a subject pick fetches classrooms, a class pick fetches that subject's
 * average tree, and a chapter pick navigates with the chapter's videos. Network and model calls
 * are launched on the IO scope, while view updates are posted to the main scope. The pending
 * launch ids make the first spinner callbacks redirect to the launch subject and class, and the
 * signals obtained from the view are collected in signals.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.classroom.ClassroomModel
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomDetailPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.utils.LibraryHelper
import com.ixrodor.utils.getResources
import com.ixrodor.utils.hasValue
import com.ixrodor.utils.isPresent
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.extensions.getParcelableCompat
import com.ixrodor.utils.signal.CompositeSignal
import io.realm.kotlin.ext.toRealmList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChapterPresenter(
    private val view: ChapterContract.View
) : ChapterContract.Presenter {

    private val classroomModel = ClassroomModel()
    /**
     * Gets one tree appended per successful load and is never cleared here, so repeated class
     * picks add more entries.
     */
    private val loadedTrees = arrayListOf<LibraryAverageTreePojo>()
    private var subjects = listOf<SubjectPojo>()
    private var classrooms = listOf<ClassroomDetailPojo>()
    private var subject: SubjectPojo? = null
    /**
     * The launch ids are kept as strings; pendingSubjectId is nulled on the first subject callback
     * in both branches, while pendingClassId is nulled only when a redirect is made.
     */
    private var pendingSubjectId: String? = null
    private var pendingClassId: String? = null
    private var subjectId: Int = 0
    /**
     * Overwritten on each class pick and read through getClassId; it stays 0 until the first pick.
     */
    private var _classId: Int = 0
    override fun getClassId(): Int
        = _classId
    private val signals = CompositeSignal()
    private val mainScope = CoroutineScope(Dispatchers.Main + Job())
    private val ioScope = CoroutineScope(Dispatchers.IO + Job())

    init {
        view.setPresenter(this)
    }

    /**
     * Each call connects the back signal again, rereads the arguments and reloads subjects.
     */
    override fun onResume() {
        view.getSignals()["back"]?.let {
            it.connect { view.navigateBack() }
            signals.add(it)
        }

        // Read launch arguments
        val args = view.getLaunchArguments()
        subject = args?.getParcelableCompat("SUBJECT", SubjectPojo::class.java)
        // With no SUBJECT argument the id falls back to 0, so pendingSubjectId becomes "0" rather
        // than null.
        val launchSubjectId = subject?.subjectId ?: 0
        pendingSubjectId = launchSubjectId.toString()
        pendingClassId = args?.getString("CLASS_ID") ?: null

        view.showChapterTitle(subject?.name)

        ioScope.launch {
            mainScope.launch {
                view.setLoadingState(true)
            }

            // Connectivity is passed as a lambda so it is read from the view when LibraryHelper
            // asks; the success, API-failure and IO-failure paths each end by clearing the loading
            // state.
            LibraryHelper.getResources(mainScope, true, isRefresh = false, isConnected = {
                return@getResources view.isConnected()
            }, _onSuccess = {
                subjects = it

                // Pass subjects to View for spinner setup, receive a selection signal
                val subjectSelectionSignal = view.populateSubjectSpinner(ArrayList(subjects.map { it.subjectName.toString() }))

                // React to user selecting a different subject in the View
                subjectSelectionSignal.connect { pos ->
                    val selectedSubject = subjects[pos]
                    // A subject without an id is treated as id 0.
                    subjectId = selectedSubject.subjectId ?: 0
                    // Example: launched with subject 7 while the spinner first reports subject 3
                    // at position 0, "3" differs from "7", so the view is asked to select subject
                    // 7's index and nothing is loaded for subject 3.
                    if (pendingSubjectId.hasValue() && subjectId.toString() != pendingSubjectId) {
                        // If the launch id is not in the list, find gives null and indexOf gives
                        // -1, which is passed to the view unchanged.
                        val matchIndex = subjects.indexOf(subjects.find { it.subjectId.toString() == pendingSubjectId })
                        mainScope.launch {
                            view.selectSubjectPosition(matchIndex)
                        }
                        pendingSubjectId = null
                    } else {
                        // No redirect is needed here; clearing the pending id lets later picks by
                        // the user load classes normally.
                        pendingSubjectId = null
                        mainScope.launch {
                            view.loadImage(selectedSubject.photoUrl.resolveNepalAssetUrl())
                        }
                        // Captured so the coroutines below use this pick even if subjectId changes
                        // before they run.
                        val subId = subjectId
                        // When offline, the loading state is turned on with the no-internet
                        // message and no classroom request is made.
                        if (!view.isConnected()) {
                            mainScope.launch {
                                view.setLoadingState(true)
                                view.showNoInternet()
                            }
                        } else {
                            ioScope.launch {
                                mainScope.launch { view.setClassSpinnerLoading(true) }
                                val result = classroomModel.fetchClassroomDetail(subId)
                                when (result) {
                                    is Result.Success -> {
                                        classrooms = result.data
                                        // An empty list takes the else branch, so the class
                                        // spinner is never populated in that case.
                                        if (classrooms.isNotEmpty()) {
                                            // Pass classes to View for spinner setup
                                            val classSignal = withContext(Dispatchers.Main) { view.populateClassSpinner(ArrayList(classrooms.map { it.classroomName.toString() })) }
                                            // Each class pick sets _classId from the chosen
                                            // classroom, whose id must be non-null, and then loads
                                            // the chapter tree for the current subject.
                                            classSignal.connect { classPos ->
                                                _classId = classrooms[classPos].classroomId!!
                                                // This redirects to the launch class. pendingClassId
                                                // is cleared after one redirect, so later user picks
                                                // are left alone.
                                                if (pendingClassId.hasValue() && _classId.toString() != pendingClassId) {
                                                    val matchIndex = classrooms.indexOf(classrooms.find { it.classroomId.toString() == pendingClassId })
                                                    mainScope.launch {
                                                        view.selectClassPosition(matchIndex)
                                                    }
                                                    pendingClassId = null
                                                }
                                                // Only sId is passed to getSingleAverageTree.
                                                val sId = subId.toString()
                                                val cId = _classId.toString()
                                                ioScope.launch {
                                                    LibraryHelper.getSingleAverageTree(
                                                        sId,
                                                        onSuccess = {
                                                            it.let { pojo ->
                                                                loadedTrees.add(pojo)
                                                                mainScope.launch {
                                                                    // States and percentages are shown only when
                                                                    // isStudentPremium is exactly false; true or null
                                                                    // hides them.
                                                                    view.showChapterList(
                                                                        pojo.chapters ?: listOf(),
                                                                        shouldShowStatesAndPercentage = subject?.isStudentPremium == false
                                                                    ).connect { chapter ->
                                                                        val videos = ArrayList<VideoPojo>()
                                                                        // map is used only for its side effect: videos of
                                                                        // every topic are appended in order, skipping null
                                                                        // topics or video lists; topics holding 2 and 3
                                                                        // videos give a list of 5.
                                                                        chapter.topics?.map { topic -> topic.videos?.map { videos.add(it) } }
                                                                        view.navigateToInteractiveVideos(chapter, videos.toRealmList())
                                                                    }
                                                                }
                                                            }
                                                        },
                                                        onFailure = { error ->
                                                            mainScope.launch {
                                                                view.showError(error)
                                                            }
                                                        }
                                                    )
                                                }
                                            }
                                            // Stored with the other signals.
                                            signals.add(classSignal)
                                            mainScope.launch {
                                                view.setClassSpinnerLoading(false)
                                            }
                                        } else {
                                            mainScope.launch {
                                                // With no classrooms, touching the class spinner
                                                // shows a message instead of opening an empty list.
                                                view.observeClassSpinnerTouch().connect {
                                                    view.showNoClassesMessage()
                                                }
                                                view.setClassSpinnerLoading(false)
                                            }
                                        }
                                    }
                                    is Result.Error -> mainScope.launch {
                                        // A classroom fetch error stops the class spinner's
                                        // loading state before the message is shown.
                                        view.setClassSpinnerLoading(false)
                                        view.showError(result.error.message)
                                    }
                                }
                            }
                        }
                    }
                    // Runs after every subject pick, including a redirect, and uses subjectName
                    // where the launch title used name.
                    mainScope.launch {
                        view.showChapterTitle(selectedSubject.subjectName)
                    }
                }
                signals.add(subjectSelectionSignal)

                mainScope.launch {
                    view.setLoadingState(false)
                }
            }, _onApiFailure = {
                mainScope.launch {
                    view.setLoadingState(false)
                    view.showError(it)
                }
            }, _onIOFailure = {
                mainScope.launch {
                    view.setLoadingState(false)
                    view.showNoInternet()
                }
            })
        }
        // Called right after the IO work is launched, so the view is set up without waiting for
        // subjects to arrive.
        view.initialize()
    }

}
