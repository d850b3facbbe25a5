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
    private val scope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)

    init {
        view.setPresenter(this)
    }

    override fun onResume() {
        view.initialize()
        view.setClickListeners()["save"]?.let {
            it.listen { view.validate() }
            signals.add(it)
        }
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
    }

    private fun save() {
        if (!view.isConnected()) {
            view.onRetry()
            return
        }
        val fields = hashMapOf<String, Any>(
            "emailAddress" to view.email,
            "phoneNumber" to view.phoneNumber
        )
        if (role == "Student") fields["gradeId"] = view.selectedGrade
        view.showProgress()
        scope.launch {
            val result = when (role) {
                "Teacher" -> model.updateTeacherProfile(fields)
                "Parent" -> model.updateParentProfile(fields)
                else -> model.updateProfile(fields)
            }
            view.hideProgress()
            when (result) {
                is Result.Success -> {
                    view.onSaveSuccess()
                    view.updateSignal.emit(true)
                }
                is Result.Error -> view.showAlert(message = result.error.message)
                else -> view.onRetry()
            }
        }
    }

    override fun onDestroy() {
        signals.dispose()
        scope.cancel()
    }
}
