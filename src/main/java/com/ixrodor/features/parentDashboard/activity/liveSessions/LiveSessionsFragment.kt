/*
 * Shows a parent's view of one child's live sessions: a header about the child, a session list, a
 * popup filter menu and two bottom sheets for choosing a class and for session detail. The
 * fragment reads the child's class and details from its arguments, creates a LiveSessionsPresenter
 * in onCreateView and hands it the classes. The presenter then calls back through
 * LiveSessionsContract.View to build the lists and sheets and to show or hide them. Lists and the
 * class sheet report taps back through the Signal objects the build methods return.
 */
package com.ixrodor.features.parentDashboard.activity.liveSessions

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrodor.components.MstPopupMenu
import com.ixrodor.databinding.DialogBottomsheetSubjectsBinding
import com.ixrodor.databinding.FragmentLiveSessionsBinding
import com.ixrodor.databinding.InclassViewDetailBottomsheetBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.parentDashboard.activity.helper.adapters.ParentActivityClassAdapter
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassList
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassPojo
import com.ixrodor.features.parentDashboard.activity.liveSessions.helper.LiveSessionsRecyclerAdapter
import com.ixrodor.features.parentDashboard.activity.liveSessions.helper.Session
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.AnnouncementSignedCookie
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.isContextValid
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal
import java.util.HashMap

/**
 * Views here hold no session data of their own; every list and sheet is rebuilt from scratch on
 * each build call.
 */
class LiveSessionsFragment : Fragment(), LiveSessionsContract.View {

    private lateinit var binding: FragmentLiveSessionsBinding
    private lateinit var presenter: LiveSessionsPresenter
    /**
     * Stays null until showRetryButton runs, so showLoader does nothing before then.
     */
    private var filterMenu: MstPopupMenu? = null
    private var childClass: ChildClassPojo? = null
    private var childDetail: ChildDetailPojo? = null
    private var childClassList: ChildClassList? = null
    private lateinit var bottomSubjectAdapter: ParentActivityClassAdapter
    private var subjectBinding: DialogBottomsheetSubjectsBinding? = null
    private var detailBinding: InclassViewDetailBottomsheetBinding? = null
    /**
     * Lateinit, assigned only in buildSessionList when the context is valid; hideLoader or
     * showEmptyState before that throws UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Lateinit, assigned only in clearSessions, which showNetworkError depends on.
     */
    private lateinit var detailBottomSheetDialog: BottomSheetDialog

