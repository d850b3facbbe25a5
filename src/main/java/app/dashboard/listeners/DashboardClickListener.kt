/*
 * Routes each View click to one handler chosen by clickType, casting classThis and extraData to
 * the types that branch expects. Values 0 to 3 pass a list item to an adapter, either by a direct
 * call or by emitting it on the adapter's signal. Values 4 and 5 act on IvyPlayerActivity: 4 runs
 * FullScreenExit with an ImageView, and 5 launches a quiz for an Annotation. Values 6 and 7 unwrap
 * a Ref.ObjectRef holding a Validator or a Snackbar, and any other value handles a Balloon click.
 * Whoever builds the listener must pair clickType with matching payloads, because a mismatch
 * throws ClassCastException only when the view is clicked.
 */
package app.dashboard.listeners

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.google.android.material.snackbar.Snackbar
import com.lanlelio.validator.Validator
import com.ixrodor.components.languageOf
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.features.dashboard.taskList.todayTask.helpers.pojos.TaskSessionPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.selectIvyChapter.adapter.SelectChapterAdapter
import com.ixrodor.features.teacherDashboard.home.taskList.helper.Assignment
import com.ixrodor.features.teacherDashboard.home.taskList.helper.TeacherTaskAssignmentAdapter
import com.ixrodor.features.teacherDashboard.home.taskList.helper.TeacherTaskSessionAdapter
import com.ixrodor.features.userNotification.helper.UserNotificationAdapter
import com.ixrodor.features.userNotification.helper.UserNotificationPojo
import com.ixrodor.ivy.FullScreenExit
import com.ixrodor.ivy.IvyPlayer
import com.ixrodor.ivy.IvyPlayerActivity
import com.ixrodor.ivy.helper.Annotation
import com.ixrodor.utils.signal.Signal
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.OnBalloonClickListener
import com.skydoves.balloon.OnBalloonOverlayClickListener
import kotlin.jvm.internal.Ref

class DashboardClickListener(
    @JvmField val clickType: Int,
    @JvmField val classThis: Any?,
    @JvmField val extraData: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                val cast = classThis as SelectChapterAdapter
                val castItem = extraData as ChapterPojo
                cast.selectedChapter(castItem)
            }
            1 -> {
                val cast = classThis as TeacherTaskAssignmentAdapter
                val castItem = extraData as Assignment
                // The item goes out on the adapter's signal rather than through a method call, so
                // what happens next depends on whoever observes that signal.
                cast.signal.emit(castItem)
            }
            2 -> {
                val cast = classThis as TeacherTaskSessionAdapter
                val castItem = extraData as TaskSessionPojo
                cast.clickSignal.emit(castItem)
            }

            3 -> {
                val cast = classThis as UserNotificationAdapter
                val castItem = extraData as UserNotificationPojo
                cast.itemClicks.emit(castItem)
            }
            4 -> {
                val cast = classThis as IvyPlayerActivity
                val castPlayBtn = extraData as ImageView
                IvyPlayer.player
                FullScreenExit(cast, castPlayBtn).onFullScreenExit()
            }
            5 -> {
                val castThis = classThis as IvyPlayerActivity
                val castPoint = extraData as Annotation
                // isPausedByUser is reset before launchQuiz runs, so the flag is already false
                // while the quiz is being launched.
                IvyPlayer.isPausedByUser = false
                castThis.launchQuiz(castPoint)
            }
            6 -> {
                // Branches 6 and 7 read the holder's element at click time, so they act on
                // whatever the ObjectRef points to then, not at construction.
                val cast = classThis as Ref.ObjectRef<*>
                val castThis = extraData as Context
                cast.element.run {
                    this as Validator
                }.validate(castThis.languageOf())
            }
            7 -> {
                val cast = classThis as Ref.ObjectRef<*>
                val castThis= extraData as Signal
                cast.element.run {

                    this as Snackbar
                    this.b(3)
                }
                castThis.emit("")
            }
            8->{
                // This cast allows null, so a null classThis skips the callback, but the Balloon
                // check below still runs.
                val classThis = classThis as OnBalloonClickListener?
                val extraData = extraData as Balloon
                // view!! throws NullPointerException if onClick receives a null view.
                classThis?.onBalloonClick(view!!)
                if (extraData.b.I) {
                    extraData.j()
                }
            }
            else -> {
                // This branch catches every clickType outside 0 to 8, including negative values,
                // and mirrors branch 8 for overlay clicks, checking flag J instead of I.
                val classThis = classThis as OnBalloonOverlayClickListener?
                val extraData = extraData as Balloon
                classThis?.onBalloonOverlayClick()
                if (extraData.b.J) {
                    extraData.j()
                }
            }
        }
    }
}
