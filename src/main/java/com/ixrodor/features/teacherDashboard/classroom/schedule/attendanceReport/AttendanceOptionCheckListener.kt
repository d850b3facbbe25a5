/*
 * Keeps the label of the checked radio option bold and every other option normal, then updates the
 * host fragment according to the chosen action. For the attendance sheet it also enables the save
 * button. For the task filter it turns the chosen label's text into a presenter error state, asks
 * the presenter to reload, and closes the filter dialog. The host fragment is cast by actionId, so
 * each listener must be paired with the matching fragment type.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport

import android.graphics.Typeface
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.home.taskList.TeacherTaskFragment.TeacherTaskFragment
import com.ixrodor.nepal.R

/**
 * The fragment is cast to AttendanceReportFragment or TeacherTaskFragment depending on actionId,
 * so a mismatched pairing throws ClassCastException on the first selection change.
 */
class AttendanceOptionCheckListener(
        private val fragment: Fragment,
        private val typeface: Typeface,
        private val actionId: Int
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

        // Action 0 handles the attendance report sheet, any other action the teacher task session filter
        when (actionId) {
            0 -> {
                (fragment as AttendanceReportFragment)
                // Any selection change enables saving, even one whose checkedId is not one of the
                // four options below.
                fragment.bottomSheetBinding?.saveButton?.isEnabled = true

                // All four options are reset to normal first, so only the newly checked one ends
                // up bold.
                fragment.bottomSheetBinding?.optionOne?.setTypeface(typeface, Typeface.NORMAL)
                fragment.bottomSheetBinding?.optionTwo?.setTypeface(typeface, Typeface.NORMAL)
                fragment.bottomSheetBinding?.optionThree?.setTypeface(typeface, Typeface.NORMAL)
                fragment.bottomSheetBinding?.optionFour?.setTypeface(typeface, Typeface.NORMAL)

                // An id outside rbOption1 to rbOption4 returns early, so every option stays normal
                // while save remains enabled.
                val checkedButton = when (checkedId) {
                    R.id.rbOption1 -> fragment.bottomSheetBinding?.optionOne
                    R.id.rbOption2 -> fragment.bottomSheetBinding?.optionTwo
                    R.id.rbOption3 -> fragment.bottomSheetBinding?.optionThree
                    R.id.rbOption4 -> fragment.bottomSheetBinding?.optionFour
                    else -> return
                }

                checkedButton?.setTypeface(typeface, Typeface.BOLD)

            }
            else -> {
                // Shadows the constructor property with the cast value so the filter bindings and
                // presenter can be reached.
                val fragment = fragment as TeacherTaskFragment
                val radioBtnArray = arrayOf<RadioButton?>(
                    fragment.filterBinding?.option1Button,
                    fragment.filterBinding?.option2Button,
                    fragment.filterBinding?.option3Button,
                )
                repeat(radioBtnArray.size) {
                    radioBtnArray[it]?.setTypeface(typeface, Typeface.NORMAL)
                    // Buttons are matched by view id, and a null binding entry is skipped without
                    // error.
                    if (radioBtnArray[it]?.id == checkedId) {
                        radioBtnArray[it]?.setTypeface(typeface, Typeface.BOLD)
                        val selectedType =
                            radioBtnArray[it]?.text.toString()
                        // Matching uses the displayed text against locale strings, so the label
                        // text must equal those resources: all-session gives null, online gives
                        // true, and any other label gives false.
                        when (selectedType) {
                            getStringForLocale(fragment.requireContext(), R.string.allSession, null) -> {

                                fragment.presenter?.setErrorState(null)
                            }
                            getStringForLocale(fragment.requireContext(), R.string.onlineSession, null) -> {

                                fragment.presenter?.setErrorState(true)
                            }
                            else -> {

                                fragment.presenter?.setErrorState(false)
                            }
                        }
                        // The reload runs only after the error state is set, and only for the
                        // button whose id matched.
                        fragment.presenter?.setLoadingState(fragment.liteTeacher)
                    }
                }
                //Dismiss Filter Dialog
                fragment.filterDialog?.dismiss()
            }
        }

    }

}
