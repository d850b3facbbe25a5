/*
 * Shows a teacher's report for one video's quiz, with four mastery rows and their student counts,
 * a two-tab switcher and a full-report button, as the view side of TeacherIvyReportContract.
 * onCreate reads the class id from the arguments. onCreateView inflates the binding, then builds
 * and starts the presenter, which drives the screen through the callbacks below. The binding is
 * the shared state: it exists only from onCreateView to onDestroyView, and isAttached reports that
 * window. The navigation methods read the video from the parent IvyPlayerFragment and pass its
 * details on in Bundle arguments.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ixrodor.databinding.FragmentTeacherIvyReportBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.ivy.IvyPlayerFragment
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.helper.IvyReportPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.signal.Signal
import com.ixrodor.utils.tintImageWithColor
import java.util.HashMap

/**
 * [TeacherIvyReportContract.View] implementation
 */
class TeacherIvyReportFragment : Fragment(), TeacherIvyReportContract.View {

    /**
     * Assigned in onCreateView; setPresenter can replace it, and any later onCreateView replaces
     * it again with a fresh presenter.
     */
    private lateinit var presenter: TeacherIvyReportContract.Presenter
    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses in getSignal throw outside
     * that window.
     */
    private var binding: FragmentTeacherIvyReportBinding? = null

