/*
 * Shows the timezone picker as a full-screen dialog and serves as the view its presenter drives.
 * onCreateView binds the layout, creates a TimezonePresenter and calls onResume, which reads IDs
 * and signals and pushes filtered lists back here. A chosen ID is stored, and onDismiss passes it,
 * or null, to onResult.
 */
package com.ixrodor.components.timezone

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.components.timezone.adapter.TimezoneRecyclerAdapter
import com.ixrodor.databinding.FragmentTimezoneBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal
import java.util.TimeZone

/**
 * Gets null when the dialog closes without a choice, for example through the back button.
 */
class TimezoneDialogFragment(
    private val onResult: (String?) -> Unit
) : DialogFragment(),
    TimezoneContract.View {

    private lateinit var presenter: TimezoneContract.Presenter
    private var binding: FragmentTimezoneBinding? = null

    private var selectedTimezone: String? = null
    private val allTimezones = ArrayList<String>()

    override fun getTheme(): Int = R.style.FullScreenDialog

    /**
     * Reads binding, so it is meant to run after onCreateView has bound the layout.
     */
    override fun getClickData(): HashMap<String, Signal<Any>> = object : HashMap<String, Signal<Any>>() {
        init {
            put("back", ViewUtil.createClickSignal(binding?.ivBackButton))
        }
    }

    /**
     * Appends to allTimezones instead of clearing it, then returns that same list for the
     * presenter to keep and filter.
     */
    override fun getTimezones(): ArrayList<String> {
        allTimezones.addAll(TimeZone.getAvailableIDs().map { it.toString() })

        return allTimezones
    }


    override fun setPresenter(presenter: TimezoneContract.Presenter) {
        this.presenter = presenter
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Each call builds a new adapter for rvSearch, which replaces the list shown before, and
     * returns that adapter's itemSignal.
     */
    override fun showTimezones(timezones: List<String>) = with(requireContext()) {
        val adapter = TimezoneRecyclerAdapter(timezones)
        this.apply {
            this@TimezoneDialogFragment.binding?.rvSearch?.layoutManager =
                LinearLayoutManager(this)
            this@TimezoneDialogFragment.binding?.rvSearch?.adapter = adapter
        }
        return@with adapter.itemSignal
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_timezone, container, false)
        binding = FragmentTimezoneBinding.bind(view)
        // The presenter's init also calls setPresenter with itself. onResume must come after
        // binding is set, because it calls back into these view methods.
        presenter = TimezonePresenter(this)
        presenter.onResume()
        return binding!!.root
    }

    /**
     * Also sets the title and search hint, then returns the search view's click listeners. The
     * presenter uses the "search" entry.
     */
    override fun getSearchClickListeners(): HashMap<String, Signal<Any>> =
        binding!!.svTimezone.apply {
            this@TimezoneDialogFragment.binding?.tvTitleBar?.text =
                requireContext().getStringForLocale(R.string.timeZone)
            this.setHint(requireContext().getStringForLocale(R.string.timeZoneHint))
        }.getClickListeners()


    /**
     * Runs on every dismissal, so null means no row was chosen.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onResult(selectedTimezone)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Stretch the dialog over the whole screen
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * The ID is stored before dismiss because onDismiss reads it.
     */
    override fun selectTimezone(timezone: String) {
        selectedTimezone = timezone
        dismiss()
    }
}
