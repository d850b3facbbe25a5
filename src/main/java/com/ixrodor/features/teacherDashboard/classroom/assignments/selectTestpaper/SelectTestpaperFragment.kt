/*
 * Shows the teacher a list of test papers, interactive-video subjects or ebooks to attach to a
 * classroom assignment, and then navigates to the next step with the chosen item. It creates its
 * presenter in onCreateView and hands it the fragment arguments; the presenter then calls back
 * into the view methods to set titles, fill the list, toggle empty or loading states and navigate.
 * The mode flags read in onCreate pick the hint, titles and empty-state text. Interactive-video
 * mode is checked first, then ebook mode, then competency, then the plain test paper type. The
 * three list methods share one RecyclerView and one Continue button, so only the most recently
 * shown adapter drives it.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.selectTestpaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.components.SearchBarEditorActionListener
import com.ixrodor.databinding.FragmentSelectTestpaperBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.selectTestpaper.adapter.SelectEbookRecyclerAdapter
import com.ixrodor.features.teacherDashboard.classroom.assignments.selectTestpaper.adapter.SelectIvySubjectRecyclerAdapter
import com.ixrodor.features.teacherDashboard.classroom.assignments.selectTestpaper.adapter.SelectTestpaperRecyclerAdapter
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class SelectTestpaperFragment : Fragment(), SelectTestpaperContract.View {

    private var binding: FragmentSelectTestpaperBinding? = null
    private var testpaperAdapter: SelectTestpaperRecyclerAdapter? = null
    private var ivySubjectAdapter: SelectIvySubjectRecyclerAdapter? = null
    private var ebookAdapter: SelectEbookRecyclerAdapter? = null
    private var presenter: SelectTestpaperContract.Presenter? = null

    /**
     * Mode and routing values are copied from the arguments in onCreate. They are also forwarded
     * unchanged in the bundles built by the navigate methods.
     */
    private var testPaperType: String = ""
    private var className: String = ""
    private var subjectName: String = ""
    private var competencyTestpaper = false
    private var interactiveVideoMode = false
    private var ebookMode = false

    override fun setPresenter(presenter: SelectTestpaperContract.Presenter) {
        this.presenter = presenter
    }

    //Fragment life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Emits false here and true in onResume, which runs later, so the last value emitted while
        // this screen is visible is true.
        ChatConstants.chatSignal.emit(false)
        arguments?.run {
            // Missing keys fall back to an empty string or false. For example, absent "Interactive
            // Video" and "EBOOK" keys leave the fragment in test paper mode.
            testPaperType = getString("TEST", "")
            className = getString("CLASS") ?: ""
            subjectName = getString("SUBJECT") ?: ""
            interactiveVideoMode = getBoolean("Interactive Video")
            ebookMode = getBoolean("EBOOK")
            competencyTestpaper = getBoolean("COMPETENCYTESTPAPER")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentSelectTestpaperBinding.inflate(inflater, container, false)

        // Tears down any presenter left from an earlier view of this same fragment, so two
        // presenters never drive one binding. The new presenter is stored before initialize runs,
        // so its callbacks find a valid binding.
        presenter?.onDestroy()
        SelectTestpaperPresenter(this).also {
            presenter = it
            it.onResume()
            presenter?.initialize(arguments)
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        ChatConstants.chatSignal.emit(true)
    }

    //view
    override fun onRetry() = UserInterfaceUtil.showNetworkErrorSnackbar(context,
            activity?.findViewById<CoordinatorLayout>(R.id.clMain))

    override fun isConnected() = NetworkUtil.isConnected(context)

    /**
     * Returns the search bar's own click signals, or null when there is no binding, for example
     * after the view is gone.
     */
    override fun setupSearchBar(): HashMap<String, Signal<Any>>? {
        binding?.searchTestpaper?.run {
            setHint(getStringForLocale(this@SelectTestpaperFragment.context, if (interactiveVideoMode) {
                R.string.searchBySubjectName
            } else if (ebookMode) {
                R.string.searchEbook
            } else {
                R.string.searchTestpaper
            }))
            searchEditText.setOnEditorActionListener(SearchBarEditorActionListener(this, 0))
            return getClickListeners()
        }
        return null
    }

    /**
     * The loading argument is not read; this always shows the content views and hides the empty
     * state.
     */
    override fun setContentVisible(loading: Boolean) {
        ViewUtil.toggleView(binding?.searchTestpaper, true)
        ViewUtil.toggleView(binding?.tvSelectTestpaper, true)
        ViewUtil.toggleView(binding?.llBottomConterner, true)
        ViewUtil.toggleView(binding?.cardView, true)
        ViewUtil.toggleView(binding?.llEmptyState, false)
    }

    /**
     * Empty state for when nothing exists at all, so the search bar is hidden too. If no branch
     * matches, for example a test paper type other than "normal" or "selfMark", the text keeps its
     * previous value and the icon stays the default test paper one.
     */
    override fun showEmptyState() {
        var iconResId = R.drawable.ic_testpaper

        if (interactiveVideoMode) {
            iconResId = R.drawable.ic_report
            binding?.tvResultNotFound?.text =
                getString(R.string.noStudentsHaveInadequateMasteryInTheVideo)
        } else if (ebookMode) {
            iconResId = R.drawable.ic_subject
            binding?.tvResultNotFound?.text =
                getString(R.string.youDontHaveAnyEbook)
        } else if (competencyTestpaper) {
            binding?.tvResultNotFound?.text =
                getString(R.string.youDontHaveAnyCompetencyTestpapersAvailableYet)
        } else if (testPaperType == "normal") {
            binding?.tvResultNotFound?.text =
                getString(R.string.youHaventGeneratedAnyNormalTestpapers)
        } else if (testPaperType == "selfMark") {
            binding?.tvResultNotFound?.text =
                getString(R.string.youHaventGeneratedAnySelfGradingTestpapers)
        }

        binding?.ivResultNotFoundIcon?.setImageResource(iconResId)

        ViewUtil.toggleView(binding?.searchTestpaper, false)
        ViewUtil.toggleView(binding?.tvSelectTestpaper, false)
        ViewUtil.toggleView(binding?.llBottomConterner, false)
        ViewUtil.toggleView(binding?.llEmptyState, true)
        ViewUtil.toggleView(binding?.progressBar, false)
    }

    override fun showSubjects(ivy: List<SubjectPojo>) {
        val recyclerView = binding?.rvTestpapers
        // Continue stays disabled until the adapter reports a selection. Whatever state value the
        // callback receives, the button is then enabled.
        binding?.btnContinue?.isEnabled = false
        val linearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        ivySubjectAdapter = SelectIvySubjectRecyclerAdapter(ivy) { state ->
            binding?.btnContinue?.isEnabled = true
        }
        recyclerView?.adapter = ivySubjectAdapter
        recyclerView?.layoutManager = linearLayoutManager
        ViewUtil.toggleView(binding?.rlTestpapers, true)
    }

    /**
     * Keeps only papers whose type matches the argument, whose isEditable is exactly false, and
     * whose subjectId as text equals the SUBJECT argument. For example, with TEST "normal" and
     * SUBJECT "12", a normal, non-editable paper with subjectId 12 is kept. A paper with
     * isEditable null or true is dropped. When nothing survives the filter, the empty state is
     * shown instead of an empty list.
     */
    override fun setTestPapers(testpapers: List<SubjectHistory>) {
        val recyclerView = binding?.rvTestpapers
        val linearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.btnContinue?.isEnabled = false
        val filteredByType = ArrayList<SubjectHistory>()
        testpapers.forEach {
            if (it.testPaperType == testPaperType && it.isEditable == false && it.subjectId.toString() == subjectName) {
                filteredByType.add(it)
            }
        }
        if (filteredByType.isEmpty()) {
            showEmptyState()
        } else {
            testpaperAdapter = SelectTestpaperRecyclerAdapter(filteredByType) { state ->
                binding?.btnContinue?.isEnabled = true
            }
            recyclerView?.adapter = testpaperAdapter
            recyclerView?.layoutManager = linearLayoutManager
            ViewUtil.toggleView(binding?.rlTestpapers, true)
        }
    }

    override fun navigateToGiveAssignment() {
        val data = Bundle().apply {
            // Elvis binds tighter than <, so this compares selectedPosition ?: -1 against size ?:
            // -1. With no adapter both sides become -1, the check fails, and null is put into the
            // bundle. With position 2 and 5 papers, the item at index 2 is sent.
            val testpaper = if (testpaperAdapter?.selectedPosition != RecyclerView.NO_POSITION && testpaperAdapter?.selectedPosition ?: -1 < testpaperAdapter?.testpapers?.size ?: -1) {
                testpaperAdapter?.testpapers?.get(testpaperAdapter?.selectedPosition ?: -1)
            } else {
                null
            }
            // The same CLASS, SUBJECT and competency flag that opened this screen go on to the
            // assignment screen.
            putSerializable("TESTPAPER_HISTORY", testpaper)
            putString("CLASS", className)
            putString("SUBJECT", subjectName)
            putBoolean("COMPETENCYTESTPAPER", competencyTestpaper)
        }
        findNavController().navigate(
            R.id.action_selectTestpaperFragment_to_giveAssignmentFragment,
            data
        )
    }

    override fun navigateToIvyFragment() {
        val data = Bundle().apply {
            // Uses the same bounds check as navigateToGiveAssignment, against the subject adapter.
            // The chosen SubjectPojo is stored under the key "Interactive Video", the same key
            // read as a boolean in onCreate.
            val testpaper = if (ivySubjectAdapter?.selectedPosition != RecyclerView.NO_POSITION && ivySubjectAdapter?.selectedPosition ?: -1 < ivySubjectAdapter?.subjects?.size ?: -1) {
                ivySubjectAdapter?.subjects?.get(ivySubjectAdapter?.selectedPosition ?: -1)
            } else {
                null
            }
            putSerializable("Interactive Video", testpaper)
            putString("CLASS", className)
            putString("SUBJECT", subjectName)
        }
        findNavController().navigate(
            R.id.action_selectTestpaperFragment_to_selectIvyFragment,
            data
        )
    }

    override fun showEbooks(ebooks: List<EBookPojo>) {
        val recyclerView = binding?.rvTestpapers
        binding?.btnContinue?.isEnabled = false
        val linearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        ebookAdapter = SelectEbookRecyclerAdapter(ebooks) { state ->
            binding?.btnContinue?.isEnabled = true
        }
        recyclerView?.adapter = ebookAdapter
        recyclerView?.layoutManager = linearLayoutManager
        ViewUtil.toggleView(binding?.rlTestpapers, true)
    }

    override fun navigateToEbookChapter() {
        val data = Bundle().apply {
            // Uses the same bounds check against the ebook adapter. A missing or out-of-range
            // selection sends null under "EBOOK".
            val ebook = if (ebookAdapter?.selectedPosition != RecyclerView.NO_POSITION && ebookAdapter?.selectedPosition ?: -1 < ebookAdapter?.ebooks?.size ?: -1) {
                ebookAdapter?.ebooks?.get(ebookAdapter?.selectedPosition ?: -1)
            } else {
                null
            }
            putSerializable("EBOOK", ebook)
            putString("CLASS", className)
            putString("SUBJECT", subjectName)
        }
        findNavController().navigate(
            R.id.action_selectTestpaperFragment_to_selecEbookChapterFragment,
            data
        )
    }

    /**
     * Competency mode overrides the test paper type. Otherwise the list heading reads self-mark
     * only for "selfMark" and normal for any other type. The screen title is set only for "normal"
     * or "selfMark" and is left unchanged for other values.
     */
    override fun setTitles() {
        if (competencyTestpaper) {
            binding?.tvTestpaperTypeTitle?.text = getStringForLocale(context, R.string.giveCompetencyTestpaperAssignments)
            binding?.tvSelectTestpaper?.text = getStringForLocale(context, R.string.selectCompetencyTestpaper)
        } else {
            binding?.tvSelectTestpaper?.text = if (testPaperType == "selfMark") context?.getString(R.string.selectSelfTestpaper) else context?.getString(R.string.selectNormalTestpaper)
            if (testPaperType == "normal") {
                binding?.tvTestpaperTypeTitle?.text = getStringForLocale(context, R.string.giveNormalTestpaperAssignments)
            } else if (testPaperType == "selfMark") {
                binding?.tvTestpaperTypeTitle?.text = getStringForLocale(context, R.string.giveSelfTestpaperAssignments)
            }
        }
    }

    override fun setSelectSubjectTitles() {
        binding?.tvSelectTestpaper?.text = getStringForLocale(context, R.string.selectSubjectForAssignment)
        binding?.tvTestpaperTypeTitle?.text = getStringForLocale(context, R.string.giveIvyAssignment)
    }

    override fun setEbookSelectTitles() {
        binding?.tvSelectTestpaper?.text = getStringForLocale(context, R.string.selectEbookForAssignment)
        binding?.tvTestpaperTypeTitle?.text = getStringForLocale(context, R.string.giveEbookAssignment)
    }

    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        // An anonymous HashMap subclass fills itself in its init block. It maps "back" and
        // "continue" to click signals on the back icon and the Continue button.
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("back", ViewUtil.createClickSignal(binding?.ivBack))
                put("continue", ViewUtil.createClickSignal(binding?.btnContinue))
            }
        }
    }

    override fun getCompetencyTestpaper() = competencyTestpaper

    override fun showLoading() {
        ViewUtil.toggleView(binding?.progressBar, true)
    }

    override fun hideProgressBar() {
        ViewUtil.toggleView(binding?.progressBar, false)
    }

    /**
     * Used when a search finds nothing, as opposed to showEmptyState when there is no data. The
     * search bar is left visible so the user can search again, while the list card is hidden. The
     * icon and text follow the same mode priority as showEmptyState.
     */
    override fun showNoResults() {
        var iconResId = R.drawable.ic_testpaper

        if (interactiveVideoMode) {
            iconResId = R.drawable.ic_report
            binding?.tvResultNotFound?.text =
                getStringForLocale(context, R.string.youDontHaveAnyIvyAssignment)
        } else if (ebookMode) {
            iconResId = R.drawable.ic_subject
            binding?.tvResultNotFound?.text =
                getStringForLocale(context, R.string.youDontHaveAnyPagesInThisChapter)
        } else if (competencyTestpaper) {
            binding?.tvResultNotFound?.text =
                getStringForLocale(context, R.string.youDontHaveCompetencyTestpaperOfThatName)
        } else if (testPaperType == "normal") {
            binding?.tvResultNotFound?.text =
                getStringForLocale(context, R.string.youDontHaveNormalTestpaperOfThatName)
        } else if (testPaperType == "selfMark") {
            binding?.tvResultNotFound?.text =
                getStringForLocale(context, R.string.youDontHaveSelfGradingTestpapersOfThatName)
        }

        binding?.ivResultNotFoundIcon?.setImageResource(iconResId)
        ViewUtil.toggleView(binding?.llEmptyState, true)
        ViewUtil.toggleView(binding?.tvSelectTestpaper, false)
        ViewUtil.toggleView(binding?.llBottomConterner, false)
        ViewUtil.toggleView(binding?.cardView, false)
    }

    override fun showError(messageTitle: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(
            context,
            messageTitle,
            message
        )
    }

    override fun close() {
        // Pops back to the previous destination without passing any result.
        findNavController().navigateUp()
    }
}
