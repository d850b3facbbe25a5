/*
 * Opens the NowTeachingScreen route for the current teaching item. It copies the video, class and
 * subject ids into a new TvOngoingSessionPojo, which is passed under the key TV_ONGOING_VIDEO.
 * Before navigating, it records the subject id in TVGlobalState.lastState and the class id in
 * TVGlobalState.previousState.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

import androidx.navigation.NavHostController

import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvNowTeachingPojo
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvOngoingSessionPojo
import com.ixrodor.features.dashboard.more.tv.utlis.TVGlobalState
import com.ixrodor.features.dashboard.more.tv.utlis.TvNavigationUtils
import com.ixrodor.utils.toSafeInt

@Suppress("KotlinConstantConditions", "EqualsWithItself", "SpellCheckingInspection", "RedundantSemicolon",  "OVERRIDE_BY_INLINE",
    "RemoveEmptyPrimaryConstructor", "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "UnusedImport",
    "FunctionName")
internal class NowTeachingNavigation(
    val pojo: TvNowTeachingPojo,
    val navHostController: NavHostController,
): Function0<Unit> {
    public override operator fun invoke() {
        val videoPojo: TvOngoingSessionPojo = TvOngoingSessionPojo();
        videoPojo.videoId = pojo.videoId;
        videoPojo.classId = toSafeInt(str = pojo.classId);
        videoPojo.subjectId = toSafeInt(str = pojo.subjectId);
        val subjectIdText: String? = pojo.subjectId;
        // The null checks keep a missing id as null in global state, while the pojo fields above
        // always receive the result of toSafeInt, even for a null id.
        TVGlobalState.lastState = if (subjectIdText != null) toSafeInt(str = subjectIdText,) else null;
        val classIdText: String? = pojo.classId;
        TVGlobalState.previousState = if (classIdText != null) toSafeInt(str = classIdText,) else null;
        val data = arrayOf(
            "TV_ONGOING_VIDEO" to videoPojo,
        );
        TvNavigationUtils.navigateRoute(navController = navHostController, route = "NowTeachingScreen", *data,);
    }


}
