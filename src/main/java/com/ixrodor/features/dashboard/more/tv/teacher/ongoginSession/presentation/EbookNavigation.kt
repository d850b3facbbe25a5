/*
 * Opens the ebook screen for the item that is currently being taught. The ids are taken from the
 * TvNowTeachingPojo passed in. A missing book id becomes an empty string, and a missing subject id
 * becomes 0.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

import android.content.Context

import androidx.navigation.NavController

import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvNowTeachingPojo
import com.ixrodor.features.dashboard.more.tv.utlis.TvNavigationUtils
import com.ixrodor.utils.toSafeInt

@Suppress("KotlinConstantConditions", "EqualsWithItself", "SpellCheckingInspection", "RedundantSemicolon",  "OVERRIDE_BY_INLINE",
    "RemoveEmptyPrimaryConstructor", "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "UnusedImport",
    "FunctionName")
internal class EbookNavigation(
    val context: Context,
    val pojo: TvNowTeachingPojo,
    val navController: NavController,
): Function0<Unit> {
    public override operator fun invoke() {
        val bookId: String = pojo.bookId ?: "";
        // The subject id is stored as text and converted with toSafeInt. It is then passed as the
        // position argument, not as a subject id.
        val subjectId: Int = pojo.subjectId?.let { toSafeInt(str = it) } ?: 0;
        TvNavigationUtils.navigateToEbook(context = context, eBookId = bookId, position = subjectId, controller = navController,);
    }

}
