/*
 * Implements the interactive video View as a child of SubjectDetailFragment. It reads and writes
 * the subject card, title and arguments through that parent. It inflates its layout once, creates
 * an InteractiveVideoPresenter with itself, and calls presenter.onResume; each later fragment
 * resume calls onViewResumed. The presenter then drives the screen through the contract: list
 * methods install a new adapter and return its click Signal, and setClickListeners returns signals
 * for the subject header and the bottom sheet buttons. The subjects bottom sheet exists only after
 * onDialogCreate runs with a context, and showSubjects, selectSubject, onConfirm, onCancel and two
 * of the click signals rely on that order.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrodor.databinding.DialogBottomsheetSubjectsBinding
import com.ixrodor.databinding.FragmentInteractiveVideoBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.SubjectDetailFragment
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.VideoOverviewPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.helper.adapters.InteractiveVideoChapterAdapter
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.helper.adapters.InteractiveVideoSubjectAdapter
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.helper.adapters.InteractiveVideoWatchingAdapter
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.helper.pojos.InteractiveVideoPojo
import com.ixrodor.ivy.utils.hasContext
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal
import io.realm.kotlin.ext.toRealmList

class InteractiveVideoFragment: Fragment(), InteractiveVideoContract.View {

    /**
     * While this is non-null, onCreateView returns the existing root, so no second layout or
     * presenter is created.
     */
    private var binding: FragmentInteractiveVideoBinding?=null
    private lateinit var presenter: InteractiveVideoContract.Presenter
    /**
     * Assigned only in onDialogCreate; onConfirm and onCancel throw
     * UninitializedPropertyAccessException if it runs after them or never runs.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog
    private var bottomBinding: DialogBottomsheetSubjectsBinding?=null
    /**
     * Set by showSubjects; selectSubject throws UninitializedPropertyAccessException if
     * showSubjects has not run first.
     */
    private lateinit var bottomSubjectAdapter: InteractiveVideoSubjectAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (binding == null) {
            val v = inflater.inflate(R.layout.fragment_interactive_video, container, false)
            binding = FragmentInteractiveVideoBinding.bind(v)
            presenter = InteractiveVideoPresenter(this)
            // Runs once per binding, so presenter setup is not repeated when the view is
            // recreated.
            presenter.onResume()
        }
        return binding!!.root
    }

    override fun onResume() {
        // Runs before super.onResume on every resume, including the first, which follows
        // presenter.onResume from onCreateView.
        presenter.onViewResumed()
        super.onResume()
    }

    override fun setPresenter(presenter: InteractiveVideoContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * The presenter finds signals by these string keys. The two bottom sheet entries read
     * bottomBinding, which is null until onDialogCreate has run.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>?> =
        object : HashMap<String, Signal<Any>?>() {
            init {
                put("openSubjects", ViewUtil.createClickSignal(binding?.clSubjectDetail))
                put("changeSubject", ViewUtil.createClickSignal(bottomBinding?.btnContinue))
                put("closeBottomDialog", ViewUtil.createClickSignal(bottomBinding?.ivClose))
            }
        }

    override fun isNetworkConnected(): Boolean = NetworkUtil.isNetworkAvailable(context)

    override fun initializeStrings() {
        binding?.chipSubjectSummary?.text = getStringForLocale(context, R.string.subjectSummaryReport, null)
        binding?.tvContinueWatching?.text = getStringForLocale(context, R.string.continueWatching, null)
        binding?.tvNoSubjectData?.text = getStringForLocale(context, R.string.sorryNoSubjectData, null)
    }

    /**
     * The snackbar is anchored to clMain inside the root, and binding!! throws if the view binding
     * is null.
     */
    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            binding?.root!!.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun showError(title:String?, description:String?) {
        // Does nothing while another secondary dialog is showing, so error dialogs do not stack.
        if (!UserInterfaceUtil.isSecondaryDialogShowing()) {
            UserInterfaceUtil.showErrorDialog(context, title, description)
        }
    }

    /**
     * The cast throws ClassCastException if the parent is not a SubjectDetailFragment, and this
     * holds for each parent accessor below.
     */
    override fun setSubjectCard(subject: SubjectCardPojo) {
        (parentFragment as SubjectDetailFragment).subjectCard = subject
    }

    override fun setTitle(title: String) {
        (parentFragment as SubjectDetailFragment).showTitle(true, title)
    }

    /**
     * The !! throws if the parent has no subject card yet.
     */
    override fun getSubjectCard(): SubjectCardPojo =
        (parentFragment as SubjectDetailFragment).subjectCard!!

    /**
     * Returns the parent's arguments, not this fragment's own.
     */
    override fun getArgs(): Bundle? =
        (parentFragment as SubjectDetailFragment).arguments

    override fun showContinueWatching(list: List<*>): Signal<Any> {
        with(binding?.rvContinueWatching){
            // this!! throws if the binding is null; each call replaces the adapter, so only the
            // Signal from the latest call belongs to the visible list.
            this!!.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Unchecked cast, so elements of another type fail only when the adapter reads them.
            val adapter = InteractiveVideoWatchingAdapter(context, list as List<com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.helper.pojos.ContinueWatchingPojo>)
            this.adapter = adapter
            return adapter.clickSignal
        }
    }

    override fun showSubjects(pos:Int, list: ArrayList<*>): Signal<Any> {
        with(bottomBinding?.rvIvySubjects){
            this!!.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // pos is handed to the adapter together with the list, and the adapter is kept for
            // selectSubject.
            bottomSubjectAdapter = InteractiveVideoSubjectAdapter(pos, list as ArrayList<SubjectCardPojo>)
            this.adapter = bottomSubjectAdapter
            return bottomSubjectAdapter.clickSignal
        }
    }

    override fun selectSubject(position: Int) {
        // Acts on the adapter from the most recent showSubjects call.
        bottomSubjectAdapter.selectSubject(position)
    }

    override fun showChapters(list: List<*>, includeAhead: Boolean): Signal<Any> {
        with(binding?.rvChapters){
            this!!.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // A new adapter on each call; earlier click Signals stay with the replaced adapter.
            val adapter = InteractiveVideoChapterAdapter(list as List<ChapterPojo>, includeAhead)
            this.adapter = adapter
            return adapter.clickSignal
        }
    }

    // Shows the progress bar and hides the subject details while it is visible
    override fun setSubjectSummaryVisible(visible: Boolean) {
        ViewUtil.setVisible(binding?.progressBar, visible)
        // setWatchingVisible also sets this divider, so whichever call runs last decides whether
        // it shows.
        ViewUtil.setVisible(binding?.dividerContinueWatching, !visible)
        ViewUtil.setVisible(binding?.clSubjectDetail, !visible)
    }

    override fun setChaptersVisible(visible: Boolean) {
        ViewUtil.setVisible(binding?.tvChapters, visible)
        ViewUtil.setVisible(binding?.rvChapters, visible)
    }

    override fun showSummary(subjectTitle:String, chapterCount: Int, videoCount: Int, grade:String) {
        binding?.tvSubjectName?.text = subjectTitle
        binding?.tvChapters?.text = getStringWithArgs(context, R.string.chaptersInSubject, subjectTitle)
        // Plural forms are used only for counts above 1: a chapterCount of 2 picks xChapters,
        // while 1 and also 0 pick xChapter, and videoCount works the same way.
        binding?.tvSubjectDetail?.text = getStringWithArgs(context, R.string.subjectDetailBullets,
                getStringWithArgs(context, R.string.xClass, grade),
                getStringWithArgs(context, if(chapterCount > 1) R.string.xChapters else R.string.xChapter, chapterCount),
                getStringWithArgs(context, if(videoCount > 1) R.string.xVideos else R.string.xVideo, videoCount),
        )
    }

    override fun setNoDataVisible(visible: Boolean) {
        ViewUtil.setVisible(binding?.tvNoSubjectData, visible)
    }

    override fun setWatchingVisible(visible: Boolean) {
        ViewUtil.setVisible(binding?.tvContinueWatching, visible)
        ViewUtil.setVisible(binding?.rvContinueWatching, visible)
        ViewUtil.setVisible(binding?.dividerContinueWatching, visible)
    }

    override fun onConfirm() {
        // Opens the subject sheet built by onDialogCreate.
        bottomSheetDialog.show()
    }

    override fun onCancel() {
        bottomSheetDialog.dismiss()
    }

    override fun openChapter(chapter: ChapterPojo, allVideos: ArrayList<*>) {
        // Skips navigation when the fragment has no view.
        if(view!=null){
            val args = Bundle()
            val pojo = InteractiveVideoPojo()
            pojo.chapter = chapter
            // Unchecked cast of the video list, copied into a RealmList for the parcelable pojo.
            pojo.videos = (allVideos as ArrayList<com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.helper.pojos.VideoPojo>).toRealmList()
            args.putParcelable("CHAPTER", pojo)
            findNavController().navigate(R.id.action_interactiveVideos_to_ivyChapter, args)
        }
    }

    override fun openVideo(video: VideoOverviewPojo) {
        val args = Bundle()
        args.putParcelable("VIDEO_POJO", video)
        findNavController().navigate(R.id.action_subjectDetailFragment_to_ivyPlayerFragment, args)
    }

    override fun onDialogCreate() {
        // The sheet and its binding are built only when hasContext is true; the sheet methods and
        // showSubjects depend on this branch having run.
        if(hasContext(context)){
            // The context!! comes after the hasContext check on the same value.
            bottomSheetDialog = BottomSheetDialog(context!!, R.style.AppBottomSheetDialogTheme)
            bottomBinding = DialogBottomsheetSubjectsBinding.inflate(LayoutInflater.from(context))
            bottomSheetDialog.setContentView(bottomBinding!!.root)
            // The sheet texts are set here because initializeStrings only covers the main layout,
            // and the sheet binding exists only from this point.
            bottomBinding?.tvTitle?.text = getStringForLocale(context, R.string.selectSubject, null)
            bottomBinding?.btnContinue?.text = getStringForLocale(context, R.string.continueP, null)
        }
    }
}
