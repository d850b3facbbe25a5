/*
 * Provides the screen for adding a teaching resource as a file or a link, or for renaming an
 * existing one. onCreate copies the navigation arguments and upload limits into fields,
 * onCreateView inflates a layout that holds a ComposeView, and onViewCreated renders a form into
 * it. The form keeps its inputs in remembered Compose state and shows either link fields or file
 * fields, depending on the dropdown choice. Its Continue buttons hand the values to
 * uploadUrlOrName or uploadFile, which pick the view-model call. The view model's state drives the
 * progress indicator, and its success or error message shows a snackbar, with success also leaving
 * the screen.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.uploadFileUrl.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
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
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import com.ixrodor.R
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.databinding.FragmentUploadResourceFileUrlBinding
import com.ixrodor.extensions.getLocalizedFormattedString
import com.ixrodor.extensions.getLocalizedString
import com.ixrodor.features.dashboard.classroom.assignments.helper.delegates.UploadLimitDelegates
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadLimitPojo
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil.DropdownTextField
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil.FileAttachment
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil.InputTextField
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil.UrlAttachment
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.uploadFileUrl.data.FileUrlResourceDTO
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.uploadFolder.presentation.ContinueButton
import com.ixrodor.mstcompose.components.CircularProgressBar
import com.ixrodor.utils.SnackBarUtil
import com.ixrodor.utils.capitalizeFirstLetter
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.isNullOrEmpty
import java.io.File
import java.util.ArrayList
import java.util.Locale

/**
 * The fields are filled once in onCreate and read by the composable and the upload helpers. They
 * are plain properties, not Compose state, so changing them later would not redraw the form.
 */
class UploadResourceFileUrlFragment : Fragment() {

    /**
     * Raw upload-type argument. It is compared case-insensitively with "link" to pick the starting
     * dropdown value, is formatted into the edit title, and is forwarded on edits.
     */
    private var uploadType: String? = null
    private var resourcesType: String? = null
    /**
     * Bundle.getInt returns 0 for a missing key, so orderId, parentFolderId and folderId are 0
     * rather than null whenever arguments exist. They stay null only when there are no arguments
     * at all.
     */
    private var orderId: Int? = null
    private var parentFolderId: Int? = null
    private var folderId: Int? = null
    private var displayName: String? = null
    private var fileName:String? = null
    private var fileSize:String? = null
    private var url:String? = null

    private var fileUploadLimit: FileUploadLimitPojo? = null
    private var fileTypes: ArrayList<String>? = null
    /**
     * onCreate always overwrites this default, with an empty string when no announcement limit is
     * available.
     */
    private var fileSizeLimit:String = "1 MB"


