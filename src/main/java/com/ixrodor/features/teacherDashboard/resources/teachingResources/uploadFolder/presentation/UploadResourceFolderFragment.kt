/*
 * Provides a screen that creates a teaching-resource folder or renames an existing one, plus two
 * reusable Compose button styles. The fragment reads its mode and ids from its arguments in
 * onCreate, inflates a layout that hosts a ComposeView, and builds the form inside that view in
 * onViewCreated. Save sends the typed name to the view model's update or create call. The view
 * model's state then drives a progress bar and two effects: a message closes the screen with a
 * success snack bar, an error shows an error snack bar, and both fields are cleared afterwards.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.uploadFolder.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil.LimitCharTextFieldView
import com.ixrodor.features.teacherDashboard.resources.teachingResources.uploadFolder.domain.FolderResourceDAO
import com.ixrodor.mstcompose.components.CircularProgressBar
import com.ixrodor.nepal.R
import com.ixrodor.databinding.FragmentUploadResourceFolderBinding
import com.ixrodor.utils.SnackBarUtil
import com.ixrodor.utils.isValidInput
import com.ixrodor.utils.isValidName
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.ixrodor.mstcompose.components.MstButtonStyle
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType

/**
 * Holds the navigation arguments as fields so the Compose content can read them after onCreate has
 * filled them.
 */
class UploadResourceFolderFragment: Fragment() {

