/*
 * Reads folder position, parent folder id, resource type and display name from its arguments in
 * onCreate. It inflates a binding that holds a ComposeView, then passes those values and the fixed
 * paging settings to SubfolderResourcesScreen. Composables such as InitialResourcesFetch read
 * parentFolderId, resourcesType, initialPage and pageSize back from the fragment.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.subResources

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixrodor.databinding.FragmentSubfolderResourcesBinding

class SubfolderResourcesFragment : Fragment() {
    /**
     * Non-null only from onCreateView to onDestroyView; nulling it lets the view be freed while
     * the fragment stays alive.
     */
    private var binding: FragmentSubfolderResourcesBinding? = null
    private var folderPosition: Int = 1
    var parentFolderId: Int = 0
    var resourcesType: String? = null
    private var displayName: String? = null
    val initialPage = 1
    val pageSize = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the defaults stay (position 1, folder id 0, null strings), and getInt
        // returns 0 for a missing key.
        arguments?.let {
            folderPosition = it.getInt("FOLDER_POSITION")
            parentFolderId = it.getInt("PARENT_FOLDER_ID")
            resourcesType = it.getString("RESOURCES_TYPE")
            displayName = it.getString("DISPLAY_NAME")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubfolderResourcesBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.composeView?.setContent {
            SubfolderResourcesScreen(
                fragment = this,
                initialPage = initialPage,
                parentFolderId = parentFolderId,
                pageSize = pageSize,
                displayName = displayName,
                type = resourcesType
            )
        }
    }
}
