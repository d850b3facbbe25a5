/*
 * Renders a parent's view of a child's interactive-video activity as the view side of
 * ActivityIvyContract: a student header, a subject summary card, a two-tab stats card, a
 * recent-reports list and a chapter list. On the first onCreateView it inflates the binding,
 * builds ActivityIvyPresenter with itself and starts it. The presenter then drives the screen
 * through the contract methods and takes user input as Signal objects that this fragment returns
 * from setClickListeners, getChapterSignal, getClassSignal and getBackSignal. The binding and the
 * subject bottom sheet are shared state: getChapterSignal creates the sheet, closeFilter shows it
 * and hideEmpty dismisses it, so getChapterSignal must run first.
 */
package com.ixrodor.features.parentDashboard.activity.activityIvy

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrodor.components.TabLayoutListener
import com.ixrodor.databinding.DiagnosticReportStatsCardBinding
import com.ixrodor.databinding.DialogBottomsheetSubjectsBinding
import com.ixrodor.databinding.FragmentActivityIvyBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.helper.adapters.DiagnosticChapterAdapter
import com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.helper.adapters.DiagnosticRecentReportsAdapter
import com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.helper.pojos.DiagnosticReportPojo
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassPojo
import com.ixrodor.features.parentDashboard.activity.helper.adapters.ParentActivityClassAdapter
import com.ixrodor.features.parentDashboard.activity.teacherHelper.pojos.StudentDetailPojo
import com.ixrodor.ivy.utils.isNotNull
import com.ixrodor.nepal.R
import com.ixrodor.utils.NavigationUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal

