/*
 * Shows a teacher the full consent report for one announcement: who it was sent to, its start and
 * end dates, the message, attachments, and how recipients answered each consent option. The
 * fragment is the passive view of AnnouncementFullReportPresenter, which is built with this
 * fragment once the binding exists. The announcement id comes from the fragment arguments, and
 * notification data wins over the announcement item. showReport fills consentList with every
 * consent option plus the English pending string, tallies and groups users into buckets, and sets
 * the option labels. showContent reads that state to build the filter popup, so it only gets
 * correct items after showReport has run.
 */
package com.ixrodor.features.teacherDashboard.announcement.fullReport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.databinding.FragmentTeacherAnnouncementFullReportBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.announcement.fullReport.helper.adapter.OptionPercentageAdapter
import com.ixrodor.features.teacherDashboard.announcement.fullReport.helper.adapter.PollOptionAdapter
import com.ixrodor.features.teacherDashboard.announcement.fullReport.helper.adapter.UserListAdapter
import com.ixrodor.features.teacherDashboard.announcement.fullReport.helper.pojos.AnnouncementFullReportPojo
import com.ixrodor.features.teacherDashboard.announcement.fullReport.helper.pojos.AnnouncementUserPojo
import com.ixrodor.features.teacherDashboard.announcement.helper.adapters.AnnouncementAttachmentsAdapter
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementItemPojo
import com.ixrodor.features.userNotification.helper.UserNotificationDetailPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.fillPlaceholders
import com.ixrodor.utils.fromHtmlString
import com.ixrodor.utils.isAbsent
import com.ixrodor.utils.isEmptyText
import com.ixrodor.utils.isNotNullOrEmptyList
import com.ixrodor.utils.isPresent
import com.ixrodor.utils.signal.Signal
import java.util.Locale

