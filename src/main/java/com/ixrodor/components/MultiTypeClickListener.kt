/*
 * Routes one View.OnClickListener to one of several click behaviours, chosen by the integer type
 * fixed at construction. Each branch casts the three untyped params to the adapter, view holder,
 * fragment, picker or binding it expects. Card-list branches record the chosen item and card on
 * the adapter, swap card styling through CardViewUtil and publish the choice on the adapter's
 * signal. Time-picker branches copy the picker's hour and minute into a fragment's fields and then
 * run that fragment's checks. Params in the wrong order or of the wrong type make the cast throw
 * ClassCastException at click time.
 */
package com.ixrodor.components

import android.view.View
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomSubjectPojo
import com.ixrodor.features.dashboard.home.helper.TestYourselfSubjectAdapter
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.helper.adapters.InteractiveVideoSubjectAdapter
import com.ixrodor.features.parentDashboard.activity.helper.adapters.ParentActivityClassAdapter
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassPojo
import com.ixrodor.features.parentDashboard.home.helper.SelectAddChildAdapter
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.newAnnouncementDetail.NewAnnouncementDetailFragment
import com.ixrodor.features.teacherDashboard.classroom.assignments.GiveAssignmentFragment
import com.ixrodor.features.teacherDashboard.classroom.schedule.NewSessionFragment
import com.ixrodor.features.teacherDashboard.home.studentPerformance.helper.TeacherStudentPerformanceAdapter
import com.ixrodor.ivy.IvyPlayerAnnotation
import com.ixrodor.ivy.databinding.AnnotationQnaLayoutBinding
import com.ixrodor.ivy.helper.Item
import com.ixrodor.ivy.helper.IvyPlayerInterfaces
import com.ixrodor.nepal.R
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.utils.CardViewUtil
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.logValue
import com.google.android.material.timepicker.MaterialTimePicker
import java.util.Calendar
import java.util.Date

/**
 * Shared click listener for several screens; [type] selects the handler and
 * the params carry the values that handler works on.
 */
