/*
 * Presenter for the linked social accounts screen. On each resume it connects click handlers from
 * the view, loads the linked accounts and fetches the student profile in a coroutine. Two flags
 * hold whether Facebook and Google are linked. Loading the list sets them, and a successful unlink
 * clears the matching one. The link, load and unlink calls each check connectivity first and turn
 * loading on. On success they reload the list; on error they clear loading and show a dialog with
 * the error message.
 */
package com.ixrodor.features.dashboard.more.linkSocialAccount

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.home.HomeModel
import com.ixrodor.features.dashboard.more.linkSocialAccount.helper.LinkedSocialAccountPojo
import com.ixrodor.features.dashboard.more.linkSocialAccount.helper.UnlinkSocialAccountPojo
import com.ixrodor.features.login.helper.SocialLoginPojo
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The init block registers this instance with the view, so the view can call back into it as soon
 * as it is constructed.
 */
class LinkSocialAccountPresenter(private val view: LinkSocialAccountContract.View) :
    LinkSocialAccountContract.Presenter {

    private val compositeSignal = CompositeSignal()
    private val homeModel = HomeModel()
    /**
     * The scope runs on the main dispatcher, so model results are written to the view on the main
     * thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private val model = LinkSocialAccountModel()
    /**
     * Stays null until the profile coroutine in onResume completes; while it is null,
     * `isPasswordEmpty == true` is false, so the click handlers take the else branch.
     */
    private var studentProfile: StudentProfilePojo? = null
    /**
     * Only a successful load sets this list, and the unlink handlers read it, so those handlers
     * need at least one successful load to have happened first.
     */
    private lateinit var linkedAccounts: List<LinkedSocialAccountPojo>

    /**
     * Set to true only in loadLinkedAccounts and reset to false only after a successful unlink of
     * that provider.
     */
    private var facebookLinked = false
    private var googleLinked = false

    init {
        view.setPresenter(this)
    }

    override fun onResume() {
        view.initialize()

        // The map is keyed by the KEY_ constants; a key that is absent is skipped through the safe
        // call.
        val clickData = view.getClickData()

        clickData[KEY_BACK]?.connect {
            view.hideLoader()
        }

        clickData[KEY_LINK_FACEBOOK]?.connect {
            if (facebookLinked) {
                // When the profile reports an empty password, the handler connects the link signal
                // instead of unlinking the account.
                if (studentProfile?.isPasswordEmpty == true) {
                    view.getLinkSignal()?.connect {
                        if (it) {
                            view.clearAccounts()
                        }
                    }
                } else {
                    view.getRefreshSignal().connect {
                        if (it) {
                            // If no Facebook entry is in the list, firstOrNull gives null and the
                            // unlink request is sent with a null authKey.
                            val facebookAccount =
                                linkedAccounts.firstOrNull { acc -> acc.provider == PROVIDER_FACEBOOK }
                            unlinkAccount(
                                PROVIDER_FACEBOOK,
                                facebookAccount?.authKey,
                                "Facebook"
                            )
                        }
                    }
                }
            } else {
                view.onLinkSuccess()
            }
        }

        clickData[KEY_LINK_GOOGLE]?.connect {
            if (googleLinked) {
                if (studentProfile?.isPasswordEmpty == true) {

                    view.getLinkSignal()?.connect {
                        if (it) {
                            view.clearAccounts()
                        }
                    }

                } else {
                    view.getUnlinkSignal().connect {
                        if (it) {
                            val googleAccount =
                                linkedAccounts.firstOrNull { acc -> acc.provider == PROVIDER_GOOGLE }
                            unlinkAccount(
                                PROVIDER_GOOGLE,
                                googleAccount?.authKey,
                                "Google"
                            )
                        }
                    }
                }
            } else {
                view.showEmptyState()
            }
        }

        // The list load and the profile fetch both run on the same scope, with no set order of
        // completion between them.
        loadLinkedAccounts()

        scope.launch {
            studentProfile = homeModel.getStudentProfile()
        }
    }

    override fun onSocialAccountSelected(pojo: SocialLoginPojo) {
        if (view.isConnected()) {
            view.setLoading(true)

            scope.launch {
                when (val result = model.linkSocialAccount(pojo)) {
                    is Result.Success -> {
                        // The reload turns loading on again and turns it off when it finishes, so
                        // the success branch does not clear loading itself.
                        loadLinkedAccounts()
                    }
                    is Result.Error -> {
                        view.setLoading(false)
                        view.showErrorDialog(result.error.message)
                    }
                }
            }
        } else {
            view.onRetry()
        }
    }

    fun loadLinkedAccounts() {
        // Loading is turned on before the connectivity check, so the offline branch has to turn it
        // off again.
        view.setLoading(true)

        if (view.isConnected()) {
            scope.launch {
                when (val result = model.getLinkedSocialAccounts()) {
                    is Result.Success -> {
                        linkedAccounts = result.data
                        view.showErrorState()
                        view.showLoader()
                        (linkedAccounts).forEach {
                            when (it.provider) {
                                PROVIDER_FACEBOOK -> {
                                    view.showLinkedAccounts(it)
                                    facebookLinked = true
                                }
                                PROVIDER_GOOGLE -> {
                                    view.showUnlinkedAccount(it)
                                    googleLinked = true
                                }
                            }
                        }
                        view.setLoading(false)
                    }
                    is Result.Error -> {
                        view.setLoading(false)
                        view.showErrorDialog(result.error.message)
                    }
                }
            }
        } else {
            view.setLoading(false)
            view.onRetry()
        }
    }

    private fun unlinkAccount(provider: Int, authKey: String?, provName: String) {
        view.setLoading(true)

        val linkAccountPojo = UnlinkSocialAccountPojo(
            provider,
            authKey,
            provName
        )

        if (view.isConnected()) {
            scope.launch {

                when (val result = model.unLinkSocialAccount(linkAccountPojo)) {
                    is Result.Success -> {
                        // Any provider other than PROVIDER_FACEBOOK clears googleLinked; for
                        // example, provider 2 sets googleLinked to false before the reload.
                        if (provider == PROVIDER_FACEBOOK) {
                            facebookLinked = false
                        } else {
                            googleLinked = false
                        }
                        loadLinkedAccounts()
                    }
                    is Result.Error -> {
                        view.setLoading(false)
                        view.showErrorDialog(result.error.message)
                    }
                }
            }
        } else {
            view.setLoading(false)
            view.onRetry()
        }
    }

    companion object {
        /**
         * These keys must match the keys in the map that the view returns from getClickData.
         */
        private const val KEY_LINK_FACEBOOK = "linkFacebook"
        private const val KEY_LINK_GOOGLE = "linkGoogle"
        private const val KEY_BACK = "back"

        // Provider ids used by the linked-account API
        private const val PROVIDER_FACEBOOK = 1
        private const val PROVIDER_GOOGLE = 2
    }
}
