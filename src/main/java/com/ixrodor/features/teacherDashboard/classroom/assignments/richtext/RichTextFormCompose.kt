/*
 * Renders a full-screen form that hosts a web-based rich-text editor below a nav bar, with
 * optional helper texts and a save or next button. Text typed in the editor reaches local
 * editorText state through onChange, and the button hands that text to onTextChange. Three pieces
 * of local state work together: editorText, isUploading and isEditorLoading. The editor view is
 * published through RichTextQueryUtil.webComponent, so the back action and the button can reset
 * and destroy it. The caller gets an upload-finished callback through onLoading.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.richtext

import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.ixrodor.chatroom.customcomposable.NavBarCompose
import com.ixrodor.components.RichTextEditorConfig
import com.ixrodor.components.RichTextWebComponent
import com.ixrodor.components.compose.CircularProgressBar
import com.ixrodor.components.compose.MstButton
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.nepal.R
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.isEmptyString

@Composable
fun RichTextFormCompose(
    isEditing: Boolean,
    isSubmitting: Boolean,
    text: String,
    label: String,
    cookie: SignedCookie,
    secondaryCookie: SignedCookie,
    onCancel: () -> Unit = {},
    onTextChange: (String) -> Unit = {},
    onClear: () -> Unit = {},
    onSubmit: (value: String) -> Unit = {},
    onLoading: ((String) -> Unit) -> Unit = {},
    isReadOnly: Boolean = false
) {

    // Holds the latest content reported by the editor's onChange. It starts empty, so if the
    // editor never reports a change, the button passes an empty value rather than the initial
    // text.
    var editorText by remember { mutableStateOf("") }

    // isEditing is checked first, so editAssignment wins when both flags are true. The heading is
    // used only when label is empty.
    val heading = when {
        isEditing -> { R.string.editAssignment }
        isSubmitting -> { R.string.submitAssignment }
        else -> { R.string.giveNormalAssignments }
    }

    // Set true by onUpload and false by uploadSuccess. While it is true, the back action does
    // nothing and the button is disabled.
    var isUploading by remember { mutableStateOf(false) }
    // Starts true so the editor column is hidden and the spinner shows until the editor's onLoaded
    // fires.
    var isEditorLoading by remember { mutableStateOf(true) }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NavBarCompose(
            title = label
                .let { if (it.isEmptyString()) stringResource(id = heading) else it },
            onBackClick = {
                if (!isUploading) {
                    // The caller's callback runs before the shared view is torn down.
                    onCancel()
                    // Clears the shared view's page-loaded flag and destroys it. The global
                    // reference itself stays set.
                    RichTextQueryUtil.webComponent?.let {
                        it.isPageLoaded = false
                        it.destroy()
                    }
                }
            },
        )

        // The spinner sits above the editor column, which stays laid out at alpha 0. This lets the
        // web view load while it is invisible.
        if (isEditorLoading){
            CircularProgressBar(
                modifier = Modifier.padding(dimensionResource(id = R.dimen.padding2)),
            )
        }

        Column(
            modifier = Modifier
                .padding(vertical = dimensionResource(id = R.dimen.padding2))
                .alpha(
                    alpha = if (isEditorLoading) 0f else 1f
                )
                .fillMaxWidth(1f),
            verticalArrangement = Arrangement.spacedBy(
                dimensionResource(
                    id = R.dimen.padding
                )
            ),
            horizontalAlignment = Alignment.Start
        ) {
            // The submission message appears only when submitting and the student profile is
            // ready.
            if (isSubmitting && UserUtil.isStudentProfileReady) {
                MstText(
                    modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.padding205)),
                    text = stringResource(id = R.string.assignmentFormSubmissionMessage),
                    type = TextType.BASE_TEXT_REGULAR,
                    color = R.color.grayDarkAlt
                )
            }

            MstText(
                modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.padding205)),
                text = stringResource(id = R.string.assignmentForm),
                type = TextType.BASE_TEXT_REGULAR,
                color = R.color.grayDarkAlt
            )
            // The factory runs once, when the view is first created, so text, the cookies and the
            // callbacks are captured at that point. Later changes to text do not re-initialise the
            // editor.
            AndroidView(
                modifier = Modifier
                    .padding(vertical = 20.dp)
                    .weight(1f),
                factory = { context ->
                    RichTextWebComponent(context = context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )

                        // Clears isUploading and posts an @UPLOAD_COMPLETE JSON message, carrying
                        // the given message, into the editor page.
                        fun uploadSuccess(message: String) {
                            isUploading = false; this.postMessageLocally(
                            """{"type":"@UPLOAD_COMPLETE",  "message": "$message"}"""
                        )
                        }

                        // Gives uploadSuccess to the caller, which must call it to end the
                        // uploading state started by onUpload.
                        onLoading(::uploadSuccess)

                        // Published before setupView, so other code can reach this instance while
                        // the page is loading.
                        RichTextQueryUtil.webComponent = this
                        // onChange also clears RichTextQueryUtil.defaultQuery on every edit.
                        // onUpload blocks navigation and calls onClear. onLoaded reveals the
                        // editor and enables the button.
                        this.setupView(
                            config = RichTextEditorConfig(initialValue = text),
                            cookie = cookie,
                            secondaryCookie = secondaryCookie,
                            onChange = {
                                RichTextQueryUtil.defaultQuery = null
                                editorText = it
                            },
                            onUpload = { isUploading = true; onClear() },
                            onLoading = {},
                            onSubmit = onSubmit,
                            onLoaded = {
                                isEditorLoading = false
                            },
                        )
                    }
                },
            )
            // The if has no braces, so it governs only the MstButton. The button shows only when
            // either profile is ready and the form is not read-only.
            if ((UserUtil.isStudentProfileReady || UserUtil.isTeacherProfileReady) && !isReadOnly)

                MstButton(
                    modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.padding205)),
                    text = stringResource(
                        id = when {
                            // Submitting shows next. Otherwise an empty label shows
                            // saveAndEditGradeRemarks, and a non-empty label shows save.
                            isSubmitting -> R.string.next
                            label.isEmptyString() -> R.string.saveAndEditGradeRemarks
                            else -> R.string.save
                        }
                    ),
                    fillWidth = true,
                    onClick = {
                        onTextChange(editorText)
                        RichTextQueryUtil.webComponent?.let {
                            // After the text is handed off, the shared editor is torn down the
                            // same way as on back.
                            it.isPageLoaded = false
                            it.destroy()
                        }
                    },
                    enabled = !isUploading && !isEditorLoading
                )
        }
    }
}
