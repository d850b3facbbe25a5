/*
 * Drives the teacher's teach-on-TV screen. Picking a subject loads its classes, and picking a
 * class loads either an IVY average tree or e-book data, depending on the subject's asset type.
 * Each of the three results has its own Compose state. That state is reset to loading, then filled
 * from a cached SavedStateHandle value or from the success, error or loading callback of a
 * TvLibraryUtil call. Successful loads are written back under the same keys the constructor reads,
 * so a recreated view model can reuse them. selectSubject calls selectClass once it has a class
 * list, so the class-level states follow the subject choice.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrodor.features.dashboard.more.tv.utlis.TVGlobalState
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvSpinnerPojo
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.OngoingSessionTvAverageTree
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.OngoingSessionTvEBookState
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.TeacherOngoingSessionClassState
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.TvLibraryUtil
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.data.EbookTvPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.utils.hasValue
import kotlinx.coroutines.launch

class TeachOnTvViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Read once at construction. Later writes to SUBJECT_ID in selectSubject and selectClass do
     * not change this field, so cache checks compare against the value present when the view model
     * was created. It stays null when nothing was saved, which makes every id comparison fail and
     * forces a fetch.
     */
    val subjectId: Int? = savedStateHandle["SUBJECT_ID"]
    /**
     * Follows the same snapshot rule as subjectId. It picks the initially selected class and
     * validates the cached tree and e-book.
     */
    val classId: Int? = savedStateHandle["CLASS_ID"]

    /**
     * Holds the cached spinner items for the subject in subjectId, saved after a successful
     * getClassDetails.
     */
    val classList: List<TvSpinnerPojo>? =
        savedStateHandle["CLASS_LIST"]
    /**
     * Cached results that selectClass reuses only when both saved ids match the current selection.
     */
    val ivyAverageTree: LibraryAverageTreePojo? =
        savedStateHandle["IVY_AVERAGE_TREE"]
    val ebookTeacherDashboard: EbookTvPojo? =
        savedStateHandle["EBOOK_TEACHER_DASHBOARD"]

    /**
     * Each result lives in its own Compose state, so a composable reading it through a getter
     * recomposes when a setter replaces the value.
     */
    private val sessionClassState = mutableStateOf(
        TeacherOngoingSessionClassState()
    )

    private val averageTreeState = mutableStateOf(
        OngoingSessionTvAverageTree()
    )


    private val ebookState = mutableStateOf(
        OngoingSessionTvEBookState()
    )

    /**
     * Restored from SavedStateHandle so the spinner selection survives recreation. selectSubject
     * and selectClass update this state and the key together.
     */
    val currentSubject =
        mutableStateOf(savedStateHandle.get<TvSpinnerPojo>("CURRENT_TEACH_ON_TV_SUBJECT"))
    val currentClass =
        mutableStateOf(savedStateHandle.get<TvSpinnerPojo>("CURRENT_TEACH_ON_TV_CLASS"))


    /**
     * Replaces the class state with a fresh loading value instead of copying it, so no list from
     * the previous subject remains while the choice is resolved.
     */
    fun selectSubject(selectedSubject: TvSpinnerPojo?) {
        setSessionClassState(
            sessionClassState = TeacherOngoingSessionClassState(
                isLoading = true,
                data = null
            )
        )
        currentSubject.value = selectedSubject
        savedStateHandle["CURRENT_TEACH_ON_TV_SUBJECT"] = selectedSubject
        // Reuse the saved class list when the same subject is selected again
        if (hasValue(classList) && selectedSubject?.id == subjectId) {
            // For example, with saved SUBJECT_ID 12, picking subject 12 again shows the cached
            // list without a request, while picking subject 15 goes to the else branch.
            setSessionClassState(
                sessionClassState = sessionClassState.value.copy(
                    isLoading = false,
                    data = classList
                )
            )
            // Keeps the saved class if it is still in the list, otherwise takes the first entry.
            // With ids [4, 7] and CLASS_ID 7 it picks 7, with CLASS_ID 9 it picks 4, and an empty
            // list gives null.
            selectClass(
                selectedSubject = selectedSubject,
                selectedClass = classList?.firstOrNull { it.id == classId } ?: classList?.getOrNull(0)
            )
        } else {
            viewModelScope.launch {
                // The subject id goes in as the classId argument, or 0 when no subject is
                // selected. On success each result is mapped to a spinner item and the first one
                // is selected; the list and subject id are saved after selectClass runs. onError
                // keeps the null data from the reset and records the message.
                TvLibraryUtil.getClassDetails(
                    scope = this,
                    classId = selectedSubject?.id ?: 0,
                    onSuccess = {
                        val classSpinnerPojoList = it?.map { pojo ->
                            TvSpinnerPojo(
                                id = pojo.classId,
                                name = pojo.className,
                                imageUrl = pojo.photoUrl,
                                assetId = pojo.assetId,
                                assetName = pojo.assetName,
                                subjectName = pojo.subjectName,
                                totalStudents = pojo.totalStudents,
                            )
                        }
                        setSessionClassState(
                            sessionClassState.value.copy(
                                isLoading = false,
                                data = classSpinnerPojoList
                            )
                        )
                        val selectedClass = classSpinnerPojoList?.getOrNull(0)
                        selectClass(
                            selectedSubject = selectedSubject,
                            selectedClass = selectedClass
                        )
                        savedStateHandle["CLASS_LIST"] =
                            classSpinnerPojoList
                        savedStateHandle["SUBJECT_ID"] =
                            selectedSubject?.id
                    },
                    onError = {
                        setSessionClassState(
                            sessionClassState.value.copy(
                                isLoading = false,
                                error = it?.message,
                            )
                        )
                    },
                    onLoading = {
                        setSessionClassState(sessionClassState = sessionClassState.value.copy(isLoading = true))
                    },
                )
            }
        }
    }

    /**
     * Replaces the whole state, so callers copy the current value to change single fields.
     */
    fun setSessionClassState(sessionClassState: TeacherOngoingSessionClassState) {
        this.sessionClassState.value = sessionClassState
    }


    fun setEbookState(ebookState: OngoingSessionTvEBookState) {
        this.ebookState.value = ebookState
    }

    fun setAverageTreeState(averageTreeState: OngoingSessionTvAverageTree) {
        this.averageTreeState.value = averageTreeState
    }


    /**
     * Records the chosen class, then loads data for the subject's asset type. The type is
     * uppercased first, so "ivy" and "Ivy" both take the IVY branch; a null subject or asset type
     * falls to the else branch.
     */
    fun selectClass(
        selectedSubject: TvSpinnerPojo?,
        selectedClass: TvSpinnerPojo?,
    ) {
        currentClass.value = selectedClass
        savedStateHandle["CURRENT_TEACH_ON_TV_CLASS"] = selectedClass
        when (selectedSubject?.assetType?.uppercase()) {
            "IVY" -> {
                // Only the tree state is reset here; the e-book state keeps whatever it held.
                setAverageTreeState(
                    averageTreeState = OngoingSessionTvAverageTree(
                        isLoading = true,
                        data = null
                    )
                )
                // Missing ids become 0, which is also the value sent and saved if the fetch runs.
                val subjectId = selectedSubject?.id ?: 0
                val classId = selectedClass?.id ?: 0
                // Reuse the saved tree when it belongs to the same subject and class
                if (hasValue(ivyAverageTree)
                    && subjectId == this.subjectId
                    && classId == this.classId
                ) {
                    // For example, with saved SUBJECT_ID 3, CLASS_ID 8 and a saved tree, choosing
                    // subject 3 and class 8 reuses the tree, while class 9 calls
                    // getTvIvyAverageTree.
                    setAverageTreeState(
                        averageTreeState = averageTreeState.value.copy(
                            isLoading = false,
                            data = ivyAverageTree
                        )
                    )
                } else {
                    viewModelScope.launch {
                        // Ids are sent as strings with no filter. On success the tree and both ids
                        // are saved together, so a later instance can pass the cache check above.
                        // onLoading clears the data as well as setting the flag.
                        TvLibraryUtil.getTvIvyAverageTree(
                            scope = this,
                            subjectId = subjectId.toString(),
                            classId = classId.toString(),
                            filter = null,
                            onSuccess = {
                                setAverageTreeState(
                                    averageTreeState.value.copy(
                                        isLoading = false,
                                        data = it
                                    )
                                )
                                savedStateHandle["IVY_AVERAGE_TREE"] =
                                    it
                                savedStateHandle["SUBJECT_ID"] =
                                    subjectId
                                savedStateHandle["CLASS_ID"] =
                                    classId
                            },
                            onError = {
                                setAverageTreeState(
                                    averageTreeState.value.copy(
                                        isLoading = false,
                                        error = it?.message
                                    )
                                )
                            },
                            onLoading = {
                                setAverageTreeState(
                                    averageTreeState.value.copy(
                                        isLoading = true,
                                        data = null
                                    )
                                )
                            },
                        )
                    }
                }
            }
            "EBOOK" -> {
                // Mirrors the IVY branch for e-book data and leaves the average tree state
                // unchanged.
                setEbookState(
                    ebookState = OngoingSessionTvEBookState(
                        isLoading = true,
                        data = null
                    )
                )
                val subjectId = selectedSubject?.id ?: 0
                val classId = selectedClass?.id ?: 0
                // Reuse the saved e-book data when it belongs to the same subject and class
                if (hasValue(ebookTeacherDashboard)
                    && this.subjectId == subjectId
                    && this.classId == classId
                ) {
                    setEbookState(
                        ebookState = ebookState.value.copy(
                            isLoading = false,
                            data = ebookTeacherDashboard
                        )
                    )
                } else {
                    viewModelScope.launch {
                        // The request receives viewModelScope itself, not the launched coroutine's
                        // scope, and the ids stay Int.
                        TvLibraryUtil.getTvEbook(
                            scope = viewModelScope,
                            classId = classId,
                            subjectId = subjectId,
                            onSuccess = {
                                setEbookState(
                                    ebookState.value.copy(
                                        isLoading = false,
                                        data = it
                                    )
                                )
                                savedStateHandle["EBOOK_TEACHER_DASHBOARD"] =
                                    it
                                savedStateHandle["SUBJECT_ID"] =
                                    subjectId
                                savedStateHandle["CLASS_ID"] =
                                    classId
                                TVGlobalState.apply {
                                    // A successful load also stores the subject id in
                                    // TVGlobalState.lastState and the class id in previousState.
                                    // This is shared state outside this view model.
                                    lastState = subjectId
                                    previousState = classId
                                }
                            },
                            onError = {
                                setEbookState(
                                    ebookState.value.copy(
                                        isLoading = false,
                                        error = it?.message
                                    )
                                )
                            },
                            onLoading = {
                                setEbookState(ebookState.value.copy(isLoading = true))
                            },
                        )
                    }
                }
            }
            else -> {
                // For any other asset type no request runs. Both loading flags are cleared, and
                // any earlier data and error stay in place.
                setAverageTreeState(
                    averageTreeState = averageTreeState.value.copy(
                        isLoading = false
                    )
                )
                setEbookState(ebookState.value.copy(isLoading = false))
            }
        }
    }


    /**
     * Getters return the current state value; reading it during composition subscribes the caller
     * to later replacements.
     */
    fun getSessionClassState(): TeacherOngoingSessionClassState {
        return this.sessionClassState.value
    }

    fun getAverageTreeState(): OngoingSessionTvAverageTree {
        return this.averageTreeState.value
    }

    fun getEbookState(): OngoingSessionTvEBookState {
        return this.ebookState.value
    }


}
