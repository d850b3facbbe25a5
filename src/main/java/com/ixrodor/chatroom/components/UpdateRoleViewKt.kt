/*
 * Shows a sheet for changing one user's role, with a header naming the user, a drop-down of other
 * roles and a save button. UpdateRoleView fills the drop-down once from the current role and keeps
 * the picked label in state. On save it turns that label into a role code and passes it to isBack.
 * A back press or the lifecycle owner being destroyed passes an empty string instead.
 * OnLifecycleEvent supplies that lifecycle hook.
 */
package com.ixrodor.chatroom.components

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ixrodor.chatroom.customcomposable.IconDropDown
import com.ixrodor.chatroom.customcomposable.NavBarCompose
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.chatroom.feature.chatroom.conversation.BottomSheetTopDivider
import com.ixrodor.mstcompose.components.mstLargeButton
import com.ixrodor.nepal.R
import com.ixrodor.utils.fillPlaceholders

/**
 * Forwards every lifecycle event of the current LifecycleOwner to onEvent while this composable
 * stays in composition.
 */
@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // Holding the callback as updated state lets the observer always call the newest lambda
    // without being re-registered on each recomposition.
    val eventHandler = rememberUpdatedState(onEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)

    // Keyed on the owner, so a new owner removes the old observer and adds one to the new
    // lifecycle.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { owner, event ->
            eventHandler.value(owner, event)
        }

        lifecycle.addObserver(observer)
        // Removing the observer on dispose keeps it from firing after the composable leaves the
        // screen.
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

@Composable
fun UpdateRoleView(
    userName: String, role: String,
    isBack: (String) -> Unit
) {
    // The current context must be an Activity, or this cast throws.
    val activity: Activity = LocalContext.current as Activity
    // Filled once by the effect below; it stays empty on the first frame, so initialItem is empty
    // there too.
    val userRoleList = remember { mutableStateListOf<String>() }
    val initialItem = remember { mutableStateOf("") }
    // Keyed on a constant, so this runs once per entry into composition and does not rerun if role
    // changes later.
    LaunchedEffect(true) {
        // Offer every role except the user's current one
        val roleAllCaps = role.uppercase()
        // The comparison ignores case, e.g. "operator" gives the list Member, Member (View Only).
        if (roleAllCaps == "OPERATOR".uppercase()) {
            userRoleList.add("Member")
            userRoleList.add("Member (View Only)")
        } else {
            // Any role other than OPERATOR or USERR, such as USERRW, falls to the view-only
            // branch.
            val userRole = role.uppercase() == "USERR".uppercase()
            userRoleList.add("Operator")
            if (userRole) {
                userRoleList.add("Member")
            } else {
                userRoleList.add("Member (View Only)")
            }
        }
        // Each branch adds at least one label, so index 0 always exists and becomes the
        // preselected choice.
        initialItem.value = userRoleList[0]
    }

    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            // An empty string tells the caller the sheet closed without a new role.
            isBack("")
        }
    }
    Column(
        modifier = Modifier
            .padding(start = dimensionResource(id = R.dimen.padding0)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BottomSheetTopDivider()
        NavBarCompose(
            primaryText = fillPlaceholders(
                getStringX(activity, R.string.setRoleUser), listOf(userName)
            ),
            horizontalPadding = dimensionResource(id = R.dimen.padding205),
            actionIcon = R.dimen.padding305,
            onBackClick = { isBack("") },
            textAlign = TextAlign.Start,
            textOverflow = TextOverflow.Ellipsis
        )
        IconDropDown(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.padding205),
                    top = dimensionResource(id = R.dimen.padding05),
                    end = dimensionResource(id = R.dimen.padding205)
                ),
            dropDownList = userRoleList, hint = "", value = initialItem.value, showIcon = true
        ) {
            // The drop-down's selection callback replaces the chosen label.
            initialItem.value = it
        }
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding305)))
        mstLargeButton(
            title = stringResource(id = R.string.save),
            isValid = true, modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.padding205),
                end = dimensionResource(id = R.dimen.padding205),
                top = dimensionResource(id = R.dimen.padding075),
                bottom = dimensionResource(id = R.dimen.padding6)
            )
        ) {
            // Map the selected label back to its role code
            isBack(
                if (initialItem.value.lowercase() == "operator".lowercase()) {
                    "OPERATOR"
                } else if (initialItem.value.lowercase() == "member".lowercase()) {
                    "USERRW"
                } else {
                    "USERR"
                }
            )
        }
    }

}
