/*
 * Drives the "more" menu screen as the view half of a MoreContract pair. onCreateView inflates and
 * binds the layout, creates a MorePresenter with this fragment, sets every row's title and icon,
 * and then calls presenter.onResume. The presenter side then calls back into the show methods: the
 * three profile methods fill the header and choose which rows are visible, and the navigation
 * methods open other screens. The profile methods store studentProfile, userEmail and
 * passwordEmpty, which later navigation calls put into bundles, so a profile must be shown before
 * those values are meaningful. Every view access goes through the nullable binding, so after
 * onDestroyView or onDetach clears it, view updates do nothing.
 */
package com.ixrodor.features.dashboard.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.ixrodor.components.baseLayout.BaseActivity
import com.ixrodor.components.baseLayout.BaseFragment
import com.ixrodor.databinding.FragmentMoreBinding
import com.ixrodor.databinding.MoreItemBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.parentDashboard.activity.recentActivities.adapter.needsRefresh
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.features.profile.helper.parent.ParentProfilePojo
import com.ixrodor.features.profile.helper.teacher.TeacherProfilePojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.DashboardFeatureHelper
import com.ixrodor.utils.NavigationUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isEmptyOrNull
import com.ixrodor.utils.isGlobalBuild
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.isNepalBuild
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal
import com.ixrodor.utils.tintImageWithColor
import timber.log.Timber

class MoreFragment : BaseFragment(), MoreContract.View {

