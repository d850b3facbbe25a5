/*
 * Drives the grade picker screen. On resume it loads the grade list and the stored student
 * profile, and tracks which grade the user taps. On submit it sends the profile with the chosen
 * grade through an update call. After a successful update it refetches the profile, writes it into
 * the local database, marks the grade as valid and clears the view's selection. Grade loading,
 * submit and the refetch each check the connection first and ask the view to retry when offline.
 * Subscriptions in signals and coroutines under job last until onDestroy.
 */
package com.ixrodor.features.dashboard.socialGrade

import com.ixrodor.api.DBResult
import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.home.HomeModel
import com.ixrodor.features.dashboard.more.editProfile.EditProfileModel
import com.ixrodor.features.dashboard.socialGrade.helper.GradeItemPojo
import com.ixrodor.features.login.LoginModel
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.features.profile.helper.SubjectPojo
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.isNepalBuild
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class GradeSelectionPresenter(private val view: GradeSelectionContract.View): GradeSelectionContract.Presenter {
    private val model = GradeSelectionModel()
    private val loginModel = LoginModel()
    private val homeModel = HomeModel()
    private val editProfileModel = EditProfileModel()
    /**
     * Holds the continue and submit subscriptions so onDestroy can clear them together.
     */
    private val signals = CompositeSignal()
    /**
     * Parent job of scope; cancelling it stops any pending profile, grade or update coroutine.
     */
    private val job = Job()
    private val scope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)
    /**
     * Reused across submits; each submit overwrites the same keys before the map is sent.
     */
    private val profileData = hashMapOf<String, Any>()
    /**
     * Filled by the coroutine launched in onResume. If submit runs before that load finishes, this
     * is null and the profile fields fall back to empty strings.
     */
    private var profile: StudentProfilePojo? = null
    /**
     * Stays 0 until a grade is tapped. Then, unless some grade has id 0, the grade name sent is
     * the string "null" and gradeId is 0.
     */
    private var selectedGradeId : Int? = 0
    /**
     * Set only when getGrade succeeds; reading it earlier throws, so submit depends on the grade
     * list having loaded.
     */
    private lateinit var grades: List<GradeItemPojo>

    init {
        view.setPresenter(this)
    }

    override fun onDestroy() {
        job.cancel()
        scope.cancel()
        signals.clear()
    }

    override fun onResume() {
        // Tapping continue hides the loading indicator shown just below.
        view.getClickData().get("continue")?.let {
        it.subscribe {
            view.hideLoading()
        }
            signals.add(it)
        }

        view.showLoading()

        val submitSignal = view.getSubmitSignal()
        submitSignal.subscribe {
            if (view.isConnected()) {
                view.setSubmitEnabled(true)
                scope.launch {
                    // Example: if the tapped grade has id 3 and name Grade 5, this sends grade
                    // "Grade 5" and gradeId 3.
                    profileData["isOtpEnabled"] = profile?.isOtpEnabled == true
                    profileData["grade"] = grades.firstOrNull { it.id == selectedGradeId }?.name.toString()
                    profileData["gradeId"] = selectedGradeId ?: 0
                    // A null profile turns the id into the string "null"; a missing field is sent as "".
                    profileData["id"] = profile?.id.toString()
                    profileData["emailAddress"] = profile?.emailAddress ?: ""
                    profileData["fullName"] = profile?.fullName ?: ""
                    profileData["location"] = profile?.location ?: ""
                    profileData["nickname"] = profile?.nickname ?: ""
                    // Only the Nepal build takes the phone number from the view; other builds send
                    // an empty string.
                    profileData["phoneNumber"] = if (isNepalBuild()) view.getPhoneNumber() else ""
                    profileData["photoUrl"] = ""
                    profileData["schoolName"] =
                        if (isNotEmpty(profile?.schoolName)) profile?.schoolName.toString() else ""
                    // Each branch that ends the flow calls setSubmitEnabled(false), undoing the
                    // true set before the request.
                    when (val result = editProfileModel.updateProfile(profileData)) {
                        is Result.Success -> {
                            if (view.isConnected()) {
                                scope.launch {
                                    when (val profileResult = loginModel.getStudentProfile()) {
                                        is Result.Success -> {
                                            // Writes the refetched profile into the local store
                                            // through a query built for the subject and profile
                                            // classes. The outcome arrives on the DBResult
                                            // callback, not as a return value.
                                            ChatComponentHelpers.buildQueryForClasses(
                                                SubjectPojo::class.java,
                                                StudentProfilePojo::class
                                            )?.insert(
                                                profileResult.data,
                                                object : DBResult<Void> {
                                                    override fun onSuccess(result: Void?) {
                                                        view.setSubmitEnabled(false)
                                                        // The grade counts as valid only after the database
                                                        // write succeeds.
                                                        UserUtil.isGradeValid = true
                                                        view.clearSelection()
                                                    }

                                                    override fun onError(dbError: String?) {
                                                        view.setSubmitEnabled(false)
                                                        view.showBadNewErrorAlert(dbError)
                                                    }
                                                },
                                                true
                                            )

                                        }
                                        is Result.Error -> {
                                            view.setSubmitEnabled(false)
                                            view.showBadNewErrorAlert(profileResult.error.message)
                                        }
                                    }
                                }
                            } else {
                                view.setSubmitEnabled(false)
                                view.onRetry()
                            }
                        }
                        is Result.Error -> {
                            view.setSubmitEnabled(false)
                            view.showBadNewErrorAlert(result.error.message)
                        }
                    }
                }
            } else {
                view.onRetry()
            }
        }
        signals.add(submitSignal)

        // Runs without a connection check, in parallel with the grade load below.
        scope.launch {
            profile = homeModel.getStudentProfile()
        }

        if (view.isConnected()) {
            scope.launch {
                when (val result = model.getGrade()) {
                    is Result.Success -> {
                        grades = result.data
                        view.getGradeItemSignal(grades).subscribe {
                            // The signal emits the tapped row index, which is mapped to that
                            // grade's id; index 1 of grades with ids 3 and 7 stores 7.
                            selectedGradeId = grades[it as Int].id
                        }
                        view.setEnabled(false)
                    }
                    is Result.Error -> {

                    }
                }
            }
        }  else {
            // When offline, the grade list is never loaded here, so grades stays uninitialised
            // until a later resume succeeds.
            view.setEnabled(false)
            view.onRetry()
        }
    }

}
