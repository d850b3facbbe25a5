/*
 * Runs the screen, or dialog, where a parent types a 12-character code to link a child account,
 * and turns the verify click into requests and view updates. When the code is verified, it clears
 * the cached student profile and fetches the parent profile again through LoginModel. It stores
 * that profile in the local database, then picks the linked child and sends the result to the
 * view. A rejected code goes through showErrorState, which chooses between the invalid-key hint, a
 * lock message or the remaining-attempts message. Two fields, isInlineResult and
 * selectedStudentId, are set in onResume and the verify handler and read later inside nested
 * callbacks.
 */
package com.ixrodor.features.parentDashboard.linkChildAccount

import com.ixrodor.api.DBResult
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.Result
import com.ixrodor.features.login.LoginModel
import com.ixrodor.features.parentDashboard.linkChildAccount.helper.pojos.LinkChildSuccessPojo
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
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.isNotNull
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Registers itself with the view in init, so the view can call back into this presenter as soon as
 * it is built.
 */
class LinkChildAccountPresenter constructor(val view: LinkChildAccountContract.View) :
    LinkChildAccountContract.Presenter {
    /**
     * Holds the verify signal once its observer is attached.
     */
    private val signals = CompositeSignal()
    /**
     * Uses the Main dispatcher, so the view calls made inside launched coroutines run on the main
     * thread.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + Job())
    private val model = LinkChildAccountModel()
    private val loginModel = LoginModel()
    /**
     * Becomes true only when the view reports it is a dialog. It then decides two things: the
     * result is emitted to the caller rather than shown in a success dialog, and the child is
     * looked up by id rather than taken first.
     */
    var isInlineResult = false
    /**
     * Starts at 0 and is replaced by the studentUserId from a successful verification, which may
     * be null.
     */
    var selectedStudentId:Int? = 0


    init {
        view.setPresenter(this)
    }

    override fun onResume() {
        // Dialog mode has to be known before any verify click, because the success callbacks read
        // isInlineResult.
        if (view.isDialog()) {
            isInlineResult = true
            view.setHeaderTitle()
        }

        // setClickListeners returns signals keyed by name, and only "verify" is used. If that key
        // is missing, no verify handling is wired at all.
        view.setClickListeners()["verify"]?.let { verifySignal ->
            verifySignal.observe {
                val otp = view.getOtpText()

                // Hides any earlier error before each new attempt, so a stale message does not
                // stay on screen.
                view.setInvalidTextVisible(false)
                // Only an exact length of 12 is sent. Any other length calls showErrorState with
                // its defaults, which shows the invalid-key hint.
                if (otp.length == 12) {
                    val requestMap = HashMap<String, String>().apply {
                        this["code"] = otp
                    }
                    // When offline, no request is made and the view is asked to offer a retry.
                    if (view.isConnected()) {
                        scope.launch {
                            // Loading is turned on here, and each success or error path below
                            // turns it off again.
                            view.setLoading(true)
                            val result = model.verifyCode(requestMap)
                            if (result is Result.Success) {
                                result.data.also { data ->
                                    if (data.isSuccess != false) {

                                        selectedStudentId = data.studentUserId

                                        val objQuery = DatabaseHelper.getQuery(
                                            StudentProfilePojo::class,
                                            setOf(SubjectPojo::class)
                                        )
                                        // Clears cached StudentProfilePojo rows and their
                                        // SubjectPojo relation before the parent profile is
                                        // fetched again. If getQuery returns null, none of the
                                        // following steps run.
                                        objQuery?.removeAll(object : DBResult<Void?> {
                                            override fun onSuccess(v: Void?) {
                                                // Connectivity is checked again, because the second
                                                // request starts only after the database removal
                                                // finishes.
                                                if (view.isConnected()) {
                                                    //fetch data
                                                    scope.launch {
                                                        val result = loginModel.getParentProfile()
                                                        if (result is Result.Success) {
                                                            // The fetched parent profile is stored together with
                                                            // its child, feature, chatroom, subject, testpaper,
                                                            // subscription and classroom relations. The view is
                                                            // updated only after the insert succeeds.
                                                            DatabaseHelper.getQuery(
                                                                ParentProfilePojo::class,
                                                                setOf(ChildDetailPojo::class, FeaturePojo::class, ProfileChatroomPojo::class
                                                                    , ParentProfileSubjectPojo::class, ProfileTestpaperPojo::class, ProfileSubscriptionPojo::class
                                                                    , ProfileClassroomPojo::class
                                                                )
                                                            )?.insert(result.data,
                                                                object : DBResult<Void?> {
                                                                    override fun onSuccess(v: Void?) {
                                                                        view.setLoading(false)
                                                                        val parentDetail =
                                                                            result.data as ParentProfilePojo
                                                                        // In inline mode with a non-null id, the child whose
                                                                        // studentUserId matches is chosen. If none matches,
                                                                        // child is null. Otherwise the first child is used.
                                                                        // For example, with children of ids 5 and 9 and a
                                                                        // selected id of 9, inline mode picks 9 and
                                                                        // dialog-less mode picks 5.
                                                                        val child =
                                                                            if (isInlineResult && isNotNull(
                                                                                    selectedStudentId
                                                                                )
                                                                            ) {
                                                                                parentDetail.childDetails.find {
                                                                                    it.studentUserId == selectedStudentId
                                                                                }
                                                                            } else {
                                                                                parentDetail.childDetails.firstOrNull()
                                                                            }

                                                                        // The child fields are nullable because child can be
                                                                        // null, while the parent fields always come from the
                                                                        // fetched profile.
                                                                        val resultSentToViewForInlineDeletion =
                                                                            LinkChildSuccessPojo(
                                                                                child?.studentName,
                                                                                child?.photoUrl,
                                                                                child?.emailAddress,
                                                                                parentName = parentDetail.fullName,
                                                                                parentImage = parentDetail.photoUrl,
                                                                                parentEmail = parentDetail.emailAddress

                                                                            )
                                                                        // Inline callers get the result directly through the
                                                                        // view's signal, and nothing is navigated from here.
                                                                        if (isInlineResult) {
                                                                            //inline screen, so the data is sent directly to the caller
                                                                            view.getSignal().emit(
                                                                                resultSentToViewForInlineDeletion
                                                                            )
                                                                        } else {

                                                                            // The success dialog reports a Boolean. Only true
                                                                            // triggers navigating back and recreating the
                                                                            // previous screen, and false leaves the screen as it
                                                                            // is.
                                                                            view.showLinkSuccessDialog(
                                                                                resultSentToViewForInlineDeletion
                                                                            ).observe { value: Boolean ->
                                                                                if (value) {
                                                                                    view.navigateBackAndRecreate()
                                                                                }
                                                                            }
                                                                        }

                                                                    }

                                                                    override fun onError(error: String?) {
                                                                        view.setLoading(false)
                                                                        view.showError(error)
                                                                    }
                                                                },
                                                                true
                                                            )
                                                        } else if (result is Result.Error) {
                                                            view.setLoading(false)
                                                            view.showError(
                                                                result.error.message ?: ""
                                                            )
                                                        }
                                                    }
                                                } else {
                                                    view.setLoading(false)
                                                    view.onRetry()
                                                }

                                            }

                                            override fun onError(error: String?) {
                                                view.setLoading(false)
                                                view.showError(error)
                                            }
                                        })
                                    } else {
                                        // These defaults stay in place for whichever of the two
                                        // failure cases below does not set them.
                                        var daysLeft = 0
                                        var lockedTime: String? = null
                                        var errorMessage: String? = null

                                        // Error code 400 is the locked case, which passes only
                                        // lockedTime. Any other code computes the remaining
                                        // attempts as max minus failed plus one, with nulls read
                                        // as 0. For example, max 5 and failed 2 give 4, and both
                                        // null give 1.
                                        if (data.errorCode == 400) {
                                            lockedTime = data.lockedTime
                                        } else {
                                            //remaining attempts
                                            daysLeft =
                                                (data.maxFailedAttemptCount
                                                    ?: 0) - (data.failedAttempt ?: 0) + 1
                                            errorMessage = data.message
                                        }

                                        // Passing false skips the invalid-key hint, so the lock or
                                        // attempts message is shown instead.
                                        showErrorState(
                                            false, daysLeft, errorMessage, lockedTime
                                        )
                                    }
                                }
                            } else if (result is Result.Error) {
                                // A failed verify request shows the error's message, which may be
                                // null.
                                view.setLoading(false)
                                view.showError(result.error.message)
                            }
                        }
                    } else {
                        view.onRetry()
                    }
                } else {
                    showErrorState()
                }
            }
            // The signal is added only after its observer is attached.
            signals.add(verifySignal)
        }

        // resetOtpInput may return null. When it does not, each emission hides the invalid-code
        // text while the user edits.
        view.resetOtpInput()?.observe {
            view.setInvalidTextVisible(false)
        }
        // Called last, after the verify and reset observers are attached.
        view.initialize()


    }

    /**
     * Always shows the invalid-text area and stops loading, then picks exactly one message from
     * the arguments.
     */
    private fun showErrorState(
        isInvalidKey: Boolean? = true,
        daysLeft: Int = 0,
        errorMessage: String? = null,
        lockedTime: String? = null
    ) {
        view.setInvalidTextVisible(true)
        view.setLoading(false)
        // Only an explicit true gives the generic hint. Called with no arguments, as for a
        // wrong-length code, it takes this branch.
        if (isInvalidKey == true) {
            view.showInvalidKeyHint()
        } else if (isNotEmpty(lockedTime)) {
            // Passes five characters, indices 3 to 7, of lockedTime. A lockedTime shorter than 8
            // characters throws StringIndexOutOfBoundsException.
            view.showInvalidKey(lockedTime.toString().substring(3, 8))
        } else {
            // Reached for non-lock failures: daysLeft is the computed remaining-attempts count,
            // and a null message becomes an empty string.
            view.showKeyError(daysLeft, errorMessage.orEmpty())
        }

    }
}
