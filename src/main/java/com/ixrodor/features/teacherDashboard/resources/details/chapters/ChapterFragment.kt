/*
 * Shows the teacher's chapter screen as the passive view of ChapterPresenter. onCreateView
 * inflates the binding, then creates and starts the presenter with this fragment. Through the
 * contract, the presenter fills the subject and class spinners, toggles progress and content, and
 * lists chapters. Binding calls return the Signal of the widget they set up so selections and
 * clicks reach the presenter. A chosen chapter opens the interactive-videos destination with a
 * bundle of the chapter, its slides and the class id.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSpinner
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.R
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.components.spinnerAdapter
import com.ixrodor.components.spinnerSignal
import com.ixrodor.databinding.FragmentChapterBinding
import com.ixrodor.extensions.formatStringCompat
import com.ixrodor.extensions.getStringCompat
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.helper.adapters.InteractiveVideoChapterAdapter
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.helper.pojos.InteractiveVideoPojo
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.loadGlideImage
import com.ixrodor.utils.signal.Signal
import io.realm.kotlin.internal.UnmanagedRealmList

class ChapterFragment : Fragment(), ChapterContract.View {

    /**
     * Null until onCreateView; methods using binding!! throw if called before that, while the
     * others silently do nothing.
     */
    private var binding: FragmentChapterBinding? = null
    /**
     * Assigned in onCreateView and replaceable through setPresenter.
     */
    private var presenter: ChapterContract.Presenter? = null

    /**
     * Maps the key "back" to the back button's click signal, built from the current binding.
     */
    override fun setClickListeners(): HashMap<String, Signal?> =
        object : HashMap<String, Signal?>() {
            init {
                put("back", ViewUtil.clicks(binding?.backButton))
            }
        }

    override fun showSubjectName(subjectName: String?) {
        binding?.subjectNameText?.text = subjectName
        binding?.subjectTitle?.text =
            requireContext().formatStringCompat(R.string.subject, arrayOf(subjectName))
    }

    /**
     * Content trades places with the subject spinner and cover image: passing true shows content
     * and hides the other two.
     */
    override fun setContentVisible(visible: Boolean) {
        ViewUtil.setVisible(binding?.spinnerSubject, !visible)
        ViewUtil.setVisible(binding?.coverImage, !visible)
        ViewUtil.setVisible(binding?.contentView, visible)
    }

    /**
     * The progress bar takes the class spinner's place while loading.
     */
    override fun setProgressVisible(visible: Boolean) {
        ViewUtil.setVisible(binding?.spinnerClass, !visible)
        ViewUtil.setVisible(binding?.progressBar, visible)
    }

    override fun setSubjectSpinner(list: ArrayList<*>?): Signal =
        binding!!.spinnerSubject.bindSpinner(list)

    override fun setClassSpinner(list: ArrayList<*>?): Signal =
        binding!!.spinnerClass.bindSpinner(list)

    /**
     * Fills the class spinner with one "no classes" entry and returns its selection signal instead
     * of bindSpinner's return value.
     */
    override fun setClassSpinnerPlaceholder(): Signal {
        binding!!.spinnerClass.bindSpinner(
            arrayListOf(
                requireContext().getStringCompat(R.string.no_classes_found)
            )
        )
        return binding!!.spinnerClass.spinnerSignal()
    }

    /**
     * Clears any touch listener first, then installs the shared spinner adapter and returns its
     * Signal.
     */
    private fun AppCompatSpinner.bindSpinner(list: ArrayList<*>?): Signal {
        setOnTouchListener(null)
        return spinnerAdapter(requireContext(), list, true)
    }

    override fun loadImage(url: String) {
        requireContext().loadGlideImage(
            imageUrl = url,
            imageView = binding!!.coverImage,
            circle = true,
        )
    }

    override fun showMessage() {
        Toast.makeText(
            requireContext(),
            requireContext().getStringCompat(R.string.failed_no_classes),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Shows the placeholder and hides loading whatever the list holds, then attaches a fresh
     * adapter and layout manager on each call; the returned Signal belongs to the new adapter.
     */
    override fun showChapters(list: List<*>?, buttonVisible: Boolean) : Signal {
        ViewUtil.setVisible(binding?.placeholderView, true)
        ViewUtil.setVisible(binding?.loadingView, false)

        val adapter = InteractiveVideoChapterAdapter(list,buttonVisible)
        return adapter.signal.also {
            binding!!.rvChapters.apply {
                layoutManager = LinearLayoutManager(requireContext())
                this.adapter = adapter
            }
        }
    }

    override fun getBundle(): Bundle? {
        return arguments
    }

    override fun setPresenter(presenter: ChapterContract.Presenter) {
        this.presenter = presenter
    }

    override fun setSubjectSelection(position: Int) {
        binding?.spinnerSubject?.setSelection(position)
    }

    override fun setClassSelection(position: Int) {
        binding?.spinnerClass?.setSelection(position)
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * Packs the chapter and its slides into one InteractiveVideoPojo under "CHAPTER"; "CLASS_ID"
     * is added only when a presenter is set.
     */
    override fun openInteractiveVideos(chapterPojo: ChapterPojo, slidesList: UnmanagedRealmList<*>?) {
        val bundle = Bundle().apply {
            putParcelable(
                "CHAPTER",
                InteractiveVideoPojo().also {
                    it.chapter = chapterPojo
                    it.videos = slidesList.uncheckedCast()
                }
            )
            presenter?.let { putInt("CLASS_ID", it.getClassId()) }
        }
        findNavController().navigate(R.id.teacher_interactive_videos_dest, bundle)
    }

    override fun showStatusSnackbar() =
        UserInterfaceUtil.showSnackbar(
            requireContext(),
            activity?.findViewById<CoordinatorLayout>(R.id.coordinator)
        )

    /**
     * Skips showing while a UserInterfaceUtil dialog is already up, so repeated errors do not
     * stack dialogs.
     */
    override fun showErrorDialog(title: String?, message: String?) {
        if (!UserInterfaceUtil.isShowing())
            UserInterfaceUtil.showDialog(
                requireContext(),
                title,
                message
            )
    }

    /**
     * Also resets subjectTitle to the plain label, so it must run before showSubjectName for the
     * formatted title to stay.
     */
    override fun setLabels() {
        binding?.titleText?.text = requireContext().getStringCompat(R.string.interactive_videos)
        binding?.classText?.text = requireContext().getStringCompat(R.string.class_str)
        binding?.subjectTitle?.text = requireContext().getStringCompat(R.string.subject)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The chat button flag is emitted false at creation and true at every resume, so it reads
        // true once the screen is visible.
        ChatConstants.showChatFab.emit(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before the presenter starts, since any call from start() into a
        // view method using binding!! would otherwise throw.
        binding = FragmentChapterBinding.inflate(inflater, container, false)
        presenter = ChapterPresenter(this)
        presenter!!.start()
        return binding?.root
    }

    override fun isNetworkConnected(): Boolean = NetworkUtil.isConnected(requireContext())

    override fun onResume() {
        super.onResume()
        ChatConstants.showChatFab.emit(true)
    }
}

// The list's element type is not known at this boundary; the target property fixes it.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T