class AnnouncementFullReportFragment : Fragment(), AnnouncementFullReportContract.View {
    /**
     * Set in onCreateView. Most methods reach views through safe calls, so those view updates are
     * skipped while it is null.
     */
    var binding: FragmentTeacherAnnouncementFullReportBinding? = null
    /**
     * Created in onCreateView. onDestroy calls into it, so a fragment destroyed before
     * onCreateView ran would throw here.
     */
    private lateinit var presenter: AnnouncementFullReportPresenter
    private var announcement: TeacherAnnouncementItemPojo? = null
    /**
     * Built only in showContent, so onFilterClicked throws if it runs before showContent.
     */
    private lateinit var popup: PopupMenu
    private var notificationData: UserNotificationDetailPojo? = null
    /**
     * Labels one and two come from the first two consent options in showReport. Labels three and
     * four are set only when consentList has 4 or 5 entries and otherwise keep their last value,
     * which starts empty and hides their heads.
     */
    var optionOneLabel: String = ""
    var optionTwoLabel: String = ""
    var optionThreeLabel: String = ""
    var optionFourLabel: String = ""
    /**
     * Maps option text to its response count. Insertion order matters because elementAt(2) and
     * elementAt(3) pick the third and fourth options. For the options Yes, No and Maybe the keys
     * are Yes, No, Maybe and then the English pending string, giving size 4.
     */
    private val consentList = LinkedHashMap<String, Int>()

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstance: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentTeacherAnnouncementFullReportBinding.inflate(inflater, parent, false)
        // The presenter is created and started before the root is returned, so any view callback
        // it makes while starting finds binding already set.
        presenter = AnnouncementFullReportPresenter(this)
        presenter.onResume()
        return binding!!.root
    }

    /**
     * Builds a map of click signals keyed "back" and "filter", one for each button.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("back", ViewUtil.createClickSignal(binding?.ivBackButton))
                put("filter", ViewUtil.createClickSignal(binding?.ibConsentDropdown))
            }
        }
    }

    /**
     * Notification data is preferred over the announcement item, and -1 is returned when neither
     * gives an id. A notification with id 12 wins over an announcement with id 7.
     */
    override fun getAnnouncementId(): Int {
        return if (notificationData.isPresent) {
            notificationData?.announcementId ?: -1
        } else {
            announcement?.announcementId ?: -1
        }
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(requireContext())
    }

    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            requireContext(),
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    /**
     * Applies the same id rule as getAnnouncementId with the condition inverted, so changes to one
     * should be mirrored in the other.
     */
    override fun setupViews() {
        val announcementId =
            if (notificationData.isAbsent) announcement?.announcementId ?: -1 else notificationData?.announcementId ?: -1
        presenter.loadAnnouncementReport(announcementId, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments both fields stay null, and the id resolves to -1.
        arguments?.run {
            announcement = getSerializableCompat("ANNOUNCEMENT", TeacherAnnouncementItemPojo::class.java)
            notificationData = getSerializableCompat("NOTIFICATION_DATA", UserNotificationDetailPojo::class.java)
            getInt("NOTIFICATION")
        }
    }

    override fun initialize() {
        binding?.tvAssignmentHead?.text =
            requireContext().getStringForLocale(R.string.announcementMainHeading, null)
        binding?.tvNote?.text = requireContext().getStringForLocale(R.string.announcementNote, null)
        binding?.tvRespondants?.text = requireContext().getStringForLocale(R.string.respondants, null)
    }

    override fun getErrorMessage(): String {
        return requireContext().getStringForLocale(R.string.announcementBodyErrorMessage, null)
    }

    override fun getErrorButtonText(): String {
        return requireContext().getStringForLocale(R.string.announcementTitleErrorMessage, null)
    }

    override fun setLoading(isLoading: Boolean) {
        ViewUtil.toggleView(binding?.progressBar, isLoading)
    }

    override fun refreshList() {
        ViewUtil.toggleView(binding?.swipeRefresh, true)
    }

    override fun hideEmptyView() {
        binding?.swipeRefresh?.isRefreshing = false
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(requireContext(), title, message)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showContent() {
        // Anchored to the consent dropdown button. The menu resource supplies the All, Pending and
        // option one to four items, and unused option items are removed below.
        popup = PopupMenu(requireContext(), binding?.ibConsentDropdown)
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.consent_option_menu, popup.menu)
        popup.menu?.findItem(R.id.optionAll)?.title =
            requireContext().getStringForLocale(R.string.all, null)
        popup.menu?.findItem(R.id.optionPending)?.title =
            requireContext().getStringForLocale(R.string.pendingString, null)
        popup.menu.findItem(R.id.optionOne).title = optionOneLabel
        popup.menu.findItem(R.id.optionTwo).title = optionTwoLabel
        // Size 3 means two options plus pending, so items three and four are removed. Size 4
        // titles item three and removes item four. Size 5 titles both. Any other size, such as 0
        // before showReport, leaves those items as the resource defines them.
        if (consentList.size == 4) {
            popup.menu.findItem(R.id.optionThree).title = consentList.keys.elementAt(2)
            popup.menu.removeItem(R.id.optionFour)
        }
        if (consentList.size == 5) {
            popup.menu.findItem(R.id.optionThree).title = consentList.keys.elementAt(2)
            popup.menu.findItem(R.id.optionFour).title = consentList.keys.elementAt(3)
        }
        if (consentList.size == 3) {
            popup.menu.removeItem(R.id.optionThree)
            popup.menu.removeItem(R.id.optionFour)
        }
        // The listener receives this fragment to act on the chosen filter.
        popup.setOnMenuItemClickListener(ReportFilterMenuListener(this))
    }

    override fun onFilterClicked() {
        popup.show()
    }

    override fun showErrorScreen() {
        // The error screen is handled by leaving the report and navigating up.
        findNavController().navigateUp()
    }

    override fun getSwipeRefreshSignal(): Signal<Any> {
        return Signal<Any>().also {
            // The signal is bound to the swipe layout only when the binding exists; otherwise it
            // is returned unbound.
            binding?.swipeRefresh?.let { layout -> ChatComponentHelpers.bindRefreshListener(it, 15, layout) }
        }
    }

    override fun showReport(announcementFullReport: AnnouncementFullReportPojo?) {
        // Null class or grade lists become empty strings, so the title falls back to grades below.
        val groups: String = announcementFullReport?.classes?.joinToString(separator = ", ") ?: ""
        val grades: String = announcementFullReport?.classGrades?.joinToString(separator = ", ") ?: ""
        // toString on a null receiver count gives the text "null".
        val announcementReceiversCount = announcementFullReport?.announcementReceivers.toString()
        // Expects at least two consent options, because get(0) and get(1) index the list directly.
        // A null option text becomes "null".
        optionOneLabel = announcementFullReport?.consentOptions?.get(0)?.consentOption.toString()
        optionTwoLabel = announcementFullReport?.consentOptions?.get(1)?.consentOption.toString()
        val pendingLabel: String = requireContext().getStringForLocale(R.string.pendingString, Locale.US)
        // The title names the groups when there are any and the grades otherwise.
        if (groups.isEmptyText) {
            binding?.tvTitle?.text =
                requireContext().getStringForLocale(R.string.announcementSentToTemplate, null)
                    .fillPlaceholders(
                        listOf(announcementReceiversCount, grades)
                    )
        } else {
            binding?.tvTitle?.text =
                requireContext().getStringForLocale(R.string.announcementSentToTemplate, null)
                    .fillPlaceholders(
                        listOf(announcementReceiversCount, groups)
                    )
        }
        binding?.tvAssignedDate?.let {
            ChatComponentHelpers.setFormattedText(
                requireContext(),
                R.string.assignedDate,
                arrayOf<Any?>(
                    InteractionDateTimeUtil.formatDate(
                        announcementFullReport?.announcementStartDateTimeUTC,
                        "fullDateTime"
                    )
                ),
                it
            )
        }
        binding?.tvDeadline?.let {
            ChatComponentHelpers.setFormattedText(
                requireContext(),
                R.string.deadline,
                arrayOf<Any?>(
                    InteractionDateTimeUtil.formatDate(
                        announcementFullReport?.announcementEndDateTimeUTC,
                        "fullDateTime"
                    )
                ),
                it
            )
        }
        binding?.tvMessage?.text =
            announcementFullReport?.message?.let { fromHtmlString(it) }
        binding?.tvNote?.text = requireContext().getStringForLocale(R.string.announcementNote, null)

        // Attachments come from the announcement argument, not the report. When the screen is
        // opened from notification data alone, this is null and no attachments are shown.
        val announcementFiles = announcement?.announcementFiles
        val signedCookie = announcement?.signedCookie
        if (announcementFiles.isNotNullOrEmptyList) {
            ViewUtil.toggleView(binding?.rvFileAttachment, true)
            val manager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW)
            binding?.rvFileAttachment?.layoutManager = manager
            val adapter = announcementFiles?.let {
                AnnouncementAttachmentsAdapter(it, activity, signedCookie)
            }
            binding?.rvFileAttachment?.adapter = adapter
        }

        val announcementUsers: List<AnnouncementUserPojo?>? =
            announcementFullReport?.announcementUsers
        val optionOneUsers = mutableListOf<AnnouncementUserPojo?>()
        val optionTwoUsers = mutableListOf<AnnouncementUserPojo?>()
        val optionThreeUsers = mutableListOf<AnnouncementUserPojo?>()
        val optionFourUsers = mutableListOf<AnnouncementUserPojo?>()
        val pendingUsers = mutableListOf<AnnouncementUserPojo?>()

        // The !! requires consentOptions to be non-null and smart-casts the report for later use.
        // Writing 0 resets the counts on a repeated call, and existing keys keep their place.
        // Duplicate option texts collapse into one key, and null ones into "".
        announcementFullReport?.consentOptions!!.forEach {
            val consentOptionStr = it?.consentOption.orEmpty()
            consentList[consentOptionStr] = 0
        }
        // Pending is added last. If an option text already equals it, no new key is made and the
        // size shrinks by one.
        consentList[requireContext().getStringForLocale(R.string.pendingString, Locale.ENGLISH)] = 0
        // Options three and four are read by position, which the LinkedHashMap keeps stable.
        if (consentList.size == 5) {
            optionThreeLabel = consentList.keys.elementAt(2)
            optionFourLabel = consentList.keys.elementAt(3)
        }
        if (consentList.size == 4) {
            optionThreeLabel = consentList.keys.elementAt(2)
        }
        announcementUsers?.forEach {
            // Tally responses per consent option, ignoring case
            for (key in consentList) {
                if (it?.announcementConsentOption?.lowercase()
                        .equals(key.key.lowercase(), ignoreCase = false)
                ) {
                    consentList[key.key] = key.value.plus(1)
                }
            }
            // These buckets use exact, case-sensitive equality, unlike the case-insensitive tally
            // above, so a bucket size can differ from its consentList count. A response that
            // matches two keys differing only in case adds to both counts.
            if (it?.announcementConsentOption == optionOneLabel) {
                optionOneUsers.add(it)
            }
            if (it?.announcementConsentOption == optionTwoLabel) {
                optionTwoUsers.add(it)
            }
            if (it?.announcementConsentOption == optionThreeLabel) {
                optionThreeUsers.add(it)
            }
            if (it?.announcementConsentOption == optionFourLabel) {
                optionFourUsers.add(it)
            }

            // Pending users are matched against the English pending string, as is the tally key,
            // while the pending heading uses the current locale's string.
            if (it?.announcementConsentOption ==
                requireContext().getStringForLocale(R.string.pendingString, Locale.ENGLISH)
            ) {
                pendingUsers.add(it)
            }
        }

        // Only option one, option two and pending users are totalled. With 2 Yes, 1 No and 1
        // pending, the total is 4, giving 50.0, 25.0 and 25.0.
        val totalPoll = optionOneUsers.size + optionTwoUsers.size + pendingUsers.size

        val optionOnePercentage = getPercentage(optionOneUsers.size, totalPoll)
        val optionTwoPercentage = getPercentage(optionTwoUsers.size, totalPoll)
        val pendingPercentage = getPercentage(pendingUsers.size, totalPoll)
        // Three columns, with one cell per consentList entry. The adapter is set only while an
        // activity is attached.
        binding?.optionRecyclerView?.run {
            adapter = activity?.let {
                PollOptionAdapter(
                    it,
                    consentList
                )
            }
            layoutManager = GridLayoutManager(context, 3)
        }
        // This adapter's total is the number of users in the report, not totalPoll.
        binding?.rvPercentage?.run {
            adapter = activity?.let { act ->
                announcementFullReport.announcementUsers?.size?.let {
                    OptionPercentageAdapter(
                        act,
                        consentList,
                        it,
                    )
                }
            }
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        // Each bar's LinearLayout weight is its percentage, so the bars share the indicator row in
        // proportion.
        binding?.llPercentageIndicator?.requestLayout()
        (binding?.vOptionOneWeight?.layoutParams as LinearLayout.LayoutParams).weight =
            optionOnePercentage
        (binding?.vOptionTwoWeight?.layoutParams as LinearLayout.LayoutParams).weight =
            optionTwoPercentage
        (binding?.vPendingWeight?.layoutParams as LinearLayout.LayoutParams).weight =
            pendingPercentage

        // Options three and four take their weight from the consentList tallies divided by the
        // same totalPoll. With Yes 2, No 1, Maybe 1 and pending 0, totalPoll is 3, and Maybe gets
        // 33.33.
        if (consentList.size == 5) {
            val optionThreeKey: String = consentList.keys.elementAt(2)
            val optionFourKey: String = consentList.keys.elementAt(3)
            (binding?.vOptionThreeWeight?.layoutParams as LinearLayout.LayoutParams).weight =
                getPercentage(consentList.getValue(optionThreeKey), totalPoll)
            (binding?.vOptionFourWeight?.layoutParams as LinearLayout.LayoutParams).weight =
                getPercentage(consentList.getValue(optionFourKey), totalPoll)
        }

        if (consentList.size == 4) {
            val optionThreeKey: String = consentList.keys.elementAt(2)
            (binding?.vOptionThreeWeight?.layoutParams as LinearLayout.LayoutParams).weight =
                getPercentage(consentList.getValue(optionThreeKey), totalPoll)
            // These bars are hidden here, and nothing in this class makes them visible again.
            binding?.vOptionFourWeight?.visibility = View.GONE
        }
        if (consentList.size == 3) {
            binding?.vOptionFourWeight?.visibility = View.GONE
            binding?.vOptionThreeWeight?.visibility = View.GONE
        }

        // The head template is filled with the bucket size and the option label.
        binding?.tvOptionOneHead?.text =
            requireContext().getStringForLocale(R.string.respondantsMessageHead, null)
                .fillPlaceholders(listOf("${optionOneUsers.size}", optionOneLabel))
        binding?.tvOptionTwoHead?.text =
            requireContext().getStringForLocale(R.string.respondantsMessageHead, null)
                .fillPlaceholders(listOf("${optionTwoUsers.size}", optionTwoLabel))
        // An empty label means consentList had no third entry, so its head is hidden.
        if (optionThreeLabel.isEmptyText) {
            binding?.tvOptionThreeHead?.visibility = View.GONE
        } else {
            binding?.tvOptionThreeHead?.text =
                requireContext().getStringForLocale(R.string.respondantsMessageHead, null)
                    .fillPlaceholders(listOf("${optionThreeUsers.size}", optionThreeLabel))
            binding?.tvOptionThreeHead?.visibility = View.VISIBLE
        }
        if (optionFourLabel.isEmptyText) {
            binding?.tvOptionFourHead?.visibility = View.GONE
        } else {
            binding?.tvOptionFourHead?.text =
                requireContext().getStringForLocale(R.string.respondantsMessageHead, null)
                    .fillPlaceholders(listOf("${optionFourUsers.size}", optionFourLabel))
            binding?.tvOptionFourHead?.visibility = View.VISIBLE
        }
        // The heading shows the pending string for the current locale, while matching and the
        // tally key use the English one.
        binding?.tvPendingHead?.text =
            requireContext().getStringForLocale(R.string.respondantsMessageHead, null)
                .fillPlaceholders(
                    listOf(
                        "${pendingUsers.size}",
                        requireContext().getStringForLocale(R.string.pendingString, null)
                    )
                )

        // The filter text starts at the localized "all", and all five lists are shown.
        setShowingText(requireContext().getStringForLocale(R.string.all, null))
        ViewUtil.toggleView(binding?.rvRespondantOne, true)
        // Each list gets its label and its bucket from the loop above.
        binding?.rvRespondantOne?.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = UserListAdapter(requireContext(), optionOneLabel, optionOneUsers)
        }
        ViewUtil.toggleView(binding?.rvRespondantTwo, true)
        binding?.rvRespondantTwo?.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = UserListAdapter(requireContext(), optionTwoLabel, optionTwoUsers)
        }
        ViewUtil.toggleView(binding?.rvRespondantThree, true)
        binding?.rvRespondantThree?.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = UserListAdapter(requireContext(), optionThreeLabel, optionThreeUsers)
        }
        ViewUtil.toggleView(binding?.rvRespondantFour, true)
        binding?.rvRespondantFour?.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = UserListAdapter(requireContext(), optionFourLabel, optionFourUsers)
        }
        ViewUtil.toggleView(binding?.rvPending, true)
        // Labelled with the English pending string, the same one used to match pending users.
        binding?.rvPending?.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = UserListAdapter(
                requireContext(),
                requireContext().getStringForLocale(R.string.pendingString, Locale.ENGLISH),
                pendingUsers
            )
        }
    }

    /**
     * Fills the showing template with the text of the selected filter.
     */
    fun setShowingText(selectedText: String) {
        binding?.tvShowing?.text =
            requireContext().getStringForLocale(R.string.showing, null)
                .fillPlaceholders(listOf(selectedText))
    }

    companion object {
        // Share of value in total as a percentage, rounded to two decimals
        @JvmStatic
        fun getPercentage(value: Int, total: Int): Float {
            // A zero total yields 0 rather than dividing by zero.
            return if (total == 0) {
                0F
            } else {
                // Locale.US forces a '.' decimal separator so that toFloat can parse the formatted
                // text. For example, 1 of 3 gives 33.333…, which becomes "33.33" and then 33.33f,
                // and 2 of 4 gives 50.0.
                String.format(Locale.US, "%.2f", (value.toFloat() / total) * 100).toFloat()
            }
        }
    }
}
