/*
 * Hosts the download-report screen: it reads the class name and assignment flag from its
 * arguments, inflates the form and hands control to a presenter that drives it through the View
 * contract. The presenter is created in onCreateView, and its onResume runs at once. Through the
 * contract, the presenter can request click signals, build the date-range bottom sheet via
 * onDismiss, show or hide that sheet, and switch progress and form state. The sheet and its
 * binding are created lazily, so any code that reads them before onDismiss runs sees null.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.download

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrodor.databinding.DateRangeBottomsheetBinding
import com.ixrodor.databinding.FragmentDownloadReportBinding
import com.ixrodor.extensions.getStringArrayForLocale
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.classroom.teacherSession.TeacherSessionFragment
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.TypefaceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isContextValid
import com.ixrodor.utils.signal.Signal

class DownloadReportFragment : Fragment(), DownloadReportContract.View {
    var binding: FragmentDownloadReportBinding? = null
    /**
     * Stays null until onDismiss inflates the date-range sheet.
     */
    var dateRangeBinding: DateRangeBottomsheetBinding? = null
    var presenter: DownloadReportContract.Presenter? = null
    var className: String = ""
    var isAssignment: Boolean = false
    /**
     * Created in onDismiss, and onConfirm and onCancel do nothing while it is still null.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * [androidx.fragment.app.Fragment] contract override functions
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("CLASS_ID", "")
            className = it.getString("CLASS", "")
            // Defaults to false when the key is absent.
            isAssignment = it.getBoolean("ASSIGNMENT")
        }
    }
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentDownloadReportBinding.inflate(inflater, container, false)
        // binding is assigned before the presenter starts, so any View calls it makes during
        // onResume find the inflated views.
        presenter = DownloadReportPresenter(this)
        presenter?.onResume()
        return binding?.root
    }

    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        // Builds a fresh map on each call, capturing the bindings as they are at that moment.
        return ClickListenerMap(this)
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(context)
    }

    override fun onConfirm() {
        bottomSheetDialog?.show()
    }

    override fun onCancel() {
        bottomSheetDialog?.dismiss()
    }

    override fun onDismiss() {
        // requireContext below throws when the fragment has no context, so the sheet is built only
        // after this check passes.
        if (context.isContextValid()) {
            // Each call creates a new dialog and binding, replacing any previous ones.
            bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
            // The array must have at least five entries, because indices 0 to 4 fill the five
            // radio options and a shorter array throws.
            val rangeDropdownArray = getStringArrayForLocale(R.array.rangeDropdown, requireContext())
            dateRangeBinding = DateRangeBottomsheetBinding.inflate(LayoutInflater.from(requireContext()))
            dateRangeBinding?.apply {
                rbOption1.text = rangeDropdownArray[0]
                rbOption2.text = rangeDropdownArray[1]
                rbOption3.text = rangeDropdownArray[2]
                rbOption4.text = rangeDropdownArray[3]
                rbOption5.text = rangeDropdownArray[4]

                // Only the first option is bolded, the same index 0 that setDateRangeText shows
                // below.
                rbOption1.setTypeface(TypefaceUtil.loadSatoshiTypeface(requireContext()), Typeface.BOLD)
            }
            // dateRangeBinding was assigned just above, so the non-null assertion holds here.
            bottomSheetDialog?.setContentView(dateRangeBinding?.root!!)
            setDateRangeText(0)
        }
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(context, title, message)
    }

    override fun onRetry() {
        // Throws if binding is null, which is the case before onCreateView.
        UserInterfaceUtil.showNetworkErrorSnackbar(context,
            binding!!.root.findViewById<CoordinatorLayout?>(R.id.clMain))
    }

    override fun initialize() {
        binding?.apply {
            tvReportFormat.text = context.getStringForLocale(R.string.reportFormat)
            cbCsv.text = context.getStringForLocale(R.string.csv)
            cbPdf.text = context.getStringForLocale(R.string.pdf)
            cbExcel.text = context.getStringForLocale(R.string.excelFile)
            tvDateRange.text = context.getStringForLocale(R.string.dateRange)
            tvNote.text = context.getStringForLocale(R.string.reportNote)
            btnDownload.text = context.getStringForLocale(R.string.download)
            etStartDate.hint = context.getStringForLocale(R.string.startDate)
            tvStartDate.text = context.getStringForLocale(R.string.start)
            tvEndDate.text = context.getStringForLocale(R.string.end)
            etEndDate.hint = context.getStringForLocale(R.string.endDate)
        }

        // Sets the sheet title only if onDismiss has already created the sheet binding.
        dateRangeBinding?.tvBottomTitle?.text = context.getStringForLocale(R.string.dateRange)
    }

    /**
     * flag indexes the rangeDropdown array, so 0 shows the first label, and an index past the
     * array's end throws.
     */
    fun setDateRangeText(flag: Int){
        val rangeDropdownArray = getStringArrayForLocale(R.array.rangeDropdown, context)
        binding?.etLastDays?.setText(rangeDropdownArray[flag])
    }

    fun setReportType(type: TeacherSessionFragment.ReportType) {
        // Checks only the box that matches type and unchecks the other two.
        binding?.cbCsv?.isChecked = type == TeacherSessionFragment.ReportType.csv
        binding?.cbPdf?.isChecked = type == TeacherSessionFragment.ReportType.pdf
        binding?.cbExcel?.isChecked = type == TeacherSessionFragment.ReportType.excel
    }

    fun setProgressVisible(visible: Boolean){
        ViewUtil.toggleView(binding?.linearProgress, visible)
    }

    fun setFormEnabled(enabled: Boolean) {
        binding?.apply{
            // Progress is visible exactly when the form is disabled, which overrides any earlier
            // setProgressVisible call.
            linearProgress.visibility = if (enabled) View.GONE else View.VISIBLE
            llReportFormat.isEnabled = enabled
            llReportFormat.isClickable = enabled
            btnDownload.isEnabled = enabled
            tilDaysDropdown.isEnabled = enabled
            tilEndDate.isEnabled = enabled
            tilStartDate.isEnabled = enabled
        }
    }
}
