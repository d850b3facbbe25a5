package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.ixrodor.nepal.R
import com.ixrodor.nepal.databinding.FragmentSubfolderResourcesBinding

/**
 * Without an arguments bundle, the field defaults below are kept.
 */
class SubfolderResourcesFragment : Fragment() {

    var folderPosition = 1
    var parentFolderId = 0
    var resourcesType: String? = null
    var displayName: String? = null
    /**
     * Paging is constant, so fetchSubResources always asks for page 1 with 10 items.
     */
    val page = 1
    val pageSize = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a bundle, a missing int key reads as 0 and a missing string key as null.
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
        return FragmentSubfolderResourcesBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Content is attached only once the view exists, and the layout must contain this id.
        val composeView = view.findViewById<ComposeView>(R.id.cvTeachingResourcesDetails)

        composeView.setContent {
            SubFolderResourcesContentView()
        }
    }
}
