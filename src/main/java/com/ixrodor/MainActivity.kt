/*
 * Acts as the launch activity: it shows the splash screen, forces light mode, hands the set of
 * Realm object classes to DatabaseHelper.getQuery, wipes downloaded ebooks on rooted devices, and
 * clears stored login tokens when the saved version code is below a per-build threshold. It then
 * records the current version and routes by the stored TOKEN and ROLE to the student, parent or
 * teacher dashboard, or to login when either is missing. The order matters: tokens are cleared
 * before the session check, so an install below the threshold lands on login.
 */
package com.ixrodor

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.RealmString
import com.ixrodor.api.showMessageOnUiThread
import com.ixrodor.chatroom.utils.isNotNull
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AnnouncementPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentAttachmentStudentFileSizeLimitPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentAttachmentTeacherFileSizeLimitPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadLimitPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.OtherPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SessionAttachmentStudentFileSizeLimitPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SessionAttachmentTeacherFileSizeLimitPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.UserResourcesPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookDownloadLogPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EbookAssetTypePojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EbookLevelPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.FilterAssetTypePojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.FilterLevelPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.StudentSubjectEbookPojo
import com.ixrodor.features.login.LoginActivity
import com.ixrodor.features.parentDashboard.ParentDashboardActivity
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.features.profile.helper.SubjectPojo
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.features.profile.helper.parent.FeaturePojo
import com.ixrodor.features.profile.helper.parent.ParentProfilePojo
import com.ixrodor.features.profile.helper.parent.ParentProfileSubjectPojo
import com.ixrodor.features.profile.helper.parent.ProfileChatroomPojo
import com.ixrodor.features.profile.helper.parent.ProfileClassroomPojo
import com.ixrodor.features.profile.helper.parent.ProfileSubscriptionPojo
import com.ixrodor.features.profile.helper.parent.ProfileTestpaperPojo
import com.ixrodor.features.profile.helper.teacher.TeacherProfilePojo
import com.ixrodor.features.profile.helper.teacher.TeacherSubjectPojo
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.ivy.helper.IvyDownloadUtil
import com.ixrodor.nepal.R
import com.ixrodor.utils.DeviceUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.getDownloadedEbookDetails
import com.ixrodor.utils.isAlstonBuild
import com.ixrodor.utils.isGlobalBuild
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.isNepalBuild
import com.ixrodor.utils.isPresent
import com.ixrodor.utils.removeAllDownloadedEbooks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
@SuppressLint("CustomSplashScreen")
class MainActivity : AppCompatActivity() {
    /**
     * Called when the activity is first created.
     * This is where you should do all of your normal static set up:
     * @param savedInstanceState If the activity is being re-initialized after
     * previously being shut down then this Bundle contains the data it most
     * recently supplied in [onSaveInstanceState].  <b><i>Note: Otherwise it is null.</i></b>
     * @see android.app.Activity.onStart
     * @see android.app.Activity.onResume
     * @see android.app.Activity.onSaveInstanceState
     * @see android.app.Activity.onPause
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The AndroidX splash screen library requires installSplashScreen to run before
        // super.onCreate, so the splash theme is in place before the activity's content.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // Light mode is forced for the whole app, whatever the system dark theme setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Because this is a set, a repeated class such as StudentSubjectEbookPojo is kept once;
        // every entry must be a RealmObject class.
        val classesPojoList = mutableSetOf<kotlin.reflect.KClass<out io.realm.kotlin.types.RealmObject>>(
            SubjectPojo::class,
            FilterAssetTypePojo::class,
            FilterLevelPojo::class,
            StudentSubjectEbookPojo::class,
            StudentSubjectEbookPojo::class
        )

        // Classes are added in feature groups, and overlaps between groups, such as
        // TeacherProfilePojo and SubjectPojo appearing twice, are absorbed by the set.
        classesPojoList.addAll(
            mutableSetOf(
                EbookDetailPojo::class
            )
        )

        classesPojoList.addAll(
            mutableSetOf(
                EBookPojo::class,
                StudentSubjectEbookPojo::class,
                StudentSubjectEbookPojo::class,
                EbookAssetTypePojo::class,
                EbookLevelPojo::class
            )
        )

        classesPojoList.addAll(
            mutableSetOf(
                TeacherProfilePojo::class,
                TeacherSubjectPojo::class
            )
        )
        classesPojoList.addAll(
            mutableSetOf(
                FileUploadLimitPojo::class,
                AnnouncementPojo::class,
                AssignmentAttachmentStudentFileSizeLimitPojo::class,
                AssignmentAttachmentTeacherFileSizeLimitPojo::class,
                SessionAttachmentStudentFileSizeLimitPojo::class,
                SessionAttachmentTeacherFileSizeLimitPojo::class,
                OtherPojo::class,
                UserResourcesPojo::class,
                RealmString::class,
            )
        )

        classesPojoList.addAll(
            mutableSetOf(
                TeacherProfilePojo::class,
                TeacherSubjectPojo::class,
                ParentProfilePojo::class,
                ChildDetailPojo::class,
                FeaturePojo::class,
                ProfileChatroomPojo::class,
                ParentProfileSubjectPojo::class,
                ProfileTestpaperPojo::class,
                ProfileSubscriptionPojo::class,
                ProfileClassroomPojo::class,
                StudentProfilePojo::class,
                SubjectPojo::class
            )
        )

        classesPojoList.addAll(
            mutableSetOf(
                EbookDownloadLogPojo::class
            )
        )

        // The complete class set goes to DatabaseHelper.getQuery together with SubjectPojo; the
        // return value is not kept, so only the call's side effects matter here.
        DatabaseHelper.getQuery(
            SubjectPojo::class,
            classesPojoList
        )

        // The condition always returns true, so the splash stays up while this activity lives and
        // goes away only when finish() hands over to the next screen.
        splashScreen.setKeepOnScreenCondition { true }
        // On a device DeviceUtil.isRooted reports as rooted, downloaded ebooks and Ivy downloads
        // are removed before the version and session checks run.
        if (DeviceUtil.isRooted(
                this
            )
        ) {
            // The Ivy index state is read before removeAllDownloadedEbooks runs, so the
            // clearDownloads decision uses the index as it stood at launch.
            val isDownloadIndexEmpty = IvyDownloadUtil.isDownloadIndexEmpty()
            if (getDownloadedEbookDetails().isNotEmpty()) removeAllDownloadedEbooks(this)
            if (!isDownloadIndexEmpty) {
                IvyDownloadUtil.clearDownloads()
            }
        }
        // Version code saved by the previous launch; it is compared with the threshold below
        // before being overwritten further down.
        val lastVersionCode = PreferenceUtil.getLong(
            this,
            "APP_LAST_VERSION_CODE"
        )

        // Minimum stored version code per build; the first matching build check wins, and an
        // unmatched build gets 0, so the reset below fires only for a negative stored code.
        val breakingChanges = when {
            isNepalBuild() -> 171
            isAlstonBuild() -> 51
            isIndonesiaBuild() -> 95
            isGlobalBuild() -> 20045
            else -> 0
        }

        // Example: on a Nepal build a stored code of 170 is below 171, so TOKEN and DEVICE_TOKEN
        // are removed and the session check below sends the user to login; a stored 171 keeps
        // them.
        if (lastVersionCode < breakingChanges) {
            PreferenceUtil.remove(
                this,
                "TOKEN"
            )
            PreferenceUtil.remove(
                this,
                "DEVICE_TOKEN"

            )
        }

        // Version name and code are written as constants on every launch, so the next launch
        // compares 217 against the threshold.
        PreferenceUtil.putString(
            this,
            "APP_LAST_VERSION_NAME",
            "2.13.00"
        )

        // With 217 stored, the Nepal, Alston and Indonesia thresholds of 171, 51 and 95 are met on
        // the next launch, so those builds clear tokens at most once after an upgrade.
        PreferenceUtil.getPreferences(this).edit()
            .putLong(
                "APP_LAST_VERSION_CODE",
                217L
            ).apply()

        // A session without a stored chat refresh token is reported as expired
        if (PreferenceUtil.getString(this, "TOKEN").isPresent() && PreferenceUtil.getString(
                this,
                "CHAT_REFRESH_TOKEN"
            ).isEmpty()
        ) {
            // The message is dispatched to the main thread rather than shown inline, so it runs
            // after onCreate returns; the guard then skips it if the navigation below has already
            // called finish().
            CoroutineScope(Dispatchers.Main).launch {
                if (!isFinishing && !isDestroyed) {
                    showMessageOnUiThread(
                        this@MainActivity,
                        getStringForLocale(
                            this@MainActivity,
                            R.string.token_expired,
                            null
                        )
                    )
                }
            }
        }

        // A dashboard opens only when both TOKEN and ROLE are stored; missing either one leads to
        // login.
        if (PreferenceUtil.getString(this, "TOKEN").isPresent() && PreferenceUtil.getString(
                this,
                "ROLE"
            ).isPresent()
        ) {
            // Roles are matched by exact, case-sensitive equality with Student, Parent and
            // Teacher.
            if (PreferenceUtil.getString(this, "ROLE") == "Student") {
                // The launching intent is captured before the local val below shadows the
                // activity's intent property.
                val data = intent

                val intent = Intent(this, DashboardActivity::class.java)

                if (null.isNotNull()) {
                    intent.putExtra("DATA", null as Parcelable?)
                }

                // All extras of the launching intent are copied onto the dashboard intent.
                data?.let {
                    intent.putExtras(it)
                }
                startActivity(intent)
                // finish() keeps this activity off the back stack, and return stops the rest of
                // onCreate from running.
                finish()
                return
            }

            if (PreferenceUtil.getString(this, "ROLE") == "Parent") {
                val data = intent

                val intent = Intent(this, ParentDashboardActivity::class.java)

                data?.let {
                    intent.putExtras(it)
                }

                startActivity(intent)
                finish()
                return
            }

            if (PreferenceUtil.getString(this, "ROLE") == "Teacher") {
                val data = intent

                val intent = Intent(this, TeacherDashboardActivity::class.java)

                if (null.isNotNull()) {
                    intent.putExtra("DATA", null as Parcelable?)
                }

                data?.let {
                    intent.putExtras(it)
                }
                startActivity(intent)
                finish()
                return
            }
        } else {
            navigateToLogin()
        }
    }

    /**
     * Clearing the bundle after super has filled it means nothing, view state saved by the
     * framework included, is handed back on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    /** Move to login activity */
    fun navigateToLogin() {
        // Finishing right after starting login removes this activity from the back stack, so Back
        // from login does not return to the splash.
        startActivity(
            Intent(
                this,
                LoginActivity::class.java
            )
        )
        finish()
    }
}
