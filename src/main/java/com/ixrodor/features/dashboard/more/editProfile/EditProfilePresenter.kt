/*
 * Connects EditProfileFragment to the role's stored profile and its update endpoints. onResume
 * wires the save tap to validate and the validation result to save or to showValidationErrors. It
 * then loads the stored profile for "Teacher", for "Parent" or, for any other role, the student
 * one. save checks connectivity, builds the field map, calls the role's update endpoint and, on
 * success, fetches and stores the profile again before telling the view and emitting updateSignal.
 * Only a role of exactly "Student" loads grades and sends gradeId.
 */
package com.ixrodor.features.dashboard.more.editProfile

import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.utils.ProfileHelper
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Shows the stored profile of the signed-in role and sends the edited fields to that role's
 * profile endpoint when the form validates.
 */
class EditProfilePresenter(val view: EditProfileContract.View, private val role: String) :
    EditProfileContract.Presenter {

    private val model = EditProfileModel()
    private val signals = CompositeSignal()
    private val job = Job()
    /**
     * Both dispatchers are Main, so view calls inside launched blocks run on the UI thread.
     * onDestroy cancels the scope, which stops pending loads and saves.
     */
    private val scope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)

    init {
        view.setPresenter(this)
    }

    override fun onResume() {
        view.initialize()
        // Kept in signals so onDestroy disposes it. If the view returns no "save" entry, tapping
        // save does nothing.
        view.setClickListeners()["save"]?.let {
            it.listen { view.validate() }
            signals.add(it)
        }
        // Installed before any tap can reach validate.
        view.setOnValidated { valid -> if (valid) save() else view.showValidationErrors() }
        val onError: (String?) -> Unit = { view.showAlert(message = it) }
        when (role) {
            "Teacher" -> ProfileHelper.getTeacherProfileFromDatabase(
                { if (it != null) view.showTeacherProfile(it) else view.showEmptyState() }, onError
            )
            "Parent" -> ProfileHelper.getParentProfileFromDatabase(
                { if (it != null) view.showParentProfile(it) else view.showEmptyState() }, onError
            )
            else -> ProfileHelper.getStudentProfileFromDatabase(
                { if (it != null) view.showStudentProfile(it) else view.showEmptyState() }, onError
            )
        }
        // A student's grade is picked from the class grades.
        if (role == "Student") scope.launch {
            // The grades go in as the second argument with an empty subject list. Results other
            // than Success or Error are ignored.
            when (val grades = model.getGrades()) {
                is Result.Success -> view.showSubjectsAndGrades(emptyList<Any>(), grades.data)
                is Result.Error -> onError(grades.error.message)
                else -> Unit
            }
        }
    }

    private fun save() {
        // When offline, only the network snackbar is shown and nothing is sent.
        if (!view.isConnected()) {
            view.onRetry()
            return
        }
        val fields = hashMapOf<String, Any>(
            "fullName" to view.fullName,
            "emailAddress" to view.email,
            "phoneNumber" to view.phoneNumber
        )
        // A parent's form shows no address.
        if (role != "Parent") fields["location"] = view.address
        // For example, a student who never picked a grade sends gradeId 0.
        if (role == "Student") fields["gradeId"] = view.selectedGrade
        // Disables the save button until the result comes back.
        view.showProgress()
        scope.launch {
            val result = when (role) {
                "Teacher" -> model.updateTeacherProfile(fields)
                "Parent" -> model.updateParentProfile(fields)
                else -> model.updateProfile(fields)
            }
            // Runs before the result is inspected, so the button is enabled again whatever the
            // outcome.
            view.hideProgress()
            when (result) {
                is Result.Success -> {
                    // The saved profile is fetched and stored, as the two-factor switch does,
                    // so the More header shows it.
                    val onSaved: (Any) -> Unit = { view.onSaveSuccess(); view.updateSignal.emit(true) }
                    val onError: (String?) -> Unit = { view.showAlert(message = it) }
                    // Connectivity is read once here and passed along as a value.
                    val connected = view.isConnected()
                    when (role) {
                        "Teacher" -> ProfileHelper.getAndSaveTeacherProfile(view::onRetry, onSaved, onError, scope, connected)
                        "Parent" -> ProfileHelper.getAndSaveParentProfile(view::onRetry, onSaved, onError, scope, connected)
                        else -> ProfileHelper.getAndSaveStudentProfile(view::onRetry, onSaved, onError, scope, connected)
                    }
                }
                is Result.Error -> view.showAlert(message = result.error.message)
                else -> view.onRetry()
            }
        }
    }

    /**
     * Disposing the save signal and cancelling the scope together stop both new taps and running
     * requests.
     */
    override fun onDestroy() {
        signals.dispose()
        scope.cancel()
    }
}
