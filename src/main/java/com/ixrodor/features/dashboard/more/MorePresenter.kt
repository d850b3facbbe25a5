/*
 * Builds the More dashboard screen each time it resumes and disposes its click subscriptions when
 * destroyed. onResume shows the header and picks a menu variant from the B2C flag, grade validity
 * and build type. It then connects each click signal the view returns to the matching show call
 * and keeps it in a CompositeSignal that onDestroy disposes. Finally it loads the profile for the
 * user's role asynchronously and consumes a one-shot announcement flag from the screen bundle.
 */
package com.ixrodor.features.dashboard.more

import com.ixrodor.api.DBResult
import com.ixrodor.chatroom.components.buildQueryForClasses
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.features.profile.helper.SubjectPojo
import com.ixrodor.features.profile.helper.parent.ParentProfilePojo
import com.ixrodor.features.profile.helper.teacher.TeacherProfilePojo
import com.ixrodor.features.profile.helper.teacher.TeacherSubjectPojo
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.isCustomBuild
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.Job

/**
 * Registers itself with the view as soon as it is constructed.
 */
class MorePresenter(val view: MoreContract.View) : MoreContract.Presenter {
    /**
     * Holds every click signal connected in onResume so that onDestroy can dispose them together.
     */
    val signals = CompositeSignal()
    val job = Job()

    init {
        view.setPresenter(this)
    }


    override fun onDestroy() {
        job.cancel()
        signals.dispose()
    }

    override fun onResume() {
        view.initialize()
        // Treats a null isB2C as false, so only an explicit true selects the self-service menus.
        val isB2C = if (UserUtil.isB2C == true) true else false
        view.showAccountHeader()
        view.showHeaderDetails()
        // B2C users whose grade is not valid get the reduced self-only menu, and the rest get the
        // full self menu.
        if (isB2C) {
            if (!UserUtil.isGradeValid) {
                view.showSelfOnlyMenu()
            } else {
                view.showSelfMenu()
            }
        } else {
            // Non-B2C users see the non-self menu only on Indonesia or custom builds; other builds
            // show no menu variant.
            if (com.ixrodor.utils.isIndonesiaBuild() || isCustomBuild() ) {
                if (UserUtil.isEmailConfirmed == true) {
                }
                view.showNonSelfMenu()
            }
        }


        view.setupViews()

        //used to add operations and keep signal references till it is finished or cancelled
        fun Map<String, Signal<*>?>.add(key: String, onSignalSetUp: ((signal: Signal<*>) -> Unit)? = null) {
            get(key)?.let {
                onSignalSetUp?.invoke(it) ?: it.connect {
                    when (key) {
                        "account" ->view.showAccountDetails()
                        "notices" -> view.showNotices()
                        "guardianAccounts" -> view.showGuardianAccounts()
                        "socialAccounts" -> view.showSocialAccounts()
                        "paymentStatus" -> view.showPaymentStatus()
                        "popupGuide" -> view.showPopupGuide()
                        "editProfile" -> view.showEditProfile()
                        "addCredit" -> view.showAddCredit()
                        "redeem" -> view.showRedeem()
                        "subscriptions" -> view.showSubscriptions()
                        "linkChildAccount" -> view.showLinkChildAccount()
                        "announcement" -> view.showAnnouncement()
                        "downloads" -> view.showDownloads()
                        "updateApp" -> view.showUpdateApp()
                        "testpaper" -> view.showTestPaper()
                        "support" -> view.showSupport()
                        "timeTable" -> view.showTimeTable()
                        "platformActivities" -> view.showPlatformActivities()
                    }
                }
                signals.add(it)
            }
        }

        // Every key here is added without a callback, so each one uses the default key-to-screen
        // dispatch.
        view.setClickListeners().apply {
            add("account")
            add("notices")
            add("guardianAccounts")
            add("socialAccounts")
            add("paymentStatus")
            add("popupGuide")
            add("editProfile")
            add("addCredit")
            add("redeem")
            add("subscriptions")
            add("linkChildAccount")
            add("announcement")
            add("downloads")
            add("updateApp")
            add("testpaper")
            add("support")
            add("timeTable")
            add("platformActivities")
        }

        view.showRoleSpecificViews()

        when (view.getUserRole()) {
            "Parent" -> {
                UserUtil.getParentInfo(
                    object :
                        UserUtil.Companion.ParentProfile {
                        override fun onParentProfileLoaded(pojo: ParentProfilePojo?) {
                            // composeKids is true only when childDetails has at least one entry: 2
                            // children gives true, 0 gives false.
                            view.showParentProfile(pojo!!, pojo.childDetails.size > 0)
                        }

                        override fun onError(message: String?) {
                            view.showErrorDialog(message)
                        }
                    }
                )
            }
            "Student" -> {
                // If the query builder returns null, the safe call skips the load, so neither a
                // profile nor an error dialog is shown.
                buildQueryForClasses(SubjectPojo::class.java, StudentProfilePojo::class)?.
                    findFirstAsync(
                        object :
                            DBResult<StudentProfilePojo> {
                            override fun onSuccess(data: StudentProfilePojo?) {
                                view.showStudentProfile(data!!)
                            }

                            override fun onError(message: String?) {
                                view.showErrorDialog(message)
                            }
                        }
                    )
            }
            "Teacher" -> {
                // Follows the same flow as the student branch, built from the teacher subject and
                // profile classes.
                buildQueryForClasses(TeacherSubjectPojo::class.java, TeacherProfilePojo::class)?.
                findFirstAsync(
                    object : DBResult<TeacherProfilePojo> {
                        override fun onSuccess(data: TeacherProfilePojo?) {
                            view.showTeacherProfile(data!!)
                        }

                        override fun onError(message: String?) {
                            view.showErrorDialog(message)
                        }
                    }
                )
            }
        }

        // Clears the flag before showing the announcement, so if the same bundle is returned on a
        // later resume, the announcement is not shown again.
        if (view.getScreenBundle()?.getBoolean("ANNOUNCEMENT") == true) {
            view.getScreenBundle()?.putBoolean("ANNOUNCEMENT", false)
            view.showAnnouncement()
        }
    }
}
