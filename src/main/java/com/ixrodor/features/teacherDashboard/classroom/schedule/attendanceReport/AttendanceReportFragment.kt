/*
 * Shows an attendance report as a tabbed pager, one page per entry of the attendance tab labels,
 * and lets the teacher change a student's status in a bottom sheet. onCreateView binds the layout,
 * creates the presenter and starts it with onResume, and the presenter then drives the view
 * through the contract methods. showBottomSheet builds the dialog and its binding, which
 * saveAttendance, dismissBottomSheet and the click signals later read, so it must run before them.
 * saveAttendance turns the checked radio button into a status number, passes it with the stored
 * session fields to the presenter and closes the sheet.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrodor.databinding.FragmentAttendanceReportBinding
import com.ixrodor.databinding.ToggleAttendanceBottomsheetBinding
import com.ixrodor.extensions.getStringArrayForLocale
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos.ClassroomSessionPojo
import com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.helper.AttendanceReportPagerAdapter
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.TypefaceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.adjustPagerFlingSensitivity
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.isContextUsable
import com.ixrodor.utils.signal.Signal
import java.util.HashMap

/**
 * classroomSession may be null; it is handed to the pager adapter and read for its session type
 * when saving.
 */
class AttendanceReportFragment(
    private val classroomSession: ClassroomSessionPojo?,
    private val classId: String,
) :
    Fragment(), AttendanceReportContract.View {
    /**
     * sessionNumber and the four string fields below start at 0 or empty, and within this class
     * they are only read by saveAttendance, which passes them unchanged to the presenter.
     */
    var sessionNumber = 0
    private var binding: FragmentAttendanceReportBinding? = null
    private lateinit var presenter: AttendanceReportContract.Presenter
    override val signal = Signal<Any>()
    private lateinit var adapter: AttendanceReportPagerAdapter
    var bottomSheetBinding: ToggleAttendanceBottomsheetBinding? = null
    lateinit var toggleAttendanceDialog: BottomSheetDialog
    var sessionId = ""
    var sessionDate = ""
    var scheduleId = ""
    var remarks = ""

    /**
     * Redraws the pager page at position option; adapter is lateinit, so setupViewPager must have
     * run first.
     */
    override fun refreshItem(option: Int) {
        adapter.notifyItemChanged(option)
    }

    // Built on every access so that it uses the current bottom sheet views
    override val clickListeners: HashMap<String, Signal<Any>>
        get() = object : HashMap<String, Signal<Any>>() {
            init {
                put("dialogBack", ViewUtil.createClickSignal(bottomSheetBinding?.ivBottomBack))
                put("update", ViewUtil.createClickSignal(bottomSheetBinding?.btnUpdate))
            }
        }

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(context)
    }

    /**
     * Sets localized titles; the bottom sheet texts are set only if showBottomSheet has already
     * created its binding.
     */
    override fun initialize() {
        bottomSheetBinding?.apply {
            tvBottomTitle.text = getStringForLocale(context, R.string.changeAttendanceTo, null)
            btnUpdate.text = getStringForLocale(context, R.string.update, null)
        }
        binding?.apply {
            tvTitle.text = getStringForLocale(context, R.string.attendance, null)
        }

    }

    override fun showAttendanceMarked(option: Int, studentName: String) {
        // option is a status number from 1 to 4, so option - 1 picks its label: status 3 shows the
        // third entry of attendance_tabs in the toast.
        val attendanceOptions = getStringArrayForLocale(R.array.attendance_tabs, context)
        Toast.makeText(
            context,
            getStringWithArgs(context, R.string.wasMarked, arrayOf(studentName, attendanceOptions[option - 1])),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun setupViewPager() {
        val attendanceTabs = getStringArrayForLocale(R.array.attendance_tabs, context)
        adapter = AttendanceReportPagerAdapter(childFragmentManager, lifecycle, classroomSession, classId)
        binding?.vpAttendance?.adapter = adapter
        // Keeps up to four pages on each side of the current one alive, so they keep their state
        // while the teacher switches tabs.
        binding?.vpAttendance?.offscreenPageLimit = 4

        // A TabLayout's first child is its tab strip, a LinearLayout; giving it a 2-pixel-wide,
        // zero-height drawable draws a thin coloured divider between tabs.
        val mRecyclerView = binding!!.tlAttendance.getChildAt(0)

        if (mRecyclerView is LinearLayout) {
            mRecyclerView.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val drawable = GradientDrawable()
            drawable.setColor(resolveColor(context, R.color.secondary))
            drawable.setSize(2, 0)
            mRecyclerView.dividerDrawable = drawable
        }

        // Links the tabs to the pages and names the tab at position n from attendanceTabs[n].
        TabLayoutMediator(
            binding!!.tlAttendance,
            binding!!.vpAttendance
        ) { tab, position ->
            tab.text = attendanceTabs[position]
        }.attach()
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(
            this.context,
            title,
            message
        )
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentAttendanceReportBinding.bind(
            inflater.inflate(
                R.layout.fragment_attendance_report,
                container,
                false
            )
        )

        // The presenter is created with this fragment as its view and started at once, so its work
        // begins while the view is still being created.
        presenter = AttendanceReportPresenter(this)

        binding?.vpAttendance?.adjustPagerFlingSensitivity()

        presenter.onResume()

        return binding?.root
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        presenter.onDestroy()
        // Turns off the view's signal once the view is gone.
        signal.enabled = false
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Falls back to Typeface.DEFAULT below when the font cannot be loaded.
        val mediumTypeface = TypefaceUtil.loadSatoshiTypeface(context)

        // These listeners attach only if showBottomSheet has already built bottomSheetBinding;
        // otherwise the null-checked calls skip them.
        bottomSheetBinding?.btnUpdate?.setOnClickListener { saveAttendance() }

        bottomSheetBinding?.ivBottomBack?.setOnClickListener { dismissBottomSheet() }

        // A checked option enables Update (a student's row disables it until one is picked) and
        // is the only one in bold (AttendanceOptionCheckListener, action 0).
        bottomSheetBinding?.rgAttendance?.setOnCheckedChangeListener(
            AttendanceOptionCheckListener(this, mediumTypeface ?: Typeface.DEFAULT, 0)
        )
    }

    override fun showBottomSheet() {
        if (!isContextUsable(context)) return

        // Each call builds a new dialog and binding, replacing the ones from earlier calls.
        toggleAttendanceDialog = BottomSheetDialog(context!!, R.style.AppBottomSheetDialogTheme)

        val attendanceOptions = getStringArrayForLocale(R.array.attendance_tabs, context)

        val bottomSheetView = LayoutInflater.from(context)
            .inflate(R.layout.toggle_attendance_bottomsheet, null, false)

        bottomSheetBinding = ToggleAttendanceBottomsheetBinding.bind(bottomSheetView)

        // The four radio buttons take the first four labels of attendance_tabs, in the same order
        // that saveAttendance maps to status 1 to 4.
        bottomSheetBinding?.rbOption1?.text = attendanceOptions[0]
        bottomSheetBinding?.rbOption2?.text = attendanceOptions[1]
        bottomSheetBinding?.rbOption3?.text = attendanceOptions[2]
        bottomSheetBinding?.rbOption4?.text = attendanceOptions[3]

        toggleAttendanceDialog.setContentView(bottomSheetBinding!!.root)
    }

    override fun setPresenter(presenter: AttendanceReportContract.Presenter) {
        this.presenter = presenter
    }

    override fun saveAttendance() {
        // The first checked option wins, and with none checked the status is 0; for example,
        // option 2 checked gives 2.
        val attendanceStatus = when {
            bottomSheetBinding?.rbOption1?.isChecked == true -> 1
            bottomSheetBinding?.rbOption2?.isChecked == true -> 2
            bottomSheetBinding?.rbOption3?.isChecked == true -> 3
            bottomSheetBinding?.rbOption4?.isChecked == true -> 4
            else -> 0
        }
        // The session type comparison does not affect the submitted values
        classroomSession?.sessionType == "INCLASS"
        presenter.submitAttendance(
            sessionId,
            scheduleId,
            sessionDate,
            attendanceStatus,
            sessionNumber,
            remarks
        )
        // Closes the sheet right after handing the status to the presenter; toggleAttendanceDialog
        // is lateinit, so this method and dismissBottomSheet need showBottomSheet to have run.
        toggleAttendanceDialog.dismiss()
    }

    override fun dismissBottomSheet() {
        toggleAttendanceDialog.dismiss()
    }
}
