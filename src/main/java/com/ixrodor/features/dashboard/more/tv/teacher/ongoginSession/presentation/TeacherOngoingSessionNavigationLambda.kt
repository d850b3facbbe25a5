/*
 * Turns a request from the session card into navigation, choosing the target by the route string
 * in the triple's third value. One fixed route name opens the teacher split dashboard through the
 * fragment navigation controller with the bottom bar hidden. Any other non-empty route goes
 * through the TV navigation helper on the host controller, with the session data passed as named
 * arguments.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.ixrodor.R
import com.ixrodor.features.dashboard.more.tv.utlis.TvNavigationUtils
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvSpinnerPojo
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.OngoingSessionTvAverageTree
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.OngoingSessionTvEBookState
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.TeacherOngoingSessionClassState
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.TeacherOngoingSessionSubject
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.data.EbookTvPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.utils.isNotNullOrEmpty
import kotlin.jvm.internal.Ref

/**
 * Built by the content composable from the same session state, so the subject and class selections
 * are read when invoke runs rather than when this object is created.
 */
internal class TeacherOngoingSessionNavigationLambda(
    private val navController: NavController,
    private val navHostController: NavHostController,
    private val averageTree: OngoingSessionTvAverageTree,
    private val eBookState: OngoingSessionTvEBookState,
    private val subject: TeacherOngoingSessionSubject,
    private val classState: TeacherOngoingSessionClassState,
    private val selectedSubjectRef: Ref.ObjectRef<TvSpinnerPojo?>,
    private val selectedClassState: MutableState<TvSpinnerPojo?>
) : (
    Triple<LibraryAverageTreePojo?, EbookTvPojo?, String>
) -> Unit {
    /**
     * Null subject or class lists are sent as empty ArrayList copies. With no selection and an
     * empty list, the subject or class argument is null.
     */
    override fun invoke(triple: Triple<LibraryAverageTreePojo?, EbookTvPojo?, String>) {

        // This is an exact, case-sensitive match, and an empty route matches neither branch, so
        // nothing happens.
        if (triple.third.equals("TeachingResourcesScreen")) {
            // Uses the fragment-level controller instead of the host controller, with no nav
            // options or navigator extras.
            navController.navigate(
                R.id.action_teacherMoreFragment_to_teacherSplitDashboard,
                bundleOf("TV_SHOW_BOTTOM_BAR" to false),
                null,
                null
            )
        } else if (isNotNullOrEmpty(triple.third)) {
            // Falls back to the first subject / class when nothing has been selected yet
            TvNavigationUtils.navigateRoute(
                navHostController, triple.third,
                "TV_IVY_AVERAGE_TREE" to averageTree.data,
                "TV_EBOOK_TEACHER_DASHBOARD" to eBookState.data,
                "TV_SUBJECT_LIST" to ArrayList(subject.data ?: emptyList()),
                "TV_CLASS_LIST" to ArrayList(classState.data ?: emptyList()),
                "TV_SUBJECT" to (selectedSubjectRef.element ?: subject.data?.firstOrNull()),
                "TV_CLASS" to (selectedClassState.value ?: classState.data?.firstOrNull()),
            )
        }
    }

}
