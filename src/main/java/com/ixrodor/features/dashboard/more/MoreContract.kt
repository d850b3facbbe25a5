/*
 * Declares the contract between the More dashboard screen and its presenter. The View renders each
 * menu section, the account header and the role-specific profile on request, and hands back the
 * user's role and the screen's arguments. The Presenter adds nothing beyond its lifecycle and B2C
 * supertypes, so MorePresenter drives the screen only through these View calls.
 */
package com.ixrodor.features.dashboard.more

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.IsB2C
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.features.profile.helper.parent.ParentProfilePojo
import com.ixrodor.features.profile.helper.teacher.TeacherProfilePojo

interface MoreContract {
    /**
     * Empty marker; no members are declared for the model side.
     */
    interface Model

    interface View : Listener.Click, Dialog.NetworkError, Dialog.Status.Error, NetworkConnection,
        InitialString {
        fun setPresenter(presenter: Presenter)
        fun showAccountHeader()
        fun showNonSelfMenu()
        fun showSelfMenu()
        fun showSelfOnlyMenu()
        fun showNotices()
        fun showGuardianAccounts()
        fun showAccountDetails()
        fun showSocialAccounts()
        fun showPopupGuide()
        fun showUpdateApp()
        fun showAnnouncement()
        fun showSubscriptions()
        fun showPaymentStatus()
        fun showSupport()
        fun showRoleSpecificViews()
        fun showHeaderDetails()
        fun showStudentProfile(profile: StudentProfilePojo)
        fun showTeacherProfile(profile: TeacherProfilePojo)
        /**
         * composeKids is true when the parent has at least one entry in childDetails.
         */
        fun showParentProfile(profile: ParentProfilePojo, composeKids: Boolean)
        /**
         * MorePresenter matches the result exactly against "Parent", "Student" and "Teacher"; any
         * other value loads no profile.
         */
        fun getUserRole(): String
        fun showEditProfile()
        fun showTestPaper()
        fun setupViews()
        fun showLinkChildAccount()
        fun showAddCredit()
        fun showTimeTable()
        fun showDownloads()
        fun getScreenBundle(): Bundle?
        fun showRedeem()
        fun showPlatformActivities()
    }

    interface Presenter : LifeCycle, IsB2C {
    }
}
