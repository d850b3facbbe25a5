/*
 * Shows the resources teachers shared with a class as a list, with a progress bar, swipe refresh,
 * an empty-state panel and a join button. Each onCreateView inflates the binding and shuts down
 * any existing presenter, then starts a new TeacherContentPresenter bound to this fragment. The
 * class, join and classroom-detail signals come from the parent ClassroomFragment, so this
 * fragment must be hosted inside one. Role and child id are read from preferences under ROLE and
 * CHILD.
 */
package com.ixrodor.features.dashboard.classroom.teacherContent

import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomDetailPojo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.chatroom.components.bindRefreshListener
import com.ixrodor.databinding.FragmentClassroomTeacherContentBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.classroom.ClassroomFragment
import com.ixrodor.features.dashboard.classroom.teacherContent.helper.adapter.TeachersContentRecyclerAdapter
import com.ixrodor.features.dashboard.classroom.teacherContent.helper.pojo.TeacherContentDAO
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isAlstonBuild
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.signal.Signal

class TeacherContentFragment : Fragment(),
    TeacherContentContract.View {

    /**
     * Null until onCreateView; every view access uses safe calls, so calls made before inflation
     * do nothing.
     */
    var binding: FragmentClassroomTeacherContentBinding? = null
    private var presenter: TeacherContentContract.Presenter? = null
    /**
     * Read only when showTeacherContent builds the adapter, so setPosition and setSelectedChildId
     * must run before that call to take effect.
     */
    private var position = 0
    private var adapter: TeachersContentRecyclerAdapter? = null
    private var selectedChildId = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentClassroomTeacherContentBinding.inflate(inflater, container, false)
        // Shuts down a presenter left from an earlier view creation, or one set through
        // setPresenter, before replacing it.
        presenter?.onDestroy()
        this.presenter = TeacherContentPresenter(this)
        presenter?.onResume()

        //teachers can share resources with class
        val bannerText = if (getRole() == "Teacher") {
            R.string.youHaveNotSharedAnyResourceWithThisClass
        } else {
            R.string.noResourceClass
        }

        binding?.tvNoResourceClass?.text =
            getStringForLocale(requireContext(), bannerText, null)

        return binding?.root
    }

    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        return hashMapOf(
            "joinClass" to ViewUtil.createClickSignal(binding?.btnJoinClass)
        )
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(requireContext())
    }

    /**
     * Sets the generic empty-state text whatever the role, so if it runs after onCreateView it
     * replaces the text chosen there.
     */
    override fun initialize() {
        binding?.tvNoResourceClass?.text =
            getStringForLocale(requireContext(), R.string.noResourceClass, null)

        binding?.btnJoinClass?.text =
            getStringForLocale(requireContext(), R.string.joinClass, null)
    }

    override fun onRetry() {
        val mainLayout = activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        UserInterfaceUtil.showNetworkErrorSnackbar(requireContext(), mainLayout)
    }

    override fun setSelectedChildId(childId: String) {
        selectedChildId = childId
    }

    override fun getJoinSignal(): Signal<Any> {
        // The cast throws unless the parent is a ClassroomFragment; getClassSignal,
        // getClassroomDetailSignal and reloadClassroom need the same parent.
        return (parentFragment as ClassroomFragment).joinSignal
    }

    override fun setPosition(position: Int) {
        this.position = position
    }

    override fun reloadClassroom() {
        (parentFragment as ClassroomFragment).presenter?.loadClassroomDetails()
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(requireContext(), title, message)
    }

    override fun setPresenter(presenter: TeacherContentContract.Presenter) {
        this.presenter = presenter
    }

    override fun getRole(): String {
        return PreferenceUtil.getString(requireContext(), "ROLE")
    }

    override fun setSwipeRefreshEnabled(flag: Boolean) {
        binding?.swipeRefresh?.isEnabled = flag
    }

    override fun getSwipeRefreshSignal(): Signal<Any> {
        // Each call creates a new signal and attaches it to the refresh layout; with no binding it
        // comes back unattached and a swipe never fires it.
        return Signal<Any>().also { signal ->
            binding?.swipeRefresh?.let {
                bindRefreshListener(signal, 3, it)
            }
        }
    }

    override fun getClassSignal(): Signal<Any> {
        return (parentFragment as ClassroomFragment).teacherContentSignal
    }

    override fun onDestroy() {
        presenter?.onDestroy()
        super.onDestroy()
    }

    override fun showTeacherContent(
        teacherContent: ArrayList<*>,
        event: Signal<Any>,
        tabTranslation: Int?
    ) {
        hideLoading()
        // The join button shows only in Indonesia or Alston builds and only for the Student role;
        // the list is shown first and hidden again below if it is empty.
        ViewUtil.toggleView(
            binding?.btnJoinClass,
            (isIndonesiaBuild || isAlstonBuild) && getRole() == "Student"
        )
        ViewUtil.toggleView(binding?.rvTeacherContents, true)

        if (teacherContent.isNotEmpty()) {

            // A new adapter is built for every non-empty result, with user id 0 when none is set;
            // the elements are cast unchecked to TeacherContentDAO.
            adapter =
                TeachersContentRecyclerAdapter(
                    requireContext(), teacherContent as ArrayList<TeacherContentDAO>, position,
                    UserUtil.userId ?: 0, selectedChildId
                )
            val layoutManager = LinearLayoutManager(requireContext())

            binding?.rvTeacherContents?.adapter = adapter
            binding?.rvTeacherContents?.layoutManager = layoutManager
        } else {
            // This is the only place llNoResource becomes visible; showProgress hides it again
            // before the next load.
            ViewUtil.toggleView(binding?.rvTeacherContents, false)
            ViewUtil.toggleView(binding?.llNoResource, true)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getClassroomDetailSignal(): Signal<ClassroomDetailPojo?> =
        (parentFragment as ClassroomFragment).subjectSignal as Signal<ClassroomDetailPojo?>

    override fun getChildId(): String {
        return PreferenceUtil.getString(requireContext(), "CHILD")
    }

    override fun hideLoading() {
        binding?.swipeRefresh?.isRefreshing = false
        ViewUtil.toggleView(binding?.progressBar, false)
    }

    override fun scrollToTop() {
        // Animates svMain back to the top over 1000 milliseconds.
        binding?.svMain?.smoothScrollTo(0, 0, 1000)
    }

    override fun showProgress() {
        ViewUtil.toggleView(binding?.progressBar, true)
        ViewUtil.toggleView(binding?.rvTeacherContents, false)
        ViewUtil.toggleView(binding?.llNoResource, false)
    }
}
