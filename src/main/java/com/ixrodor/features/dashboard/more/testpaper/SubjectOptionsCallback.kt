/*
 * Prepares the options bottom sheet for a chosen SubjectHistory and shows it. The item is stored
 * on the fragment, and each card gets a default visibility from the item's editability and the
 * fragment's testpaperType. Checks of subjectName for "Student" and "Teacher" then override some
 * of those defaults before the dialog opens.
 */
package com.ixrodor.features.dashboard.more.testpaper

import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.utils.ViewUtil

internal class SubjectOptionsCallback(
    private val fragment: TestpaperFragment
) : (SubjectHistory) -> Unit {
    override fun invoke(
        value: SubjectHistory
    ) {
        fragment.subjectHistory = value
        // A null isEditable counts as not editable.
        val isEditable = value.isEditable == true
        val type = fragment.testpaperType
        ViewUtil.apply {
            toggleView(
                fragment.menuBottomSheetBinding?.cardSix,
                !isEditable && type != "examPaper"
            )
            toggleView(fragment.menuBottomSheetBinding?.cardOne, !isEditable)
            toggleView(fragment.menuBottomSheetBinding?.cardSeven, !isEditable)
            toggleView(fragment.menuBottomSheetBinding?.cardFive, !isEditable)
            // Example: an editable "standard" item shows cardFour and hides cardSix, cardOne,
            // cardSeven and cardFive.
            toggleView(
                fragment.menuBottomSheetBinding?.cardFour,
                isEditable && type == "standard"
            )
            // Runs after the defaults, so a hide here wins; a Student never sees cardFive, and
            // keeps cardOne and cardSeven only for selfMark papers.
            if (fragment.subjectName.equals("Student")) {
                toggleView(fragment.menuBottomSheetBinding?.cardFive, false)
                if (value.testPaperType != "selfMark") {
                    toggleView(fragment.menuBottomSheetBinding?.cardOne, false)
                    toggleView(fragment.menuBottomSheetBinding?.cardSeven, false)
                } else {
                    // Null totalMarks counts as 0.0, which hides cardSeven.
                    val marks = value.totalMarks ?: 0.0
                    if (marks <= 0.0) {
                        toggleView(fragment.menuBottomSheetBinding?.cardSeven, false)
                    }
                }
            }
            if (fragment.subjectName.equals("Teacher")) {
                toggleView(fragment.menuBottomSheetBinding?.cardOne, false)
                toggleView(fragment.menuBottomSheetBinding?.cardSeven, false)
                // Example: type "custom" shows cardTwo, while the next line hides cardThree.
                toggleView(
                    fragment.menuBottomSheetBinding?.cardTwo,
                    type == "standard" || type == "custom" || type == "examPaper"
                )
                toggleView(fragment.menuBottomSheetBinding?.cardThree, type == "standard")
            }
        }
        fragment.optionBottomSheetDialog.show()
    }
}
