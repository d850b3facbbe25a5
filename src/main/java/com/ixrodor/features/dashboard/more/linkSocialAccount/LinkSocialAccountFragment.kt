/*
 * Lets the user link Google and Facebook accounts to their login. It acts as the View for a
 * presenter that it creates in onCreateView. The presenter calls back into methods here that
 * restyle the Google and Facebook rows, open confirmation dialogs returning Signal<Boolean>, start
 * a provider sign-in or navigate away. Both sign-in flows hand a SocialLoginPojo to
 * presenter.onSocialAccountSelected, while failures go to showError and cancellations to a toast.
 * All view access goes through a nullable binding that exists only between onCreateView and
 * onDestroyView, so calls outside that window leave the UI untouched.
 */
package com.ixrodor.features.dashboard.more.linkSocialAccount

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.ixrodor.databinding.FragmentLinkSocialAccountBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.more.linkSocialAccount.helper.LinkedSocialAccountPojo
import com.ixrodor.features.login.helper.SocialLoginInterfaces
import com.ixrodor.features.login.helper.SocialLoginPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.signal.Signal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.SocialLoginUtil

class LinkSocialAccountFragment : Fragment(), LinkSocialAccountContract.View {
    /**
     * Assigned in onCreateView or through setPresenter; a callback that reads it before either has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: LinkSocialAccountContract.Presenter
    /**
     * When coroutine context elements are combined, the later dispatcher replaces the earlier one,
     * so blocks launched in this scope run on Dispatchers.Main.
     */
    val scope = CoroutineScope(Dispatchers.Default + Job() + Dispatchers.Main)

    // Google social login
    private val startGoogleLoginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            // Only a successful result is parsed. The account task from the returned intent is
            // passed to SocialLoginUtil inside scope, and the context check skips that work if the
            // fragment is no longer attached when the block runs.
            RESULT_OK -> {
                val completedResult = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                scope.launch {
                    context?.let {
                        SocialLoginUtil.handleSignInResult(
                            context = it,
                            completedTask = completedResult,
                            loginListener = object : SocialLoginInterfaces.GoogleLoginInterface {
                                // A parsed Google account takes the same path to the presenter as
                                // a Facebook account does in onLinkSuccess.
                                override fun onSuccess(socialLoginPojo: SocialLoginPojo) {
                                    presenter.onSocialAccountSelected(socialLoginPojo)
                                }

                                override fun onError(errorMessage: String) {
                                    showError(errorMessage)
                                }
                            }
                        )
                    }
                }
            }

            // A cancelled Google picker shows a short toast, and any other result code falls into
            // the empty else branch and is ignored.
            RESULT_CANCELED -> UserInterfaceUtil.showToast(
                context,
                context.getStringForLocale(R.string.google_login_canceled, null),
                false
            )

