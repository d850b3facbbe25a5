/*
 * Shows a Material bottom sheet whose body is a Compose view that renders three lists of Triple
 * options and a FilterBottomSheetPojo through FilterBottomSheetContentView. Tapping an option
 * first runs the caller's onClick, then stores that Triple in selectedTriple, which is passed in
 * as selectedItem. The back callback is forwarded unchanged.
 */
package com.ixrodor.features.parentDashboard.activity.assignments.helper.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrodor.R
import com.ixrodor.databinding.FilterBottomSheetContentBinding

class FilterBottomSheetContent(
    private val firstTypesList: List<Triple<*, *, *>> = listOf(),
    private val secondTypesList: List<Triple<*, *, *>> = listOf(),
    private val thirdTypesList: List<Triple<*, *, *>> = listOf(),
    val pojo: FilterBottomSheetPojo? = null,
    private val onClick: (Triple<*, *, *>) -> Unit = {},
    private val onBackPressed: () -> Unit = {},
) : BottomSheetDialogFragment() {
    private var binding: FilterBottomSheetContentBinding? = null
    // Starts null and is never written to the saved-state Bundle, so it lasts only as long as this
    // fragment instance.
    private var selectedTriple: Triple<*, *, *>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than onCreateView.
        setStyle(STYLE_NORMAL, R.style.SheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the view to the fragment framework.
        binding = FilterBottomSheetContentBinding.inflate(inflater, container, false)
        binding?.composeView?.apply {
            setContent {
                // The caller's callback runs while selectedTriple still holds the previous choice.
                FilterBottomSheetContentView(
                    firstTypesList = firstTypesList,
                    secondTypesList = secondTypesList,
                    thirdTypesList = thirdTypesList,
                    selectedItem = selectedTriple,
                    uiModel = pojo,
                    onClick = {
                        onClick(it)
                        selectedTriple = it
                    },
                    onBackPressed = { onBackPressed() }
                )
            }
        }
        return binding?.composeView
    }
}
