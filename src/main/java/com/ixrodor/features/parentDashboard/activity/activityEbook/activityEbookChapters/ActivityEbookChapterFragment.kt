/*
 * Hosts the ebook chapter screen and carries out what the presenter asks: it fills the header,
 * title and list through view-binding widgets and moves to the reports screens through the
 * navigation controller. The first onCreateView inflates the binding, builds the presenter and
 * runs its onResume at once, so the presenter's setup is done before the view is returned. The
 * arguments must already be attached by then, because the presenter reads them in its constructor.
 */
package com.ixrodor.features.parentDashboard.activity.activityEbook.activityEbookChapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.databinding.FragmentActivityEbookChaptersBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.parentDashboard.activity.activityEbook.activityEbookChapters.helper.ActivityEbookChapterAdapter
import com.ixrodor.features.parentDashboard.activity.activityEbook.helper.ActivityEbookChapterPojo
import com.ixrodor.features.parentDashboard.activity.teacherHelper.pojos.StudentDetailPojo
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal

class ActivityEbookChapterFragment : Fragment(), ActivityEbookChapterContract.View {

    /**
     * Kept when the view is recreated: once it is set, later onCreateView calls return the same
     * root instead of inflating again.
     */
    private var binding: FragmentActivityEbookChaptersBinding? = null
    private var presenter: ActivityEbookChapterContract.Presenter? = null

    /**
     * Builds a new map on each call, holding the back arrow's click signal under the "back" key;
     * the presenter subscribes to it to navigate up.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("back", ViewUtil.createClickSignal(binding?.ivIvyBack))
            }
        }
    }

    override fun initialize() {
        binding?.tvResultNotFound?.text = requireContext().getStringForLocale(R.string.resultNotFound, null)
        binding?.chipLite?.text = requireContext().getStringForLocale(R.string.lite, null)
    }

    override fun setTitle(title: String) {
        binding?.tvIvyTitle?.text = title
    }

    /**
     * Shows exactly one of the two: the not-found message or the list.
     */
    override fun setEmptyState(isEmpty: Boolean) {
        ViewUtil.toggleView(binding?.tvResultNotFound, isEmpty)
        ViewUtil.toggleView(binding?.rvChapters, !isEmpty)
    }

    override fun setStudentInfo(name: String?, nickName: String?, photoUrl: String?, isLite: Boolean) {
        binding?.tvStudentName?.text = name
        binding?.tvStudentNickName?.text = nickName
        ViewUtil.toggleView(binding?.chipLite, isLite)
        loadUrlIntoView(
            requireContext(),
            photoUrl.toString().resolveNepalAssetUrl(),
            binding?.ifvStudent as ImageView,
            fullWidth = true,
            placeHolder = R.drawable.student
        )
    }

    /**
     * A new adapter and layout manager are installed on every call, so each search result replaces
     * the whole list instead of updating it.
     */
    override fun setChapters(
        chapters: List<ActivityEbookChapterPojo>,
        onItemClick: (ActivityEbookChapterPojo) -> Unit
    ) {
        val adapter = ActivityEbookChapterAdapter(chapters, onItemClick = onItemClick)
        binding?.rvChapters?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
    }

    override fun navigateToChildReports(chapter: ActivityEbookChapterPojo, pojo: ChildDetailPojo) {
        // The keys match the ones the presenter reads from this screen's arguments; the class id
        // travels on the chapter itself, set by the presenter before this call.
        val bundle = Bundle().apply {
            putSerializable("CHILD_DETAIL", pojo)
            putSerializable("CHAPTER", chapter)
        }
        findNavController().navigate(R.id.action_parent_activity_ebook_chapters_to_reports, bundle)
    }

    override fun navigateToStudentReports(chapter: ActivityEbookChapterPojo, pojo: StudentDetailPojo) {
        val bundle = Bundle().apply {
            putParcelable("STUDENT", pojo)
            putSerializable("CHAPTER", chapter)
        }
        findNavController().navigate(R.id.action_teacher_activity_ebook_chapters_to_reports, bundle)
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * Sets the search hint as a side effect before handing over the search view's signals; returns
     * null if the binding is not inflated yet.
     */
    override fun getSearchClickListeners(): HashMap<String, Signal<Any>>? {
        binding?.searchChapters?.apply {
            setHint(requireContext().getStringForLocale(R.string.searchChapters, null))
        }
        return binding?.searchChapters?.getClickListeners()
    }

    override fun getChapterArguments(): Bundle? {
        return arguments
    }

    override fun setPresenter(presenter: ActivityEbookChapterContract.Presenter) {
        this.presenter = presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (binding == null) {
            binding = FragmentActivityEbookChaptersBinding.inflate(inflater, container, false)
            // The presenter's constructor registers itself through setPresenter, and this
            // assignment stores the same instance again.
            presenter = ActivityEbookChapterPresenter(this)
            // Runs only on the first inflation, so the subscriptions are made once per fragment
            // instance, not each time the view is recreated.
            this.presenter?.onResume()
        }

        return binding!!.root
    }
}
