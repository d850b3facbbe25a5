/*
 * Form screen for the signed-in user's profile, driven by an EditProfilePresenter that is created
 * in onCreateView with the stored role. The presenter registers itself through setPresenter, fills
 * the fields through the show…Profile methods and reads the edited values back through the
 * getters. It also installs the validation callback that validate reports to. The binding is
 * cleared in onDestroyView, and every access goes through safe calls, so late calls from the
 * presenter then do nothing. A student's grade can arrive from two sources, the profile and the
 * grade list, in either order. Both paths call showGrade, so whichever comes second fills the
 * grade field.
 */
package com.ixrodor.features.dashboard.more.editProfile

import com.ixrodor.extensions.getStringForLocale
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ixrodor.databinding.FragmentEditProfileBinding
import com.ixrodor.features.dashboard.socialGrade.helper.GradeItemPojo
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.features.profile.helper.parent.ParentProfilePojo
import com.ixrodor.features.profile.helper.teacher.TeacherProfilePojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.signal.Signal

/**
 * Edit the signed-in user's profile (destination editProfileFragment, from More and Account).
 */
class EditProfileFragment : Fragment(), EditProfileContract.View {

    /**
     * Null outside the view's lifetime. Every getter then falls back to an empty string.
     */
    private var binding: FragmentEditProfileBinding? = null
    private var presenter: EditProfilePresenter? = null
    /**
     * Set by the presenter before any save tap, so validate's result goes to save or to
     * showValidationErrors.
     */
    private var onValidated: ((Boolean) -> Unit)? = null
    /**
     * Only GradeItemPojo entries, in the same order as the dropdown rows, so a dropdown position
     * indexes this list.
     */
    private var grades: List<GradeItemPojo> = emptyList()
    /**
     * Zero means no grade is known, either because none was picked or because the profile's value
     * was not a number.
     */
    private var gradeId = 0

