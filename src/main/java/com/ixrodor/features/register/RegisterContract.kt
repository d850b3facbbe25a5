package com.ixrodor.features.register

import com.ixrodor.base.listener.Captcha
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.Form
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.login.helper.LoginPojo
import com.ixrodor.utils.signal.Signal

interface RegisterContract {

    /**
     * The register screen's view side. It combines shared dialog, form-validation, network, click
     * and captcha behaviour with the register-specific calls below.
     */
    interface View : Dialog.Status.Error, InitialString, NetworkConnection,
        Dialog.NetworkError, Form.Validation, Listener.Click, Captcha {

        fun setFormData(formData: HashMap<*, *>)
        fun setButtonEnabled(enabled: Boolean)
        fun showEmailError(message: String)
        fun getEmailAddress(): String
        fun getPassword(): String
        fun getPhoneNumber(): String
        fun getStudentName(): String
        /**
         * The reference and coupon getters are nullable, so callers must handle an absent value.
         */
        fun getReferenceCode(): String?
        fun getCouponCode(): String?
        fun setSpinnerEnabled(enabled: Boolean)
        fun clearForm()
        fun clearErrors()
        fun clearFields()
        fun showProgress()
        fun hideProgress()
        fun hideKeyboard()
        fun initViews()
        fun setListeners()
        fun dismissDialog()
        /**
         * isSuccess defaults to false, so callers that omit it get the non-success form of the
         * dialog.
         */
        fun showCaptchaDialog(captchaCallback: (String) -> Unit, isSuccess: Boolean = false)
        fun showSuccessDialog()
        fun navigateToLogin(loginPojo: LoginPojo)
        fun goToHome()
        fun showMessage(message: String)
        fun setParams(params: Map<*,*>)
        fun setCaptchaCallback(captchaCallback: (String) -> Unit)
        fun setCountryCode(dialCode: String)
        fun finishActivity()
        fun createCountrySignal(countryList: List<CountryListResponse.Country>): Signal<*>
        fun createSourceSignal(sourceList: List<SourcesResponse.Source>): Signal<*>
        fun createStringSignal(stringResId: Int): Signal<*>
        fun getCountrySignal(): Signal<*>
        fun observeCountries(signal: Signal<*>)
        fun observeStatus(signal: Signal<*>)
        fun setPhoneVisible(visible: Boolean)
        fun setPresenter(presenter: RegisterPresenter)
        fun setProgressVisible(visible: Boolean)
        fun showCountryPicker()

        fun showError(message: String)
        fun showSpinnerItems(stringRes: Int, items: List<SourcesResponse.Source>)
        fun showToast(message: String)

    }

    /**
     * The presenter has no members of its own. It reacts to lifecycle events, successful form
     * validation and verified captcha results.
     */
    interface Presenter : LifeCycle, Form.ValidationSuccess, Captcha.Verified

    /**
     * A marker type with no members. RegisterModel implements it.
     */
    interface Model

}
