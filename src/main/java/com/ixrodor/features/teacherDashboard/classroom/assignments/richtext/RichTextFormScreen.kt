package com.ixrodor.features.teacherDashboard.classroom.assignments.richtext

import androidx.compose.runtime.Composable
import com.ixrodor.components.RichTextEditorConfig
import com.ixrodor.components.RichTextWebComponent
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie

/**
 * The editor screen as the rich-text form fragment opens it. isAssignment opens it to edit an
 * assignment and isStudentSubmission to submit a student's answer; the text is the assignment's (or
 * the student's) rich text and the label the student's name. The cookies sign the images in the
 * text; without one, images are shown unsigned. onSubmit gets the editor's text when it is saved,
 * onAttachmentClick is the image button, and filePickCallback receives the callback that the picked
 * image's signed URL (or null when the upload failed) is handed to. isHidden shows the form without
 * its save button. Links inside the editor are not followed, so navigateWebView is not called.
 */
@Composable
fun RichTextFormCompose(
    isAssignment: Boolean,
    isStudentSubmission: Boolean,
    studentRichTextAssignment: String?,
    studentName: String?,
    signedCookie: SignedCookie?,
    submissionSignedCookie: SignedCookie?,
    onBackPress: () -> Unit,
    onSubmit: (String?) -> Unit,
    onAttachmentClick: () -> Unit,
    navigateWebView: (String?) -> Unit,
    filePickCallback: ((String?) -> Unit) -> Unit,
    isHidden: Boolean
) {
    RichTextFormCompose(
        isEditing = isAssignment,
        isSubmitting = isStudentSubmission,
        text = studentRichTextAssignment ?: "",
        label = studentName ?: "",
        cookie = signedCookie ?: SignedCookie(),
        secondaryCookie = submissionSignedCookie ?: SignedCookie(),
        onCancel = onBackPress,
        onTextChange = { onSubmit(it) },
        onClear = onAttachmentClick,
        onSubmit = { onSubmit(it) },
        onLoading = { uploadComplete -> filePickCallback { url -> uploadComplete(url ?: "") } },
        isReadOnly = isHidden
    )
}

/**
 * The editor's set-up under the names the form uses: onChange gets the editor's text, onUpload the
 * image button and onLoaded the page's readiness; secondaryCookie signs what the first cookie does
 * not. The page's bridge reports no loading or submit events, so onLoading and onSubmit are not
 * called from here; its errors and the links it opens are not followed.
 */
internal fun RichTextWebComponent.setupView(
    config: RichTextEditorConfig,
    cookie: SignedCookie?,
    secondaryCookie: SignedCookie?,
    onChange: (String) -> Unit,
    onUpload: () -> Unit,
    onLoading: () -> Unit,
    onSubmit: (String) -> Unit,
    onLoaded: () -> Unit
) = setupView(
    config = config,
    cookie = cookie,
    fallbackCookie = secondaryCookie,
    onTextChange = { onChange(it ?: "") },
    onImageUpload = onUpload,
    onExternalLinkClicked = {},
    onError = {},
    onPageLoaded = onLoaded
)
