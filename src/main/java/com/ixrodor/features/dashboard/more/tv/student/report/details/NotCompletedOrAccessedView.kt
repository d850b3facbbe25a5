/*
 * Builds a detail screen from two values read out of the current navigation back stack entry's
 * saved state: a title and a MyDataClass object. The title labels the top navigation bar, whose
 * back icon pops the back stack. The data object decides what the card below shows: a lazy list of
 * MasteryTypesItemView rows or a no-data placeholder. A private composable renders one row with a
 * fixed sample name.
 */
package com.ixrodor.features.dashboard.more.tv.student.report.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.ixrodor.R
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.features.dashboard.more.tv.student.report.MyDataClass
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvBaseView
import com.ixrodor.features.dashboard.more.tv.utlis.compose.BaseCardView
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvEmptyViewState
import com.ixrodor.utils.isEmptyData

@Composable
fun NotCompletedOrAccessedViewScreen(
    navController: NavHostController
) {
    // This is null when there is no current back stack entry or no "TITLE" key, and the header
    // then falls back to a string resource.
    val title =
        navController.currentBackStackEntry
            ?.savedStateHandle
            ?.get<String>("TITLE")
    // The key must match the one used when the data was saved. A missing entry or key yields null,
    // which goes on to the isEmptyData() check.
    val data =
        navController.currentBackStackEntry
            ?.savedStateHandle
            ?.get<MyDataClass>("Not Completed & Not Accessed")

    // The context supplied by TvBaseView is handed down to each row view. The second lambda
    // parameter is ignored.
    TvBaseView { context, _ ->
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Tapping the icon pops this screen off the navigation stack and returns to the
            // previous destination.
            NavigationComponent(
                modifier = Modifier.fillMaxWidth(),
                student = title ?: stringResource(R.string.str_missed_selected_object),
                isTransparent = false,
                backgroundColor = 2131100726,
                onIconClicked = { navController.popBackStack() }
            )
            Column(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BaseCardView(Modifier.fillMaxSize()) {
                    // The list branch runs only when isEmptyData() returns false. Any other result
                    // shows the no-data placeholder.
                    if (!data.isEmptyData()) {
                        LazyColumn(
                            modifier = Modifier.padding(16.dp)
                        ) {
                            items(12) {
                                // Each row shows the data object's name, or an empty string when
                                // the data is null. Actions are hidden and the callback does
                                // nothing.
                                MasteryTypesItemView(
                                    context = context,
                                    student = data?.name ?: "",
                                    showAction = false,
                                    onAction = {}
                                )
                            }
                        }
                    } else {
                        // This placeholder shows a no-data icon and message in place of the list.
                        TvEmptyViewState(
                            icon = R.drawable.ic_nodata,
                            description = stringResource(R.string.str_msg_no_data_found)
                        )
                    }
                }
            }
        }
    }

}

@Composable
private fun NotCompletedMasteryItemPreView() {
    // A fixed name and the local context let the row render without any navigation state.
    MasteryTypesItemView(
        context = LocalContext.current,
        student = "Alex Sample",
        showAction = false,
        onAction = {}
    )
}
