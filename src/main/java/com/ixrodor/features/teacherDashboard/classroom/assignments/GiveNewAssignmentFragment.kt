/*
 * Shows a searchable list of items from the view model inside a fragment's Compose view, lets the
 * user check one item, and shows a message for each checked item when Proceed is tapped.
 * onCreateView inflates the view binding, and onViewCreated puts Compose content into its
 * composeView. That content reads the view model's UI state, shows a spinner while loading, shows
 * an error snackbar once and then clears it, filters items by the search text, and draws each item
 * with GiveNewAssignmentLazyItemView. Row taps write new data back through viewModel.setState, so
 * the view model holds the state shared by the rows, the error effect and the Proceed button.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ixrodor.R
import com.ixrodor.databinding.FragmentGiveNewAssignmentBinding
import com.ixrodor.extensions.getStringCompat
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil.mstSearchTextFieldView
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.uploadFolder.presentation.elevatedButton
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.utils.SnackBarUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.isEmpty
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.mstDividerView
import com.ixrodor.mstcompose.components.circularProgressBarView
import java.util.Locale
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.utils.clickableWithoutRipple

class GiveNewAssignmentFragment : Fragment() {
    /**
     * Stays null until onCreateView runs; onViewCreated reaches the compose view through ?. so
     * nothing is set up when the binding is null.
     */
    private var binding: FragmentGiveNewAssignmentBinding? = null
    /**
     * viewModels() scopes the view model to this fragment, so its state outlives recompositions
     * and is shared by every lambda in the content below.
     */
    private val viewModel: GiveNewAssignmentViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentGiveNewAssignmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.composeView?.setContent {
            // remember keeps the search text across recompositions only; it is not saved across
            // configuration changes or process death.
            var searchString = remember {
                mutableStateOf("")
            }
            val horizontalPadding = dimensionResource(id = R.dimen.xl_spacing)
            val mediumPadding = dimensionResource(id = R.dimen.large_spacing)
            val smallPadding = dimensionResource(id = R.dimen.mid_spacing)
            val topPadding = dimensionResource(id = R.dimen.medium_spacing)
            val bottomPadding = dimensionResource(id = R.dimen.xxl_spacing)
            // Read once per composition; the filter, the rows' data and the Proceed click all use
            // this snapshot, while row clicks re-read getUiState() at click time.
            val state = viewModel.getUiState()

            // isLoading is compared with true, so a null value counts as not loading; the list
            // column below draws a second spinner under the same condition.
            if (state.isLoading == true) {
                circularProgressBarView()
            }

            // Keyed on the error, so the block reruns only when the error value changes; it needs
            // the host activity to be TeacherDashboardActivity, or the cast throws.
            LaunchedEffect(key1 = state.error) {
                if (state.error != null) {
                    SnackBarUtil.showErrorSnackBar(
                        (this@GiveNewAssignmentFragment.activity as TeacherDashboardActivity).coordinatorLayout,
                        state.error
                    )
                    // Clearing the error stops later recompositions from showing the same snackbar
                    // again, and the key changes to null, so the same message can appear again if
                    // it is set later.
                    viewModel.setState(viewModel.getUiState().copy(error = null))
                }
            }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        colorResource(id = R.color.slate_100),
                        RectangleShape
                    ),
                contentAlignment = Alignment.Center
            ) {

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            colorResource(id = R.color.slate_100),
                            RectangleShape
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The back action pops this destination off the navigation stack.
                    NavigationComponent(
                        title = requireContext().getStringCompat(R.string.assign_new_assignments, null)
                    ) {
                        findNavController().navigateUp()
                    }

                    Column(
                        Modifier
                            .fillMaxSize()
                            .padding(top = topPadding),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // weight(1f) gives this Box all the height left below the top padding, and
                        // the Proceed column is pinned to its bottom edge over the list.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = horizontalPadding)
                            ) {
                                if (state.isLoading == true) {
                                    circularProgressBarView()
                                }

                                // While data is null, neither the search field nor the list is
                                // drawn, only the spinner if loading.
                                state.data?.let { items ->

                                    val filteredList = when {
                                        // When isEmpty reports the search text empty, the whole
                                        // list is shown. Otherwise an item matches if its label
                                        // contains the text, ignoring case, so "math" matches
                                        // "Grade 5 Math". Items with a null label never match a
                                        // non-empty search.
                                        isEmpty(searchString.value) -> items
                                        else -> {
                                            items.filter { item ->
                                                item.label?.lowercase(Locale.ROOT)
                                                    ?.contains(
                                                        searchString.value,
                                                        true
                                                    ) == true
                                            }
                                        }
                                    }

                                    // Each keystroke updates searchString, which recomposes this
                                    // block and reruns the filter above.
                                    mstSearchTextFieldView(
                                        value = searchString.value,
                                        hint = stringResource(id = R.string.hint_search_grade),
                                        onValueChange = { value -> searchString.value = value },
                                        singleLine = false,
                                        isEnabled = true
                                    )

                                    // The no-data message shows both when the data list is empty
                                    // and when no label matches the search.
                                    if (filteredList.isNotEmpty()) {
                                        MstText(
                                            modifier = Modifier
                                                .padding(top = smallPadding),
                                            text = stringResource(id = R.string.message_select_grade_subject),
                                            textType = TextType.SMALL_TEXT_REGULAR
                                        )
                                        LazyColumn(
                                            modifier = Modifier.padding(top = topPadding),
                                            contentPadding = PaddingValues(vertical = topPadding)
                                        ) {
                                            // Rows have no key, so Compose tracks them by
                                            // position. The label becomes the title and the value
                                            // the subtitle. Because isEnabled is false, the row
                                            // draws no trailing checkbox icon. The click maps over
                                            // the full data, not the filtered list, so entries
                                            // hidden by the search are unchecked too. Example: A
                                            // is checked and B is tapped, so A becomes false and B
                                            // becomes true. The match uses equals, so any entry
                                            // equal to the tapped one is also checked. If the data
                                            // changed after this row was drawn, nothing matches
                                            // and every entry ends up unchecked.
                                            items(filteredList) { item ->
                                                GiveNewAssignmentLazyItemView(
                                                    title = item.label,
                                                    subtitle = item.value,
                                                    isChecked = item.isChecked,
                                                    isEnabled = false,
                                                    icon = painterResource(id = R.drawable.ic_arrow_right_blue),
                                                    onClick = {
                                                        // Only the tapped item stays checked
                                                        val data = viewModel.getUiState().data?.map { it.copy(isChecked = it == item) }
                                                        viewModel.setState(viewModel.getUiState().copy(data = data))
                                                    }
                                                )
                                                // A padded empty Spacer is what puts the gap between
                                                // rows.
                                                Spacer(modifier = Modifier.padding(bottom = smallPadding))
                                            }
                                        }
                                    }else{
                                        // getStringCompat is called with a null second argument,
                                        // as in the title above.
                                        MstText(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(topPadding),
                                            text = requireContext().getStringCompat(R.string.message_no_data, null),
                                            textType = TextType.BASE_TEXT_REGULAR
                                        )
                                    }
                                }
                            }

                            // Aligned to the bottom of the weighted Box, this column sits on top
                            // of the list; its background hides rows that scroll beneath it.
                            Column(
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .background(colorResource(id = R.color.slate_100), RectangleShape)
                                    .fillMaxWidth()
                                    .padding(bottom = mediumPadding)
                            ) {
                                mstDividerView(
                                    modifier = Modifier.padding(bottom = smallPadding),
                                    thickness = 1,
                                    color = colorResource(id = R.color.slate_300)
                                )
                                // The dimension used for the bottom padding also sets the button's
                                // height.
                                elevatedButton(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(bottomPadding)
                                        .padding(
                                            start = horizontalPadding,
                                            end = horizontalPadding
                                        ),
                                    text = stringResource(id = R.string.proceed),
                                    onClick = {
                                        state.data?.forEach { element ->
                                            if (element.isChecked == true) {
                                                // Runs for every checked entry in the state captured
                                                // when this composition was built. It shows the
                                                // label, falls back to the value, then to an empty
                                                // string.
                                                UserInterfaceUtil.showMessage(
                                                    requireContext(),
                                                    element.label
                                                        ?: element.value ?: "",
                                                    true
                                                )
                                            }
                                        }
                                    }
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
 * Draws one bordered, clickable row with a leading icon, a title and subtitle, and an optional
 * trailing checkbox icon. The row accepts clicks unless isSelected is false, so null counts as
 * clickable. changed is the color resource for the row background, and colorRes sets the press
 * ripple color. Clicks on the row and on the trailing icon go to separate callbacks.
 */
@Composable
fun GiveNewAssignmentLazyItemView(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    isChecked: Boolean? = false,
    isEnabled: Boolean? = false,
    isSelected: Boolean? = true,
    changed: Int = R.color.c_FFFFFF,
    colorRes: Int? = null,
    icon: Painter? = null,
    onIconClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    // Spacing values come from dimension resources, so the row's geometry follows the resource
    // files.
    val space2 = dimensionResource(id = R.dimen.space_2)
    val space3 = dimensionResource(id = R.dimen.space_3)
    val space8 = dimensionResource(id = R.dimen.space_8)
    val space28 = dimensionResource(id = R.dimen.space_28)
    val space21 = dimensionResource(id = R.dimen.space_21)

    // remember keeps one interaction source for this row across recompositions, and clickable
    // reports the row's press states to it.
    val interactionSource = remember { MutableInteractionSource() }
    // When isEmpty(colorRes) holds, no press indication is drawn; otherwise a ripple uses that
    // color, and the fallback after ?: only satisfies the non-null type.
    val rippleIndication =
        if (isEmpty(colorRes)) null else rememberRipple(color = colorResource(colorRes ?: R.color.c_FFFFFF))

    // The border and background are applied before clickable and padding, so the whole bordered
    // area takes taps, and the padding sits inside the border.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(
                1.dp,
                color = colorResource(if (isChecked == true) R.color.c_D8432D else R.color.c_E0E0E0),
                shape = RoundedCornerShape(space2)
            )
            .background(colorResource(id = changed), RectangleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = rippleIndication,
                enabled = isSelected != false,
                onClick = {
                    onClick?.invoke()
                },
            )
            .padding(space8),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        // A checked row always shows the filled check drawable in place of the icon passed in.
        val icon2 = if(isChecked == true) painterResource(id = R.drawable.ic_check_circle_fill) else icon

        // The tint also switches with isChecked, pairing one color with the check drawable and
        // another with the caller's icon.
        MstIcon(
            modifier = Modifier.size(space21),
            painter = icon2,
            contentDescription = "Assignment type/selected icon",
            tint = colorResource(if (isChecked == true) R.color.c_FFF8F2 else R.color.c_D8432D)
        )

        // The weight lets the text take all the width left after the fixed-size icons.
        Row(
            modifier = Modifier.weight(1f, fill = true),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Column(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .fillMaxHeight()
                    .padding(horizontal = space8),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The title is capped at two lines and ends with an ellipsis when cut off; a null
                // title renders as empty text.
                MstText(modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = space2),
                    text = title ?: "",
                    maxLines = 2,
                    type = TextType.LARGE_TEXT_SEMI_BOLD,
                    overflow = TextOverflow.Ellipsis
                )

                // The subtitle has no line limit and wraps to its content width, so long values
                // make the row taller.
                MstText(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(bottom = space3),
                    text = subtitle ?: "",
                    type = TextType.BASE_TEXT_REGULAR,
                    colorId = R.color.c_492815
                )
            }
        }

        // The trailing icon is drawn only when isEnabled is exactly true, and its click calls
        // onIconClick, not the row's onClick. The fragment above passes false, so its rows never
        // show this icon.
        if (isEnabled == true) {
            MstIcon(
                modifier = Modifier
                    .clickableWithoutRipple(
                        onClick = { onIconClick?.invoke() },
                        enabled = true
                    )
                    .size(space28),
                painter = painterResource(id = R.drawable.ic_check_box_active),
                contentDescription = null,
                tint = colorResource(id = R.color.c_492815),
            )
        }
    }
}
