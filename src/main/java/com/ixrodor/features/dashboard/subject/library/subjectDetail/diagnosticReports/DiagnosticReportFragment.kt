/*
 * Shows the diagnostic report screen for one subject inside SubjectDetailFragment and serves as
 * the passive view of DiagnosticReportContract. The presenter decides what to show and calls these
 * methods, and the fragment turns those calls into view updates while handing back click Signals
 * from its views and adapters. The binding and presenter are created once in onCreateView, and the
 * same binding is reused when the view is recreated. A bottom sheet for choosing a subject is
 * built in onDismiss, and the members that use it depend on that call having run first. The
 * current subject card is stored on the parent fragment, not here.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrodor.components.tabSelectionSignal
import com.ixrodor.databinding.DiagnosticReportStatsCardBinding
import com.ixrodor.databinding.DialogBottomsheetSubjectsBinding
import com.ixrodor.databinding.FragmentDiagnosticReportBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.SubjectDetailFragment
import com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.helper.adapters.DiagnosticChapterAdapter
import com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.helper.adapters.DiagnosticRecentReportsAdapter
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.helper.adapters.InteractiveVideoSubjectAdapter
import com.ixrodor.ivy.utils.isContextValid
import com.ixrodor.nepal.R
import com.ixrodor.utils.NavigationUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.signal.Signal

/**
 * This is a subfragment of SubjectDetailFragment.
 * It shows the diagnostic report overview of a particular subject.
 */
class DiagnosticReportFragment : Fragment(), DiagnosticReportContract.View {
    /**
     * Stays non-null once inflated, so onCreateView can tell a first creation from a return to
     * this screen.
     */
    private var binding: FragmentDiagnosticReportBinding? = null
    private lateinit var presenter: DiagnosticReportContract.Presenter
    /**
     * Lateinit, so onConfirm and onCancel throw unless onDismiss has already built the dialog with
     * a valid context.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Assigned only by observeScores, so showTab must not run before it.
     */
    private lateinit var bottomSubjectAdapter: InteractiveVideoSubjectAdapter
    /**
     * Null until onDismiss inflates the bottom sheet layout, so the safe calls on it skip the
     * bottom sheet views until then.
     */
    private var bottomBinding: DialogBottomsheetSubjectsBinding? = null


    /**
     * Maps each action key the presenter listens for to a click Signal. The bottom sheet buttons
     * are read at call time, so bottomBinding should already exist when this is called.
     */
    override fun getClickData(): HashMap<String, Signal<Any>> {
        return HashMap<String, Signal<Any>>().apply {
            put(
                "openSubjects",
                ViewUtil.createClickSignal(binding?.clSubjectDetail)
            )
            put(
                "changeSubject",
                ViewUtil.createClickSignal(bottomBinding?.continueButton)
            )
            put("closeBottomDialog", ViewUtil.createClickSignal(bottomBinding?.closeButton))
        }

    }

    /**
     * Builds a new dialog and layout on each call and replaces any earlier ones. The context check
     * keeps context!! from running on a detached fragment.
     */
    override fun onDismiss() {
        if (context.isContextValid()) {
            bottomSheetDialog =
                BottomSheetDialog(context!!, R.style.AppBottomSheetDialogTheme)
            bottomBinding = DialogBottomsheetSubjectsBinding.inflate(
                LayoutInflater.from(context)
            )
            bottomSheetDialog.setContentView(bottomBinding!!.root)
        }
    }

    override fun onCancel() {
        bottomSheetDialog.dismiss()
    }

    /**
     * Shows the recent reports list, and each row click passes its report to onItemClick.
     */
    override fun renderCards(list: List<com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.helper.pojos.DiagnosticReportPojo>, onItemClick: (com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.helper.pojos.DiagnosticReportPojo) -> Unit) {
        val reportCard = binding!!.cvReportCard
        reportCard.rvReportDiagnostic.layoutManager = LinearLayoutManager(context)
        reportCard.rvReportDiagnostic.adapter = DiagnosticRecentReportsAdapter(list, onItemClick)
    }

    override fun setLoading(on: Boolean) {
        ViewUtil.setViewVisible(binding?.tvSubjectReport, false)
        ViewUtil.setViewVisible(binding?.rvSubjectDiagnostic, false)

    }