    /**
     * Set in onCreateView and cleared in onDestroyView and onDetach. Every use outside
     * onCreateView goes through ?. so calls made while it is null do nothing, and no exception is
     * thrown.
     */
    private var binding: FragmentMoreBinding? = null
    /**
     * Created in onCreateView with this fragment as its view; setPresenter can replace it. It is
     * never set back to null, so onDestroy can reach the same instance more than once.
     */
    private var presenter: MoreContract.Presenter? = null
    /**
     * Set only by showStudentProfile. For parent or teacher users it stays null, so
     * showSubscriptions and showRedeem put null values into their bundles.
     */
    private var studentProfile: StudentProfilePojo? = null
    /**
     * Starts as "" and is overwritten by whichever profile method ran last; a null email address
     * is stored as "". showAccountDetails reads it.
     */
    private var userEmail: String? = ""
    /**
     * Copied from the profile's isPasswordEmpty, with null becoming false. showAccountDetails
     * sends it under the key "PASSWORD_SET".
     */
    private var passwordEmpty: Boolean = false
    /**
     * Assigned only in the B2C student branch, from UserUtil.isGradeValid. When it is false, that
     * branch greys out six menu rows.
     */
    private var isB2c: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_more, container, false)
        binding = FragmentMoreBinding.bind(view)
        // The presenter has to exist before onResume is called two lines below, and
        // showHeaderDetails has to run first so that the role-specific callbacks can then override
        // the visibility defaults it sets.
        presenter = MorePresenter(this)
        showHeaderDetails()
        presenter?.onResume()
        // Returns the bound scrollView instead of the inflated root. The !! cannot fail here
        // because binding was assigned just above.
        return binding?.scrollView!!
    }

    /**
     * The layout and divider2 views are toggled by isGlobalBuild(), so their visibility depends on
     * the build flavour and not on the user's role.
     */
    override fun setupViews() {
        ViewUtil.toggleView(
            binding?.layout, isGlobalBuild()
        )
        ViewUtil.toggleView(
            binding?.divider2, isGlobalBuild()
        )
    }

    /**
     * Fills three labels with strings for the current locale, passing null as the last argument as
     * every other call in this class does.
     */
    fun setData() {
        binding?.label8?.text = getStringForLocale(context, R.string.parentGuardian, null)
        binding?.label5?.text = getStringForLocale(context, R.string.tutorCredit, null)
        binding?.button?.text = getStringForLocale(context, R.string.addCredit, null)
    }

    /**
     * Gives each menu row its localized title and its icon. Several icons are tinted blackAlt so
     * that disableItem's grey tint shows a clear contrast.
     */
    override fun showHeaderDetails() {
        binding?.label9?.text =
            getStringForLocale(context, R.string.pleaseSelectYourGrade, null)
        binding?.moreItem1?.itemIcon?.setImageResource(R.drawable.ic_profile_basic)
        binding?.moreItem1?.titleText?.text =
            getStringForLocale(context, R.string.account, null)
        binding?.moreItem9?.itemIcon?.setImageResource(R.drawable.ic_credit)
        binding?.moreItem9?.itemIcon?.tintImageWithColor(R.color.blackAlt)
        binding?.moreItem9?.titleText?.text =
            getStringForLocale(context, R.string.subscriptions, null)
        binding?.moreItem5?.titleText?.text =
            getStringForLocale(context, R.string.notices, null)
        binding?.moreItem5?.itemIcon?.setImageResource(R.drawable.ic_announce)
        binding?.moreItem8?.titleText?.text =
            getStringForLocale(context, R.string.myTimeTable, null)
        binding?.moreItem8?.itemIcon?.setImageResource(R.drawable.ic_calendar)
        binding?.moreItem8?.itemIcon?.tintImageWithColor(R.color.blackAlt)
        binding?.moreItem7?.titleText?.text =
            getStringForLocale(context, R.string.testPaperSeperate, null)
        binding?.moreItem7?.itemIcon?.setImageResource(R.drawable.ic_testpaper)
        binding?.moreItem7?.itemIcon?.tintImageWithColor(R.color.blackAlt)
        binding?.supportItem?.titleText?.text =
            getStringForLocale(context, R.string.apTutor, null)
        binding?.supportItem?.subtitleText?.text =
            getStringForLocale(context, if(isNepalBuild()) R.string.newNepalSupportSubTitle else R.string.newSupportSubTitle, null)
        binding?.supportItem?.itemIcon?.setImageResource(R.drawable.ic_support_new)
        binding?.moreItem2?.titleText?.text =
            getStringForLocale(context, R.string.announcements, null)
        binding?.moreItem2?.itemIcon?.setImageResource(R.drawable.ic_announce)
        binding?.moreItem3?.titleText?.text =
            getStringForLocale(context, R.string.downloads, null)
        binding?.moreItem3?.itemIcon?.setImageResource(R.drawable.ic_download_gray)
        binding?.moreItem4?.titleText?.text = getStringForLocale(context, R.string.language, null)
        binding?.moreItem4?.itemIcon?.setImageResource(R.drawable.ic_language)
        binding?.moreItem4?.itemIcon?.tintImageWithColor(R.color.blackAlt)
        binding?.moreItem6?.titleText?.text =
            getStringForLocale(context, R.string.myPlatformActivities, null)
        binding?.moreItem6?.itemIcon?.setImageResource(R.drawable.ic_platform_activities)

        ViewUtil.toggleView(binding?.moreItem1?.endIcon, true)
        // The test-paper content is hidden when UserUtil.isParentProfileReady is true. Only
        // contentLayout is toggled; the row's root container keeps its state.
        ViewUtil.toggleView(binding?.moreItem7?.contentLayout, !UserUtil.isParentProfileReady)
        ViewUtil.toggleView(binding?.moreItem9?.endIcon, true)
        // By default the language row appears only in the Indonesia build. showParentProfile,
        // showNonSelfMenu and showSelfOnlyMenu apply the same rule again.
        ViewUtil.toggleView(
            binding?.moreItem4?.rootLayout,
            isIndonesiaBuild()
        )
        ViewUtil.toggleView(
            binding?.layout, isGlobalBuild()
        )
    }

    // Greys out a menu item and makes it unclickable
    private fun disableItem(binding: MoreItemBinding?) {
        this.binding?.moreItem8?.itemIcon?.tintImageWithColor(R.color.grayLightest)
        // The passed row's icon and title turn grayLightest and its end icon turns whiteAlt.
        binding?.itemIcon?.tintImageWithColor(R.color.grayLightest)
        binding?.endIcon?.tintImageWithColor(R.color.whiteAlt)
        binding?.titleText?.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.grayLightest
            )
        )
        binding?.rootLayout?.isEnabled = false
        binding?.contentLayout?.isEnabled = false
    }

    override fun showStudentProfile(profile: StudentProfilePojo) {
        studentProfile = profile
        userEmail = profile.emailAddress ?: ""
        binding?.label7?.text = profile.fullName
        binding?.label6?.text = profile.emailAddress
        // The avatar is loaded only for a non-empty photoUrl, and the URL first goes through
        // resolveNepalAssetUrl; otherwise the existing image stays.
        if (!isEmptyOrNull(profile.photoUrl)) loadUrlIntoView(
            context, resolveNepalAssetUrl(profile.photoUrl ?: ""), binding?.avatar, true, R.drawable.student
        )
        passwordEmpty = profile.isPasswordEmpty ?: false
        // For B2C students the school card, school labels and school image are hidden. If
        // isGradeValid is false, card is shown again and the rows for subscriptions, platform
        // activities, timetable, downloads, test paper and notices are greyed and disabled.
        if (profile.isB2C == true) {
            isB2c = UserUtil.isGradeValid
            binding?.cardView?.visibility = View.GONE
            binding?.label3?.visibility = View.GONE
            binding?.label4?.visibility = View.GONE
            binding?.imageRight?.visibility = View.GONE
            binding?.card?.visibility = View.GONE
            if (!isB2c) {
                // card was set to GONE just above. Because isB2c is false inside this branch,
                // !isB2c is true and the card is toggled back on.
                ViewUtil.toggleView(binding?.card, !isB2c)
                disableItem(binding?.moreItem9)
                disableItem(binding?.moreItem6)
                disableItem(binding?.moreItem8)
                disableItem(binding?.moreItem3)
                disableItem(binding?.moreItem7)
                disableItem(binding?.moreItem5)
            }
        } else {
            // School-based students see the school name, location and school photo. A null
            // schoolPhotoUrl becomes the text "null" through toString before it is resolved, and
            // R.drawable.ic_default_school is passed for the image.
            binding?.label4?.text = profile.schoolName
            binding?.label2?.text = profile.location
            loadUrlIntoView(
                context,
                resolveNepalAssetUrl(profile.schoolPhotoUrl.toString()),
                binding?.imageRight,
                false,
                R.drawable.ic_default_school
            )
        }
        binding?.label1?.text = profile.tutorCreditBalance.toString()
        // These two lines run for every student profile: the subscriptions row is shown and the
        // announcements row is hidden.
        ViewUtil.toggleView(binding?.moreItem9?.rootLayout, true)
        ViewUtil.toggleView(binding?.moreItem2?.rootLayout, false)
    }

    override fun showEditProfile() {
        val bundle = Bundle()
        // The role comes from preferences through getUserRole, not from the profile being shown.
        bundle.putString("ROLE", getUserRole())
        findNavController().navigate(
            R.id.action_moreFragment_to_editProfileFragment, bundle
        )
    }

    override fun showAddCredit() {
        // Opens an informational dialog that says the feature continues on the web. No navigation
        // happens here.
        UserInterfaceUtil.showInfoDialog(
            context,
            getStringForLocale(context, R.string.featureInWeb, null),
            getStringForLocale(context, R.string.continueInWebView, null),
            true,
            okayText = null
        )
    }

    /**
     * Parents see a reduced menu. The school details, the card, layout (whatever the build),
     * downloads, test paper, announcements, platform activities, timetable and subscriptions are
     * all hidden, support is shown, and notices follow noticesVisible.
     */
    override fun showParentProfile(parent: ParentProfilePojo, noticesVisible: Boolean) {
        userEmail = parent.emailAddress ?: ""
        binding?.label7?.text = parent.fullName
        binding?.label6?.text = parent.emailAddress
        if (!isEmptyOrNull(parent.photoUrl)) loadUrlIntoView(
            context, resolveNepalAssetUrl(parent.photoUrl.toString()), binding?.avatar, true, R.drawable.student
        )
        passwordEmpty = parent.isPasswordEmpty ?: false
        ViewUtil.toggleView(binding?.cardView, false)
        ViewUtil.toggleView(binding?.label8, true)
        ViewUtil.toggleView(binding?.divider1, false)
        ViewUtil.toggleView(binding?.label3, false)
        ViewUtil.toggleView(binding?.label4, false)
        ViewUtil.toggleView(binding?.imageRight, false)
        ViewUtil.toggleView(binding?.moreItem5?.rootLayout, noticesVisible)
        ViewUtil.toggleView(binding?.layout, false)
        ViewUtil.toggleView(binding?.card, false)
        ViewUtil.toggleView(binding?.moreItem3?.rootLayout, false)
        ViewUtil.toggleView(binding?.supportItem?.rootLayout, true)
        ViewUtil.toggleView(binding?.moreItem7?.rootLayout, false)
        ViewUtil.toggleView(binding?.moreItem2?.rootLayout, false)
        // The language row and its switcher are both tied to the Indonesia build for parents.
        ViewUtil.toggleView(binding?.moreItem4?.rootLayout, isIndonesiaBuild())
        ViewUtil.toggleView(binding?.moreItem4?.languageSwitcher, isIndonesiaBuild())
        ViewUtil.toggleView(binding?.moreItem6?.rootLayout, false)
        ViewUtil.toggleView(binding?.moreItem8?.rootLayout, false)
        ViewUtil.toggleView(binding?.moreItem9?.rootLayout, false)
        ViewUtil.toggleView(binding?.space, true)
    }

    /**
     * Teachers get the same header and school block as school-based students, and in addition rows
     * for notices, downloads, announcements, platform activities and account.
     */
    override fun showTeacherProfile(teacher: TeacherProfilePojo) {
        userEmail = teacher.emailAddress ?: ""
        binding?.label7?.text = teacher.fullName
        binding?.label6?.text = teacher.emailAddress

        if (!isEmptyOrNull(teacher.photoUrl)) {
            loadUrlIntoView(
                context,
                resolveNepalAssetUrl(teacher.photoUrl.toString()),
                binding?.avatar,
                true,
                R.drawable.student
            )
        }

        binding?.label4?.text = teacher.schoolName
        binding?.label2?.text = teacher.location
        loadUrlIntoView(
            context,
            resolveNepalAssetUrl(teacher.schoolPhotoUrl.toString()),
            binding?.imageRight,
            false,
            R.drawable.ic_default_school
        )

        ViewUtil.toggleView(binding?.divider1, true)
        ViewUtil.toggleView(binding?.layout, false)
        ViewUtil.toggleView(binding?.card, false)
        ViewUtil.toggleView(binding?.moreItem5?.rootLayout, true)
        // Timetable is shown unless DashboardFeatureHelper reports that the classroom is
        // unavailable for this context.
        ViewUtil.toggleView(binding?.moreItem8?.rootLayout, !DashboardFeatureHelper.isClassroomUnavailable(requireContext()))
        ViewUtil.toggleView(binding?.moreItem4?.rootLayout, isIndonesiaBuild())
        ViewUtil.toggleView(binding?.moreItem3?.rootLayout, true)
        ViewUtil.toggleView(binding?.moreItem2?.rootLayout, true)
        ViewUtil.toggleView(binding?.moreItem6?.rootLayout, true)
        ViewUtil.toggleView(binding?.moreItem1?.rootLayout, true)
        // Timber.tag sets a tag only for the next log call, so it is set again before the second
        // Timber.d.
        Timber.tag("MoreFragment")

        Timber.d("Hiding subscriptions for teacher")
        ViewUtil.toggleView(binding?.moreItem9?.rootLayout, false)
        Timber.tag("MoreFragment")

        Timber.d("Subscriptions hidden")
    }

    override fun showSubscriptions() {
        val bundle = Bundle()
        // The name is sent under "USERNAME" and the email under "email". showRedeem uses
        // "USER_EMAIL" for the email instead.
        bundle.putString("USERNAME", studentProfile?.fullName)
        bundle.putString("email", studentProfile?.emailAddress)
        findNavController().navigate(
            R.id.action_moreFragment_to_subscriptionFragment, bundle
        )
    }

    override fun showAccountDetails() {
        val bundle = Bundle()
        bundle.putString("ROLE", getUserRole())
        bundle.putString("USER_EMAIL", userEmail)
        // Before any profile method has run, this sends an empty email and false.
        bundle.putBoolean("PASSWORD_SET", passwordEmpty)
        findNavController().navigate(
            R.id.action_moreFragment_to_accountFragment, bundle
        )
    }

    override fun showSocialAccounts() {
        findNavController().navigate(
            R.id.action_more_to_linked_social_accounts
        )
    }

    override fun showNotices() {
        // Opens the "studentNotices" deep link with null arguments and true as the third argument,
        // the same way showPopupGuide does.
        NavigationUtil.navigateToDeepLink(this, NavigationUtil.buildDeepLink("studentNotices", null), true)
    }

    override fun showAnnouncement() {
        findNavController().navigate(
            R.id.action_moreFragment_to_teacherAnnouncementFragment
        )
    }

    override fun showUpdateApp() {
        // Only works out whether the host activity is a BaseActivity and prints the result to
        // standard output. No screen is opened.
        val ignore = activity is BaseActivity
        println("Condition :: $ignore")
    }

    override fun showPopupGuide() {
        NavigationUtil.navigateToDeepLink(
            this,
            NavigationUtil.buildDeepLink("popupGuide", null), true
        )
    }

    override fun showLinkChildAccount() {
        findNavController().navigate(
            R.id.action_moreFragment_to_linkChildAccountFragment
        )
    }

    override fun showGuardianAccounts() {
        findNavController().navigate(
            R.id.action_moreFragment_to_linkGuardianFragment
        )
    }

    override fun showDownloads() {
        NavigationUtil.openDownloads(this)
    }

    override fun showTimeTable() {
        NavigationUtil.openSessionTimetable(this)
    }

    override fun showSupport() {
        // Global builds go to contact support; every other build goes to the ApTutor screen.
        val actionId = when {
            isGlobalBuild() -> R.id.action_moreFragment_to_contactSupportFragment
            else -> R.id.action_moreFragment_to_ApTutorFragment
        }
        findNavController().navigate(actionId)
    }

    override fun showRedeem() {
        val bundle = Bundle()
        bundle.putString("USERNAME", studentProfile?.fullName)
        bundle.putString("USER_EMAIL", studentProfile?.emailAddress)
        // This uses an action declared for subscriptionFragment, and the bundle carries the
        // student's name and email.
        findNavController().navigate(
            R.id.action_subscriptionFragment_to_redeemCouponFragment, bundle
        )
    }

    override fun showPaymentStatus() {
        findNavController().navigate(
            R.id.action_subscriptionFragment_to_paymentTransaction
        )
    }

    /**
     * The only thing this changes is timetable visibility, using the same classroom-availability
     * rule as showTeacherProfile and showSelfOnlyMenu.
     */
    override fun showAccountHeader() {
        ViewUtil.toggleView(
            binding?.moreItem8?.rootLayout, !DashboardFeatureHelper.isClassroomUnavailable(requireContext())
        )
    }

    override fun showTestPaper() {
        findNavController().navigate(
            R.id.action_moreFragment_to_testpaperFragment
        )
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(
            context,
            title,
            message,
        )
    }

    /**
     * Toggles contentLayout rather than rootLayout, so each row's outer container keeps whatever
     * visibility earlier calls gave it.
     */
    override fun showSelfMenu() {
        ViewUtil.toggleView(binding?.moreItem5?.contentLayout, false)
        ViewUtil.toggleView(binding?.moreItem8?.contentLayout, false)
        ViewUtil.toggleView(binding?.moreItem7?.contentLayout, true)
        ViewUtil.toggleView(binding?.supportItem?.contentLayout, true)
    }

    override fun showNonSelfMenu() {
        ViewUtil.toggleView(binding?.moreItem5?.rootLayout, true)
        ViewUtil.toggleView(
            binding?.moreItem4?.rootLayout,
            isIndonesiaBuild()
        )
        // The switcher view is turned on even when the language row above it is hidden outside
        // Indonesia builds.
        ViewUtil.toggleView(binding?.moreItem4?.languageSwitcher, true)
        // When the spinner calls back, the session is locked and presenter.onResume runs again to
        // refresh the screen. This requires the host activity to be a BaseActivity, because the as
        // cast throws if it is not.
        binding?.moreItem4?.languageSwitcher?.configureSpinner {
            (activity as BaseActivity).lockSession()
            presenter?.onResume()
        }
        // Tapping the language row opens an info dialog with no title and a localized close label.
        binding?.moreItem4?.rootLayout?.setOnClickListener {
            UserInterfaceUtil.showInfoDialog(
                requireContext(),
                title = null, okayText = getStringForLocale(requireContext(), R.string.close, null),
            )
        }
    }

    /**
     * Self-only users keep account, notices and (if the classroom is available) timetable.
     * Downloads, test paper, support, platform activities and the imageLeft edit button are
     * hidden, so the "editProfile" signal has no visible target.
     */
    override fun showSelfOnlyMenu() {
        ViewUtil.toggleView(binding?.moreItem1?.rootLayout, true)
        ViewUtil.toggleView(
            binding?.moreItem4?.rootLayout,
            isIndonesiaBuild()
        )
        ViewUtil.toggleView(binding?.moreItem3?.rootLayout, false)
        ViewUtil.toggleView(binding?.moreItem5?.rootLayout, true)
        ViewUtil.toggleView(binding?.moreItem7?.rootLayout, false)
        ViewUtil.toggleView(
            binding?.moreItem8?.rootLayout, !DashboardFeatureHelper.isClassroomUnavailable(requireContext())
        )
        ViewUtil.toggleView(binding?.supportItem?.rootLayout, false)
        ViewUtil.toggleView(binding?.imageLeft, false)
        ViewUtil.toggleView(binding?.moreItem6?.rootLayout, false)
    }

    /**
     * Only the version text is set here; nothing in this method depends on the role.
     */
    override fun showRoleSpecificViews() {
        // Version name and code of this build
        binding?.versionItem?.versionText?.text = "v2.13.00 (217)"
    }

    override fun showPlatformActivities() {
        // needsRefresh is a top-level variable shared with the recent-activities adapter; it is
        // set to false before the platform activities screen opens.
        needsRefresh = false
        findNavController().navigate(
            R.id.action_more_to_platform_activities
        )
    }

    override fun getUserRole(): String {
        // The preference is read again on every call, so a changed "ROLE" value takes effect on
        // the next navigation.
        return PreferenceUtil.getString(context, "ROLE")
    }

    override fun getScreenBundle(): Bundle? {
        // Returns the fragment arguments, which are null if none were supplied.
        return arguments
    }

    override fun setClickListeners(): HashMap<String, Signal<*>> {
        // An anonymous HashMap subclass fills itself in its init block. The string keys are the
        // names the consumer looks up, so renaming a key breaks that link. The signals are built
        // from the current binding, so this has to be called while binding is set; otherwise the
        // views passed in are null.
        return object : HashMap<String, Signal<*>>() {
            init {
                // Signals attach to contentLayout, not rootLayout; disableItem disables both.
                put("account", ViewUtil.createClickSignal(binding?.moreItem1?.contentLayout))
                put("notices", ViewUtil.createClickSignal(binding?.moreItem5?.contentLayout))
                put("timeTable", ViewUtil.createClickSignal(binding?.moreItem8?.contentLayout))
                // Three signals are attached to views that are not menu rows: the add-credit
                // button, the imageLeft edit button and, below, the whole rootLayout of the
                // version row.
                put("addCredit", ViewUtil.createClickSignal(binding?.button))
                put("editProfile", ViewUtil.createClickSignal(binding?.imageLeft))
                put("downloads", ViewUtil.createClickSignal(binding?.moreItem3?.contentLayout))
                put("subscriptions", ViewUtil.createClickSignal(binding?.moreItem9?.contentLayout))
                put("platformActivities", ViewUtil.createClickSignal(binding?.moreItem6?.contentLayout))
                put("announcement", ViewUtil.createClickSignal(binding?.moreItem2?.contentLayout))
                put("testpaper", ViewUtil.createClickSignal(binding?.moreItem7?.contentLayout))
                put("support", ViewUtil.createClickSignal(binding?.supportItem?.contentLayout))
                put("updateApp", ViewUtil.createClickSignal(binding?.versionItem?.rootLayout))
            }
        }
    }

    override fun setPresenter(presenter: MoreContract.Presenter) {
        // Replaces the presenter created in onCreateView. Later onResume and onDestroy calls go to
        // this instance.
        this.presenter = presenter
    }

    override fun onDestroyView() {
        // binding is cleared before super and before presenter.onDestroy, so presenter callbacks
        // made during teardown touch no views.
        binding = null
        super.onDestroyView()
        presenter?.onDestroy()
    }

    override fun onDetach() {
        // Repeats the teardown from onDestroyView. When the view was destroyed first,
        // presenter.onDestroy runs a second time here on the same presenter.
        binding = null
        super.onDetach()
        presenter?.onDestroy()
    }
}
