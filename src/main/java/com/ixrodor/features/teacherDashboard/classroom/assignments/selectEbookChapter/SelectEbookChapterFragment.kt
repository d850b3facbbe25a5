/*
 * Implements the chapter selection screen as a Fragment that builds its own presenter in
 * onCreateView and calls onResume on it right away. View methods fill the screen: setBookDetails
 * sets the labels, setChapters builds a bottom sheet that toggleDialog shows or dismisses, and
 * setThumbnails fills a two-column grid whose picks are copied into selectedChapters.
 * selectedChapters is the shared state: it decides whether Continue is enabled and is turned into
 * JSON when openGiveAssignment navigates on. Clicks are exposed as signals keyed by name.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.ixrodor.chatroom.utils.isNotEmpty
import com.ixrodor.databinding.FragmentSelectEbookBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline.EbookOfflineChapterDetailPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter.adapter.EbookChapterThumbnailAdapter
import com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter.helper.Datum
import com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter.helper.EbookChapterThumbnailPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter.helper.SelectEbookChapterBottomSheetDialog
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal
import io.realm.kotlin.types.RealmList

class SelectEbookChapterFragment : Fragment(), SelectEbookChapterContract.View {
    /**
     * Nullable so it can be dropped in onDestroyView; most accesses use ?. and do nothing once it
     * is null.
     */
    private var binding: FragmentSelectEbookBinding? = null
    private var presenter: SelectEbookChapterContract.Presenter? = null
    /**
     * Holds the latest sheet built by setChapters; it is null until then, so toggleDialog does
     * nothing before that.
     */
    private var bottomSheet: SelectEbookChapterBottomSheetDialog? = null
    /**
     * The current page selection lives on the fragment, not the view, so it outlasts view
     * recreation.
     */
    private val selectedChapters = ArrayList<Datum>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectEbookBinding.inflate(inflater, container, false)

        // A new presenter is made every time the view is created and replaces any earlier one.
        setPresenter(
            SelectEbookChapterPresenter(
                view = this,
            )
        )
        // Called only after the binding exists, so presenter work that touches the view finds live
        // widgets.
        presenter?.onResume()
        // Restores Continue from any selection kept across view recreation; an empty list means it
        // stays disabled.
        binding?.btnContinue?.isEnabled = selectedChapters.isNotEmpty()
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding turns later ?. calls into no-ops instead of touching a destroyed
        // view.
        this.binding = null
    }

    override fun setPresenter(presenter: SelectEbookChapterContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Each signal is built from the binding as it is when this runs, so it should be called after
     * onCreateView.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        return object : HashMap<String, Signal<Any>>() {
            init {
                put(
                    "continue",
                    ViewUtil.createClickSignal(binding?.btnContinue)
                )
                put(
                    "back",
                    ViewUtil.createClickSignal(binding?.ivBack)
                )
                put(
                    "selectChapter",
                    ViewUtil.createClickSignal(binding?.cvChapters)
                )
            }
        }
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(requireContext())
    }

    override fun getScreenArguments(): Bundle? {
        return arguments
    }

    override fun setChapters(
        chapters: RealmList<EbookOfflineChapterDetailPojo>,
        onChapterSelected: (EbookOfflineChapterDetailPojo) -> Unit,
        initialChapterProvider: () -> EbookOfflineChapterDetailPojo?
    ) {
        // The sheet's own close always dismisses it and refreshes Continue. Each call replaces
        // the previous sheet.
        bottomSheet = SelectEbookChapterBottomSheetDialog(
            chapters = chapters,
            onChapterSelected = onChapterSelected,
            onDismissCallback = {
                toggleDialog(false)
                binding?.btnContinue?.isEnabled = selectedChapters.isNotEmpty()
            },
            initialChapterProvider = initialChapterProvider
        )
    }

    /**
     * Objects are stored as Serializable as they are, while the page list goes in as Gson JSON
     * text; for example, two selected pages become a two-element array.
     */
    override fun openGiveAssignment(
        ebook: EBookPojo?,
        className: String?,
        chapter: EbookOfflineChapterDetailPojo?
    ) {
        val bundle = Bundle()
        bundle.putSerializable("Ebook Assignment", ebook)
        bundle.putSerializable("Ebook Chapter Assignment", chapter)
        bundle.putString("Ebook Page Assignment", Gson().toJson(selectedChapters))
        bundle.putString("CLASS", className)
        // With a null ebook or value, SUBJECT and SUBJECT_NAME are stored as null.
        bundle.putString("SUBJECT", ebook?.subjectId)
        bundle.putString("SUBJECT_NAME", ebook?.subjectName)
        findNavController().navigate(
            R.id.action_selectEbookChapterFragment_to_giveAssignmentFragment,
            bundle
        )
    }

    /**
     * Shows the sheet through parentFragmentManager with the tag DIALOG; both branches do nothing
     * when no sheet has been built yet.
     */
    override fun toggleDialog(show: Boolean) {
        if (show) {
            bottomSheet?.show(parentFragmentManager, "DIALOG")
        } else {
            bottomSheet?.dismiss()
        }
    }

    override fun setThumbnails(data: EbookChapterThumbnailPojo) {
        // Each call sets a fresh layout manager and adapter, so a repeat load replaces the grid
        // instead of adding to it.
        binding?.rvEbookChapters?.layoutManager = GridLayoutManager(
            requireContext(),
            2
        )
        // The adapter gets the live selectedChapters list for preselection, and its callback
        // clears and refills that same list while skipping nulls; for example, [a, null, b] leaves
        // two pages and enables Continue.
        val ebookChapterThumbnailAdapter = EbookChapterThumbnailAdapter(
            activity = activity,
            chapterThumbnails = data,
            preselectedItems = selectedChapters,
            onItemSelected = { chapters ->
                selectedChapters.clear()
                chapters.forEach { chapter -> chapter?.let { selectedChapters.add(it) } }
                binding?.btnContinue?.isEnabled = selectedChapters.isNotEmpty()
            }
        )
        binding?.rvEbookChapters?.adapter = ebookChapterThumbnailAdapter
    }

    /**
     * Retry only shows the network error snackbar in the activity's clMain layout; it sends no
     * request again.
     */
    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            requireContext(),
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    /**
     * Uses the chatroom module's UserInterfaceUtil, not the one imported at the top of the file.
     */
    override fun showError(title: String?, message: String?) {
        com.ixrodor.chatroom.utils.UserInterfaceUtil.showInfoDialog(
            requireContext(),
            title,
            message
        )
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * A null name leaves the label empty.
     */
    override fun setChapterName(name: String?) {
        binding?.tvChapterName?.text = name
    }

    /**
     * Labels are localized with getStringForLocale and a null second argument; only the subject
     * line comes from the ebook, using its bookName.
     */
    override fun setBookDetails(ebook: EBookPojo) {
        binding?.tvGiveAssignment?.text = requireContext().getStringForLocale(
            R.string.giveEbookAssignment,
            null
        )
        binding?.tvSelectChapter?.text = requireContext().getStringForLocale(
            R.string.selectChapter,
            null
        )
        binding?.tvSelectIvyVideo?.text = requireContext().getStringForLocale(
            R.string.selectPagesForAssignment,
            null
        )
        binding?.tvSubjectName?.text = ebook.bookName
        binding?.btnContinue?.text = requireContext().getStringForLocale(
            R.string.continueP,
            null
        )
    }
}
