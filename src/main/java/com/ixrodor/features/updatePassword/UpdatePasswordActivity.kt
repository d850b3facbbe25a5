/*
 * Shows a two-field form for choosing a new password and acts as the View half of
 * UpdatePasswordContract, with UpdatePasswordPresenter driving it. onCreate inflates the binding,
 * builds the presenter, calls its onResume, then sets which widgets start visible.
 * setUiValidations builds the Validator and returns a Signal that emits the trimmed field values
 * only when all rules pass, and validate() depends on it having run first. The other view
 * callbacks store strings in PreferenceUtil, show dialogs or snackbars, or launch another
 * activity. binding is cleared in onDestroy, and views are mostly reached through safe calls on
 * it.
 */
package com.ixrodor.features.updatePassword

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.lanlelio.validator.ValidationConfig
import com.lanlelio.validator.Validator
import com.lanlelio.validator.contract.Listener
import com.lanlelio.validator.rules.NotEmpty
import com.lanlelio.validator.rules.PasswordCheck
import com.lanlelio.validator.rules.PasswordConfirm
import com.ixrodor.api.saveLoginTokens
import com.ixrodor.api.updateAccessTokenExpiry
import com.ixrodor.components.getCurrentLanguage
import com.ixrodor.components.baseLayout.BaseActivity
import com.ixrodor.databinding.ActivityUpdatePasswordBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.login.LoginActivity
import com.ixrodor.features.login.helper.ClassDetailPojo
import com.ixrodor.features.login.helper.LoginPojo
import com.ixrodor.features.parentDashboard.ParentDashboardActivity
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.verification.VerificationActivity
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.nepal.R
import com.ixrodor.utils.ActivityUtil
import com.ixrodor.utils.HomepagePopupUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class UpdatePasswordActivity : BaseActivity(), UpdatePasswordContract.View {

    /**
     * Nullable so it can be released in onDestroy; it is null before onCreate inflates the layout
     * and after onDestroy.
     */
    private var binding: ActivityUpdatePasswordBinding? = null
    /**
     * Assigned only inside setUiValidations; calling validate() before that throws
     * UninitializedPropertyAccessException, as Kotlin does for any unset lateinit property.
     */
    private lateinit var validator: Validator
    /**
     * Set in onCreate, and replaced whenever setPresenter is called.
     */
    private lateinit var presenter: UpdatePasswordContract.Presenter
    /**
     * Holds the dialog created by onToggle(true) so that onToggle(false) can dismiss it.
     */
    private var loadingDialog: AppCompatDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityUpdatePasswordBinding.inflate(layoutInflater, null, false).also { binding ->
                setContentView(binding.root)
            }
        // The presenter gets this activity as its view, and its onResume is invoked right here in
        // onCreate, once per activity creation.
        presenter = UpdatePasswordPresenter(this)
        presenter.onResume()
        // true is passed for the form widgets and false for the two progress bars; btnReset is
        // passed twice with the same value.
        ViewUtil.toggleView(binding?.btnReset, true)
        ViewUtil.toggleView(binding?.progressBarCreatePassword, false)
        ViewUtil.toggleView(binding?.textView, true)
        ViewUtil.toggleView(binding?.textView2, true)
        ViewUtil.toggleView(binding?.tvLoginWithDiffAccount, true)
        ViewUtil.toggleView(binding?.btnReset, true)
        ViewUtil.toggleView(binding?.recoverImage, true)
        ViewUtil.toggleView(binding?.tilPassword, true)
        ViewUtil.toggleView(binding?.tilConfirmPassword, true)
        ViewUtil.toggleView(binding?.primaryProgressBar, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Labels and hints come from getStringForLocale, so they follow the locale it resolves;
     * update_password serves as both the title and the button text.
     */
    override fun initialize() {
        binding?.textView?.text = getStringForLocale(this, R.string.update_password, null)
        binding?.textView2?.text = getStringForLocale(this, R.string.please_update_your_password_to_8_alphanumeric, null)
        binding?.btnReset?.text = getStringForLocale(this, R.string.update_password, null)
        binding?.etPassword?.hint = getStringForLocale(this, R.string.enter_password, null)
        binding?.etConfirmPassword?.hint = getStringForLocale(this, R.string.confirmPassword, null)
        binding?.tvLoginWithDiffAccount?.text = getStringForLocale(this, R.string.login_using_different_account, null)
    }

    override fun onToggle(toShow: Boolean) {

        if (toShow) {
            // progressDialogDefaults may return null, in which case loadingDialog becomes null as
            // well.
            val pair = UserInterfaceUtil.progressDialogDefaults(
                this,
                getStringForLocale(this, R.string.loggingIn, null),
                getStringForLocale(this, R.string.pleaseWait, null),
                false
            )
            // The cast is nullable but checked, so a non-null first element that is not an
            // AppCompatDialog throws ClassCastException.
            loadingDialog = pair?.first as AppCompatDialog?
        } else {
            // All dialogs known to UserInterfaceUtil are dismissed first, then the one kept in
            // loadingDialog.
            UserInterfaceUtil.dismissAllDialogs()
            loadingDialog?.dismiss()
        }
    }

    override fun saveEmail(email: String?) {
        // A null email is passed straight through to the "EMAIL" key.
        PreferenceUtil.putString(this, "EMAIL", email)
    }


    override fun validate() {
        validator.validate(this.getCurrentLanguage())
    }

    override fun getEmail(): String? {
        // Reads the serializable "map" from the nested "bundle" extra; any missing level makes
        // this null.
        val showReset = intent.extras?.getBundle("bundle")?.getSerializableCompat("map", HashMap::class.java)

        // If "CLASS" is present but maps to null, toString() gives the literal text "null" rather
        // than a null return.
        if (showReset != null && showReset.containsKey("CLASS")) {
            return showReset["CLASS"].toString()
        }
        return null;

    }
    override fun onRetry() {
        // After onDestroy, binding is null, so the snackbar receives a null view.
        val view = binding?.root?.findViewById<CoordinatorLayout>(R.id.clMain)
        UserInterfaceUtil.showNetworkErrorSnackbar(this, view)


    }

    override fun getEnteredPassword(): String {
        // Returns the localized somethingWentWrong text; the typed password reaches the presenter
        // through the validation signal instead.
        return getStringForLocale(this, R.string.somethingWentWrong, null)
    }

    override fun onPasswordUpdated(value: HashMap<String, Any?>?) {
        // The map from the presenter is forwarded unchanged as the extras of VerificationActivity.
        ActivityUtil.launchActivity(VerificationActivity::class.java, this, value, true, false)

    }

    override fun showErrorMessage(features: String){
        PreferenceUtil.putString(this, "FEATURES", features)
    }

    override fun navigateBack() {
        // Opens LoginActivity without extras.
        ActivityUtil.launchActivity(LoginActivity::class.java,this,null,false,true)
    }

    override fun showMessage(role: String) {
       PreferenceUtil.putString(this, "ROLE", role)
    }

    override fun showError(value: String?, title: String?) {
        UserInterfaceUtil.showErrorDialog(this, value, title, okayText = null, cancelText = null, abruptlyDismissPrevious = false)
    }

    override fun onValidationErrors(map: Map<String, Any>) {
        // The cast is unchecked because of generic erasure; a non-Boolean value only fails later,
        // when it is read as a Boolean.
        HomepagePopupUtil.savePreferences(this, map as Map<String, Boolean>)
    }
    override fun onUpdateSuccess(data: LoginPojo) {
        // Relaunches this same activity class without extras; data is not read.
        ActivityUtil.launchActivity(UpdatePasswordActivity::class.java,this,null,false,true)
    }
    override fun onLoginSuccess(data: LoginPojo) {
        // The tokens are saved before the expiry is updated.
        saveLoginTokens(this, data)
        updateAccessTokenExpiry(this)
    }

    override fun navigateToStudentDashboard(
        classPojos: ClassDetailPojo?,
        roleName: String?
    ) {
        ActivityUtil.launchActivity(
            DashboardActivity::class.java,
            this,
            object : HashMap<String, Any?>() {
                init {
                    put("CLASS", classPojos)
                    put("CONTENT", roleName)
                }
            },
            false, true
        )
    }

    override fun showProgress() {

        // Opens ParentDashboardActivity without extras.
        ActivityUtil.launchActivity(ParentDashboardActivity::class.java, this, null,false, true)

    }
    override fun clearFields() {
       // Opens TeacherDashboardActivity without extras.
       ActivityUtil.launchActivity(TeacherDashboardActivity::class.java, this, null,false, true)
    }


    override fun showToast(message: String?) {
        UserInterfaceUtil.showSnackbar(
            this,
            binding?.clMain,
            message ?: getStringForLocale(this, R.string.loginErrorMessage, null),
            null,
            0
        )
    }

    /** The presenter reads the validated form from getValidationSignal(); the fields' checks are set up here. */
    override fun getValidationSignal() = setUiValidations()

    /**
     * Each call creates a new Signal and a new Validator, replacing the previous validator, so
     * only the latest returned signal receives results. It must run while binding is set, because
     * etPassword is dereferenced with !!.
     */
    override fun setUiValidations(): Signal<Map<String, Any>> {
        return Signal<Map<String, Any>>().also { signal ->
            validator = Validator(this, object : ArrayList<ValidationConfig>() {
                init {
                    // The new password must be non-empty and satisfy PasswordCheck, with an
                    // English and an Indonesian message.
                    add(
                        ValidationConfig(
                            binding?.tilPassword,
                            "newPassword",
                            NotEmpty(),
                            PasswordCheck(
                                true,
                                Validator.localize(
                                    "The password doesn't match the criteria mentioned above.",
                                    "Kata sandi tidak sesuai dengan kriteria yang disebutkan di atas."
                                )
                            )
                        )
                    )
                    // The confirmation gets the same two rules, plus PasswordConfirm comparing it
                    // against etPassword.
                    add(
                        ValidationConfig(
                            binding?.tilConfirmPassword,
                            "confirmPassword",
                            NotEmpty(),
                            PasswordCheck(
                                true,
                                Validator.localize(
                                    "The password doesn't match the criteria mentioned above.",
                                    "Kata sandi tidak sesuai dengan kriteria yang disebutkan di atas."
                                )
                            ),
                            PasswordConfirm(binding?.etPassword!!)
                        )
                    )
                }
            }, object : Listener.OnValidationListener {
                override fun onValidationSucceeded() {
                    // Keys match the field names given to the ValidationConfig entries; for
                    // example, "  abc12345 " is stored as "abc12345".
                    val params = object : HashMap<String, Any>() {
                        init {
                            put("newPassword", ViewUtil.getTrimmedText(binding?.tilPassword))
                            put("confirmPassword", ViewUtil.getTrimmedText(binding?.tilConfirmPassword))
                        }
                    }
                    signal.emit(params)
                }

                // Nothing is emitted on failure, so the presenter receives no value for that
                // attempt.
                override fun onValidationFailed() {
                }
            })
        }
    }

    override fun setClickListeners(): HashMap<String, Signal<*>?> {
        // The presenter looks up the two click signals by these keys; either value may be null if
        // binding is null.
        return object : HashMap<String, Signal<*>?>() {
            init {
                put("updatePassword", ViewUtil.createClickSignal(binding?.btnReset))
                put("loginUsingDiffAccount", ViewUtil.createClickSignal(binding?.tvLoginWithDiffAccount))
            }
        }
    }

    override fun setPresenter(presenter: UpdatePasswordContract.Presenter) {
        // Replaces the presenter built in onCreate without calling onResume on the new one.
        this.presenter = presenter
    }

    /**
     * Delegates to NetworkUtil, using this activity as the context.
     */
    override fun isConnected(): Boolean =
        NetworkUtil.isNetworkAvailable(this)

}
