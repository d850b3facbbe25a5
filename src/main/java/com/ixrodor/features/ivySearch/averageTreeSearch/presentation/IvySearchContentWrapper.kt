/*
 * Wraps the IvySearchContent call as a value of composable function type. Its six arguments are
 * captured at construction, so the call can be passed on and later invoked with no parameters.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.IvySearchPojo

internal class IvySearchContentWrapper(
    private val modifier: Modifier,
    private val pojo: IvySearchPojo?,
    private val query: String,
    private val navController: NavController,
    private val viewModel: SearchViewModel,
    private val content: (Any?, Any?) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IvySearchContent(modifier, pojo, query, navController, viewModel, content)
    }
}
