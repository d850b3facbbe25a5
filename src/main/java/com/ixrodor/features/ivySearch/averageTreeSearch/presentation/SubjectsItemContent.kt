/*
 * Renders one lazy-list row: the entry at the index is cast to SubjectsItem and shown by
 * PreviousSearchLazyItemView with its subject name and a primary-tinted icon. Its
 * SubjectClickAction gets the view model, query, navigation controller and item. It also gets the
 * same relatedSubjects list, which is shared by every row this instance draws.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.SubjectsItem
import com.ixrodor.nepal.R

class SubjectsItemContent(
    private val items: List<*>,
    private val viewModel: SearchViewModel,
    private val query: String,
    private val relatedSubjects: List<SubjectsItem>,
    private val navController: NavController,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An entry of any other type throws ClassCastException here.
        val item = (items[(index)] as SubjectsItem)
        PreviousSearchLazyItemView(
            iconResId = R.drawable.ic_subjects,
            text = item.subjectName ?: "",
            iconTint = R.color.primary,
            onClick = SubjectClickAction(
                viewModel,query,relatedSubjects,navController,item
            )
        )
    }
}
