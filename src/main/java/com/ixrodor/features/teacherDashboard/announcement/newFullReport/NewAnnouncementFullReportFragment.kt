/*
 * Shows the consent report for one announcement, drawn with Jetpack Compose inside a view-binding
 * layout. The announcement comes from the fragment arguments, either as an announcement item or as
 * a notification detail, and the notification's id is preferred. onCreateView creates the
 * presenter and starts it with onResume, and setupViews asks it to load the report for the chosen
 * id. When the presenter hands back a report, showReport counts users per consent option into
 * consentCounts. It then draws a header, the message, the attachments through FileView, and one
 * expandable OptionCardView per consent key, whose users are listed with PersonNameView. The other
 * contract methods cover loading, errors, leaving the screen and the back click signal.
 */
package com.ixrodor.features.teacherDashboard.announcement.newFullReport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.TextView
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.databinding.FragmentNewAssignmentReportBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.announcement.fullReport.AnnouncementFullReportContract
import com.ixrodor.features.teacherDashboard.announcement.fullReport.AnnouncementFullReportPresenter
import com.ixrodor.features.teacherDashboard.announcement.fullReport.helper.pojos.AnnouncementFullReportPojo
import com.ixrodor.features.teacherDashboard.announcement.fullReport.helper.pojos.AnnouncementUserPojo
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementFilePojo
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementItemPojo
import com.ixrodor.features.userNotification.helper.UserNotificationDetailPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.AppUtil
import com.ixrodor.utils.DownloadUtil
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.customClickable
import com.ixrodor.utils.fillPlaceholders
import com.ixrodor.utils.fromHtmlString
import com.ixrodor.utils.getFullUrl
import com.ixrodor.utils.getFullUrlForDebug
import com.ixrodor.utils.isDebug
import com.ixrodor.utils.isEmptyObject
import com.ixrodor.utils.isNotEmptyList
import com.ixrodor.utils.isNotEmptyObject
import com.ixrodor.utils.isNotEmptyString
import com.ixrodor.utils.normalizeUrl
import com.ixrodor.utils.extensions.getParcelableCompat
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.signal.Signal
import java.util.HashMap

/**
 * Acts as the View of AnnouncementFullReportContract. The presenter is given this fragment, and
 * all drawing of the report happens in showReport.
 */
