/*
 * Lets a teacher choose a new deadline date, time and time zone for an assignment, then passes
 * them to a confirmation screen. Arguments read in onCreate supply the assignment, class name and
 * subject name. onCreateView binds the layout and creates a presenter that gets this fragment as
 * its view, then calls its onResume. Taps are exposed as named signals. showProgress gathers the
 * fields into a bundle and navigates on. All view access goes through the nullable binding, so
 * view calls made after onDestroyView change nothing.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.extendDeadline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.internal.LinkedTreeMap
import com.ixrodor.components.timezone.TimezoneDialogFragment
import com.ixrodor.databinding.FragmentExtendDeadlineBinding
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsDataPojo
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.convert12HourFormat
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.signal.Signal
import java.util.Calendar
import java.util.Date

class ExtendDeadlineFragment : Fragment(), ExtendDeadlineContract.View {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through ?. so callbacks
     * that arrive after the view is gone do nothing.
     */
    private var binding: FragmentExtendDeadlineBinding? = null
    /**
     * Filled from the fragment arguments. These fields stay null when the arguments or their keys
     * are missing.
     */
    private var assignment: StudentAssignmentsDataPojo? = null
    private var className: String? = null
    private var subjectName: String? = null
    /**
     * Created with the fragment, so it holds the current time in the default zone. Every time
     * picker opened by showDeadline shares it.
     */
    private val calendar: Calendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            assignment =
                getSerializableCompat("ASSIGNMENT", StudentAssignmentsDataPojo::class.java)
            className = getString("CLASS")
            subjectName = getString("SUBJECT")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val rootView = inflater.inflate(R.layout.fragment_extend_deadline, container, false)
        binding = FragmentExtendDeadlineBinding.bind(rootView)

        // The presenter is only kept in this local variable. onResume runs before the view is
        // returned, but binding is already set, so contract calls made during it can reach the
        // views.
        val presenter = ExtendDeadlinePresenter(this)
        presenter.onResume()

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive.
        binding = null
    }

    override fun showContent() {
        // Shows the localized deadline error text as a short toast.
        Toast.makeText(requireContext(), requireContext().getStringX(R.string.deadlineError, null), Toast.LENGTH_SHORT)
            .show()
    }

    override fun showEmptyState() {
        // Prefills the fields from the current deadline, split into a date part and a time part by
        // the "onlyDate" and "onlyTime" format keys.
        binding?.etDeadline?.setText(
            InteractionDateTimeUtil.formatDate(
                assignment?.deadline,
                "onlyDate"
            )
        )
        binding?.etDeadlineTime?.setText(
            InteractionDateTimeUtil.formatDate(
                assignment?.deadline,
                "onlyTime"
            )
        )
        binding?.etTimeZone?.setText(assignment?.timeZone)
    }

    override fun showError(
        title: String?,
        message: String?
    ) {
        UserInterfaceUtil.showErrorDialog(
            requireContext(),
            title,
            message
        )
    }

    override fun showProgress() {
        // These keys are what the confirm destination receives. Renaming one here breaks the
        // hand-off.
        val bundle = Bundle()
        bundle.putBoolean("EXTEND", true)

        bundle.putSerializable("ASSIGNMENTS", assignment)
        // Read at this moment, so it reflects whatever the date and time fields show now.
        bundle.putString("Deadline Date", getDeadline())
        bundle.putString("TIMEZONE", binding?.etTimeZone?.text.toString())
        bundle.putString("CLASS", className)

        // Only these three service types get a TESTPAPER entry. Other types navigate without one.
        if (assignment?.serviceType == "NORMALTESTPAPER"
            || assignment?.serviceType == "TESTPAPER"
            || assignment?.serviceType == "COMPETENCYTESTPAPER"
        ) {
            if (assignment?.serviceData.isNotNullOrEmpty()) {
                // serviceData is treated as the map Gson builds from a JSON object.
                val serviceData = assignment?.serviceData as LinkedTreeMap<*, *>
                // A subjectName in the map takes precedence. Without one, the SUBJECT argument is
                // used.
                val displaySubject: Any? = serviceData["subjectName"] ?: subjectName
                val title: Any = serviceData["title"] ?: assignment?.title.toString()
                // context?. yields null when the fragment is detached, and that null is then
                // stored under TESTPAPER.
                val testPaperName = this.context?.getString(
                    R.string.testpaperNameTitle,
                    displaySubject, title
                )

                bundle.putString("TESTPAPER", testPaperName)
            }
        }

        findNavController().navigate(
            R.id.action_extendDeadlineFragment_to_confirmAssignmentFragment,
            bundle,
            null,
            null
        )
    }

    override fun openTimezonePicker() {
        // Only a non-empty selection replaces the field, so an empty result keeps the previous
        // zone.
        TimezoneDialogFragment {
            if (it.isNotNullOrEmpty()) {
                binding?.etTimeZone?.setText(it)
            }
        }.show(
            childFragmentManager,
            "DIALOG"
        )
    }

    override fun openDatePicker(message: String?) {
        // DateValidatorPointForward.now() disables days before today in the calendar.
        val constraintsBuilder =
            CalendarConstraints.Builder()
                .setValidator(DateValidatorPointForward.now())

        MaterialDatePicker.Builder.datePicker()
            .apply {
                // The picker works in UTC milliseconds, so today's UTC start is used as the
                // initial selection.
                setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                setPositiveButtonText(requireContext().getStringForLocale(R.string.okay_, null))
                setNegativeButtonText(requireContext().getStringForLocale(R.string.cancel, null))
                setCalendarConstraints(constraintsBuilder.build())
                setTitleText(requireContext().getStringWithArgs(R.string.setPicker, arrayOf("Deadline Date")))
                setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            }
            .build().apply {
                show(
                    this@ExtendDeadlineFragment.childFragmentManager,
                    "Deadline Date"
                )
                // Receives the chosen day as UTC milliseconds and writes it as month-day text into
                // the date field.
                addOnPositiveButtonClickListener {
                    val setDate = InteractionDateTimeUtil.formatMonthDay(Date(it))
                    binding?.etDeadline?.setText(setDate)
                }
            }
    }

    override fun showDeadline(deadline: String?) {
        val setTimeTitle = requireContext().getStringWithArgs(R.string.setPicker, arrayOf("Deadline Time"))
        // Uses the shared calendar. The picker is shown on parentFragmentManager, while the date
        // picker uses childFragmentManager.
        InteractionDateTimeUtil.createTimePicker(requireContext(), calendar, setTimeTitle).apply {
            show(
                this@ExtendDeadlineFragment.parentFragmentManager,
                "Deadline Time"
            )
            // Inside apply, this is the time picker itself, so its chosen hour and minute are
            // turned into 12-hour text.
            addOnPositiveButtonClickListener {
                binding?.etDeadlineTime?.setText(
                    InteractionDateTimeUtil.convert12HourFormat(
                        this
                    )
                )
            }
        }
    }

    override fun dismissDialog() {
        // Leaves this screen by popping it off the navigation back stack.
        findNavController().popBackStack()
    }

    override fun initialize() {
        // All labels and hints come from getStringX, so they follow the app's string lookup rather
        // than fixed layout text.
        binding?.apply {
            tvAssignmentHead.text = requireContext().getStringX(R.string.extendDeadline, null)
            tvDeadline.text = requireContext().getStringX(R.string.deadlineDate, null)
            tvDeadlineTime.text = requireContext().getStringX(R.string.deadlineTime, null)
            tvTimeZone.text = requireContext().getStringX(R.string.timeZone, null)
            btnContinue.text = requireContext().getStringX(R.string.continueP, null)
            etDeadline.hint = requireContext().getStringX(R.string.deadlineDate, null)
            etDeadlineTime.hint = requireContext().getStringX(R.string.deadlineTime, null)
            etTimeZone.hint = requireContext().getStringX(R.string.timeZone, null)
        }
    }

    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        // Anonymous HashMap subclass filled in its init block. The keys are the names the signals
        // are stored under. binding is read when this runs, so it must be called while the view
        // exists.
        return object : HashMap<String, Signal<Any>>() {
            init {
                put(
                    "back",
                    ViewUtil.createClickSignal(binding?.ivBackButton)
                )
                put(
                    "deadlineDate",
                    ViewUtil.createClickSignal(binding?.etDeadline)
                )
                put(
                    "deadlineTime",
                    ViewUtil.createClickSignal(binding?.etDeadlineTime)
                )
                put(
                    "timezone",
                    ViewUtil.createClickSignal(binding?.etTimeZone)
                )
                put(
                    "extend",
                    ViewUtil.createClickSignal(binding?.btnContinue)
                )
            }
        }
    }

    override fun getDeadline(): String {
        // Both parts are taken as the text the fields currently display.
        val date = binding?.etDeadline?.text.toString()
        val time = binding?.etDeadlineTime?.text.toString()
        val combinedDate = InteractionDateTimeUtil.formatDateAndTime(date, time)
        // The pattern describes the combined string: hour, minutes, AM/PM marker, then day, short
        // month name and year. It is parsed with this pattern and returned as a UTC ISO string.
        return InteractionDateTimeUtil.toUtcIsoString(
            combinedDate,
            "h:mm aa, d MMM, yyyy"
        )
    }

}
