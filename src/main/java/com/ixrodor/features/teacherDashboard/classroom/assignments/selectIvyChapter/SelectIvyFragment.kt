/*
 * Shows the chapters and IVY videos of one subject so a teacher can pick a video, then passes that
 * choice to the give-assignment screen. onCreateView inflates the binding, builds a
 * SelectIvyPresenter and calls its onResume at once, and the presenter then drives the screen
 * through the view methods here. Video taps leave through the shared videoSignal. Chapter picks go
 * through a bottom sheet built in setChapters. Further pages of videos are appended to the adapter
 * through updateVideos.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.selectIvyChapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.databinding.FragmentSelectIvyBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.IvyVideoAdapter
import com.ixrodor.features.teacherDashboard.classroom.assignments.selectIvyChapter.helper.SelectChapterBottomSheetDialog
import com.ixrodor.nepal.R
import com.ixrodor.utils.NestedRecyclerScrollListener
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal
import io.realm.kotlin.types.RealmList
import com.ixrodor.chatroom.utils.UserInterfaceUtil as ChatroomUserInterfaceUtil

class SelectIvyFragment : Fragment(), SelectIvyChapterContract.View {

    private val videoSignal = Signal<VideoPojo>()
    private var binding: FragmentSelectIvyBinding? = null
    private var presenter: SelectIvyChapterContract.Presenter? = null
    private var chapterSheet: SelectChapterBottomSheetDialog? = null
    private var videoAdapter: IvyVideoAdapter? = null

    /**
     * The binding is read when this map is built, so a call made before onCreateView hands null
     * views to createClickSignal.
     */
    override fun setClickListeners() = hashMapOf<String, Signal<*>>(
        "continue" to ViewUtil.createClickSignal(binding?.btnContinue),
        "back" to ViewUtil.createClickSignal(binding?.ivBack),
        "selectChapter" to ViewUtil.createClickSignal(binding?.cvChapters)
    )

    override fun isConnected() = NetworkUtil.isNetworkAvailable(requireContext())

    override fun onRetry() {
        // The snackbar is anchored to the clMain layout found under this fragment's root view.
        UserInterfaceUtil.showNetworkErrorSnackbar(requireContext(), binding?.root?.findViewById<CoordinatorLayout>(R.id.clMain))
    }

    override fun setChapterDialogVisible(shown: Boolean) {
        // Until setChapters has run, chapterSheet is null and both branches do nothing; the sheet
        // is shown on the parent fragment manager under the tag DIALOG.
        if (shown)
            chapterSheet?.show(parentFragmentManager, "DIALOG")
        else
            chapterSheet?.dismiss()
    }

    override fun setChapterName(name: String?) {
        binding?.tvChapterName?.text = name
    }

    override fun setPresenter(presenter: SelectIvyChapterContract.Presenter) {
        this.presenter = presenter
    }

    override fun setContentVisible(shown: Boolean) {
        // Hides the first-load progress bar and reveals all the content views together; the
        // pagination progress bar is handled separately by setProgressVisible.
        ViewUtil.toggleView(binding?.progressBar, false)
        ViewUtil.toggleView(binding?.tvSubjectName, true)
        ViewUtil.toggleView(binding?.tvSelectChapter, true)
        ViewUtil.toggleView(binding?.cvChapters, true)
        ViewUtil.toggleView(binding?.tvSelectIvyVideo, true)
        ViewUtil.toggleView(binding?.nsvSelectIvy, true)
        ViewUtil.toggleView(binding?.bottomDiv, true)
        ViewUtil.toggleView(binding?.btnContinue, true)
    }

    override fun showError(title: String?, message: String?) {
        ChatroomUserInterfaceUtil.showInfoDialog(
            context = requireContext(),
            title = title,
            body = message
        )
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    override fun getScreenArgs(): Bundle? = this.arguments


    override fun setContinueEnabled(shown: Boolean) {
        (binding?.btnContinue)?.isEnabled = shown
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectIvyBinding.inflate(inflater, container, false)
        // The presenter built here replaces any presenter passed through setPresenter. onResume
        // runs only after the binding is inflated, so any view calls it makes can reach the views.
        presenter = SelectIvyPresenter(this)
        presenter?.onResume()
        return binding!!.root
    }

    override fun setSubjectInfo(subject: SubjectPojo) {
        binding?.tvGiveAssignment?.text = requireContext().getStringForLocale(R.string.giveIvyAssignment)
        binding?.tvSelectChapter?.text = requireContext().getStringForLocale(R.string.selectChapter)
        binding?.tvSelectIvyVideo?.text = requireContext().getStringForLocale(R.string.selectIvyForAssignment)
        binding?.tvSubjectName?.text = subject.subjectName
        (binding?.btnContinue)?.text = requireContext().getStringForLocale(R.string.continueP)
    }

    override fun setTopics(topics: List<VideoPojo>): Signal<VideoPojo> {

        // binding!! throws if this is called before onCreateView has inflated the binding.
        binding!!.rvIvyTopics.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Each call creates a new adapter over a mutable copy of topics, so updateVideos
            // appends to the latest adapter and the caller's list is never changed.
            videoAdapter = IvyVideoAdapter(
                activity,
                topics.toMutableList(),
                videoSignal,
                false,
                clickView = { },
                onError = { error ->
                    ChatroomUserInterfaceUtil.showSnackbar(
                        requireContext(),
                        activity?.findViewById<ConstraintLayout>(R.id.clMain),
                        error.toString()
                    )
                },
                childFragmentManager, activity, true
            )

            // The scroll listener is attached only when the first page has items, and its callback
            // calls presenter.retry, so an empty first page never sets it off.
            if (topics.isNotEmpty()) {
                NestedRecyclerScrollListener.attachScrollListener(binding?.nsvSelectIvy, this) {
                    presenter?.retry()
                }
            }
            adapter = videoAdapter
        }

        // The same videoSignal instance is returned on every call and passed to each new adapter,
        // so subscribers from an earlier call keep receiving taps.
        return videoSignal
    }

    override fun setChapters(
        chapters: RealmList<ChapterPojo>,
        setSelected: (ChapterPojo) -> Unit,
        onChapterClicked: () -> ChapterPojo?
    ) {
        // Each call builds a new sheet that replaces the old one; its dismiss callback closes the
        // sheet and disables Continue until something enables it again.
        chapterSheet = SelectChapterBottomSheetDialog(
            chapters,
            setSelected,
            {
                setChapterDialogVisible(false)
                setContinueEnabled(false)
            },
            onChapterClicked
        )
    }

    override fun updateVideos(videos: List<VideoPojo>) {
        videoAdapter?.addVideos(videos)
    }

    override fun setProgressVisible(shown: Boolean) {
        ViewUtil.toggleView(binding?.progressBarPagination, shown)
    }

    override fun navigateToGiveAssignment(subject: SubjectPojo?, gradeName: String?, video: VideoPojo?) {
        // The video is stored as a Serializable under the key Interactive Video and the grade name
        // under CLASS; a null in either is stored as it is.
        var extras = Bundle()
        extras.putSerializable("Interactive Video", video)
        extras.putString("CLASS", gradeName)
        // With a null subject or value, SUBJECT and SUBJECT_NAME are stored as null.
        extras.putString("SUBJECT", subject?.subjectId?.toString())
        extras.putString("SUBJECT_NAME", subject?.subjectName?.toString())
        findNavController().navigate(
            R.id.action_selectIvyFragment_to_giveAssignmentFragment,
            extras
        )
    }
}
