/*
 * Shows a Compose screen inside a Fragment for creating a teaching-resource folder or renaming an
 * existing one. onCreate copies the navigation arguments into fields, onCreateView inflates a
 * layout holding a ComposeView, and onViewCreated fills it with the UI. The Save button sends
 * either a rename or a create request to UploadResourceFolderViewModel. Two LaunchedEffects watch
 * the view model's success and error messages: success leaves the screen and shows a snackbar,
 * while error shows a snackbar and then clears both messages.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.uploadFolder.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.ixrodor.R
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.extensions.getStringCompat
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil.InputTextField
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.uploadFolder.domain.FolderResourceDAO
import com.ixrodor.mstcompose.components.CircularProgressBar
import com.ixrodor.utils.SnackBarUtil
import com.ixrodor.utils.hasValue
import com.ixrodor.utils.isNotNull

class UploadResourceFolderFragment : Fragment() {
    /**
     * These fields are set once in onCreate and read while composing. They decide the title, which
     * request Save sends, and what data goes with it.
     */
    var resourcesType: String? = null
    var uploadType: String? = null
    var parentFolderId: Int? = null
    var orderId: Int? = null
    var folderId: Int? = null
    var displayName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            resourcesType = it.getString("RESOURCES_TYPE")
            uploadType = it.getString("UPLOAD_TYPE")
            // Bundle.getInt returns 0 for a missing key, so these three ids are 0 rather than null
            // whenever arguments exist. They stay null only when there are no arguments.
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
        val view = inflater.inflate(R.layout.fragment_upload_resource_folder, container, false)
        // Fails early with the missing view's resource name, so onViewCreated's findViewById can
        // count on the ComposeView being there.
        if (ViewBindings.findChildViewById<ComposeView>(view, R.id.composeView) == null) {
            val resourceName = view.resources.getResourceName(R.id.composeView)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The inflated root is returned cast to FrameLayout, so the layout's root is expected to
        // be that type.
        return view as FrameLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val composeView = view.findViewById<ComposeView>(R.id.composeView)

        composeView.setContent {
            val smallPadding = dimensionResource(id = R.dimen.user_input_top)
            val mediumPadding = dimensionResource(id = R.dimen.signup_vh_medium_margin)
            val buttonHeight = dimensionResource(id = R.dimen.screen_button_height)
            val context = LocalContext.current
            val viewModel: UploadResourceFolderViewModel = viewModel()

            // Turns the "no parent" value 0 (or any non-positive id) into null before it goes into
            // a create request. For example, 0 becomes null and 7 stays 7.
            val integerFolderId = parentFolderId?.takeIf { it > 0 }

            // Starts from the existing display name when editing, or an empty field when creating.
            // remember keeps edits across recompositions.
            val folderName = remember { mutableStateOf(displayName ?: "") }
            // Nothing in this screen changes langId or numberId, so requests always carry "en" and
            // 0.
            val langId = remember { mutableStateOf("en") }
            val numberId = remember { mutableIntStateOf(0) }

            val state = viewModel.state

            // Keyed on the message, so it runs again only when the message changes. The snackbar
            // is placed in the activity's coordinator layout, which is still there after
            // popBackStack removes this fragment.
            LaunchedEffect(key1 = state.successMessage) {
                if (state.successMessage != null) {
                    findNavController().popBackStack()
                    SnackBarUtil.showSuccess(
                        activity?.findViewById<CoordinatorLayout>(R.id.coordinator_layout),
                        state.successMessage
                    )
                }
            }

            // This effect also runs on the first composition with a null error. Even then it still
            // resets both messages through updateSuccessState.
            LaunchedEffect(key1 = state.errorMessage) {
                if (state.errorMessage != null) {
                    SnackBarUtil.showError(
                        activity?.findViewById<CoordinatorLayout>(R.id.coordinator_layout),
                        state.errorMessage
                    )
                }
                // Clearing both messages means the same error text can trigger the effect again
                // later, since the key will go from null back to that text.
                viewModel.updateSuccessState(
                    teachingResourcesState = viewModel.state.copy(successMessage = null, errorMessage = null)
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxSize(1f)
                    .background(
                        colorResource(id = R.color.grey_4),
                        RectangleShape
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Uses the inverse of the condition at the Save handler's branch. With folderId 0
                // or a displayName that fails hasValue, the title is "create"; otherwise it is
                // "edit", so the title and the action stay in step.
                NavigationComponent(
                    title = context.getStringCompat(
                        if (folderId == 0 || !hasValue(
                                displayName
                            )
                        ) R.string.create_folder
                        else R.string.edit_folder_name,
                        null
                    ),
                    onClickBack = {findNavController().popBackStack()}
                )

                // The spinner is drawn above the form while state.isLoading is true. The form
                // stays on screen and can still be used.
                if (state.isLoading) {
                    CircularProgressBar()
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = mediumPadding)
                        .padding(top = smallPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Each keystroke writes into folderName state, which recomposes this field and
                    // the button's enabled flag.
                    InputTextField(
                        isFocused = true,
                        inputText = folderName.value,
                        mainTitle = context.getStringCompat(R.string.folder_name, null),
                        hint = context.getStringCompat(R.string.enter_folder_name, null),
                        onValueChange = {
                            folderName.value = it
                        },
                        maxLength = 100
                    )

                    Spacer(modifier = Modifier.padding(top = mediumPadding))

                    val buttonText: String = stringResource(id = R.string.save)
                    val buttonModifier: Modifier = Modifier
                        .fillMaxWidth(1f)
                        .height(buttonHeight)

                    // Renames the folder when an existing one is being edited, otherwise creates a new folder
                    val onClickFun: () -> Unit = {
                        if (isNotNull(folderName.value.trim())) {
                            // Rename only when both a non-zero folderId and a displayName are
                            // present. For example, folderId 12 with displayName "Maths" renames,
                            // keeping orderId. folderId 0 creates a new folder under
                            // integerFolderId with resourcesType.
                            if (folderId != 0 && hasValue(displayName)) viewModel.getUpdateFolderName(
                                uploadType,
                                folderId,
                                langId.value,
                                FolderResourceDAO(folderName.value, orderId),
                                context
                            )
                            else viewModel.createResourceFolder(
                                langId.value,
                                uploadType ?: "",
                                FolderResourceDAO(folderName.value, numberId.intValue, resourcesType, integerFolderId),
                                context
                            )
                        } else {
                            // Reached when the trimmed name fails isNotNull. This uses the
                            // Fragment's getString rather than the Compose context.
                            SnackBarUtil.showError(
                                activity?.findViewById<CoordinatorLayout>(R.id.coordinator_layout),
                                getString(R.string.thisFieldIsRequired)
                            )
                        }
                    }

                    // The enabled flag checks the untrimmed name, while the click handler checks
                    // the trimmed one. So the handler still guards its own input.
                    ElevatedButton(
                        modifier = buttonModifier,
                        text = buttonText,
                        onClick = onClickFun,
                        isDefaultEnabled = isNotNull(folderName.value)
                    )
                }
            }
        }
    }
}
