/*
 * Builds a filter panel with a header row (back arrow, title, reset link), two read-only dropdowns
 * (a category, then an item within that category) and an apply button. IconDropDown draws a
 * disabled outlined field that opens a menu as wide as the field. It does not keep the chosen
 * value; it only reports picks through onValueSelected. SubjectFilter holds both selections in
 * remembered state and seeds them from dialogFilterInfo. It fills the second dropdown from
 * subjectMap using the first selection as the key, and on apply maps the shown label back to its
 * key before calling navigateToSubject.
 */
package com.ixrodor.features.dashboard.subject.helper.filter

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.constraintlayout.compose.ConstraintLayout
import com.ixrodor.components.compose.MstButton
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.getFontWeight
import com.ixrodor.components.compose.getFontFamily
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.stringContext
import com.ixrodor.nepal.R
import com.ixrodor.utils.isNotEmpty

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IconDropDown(
    modifier: Modifier,
    dropDownList: List<String>,
    hint: String,
    showIcon: Boolean,
    iconPair: Pair<Int, Int> = Pair(R.drawable.ic_arrow_down, R.drawable.ic_arrow_up),
    value: String,
    onValueSelected:  (String) -> Unit) {
    // One flag drives three things: whether the menu is composed, which icon of iconPair is shown
    // (second while open, first while closed) and the border colour.
    var expanded  by remember { mutableStateOf(false) }
    // Measured size of the column in pixels. It stays Size.Zero until the first layout pass writes
    // it.
    var exSize: Size by remember { mutableStateOf(Size.Zero) }

    // Runs after each layout, so exSize follows width changes. The menu converts it to Dp below so
    // it lines up with the field's width.
    Column(modifier = modifier.fillMaxWidth().onGloballyPositioned { coordinates -> exSize = coordinates.size.toSize()}) {
        Box(Modifier) {
            // Because the field is disabled it takes no typing, and onValueChange does nothing.
            // The shown text changes only when the caller passes a new value. The border colour is
            // therefore set through disabledBorderColor, and the clickable modifier is the only
            // way to open the menu.
            OutlinedTextField(
                value = value,
                onValueChange = {  },
                enabled = false,
                placeholder = {
                    MstText(
                        type =  TextType.FORM_VALUE,
                        text = hint
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = { expanded = true },
                        indication = null
                    ),
                textStyle = TextStyle(
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = getFontWeight(TextType.FORM_VALUE),
                    fontFamily = getFontFamily(TextType.FORM_VALUE),
                ),
                trailingIcon = {
                    if (showIcon) Icon(
                        painter = painterResource(id = if (expanded) iconPair.second else iconPair.first),
                        contentDescription = ""
                    )
                },
                colors = OutlinedTextFieldDefaults.colors(
                    disabledBorderColor = colorResource(id = if(expanded) R.color.primary else R.color.gray200)
                )
            )
            // The menu is composed only while expanded is true, so it gets a constant true.
            // Dismissing it clears the flag, which removes it from composition.
            if (expanded) {
                DropdownMenu(
                    expanded = true,
                    onDismissRequest = { expanded = false },
                    modifier = Modifier.width(LocalDensity.current.run { exSize.width.toDp() }).background(color = colorResource(id = R.color.white))
                ) {
                    // Each item reports its string and then closes the menu; the index is ignored.
                    // If the list holds the same label twice, the caller cannot tell which entry
                    // was picked.
                    dropDownList.forEachIndexed { _, s ->
                        DropdownMenuItem(
                            text = {
                                   MstText(
                                       modifier = Modifier,
                                       text = s
                                   )
                            },
                            modifier = Modifier
                                .height(dimensionResource(id = R.dimen.padding5))
                                .fillMaxWidth()
                                .padding(horizontal = dimensionResource(id = R.dimen.padding05)),
                            onClick = {
                                onValueSelected(s)
                                expanded = false
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * filterValues must not be empty, because both the initial state and reset read filterValues[0].
 */
@Composable
fun SubjectFilter(
    context: Context? = null,
    filterValues: List<String> = listOf("Subjects", "Assets", "Levels"),
    subjectMap: HashMap<String, List<Pair<String, String>>>,
    dialogFilterInfo: Pair<FilterType?, String?>? = null,
    navigateToSubject: (Pair<String, String?>) -> Unit = {},
    onDismissDialogState: () -> Unit = {}
){
    val filterBoxTextMargin = dimensionResource(id = R.dimen.padding)
    val filterBoxDifference = dimensionResource(id = R.dimen.padding2)
    val filterBoxPaddingEnd = dimensionResource(id = R.dimen.padding205)
    val filterIconPaddingHorizontal = dimensionResource(id = R.dimen.padding305)
    val filterModalHeight = dimensionResource(id = R.dimen.padding405)

    val allSubjectString = stringContext(context, R.string.allSubjects)
    val allAssetString = stringContext(context, R.string.allAssets)
    val allLevelString = stringContext(context, R.string.allLevels)
    val filterByString = stringContext(context, R.string.filterBy)
    // When dialogFilterInfo is not empty, the starting category is the FilterType constant's name.
    // For the subjectMap lookups and the "Levels"/"Subjects" checks below to match, that name must
    // equal a key spelled exactly the same. remember has no keys, so a later change to
    // dialogFilterInfo does not reseed this value.
    var selectedClassLevel by remember {
        mutableStateOf(
            if(dialogFilterInfo.isNotEmpty)
                dialogFilterInfo?.first?.name.toString()
            else filterValues[0]
        )
    }
    // Starts on the label whose key equals dialogFilterInfo.second. For example, with category
    // "Levels" and subjectMap["Levels"] = [("L1","One"),("L2","Two")], the key "L2" gives "Two". A
    // key of "L9", or a missing list, falls back to allLevelString. Without dialogFilterInfo the
    // start is allSubjectString.
    var selectedSubject by remember {
        mutableStateOf(
            if(dialogFilterInfo.isNotEmpty)
                subjectMap[selectedClassLevel]?.firstOrNull { it.first == dialogFilterInfo?.second }?.second ?: when (selectedClassLevel) {
                    "Levels" -> allLevelString
                    "Subjects" -> allSubjectString
                    else -> allAssetString
                }
            else allSubjectString
        )
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = filterBoxDifference, vertical = filterIconPaddingHorizontal
            )
    ) {
        // References used to place the six children relative to each other inside the
        // ConstraintLayout.
        val (back, heading, reset, classLevel, subject, apply) = createRefs()

        // The back arrow only calls onDismissDialogState; the current selections are not passed
        // out.
        Image(
            modifier = Modifier.constrainAs(back) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onDismissDialogState() },
            painter = painterResource(id = R.drawable.ic_arrow_back_alt),
            colorFilter = ColorFilter.tint(colorResource(id = R.color.gray)),
            contentDescription = ""
        )

        // Top and bottom are both tied to the arrow, which centres the title vertically on it.
        MstText(
            modifier = Modifier.constrainAs(heading) {
                start.linkTo(back.end, margin = filterBoxTextMargin)
                top.linkTo(back.top)
                bottom.linkTo(back.bottom)
            },
            text = filterByString,
            type = TextType.LARGE_TEXT_SEMI_BOLD
        )

        MstText(
            modifier = Modifier.constrainAs(reset) {
                end.linkTo(parent.end, margin = filterBoxTextMargin)
                top.linkTo(back.top)
                bottom.linkTo(back.bottom)
            }.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // Reset puts back the first category and the all-subjects label, whatever that
                // first category is. It does not call navigateToSubject, so nothing takes effect
                // until apply.
                selectedClassLevel = filterValues[0]
                selectedSubject = allSubjectString
            },
            text = stringContext(context, R.string.resetFilters),
            color = R.color.secondary,
            type = TextType.LARGE_TEXT_SEMI_BOLD
        )

        // Picking a category always replaces the item with that category's "all" label. Only the
        // exact strings "Levels" and "Subjects" are matched; "Assets" and any other value get
        // allAssetString.
        IconDropDown(
            modifier = Modifier.constrainAs(classLevel) {
                top.linkTo(reset.bottom, filterModalHeight)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            dropDownList = filterValues,
            hint = "",
            showIcon = true,
            value = selectedClassLevel,
            onValueSelected = { value ->
                selectedClassLevel = value
                selectedSubject = when(value) {
                    "Levels" -> {
                        allLevelString
                    }
                    "Subjects" -> {
                        allSubjectString
                    }
                    else -> allAssetString
                }
            }
        )

        // Items come from the labels (second of each pair) for the current category. A category
        // with no key in subjectMap gives an empty menu. The "all" labels appear in the menu only
        // if subjectMap itself contains them.
        IconDropDown(
            modifier = Modifier.constrainAs(subject) {
                top.linkTo(classLevel.bottom, filterBoxDifference)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            dropDownList = subjectMap[selectedClassLevel]?.map { it.second } ?: emptyList(),
            hint = "",
            showIcon = true,
            value = selectedSubject,
            onValueSelected = {
                selectedSubject = it
            }
        )

        MstButton(
            modifier = Modifier.constrainAs(apply) {
                top.linkTo(subject.bottom, filterBoxPaddingEnd)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            text = stringContext(context, R.string.apply),
            onClick = {
                val dialogFilterInfo = Pair(
                    selectedClassLevel,
                    subjectMap[selectedClassLevel]?.firstOrNull { it.second == selectedSubject }?.first
                )
                navigateToSubject(dialogFilterInfo)
            }
        )
    }
}
