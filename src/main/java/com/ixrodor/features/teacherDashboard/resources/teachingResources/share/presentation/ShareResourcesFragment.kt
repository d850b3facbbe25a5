/*
 * Shows a screen where a teacher picks classes to share one resource folder with, then submits
 * that choice. onCreate reads the folder id, resource type and display name from the fragment
 * arguments, and onViewCreated fills the inflated layout's ComposeView with the whole UI. The
 * composition asks ShareResourcesViewModel for the folder's classes once and renders them as
 * filterable checkbox rows. It keeps a local list of selected class ids, which the Share button
 * sends back through setShareFolder. Success and error results come back as view-model state and
 * become snackbars, and a successful share also leaves the screen.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.share.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil.MstSearchTextFieldView
import com.ixrodor.features.teacherDashboard.resources.teachingResources.uploadFolder.presentation.MstComposeButtonView
import com.ixrodor.mstcompose.components.CircularProgressBarView
import com.ixrodor.mstcompose.components.MstDivider
import com.ixrodor.nepal.R
import com.ixrodor.databinding.FragmentShareResourcesBinding
import com.ixrodor.utils.SnackBarUtil
import com.ixrodor.utils.isEmpty
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.ripple
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.ixrodor.components.compose.getFontFamily
import com.ixrodor.components.compose.getFontSize
import com.ixrodor.components.compose.getFontWeight
import com.ixrodor.components.compose.getLineHeight

class ShareResourcesFragment : Fragment() {
    /**
     * Keeps Int.MIN_VALUE when the fragment has no arguments bundle; if the bundle exists but
     * lacks FOLDER_ID, Bundle.getInt yields 0 instead.
     */
    private var folderId = Int.MIN_VALUE
    /**
     * Passed through unchanged to setShareFolder; nothing else on this screen reads it.
     */
    private var resourcesType: String? = null
    /**
     * Read only for the header text, where it is wrapped in double quotes.
     */
    private var displayName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment was created without a bundle, and then all three
        // fields keep their defaults.
        arguments?.apply {
            folderId = getInt(FOLDER_ID).toInt()
            resourcesType = getString(RESOURCES_TYPE)
            displayName = getString(DISPLAY_NAME)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is used only to inflate and return its root; the ComposeView inside it is
        // found by id in onViewCreated.
        return FragmentShareResourcesBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout inflated by FragmentShareResourcesBinding must contain a ComposeView with
        // this id for setContent to run.
        val composeView = view.findViewById<ComposeView>(R.id.cvShareMyResources)
        composeView.setContent {
            // viewModel() resolves the instance from the nearest ViewModelStoreOwner, so
            // recompositions reuse the same view model and the state it holds.
            val viewModel: ShareResourcesViewModel = viewModel()
            val context = LocalContext.current

            // Keyed on Unit, so the class list is requested once when this content first enters
            // composition, not on every recomposition.
            LaunchedEffect(Unit) {
                viewModel.getResourceClasses(folderId, context)
            }

            // Both states are read on each composition; their loading, error and data fields drive
            // the branches below.
            val classesState = viewModel.getClassesState()
            val shareFolderState = viewModel.shareFolderState.value
            val padding05 = dimensionResource(R.dimen.padding05)
            val padding2 = dimensionResource(R.dimen.padding2)
            val padding105 = dimensionResource(R.dimen.padding105)
            val padding205 = dimensionResource(R.dimen.padding205)
            val padding3 = dimensionResource(R.dimen.padding3)
            val padding405 = dimensionResource(R.dimen.padding405)
            val padding6 = dimensionResource(R.dimen.padding6)
            val padding6075 = dimensionResource(R.dimen.padding6075)

            // remember keeps these values across recompositions of this content; they are not
            // written to the saved-state Bundle.
            var searchText by remember { mutableStateOf("") }
            // Holds the class ids sent on Share; the code below changes this list object in place
            // rather than assigning a new one.
            var selectedClasses by remember { mutableStateOf(arrayListOf<Int?>()) }
            // Shown in the header; it is written only by the effect inside the data branch.
            var countOfSharedClasses by remember { mutableIntStateOf(0) }

            // Keyed on the message, so each distinct non-null message pops this screen and then
            // shows the success snackbar on the activity's clMain layout rather than on this
            // fragment's own view.
            LaunchedEffect(shareFolderState.message) {
                if (shareFolderState.message != null) {
                    findNavController().popBackStack()
                    SnackBarUtil.showSuccessSnackBar(
                        activity?.findViewById<CoordinatorLayout>(R.id.clMain),
                        shareFolderState.message!!
                    )
                }
            }

            // Restarts when either error changes; the inner check guarantees at least one is
            // non-null, and if both are set the classes error is the one shown.
            LaunchedEffect(classesState.error, shareFolderState.error) {
                if (classesState.error != null || shareFolderState.error != null) {
                    SnackBarUtil.showErrorSnackBar(
                        activity?.findViewById<CoordinatorLayout>(R.id.clMain),
                        classesState.error ?: shareFolderState.error ?: ""
                    )
                }
            }

            // The outer Box paints a white full-screen background and centers its content.
            Box(
                modifier = Modifier.fillMaxSize().background(colorResource(R.color.white)),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.white)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The title is resolved through getStringForLocale with the composition's
                    // context; the back action pops the navigation stack without sharing anything.
                    NavigationComponent(
                        title = getStringForLocale(
                            context = context,
                            resId = R.string.shareResourceWithClasses
                        ),
                        onClick = { findNavController().popBackStack() }
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = padding105),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // weight(1f) gives this Box the height left over in the enclosing Column,
                        // so the Share bar aligned to its bottom sits at the bottom of that space.
                        Box(modifier = Modifier.weight(1f)) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = padding205)
                            ) {
                                // The header fills folderIsSharedWithNumClasses with the quoted
                                // folder name and the current shared-class count.
                                MstText(
                                    text = getStringWithArgs(
                                        context,
                                        resId = R.string.folderIsSharedWithNumClasses,
                                        *arrayOf("\"$displayName\"", countOfSharedClasses)
                                    ),
                                    color = R.color.blackAlt,
                                    type = TextType.SMALL_TEXT_SEMI_BOLD
                                )
                                // The spinner is drawn in the same column while either request is
                                // loading; the content below it is not hidden.
                                if (classesState.isLoading || shareFolderState.isLoading) {
                                    CircularProgressBarView()
                                }
                                // Everything from here on composes only after the class list has
                                // arrived.
                                classesState.data?.let { classes ->
                                    selectedClasses.clear()
                                    // Rebuilt on every composition that has data: the selection is
                                    // reset to the ids of classes whose isShared is true, skipping
                                    // null entries and null ids.
                                    selectedClasses.addAll(classes.filter { it?.isShared == true }
                                        .mapNotNull { it?.classId })
                                    LaunchedEffect(Unit) {
                                        // Runs once when this branch first composes and counts
                                        // entries marked shared, treating null entries as not
                                        // shared; with five classes of which two have isShared
                                        // true, the header shows 2.
                                        countOfSharedClasses = classes.count { it?.isShared == true }
                                    }

                                    // Declared with var so the select-all path in the click
                                    // handler can reassign it.
                                    var filteredClasses = if (isEmpty(searchText))
                                        classes
                                    else
                                        classes.filter {
                                            // Matching is a case-insensitive substring test, so a
                                            // search of "5a" keeps "Grade 5A"; rows with a null
                                            // class name are dropped whenever there is search
                                            // text.
                                            it?.className?.lowercase()
                                                ?.contains(searchText, ignoreCase = true) == true
                                        }
                                    MstText(
                                        modifier = Modifier.padding(top = padding2),
                                        text = getStringForLocale(
                                            context = context,
                                            R.string.searchClassesToShareResourcesWith
                                        ),
                                        type = TextType.FORM_LABEL
                                    )

                                    // Each keystroke replaces searchText, which recomposes the
                                    // list with the new filter.
                                    MstSearchTextFieldView(
                                        value = searchText,
                                        placeHolder = getStringForLocale(
                                            context = context,
                                            R.string.enterClassName
                                        ),
                                        onValueChange = { newSearchText ->
                                            searchText = newSearchText
                                        },
                                    )

                                    // The two bottom paddings add up and leave space, so the end
                                    // of the list is not hidden behind the Share bar drawn over
                                    // the same Box.
                                    Card(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = padding105, bottom = padding405)
                                            .padding(bottom = padding6075),
                                        shape = RoundedCornerShape(padding05),
                                        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.white)),
                                        border = BorderStroke(1.dp, colorResource(R.color.gray200))
                                    ) {
                                        // With no matching rows, including a search that filters
                                        // everything out, a noClassFound message replaces the
                                        // list.
                                        if (filteredClasses.isNotEmpty()) {
                                            LazyColumn(
                                                modifier = Modifier.fillMaxWidth(),
                                            ) {
                                                // index is the position within filteredClasses, so
                                                // the select-all case below applies only while the
                                                // list is unfiltered.
                                                itemsIndexed(filteredClasses) { index, userClass ->
                                                    CheckboxView(
                                                        text = userClass?.className ?: "",
                                                        modifier = Modifier.fillMaxWidth(),
                                                        checked = userClass?.isShared ?: false,
                                                    ) { isSelected ->
                                                        // Without search text, the first row toggles every class at once
                                                        if (index == 0 && isEmpty(searchText)) {
                                                            filteredClasses = classes
                                                            // Every class with a non-null id is set to the new
                                                            // value through updateSharedStatus; entries without
                                                            // an id are skipped.
                                                            for (classItem in classes) {
                                                                classItem?.classId?.let {
                                                                    viewModel.updateSharedStatus(it, isSelected)
                                                                }
                                                            }
                                                            // After checking, the selection is rebuilt from
                                                            // isShared, so it holds only classes the view model
                                                            // already reports as shared; after unchecking, the
                                                            // selection is emptied.
                                                            if (isSelected) {
                                                                selectedClasses.clear()
                                                                selectedClasses.addAll(
                                                                    filteredClasses.filter { it?.isShared == true }
                                                                        .mapNotNull { it?.classId }
                                                                )
                                                            } else {
                                                                selectedClasses.clear()
                                                            }
                                                        } else {
                                                            // A single row passes its class id, which may be
                                                            // null, straight to updateSharedStatus.
                                                            viewModel.updateSharedStatus(
                                                                userClass?.classId,
                                                                isSelected
                                                            )
                                                            // isShared is read after the update call, so an id
                                                            // is added only when the box is checked and the item
                                                            // already reports shared; in every other case the id
                                                            // is removed. The contains check keeps an id from
                                                            // being added twice.
                                                            if (!isSelected || userClass?.isShared != true) {
                                                                selectedClasses.remove(userClass?.classId)
                                                            } else if (!selectedClasses.contains(userClass?.classId)) {
                                                                selectedClasses.add(userClass?.classId)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            MstText(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(padding105),
                                                text = getStringForLocale(
                                                    context = context,
                                                    R.string.noClassFound
                                                ),
                                                type = TextType.BASE_TEXT_REGULAR
                                            )
                                        }
                                    }
                                }
                            }
                            // Aligned to the bottom of the weighted Box and composed after the
                            // list column, so it draws on top of the list, and its white
                            // background covers the rows beneath it.
                            Column(
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .background(colorResource(R.color.white))
                                    .fillMaxWidth()
                                    .padding(bottom = padding3)
                            ) {
                                MstDivider(
                                    modifier = Modifier.padding(bottom = padding2),
                                    thickness = 1.dp,
                                    color = colorResource(R.color.gray200)
                                )

                                // Disabled while no class id is selected; its height comes from
                                // the padding6 dimension.
                                MstComposeButtonView(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(padding6)
                                        .padding(start = padding205, end = padding205),
                                    text = stringResource(R.string.share),
                                    enabled = selectedClasses.isNotEmpty(),
                                ) {
                                    // Sends the current selection; the result arrives later
                                    // through shareFolderState and is handled by the effects
                                    // above.
                                    viewModel.setShareFolder(
                                        folderId,
                                        selectedClasses,
                                        resourcesType,
                                        context
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Argument keys read in onCreate; the bundle that opens this fragment must use the same
     * strings.
     */
    companion object {
        private const val FOLDER_ID = "FOLDER_ID"
        private const val RESOURCES_TYPE = "RESOURCES_TYPE"
        private const val DISPLAY_NAME = "DISPLAY_NAME"
    }
}

/**
 * Draws a compact checkbox with an optional label and then a divider after the row, so each call
 * places two stacked elements in the caller's layout.
 */
@Composable
fun CheckboxView(
    text: String? = null,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    type: TextType = TextType.SMALL_TEXT_REGULAR,
    colors: CheckboxColors = CheckboxDefaults.colors(
        checkedColor = colorResource(id = R.color.green),
        uncheckedColor = colorResource(id = R.color.gray),
        checkmarkColor = colorResource(id = R.color.white),
        disabledCheckedColor = colorResource(R.color.gray),
        disabledUncheckedColor = colorResource(R.color.gray)
    ),
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The box always shows the checked parameter; a tap only reports the flipped value to
        // onCheckedChange, so with a null callback the state on screen does not change. It is
        // scaled to 80% of its size.
        Checkbox(
            checked = checked,
            onCheckedChange = { onCheckedChange?.invoke(it) },
            modifier = Modifier.scale(0.8f),
            enabled = enabled,
            colors = colors,
        )
        // Without text, only the checkbox and the divider are drawn.
        text?.let {
            // Remembered so that the same interaction source survives recompositions of this row.
            val interactionDefaultSource =
                remember { MutableInteractionSource() }
            val rippleDefault = ripple(
                color = colorResource(id = R.color.white)
            )
            // Tapping the label calls onCheckedChange with the opposite of checked, the same as a
            // tap on the box; long labels wrap to two lines and then end in an ellipsis.
            Text(
                text = AnnotatedString(text),
                modifier = Modifier
// Intercept clicking and consume events
                    .clickable(
                        interactionSource = interactionDefaultSource,
                        indication = rippleDefault,
                        onClick = {
                            onCheckedChange?.invoke(!checked)
                        }
                    )
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = dimensionResource(id = R.dimen.padding),
                        bottom = 0.dp
                    ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle(
                    color = colorResource(id = R.color.blackAlt),
                    fontSize = getFontSize(type = type).sp,
                    fontWeight = getFontWeight(textType = type),
                    fontFamily = getFontFamily(textType = type),
                    lineHeight = getLineHeight(type = type).sp
                )
            )
        }
    }
    // This sits outside the Row, so it is laid out below the row; inside a LazyColumn item, each
    // class gets its own separator.
    MstDivider(thickness = 1.dp, color = colorResource(id = R.color.gray200))
}

/**
 * Preview of the checked state with a short, one-line label.
 */
@ScreenPreviews
@Composable
fun CheckboxPreview() {
    CheckboxView(text = "Checked Box", checked = true)
}

@ScreenPreviews
@Composable
fun CheckboxUnCheckPreview() {
    // The long label exercises wrapping and the two-line ellipsis in the unchecked state.
    CheckboxView(
        text = "Un-Check Box (This is the uncheck box preview for multiline visible the check box content)",
        checked = false
    )
}