    /**
     * Shows either the recent report list or the "no recent reports" text, never both.
     */
    override fun setVisible(state: Boolean) {
        val reportCard = binding!!.cvReportCard
        ViewUtil.setViewVisible(reportCard.rvReportDiagnostic, state)
        ViewUtil.setViewVisible(reportCard.noRecentReports, !state)
    }

    /**
     * Asks the presenter to handle the selected report before the base class finishes resuming.
     */
    override fun onResume() {
        presenter.onReportSelected()
        super.onResume()
    }

    /**
     * Fills the bottom sheet list with the subjects, with index marking the one that starts
     * selected, and returns that adapter's clicks. This call requires bottomBinding, so onDismiss
     * must run first.
     */
    override fun observeScores(index: Int, list: ArrayList<SubjectCardPojo>): Signal<Any> {
        bottomBinding!!.rvIvySubjects.layoutManager = LinearLayoutManager(context)
        bottomSubjectAdapter = InteractiveVideoSubjectAdapter(index, list)
        bottomBinding!!.rvIvySubjects.adapter = bottomSubjectAdapter
        return bottomSubjectAdapter.clicks
    }

    /**
     * Builds a new adapter on each call, so the Signal from an earlier call belongs to an adapter
     * that is no longer shown.
     */
    override fun observeChapterReports(list: List<ChapterPojo>): Signal<Any> {
        binding!!.rvSubjectDiagnostic.layoutManager = LinearLayoutManager(context)
        val adapter = DiagnosticChapterAdapter(list)
        binding!!.rvSubjectDiagnostic.adapter = adapter
        return adapter.clicks
    }

    /**
     * Picks the singular string only for a count of exactly 1, and uses the plural for every other
     * count. For example, chapters = 3 and videos = 1 produce the xChapters text with 3 and the
     * xVideo text with 1, and both are joined into the chapter detail line.
     */
    override fun showDownloadPrompt(
        subjectName: String?, chapters: Int, videos: Int, year: String
    ) {
        val className = getStringWithArgs(context, R.string.xClass, year)
        val chapterText = if (chapters > 1) R.string.xChapters else R.string.xChapter
        val chapterValues = getStringWithArgs(context, chapterText, chapters)
        val videosText = if (videos > 1) R.string.xVideos else R.string.xVideo
        val videoValues = getStringWithArgs(context, videosText, videos)
        binding!!.apply {
            tvSubjectName.text = subjectName
            tvSubjectDetail.text = className
            cvSubjectCard.subjectName.text = subjectName
            cvSubjectCard.className.text = className
            cvSubjectCard.chapterDetails.text = getStringWithArgs(
                context, R.string.chapterDetailBullets,
                chapterValues, videoValues
            )
        }
    }

    /**
     * Shows the message as the parent fragment's title. This only works while the parent is a
     * SubjectDetailFragment, because the cast throws otherwise.
     */
    override fun showMessage(message: String) {
        (parentFragment as SubjectDetailFragment).showTitle(true, message)
    }

    override fun showTab(position: Int) {
        bottomSubjectAdapter.selectSubject(position)
    }

    /**
     * The subject selector stays visible in both states so the user can still switch to a subject
     * that has data.
     */
    override fun setEmptyVisible(state: Boolean) {
        ViewUtil.setViewVisible(binding?.tvNoSubjectData, state)
        ViewUtil.setViewVisible(binding?.tvOverview, !state)
        ViewUtil.setViewVisible(binding?.hsvReport, !state)
        ViewUtil.setViewVisible(binding?.clSubjectDetail, true)
    }

    /**
     * On the first call this inflates the layout, creates the presenter and starts it. On later
     * calls it returns the kept binding and instead listens on the back stack entry for a "REPORT"
     * flag that another screen can set.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (binding == null) {
            binding = FragmentDiagnosticReportBinding.inflate(inflater, container, false)
            presenter = DiagnosticReportPresenter(this)
            presenter.onResume()
        } else {
            // Reload the reports when a chapter report asks for it on return
            val reportEntry = findNavController().currentBackStackEntry
            // The observer is tied to the view lifecycle, so it is removed when this view is
            // destroyed, and only a true value triggers a reload.
            reportEntry?.savedStateHandle?.getLiveData<Boolean>("REPORT")?.observe(viewLifecycleOwner) { reload ->
                if (reload) {
                    presenter.loadReports()
                }
            }
        }
        return binding!!.root
    }

    /**
     * Passes the chapter as a parcelable under "CHAPTER" to the chapter report destination.
     */
    override fun openChapter(chapter: ChapterPojo) {
        findNavController().navigate(
            R.id.action_diagnostic_to_chapterReport,
            Bundle().also { bundle -> bundle.putParcelable("CHAPTER", chapter) }
        )
    }