    private var resourcesType: String? = ""
    private var uploadType: String? = ""
    /**
     * A value of 0 or below becomes null before it is sent with a create request, so the folder is
     * created without a parent.
     */
    private var parentFolderId: Int? = 0
    private var orderId: Int? = 0
    /**
     * A non-zero id together with a valid displayName puts the screen in edit mode; otherwise it
     * creates a folder.
     */
    private var folderId: Int? = 0
    private var displayName: String? = ""
    /**
     * Bundle.getInt returns 0 for a missing key, so an absent FOLDER_ID or ORDER_ID reads as 0,
     * which selects create mode. getString returns null for a missing key, so the string fields
     * can end up null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            resourcesType = it.getString("RESOURCES_TYPE")
            uploadType = it.getString("UPLOAD_TYPE")
            parentFolderId = it.getInt("PARENT_FOLDER_ID")
            orderId = it.getInt("ORDER_ID")
            folderId = it.getInt("FOLDER_ID")
            displayName = it.getString("DISPLAY_NAME")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated layout must contain the cvUploadResourceFolder ComposeView that
        // onViewCreated looks up.
        return FragmentUploadResourceFolderBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val composeView = view.findViewById<ComposeView>(R.id.cvUploadResourceFolder)

        composeView.setContent {
            val paddingBothSide = dimensionResource(R.dimen.padding105)
            val paddingBothSide1 = dimensionResource(R.dimen.padding205)
            val paddingTopBottom = dimensionResource(R.dimen.padding6)
            val context = LocalContext.current
            // Obtained through the Compose viewModel() helper, so recompositions reuse the same
            // instance and do not create a new one.
            val viewModel: UploadResourceFolderViewModel = viewModel()

            //A parent id of 0 or less means no parent folder
            val parentFolderId = if (parentFolderId ?: 0 > 0) parentFolderId else null

            //form state
            val folderName = remember { mutableStateOf(displayName ?: "") }
            // The language is fixed to "en" and no control on this screen changes it.
            val languageId = remember { mutableStateOf("en") }
            // Nothing on this screen changes this value, so every create request sends order 0.
            val orderNumber = remember { mutableStateOf(0) }


            val state = viewModel.state
            // Keeps a reference to the fragment so the click and effect lambdas can reach its
            // NavController.
            val fragment = this

            // Runs each time state.message changes. The screen is popped before the success snack
            // bar appears. The snack bar is attached to the activity's clMain coordinator, which
            // lies outside this fragment, so it remains visible after the pop.
            LaunchedEffect(state.message){
                if (state.message != null){
                    fragment.findNavController().popBackStack()
                    SnackBarUtil.showSuccessSnackBar(
                        this@UploadResourceFolderFragment.activity?.findViewById<CoordinatorLayout>(R.id.clMain),
                        state.message
                    )
                }
            }

            // Runs on the first composition and after each change of state.error.
            LaunchedEffect(state.error){
                if (state.error != null){
                    SnackBarUtil.showErrorSnackBar(
                        this@UploadResourceFolderFragment.activity?.findViewById<CoordinatorLayout>(R.id.clMain),
                        state.error
                    )
                }
                // Clears both message and error whether or not an error was shown. Changing error
                // back to null changes the key, so the effect runs once more, finds no error and
                // simply clears again.
                viewModel.setState(viewModel.state.copy(message = null, error = null))
            }

            //UI
            Column(
                modifier = Modifier.fillMaxSize()
                    .background(colorResource(R.color.white)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                //Toolbar
                NavigationComponent(
                    title = if ((folderId != 0 && isValidName(displayName))) {
                        // Uses the same test as the Save handler: for example, folderId 12 with
                        // displayName "Notes" shows the edit title, while folderId 0 shows the
                        // create title.
                        getStringForLocale(context, R.string.editFolder)
                    } else {
                        getStringForLocale(context, R.string.createNewFolder)
                    },
                    onClick = {
                        fragment.findNavController().popBackStack()
                    }
                )

                // The spinner is placed above the form and does not hide it, so the field and
                // button stay visible while a request is running.
                if (state.isLoading) {
                    CircularProgressBar()
                }

                //folder Name field
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = paddingBothSide1)
                        .padding(top = paddingBothSide),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // Caps the folder name at 100 characters and starts with the existing
                    // displayName when editing.
                    LimitCharTextFieldView(
                        label = getStringForLocale(context, R.string.folderName),
                        placeholder = getStringForLocale(context, R.string.enterFolderName),
                        value = folderName.value,
                        maxLength = 100,
                        onValueChange = {
                            folderName.value = it
                        }
                    )

                    //button
                    Spacer(modifier = Modifier.padding(top = paddingBothSide1))
                    // The enabled flag checks the raw text, but the click handler checks the
                    // trimmed text. A name made only of spaces can therefore pass the first check
                    // and still be stopped by the second.
                    MstComposeButtonView(
                        text = stringResource(id = R.string.save),
                        modifier = Modifier.fillMaxWidth().height(paddingTopBottom),
                        onClick = {
                            if (folderName.value.trim()
                                    .isValidInput()
                            ) {
                                //edit api will hit here
                                if ((folderId != 0 && isValidName(displayName))) {
                                    // In edit mode the untrimmed name is sent together with the
                                    // orderId from the arguments. Note that the update call takes
                                    // uploadType before languageId, while the create call takes
                                    // languageId first.
                                    viewModel.getUpdateFolderName(
                                        uploadType ?: "",
                                        folderId,
                                        languageId.value,
                                        FolderResourceDAO(folderName.value, orderId),
                                        context
                                    )
                                }
                                //create folder api will hit here
                                else {
                                    // In create mode the request carries order 0, the resource
                                    // type from the arguments, and the parent id, which is null
                                    // when the argument was 0 or below.
                                    viewModel.createResourceFolder(
                                        languageId.value,
                                        uploadType ?:"",
                                        FolderResourceDAO(folderName.value, orderNumber.value, resourcesType, parentFolderId),
                                        context
                                    )
                                }
                            }
                            else {
                                // Reached when the trimmed name fails validation. The message
                                // comes from the fragment's own getString rather than from
                                // getStringForLocale.
                                SnackBarUtil.showErrorSnackBar(
                                    this@UploadResourceFolderFragment.activity?.findViewById<CoordinatorLayout>(
                                        R.id.clMain
                                    ),
                                    getString(R.string.thisFieldIsRequired)
                                )
                            }
                        },
                        enabled = folderName.value.isValidInput()
                    )
                }
            }
        }

    }
}

/**
 * An elevated button whose container color and text colors come from the resource ids in style.
 * Content is tinted primary, and a disabled button gets the gray200 container.
 */
@Composable
fun MstComposeButtonView(
    modifier: Modifier = Modifier,
    text: String,
    style: MstButtonStyle = MstButtonStyle(),
    enabled: Boolean = true,
    type: TextType = TextType.BUTTON_TEXT_REGULAR,
    onClick: () -> Unit
) {
    ElevatedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.elevatedButtonColors(
            containerColor = colorResource(id = style.backgroundColor),
            contentColor = colorResource(id = R.color.primary),
            disabledContainerColor = colorResource(id = R.color.gray200)
        )
    ) {
        // The text color switches between style.textColor and style.textColorDisabled to follow
        // enabled.
        MstText(
            text = text,
            textColor = if (enabled) style.textColor else style.textColorDisabled,
            textAlign = TextAlign.Center,
            type = type
        )
    }
}

/**
 * An outlined button that draws its border from style.strokeWidth, in dp, and style.strokeColor on
 * a white container. Only the border depends on style.
 */
@Composable
fun MstOutlineButtonView(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    style: MstButtonStyle = MstButtonStyle(),
    type: TextType = TextType.BUTTON_TEXT_REGULAR,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        border = BorderStroke(style.strokeWidth.dp, colorResource(id = style.strokeColor)),
        colors = ButtonDefaults.elevatedButtonColors(
            containerColor = colorResource(id = R.color.white),
        )
    ) {
        // The text stays primary whether or not the button is enabled.
        MstText(
            text = text,
            textColor = R.color.primary,
            textAlign = TextAlign.Center,
            type = type
        )
    }
}

/**
 * Stacks the outlined button, an enabled filled button and a disabled filled button, so the styles
 * can be compared side by side in the preview.
 */
@Preview
@Composable
fun MstButtonPreview() {
    Column {
        MstOutlineButtonView(
            text = "Cancel",
            onClick = { },
            modifier = Modifier.fillMaxWidth()
        )
        MstComposeButtonView(
            text = "Enable",
            onClick = { },
            modifier = Modifier.fillMaxWidth()
        )
        MstComposeButtonView(
            text = "Disable",
            onClick = { }, modifier = Modifier.fillMaxWidth(),
            enabled = false
        )
    }
}
