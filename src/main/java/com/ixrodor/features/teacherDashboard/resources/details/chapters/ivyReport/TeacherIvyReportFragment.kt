/*
 * Shows a teacher's mastery report for the video playing in the parent IvyPlayerFragment, acting
 * as the view half of a presenter contract. onCreate reads an optional class id from the
 * arguments, then onCreateView inflates the binding, builds a TeacherIvyReportPresenter around
 * this fragment and starts it, so the views exist before the presenter calls back. The presenter
 * drives the screen through setLoading, setRefreshing, updateCounts and showEmpty, and reads the
 * tab signal and click signals this fragment exposes. showReport and showCounts pack their data
 * into a Bundle and navigate onward.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnAttach
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ixrodor.R
import com.ixrodor.databinding.FragmentTeacherIvyReportBinding
import com.ixrodor.extensions.getFormattedStringResource
import com.ixrodor.extensions.getStringResource
import com.ixrodor.features.dashboard.subject.ivy.IvyPlayerFragment
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.helper.IvyReportPojo
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.applyTint
import com.ixrodor.utils.extensions.getColorCompat
import com.ixrodor.utils.isNotNull
import com.ixrodor.utils.signal.Signal

class TeacherIvyReportFragment : Fragment(), TeacherIvyReportContract.View {
    /**
     * Set in onCreateView; every access uses safe calls, so callbacks that arrive before inflation
     * change nothing.
     */
    private var binding: FragmentTeacherIvyReportBinding? = null
    private var presenter: TeacherIvyReportContract.Presenter? = null
    /**
     * Stays null unless the fragment arguments carry a positive CLASS_ID.
     */
    private var classId: Int? = null

    /**
     * The cast is nullable, so a missing parent gives null, but a parent of any other type throws
     * ClassCastException.
     */
    override fun getVideo(): VideoPojo? {
        val parent = parentFragment
        val fragment = parent as IvyPlayerFragment?

        return fragment?.video
    }

    /**
     * Falls back to 0 when no class id was supplied.
     */
    override fun getPosition(): Int {
        val classId = classId
        return classId ?: 0
    }

    override fun isNetworkAvailable(): Boolean {
        return NetworkUtil.isConnected(context)
    }

    override fun showReport(title: String?, report: IvyReportPojo?) {
        val bundle = Bundle()
        bundle.putString("TITLE", title)
        bundle.putInt("SUBJECT", getVideo()?.subjectId ?: 0)
        bundle.putString("VIDEO_ID", getVideo()?.videoId.toString())
        // The report goes in as a Serializable, so IvyReportPojo must implement Serializable for
        // putSerializable to accept it.
        bundle.putSerializable("REPORT", report)
        findNavController().navigate(R.id.action_teacherLibraryVideoReportFragment_to_teacherIvyStudentReportFragment, bundle)
    }

    override fun showCounts(
        completeCount: Int,
        adequateCount: Int,
        inadequateCount: Int,
        notCompletedCount: Int
    ) {
        val bundle = Bundle()
        bundle.putBoolean("TEACHER_FULL_REPORT_TYPE", true)
        bundle.putString("VIDEO_ID", getVideo()?.videoId.toString())
        bundle.putInt("Complete Mastery", completeCount)
        bundle.putInt("Adequate Mastery", adequateCount)
        bundle.putInt("Inadequate Mastery", inadequateCount)
        bundle.putInt("Not Completed & Not Accessed", notCompletedCount)
        // The fragment's own class id wins, then the presenter's position, then 0; with classId
        // null and getPosition() returning 7, CLASS_ID is 7.
        bundle.putInt("CLASS_ID", classId ?: presenter?.getPosition() ?: 0)
        findNavController().navigate(R.id.action_teacherLibraryAssignmentDetailsFragment_to_teacherFullReportFragment, bundle)
    }

    override fun showEmpty() {
        // ctx is read only after this null check, and the later !! assertions on it depend on that
        // check.
        if (context.isNotNull()) {
            val ctx = context
            binding?.completeMastery?.tvEmpty?.text =
                context.getStringResource(R.string.str_no_complete_mastery, null)
            binding?.completeMastery?.ivEmpty?.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx!!,
                    R.drawable.ic_nothing_here_attached_success
                )
            )

            binding?.adequateMastery?.tvEmpty?.text =
                context.getStringResource(R.string.str_no_adequate_mastery, null)
            binding?.adequateMastery?.ivEmpty?.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx!!,
                    R.drawable.ic_nothing_here_attached_close
                )
            )

            // Each of the four report rows gets its own empty-state text and illustration.
            binding?.inadequateMastery?.ivEmpty?.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx!!,
                    R.drawable.ic_nothing_here_file_unique
                )
            )
            binding?.inadequateMastery?.tvEmpty?.text =
                context.getStringResource(R.string.str_no_inadequate_mastery, null)

            binding?.notCompleted?.ivEmpty?.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx!!,
                    R.drawable.ic_nothing_here_folder
                )
            )
            binding?.notCompleted?.tvEmpty?.text =
                context.getStringResource(R.string.str_no_not_complete, null)
        }
    }

    override fun refresh() {
        ViewUtil.ViewGone(binding?.layoutIvyReportError, true)
    }

    override fun getSignal(): Signal<Any>? {
        /*divider styling*/
        binding?.mstSwitchTab?.getChildAt(0).let {
            if (it is LinearLayout) {
                it.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                val drawable = GradientDrawable()
                drawable.setColor(context.getColorCompat(R.color.colorGrey1))
                drawable.setSize(2, 0)
                it.dividerDrawable = drawable
            }
        }

        /*set tab items*/
        binding?.mstSwitchTab?.doOnAttach {
            binding?.mstSwitchTab?.getTabAt(0)?.setText("Latest Attempt")
            binding?.mstSwitchTab?.getTabAt(1)?.setText("First Attempt")
        }

        // The presenter listens to this for tab switches between the latest and first attempt; it
        // is null when the binding is not inflated.
        return binding?.mstSwitchTab?.setTabChangeListener()
    }

    override fun showCoordinatorAlert() {
        UserInterfaceUtil.showCoordinatorAlert(
            context,
            activity?.findViewById<CoordinatorLayout>(R.id.layoutCoordinator)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 for a missing key, so the positive-value check keeps classId null
            // instead of storing 0.
            val classId = it.getInt("CLASS_ID")
            if(classId > 0) this.classId = classId
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTeacherIvyReportBinding.inflate(inflater, container, false)

        /*Presenter*/
        presenter = TeacherIvyReportPresenter(this)
        // Started only after inflation, so presenter callbacks reach real views.
        presenter?.start()

        return binding?.root
    }

    override fun setPresenter(presenter: TeacherIvyReportContract.Presenter) {
        this.presenter = presenter
    }

    override fun setLoading(load: Boolean) {
        ViewUtil.ViewGone(binding?.pbLoading, load)
        ViewUtil.ViewGone(binding?.mstSwitchTab, true)
        // The full-report button's visibility depends on whether the video has an end-of-lesson
        // quiz; it is also disabled until later updates.
        ViewUtil.ViewGone(binding?.completeMasteryBtn, getVideo()?.hasEndOfLessonQuiz == true)

        binding?.completeMasteryBtn?.isEnabled = false

        /*remove style*/
        binding?.completeMastery?.tvEmpty?.setTextColor(context.getColorCompat(R.color.colorGrey))
        binding?.adequateMastery?.tvEmpty?.setTextColor(context.getColorCompat(R.color.colorGrey))
        binding?.inadequateMastery?.tvEmpty?.setTextColor(context.getColorCompat(R.color.colorGrey))
        binding?.notCompleted?.tvEmpty?.setTextColor(context.getColorCompat(R.color.colorGrey))

        binding?.completeMastery?.buttonArrow?.applyTint(R.color.colorGrey)
        binding?.adequateMastery?.buttonArrow?.applyTint(R.color.colorGrey)
        binding?.inadequateMastery?.buttonArrow?.applyTint(R.color.colorGrey)
        binding?.notCompleted?.buttonArrow?.applyTint(R.color.colorGrey)

        // The same flag is passed for all four count labels, so they are toggled together.
        ViewUtil.ViewGone(binding?.completeMastery?.tvCount, false)
        ViewUtil.ViewGone(binding?.adequateMastery?.tvCount, false)
        ViewUtil.ViewGone(binding?.inadequateMastery?.tvCount, false)
        ViewUtil.ViewGone(binding?.notCompleted?.tvCount, false)
    }

    override fun setRefreshing(boolean: Boolean) {
        // The spinner and the swipe-refresh layout get opposite flags, so they always switch
        // against each other.
        ViewUtil.ViewGone(binding?.pbLoadingSpin, boolean)
        ViewUtil.ViewGone(binding?.swipeRefresh, !boolean)
    }

    override fun showFullReportButton(show: Boolean) {
        // Called by the presenter after data arrives to override the visibility set in setLoading.
        ViewUtil.ViewGone(binding?.completeMasteryBtn, show)
    }

    override fun updateCounts(
        complete: Int,
        adequate: Int,
        inadequate: Int,
        notCompleted: Int
    ) {
        // All four rows use the same plural-free count string with their own number, for example
        // complete = 3 fills the "3" into str_count_students.
        binding?.completeMastery?.tvCount?.text =
            context.getFormattedStringResource(R.string.str_count_students, complete)
        binding?.adequateMastery?.tvCount?.text =
            context.getFormattedStringResource(R.string.str_count_students, adequate)
        binding?.inadequateMastery?.tvCount?.text =
            context.getFormattedStringResource(R.string.str_count_students, inadequate)
        binding?.notCompleted?.tvCount?.text =
            context.getFormattedStringResource(R.string.str_count_students, notCompleted)
    }

    override fun showErrorDialog(title: String?, message: String?) {
        // Only one alert dialog is shown at a time; further errors are dropped while one is open.
        if (!UserInterfaceUtil.isDialogShowing())
            UserInterfaceUtil.showAlertDialog(context, title, message)
    }

    override fun getClickableViews(): HashMap<String, Signal<Any>?> {
        // The keys are the names the presenter looks up; each signal wraps the view that exists at
        // call time, so calling this before onCreateView gives signals for null views.
        return object: HashMap<String, Signal<Any>?>() {}.apply {
            put("openCompleteMastery", ViewUtil.getClickSignal(binding?.completeMastery?.root))
            put("adequateMastery", ViewUtil.getClickSignal(binding?.adequateMastery?.root))
            put("inadequateMastery", ViewUtil.getClickSignal(binding?.inadequateMastery?.root))
            put("notCompleted", ViewUtil.getClickSignal(binding?.notCompleted?.root))
            put("viewFullReport", ViewUtil.getClickSignal(binding?.completeMasteryBtn))
        }
    }
}
