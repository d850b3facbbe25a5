package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources

import android.os.Bundle

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

import com.ixrodor.extensions.getStringRes

/**
 * Navigates to the upload screen for the current resources type
 */
fun uploadClick(
    activity: FragmentActivity,
    navController: NavController,
    resourcesType: MutableState<String>
): () -> Unit = {
    val bundle = Bundle()
    bundle.putString("RESOURCES_TYPE", resourcesType.value)
    bundle.putString("UPLOAD_TYPE", getStringRes(activity, 2132017997, null))
    navController.navigate(2131362091, bundle, null, null)
}
