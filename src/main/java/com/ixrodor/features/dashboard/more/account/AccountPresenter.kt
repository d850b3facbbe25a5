/*
 * Binds the account screen's click signals to view calls and runs the logout sequence. onResume
 * subscribes to each named click signal, keeps every subscription in signals, then sets the
 * initial view state. onDestroy completes the job, cancels the coroutine scope and disposes those
 * subscriptions. On logout, the presenter checks connectivity and deletes the locally stored
 * tables for the user type. Only after that deletion succeeds does it call the logout API inside
 * scope and tell the view it finished; a database failure stops the sequence and shows the error
 * instead.
 */
package com.ixrodor.features.dashboard.more.account

import com.ixrodor.api.DBResult
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.chatroom.components.ChatComponentHelpers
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
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.isPartnerBuild
import com.ixrodor.utils.isGlobalBuild
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AccountPresenter(private val view: AccountContract.View) : AccountContract.Presenter {

    // <editor-fold desc="Declare & Construct Variables">

    private val signals = CompositeSignal()
    private val job = Job()
    private val scope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)
    private val model = AccountModel()

    // </editor-fold>

    // <editor-fold desc="Destroy signal">

    override fun onDestroy() {
        // Cancelling scope stops a logout still running in logout(), so it does not go on to call
        // onLogoutComplete after destroy; disposing signals releases every click subscription made
        // in onResume.
        job.complete()
        scope.cancel()
        signals.dispose()
    }
    // </editor-fold>

    // <editor-fold desc="onResume signal">

    override fun onResume() {
        // Keys missing from the map are skipped by the ?.also guards, so the view only has to
        // provide signals for the buttons it shows.
        val clickData = view.getClickData()
        clickData["logout"]?.also { signal ->
            signal.subscribe {
                // Connectivity is checked before any local data is deleted, so an offline tap
                // leaves the stored profile intact and asks the view to retry; logout() checks
                // again after the deletion.
                if (view.isConnected()) {
                    // Each branch deletes the stored tables for that role. For a user type outside
                    // these three nothing happens, and if the query builder returns null,
                    // removeAll is skipped and neither logout nor an error follows.
                    when(view.getUserType()){
                        "Student" -> {
                            // Student and teacher both clear a subject class and a profile class
                            // through the same helper; only the class pair differs.
                            ChatComponentHelpers.buildQueryForClasses(
                                SubjectPojo::class.java,
                                StudentProfilePojo::class
                            )?.removeAll(object :
                                DBResult<Void?> {
                                override fun onSuccess(data: Void?) {
                                    // this@AccountPresenter is needed because a plain this here
                                    // refers to the DBResult object.
                                    logout(this@AccountPresenter)
                                }

                                override fun onError(error: String?) {
                                    // A null error message is shown as an empty string, and logout
                                    // is not attempted.
                                    view.showDatabaseError(error.orEmpty())
                                }
                            })
                        }
                        "Teacher" -> {
                            ChatComponentHelpers.buildQueryForClasses(
                                TeacherSubjectPojo::class.java,
                                TeacherProfilePojo::class
                            )?.removeAll(object :
                                DBResult<Void?> {
                                override fun onSuccess(data: Void?) {
                                    logout(this@AccountPresenter)
                                }

                                override fun onError(error: String?) {
                                    view.showDatabaseError(error.orEmpty())
                                }
                            })
                        }
                        "Parent" -> {
                            // Parent data spans the profile class plus seven related classes, all
                            // removed through one query.
                            DatabaseHelper.getQuery(
                                ParentProfilePojo::class,
                                setOf(
                                    ChildDetailPojo::class,
                                    FeaturePojo::class,
                                    ProfileChatroomPojo::class,
                                    ParentProfileSubjectPojo::class,
                                    ProfileTestpaperPojo::class,
                                    ProfileSubscriptionPojo::class,
                                    ProfileClassroomPojo::class
                                )
                            )?.removeAll(object :
                                DBResult<Void?> {
                                override fun onSuccess(data: Void?) {
                                    logout(this@AccountPresenter)
                                }

                                override fun onError(error: String?) {
                                    view.showDatabaseError(error.orEmpty())
                                }
                            })
                        }
                    }
                } else view.onRetry()
            }.also { signals.add(it) }
        }
        // The remaining signals each map to a single view call with no checks.
        clickData["credit"]?.also { signal ->
            signal.subscribe {
                view.showCredit()
            }.also { signals.add(it) }
        }
        clickData["notification"]?.also { signal ->
            signal.subscribe {
                view.showNotificationSettings()
            }.also { signals.add(it) }
        }
        clickData["changePassword"]?.also { signal ->
            signal.subscribe {
                view.showChangePassword()
            }.also { signals.add(it) }
        }
        clickData["twoFactor"]?.also { signal ->
            signal.subscribe {
                view.showTwoFactor()
            }.also { signals.add(it) }
        }
        clickData["back"]?.also { signal ->
            signal.subscribe {
                view.onBack()
            }.also { signals.add(it) }
        }
        clickData["popUp"]?.also { signal ->
            signal.subscribe {
                view.showPopUp()
            }.also { signals.add(it) }
        }
        clickData["linkedSocial"]?.also { signal ->
            signal.subscribe {
                view.showLinkedSocial()
            }.also { signals.add(it) }
        }
        clickData["linkedChildren"]?.also { signal ->
            signal.subscribe {
                view.showLinkedChildren()
            }.also { signals.add(it) }
        }
        clickData["linkedGuardian"]?.also { signal ->
            signal.subscribe {
                view.showLinkedGuardian()
            }.also { signals.add(it) }
        }
        clickData["deleteAccount"]?.also { signal ->
            signal.subscribe {
                view.showDeleteAccount()
            }.also { signals.add(it) }
        }

        clickData["editProfile"]?.also { signal ->
            signal.subscribe {
                view.showEditProfile()
            }.also { signals.add(it) }
        }

        // <editor-fold desc="Initial Values">

        view.initialize()
        // isB2C is compared with true, so a null value counts as not B2C; the dialog appears only
        // for B2C users whose grade is not valid.
        if (UserUtil.isB2C == true && !UserUtil.isGradeValid) {
            view.showUpgradeDialog()
        }
        // Global builds always show the banner, while Indonesia and partner builds show it only
        // when isEmailConfirmed is true. For example, an Indonesia build with an unconfirmed or
        // null email state gets no banner.
        if ((UserUtil.isEmailConfirmed == true && (isIndonesiaBuild() || isPartnerBuild())) || isGlobalBuild()){
            view.showBetaBanner()
        }
        // </editor-fold>
    }
    // </editor-fold>

    // <editor-fold desc="Logout Process">
    private fun logout(presenter: AccountPresenter){
        // Connectivity can drop while the database deletion runs, so it is checked again before
        // the API call.
        if(presenter.view.isConnected()) {
            // The launch runs in scope so that onDestroy's cancel can stop it; onLogoutComplete
            // follows once logoutUser returns, whatever Result it yields.
            presenter.scope.launch {
                presenter.model.logoutUser()
                presenter.view.onLogoutComplete()
            }
        } else presenter.view.onRetry()
    }
    // </editor-fold>
}