class MultiTypeClickListener(val type: Int, val param1: Any?, val param2: Any?, val param3: Any?) :
    View.OnClickListener {
    /**
     * The view argument is never read; every branch works only on the params captured when the
     * listener was built.
     */
    override fun onClick(v: View?) {
        // Only 0, 1 and 3 to 9 have their own branch; every other value, including 2, reaches the
        // annotation branch at the end.
        when (type) {
            0 -> {
                val viewHolder = param1 as MultiSelectAdapter.MultiSelectViewHolder
                val obj = param2 as MultiSelectPojo
                val mAdapter = param3 as MultiSelectAdapter
                // The parent checkbox is flipped by hand, and its new state is then pushed down to
                // every sub item, so a parent and its children always end in the same state.
                viewHolder.checkBox.isChecked = !viewHolder.checkBox.isChecked
                obj.subItems?.forEach {
                    it.isChecked = viewHolder.checkBox.isChecked
                }
                // The adapter is told after the sub items are updated, so it sees the parent
                // together with its children's new checked state.
                mAdapter.onItemSelected(obj)
                // Only the sub list is redrawn, for positions 0 to the sub item count; when
                // subItems is null the count is 0 and nothing is redrawn.
                viewHolder.subRecyclerView.adapter?.notifyItemRangeChanged(0, obj.subItems?.size ?: 0)
            }

            1 -> {
                val mAdapter = param1 as TestYourselfSubjectAdapter
                val obj = param2 as SubjectCardPojo
                val viewHolder = param3 as TestYourselfSubjectAdapter.TestYourselfSubjectViewHolder
                // The subject is dispatched on every click, even a repeat click on the same card,
                // because this branch keeps no selected item to compare against.
                mAdapter.clickSignal.dispatch(obj)
                // The adapter holds only the last highlighted card, so the earlier card is reset
                // to the plain style before the new one is highlighted; on the first click there
                // is none to reset.
                if (isNotEmpty(mAdapter.cardView)) {
                    CardViewUtil.applyPlainStyle(mAdapter.cardView!!)
                }
                mAdapter.cardView = viewHolder.cardView
                CardViewUtil.applyPrimaryStyle(viewHolder.cardView, true)
            }

            3 -> {
                val mAdapter = param1 as InteractiveVideoSubjectAdapter
                val obj = param2 as SubjectCardPojo
                val viewHolder = param3 as InteractiveVideoSubjectAdapter.InteractiveVideoSubjectViewHolder
                // The match uses equals. A second click on the selected subject only dispatches
                // null, and the selection and highlight stay in place.
                if (mAdapter.selectedSubject == obj) {
                    mAdapter.clickSignal.dispatch(null)
                } else {
                    mAdapter.selectedSubject = obj
                    // The previous card is restyled before the reference is replaced; after this
                    // the adapter's selectedSubject and previousSelectedCard again point at the
                    // same row.
                    CardViewUtil.applyPlainStyle(mAdapter.previousSelectedCard)
                    mAdapter.previousSelectedCard = viewHolder.cardView
                    CardViewUtil.applyPrimaryStyle(viewHolder.cardView, true)
                    mAdapter.clickSignal.dispatch(obj)
                }

            }

            4 -> {
                val mAdapter = param1 as ParentActivityClassAdapter
                // A null class is accepted here; it matches a null selectedClass and then
                // dispatches null.
                val obj = param2 as ChildClassPojo?
                val viewHolder =
                    param3 as ParentActivityClassAdapter.ParentActivityClassViewHolder
                if (mAdapter.selectedClass == obj) {
                    mAdapter.clickSignal.dispatch(null)
                } else {
                    mAdapter.selectedClass = obj
                    CardViewUtil.applyPlainStyle(mAdapter.previousSelectedCard)
                    mAdapter.previousSelectedCard = viewHolder.cvClass
                    // Unlike the other card branches, this one passes false as the second style
                    // argument.
                    CardViewUtil.applyPrimaryStyle(viewHolder.cvClass, false)
                    mAdapter.clickSignal.dispatch(obj)
                }
            }

            5 -> {
                val mAdapter = param1 as SelectAddChildAdapter
                val obj = param2 as ChildDetailPojo
                val viewHolder = param3 as SelectAddChildAdapter.SelectAddChildViewHolder
                // A repeat click on the selected child dispatches null but leaves selectedChild
                // and the highlighted card as they were.
                if (mAdapter.selectedChild == obj) {
                    mAdapter.itemClickSignal.dispatch(null)
                } else {
                    mAdapter.selectedChild = obj
                    // The old card is reset only when one was kept; on the first selection
                    // selectedCard is still empty.
                    if (isNotEmpty(mAdapter.selectedCard)) {
                        CardViewUtil.applyPlainStyle(mAdapter.selectedCard!!)
                    }
                    mAdapter.selectedCard = viewHolder.cardView
                    CardViewUtil.applyPrimaryStyle(viewHolder.cardView, true)
                    mAdapter.itemClickSignal.dispatch(obj)
                }
            }

            6 -> {
                val fromWhich = param1 as String
                val mView = param2 as NewAnnouncementDetailFragment
                val mPicker = param3 as MaterialTimePicker
                // The label is compared with the localized end-time string, so the same label must
                // reach this listener. Any other label writes the availability time field.
                if (fromWhich == getStringForLocale(
                        mView.requireContext(),
                        R.string.endTime,
                        null
                    )
                ) mView.binding?.newDetailContainer?.etEndTime?.setText(
                    InteractionDateTimeUtil.formatTime(mPicker.hour, mPicker.minute)
                )
                else mView.binding?.newDetailContainer?.etAvailabilityTime?.setText(
                    InteractionDateTimeUtil.formatTime(mPicker.hour, mPicker.minute)
                )
            }

            7 -> {
                val fromWhich = param1 as String
                val mView = param2 as GiveAssignmentFragment
                val mPicker = param3 as MaterialTimePicker
                // Only the exact label "Deadline Time" writes the deadline field; any other label
                // writes the availability time field.
                if (fromWhich == "Deadline Time"){
                    mView.binding?.etDeadlineTime?.setText(
                        InteractionDateTimeUtil.formatTime(mPicker.hour, mPicker.minute)
                    )
                }else{
                    mView.binding?.etAvailabilityTime?.setText(InteractionDateTimeUtil.formatTime(mPicker.hour, mPicker.minute))
                }
                // The deadline is checked after every pick. Time order and the availability time
                // are checked only while the available-later box is ticked.
                mView.checkDeadline()
                if (mView.binding?.checkBoxAvailableLater?.isChecked == true) {
                    mView.checkTimeOrder()
                    mView.checkAvailableTime()
                }
            }

            8 -> {
                val fromWhich = param1 as String
                val mView = param2 as NewSessionFragment
                val mPicker = param3 as MaterialTimePicker
                val nameDate: Date
                val startTime: String
                // Only the exact label "Start Time" takes this path; any other label is handled as
                // an end-time pick.
                if (fromWhich == "Start Time") {
                    mView.binding?.etStartTime?.setText(
                        InteractionDateTimeUtil.formatTime(
                            mPicker.hour,
                            mPicker.minute
                        )
                    )
                    // The end time is read back from the start field just written, so it is always
                    // one hour after the new start; picking 3 PM as the start moves the end to 4
                    // PM.
                    mView.binding?.etEndTime?.setText(
                        InteractionDateTimeUtil.addHoursToTime(
                            1,
                            mView.binding?.etStartTime?.text.toString()
                        )
                    )
                    // The session date text and the new start text are joined and converted to a
                    // UTC ISO string, then parsed again; both values are only logged.
                    val date = InteractionDateTimeUtil.toUtcIsoString(
                        InteractionDateTimeUtil.combineDateTime(
                            mView.binding?.etDeadline?.text.toString(),
                            mView.binding?.etStartTime?.text.toString()
                        ),
                        "h:mm aa, d MMM, yyyy"
                    )
                    val avail = InteractionDateTimeUtil.parseDate(date)
                    logValue(avail, null)
                    val timeUse = Calendar.getInstance().time
                    logValue(timeUse, null)
                    mView.isStartTimeValid()
                    nameDate = InteractionDateTimeUtil.parseDateTime(
                        mView.binding?.etDeadline?.text.toString(),
                        "MMM d, yyyy"
                    )
                    // startTime takes the repeat end date text, not a time; it is the upper bound
                    // passed to listWeekDays below.
                    startTime = mView.binding?.etSessionRepeatEndDate?.text.toString()
                } else {
                    mView.binding?.etEndTime?.setText(
                        InteractionDateTimeUtil.formatTime(
                            mPicker.hour,
                            mPicker.minute
                        )
                    )
                    val formattedStart = InteractionDateTimeUtil.parseTime(
                        mView.binding?.etStartTime?.text.toString()
                    )
                    val formattedEnd = InteractionDateTimeUtil.parseTime(
                        mView.binding?.etEndTime?.text.toString()
                    )
                    // An end time before the start pulls the start back one hour from the new end.
                    // Picking 2 PM as the end while the start is 3 PM sets the start to 1 PM.
                    // Equal times are left alone.
                    if (formattedStart > formattedEnd) {
                        mView.binding?.etStartTime?.setText(
                            InteractionDateTimeUtil.addHoursToTime(
                                -1,
                                mView.binding?.etEndTime?.text.toString()
                            )
                        )
                    }
                    // Validation runs after any start correction, so it checks the pair actually
                    // shown.
                    mView.isStartTimeValid()
                    nameDate = InteractionDateTimeUtil.parseDateTime(
                        mView.binding?.etDeadline?.text.toString(),
                        "MMM d, yyyy"
                    )
                    startTime = mView.binding?.etSessionRepeatEndDate?.text.toString()
                }
                // Both date texts are parsed with the same pattern, and the weekdays listed
                // between the session date and the repeat end date decide which day toggles the
                // fragment shows.
                val dayToShow = InteractionDateTimeUtil.listWeekDays(
                    nameDate,
                    InteractionDateTimeUtil.parseDateTime(startTime, "MMM d, yyyy")
                )
                mView.updateWeekdayToggles(dayToShow)
            }

            9 -> {
                val mAdapter = param1 as TeacherStudentPerformanceAdapter
                val obj = param2 as ClassroomSubjectPojo
                val viewHolder = param3 as TeacherStudentPerformanceAdapter.TeacherStudentPerformanceViewHolder
                    // This follows the same path as type 1: dispatch on every click, then move the
                    // highlight from the kept card to this row's card.
                    mAdapter.clickSignal.dispatch(obj)
                    if (isNotEmpty(mAdapter.cardView)) {
                        CardViewUtil.applyPlainStyle(mAdapter.cardView!!)
                    }
                    mAdapter.cardView = viewHolder.card
                    CardViewUtil.applyPrimaryStyle(viewHolder.card, true)

            }

            else -> {
                // The annotation question layout is hidden first, so it is gone before the
                // playback action runs.
                val binding = param1 as AnnotationQnaLayoutBinding
                val items = param2 as Item?
                val listener = param3 as IvyPlayerInterfaces.IvyAnnotationListener
                binding.root.visibility = View.GONE
                // The chosen option is cached under the item's id text; with a null item the key
                // becomes the string "null".
                IvyPlayerAnnotation.annotationCache.put(items?.id.toString(), IvyPlayerAnnotation.selectedOption)
                // The action type and time come from the selected option; with no option selected,
                // both arguments are null.
                IvyPlayerAnnotation.handleAction(
                    IvyPlayerAnnotation.selectedOption?.action?.type,
                    IvyPlayerAnnotation.selectedOption?.action?.time,
                    null,
                    null
                )
                // The listener is told last, after the layout is hidden, the option is cached and
                // the action has run.
                listener.onAnnotationClicked()
            }
        }
    }

}
