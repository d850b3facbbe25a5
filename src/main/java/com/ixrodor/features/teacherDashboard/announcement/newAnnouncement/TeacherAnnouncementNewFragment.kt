/*
 * Drives the first screen for writing or editing a teacher announcement, where the teacher picks
 * an announcement type, a class group and the receivers. The fragment builds the views and a
 * TeacherAnnouncementNewPresenter, and exposes click signals, a validation signal and display
 * methods through the contract. Receivers are picked on a multi-select screen whose result returns
 * under the "MULTI_SELECT" key and makes the presenter reload groups and types. When continuing,
 * showAttachments packs the form values into a bundle for the detail screen. An announcement
 * passed in the arguments switches the screen to edit mode.
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.lanlelio.validator.Validator
import com.lanlelio.validator.ValidationConfig
import com.lanlelio.validator.contract.Listener
import com.lanlelio.validator.rules.NotEmpty
import com.ixrodor.components.MultiSelectData
import com.ixrodor.components.MultiSelectPojo
import com.ixrodor.components.getSelectedLanguage
import com.ixrodor.databinding.FragmentTeacherAnnouncementNewBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementItemPojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.AnnouncementToGroupsItemPojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.AnnouncementTypesPojoItem
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.join
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.isEmpty
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.signal.Signal

class TeacherAnnouncementNewFragment : Fragment(), TeacherAnnouncementNewContract.View {

    /**
     * Set in onCreateView, and every access goes through ?., so calls made before inflation, or
     * after the binding is gone, do nothing.
     */
    private var binding: FragmentTeacherAnnouncementNewBinding? = null
    private lateinit var presenter: TeacherAnnouncementNewContract.Presenter
    /**
     * The announcement being edited, or null for a new one; showEmptyState, showList, showItems
     * and getSelectedItems all branch on it.
     */
    private var announcement: TeacherAnnouncementItemPojo? = null
    private var groups: ArrayList<AnnouncementToGroupsItemPojo>? = null
    /**
     * Built by setUiValidations, so that must run before validate() or the lateinit access throws.
     */
    private lateinit var validator: Validator
    /**
     * Comma-joined receiver options, set only in showAttachments; until then getFormValues reads
     * it as the text "null".
     */
    private var receiverIds: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the announcement stays null and the screen acts as a new announcement.
        arguments?.let {
            announcement =
                it.getSerializableCompat(
                    "TEACHER_ANNOUNCEMENT_DATA",
                    TeacherAnnouncementItemPojo::class.java
                )
        }
    }

    override fun onRetry() {
        // The snackbar is anchored to the activity's clMain coordinator layout, looked up on each
        // call.
        UserInterfaceUtil.showNetworkErrorSnackbar(context, activity?.findViewById<CoordinatorLayout>(R.id.clMain))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTeacherAnnouncementNewBinding.inflate(inflater, container, false)
        // The presenter is made only after the binding exists, so anything its onCreate triggers
        // on the views finds them inflated.
        presenter = TeacherAnnouncementNewPresenter(this)
        presenter.onCreate()
        return binding?.root!!
    }


    override fun getSavedState(): Bundle? {
        // Hands back the same arguments bundle that onCreate read the edited announcement from.
        return arguments
    }

    override fun setUiValidations(): Signal<Boolean> {
        // Emits true only when both fields pass; a failed check emits nothing, so listeners just
        // never hear back.
        val signal = Signal<Boolean>()
        val configs: ArrayList<ValidationConfig> = ArrayList()
        configs.add(ValidationConfig(binding?.newContainer?.ilAnnouncementType, "announcementType", NotEmpty()))
        configs.add(ValidationConfig(binding?.newContainer?.tfClassType, "classType", NotEmpty()))

        // Each call replaces the previous validator with one bound to the current binding's
        // fields.
        validator = Validator(context, configs, object :
            Listener.OnValidationListener {
            override fun onValidationSucceeded() {
                signal.emit(true)
            }

            override fun onValidationFailed() {}
        })
        return signal
    }

    override fun validate() {
        // Field rules run in the user's selected language, and then the receivers chip group gets
        // its error state straight from presenter.isValid().
        validator.validate(context?.getSelectedLanguage())
        binding?.newContainer?.mcReceivers?.setError(presenter.isValid())
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(context)
    }

    /**
     * Order matters: index 0 is the announcement type text, 1 the receivers and 2 the class type;
     * showAttachments reads 0 and 2 by position.
     */
    private fun getFormValues(): List<String> {
        val classTypePicker = binding?.newContainer?.acAnnouncementType?.text.toString()
        val receiver = receiverIds.toString()
        val classType = binding?.newContainer?.acClassType?.text.toString()
        val formValuesArray: Array<String> = arrayOf(classTypePicker, receiver, classType)

        return formValuesArray.toList()
    }

    override fun initialize() {
        binding?.btnContinue?.text = context.getStringForLocale(R.string.continueP)
        binding?.newContainer?.tvAssignmentHead?.text = context.getStringForLocale(R.string.announcementNew)
        binding?.newContainer?.tvAnnouncementType?.text = context.getStringForLocale(R.string.announcementType)
        binding?.newContainer?.tvMessageTo?.text = context.getStringForLocale(R.string.announcementMessageTo)
        binding?.newContainer?.tvClassType?.text = context.getStringForLocale(R.string.announcementClassType)
        binding?.newContainer?.tvSelectReceivers?.text = context.getStringForLocale(R.string.announcementMessageToHint)
        binding?.newContainer?.acAnnouncementType?.hint = context.getStringForLocale(R.string.announcementTypeHint)
        binding?.newContainer?.acClassType?.hint = context.getStringForLocale(R.string.announcementClassTypeHint)
    }

    override fun setClickListeners(): HashMap<String, Signal<*>> {
        // The keys are how callers find each signal, so renaming one breaks the lookup of that
        // click.
        return object : HashMap<String, Signal<*>>() {
            init {
                put("back", ViewUtil.createClickSignal(binding?.newContainer?.ivBackButton))
                put("continue", ViewUtil.createClickSignal(binding?.btnContinue))
                put("classType", ViewUtil.createClickSignal(binding?.newContainer?.acClassType))
                put("selectClass", ViewUtil.createClickSignal(binding?.newContainer?.btnAddClass))
                put("classSpace", ViewUtil.createClickSignal(binding?.newContainer?.cvClassSpace))
            }
        }
    }

    override fun getSelectedItems(): ArrayList<String> {
        // Splits the stored receivers on commas and trims each part, so "12, 15" gives ["12",
        // "15"]; with no announcement, toString yields the single item "null".
        val list = (announcement?.announcementReceivers).toString().split(",").map { it.trim() } as ArrayList<String>
        return list
    }

    override fun showList(announcementTypes: List<AnnouncementTypesPojoItem>) {
        // Skipped when the fragment has no context, since the adapter needs one.
        if (context.isNotEmpty()) {
            val eventTypeAdapter =
                ArrayAdapter(
                    context!!,
                    R.layout.spinner_item,
                    announcementTypes.map {
                        it.name
                    }
                )

            binding?.newContainer?.acAnnouncementType?.setAdapter(eventTypeAdapter)
            binding?.newContainer?.acAnnouncementType?.isEnabled = true
            // The list goes through the shared empty check, not List.isEmpty()
            if (announcement.isEmpty() && (announcementTypes as Any?).isEmpty()) {
                // With no type to choose, the adapter is removed and the field stays empty and
                // disabled.
                binding?.newContainer?.acAnnouncementType?.setAdapter(null)
                binding?.newContainer?.acAnnouncementType?.isEnabled = false
            }
        }
    }

    override fun showItems(groups: List<AnnouncementToGroupsItemPojo>) {
        if (context.isNotEmpty()) {
            // Old entries are dropped and a copy of the new list is kept, so later changes to the
            // caller's list do not reach it.
            this.groups?.clear()
            this.groups = ArrayList(groups)
            val eventTypeAdapter =
                ArrayAdapter(
                    context!!,
                    R.layout.spinner_item,
                    groups.map {
                        it.name
                    }
                )

            binding?.newContainer?.acClassType?.setAdapter(eventTypeAdapter)
            binding?.newContainer?.acClassType?.isEnabled = true
            val type = announcement?.announcementToGroup
            // In edit mode the group is preselected by position: "TEACHERCLASS" takes the second
            // group and any other value the first, so the list must hold two or one entries in
            // those cases.
            if (announcement.isNotEmpty()) {
                if (type.toString() == "TEACHERCLASS") {
                    // Passing false sets the text without filtering the dropdown or opening it.
                    binding?.newContainer?.acClassType?.setText(groups[1].name, false)
                } else {
                    binding?.newContainer?.acClassType?.setText(groups[0].name, false)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads the result the multi-select screen leaves under "MULTI_SELECT"; as LiveData, a
        // value already stored is delivered again when the view is recreated.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<MultiSelectData>("MULTI_SELECT")
            ?.observe(viewLifecycleOwner) {
                // Receivers are stored before the groups and types reload, so those loads see the
                // new selection.
                presenter.setReceivers(it.selectItems)
                presenter.loadGroups()
                presenter.loadAnnouncementTypes()
            }
    }

    override fun showAttachments(selectedReceivers: ArrayList<MultiSelectPojo>) {
        // Proceeds only when presenter.isValid() is false, the same value validate() passes to the
        // receivers' setError.
        if (!presenter.isValid()) {
            val bundle = Bundle()
            bundle.putString("ANNOUNCEMENT_TYPE", getFormValues()[0])
            bundle.putString("GROUP", getFormValues()[2])
            bundle.putSerializable("ANNOUNCEMENT_EDIT", announcement)
            val values = selectedReceivers.map {
                it.option
            }
            // Options "3" and "7" become "3,7"; it is stored in the field before it is put into
            // the bundle.
            receiverIds = String.join(",", values)
            bundle.putString("RECEIVER", receiverIds)
            findNavController().navigate(
                R.id.action_teacherAnnouncementNew_to_newAnnouncementDetail,
                bundle
            )
        }
    }

    override fun clearForm() {
        // Leaves the screen by popping it, not by resetting fields.
        findNavController().popBackStack()
    }

    override fun showEmptyState() {
        // Only in edit mode does the heading change; a new announcement keeps the title set in
        // initialize.
        if (announcement.isNotEmpty()) {
            binding?.newContainer?.tvAssignmentHead?.text =
                context.getStringForLocale(R.string.announcementEdit)
        }
    }

    override fun onDestroy() {
        // The presenter is released before the fragment's own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun setSelectedItems(multiSelect: ArrayList<MultiSelectPojo>) {
        val bundle = Bundle()
        // The current selection travels to the multi-select screen, which answers through the
        // saved-state key observed in onViewCreated.
        bundle.putSerializable(
            "MULTI_SELECT",
            MultiSelectData(
                title = context.getStringForLocale(R.string.selectReceiver),
                type = "MULTI_SELECT",
                selectItems = multiSelect
            )
        )
        findNavController().navigate(
            R.id.action_teacherAnnouncementNew_to_multi_select,
            bundle
        )
    }


    override fun getSignal(multiSelect: List<MultiSelectPojo>): Signal<*>? {
        // Renders the receivers as chips and returns their signal, or null when there is no
        // binding.
        return binding?.newContainer?.multiSelectReceiver?.setChips(multiSelect, true)
    }

    override fun setEnabled(enabled: Boolean) {
        // Shows or hides the select-receivers prompt according to enabled.
        ViewUtil.toggleView(binding?.newContainer?.tvSelectReceivers, enabled)
    }

    override fun setPresenter(presenter: TeacherAnnouncementNewContract.Presenter) {
        // Replaces the presenter; note that onCreateView also makes a fresh one each time the view
        // is created.
        this.presenter = presenter
    }

}