            else -> {
            }
        }
    }

    /**
     * Builds the click signals keyed "back", "linkFacebook" and "linkGoogle". The binding is read
     * when this runs, so calling it before onCreateView hands null views to createClickSignal.
     */
    override fun setClickListeners(): HashMap<String, Signal<*>> {
        return object : HashMap<String, Signal<*>>() {
            init {
                put("back", ViewUtil.createClickSignal(binding?.ivBack))
                put("linkFacebook", ViewUtil.createClickSignal(binding?.btnFacebookLinkAccount))
                put("linkGoogle", ViewUtil.createClickSignal(binding?.btnGoogleLinkAccount))
            }
        }
    }

    /**
     * Backing field for the view binding; it is non-null only from onCreateView until
     * onDestroyView clears it.
     */
    private var _binding: FragmentLinkSocialAccountBinding? = null
    private val binding get() = _binding

    override fun setPresenter(presenter: LinkSocialAccountContract.Presenter) {
        this.presenter = presenter
    }

    override fun isConnected() = NetworkUtil.isConnected(context)

    /**
     * Anchors the network error snackbar to the activity's clMain coordinator layout; if there is
     * no activity, null is passed as the anchor.
     */
    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    /**
     * Returns the Google row to its unlinked look: it hides the email, restores the connect prompt
     * and the link label, and colours the button text with R.color.danger.
     */
    override fun showLoader() {
        ViewUtil.toggleView(binding?.tvGoogleAccountEmail, false)
        binding?.tvGoogleAccountInfo?.text =
            context.getStringForLocale(R.string.connectAccountToLoginWithGoogle, null)
        binding?.btnGoogleLinkAccount?.text =
            context.getStringForLocale(R.string.linkWithGoogle, null)
        binding?.btnGoogleLinkAccount?.setTextColor(
            context.resolveColor(
                R.color.danger
            )
        )
    }

    /**
     * Shows either the progress bar or the Google row, never both; for example, setLoading(true)
     * shows the bar and hides clGoogle. The Facebook row is left as it is.
     */
    override fun setLoading(isLoading: Boolean) {
        ViewUtil.toggleView(binding?.progressBar, isLoading)
        ViewUtil.toggleView(binding?.clGoogle, !isLoading)
    }

    /**
     * Starts Google sign-in by initialising the client with the context, if attached, and then
     * firing the launcher. The outcome arrives in startGoogleLoginLauncher above.
     */
    override fun showEmptyState() {
        context?.let {
            SocialLoginUtil.initGoogleClient(
                it
            )
        }
        SocialLoginUtil.launchGoogleSignIn(startGoogleLoginLauncher)
    }

    /**
     * Sets every static label. The Google button starts with the unlink label and the Facebook
     * button with the link label until the show methods below restyle them.
     */
    override fun initialize() {
        binding?.tvLinkedSocialAccount?.text =
            context.getStringForLocale(R.string.linkedSocialAccounts, null)
        binding?.tvGoogleAccountName?.text =
            context.getStringForLocale(R.string.google, null)
        binding?.tvGoogleAccountInfo?.text =
            context.getStringForLocale(R.string.connectAccountToLoginWithGoogle, null)
        binding?.btnGoogleLinkAccount?.text =
            context.getStringForLocale(R.string.unlinkAccount, null)
        binding?.tvFacebookAccountName?.text =
            context.getStringForLocale(R.string.facebook, null)
        binding?.tvFacebookAccountInfo?.text =
            context.getStringForLocale(R.string.connectAccountToLoginWithFacebook, null)
        binding?.btnFacebookLinkAccount?.text =
            context.getStringForLocale(R.string.linkWithFacebook, null)
    }

    /**
     * Shows a non-cancelable dialog with default button texts. If UserInterfaceUtil reports a
     * secondary dialog already showing, the error is dropped rather than queued.
     */
    override fun showError(title: String?, message: String?) {
        if (UserInterfaceUtil.isSecondaryDialogShowing())
            return
        UserInterfaceUtil.showErrorDialog(
            context,
            title = title,
            message = message,
            okayText = null,
            cancelText = null,
            isCancelable = false
        )
    }

    /**
     * Puts the Facebook row in its linked look: email shown (blank when the pojo or its email is
     * null), unlink label, and danger text on a dangerBG background.
     */
    override fun showLinkedAccounts(linkedSocialAccount: LinkedSocialAccountPojo?) {
        binding?.tvFacebookAccountEmail?.text = linkedSocialAccount?.userEmail
        binding?.tvFacebookAccountInfo?.text =
            context.getStringForLocale(R.string.youCanLoginWithFacebook, null)
        ViewUtil.toggleView(binding?.tvFacebookAccountEmail, true)
        binding?.btnFacebookLinkAccount?.text =
            context.getStringForLocale(R.string.unlinkAccount, null)
        binding?.btnFacebookLinkAccount?.setTextColor(
            context.resolveColor(
                R.color.danger
            )
        )
        binding?.btnFacebookLinkAccount?.setBackgroundColor(
            context.resolveColor(
                R.color.dangerBG
            )
        )
    }

    /**
     * Mirrors showLinkedAccounts for the Google row, using the Google strings.
     */
    override fun showUnlinkedAccount(unlinkedAccount: LinkedSocialAccountPojo?) {
        binding?.tvGoogleAccountEmail?.text = unlinkedAccount?.userEmail
        binding?.tvGoogleAccountInfo?.text =
            context.getStringForLocale(R.string.youCanLoginWithGoogle, null)
        ViewUtil.toggleView(binding?.tvGoogleAccountEmail, true)
        binding?.btnGoogleLinkAccount?.text =
            context.getStringForLocale(R.string.unlinkAccount, null)
        binding?.btnGoogleLinkAccount?.setTextColor(
            context.resolveColor(
                R.color.danger
            )
        )
        binding?.btnGoogleLinkAccount?.setBackgroundColor(
            context.resolveColor(
                R.color.dangerBG
            )
        )
    }

    /**
     * Puts the Facebook row back to its unlinked look by hiding the email, restoring the connect
     * prompt and link label, and using the Facebook blue for the button text.
     */
    override fun showErrorState() {
        ViewUtil.toggleView(binding?.tvFacebookAccountEmail, false)
        binding?.tvFacebookAccountInfo?.text =
            context.getStringForLocale(R.string.connectAccountToLoginWithFacebook, null)
        binding?.btnFacebookLinkAccount?.text =
            context.getStringForLocale(R.string.linkWithFacebook, null)
        binding?.btnFacebookLinkAccount?.setTextColor(
            context.resolveColor(
                R.color.com_facebook_blue
            )
        )
    }

    /**
     * A cancellable confirm dialog that offers to set a password, with an accent end colour. The
     * presenter subscribes to the Signal that showConfirmDialogDefaults returns.
     */
    override fun getLinkSignal(): Signal<Boolean> {
        return UserInterfaceUtil.showConfirmDialogDefaults(
            context = context,
            title = context.getStringForLocale(R.string.addAnotherLoginOptionTitle, null),
            description = SpannableString.valueOf(
                context.getStringForLocale(
                    R.string.addAnotherLoginOptionMessage,
                    null
                )
            ),
            isCancellable = true,
            firstButtonTitle = context.getStringForLocale(R.string.setPassword, null),
            secondButtonTitle = null,
            endColor = context.resolveColor(R.color.accent)
        )
    }

    /**
     * A non-cancellable confirm dialog with default buttons, warning that the Google link is about
     * to be deleted.
     */
    override fun getUnlinkSignal(): Signal<Boolean> {
        return UserInterfaceUtil.showConfirmDialogDefaults(
            context = context,
            title = context.getStringForLocale(R.string.unlinkGoogleAccount, null),
            description = SpannableString.valueOf(
                context.getStringForLocale(
                    R.string.youAreAboutToDeleteGoogle,
                    null
                )
            ),
            isCancellable = false,
            firstButtonTitle = null,
            secondButtonTitle = null,
            endColor = null
        )
    }

    /**
     * Same dialog shape as getUnlinkSignal, but with the Facebook unlink title and message.
     */
    override fun getRefreshSignal(): Signal<Boolean> {
        return UserInterfaceUtil.showConfirmDialogDefaults(
            context = context,
            title = context.getStringForLocale(R.string.unlinkFacebookAccount, null),
            description = SpannableString.valueOf(
                context.getStringForLocale(
                    R.string.youAreAboutToDeleteFacebook,
                    null
                )
            ),
            isCancellable = false,
            firstButtonTitle = null,
            secondButtonTitle = null,
            endColor = null
        )
    }

    /**
     * Navigates to the change-password screen with PASSWORD_SET set to true and no navigation
     * options.
     */
    override fun clearAccounts() {
        val setPasswordArgs = Bundle()
        setPasswordArgs.putBoolean("PASSWORD_SET", true)
        findNavController().navigate(
            R.id.action_linkSocialAccountFragment_to_changePasswordFragment,
            setPasswordArgs,
            null
        )
    }

    // Facebook social login
    override fun onLinkSuccess() {
        // The callback is registered before the login call below starts, so the Facebook result
        // already has a listener when it arrives.
        SocialLoginUtil.facebookLogin(object : SocialLoginInterfaces.FacebookLoginInterface {
            override fun onSuccess(socialLoginPojo: SocialLoginPojo) {
                presenter.onSocialAccountSelected(socialLoginPojo)
            }

            override fun onCancel() {
                UserInterfaceUtil.showToast(
                    context,
                    context.getStringForLocale(R.string.facebook_login_canceled, null),
                    false
                )
            }

            override fun onError(errorMessage: String) {
                showError(errorMessage)
            }
        })
        // Asks only for the email read permission. requireActivity throws if the fragment is not
        // attached to an activity.
        LoginManager.getInstance().logInWithReadPermissions(requireActivity(), listOf("email"))
    }

    /**
     * Leaves this screen by popping the navigation back stack.
     */
    override fun hideLoader() {
        findNavController().popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root view to the fragment host.
        _binding = FragmentLinkSocialAccountBinding.inflate(inflater, container, false)
        // The presenter created here replaces any that was set earlier through setPresenter.
        // onResume runs only after the binding exists, so view methods it triggers find live
        // views.
        presenter = LinkSocialAccountPresenter(this)
        presenter.onResume()
        // _binding was assigned just above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view. Later calls on the fragment then do nothing through the
        // null-safe binding accesses.
        _binding = null
    }
}
