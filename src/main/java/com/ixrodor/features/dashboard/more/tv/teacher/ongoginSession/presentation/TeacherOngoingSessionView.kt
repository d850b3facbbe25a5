/*
 * Builds the Compose screens for a teacher's ongoing TV session: a reusable clickable session
 * card, the full session screen and a grid of session cards. TeacherOngoingSessionViewScreen reads
 * subject, class, ivy tree, ebook and now-teaching state from TeacherOngoingSessionViewModel and
 * passes it, with navigation controllers and live device stats, to
 * TeacherOngoingSessionViewContent. Two view-model flags, isBusy and isSelecting, decide whether
 * the leave-session dialog or the device dialog is drawn. Both dialogs clear their flag and then
 * pop the fragment back stack. TvTeacherOngoingSessionCardView lays OnGoingCurrentSessionView
 * cards out in a FlowRow and reports clicks by index and route name.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.ixrodor.R
import com.ixrodor.extensions.getFormattedString
import com.ixrodor.features.dashboard.more.tv.utlis.CurrentScreenSize
import com.ixrodor.features.dashboard.more.tv.utlis.DeviceStatsManager
import com.ixrodor.features.dashboard.more.tv.utlis.compose.BaseCardView
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvBaseView
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvConfirmationDialogView
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvDeleteConfirmationDialog
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvSpinnerPojo
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.data.EbookTvPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import com.ixrodor.mstcompose.components.MstIcon
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.customClickable
import com.ixrodor.utils.toAnnotatedString
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Draws a bordered white card with a caption row on top and the subject name with a trailing icon
 * below. A tap anywhere on the card calls onClick.
 */
@Composable
fun OnGoingCurrentSessionView(
    subjectName: String,
    subtitle: String? = null,
    isActive: Boolean = true,
    onClick: () -> Unit,
) {
    val padding = CurrentScreenSize.percentOfWidth(3f)
    BaseCardView(
        modifier = Modifier
            .fillMaxWidth()
            .customClickable({ onClick() }, true)
            .background(Color.White, RectangleShape),
        stroke = BorderStroke((1).dp, colorResource(id = 2131099888).copy(alpha = 0.18f)),
    ) {
        Column(
            modifier = Modifier
                .padding(padding)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                MstIcon(
                    Modifier
                        .size(20.dp)
                        .padding(end = 4.dp),
                    painterResource(id = 2131231064)
                )
                MstText(
                    text = stringResource(id = 2132018740),
                    textColor = 2131100591,
                    textType = TextType.CAPTION_TEXT
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight lets the name take all free width, so the icon stays pinned at the
                // right edge even under Arrangement.End. Names longer than two lines end in an
                // ellipsis.
                MstText(
                    modifier = Modifier.weight(1f),
                    text = subjectName,
                    textColor = 2131100731,
                    maxLines = 2,
                    textType = TextType.LARGE_TEXT_SEMI_BOLD,
                    overflow = TextOverflow.Ellipsis
                )
                MstIcon(
                    Modifier.size(32.dp),
                    painterResource(id = 2131231175)
                )
            }
        }
    }
}

/**
 * Shows the ongoing session and turns back presses and card taps into confirmation dialogs. Either
 * dialog can end by popping fragmentNavController.
 */
