/*
 * Two remarks sheet bodies for the ebook reader, written as ColumnScope extensions so their items
 * stack in the caller's Column. Neither one holds state: every click goes straight to a callback,
 * so what submit, cancel, close or a link does is up to the caller.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentsLinksPojo
import com.ixrodor.nepal.R

/** Remarks sheet body: heading, teacher and student remarks, the attachments and a close button. */
@Composable
internal fun ColumnScope.ebookRemarks(
    isTeacher: Boolean,
    header: String?,
    teacherRemarks: String?,
    studentRemarks: String?,
    attachments: List<AssignmentsLinksPojo>?,
    onClose: () -> Unit,
    onLinkOpen: (AssignmentsLinksPojo) -> Unit
) {
    // A null header falls back to the remarks string.
    Text(text = header ?: stringResource(R.string.remarks), modifier = Modifier.padding(16.dp))
    teacherRemarks?.let { Text(text = it, modifier = Modifier.padding(horizontal = 16.dp)) }
    // Student remarks appear only when isTeacher is false, and null remarks add no line.
    if (!isTeacher) studentRemarks?.let { Text(text = it, modifier = Modifier.padding(16.dp)) }
    // Each attachment is one clickable line; a null name shows as empty text but still opens its
    // link.
    attachments?.forEach { link ->
        Text(
            text = link.name.orEmpty(),
            modifier = Modifier.padding(16.dp).clickable { onLinkOpen(link) }
        )
    }
    TextButton(onClick = onClose) { Text(text = stringResource(R.string.close)) }
}

/** Add-remarks confirmation body: submit, cancel and close. */
@Composable
internal fun ColumnScope.ebookAddRemarks(
    onSubmitClick: () -> Unit,
    onCancelClick: () -> Unit,
    onClose: () -> Unit
) {
    Text(text = stringResource(R.string.remarks), modifier = Modifier.padding(16.dp))
    // The buttons sit left to right as cancel, submit, close.
    Row {
        TextButton(onClick = onCancelClick) { Text(text = stringResource(R.string.cancel)) }
        TextButton(onClick = onSubmitClick) { Text(text = stringResource(R.string.submit)) }
        TextButton(onClick = onClose) { Text(text = stringResource(R.string.close)) }
    }
}
