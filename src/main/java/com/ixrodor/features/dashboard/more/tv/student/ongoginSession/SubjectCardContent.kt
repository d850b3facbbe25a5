/*
 * Renders the body of the ongoing-session card, choosing between the ebook layout and the subject
 * layout from the lowercased subject string held in the shared state. The subject layout gets a
 * title built from a string resource with two inserted values. Its navigation requests go through
 * TvNavigationUtils with the subject name and id attached as route arguments. Changing the state's
 * value recomposes the card into the other layout.
 */
package com.ixrodor.features.dashboard.more.tv.student.ongoginSession

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.more.tv.utlis.TvNavigationUtils

class SubjectCardContent(
    private val sessionInfo: String,
    private val items: List<String>,
    private val context: Context,
    private val subjectState: MutableState<String?>,
    private val navController: NavHostController,
    private val subjectName: String?,
    private val subjectId: String?
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Ebook sessions and subject sessions use different layouts
        if (subjectState.value == "EBOOK".lowercase()) {
            // The state is compared with "ebook", so it must hold the lowercased value; a null or
            // empty string falls through to the subject layout.
            EbookOngoingSessionView(
                chapterName = "1.01 General Information and Admin",
                subjectName = "Mathematics",
                grade = "1",
                authors = "Mara Quill, Tobin Vale, Iris Holt",
                bookName = "TOP Maths (New Edition)",
                publisher = "Sample Press",
                sessionInfo = sessionInfo,
                items = items,
                onNavigate = { }
            )
        } else {
            // getStringWithArgs receives the integer resource id and the two strings to insert
            // into that resource.
            val subjectTitle = context.getStringWithArgs(2132017446, "XII Physics I", "General Physics")
            // Each route requested by the view is navigated with TV_SUBJECT_NAME and TV_SUBJECT_ID
            // taken from the constructor, and either of them may be null.
            SubjectOngoingSessionView(
                sessionInfo = sessionInfo,
                subjectTitle = subjectTitle,
                chapterName = "1.01 General Information and Admin",
                items = items,
                onNavigate = { route ->
                    TvNavigationUtils.navigateWithArguments(
                        navController,
                        route,
                        "TV_SUBJECT_NAME" to subjectName,
                        "TV_SUBJECT_ID" to subjectId
                    )
                }
            )
        }
    }
}