@Composable
fun TeacherOngoingSessionViewScreen(
    navHostController: NavHostController,
    fragmentNavController: NavController,
    teacherOngoingSessionViewModel: TeacherOngoingSessionViewModel = viewModel()
) {
    val context = LocalContext.current
    val deviceStats = remember { mutableStateOf<Pair<String, Int>?>(null) }
    // Remembered so the same manager instance is started and later stopped across recompositions.
    val tvDeviceStatsManager = remember { DeviceStatsManager() }

    // Keeps the latest device stats while this screen is shown
    DisposableEffect(key1 = Unit) {
        tvDeviceStatsManager.startListening { deviceStats.value = it }
        onDispose { tvDeviceStatsManager.stopListening() }
    }

    // Keyed on Unit, so navigation observation starts once when the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(key1 = Unit) {
        teacherOngoingSessionViewModel.observeNavigation(navHostController, fragmentNavController)
    }

    val coroutineScope = rememberCoroutineScope()
    val padding = CurrentScreenSize.percentOfWidth(4f)
    // Back does not leave directly. It raises isBusy, which draws the leave-session dialog below.
    BackHandler {
        teacherOngoingSessionViewModel.isBusy.value = true
    }
    val nowTeaching = teacherOngoingSessionViewModel.nowTeachingState.value.nowTeachingPojo
    val subject = teacherOngoingSessionViewModel.getSubjectState()
    val classState = teacherOngoingSessionViewModel.getClassState()
    val ivyTree = teacherOngoingSessionViewModel.getIvyTreeState()
    val eBook = teacherOngoingSessionViewModel.getEbookState()

    var selectedSubject = teacherOngoingSessionViewModel.currentSubjectState.value
    // With no subject chosen yet, the first loaded subject is used. If the list is null or empty
    // this stays null and the card shows an empty name.
    if (selectedSubject == null) selectedSubject = subject.data?.firstOrNull()
    // Remembered state, so it is only changed by the effect below or by the content that receives
    // it.
    val selectedClass = remember { mutableStateOf<TvSpinnerPojo?>(null) }
    // A new Ref is built on every recomposition. Any value written into element lasts only until
    // the next recomposition resets it to selectedSubject.
    val subjectRef = Ref.ObjectRef<TvSpinnerPojo?>().apply { element = selectedSubject }

    // Re-runs whenever the loaded class data or the view model's current class changes, copying
    // the current class into selectedClass.
    LaunchedEffect(classState.data, teacherOngoingSessionViewModel.currentClassState.value) {
        selectedClass.value = teacherOngoingSessionViewModel.currentClassState.value
    }

    // TvBaseView supplies the activity and coroutine scope, which are passed to the function that
    // TeacherOngoingSessionViewContent returns.
    TvBaseView { activity, scope ->
        Column {
            Column(modifier = Modifier.padding(padding)) {
                OnGoingCurrentSessionView(
                    subjectName = selectedSubject?.name ?: ""
                ) {
                    // Opens the device dialog drawn further down.
                    teacherOngoingSessionViewModel.isSelecting.value = true
                }
            }
            // The header, the subject and class pickers and the session cards
            TeacherOngoingSessionViewContent(
                subject, classState, teacherOngoingSessionViewModel, ivyTree, eBook, nowTeaching, padding,
                subjectRef, selectedClass, navHostController, context, fragmentNavController, deviceStats
            )(activity, scope)
        }
    }

    if (teacherOngoingSessionViewModel.isBusy.value) {
        // onClick flips isBusy, which is true while this dialog shows, so it closes the dialog.
        // The second button only closes it.
        TvConfirmationDialogView(
            title = stringResource(id = 2132018185),
            message = stringResource(id = 2132018189),
            primaryText = stringResource(id = 2132018755),
            secondaryText = stringResource(id = R.string.stayInSession),
            onClick = {
                teacherOngoingSessionViewModel.isBusy.value =
                    !teacherOngoingSessionViewModel.isBusy.value
            },
            firstButtonAction = {
                coroutineScope.launch {
                    // The flag is cleared before popBackStack, so the dialog is gone along with
                    // leaving the screen.
                    teacherOngoingSessionViewModel.isBusy.value = false
                    fragmentNavController.popBackStack()
                }
            },
            secondButtonAction = { teacherOngoingSessionViewModel.isBusy.value = false },
        )
    }
    if (teacherOngoingSessionViewModel.isSelecting.value) {
        // Cancel closes the dialog as a dismiss request does (the first commit's onDismiss).
        val closeDialog = {
            teacherOngoingSessionViewModel.isSelecting.value =
                !teacherOngoingSessionViewModel.isSelecting.value
        }
        TvDeleteConfirmationDialog(
            title = stringResource(id = 2132017723),
            annotatedMessage = context.getFormattedString(
                2132019660,
                PreferenceUtil.getString(context, "TV_ALTERNATIVE_DEVICE_NAME")
            ).toAnnotatedString(),
            confirmText = stringResource(id = 2132017722),
            onClick = closeDialog,
            onCancelClick = closeDialog,
            onConfirmClick = {
                coroutineScope.launch {
                    // As with the leave dialog, the flag is reset first and then the fragment back
                    // stack is popped.
                    teacherOngoingSessionViewModel.isSelecting.value = false
                    fragmentNavController.popBackStack()
                }
            },
        )
    }
}

/**
 * FlowRow needs ExperimentalLayoutApi. Each card reports its position through onClick and its
 * route through navigate.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TvTeacherOngoingSessionCardView(
    context: Context,
    onClick: (Int) -> Unit = { },
    navigate: (Triple<LibraryAverageTreePojo?, EbookTvPojo?, String>) -> Unit = { }
) {
    // Remembered, so the phone check runs once per composition of this view, not on every
    // recomposition.
    val isSmallDevice = remember { CurrentScreenSize.isPhoneDevice(context) }
    val padding = CurrentScreenSize.percentOfWidth(2f)
    val localContentPadding = CurrentScreenSize.percentOfWidth(if (isSmallDevice) 3f else 2.5f)
    // Phones get two cards per row and other devices three. For example, five cards on a phone
    // would wrap into rows of two, two and one.
    val totalItemInTableRow = if (isSmallDevice) 2 else 3
    val modifier = Modifier.fillMaxWidth().padding(localContentPadding)
    // Each entry is an icon resource id, a title and a route name. Only the title and route name
    // are used below.
    val dataList = listOf(
        Triple(2131231343, stringResource(id = 2132019359), "TeachOnTvScreen")
    )
    FlowRow(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        maxItemsInEachRow = totalItemInTableRow
    ) {
        // Every card has weight 1f, so cards in a row share its width equally. The single entry
        // here fills the whole row.
        dataList.forEachIndexed { index, item ->
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = padding),
            ) {
                OnGoingCurrentSessionView(
                    subjectName = item.second
                ) {
                    // onClick runs before navigate, and navigate receives nulls for the tree and
                    // ebook with only the route name set.
                    onClick.invoke(index)
                    navigate(Triple(null, null, item.third))
                }
            }
        }
    }
}