    /**
     * Replaces the tab strip divider with a transparent 1-pixel-wide drawable shown between tabs.
     * It then asks the presenter to refresh before handing back the shared tab selection Signal.
     */
    override fun observeSubjects(): Signal<String> {
        binding!!.cvStatsCard.apply {
            tabLayout.apply {
                //Making the divider transparent
                val divider = getChildAt(0)
                // The check makes this a no-op if the tab layout's first child is not a
                // LinearLayout.
                if (divider is LinearLayout) {
                    val drawable = GradientDrawable()
                    drawable.setColor(resolveColor(this@DiagnosticReportFragment.context, R.color.transparent))
                    drawable.setSize(1, 0)
                    divider.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                    divider.dividerDrawable = drawable
                }

                presenter.onRefresh()
                return tabSelectionSignal
            }
        }
    }

    /**
     * Sets every static label from locale-aware strings. The bottom sheet labels are set only if
     * onDismiss has already inflated that layout.
     */
    override fun initialize() {
        binding?.apply {
            cvReportCard.recentReports.text =
                getStringForLocale(context, R.string.recentReports)
            cvReportCard.noRecentReports.text =
                getStringForLocale(context, R.string.noRecentReports)
            cvSubjectCard.totalViewedLabel.text =
                getStringForLocale(context, R.string.totalViewed)
            cvSubjectCard.totalReportsLabel.text =
                getStringForLocale(context, R.string.totalReports)
            cvSubjectCard.totalMasteredLabel.text =
                getStringForLocale(context, R.string.totalMastered)
            tvNoSubjectData.text =
                getStringForLocale(context, R.string.sorryNoSubjectData)
            chipSubjectSummary.text =
                getStringForLocale(context, R.string.subjectSummaryReport)
            tvOverview.text = getStringForLocale(context, R.string.overview)
            tvSubjectReport.text =
                getStringForLocale(context, R.string.subjectDiagnosticReports)
        }

        bottomBinding?.apply {
            selectSubjectTitle.text =
                getStringForLocale(context, R.string.selectSubject)
            continueButton.text = getStringForLocale(context, R.string.continueP)
        }
    }

    /**
     * Makes the three cards the screen width minus the padding on both sides. For example, a 1080
     * px screen with a 40 px padding gives cards 1000 px wide. Without a context the padding is 0
     * and the cards take the full width.
     */
    override fun hideDialog() {
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val padding = (context?.resources?.getDimension(R.dimen.padding205) ?: 0).toInt()
        val width = screenWidth - padding * 2
        binding?.cvSubjectCard?.root?.layoutParams?.width = width
        binding?.cvReportCard?.root?.layoutParams?.width = width
        binding?.cvStatsCard?.statsContainer?.layoutParams?.width = width
    }

    override fun showReportDetails(
        total: String,
        hours: String?,
        report: String,
        attempted: String
    ) {
        binding!!.cvSubjectCard.apply {
            viewedValue.text = total
            hoursValue.text = getStringWithArgs(context, R.string.xHours, hours)
            reportsValue.text = attempted
            masteredValue.text = report
        }
    }

    /**
     * Swaps the progress bar for the content, so exactly one of them is visible.
     */
    override fun setRefreshing(state: Boolean) {
        ViewUtil.setViewVisible(binding?.progressBar, state)
        ViewUtil.setViewVisible(binding?.dividerOverview, !state)
        ViewUtil.setViewVisible(binding?.tvOverview, !state)
        ViewUtil.setViewVisible(binding?.rvSubjectDiagnostic, !state)
        ViewUtil.setViewVisible(binding?.tvSubjectReport, !state)
        ViewUtil.setViewVisible(binding?.hsvReport, !state)
        ViewUtil.setViewVisible(binding?.clSubjectDetail, !state)
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(context)
    }

    override fun onConfirm() {
        bottomSheetDialog.show()
    }

