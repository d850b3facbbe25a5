/*
 * Handles card clicks by route name in three branches. The end-lesson quiz route notifies the TV
 * socket and starts EndLessonQuizActivity. The diagnostic report route navigates with a copy of
 * the ongoing session and then leaves now-teaching. Every other route navigates with the video's
 * subject. The token is read through a shared Ref, so each click sees the value it holds at that
 * moment, not the value from when the handler was built.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.navigation.NavHostController
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation.EndLessonQuizActivity
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.helper.EndLessonQuizControlPojo
import com.ixrodor.features.dashboard.more.tv.tvSocket.TvSocketManager
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvOngoingSessionPojo
import com.ixrodor.features.dashboard.more.tv.utlis.tvPreference.tvMessage.TvMessage
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.utils.isNotEmpty
import kotlin.jvm.internal.Ref

/**
 * Handles navigation routes emitted from the now teaching card.
 */
class NowTeachingEndLessonQuizRouteHandler(
    private val tokenRef: Ref.ObjectRef<String?>,
    private val viewModel: NowTeachingViewModel,
    private val video: VideoPojo,
    private val context: Context,
    private val embedState: IvyVideoEmbedState,
    private val navController: NavHostController,
    private val ongoingSession: TvOngoingSessionPojo?
) : (String) -> Unit {
    override fun invoke(route: String) {
        when (route) {
            "EndLessonQuizScreen" -> {
                // Without a token the quiz screen is not opened, and the embed error, or an empty
                // string, is shown instead.
                if (tokenRef.element.isNotEmpty()) {
                    val embedToken = tokenRef.element ?: ""
                    val videoId = video.videoId ?: ""
                    val chapterName = video.chapterName ?: ""
                    // The quizControlTrigger event is sent only while connected, with quizState 0
                    // and empty strings for missing values. The activity starts whether or not the
                    // socket is connected.
                    if (TvSocketManager.isConnected()) {
                        val obj = org.json.JSONObject().also {
                            it.put("token", embedToken)
                            it.put("quizState", 0)
                            it.put("videoId", videoId)
                            it.put("chapterName", chapterName)
                        }
                        TvSocketManager.emit("quizControlTrigger", obj)
                    }
                    val tvIntent = Intent(context, EndLessonQuizActivity::class.java)
                    // CLEAR_TOP with SINGLE_TOP reuses an EndLessonQuizActivity already in the
                    // task and removes the activities above it, rather than stacking another copy.
                    tvIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    val endLessonQuizControlPojo = EndLessonQuizControlPojo()
                    endLessonQuizControlPojo.token = tokenRef.element
                    tvIntent.putExtra(
                        "FROM_CONNECT_TO_TV",
                        endLessonQuizControlPojo as Parcelable
                    )
                    tvIntent.putExtra("VIDEO_EMBED_TOKEN", tokenRef.element)
                    context.startActivity(tvIntent)
                } else {
                    TvMessage.showTvMessage(context, embedState.error ?: "")
                }
            }
            "TeacherDiagnosticReportScreen" -> {
                // The new pojo copies only subjectId, classId and videoId. With no ongoing session
                // both ids are null and videoId is an empty string.
                val ongoingSessionPojo: TvOngoingSessionPojo? =
                    TvOngoingSessionPojo().also {
                        it.subjectId = ongoingSession?.subjectId
                        it.classId = ongoingSession?.classId
                        it.videoId = ongoingSession?.videoId ?: ""
                    }
                val params = arrayOf(
                    Pair("TV_ONGOING_VIDEO_REPORT", ongoingSessionPojo)
                )
                com.ixrodor.features.dashboard.more.tv.utlis.TvNavigationUtils.navigateRoute(navController, route, *params)
                // Called only after navigateRoute, with shouldEmptyState false.
                viewModel.exitNowTeaching(shouldEmptyState = false)
            }
            else -> {
                // Any route not matched above, including unknown names, navigates with the subject
                // name and id as parameters.
                val params = arrayOf(Pair("TV_SUBJECT_NAME", video.subjectName), Pair("TV_SUBJECT_ID", video.subjectId))
                com.ixrodor.features.dashboard.more.tv.utlis.TvNavigationUtils.navigateRoute(navController, route, *params)
            }
        }
    }
}
