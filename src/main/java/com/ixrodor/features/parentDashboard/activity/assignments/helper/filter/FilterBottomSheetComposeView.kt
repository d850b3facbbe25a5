/*
 * Shows a bottom sheet with up to three dropdown filters, a reset link and an apply button, and
 * reports the chosen values through a callback. Each option list can get a default option appended
 * from the pojo. Each selection starts from the incoming filter value or from its list's first
 * entry. The selections live in remembered state that the dropdowns, the reset link and the apply
 * button all read or write, and on apply any selection equal to its default option is sent as
 * null.
 */
package com.ixrodor.features.parentDashboard.activity.assignments.helper.filter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.ixrodor.R
import com.ixrodor.features.dashboard.subject.helper.filter.SubjectFilterComposeView
import com.ixrodor.mstcompose.components.MstButton
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.utils.clickable
import com.ixrodor.utils.isNotNullOrEmpty

/**
 * Every parameter has a default, so the sheet can be shown with no data; with all lists empty the
 * first dropdown still renders, given an empty list, and all three selections start as "".
 */
@Composable
fun FilterBottomSheetContentView(
    firstOptions: List<String?> = emptyList(),
    secondOptions: List<String?> = emptyList(),
    thirdOptions: List<String?> = emptyList(),
    filterData: Triple<String?, String?, String?>? = null,
    pojo: FilterBottomSheetPojo? = null,
    onApply: (Triple<String?, String?, String?>) -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // spacing4 and iconSpacing resolve the same dimension resource; spacing4 separates each label
    // from its dropdown, and iconSpacing separates the title from the close icon and the reset
    // text from the end edge.
    val spacing4 = dimensionResource(id = R.dimen.obp_spacing_4)
    val iconSpacing = dimensionResource(id = R.dimen.obp_spacing_4)
    val spacing14 = dimensionResource(id = R.dimen.obp_spacing_14)
    val spacing8 = dimensionResource(id = R.dimen.obp_spacing_8)
    val spacing16 = dimensionResource(id = R.dimen.obp_spacing_16)
    val paddingTop = dimensionResource(id = R.dimen.padding_20)

    // These lists are rebuilt on every recomposition, so the dropdowns and the reset link always
    // see the caller's current options plus any appended default.
    var firstList = firstOptions
    var secondList = secondOptions
    var thirdList = thirdOptions

    // The default is appended at the end, so it becomes the initial or reset selection only when
    // the caller's list is empty; e.g. ["Math","Art"] with default "All" gives
    // ["Math","Art","All"] and starts on "Math". A set flag with a null default appends a null
    // entry.
    if (pojo?.defaultOptionFlags?.first == true)
        firstList = firstList.plus(listOf(pojo.defaultOptions?.first))
    if (pojo?.defaultOptionFlags?.second == true)
        secondList = secondList.plus(listOf(pojo.defaultOptions?.second))
    if (pojo?.defaultOptionFlags?.third == true)
        thirdList = thirdList.plus(listOf(pojo.defaultOptions?.third))

    // remember has no keys, so this initial value is computed once; later changes to filterData or
    // to the lists do not move the selection. A null or empty incoming value falls back to the
    // list's first entry, and an empty list falls back to "".
    val (option1, setOption1) = remember {
        mutableStateOf(
            if (!filterData?.first.isNullOrEmpty())
                filterData?.first.toString()
            else firstList.firstOrNull() ?: ""
        )
    }
    val (option2, setOption2) = remember {
        mutableStateOf(
            if (!filterData?.second.isNullOrEmpty())
                filterData?.second.toString()
            else secondList.firstOrNull() ?: ""
        )
    }
    val (option3, setOption3) = remember {
        mutableStateOf(
            if (!filterData?.third.isNullOrEmpty())
                filterData?.third.toString()
            else thirdList.firstOrNull() ?: ""
        )
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacing14, vertical = paddingTop),
    ) {
        val (closeIcon, title, reset, content, button) = createRefs()
        MstIcon(
            painter = painterResource(R.drawable.twemoji_cross_mark),
            tint = colorResource(R.color.gray_500),
            modifier = Modifier
                .constrainAs(closeIcon) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .clickable({ onDismiss() }, isArrowBack = true)
        )
        MstText(
            text = pojo?.title ?: stringResource(R.string.assignments_filter_bs_title),
            textType = TextType.LARGE_TEXT_SEMI_BOLD,
            modifier = Modifier.constrainAs(title) {
                start.linkTo(closeIcon.end, iconSpacing)
                top.linkTo(closeIcon.top)
                bottom.linkTo(closeIcon.bottom)
            }
        )
        MstText(
            text = pojo?.resetText ?: stringResource(R.string.reset_btn_text),
            textColor = R.color.orange_500,
            textType = TextType.LARGE_TEXT_SEMI_BOLD,
            modifier = Modifier
                .constrainAs(reset) {
                    end.linkTo(parent.end, iconSpacing)
                    top.linkTo(closeIcon.top)
                    bottom.linkTo(closeIcon.bottom)
                }
                .clickable({
                    // Reset moves each selection back to its list's first entry; a selection whose
                    // list is empty keeps its current value.
                    firstList.firstOrNull()?.let { setOption1(it) }
                    secondList.firstOrNull()?.let { setOption2(it) }
                    thirdList.firstOrNull()?.let { setOption3(it) }
                }, isArrowBack = true)
        )
        Column(modifier = Modifier
            .fillMaxWidth()
            .constrainAs(content) {
                top.linkTo(reset.bottom, spacing16)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }) {
            MstText(
                text = pojo?.firstDetails?.first?.toString() ?: stringResource(R.string.assignments_filter_bs_f_title),
                textType = TextType.FORM_LABEL,
                modifier = Modifier.fillMaxWidth(1f)
            )
            // options gets a fresh ArrayList copy of the list; selectItem is the live selection,
            // while selectedItemText stays the value passed in through filterData and does not
            // follow later picks.
            SubjectFilterComposeView(
                modifier = Modifier
                    .padding(
                        top = spacing4
                    ),
                options = ArrayList(firstList),
                "",
                isEnabled = true,
                selectItem = option1,
                selectedItemText = filterData?.first,
                onSelect = {
                    setOption1(it)
                }
            )
            // This section's visibility depends on the caller's secondOptions before any default
            // is appended, whereas the third section below checks thirdList, which includes an
            // appended default.
            if (secondOptions.isNotNullOrEmpty()) {
                MstText(
                    text = pojo?.secondDetails?.first?.toString() ?: stringResource(R.string.assignments_filter_bs_f_title),
                    textType = TextType.FORM_LABEL,
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(top = spacing8)
                )
                SubjectFilterComposeView(
                    modifier = Modifier
                        .padding(
                            top = spacing4
                        ),
                    options = ArrayList(secondList),
                    "",
                    isEnabled = true,
                    selectItem = option2,
                    selectedItemText = filterData?.second,
                    onSelect = {
                        setOption2(it)
                    }
                )
            }
            if (thirdList.isNotNullOrEmpty()) {
                MstText(
                    text = pojo?.thirdDetails?.first ?: stringResource(R.string.assignments_filter_bs_f_title),
                    textType = TextType.FORM_LABEL,
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(top = spacing8)
                )
                SubjectFilterComposeView(
                    modifier = Modifier
                        .padding(
                            top = spacing4
                        ),
                    options = ArrayList(thirdList),
                    "",
                    isEnabled = true,
                    selectItem = option3,
                    selectedItemText = filterData?.third,
                    onSelect = {
                        setOption3(it)
                    }
                )
            }
        }
        // The button is constrained below the Column, so it moves down as the optional sections
        // appear. With default "All" and option1 "All", the first element sent is null; since the
        // selections are never null, a null default means every selection is sent unchanged.
        MstButton(
            modifier = Modifier.constrainAs(button) {
                top.linkTo(content.bottom, spacing16)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            text = pojo?.btnText ?: stringResource(R.string.apply),
            isEnabled = true,
            onClick = {
                // A selection equal to the appended default option is reported as no filter
                onApply(
                    Triple(
                        if (option1 == pojo?.defaultOptions?.first) null else option1,
                        if (option2 == pojo?.defaultOptions?.second) null else option2,
                        if (option3 == pojo?.defaultOptions?.third) null else option3
                    )
                )
            }
        )
    }
}