class ActivityIvyFragment : Fragment(), ActivityIvyContract.View {
    /**
     * Kept across view re-creation and never cleared here, so a second onCreateView returns the
     * same view tree.
     */
    private var binding: FragmentActivityIvyBinding? = null
    private lateinit var presenter: ActivityIvyContract.Presenter
    /**
     * Assigned only in getChapterSignal, and only when a context exists; closeFilter or hideEmpty
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var bottomSubjectAdapter: ParentActivityClassAdapter
    /**
     * Null until getChapterSignal inflates it, so the bottom-sheet entries built in
     * setClickListeners depend on which of the two calls ran first.
     */
    private var subjectBinding: DialogBottomsheetSubjectsBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The guard makes inflation and presenter creation happen once per fragment instance
        // rather than on every view re-creation.
        if (binding == null) {
            binding = FragmentActivityIvyBinding.inflate(inflater, container, false)
            presenter = ActivityIvyPresenter(this)
            // Runs after binding is assigned because the presenter may call back into methods that
            // dereference binding with !!.
            presenter.onResume()
        }
        return binding!!.root
    }

    /**
     * Adds a transparent divider to the stats tab strip and calls presenter.onDestroy. It returns
     * a new Signal that TabLayoutListener feeds on each tab selection.
     */
    override fun getBackSignal(): Signal<Any> {
        val statsCard = binding!!.cvStatsCard

        val tabLayout = statsCard.tabLayout

        // Transparent 1px divider between the tabs
        val tabStrip: View = tabLayout.getChildAt(0)
        // The TabLayout's first child is its tab strip; the type check skips styling if that child
        // is not a LinearLayout.
        if (tabStrip is LinearLayout) {
            tabStrip.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val divider = GradientDrawable()
            divider.setColor(context.resolveColor(R.color.transparent))
            // 1 px wide and 0 px tall, so the divider adds spacing only in the horizontal
            // direction.
            divider.setSize(1, 0)
            tabStrip.dividerDrawable = divider
        }

        presenter.onDestroy()

        // The cast to Signal<String> only satisfies TabLayoutListener's parameter type; generics
        // are erased, so it cannot fail at runtime.
        return Signal<Any>().also { tabLayout.addOnTabSelectedListener(TabLayoutListener(it as Signal<String>)) }
    }

    /**
     * The string keys are how the presenter finds each click stream; the anonymous HashMap
     * subclass fills itself in its init block.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("back", ViewUtil.createClickSignal(binding?.ivIvyBack))
                put("openSubject", ViewUtil.createClickSignal(binding?.ivDropdownSubject))
                put("changeSubject", ViewUtil.createClickSignal(subjectBinding?.continueText))
                put("closeBottomDialog", ViewUtil.createClickSignal(subjectBinding?.closeButton))
            }
        }
    }

    /**
     * Each call with a context replaces both the dialog and subjectBinding. Without a context, the
     * previous subjectBinding, or none, receives the new adapter. selectedPosition marks the
     * initially chosen class.
     */
    override fun getChapterSignal(selectedPosition: Int, classes: List<ChildClassPojo>): Signal<Any> {
        if (isNotNull(context)) {
            bottomSheetDialog = BottomSheetDialog(context!!, R.style.AppBottomSheetDialogTheme)
            subjectBinding =
                DialogBottomsheetSubjectsBinding.inflate(LayoutInflater.from(context))
            bottomSheetDialog.setContentView(subjectBinding!!.root)
        }

        subjectBinding?.continueText?.text = getStringForLocale(context, R.string.continueP)
        subjectBinding?.selectSubjectText?.text = getStringForLocale(context, R.string.selectSubject)
        subjectBinding?.subjectRecycler?.layoutManager = LinearLayoutManager(context)
        // A new adapter is built on every call, so a caller must subscribe to the signal returned
        // by the latest call.
        bottomSubjectAdapter = ParentActivityClassAdapter(
            selectedPosition,
            classes,
        )
        subjectBinding?.subjectRecycler?.adapter = bottomSubjectAdapter
        return bottomSubjectAdapter.clickSignal

    }

    /**
     * Replaces the chapter list's layout manager and adapter each call; the returned signal
     * belongs to this new adapter.
     */
    override fun getClassSignal(pojoList: List<ChapterPojo>): Signal<Any> {
        val ivyRecyclerView = binding!!.rvSubjectDiagnostic

        ivyRecyclerView.layoutManager = LinearLayoutManager(context)
        val diagnosticChapterAdapter = DiagnosticChapterAdapter(pojoList)
        ivyRecyclerView.adapter = diagnosticChapterAdapter


        return diagnosticChapterAdapter.clickSignal

    }

    /**
     * Writes the completion captions and is shared by clearFilters and showProgress; showContent
     * writes mastery captions into the same two views, so the last of these calls decides the
     * text.
     */
    fun bindCompletionLabels(binding: DiagnosticReportStatsCardBinding) {
        binding.apply {
            myProgress.progressTitleText.text =
                getStringForLocale(context, R.string.myCompletion)
            globalCompletionComponent.progressTitleText.text =
                getStringForLocale(context, R.string.classCompletion)
        }
    }

    /**
     * Uses the teacher-to-report action and passes the student as a Parcelable; onChapterSelected
     * uses the parent action and passes a class id instead.
     */
    override fun showChapterDetail(chapter: ChapterPojo, pojo: StudentDetailPojo?) {
        val bundle = Bundle()
        bundle.putSerializable("CHAPTER", chapter)
        bundle.putParcelable("STUDENT", pojo)
        bundle.putBoolean("PARENT", true)
        findNavController().navigate(
            R.id.action_teacher_ivy_to_report, bundle, null,
            null
        )
    }

    override fun onChapterSelected(chapter: ChapterPojo, classId: Int?) {
        val bundle = Bundle()
        bundle.putSerializable("CHAPTER", chapter)
        bundle.putBoolean("PARENT", true)
        // A null classId is sent as 0.
        bundle.putInt(
            "CLASS_ID",
            classId ?: 0
        )
        findNavController().navigate(
            R.id.action_parent_ivy_to_report, bundle, null,
            null
        )
    }

    override fun showNoData() {
        // Width is the device screen width minus twice padding205. For example, a 1080 px screen
        // and a 40 px dimension give 1080 - 80 = 1000. Without a context the padding is 0 and the
        // cards span the full width.
        val margin = Resources.getSystem().displayMetrics.widthPixels - (context?.resources?.getDimension(
            R.dimen.padding205
        ) ?: 0).toInt() * 2

        binding?.cvSubjectCard?.root?.layoutParams?.width = margin
        binding?.cvReportCard?.root?.layoutParams?.width = margin
        binding?.cvStatsCard?.statsRoot?.layoutParams?.width = margin
    }

    override fun clearFilters() {
        val statsCard = binding!!.cvStatsCard

        bindCompletionLabels(statsCard)
    }

    override fun hideEmpty() {
        // Precondition: getChapterSignal must already have created the dialog.
        bottomSheetDialog.dismiss()
    }

    override fun getUserRole() = PreferenceUtil.getString(context, "ROLE")

    override fun initialize() {
        binding?.tvIvyTitle?.text =
            getStringForLocale(context, R.string.interactiveVideos)
        binding?.chipLite?.text = getStringForLocale(context, R.string.lite)
        binding?.chipSubjectSummary?.text = getStringForLocale(context, R.string.summary)
        binding?.tvOverview?.text = getStringForLocale(context, R.string.overview)
        binding?.tvSubjectReport?.text =
            getStringForLocale(context, R.string.subjectDiagnosticReports)
        binding?.cvReportCard?.recentReportsTitle?.text =
            getStringForLocale(context, R.string.recentReports)
        binding?.cvReportCard?.noRecentReportsText?.text =
            getStringForLocale(context, R.string.noRecentReports)
        binding?.cvSubjectCard?.totalViewedText?.text =
            getStringForLocale(context, R.string.totalViewed)
        binding?.cvSubjectCard?.totalReportsText?.text =
            getStringForLocale(context, R.string.totalReports)
        binding?.cvSubjectCard?.totalMasteredText?.text =
            getStringForLocale(context, R.string.totalMastered)
    }

    /**
     * While refreshing, only the progress bar shows; otherwise the subject header, overview and
     * both lists show and the progress bar hides.
     */
    override fun setRefreshing(isRefreshing: Boolean) {
        ViewUtil.toggleView(binding?.progressBar, isRefreshing)
        ViewUtil.toggleView(binding?.tvSubjectName, !isRefreshing)
        ViewUtil.toggleView(binding?.ivDropdownSubject, !isRefreshing)
        ViewUtil.toggleView(binding?.tvSubjectDetail, !isRefreshing)
        ViewUtil.toggleView(binding?.chipSubjectSummary, !isRefreshing)
        ViewUtil.toggleView(binding?.tvOverview, !isRefreshing)
        ViewUtil.toggleView(binding?.hsvReport, !isRefreshing)
        ViewUtil.toggleView(binding?.tvSubjectReport, !isRefreshing)
        ViewUtil.toggleView(binding?.rvSubjectDiagnostic, !isRefreshing)
    }

    override fun getPosition(): Int {
        // The selected child is stored as a string under CHILD; a missing or non-numeric value
        // makes toInt throw NumberFormatException.
        return PreferenceUtil.getString(context, "CHILD").toInt()
    }

    override fun showError(title: String?, message: String?) {
        // Skips the error dialog when another secondary dialog is already showing, so dialogs do
        // not stack.
        if (!UserInterfaceUtil.isSecondaryDialogShowing()) UserInterfaceUtil.showErrorDialog(
            context,
            title,
            message
        )
    }

    /**
     * Safe calls skip a position that has no tab or no custom view, leaving that tab's background
     * unchanged.
     */
    fun tabBackgroundUtil(
        startRes: Int,
        lastRes: Int,
        startPos: Int,
        lastPos: Int,
    ) {
        binding?.cvStatsCard?.tabLayout?.getTabAt(startPos)?.customView?.setBackgroundResource(startRes)
        binding?.cvStatsCard?.tabLayout?.getTabAt(lastPos)?.customView?.setBackgroundResource(lastRes)
    }

    override fun dismissLoader() {
        // Leaves this screen by popping the navigation back stack.
        findNavController().popBackStack()
    }

    override fun showProgress() {
        val statsCard = binding!!.cvStatsCard

        bindCompletionLabels(statsCard)
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(context)
    }

    override fun onRetry() {
        // Requires binding to exist and its layout to contain a view with id clMain to anchor the
        // snackbar.
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            binding?.root!!.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun showContent() {
        val statsCard = binding!!.cvStatsCard

        statsCard.myProgress.progressTitleText.text =
            getStringForLocale(context, R.string.my_mastery)
        statsCard.globalCompletionComponent.progressTitleText.text =
            getStringForLocale(context, R.string.classMastery)
    }

    /**
     * Every value is sent as a string; a null Int becomes the text "null" through toString, e.g.
     * subjectId null gives SUBJECT "null".
     */
    override fun showAverage(
        subjectId: Int?, userName: Int?, className: String?, resourceId: String?, pdfUrl: String?,
        filename: String?
    ) {
        val bundle = Bundle()
        bundle.putString("TITLE", filename)
        bundle.putString("VIDEO_ID", resourceId)
        bundle.putString("INTERACTION_ID", pdfUrl)
        bundle.putString("USERNAME", userName.toString())
        bundle.putString("SUBJECT", subjectId.toString())
        bundle.putString("CLASS_ID", className)
        NavigationUtil.openPdfView(this, bundle)

    }

    override fun showBottomSheet() {
        ViewUtil.toggleView(binding?.chipSubjectSummary, false)
    }

    override fun closeFilter() {
        bottomSheetDialog.show()
    }

    /**
     * Highlights tab 1 with the accent background and grays tab 0; refreshList applies the
     * mirror-image styling.
     */
    override fun showFilters() {
        tabBackgroundUtil(
            R.drawable.tab_light_accent_right_background,
            R.drawable.tab_light_gray_left_background,
            1,
            0
        )
    }

    override fun refreshList() {
        tabBackgroundUtil(
            R.drawable.tab_light_accent_left_background,
            R.drawable.tab_light_gray_right_background,
            0,
            1
        )
    }

    /**
     * Hides the class progress views and shows position as the child's percentage; e.g. 40 formats
     * xPercent with 40 and sets the indicator to 40.
     */
    override fun setTabPosition(position: Int) {
        binding!!.cvStatsCard.apply {
            globalCompletionComponent.apply {
                ViewUtil.toggleView(progressTitleText, false)
                ViewUtil.toggleView(progressIndicator, false)
                ViewUtil.toggleView(progressCountText, false)
            }
            myProgress.apply {
                progressCountText.text =
                    getStringWithArgs(context, R.string.xPercent, position)
                progressIndicator.progress = position
            }
        }
    }

    override fun showSubjectMarks(
        subjectName: String?,
        totalClasses: Int,
        totalHours: Int,
        totalMarks: String?
    ) {
        val classText =
            getStringWithArgs(context, R.string.xClass, totalMarks)
        // Only counts above 1 use the plural string: 2 gives xChapters, while 1 and 0 both give
        // xChapter. The video text follows the same rule on totalHours.
        val chapterText =
            if (totalClasses > 1) getStringWithArgs(
                context,
                R.string.xChapters,
                totalClasses
            )
            else getStringWithArgs(context, R.string.xChapter, totalClasses)
        val videoText =
            if (totalHours > 1) getStringWithArgs(context, R.string.xVideos, totalHours)
            else getStringWithArgs(context, R.string.xVideo, totalHours)

        // The subject name and class text appear both in the header and in the subject card.
        binding?.tvSubjectName?.text = subjectName
        binding?.tvSubjectDetail?.text = classText

        binding!!.cvSubjectCard.apply {
            this.subjectNameText.text = subjectName
            this.classText.text = classText
            this.bulletsText.text = getStringWithArgs(
                context,
                R.string.chapterDetailBullets,
                chapterText,
                videoText
            )

        }
    }

    override fun showMessage(title: String?, message: String?) {
        binding?.tvSubjectName?.text = title
        binding?.tvSubjectDetail?.text = message
    }

    /**
     * Exactly one of the report list and the empty-reports text is visible at a time.
     */
    override fun setLoadingVisible(isVisible: Boolean) {
        ViewUtil.toggleView(binding!!.cvReportCard.rvReportDiagnostic, isVisible)
        ViewUtil.toggleView(binding?.cvReportCard?.noRecentReportsText, !isVisible)
    }

    override fun showStudentHeader(
        name: String?,
        classDetail: String?,
        studentProfile: String?,
        isLinked: Boolean
    ) {
        binding?.tvStudentName?.text = name
        binding?.tvStudentNickName?.text = classDetail
        ViewUtil.toggleView(binding?.chipLite, isLinked)
        // A null studentProfile becomes the text "null" before URL resolution. The cast throws if
        // binding is null. R.drawable.student is the fallback image.
        loadUrlIntoView(
            context,
            studentProfile.toString().resolveNepalAssetUrl(),
            binding?.ifvStudent as ImageView,
            true, R.drawable.student
        )
    }

    override fun setupTabs(
        pdfList: List<DiagnosticReportPojo>?,
        onTabSelected: ((DiagnosticReportPojo) -> Unit)?
    ) {
        binding!!.cvReportCard.rvReportDiagnostic.apply {
            layoutManager = LinearLayoutManager(context)

            // A null list shows an empty list, and a null callback becomes a no-op, so the adapter
            // always gets non-null arguments.
            adapter = DiagnosticRecentReportsAdapter(pdfList ?: emptyList(), onTabSelected ?: {})
        }
    }

    override fun setUserInfo(
        percentage: String?,
        hours: String?,
        summary: String?,
        totalMarks: String?
    ) {
        binding!!.cvSubjectCard.apply {
            percentText.text = percentage
            hoursText.text =
                getStringWithArgs(context, R.string.xHours, hours)
            summaryText.text = summary
            marksText.text = totalMarks
        }
    }

    override fun attachPresenter(presenter: ActivityIvyContract.Presenter) {
        // Replaces the presenter created in onCreateView; later calls such as getBackSignal's
        // onDestroy go to this one.
        this.presenter = presenter
    }

    override fun getBundle(): Bundle? = arguments


}
