/*
 * onCreate inflates the layout, sets the localized texts, makes both role cards checkable, creates
 * the presenter and asks it to wire clicks from getClickData. The presenter then calls back into
 * the selection, toast, restriction and navigation methods. The two cards behave as one choice:
 * selectStudent and selectParent each check one card and uncheck the other.
 */
package com.ixrodor.features.register.picker

import android.os.Bundle
import android.view.View
import com.ixrodor.components.baseLayout.BaseActivity
import com.ixrodor.databinding.ActivityRegisterPickerBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.login.LoginActivity
import com.ixrodor.features.register.RegisterActivity
import com.ixrodor.nepal.R
import com.ixrodor.utils.ActivityUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal
import java.util.HashMap

/**
 * Lets a new user pick the student or the parent role before registering; LoginActivity opens
 * it. The chosen role goes to RegisterActivity under "ROLE".
 */
class RegisterPickerActivity : BaseActivity(), RegisterPickerContract.View {
    /**
     * Set first in onCreate; reading it before then throws.
     */
    private lateinit var binding: ActivityRegisterPickerBinding
    /**
     * Filled only through setPresenter, never by the construction below.
     */
    private var presenter: RegisterPickerContract.Presenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setViewTexts()
        // Both cards are made checkable here, before selectStudent sets isChecked.
        binding.firstCard.isCheckable = true
        binding.secondCard.isCheckable = true
        // The new presenter is not kept here, so the field above is set only if its construction
        // calls setPresenter; otherwise the next line does nothing.
        RegisterPickerPresenter(this)
        presenter?.setClickListeners()
        // Student is the role chosen until the user picks another.
        selectStudent()
    }

    private fun setViewTexts() {
        binding.firstText.text = getStringForLocale(this, R.string.chooseYourRole, null)
        binding.secondText.text = getStringForLocale(this, R.string.student, null)
        binding.thirdText.text = getStringForLocale(this, R.string.registerAsStudentInfo, null)
        binding.fourthText.text = getStringForLocale(this, R.string.parentGuardian, null)
        binding.fifthText.text = getStringForLocale(this, R.string.parentAccountInfo, null)
        binding.sixthText.text = getStringForLocale(this, R.string.alreadyHaveAnAccount, null)
        binding.button.text = getStringForLocale(this, R.string.continue_, null)
    }

    override fun setPresenter(presenter: RegisterPickerContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Every call builds four new click signals, one per view, keyed by action name. sixthText, the
     * already-have-an-account text, serves as the login target.
     */
    override fun getClickData(): HashMap<String, Signal<Any>> =
        hashMapOf(
            "continue" to ViewUtil.createClickSignal(binding.button),
            "chooseStudent" to ViewUtil.createClickSignal(binding.firstCard),
            "chooseParent" to ViewUtil.createClickSignal(binding.secondCard),
            "login" to ViewUtil.createClickSignal(binding.sixthText)
        )

    override fun selectStudent() {
        binding.firstCard.isChecked = true
        binding.secondCard.isChecked = false
    }

    override fun selectParent() {
        binding.firstCard.isChecked = false
        binding.secondCard.isChecked = true
    }

    override fun showStudentUnavailable() {
        // The message is localized through getStringForLocale before the toast is shown.
        UserInterfaceUtil.showToast(this, getStringForLocale(this, R.string.studentRegistrationUnavailable, null), false)
    }

    /**
     * On the Indonesia, Alston and global builds the student card's description is not shown.
     */
    override fun showBuildRestrictions() {
        // GONE removes the text's space from the layout instead of leaving it blank.
        binding.thirdText.visibility = View.GONE
    }

    override fun navigateToRegister(map: HashMap<String, Any?>) {
        // The map becomes the launch data for RegisterActivity through ActivityUtil.
        ActivityUtil.launchActivity(RegisterActivity::class.java, this, map)
    }

    override fun navigateToLogin() {
        // Both flags are passed as true to ActivityUtil.launchActivity. finish then closes the
        // picker, so back does not return to it.
        ActivityUtil.launchActivity(LoginActivity::class.java, this, null, true, true)
        finish()
    }
}
