/*
 * Shows a screen for adding or editing a teaching resource that is either an uploaded file or a
 * web link, with a Compose UI inside a fragment view. Navigation arguments are read in onCreate
 * into nullable fields, and a folder id other than 0 switches the screen into edit mode.
 * onCreateView inflates the layout and checks that the ComposeView exists, and onViewCreated fills
 * that view with the form. Save buttons build requests and launch view model calls in the view
 * model's scope. Results come back through the view model state, whose message or error is shown
 * as a snackbar, and a message also closes the screen.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.uploadFileUrl.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.classroom.assignments.helper.delegates.UploadLimitDelegates
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadLimitPojo
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil.FileAttachmentView
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil.LimitCharTextFieldView
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil.MstDropdownView
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil.UrlAttachmentView
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.state.TeachingResourcesState
import com.ixrodor.features.teacherDashboard.resources.teachingResources.uploadFileUrl.data.FileUrlResourceDTO
import com.ixrodor.features.teacherDashboard.resources.teachingResources.uploadFolder.presentation.MstComposeButtonView
import com.ixrodor.mstcompose.components.CircularProgressBarView
import com.ixrodor.nepal.R
import com.ixrodor.utils.SnackBarUtil
import com.ixrodor.utils.capitalize
import com.ixrodor.utils.isEmptyValue
import com.ixrodor.utils.isNotEmptyValue
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * Fields are filled once in onCreate from the arguments bundle and upload-limit lookup, then read
 * by the composable content; several of them are only seeds for remembered Compose state.
 */
class UploadResourceFileUrlFragment : Fragment() {

    private var uploadType: String? = null
    private var resourcesType: String? = null
    private var orderId: Int? = null
    private var parentFolderId: Int? = null
    private var displayName: String? = null
    private var url: String? = null
    private var folderId: Int? = null
    private var fileName: String? = null
    private var fileSize: String? = null
    private var fileUploadLimit: FileUploadLimitPojo? = null
    private var allowedFileTypes: ArrayList<String>? = null
    /**
     * Placeholder until onCreate runs, which replaces it with the announcement size limit or an
     * empty string when no limit is available.
     */
    private var fileSizeLimit: String = "1 MB"

