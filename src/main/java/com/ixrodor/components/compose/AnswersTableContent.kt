/*
 * Composable wrapper that passes its modifier, context and answers list unchanged to
 * IvyReportAnswersTable and adds no layout or state.
 */
package com.ixrodor.components.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AnswersTableContent(
   modifier: Modifier,
   context: Context,
   answers: List<*>
) {
   IvyReportAnswersTable(
      modifier = modifier,
      context = context,
      answers = answers,
   )
}
