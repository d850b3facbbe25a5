/*
 * Shows a teacher's uploaded resources as a searchable checklist and shares the checked ones with
 * one class. The fragment reads class and teacher ids from its arguments, hides the bottom
 * navigation while its view exists, and hosts a Compose tree that loads the list through
 * ShareTeacherContentViewModel on first composition. Checking a row writes the item's isShared and
 * isSelected flags and keeps two id lists in step. The Share button sends a
 * TeacherContentShareResourcesDAO built from the shared ids, and a success message from the view
 * model pops back and shows a snackbar. With no items, EmptyShareContentView (built on
 * OutlineButtonView) links to the resources page.
 */
package com.ixrodor.features.teacherDashboard.classroom.teacherContents.shareContents.presentation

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
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.utils.isEmptyOrNull
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.getCompatFormattedString
import com.ixrodor.extensions.getCompatString
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.classroom.teacherContents.shareContents.data.pojo.TeacherContentShareResourcesDAO
import com.ixrodor.features.teacherDashboard.classroom.teacherContents.shareContents.data.pojo.UserContentIds
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil.InputTextField
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources.fileTypeIconPainter
import com.ixrodor.features.teacherDashboard.resources.teachingResources.uploadFolder.presentation.MstComposeButtonView
import com.ixrodor.mstcompose.components.CircularProgressBar
import com.ixrodor.mstcompose.components.MstDivider
import com.ixrodor.nepal.R
import com.ixrodor.databinding.FragmentShareTeacherContentBinding
import com.ixrodor.utils.SnackBarUtil
import com.ixrodor.utils.isNotEmptyOrNull
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.ixrodor.components.compose.getFontFamily
import com.ixrodor.components.compose.getFontSize
import com.ixrodor.components.compose.getFontWeight
import com.ixrodor.components.compose.getLineHeight
import com.ixrodor.mstcompose.components.MstPainterIconView

/**
 * Holds the class and teacher ids for one share session and renders the whole screen in the
 * ComposeView found in its inflated layout.
 */