    /**
     * Runs before onCreateView and onViewCreated, so every field the composition reads is already
     * set by the time content is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            uploadType = bundle.getString("UPLOAD_TYPE")
            resourcesType = bundle.getString("RESOURCES_TYPE")
            // Bundle.getInt returns 0 when the key is absent, so a missing id arrives here as 0
            // rather than null.
            orderId = bundle.getInt("ORDER_ID")
            parentFolderId = bundle.getInt("PARENT_FOLDER_ID")
            displayName = bundle.getString("DISPLAY_NAME")
            // A value of 0 (absent or explicitly zero) later means create mode; any other value
            // means the screen edits that existing resource.
            folderId = bundle.getInt("FOLDER_ID")
            fileName = bundle.getString("FILE_NAME")
            fileSize = bundle.getString("FILE_SIZE")
            url = bundle.getString("URL")
        }
        // File limits come from UploadLimitDelegates; the allowed types and size limit shown to
        // the user both use the announcement section of that result.
        fileUploadLimit = UploadLimitDelegates.queryFileUploadLimit()
        allowedFileTypes = UploadLimitDelegates.getAnnouncementUploadTypes(fileUploadLimit)
        fileSizeLimit = fileUploadLimit?.announcement?.fileUploadSizeLimit ?: ""
    }

    /**
     * Returns the inflated layout after checking that the ComposeView used in onViewCreated is
     * present.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_upload_resource_file_url, container, false
        )

        // Looks up the ComposeView directly under the inflated root; failing fast here means
        // onViewCreated can use findViewById without a null check.
        val cvUploadResourceFileUrl: ComposeView? =
            ViewBindings.findChildViewById(view, R.id.cvUploadResourceFileUrl)
        if (cvUploadResourceFileUrl == null) {
            // Builds the error text from the resource entry name of the id, so the message names
            // the missing view rather than a raw number.
            val missingId: String = view.resources.getResourceName(R.id.cvUploadResourceFileUrl)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        // The cast throws a ClassCastException if the layout root is not a FrameLayout.
        return view as FrameLayout
    }

    /**
     * All form state lives inside the composition; the fragment fields only supply the starting
     * values.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val composeView = view.findViewById<ComposeView>(R.id.cvUploadResourceFileUrl)
        composeView.setContent {
            // The view model is obtained through the composition's ViewModel store owner, so the
            // same instance is returned across recompositions and its state drives loading,
            // success and error.
            val viewModel: UploadResourceFileUrlViewModel = viewModel()
            val resourceViewModelState = viewModel.getState()
            val padding3 = dimensionResource(id = R.dimen.padding3)
            val padding205 = dimensionResource(id = R.dimen.padding205)
            val padding6 = dimensionResource(id = R.dimen.padding6)
            // Turns the 0 that getInt yields for a missing argument into null, so a request
            // carries no parent id for the top level.
            val validParentFolderId = if (parentFolderId == 0) null else parentFolderId
            // A null folder id means create mode; a non-null one enables the edit calls and
            // disables the URL field, clear icons and file picker.
            val validFolderId = if (folderId == 0) null else folderId

            // Never reassigned in the shown code, so every view model call passes "en".
            var culture by remember { mutableStateOf("en") }
            // Order matters: index 0 is the localized file label and index 1 the localized weblink
            // label, and the initial dropdown value below relies on that.
            val resourceUploadList = listOf(
                requireContext().getStringForLocale(R.string.file),
                requireContext().getStringForLocale(R.string.weblink)
            )
            // An upload type of "link" in any case maps to the weblink label; any other non-null
            // type is used as given, e.g. "file", which still matches the file branch through its
            // literal check; null falls back to the file label.
            var resourceUploadSpinValue by remember {
                mutableStateOf(
                    if (uploadType?.lowercase() == "Link".lowercase()) resourceUploadList[1]
                    else uploadType ?: resourceUploadList[0]
                )
            }
            // Both display name fields start from the same argument, so an edited resource shows
            // its current name whichever branch is visible.
            var linkDisplayName by remember { mutableStateOf(displayName ?: "") }
            // Local state shadows the field of the same name, hence the qualified this@ reference
            // to read the argument value.
            var url by remember { mutableStateOf(this@UploadResourceFileUrlFragment.url ?: "") }
            var fileDisplayName by remember { mutableStateOf(displayName ?: "") }
            var file by remember { mutableStateOf<File?>(null) }
            // In edit mode this holds the existing file name from the arguments, which lets the
            // file Save button enable without a new file being picked.
            var fileName by remember { mutableStateOf(this@UploadResourceFileUrlFragment.fileName) }
            var fileSize by remember { mutableStateOf(this@UploadResourceFileUrlFragment.fileSize) }

            // Keyed on the message, so it runs again only when the message value changes; a
            // non-null message means the call succeeded, so the screen closes before the success
            // snackbar appears on the activity's main coordinator layout.
            LaunchedEffect(resourceViewModelState.message) {
                resourceViewModelState.message?.let { message ->
                    findNavController().popBackStack()
                    val layout = activity?.findViewById<CoordinatorLayout>(R.id.clMain)
                    SnackBarUtil.showSuccessSnackBar(layout, message)
                }
            }

            // Same pattern for failures, but the screen stays open so the user can correct the
            // input and retry.
            LaunchedEffect(resourceViewModelState.error) {
                resourceViewModelState.error?.let { error ->
                    val layout = activity?.findViewById<CoordinatorLayout>(R.id.clMain)
                    SnackBarUtil.showErrorSnackBar(layout, error)
                }
            }

            Column(
                modifier = androidx.compose.ui.Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Edit mode shows a title built from the upload type with its first letter
                // capitalized; create mode shows the generic upload title.
                NavigationComponent(
                    title = if (validFolderId != null) requireContext().getStringWithArgs(R.string.edit_, capitalize(uploadType)) else requireContext().getStringForLocale(R.string.uploadNewResource),
                    onClick = { findNavController().popBackStack() })
                // Shown above the form while the state reports loading; the form stays on screen
                // and is not disabled by it.
                if (resourceViewModelState.isLoading) {
                    CircularProgressBarView()
                }
                Column(
                    modifier = androidx.compose.ui.Modifier
                        .fillMaxSize()
                        .padding(top = padding3)
                        .padding(horizontal = padding205),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Changing the selection only swaps which branch below is rendered; text typed
                    // in the other branch is kept in its own state.
                    MstDropdownView(
                        value = resourceUploadSpinValue,
                        uploadTypeList = resourceUploadList,
                        onChangeItem = {
                            resourceUploadSpinValue = it.toString()
                        },
                        errorStateShown = validFolderId == null, // disable if edit
                        label = requireContext().getStringForLocale(R.string.selectResourceType)
                    )
                    // Matches either the literal "link" or the localized weblink label, so both an
                    // initial upload type from the arguments and a dropdown choice open the link
                    // form.
                    if (resourceUploadSpinValue.lowercase() == "Link".lowercase() || resourceUploadSpinValue.lowercase() == requireContext().getStringForLocale(
                            R.string.weblink
                        ).lowercase()
                    ) {
                        // Display name for the link, capped at 100 characters by the field
                        // component.
                        LimitCharTextFieldView(
                            maxLength = 100,
                            value = linkDisplayName,
                            placeholder = requireContext().getStringForLocale(R.string.enterDisplayName),
                            label = requireContext().getStringForLocale(R.string.displayName),
                            onValueChange = {
                                linkDisplayName = it
                            },
                            enabled = true
                        )
                        // URL input capped at 250 characters; in edit mode the URL cannot be
                        // changed, so only the name is effectively editable.
                        UrlAttachmentView(
                            maxLength = 250,
                            value = url,
                            placeholder = requireContext().getStringForLocale(R.string.enterUrl),
                            title = requireContext().getStringForLocale(R.string.url),
                            onValueChange = {
                                url = it
                            },
                            enabled = validFolderId == null, // disable if edit
                            showClearIcon = validFolderId == null, // disable if edit
                            onClearClick = {
                                url = ""
                            },
                        )
                        Spacer(
                            modifier = androidx.compose.ui.Modifier.padding(
                                top = padding205
                            )
                        )
                        // Enabled only when both the display name and URL are non-empty; the URL
                        // is checked with URLUtil only after scheme normalization inside the click
                        // handler.
                        MstComposeButtonView(
                            modifier = androidx.compose.ui.Modifier
                                .fillMaxWidth()
                                .height(padding6),
                            text = stringResource(R.string.save),
                            onClick = {
                                // Trim and normalize the URL input
                                var processedUrl = url.trim()

                                if (processedUrl.isEmpty()) {
                                    // Handle empty input directly
                                    processedUrl = ""
                                } else if (processedUrl.startsWith("http://", ignoreCase = true)) {
                                    // Force upgrade to https:// for http links
                                    processedUrl = "https://" + processedUrl.substring(7)
                                } else if (!processedUrl.startsWith("https://", ignoreCase = true)) {
                                    // Prepend https:// when no scheme is given
                                    processedUrl = "https://$processedUrl"
                                }

                                if (URLUtil.isValidUrl(processedUrl)) {
                                    // Built only after the normalized URL passes the check; the
                                    // display name is trimmed, and the same DTO serves both the
                                    // create and the rename call.
                                    val resourceRequest = FileUrlResourceDTO(
                                        displayName = linkDisplayName.trim(),
                                        order = orderId,
                                        parentId = validParentFolderId,
                                        resourceType = resourcesType,
                                        url = processedUrl,
                                    )
                                    // Create mode: sets loading before launching the upload so the
                                    // progress indicator appears at once.
                                    if (validFolderId == null) {
                                        viewModel.setState(
                                            TeachingResourcesState(
                                                isLoading = true
                                            )
                                        )
                                        // The call runs in the view model's scope rather than a
                                        // composition scope, so it is not cancelled by
                                        // recomposition; its outcome reaches the UI through the
                                        // state message or error.
                                        viewModel.viewModelScope.launch {
                                            viewModel.uploadResourceUrl(
                                                resourceRequest,
                                                "Link".lowercase(),
                                                culture,
                                                requireContext(),
                                            )
                                        }
                                    } else {
                                        // Edit mode resets the state with loading off before
                                        // launching the rename, which also clears any earlier
                                        // message or error held in the state.
                                        viewModel.setState(
                                            TeachingResourcesState(
                                                isLoading = false
                                            )
                                        )
                                        viewModel.viewModelScope.launch {
                                            // Passes the lowercased upload type from the arguments
                                            // and the existing folder id to identify the resource
                                            // being renamed.
                                            viewModel.updateResourceUrlName(
                                                resourceRequest,
                                                uploadType?.lowercase(),
                                                validFolderId,
                                                culture,
                                                requireContext()
                                            )
                                        }
                                    }
                                } else {
                                    // Reached when the URL, even after adding or upgrading to
                                    // https, is not accepted by URLUtil; nothing is sent and the
                                    // form stays as typed.
                                    val layout =
                                        activity?.findViewById<CoordinatorLayout>(R.id.clMain)
                                    SnackBarUtil.showErrorSnackBar(
                                        layout,
                                        getString(R.string.pleaseProvideAValidUrl)
                                    )
                                }
                            },
                            enabled = (linkDisplayName.isNotEmptyValue() && url.isNotEmptyValue())
                        )
                    }
                    // Matches the literal "file" or the localized file label; a value matching
                    // neither branch renders only the dropdown.
                    if (resourceUploadSpinValue.lowercase() == "File".lowercase() || resourceUploadSpinValue.lowercase() == requireContext().getStringForLocale(
                            R.string.file
                        ).lowercase()
                    ) {
                        // Display name for the file, also capped at 100 characters.
                        LimitCharTextFieldView(
                            maxLength = 100,
                            value = fileDisplayName,
                            placeholder = requireContext().getStringForLocale(R.string.enterDisplayName),
                            label = requireContext().getStringForLocale(R.string.displayName),
                            onValueChange = {
                                fileDisplayName = it
                            },
                            enabled = true
                        )
                        // In edit mode the picker and clear icon are off, so the existing file
                        // name passed from the arguments is shown unchanged; isError is null
                        // rather than false when there is no file name yet.
                        FileAttachmentView(
                            labelText = requireContext().getStringForLocale(R.string.attachment),
                            hint = requireContext().getStringForLocale(R.string.clickHereToUploadAFile),
                            fileSizeLimit = fileSizeLimit,
                            allowedFileTypes = allowedFileTypes,
                            fileName = fileName,
                            isError = fileName?.isEmptyValue(),
                            enableClearIcon = validFolderId == null, // disable if edit
                            enableLeadingIcon = validFolderId == null, // disable if edit
                            onFileAdded = { newFile, size, name ->
                                file = newFile
                                fileSize = size
                                fileName = name
                            }
                        )
                        Spacer(
                            modifier = androidx.compose.ui.Modifier.padding(
                                top = padding205
                            )
                        )
                        // Enabled when there is a display name and either a picked file or an
                        // existing file name, so edit mode can save with only a rename.
                        MstComposeButtonView(
                            modifier = androidx.compose.ui.Modifier
                                .fillMaxWidth()
                                .height(padding6),
                            text = stringResource(R.string.save),
                            onClick = {
                                if (validFolderId != null && fileDisplayName.isNotEmptyValue()) {
                                    viewModel.setState(
                                        TeachingResourcesState(
                                            isLoading = false
                                        )
                                    )
                                    viewModel.viewModelScope.launch {
                                        viewModel.editResourceFileName(
                                            uploadType.orEmpty(),
                                            validFolderId,
                                            culture,
                                            FileUrlResourceDTO(fileDisplayName.trim(), order = orderId, parentId = validParentFolderId),
                                            requireContext()
                                        )
                                    }
                                } else if (file != null) {
                                    viewModel.setState(
                                        TeachingResourcesState(
                                            isLoading = true
                                        )
                                    )
                                    // The delegated local state cannot be smart-cast after the
                                    // null check, hence the non-null assertion on a value just
                                    // checked.
                                    val requestBody: RequestBody =
                                        file!!.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                                    // The file goes in a form part named "File" with the file's
                                    // own name as the filename; the text fields below travel as
                                    // separate text/plain parts.
                                    val fileUpload: MultipartBody.Part =
                                        MultipartBody.Part.createFormData(
                                            "File",
                                            file?.name,
                                            requestBody
                                        )
                                    // These locals shadow the fragment fields of the same names,
                                    // so the fragment's orderId is read through the qualified
                                    // reference.
                                    val displayName: RequestBody =
                                        fileDisplayName.trim()
                                            .toRequestBody("text/plain".toMediaTypeOrNull())
                                    // A missing order id is sent as "0" rather than omitted.
                                    val orderId: RequestBody =
                                        (this@UploadResourceFileUrlFragment.orderId ?: 0).toString()
                                            .toRequestBody("text/plain".toMediaTypeOrNull())
                                    // Null for the top level, so the parent folder part is passed
                                    // as null instead of as a "0" string.
                                    val parentFolderId: RequestBody? =
                                        validParentFolderId?.toString()
                                            ?.toRequestBody("text/plain".toMediaTypeOrNull())
                                    // A missing resource type is sent as an empty text part rather
                                    // than omitted.
                                    val resourceType: RequestBody =
                                        (resourcesType ?: "").toRequestBody("text/plain".toMediaTypeOrNull())
                                    // Upload runs in the view model's scope; the loading state set
                                    // above stays on until the view model replaces the state.
                                    viewModel.viewModelScope.launch {
                                        viewModel.uploadResourceFile(
                                            "File".lowercase(),
                                            culture,
                                            fileUploadRequest = fileUpload,
                                            fileDisplayName = displayName,
                                            requestOrderId = orderId,
                                            requestParentFolderId = parentFolderId,
                                            requestType = resourceType,
                                            requireContext()
                                        )
                                    }
                                }
                            },
                            enabled = (fileName.isNotEmptyValue() || file.isNotEmptyValue()) && fileDisplayName.isNotEmptyValue()
                        )
                    }
                }
            }
        }
    }
}
