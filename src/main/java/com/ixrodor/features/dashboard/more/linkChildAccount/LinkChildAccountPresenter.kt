/*
 * Runs the screen where a parent sees, adds and removes linked child accounts. start wires the
 * view's back and add signals, then loads the stored parent profile on a coroutine scope and shows
 * either the child list or an empty state. Adding goes through an add dialog and then a success
 * dialog before the list reloads. Removing calls the remote model, clears the locally stored
 * subject and student profile rows, fetches and stores the parent profile again, and reloads the
 * list. onDestroy cancels pending coroutines and clears the kept signals.
 */
package com.ixrodor.features.dashboard.more.linkChildAccount

import com.ixrodor.features.parentDashboard.linkChildAccount.helper.pojos.LinkChildSuccessPojo
import com.ixrodor.api.DBResult
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.login.LoginModel
import com.ixrodor.features.parentDashboard.home.ParentHomeModel
import com.ixrodor.features.parentDashboard.linkChildAccount.LinkChildAccountModel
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
import com.ixrodor.utils.ClassroomHelper
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class LinkChildAccountPresenter(val view: LinkChildAccountContract.View) :
    LinkChildAccountContract.Presenter {

    private val linkChildModel = LinkChildAccountModel()
    private val loginModel: LoginModel = LoginModel()
    private val parentHomeModel: ParentHomeModel = ParentHomeModel()

    /**
     * Only the back and addChild signals are kept here for onDestroy to clear; dialog and list
     * signals are listened to but not added.
     */
    private val signals = CompositeSignal()
    private val job = Job()
    /**
     * Both dispatcher arguments are Main, and the scope is tied to job so that onDestroy can stop
     * every launched load or removal.
     */
    private val scope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)

    init {
        view.setPresenter(this)
    }

    override fun start() {
        view.initialize()
        val viewSignals = view.setClickListeners()
        // A key the view does not return is skipped through ?.let, so that button simply gets no
        // handler.
        viewSignals["back"]?.let {
            it.listen { view.navigateBack() }
            signals.signals.add(it)
        }
        viewSignals["addChild"]?.let {
            it.listen { openLinkChildDialog() }
            signals.signals.add(it)
        }
        scope.launch { loadLinkedChildAccounts() }
    }

    private fun openLinkChildDialog() {
        view.showAddChildDialog().listen {
            view.dismissAddChildDialog()
            // The add dialog must emit a LinkChildSuccessPojo, or this cast throws.
            view.showLinkSuccessDialog(it as LinkChildSuccessPojo).listen {
                view.clearActivityViewModel()
                ClassroomHelper.isDirty = true
                scope.launch { loadLinkedChildAccounts() }
            }
        }
    }

    private suspend fun loadLinkedChildAccounts() {
        val profile = parentHomeModel.getParentProfile()
        // A missing profile leaves childDetails null, and that takes the empty-state branch below.
        childDetails = profile?.childDetails
        if ((childDetails?.size ?: 0) > 0) {
            UserUtil.isInitialized = true
            view.setEmptyStateVisible(false)
            // The first child becomes the selected one, so ids 42 then 57 give "42"; a null id
            // would give the string "null".
            val selectedId = childDetails?.firstOrNull()?.studentUserId.toString()
            view.restoreNavigationMenu()
            view.saveSelectedChild(selectedId)
            view.setupLinkedAccounts(
                childDetails ?: emptyList()
            ).listen { selectedChild ->
                view.showRemoveChildDialog(selectedChild).listen {
                    // When offline, the progress spinner is never shown and the view's retry path
                    // runs instead.
                    if (view.isConnected()) {
                        view.setRemoveDialogProgress(true)
                        scope.launch { removeChild(selectedChild) }
                    } else {
                        view.onRetry()
                    }
                }
            }
        } else {
            view.setEmptyStateVisible(true)
            UserUtil.isInitialized = false
            view.hideBottomBar()
        }
    }

    // Stores the refreshed parent profile locally, then reports success with the removed child's name
    private suspend fun getParentProfile(message: String?) {
        // Only reached from removeChild after the local rows are cleared; message is the removed
        // child's name.
        when (val response = loginModel.getParentProfile()) {
            is Result.Success -> {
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
                )?.insert(response.data, object : DBResult<Void> {
                    // Stops the spinner and shows the message before reloading, then marks
                    // classroom data dirty and closes the remove dialog.
                    override fun onSuccess(result: Void?) {
                        view.setRemoveDialogProgress(false)
                        view.showSuccess(message)
                        scope.launch { loadLinkedChildAccounts() }
                        view.clearActivityViewModel()
                        ClassroomHelper.isDirty = true
                        view.dismissRemoveDialog()
                    }

                    override fun onError(e: String?) {
                        showError(e)
                    }

                }, true)
            }
            is Result.Error -> {
                // A null error message becomes an empty string, so showError closes the dialogs
                // without showing an error dialog.
                showError(response.error.message ?: "")
            }
        }
    }

    /**
     * Always stops the spinner and closes the remove dialog; the error dialog appears only when
     * the message passes isNotEmpty.
     */
    private fun showError(e: String?) {
        view.setRemoveDialogProgress(false)
        view.dismissRemoveDialog()
        if (e.isNotEmpty()) view.showErrorDialog(e)
    }

    private suspend fun removeChild(selectedChild: ChildDetailPojo) {
        // The model receives the child's studentUserId as a string.
        when (val response = linkChildModel.removeChild(selectedChild.studentUserId.toString())) {
            is Result.Success<*> -> {
                // The name is captured here so the later callbacks can pass it on as the success
                // message.
                val studentName = selectedChild.studentName
                ChatComponentHelpers.buildQueryForClasses(
                    SubjectPojo::class.java,
                    StudentProfilePojo::class
                )?.removeAll(object :
                    DBResult<Void> {
                    override fun onSuccess(result: Void?) {
                        // Connectivity is checked again because the profile fetch follows the
                        // local delete; if offline, the dialogs close without any message.
                        if (view.isConnected()) {
                            scope.launch { getParentProfile(studentName) }
                        } else {
                            showError(null)
                        }
                    }

                    override fun onError(e: String?) {
                        showError(e)
                    }

                })
            }
            is Result.Error -> {
                showError(response.error.message)
            }
        }
    }

    override fun onDestroy() {
        // Completing and cancelling the job stops in-flight loads, so no view calls run after
        // destroy.
        job.complete()
        scope.cancel()
        signals.clear()
    }

    /**
     * Holds the latest linked-child list; it is written and read only in loadLinkedChildAccounts.
     */
    private var childDetails: List<ChildDetailPojo>? = emptyList()
}
