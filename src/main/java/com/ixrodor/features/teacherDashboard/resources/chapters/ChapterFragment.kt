/*
 * Implements the chapter screen's view as an Android Fragment that binds its layout by hand,
 * creates its own presenter and then serves the presenter's calls. onCreateView checks each
 * required view and builds the binding. It then creates ChapterPresenter with this fragment and
 * calls its onResume at once, so calls made from onResume onward find binding set. The presenter
 * fills two spinners, the chapter list and the loading indicators through the contract methods,
 * and gets user input back through the Signal objects those methods return.
 * navigateToInteractiveVideos packs a chapter, its videos and the presenter's class id into a
 * navigation bundle.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.components.ViewTouchListener
import com.ixrodor.components.createMstSpinnerAdapter
import com.ixrodor.databinding.FragmentChapterBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.helper.adapters.InteractiveVideoChapterAdapter
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.helper.pojos.InteractiveVideoPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.helper.pojos.VideoPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.loadGlideImage
import com.ixrodor.utils.signal.Signal
import io.realm.kotlin.types.RealmList as UnmanagedRealmList

class ChapterFragment : Fragment(), ChapterContract.View {
    /**
     * Null until onCreateView assigns it. Methods that use binding!! throw if they are called
     * before then. Methods that use binding?. do nothing in that case.
     */
    var binding: FragmentChapterBinding? = null
    /**
     * Assigned in onCreateView and replaceable through setPresenter. navigateToInteractiveVideos
     * reads it, so that call throws UninitializedPropertyAccessException if it comes before either
     * assignment.
     */
    private lateinit var presenter: ChapterContract.Presenter
    override fun loadImage(url: String) {
        loadGlideImage(requireContext(), url, binding!!.ivSubjectSpinner, true)
    }

    /**
     * Shared by both populate methods and by observeClassSpinnerTouch. It returns whatever Int
     * signal createMstSpinnerAdapter gives for the new data.
     */
    fun setupSpinner(
        spinner: AppCompatSpinner,
        data: ArrayList<String>
    ): Signal<Int> {
        // Removes any touch listener first. Once the class spinner gets real data, the
        // ViewTouchListener set by observeClassSpinnerTouch stops feeding the touch signal.
        spinner.setOnTouchListener(null)
        return spinner.createMstSpinnerAdapter(requireContext(), data, true)
    }

    override fun populateSubjectSpinner(subjectList: ArrayList<String>): Signal<Int> {
        return setupSpinner(binding!!.spinnerSubject, subjectList)
    }

    override fun populateClassSpinner(classList: ArrayList<String>): Signal<Int> {
        return setupSpinner(binding!!.spinnerClass, classList)
    }

    /**
     * Puts the class spinner into a placeholder state and returns a signal of touches on it, for
     * use before any class list exists.
     */
    override fun observeClassSpinnerTouch(): Signal<Any> {
        val spinner = binding!!.spinnerClass
        // Shows only the placeholder until the classes are loaded
        setupSpinner(
            spinner,
            arrayListOf(requireContext().getStringForLocale(R.string.selectClass, null))
        )
        // Each call makes a new signal. The old listener is replaced below, so a signal returned
        // by an earlier call gets no further touches.
        val signal = Signal<Any>()
        // This must come after setupSpinner, which clears the touch listener; in the reverse order
        // the listener set here would be removed straight away.
        spinner.setOnTouchListener(
            ViewTouchListener(
                signal,
                0
            )
        )
        // The Int signal from the placeholder setup is dropped, so only touches on the spinner
        // reach the caller.
        return signal
    }

    override fun showChapterList(
        subjectList: List<ChapterPojo>,
        shouldShowStatesAndPercentage: Boolean
    ): Signal<ChapterPojo> {
        // Turns the scroll view on and the full-screen progress bar off, the opposite of the
        // initial loading layout.
        ViewUtil.toggleView(binding?.svMain, true)
        ViewUtil.toggleView(binding?.progressBar, false)
        // Each call installs a new layout manager and adapter, replacing the list shown before.
        // The signal from an earlier call belongs to an adapter that is no longer displayed.
        binding!!.rvChapters.layoutManager = LinearLayoutManager(requireContext())
        val interactiveVideoChapterAdapter =
            InteractiveVideoChapterAdapter(
                subjectList,
                shouldShowStatesAndPercentage
            )
        binding!!.rvChapters.adapter = interactiveVideoChapterAdapter
        // Because of generic erasure this cast is not checked at runtime. A wrong element type
        // would only fail with ClassCastException when a subscriber reads an emitted value.
        @Suppress("UNCHECKED_CAST") // the adapter emits the clicked ChapterPojo
        return interactiveVideoChapterAdapter.clickSignal as Signal<ChapterPojo>
    }


    /**
     * Builds a new map on each call, with the one key "back". createClickSignal runs again each
     * time, so every caller gets its own entry.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("back", ViewUtil.createClickSignal(binding?.ivBackButton))
            }
        }
    }

    /**
     * Delegates to NetworkUtil with the host context; requireContext throws if the fragment is
     * detached.
     */
    override fun isConnected(): Boolean
        = NetworkUtil.isConnected(requireContext())

    /**
     * Sets the three header labels to their plain localized strings. showChapterTitle later
     * replaces tvChapterTitle with the formatted title.
     */
    override fun initialize() {
        binding?.tvSubjectSpinner?.text =
            requireContext().getStringForLocale(R.string.subject, null)
        binding?.tvClassSpinner?.text =
            requireContext().getStringForLocale(R.string.spinnerClass, null)
        binding?.tvChapterTitle?.text =
            requireContext().getStringForLocale(R.string.chaptersIn, null)
    }

    /**
     * Anchors the snackbar to the activity's clMain view. If the fragment has no activity, null is
     * passed as the anchor.
     */
    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            requireContext(),
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun showError(title: String?, message: String?) {
        // Errors that arrive while a secondary dialog is showing are dropped, not queued, so only
        // one error dialog is open at a time.
        if (!UserInterfaceUtil.isSecondaryDialogShowing())
            UserInterfaceUtil.showErrorDialog(requireContext(), title, message)
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * Returns the Bundle the fragment was created with, or null if none was set. The presenter can
     * read its launch data through this.
     */
    override fun getLaunchArguments(): Bundle? {
        return arguments
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate posts false and onStart posts true. The chat state is therefore false during
        // view creation and the presenter's first onResume, and true again on every start.
        ChatConstants.chatStateSignal.post(false)
    }

    /**
     * Builds the binding only when every required view is found. The first missing view aborts the
     * call with a NullPointerException that names its resource.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_chapter, container, false)
        // The checks run in a fixed order, cvClass first and vTopDivider last. Each level's
        // failure throws the exception after its closing brace, so the throws appear in reverse
        // order of the checks.
        val cvClass = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cvClass)
        if (cvClass != null) {
            val cvSubject = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cvSubject)
            if (cvSubject != null) {
                val ivBackButton = ViewBindings.findChildViewById<ImageView>(view, R.id.ivBackButton)
                if (ivBackButton != null) {
                    val ivSubjectSpinner = ViewBindings.findChildViewById<ImageView>(view, R.id.ivSubjectSpinner)
                    if (ivSubjectSpinner != null) {
                        val pbClass = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pbClass)
                        if (pbClass != null) {
                            val pbSubject = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pbSubject)
                            if (pbSubject != null) {
                                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                                if (progressBar != null) {
                                    val rvChapters = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvChapters)
                                    if (rvChapters != null) {
                                        val rvMain = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rvMain)
                                        if (rvMain != null) {
                                            val spinnerClass =
                                                ViewBindings.findChildViewById<AppCompatSpinner>(view, R.id.spinnerClass)
                                            if (spinnerClass != null) {
                                                val spinnerSubject =
                                                    ViewBindings.findChildViewById<AppCompatSpinner>(view, R.id.spinnerSubject)
                                                if (spinnerSubject != null) {
                                                    val svMain =
                                                        ViewBindings.findChildViewById<NestedScrollView>(view, R.id.svMain)
                                                    if (svMain != null) {
                                                        val tvChapterTitle =
                                                            ViewBindings.findChildViewById<TextView>(view, R.id.tvChapterTitle)
                                                        if (tvChapterTitle != null) {
                                                            val tvClassSpinner =
                                                                ViewBindings.findChildViewById<TextView>(view, R.id.tvClassSpinner)
                                                            if (tvClassSpinner != null) {
                                                                val tvHead =
                                                                    ViewBindings.findChildViewById<TextView>(view, R.id.tvHead)
                                                                if (tvHead != null) {
                                                                    val tvSubjectSpinner =
                                                                        ViewBindings.findChildViewById<TextView>(view, R.id.tvSubjectSpinner)
                                                                    if (tvSubjectSpinner != null) {
                                                                        val vTopDivider =
                                                                            ViewBindings.findChildViewById<View>(view, R.id.vTopDivider)
                                                                        if (vTopDivider != null) {
                                                                            // The remaining arguments at the end use plain
                                                                            // findViewById with no check. They can be null if
                                                                            // the layout lacks those ids, and whether that is
                                                                            // accepted depends on the binding's parameter types.
                                                                            binding =
                                                                                FragmentChapterBinding(
                                                                                    view as ConstraintLayout,
                                                                                    ivBackButton,
                                                                                    ivSubjectSpinner,
                                                                                    pbClass,
                                                                                    pbSubject,
                                                                                    progressBar,
                                                                                    rvChapters,
                                                                                    spinnerClass,
                                                                                    spinnerSubject,
                                                                                    svMain,
                                                                                    tvChapterTitle,
                                                                                    tvClassSpinner,
                                                                                    tvHead,
                                                                                    tvSubjectSpinner, view.findViewById(R.id.backButton), view.findViewById(R.id.classText), view.findViewById(R.id.contentView), view.findViewById(R.id.coverImage), view.findViewById(R.id.loadingView), view.findViewById(R.id.placeholderView), view.findViewById(R.id.subjectNameText), view.findViewById(R.id.subjectTitle), view.findViewById(R.id.titleText)
                                                                                )
                                                                            // The presenter is created only after binding is
                                                                            // assigned, because the view methods it calls use
                                                                            // binding!! and would throw earlier.
                                                                            presenter =
                                                                                ChapterPresenter(
                                                                                    this
                                                                                )
                                                                            // Starts the presenter from onCreateView, so the
                                                                            // first spinner, title and list calls reach a fully
                                                                            // bound view.
                                                                            presenter.onResume()
                                                                            // This is the same view that was inflated above, now
                                                                            // held by the binding as its root.
                                                                            return binding?.root
                                                                        }
                                                                        // Each throw below belongs to the null check whose
                                                                        // closing brace comes just before it.
                                                                        throw NullPointerException(
                                                                            "Missing required view with ID: ".plus(
                                                                                view.resources.getResourceName(
                                                                                    R.id.vTopDivider
                                                                                )
                                                                            )
                                                                        )
                                                                    }
                                                                    throw NullPointerException(
                                                                        "Missing required view with ID: ".plus(
                                                                            view.resources.getResourceName(
                                                                                R.id.tvSubjectSpinner
                                                                            )
                                                                        )
                                                                    )
                                                                }
                                                                throw NullPointerException(
                                                                    "Missing required view with ID: ".plus(
                                                                        view.resources.getResourceName(
                                                                            R.id.tvHead
                                                                        )
                                                                    )
                                                                )
                                                            }
                                                            throw NullPointerException(
                                                                "Missing required view with ID: ".plus(
                                                                    view.resources.getResourceName(
                                                                        R.id.tvClassSpinner
                                                                    )
                                                                )
                                                            )
                                                        }
                                                        throw NullPointerException(
                                                            "Missing required view with ID: ".plus(
                                                                view.resources.getResourceName(
                                                                    R.id.tvChapterTitle
                                                                )
                                                            )
                                                        )
                                                    }
                                                    throw NullPointerException(
                                                        "Missing required view with ID: ".plus(
                                                            view.resources.getResourceName(
                                                                R.id.svMain
                                                            )
                                                        )
                                                    )
                                                }
                                                throw NullPointerException(
                                                    "Missing required view with ID: ".plus(
                                                        view.resources.getResourceName(
                                                            R.id.spinnerSubject
                                                        )
                                                    )
                                                )
                                            }
                                            throw NullPointerException(
                                                "Missing required view with ID: ".plus(
                                                    view.resources.getResourceName(
                                                        R.id.spinnerClass
                                                    )
                                                )
                                            )
                                        }
                                        throw NullPointerException(
                                            "Missing required view with ID: ".plus(
                                                view.resources.getResourceName(
                                                    R.id.rvMain
                                                )
                                            )
                                        )
                                    }
                                    throw NullPointerException(
                                        "Missing required view with ID: ".plus(
                                            view.resources.getResourceName(
                                                R.id.rvChapters
                                            )
                                        )
                                    )
                                }
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(
                                        view.resources.getResourceName(
                                            R.id.progressBar
                                        )
                                    )
                                )
                            }
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    view.resources.getResourceName(
                                        R.id.pbSubject
                                    )
                                )
                            )
                        }
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                view.resources.getResourceName(
                                    R.id.pbClass
                                )
                            )
                        )
                    }
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.resources.getResourceName(
                                R.id.ivSubjectSpinner
                            )
                        )
                    )
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            R.id.ivBackButton
                        )
                    )
                )
            }
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.cvSubject
                    )
                )
            )
        }
        // Reached only when cvClass, the first required view checked, is missing.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.cvClass
                )
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen sets the chat state to true again.
        ChatConstants.chatStateSignal.post(true)
    }

    /**
     * Fills the chapters label with the title as its format argument. tvHead gets the raw title,
     * and a null title shows as empty text there.
     */
    override fun showChapterTitle(chapterTitle: String?) {
        binding?.tvChapterTitle?.text =
            requireContext().getStringWithArgs(R.string.chaptersIn, chapterTitle)
        binding?.tvHead?.text = chapterTitle
    }

    /**
     * Replaces the presenter made in onCreateView. Later getClassId calls go to the new one.
     */
    override fun setPresenter(presenter: ChapterContract.Presenter) {
        this.presenter = presenter
    }

    override fun selectClassPosition(position: Int) {
        // Does nothing while binding is null, e.g. before onCreateView.
        binding?.spinnerClass?.setSelection(position)
    }

    override fun selectSubjectPosition(position: Int) {
        binding?.spinnerSubject?.setSelection(position)
    }


    /**
     * Affects only the subject side. While loading, the spinner and its icon are hidden and
     * pbSubject is shown; false reverses all three.
     */
    override fun setLoadingState(loadingState: Boolean) {
        ViewUtil.toggleView(binding?.spinnerSubject, !loadingState)
        ViewUtil.toggleView(binding?.ivSubjectSpinner, !loadingState)
        ViewUtil.toggleView(binding?.pbSubject, loadingState)
    }

    /**
     * Does for the class spinner and pbClass what setLoadingState does for the subject side.
     */
    override fun setClassSpinnerLoading(loadingState: Boolean) {
        ViewUtil.toggleView(binding?.spinnerClass, !loadingState)
        ViewUtil.toggleView(binding?.pbClass, loadingState)
    }

    override fun navigateToInteractiveVideos(
        chapterPojo: ChapterPojo,
        videos: UnmanagedRealmList<VideoPojo>?
    ) {
        val chapterBundle = Bundle()
        // Wraps the chapter and its videos, which may be null, in one object so a single
        // parcelable entry carries both.
        val ivChapterPojo = InteractiveVideoPojo().apply {
            chapter = chapterPojo
            this.videos = videos
        }
        chapterBundle.putParcelable(CHAPTER_KEY, ivChapterPojo)
        // Reads the class id from the presenter at navigation time, not from the chapter.
        chapterBundle.putInt(CLASS_ID_KEY, presenter.getClassId())
        // The destination gets chapterBundle as its arguments, under the two keys from the
        // companion object.
        findNavController().navigate(
            R.id.action_chapterFragment_to_ivyChapterFragment,
            chapterBundle
        )

    }


    /**
     * Shows a short toast and leaves the spinners as they are.
     */
    override fun showNoClassesMessage() {
        Toast.makeText(
            requireContext(),
            requireContext().getStringForLocale(R.string.noClassesForSubject, null),
            Toast.LENGTH_SHORT
        ).show()
    }


    /**
     * Bundle keys written by navigateToInteractiveVideos; the receiving screen must read these
     * same strings.
     */
    companion object {
        const val CHAPTER_KEY = "CHAPTER"
        const val CLASS_ID_KEY = "CLASS_ID"
    }

}