    /**
     * The form is drawn into the ComposeView of the layout inflated in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ComposeView>(R.id.composeView).setContent {
            UploadResourceFileUrlContent()
        }
    }

    @Composable
    private fun UploadResourceFileUrlContent() {
        // viewModel() returns the same instance across recompositions for the current owner, so
        // loading and message state outlive redraws.
        val viewModel: UploadResourceFileUrlViewModel = viewModel()
        val state = viewModel.state
        val backgroundPadding = dimensionResource(id = R.dimen._24sdp)
        val paddingHorizontal = dimensionResource(id = R.dimen._16sdp)
        val dimen05 = dimensionResource(id = R.dimen._80sdp)
        // Maps 0 to null. Example: FOLDER_ID absent gives getInt 0, so filterFolderId is null and
        // the screen runs in create mode (upload title, dropdown shown, error hints on, upload
        // calls). FOLDER_ID 12 gives edit mode, with the dropdown hidden and rename or update
        // calls.
        val filterParentFolderId = parentFolderId?.takeIf { it != 0 }
        val filterFolderId = folderId?.takeIf { it != 0 }
        // Nothing in this screen writes this state, so every view-model call receives "en".
        val localLanguageCode = remember {
            mutableStateOf("en")
        }
        // Index 0 is the localized File label and index 1 the Link label. The initial selection
        // and both branch conditions below rely on this order.
        val uploadTypeList = listOf(
            getLocalizedString(
                context,
                R.string.file,
                null,
            ),
            getLocalizedString(
                context,
                R.string.link,
                null,
            ),
        )
        // Example: UPLOAD_TYPE "LINK" starts on the localized Link label. "FILE" is kept as it is
        // and still matches the file branch by its lowercase form. A missing argument starts on
        // the localized File label.
        val selectedUploadType = remember {
            mutableStateOf(
                if ("Link".lowercase(Locale.ROOT) == uploadType?.lowercase(Locale.ROOT)) {
                    uploadTypeList[1]
                } else {
                    uploadType ?: uploadTypeList[0]
                }
            )
        }
        // The link name and the file name both start from DISPLAY_NAME but are separate states, so
        // text typed in one form does not carry over when the dropdown switches.
        val selectedUrlName = remember {
            mutableStateOf(
                displayName ?: ""
            )
        }
        val usUrl = remember {
            mutableStateOf(
                url ?: ""
            )
        }
        val selectedFileName = remember {
            mutableStateOf(
                displayName ?: ""
            )
        }
        // Stays null until the user picks a file, so in edit mode only the name can be sent unless
        // a new file is chosen.
        val selectedFile = remember {
            mutableStateOf<File?>(null)
        }
        // Starts from the FILE_NAME argument so an existing file's name shows before any choice.
        // onFileChoose replaces it.
        val selectedFileDisplayName = remember {
            mutableStateOf(
                fileName
            )
        }
        val selectedFileSizeDisplayName = remember {
            mutableStateOf(
                fileSize
            )
        }


        // Keyed on the message, so the block reruns only when the value changes. The snackbar goes
        // on the activity's coordinator layout, which remains after navigateUp removes this
        // screen.
        LaunchedEffect(state.successMessage) {
            state.successMessage?.let {
                findNavController().navigateUp()
                SnackBarUtil.showSuccessSnackBar(activity?.findViewById<CoordinatorLayout>(R.id.coordinatorLayout), it)
            }
        }

        // Keyed the same way as the success effect: two identical error messages with no change
        // between them show only once.
        LaunchedEffect(state.errorMessage) {
            state.errorMessage?.let {
                SnackBarUtil.showErrorSnackBar(activity?.findViewById<CoordinatorLayout>(R.id.coordinatorLayout), it)
            }
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The edit title formats the raw UPLOAD_TYPE with its first letter capitalized.
            val navBarTitle = if (filterFolderId == null) {
                getLocalizedString(
                    context,
                    R.string.SCM_TEACHING_RESOURCES_UPLOADING_TEACHER_RESOURCES_UPLOAD,
                    null,
                )
            } else {
                getLocalizedFormattedString(
                    context,
                    R.string.SCM_TEACHING_RESOURCES_UPLOADING_TEACHER_RESOURCES_EDIT,
                    arrayOf(capitalizeFirstLetter(uploadType)),
                )
            }
            NavigationComponent(title = navBarTitle) {
                findNavController().navigateUp()
            }

            // Drawn above the form rather than in its place, so the fields stay visible while a
            // request runs.
            if (state.isLoading) {
                CircularProgressBar()
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = backgroundPadding)
                    .padding(horizontal = paddingHorizontal),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val content = selectedUploadType.value
                // The dropdown is offered only in create mode. While editing, the type stays as
                // set from the arguments.
                DropdownTextField(
                    content = content,
                    isShowDropdown = filterFolderId == null,
                    listOfItem = uploadTypeList,
                    onSelected = {
                        selectedUploadType.value = it
                    },
                    hint = getLocalizedString(
                        context,
                        R.string.SCM_TEACHING_RESOURCES_UPLOADING_TEACHER_RESOURCES_UPLOAD_TYPE_HINT,
                        null,
                    ),
                )
                // Matches either the literal "link" or the localized Link label,
                // case-insensitively. The "" + only concatenates and does not change the
                // comparison.
                if ("Link".lowercase(Locale.ROOT) == selectedUploadType.value.lowercase(Locale.ROOT) ||
                    "" + getLocalizedString(
                        context,
                        R.string.link,
                        null,
                    ).lowercase(Locale.ROOT) == selectedUploadType.value.lowercase(Locale.ROOT)
                ) {
                    val item = selectedUrlName.value
                    val onItemChange: (String) -> Unit = {
                        selectedUrlName.value = it
                    }
                    val inputFieldTitle = getLocalizedString(
                        context = context,
                        stringID = R.string.SCM_TEACHING_RESOURCES_UPLOADING_TEACHER_RESOURCES_LINK_NAME,
                        key = null,
                    )
                    val hintId = getLocalizedString(
                        context = context,
                        stringID = R.string.SCM_TEACHING_RESOURCES_UPLOADING_TEACHER_RESOURCES_LINK_NAME_HINT,
                        key = null,
                    )
                    // The name is capped at 100 characters, while the URL below allows 250.
                    InputTextField(
                        inputNumberOfCharactersMax = 100,
                        input = item,
                        titleHint = inputFieldTitle,
                        titleContent = hintId,
                        onInputChange = onItemChange,
                        isRequired = true,
                    )
                    val usInput = usUrl.value
                    // URL error hints are enabled only in create mode. clearData empties the URL
                    // state, which also updates the button flag below.
                    UrlAttachment(
                        inputNumberOfCharactersMax = 250,
                        input = usInput,
                        hint = getLocalizedString(
                            context = context,
                            stringID = R.string.SCM_TEACHING_RESOURCES_UPLOADING_TEACHER_RESOURCES_LINK_OR_URL,
                            key = null,
                        ),
                        inputFieldTitleHint = getLocalizedString(
                            context = context,
                            stringID = R.string.SCM_TEACHING_RESOURCES_UPLOADING_TEACHER_RESOURCES_ADD_URL,
                            key = null,
                        ),
                        insertTitle = { input ->
                            usUrl.value = input
                        },
                        isErrorMessageShow = filterFolderId == null,
                        isUrlInputError = filterFolderId == null,
                        clearData = {
                            usUrl.value = ""
                        }
                    )
                    Spacer(
                        modifier = Modifier.padding(top = paddingHorizontal)
                    )
                    val continueButtonIdText = stringResource(R.string.SM_DASHBOARD_CLASS_CONTENT_CONTINUE)
                    // True only when both the name and the URL are empty.
                    val isEnableContinueButtonState = isNullOrEmpty(selectedUrlName.value) &&
                            isNullOrEmpty(usUrl.value)
                    ContinueButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimen05),
                        marginTop = 0,
                        marginBottom = 20,
                        leftIconId = null,
                        rightIconId = null,
                        titleID = continueButtonIdText,
                        isEnableContinueButton = isEnableContinueButtonState,
                        onClick = {
                            uploadUrlOrName(
                                viewModel = viewModel,
                                usUrl = usUrl.value,
                                urlDisplayName = selectedUrlName.value,
                                localLanguageCode = localLanguageCode.value,
                                parentFolderId = filterParentFolderId,
                                folderId = filterFolderId,
                            )
                        }
                    )
                }
                // The literal "file" in any case matches here, as does the localized File label.
                if (selectedUploadType.value.lowercase(Locale.ROOT) == "file" ||
                    uploadTypeList[0].lowercase(Locale.ROOT) == selectedUploadType.value.lowercase(Locale.ROOT)
                ) {
                    val fileItem = selectedFileName.value
                    val onFileItemChange: (String) -> Unit = {
                        selectedFileName.value = it
                    }
                    val fileInputFieldTitle = getLocalizedString(
                        context = context,
                        stringID = R.string.SCM_TEACHING_RESOURCES_UPLOADING_TEACHER_RESOURCES_LINK_NAME,
                        key = null,
                    )
                    val fileHintId = getLocalizedString(
                        context = context,
                        stringID = R.string.SCM_TEACHING_RESOURCES_UPLOADING_TEACHER_RESOURCES_LINK_NAME_HINT,
                        key = null,
                    )
                    InputTextField(
                        inputNumberOfCharactersMax = 100,
                        input = fileItem,
                        titleHint = fileInputFieldTitle,
                        titleContent = fileHintId,
                        onInputChange = onFileItemChange,
                        isRequired = true,
                    )
                    val leftIconId = getLocalizedString(
                        context = context,
                        stringID = R.string.SCM_TEACHING_RESOURCES_UPLOADING_TEACHER_RESOURCES_ADD_FILE,
                        key = null,
                    )
                    val rightIconId = getLocalizedString(
                        context = context,
                        stringID = R.string.SCM_TEACHING_RESOURCES_UPLOADING_TEACHER_RESOURCES_CHOOSE_FILE,
                        key = null,
                    )

                    // Receives the allowed types and the size text loaded in onCreate. A chosen
                    // file updates the File, its size text and its display name together.
                    FileAttachment(
                        leftIconId = leftIconId,
                        rightIconId = rightIconId,
                        fileTypes = fileTypes,
                        maximumFileSize = fileSizeLimit,
                        fileItem = selectedFileDisplayName.value,
                        fileSize = selectedFileDisplayName.value?.let { isNotNullOrEmpty(it) },
                        isErrorMessageShow = filterFolderId == null,
                        isFileError = filterFolderId == null,
                        onFileChoose = { file, fileSize, fileDisplay ->
                            selectedFile.value = file
                            selectedFileSizeDisplayName.value = fileSize
                            selectedFileDisplayName.value = fileDisplay
                        }
                    )
                    Spacer(
                        modifier = Modifier.padding(top = paddingHorizontal)
                    )
                    val continueButtonIdText = stringResource(R.string.SM_DASHBOARD_CLASS_CONTENT_CONTINUE)
                    // The value passed to the button is the negation of this. It is true only when
                    // the name field is empty and either the display name or the File is missing.
                    val isEnableContinueButton = (!isNullOrEmpty(selectedFileDisplayName.value) && !isNullOrEmpty(selectedFile.value))
                            || !isNullOrEmpty(selectedFileName.value)
                    ContinueButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimen05),
                        marginTop = 0,
                        marginBottom = 20,
                        leftIconId = null,
                        rightIconId = null,
                        titleID = continueButtonIdText,
                        isEnableContinueButton = !isEnableContinueButton,
                        onClick = {
                            uploadFile(
                                viewModel = viewModel,
                                fileDisplayName = selectedFileName.value,
                                uploadFile = selectedFile.value,
                                localLanguageCode = localLanguageCode.value,
                                parentFolderId = filterParentFolderId,
                                folderId = filterFolderId,
                            )
                        }
                    )
                }

            }
        }
    }

    // Trims the url and forces the https scheme
    private fun toHttpsUrl(url: String): String {
        val trimmedUrl = url.trim()
        return when {
            trimmedUrl.isEmpty() -> ""
            trimmedUrl.startsWith("http://", ignoreCase = true) -> "https://" + trimmedUrl.substring(7)
            !trimmedUrl.startsWith("https://", ignoreCase = true) -> "https://$trimmedUrl"
            else -> trimmedUrl
        }
    }

    /**
     * Normalizes and validates the URL, then chooses create or update by folderId. An empty or
     * invalid URL only shows an error snackbar and calls nothing on the view model.
     */
    private fun uploadUrlOrName(
        viewModel: UploadResourceFileUrlViewModel,
        usUrl: String,
        urlDisplayName: String,
        localLanguageCode: String,
        parentFolderId: Int?,
        folderId: Int?,
    ) {
        val formattedUrl = toHttpsUrl(usUrl)
        if (URLUtil.isValidUrl(formattedUrl)) {
            // The name is trimmed here. orderId comes from the arguments as is, while
            // parentFolderId has already been mapped from 0 to null.
            val fileUrlResource = FileUrlResourceDTO(
                null,
                urlDisplayName.trim(),
                resourcesType,
                formattedUrl,
                orderId,
                parentFolderId,
            )
            // Create sends the fixed type "link". Update sends the lowercase UPLOAD_TYPE argument,
            // which may be null.
            if (folderId == null) {
                viewModel.uploadResourceUrl(
                    "Link".lowercase(Locale.ROOT),
                    localLanguageCode,
                    fileUrlResource,
                    context,
                )
            } else {
                viewModel.updateResourceUrlName(
                    uploadType?.lowercase(Locale.ROOT),
                    folderId,
                    localLanguageCode,
                    fileUrlResource,
                    context,
                )
            }
        } else {
            // An empty input ends up here too, because toHttpsUrl returns "" for it.
            SnackBarUtil.showErrorSnackBar(
                activity?.findViewById<CoordinatorLayout>(R.id.coordinatorLayout),
                getString(R.string.pleaseProvideAValidUrl),
            )
        }
    }