class ShareTeacherContentFragment : Fragment() {
    companion object {
        /**
         * Used as the zero count that checkedItems must exceed before the Share button is enabled.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * These fields are set from the arguments bundle in onCreate; with no bundle they keep 0, an
     * empty name and false.
     */
    private var classId = 0
    private var teacherId = 0
    private var className = ""
    private var isHideNavBar = false
    /**
     * Passed as the last argument of the first load request.
     */
    private val startValue = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            classId = it.getInt("CLASS_ID")
            // toString is called on the nullable result, so a missing CLASS key gives the text
            // "null" rather than an empty name.
            className = it.getString("CLASS").toString()
            teacherId = it.getInt("TEACHER_ID")
            // Decides whether onDestroy turns the bottom navigation back on.
            isHideNavBar = it.getBoolean("IS_HIDE_NAV_BAR")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Hides the bottom navigation each time the view is built; it is shown again in onDestroy
        // only when IS_HIDE_NAV_BAR was true, so with false it stays hidden after leaving.
        ChatConstants.showBottomNav.setValue(false)
        // The binding is used only for its root; the ComposeView inside it is looked up by id in
        // onViewCreated.
        return FragmentShareTeacherContentBinding.inflate(inflater, container, false).root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isHideNavBar) ChatConstants.showBottomNav.setValue(true)
    }

    /**
     * Opt-in is needed for the Material pull-refresh state and indicator used below.
     */
    @OptIn(ExperimentalMaterialApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ComposeView>(R.id.cvShareTeacherContent).setContent {
            // Never written here, so every load asks for "MyResource".
            val selectedScreenVal = remember {
                mutableStateOf("MyResource")
            }
            // Fetched from the nearest ViewModelStoreOwner, so the same instance and its loaded
            // data survive recomposition.
            val myResourcesViewModel = viewModel<ShareTeacherContentViewModel>()

            // Keyed on Unit, so the load runs once when this content enters composition and not on
            // later recompositions.
            LaunchedEffect(key1 = Unit) {
                myResourcesViewModel.getTeacherShareResources(
                    selectedScreenVal.value,
                    teacherId,
                    classId,
                    startValue
                )
            }
            // Reading .value here subscribes the composition, so each new state from the view
            // model redraws the screen.
            val myResourcesState = myResourcesViewModel.teacherContentState.value
            val contentUiState = myResourcesViewModel.shareContentState.value
            val isRefreshing = myResourcesViewModel.isRefreshing
            val pullRefreshState = rememberPullRefreshState(
                refreshing = isRefreshing.value,
                onRefresh = {
                    myResourcesViewModel.getPullToRefresh()
                })

            // Runs again each time the success message changes; it pops back first and then shows
            // the snackbar on the activity's coordinatorLayout, which outlives this fragment. The
            // cast requires the host to be TeacherDashboardActivity.
            LaunchedEffect(key1 = contentUiState.successMessage) {
                val successMessage = contentUiState.successMessage
                if (successMessage != null) {
                    findNavController().popBackStack()
                    SnackBarUtil.showSuccessSnackBar(
                        (context as TeacherDashboardActivity).coordinatorLayout,
                        successMessage
                    )
                }
            }

            // Relaunches when either error changes; when both are set, the list-load error is the
            // one shown.
            LaunchedEffect(myResourcesState.errorMessage, contentUiState.errorMessage) {
                if (myResourcesState.errorMessage != null || contentUiState.errorMessage != null) {
                    SnackBarUtil.showErrorSnackBar(
                        (context as TeacherDashboardActivity).coordinatorLayout,
                        myResourcesState.errorMessage ?: contentUiState.errorMessage ?: ""
                    )
                }
            }

            // True while any checkbox position is checked; written by the effect on checkedState
            // and by each row's callback.
            val search = remember {
                mutableStateOf(false)
            }
            val input = remember {
                mutableStateOf("")
            }
            // Ids of items marked shared and the source of allUserIds. It is changed in place with
            // add, remove and clear, which never assigns the state, so those calls alone do not
            // notify Compose.
            val selectedShareResource = remember {
                mutableStateOf<MutableList<Int?>>(mutableListOf())
            }
            // Ids of items marked selected; its size decides whether Share is enabled.
            val checkedItems = remember {
                mutableStateOf<MutableList<Int?>>(mutableListOf())
            }

            // Computed once at first composition, when search is still false, so it starts at 0;
            // later the effect sets it to the number of shared items.
            val selectedIndex =
                remember { mutableIntStateOf(if (!search.value) 0 else selectedShareResource.value.size) }
            // Rebuilt on each recomposition from the current shared ids, dropping nulls: [3, null,
            // 7] gives UserContentIds(3) and UserContentIds(7).
            val allUserIds = selectedShareResource.value.mapNotNull { id ->
                id?.let { UserContentIds(it) }
            }

            val unit05 = dimensionResource(id = R.dimen.padding05)
            val unit1 = dimensionResource(id = R.dimen.padding)
            val unit2 = dimensionResource(id = R.dimen.padding2)
            val unit3 = dimensionResource(id = R.dimen.padding105)
            val unit4 = dimensionResource(id = R.dimen.padding205)
            val unit6 = dimensionResource(id = R.dimen.padding3)
            val unit7 = dimensionResource(id = R.dimen.padding305)
            val unit8 = dimensionResource(id = R.dimen.padding6)

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = colorResource(id = R.color.white)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title fills className into the shareResourceWith string; the back action
                // pops this fragment.
                NavigationComponent(
                    title = context.getCompatFormattedString(
                        R.string.shareResourceWith, arrayOf<Any>(className)
                    )
                ) {
                    findNavController().popBackStack()
                }
                // The spinner is drawn above the content while either request loads; it does not
                // hide the list.
                if (myResourcesState.isLoading || contentUiState.isLoading) {
                    CircularProgressBar()
                }
                // Runs whenever items is non-null, including an empty list.
                myResourcesState.data?.items?.let { myResourcesList ->
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Weight 1f gives the Box all height left below the header; the button bar
                        // is aligned to its bottom and the refresh indicator to its top.
                        Box(modifier = Modifier.weight(1f)) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = unit4)
                                    .padding(top = unit6)
                                    .padding(bottom = unit1)
                            ) {
                                // Starts as the full list and is replaced by the filtered one
                                // while a search term is typed.
                                var resourcesList = myResourcesList

                                if (input.value.isNotEmpty()) {
                                    // Case-insensitive contains on displayName: "math" keeps
                                    // "Maths notes" and "MATH quiz"; items with a null displayName
                                    // are dropped while the term is non-empty.
                                    resourcesList = resourcesList.filter { data ->
                                        (data.displayName?.contains(
                                            input.value,
                                            ignoreCase = true
                                        ) == true)
                                    }
                                }
                                // Keyed on the list size, so the list is sized again whenever the
                                // number of items changes.
                                val checkedState =
                                    remember(resourcesList.size) { mutableStateOf(MutableList(resourcesList.size) { false }) }

                                // Rebuilds the shared and selected ids from the items whenever the checks change
                                LaunchedEffect(checkedState.value) {
                                    // Counts items already marked shared, for example 2 of 5.
                                    selectedIndex.intValue = resourcesList.count { it.isShared == true }
                                    // Both lists are emptied before refilling, so a rerun of this
                                    // effect does not add each id a second time.
                                    selectedShareResource.value.clear()
                                    checkedItems.value.clear()
                                    // index is the position in the filtered list, the same
                                    // position checkedState uses.
                                    resourcesList.forEachIndexed { index, item ->
                                        if (item.isShared == true) {
                                            selectedShareResource.value.add(item.id)
                                        }
                                        if (item.isSelected == true) {
                                            checkedItems.value.add(item.id)
                                        }
                                        val updatedList = checkedState.value.toMutableList()
                                        updatedList[index] = item.isShared ?: false
                                        updatedList[index] = item.isSelected ?: false
                                        checkedState.value = updatedList
                                    }
                                }

                                // Sets search to true as soon as any position in checkedState is
                                // checked.
                                LaunchedEffect(checkedState.value) {
                                    search.value = checkedState.value.any { it }
                                }

                                // Each keystroke updates input, which reruns the filter above on
                                // the next recomposition.
                                InputTextField(
                                    value = input.value,
                                    onValueChange = { newValue ->
                                        input.value = newValue
                                    },
                                    labelText = context.getCompatString(R.string.enterResourceName, null),
                                    fieldPlaceHolder = context.getCompatString(
                                        R.string.selectResourceFromYourWorkspace,
                                        null
                                    ),
                                    isCompulsory = true,
                                    readOnly = false
                                )
                                Card(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = unit3, bottom = unit7)
                                        .padding(bottom = unit8),
                                    shape = RoundedCornerShape(unit05),
                                    colors = CardDefaults.cardColors(
                                        containerColor = colorResource(id = R.color.white)
                                    ),
                                    border = BorderStroke(1.dp, colorResource(id = R.color.gray200))
                                ) {
                                    // The checklist is shown only when isNotEmptyOrNull accepts
                                    // the filtered list.
                                    if (isNotEmptyOrNull(resourcesList)) {
                                        // Remembered without a key, so its starting value comes
                                        // from the list at first composition; later it follows the
                                        // row callback.
                                        val allShared = remember {
                                            mutableStateOf(resourcesList.all { it.isShared == true })
                                        }
                                        LazyColumn(modifier = Modifier.fillMaxWidth()) {
                                            // index is the row's position in the filtered list and
                                            // matches the checkedState position the callback
                                            // writes.
                                            itemsIndexed(resourcesList) { index, item ->
                                                // Each row's own state, reset to `item.isShared`
                                                // just before the row is drawn (one state that all
                                                // rows set in turn was drawn again without end once
                                                // a row was checked).
                                                val isChecked = remember { mutableStateOf(false) }
                                                isChecked.value = item.isShared ?: false
                                                // A row is disabled and greyed only when isSelected
                                                // is null and isShared is true, the case of an item
                                                // already shared that was not toggled here. Example:
                                                // isSelected null and isShared true gives isEnabled
                                                // false and tint grayestAlt; after a toggle
                                                // isSelected is non-null, so the row stays enabled.
                                                ShareResourceItem(
                                                    modifier = Modifier.padding(
                                                        horizontal = unit3,
                                                        vertical = unit2
                                                    ),
                                                    icon = fileTypeIconPainter(
                                                        item.uploadType,
                                                        item.fileExtension
                                                    ),
                                                    title = item.displayName,
                                                    isChecked = isChecked.value,
                                                    isEnabled = item.isSelected != null || item.isShared != true,
                                                    tintColor = if (item.isSelected == null && item.isShared == true)
                                                        R.color.grayestAlt else null,
                                                    onCheckedChange = { checked ->
                                                        val updatedList = checkedState.value.toMutableList()
                                                        updatedList[index] = checked
                                                        checkedState.value = updatedList
                                                        item.isShared = checked
                                                        item.isSelected = checked
                                                        isChecked.value = checkedState.value[index]
                                                        isChecked.value = checkedState.value.all { it }
                                                        allShared.value = isChecked.value
                                                        if (checked) {
                                                            // Before this, the callback copies checkedState,
                                                            // writes the new value at index and assigns the
                                                            // copy, writes checked into the item's isShared and
                                                            // isSelected, and sets isChecked, allShared and
                                                            // search to whether every position is checked.
                                                            // Example: three rows, checking the second gives
                                                            // [false, true, false], so those three flags become
                                                            // false, and the effect on checkedState then sets
                                                            // search true.
                                                            selectedShareResource.value.add(item.id)
                                                            checkedItems.value.add(item.id)
                                                        } else {
                                                            // remove with an Int? argument removes the first
                                                            // matching id, not the entry at a position.
                                                            selectedShareResource.value.remove(item.id)
                                                            checkedItems.value.remove(item.id)
                                                        }
                                                        search.value = isChecked.value
                                                    }
                                                )
                                                // A divider follows every row, the last one
                                                // included.
                                                MstDivider(
                                                    thickness = 1.dp,
                                                    color = colorResource(id = R.color.gray200)
                                                )
                                            }
                                        }
                                    } else {
                                        // Shown inside the card when the filtered list is empty,
                                        // for example when the search term matches no name.
                                        MstText(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(unit3),
                                            text = context.getCompatString(R.string.noResourceFound, null),
                                            textType = TextType.BASE_TEXT_REGULAR
                                        )
                                    }
                                }
                            }
                            // Aligned to the bottom of the Box and drawn after the list, so it
                            // sits on top of the list with a white background.
                            Column(
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .background(color = colorResource(id = R.color.white))
                                    .fillMaxWidth()
                                    .padding(bottom = unit4)
                            ) {
                                MstDivider(
                                    modifier = Modifier.padding(bottom = unit2),
                                    thickness = 1.dp,
                                    color = colorResource(id = R.color.gray200)
                                )
                                // Enabled once checkedItems holds at least one id, compared with
                                // DEFAULT_INDEX (0).
                                MstComposeButtonView(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(unit8)
                                        .padding(horizontal = unit4),
                                    text = stringResource(R.string.share),
                                    enabled = checkedItems.value.size != DEFAULT_INDEX
                                ) {
                                    // Sends allUserIds, built from every id marked shared,
                                    // together with classId; the view model's result arrives
                                    // through shareContentState.
                                    myResourcesViewModel.teacherContentShareResources(
                                        TeacherContentShareResourcesDAO(classId, allUserIds),
                                        context
                                    )
                                }
                            }
                            // Drawn last in the Box so it shows above the list; it shows while
                            // isRefreshing is true.
                            PullRefreshIndicator(
                                refreshing = isRefreshing.value,
                                state = pullRefreshState,
                                modifier = Modifier.align(Alignment.TopCenter),
                                contentColor = colorResource(id = R.color.primary)
                            )
                        }
                    }
                }
                // Shown when items is null or empty; its button opens the teaching resources
                // screen.
                if (isEmptyOrNull(myResourcesState.data?.items)) {
                    EmptyShareContentView(
                        painter = painterResource(id = R.drawable.ic_bonus),
                        text = context.getCompatString(
                            R.string.youHaveNotUploadedAnyResourcesYetPleaseNavigateToMyResources,
                            null
                        ),
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = unit4)
                    ) {
                        findNavController().navigate(R.id.action_shareTeacherContentFragment_to_teachingResourcesFragment)
                    }
                }
            }
        }
    }
}

