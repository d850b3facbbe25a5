/*
 * Presenter for the new-announcement screen. onCreate wires the back, continue and class-selection
 * click signals to view actions, then fills announcement types, receivers and groups. Each comes
 * from the view's saved state or, when connected, from the model inside a coroutine scope on the
 * main dispatcher. Receivers become MultiSelectPojo options, checked when their name is among the
 * view's selected items. The checked subset is held in selectedReceivers, and a view signal
 * unchecks an option in place when it is removed. onDestroy completes the job, cancels the scope
 * and disposes the collected click signals.
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement

import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.createMainScope
import com.ixrodor.components.MultiSelectPojo
import com.ixrodor.features.teacherDashboard.announcement.TeacherAnnouncementModel
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.AnnouncementReceiverItemPojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.AnnouncementToGroupsItemPojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.AnnouncementTypesPojoItem
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Announcement new presenter class
 */
class TeacherAnnouncementNewPresenter(private val view: TeacherAnnouncementNewContract.View) :
    TeacherAnnouncementNewContract.Presenter{

    val model = TeacherAnnouncementModel()
    /**
     * Collects each click signal registered in onCreate so onDestroy can dispose of them together.
     */
    private val signals = CompositeSignal()
    private val job = Job()
    private val scope = createMainScope(Dispatchers.Main, Dispatchers.Main, job)
    /**
     * receiverOptions holds every receiver option in list order, and selectedReceivers is the
     * checked subset that setReceivers rebuilds.
     */
    private var receiverOptions = ArrayList<MultiSelectPojo>()
    private var selectedReceivers = ArrayList<MultiSelectPojo>()

    init {
        view.setPresenter(this)
    }

    /**
     * Init receivers, only when no receiver options exist yet
     */
    fun initReceivers(list: List<AnnouncementReceiverItemPojo>){
        // Once options exist, later calls are ignored, so entries are never appended twice. An
        // empty input still reaches setReceivers, with no options.
        if(receiverOptions.isEmpty()) {
            list.forEach {
                // A null name becomes an empty string, and that string is what gets matched
                // against the view's selected items.
                val option = it.name ?: ""
                val isSelected = view.getSelectedItems().contains(option)
                receiverOptions.add(MultiSelectPojo(it.id.toString(),option,isSelected))
            }
            setReceivers(receiverOptions)
        }
    }

    /**
     * Loads the groups from the saved state or, when connected, from the server
     */
    override fun loadGroups() {
            val list =
                view.getSavedState()?.getParcelableArrayList<AnnouncementToGroupsItemPojo>("GROUP")
            // Saved groups take priority over a fetch. With no saved groups and no connection,
            // nothing is shown and no retry is offered.
            if (isNotEmpty(list)) {
                list?.let {
                    view.showItems(it)
                }
            } else {
                if (view.isConnected()) {
                    scope.launch {
                        // Any non-success result is dropped without notice.
                        when (val it = model.getGroups()) {
                            is Result.Success<*> -> {
                                if (isNotEmpty(it)) {
                                    view.showItems(it.data as List<AnnouncementToGroupsItemPojo>)
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
    }

    override fun onDestroy() {
        // The job is completed and the scope is cancelled before the signals are disposed, so
        // pending loads stop delivering to the view.
        job.complete()
        scope.cancel()
        signals.dispose()
    }

    override fun onCreate() {
        view.initialize()
        val clickData = view.getClickData()
        // A signal is wired only if the view's map has that key, and each wired signal joins
        // signals for disposal.
        clickData["back"]?.let { signal ->
            (signal as Signal<Any>).addListener {
                view.clearForm()
            }
            signals.add(signal)
        }
        clickData["continue"]?.let { signal ->
            (signal as Signal<Any>).addListener {
                view.validate()
            }
            signals.add(signal)
        }
        clickData["selectClass"]?.let { signal ->
            (signal as Signal<Any>).addListener {
                // selectClass and classSpace both hand the view the full option list, with the
                // checked flags as they currently are.
                view.setSelectedItems(receiverOptions)
            }
            signals.add(signal)
        }
        clickData["classSpace"]?.let { signal ->
            (signal as Signal<Any>).addListener {
                view.setSelectedItems(receiverOptions)
            }
            signals.add(signal)
        }

        loadAnnouncementTypes()

        val list =
            view.getSavedState()?.getParcelableArrayList<AnnouncementReceiverItemPojo>("RECEIVER")
        if(isNotEmpty(list)){
            list?.let {
                initReceivers(it)
            }
        }
        else{
            if (view.isConnected()) {
                scope.launch {
                    when (val it = model.getReceivers()) {
                        is Result.Success<*> -> {
                            if (isNotEmpty(it)) {
                                initReceivers(it.data as List<AnnouncementReceiverItemPojo>)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
        // The group load is called directly here, apart from the type and receiver loads above.
        this.loadGroups()
        // The empty state is shown at once, while the launched loads finish later on the main
        // dispatcher.
        this.view.showEmptyState()

        // Whenever the view's validation signal fires, the attachments are refreshed with the
        // selected receivers at that moment.
        view.setUiValidations().addListener{
            view.showAttachments(selectedReceivers)
        }
    }

    /**
     * Set receivers list
     */
    override fun setReceivers(list: List<MultiSelectPojo>?) {
        if (list != null) {
            // A null list keeps the current options and only recomputes the selection. For
            // example, options A (checked), B and C (checked) give selected [A, C] and
            // setEnabled(false).
            this.receiverOptions = ArrayList(list)
        }
        selectedReceivers = ArrayList(receiverOptions.filter {
            it.isChecked
        })
        view.setEnabled(selectedReceivers.isEmpty())
        // The listener receives the removed receiver and clears its checked flag.
        view.getSignal(selectedReceivers)?.addListener {
            val pojo = (it as MultiSelectPojo)
            selectedReceivers.remove(pojo)
            // The index comes from MultiSelectPojo equality. The unchecked option is reinserted at
            // the same index, so the option order is kept.
            val oldIndex = receiverOptions.indexOf((pojo))
            val model = receiverOptions[oldIndex].apply {
                isChecked = false
            }
            receiverOptions.removeAt(oldIndex)
            receiverOptions.add(oldIndex, element = model)
            view.setEnabled(selectedReceivers.isEmpty())
        }
    }

    /**
     * Init Announcement type list
     */
    override fun loadAnnouncementTypes() {
        val list =
            view.getSavedState()?.getParcelableArrayList<AnnouncementTypesPojoItem>("ANNOUNCEMENT_TYPE")
        if(isNotEmpty(list)){
            list?.let {
                view.showList(it)
            }
        }
        else{
            if (view.isConnected()) {
                scope.launch {
                    when (val it = model.getAnnouncementTypes()) {
                        is Result.Success<*> -> {
                            if (isNotEmpty(it)) {
                                view.showList(it.data as List<AnnouncementTypesPojoItem>)
                            }
                        }
                        else -> {
                        }
                    }
                }
            } else {
                // Only the announcement types ask the view to offer a retry when offline and no
                // types are saved.
                view.onRetry()
            }
        }
    }

    /**
     * Is valid
     */
    override fun isValid(): Boolean {
       // Returns true only when no receiver is checked.
       return selectedReceivers.isEmpty()
    }
}
