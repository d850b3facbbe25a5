/*
 * Builds an account menu screen and handles the actions chosen from it. Each row gets a localized
 * title and an icon, and rows are hidden according to the user's role. Row clicks are exposed as
 * named click signals through getClickData. The show* methods of the contract navigate to the
 * matching destinations, and they pass on email and password state where a destination needs it.
 * onCreate has to read role, userEmail and passwordSet from the arguments before onCreateView uses
 * them, and the AccountPresenter exists only between onCreateView and onDestroyView.
 */
package com.ixrodor.features.dashboard.more.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.components.baseLayout.BaseFragment
import com.ixrodor.databinding.FragmentMoreAccountBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.NavigationUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isEmpty
import com.ixrodor.utils.isNepalBuild
import com.ixrodor.utils.logout
import com.ixrodor.utils.signal.Signal
import com.ixrodor.utils.tintImageWithColor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AccountFragment : BaseFragment(), AccountContract.View {

    /**
     * Holds the view binding only while the view exists. The nullable getter below makes every
     * binding?.… call a no-op once onDestroyView has set this back to null.
     */
    private var _binding: FragmentMoreAccountBinding? = null
    private val binding get() = _binding
    private lateinit var presenter: AccountPresenter
    /**
     * role and userEmail are lateinit and are only assigned when arguments is non-null, so with no
     * arguments getUserType or showDeleteAccount would throw UninitializedPropertyAccessException.
     */
    private lateinit var role: String
    private lateinit var userEmail: String
    /**
     * Stays false when the argument is missing. It decides the password row's title and is
     * forwarded to the change-password and delete-account screens.
     */
    private var passwordSet: Boolean = false

    /**
     * Reports network availability for the current context through NetworkUtil.
     */
    override fun isConnected() = NetworkUtil.isNetworkAvailable(context)

    override fun initialize() {
        binding?.tvTitleBar?.text =
            getStringForLocale(context, R.string.account)
    }

    /**
     * Reveals the two-factor row. It sets the row's title every time, but replaces the icon with
     * ic_key only when isEmpty(context) returns true.
     */
    override fun showBetaBanner() {
        with(binding?.lAccountTwoFactor) {
            this?.title?.text =
                getStringForLocale(context, R.string.twoFactorAuthentication)

            if (isEmpty(context)) {
                this?.icon?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_key
                    )
                )
            }
            // The row is made visible whichever icon branch was taken.
            ViewUtil.toggleView(this?.root, true)
        }
    }

    override fun showUpgradeDialog() {
    }

    /**
     * Shows a non-cancelable progress dialog first, so the user cannot interact while logging out.
     */
    override fun onLogoutComplete() {
        UserInterfaceUtil.runProgressDialogDefaults(
            activity,
            getStringForLocale(activity, R.string.loggingOut),
            getStringForLocale(activity, R.string.pleaseWait),
            cancelable = false
        )

        // logout runs on GlobalScope, so it is not cancelled when this fragment's lifecycle ends.
        GlobalScope.launch {
            logout(activity, true)
        }
    }

    /**
     * Anchors the network error snackbar to the activity's clMain CoordinatorLayout. If that view
     * is absent, null is passed to the helper.
     */
    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun showError(errorTitle: String?, errorAction: String?) {
        UserInterfaceUtil.showErrorDialog(context, errorTitle, errorAction)
    }

    /**
     * Reuses showError with a fixed cantLogout title and only the action text supplied by the
     * caller.
     */
    override fun showDatabaseError(errorAction: String) {
        showError(
            getStringForLocale(context, R.string.cantLogout),
            errorAction
        )
    }

    override fun showEditProfile() {
        findNavController().navigate(R.id.action_moreFragment_to_editProfileFragment, null)
    }

    override fun showChangePassword() {
        // The change-password screen receives passwordSet under the "PASSWORD_SET" key.
        val mBundle = Bundle()
        mBundle.putBoolean("PASSWORD_SET", passwordSet)
        findNavController().navigate(
            R.id.action_more_accountFragment_to_changePasswordFragment,
            mBundle
        )
    }

    override fun showTwoFactor() {
        findNavController().navigate(R.id.action_account_to_twoFactor, null)
    }

    override fun showNotificationSettings() {
        findNavController().navigate(R.id.action_account_to_pushNotificationAccess, null)
    }

    override fun showDeleteAccount() {
        // The delete-account screen receives both the email read in onCreate and passwordSet,
        // under "USER_EMAIL" and "PASSWORD_SET".
        val mBundle = Bundle()
        mBundle.putString("USER_EMAIL", userEmail)
        mBundle.putBoolean("PASSWORD_SET", passwordSet)
        findNavController().navigate(
            R.id.action_more_accountFragment_to_deleteAccountFragment,
            mBundle
        )
    }

    override fun showLinkedChildren() {
        findNavController().navigate(R.id.action_moreFragment_to_linkChildAccountFragment, null)
    }

    override fun showLinkedGuardian() {
        findNavController().navigate(R.id.action_moreFragment_to_linkGuardianFragment, null)
    }

    override fun showLinkedSocial() {
        findNavController().navigate(R.id.action_more_to_linked_social_accounts, null)
    }

    override fun showPopUp() {
        // Opens the "popupGuide" deep link with no arguments, passing true as the helper's third
        // argument.
        NavigationUtil.navigateToDeepLink(
            this,
            NavigationUtil.buildDeepLink("popupGuide", null),
            true
        )
    }

    /**
     * Builds an anonymous HashMap subclass whose init block fills eleven entries, each mapping a
     * key to a click signal on a row's clItem or on the back button. If called while binding is
     * null, every signal is created with a null view.
     */
    override fun getClickData() = object : HashMap<String, Signal<*>>() {
        init {
            put(
                "back", ViewUtil.createClickSignal(binding?.ivBackButton)
            )
            put(
                "editProfile", ViewUtil.createClickSignal(binding?.lAccountEditProfile?.clItem)
            )
            put(
                "changePassword", ViewUtil.createClickSignal(binding?.lAccountChangePassword?.clItem)
            )
            put(
                "linkedChildren", ViewUtil.createClickSignal(binding?.lMoreLinkChild?.clItem)
            )
            put(
                "linkedGuardian", ViewUtil.createClickSignal(binding?.lMoreLinkedGuardian?.clItem)
            )
            put(
                "linkedSocial", ViewUtil.createClickSignal(binding?.lMoreLinkedSocial?.clItem)
            )
            put(
                "popUp", ViewUtil.createClickSignal(binding?.lMorePopupGuide?.clItem)
            )
            put(
                "twoFactor", ViewUtil.createClickSignal(binding?.lAccountTwoFactor?.clItem)
            )
            put(
                "notification", ViewUtil.createClickSignal(binding?.lAccountNotification?.clItem)
            )
            put(
                "deleteAccount", ViewUtil.createClickSignal(binding?.lAccountDeleteAccount?.clItem)
            )
            put(
                "logout", ViewUtil.createClickSignal(binding?.lAccountLogout?.clItem)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the global chat item while this screen is open. onDestroyView posts true to
        // restore it.
        ChatConstants.isGlobalChatItemVisible.postValue(false)
        // Defaults apply per key: a missing "ROLE" gives "", which matches no branch of the role
        // switch in onCreateView, so no row is hidden.
        arguments?.let {
            role = it.getString("ROLE", "")
            userEmail = it.getString("USER_EMAIL", "")
            passwordSet = it.getBoolean("PASSWORD_SET", false)
        }
    }

    override fun getUserType(): String {
        return role
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMoreAccountBinding.inflate(inflater, container, false)
        // A new presenter is created for each view, and its onResume is called here, during view
        // creation, not from the fragment's own onResume.
        presenter = AccountPresenter(this)
        presenter.onResume()

        binding?.lAccountEditProfile?.title?.text =
            getStringForLocale(context, R.string.editProfile)
        binding?.lAccountEditProfile?.icon?.setImageResource(R.drawable.ic_avatar_edit)
        binding?.lAccountEditProfile?.icon?.let {
            it.tintImageWithColor(R.color.blackAlt)
        }
        binding?.lAccountChangePassword?.title?.text =
            getStringForLocale(context, R.string.changePassword)
        binding?.lAccountChangePassword?.icon?.setImageResource(R.drawable.ic_lock)
        // When passwordSet is true, the changePassword title set just above is overwritten with
        // setPassword.
        if (passwordSet) {
            binding?.lAccountChangePassword?.title?.text =
                getStringForLocale(context, R.string.setPassword)
        }
        binding?.lMoreLinkChild?.title?.text =
            getStringForLocale(context, R.string.linkChildAccount)
        binding?.lMoreLinkChild?.icon?.setImageResource(R.drawable.ic_link)
        binding?.lMoreLinkedGuardian?.title?.text =
            getStringForLocale(context, R.string.linkedGuardianAccounts)
        binding?.lMoreLinkedGuardian?.icon?.setImageResource(R.drawable.ic_link)
        binding?.lMoreLinkedSocial?.title?.text =
            getStringForLocale(context, R.string.linkedSocialAccounts)
        binding?.lMoreLinkedSocial?.icon?.setImageResource(R.drawable.ic_link)
        binding?.lMorePopupGuide?.title?.text =
            getStringForLocale(context, R.string.popupGuidePreferences)
        binding?.lMorePopupGuide?.icon?.setImageResource(R.drawable.ic_settings)
        // The notifications row is visible only when isEmailConfirmed is exactly true. A null
        // value hides it, just like false.
        ViewUtil.toggleView(
            binding?.lAccountNotification?.root,
            UserUtil.isEmailConfirmed == true
        )
        binding?.lAccountNotification?.title?.text =
            getStringForLocale(context, R.string.notifications)
        binding?.lAccountNotification?.icon?.setImageResource(R.drawable.ic_account_notification)
        binding?.lAccountDeleteAccount?.title?.text =
            getStringForLocale(context, R.string.deleteAccount)
        binding?.lAccountDeleteAccount?.icon?.setImageResource(R.drawable.ic_delete_unpadded)
        binding?.lAccountDeleteAccount?.icon?.let {
            it.tintImageWithColor(R.color.blackAlt)
        }
        binding?.lAccountLogout?.title?.text =
            getStringForLocale(context, R.string.logout)
        binding?.lAccountLogout?.icon?.setImageResource(R.drawable.ic_logout)
        // Hide the account items that do not apply to the user's role
        when (getUserType()) {
            "Parent" -> {
                // Example: role "Parent" hides the guardian row and shows the social row only when
                // isNepalBuild() is true, leaving link-child visible.
                ViewUtil.toggleView(binding?.lMoreLinkedGuardian?.root, false)
                ViewUtil.toggleView(binding?.lMoreLinkedSocial?.root, isNepalBuild())
            }
            "Student" -> {
                ViewUtil.toggleView(binding?.lMoreLinkChild?.root, false)
                ViewUtil.toggleView(binding?.lMoreLinkedSocial?.root, isNepalBuild())
                // For "Student", the guardian row is hidden only when isB2C is exactly true; null
                // or false leaves it visible. For example, a B2C student on a non-Nepal build sees
                // neither the link-child, guardian nor social rows.
                if (UserUtil.isB2C == true)
                    ViewUtil.toggleView(binding?.lMoreLinkedGuardian?.root, false)
            }
            "Teacher" -> {
                // Teachers lose both linking rows, and only the build check decides the social
                // row.
                ViewUtil.toggleView(binding?.lMoreLinkedGuardian?.root, false)
                ViewUtil.toggleView(binding?.lMoreLinkChild?.root, false)
                ViewUtil.toggleView(binding?.lMoreLinkedSocial?.root, isNepalBuild())
            }
        }

        // The non-null assertion holds because _binding was assigned at the start of this method.
        return binding!!.root
    }

    /**
     * Restores the chat item and drops the binding before calling super. The presenter is torn
     * down last, so it is destroyed only after the view references are cleared.
     */
    override fun onDestroyView() {
        ChatConstants.isGlobalChatItemVisible.postValue(true)
        _binding = null
        super.onDestroyView()
        presenter.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        // Also sets the binding to null when the fragment detaches from its activity.
        _binding = null
    }

    override fun showCredit() {
        findNavController().navigate(R.id.action_subscriptionFragment_to_creditAndPurchaseFragment, null)
    }

    /**
     * Back returns to the previous destination by popping the navigation back stack.
     */
    override fun onBack() {
        findNavController().popBackStack()
    }
}