    override val updateSignal = Signal<Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before the presenter runs, since its onResume reads saveButton
        // through setClickListeners.
        binding = FragmentEditProfileBinding.inflate(inflater, container, false)
        // The presenter's init stores itself in the presenter field through setPresenter. onResume
        // then starts loading at once, before the view is returned.
        EditProfilePresenter(this, PreferenceUtil.getString(context, "ROLE")).onResume()
        return binding?.root
    }

    override fun onDestroyView() {
        // Disposes the click signals and cancels the presenter's coroutines, so no pending result
        // reaches the binding after it is cleared.
        presenter?.onDestroy()
        binding = null
        super.onDestroyView()
    }

    override fun setPresenter(presenter: EditProfilePresenter) {
        this.presenter = presenter
    }

    override fun setClickListeners(): Map<String, Signal<*>?> =
        hashMapOf("save" to ViewUtil.createClickSignal(binding?.saveButton))

    override fun isConnected(): Boolean = NetworkUtil.isNetworkAvailable(context)

    override fun getStringResource(id: Int): String = getStringForLocale(requireContext(), id, null)

    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    /**
     * The e-mail address must not be empty; the result goes to the presenter's callback.
     */
    override fun validate() {
        // isNullOrBlank treats a whitespace-only address as empty. With no binding the text is
        // null, so the result is false. Without a callback, nothing happens.
        onValidated?.invoke(!binding?.emailInput?.text.isNullOrBlank())
    }

    override fun setOnValidated(callback: (Boolean) -> Unit) {
        onValidated = callback
    }

    override fun setLoading(isLoading: Boolean) {
        // Progress is shown only by disabling the save button, so a second tap cannot start
        // another save while a request runs.
        binding?.saveButton?.isEnabled = !isLoading
    }

    override fun showProgress() = setLoading(true)

    override fun hideProgress() = setLoading(false)

    /**
     * Sent as gradeId by the presenter for students. It is 0 when no grade has been picked or
     * resolved.
     */
    override val selectedGrade: Int
        get() = gradeId

    /**
     * The full name is read from the first-name field alone, trimmed.
     */
    override val fullName: String
        get() = binding?.firstNameInput?.text?.toString()?.trim().orEmpty()

    override val address: String
        get() = binding?.addressInput?.text?.toString()?.trim().orEmpty()

    override val email: String
        get() = binding?.emailInput?.text?.toString()?.trim().orEmpty()

    override val phoneNumber: String
        get() = binding?.phoneInput?.text?.toString()?.trim().orEmpty()

    private fun showCommon(fullName: String?, emailAddress: String?, photoUrl: String?) {
        binding?.firstNameInput?.setText(fullName)
        binding?.emailInput?.setText(emailAddress)
        // An empty or null URL leaves the current image in place.
        if (!photoUrl.isNullOrEmpty()) loadUrlIntoView(context, photoUrl, binding?.profileImage, true)
    }

    override fun showStudentProfile(profile: StudentProfilePojo) {
        showCommon(profile.fullName, profile.emailAddress, profile.photoUrl)
        binding?.phoneInput?.setText(profile.phoneNumber)
        binding?.addressInput?.setText(profile.location)
        // The profile holds the grade as text. For example, "7" becomes 7, while null or "x"
        // becomes 0.
        gradeId = profile.gradeId?.toIntOrNull() ?: 0
        showGrade()
    }

    /** The current grade's name in the grade field, once both the profile and the grades are in. */
    private fun showGrade() = binding?.countryInput?.setText(grades.firstOrNull { it.id == gradeId }?.name, false)

    override fun showTeacherProfile(profile: TeacherProfilePojo) {
        showCommon(profile.fullName, profile.emailAddress, profile.photoUrl)
        binding?.phoneInput?.setText(profile.phoneNumber)
        binding?.addressInput?.setText(profile.location)
    }

    override fun showParentProfile(profile: ParentProfilePojo) {
        showCommon(profile.fullName, profile.emailAddress, profile.photoUrl)
        binding?.phoneInput?.setText(profile.phoneNumber)
    }

    override fun showSubjectsAndGrades(subjects: List<*>, grades: List<*>) {
        // filterIsInstance drops entries of any other type, so the dropdown rows built below line
        // up with this.grades.
        this.grades = grades.filterIsInstance<GradeItemPojo>()
        binding?.countryInput?.setAdapter(
            ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, this.grades.map { it.name.orEmpty() })
        )
        // A picked row maps back through this.grades. getOrNull gives 0 for a position outside the
        // list.
        binding?.countryInput?.setOnItemClickListener { _, _, position, _ ->
            gradeId = this.grades.getOrNull(position)?.id ?: 0
        }
        // If the student profile arrived first, its gradeId is resolved to a name here.
        showGrade()
    }

    override fun showEmptyState() {
        // Only reveals the info label. The fields keep whatever they hold.
        ViewUtil.toggleView(binding?.infoLabel, true)
    }

    override fun clearForm() {
        // The email field is not cleared here.
        binding?.firstNameInput?.text = null
        binding?.lastNameInput?.text = null
        binding?.phoneInput?.text = null
        binding?.addressInput?.text = null
    }

    override fun showValidationErrors() {
        // Only the email error is set, because validate checks nothing else.
        binding?.emailLayout?.error = getString(R.string.emailRequired)
    }

    override fun onSaveSuccess() {
        // The presenter calls this only after the saved profile has been fetched again. Popping
        // the back stack then closes the form.
        UserInterfaceUtil.showSuccessDialog(context, getString(R.string.profileUpdated))
        findNavController().popBackStack()
    }

    override fun showAlert(title: String?, message: String?, flag: Boolean) {
        UserInterfaceUtil.showErrorDialog(context, message, title)
    }

    override fun hideDialog() {}

    override fun dismissAlert() {}

    override fun hideSaveButton() {
        ViewUtil.toggleView(binding?.saveButton, false)
    }

    override fun showGradePicker() {
        ViewUtil.toggleView(binding?.countryLayout, true)
    }

    override fun showPhotoPicker() {
        ViewUtil.toggleView(binding?.avatarEditIcon, true)
    }

    override fun showEmailField() {
        ViewUtil.toggleView(binding?.emailLayout, true)
    }

    /**
     * The email field follows its own flag, so it can stay locked while the other fields are
     * editable, or the reverse.
     */
    override fun setFieldsEnabled(enabled: Boolean, isUpdatingEmail: Boolean) {
        binding?.firstNameInput?.isEnabled = enabled
        binding?.lastNameInput?.isEnabled = enabled
        binding?.phoneInput?.isEnabled = enabled
        binding?.addressInput?.isEnabled = enabled
        binding?.emailInput?.isEnabled = isUpdatingEmail
    }
}