    override fun setPresenter(presenter: TeacherIvyReportContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Stays null unless a positive CLASS_ID argument was given.
     */
    private var classId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = this.arguments
        if (bundle != null) {
            // getInt yields 0 for a missing key, so an absent id and an id of 0 or less both leave
            // classId null, and getPosition then reports 0.
            val classIdValue = bundle.getInt("CLASS_ID")
            if (classIdValue > 0) {
                this.classId = classIdValue
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentTeacherIvyReportBinding.inflate(inflater, container, false)
        // The presenter is built here, after the binding exists, so the view calls it makes during
        // onCreate find a non-null binding.
        presenter = TeacherIvyReportPresenter(this)
        presenter.onCreate()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed while the fragment lives on; the
        // ?. chains in most callbacks then skip their work.
        binding = null
    }

    override fun setMargins(
        completeCount: Int,
        adequateCount: Int,
        inadequateCount: Int,
        notCompletedCount: Int
    ) {
        // Each row's count text is the xStudents string formatted with that row's count, e.g. a
        // count of 12 fills its single argument with 12; the spread passes a one-element vararg.
        binding?.completeMastery?.studentCountText?.text =
            getStringWithArgs(
                context,
                R.string.xStudents,
                *arrayOf(completeCount)
            )
        binding?.adequateMastery?.studentCountText?.text =
            getStringWithArgs(
                context,
                R.string.xStudents,
                *arrayOf(adequateCount)
            )
        binding?.inadequateMastery?.studentCountText?.text =
            getStringWithArgs(
                context,
                R.string.xStudents,
                *arrayOf(inadequateCount)
            )
        binding?.notCompleted?.studentCountText?.text = getStringWithArgs(
            context,
            R.string.xStudents,
            *arrayOf(notCompletedCount)
        )
    }

    override fun getClickData(): HashMap<String, Signal<Any>> {
        // Views are read when this runs, so the signals wrap real views only while the binding
        // exists. Callers find each signal by these exact key strings, and the first key,
        // openCompleteMastery, follows a different pattern from the others.
        return object : HashMap<String, Signal<Any>>() {
            init {
                put(
                    "openCompleteMastery",
                    ViewUtil.createClickSignal(binding?.completeMastery?.root)
                )
                put("adequateMastery", ViewUtil.createClickSignal(binding?.adequateMastery?.root))
                put(
                    "inadequateMastery",
                    ViewUtil.createClickSignal(binding?.inadequateMastery?.root)
                )
                put("notCompleted", ViewUtil.createClickSignal(binding?.notCompleted?.root))
                put("viewFullReport", ViewUtil.createClickSignal(binding?.btnFullReport))
            }
        }
    }

    override fun getSignal(): Signal<Any> {
        // When the tab layout's first child is a LinearLayout, it gets dividers between its
        // children. The drawable's intrinsic size of 2 by 0 pixels gives each divider a 2-pixel
        // width in the secondary color.
        val linearLayout = binding!!.tabLayout.getChildAt(0)
        if (linearLayout is LinearLayout) {
            linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val drawable = GradientDrawable()
            drawable.setColor(context.resolveColor(R.color.secondary))
            drawable.setSize(2, 0)
            linearLayout.dividerDrawable = drawable
        }

        binding?.tabLayout?.apply {
            // Tab titles are set at once if the layout is already attached, otherwise on its first
            // attach; the listener removes itself so the titles are written only once.
            if (this.isAttachedToWindow) {
                binding?.tabLayout?.getTabAt(0)?.text = "Latest Attempt"
                binding?.tabLayout?.getTabAt(1)?.text = "First Attempt"
            } else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        this@apply.removeOnAttachStateChangeListener(this)
                        binding?.tabLayout?.getTabAt(0)?.text = "Latest Attempt"
                        binding?.tabLayout?.getTabAt(1)?.text = "First Attempt"
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        // do nothing
                    }
                })
            }
        }

        // Returns the tab-change signal from setTabChangeListener; like the first line of this
        // method, it throws if there is no binding.
        return binding!!.tabLayout.setTabChangeListener()
    }

    override fun setLoading(isLoading: Boolean) {
        ViewUtil.toggleView(binding?.btnFullReport, isLoading)
    }

    override fun isConnected(): Boolean =
        NetworkUtil.isNetworkAvailable(context)

    /**
     * The snackbar is anchored to the activity's clMain CoordinatorLayout; findViewById returns
     * null when the activity has no such view or the fragment has no activity.
     */
    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun hideContent() {
        ViewUtil.toggleView(binding?.mcTab, true)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // The progress bar and the report list always get opposite flags, so refreshing swaps one
        // for the other.
        ViewUtil.toggleView(binding?.progressBar, isRefreshing)
        ViewUtil.toggleView(binding?.llReports, !isRefreshing)
    }

    override fun showError(title: String?, message: String?) {
        // Skipped while a secondary dialog is showing, so the error dialog doesn't open on top of
        // it.
        if (!UserInterfaceUtil.isSecondaryDialogShowing()) {
            UserInterfaceUtil.showErrorDialog(context, title, message)
        }
    }

    override fun showReport(title: String?, pojo: IvyReportPojo?) {
        val args = Bundle()
        args.putString("TITLE", title)
        // Without a video the subject falls back to 0, and VIDEO_ID becomes the string "null"
        // because toString is called on a nullable value.
        args.putInt("SUBJECT", this.getVideo()?.subjectId ?: 0)
        args.putString("VIDEO_ID", this.getVideo()?.videoId.toString())
        args.putSerializable("REPORT", pojo)
        findNavController().navigate(
            R.id.action_ivy_player_to_report_detail,
            args,
            null,
            null
        )
    }

    override fun showEmptyState() {
        // Fills the four rows with their localized titles and icons, and runs only when isNotEmpty
        // accepts the current context.
        if (isNotEmpty(this.context)) {
            val context = this.context
            binding?.completeMastery?.titleText?.text =
                getStringForLocale(this.context, R.string.completeMastery, null)
            binding?.completeMastery?.iconImage?.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_complete_mastery
                )
            )
            binding?.adequateMastery?.titleText?.text =
                getStringForLocale(this.context, R.string.adequateMastery, null)
            binding?.adequateMastery?.iconImage?.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_adequete_mastery
                )
            )
            binding?.inadequateMastery?.iconImage?.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_inadequate_mastery
                )
            )
            binding?.inadequateMastery?.titleText?.text =
                getStringForLocale(this.context, R.string.inadequateMastery, null)
            binding?.notCompleted?.iconImage?.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_not_completed
                )
            )
            binding?.notCompleted?.titleText?.text =
                getStringForLocale(this.context, R.string.notCompletedAndNotAccessed, null)
        }
    }

    /**
     * classId, or 0 when no positive id was passed.
     */
    override fun getPosition(): Int = this.classId ?: 0

    override fun setBounds(
        completeCount: Int,
        adequateCount: Int,
        inadequateCount: Int,
        notCompletedCount: Int
    ) {
        // Opens the question list with the four counts stored under display-style keys, so readers
        // of these arguments must use the same strings.
        val args = Bundle()
        args.putBoolean("TEACHER_FULL_REPORT_TYPE", true)
        args.putString("VIDEO_ID", this.getVideo()?.videoId.toString())
        args.putInt("Complete Mastery", completeCount)
        args.putInt("Adequate Mastery", adequateCount)
        args.putInt("Inadequate Mastery", inadequateCount)
        args.putInt("Not Completed & Not Accessed", notCompletedCount)
        // Prefers the argument id, then the presenter's getPosition, then 0; with no CLASS_ID
        // argument, the presenter's value is used.
        args.putInt("CLASS_ID", this.classId ?: this.presenter.getPosition() ?: 0)
        findNavController().navigate(
            R.id.action_ivy_to_report_question_list,
            args,
            null,
            null
        )
    }

    override fun setError(isError: Boolean) {
        ViewUtil.toggleView(binding?.tvNeedToBeOffline, true)
        ViewUtil.toggleView(binding?.tabLayout, true)
        // The button's toggle follows whether the video has an end-of-lesson quiz, or false when
        // there is no video, and the button is disabled in both cases.
        ViewUtil.toggleView(binding?.btnFullReport, getVideo()?.hasEndOfLessonQuiz ?: false)
        binding?.btnFullReport?.isEnabled = false
        binding?.completeMastery?.titleText?.setTextColor(
            context.resolveColor(
                R.color.grayLightest
            )
        )
        binding?.adequateMastery?.titleText?.setTextColor(
            context.resolveColor(
                R.color.grayLightest
            )
        )
        binding?.inadequateMastery?.titleText?.setTextColor(
            context.resolveColor(
                R.color.grayLightest
            )
        )
        binding?.notCompleted?.titleText?.setTextColor(
            context.resolveColor(
                R.color.grayLightest
            )
        )

        // tintImageWithColor gets the raw color resource id, while the title colors above are
        // passed through resolveColor first.
        binding?.completeMastery?.arrowImage?.tintImageWithColor(R.color.grayLightest)
        binding?.adequateMastery?.arrowImage?.tintImageWithColor(R.color.grayLightest)
        binding?.inadequateMastery?.arrowImage?.tintImageWithColor(R.color.grayLightest)
        binding?.notCompleted?.arrowImage?.tintImageWithColor(R.color.grayLightest)

        ViewUtil.toggleView(binding?.completeMastery?.studentCountText, false)
        ViewUtil.toggleView(binding?.adequateMastery?.studentCountText, false)
        ViewUtil.toggleView(binding?.inadequateMastery?.studentCountText, false)
        ViewUtil.toggleView(binding?.notCompleted?.studentCountText, false)
    }

    override fun getVideo(): VideoPojo? =
        (parentFragment as IvyPlayerFragment?)?.video

    /**
     * isAdded alone is not enough, because after onDestroyView the fragment can stay added with no
     * binding.
     */
    override fun isAttached(): Boolean = isAdded && binding != null

    override fun toast(message: String?) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
    }
}
