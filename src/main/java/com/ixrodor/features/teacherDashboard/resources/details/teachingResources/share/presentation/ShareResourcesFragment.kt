/*
 * Shows a screen for sharing one folder with classes: the user picks classes from a searchable
 * checklist and presses Share. onCreate reads the folder id, resource type and display name from
 * the arguments, onCreateView inflates a binding whose ComposeView hosts the UI, and onViewCreated
 * builds that UI. The UI asks ShareResourcesViewModel for the folder's classes and draws the list
 * from its state. It sends each toggle back through updateClassShareStatus and submits the chosen
 * class ids through setShareFolder. A success message from the view model closes the screen and
 * shows a success snackbar, and an error from either state shows an error snackbar.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.share.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import com.ixrodor.R
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.components.compose.TextType
import com.ixrodor.databinding.FragmentShareResourcesBinding
import com.ixrodor.extensions.getFormattedStringCompat
import com.ixrodor.extensions.getStringCompat
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil.InputTextField
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.uploadFolder.presentation.SubmitButton
import com.ixrodor.mstcompose.components.CircularProgressBar
import com.ixrodor.mstcompose.components.MstDivider
import com.ixrodor.utils.SnackBarUtil
import com.ixrodor.utils.isEmptyOrNull
import java.util.Locale

class ShareResourcesFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the fragment
     * has a view.
     */
    private var _binding: FragmentShareResourcesBinding? = null
    /**
     * Returns null outside the view lifecycle, so callers use safe calls and do nothing in that
     * case.
     */
    private val binding get() = _binding
    /**
     * Filled from arguments in onCreate; Bundle.getString gives null for a missing key, hence the
     * nullable type.
     */
    var resourcesType: String? = ""
    var displayName: String? = ""
    /**
     * Stays 0 when there are no arguments, and Bundle.getInt also gives 0 for a missing key.
     */
    var folderId = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Compose content is set only if the binding exists; with a null binding the whole screen
        // is skipped.
        binding?.composeView?.setContent {
            // Scoped to the owner the composition supplies; when there is none, error throws
            // IllegalStateException and no view model is built.
            val viewModel: ShareResourcesViewModel = viewModel(
                LocalViewModelStoreOwner.current
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            )
            val context = LocalContext.current
            // The Unit key makes the class load run once when the content enters composition, not
            // on every recomposition.
            LaunchedEffect(key1 = Unit, block = {
                viewModel.getResourceClasses(folderId, context)
            })

            val classesState = viewModel.resourceClassesState
            val teachingResourcesState = viewModel.teachingResourcesState

            val ds = dimensionResource(id = R.dimen.spacing_s)
            val dm = dimensionResource(id = R.dimen.spacing_m)
            val dl = dimensionResource(id = R.dimen.spacing_l)
            val dxl = dimensionResource(id = R.dimen.spacing_xl)
            val dxxl = dimensionResource(id = R.dimen.spacing_xxl)
            val dxxxl = dimensionResource(id = R.dimen.spacing_xxxl)
            val d7 = dimensionResource(id = R.dimen.spacing_7)
            val d8 = dimensionResource(id = R.dimen.spacing_8)
            var searchText by remember { mutableStateOf("") }
            // The list inside this state is changed in place by clear, add and remove, and the
            // state object is never reassigned. Readers such as the Share button's enabled flag
            // see the new contents on their next recomposition.
            val selectedClassesIds: MutableState<MutableList<Int?>> =
                remember { mutableStateOf(mutableListOf()) }
            // Drives the recipient count in the header text and is written only by the effect
            // below the class data.
            var countSelectedClasses by remember { mutableIntStateOf(0) }

            // Runs again each time the success message changes. It acts only on a non-null
            // message: it first pops this screen, then anchors the snackbar on the view that the
            // activity finds by that id.
            LaunchedEffect(key1 = teachingResourcesState.successMessage) {
                if (teachingResourcesState.successMessage != null) {
                    findNavController().popBackStack()
                    SnackBarUtil.showSuccessSnackBar(
                        activity?.findViewById<CoordinatorLayout>(R.id.shareResourcesContainer),
                        teachingResourcesState.successMessage
                    )
                }
            }
            // Keyed on both errors, so a change in either one reruns it. When both are set, the
            // class-loading error is the one shown.
            LaunchedEffect(key1 = classesState.error, key2 = teachingResourcesState.error, block = {
                if (classesState.error != null || teachingResourcesState.error != null) {
                    SnackBarUtil.showErrorSnackBar(
                        activity?.findViewById<CoordinatorLayout>(R.id.shareResourcesContainer),
                        classesState.error ?: teachingResourcesState.error ?: ""
                    )
                }
            })

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = colorResource(id = R.color.white)),
                contentAlignment = Alignment.Center

            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = colorResource(id = R.color.white)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The title bar's back action pops this fragment off the navigation stack,
                    // just as a successful share does.
                    NavigationComponent(
                        title = context.getStringCompat(R.string.share_resources, null),
                        onBackClick = {
                            findNavController().popBackStack()
                        }
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = dl),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // weight(1f) gives this Box the height left under the title bar, so the
                        // Share bar aligned to its bottom sits over the lower part of the list
                        // area.
                        Box(
                            modifier = Modifier.weight(1f)
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = dxl)
                            ) {
                                // The display name is wrapped in quotes before formatting, so
                                // "Maths" with three shared classes passes "\"Maths\"" and 3. A
                                // null name renders as null inside the quotes.
                                MstText(
                                    text = context.getFormattedStringCompat(
                                        R.string.share_recipients,
                                        "\"$displayName\"",
                                        countSelectedClasses
                                    ),
                                    color = R.color.black,
                                    textType = TextType.SMALL_TEXT_SEMI_BOLD
                                )
                                // The spinner appears above the list while either request is
                                // loading; it does not hide the list.
                                if (classesState.isLoading || teachingResourcesState.isLoading) {
                                    CircularProgressBar()
                                }

                                // Everything below needs loaded data. On every recomposition the
                                // selected ids are rebuilt from the classes' isShared flags, so
                                // those flags decide the selection and overwrite the local edits
                                // made in the toggle callbacks.
                                classesState.data?.let { classes ->
                                    selectedClassesIds.value.clear()
                                    selectedClassesIds.value.addAll(
                                        classes.filter { it?.isShared == true }
                                            .mapNotNull { it?.classId })

                                    // Keyed on the number of shared classes, this runs again
                                    // whenever toggles change that number, so the recipient count
                                    // follows the current selection.
                                    LaunchedEffect(key1 = classes.count { it?.isShared == true }) {
                                        countSelectedClasses =
                                            classes.count { it?.isShared == true }
                                    }
                                    // Without a search term every class is listed. Otherwise the
                                    // match ignores case, so "mat" keeps "Maths", and entries with
                                    // a null name are dropped.
                                    var list = if (isEmptyOrNull(searchText))
                                        classes
                                    else
                                        classes.filter {
                                            it?.className?.lowercase(Locale.ROOT)
                                                ?.contains(searchText, true) == true
                                        }

                                    MstText(
                                        text = context.getStringCompat(R.string.select_classes, null),
                                        modifier = Modifier.padding(top = dm),
                                        textType = TextType.FORM_LABEL
                                    )
                                    // Each keystroke updates searchText, which recomposes and
                                    // filters the list again.
                                    InputTextField(
                                        text = searchText,
                                        label = context.getStringCompat(R.string.search, null),
                                        onValueChange = {
                                            searchText = it
                                        },
                                        isError = false,
                                        isMandatory = false
                                    )

                                    // The bottom padding of dxxxl plus d8 leaves room under the
                                    // last rows so the Share bar over them does not cover them.
                                    Card(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = dl, bottom = dxxxl)
                                            .padding(bottom = d8),
                                        shape = RoundedCornerShape(ds),
                                        border = BorderStroke(1.dp, colorResource(id = R.color.grey_light)),
                                        colors = CardDefaults.cardColors(
                                            containerColor = colorResource(
                                                id = R.color.white
                                            )
                                        )
                                    ) {
                                        // This covers both no classes at all and a search that
                                        // matches nothing.
                                        if (list.isNotEmpty()) {
                                            LazyColumn(
                                                modifier = Modifier.fillMaxWidth()
                                            ) {
                                                // The index is a position in the filtered list, so
                                                // index 0 is the first class only when no search
                                                // term is set.
                                                itemsIndexed(list) { index, item ->
                                                    ClassSelectionItem(
                                                        item?.className ?: "",
                                                        Modifier.fillMaxWidth(),
                                                        isChecked = item?.isShared == true,
                                                        onCheckedChange = { isChecked ->
                                                            // The first item toggles every class while no search filter is applied
                                                            if (index == 0 && isEmptyOrNull(searchText)) {
                                                                // With no search term the list already holds every
                                                                // class. This assignment makes the rebuild below
                                                                // read the isShared flags of all classes.
                                                                list = classes
                                                                // Every class, the first row included, gets the same
                                                                // checked value. Classes with a null id are skipped.
                                                                classes.forEach { classItem ->
                                                                    classItem?.classId?.let { classId ->
                                                                        viewModel.updateClassShareStatus(classId, isChecked)
                                                                    }
                                                                }
                                                                // After checking all, the selection is rebuilt from
                                                                // whatever isShared values the classes hold at this
                                                                // point. Unchecking all empties the selection.
                                                                if (isChecked) {
                                                                    selectedClassesIds.value.clear()
                                                                    selectedClassesIds.value.addAll(
                                                                        list.filter { it?.isShared == true }
                                                                            .mapNotNull { it?.classId })
                                                                } else {
                                                                    selectedClassesIds.value.clear()
                                                                }
                                                            } else {
                                                                // The item's id is passed even when null, so
                                                                // handling a null id is left to the view model.
                                                                viewModel.updateClassShareStatus(item?.classId, isChecked)
                                                                // Whether the id is added depends on isShared as
                                                                // read after the update call. If it still reads
                                                                // false, the id is removed instead. The contains
                                                                // check keeps each id in the list only once.
                                                                if (isChecked && item?.isShared == true) {
                                                                    if (!selectedClassesIds.value.contains(item.classId)) {
                                                                        selectedClassesIds.value.add(item.classId)
                                                                    }
                                                                } else {
                                                                    selectedClassesIds.value.remove(item?.classId)
                                                                }
                                                            }
                                                        }
                                                    )
                                                }
                                            }
                                        } else {
                                            MstText(
                                                text = context.getStringCompat(R.string.no_classes, null),
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(dl),
                                                textType = TextType.BASE_TEXT_REGULAR
                                            )
                                        }
                                    }
                                }
                            }

                            // The white background hides list rows that scroll under this bar.
                            Column(
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .background(color = colorResource(id = R.color.white))
                                    .fillMaxWidth()
                                    .padding(bottom = dxxl)
                            ) {
                                MstDivider(
                                    modifier = Modifier
                                        .padding(
                                            bottom = dm
                                        ),
                                    thickness = 1.dp,
                                    color = colorResource(id = R.color.grey_light)
                                )
                                // Enabled only while at least one class id is selected. On click
                                // it passes the same mutable list object held in state, not a
                                // copy, together with the folder id, resource type and context.
                                SubmitButton(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(d7)
                                        .padding(start = dxl, end = dxl),
                                    text = stringResource(id = R.string.share),
                                    enabled = selectedClassesIds.value.isNotEmpty(),
                                    onClick = {
                                        viewModel.setShareFolder(
                                            folderId,
                                            selectedClassesIds.value,
                                            resourcesType,
                                            context
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Arguments are read here, before the view exists, so onViewCreated composes with the folder
     * id and names already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the fields keep their defaults: empty strings and folder id 0.
        arguments?.let {
            folderId = it.getInt("FOLDER_ID")
            resourcesType = it.getString("RESOURCES_TYPE")
            displayName = it.getString("DISPLAY_NAME")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        val inflatedBinding = FragmentShareResourcesBinding.inflate(inflater, container, false)
        _binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view, and binding
        // returns null until the next onCreateView.
        _binding = null
    }
}
