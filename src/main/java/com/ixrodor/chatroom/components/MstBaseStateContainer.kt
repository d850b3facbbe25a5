/*
 * Two composables that pick one state to show from a BaseState: a progress indicator, an error or
 * empty panel, or the screen's content. Both hand the non-ideal case to NonIdealState, which
 * stacks an optional icon, the message and an optional retry button. Several parameters are
 * aliases, and the first non-null one of each group is used. The order of the when branches sets
 * precedence, with loading checked first.
 */
package com.ixrodor.chatroom.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixrodor.nepal.R

/**
 * Shows a progress indicator while loading, the error message (with the icon and a retry button
 * when given) when there is one, else the content.
 */
@Composable
fun MstBaseStateContainer(
    modifier: Modifier = Modifier,
    baseState: BaseState? = null,
    state: BaseState? = null,
    @DrawableRes nonIdealStateIcon: Int? = null,
    retryAction: (() -> Unit)? = null,
    onReload: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
    mainContent: (@Composable () -> Unit)? = null,
    onSuccess: (@Composable () -> Unit)? = null
) {
    // baseState wins over state; with neither given, a fresh BaseState() is read.
    val current = baseState ?: state ?: BaseState()
    // errorMessage wins over error, and a non-null result is what selects the error branch below.
    val message = current.errorMessage ?: current.error
    Box(modifier = modifier) {
        when {
            // The flags are compared with true, so null counts as false; the linear bar spans the
            // width at the Box's top instead of a centred spinner.
            current.isLoading == true && current.isLinearProgressbar == true ->
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            current.isLoading == true ->
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            // Reached only when not loading; retryAction wins over onReload, and with both null no
            // retry button is drawn.
            message != null -> NonIdealState(
                Modifier.align(Alignment.Center), message, nonIdealStateIcon, retryAction ?: onReload
            )
            else -> (content ?: mainContent ?: onSuccess)?.invoke()
        }
    }
}

/**
 * Centred column whose icon appears only when an id is given and whose button appears only when
 * retry is non-null.
 */
@Composable
internal fun NonIdealState(modifier: Modifier, message: String, @DrawableRes icon: Int?, retry: (() -> Unit)?) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        if (icon != null) {
            Icon(painter = painterResource(icon), contentDescription = "", modifier = Modifier.size(64.dp))
        }
        Text(text = message, textAlign = TextAlign.Center)
        if (retry != null) {
            TextButton(onClick = retry) { Text(text = stringResource(R.string.retry)) }
        }
    }
}

/**
 * Same states as MstBaseStateContainer; an empty state (isEmpty) shows the error message or the
 * empty image alone.
 */
@Composable
fun MstBaseContainer(
    modifier: Modifier = Modifier,
    baseState: BaseState? = null,
    state: BaseState? = null,
    @DrawableRes emptyImage: Int? = null,
    @DrawableRes iconRes: Int? = null,
    scrollable: Boolean = false,
    content: (@Composable () -> Unit)? = null,
    successView: (@Composable () -> Unit)? = null
) {
    // Unlike MstBaseStateContainer, the fallback state sets isLoading to false explicitly.
    val current = baseState ?: state ?: BaseState(isLoading = false)
    val message = current.errorMessage ?: current.error
    // With scrollable, the Box itself scrolls vertically, using a scroll state remembered across
    // recompositions.
    Box(modifier = if (scrollable) modifier.verticalScroll(rememberScrollState()) else modifier) {
        when {
            current.isLoading == true -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            // Example: isEmpty true with no message shows the image over an empty text. A message
            // with showEmptyLayout true and neither flag set falls through to the content. No
            // retry is offered here, and emptyImage wins over iconRes.
            current.isError == true || current.isEmpty == true || (message != null && current.showEmptyLayout != true) ->
                NonIdealState(Modifier.fillMaxSize(), message ?: "", emptyImage ?: iconRes, null)
            else -> (content ?: successView)?.invoke()
        }
    }
}