    /**
     * The subject-sheet and detail-sheet entries read their views from subjectBinding and
     * detailBinding, which exist only after buildSessionList and clearSessions have run; calling
     * this earlier passes null views for those keys.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("filter", ViewUtil.createClickSignal(binding.btnFilter))
                put("back", ViewUtil.createClickSignal(binding.ivBackButton))
                put("selectClasses", ViewUtil.createClickSignal(binding.ivDropdownSubject))
                put("changeSubject", ViewUtil.createClickSignal(subjectBinding?.btnContinue))
                put("closeBottomDialog", ViewUtil.createClickSignal(subjectBinding?.ivCloseBottomDialog))
                put("openPopup", ViewUtil.createClickSignal(binding.tvShowing))
                put("closeDetail", ViewUtil.createClickSignal(detailBinding?.ivBottomBack))
            }
        }
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isOnline(context)
    }

    override fun initialize() {
        binding.chipLite.setText(context.getStringForLocale(R.string.lite, null))
        binding.btnFilter.setText(context.getStringForLocale(R.string.filters, null))
        binding.tvNoLiveSessions.setText(context.getStringForLocale(R.string.noLiveSessions, null))
        binding.textView4.setText(context.getStringForLocale(R.string.liveSession, null))
        binding.tvShowOnly.setText(context.getStringForLocale(R.string.showOnly, null))
    }

    override fun showSessionError(name: String?, childName: String?) {
        binding.tvActivitySubjectName.setText(name)
        binding.tvActivitySubjectInfo.setText(childName)
    }

    override fun hideLoader() {
        bottomSheetDialog.dismiss()
    }

    override fun joinSession(session: Session?, signedCookie: AnnouncementSignedCookie?) {
        val bundle = Bundle()
        bundle.putSerializable("SESSION", session)
        bundle.putSerializable("SIGNED_COOKIE", signedCookie)
        bundle.putBoolean("ActivityClassroom", true)
        findNavController().navigate(R.id.action_liveSessionsFragment_to_sessionDetailsFragment, bundle)
    }

    override fun showEmptyState() {
        bottomSheetDialog.show()
    }

    override fun showRetryButton() {
        // Anchored to tvShowing, the same view whose text the menu later updates; with no context
        // the menu stays null and the rest of this method is skipped.
        filterMenu = context?.let { MstPopupMenu(it, binding.tvShowing) }

        val itemsToBeInitialized = mapOf(
            R.id.optionInclass to context.getStringForLocale(R.string.inclassSession, null),
            R.id.optionOnline to context.getStringForLocale(R.string.onlineSession, null),
            R.id.optionAll to context.getStringForLocale(R.string.allSession, null),
        )

        filterMenu?.let { mstPopupMenu ->
            val popupContext = context
            val menu = mstPopupMenu.menu
            mstPopupMenu.menuInflater.inflate(R.menu.session_menu, menu)
            for ((itemId, title) in itemsToBeInitialized) {
                // Items missing from the inflated menu are skipped by the safe call instead of
                // failing.
                menu.findItem(itemId)?.title = title
            }

            // Every menu entry is drawn with the app's regular font
            val typeface: Typeface? = popupContext?.let { ResourcesCompat.getFont(it, R.font.satoshi_regular) }
            val size = menu.size()
            for (i in 0 until size) {
                val item = menu.getItem(i)
                // For a title such as "All" of length 3, the span covers characters 0 to 3, the
                // whole title; SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge
                // unstyled.
                val styledTitle = SpannableString(item.title)
                styledTitle.setSpan(
                    typeface?.let { TypefaceSpan(it) },
                    0,
                    styledTitle.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                item.title = styledTitle
            }
        }

        filterMenu?.setOnMenuItemClickListener { item ->
            binding.tvShowing.text = item.title
            true
        }
    }

    override fun showLoader() {
        filterMenu?.show()
    }

    override fun setRefreshing(enabled: Boolean) {
        // The no-sessions layout is shown when enabled is true and hidden when it is false.
        ViewUtil.toggleView(binding.llNoSessions, enabled)
    }

    override fun buildSessionList(currentClassId: Int, list: List<ChildClassPojo?>?): Signal<Any> {
        // Each valid call makes a new dialog and binding; with no context the previous
        // subjectBinding, possibly null, is reused by the lines below.
        if (isContextValid(context)) {
            bottomSheetDialog = BottomSheetDialog(context!!, R.style.AppBottomSheetDialogTheme)
            subjectBinding = DialogBottomsheetSubjectsBinding.inflate(LayoutInflater.from(context))
            bottomSheetDialog.setContentView(subjectBinding!!.root)
        }

        subjectBinding?.btnContinue?.setText(context.getStringForLocale(R.string.continueP, null))

        subjectBinding?.tvSelectSubject?.setText(context.getStringForLocale(R.string.selectSubject, null))

        subjectBinding?.rvSubjects?.apply {
            layoutManager = LinearLayoutManager(context)
        }

        // Null entries are dropped, so [a, null, b] becomes [a, b]; a null list is passed on as
        // null.
        bottomSubjectAdapter =
            ParentActivityClassAdapter(currentClassId, list?.filterNotNull())

        subjectBinding?.rvSubjects?.adapter = bottomSubjectAdapter
        // Callers listen on this signal to learn which class was picked in the sheet.
        return bottomSubjectAdapter.clickSignal
    }

    override fun showError(title: String?, description: String?) {
        UserInterfaceUtil.showErrorDialog(context, title, description)
    }

    override fun showContent() {
        // Leaves this screen by popping the navigation back stack.
        findNavController().popBackStack()
    }

    override fun showNetworkError() {
        detailBottomSheetDialog.dismiss()
    }

    override fun getArgumentsBundle(): Bundle? {
        return arguments
    }

    override fun setLiveStatus(status: Boolean) {
        // The list is hidden whatever status is; only buildCardList shows it again.
        ViewUtil.toggleView(binding.progressBar, status)
        ViewUtil.toggleView(binding.rvSessions, false)
    }

    override fun showSessionDialog(name: String?, nickName: String?, url: String?, lite: Boolean) {
        binding.tvStudentName.text = name
        binding.tvStudentNickName.text = nickName
        // The nickname fills the argument of the sessionOwner string.
        binding.tvSessionOwner.text =
            context.getStringWithArgs(R.string.sessionOwner, nickName)
        ViewUtil.toggleView(binding.chipLite, lite)
        // The URL goes through resolveNepalAssetUrl before loading, with centerCrop on and the
        // student drawable passed as the last argument.
        context.loadUrlIntoView(resolveNepalAssetUrl(url.toString()), binding.ifvStudent,
            centerCrop = true,
            R.drawable.student
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key may be absent, leaving its field null; onCreateView copes with every null case.
        arguments?.let {
            childClass = it.getSerializableCompat("CHILD_CLASS", ChildClassPojo::class.java)
            childDetail = it.getSerializableCompat("CHILD_DETAIL", ChildDetailPojo::class.java)
            childClassList = it.getSerializableCompat("CHILD_CLASSES", ChildClassList::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentLiveSessionsBinding.inflate(inflater, container, false)

        // Created here, before any presenter callback can touch the binding that was just
        // inflated.
        presenter = LiveSessionsPresenter(this)

        val name = childDetail?.studentName
        val nickname = childDetail?.nickname
        // A missing child or a null flag both count as not lite.
        val lite = childDetail?.isLite == true

        showSessionDialog(name, nickname, childDetail?.photoUrl, lite)

        binding.tvShowing.setText(
            context.getStringForLocale(
                R.string.allSession,
                null
            )
        )

        // onResume runs before handleClasses, so the presenter's resume work comes first on each
        // view creation.
        presenter.onResume()

        // Missing class list arguments become an empty list, so handleClasses never gets null
        // here.
        val childClasses: List<ChildClassPojo> = childClassList?.classList ?: emptyList()
        presenter.handleClasses(childClass, childClasses)

        return binding.root
    }

    override fun buildCardList(sessionsList: List<Session>?): Signal<Any> {
        ViewUtil.toggleView(binding.progressBar, false)
        ViewUtil.toggleView(binding.rvSessions, true)

        // A new adapter per call, given the stored ROLE preference; a null sessionsList becomes an
        // empty list.
        val sessionAdapter = LiveSessionsRecyclerAdapter(requireContext(), PreferenceUtil.getString(context, "ROLE"), sessionsList.orEmpty())
        binding.rvSessions.adapter = sessionAdapter
        binding.rvSessions.layoutManager = LinearLayoutManager(context)

        // Callers subscribe to this signal for taps on individual sessions.
        return sessionAdapter.sessionSignal
    }

    override fun getTitle(): String? {
        // The title comes from the CHILD preference, not from the fragment's arguments.
        return PreferenceUtil.getString(context, "CHILD")
    }

    override fun setPresenter(presenter: LiveSessionsPresenter) {
        // Replaces the presenter that onCreateView made, if called after it.
        this.presenter = presenter
    }

    /**
     * Builds a new in-class detail sheet with localized labels on each call but does not show it;
     * it stays unbuilt when the context is invalid.
     */
    override fun clearSessions() {
        if (isContextValid(context)) {
            val sheetContext = context!!
            detailBottomSheetDialog = BottomSheetDialog(sheetContext, R.style.AppBottomSheetDialogTheme)
            // Inflated with no parent, then bound, so the binding's root can be handed to
            // setContentView below.
            val sheetView = LayoutInflater.from(sheetContext).inflate(R.layout.inclass_view_detail_bottomsheet, null, false)
            detailBinding = InclassViewDetailBottomsheetBinding.bind(sheetView)

            detailBinding?.tvSessionTitle?.setText(context.getStringForLocale(R.string.inclassSessionDetail, null))

            detailBinding?.tvSessionDateLight?.setText(context.getStringForLocale(R.string.sessionDate, null))

            detailBinding?.tvSessionTimeLight?.setText(context.getStringForLocale(R.string.sessionTime, null))

            detailBinding?.tvDescriptionLabel?.setText(context.getStringForLocale(R.string.descriptionOnly, null))

            detailBinding?.tvAttachment?.setText(context.getStringForLocale(R.string.attachments, null))

            detailBinding?.tvTeacherAttachmentNA?.setText(context.getStringForLocale(R.string.na, null))

            detailBottomSheetDialog.setContentView(detailBinding!!.root)
        }
    }
}