class NewAnnouncementFullReportFragment : Fragment(), AnnouncementFullReportContract.View {
    private var binding: FragmentNewAssignmentReportBinding? = null
    /**
     * Assigned in onCreateView; setupViews and onDestroy use it and assume that has already run.
     */
    private lateinit var presenter: AnnouncementFullReportPresenter
    /**
     * Read from the "ANNOUNCEMENT" argument. It is also the only source of the attachments and of
     * the signed-cookie values used for downloads.
     */
    private var announcementItem: TeacherAnnouncementItemPojo? = null
    /**
     * Read from the "NOTIFICATION_DATA" argument; when present, its announcementId takes priority
     * over announcementItem's.
     */
    private var notificationDetail: UserNotificationDetailPojo? = null
    /**
     * Builds the display text from the report first, then replaces the Compose content of
     * cvAnnouncementReport. A null pojo leaves the names empty, but it throws a
     * NullPointerException at the consentOptions!! step inside the content block.
     */
    override fun showReport(pojo: AnnouncementFullReportPojo?) {
        // Lists are joined with ", ", so teachers A and B give "A, B"; a null pojo or list gives
        // an empty string.
        val teacherNames = pojo?.teachers?.joinToString(", ") ?: ""
        val studentNames = pojo?.students?.joinToString(", ") ?: ""
        val assignmentStudent = pojo?.sentTo.toString()
        // Keeps only the text before the first "at" in the formatted start, so a value "X at Y"
        // becomes "X ", while the end date keeps its full form. The two are then joined as "start
        // - end".
        val startDate =
            InteractionDateTimeUtil.formatDate(pojo?.startDate, "fullDateTime").split("at")[0]
        val endDate =
            InteractionDateTimeUtil.formatDate(pojo?.endDate, "fullDateTime")
        val duration = "$startDate - $endDate"
        binding?.cvAnnouncementReport?.setContent {
            // Each count is set to 0 before counting, so when this block runs again it rebuilds
            // the counts instead of adding to them. On a fresh map the pending key goes in first,
            // and since mutableMapOf keeps insertion order, its card is drawn first.
            consentCounts[getStringForLocale(
                requireContext(),
                R.string.pendingString,
                null
            )] = 0

            // Throws a NullPointerException if pojo or its consentOptions is null. A null option
            // title becomes the key "", and options with the same title share one key.
            pojo?.consentOptions!!.forEach { consent ->
                consentCounts[consent?.title ?: ""] = 0
            }
            // Count the users whose consent matches each option
            pojo?.users?.forEach { user ->
                consentCounts.entries.toList().forEach {( key, value) ->
                    if (user?.consent?.lowercase().equals(key.lowercase())) {
                        // Matching ignores case. With keys "Yes" and "No", the consents "yes",
                        // "YES" and null give Yes = 2 and No = 0; a null consent matches no key,
                        // not even the pending one.
                        consentCounts[key] = value + 1
                    }
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(start = 20.dp, end = 20.dp, bottom = 100.dp)
            ) {
                // Fills the template's placeholders with sentTo and then the teacher names, in
                // that order.
                MstText(
                    modifier = Modifier
                        .padding(top = 24.dp),
                    text = fillPlaceholders(
                        getStringForLocale(
                            requireContext(),
                            R.string.announcementSentToTemplate,
                            null
                        ), listOf(assignmentStudent, teacherNames)
                    ),
                    type = TextType.LARGE_TEXT_SEMI_BOLD
                )
                // The message goes into a classic TextView so the result of fromHtmlString can be
                // set as its text. The factory runs only when the view is created, so later
                // recompositions do not reset the text.
                AndroidView(
                    factory = { context ->
                        TextView(context).apply {
                            text = pojo?.message.fromHtmlString()
                        }
                    },
                    modifier = Modifier.padding(top = 8.dp)
                )
                MstText(
                    modifier = Modifier.padding(top = 8.dp),
                    text = duration,
                    color = R.color.grayLightest,
                    type = TextType.SMALL_TEXT_REGULAR
                )
                MstText(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource(R.string.announcementNote),
                    color = R.color.red,
                    type = TextType.SMALL_TEXT_REGULAR
                )
                Column(modifier = Modifier.padding(vertical = 8.dp)) {
                    // Attachments come from the announcementItem argument, not from the report, so
                    // a report opened with only a notification detail shows none.
                    announcementItem?.announcementFiles?.forEach {
                        FileView(it)
                    }
                }
                MstText(
                    modifier = Modifier.padding(top = 8.dp),
                    text = "- " + pojo?.senderName + "  ( " + pojo?.senderRole + " )",
                    type = TextType.SMALL_TEXT_REGULAR
                )
                // Draws one card per key in map order, including keys whose count is 0.
                for (consentType in consentCounts.entries.toList()) {
                    OptionCardView(
                        modifier = Modifier.padding(top = 20.dp),
                        pojo,
                        consentType
                    )
                }
            }
        }
    }

    /**
     * Maps each consent title, plus the localized pending label, to its user count. It is a plain
     * fragment field, not Compose state, so its entries outlive a single showReport call and
     * writing to it does not trigger recomposition.
     */
    private val consentCounts = mutableMapOf<String, Int>()

    /**
     * Turns one attachment into a label, a target and a kind ("file" or "link"). It then draws a
     * clickable row that downloads files and opens links.
     */
    @Composable
    fun FileView(
        teacherAnnouncementFilePojo: TeacherAnnouncementFilePojo,
    ) {
        val redirectedFileTitle = teacherAnnouncementFilePojo.fileTitle ?: ""
        val checkFileUrl = teacherAnnouncementFilePojo.fileUrl ?: ""
        var checkedFileType = teacherAnnouncementFilePojo.fileType ?: ""
        var fileTitle = ""
        var fileLinkUrl = ""
        // A missing fileType becomes "", which falls through to the URL test below.
        when {
            checkedFileType == "file" -> {
                fileTitle = redirectedFileTitle
            }
            checkedFileType == "link" -> {
                fileTitle = if (isNotEmptyString(redirectedFileTitle)) redirectedFileTitle else checkFileUrl
            }
            URLUtil.isValidUrl(checkFileUrl) -> {
                // Without a known type, a valid url is treated as a link
                fileTitle = checkFileUrl
                fileLinkUrl = checkFileUrl
                checkedFileType = "link"
            }
            else -> {
                fileTitle = redirectedFileTitle
                fileLinkUrl = checkFileUrl
                checkedFileType = "file"
            }
        }
        // This overrides every fileLinkUrl set in the when. The first two tests reduce to
        // checkedFileType != "link", so files always use fileUrl. Links use fileUrl only when the
        // title is empty, and otherwise the title itself. Example: type "link" with title "" and
        // fileUrl U gives the label U and the target U.
        fileLinkUrl = if (checkedFileType == "file" || checkedFileType != "link" || !isNotEmptyString(redirectedFileTitle)) {
            checkFileUrl
        } else {
            redirectedFileTitle
        }
        Column(modifier = Modifier
            .padding(vertical = 4.dp)) {
            Row(
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(colorResource(id = R.color.attachmentBackground))
                    .padding(vertical = 8.dp, horizontal = 12.dp)
                    .customClickable(onClick = {
                        if (checkedFileType == "file") {
                            // Files are fetched through a signed URL. The path is expanded by
                            // getFullUrlForDebug when isDebug() holds, otherwise by getFullUrl. It
                            // is then signed with the three cookie values from announcementItem,
                            // which are null when that argument is absent.
                            DownloadUtil.downloadFile(
                                activity,
                                DownloadUtil.buildSignedUrl(
                                    if (isDebug()) getFullUrlForDebug(fileLinkUrl)
                                    else getFullUrl(fileLinkUrl),
                                    announcementItem?.signedCookie?.signedKeyPairId,
                                    announcementItem?.signedCookie?.signedCookieSignature,
                                    announcementItem?.signedCookie?.signedCookiePolicy
                                ),
                                fileTitle,
                                true
                            )
                        } else {
                            // Links skip the downloader: the target is normalized and passed to
                            // AppUtil.openFile.
                            AppUtil.openFile(
                                requireContext(),
                                fileLinkUrl.normalizeUrl()
                            )
                        }
                    })
            ) {
                // The icon follows the resolved kind, so an untyped but valid URL also gets the
                // external-link icon.
                AsyncImage(
                    model = if (checkedFileType == "link") R.drawable.ic_external_link
                    else R.drawable.ic_attachment,
                    contentDescription = "",
                    modifier = Modifier.size(12.dp),
                    contentScale = ContentScale.Crop
                )
                // The label shows the resolved title, so a link with no title shows its fileUrl.
                MstText(
                    modifier = Modifier.padding(start = 4.dp),
                    text = fileTitle,
                    color = R.color.secondary,
                    type = TextType.SMALL_TEXT_REGULAR
                )
            }
        }
    }

    /**
     * Returns a HashMap subclass whose initializer puts the back button's click signal under
     * "back". The signal is created when this is called, from whatever binding holds at that
     * moment.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("back", ViewUtil.createClickSignal(binding?.ivBackButton))
            }
        }
    }

    /**
     * Draws one consent key as a card showing its count and a toggle that reveals the matching
     * users. The user list is rebuilt on each composition with the same case-insensitive match
     * used for counting, so it holds the users counted under this key.
     */
    @Composable
    fun OptionCardView(
        modifier: Modifier = Modifier,
        pojo: AnnouncementFullReportPojo?,
        consentType: Map.Entry<String, Int>
    ) {
        val userList = ArrayList<AnnouncementUserPojo>()
        // Throws a NullPointerException if pojo or its users list is null; null users are skipped.
        pojo?.users!!.forEach { user ->
            if (user?.consent?.lowercase().equals(consentType.key.lowercase()) && user != null) {
                userList.add(user)
            }
        }

        Card(
            modifier = modifier
                .fillMaxWidth()
                .animateContentSize(tween(300, easing = LinearOutSlowInEasing)), colors = CardDefaults.cardColors(
                containerColor = colorResource(R.color.dimmedDivider01)
            ),
            shape = RoundedCornerShape(4.dp)
        ) {
            // Remembered per card, so the state survives recomposition but starts closed whenever
            // the card first enters composition.
            var isExpanded by remember { mutableStateOf(false) }
            Column {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp)
                ) {
                    MstText(
                        modifier = Modifier.fillMaxWidth(0.7f),
                        text = consentType.key,
                        type = TextType.TITLE3
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        MstText(
                            modifier = Modifier.padding(end = 10.dp),
                            text = "( " + consentType.value + " )",
                            type = TextType.TITLE3
                        )
                        Row(
                            modifier = Modifier
                                .width(24.dp)
                                .height(24.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .customClickable(onClick = {
                                    if (isNotEmptyList(userList)) {
                                        // Only a card with matching users can toggle, so an empty
                                        // card never expands; it is also greyed out below.
                                        isExpanded = !isExpanded
                                    }
                                })
                                .background(
                                    colorResource(
                                        if (consentType.value == 0) R.color.gray200
                                        else R.color.primaryButtonDisabled
                                    )
                                )
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_arrow_down),
                                contentDescription = "Down Arrow",
                                modifier = Modifier
                                    .rotate(
                                        if (isExpanded) 180f else 0f
                                    ),
                                tint = if (consentType.value == 0) colorResource(
                                    R.color.grayestAlt
                                ) else colorResource(R.color.purple)
                            )
                        }
                    }
                }
                if (isExpanded) {
                    // The height cap gives this LazyColumn a bounded height inside the vertically
                    // scrolling parent Column. Compose rejects a lazy list nested without a bound
                    // in a scroll of the same direction. Past 500.dp, the users scroll inside the
                    // card.
                    LazyColumn(
                        modifier = Modifier.heightIn(max = 500.dp),
                    ) {
                        items(userList.size) {
                            PersonNameView(announcementUserPojo = userList[it])
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows one user's photo, name and role; the name and role lines are left out when null.
     */
    @Composable
    fun PersonNameView(
        announcementUserPojo: AnnouncementUserPojo
    ) {
        Column(modifier = Modifier.padding(start = 12.dp, end = 12.dp)) {
            Divider(thickness = 1.dp, color = colorResource(R.color.gray200))
            Row(modifier = Modifier.padding(top = 12.dp, bottom = 12.dp)) {
                // Coil shows the student drawable while the photo loads and also when loading it
                // fails.
                val painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current).data(
                        getFullUrl(announcementUserPojo.photoUrl)
                    ).crossfade(100)
                        .placeholder(R.drawable.student)
                        .error(R.drawable.student)
                        .build()
                )
                Image(
                    painter = painter,
                    contentDescription = "Profile Picture",
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .border(
                            width = 1.dp,
                            color = colorResource(id = R.color.gray400),
                            shape = CircleShape
                        )
                )
                Column(
                    modifier = Modifier.padding(start = 8.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    announcementUserPojo.fullName?.let { fullName ->
                        MstText(
                            text = fullName,
                            type = TextType.BASE_TEXT_REGULAR
                        )
                    }
                    announcementUserPojo.announcementReceiverRole?.let { role ->
                        MstText(
                            text = role,
                            type = TextType.SMALL_TEXT_REGULAR
                        )
                    }
                }
            }
        }
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(requireContext())
    }

    override fun initialize() {
        binding?.tvAssignmentHead?.text =
            getStringForLocale(requireContext(), R.string.announcementMainHeading, null)
    }

    override fun hideEmptyView() {
    }

    /**
     * Shows the network error snackbar in the activity's clMain layout; no reload is started here.
     */
    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            requireContext(),
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun getErrorButtonText(): String {
        return getStringForLocale(requireContext(), R.string.announcementTitleErrorMessage, null)
    }

    /**
     * Returns a new Signal that this fragment keeps no reference to.
     */
    override fun getSwipeRefreshSignal(): Signal<Any> {
        return Signal()
    }

    override fun refreshList() {
    }

    override fun showContent() {
    }

    /**
     * Prefers notificationDetail when isNotEmptyObject holds for it, as setupViews does. Returns
     * -1 when the chosen source or its id is null.
     */
    override fun getAnnouncementId(): Int {
        return if (isNotEmptyObject(notificationDetail))
            notificationDetail?.announcementId ?: -1
        else
            announcementItem?.announcementId ?: -1
    }

    override fun onFilterClicked() {}
    /**
     * Reads both possible sources of the announcement; either may be null, and the id lookups fall
     * back to -1.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            announcementItem = it.getSerializableCompat("ANNOUNCEMENT", TeacherAnnouncementItemPojo::class.java)
            notificationDetail = it.getSerializableCompat("NOTIFICATION_DATA", UserNotificationDetailPojo::class.java)
            it.getInt("NOTIFICATION")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before presenter.onResume(), because view callbacks made during
        // it read it through binding?. and would otherwise do nothing.
        binding = FragmentNewAssignmentReportBinding.inflate(inflater, container, false)
        // When the view is recreated while this fragment instance lives on, the earlier presenter
        // gets onDestroy before a new one replaces it.
        if (this::presenter.isInitialized) presenter.onDestroy()
        presenter = AnnouncementFullReportPresenter(this)
        presenter.onResume()
        return binding!!.root
    }

    override fun setupViews() {
        // Uses announcementItem's id unless notificationDetail is non-empty, then asks the
        // presenter to load that report.
        val id = if (isEmptyObject(notificationDetail))
            announcementItem?.announcementId ?: -1
        else
            notificationDetail?.announcementId ?: -1
        presenter.loadAnnouncementReport(id, false)
    }

    override fun setLoading(loading: Boolean) {
        ViewUtil.setViewVisible(binding?.progressBar, loading)
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(
            requireContext(),
            title,
            message
        )
    }

    /**
     * For this screen, an error screen means leaving: the fragment pops itself off the navigation
     * back stack.
     */
    override fun showErrorScreen() {
        findNavController().popBackStack()
    }

    override fun getErrorMessage(): String {
        return getStringForLocale(requireContext(), R.string.announcementBodyErrorMessage, null)
    }

    override fun onDestroy() {
        // The presenter is shut down before the fragment's own onDestroy runs.
        presenter.onDestroy()
        super.onDestroy()
    }
}