    /**
     * Highlights the tab at index 1 with the accent background and greys out tab 0. showCompletion
     * does the reverse.
     */
    override fun refreshList() {
        setTabBackgrounds(
            R.drawable.tab_light_accent_right_background,
            R.drawable.tab_light_gray_left_background,
            1,
            0
        )
    }

    /**
     * Tabs that do not exist are skipped by the safe calls.
     */
    private fun setTabBackgrounds(first: Int, second: Int, firstIndex: Int, secondIndex: Int) {
        binding?.cvStatsCard?.tabLayout?.getTabAt(firstIndex)?.view?.setBackgroundResource(first)
        binding?.cvStatsCard?.tabLayout?.getTabAt(secondIndex)?.view?.setBackgroundResource(second)
    }

    /**
     * Packs the ids and title as strings for the PDF viewer. A null Int argument becomes the text
     * "null" through toString.
     */
    override fun showSummary(
        classId: Int?,
        year: Int?,
        path: String?,
        videoId: String?,
        interactionId: String?,
        title: String?
    ) {
        val args = Bundle()
        args.putString("TITLE", title)
        args.putString("VIDEO_ID", videoId)
        args.putString("INTERACTION_ID", interactionId)
        args.putString("USERNAME", year.toString())
        args.putString("SUBJECT", classId.toString())
        args.putString("CLASS_ID", null.toString())
        NavigationUtil.openPdfView(this, args)
    }

    /**
     * Reads the card from the parent on every access and throws if the parent has none yet.
     * updateSubjectCard writes to the same field.
     */
    override val subjectCard: SubjectCardPojo get() {
        return (parentFragment as SubjectDetailFragment).subjectCard!!
    }

    /**
     * Each value is both the percentage text and the indicator position. For example, 45 shows the
     * xPercent text with 45 and moves the bar to 45.
     */
    override fun updateProgress(myProgress: Int, classProgress: Int) {
        binding!!.cvStatsCard.apply {
            with(this.myProgress) {
                progressCountText.text =
                    getStringWithArgs(context, R.string.xPercent, myProgress)
                progressIndicator.progress = myProgress
            }
            with(this.classProgress) {
                progressCountText.text =
                    getStringWithArgs(context, R.string.xPercent, classProgress)
                progressIndicator.progress = classProgress
            }
        }
    }

    /**
     * Skips the error dialog while another dialog is already showing, so the two do not stack.
     */
    override fun showError(header: String?, message: String?) {
        if (!UserInterfaceUtil.isSecondaryDialogShowing()) {
            UserInterfaceUtil.showErrorDialog(context, header, message)
        }
    }

    override fun showCompletion() {
        setTabBackgrounds(
            R.drawable.tab_light_accent_left_background,
            R.drawable.tab_light_gray_right_background,
            0,
            1
        )
    }

    override fun updateSubjectCard(subject: SubjectCardPojo) {
        (parentFragment as SubjectDetailFragment).subjectCard = subject
    }

    override fun hideLoader() {
        binding!!.cvStatsCard.setCompletionLabels()

    }

    private fun DiagnosticReportStatsCardBinding.setCompletionLabels() {
        myProgress.progressTitleText.text =
            getStringForLocale(context, R.string.myCompletion)
        classProgress.progressTitleText.text =
            getStringForLocale(context, R.string.classCompletion)
    }

    /**
     * Uses the same completion labels as hideLoader, while clearReports switches both titles to
     * mastery labels.
     */
    override fun showEmptyState() {
        binding!!.cvStatsCard.setCompletionLabels()

    }

    override fun clearReports() {
        binding!!.cvStatsCard.apply {
            myProgress.progressTitleText.text =
                getStringForLocale(context, R.string.my_mastery)
            classProgress.progressTitleText.text =
                getStringForLocale(context, R.string.classMastery)
        }
    }

    override fun getParentArguments(): Bundle? {
        return (parentFragment as SubjectDetailFragment).arguments
    }

    /**
     * Anchors the network error snackbar to the clMain coordinator inside this fragment's layout.
     */
    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            binding!!.root.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    /**
     * Replaces the presenter created in onCreateView, so later lifecycle calls go to this one.
     */
    override fun setPresenter(presenter: DiagnosticReportContract.Presenter) {
        this.presenter = presenter
    }
}
