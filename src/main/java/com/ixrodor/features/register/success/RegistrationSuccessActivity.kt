/*
 * Screen shown after registration, acting as the View for RegistrationSuccessPresenter. It saves
 * session values such as token, role, email, features and device token into preferences, then
 * sends the user to the parent dashboard, the student dashboard with class detail, or login.
 * onCreate must inflate the binding and build the coroutine scope before calling
 * presenter.onResume. That way, presenter callbacks that touch views or launch work find both
 * ready. Back presses go to login, and onDestroy cancels the job behind every launched coroutine.
 */
package com.ixrodor.features.register.success

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.ixrodor.MstApplication
import com.ixrodor.components.baseLayout.BaseActivity
import com.ixrodor.databinding.ActivityRegisrationSuccessBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.login.LoginActivity
import com.ixrodor.features.login.helper.ClassDetailPojo
import com.ixrodor.features.parentDashboard.ParentDashboardActivity
import com.ixrodor.nepal.R
import com.ixrodor.utils.ActivityUtil
import com.ixrodor.utils.HomepagePopupUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isAlstonBuild
import com.ixrodor.utils.isGlobalBuild
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.loadResourceIntoView
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RegistrationSuccessActivity : BaseActivity(), RegistrationSuccessContract.View {

    private lateinit var presenter: RegistrationSuccessPresenter
    private lateinit var binding: ActivityRegisrationSuccessBinding
    /**
     * Parent job of scope, so cancelling it in onDestroy also ends any token fetch launched by
     * observeEmail.
     */
    private val job = Job()
    /**
     * Stays null until onCreate, and the safe call in observeEmail means a call made before then
     * launches nothing.
     */
    private var scope: CoroutineScope? = null
    /**
     * Enabled from creation, so every back press is consumed here and sent through the no-argument
     * showError to login.
     */
    private val onBackPressedCallback:OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@RegistrationSuccessActivity.showError()
        }
    }

    /**
     * Uses the lateinit binding, so it must only be called after onCreate has inflated it.
     */
    override fun setClickListeners(): HashMap<String, Signal<*>> =
        hashMapOf<String, Signal<*>>().apply {
            this["okay"] = ViewUtil.createClickSignal(binding.btnOkay)
        }

    override fun isConnected(): Boolean =
        NetworkUtil.isConnected(this)

    override fun getAccessToken() = getStringForLocale(R.string.somethingWentWrong, null)

    /**
     * Returns null when either the "bundle" extra or its "map" entry is missing, and the cast to
     * String keys is unchecked.
     */
    override fun getArguments(): HashMap<String, Any>? =
        intent.getBundleExtra("bundle")?.getSerializableCompat("map", HashMap::class.java) as HashMap<String, Any>?

    /**
     * Reads the same DEVICE_TOKEN preference that saveDeviceToken writes.
     */
    override fun getDeviceToken(): String =
        PreferenceUtil.getString(this, "DEVICE_TOKEN")

    override fun setEmail(email: String?) {
        binding.tvEmail.text = email
    }

    /**
     * Runs on the Main dispatcher; if messaging is null, the safe call makes token null. Only the
     * empty-token path turns loading off again, which brings the okay button back.
     */
    override fun observeEmail(onComplete: (String?) -> Unit) {
        scope?.launch {
            val token = MstApplication.messaging?.getToken(this@RegistrationSuccessActivity)
            if (token.isNotEmpty()) {
                onComplete(token)
            } else {
                onComplete(null)
                setLoading(false)
            }
        }
    }

    override fun saveDeviceToken(token: String) {
        PreferenceUtil.putString(this, "DEVICE_TOKEN", token)
    }

    override fun showParentHome() {
        ActivityUtil.launchActivity(ParentDashboardActivity::class.java, this, clearTask = true)
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(this, title, message)
    }

    override fun showClassDetail(classDetail: ClassDetailPojo?) {
        ActivityUtil.launchActivity(
            DashboardActivity::class.java,
            this,
            hashMapOf("CLASS" to classDetail),
            clearTask = true
        )
    }

    override fun setFeatures(features: String) {
        PreferenceUtil.putString(this, "FEATURES", features)
    }

    override fun setAccessToken(accessToken: String?) {
        PreferenceUtil.putString(this, "TOKEN", accessToken)
    }

    override fun setRole(role: String) {
        PreferenceUtil.putString(this, "ROLE", role)
    }

    override fun setUsername(email: String) {
        PreferenceUtil.putString(this, "EMAIL", email)
    }

    /**
     * The cast is unchecked, so the caller must pass String keys mapped to Boolean values.
     */
    override fun savePopupPreferences(map: Map<*, *>) {
        HomepagePopupUtil.savePreferences(this, map as Map<String, Boolean>)
    }

    /**
     * Unlike the two-argument overload, this one shows no dialog: it clears the task and opens
     * login.
     */
    override fun showError() {
        ActivityUtil.launchActivity(LoginActivity::class.java, this, clearTask = true)
    }

    override fun setLoading(status: Boolean) {
        // The progress bar is shown and the button hidden while status is true, and the reverse otherwise
        ViewUtil.toggleView(binding.progressBar, status)
        ViewUtil.toggleView(binding.btnOkay, !status)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisrationSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The presenter is created before the scope, but onResume runs only after the scope is
        // set, so observeEmail can launch.
        presenter = RegistrationSuccessPresenter(this)
        scope = CoroutineScope(Dispatchers.Main + job)
        presenter.onResume()

        if(isAlstonBuild()) {
            loadResourceIntoView(this, R.drawable.ic_alston_logo, binding.ivLogo, false)
        }

        // Runs after presenter.onResume, so in global builds the app name replaces any email that
        // setEmail wrote during onResume.
        if(isGlobalBuild()) {
            binding.tvTitle.text = getStringForLocale(R.string.register_success_title_global, null)
            binding.tvEmail.text = getStringForLocale(R.string.mst_app_name, null)
        }

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy, so coroutines stop before the activity finishes
        // tearing down.
        job.cancel()
        super.onDestroy()
    }

    /**
     * The message is passed by position and the title by name.
     */
    override fun showEmptyError() {
        UserInterfaceUtil.showErrorDialog(
            this,
            getStringForLocale(R.string.tokenNotReceived, null),
            title = getStringForLocale(R.string.error, null)
        )
    }

}