/**
 * Centred empty-state block: an optional grey icon, a centred grey message and an outlined button
 * that calls onClickAction.
 */
@Composable
fun EmptyShareContentView(
    painter: Painter? = null,
    text: String? = null,
    modifier: Modifier = Modifier,
    onClickAction: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The icon is drawn only when a painter is given.
        painter?.let {
            MstPainterIconView(
                modifier = Modifier.size(dimensionResource(R.dimen.padding10)),
                painter = painter,
                contentDescription = null,
                tint = colorResource(R.color.grayestAlt)
            )
        }
        // A null text is shown as an empty string, so the layout keeps its spacing.
        MstText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.padding105)),
            stringRes = text ?: "",
            color = R.color.grayestAlt,
            textAlign = TextAlign.Center
        )

        Spacer(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.padding3))
        )
        // The button label is fixed inside OutlineButtonView; only the icon, action and colour
        // come from here.
        OutlineButtonView(
            painter = painterResource(R.drawable.ic_folder),
            onClickAction = {
                onClickAction.invoke()
            }, colorRes = R.color.primary
        )
    }
}

/**
 * colorRes tints the border, icon and label alike; the label is always the goToMyResourcesPage
 * string, whatever the caller.
 */
@Composable
fun OutlineButtonView(
    painter: Painter,
    onClickAction: () -> Unit,
    colorRes: Int,
) {
    OutlinedButton(
        onClick = { onClickAction.invoke() },
        modifier = Modifier,
        border = BorderStroke(1.dp, colorResource(colorRes)),
    ) {
        Row(
            modifier = Modifier.padding(dimensionResource(R.dimen.padding)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            MstPainterIconView(
                modifier = Modifier.size(dimensionResource(R.dimen.padding205)),
                painter = painter,
                contentDescription = null,
                tint = colorResource(colorRes)
            )
            MstText(
                modifier = Modifier.padding(start = dimensionResource(R.dimen.padding1025)),
                stringRes = stringResource(R.string.goToMyResourcesPage),
                color = colorRes,
                textType = TextType.BUTTON_TEXT_REGULAR
            )
        }
    }
}

/**
 * Stateless checklist row: the caller owns checked and gets each change through onCheckedChange.
 * Row taps and title taps send !checked, the checkbox sends its own new value, and all three do
 * nothing unless enabled, which defaults to false. Both disabled colours are grey, so a disabled
 * box looks the same checked or unchecked.
 */
@Composable
fun ShareContentLazyItemView(
    modifier: Modifier = Modifier,
    painter: Painter, text: String? = null, colorRes: Int? = null, enabled: Boolean = false,
    textType: TextType = TextType.SMALL_TEXT_REGULAR,
    colors: CheckboxColors = CheckboxDefaults.colors(
        checkedColor = colorResource(R.color.green),
        uncheckedColor = colorResource(R.color.gray),
        checkmarkColor = colorResource(R.color.white),
        disabledCheckedColor = colorResource(R.color.gray),
        disabledUncheckedColor = colorResource(R.color.gray)
    ),
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)? = null
) {
    val padding = dimensionResource(R.dimen.padding)
    val padding2 = dimensionResource(R.dimen.padding2)
    // Remembered so the row's press and ripple state is kept across recompositions; the checkbox
    // gets its own separate source.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = androidx.compose.material.ripple(color = colorResource(R.color.white)),
                onClick = {
                    // Toggling only takes effect while the item is enabled
                    if (enabled) {
                        onCheckedChange?.invoke(!checked)
                    } }),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Icon and title share one colour: colorRes when given, otherwise blackAlt.
        MstPainterIconView(
            painter = painter,
            contentDescription = null,
            tint = colorResource(colorRes ?: R.color.blackAlt),
            modifier = Modifier.size(padding2)
        )

        // The title is drawn only for a non-null text, cut to two lines with an ellipsis.
        text?.let {
            ClickableText(
                text = AnnotatedString(it),
                style = TextStyle(
                    fontSize = getFontSize(textType).sp,
                    fontFamily = getFontFamily(textType),
                    fontWeight = getFontWeight(textType),
                    lineHeight = getLineHeight(textType).sp,
                    color = colorResource(colorRes ?: R.color.blackAlt),
                ),
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = padding),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                onClick = {
                    if (enabled) {
                        // Same rule as a row tap: send the opposite of checked, and only while
                        // enabled.
                        onCheckedChange?.invoke(!checked)
                    }
                }
            )
        }

        // enabled is also passed to the Checkbox itself, so a disabled box takes no input and
        // shows the grey disabled colours.
        Checkbox(
            checked = checked,
            onCheckedChange = {
                if (enabled) {
                    onCheckedChange?.invoke(it)
                }
            },
            modifier = Modifier.size(padding2).scale(1f),
            enabled = enabled,
            colors = colors,
            interactionSource = remember { MutableInteractionSource() }
        )
    }
}