    /**
     * With a folder id and a non-empty name, this only renames. Otherwise it uploads the chosen
     * file, and it does nothing when no file has been chosen.
     */
    private fun uploadFile(
        viewModel: UploadResourceFileUrlViewModel,
        fileDisplayName: String,
        uploadFile: File?,
        localLanguageCode: String,
        parentFolderId: Int?,
        folderId: Int?,
    ) {
        // Edit mode with a blank-free empty name falls through to the upload branch, which then
        // needs a chosen file.
        if (folderId != null && isNotNullOrEmpty(fileDisplayName)) {
            viewModel.editResourceFileName(
                uploadType,
                folderId,
                localLanguageCode,
                fileDisplayName.trim(),
                orderId,
                parentFolderId,
                context,
            )
        } else {
            uploadFile?.let {
                // Nulls are replaced here (orderId with 0, resourcesType with an empty string).
                // The rename call above passes them through unchanged.
                viewModel.uploadResourceFile(
                    context,
                    "File".lowercase(Locale.ROOT),
                    localLanguageCode,
                    it,
                    fileDisplayName.trim(),
                    orderId ?: 0,
                    parentFolderId,
                    resourcesType ?: "",
                )
            }
        }
    }


    /**
     * Runs before onCreateView and onViewCreated, so the composable always sees these fields
     * already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            uploadType = it.getString("UPLOAD_TYPE")
            resourcesType = it.getString("RESOURCES_TYPE")
            orderId = it.getInt("ORDER_ID")
            parentFolderId = it.getInt("PARENT_FOLDER_ID")
            displayName = it.getString("DISPLAY_NAME")
            folderId = it.getInt("FOLDER_ID")
            fileName = it.getString("FILE_NAME")
            fileSize = it.getString("FILE_SIZE")
            url = it.getString("URL")
        }
        // The limits are read once here, and the file types and size text given to FileAttachment
        // come from this single read.
        fileUploadLimit = UploadLimitDelegates.getFileUploadLimit()
        fileTypes = UploadLimitDelegates.getSupportedFileTypes(fileUploadLimit)
        fileSizeLimit = fileUploadLimit?.announcement?.fileUploadSizeLimit ?: ""
    }

    /**
     * The binding is not kept. Only its root view is returned, and onViewCreated finds the
     * ComposeView inside it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return FragmentUploadResourceFileUrlBinding.inflate(inflater, container, false).root
    }

}
